/*
 * Route strings passed to Router.with to build ARouter Postcards, grouped into add-device setup
 * screens and menu pages along with their help and error screens.
 */
package com.melsatra.mynetvue4.router;

/**
 * Contains all the routing paths used at the app.
 */
public class RouterPath {
    /**
     * ARouter takes the first path segment as the route group, so these screens fall under
     * addDevice and the menu pages under menu.
     */
    public static final String ADD_DEVICE_SHOW_QRCODE = "/addDevice/WiFiQRCodeDisplay";
    /**
     * Kept as a distinct string from the route above because ARouter maps each path to a single
     * route.
     */
    public static final String ADD_DEVICE_SHOW_QRCODE_MAX = "/addDevice/WiFiQRCodeDisplay_max";

    /**
     * ARouter matches paths by exact string, so a value here and the path its target page
     * registers must change together.
     */
    public static final String MENU_DISCOVERY = "/menu/discovery";

    public static final String MENU_ALEXA = "/menu/alexa";
    public static final String MENU_SUPPORT = "/menu/support";
    public static final String MENU_SUPPORT_NO_ZENDESK = "/menu/support_no_zendesk";
    public static final String MENU_EVENT = "/menu/event";
    public static final String MENU_MORE = "/menu/more";
    public static final String MENU_MY_ORDER = "/menu/my_order";

    public static final String ADD_DEVICE_WIFI_INPUT = "/addDevice/WiFiInfo";
    public static final String ADD_SCAN_DEVICE_QRCODE = "/addDevice/scanDeviceQrcode";
    public static final String ADD_SCAN_DEVICE_QRCODE_HELP = "/addDevice/scnaDeviceQrcodeHelp";
    public static final String ADD_CONFIG_OFFLINE_WIFI_STATUS = "/addDevice/wifi_offline_status";
    public final static String ADD_DEVICE_NAME_DEVICE = "/addDevice/name.device";

    public static final String ADD_DEVICE_CONNECT_TO_ROUTER = "/addDevice/connect2router";
    public static final String ADD_DEVICE_SMARKLINK = "/addDevice/smarklink";
    public static final String ADD_DEVICE_SELECT_TYPE = "/addDevice/selectType"; // 选择配网类型
    public static final String ADD_DEVICE_SELECT_CLASSIFY = "/addDevice/selectClassify";  //选择设备类型
    public static final String ADD_DEVICE_POWER_CONNECTION = "/addDevice/power.conn";
    public static final String ADD_DEVICE_INSTALL_HELP = "/addDevice/install";
    public static final String ADD_DEVICE_CALL_CUSTOMER_SERVICE = "/addDevice/customer.service";
    public static final String ADD_DEVICE_PROBLEM = "/addDevice/problem";
    /**
     * These error screens use the same addDevice group as the setup steps, so they belong to the
     * same route group.
     */
    public static final String ADD_DEVICE_SMARKLINK_ERROR = "/addDevice/smarklink.error";
    public static final String ADD_DEVICE_ROUTER_ERROR = "/addDevice/router.error";
    public static final String ADD_DEVICE_REGISTER_ERROR = "/addDevice/register.error";
    public static final String ADD_DEVICE_STATE_LIST = "/addDevice/state.list";
    public static final String ADD_DEVICE_CHECK_STATE = "/addDevice/check.state"; //检查状态
    public static final String ADD_DEVICE_STATE_DESCRIPTION = "/addDevice/state.description";
    public static final String ADD_DEVICE_STATE_LED_CHECK = "/addDevice/state.led.check";
    public static final String ADD_DEVICE_START_UP = "/addDevice/Guide_DeviceBoot"; //开机
    public static final String ADD_DEVICE_RESET = "/addDevice/Guide_Reset";
    public static final String ADD_DEVICE_REGISTER = "/addDevice/DeviceRegister";
    public static final String ADD_DEVICE_STATE_SUCCESS_MUSIC = "/addDevice/state.music.done";
    public static final String ADD_DEVICE_STATE_FAILED_MUSIC = "/addDevice/state.music.failed";
    public static final String ADD_DEVICE_STATE_WITHOUT_MUSIC = "/addDevice/state.music.silence";
    public static final String ADD_DEVICE_SHOW_QRCODE_HELP = "/addDevice/Guide_DeviceScanOurQRCode"; //帐号二维码扫描帮助
    public static final String ADD_DEVICE_DEVICE_INFO = "/addDevice/DeviceInfoGuide";

    /**
     * The wired setup has its own power and boot screens, parallel to ADD_DEVICE_POWER_CONNECTION
     * and ADD_DEVICE_START_UP above.
     */
    public static final String ADD_DEVICE_POWER_WIRED_CONNECTION = "/addDevice/power.conn.wired";    //有线 “电源+线接入”
    public static final String ADD_DEVICE_POWER_WIRED_CONNECTION_START_UP = "/addDevice/Guide_ConnectPowerAndEthernetCabe_boot"; // 有线“接通电源后开机”
}
