package com.melsatra.mynetvue4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.BannerListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.BannerViewBindingImpl;
import com.melsatra.mynetvue4.databinding.BannerViewItemBindingImpl;
import com.melsatra.mynetvue4.databinding.CheckAddDeviceStateItemBindingImpl;
import com.melsatra.mynetvue4.databinding.CommonWebViewBindingImpl;
import com.melsatra.mynetvue4.databinding.CommonWebViewPopupWindowBindingImpl;
import com.melsatra.mynetvue4.databinding.CouponListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.DaySelectItemBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListEmptyViewBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListEspItemBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListHeaderBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListItemControlBarBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListItemLoadingBindingImpl;
import com.melsatra.mynetvue4.databinding.DialogUpdateContactBindingImpl;
import com.melsatra.mynetvue4.databinding.EditDeviceNameViewBindingImpl;
import com.melsatra.mynetvue4.databinding.EventDetailActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.EventListActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.EventListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraCloudStoragePlaybackBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraPlaybackPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraSdcardPlaybackBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentPlaybackPluginPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentSimplePlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.GuidePageBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryActivityV2BindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryDetailActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryFooterViewBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryItemMarkBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryItemV2BindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryListFragmentBindingImpl;
import com.melsatra.mynetvue4.databinding.IncludeHistoryDetailBottomBarBindingImpl;
import com.melsatra.mynetvue4.ui.cloudservice.ItemCloudServicePackageBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerSnapshotResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerUnlockDoorBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.DialogDeviceUpgradeTipBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeatureItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageViewBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBindingImpl;
import com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContentBindingImpl;
import com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContentBindingImpl;
import com.melsatra.mynetvue4.ui.update.DialogNewClientVersionBindingImpl;
import com.melsatra.mynetvue4.utils.DialogAgreementBindingImpl;
import com.melsatra.mynetvue4.view.dialog.DialogAgreementLoginBindingImpl;

