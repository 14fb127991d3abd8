/*
 * Holds string keys, most named and valued with an extra_ prefix, that both sides of a value
 * hand-off must share, plus one integer constant. Each is a compile-time constant, so Kotlin
 * inlines its value at every use, and a changed value reaches only code recompiled against it. All
 * string values are distinct. Several differ from their constant's name, so code that stores or
 * matches a raw key must use the value as written.
 */
package com.melsatra.android.router

interface BundleConstants {
    /**
     * The companion makes each member reachable as BundleConstants.NAME; Kotlin classes
     * implementing the interface do not inherit these names unqualified.
     */
    companion object {
        const val EXTRA_PHONE_PREFIX = "extra_phone_prefix"
        const val EXTRA_PHONE_COUNTRY = "extra_phone_country"
        const val EXTRA_PHONE_NUMBER = "extra_phone_number"
        const val EXTRA_SEND_CODE_ACTION = "extra_send_code_action"
        const val EXTRA_SEND_CODE_CHANNEL = "extra_send_code_channel"
        /**
         * Lookups match the exact string, so code that types this key by hand must reproduce the
         * value's spelling, which differs from the constant's name.
         */
        const val EXTRA_OAUTH_PLATFORM = "extra_oauth_plaform"
        const val EXTRA_OAUTH_TOKEN = "extra_oauth_token"
        const val EXTRA_OAUTH_CODE = "extra_oauth_code"
        const val EXTRA_OAUTH_MESSAGE = "extra_oauth_message"
        /**
         * This value lacks the extra_ prefix that most keys carry; keep it exactly as written when
         * matching raw strings.
         */
        const val EXTRA_OAUTH_ACTION = "oauth_login_action"
        /**
         * Device keys shorten the word to dev in their values, here and in the serial and type
         * keys.
         */
        const val EXTRA_DEVICE_ID = "extra_dev_id"
        const val EXTRA_DEVICE_SERIAL = "extra_dev_serial"
        const val EXTRA_CAM_NODE = "extra_cam_node"
        const val EXTRA_CAM_BELL = "extra_cam_bell"
        const val EXTRA_ENDPOINT = "extra_endpoint"
        const val EXTRA_DEVICE_TYPE = "extra_dev_type"
        const val EXTRA_QRCODE_KEY_ID = "extra_qrCodeKeyId"
        const val EXTRA_QRCODE_KEY_SECRET = "extra_qrCodeKeySecret"
        const val EXTRA_NOTIFICATION = "extra_notification"
        const val EXTRA_NOTIFICATION_ID = "extra_notification_id"
        /**
         * The value ends in _on rather than expire, and the group key below stores type; constants
         * can be renamed, but values must stay, since both sides match by value.
         */
        const val EXTRA_CLOUD_SERVICE_EXPIRE = "extra_cloud_service_on"
        const val EXTRA_CLOUD_SERVICE_GROUP = "extra_cloud_service_type"
        const val EXTRA_PAY_SERVICE_TYPE = "extra_pay_service_type"
        const val EXTRA_FULL_RECORD_SERVICE_EXPIRE = "extra_full_record_service_on"
        const val EXTRA_TIMER_RECORD_INDEX = "extra_timer_record_index"
        const val EXTRA_ORDER = "extra_order"
        const val EXTRA_ORDER_COUNT = "extra_order_count"
        const val EXTRA_ORDER_AMOUNT = "extra_order_amount"
        const val EXTRA_PAY_SERVICE = "extra_pay_service"
        const val EXTRA_COUPON_CODE = "extra_coupon_code"
        const val EXTRA_USE_DISCOUNT = "extra_use_discount"
        const val EXTRA_AUTO_CHARGE = "extra_auto_charge"
        /**
         * The value reverses the name's word order, and the plural key differs only by a trailing
         * s, so the two are easy to swap.
         */
        const val EXTRA_SERVICE_PRICE = "extra_price_service"
        const val EXTRA_SERVICE_PRICES = "extra_price_services"
        const val EXTRA_PAY_METHOD = "extra_pay_method"
        const val EXTRA_ORDER_ID = "extra_pay_order_id"
        /**
         * Carries no EXTRA_ prefix in either name or value, unlike its neighbours.
         */
        const val WXPAY_ERR_CODE = "wx_pay_err_code"
        const val EXTRA_AUTO_START = "extra_auto_start"
        const val EXTRA_PREFERENCE_LIGHT = "extra_preference_light"
        const val EXTRA_ALARM_ID = "extra_alarm_id"
        const val EXTRA_MODE = "extra_any_mode"
        const val EXTRA_ANY_TEXT = "extra_any_text"
        const val EXTRA_ANY_LONG = "extra_any_long"
        const val EXTRA_ANY_BOOL = "extra_any_bool"
        const val EXTRA_SIMPLE_PLAYER_VIDEO_PATH = "extra_simple_player_video_path"
        const val EXTRA_SIMPLE_PLAYER_OFFSET = "extra_simple_player_offset"
        /**
         * The only value with no underscore or prefix; matching is case-sensitive, so eventTime
         * and eventtime are different keys.
         */
        const val EXTRA_EVENT_TIME = "eventTime"
        const val EXTRA_IS_ONLINE = "extra_online"
        const val EXTRA_IS_RINGCALL = "extra_is_ring_call"
        const val EXTRA_RINGCALL_NOTIFY = "extra_ringcall_notify"
        const val EXTRA_IMAGE_LIST = "extra_image_list"
        const val EXTRA_IMAGE_SHOW = "extra_image_show"
        const val EXTRA_AI_LABELS = "extra_ai_labels"
        const val EXTRA_ANSWER_TYPE = "extra_answer_type"
        const val EXTRA_CLOUD_MESSAGE = "extra_cloud_message"
        const val EXTRA_SCHEDULE_LIST_ITEM = "extra_schedule_list_item"
        const val EXTRA_HISTORY_ITEM = "extra_history_item"
        const val EXTRA_LEAVE_MESSAGE = "extra_leave_message"
        const val EXTRA_WIFI_SSID = "extra_wifi_ssid"
        const val EXTRA_WIFI_PWD = "extra_wifi_pwd"
        const val EXTRA_DEVCTRL_KEY = "extra_devctrl_key"
        const val EXTRA_ACTIVITY_ACTION_CLOSE = "extra_activity_action_close"
        const val EXTRA_MOTION_ENABLE_ZONE_LIST = "extra_motion_enable_zone"
        const val EXTRA_MOTION_START_TIME = "extra_motion_start_time"
        const val EXTRA_MOTION_STOP_TIME = "extra_motion_stop_time"
        const val EXTRA_MOTION_SENSITIVITY = "extra_motion_sensitivity"
        const val EXTRA_MOTION_ORIGIN_SETTING = "extra_motion_origin_setting"
        const val EXTRA_MOTION_CURRENT_SETTING = "extra_motion_current_setting"
        const val EXTRA_PNS_ORIGIN_SETTING = "extra_pns_origin_setting"
        const val EXTRA_SERVICE_INFO = "extra_service_info"
        const val EXTRA_INSTRUCTION = "extra_instruction"
        /**
         * This value and the next carry no extra_ prefix, and this one says checked where the name
         * says showed.
         */
        const val EXTRA_ADS_SHOWED = "ads_checked"
        const val EXTRA_SHOWED_ADS_INDEX = "showed_ads_index"
        const val EXTRA_TARGET = "extra_target"
        const val EXTRA_REPLAY_TIME = "extra_replay_time"
        /**
         * Start and end keys store startkey and endkey, separate from the motion start and stop
         * time keys above.
         */
        const val EXTRA_START_TIME = "extra_startkey"
        const val EXTRA_END_TIME = "extra_endkey"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_WIDTH = "extra_width"
        const val EXTRA_HEIGHT = "extra_height"
        const val EXTRA_SELECTED_INDICES = "extra_selected_indices"
        const val EXTRA_SELECTOR_VALUES = "extra_selector_values"
        const val EXTRA_SELECTOR_SINGLE = "extra_selector_single"
        /**
         * The only non-string member; it is an Int length value, not a key.
         */
        const val NV_CAMERA_ID_LENGTH = 16
    }
}
