/*
 * Collects the shared keys, plus one length value, that components use to pass data to each other
 * through Bundle extras, so that sender and receiver read the same string. Interface fields are
 * implicitly public static final, so every member here is a constant reachable as
 * BundleConstants.NAME. The groups cover payment orders, camera and notification data, motion
 * settings, login, phone numbers, device setup, selectors and web pages.
 */
package com.melsatra.mynetvue4.router;

public interface BundleConstants {
    /**
     * The only int member; every other member is a String key. Its value is 16.
     */
    int NV_CAMERA_ID_LENGTH = 16;
    String EXTRA_ORDER = "extra_order";
    String EXTRA_ORDER_COUNT = "extra_order_count";
    String EXTRA_ORDER_AMOUNT = "extra_order_amount";
    /**
     * The key text is extra_pay_order_id, not the constant's name. Code that reads the extra by
     * literal string must use this text.
     */
    String EXTRA_ORDER_ID = "extra_pay_order_id";
    String EXTRA_PAY_METHOD = "extra_pay_method";
    String EXTRA_PAY_SERVICE = "extra_pay_service";
    String EXTRA_PAY_SERVICE_TYPE = "extra_pay_service_type";
    String EXTRA_USE_DISCOUNT = "extra_use_discount";
    String EXTRA_COUPON_CODE = "extra_coupon_code";
    String EXTRA_AUTO_CHARGE = "extra_auto_charge";

    /**
     * Stored as extra_any_mode, which differs from the constant name.
     */
    String EXTRA_MODE = "extra_any_mode";
    String EXTRA_ANY_BOOL = "extra_any_bool";
    String EXTRA_CAM_NODE = "extra_cam_node";
    String EXTRA_CAM_BELL = "extra_cam_bell";
    String EXTRA_NOTIFICATION = "extra_notification";
    String EXTRA_NOTIFICATION_ID = "extra_notification_id";
    String EXTRA_HISTORY_ITEM = "extra_history_item";
    String EXTRA_TIMER_RECORD_INDEX = "extra_timer_record_index";
    String EXTRA_SERVICE_INFO = "extra_service_info";
    String EXTRA_SIMPLE_PLAYER_VIDEO_PATH = "extra_simple_player_video_path";
    String EXTRA_SIMPLE_PLAYER_OFFSET = "extra_simple_player_offset";
    String EXTRA_ENDPOINT = "extra_endpoint";
    /**
     * The key texts end in _on and _type rather than _expire and _group. The constant, not the
     * text, is what callers should rely on.
     */
    String EXTRA_CLOUD_SERVICE_EXPIRE = "extra_cloud_service_on";
    String EXTRA_CLOUD_SERVICE_GROUP = "extra_cloud_service_type";
    String EXTRA_CLOUD_MESSAGE = "extra_cloud_message";
    /**
     * Unlike most keys, this one has no extra_ prefix. The same holds for WXPAY_ERR_CODE and the
     * two ads keys.
     */
    String EXTRA_EVENT_TIME = "eventTime";
    String EXTRA_IMAGE_SHOW      = "extra_image_show";
    String EXTRA_DEVCTRL_KEY = "extra_devctrl_key";
    String EXTRA_IS_RINGCALL = "extra_is_ring_call";
    String EXTRA_RINGCALL_NOTIFY = "extra_ringcall_notify";
    String EXTRA_ANSWER_TYPE  = "extra_answer_type";
    String EXTRA_FULL_RECORD_SERVICE_EXPIRE = "extra_full_record_service_on";

    String EXTRA_QRCODE_KEY_ID = "extra_qrCodeKeyId";
    String EXTRA_QRCODE_KEY_SECRET = "extra_qrCodeKeySecret";

    String EXTRA_PREFERENCE_LIGHT = "extra_preference_light";

    String WXPAY_ERR_CODE = "wx_pay_err_code";

    String EXTRA_MOTION_ORIGIN_SETTING = "extra_motion_origin_setting";
    String EXTRA_MOTION_CURRENT_SETTING = "extra_motion_current_setting";
    String EXTRA_MOTION_START_TIME = "extra_motion_start_time";
    String EXTRA_MOTION_STOP_TIME = "extra_motion_stop_time";
    String EXTRA_MOTION_SENSITIVITY = "extra_motion_sensitivity";
    String EXTRA_MOTION_ENABLE_ZONE_LIST = "extra_motion_enable_zone";
    String EXTRA_PNS_ORIGIN_SETTING = "extra_pns_origin_setting";

    String EXTRA_ADS_SHOWED = "ads_checked";
    String EXTRA_SHOWED_ADS_INDEX = "showed_ads_index";

    String EXTRA_OAUTH_CODE = "extra_oauth_code";
    String EXTRA_OAUTH_TOKEN = "extra_oauth_token";
    String EXTRA_OAUTH_ACTION = "oauth_login_action";
    /**
     * The key text is extra_oauth_plaform. Sender and receiver agree only if both use this
     * constant.
     */
    String EXTRA_OAUTH_PLATFORM = "extra_oauth_plaform";

    String EXTRA_PHONE_COUNTRY = "extra_phone_country";
    String EXTRA_PHONE_PREFIX = "extra_phone_prefix";
    String EXTRA_PHONE_NUMBER = "extra_phone_number";

    String EXTRA_REPLAY_TIME  = "extra_replay_time";

    String EXTRA_ALARM_ID = "extra_alarm_id";
    String EXTRA_WIFI_SSID = "extra_wifi_ssid";
    String EXTRA_WIFI_PWD = "extra_wifi_pwd";
    String EXTRA_DEVICE_TYPE = "extra_dev_type";
    String EXTRA_DEVICE_ID = "extra_dev_id";
    String EXTRA_DEVICE_SERIAL = "extra_dev_serial";
    String EXTRA_INSTRUCTION = "extra_instruction";

    String EXTRA_SELECTED_INDICES = "extra_selected_indices";
    String EXTRA_SELECTOR_VALUES = "extra_selector_values";
    String EXTRA_SELECTOR_SINGLE = "extra_selector_single";

    String EXTRA_LEAVE_MESSAGE = "extra_leave_message";
    String EXTRA_SCHEDULE_LIST_ITEM = "extra_schedule_list_item";
    /**
     * The start and end time keys are stored as extra_startkey and extra_endkey.
     */
    String EXTRA_START_TIME = "extra_startkey";
    String EXTRA_END_TIME = "extra_endkey";

    String EXTRA_TITLE = "extra_title";
    String EXTRA_IS_ONLINE = "extra_online";
    String EXTRA_URL = "extra_url";

    /**
     * The plural and singular price keys differ only by a trailing s, so using the wrong one reads
     * a different extra.
     */
    String EXTRA_SERVICE_PRICES = "extra_price_services";
    String EXTRA_SERVICE_PRICE = "extra_price_service";
    String EXTRA_ACTIVITY_ACTION_CLOSE = "extra_activity_action_close";

}