/**
 * Turns a layout id plus the tag on that layout's root view into a concrete ViewDataBinding. Each
 * case ties three values together: the id, the tag string and the binding class. Changing one of
 * them without the other two breaks only that one layout, and only when it is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout IDs 101 to 150 to their binding implementations, validating each
   * layout tag before creating the matching binding object.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids run without gaps from 101 to 150 and follow the alphabetical order of the layout names.
    // The switch matches by value, so this order never changes which case runs. It does make a
    // skipped or repeated id easy to spot, and a repeated case label will not compile.
    switch(internalId) {
      case  101: {
        // The literal is on the left of equals, so a null tag or a non-String tag gives false and
        // reaches the throw below instead of a NullPointerException. The match is exact, with no
        // prefix or pattern matching.
        if ("layout/banner_list_item_0".equals(tag)) {
          return new BannerListItemBindingImpl(component, view);
        }
        // A known id with the wrong tag throws instead of returning null, so a view inflated from
        // another layout fails loudly and is not bound against the wrong fields. Worked example:
        // id 101 with tag "layout/banner_view_0" gives "The tag for banner_list_item is invalid.
        // Received: layout/banner_view_0".
        throw new IllegalArgumentException("The tag for banner_list_item is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/banner_view_0".equals(tag)) {
          return new BannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/banner_view_item_0".equals(tag)) {
          return new BannerViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_view_item is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/check_add_device_state_item_0".equals(tag)) {
          return new CheckAddDeviceStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_add_device_state_item is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/common_web_view_0".equals(tag)) {
          return new CommonWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web_view is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/common_web_view_popup_window_0".equals(tag)) {
          return new CommonWebViewPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web_view_popup_window is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/coupon_list_item_0".equals(tag)) {
          return new CouponListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_item is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/day_select_item_0".equals(tag)) {
          return new DaySelectItemBindingImpl(component, view);
        }
        // This layout binds to a class in ui.home.renviza, not in the databinding package most
        // neighbouring cases import from. Moving that class means updating the import, not the
        // tag.
        throw new IllegalArgumentException("The tag for day_select_item is invalid. Received: " + tag);
      }
      case  109: {
        // From here through case 123 the binding class name does not follow the layout name:
        // dialog_camera_player_recording_result builds
        // NvUiCameraPlayerRecordingResultDialogBindingImpl. The tag string is what selects the
        // case, so renaming the class leaves this check unchanged, and searching by class name
        // will not find the layout.
        if ("layout/device_list_empty_view_0".equals(tag)) {
          return new DeviceListEmptyViewBindingImpl(component, view);
        }
        // dialog_doorbell_unlock_the_door builds NvUiCameraPlayerUnlockDoorBindingImpl, not a
        // Dialog-prefixed class.
        throw new IllegalArgumentException("The tag for device_list_empty_view is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/device_list_esp_item_0".equals(tag)) {
          return new DeviceListEspItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_esp_item is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/device_list_header_0".equals(tag)) {
          return new DeviceListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_header is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/device_list_item_0".equals(tag)) {
          return new DeviceListItemBindingImpl(component, view);
        }
        // Because the comparison is exact, a root tagged "layout/history_activity_v2_0" does not
        // pass this check, even though the text begins the same way. It fails here with an
        // exception; it is not passed on to case 140.
        throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/device_list_item_control_bar_0".equals(tag)) {
          return new DeviceListItemControlBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item_control_bar is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/device_list_item_loading_0".equals(tag)) {
          // item_cloud_service_package binds to a class in ui.cloudservice, and
          // item_device_lab_feature in the next case binds to LabFeatureItemBindingImpl in
          // ui.device.preference.lab. Both sit outside the databinding package.
          return new DeviceListItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item_loading is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/device_list_page_view_0".equals(tag)) {
          return new DeviceListPageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_page_view is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/dialog_agreement_login_0".equals(tag)) {
          return new DialogAgreementLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement_login is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/dialog_camera_player_recording_result_0".equals(tag)) {
          return new NvUiCameraPlayerRecordingResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_player_recording_result is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/dialog_camera_player_snapshot_result_0".equals(tag)) {
          return new NvUiCameraPlayerSnapshotResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_player_snapshot_result is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/dialog_device_upgrade_tip_0".equals(tag)) {
          return new DialogDeviceUpgradeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_upgrade_tip is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/dialog_doorbell_unlock_the_door_0".equals(tag)) {
          return new NvUiCameraPlayerUnlockDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_doorbell_unlock_the_door is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/dialog_doorbell_voice_message_0".equals(tag)) {
          return new NvUiCameraLeaveAMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_doorbell_voice_message is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/dialog_doorbell_voice_message_item_0".equals(tag)) {
          return new NvUiCameraLeaveAMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_doorbell_voice_message_item is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/dialog_new_client_version_0".equals(tag)) {
          return new DialogNewClientVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_client_version is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/dialog_qrcode_generate_0".equals(tag)) {
          return new QRCodeGenerateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qrcode_generate is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/dialog_update_contact_0".equals(tag)) {
          return new DialogUpdateContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_contact is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/edit_device_name_view_0".equals(tag)) {
          return new EditDeviceNameViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_device_name_view is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/event_detail_activity_0".equals(tag)) {
          return new EventDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_activity is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/event_list_activity_0".equals(tag)) {
          return new EventListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_activity is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/event_list_item_0".equals(tag)) {
          return new EventListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_camera_cloud_storage_playback_0".equals(tag)) {
          return new FragmentCameraCloudStoragePlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_cloud_storage_playback is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_camera_playback_player_0".equals(tag)) {
          return new FragmentCameraPlaybackPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_playback_player is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_camera_player_0".equals(tag)) {
          return new FragmentCameraPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_player is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_camera_sdcard_playback_0".equals(tag)) {
          return new FragmentCameraSdcardPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_sdcard_playback is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_playback_plugin_panel_0".equals(tag)) {
          return new FragmentPlaybackPluginPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback_plugin_panel is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_simple_camera_player_0".equals(tag)) {
          return new FragmentSimpleCameraPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_camera_player is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_simple_player_0".equals(tag)) {
          return new FragmentSimplePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_player is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/guide_page_0".equals(tag)) {
          return new GuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_page is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/history_activity_0".equals(tag)) {
          return new HistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/history_activity_v2_0".equals(tag)) {
          return new HistoryActivityV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_activity_v2 is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/history_detail_activity_0".equals(tag)) {
          return new HistoryDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_detail_activity is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/history_footer_view_0".equals(tag)) {
          return new HistoryFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_footer_view is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/history_item_mark_0".equals(tag)) {
          return new HistoryItemMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_item_mark is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/history_item_v2_0".equals(tag)) {
          return new HistoryItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_item_v2 is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/history_list_fragment_0".equals(tag)) {
          return new HistoryListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_list_fragment is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/hover_view_applauncher_0".equals(tag)) {
          return new AppLauncherContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hover_view_applauncher is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/hover_view_nvsettings_0".equals(tag)) {
          return new NVSettingsHoverContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hover_view_nvsettings is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/include_history_detail_bottom_bar_0".equals(tag)) {
          return new IncludeHistoryDetailBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_history_detail_bottom_bar is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_cloud_service_package_0".equals(tag)) {
          return new ItemCloudServicePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_service_package is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/item_device_lab_feature_0".equals(tag)) {
          return new LabFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_lab_feature is invalid. Received: " + tag);
      }
    }
    // Ids outside 101 to 150 end up here and get null instead of an exception. So null means "not
    // in this range", while a thrown exception means "right id, wrong view", and a caller can tell
    // the two apart.
    return null;
  }
}
