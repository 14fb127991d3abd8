package com.melsatra.mynetvue4;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.databinding.ActivityAddBankCardBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAddxDeviceMoreSettingsBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAddxPlaybackBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAddxPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAddxSimpleDeviceListBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAddxUnbindDeviceBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAdvertiseBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAutorenewConfirmBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityAutorenewSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityBulbColorControlBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityBulbHomeBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityBulbWhiteControlBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCameraDoorbellPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCameraLivePlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCameraPlaybackPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityChangeDeviceNameBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCloudservicePurchasedBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCommonSelectorBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCommonTimePeriodEditBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCommonTimerEditBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityCreateGeneralNotificationBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityDeviceAlertFilterSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityDeviceAlertSettingsBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityDeviceCoolDownTimeBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityDeviceInfoBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityDeviceLightSettingsBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityDeviceOfflineWifiConfigBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityFunctionDoorbellSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityGeneralSettingsBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityGuideBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityHistoryMotionDetailBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBindingImpl;
import com.melsatra.mynetvue4.databinding.NvUiCameraChimeDurationPreferenceBindingImpl;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivityBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivityBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivityBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivityBindingImpl;
import com.melsatra.mynetvue4.ui.tests.BackDoorActivityBindingImpl;

