package com.melsatra.mynetvue4;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Translates the layout resource ids of this app, whose values are assigned by the resource build,
 * into a fixed range of small numbers from 1 to 246. The small numbers depend only on which
 * layouts are listed and their name order here, not on the raw resource values, which may differ
 * from one build to the next. The table is filled once in the static initializer and is only read
 * afterwards in the code shown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal layout ids.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_add_bank_card, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_add_card, 2);
    // The names sort character by character, and '_' sorts before every lowercase letter. That is
    // why activity_add_bank_card (1) and activity_add_card (2) come before
    // activity_addx_device_more_settings (3): at the fourth character they compare '_' with 'x'. A
    // new name that shares a prefix with existing ones has to be placed by this same rule to keep
    // the numbering consistent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_addx_device_more_settings, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_addx_playback, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_addx_player, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_addx_simple_device_list, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_addx_unbind_device, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_advertise, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_autorenew_confirm, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_autorenew_setting, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_backdoor, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_bulb_color_control, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_bulb_home, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_bulb_white_control, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_camera_doorbell_player, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_camera_live_player, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_camera_playback_player, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_change_device_name, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_change_password, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_cloudservice_no_purchased, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_cloudservice_purchased, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_common_selector, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_common_time_period_edit, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_common_timer_edit, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_create_general_notification, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_alert_filter_setting, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_alert_settings, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_cool_down_time, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_info, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_lab_features_preferences, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_lab_human_detection_preferences, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_light_settings, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_light_timer_settings, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_offline_wifi_config, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_online_wifi_config, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_online_wifi_list, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_time_preference, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_upgrade, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_email_state, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_email_update, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_esp_device_upgrade, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_esp_device_upgrade_demo, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_faq, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_function_chime_duration_setting, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_function_doorbell_setting, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_general_settings, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_guide, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_motion_detail, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_oem, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_ring_detail, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_home_miraie, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_home_renviza, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_local_media_player, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_locale, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_login_oauth, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_login_v2, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_menu_support, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_set, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_time, 59);
    // activity_motion_time (59) is a prefix of activity_motion_time_2, so the suffixed layout
    // follows at 60. It still sorts before activity_motion_video_settings (61), because 't' comes
    // before 'v'. The two motion_time layouts are separate keys with separate numbers; neither one
    // replaces the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_time_2, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_video_settings, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_multi_cameras_player, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_my_coupon, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_netvuex_new_schedule, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_netvuex_schedule_detail, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_netvuex_schedule_list, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_order_confirm, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_order_list, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_pay_list, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_plan_select, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_quick_add_device, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_quick_login, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_register_v2, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_reset_v2, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_return_fix, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_select_coupon_device, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_select_pay_method, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_select_service_type, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_character, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_get_express_instruction, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_set_express_instruction, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_share, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_simple_help, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_simple_player_fullscreen, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_sleep_timer, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_socket_countdown, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_socket_home, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_sound_detection, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_switch_timer, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_test, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_test_coupon_detail_window, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_test_dialog, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_tf_card_setting, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_update_text, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_user_info, 95);
    // activity_user_info (95) and activity_user_info_v2 (96) are distinct layouts with adjacent
    // numbers, placed by the prefix rule. The same pattern pairs history_activity (139) with
    // history_activity_v2 (140), and login_v2, register_v2 and reset_v2 each take their own single
    // slot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_user_info_v2, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_welcome_animation, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_wifi_noise_and_signal_strength_preference, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.advertise_banner_view, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.advertise_popup_layout, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.banner_list_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.banner_view, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.banner_view_item, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.check_add_device_state_item, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.common_web_view, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.common_web_view_popup_window, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.coupon_list_item, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.day_select_item, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_empty_view, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_esp_item, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_header, 111);
    // A name that is a prefix of another sorts first. So device_list_item gets 112 and
    // device_list_item_control_bar gets the next number, 113. The same holds for
    // view_camera_player (207) and its longer variants starting at 208. Inserting a layout between
    // such a pair moves the longer name and all later entries up by one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_item, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_item_control_bar, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_item_loading, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_page_view, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_agreement, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_agreement_login, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_camera_player_recording_result, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_camera_player_snapshot_result, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_device_upgrade_tip, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_doorbell_unlock_the_door, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_doorbell_voice_message, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_doorbell_voice_message_item, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_new_client_version, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_qrcode_generate, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_update_contact, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.edit_device_name_view, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.event_detail_activity, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.event_list_activity, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.event_list_item, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_cloud_storage_playback, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_playback_player, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_player, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_sdcard_playback, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_playback_plugin_panel, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_simple_camera_player, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_simple_player, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.guide_page, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_activity, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_activity_v2, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_detail_activity, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_footer_view, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_item_mark, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_item_v2, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_list_fragment, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.hover_view_applauncher, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.hover_view_nvsettings, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.include_history_detail_bottom_bar, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_cloud_service_package, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_device_lab_feature, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_event_detail_view, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_lan_device, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_netvuex_schedule_list_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_photo, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.layout_agreement, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.list_item_photo_show, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_account_page, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_account_page_menu_item, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_add_device_page, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_device_list_page, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_camera_item, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_light_item, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_plug_item, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_window_add_device_methods, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.motion_zone_activity, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.motion_zone_grid_item, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mynetvue_home_empty_list, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_activity, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_date_item, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_item, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_list_footer, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.netvuex_activity, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_drawer_item, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_edit_text, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_home_drawer, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_item_view, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_title_bar_layout, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.order_list_item, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_date_picker, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_detail_activity, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_item, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_list_activity, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_time_picker, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.select_coupon_device_list_item, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.simple_clickable_item, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.single_text_item, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.user_profile_page_view, 187);
    // The v6_ layouts sort after every user_ name because 'v' follows 'u', and before every view_
    // name because the digit '6' sorts before the letter 'i'. That is why
    // v6_view_verification_code ends at 204 and view_avatar starts at 205. A name beginning with a
    // digit or an uppercase letter would sort ahead of all the lowercase names and renumber the
    // whole table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_about, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_account_info_display, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_account_info_input, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_login_channels, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_login_with_password, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_send_code, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_update_password, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_description_item, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item_footer, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item_group, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item_header, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_avatar_item, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_login_channels, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_login_with_password, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_title_bar, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_verification_code, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_avatar, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_calendar_item, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_button, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_cover, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_common_button, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_control_bar, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_doorbell_control_panel, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_dynamic_exposure_guide, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_live_control_panel, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_media_info, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_osd, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_plugins_panel, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_guide, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_panel, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_recent_record, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_recording, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_video_loading, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_change_pass, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_device_online_wifi_list_description, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_device_online_wifi_list_item, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_editable_listview, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_editable_listview_item, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_history_motion_detail_item, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_history_motion_detail_thumb_item, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_home_list_advertisement, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_light_time_input, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_media_player, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_motion_video_advertisement_item, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_network_tips, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_nv_seek_bar, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_nv_title_bar, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_pay_list_item, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_playback_event_filters_description, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_playback_sdcard_status, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_seek_item, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_setting_share_item, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_coupon_detail, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_playback_filters, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_sharing, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_sharing_item, 245);
    // This is the last and highest internal id, and 246 is also the initial capacity given to the
    // SparseIntArray. With 246 entries the backing arrays are filled exactly and never reallocate
    // during the static block. A 247th entry would still work, because SparseIntArray grows on
    // demand, but it would trigger one copy into larger arrays. Raising the capacity along with
    // the count avoids that copy. The highest id also bounds the range of values the table can
    // return: every hit lies in 1 to 246.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_time_picker, 246);
  }
}
