/*
 * Gathers the program's shared constants into nested interfaces, each a namespace for one kind of
 * value: screen ratio, device timing, server result codes, broadcast actions, activity request
 * codes, event bus tags, intent extra keys, cache keys, notification types and push channels, and
 * preference keys. Every field is implicitly public, static and final, and each is a compile-time
 * constant. Callers therefore copy the value into their own class files when compiled, so a
 * changed value only takes effect in classes that are recompiled. No state or call order is
 * involved; the only coupling is that sender and receiver must use the same constant.
 */
package com.belvovia.common;

/**
 * Declared as an interface, so it holds no instances; qualified access such as Const.Extra.DATA
 * works without implementing it.
 */
public interface Const {

    interface Screen{
        /**
         * The f suffixes make this float division: 16.f / 9.f is about 1.7778, whereas 16 / 9 in
         * int arithmetic would give 1.
         */
        float RATIO = 16.f / 9.f;
    }

    /**
     * Plain int counts with no unit carried in the type, so whatever scale a caller applies, such
     * as seconds or milliseconds, must match between the code that schedules and the code that
     * checks.
     */
    interface DEVICE{
        int KEEP_ALIVE_PERIOD = 5; // 保活时间间隔
        /**
         * Read in the same unit, this is six times KEEP_ALIVE_PERIOD, 30 against 5.
         */
        int KEEP_KEEP_ALIVE_TIME = 30; // 保活的间隔
        int DEVICE_SLEEP_COUNT_DOWN_TIME = 5; // 设备倒计时
    }

    /**
     * Result codes compared against replies: 0 means success and every other value here is
     * negative. All values are distinct, which lets them serve as case labels in a single switch.
     * Apart from a few small codes such as -1, -101 and -102, they are banded by magnitude: the
     * -1000s carry account and login results, the -2000s device, sharing and location, the -3000s
     * requests and OTA, and -4111 video.
     */
    interface ResponseCode{
        int NOT_REPLIED = -1;// 没有看过回复
        int UDP_AWAKE_FAILED = -101; // 唤醒失败
        /**
         * Not-authenticated is reported under three codes, -2002 here plus -102 and -2132 on the
         * next lines, so a check for that state has to test all three values.
         */
        int DEVICE_NO_ACCESS = -2002; //设备未认证
        int DEVICE_2_NO_ACCESS = -102; //设备未认证
        int DEVICE_1_NO_ACCESS = -2132; //设备未认证
        int DEVICE_AUTH_LIMITATION = -2001;
        int ACCOUNT_NOT_REGISTERED = -1001;
        int ACCOUNT_IN_USE = -1002;

        int CODE_TOO_MAY_ERROR = -1028;

        int ACCOUNT_GET_KICKED = -1024;
        int ACCOUNT_NEED_TRANSFER = -1051;
        int ACCOUNT_IS_DELETE = -1050;
        int INVALID_EMAIL = -1011;
        int INVALID_PASSWORD = -1012;
        int PASSWORD_OR_CODE_ERROR = -1026;
        int TOO_MAY_ERROR = -1027;
        int TOKEN_MISSING = -1025;
        int LOG_IN_EXPIRED = -1023;
        int NOT_LOGGED_IN = -1022;
        int WRONG_PASSWORD = -1021;
        int WRONG_CONFIRM_CODE = -1031;
        int FREQUENT_CONFIRM = -1033;
        int CONFIRM_NOT_REQUESTED = -1034;
        int CONFIRM_BEYOND_LIMIT = -1035;
        int CONFIRM_EXPIRED = -1036;
        int CONFIRM_CODE_REQUIRED = -1032;


        int DEVICE_UNACTIVATED = -2112;
        int DEVICE_ACTIVATED = -2111;
        int DEVICE_STATUS_UNKOWN = -2121;
        int DEVICE_OFFLINE = -2131;
        int DEVICE_SLEEP = -2133;

        int INVALID_SHARE_ID = -2012;
        int SHARE_ID_EXPIRED = -2011;
        int SHARE_TO_ITSELF = -2013;
        int SHARE_ID_NOT_IN_NODE = -2014;
        int DEVICE_SHUTDOWN = -2103;
        int LOCATION_NAME_USED = -2201;
        int DEVICE_SUSPENDED = -2102;
        int DEVICE_NO_RESPONSE = -3021;