/**
 * Maps internal layout ids to binding classes for this module. Each lookup checks the root view's
 * tag before constructing anything, so an id paired with a view from a different layout is
 * rejected rather than bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 1..50 after checking the root view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ties one internal id to one layout name and one binding class. The id passed in
    // must belong to the layout that produced the view, or the tag check rejects it. Ids run
    // consecutively from 1 to 50 in alphabetical order of layout name, e.g. activity_add_bank_card
    // is 1, activity_add_card is 2 and activity_addx_device_more_settings is 3.
    switch(internalId) {
      case  1: {
        // The literal is on the left of equals, so a null tag does not cause a
        // NullPointerException here. It simply fails the match and reaches the throw below, whose
        // message then reads "Received: null".
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          // The component and view are passed straight to the constructor. Nothing is cached here,
          // so every call with a matching tag creates a new binding instance.
          return new ActivityAddBankCardBindingImpl(component, view);
        }
        // A wrong tag means the view came from another layout than the id claims. Throwing here
        // stops a binding class from being attached to a view tree it was not built for. The
        // message names the expected layout and echoes the received tag, so the two can be
        // compared directly.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case  2: {
        // The expected tag is "layout/" plus the layout name plus "_0". It is compared literally,
        // so a view tagged with any other suffix for the same layout fails the match and throws.
        if ("layout/activity_add_card_0".equals(tag)) {
          // The class name does not follow the layout name here: activity_add_card builds
          // PayInputBindingImpl. A search for an ActivityAddCard binding will not find it.
          return new PayInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_addx_device_more_settings_0".equals(tag)) {
          return new ActivityAddxDeviceMoreSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addx_device_more_settings is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_addx_playback_0".equals(tag)) {
          return new ActivityAddxPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addx_playback is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_addx_player_0".equals(tag)) {
          return new ActivityAddxPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addx_player is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_addx_simple_device_list_0".equals(tag)) {
          return new ActivityAddxSimpleDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addx_simple_device_list is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_addx_unbind_device_0".equals(tag)) {
          return new ActivityAddxUnbindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addx_unbind_device is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_advertise_0".equals(tag)) {
          return new ActivityAdvertiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advertise is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_autorenew_confirm_0".equals(tag)) {
          return new ActivityAutorenewConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autorenew_confirm is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_autorenew_setting_0".equals(tag)) {
          return new ActivityAutorenewSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autorenew_setting is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_backdoor_0".equals(tag)) {
          // activity_backdoor builds a class from the ui.tests package rather than the databinding
          // package. It follows the same tag rule as every other case.
          return new BackDoorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backdoor is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_bulb_color_control_0".equals(tag)) {
          return new ActivityBulbColorControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulb_color_control is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_bulb_home_0".equals(tag)) {
          return new ActivityBulbHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulb_home is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_bulb_white_control_0".equals(tag)) {
          return new ActivityBulbWhiteControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulb_white_control is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_camera_doorbell_player_0".equals(tag)) {
          return new ActivityCameraDoorbellPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_doorbell_player is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_camera_live_player_0".equals(tag)) {
          return new ActivityCameraLivePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_live_player is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_camera_playback_player_0".equals(tag)) {
          return new ActivityCameraPlaybackPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_playback_player is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_change_device_name_0".equals(tag)) {
          return new ActivityChangeDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_device_name is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_change_password_0".equals(tag)) {
          // activity_change_password builds PasswordBindingImpl, not a class named after the
          // layout. Renaming either side means updating this pairing.
          return new PasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_cloudservice_no_purchased_0".equals(tag)) {
          // This class comes from ui.cloudservice, unlike its neighbour
          // activity_cloudservice_purchased in case 21, which is in the databinding package.
          // Bindings with custom class names are imported from their own packages.
          return new NotPurchasedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloudservice_no_purchased is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_cloudservice_purchased_0".equals(tag)) {
          return new ActivityCloudservicePurchasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloudservice_purchased is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_common_selector_0".equals(tag)) {
          return new ActivityCommonSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_selector is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_common_time_period_edit_0".equals(tag)) {
          return new ActivityCommonTimePeriodEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_time_period_edit is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_common_timer_edit_0".equals(tag)) {
          return new ActivityCommonTimerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_timer_edit is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_create_general_notification_0".equals(tag)) {
          return new ActivityCreateGeneralNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_general_notification is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_device_alert_filter_setting_0".equals(tag)) {
          return new ActivityDeviceAlertFilterSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_alert_filter_setting is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_device_alert_settings_0".equals(tag)) {
          return new ActivityDeviceAlertSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_alert_settings is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_device_cool_down_time_0".equals(tag)) {
          return new ActivityDeviceCoolDownTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_cool_down_time is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_device_info_0".equals(tag)) {
          return new ActivityDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_device_lab_features_preferences_0".equals(tag)) {
          // The layout name and the class name differ in word order
          // (activity_device_lab_features_preferences builds LabFeaturesActivityBindingImpl). Look
          // up this case by id or tag, not by class name.
          return new LabFeaturesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_lab_features_preferences is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_device_lab_human_detection_preferences_0".equals(tag)) {
          // Same pattern as case 30: the human detection layout maps to a class in
          // ui.device.preference.lab.
          return new HumanDetectionPreferencesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_lab_human_detection_preferences is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_device_light_settings_0".equals(tag)) {
          return new ActivityDeviceLightSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_light_settings is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_device_light_timer_settings_0".equals(tag)) {
          // activity_device_light_timer_settings builds a class in ui.device.preference.light. It
          // is a separate binding from activity_device_light_settings in case 32, even though the
          // names overlap.
          return new DeviceLightTimerSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_light_timer_settings is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_device_offline_wifi_config_0".equals(tag)) {
          return new ActivityDeviceOfflineWifiConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_offline_wifi_config is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_device_online_wifi_config_0".equals(tag)) {
          // The online Wi-Fi config layout maps to a ui.device.preference.wifi class. The offline
          // variant in case 34 is a separate layout with its own databinding-package class, so the
          // two ids must not be swapped.
          return new DeviceOnlineWiFiConfigActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_online_wifi_config is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_device_online_wifi_list_0".equals(tag)) {
          return new DeviceOnlineWiFiListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_online_wifi_list is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_device_time_preference_0".equals(tag)) {
          return new DeviceTimePreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_time_preference is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_device_upgrade_0".equals(tag)) {
          return new DeviceUpgradeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_upgrade is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_email_state_0".equals(tag)) {
          return new EmailStateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_state is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_email_update_0".equals(tag)) {
          return new EmailUpdateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_update is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_esp_device_upgrade_0".equals(tag)) {
          // activity_esp_device_upgrade and activity_esp_device_upgrade_demo in case 42 are
          // distinct layouts. The full tag is compared exactly, so a view tagged for one never
          // matches the other.
          return new EspDeviceUpgradeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_esp_device_upgrade is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_esp_device_upgrade_demo_0".equals(tag)) {
          return new EspDeviceUpgradeDemoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_esp_device_upgrade_demo is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new FAQActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_function_chime_duration_setting_0".equals(tag)) {
          // activity_function_chime_duration_setting builds
          // NvUiCameraChimeDurationPreferenceBindingImpl. The tag check still uses the layout
          // name, not the class name.
          return new NvUiCameraChimeDurationPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_chime_duration_setting is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_function_doorbell_setting_0".equals(tag)) {
          return new ActivityFunctionDoorbellSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_doorbell_setting is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_general_settings_0".equals(tag)) {
          return new ActivityGeneralSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_settings is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_history_motion_detail_0".equals(tag)) {
          return new ActivityHistoryMotionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_motion_detail is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_history_oem_0".equals(tag)) {
          // activity_history_oem builds DaySelectBindingImpl. Layout name and class name share
          // nothing, so this case is the only link between them.
          return new DaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_oem is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/activity_history_ring_detail_0".equals(tag)) {
          return new ActivityHistoryRingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ring_detail is invalid. Received: " + tag);
      }
    }
    // An id outside 1..50 falls through the switch and returns null instead of throwing. Callers
    // must treat null as "not handled here". Only a known id with a mismatched tag raises an
    // exception.
    return null;
  }

}
