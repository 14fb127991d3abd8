package com.melsatra.mynetvue4;

public final class R {
    public final static class drawable {
        public static int ame = 2131230869;

        public static int appicon = 2131230871;

        public static int audio_close = 2131230872;

        public static int audio_open = 2131230873;

        public static int b_start = 2131230876;

        public static int background_line_shape = 2131230877;

        public static int belle_bluelightflashing1 = 2131230878;

        public static int belle_bluelightflashing2 = 2131230879;

        public static int belle_confirmflashing1 = 2131230880;

        public static int belle_confirmflashing2 = 2131230881;

        public static int belle_digital_chime = 2131230882;

        public static int belle_installation = 2131230883;

        public static int belle_mechanical_chime = 2131230884;

        public static int belle_powerkit = 2131230885;

        public static int belle_poweron = 2131230886;

        public static int belle_router = 2131230887;

        public static int belle_scandeviceid = 2131230888;

        public static int belle_scanwifiqrcode = 2131230889;

        public static int belle_wificonfiguration = 2131230890;

        public static int belle_wificonfigurationconfirm = 2131230891;

        public static int bulb_home_color_control = 2131230992;

        public static int bulb_home_timer = 2131230993;

        public static int bulb_home_white_control = 2131230994;

        public static int callin_answer = 2131230995;

        public static int callin_hangup = 2131230996;

        public static int callin_voiceanswer = 2131230997;

        public static int cancel_white = 2131231001;

        public static int card = 2131231002;

        public static int circle_bg = 2131231010;

        public static int circle_btn_selector = 2131231011;

        public static int cirle_bg_press = 2131231019;

        public static int close_circled = 2131231021;

        public static int cloud_info_selector = 2131231022;

        public static int cloudservice_big = 2131231023;

        public static int cloudservice_big_expired = 2131231024;

        public static int cloudservice_plan_bg = 2131231025;

        public static int cloudservice_plan_bg_active = 2131231026;

        public static int cloudservice_plan_bg_active_layers = 2131231027;

        public static int cloudservice_trial_available = 2131231028;

        public static int common_icon_question_mark = 2131231073;

        public static int common_settings = 2131231078;

        public static int connect_icon = 2131231080;

        public static int copy_to_clipboard = 2131231081;

        public static int correct_response = 2131231083;

        public static int correct_response_layers = 2131231084;

        public static int coupon_period_bg = 2131231085;

        public static int coupon_used = 2131231086;

        public static int coupon_valid = 2131231087;

        public static int cvc_info_selector = 2131231090;

        public static int d_blue = 2131231091;

        public static int d_gray = 2131231092;

        public static int d_inactive = 2131231093;

        public static int d_white = 2131231094;

        public static int delete = 2131231098;

        public static int delete_2 = 2131231099;

        public static int device_empty = 2131231105;

        public static int device_list_item_badge = 2131231106;

        public static int device_list_item_cover = 2131231107;

        public static int device_list_item_history_entry = 2131231108;

        public static int device_list_item_offline = 2131231109;

        public static int device_list_item_offline_mark = 2131231110;

        public static int device_list_item_replay = 2131231111;

        public static int device_list_item_settings_entry = 2131231112;

        public static int device_list_item_switch_off = 2131231113;

        public static int device_upgrade_dialog_warning = 2131231119;

        public static int dialog_positive_btn_shape = 2131231130;

        public static int dialog_top_btn_radius = 2131231133;

        public static int diners = 2131231135;

        public static int discover = 2131231136;

        public static int discover_bg = 2131231137;

        public static int drawer_item_bg_selector = 2131231141;

        public static int drawer_shadow = 2131231142;

        public static int edit_bg_shape = 2131231143;

        public static int edit_text_shape = 2131231145;

        public static int email_validation_icon = 2131231146;

        public static int empty_tips_icon = 2131231148;

        public static int end = 2131231149;

        public static int error_response = 2131231150;

