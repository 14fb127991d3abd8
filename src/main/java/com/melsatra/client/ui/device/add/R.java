package com.melsatra.client.ui.device.add;

public final class R {

    private R() {
    }

    public static final class color {

        public static int nvLightGray = 2131100681;
        public static int NV_Dialog_RightButtonBg_Selected = 2131099691;

        private color() {
        }
    }

    public static final class dimen {

        public static int qrcode_width = 2131167407;
        public static int qrcode_max_width = 2131167405;
        public static int wifi_confirm_btn_single_margin = 2131167648;
        public static int wifi_input_lock_margin_right = 2131167649;
        public static int wifi_input_margin = 2131167650;
        public static int wifi_input_name_margin_top = 2131167651;
        public static int wifi_input_padding = 2131167652;
        public static int wifi_input_password_margin_top = 2131167653;
        public static int wifi_tips_margin_left = 2131167654;
        public static int wifi_tips_margin_top = 2131167655;
        public static int scanner_framing_rect_real_width = 2131167418;
        public static int scanner_framing_rect_real_height = 2131167417;

        private dimen() {
        }
    }

    public static final class drawable {

        public static int belle_digital_chime = 2131230882;
        public static int belle_mechanical_chime = 2131230884;
        public static int custom_service = 2131231088;
        public static int add_device_name_checkbox_selector = 2131230865;
        public static int add_device_edittext_input_bg = 2131230862;
        public static int nv_adddev_btn_music = 2131231601;
        public static int nv_adddev_btn_music_hl_layers = 2131231602;
        public static int nv_adddev_btn_music_ne_layers = 2131231603;
        public static int nv_adddev_input_password_invisible = 2131231605;
        public static int nv_adddev_input_password_visible = 2131231606;
        public static int nv_bottom_line_bg = 2131231618;
        public static int nv_bottom_line_hl_bg = 2131231619;
        public static int nv_adddev_question = 2131231608;
        public static int nv_adddev_question_layers = 2131231609;
        public static int nv_adddev_title_close = 2131231613;
        public static int nv_adddev_title_return = 2131231614;
        public static int nv_adddev_wifi_5g_hz_bg = 2131231615;
        public static int nv_adddev_wifi_n5g_hz_bg = 2131231617;
        public static int nv_adddev_wifi_invalid = 2131231616;
        public static int ic_wifi_signal_open_0 = 2131231401;
        public static int ic_wifi_signal_open_1 = 2131231402;
        public static int ic_wifi_signal_open_2 = 2131231403;
        public static int ic_wifi_signal_open_3 = 2131231404;
        public static int wifi_signal_open = 2131232403;
        public static int copy_to_clipboard = 2131231081;
        public static int device_setting_item_bg = 2131231116;
        public static int input_wifi_secure = 2131231422;
        public static int nv_adddev_question_warning_layers = 2131231610;
        public static int fail = 2131231234;
        public static int homecam_poweron = 2131231327;

        public static int nv_adddev_category_item_arrow = 2131231604;
        public static int shape_edittext_cursor = 2131232067;
        public static int nv_adddev_showcase_btn_play = 2131231611;
        public static int nv_adddev_pwd_checkbox_selector = 2131231607;
        public static int nv_adddev_text_arrow = 2131231612;

        public static int dialog_negative_btn_shape = 2131231129;
        public static int dialog_edit_single_input = 2131231128;
        public static int dialog_edit_multi_input = 2131231127;

        public static int selector_selected_layers = 2131232026;
        public static int selector_selected = 2131232025;
        public static int selector_noselect = 2131232024;

        public static int mir_producttype_camera = 2131231514;
        public static int producttype_indoorcams = 2131231953;
        public static int producttype_outdoorcams = 2131231954;
        public static int producttype_plugs = 2131231955;
        public static int producttype_doorbells = 2131231952;
        public static int complete = 2131231079;

        public static int homecam_scanwifiqrcode = 2131231330;
        public static int homecam_wificonfiguration = 2131231331;
        public static int homecam_scandeviceid = 2131231329;
        public static int orbcam_poweron = 2131231814;
        public static int orbcam_scandeviceid = 2131231816;
        public static int orbcam_scanwifiqrcode = 2131231817;
        public static int orbcam_wificonfiguration = 2131231818;

        public static int pluglet_apconnectable = 2131231875;
        public static int pluglet_poweron = 2131231876;
        public static int pluglet_wificonfiguration = 2131231878;

        private drawable() {
        }
    }

    public static final class id {

        public static int title_text = 2131364030;


