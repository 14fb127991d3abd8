/*
 * Groups the string and int constants used as statistics event names, parameter keys and parameter
 * values. Every field in these interfaces and annotation types is implicitly public static final
 * and a compile-time constant, so other classes compile the values in and must be rebuilt when one
 * changes.
 */
package com.ai.addxbase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatisticConst {

    /**
     * With SOURCE retention the compiler drops this annotation, but its constant stays usable as
     * StatisticConst.LiveErrorCode.DEVICE_NOT_RESPONSE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveErrorCode {
        int DEVICE_NOT_RESPONSE = -3201;
    }

    public interface CLICK {
        String AI_PUSH_PAGE  = "ai_push_page";
    }

    /**
     * Has no Retention, so the default CLASS retention applies; its three codes, 1 to 3, are
     * distinct and can be used as plain ints.
     */
    public @interface VerifyType {
        int REGISTER  = 1;
        int FORGET_PASSWORD  = 2;
        int BIND_EMAIL_PHONE  = 3;
    }

    /**
     * Event names. A constant's identifier and the string it emits do not always share wording;
     * for example START_LIVE_FAILED emits video_connect_fail, so trace an event by its value
     * rather than by its name.
     */
    public interface ID {
        String START_LIVE = "start_live";
        String START_LIVE_FAILED = "video_connect_fail";
        String START_LIVE_SUCCESS = "video_connect_scuess";
        String DEVICE_SCAN_TYPE = "device_scan_type";
        String SET_DEVICE_CONFIG = "set_device_config";
        String SET_DEVICE_CONFIG_FAILED = "set_device_config_failed";
        String LIBRARY_ENTER = "library_enter";
        String LIBRARY_VIDEO_PLAY = "library_video_play";
        String LIBRARY_VIDEO_PLAY_COMPLETE = "library_video_play_complete";
        String LIBRARY_VIDEO_DELETE = "library_video_delete";
        String LIBRARY_VIDEO_DOWNLOAD = "library_video_download";
        String DEVICE_RENAME = "device_update_name";

        String ACTIVITY_ZONE_ADD = "device_zone_add";
        String ACTIVITY_ZONE_DELETE = "device_zone_remove";
        String ACTIVITY_ZONE_MODIFY = "device_zone_update";

    }

    /**
     * Parameter keys attached to events; AI_PUSH_SET_TYPE emits just type, so it takes the same
     * key as any other constant spelled that way.
     */
    public interface KEY {
        String PLAYER_NAME = "player_name";
        String ERROR_CODE = "error_code";
        String ERROR_MSG = "error_msg";
        String LIVE_START_TYPE = "live_start_type";
        String LIVE_COST_TIME_FROM_CLICK = "live_cost_time_from_click";
        String LIVE_COST_TIME_FROM_GET_URL = "live_cost_time_from_get_url";
        String DEVICE_TYPE = "device_type";
        String DEVICE_ERROR_INFO = "device_error_info";
        /**
         * Emits camel-case userId, while the other keys in this group use snake_case.
         */
        String BASE_USER_ID = "userId";
        String BASE_USER_EMAIL = "user_email";
        String BASE_PHONE_DISPLAY = "phone_display";
        String EXTRA = "extra";
        String RESULT = "result";

        String NOTIFICATION_VIDEO_TYPE = "notification_video_type";

        String NOTIFICATION_ALL_TYPE = "push_receive";

        String NOTIFICATION_SYSTEM_NOTIFY_BE_CLICK = "notification_system_notify_be_click";
        String NOTIFICATION_TYPE_SYSTEM_NOTIFI = "notification_type_system_notifi";

        String AI_PUSH_SET = "ai_push_set";
        String AI_PUSH_SET_TYPE = "type";

        String SET_MOTION_SWITCH = "device_motion";
        String SET_PERSON_DETECT_SWITCH = "person_detect";
        String SET_MOTION_PARAMS = "device_motion_params";
        String SET_NIGHT_DETECT_SWITCH = "device_night";
        String SET_NIGHT_DETECT_PARAMS = "device_night_params";
        String SET_MOTION_ALARM_SWITCH = "device_alarm";
        String SET_MOTION_ALARM_PARAMS = "device_alarm_params";
        String SET_MOTION_RECORD_SWITCH = "device_record";
        String SET_MOTION_RECORD_PARAMS = "device_record_params";
        String SET_SPORT_AUTO_SWITCH = "sport_auto";
        String SET_MOTION_FLASH_LIGHT_SWITCH = "device_flash_light";

        String PRODUCT_TYPE = "product_type";
        String PURCHASE_STATE = "purchase_state";
        String TIME_PAY_FOR_VIP = "in_buy_time";

    }

    /**
     * Step names for the add-device flow, emitted as plain strings in the same way as the ID
     * events.
     */
    public interface ModuleAddDevice {
        String ADD_DEVICE_START = "add_device_start";
        String ADD_DEVICE_GUIDE_QR_NEXT = "add_device_guide_qr_next";
        String ADD_DEVICE_GUIDE_DOUBLE_CLICK_NEXT = "add_device_guide_double_click_next";
        String ADD_DEVICE_GUIDE_POWER_UP_NEXT = "add_device_guide_power_up_next";
        String ADD_DEVICE_WIFI_NEXT = "add_device_wifi_next";
        String ADD_DEVICE_WIFI_CANT_FIND_WIFI = "add_device_wifi_cant_find_wifi";
        String ADD_DEVICE_LOCATION_JUMP_TO_WIFI = "add_device_location_jump_to_wifi";
        String ADD_DEVICE_CREATE_NEW_LOCATION = "add_device_create_new_location";
        String ADD_DEVICE_LOCATION_EDIT_MODE = "add_device_location_edit_mode";
        String ADD_DEVICE_RESULT_BING_STATE = "add_device_result_bing_state";
        String ADD_DEVICE_RESULT_BING_ERROR_REASON = "add_device_result_bing_error_reason";

    }

    public interface Page {
        String PAGE_IN_BUY_PAGE = "page_in_buy";
    }

    /**
     * Unlike the lowercase identifiers in the other groups, most of these are Chinese phrases, so
     * editing one changes the recorded text itself.
     */
    public interface VALUE {
        String PLAYER_NAME_SINGLE_PLAYER = "默认直播器";
        String PLAYER_NAME_MULTI_PLAYER = "分屏直播器";
        String PLAYER_NAME_VIDEO_PLAYER = "回看播放器";
        String PLAYER_NAME_ACTIVITY_ZONE_PLAYER = "虚拟围栏直播器";
        String PLAYER_NAME_AI_DEMO_PLAYER = "AI Demo直播器";
        String LIVE_START_TYPE_AUTO_PLAY = "自动播放";
        String LIVE_START_TYPE_CLICK_START_BUTTON = "点击开始按钮";
        String LIVE_START_TYPE_CLICK_ERTRY_BUTTON = "点击重试按钮";
        String RESULT_FAILED = "失败";
        String RESULT_SUCCESS = "成功";

        /**
         * A String, not an int like LiveErrorCode.DEVICE_NOT_RESPONSE, so comparing it with an int
         * code needs a conversion.
         */
        String ERROR_CODE_INTERNAL = "-10000000";
    }

}