        public static int event_image_default = 2131231151;

        public static int facebook = 2131231232;

        public static int facebook_icon_small = 2131231233;

        public static int fb_w = 2131231235;

        public static int finished = 2131231237;

        public static int fish_eye_wried = 2131231238;

        public static int floodlight2_bluelightflashing1 = 2131231239;

        public static int floodlight2_bluelightflashing2 = 2131231240;

        public static int floodlight2_closetorouter = 2131231241;

        public static int floodlight2_installation = 2131231242;

        public static int floodlight2_poweron = 2131231243;

        public static int floodlight2_scandeviceid = 2131231244;

        public static int floodlight2_scanwifiqrcode = 2131231245;

        public static int floodlight2_wificonfiguration = 2131231246;

        public static int floodlight_installation = 2131231247;

        public static int floodlight_poweron = 2131231248;

        public static int floodlight_router = 2131231249;

        public static int floodlight_scandeviceid = 2131231250;

        public static int floodlight_scanwifiqrcode = 2131231251;

        public static int floodlight_wificonfiguration = 2131231252;

        public static int food_rating_bar_full = 2131231253;

        public static int head = 2131231264;

        public static int help_btn_selector = 2131231266;

        public static int help_left = 2131231267;

        public static int help_right = 2131231268;

        public static int history_ai_detection_layers = 2131231269;

        public static int history_bottom_bar_replay = 2131231270;

        public static int history_bottom_bar_save = 2131231271;

        public static int history_bottom_bar_share = 2131231272;

        public static int history_call = 2131231273;

        public static int history_default = 2131231274;

        public static int history_deliver = 2131231275;

        public static int history_detail_empty = 2131231276;

        public static int history_detail_error = 2131231277;

        public static int history_detail_pause = 2131231278;

        public static int history_detail_play = 2131231279;

        public static int history_empty_icon = 2131231280;

        public static int history_human_detection = 2131231281;

        public static int history_human_detection_layers = 2131231282;

        public static int history_message = 2131231283;

        public static int history_missedcall = 2131231284;

        public static int history_motion = 2131231285;

        public static int history_motion_layers = 2131231286;

        public static int history_motion_selector_item_bg = 2131231287;

        public static int history_player_speaker_off = 2131231288;

        public static int history_player_speaker_on = 2131231289;

        public static int history_profile = 2131231290;

        public static int history_radio_btn_selected = 2131231291;

        public static int history_radio_btn_selector = 2131231292;

        public static int history_select_arrow = 2131231293;

        public static int history_select_arrow_active = 2131231294;

        public static int history_select_arrow_disable = 2131231295;

        public static int history_sound_detection = 2131231296;

        public static int history_sound_detection_layers = 2131231297;

        public static int history_visit = 2131231298;

        public static int home = 2131231299;

        public static int home_ad_close = 2131231300;

        public static int home_device_bulb = 2131231302;

        public static int home_device_play = 2131231303;

        public static int home_device_sleeping = 2131231304;

        public static int home_device_socket = 2131231305;

        public static int home_device_updateing = 2131231306;

        public static int home_item_bg_bulb_off = 2131231307;

        public static int home_item_bg_bulb_on = 2131231308;

        public static int home_item_bg_socket_off = 2131231309;

        public static int home_item_bg_socket_on = 2131231310;

        public static int home_page_tab_add_device = 2131231311;

        public static int home_page_tab_add_device_selected = 2131231312;

        public static int home_page_tab_device = 2131231313;

        public static int home_page_tab_device_selected = 2131231314;

        public static int home_page_tab_user = 2131231315;

        public static int home_page_tab_user_selected = 2131231316;

        public static int homecam2_closetorouter = 2131231317;

        public static int homecam2_poweron = 2131231318;

        public static int homecam2_scandeviceid = 2131231319;

        public static int homecam2_scanwifiqrcode = 2131231320;

        public static int homecam2_wificonfigmusic = 2131231321;