        public static int add_name_tv = 2131361901;
        public static int bottom_bar = 2131362029;
        public static int btn_copy_id = 2131362076;
        public static int btn_copy_lan_mac = 2131362077;
        public static int btn_copy_wlan_mac = 2131362078;
        public static int change_network = 2131362214;
        public static int content = 2131362310;
        public static int content_title = 2131362318;
        public static int content_view = 2131362320;
        public static int cover = 2131362348;
        public static int device_id_et = 2131362427;
        public static int dlg_content = 2131362467;
        public static int dlg_title = 2131362468;
        public static int icon = 2131362784;
        public static int icon_container = 2131362785;
        public static int item_root = 2131362883;
        public static int name = 2131363212;
        public static int name_add_ll = 2131363213;
        public static int name_cb = 2131363214;
        public static int negative_btn = 2131363227;
        public static int password1 = 2131363337;
        public static int password2 = 2131363338;
        public static int positive_btn = 2131363391;
        public static int ptr_layout = 2131363424;
        public static int pwd_cb = 2131363443;
        public static int root = 2131363635;
        public static int scrollView = 2131363684;
        public static int ssid = 2131363823;
        public static int ssid_pwd = 2131363825;
        public static int tips = 2131364008;
        public static int tips_title_tv = 2131364009;
        public static int tips_tv = 2131364010;
        public static int title_back = 2131364014;
        public static int title_bar = 2131364015;
        public static int title_custom_service = 2131364025;
        public static int txt_bandwidth = 2131364200;
        public static int txt_description = 2131364206;
        public static int txt_lan_mac = 2131364220;
        public static int txt_lan_mac_desc = 2131364221;
        public static int txt_ssid = 2131364230;
        public static int txt_wlan_mac = 2131364239;
        public static int txt_wlan_mac_desc = 2131364240;
        public static int wifi_list = 2131364361;
        public static int wifi_secure = 2131364372;
        public static int device_list = 2131362431;
        public static int image = 2131362792;

        public static int video_view = 2131364286;
        public static int negative_music = 2131363228;
        public static int positive_music = 2131363392;
        public static int root_container = 2131363637;
        public static int txt_title = 2131364233;

        public static int indicator = 2131362826;
        public static int btn_play = 2131362097;
        public static int debug_text = 2131362394;
        public static int lottie = 2131363092;

        public static int pick_lottie_file = 2131363355;
        public static int pick_key_path = 2131363354;
        public static int wlan_mac_lottie = 2131364384;
        public static int lan_mac_lottie = 2131362969;
        public static int color_palette = 2131362271;

        public static int txt_activity_name_holder = 2131364196;
        public static int media_container = 2131363128;
        public static int zxing_barcode_scanner = 2131364470;
        public static int learn_more = 2131362988;
        public static int text = 2131363943;
        public static int text_link = 2131363971;
        public static int negative_txt_link = 2131363229;
        public static int title_close = 2131364024;
        public static int list_view = 2131363024;
        public static int sound_list = 2131363798;
        public static int web_view = 2131364333;
        public static int recycler_view = 2131363473;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_add_device_device_info = 2131558439;
        public static int activity_add_device_esp_connect = 2131558440;
        public static int activity_add_device_esp_pick_wifi = 2131558441;
        public static int activity_add_device_tpl = 2131558452;
        public static int activity_add_device_input_wifi_info = 2131558443;
        public static int activity_add_device_qr_code_image = 2131558447;
        public static int activity_add_device_qr_code_big_image = 2131558446;
        public static int activity_add_device_set_name = 2131558448;
        public static int activity_add_device_show_case = 2131558449;
        public static int activity_add_device_show_case_lite = 2131558450;
        public static int activity_add_device_products = 2131558444;
        public static int activity_add_device_help_document = 2131558442;
        public static int activity_add_device_terminal_tpl = 2131558451;
        public static int activity_doorbell_chime_intro = 2131558516;
        public static int activity_lottie_test = 2131558543;
        public static int activity_scan_serial_number = 2131558577;
        public static int dialog_color_palette = 2131558708;
        public static int item_add_device_category = 2131558817;
        public static int item_add_device_name = 2131558818;
        public static int item_add_device_name_add = 2131558819;
        public static int item_add_device_test_sound = 2131558820;
        public static int mir_home_add_device_page_list_item = 2131558937;
        public static int simple_list = 2131559047;
        public static int view_dialog_common_select_list = 2131559142;
        public static int view_dialog_common_select_list_item = 2131559143;
        public static int view_select_support_related_device = 2131559168;
        public static int view_simple_wifi_list_item = 2131559172;
        public static int view_input_device_id = 2131559153;
        public static int view_input_wifi_info = 2131559154;

        private layout() {
        }
    }

    public static final class raw {

        public static int recognized = 2131886164;
        public static int register_fail = 2131886165;
        public static int register_success = 2131886166;
        public static int voice_fun = 2131886187;
        public static int voice_fun_ii = 2131886188;
        public static int voice_sad = 2131886189;
        public static int voice_sad_ii = 2131886190;

        private raw() {
        }
    }

    public static final class string {
        public static int dev_setting_open_gps_tips = 2131954385;
        public static int time_no_empty = 2131956877;
        public static int dialog_cancel = 2131954511;
        public static int dialog_got_it = 2131954514;
        public static int dialog_confirm = 2131954512;
        public static int dialog_delete = 2131954513;
        public static int error_code_no_user_err = 2131954633;
        public static int error_code_sign_err = 2131954634;
        public static int app_name = 2131953805;
        public static int NVErrorCode_83 = 2131952693;
        public static int devsettings_wifi_open_dialog = 2131954509;
        public static int back_last = 2131953851;
        public static int device_name_default = 2131954412;

        public static int NVErrorCode_28 = 2131952679;

        public static int NVErrorCode_13 = 2131952666;
        public static int NVErrorCode_18 = 2131952675;
        public static int NVErrorCode_127 = 2131952664;

        public static int NVErrorCode_Uknown = 2131952697;
        public static int NVErrorCode_ServerBusy = 2131952696;
        public static int AddDevice_Text_WiFiPwdPlaceholder = 2131951980;

