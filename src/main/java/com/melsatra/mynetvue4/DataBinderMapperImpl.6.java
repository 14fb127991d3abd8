package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.NVSeekItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewLoginChannelsBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewLoginWithPasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewTitleBarBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewVerificationCodeBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewAvatarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCalendarItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyButtonBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyCoverBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerCommonButtonBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerControlBarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDoorbellControlPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDynamicExposureGuideBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerLiveControlPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerOsdBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPluginsPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPtzPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecentRecordBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecordingBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerVideoLoadingBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewChangePassBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewHistoryMotionDetailItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewHistoryMotionDetailThumbItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewHomeListAdvertisementBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewLightTimeInputBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewMediaPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewMotionVideoAdvertisementItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewNetworkTipsBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewNvSeekBarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewNvTitleBarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewPayListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewPlaybackEventFiltersDescriptionBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewPlaybackSdcardStatusBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewSettingShareItemBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowCouponDetailBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowPlaybackFiltersBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowSharingBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowSharingItemBindingImpl;
import com.melsatra.mynetvue4.ui.camera.player.playback.WindowCameraPlaybackTimePickerBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerMediaInfoViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerPTZGuideViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListDescriptionBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout ids and tags to generated binding classes for this module. Layouts are numbered
 * 1..246 locally and split into groups of 50, one internalGetViewDataBinding method per group.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a global layout resource id to a 1-based local index (1..246). SparseIntArray.get returns
   * 0 for an unknown key, so 0 always means "no binding here" and no layout may use index 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);

  /**
   * Handles local indices 201..246 only. Any other index reaches the default branch and returns
   * null. A known index with a mismatched tag throws instead of building a binding for the wrong
   * view tree.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 201: {
        // The tag has the form "layout/<layout name>_0". equals is called on the literal, so a
        // non-String tag fails the check and throws below instead of raising a ClassCastException.
        if ("layout/v6_view_login_channels_0".equals(tag)) {
          return new V6ViewLoginChannelsBindingImpl(component, view);
        }
        // The message carries the received tag, so a view inflated from a different layout can be
        // told apart from a wrongly numbered index.
        throw new IllegalArgumentException("The tag for v6_view_login_channels is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/v6_view_login_with_password_0".equals(tag)) {
          return new V6ViewLoginWithPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_view_login_with_password is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/v6_view_title_bar_0".equals(tag)) {
          return new V6ViewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_view_title_bar is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/v6_view_verification_code_0".equals(tag)) {
          return new V6ViewVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v6_view_verification_code is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/view_avatar_0".equals(tag)) {
          return new ViewAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/view_calendar_item_0".equals(tag)) {
          return new ViewCalendarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_calendar_item is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/view_camera_player_0".equals(tag)) {
          return new ViewCameraPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/view_camera_player_audio_only_button_0".equals(tag)) {
          return new ViewCameraPlayerAudioOnlyButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_audio_only_button is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/view_camera_player_audio_only_cover_0".equals(tag)) {
          return new ViewCameraPlayerAudioOnlyCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_audio_only_cover is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/view_camera_player_common_button_0".equals(tag)) {
          return new ViewCameraPlayerCommonButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_common_button is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/view_camera_player_control_bar_0".equals(tag)) {
          return new ViewCameraPlayerControlBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_control_bar is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/view_camera_player_doorbell_control_panel_0".equals(tag)) {
          return new ViewCameraPlayerDoorbellControlPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_doorbell_control_panel is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/view_camera_player_dynamic_exposure_guide_0".equals(tag)) {
          return new ViewCameraPlayerDynamicExposureGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_dynamic_exposure_guide is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/view_camera_player_live_control_panel_0".equals(tag)) {
          return new ViewCameraPlayerLiveControlPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_live_control_panel is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/view_camera_player_media_info_0".equals(tag)) {
          return new NvUiCameraPlayerMediaInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_media_info is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/view_camera_player_osd_0".equals(tag)) {
          return new ViewCameraPlayerOsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_osd is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/view_camera_player_plugins_panel_0".equals(tag)) {
          return new ViewCameraPlayerPluginsPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_plugins_panel is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/view_camera_player_ptz_guide_0".equals(tag)) {
          return new NvUiCameraPlayerPTZGuideViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_ptz_guide is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/view_camera_player_ptz_panel_0".equals(tag)) {
          return new ViewCameraPlayerPtzPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_ptz_panel is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/view_camera_player_recent_record_0".equals(tag)) {
          return new ViewCameraPlayerRecentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_recent_record is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/view_camera_player_recording_0".equals(tag)) {
          return new ViewCameraPlayerRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_recording is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/view_camera_player_video_loading_0".equals(tag)) {
          return new ViewCameraPlayerVideoLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_video_loading is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/view_change_pass_0".equals(tag)) {
          return new ViewChangePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_pass is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/view_device_online_wifi_list_description_0".equals(tag)) {
          return new DeviceOnlineWiFiListDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_online_wifi_list_description is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/view_device_online_wifi_list_item_0".equals(tag)) {
          return new DeviceOnlineWiFiListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_online_wifi_list_item is invalid. Received: " + tag);
      }
      // As above, view_camera_player_ptz_guide is bound by
      // NvUiCameraPlayerPTZGuideViewBindingImpl.
      case 226: {
        if ("layout/view_editable_listview_0".equals(tag)) {
          return new ViewEditableListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editable_listview is invalid. Received: " + tag);
      }
      // Both wifi list layouts are bound by classes named DeviceOnlineWiFiList*, which sit outside
      // the databinding package.
      case 227: {
        if ("layout/view_editable_listview_item_0".equals(tag)) {
          return new ViewEditableListviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editable_listview_item is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/view_history_motion_detail_item_0".equals(tag)) {
          return new ViewHistoryMotionDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_motion_detail_item is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/view_history_motion_detail_thumb_item_0".equals(tag)) {
          return new ViewHistoryMotionDetailThumbItemBindingImpl(component, view);
        }
        // view_seek_item is bound by NVSeekItemBindingImpl, not ViewSeekItemBindingImpl.
        throw new IllegalArgumentException("The tag for view_history_motion_detail_thumb_item is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/view_home_list_advertisement_0".equals(tag)) {
          return new ViewHomeListAdvertisementBindingImpl(component, view);
        }
        // window_time_picker is bound by WindowCameraPlaybackTimePickerBindingImpl. This is the
        // last index, and it matches the capacity given to both lookups.
        throw new IllegalArgumentException("The tag for view_home_list_advertisement is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/view_light_time_input_0".equals(tag)) {
          return new ViewLightTimeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_light_time_input is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/view_media_player_0".equals(tag)) {
          return new ViewMediaPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_media_player is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/view_motion_video_advertisement_item_0".equals(tag)) {
          return new ViewMotionVideoAdvertisementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_motion_video_advertisement_item is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/view_network_tips_0".equals(tag)) {
          return new ViewNetworkTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_network_tips is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/view_nv_seek_bar_0".equals(tag)) {
          return new ViewNvSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nv_seek_bar is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/view_nv_title_bar_0".equals(tag)) {
          return new ViewNvTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nv_title_bar is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/view_pay_list_item_0".equals(tag)) {
          return new ViewPayListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_list_item is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/view_playback_event_filters_description_0".equals(tag)) {
          return new ViewPlaybackEventFiltersDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_event_filters_description is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/view_playback_sdcard_status_0".equals(tag)) {
          return new ViewPlaybackSdcardStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_sdcard_status is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/view_seek_item_0".equals(tag)) {
          return new NVSeekItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_seek_item is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/view_setting_share_item_0".equals(tag)) {
          return new ViewSettingShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_share_item is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/window_coupon_detail_0".equals(tag)) {
          return new WindowCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_coupon_detail is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/window_playback_filters_0".equals(tag)) {
          return new WindowPlaybackFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_playback_filters is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/window_sharing_0".equals(tag)) {
          return new WindowSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_sharing is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/window_sharing_item_0".equals(tag)) {
          return new WindowSharingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_sharing_item is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/window_time_picker_0".equals(tag)) {
          return new WindowCameraPlaybackTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_time_picker is invalid. Received: " + tag);
      }
      // Indices in another chunk, or unmapped ones, give null rather than an exception.
      default:
        return null;
    }
  }

  /**
   * Single-root lookup. The order is: translate the id, require a tag, then dispatch by chunk. An
   * unknown layout id returns null before the view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is SparseIntArray's "missing" value. Any positive result is a known layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result. The tag is needed to
      // check which layout variant was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are handled in chunks of 50 layouts per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only chunks 0 to 4 exist, which covers up to 250 indices. A larger index matches no case,
      // falls out of the switch and returns null.
      switch(methodIndex) {
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  /**
   * Multi-root lookup. For a known layout it only checks that the first view has a tag, and
   * otherwise returns null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, so no index or null access can happen
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers test for 0 only.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. Returning tmpVal directly when it is absent would unbox null
    // and throw NullPointerException, hence the ternary.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is, with no fallback value for an unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the binding mappers of the other modules and libraries this app builds against. A module
   * added or removed from the build must be added or removed here as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.arthenica.mobileffmpeg.DataBinderMapperImpl());
    result.add(new com.melsatra.android.DataBinderMapperImpl());
    result.add(new com.melsatra.android.view.DataBinderMapperImpl());
    result.add(new com.melsatra.client.DataBinderMapperImpl());
    result.add(new com.melsatra.client.ui.device.add.DataBinderMapperImpl());
    result.add(new com.renviza.jsbridge.DataBinderMapperImpl());
    result.add(new com.renviza.nvsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a tag string such as "layout/view_avatar_0" to its global layout id for getLayoutId. A
   * missing key reads as 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 246 layouts that INTERNAL_LAYOUT_ID_LOOKUP also covers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(246);
  }
}