        public static int homecam2_wificonfiguration = 2131231322;

        public static int homecam_bluelightflashing1 = 2131231323;

        public static int homecam_bluelightflashing2 = 2131231324;

        public static int homecam_confirmflashing1 = 2131231325;

        public static int homecam_confirmflashing2 = 2131231326;

        public static int homecam_router = 2131231328;

        public static int homecam_wificonfigurationconfirm = 2131231332;

        public static int hover_circle = 2131231334;

        public static int hover_rounded_rect_dark_gray = 2131231335;

        public static int hover_rounded_rect_green = 2131231336;

        public static int hover_rounded_rect_red = 2131231337;

        public static int hover_rounded_rect_yellow = 2131231338;

        public static int how_to_select_dcim_dir = 2131231339;

        public static int icon_account = 2131231405;

        public static int icon_btn_replay = 2131231406;

        public static int icon_discovery = 2131231407;

        public static int icon_event = 2131231408;

        public static int icon_forum = 2131231409;

        public static int icon_logout = 2131231410;

        public static int icon_next_big = 2131231411;

        public static int icon_next_small = 2131231412;

        public static int icon_review_program = 2131231413;

        public static int icon_terms_of_service = 2131231414;

        public static int image_placeholder = 2131231415;

        public static int info = 2131231420;

        public static int info_on = 2131231421;

        public static int interest_btn_blue = 2131231423;

        public static int interest_btn_gray = 2131231424;

        public static int iseebell_wf100_bell_start_bg = 2131231425;

        public static int jbc = 2131231426;

        public static int launch_background = 2131231427;

        public static int launch_background_bg = 2131231428;

        public static int launch_image_fg = 2131231429;

        public static int light_close = 2131231430;

        public static int light_open = 2131231431;

        public static int light_selector = 2131231432;

        public static int line = 2131231433;

        public static int line_2 = 2131231434;

        public static int live_history = 2131231438;

        public static int live_history_selected = 2131231439;

        public static int live_history_selector = 2131231440;

        public static int live_play = 2131231441;

        public static int live_play_selected = 2131231442;

        public static int live_play_selector = 2131231443;

        public static int live_sharedusers = 2131231447;

        public static int live_sharedusers_selected = 2131231448;

        public static int live_sharedusers_selector = 2131231449;

        public static int live_unlock = 2131231452;

        public static int live_unlock_selected = 2131231453;

        public static int live_unlock_selector = 2131231454;

        public static int loading_white = 2131231455;

        public static int local_video_seek_bar_drawable = 2131231456;

        public static int login_v2_bg = 2131231458;

        public static int logo = 2131231459;

        public static int logo_white = 2131231460;

        public static int master = 2131231472;

        public static int media_stop_selector = 2131231483;

        public static int menu_head_frame = 2131231484;

        public static int merry_christmas_dialog_btn_play = 2131231485;

        public static int merry_christmas_dialog_btn_save = 2131231486;

        public static int merry_christmas_dialog_santa_claus = 2131231487;

        public static int merry_christmas_dialog_video_cover = 2131231488;

        public static int merry_christmas_play = 2131231489;

        public static int merry_christmas_santa_claus = 2131231490;

        public static int message_warn_icon = 2131231496;

        public static int mir_adddev_category_miraie = 2131231507;

        public static int mir_adddev_music = 2131231508;

        public static int mir_adddev_music_hl_layers = 2131231509;

        public static int mir_adddev_music_ne_layers = 2131231510;

        public static int mir_adddev_title_back = 2131231511;

        public static int mir_adddev_title_close = 2131231512;

        public static int mir_adddev_window_close = 2131231513;

        public static int mir_producttype_camera = 2131231514;

        public static int missedcall = 2131231515;

        public static int mobilephone_connectedwifi = 2131231518;

        public static int more = 2131231519;

        public static int more_badge = 2131231520;

        public static int motion_download_fail = 2131231521;