        public static int NVErrorCode_4 = 2131952683;
        public static int NVErrorCode_9 = 2131952694;
        public static int NVErrorCode_Network = 2131952695;

        public static int test_entry_name = 2131956858;

        public static int AddDevice_MotionVideoTrial_Dialog_Content = 2131951727;
        public static int AddDevice_MotionVideoTrial_Dialog_Title = 2131951729;

        public static int AddDevice_MotionVideoTrial_Dialog_Positive = 2131951728;
        public static int AddDevice_Text_DidYouSeeBlueLightFlashingFast = 2131951783;
        public static int AddDevice_Text_NoFlashBlueLight = 2131951876;
        public static int AddDevice_Text_SawFlashBlueLight = 2131951931;
        public static int AddDevice_Text_DidYouSeeGreenLightFlashing = 2131951784;
        public static int AddDevice_Text_SawFlashGreenLight = 2131951932;
        public static int AddDevice_Text_NoFlashGreenLight = 2131951877;
        public static int AddDevice_Text_DeviceIDTitle = 2131951773;
        public static int AddDevice_Text_ScanDeviceID = 2131951939;
        public static int AddDevice_Text_ScanDeviceIDHint = 2131951940;
        public static int AddDevice_Text_DeviceType_SmartPlug = 2131951781;
        public static int AddDevice_Text_DeviceType_PeekaBaby = 2131951780;
        public static int AddDevice_Text_DeviceType_BatteryCams = 2131951775;
        public static int AddDevice_Text_DeviceType_OutdoorCams = 2131951779;
        public static int AddDevice_Text_DeviceType_IndoorCams = 2131951778;
        public static int AddDevice_Text_DeviceType_Birdfy = 2131951776;
        public static int AddDevice_Text_ConfirmWiFiConfigMusic = 2131951755;
        public static int AddDevice_Text_ConfirmBlueLightFlashing = 2131951752;
        public static int AddDevice_Text_BlueLightFlashingFast = 2131951747;
        public static int AddDevice_Text_BlueLightFlashing = 2131951746;
        public static int AddDevice_Text_ConfirmGreenLightFlashing = 2131951754;
        public static int AddDevice_Text_GreenLightFlashing = 2131951799;
        public static int AddDevice_Text_RequireConnectWiFi = 2131951925;
        public static int AddDevice_Dialog_WiFiConfigurationMode_Title = 2131951726;
        public static int AddDevice_Text_WiFiConfiguration = 2131951979;
        public static int AddDevice_Dialog_WiFiConfigurationMode_QRCode = 2131951724;
        public static int AddDevice_Dialog_WiFiConfigurationMode_SmartLink = 2131951725;
        public static int AddDevice_Dialog_WiFiConfigurationMode_Cancel = 2131951723;
        public static int AddDevice_Dialog_PhoneConnectWiFi_Title = 2131951702;
        public static int AddDevice_Dialog_PhoneConnectWiFi_Content = 2131951699;
        public static int AddDevice_Dialog_PhoneConnectWiFi_Positive = 2131951701;
        public static int AddDevice_Dialog_PhoneConnectWiFi_Nagetive = 2131951700;
        public static int AddDevice_Text_Belle_InstallationGuide = 2131951736;
        public static int AddDevice_Text_HomeCam2PowerOnGuide = 2131951811;
        public static int AddDevice_Text_HomeCam2WiFiConfiguration = 2131951813;
        public static int AddDevice_Text_RenvizaIII_ConnectCableGuide = 2131951866;
        public static int AddDevice_Text_Panoramic_ConnectCableGuide = 2131951902;
        public static int AddDevice_Text_Panoramic_WiFiConfiguration = 2131951904;
        public static int AddDevice_Text_Panoramic_PowerOnGuide = 2131951903;
        public static int AddDevice_Text_Floodlight_InstallationGuide = 2131951792;
        public static int AddDevice_Text_Floodlight_ScanWiFiQRCode = 2131951794;
        public static int AddDevice_Text_Vigil3_ScanWiFiQRCode = 2131951960;
        public static int AddDevice_Text_RenvizaIIIPowerOnGuide = 2131951863;
        public static int AddDevice_Text_OmniCamPowerOnGuide = 2131951889;
        public static int AddDevice_Text_Belle_PowerKitGuide = 2131951737;
        public static int AddDevice_Text_Floodlight2_ScanWiFiQRCode = 2131951790;
        public static int AddDevice_Dialog_InvalidDeviceQRCode_Title = 2131951694;
        public static int AddDevice_Dialog_InvalidDeviceQRCode_Content = 2131951692;
        public static int AddDevice_Dialog_InvalidDeviceQRCode_Positive = 2131951693;
        public static int AddDevice_Text_ConnectAP = 2131951756;
        public static int AddDevice_Text_BlueLightOn = 2131951748;
        public static int AddDevice_Dialog_GotBirdfyAI_Title = 2131951686;
        public static int AddDevice_Dialog_GotBirdfyAI_Content = 2131951683;
        public static int AddDevice_Dialog_GotBirdfyAI_Negative = 2131951684;
        public static int AddDevice_Dialog_GotBirdfyAI_Positive = 2131951685;
        public static int AddDevice_Text_NoLightOn = 2131951880;
        public static int AddDevice_ActionSheet_Chime_Title = 2131951654;
        public static int AddDevice_ActionSheet_Chime_HaveChime = 2131951652;
        public static int AddDevice_ActionSheet_Chime_NoChime = 2131951653;
        public static int AddDevice_ActionSheet_Chime_Cancel = 2131951651;
        public static int AddDevice_Text_NoChimeAfterTwoMins = 2131951874;
        public static int AddDevice_Text_DeviceInfo = 2131951774;
        public static int AddDevice_Text_NameDeviceHint = 2131951860;
        public static int AddDevice_Text_ContactCustomerService = 2131951771;
        public static int AddDevice_Text_BindingDevice = 2131951742;
        public static int AddDevice_Text_BindingDeviceToAccount = 2131951743;
        public static int AddDevice_Text_NoBlueLightFlashing = 2131951873;
        public static int AddDevice_Text_NoGreenLightFlashing = 2131951878;

