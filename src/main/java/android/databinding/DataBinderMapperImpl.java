/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for the older support-library data-binding path. getDataBinder looks up the layout's name in
 * InnerLayoutIdLookup. It then checks that the root view's tag has the form "layout/<name>_0" and
 * picks the binding class with a switch on that name. getLayoutId runs the same table the other
 * way, from tag to id, and convertBrIdToString maps a bindable-property id to its name through
 * InnerBrLookup. Both lookup classes are filled once in static initialisers, and the methods here
 * only read them afterwards.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

/**
 * Mapper that the support-library DataBindingUtil loads by name: it ties each layout of the app's
 * older bindings to its binding class, checking the root view's layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Gives the binding for a single root view. It returns null when the layout is not in this
   * mapper's table, and throws when the view's tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The first access here loads InnerLayoutIdLookup, which runs its static block. The id-to-name
    // table is therefore complete before any lookup.
    final String name = InnerLayoutIdLookup.sNames.get(layoutId);
    // A null result tells the caller that this mapper has no binding for the id. It is not an
    // error, so no exception is thrown.
    if (name == null) {
      return null;
    }
    // The binding code writes the layout tag onto the root view at inflation time. A view inflated
    // some other way, or a tag cleared with setTag(null), ends up in the exception below.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The whole tag object is compared with equals against the expected string. A non-String tag,
    // or a tag for a different layout, is rejected in the same way. Example: for layout
    // activity_login the tag must be exactly "layout/activity_login_0". A tag of
    // "layout/activity_login_1" or "layout/activity_menu_0" throws, and the message names
    // activity_login.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // The switch runs on the name from the table rather than on the resource id. Resource ids come
    // from R and are not compile-time constants in every build setup, while these names are fixed
    // strings. Adding a layout needs both a put in InnerLayoutIdLookup and a case here.
    switch (name) {
      // Binding class names do not always follow the layout name. For example, activity_acount
      // builds AccountBindingImpl in the app's root package rather than in the databinding
      // subpackage. A renamed or moved binding class must be changed here by hand.
      case "activity_acount":
        return new com.melsatra.mynetvue4.AccountBindingImpl(component, view);
      case "activity_add_dev_base_connect":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDevBaseConnectBindingImpl(component, view);
      case "activity_add_dev_connect_router":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDevConnectRouterBindingImpl(component, view);
      case "activity_add_dev_problem":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDevProblemBindingImpl(component, view);
      case "activity_add_dev_scan_qr_code_image":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDevScanQrCodeImageBindingImpl(component, view);
      case "activity_add_dev_scan_qr_code_image_max":
        return new com.melsatra.mynetvue4.databinding.AddDeviceQrCodeMaxImageActivityBindingImpl(component, view);
      case "activity_add_dev_scan_qrcode_help":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDevScanQrcodeHelpBindingImpl(component, view);
      case "activity_add_dev_ssid_pwd":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDevSsidPwdBindingImpl(component, view);
      case "activity_add_dev_v2_media_guide":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2MediaGuideBindingImpl(component, view);
      case "activity_add_dev_v2_show_product":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowProductBindingImpl(component, view);
      case "activity_add_dev_v2_show_status":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDeviceV2ShowStatusBindingImpl(component, view);
      case "activity_add_device_hardware_install_guide":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDeviceHardwareInstallGuideBindingImpl(component, view);
      case "activity_add_device_name_set":
        return new com.melsatra.mynetvue4.databinding.ActivityAddDeviceNameSetBindingImpl(component, view);
      case "activity_add_info_help":
        return new com.melsatra.mynetvue4.databinding.ActivityAddInfoHelpBindingImpl(component, view);
      case "activity_bank_card_pay":
        return new com.melsatra.mynetvue4.databinding.ActivityBankCardPayBindingImpl(component, view);
      // Layouts of the camera player build classes from the ui.camera.player packages. Their names
      // start with NvUi and do not follow the layout name.
      case "activity_camera_media_player":
        return new com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityBindingImpl(component, view);
      case "activity_change_user_name":
        return new com.melsatra.mynetvue4.UserNameBindingImpl(component, view);
      case "activity_func_setting_test":
        return new com.melsatra.mynetvue4.databinding.ActivityFuncSettingTestBindingImpl(component, view);
      case "activity_home":
        return new com.melsatra.mynetvue4.HomeBindingImpl(component, view);
      case "activity_local_media_player":
        return new com.melsatra.mynetvue4.databinding.LocalMediaPlayerBindingImpl(component, view);
      // activity_login gives LoginBindingImpl. The name comes from the binding's custom class
      // name, not from the layout file.
      case "activity_login":
        return new com.melsatra.mynetvue4.LoginBindingImpl(component, view);
      case "activity_menu":
        return new com.melsatra.mynetvue4.MenuBindingImpl(component, view);
      case "activity_register":
        return new com.melsatra.mynetvue4.RegisterBindingImpl(component, view);
      case "activity_reset_pwd":
        return new com.melsatra.mynetvue4.ResetBindingImpl(component, view);
      case "activity_select_device_classify":
        return new com.melsatra.mynetvue4.databinding.ActivitySelectDeviceClassifyBindingImpl(component, view);
      case "activity_select_device_type":
        return new com.melsatra.mynetvue4.databinding.ActivitySelectDeviceTypeBindingImpl(component, view);
      case "activity_select_pay_type":
        return new com.melsatra.mynetvue4.databinding.ActivitySelectPayTypeBindingImpl(component, view);
      case "activity_welcome":
        return new com.melsatra.mynetvue4.WelcomeBindingImpl(component, view);
      case "bank_card_pay_list_footer_item":
        return new com.melsatra.mynetvue4.databinding.BankCardPayListFooterItemBindingImpl(component, view);
      case "bank_card_pay_list_item":
        return new com.melsatra.mynetvue4.databinding.BankCardPayListItemBindingImpl(component, view);
      case "dialog_camera_player_recording_result":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerRecordingResultDialogBindingImpl(component, view);
      case "dialog_camera_player_snapshot_result":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerSnapshotResultDialogBindingImpl(component, view);
      case "dialog_doorbell_unlock_the_door":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerUnlockDoorBindingImpl(component, view);
      case "dialog_select_bell_type_help":
        return new com.melsatra.mynetvue4.databinding.DialogSelectBellTypeHelpBindingImpl(component, view);
      case "fragment_camera_media_player":
        return new com.melsatra.mynetvue4.ui.camera.player.NvUiCameraVideoPlayerFragmentBindingImpl(component, view);
      case "item_list_event":
        return new com.melsatra.mynetvue4.databinding.ItemListEventBindingImpl(component, view);
      case "reconnect_wifi_activity":
        return new com.melsatra.mynetvue4.databinding.ReconnectWifiActivityBindingImpl(component, view);
      case "select_device_type_v2_item":
        return new com.melsatra.mynetvue4.databinding.SelectDeviceTypeV2ItemBindingImpl(component, view);
      case "shared_users_list_item":
        return new com.melsatra.mynetvue4.SharedUserItemBindingImpl(component, view);
      case "postern_activity":
        return new com.melsatra.mynetvue4.databinding.PosternActivityBindingImpl(component, view);
      case "test_func_setting_device_list_item":
        return new com.melsatra.mynetvue4.databinding.TestFuncSettingDeviceListItemBindingImpl(component, view);
      case "view_camera_player_audio_only_button":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerAudioOnlyButtonBindingImpl(component, view);
      case "view_camera_player_audio_only_cover":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerAudioOnlyCoverBindingImpl(component, view);
      case "view_camera_player_bottom_bar":
        return new com.melsatra.mynetvue4.ui.camera.player.NvUiCameraBottomBarFragmentBindingImpl(component, view);
      case "view_camera_player_bottom_bar_ptz_page":
        return new com.melsatra.mynetvue4.ui.camera.player.NvUiCameraBottomBarPTZPagedFragmentBindingImpl(component, view);
      case "view_camera_player_common_button":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButtonBindingImpl(component, view);
      case "view_camera_player_control_bar":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlMenuBindingImpl(component, view);
      case "view_camera_player_doorbell_bottom_bar":
        return new com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraDoorBellBottomBarFragmentBindingImpl(component, view);
      case "view_camera_player_file_not_found":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerFileNotFoundTipViewBindingImpl(component, view);
      case "view_camera_player_live_bottom_bar":
        return new com.melsatra.mynetvue4.ui.camera.player.live.NvUiCameraLiveBottomBarFragmentBindingImpl(component, view);
      case "view_camera_player_media_info":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerMediaInfoViewBindingImpl(component, view);
      case "view_camera_player_osd":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerOSDViewBindingImpl(component, view);
      case "view_camera_player_ptz_guide":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerPTZGuideViewBindingImpl(component, view);
      case "view_camera_player_recording":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerRecordingViewBindingImpl(component, view);
      case "view_camera_player_video_loading":
        return new com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerVideoLoadingBindingImpl(component, view);
      case "view_input_device_id":
        return new com.melsatra.mynetvue4.databinding.ViewInputDeviceIdBindingImpl(component, view);
      case "view_select_bell_type_tips":
        return new com.melsatra.mynetvue4.databinding.ViewSelectBellTypeTipsBindingImpl(component, view);
      case "view_simple_input_dialog":
        return new com.melsatra.mynetvue4.databinding.ViewSimpleInputDialogBindingImpl(component, view);
      case "wifi_list_activity":
        return new com.melsatra.mynetvue4.databinding.WifiListActivityBindingImpl(component, view);
      case "wifi_list_item":
        return new com.melsatra.mynetvue4.databinding.WifiListItemBindingImpl(component, view);
      case "wifi_pwd_dialog_content":
        return new com.melsatra.mynetvue4.databinding.WifiPwdDialogContentBindingImpl(component, view);
      case "window_feedback_on_hangup":
        return new com.melsatra.mynetvue4.ui.player.v1.WindowFeedbackOnHangUpBindingImpl(component, view);
      case "zxing_capture":
        return new com.melsatra.mynetvue4.databinding.ZxingCaptureBindingImpl(component, view);
    }
    // Reached when a name is in the lookup table but has no case above. The caller then gets the
    // same null as for an unknown layout id, after the tag has already passed.
    return null;
  }

  /**
   * The overload for layouts whose root is several views, as with a merge root. It hands the work
   * to the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null without looking at the layout id at all.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked and passed on. The other views in the array are not
    // looked at here.
    return getDataBinder(component, views[0], layoutId);
  }

  /**
   * The reverse of the first lookup step: takes a full tag such as "layout/activity_home_0" and
   * gives that layout's resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means "no layout" here. Android resource ids are never 0, so the result cannot clash
      // with a real id.
      return 0;
    }
    // The key must be the whole tag string, prefix and "_0" suffix included. A bare
    // "activity_home" is not found and gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is done only after the null check. Unboxing a missing entry directly would throw a
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Maps a bindable-property id, as used in property-change notifications, to the property's name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table, so callers must allow for a null
    // name.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the two lookup tables in a nested class so they are built only on first use. Both are
   * filled together by put, which keeps them inverse to each other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to a layout id. getLayoutId reads it; 66 is only the initial capacity and
     * does not limit the entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);
    /**
     * Maps a layout id to a layout name. getDataBinder reads it; a SparseArray keeps the int keys
     * without boxing.
     */
    static final SparseArray<String> sNames = new SparseArray<String>(66);

    static {
      // Each entry ties the app's R.layout id to the name used by the switch in getDataBinder and
      // in the tag. The name must match the layout file's name exactly, or the tag check in
      // getDataBinder fails.
      put(com.melsatra.mynetvue4.R.layout.activity_acount, "activity_acount");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_base_connect, "activity_add_dev_base_connect");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_connect_router, "activity_add_dev_connect_router");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_problem, "activity_add_dev_problem");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_scan_qr_code_image, "activity_add_dev_scan_qr_code_image");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_scan_qr_code_image_max, "activity_add_dev_scan_qr_code_image_max");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_scan_qrcode_help, "activity_add_dev_scan_qrcode_help");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_ssid_pwd, "activity_add_dev_ssid_pwd");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_v2_media_guide, "activity_add_dev_v2_media_guide");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_v2_show_product, "activity_add_dev_v2_show_product");
      put(com.melsatra.mynetvue4.R.layout.activity_add_dev_v2_show_status, "activity_add_dev_v2_show_status");
      put(com.melsatra.mynetvue4.R.layout.activity_add_device_hardware_install_guide, "activity_add_device_hardware_install_guide");
      put(com.melsatra.mynetvue4.R.layout.activity_add_device_name_set, "activity_add_device_name_set");
      put(com.melsatra.mynetvue4.R.layout.activity_add_info_help, "activity_add_info_help");
      put(com.melsatra.mynetvue4.R.layout.activity_bank_card_pay, "activity_bank_card_pay");
      put(com.melsatra.mynetvue4.R.layout.activity_camera_media_player, "activity_camera_media_player");
      put(com.melsatra.mynetvue4.R.layout.activity_change_user_name, "activity_change_user_name");
      put(com.melsatra.mynetvue4.R.layout.activity_func_setting_test, "activity_func_setting_test");
      put(com.melsatra.mynetvue4.R.layout.activity_history_ring_detail_player, "activity_history_ring_detail_player");
      put(com.melsatra.mynetvue4.R.layout.activity_home, "activity_home");
      put(com.melsatra.mynetvue4.R.layout.activity_local_media_player, "activity_local_media_player");
      put(com.melsatra.mynetvue4.R.layout.activity_login, "activity_login");
      put(com.melsatra.mynetvue4.R.layout.activity_menu, "activity_menu");
      put(com.melsatra.mynetvue4.R.layout.activity_register, "activity_register");
      put(com.melsatra.mynetvue4.R.layout.activity_reset_pwd, "activity_reset_pwd");
      put(com.melsatra.mynetvue4.R.layout.activity_select_device_classify, "activity_select_device_classify");
      put(com.melsatra.mynetvue4.R.layout.activity_select_device_type, "activity_select_device_type");
      put(com.melsatra.mynetvue4.R.layout.activity_select_pay_type, "activity_select_pay_type");
      put(com.melsatra.mynetvue4.R.layout.activity_welcome, "activity_welcome");
      put(com.melsatra.mynetvue4.R.layout.bank_card_pay_list_footer_item, "bank_card_pay_list_footer_item");
      put(com.melsatra.mynetvue4.R.layout.bank_card_pay_list_item, "bank_card_pay_list_item");
      put(com.melsatra.mynetvue4.R.layout.dialog_camera_player_recording_result, "dialog_camera_player_recording_result");
      put(com.melsatra.mynetvue4.R.layout.dialog_camera_player_snapshot_result, "dialog_camera_player_snapshot_result");
      put(com.melsatra.mynetvue4.R.layout.dialog_doorbell_unlock_the_door, "dialog_doorbell_unlock_the_door");
      put(com.melsatra.mynetvue4.R.layout.dialog_select_bell_type_help, "dialog_select_bell_type_help");
      put(com.melsatra.mynetvue4.R.layout.fragment_camera_media_player, "fragment_camera_media_player");
      put(com.melsatra.mynetvue4.R.layout.item_list_event, "item_list_event");
      put(com.melsatra.mynetvue4.R.layout.reconnect_wifi_activity, "reconnect_wifi_activity");
      put(com.melsatra.mynetvue4.R.layout.select_device_type_v2_item, "select_device_type_v2_item");
      put(com.melsatra.mynetvue4.R.layout.shared_users_list_item, "shared_users_list_item");
      put(com.melsatra.mynetvue4.R.layout.postern_activity, "postern_activity");
      put(com.melsatra.mynetvue4.R.layout.test_func_setting_device_list_item, "test_func_setting_device_list_item");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_button, "view_camera_player_audio_only_button");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_cover, "view_camera_player_audio_only_cover");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_bottom_bar, "view_camera_player_bottom_bar");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_bottom_bar_ptz_page, "view_camera_player_bottom_bar_ptz_page");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_common_button, "view_camera_player_common_button");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_control_bar, "view_camera_player_control_bar");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_doorbell_bottom_bar, "view_camera_player_doorbell_bottom_bar");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_file_not_found, "view_camera_player_file_not_found");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_live_bottom_bar, "view_camera_player_live_bottom_bar");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_media_info, "view_camera_player_media_info");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_osd, "view_camera_player_osd");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_guide, "view_camera_player_ptz_guide");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_recording, "view_camera_player_recording");
      put(com.melsatra.mynetvue4.R.layout.view_camera_player_video_loading, "view_camera_player_video_loading");
      put(com.melsatra.mynetvue4.R.layout.view_input_device_id, "view_input_device_id");
      put(com.melsatra.mynetvue4.R.layout.view_select_bell_type_tips, "view_select_bell_type_tips");
      put(com.melsatra.mynetvue4.R.layout.view_simple_input_dialog, "view_simple_input_dialog");
      put(com.melsatra.mynetvue4.R.layout.wifi_list_activity, "wifi_list_activity");
      put(com.melsatra.mynetvue4.R.layout.wifi_list_item, "wifi_list_item");
      put(com.melsatra.mynetvue4.R.layout.wifi_pwd_dialog_content, "wifi_pwd_dialog_content");
      put(com.melsatra.mynetvue4.R.layout.window_feedback_on_hangup, "window_feedback_on_hangup");
      put(com.melsatra.mynetvue4.R.layout.zxing_capture, "zxing_capture");
    }

    /**
     * The only writer of both tables. Each call adds one entry to each, so the tables always hold
     * the same layouts. A repeated id or name would overwrite the earlier entry in the matching
     * table.
     */
    private static void put(int layoutId, String name) {
      // The key is stored already in tag form, "layout/<name>_0", so that getLayoutId can take a
      // view's tag unchanged.
      sKeys.put("layout/" + name + "_0", layoutId);
      sNames.put(layoutId, name);
    }
  }

  /**
   * Names for the bindable-property ids. The ids must equal the BR constants that the generated
   * bindings pass when they report a changed property.
   */
  private static class InnerBrLookup {
    /**
     * The ids run without gaps from 0 to 66, which is 67 entries, matching this initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(67);

    static {
      // Id 0 is the catch-all "_all" entry, which stands for every property at once rather than
      // one named field.
      sKeys.put(0, "_all");
      sKeys.put(1, "SSIDInputted");
      sKeys.put(2, "adapter");
      sKeys.put(3, "controllable");
      sKeys.put(4, "coupon");
      sKeys.put(5, "coverVisible");
      sKeys.put(6, "dataMap");
      sKeys.put(7, "daysAgo");
      sKeys.put(8, "debugUIVisible");
      sKeys.put(9, "device");
      sKeys.put(10, "dialogStyleEnabled");
      sKeys.put(11, "duration");
      sKeys.put(12, "enable");
      sKeys.put(13, "event");
      sKeys.put(14, "eventHandler");
      sKeys.put(15, "filter");
      sKeys.put(16, "forbiddenSwipe");
      sKeys.put(17, "global");
      sKeys.put(18, "hasNewMessage");
      sKeys.put(19, "homeModel");
      sKeys.put(20, "hour");
      sKeys.put(21, "icon");
      sKeys.put(22, "iconVisible");
      sKeys.put(23, "inSmallSize");
      sKeys.put(24, "index");
      sKeys.put(25, "isEncrypted");
      sKeys.put(26, "isIndicatorVisible");
      sKeys.put(27, "isShopURLVisible");
      sKeys.put(28, "item");
      sKeys.put(29, "itemEnabled");
      sKeys.put(30, "label");
      sKeys.put(31, "labelVisible");
      sKeys.put(32, "list");
      sKeys.put(33, "minute");
      sKeys.put(34, "model");
      sKeys.put(35, "nvDescription");
      sKeys.put(36, "nvDescriptionEnabled");
      sKeys.put(37, "nvEnable");
      sKeys.put(38, "offline");
      sKeys.put(39, "onGenerateQRCode");
      sKeys.put(40, "onScanQRCode");
      sKeys.put(41, "order");
      sKeys.put(42, "panelModel");
      sKeys.put(43, "platform");
      sKeys.put(44, "playerModel");
      sKeys.put(45, "position");
      sKeys.put(46, "presenter");
      sKeys.put(47, "router");
      sKeys.put(48, "scheduleType");
      sKeys.put(49, "scheduledDateTime");
      sKeys.put(50, "selectedVoiceMessage");
      sKeys.put(51, "selection");
      sKeys.put(52, "showRingEvent");
      sKeys.put(53, "signalLevel");
      sKeys.put(54, "singleText");
      sKeys.put(55, "starter");
      sKeys.put(56, "statusModel");
      sKeys.put(57, "titleText");
      sKeys.put(58, "txtAsBadge");
      sKeys.put(59, "txtBadge");
      sKeys.put(60, "txtHint");
      sKeys.put(61, "uiHandler");
      sKeys.put(62, "uiModel");
      sKeys.put(63, "upgradeLaterBtnVisible");
      sKeys.put(64, "videoClipEnabled");
      sKeys.put(65, "viewHolder");
      sKeys.put(66, "visitorName");
    }
  }
}