        int INVALID_REQUEST_ID = -3011;
        int REQUEST_EXPIRED = -3012;
        int REQUEST_NOT_HANDLED = -3013;

        int VIDEO_OVER_DAY = -4111;

        int CODE_OK = 0;
        /**
         * -99999 lies outside every band above, so it cannot clash with any real code in them.
         */
        int UNKNOWN_ERROR = -99999;

        int OTA_START_REFUSED = -3111; //OTA 请求被拒绝
        int OTA_NEED_TIMES = -3112; //OTA 超过了最大OTA次数



    }









    /**
     * Intent action strings, matched by exact string equality, so a receiver only sees an action
     * whose full value equals the one sent; the values already begin with action.global. even
     * where the name says SUFFIX.
     */
    interface Broadcast{
        String ACTION_TOKEN_EXPIRE_SUFFIX = "action.global.SDK_USER_LOGIN_EXPIRED";
        String ACTION_SCAN_SHARED_QR_SUCCESS_SUFFIX = "action.global.SCAN_SHARED_QR_SUCCESS";
        String ACTION_ACCOUNT_CHANGE = "action.global.ACCOUNT_CHANGE";

    }

    /**
     * Request codes handed to activity-result and permission calls and read back to tell replies
     * apart; each value is unique within this group, and all stay below 65536, the 16-bit range
     * that Android's fragment and permission helpers accept.
     */
    interface RequestCode{
        int REQUEST_CHOOSE_FILTER = 1;
        int REQUEST_PERMISSION_LOCATION = 2; // 定位权限
        int REQUEST_SELECT_REGION = 3;
        int REQUEST_PLAY_ACTIVITY = 4;
        int REQUEST_CODE_CHOOSE_IMAGE = 5;
        int REQUEST_CODE_CHOOSE_FIREWARE = 6;
        int INSTALL_APP_FORCE = 7;
        int INSTALL_APP = 8;
        int REQUEST_SYSTEM_ABLUM = 1000;
        int REQUEST_SYSTEM_LOCATION_SERVICE = 1001;
        int REQUEST_SYSTEM_NOTIFICATION_SETTING = 1002;
        int REQUEST_BACK_FOR_NOT_ORIENTITION = 1003;
        int REQUEST_SYSTEM_WIFI_SERVICE = 1004;
        int REQUEST_CODE_FEED_BACK_ZENDESK = 1005;
        int REQUEST_CODE_DEVICE_LANGUAGE = 1006;
        int REQUEST_FILE_PERMISSION = 1010;
        int REQUEST_FEEDBACK_SCAN_QR = 1011;
    }

    /**
     * Event tags as strings. The value, not the constant name, is what exists at runtime, so
     * DELETE_LIBRARY is carried as REFRESH_LIBRARY and REGISTER_PUSH as SET_PUSH_RETRY_TIME; two
     * constants with equal strings could not be told apart.
     */
    interface Rxbus{
        String VIP_INFO_CHANGE = "VIP_INFO_CHANGE";
        String REFRESH_DEVICE_LIST = "REFRESH_DEVICE_LIST";
        String DELETE_LIBRARY = "REFRESH_LIBRARY";
        String DELETE_DEVICE = "DELETE_DEVICE";
        String RENAME_DEVICE = "RENAME_DEVICE";
        String LIVE_RECEIVER_VOICE_SWITCH = "LIVE_RECEIVER_VOICE_SWITCH";
        String EVENT_REFRESH_CALL_IMAGE = "event_refresh_call_image";