        public static int AddDevice_ActionSheet_ConnectionMode_Title = 2131951656;
        public static int AddDevice_ActionSheet_ConnectionMode_WiFi = 2131951657;
        public static int AddDevice_ActionSheet_ConnectionMode_Wired = 2131951658;
        public static int AddDevice_ActionSheet_ConnectionMode_Cancel = 2131951655;
        public static int AddDevice_Text_ConnectWiFi = 2131951762;
        public static int AddDevice_Text_SelectAWiFi = 2131951944;
        public static int AddDevice_Text_EnterWiFiPwd = 2131951787;
        public static int AddDevice_Text_WiFiConfigMusic = 2131951977;
        public static int AddDevice_Text_WiFiConfigSuccessed = 2131951978;
        public static int AddDevice_Text_ColorDifferent = 2131951751;
        public static int AddDevice_Text_Router = 2131951927;
        public static int AddDevice_Text_SelectDeviceType = 2131951946;

        public static int AddDevice_Text_ConnectRouter = 2131951760;
        public static int AddDevice_Text_DeviceType_Doorbell = 2131951777;
        public static int AddDevice_Text_ConnectingRouter = 2131951770;
        public static int AddDevice_Text_ConnectRouterTimeout = 2131951761;
        public static int AddDevice_Text_Floodlight2_InstallationGuide = 2131951788;

        public static int AddDevice_Dialog_Unsupport5G_Content = 2131951714;

        public static int AddDevice_Dialog_FreeBirdfyAI_Title = 2131951678;
        public static int AddDevice_Dialog_FreeBirdfyAI_Content = 2131951676;
        public static int AddDevice_Dialog_FreeBirdfyAI_Positive = 2131951677;
        public static int AddDevice_Dialog_GPSLocation_Title = 2131951682;
        public static int AddDevice_Dialog_GPSLocation_Content = 2131951679;
        public static int AddDevice_Dialog_GPSLocation_Negative = 2131951680;
        public static int AddDevice_Dialog_GPSLocation_Positive = 2131951681;
        public static int AddDevice_Text_ConnectCable = 2131951758;
        public static int AddDevice_Text_ScanWiFiQRCode = 2131951941;
        public static int AddDevice_Pluglet_APConnectableGuide = 2131951730;
        public static int AddDevice_Text_ConnectingDevice = 2131951767;
        public static int AddDevice_Text_CheckInternetConnectable = 2131951750;
        public static int AddDevice_Pluglet_PowerOnGuide = 2131951731;
        public static int AddDevice_Dialog_EnterDeviceID_Placeholder = 2131951668;
        public static int AddDevice_Dialog_EnterDeviceID_InvalidDeviceID = 2131951666;
        public static int AddDevice_Dialog_EnterDeviceID_Title = 2131951670;
        public static int AddDevice_Dialog_EnterDeviceID_Negative = 2131951667;
        public static int AddDevice_Dialog_EnterDeviceID_Positive = 2131951669;

        public static int AddDevice_Text_Retry = 2131951926;
        public static int AddDevice_Text_MobilePhoneConnectedToWiFi = 2131951826;
        public static int AddDevice_Text_ModelName_OmniCam = 2131951839;
        public static int AddDevice_Text_ModelName_Vigil = 2131951852;
        public static int AddDevice_Text_ModelName_SentryPlus = 2131951849;
        public static int AddDevice_Text_ModelName_Belle = 2131951827;
        public static int AddDevice_Text_RenvizaIIIScanWiFiQRCode = 2131951864;
        public static int AddDevice_Text_RenvizaIIIWiFiConfiguration = 2131951865;
        public static int AddDevice_Text_Vigil_ScanWiFiQRCode = 2131951966;
        public static int AddDevice_Text_OmniCamScanWiFiQRCode = 2131951890;
        public static int AddDevice_Text_OmniCamWiFiConfiguration = 2131951891;
        public static int AddDevice_Text_Vigil_WiFiConfiguration = 2131951967;

        public static int AddDevice_Text_ModelName_Vigil3 = 2131951854;

        public static int AddDevice_Text_ModelName_Vigil2 = 2131951853;

        public static int AddDevice_Text_ScanWiFiQRCodeTitle = 2131951943;
        public static int AddDevice_Text_GenerateWiFiQRCode = 2131951796;
        public static int AddDevice_Text_ChangeNetwork = 2131951749;
        public static int AddDevice_Text_SkipNameDevice = 2131951949;
        public static int AddDevice_Text_ConnectingDeviceFailed = 2131951769;