        public static int motion_downloading = 2131231522;

        public static int motion_phone = 2131231523;

        public static int motion_video_ad = 2131231524;

        public static int motion_video_ad_icon = 2131231525;

        public static int motion_zone_grid_bg = 2131231526;

        public static int motion_zone_selector = 2131231527;

        public static int renviza_default = 2131231566;

        public static int renviza_motion_date_border = 2131231567;

        public static int renviza_motion_item_border = 2131231568;

        public static int netvueii_connectcable = 2131231569;

        public static int netvueii_poweron = 2131231570;

        public static int netvueii_scanwifiqrcode = 2131231571;

        public static int netvueii_wificonfiguration = 2131231572;

        public static int netvueiii_connectcable = 2131231573;

        public static int netvueiii_poweron = 2131231574;

        public static int netvueiii_scanwifiqrcode = 2131231575;

        public static int netvueiii_wificonfiguration = 2131231576;

        public static int notifications_calendar_arrow_left = 2131231594;

        public static int notifications_calendar_arrow_left_disabled = 2131231595;

        public static int notifications_calendar_arrow_left_selector = 2131231596;

        public static int notifications_calendar_arrow_right = 2131231597;

        public static int notifications_calendar_arrow_right_disabled = 2131231598;

        public static int notifications_calendar_arrow_right_selector = 2131231599;

        public static int nv_edit_text_bottom_line_bg = 2131231622;

        public static int nv_edittext_ling_bg = 2131231623;

        public static int nv_form_btn_green_bg = 2131231626;

        public static int nv_form_btn_white_bg = 2131231627;

        public static int nv_from_btn_gray_bg = 2131231628;

        public static int nv_from_btn_red_bg = 2131231629;

        public static int nv_from_edit_bottom_bg = 2131231630;

        public static int nv_home_drawer_item_bottom_line = 2131231631;

        public static int nv_scalable_button_shape = 2131231633;

        public static int nv_shape_v5_player_toast_bg = 2131231634;

        public static int nv_sharing_caught_on_renviza = 2131231635;

        public static int nv_sharing_close = 2131231636;

        public static int nv_sharing_facebook = 2131231637;

        public static int nv_sharing_more = 2131231638;

        public static int nv_time_zone_select_bg = 2131231641;

        public static int nv_top_bottom_line_bg = 2131231642;

        public static int nv_top_bottom_one_line_bg = 2131231643;

        public static int nv_top_line_bg = 2131231644;

        public static int nv_ued_common_loading_progress_gray = 2131231647;

        public static int nv_ued_indigo_blue_state_selector = 2131231648;

        public static int nv_v5_player_common_dialog_bg = 2131231650;

        public static int nv_v5_player_control_bar_item_audio = 2131231651;

        public static int nv_v5_player_control_bar_item_audio_off = 2131231652;

        public static int nv_v5_player_control_bar_item_capture = 2131231653;

        public static int nv_v5_player_control_bar_item_fullscreen = 2131231654;

        public static int nv_v5_player_control_bar_item_recording = 2131231655;

        public static int nv_v5_player_control_bar_item_smallscreen = 2131231656;

        public static int nv_v5_player_dialog_cover = 2131231657;

        public static int nv_v5_player_dialog_recoding_watermark = 2131231658;

        public static int nv_v5_player_dialog_unlock_icon = 2131231659;

        public static int nv_v5_player_doorbell_answer = 2131231660;

        public static int nv_v5_player_doorbell_answer_layer = 2131231661;

        public static int nv_v5_player_doorbell_audio_only = 2131231662;

        public static int nv_v5_player_doorbell_audio_only_layer = 2131231663;

        public static int nv_v5_player_doorbell_audio_only_small = 2131231664;

        public static int nv_v5_player_doorbell_audio_only_small_layer = 2131231665;

        public static int nv_v5_player_doorbell_audio_only_tip_bg = 2131231666;

        public static int nv_v5_player_doorbell_audio_only_tip_close = 2131231667;