        String FILTER_RECORD = "FILTER_RECORD";
        String EVENT_REFRESH_TAG_LIST = "event_refresh_tag_list";
        String SD_FORMAT_SUCCESS = "SD_FORMAT_SUCCESS";
        String PLAY_LOAD_MORE = "PLAY_LOAD_MORE";
        String DISMISS_RED_POINT_FIREWARE = "DISMISS_RED_POINT_FIREWARE";
        String PERMISSION_LOCATION_OK = "PERMISSION_LOCATION_OK";
        String RESET_DEVICE_LOCATION = "RESET_DEVICE_LOCATION";
        String RESET_DEVICE_TIMEZONE = "RESET_DEVICE_TIMEZONE";
        String NOTIFY_CAR_MARK = "notify_car_mark";
        String NOTIFY_WIFI_CHANGE_BIND_BLE = "NOTIFY_WIFI_CHANGE_BIND_BLE";
        String EVENT_CLICK_SD_FORMAT_RETRY = "event_click_sd_format_retry";
        String EVENT_CLICK_FIRE_UPDATE_RETRY = "event_click_fire_update_retry";
        String EVENT_CLICK_FIRE_UPDATE_STATE = "event_click_fire_update_state";
        String EVENT_STOP_DOORBELL_VOICE = "EVENT_STOP_DOORBELL_VOICE";
        String EVENT_SET_NOT_DISTURB = "EVENT_SET_NOT_DISTURB";
        String EVENT_DISMISS_BYCALLCOME = "EVENT_DISMISS_BYCALLCOME";
        String EVENT_RELEASE_PLAYER = "event_release_player";
        String EVENT_STOP_ALL_PLAYER = "event_stop_all_player";
        String EVENT_RELEASE_ALL_PLAYER = "event_release_all_player";
        String REGISTER_PUSH = "SET_PUSH_RETRY_TIME";
        String RETRY_GET_PUSH_TOKEN = "RETRY_GET_PUSH_TOKEN";
        String DISMISS_REQUEST_SHARE_DIALOG_OTHER_CONTEXT = "DISMISS_REQUEST_SHARE_DIALOG_OTHER_CONTEXT";
        String EVENT_CLOSE_AP_BIND_ACTIVITYS= "CLOSE_AP_BIND_ACTIVITYS";

        String REGISTER_COMPLETED= "REGISTER_COMPLETED";

        String CLICK_GO_BUY= "CLICK_GO_BUY";

        String LOG_ADD_INFO = "LOG_ADD_INFO";

        String CHANGE_DEVICEMANAGER_SELECTION_TAB_TO_WIFI = "CHANGE_DEVICEMANAGER_SELECTION_TAB_TO_WIFI";

        String PERSION_AUTO_UPDATE = "PERSION_AUTO_UPDATE";
        String SDCARD_MANAGER_FORMAT_SUC = "sdcard_manager_format_suc";

        String EVENT_DEVICE_OTA_TIMEOUT = "event_device_ota_timeout";
        String EVENT_DISMISS_ACTIVITY_DIALOG = "EVENT_DISMISS_ACTIVITY_DIALOG";
        String EVENT_DOORBELL_THUMB_IMG = "EVENT_DOORBELL_THUMB_IMG";

        String EVENT_AUTO_LIVEING_BY_PIR = "EVENT_AUTO_LIVEING_BY_PIR";
        String EVENT_REFRESH_DEVICE_PLAYER_VIEW = "EVENT_REFRESH_DEVICE_PLAYER_VIEW";
        String EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE = "EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE";
        /**
         * ap配网设备列表展示没有设备时的刷新
         */
        String EVENT_AP_DEVICE_LIST_REFRESH = "EVENT_AP_DEVICE_LIST_REFRESH";
        String EVENT_WAKE_UP_SLEEP_DEVICE = "EVENT_WAKE_UP_SLEEP_DEVICE";

    }