        public static int AddDevice_Text_ConnectingDeviceAndroidFailed = 2131951768;
        public static int AddDevice_Text_RouterGuide = 2131951928;
        public static int AddDevice_Text_Belle_ScanWiFiQRCode = 2131951740;
        public static int AddDevice_Text_PowerKit = 2131951912;
        public static int AddDevice_Text_Floodlight2_PowerOnGuide = 2131951789;
        public static int AddDevice_Text_Floodlight_PowerOnGuide = 2131951793;
        public static int AddDevice_Text_Floodlight2_WiFiConfiguration = 2131951791;
        public static int AddDevice_Text_Belle_PowerOnGuide = 2131951738;
        public static int AddDevice_Text_Belle_ScanDeviceIDGuide = 2131951739;
        public static int AddDevice_Text_Belle_WiFiConfiguration = 2131951741;

        public static int Supports_Dialog_ServiceClosed_Negative = 2131953129;
        public static int Supports_Dialog_ServiceClosed_Content = 2131953128;

        public static int Supports_Dialog_ServicePhone_Title = 2131953135;
        public static int Supports_Dialog_ServicePhone_Content = 2131953132;
        public static int Supports_Dialog_ServicePhone_Positive = 2131953134;
        public static int Supports_Dialog_ServicePhone_Negative = 2131953133;
        public static int Supports_Dialog_RelatedDevice_Title = 2131953126;
        public static int Supports_Dialog_RelatedDevice_Content = 2131953123;
        public static int Supports_Dialog_RelatedDevice_Positive = 2131953125;
        public static int Supports_Dialog_RelatedDevice_Negative = 2131953124;

        public static int Supports_Dialog_ServiceNotSupport_Content = 2131953131;
        public static int Supports_Dialog_ServiceClose_Positive = 2131953127;

        public static int AddDevice_Dialog_ChangeWiFi_Title = 2131951664;

