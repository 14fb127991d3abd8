package com.melsatra.mynetvue4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.ActivityLocalMediaPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityLocaleBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityLoginOauthBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMotionSetBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMotionTime2BindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMotionVideoSettingsBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMultiCamerasPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMyCouponBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityOrderConfirmBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityOrderListBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityPlanSelectBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityQuickAddDeviceBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityQuickLoginBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityReturnFixBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySelectCouponDeviceBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySelectPayMethodBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySelectServiceTypeBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySimpleHelpBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySimplePlayerFullscreenBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySleepTimerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySocketCountdownBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySocketHomeBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySoundDetectionBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySwitchTimerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityTestBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityTestCouponDetailWindowBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityTestDialogBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityUserInfoV2BindingImpl;
import com.melsatra.mynetvue4.databinding.AdvertiseBannerViewBindingImpl;
import com.melsatra.mynetvue4.databinding.AdvertisePopupLayoutBindingImpl;
import com.melsatra.mynetvue4.databinding.CharacterSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionTimeBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleDetailActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivityBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivityBindingImpl;
import com.melsatra.mynetvue4.ui.welcome2.ActivityWelcomeAnimationBindingImpl;

/**
 * Returns the binding object for an inflated view, given an internal layout id and the view's tag.
 * Each case ties one id to exactly one tag string and one binding class, so all three must change
 * together. If an id points at the wrong tag, every view of that layout throws when it is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 51..100 to their binding implementations, checking the view tag first.
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids outside 51..100 fall through to the null at the end instead of throwing, so a caller can
    // try this range and then move on. Inside the range, a tag mismatch throws instead of
    // returning null. The id names the expected layout, so a different tag means the view came
    // from another layout and no binding here would fit it.
    switch(internalId) {
      // The cases cover every id from 51 to 100 with no gaps, in layout-name order. Inserting a
      // case in the middle means renumbering every case after it.
      case  51: {
        // The literal is the receiver of equals, so a null tag does not cause a
        // NullPointerException here. It reaches the throw below, and the message reads "Received:
        // null". Only the "_0" tag is accepted, so any other suffix on the same layout name also
        // throws. This holds for every case below.
        if ("layout/activity_home_miraie_0".equals(tag)) {
          return new MIRHomeActivityBindingImpl(component, view);
        }
        // The message names the layout and echoes the received tag, so a bad inflation can be
        // traced from the log alone.
        throw new IllegalArgumentException("The tag for activity_home_miraie is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_home_renviza_0".equals(tag)) {
          return new HomeRenviZaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_renviza is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_local_media_player_0".equals(tag)) {
          return new ActivityLocalMediaPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_media_player is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_locale_0".equals(tag)) {
          return new ActivityLocaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_locale is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_login_oauth_0".equals(tag)) {
          return new ActivityLoginOauthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_oauth is invalid. Received: " + tag);
      }
      // The class name does not follow the layout name here: activity_login_v2 builds
      // Login2BindingImpl. The same holds for ids 59, 69, 73, 74, 79, 80, 81 and 95. Look up the
      // class by the tag string, not by guessing from the layout name.
      case  56: {
        if ("layout/activity_login_v2_0".equals(tag)) {
          return new Login2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_menu_support_0".equals(tag)) {
          return new SupportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_support is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_motion_set_0".equals(tag)) {
          return new ActivityMotionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_set is invalid. Received: " + tag);
      }
      // activity_motion_time (59) and activity_motion_time_2 (60) are separate layouts with
      // separate binding classes. Exact string equality keeps them apart, whereas prefix matching
      // would hand id 60's view to MotionTimeBindingImpl.
      case  59: {
        if ("layout/activity_motion_time_0".equals(tag)) {
          return new MotionTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_time is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_motion_time_2_0".equals(tag)) {
          return new ActivityMotionTime2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_time_2 is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_motion_video_settings_0".equals(tag)) {
          return new ActivityMotionVideoSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_video_settings is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_multi_cameras_player_0".equals(tag)) {
          return new ActivityMultiCamerasPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_cameras_player is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_netvuex_new_schedule_0".equals(tag)) {
          return new NewScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_new_schedule is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_netvuex_schedule_detail_0".equals(tag)) {
          return new ScheduleDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_schedule_detail is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_netvuex_schedule_list_0".equals(tag)) {
          return new ScheduleListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_schedule_list is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_order_confirm_0".equals(tag)) {
          return new ActivityOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      // Here the class name drops the "activity_" prefix and the "Impl" naming pattern used by its
      // neighbours. Id 69 builds PayListBindingImpl, not an Activity-prefixed class.
      case  69: {
        if ("layout/activity_pay_list_0".equals(tag)) {
          return new PayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_list is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_plan_select_0".equals(tag)) {
          return new ActivityPlanSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_select is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_quick_add_device_0".equals(tag)) {
          return new ActivityQuickAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_add_device is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_quick_login_0".equals(tag)) {
          return new ActivityQuickLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_register_v2_0".equals(tag)) {
          return new Register2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_v2 is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_reset_v2_0".equals(tag)) {
          return new Reset2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_v2 is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_return_fix_0".equals(tag)) {
          return new ActivityReturnFixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_return_fix is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_select_coupon_device_0".equals(tag)) {
          return new ActivitySelectCouponDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_coupon_device is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_select_pay_method_0".equals(tag)) {
          return new ActivitySelectPayMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pay_method is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_select_service_type_0".equals(tag)) {
          return new ActivitySelectServiceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_service_type is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_setting_character_0".equals(tag)) {
          return new CharacterSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_character is invalid. Received: " + tag);
      }
      // Ids 80 and 81 are paired get/set layouts whose classes carry an "Nv" prefix absent from
      // the layout names. Swapping the two tags would build the other screen's binding over the
      // wrong view hierarchy.
      case  80: {
        if ("layout/activity_setting_get_express_instruction_0".equals(tag)) {
          return new NvGetExpressInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_get_express_instruction is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_setting_set_express_instruction_0".equals(tag)) {
          return new NvSetExpressInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_set_express_instruction is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_setting_share_0".equals(tag)) {
          return new ActivitySettingShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_share is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_simple_help_0".equals(tag)) {
          return new ActivitySimpleHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_help is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_simple_player_fullscreen_0".equals(tag)) {
          return new ActivitySimplePlayerFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_player_fullscreen is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_sleep_timer_0".equals(tag)) {
          return new ActivitySleepTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_timer is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_socket_countdown_0".equals(tag)) {
          return new ActivitySocketCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_socket_countdown is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_socket_home_0".equals(tag)) {
          return new ActivitySocketHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_socket_home is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_sound_detection_0".equals(tag)) {
          return new ActivitySoundDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_detection is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_switch_timer_0".equals(tag)) {
          return new ActivitySwitchTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_timer is invalid. Received: " + tag);
      }
      // Ids 90, 91 and 92 are test layouts, but they are mapped exactly like the others. Any view
      // inflated from them with the right tag still gets a binding.
      case  90: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_test_coupon_detail_window_0".equals(tag)) {
          return new ActivityTestCouponDetailWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_coupon_detail_window is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_test_dialog_0".equals(tag)) {
          return new ActivityTestDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_dialog is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_tf_card_setting_0".equals(tag)) {
          return new TFCardPreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tf_card_setting is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_update_text_0".equals(tag)) {
          return new ActivityUpdateTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_text is invalid. Received: " + tag);
      }
      // activity_user_info (95) and activity_user_info_v2 (96) are distinct layouts mapped to
      // differently named classes, UserInfoBindingImpl and ActivityUserInfoV2BindingImpl.
      // Full-string equality keeps one from matching the other.
      case  95: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/activity_user_info_v2_0".equals(tag)) {
          return new ActivityUserInfoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_v2 is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/activity_welcome_animation_0".equals(tag)) {
          return new ActivityWelcomeAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_animation is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/activity_wifi_noise_and_signal_strength_preference_0".equals(tag)) {
          return new WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_noise_and_signal_strength_preference is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/advertise_banner_view_0".equals(tag)) {
          return new AdvertiseBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advertise_banner_view is invalid. Received: " + tag);
      }
      // This is the last id handled in this method. Ids 101 and above are outside this switch and
      // reach the null return.
      case  100: {
        if ("layout/advertise_popup_layout_0".equals(tag)) {
          return new AdvertisePopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advertise_popup_layout is invalid. Received: " + tag);
      }
    }
    // Null here means only "id not in 51..100". Every case inside the range either returns a new
    // binding or throws, so a null result never signals a bad tag.
    return null;
  }

}