    /**
     * Keys for values put into and read from Intent or Bundle extras; sender and reader must use
     * the same constant. Several values differ from their names: EXTRA_FORM is stored under FROM,
     * EXTRA_MEDIA_URL under EXTRA_MEDIA_URI and AI_DEMO_MODE under DEMO_TYPE, so anything
     * inspecting a bundle must look for the value.
     */
    interface Extra{
        String PAGE_ACTION_FROM = "PAGE_ACTION_FROM";
        String DATA = "data";
        String EXTRA_PERSON = "EXTRA_PERSON";
        String EXTRA_PET = "EXTRA_PET";
        String EXTRA_VEHICLE = "EXTRA_VEHICLE";
        String EXTRA_CALL_DOOR_BELL_INTENT = "EXTRA_CALL_DOOR_BELL_INTENT";
        String AUTO_LIVING_SN = "AUTO_LIVING_SN";
        String DEVICE_BEAN = "DEVICE_BEAN";
        String DEVICE_BEAN_LIST = "DEVICE_BEAN_LIST";
        String DEVICE_SERIAL_NO = "DEVICE_SERIAL_NO";
        String COMMON_TYPE = "common_type";
        String FLAG_GUIDE_BOOT = "FLAG_GUIDE_BOOT";
        String BIND_CODE = "bind_code";
        String DEVICE_NAME = "DEVICE_NAME";
        String BIND_TYPE_IS_AP_CONNECT = "BIND_TYPE_IS_AP_CONNECT";
        String BIND_NEED_TO_OTA_PAGE = "BIND_NEED_TO_OTA_PAGE";
        String IS_REBIND_WIFI = "IS_REBIND_WIFI";
        String IS_BLUETOOTH_PAIR = "IS_BLUETOOTH_PAIR";
        String IS_BLUETOOTH_PAIR_REBIND_ERROR = "IS_BLUETOOTH_PAIR_REBIND_ERROR";
        String IS_FRAGMENT_ADMIN = "IS_FRAGMENT_ADMIN";
        String EXTRA_SERIALNUMBER = "EXTRA_SERIALNUMBER"; // device by sn
        String EXTRA_USERSN = "USERSN";
        String EXTRA_NAME = "EXTRA_NAME";
        String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
        String EXTRA_BUNDLE = "EXTRA_BUNDLE";
        String EXTRA_PACKGET_ = "EXTRA_PACKGET_";
        String EXTRA_ACTIVITY_TITLE = "EXTRA_ACTIVITY_TITLE";
        String EXTRA_FORM = "FROM";
        String EXTRA_DISABLE_TOOLBAR = "EXTRA_DISABLE_TOOLBAR";
        String EXTRA_DOORBELL_DIRECT_OPEN = "EXTRA_DOORBELL_DIRECT_OPEN";
        String EXTRA_DOORBELL_OPEN_NEED_CLOSE_NOTIFY = "EXTRA_DOORBELL_OPEN_NEED_CLOSE_NOTIFY";
        String EXTRA_NOTIFICATION_DO_ALARM = "EXTRA_NOTIFICATION_DO_ALARM";
        String EXTRA_NOTIFICATION_START_ACTIVITY = "EXTRA_NOTIFICATION_START_ACTIVITY";
        String EXTRA_DOORBELL_IMEDIATELY_CLOSE_RING = "EXTRA_DOORBELL_IMEDIATELY_CLOSE_RING";
        String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
        String EXTRA_VERIFICATION_CODE = "EXTRA_VERIFICATION_CODE";
        String EXTRA_VERIFICATION_CODE_RESENT_SEC = "EXTRA_VERIFICATION_CODE_RESENT_SEC";
        String EXTRA_COUNTRY_NAME = "EXTRA_COUNTRY_NAME_EN";
        String EXTRA_REGION_CODE = "extra_country_code";
        String EXTRA_DOORBELL_REJECT_ACCEPT = "EXTRA_DOORBELL_REJECT_ACCEPT";
        String EXTRA_POSITION_IN_ARRAY = "EXTRA_POSITION_IN_ARRAY";
        String EXTRA_APLIST = "EXTRA_APLIST";
        String EXTRA_BITMAP = "EXTRA_BITMAP";
        String EXTRA_RECORDS = "EXTRA_RECORDS";
        String RECORD_BEAN = "RECORD_BEAN";
        String QR_TOKEN = "QR_TOKEN";
        String WIFI_SSID = "WIFI_SSID";
        String WIFI_PASSWORD = "WIFI_PASSWORD";
        String WIFI_AUTH = "WIFI_AUTH";
        String WIFI_SAVE_PASSWORD = "WIFI_SAVE_PASSWORD";
        String FIREWARE_VERSION = "FIREWARE_VERSION";
        String SELECTTION_QUESTION = "SELECTTION_QUESTION";
        String BIND_DEVICE_OPERATION_ID = "BIND_DEVICE_OPERATION_ID";
        String FEEDBACK_SELECT_QUESTION = "FEEDBACK_SELECT_QUESTION";// 要选中的问题的题目
        String BIND_DEVICE_FAILED_TYPE = "BIND_DEVICE_FAILED_TYPE";
        String BIND_DEVICE_FAILED_PAGE = "BIND_DEVICE_FAILED_PAGE";
        String EXTRA_IS_FLOW_REGISTER = "EXTRA_IS_FLOW_REGISTER";
        String EXTRA_VERIFY_TYPE = "EXTRA_VERIFY_TYPE";
        String TRACE_ID = "TRACE_ID";
        String EXTRA_FEEDBACK_SCAN_DEVICE = "EXTRA_FEEDBACK_SCAN_DEVICE";
        String WEB_VIEW_URL = "WEBVIEW_URL";
        String EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE = "EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE";
        String EXTRA_FILTER_LIST = "EXTRA_FILTER_LIST";
        String EXTRA_MEDIA_URL = "EXTRA_MEDIA_URI";
        String EXTRA_LIBRARY_ID = "EXTRA_LIBRARY_ID";
        String AI_DEMO_MODE = "DEMO_TYPE";
        String LOCATION_ID = "LOCATION_ID";
        String MAIN_ACTIVITY_FLAG = "MAIN_ACTIVITY_FLAG";
        String LOGIN_ACTIVITY_FLAG = "LOGIN_ACTIVITY_FLAG";
        String LOCATION_ACTIVITY_FLAG = "LOCATION_ACTIVITY_FLAG";
        String IS_FEEDBACK_FIRST_FROME ="IS_FEEDBACK_FIRST_FROME";
        String MERGE_PUSH = "MERGE_PUSH";
        String LOCATION_BEAN = "LOCATION_BEAN";
        String IS_SAVE_LIFE = "IS_SAVE_LIFE";
        String IS_EDIT_LAST_POSITION = "IS_LAST_POSITION";
        String LOCATION_MANAGER_FLAG = "LOCATION_MANAGER_FLAG";
        String VIDEO_EVENT = "VIDEO_EVENT";
        String LOCALE = "LOCALE";
        String TIME_ZONE_ID = "TIME_ZONE_ID";
        String EXTRA_NOTIFY_BEAN = "KEY_NOTIFY_BEAN";
    }