        public static int nv_v5_player_doorbell_hangup = 2131231668;

        public static int nv_v5_player_doorbell_hangup_layer = 2131231669;

        public static int nv_v5_player_doorbell_ignore = 2131231670;

        public static int nv_v5_player_doorbell_ignore_layer = 2131231671;

        public static int nv_v5_player_exposure_guide_arrow = 2131231672;

        public static int nv_v5_player_exposure_guide_rect = 2131231673;

        public static int nv_v5_player_fullscreen_controller_cover = 2131231674;

        public static int nv_v5_player_light_off_layers = 2131231675;

        public static int nv_v5_player_light_off_selector = 2131231676;

        public static int nv_v5_player_light_off_small_layers = 2131231677;

        public static int nv_v5_player_light_off_small_selector = 2131231678;

        public static int nv_v5_player_light_on = 2131231679;

        public static int nv_v5_player_light_on_layers = 2131231680;

        public static int nv_v5_player_light_on_selector = 2131231681;

        public static int nv_v5_player_light_on_small_layers = 2131231682;

        public static int nv_v5_player_light_on_small_selector = 2131231683;

        public static int nv_v5_player_light_small = 2131231684;

        public static int nv_v5_player_loading = 2131231685;

        public static int nv_v5_player_microphone_off_layers = 2131231686;

        public static int nv_v5_player_microphone_off_selector = 2131231687;

        public static int nv_v5_player_microphone_off_small_layers = 2131231688;

        public static int nv_v5_player_microphone_off_small_selector = 2131231689;

        public static int nv_v5_player_microphone_on = 2131231690;

        public static int nv_v5_player_microphone_on_layers = 2131231691;

        public static int nv_v5_player_microphone_on_selector = 2131231692;

        public static int nv_v5_player_microphone_on_small = 2131231693;

        public static int nv_v5_player_microphone_on_small_layers = 2131231694;

        public static int nv_v5_player_microphone_on_small_selector = 2131231695;

        public static int nv_v5_player_nonfullscreen_controller_cover = 2131231696;

        public static int nv_v5_player_recording_button_stop = 2131231697;

        public static int nv_v5_player_recording_dialog_icon = 2131231698;

        public static int nv_v5_player_recording_view_indicator = 2131231699;

        public static int nv_v5_player_recording_view_indicator_bg = 2131231700;

        public static int nv_v5_player_retry = 2131231701;

        public static int nv_v5_player_showcase_ptz_arrow_bottom = 2131231702;

        public static int nv_v5_player_showcase_ptz_arrow_left = 2131231703;

        public static int nv_v5_player_showcase_ptz_arrow_right = 2131231704;

        public static int nv_v5_player_showcase_ptz_arrow_top = 2131231705;

        public static int nv_v5_player_siren_off_small_layers = 2131231706;

        public static int nv_v5_player_siren_off_small_selector = 2131231707;

        public static int nv_v5_player_siren_on_small = 2131231708;

        public static int nv_v5_player_siren_on_small_layers = 2131231709;

        public static int nv_v5_player_siren_on_small_selector = 2131231710;

        public static int nv_v5_player_speaker_dialog_icon = 2131231711;

        public static int nv_v5_player_unlock = 2131231712;

        public static int nv_v5_player_unlock_layers = 2131231713;

        public static int nv_v5_player_unlock_small = 2131231714;

        public static int nv_v5_player_unlock_small_layers = 2131231715;

        public static int nv_v5_player_viewpager_indicator = 2131231716;

        public static int nv_v5_player_viewpager_indicator_disabled = 2131231717;

        public static int nv_v6_guide_01 = 2131231718;

        public static int nv_v6_guide_02 = 2131231719;

        public static int nv_v6_guide_03 = 2131231720;

        public static int nv_v6_guide_btn = 2131231721;

        public static int nv_v6_guide_indicator_normal = 2131231722;