        public static int AddDevPlugConnectDevice_SelectDialog_Title = 2131951636;
        public static int AddDevPlugConnectDevice_Text_CannotScanWifiList = 2131951637;
        public static int AddDevPlugConnectDevice_Text_CannotSetWifi = 2131951638;
        public static int AddDevPlugConnectDevice_Text_Connecting = 2131951639;
        public static int AddDevPlugConnectDevice_Text_NoPlugFound = 2131951640;
        public static int AddDevTip_Text_CheckTheRouter = 2131951642;
        public static int AddDevTip_Text_ConnectRouterFailed = 2131951643;
        public static int AddDevTip_Text_ConnectingToInternet = 2131951644;
        public static int AddDevTip_Text_ConnectingToRouter = 2131951645;
        public static int AddDevTip_Text_GetIPFromRouterFailed = 2131951646;
        public static int AddDevTip_Text_HotspotDisconnected = 2131951647;
        public static int AddDevTip_Text_TryGetIP = 2131951648;
        public static int AddDevice_Dialog_BatteryCams_AddNewDevice = 2131951659;
        public static int AddDevice_Dialog_BatteryCams_AddSharedDevice = 2131951660;
        public static int AddDevice_Dialog_BatteryCams_Cancel = 2131951661;
        public static int AddDevice_Dialog_ChangeWiFi_Content = 2131951662;
        public static int AddDevice_Dialog_ChangeWiFi_Positive = 2131951663;
        public static int AddDevice_Dialog_EnterDeviceID_Content = 2131951665;
        public static int AddDevice_Dialog_EnterSSID_Hint = 2131951671;
        public static int AddDevice_Dialog_EnterSSID_Negative = 2131951672;
        public static int AddDevice_Dialog_EnterSSID_Positive = 2131951673;
        public static int AddDevice_Dialog_EnterSSID_PwdPlaceholder = 2131951674;
        public static int AddDevice_Dialog_EnterSSID_SSIDPlaceholder = 2131951675;
        public static int AddDevice_Dialog_Interrupt_Content = 2131951687;
        public static int AddDevice_Dialog_Interrupt_Negative = 2131951688;
        public static int AddDevice_Dialog_Interrupt_Option = 2131951689;
        public static int AddDevice_Dialog_Interrupt_Positive = 2131951690;
        public static int AddDevice_Dialog_Interrupt_Title = 2131951691;
        public static int AddDevice_Dialog_PokedWiFiConfigurationHole = 2131951703;
        public static int AddDevice_Dialog_PowerKitConfirm = 2131951704;
        public static int AddDevice_Dialog_PowerKitConfirm_Negative = 2131951705;
        public static int AddDevice_Dialog_PowerKitConfirm_Positive = 2131951706;
        public static int AddDevice_Dialog_PressWiFiConfiguration = 2131951707;
        public static int AddDevice_Dialog_PressWiFiConfiguration_Negative = 2131951708;
        public static int AddDevice_Dialog_PressWiFiConfiguration_Positive = 2131951709;
        public static int AddDevice_Dialog_PwdContainSpace_Content = 2131951710;
        public static int AddDevice_Dialog_PwdContainSpace_Negative = 2131951711;
        public static int AddDevice_Dialog_PwdContainSpace_Positive = 2131951712;
        public static int AddDevice_Dialog_PwdContainSpace_Title = 2131951713;
        public static int AddDevice_Dialog_Unsupport5G_Negative = 2131951715;
        public static int AddDevice_Dialog_Unsupport5G_Positive = 2131951716;
        public static int AddDevice_Dialog_Unsupport5G_StillConnect = 2131951717;
        public static int AddDevice_Dialog_Unsupport5G_Title = 2131951718;
        public static int AddDevice_Dialog_UseNewApp_Content = 2131951719;
        public static int AddDevice_Dialog_UseNewApp_Negative = 2131951720;
        public static int AddDevice_Dialog_UseNewApp_Positive = 2131951721;
        public static int AddDevice_Dialog_UseNewApp_Title = 2131951722;
        public static int AddDevice_Text_BindingSuccess = 2131951744;
        public static int AddDevice_Text_BindingTimeout = 2131951745;
        public static int AddDevice_Text_ConfirmBlueLightFlashingFast = 2131951753;
        public static int AddDevice_Text_ConnectAntenna = 2131951757;
        public static int AddDevice_Text_ConnectDevice = 2131951759;
        public static int AddDevice_Text_ConnectedAP = 2131951763;
        public static int AddDevice_Text_ConnectedAntenna = 2131951764;
        public static int AddDevice_Text_ConnectedCable = 2131951765;
        public static int AddDevice_Text_ConnectedPower = 2131951766;
        public static int AddDevice_Text_CustomizeName = 2131951772;
        public static int AddDevice_Text_DidYouSeeBlueLightFlashing = 2131951782;
        public static int AddDevice_Text_DidYouSeeGreenLightFlashingAndPlayingSound = 2131951785;
        public static int AddDevice_Text_EnterWiFiName = 2131951786;
        public static int AddDevice_Text_Floodlight_WiFiConfiguration = 2131951795;
        public static int AddDevice_Text_GettingIP = 2131951797;
        public static int AddDevice_Text_GettingIPFailed = 2131951798;
        public static int AddDevice_Text_HaveMusic = 2131951800;
        public static int AddDevice_Text_HaveProblems = 2131951801;
        public static int AddDevice_Text_HearQRCodeRecognized = 2131951802;
        public static int AddDevice_Text_HeardCheerfulMusic = 2131951803;
        public static int AddDevice_Text_HeardChime = 2131951804;
        public static int AddDevice_Text_HeardDingDong = 2131951805;
        public static int AddDevice_Text_HeardSadMusic = 2131951806;
        public static int AddDevice_Text_HeardStartupMusic = 2131951807;
        public static int AddDevice_Text_HeardWiFiConfigFailed = 2131951808;
        public static int AddDevice_Text_HeardWiFiConfigMusic = 2131951809;
        public static int AddDevice_Text_HeardWiFiConfigSuccessed = 2131951810;
        public static int AddDevice_Text_HomeCam2ScanWiFiQRCode = 2131951812;
        public static int AddDevice_Text_HomeCamPowerOnGuide = 2131951814;
        public static int AddDevice_Text_HomeCamScanWiFiQRCode = 2131951815;
        public static int AddDevice_Text_HomeCamWiFiConfiguration = 2131951816;
        public static int AddDevice_Text_Installation = 2131951817;
        public static int AddDevice_Text_Installed = 2131951818;
        public static int AddDevice_Text_LANMAC = 2131951819;
        public static int AddDevice_Text_LearnMoreAbout2GWiFiBand = 2131951820;
        public static int AddDevice_Text_LearnMoreAboutWiFiBand = 2131951821;
        public static int AddDevice_Text_ManualEnterID = 2131951822;
        public static int AddDevice_Text_ManualEnterSSID = 2131951823;
        public static int AddDevice_Text_MobilePhoneConnectWiFi = 2131951824;
        public static int AddDevice_Text_MobilePhoneConnectWiFiGuide = 2131951825;
        public static int AddDevice_Text_ModelName_BirdfyCam = 2131951828;
        public static int AddDevice_Text_ModelName_BirdfyFeeder = 2131951829;
        public static int AddDevice_Text_ModelName_BirdfyFeederBamboo = 2131951830;
        public static int AddDevice_Text_ModelName_BirdfyNest = 2131951831;
        public static int AddDevice_Text_ModelName_Camera = 2131951832;
        public static int AddDevice_Text_ModelName_Floodlight = 2131951833;
        public static int AddDevice_Text_ModelName_Floodlight2 = 2131951834;
        public static int AddDevice_Text_ModelName_HomeCam = 2131951835;
        public static int AddDevice_Text_ModelName_HomeCam2 = 2131951836;
        public static int AddDevice_Text_ModelName_RenvizaII = 2131951837;
        public static int AddDevice_Text_ModelName_RenvizaIII = 2131951838;
        public static int AddDevice_Text_ModelName_OrbCam = 2131951840;
        public static int AddDevice_Text_ModelName_OrbCam_Mini = 2131951841;
        public static int AddDevice_Text_ModelName_OrbPro = 2131951842;
        public static int AddDevice_Text_ModelName_OtherIndoorCam = 2131951843;
        public static int AddDevice_Text_ModelName_Panoramic = 2131951844;
        public static int AddDevice_Text_ModelName_Pluglet = 2131951845;
        public static int AddDevice_Text_ModelName_Sentry = 2131951846;
        public static int AddDevice_Text_ModelName_Sentry2 = 2131951847;
        public static int AddDevice_Text_ModelName_Sentry3 = 2131951848;
        public static int AddDevice_Text_ModelName_SentryPro = 2131951850;
        public static int AddDevice_Text_ModelName_SpotlightCam = 2131951851;
        public static int AddDevice_Text_ModelName_VigilPlus = 2131951855;
        public static int AddDevice_Text_ModelName_VigilPlus_2 = 2131951856;
        public static int AddDevice_Text_ModelName_VigilPro = 2131951857;
        public static int AddDevice_Text_ModelName_Vuebell = 2131951858;
        public static int AddDevice_Text_NameDevice = 2131951859;
        public static int AddDevice_Text_NameIt = 2131951861;
        public static int AddDevice_Text_NeedInstallationVideo = 2131951862;
        public static int AddDevice_Text_RenvizaII_ConnectCableGuide = 2131951867;
        public static int AddDevice_Text_RenvizaII_PowerOnGuide = 2131951868;
        public static int AddDevice_Text_RenvizaII_ScanWiFiQRCode = 2131951869;
        public static int AddDevice_Text_RenvizaII_WiFiConfiguration = 2131951870;
        public static int AddDevice_Text_NoAP = 2131951871;
        public static int AddDevice_Text_NoBlueLight = 2131951872;
        public static int AddDevice_Text_NoDingDong = 2131951875;
        public static int AddDevice_Text_NoIRLight = 2131951879;
        public static int AddDevice_Text_NoMusic = 2131951881;
        public static int AddDevice_Text_NoQRCodeRecognized = 2131951882;
        public static int AddDevice_Text_NoRedLight = 2131951883;
        public static int AddDevice_Text_NoStartupMusic = 2131951884;
        public static int AddDevice_Text_NoWhiteLight = 2131951885;
        public static int AddDevice_Text_NoWiFiPwdHint = 2131951886;
        public static int AddDevice_Text_NotHearWiFiConfigMusic = 2131951887;
        public static int AddDevice_Text_NotSupport5GHz = 2131951888;
        public static int AddDevice_Text_OnlySupport2GHzBand = 2131951892;
        public static int AddDevice_Text_OrbCamMiniPowerOnGuide = 2131951893;
        public static int AddDevice_Text_OrbCamMiniScanWiFiQRCode = 2131951894;
        public static int AddDevice_Text_OrbCamMiniWiFiConfiguration = 2131951895;
        public static int AddDevice_Text_OrbCamPowerOnGuide = 2131951896;
        public static int AddDevice_Text_OrbCamScanWiFiQRCode = 2131951897;
        public static int AddDevice_Text_OrbCamWiFiConfiguration = 2131951898;
        public static int AddDevice_Text_OrbProPowerOnGuide = 2131951899;
        public static int AddDevice_Text_OrbProScanWiFiQRCode = 2131951900;
        public static int AddDevice_Text_OrbProWiFiConfiguration = 2131951901;
        public static int AddDevice_Text_PlayAddDeviceInstructionVideo = 2131951905;
        public static int AddDevice_Text_PlayCheerfulMusic = 2131951906;
        public static int AddDevice_Text_PlayInstructionVideo = 2131951907;
        public static int AddDevice_Text_PlayRecognizedSound = 2131951908;
        public static int AddDevice_Text_PlaySadMusic = 2131951909;
        public static int AddDevice_Text_PlayVideo = 2131951910;
        public static int AddDevice_Text_Pluglet_WiFiConfiguration = 2131951911;
        public static int AddDevice_Text_PowerOn = 2131951913;
        public static int AddDevice_Text_RecommendName_BabyRoom = 2131951914;
        public static int AddDevice_Text_RecommendName_DiningRoom = 2131951915;
        public static int AddDevice_Text_RecommendName_Driveway = 2131951916;
        public static int AddDevice_Text_RecommendName_ElectricFan = 2131951917;
        public static int AddDevice_Text_RecommendName_FrontDoor = 2131951918;
        public static int AddDevice_Text_RecommendName_Garage = 2131951919;
        public static int AddDevice_Text_RecommendName_Garden = 2131951920;
        public static int AddDevice_Text_RecommendName_Home = 2131951921;
        public static int AddDevice_Text_RecommendName_LivingRoom = 2131951922;
        public static int AddDevice_Text_RecommendName_Office = 2131951923;
        public static int AddDevice_Text_RecommendName_WaterHeater = 2131951924;
        public static int AddDevice_Text_RouterIsAround = 2131951929;
        public static int AddDevice_Text_SawBlueLightFlashing = 2131951930;
        public static int AddDevice_Text_SawGreenLightFlashing = 2131951933;
        public static int AddDevice_Text_SawIRLight = 2131951934;
        public static int AddDevice_Text_SawLightOn = 2131951935;
        public static int AddDevice_Text_SawRedLight = 2131951936;
        public static int AddDevice_Text_SawWhiteLight = 2131951937;
        public static int AddDevice_Text_SawWhiteLightOrFlashingSlow = 2131951938;
        public static int AddDevice_Text_ScanWiFiQRCodeHint = 2131951942;
        public static int AddDevice_Text_SelectDevice = 2131951945;
        public static int AddDevice_Text_Sentry3PowerOnGuide = 2131951947;
        public static int AddDevice_Text_Sentry3WiFiConfiguration = 2131951948;
        public static int AddDevice_Text_SmartLink = 2131951950;
        public static int AddDevice_Text_SmartLinkConnecting = 2131951951;
        public static int AddDevice_Text_SmartLinkTimeout = 2131951952;
        public static int AddDevice_Text_SpotlightCamConfirmWiFiConfigMusic = 2131951953;
        public static int AddDevice_Text_SpotlightCamPowerOnGuide = 2131951954;
        public static int AddDevice_Text_SpotlightCam_ConnectAntennaGuide = 2131951955;
        public static int AddDevice_Text_SpotlightCam_WiFiConfiguration = 2131951956;
        public static int AddDevice_Text_StartAddDevice = 2131951957;
        public static int AddDevice_Text_StartScanDeviceID = 2131951958;
        public static int AddDevice_Text_Vigil3_PowerOnGuide = 2131951959;
        public static int AddDevice_Text_Vigil3_WiFiConfiguration = 2131951961;
        public static int AddDevice_Text_Vigil_ConnectAntennaGuide = 2131951962;
        public static int AddDevice_Text_Vigil_ConnectCableGuide = 2131951963;
        public static int AddDevice_Text_Vigil_InstallationGuide = 2131951964;
        public static int AddDevice_Text_Vigil_PowerOnGuide = 2131951965;
        public static int AddDevice_Text_Vigil_WiFiConfiguration_SmartLink = 2131951968;
        public static int AddDevice_Text_Vuebell_InstallationGuide = 2131951969;
        public static int AddDevice_Text_Vuebell_PowerOnGuide = 2131951970;
        public static int AddDevice_Text_Vuebell_ScanWiFiQRCode = 2131951971;
        public static int AddDevice_Text_Vuebell_WiFiConfiguration = 2131951972;
        public static int AddDevice_Text_WLANMAC = 2131951973;
        public static int AddDevice_Text_WaitingDeviceOnline = 2131951974;
        public static int AddDevice_Text_WhatIs2GWiFi = 2131951975;
        public static int AddDevice_Text_WiFiConfigFailed = 2131951976;
        public static int Common_Dialog_Text_Copied = 2131952094;
        public static int Common_Navigation_Text_Cancel = 2131952095;
        public static int Common_Navigation_Text_Confirm = 2131952096;
        public static int Common_Text_TimeUnit_Seconds = 2131952120;
        public static int DoorbellPreference_ChimeType_Digital = 2131952171;
        public static int DoorbellPreference_ChimeType_Mechanical = 2131952172;
        public static int DoorbellPreference_Text_DigitalChimeHint = 2131952177;
        public static int DoorbellPreference_Text_HowToDistinguishChime = 2131952178;
        public static int DoorbellPreference_Text_MechanicalChimeHint = 2131952179;
        public static int MIR_AddDevice_Button_AllowPermission = 2131952566;
        public static int MIR_AddDevice_Text_RequireGPSPermission = 2131952578;
        public static int MIR_AddDevice_Text_Title = 2131952586;
        public static int NVErrorCode_12 = 2131952663;
        public static int NVErrorCode_129 = 2131952665;
        public static int NVErrorCode_135 = 2131952667;
        public static int NVErrorCode_14 = 2131952668;
        public static int NVErrorCode_141 = 2131952669;
        public static int NVErrorCode_142 = 2131952670;
        public static int NVErrorCode_15 = 2131952671;
        public static int NVErrorCode_171 = 2131952672;
        public static int NVErrorCode_172 = 2131952673;
        public static int NVErrorCode_173 = 2131952674;
        public static int NVErrorCode_2 = 2131952676;
        public static int NVErrorCode_26 = 2131952677;
        public static int NVErrorCode_27 = 2131952678;
        public static int NVErrorCode_29 = 2131952680;
        public static int NVErrorCode_3 = 2131952681;
        public static int NVErrorCode_30 = 2131952682;
        public static int NVErrorCode_5 = 2131952684;
        public static int NVErrorCode_55 = 2131952685;
        public static int NVErrorCode_62 = 2131952686;
        public static int NVErrorCode_63 = 2131952687;
        public static int NVErrorCode_64 = 2131952688;
        public static int NVErrorCode_65 = 2131952689;
        public static int NVErrorCode_66 = 2131952690;
        public static int NVErrorCode_68 = 2131952691;
        public static int NVErrorCode_80 = 2131952692;
        public static int NV_AddDevice_ConfigPath_Products = 2131952698;
        public static int NV_AddDevice_ConfigPath_Root = 2131952699;
        public static int Supports_Dialog_ServiceClosed_Title = 2131953130;
        public static int WiFiConfigResult_Text_CheckResult = 2131953244;
        public static int WiFiConfigResult_Text_ConnectFail = 2131953245;
        public static int WiFiConfigResult_Text_ConnectSuccess = 2131953246;
        public static int WiFiConfigResult_Text_ConnectWiFi = 2131953247;

        private string() {
        }
    }

    public static final class style {

        public static int DialogEditText = 2132017495;
        public static int DialogMultiEditText = 2132017498;
        public static int NVFormEditTextCursor = 2132017643;
        public static int WIFIPasswordCheckBox = 2132018255;
        public static int DoorBellChimeTypeIntroType = 2132017503;
        public static int DoorBellChimeTypeIntroImage = 2132017501;
        public static int DoorBellChimeTypeIntroText = 2132017502;

        private style() {
        }
    }
}