    /**
     * Keys for cached entries. Renaming a constant is harmless, but changing its string leaves
     * entries already written under the old key unreachable; CACHE_SHARE_USER_LIST, for one, is
     * written as CACHE_SHARE_DEVICE_LIST.
     */
    interface Cache{
        String CACHE_LOCATION_LIST = "CACHE_LOCATION_LIST";
        String CACHE_LOGIN_INFO = "CACHE_LOGIN_INFO";
        String CACHE_DEVICE = "CACHE_DEVICE";
        String CACHE_SHARE_USER_LIST = "CACHE_SHARE_DEVICE_LIST";
        String FILTER_CONDITION = "FILTER_CONDITION";
        String LIVE_RATIO = "LIVE_RATIO";
        String CACHE_LIVE_WIFI_TIPS_SHOW = "CACHE_LIVE_WIFI_TIPS_SHOW";
        String LIVE_RATIO_ALIAS = "LIVE_RATIO_ALIAS";
        String KEY_ZENDESK_REQUESTS = "key_zendesk_requests";
        String KEY_HAS_READ_ZENDESK_REQUESTS = "key_has_read_zendesk_requests";
        String CACHE_USER_CONFIG = "CACHE_USER_CONFIG";
        String CACHE_APP_LAST_VERSION = "CACHE_APP_LAST_VERSION";
        String NOTIFY_TOKEN = "NOTIFY_TOKEN";
        String KEY_LOCAL_CACHED_DEVICES = "key_local_cached_devices";
        String CACHE_NODE_URL = "CACHE_NODE_URL";
        String CACHE_NODE_LOCALE = "CACHE_NODE_LOCALE";
    }

