/*
 * Collects string key names used by the add-device flow as public constants; the class has no
 * behaviour of its own. Wherever two of these are used as keys in the same map, an equal value
 * would make them collide, so each value must stay distinct.
 */
package com.melsatra.mynetvue4.ui.adddev2.pojo;

public class AddDeviceConstant {
    public static final String PRE_TITLE = "pre_title";
    public static final String MY_ORDER_PRE_TITLE = "my_order_pre_title";
    public static final String SUPPORT_PRE_TITLE = "support_pre_title";
    public static final String CURRENT_ADD_DEVICE_STEP = "current_add_device_step";
    public static final String DEVICE_TYPE = "device_type";
    public static final String NEED_CANCEL_TIP = "need_cancel_tip";
    /**
     * The value leaves out the device_ prefix that the constant name carries.
     */
    public static final String DEVICE_SERIAL_NUMBER = "serial_number";
    public static final String DEVICE_PROBLEM_URL = "device_problem_url";
    public static final String CHECK_DEVICE_STATE_TIPS = "check_device_state_tips";
    public static final String DEVICE_OFFLINE_STATUS = "device_offline_status";
    public static final String DEVICE_CLASSIFY_INT = "device_classify_int";
}