        public static int nv_v6_guide_indicator_selected = 2131231723;

        public static int nv_v6_guide_indicator_selector = 2131231724;

        public static int nv_v6_home_banner_arrow = 2131231725;

        public static int nv_v6_home_banner_bg = 2131231726;

        public static int nv_v6_home_banner_close = 2131231727;

        public static int nv_v6_home_banner_cover = 2131231728;

        public static int nv_v6_home_device_add = 2131231729;

        public static int nv_v6_home_device_bg = 2131231730;

        public static int nv_v6_home_device_buy = 2131231731;

        public static int nv_v6_home_device_empty = 2131231732;

        public static int nv_v6_home_device_events = 2131231733;

        public static int nv_v6_home_device_events_new = 2131231734;

        public static int nv_v6_home_device_item_bulb = 2131231735;

        public static int nv_v6_home_device_item_bulb_off = 2131231736;

        public static int nv_v6_home_device_item_bulb_on = 2131231737;

        public static int nv_v6_home_device_item_cover = 2131231738;

        public static int nv_v6_home_device_item_socket = 2131231739;

        public static int nv_v6_home_device_item_socket_off = 2131231740;

        public static int nv_v6_home_device_item_socket_on = 2131231741;

        public static int nv_v6_home_device_none = 2131231742;

        public static int nv_v6_home_device_playback = 2131231743;

        public static int nv_v6_home_device_playback2 = 2131231744;

        public static int nv_v6_home_device_power_off = 2131231745;

        public static int nv_v6_home_device_power_on = 2131231746;

        public static int nv_v6_home_device_settings = 2131231747;

        public static int nv_v6_home_device_state_offline = 2131231748;

        public static int nv_v6_home_device_state_sleeping = 2131231749;

        public static int nv_v6_home_device_state_upgrading = 2131231750;

        public static int nv_v6_home_device_status_off = 2131231751;

        public static int nv_v6_home_device_status_on = 2131231752;

        public static int nv_v6_home_device_status_sleeping = 2131231753;

        public static int nv_v6_home_device_toolbar_bg = 2131231754;

        public static int nv_v6_home_tab_cloud_service = 2131231755;

        public static int nv_v6_home_tab_cloud_service_selected = 2131231756;

        public static int nv_v6_home_tab_cloud_service_selector = 2131231757;

        public static int nv_v6_home_tab_discovery = 2131231758;

        public static int nv_v6_home_tab_discovery_badge = 2131231759;

        public static int nv_v6_home_tab_discovery_badge_selected = 2131231760;

        public static int nv_v6_home_tab_discovery_badge_selector = 2131231761;

        public static int nv_v6_home_tab_discovery_selected = 2131231762;

        public static int nv_v6_home_tab_discovery_selector = 2131231763;

        public static int nv_v6_home_tab_home = 2131231764;

        public static int nv_v6_home_tab_home_selected = 2131231765;

        public static int nv_v6_home_tab_home_selector = 2131231766;

        public static int nv_v6_home_tab_oem_home = 2131231767;

        public static int nv_v6_home_tab_oem_home_selected = 2131231768;

        public static int nv_v6_home_tab_oem_home_selector = 2131231769;

        public static int nv_v6_home_tab_profile = 2131231770;

        public static int nv_v6_home_tab_profile_badged = 2131231771;

        public static int nv_v6_home_tab_profile_badged_selected = 2131231772;

        public static int nv_v6_home_tab_profile_badged_selector = 2131231773;

        public static int nv_v6_home_tab_profile_selected = 2131231774;

        public static int nv_v6_home_tab_profile_selector = 2131231775;

        public static int nv_v6_home_tab_store = 2131231776;

        public static int nv_v6_home_tab_store_selected = 2131231777;

        public static int nv_v6_home_tab_store_selector = 2131231778;

        public static int nv_v6_network_warning = 2131231779;

        public static int nv_v6_player_replay_recent_record = 2131231780;

    }

}