    interface Notification{
        /**
         * Notification type numbers banded by hundreds: 1 to 3 for PIR and doorbell events, 101
         * and 102 for share requests, 301 for low battery, 401 and 402 for VIP status. They are
         * ints, unlike the PushType strings below, even where the digits overlap.
         */
        interface Type{
            int TYPE_PIR_OLD_VERSION = 1;// pir 版本
            int TYPE_PIR_SLICE = 2;
            int TYPE_PIR_CALL = 3;// doorbell
            int TYPE_HANDLER_SHARE_REQUEST = 101;// 共享问题 请求
            int TYPE_RESULT_SHARE_REQUEST = 102;
            int TYPE_LOW_BATTERY = 301;        // 设备低电量

            int TYPE_VIP_OVERDAY = 401;    //   vip 过期/ 即将过期
            int TYPE_VIP_CHANGE = 402;
        }

        String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID";
        String NOTIFY_TYPE = "NOTIFY_TYPE";  // 通知的类型
        String NOTIFY_OBJ = "NOTIFY_OBJ";    // 有些通知把相关数据传递进行, 看各自的业务而定; 数据没有必要不传
        String NOTIFICATION_UI_TYPE = "NOTIFICATION_UI_TYPE";// 通知栏的样式, 是分组还是单个
        /**
         * Values for the NOTIFICATION_UI_TYPE key; being strings, they must be compared with
         * equals rather than ==.
         */
        String UI_TYPE_SINGLE = "UI_TYPE_SINGLE";
        String UI_TYPE_GROUP = "UI_TYPE_GROUP";

        /**
         * Channel ids are held as strings, so "101" here never equals the int 101 of
         * TYPE_HANDLER_SHARE_REQUEST; compare them only with other strings using equals.
         */
        interface PushType{
            String CHANNEL_FIREBASE = "101";
            String CHANNEL_UMENG = "102";
            String CHANNEL_FIREBASE_V2 = "103";
            String CHANNEL_XG = "301";
        }

        interface  AliasType{
            String TYPE_ADDX = "addx";
        }
    }

    /**
     * String keys that follow the same rule as Cache: the value is the key actually used, so
     * KEY_LAST_VERSION_CODE reads and writes under VERSION_CODE and KEY_IGNORE_ROOT_WARNING under
     * KEY_NOT_SHOW_ROOT_WARNING.
     */
    interface Sp{
        String BUILD_ENV = "build_env";
        String KEY_LANGUAGE = "SP_LANGUAGE";
        String KEY_LOCALE = "SP_LOCALE";
        String KEY_NODE = "KEY_NODE";


        String KEY_RECORD_LAST_UPDATE_TIME = "SP_RECORD_LAST_UPDATE_TIME";

        String KEY_LAST_VERSION_CODE = "VERSION_CODE";
        String KEY_USER_LOGIN_INFO = "key_user_login_info";
        String KEY_IGNORE_ROOT_WARNING = "KEY_NOT_SHOW_ROOT_WARNING";

        String PLAYBACK_LAST_POS = "PLAYBACK_LAST_POS";//历史 记录 最后位置

        String KEY_TIRE_CONTRAST_ACTIVITY_SHOW_TIMES = "key_tire_contrast_activity_show_times";

        String KEY_CLOUD_SAVE_FRAGMENT_SHOW_TIMES = "key_cloud_save_fragment_show_times";

        String KEY_NOT_SHOW_FAST_CLOSE_NOT_DISTRUB = "key_not_show_fast_close_not_distrub";

        String KEY_PURCHASE_DIALOG_SHOW_TIMES = "key_purchase_dialog_show_times";

        String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";


        String KEY_ZEN_DESK_RED_POINT_VISIABLE = "KEY_ZEN_DESK_RED_POINT_VISIABLE";
        String NAME_SP_APP = "NAME_SP_APP";
         /**
          * Its value equals its name, so renaming the constant while keeping the string leaves
          * existing entries readable.
          */
         String PRIVACY_POLICY_AGREE = "PRIVACY_POLICY_AGREE";
    }

}
