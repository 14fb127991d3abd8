/*
 * Resolves an inflated layout's root view to that layout's data binding object, and answers the
 * reverse and helper lookups a data binding mapper must serve. getDataBinder turns a layout id
 * into an internal id through INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It passes
 * both to one of six internalGetViewDataBinding methods, picked by (internalId - 1) / 50, which
 * checks the tag against one exact string and builds the binding. getLayoutId maps a tag back to a
 * layout id through InnerLayoutIdLookup, and convertBrIdToString names binding variables through
 * InnerBrLookup. All three tables are static, filled once at class initialization and only read
 * afterwards.
 */
package com.melsatra.mynetvue4;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.melsatra.mynetvue4.databinding.BannerListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.BannerViewBindingImpl;
import com.melsatra.mynetvue4.databinding.BannerViewItemBindingImpl;
import com.melsatra.mynetvue4.databinding.CharacterSettingBindingImpl;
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
import com.melsatra.mynetvue4.databinding.ItemEventDetailViewBindingImpl;
import com.melsatra.mynetvue4.databinding.ItemLanDeviceBindingImpl;
import com.melsatra.mynetvue4.databinding.ListItemPhotoShowBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionTimeBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneGridItemBindingImpl;
import com.melsatra.mynetvue4.databinding.NVItemBindingImpl;
import com.melsatra.mynetvue4.databinding.NVSeekItemBindingImpl;
import com.melsatra.mynetvue4.databinding.NvUiCameraChimeDurationPreferenceBindingImpl;
import com.melsatra.mynetvue4.databinding.OrderListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionDateItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionListFooterBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaXSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleDatePickerBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleTimePickerBindingImpl;
import com.melsatra.mynetvue4.databinding.SelectCouponDeviceListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.SingleTextItemBindingImpl;
import com.melsatra.mynetvue4.databinding.UserProfilePageViewBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAboutBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoDisplayBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoInputBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityLoginChannelsBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityLoginWithPasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivitySendCodeBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityUpdatePasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6DescriptionItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemFooterBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemGroupBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemHeaderBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAvatarItemBindingImpl;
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
import com.melsatra.mynetvue4.ui.cloudservice.ItemCloudServicePackageBindingImpl;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.add.MIRAddDeviceMethodsWindowBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerMediaInfoViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerPTZGuideViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerSnapshotResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerUnlockDoorBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleDetailActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.DialogDeviceUpgradeTipBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeatureItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListDescriptionBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.home.HomeEmptyDeviceListBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageMenuItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivityBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderCameraBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderLightBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderPlugBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceListPageBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageViewBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBindingImpl;
import com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContentBindingImpl;
import com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContentBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivityBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivityBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivityBindingImpl;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivityBindingImpl;
import com.melsatra.mynetvue4.ui.tests.BackDoorActivityBindingImpl;
import com.melsatra.mynetvue4.ui.update.DialogNewClientVersionBindingImpl;
import com.melsatra.mynetvue4.ui.welcome2.ActivityWelcomeAnimationBindingImpl;
import com.melsatra.mynetvue4.utils.DialogAgreementBindingImpl;
import com.melsatra.mynetvue4.view.AgreementLayoutV2BindingImpl;
import com.melsatra.mynetvue4.view.NVTitleBarBindingImpl;
import com.melsatra.mynetvue4.view.dialog.DialogAgreementLoginBindingImpl;
import com.melsatra.mynetvue4.view.drawer.NVHomeDrawerBindingImpl;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: each method reads only the static tables or builds new objects, so any
 * number of instances behave alike. Adding a layout touches three places that must agree. First,
 * its R.layout value and a fresh internal id go in the static block below. Second, a case for that
 * internal id goes in the chunk method that (id - 1) / 50 selects. Third, a tag entry goes in
 * InnerLayoutIdLookup. Without the case, getDataBinder returns null for that layout; without the
 * table entry, it never reaches the case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal layout ids.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(246);

  static {
    // Keys are R.layout values and values are the internal ids the dispatcher splits into chunks.
    // SparseIntArray.get returns 0 for a missing key, so 0 is kept free and every value put here
    // is at least 1; getDataBinder's > 0 test depends on that to tell an unmapped layout from a
    // mapped one. The capacity of 246 given above is only a starting size, and the array grows as
    // the later entries are put. Putting the same layout twice would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_add_bank_card, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_add_card, 2);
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
    // Internal id 50 is the last one chunk 0 handles: (50 - 1) / 50 is 0, while 51 gives 50 / 50 =
    // 1, so activity_home_miraie below lands in internalGetViewDataBinding1. Moving a value across
    // such a boundary also means moving its case to the other chunk method. Otherwise
    // getDataBinder reaches a switch with no matching case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_ring_detail, 50);
    // Added after the generated table: the ring-detail player's binding, on androidx like its screen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_ring_detail_player, 248);
    // Position in this block does not affect dispatch. The activity_history_ring_detail_player
    // entry just above sits between ids 50 and 51 yet carries 248, and (248 - 1) / 50 = 4 sends it
    // to internalGetViewDataBinding4. Only the value decides the chunk, never the order of the put
    // calls.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_home_miraie, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_home_renviza, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_local_media_player, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_locale, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_login_oauth, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_login_v2, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_menu_support, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_set, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_time, 59);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_user_info_v2, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_welcome_animation, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_wifi_noise_and_signal_strength_preference, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.advertise_banner_view, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.advertise_popup_layout, 100);
    // banner_list_item opens chunk 2: (101 - 1) / 50 = 2, while advertise_popup_layout just above,
    // at 100, still gives (100 - 1) / 50 = 1 and stays in chunk 1.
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
    // item_event_detail_view opens chunk 3 with id 151, since (151 - 1) / 50 = 3.
    // item_device_lab_feature just above ends chunk 2 at 150, because (150 - 1) / 50 is 2.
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
    // Apart from the 248 entry near the top, the values in this block rise by one from 1 to 246 in
    // source order, even where names break alphabetical order, as around this line. Reading the
    // block top to bottom therefore gives each layout's chunk: each run of fifty consecutive
    // values belongs to one chunk method.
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
    // window_time_picker takes 246, the last value of the unbroken run 1 to 246. The entries after
    // it use 247, then 251 onward, so 249 and 250 are never assigned. Chunk 4 covers 201 to 250,
    // so 246, 247 and the earlier 248 all reach internalGetViewDataBinding4, whose default branch
    // would answer 249 and 250 with null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_time_picker, 246);
    // Added after the generated table: the smart-guard event screen's binding, on androidx like
    // the model it binds.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.play_smart_guard_event_activity, 247);
    // Added after the generated table, from 251 on (chunk 5): the camera settings and motion-call
    // bindings, on androidx like the presenters and screens that use them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_change_motion_call_plan, 251);
    // The values 251 to 267 all give (id - 1) / 50 = 5, from 250 / 50 = 5 up to 266 / 50 = 5, so
    // each layout from here down is handled by internalGetViewDataBinding5. Further values up to
    // 300 would still fall in that same method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_my_motion_call_package, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_phone_input, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_phone_settings, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_phone_input_register, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_phone_switch, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_phone_time_set, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_call_purchase_history, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_settings, 259);
    // The layout name activity_notfy_set is spelled this way here, in the tag literal checked by
    // case 260, and in its InnerLayoutIdLookup key. The tag is compared character for character,
    // so a view tagged with any other spelling of it throws in that case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_notfy_set, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_light_set, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_light_motion_set, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_function_flip_setting, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_function_volume_setting, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_function_timezone_setting, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.enable_auto_charge_dialog, 266);
    // The shared-users screen's binding, on androidx like the presenter base it is handed to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_shared_users, 267);
  }


  // Creates the binding for internal layout ids 1..50 after checking the root view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case follows one pattern. The tag must equal one exact literal, written as
    // literal.equals(tag) so that a tag of any type can be compared. A match builds the binding
    // with the component and root view passed through unchanged. A mismatch never falls through to
    // another case: it throws IllegalArgumentException, whose message names the layout and appends
    // the tag received. A tag that is not a String never equals a literal and fails the same way.
    switch(internalId) {
      case  1: {
        // Worked example: a root view tagged layout/activity_add_bank_card_0 passes and yields
        // ActivityAddBankCardBindingImpl. The same view tagged layout/activity_add_card_0 throws
        // here instead of building the wrong binding, because getDataBinder chose this case from
        // the layout id, not from the tag.
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          return new ActivityAddBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_add_card_0".equals(tag)) {
          // PayInputBindingImpl is used without an import, so it resolves to a class in this
          // file's own package rather than in databinding. Its name does not follow the layout
          // name activity_add_card, so this case is what pairs the two.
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
          // activity_backdoor is bound by BackDoorActivityBindingImpl, imported from the ui.tests
          // package, not by a class named after the layout in databinding.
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
          // PasswordBindingImpl, like PayInputBindingImpl, resolves to this file's own package,
          // since no import names it. activity_change_password therefore builds a class outside
          // databinding, and its name has to be looked up here rather than guessed from the
          // layout.
          return new PasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_cloudservice_no_purchased_0".equals(tag)) {
          // Ids 20 and 21 are neighbouring layouts whose classes come from different packages:
          // NotPurchasedActivityBindingImpl from ui.cloudservice and
          // ActivityCloudservicePurchasedBindingImpl from databinding. Which class a case builds
          // is fixed only by this line and the import naming it, so moving either class means
          // editing that import.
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
          // Cases 30 and 31 build LabFeaturesActivityBindingImpl and
          // HumanDetectionPreferencesActivityBindingImpl from ui.device.preference.lab. Neither
          // name follows its layout name, so these two cases are the link between layout and
          // class.
          return new LabFeaturesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_lab_features_preferences is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_device_lab_human_detection_preferences_0".equals(tag)) {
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
          // activity_device_light_timer_settings at 33 binds to a class from
          // ui.device.preference.light, while activity_device_light_settings at 32, just above,
          // builds a databinding class.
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
          // Ids 35 and 36 bind to classes from ui.device.preference.wifi, while the offline screen
          // at 34 uses a databinding class. The matching description and row layouts at 224 and
          // 225 are bound from the same wifi package in chunk 4.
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
          // Ids 37 to 42 all build classes from outside databinding. Id 37 comes from
          // ui.device.preference.time; 38, 41 and 42 from ui.device.preference.info; 39 and 40
          // from ui.menu2.account.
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
          // activity_faq binds to FAQActivityBindingImpl from ui.menu2.support. That is the same
          // package as SupportActivityBindingImpl, which case 57 builds for activity_menu_support.
          return new FAQActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_function_chime_duration_setting_0".equals(tag)) {
          // NvUiCameraChimeDurationPreferenceBindingImpl is imported from databinding but is not
          // named after its layout, activity_function_chime_duration_setting. This case and that
          // import are the only places in this file that pair the two.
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
          // DaySelectBindingImpl resolves to this file's own package without an import and binds
          // activity_history_oem. It is a different class from DaySelectItemBindingImpl, which
          // case 108 builds for day_select_item.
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
    // Reached only when internalId is outside 1 to 50. getDataBinder never gets here, because (id
    // - 1) / 50 = 0 only for ids 1 to 50 and each of them has a case. A direct call with another
    // id receives null rather than an exception.
    return null;
  }


  // Maps internal layout ids 51..100 to their binding implementations, checking the view tag first.
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The same exact-tag pattern as chunk 0, applied to ids 51 to 100, each with its own case.
    // This method alone lacks final, which makes no difference for a private method, since a
    // private method cannot be overridden.
    switch(internalId) {
      case  51: {
        if ("layout/activity_home_miraie_0".equals(tag)) {
          // Ids 51 and 52 bind to classes imported from two subpackages of ui.home rather than
          // databinding. The same two subpackages supply the classes for ids 115, 125 and 157 to
          // 163 in later chunks.
          return new MIRHomeActivityBindingImpl(component, view);
        }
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
      case  56: {
        if ("layout/activity_login_v2_0".equals(tag)) {
          // Login2BindingImpl here, Register2BindingImpl at 73 and Reset2BindingImpl at 74 all
          // resolve to this file's own package without imports. Their layouts end in _v2, while
          // the class names end in 2.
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
      case  59: {
        if ("layout/activity_motion_time_0".equals(tag)) {
          // activity_motion_time and activity_motion_time_2 are separate layouts with ids 59 and
          // 60 and separate classes, MotionTimeBindingImpl and ActivityMotionTime2BindingImpl.
          // Their tags differ only by the _2 part, and exact equality keeps them apart: a prefix
          // match would not.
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
          // Ids 64 to 66 build the schedule classes imported from
          // ui.device.preference.ai.schedule. Chunk 3 builds two more classes with the same simple
          // names, ScheduleDetailActivityBindingImpl and ScheduleListActivityBindingImpl, for
          // other layouts. Those cases spell out the databinding package, because the imports here
          // bind the short names to the schedule package.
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
      case  69: {
        if ("layout/activity_pay_list_0".equals(tag)) {
          // PayListBindingImpl resolves to this file's own package without an import, as
          // PayInputBindingImpl does in case 2. The two pay layouts sit in different chunks but
          // draw their classes from the same package.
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
          // activity_setting_character binds to CharacterSettingBindingImpl from databinding, one
          // of the databinding classes whose name does not follow the Activity...BindingImpl form
          // of its layout.
          return new CharacterSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_character is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_setting_get_express_instruction_0".equals(tag)) {
          // NvGetExpressInstructionBindingImpl here and NvSetExpressInstructionBindingImpl at 81
          // resolve to this file's package without imports. Their tags differ only in get versus
          // set, and the exact comparison keeps the two layouts apart.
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
      case  95: {
        if ("layout/activity_user_info_0".equals(tag)) {
          // activity_user_info at 95 builds UserInfoBindingImpl from this file's package, while
          // activity_user_info_v2 at 96 builds ActivityUserInfoV2BindingImpl from databinding. The
          // two tags are distinct strings, so a view tagged for one can never build the other.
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
          // ActivityWelcomeAnimationBindingImpl follows the naming used in databinding but is
          // imported from ui.welcome2. The import, not the name, decides which package supplies
          // the class.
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
      case  100: {
        if ("layout/advertise_popup_layout_0".equals(tag)) {
          return new AdvertisePopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advertise_popup_layout is invalid. Received: " + tag);
      }
    }
    // As in chunk 0, each id from 51 to 100 has a case, so getDataBinder never reaches this null.
    // Only a direct call with an id outside that range does.
    return null;
  }


  /**
   * Maps internal layout IDs 101 to 150 to their binding implementations, validating each
   * layout tag before creating the matching binding object.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Chunk 2 handles ids 101 to 150 with the same exact-tag rule. None of its layout names starts
    // with activity_, but dispatch depends only on the internal id, never on the name.
    switch(internalId) {
      case  101: {
        if ("layout/banner_list_item_0".equals(tag)) {
          return new BannerListItemBindingImpl(component, view);
        }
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
        if ("layout/device_list_empty_view_0".equals(tag)) {
          return new DeviceListEmptyViewBindingImpl(component, view);
        }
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
          return new DeviceListItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item_loading is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/device_list_page_view_0".equals(tag)) {
          // device_list_page_view binds to a class imported from a ui.home subpackage, unlike the
          // device_list_ layouts at 109 to 114, whose classes come from databinding.
          return new DeviceListPageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_page_view is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          // The two agreement dialogs draw their classes from different packages: dialog_agreement
          // from utils and dialog_agreement_login, at 117, from view.dialog. layout_agreement at
          // 155 uses a third, the view package.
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
          // Cases 118, 119, 121, 122 and 123 build classes from ui.device.player.view whose names
          // start with NvUiCamera rather than following the dialog_ layout names. In this file,
          // each of these cases is the only place that pairs a dialog_ layout with its class.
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
          // dialog_device_upgrade_tip binds to a class from ui.device.preference.info, the package
          // that also supplies the upgrade layouts at ids 38, 41 and 42.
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
          // dialog_new_client_version binds to DialogNewClientVersionBindingImpl, imported from
          // ui.update rather than databinding.
          return new DialogNewClientVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_client_version is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/dialog_qrcode_generate_0".equals(tag)) {
          // dialog_qrcode_generate binds to QRCodeGenerateDialogBindingImpl. Its class comes from
          // the same ui.home subpackage as those for device_list_page_view at 115 and the home
          // layout at 52.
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
          // The two hover_view_ layouts at 146 and 147 bind to classes from ui.hover.applaunch and
          // ui.hover.nvsettings. Both class names end in Content and do not repeat the layout
          // names.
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
          // item_cloud_service_package draws its class from ui.cloudservice, the package that also
          // supplies NotPurchasedActivityBindingImpl for id 20.
          return new ItemCloudServicePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_service_package is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/item_device_lab_feature_0".equals(tag)) {
          // item_device_lab_feature binds to LabFeatureItemBindingImpl, from the same lab package
          // as the classes for ids 30 and 31.
          return new LabFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_lab_feature is invalid. Received: " + tag);
      }
    }
    // Unreachable from getDataBinder for the same reason as in chunks 0 and 1: each id from 101 to
    // 150 has a case.
    return null;
  }


    /**
     * Creates the binding for layout ids 151 through 200, validating the view's tag first.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int id,
            Object tag) {
        // Chunk 3 handles ids 151 to 200. Its parameter is named id rather than internalId, but it
        // receives the same internal id getDataBinder computed, never a layout id.
        switch (id) {
            case 151: {
                if ("layout/item_event_detail_view_0".equals(tag)) {
                    return new ItemEventDetailViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_detail_view is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/item_lan_device_0".equals(tag)) {
                    return new ItemLanDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lan_device is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/item_netvuex_schedule_list_item_0".equals(tag)) {
                    return new ScheduleListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netvuex_schedule_list_item is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/item_photo_0".equals(tag)) {
                    // item_photo binds to PhotoItemBindingImpl, which resolves to this file's
                    // package without an import. list_item_photo_show at 156 is a separate layout
                    // with its own databinding class.
                    return new PhotoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/layout_agreement_0".equals(tag)) {
                    // layout_agreement binds to AgreementLayoutV2BindingImpl from the view
                    // package. The V2 in the class name has no counterpart in the layout name, so
                    // in this file only this case pairs them.
                    return new AgreementLayoutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_agreement is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/list_item_photo_show_0".equals(tag)) {
                    return new ListItemPhotoShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_photo_show is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/mir_home_account_page_0".equals(tag)) {
                    // Ids 157 to 163 build classes from one ui.home subpackage, including the
                    // device holder classes for the camera, light and plug rows at 161 to 163. The
                    // add-device window at 164 comes from ui.device.add instead.
                    return new MIRHomeAccountPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_account_page is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/mir_home_account_page_menu_item_0".equals(tag)) {
                    return new MIRHomeAccountPageMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_account_page_menu_item is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/mir_home_add_device_page_0".equals(tag)) {
                    return new MIRHomeAddDevicePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_add_device_page is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/mir_home_device_list_page_0".equals(tag)) {
                    return new MIRHomeDeviceListPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_device_list_page is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/mir_home_page_device_list_camera_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderCameraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_camera_item is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/mir_home_page_device_list_light_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderLightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_light_item is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/mir_home_page_device_list_plug_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderPlugBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_plug_item is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/mir_window_add_device_methods_0".equals(tag)) {
                    return new MIRAddDeviceMethodsWindowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_window_add_device_methods is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/motion_zone_activity_0".equals(tag)) {
                    // motion_zone_activity binds to MotionZoneBindingImpl, whose name drops the
                    // Activity part. The grid item at 166 keeps a class name that matches its
                    // layout, and both classes come from databinding.
                    return new MotionZoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_zone_activity is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/motion_zone_grid_item_0".equals(tag)) {
                    return new MotionZoneGridItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_zone_grid_item is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/mynetvue_home_empty_list_0".equals(tag)) {
                    return new HomeEmptyDeviceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mynetvue_home_empty_list is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/renviza_motion_activity_0".equals(tag)) {
                    return new RenvizaMotionActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_activity is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/renviza_motion_date_item_0".equals(tag)) {
                    return new RenvizaMotionDateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_date_item is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/renviza_motion_item_0".equals(tag)) {
                    return new RenvizaMotionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_item is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/renviza_motion_list_footer_0".equals(tag)) {
                    return new RenvizaMotionListFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_list_footer is invalid. Received: " + tag);
            }
            case 172: {
                // netvuex_activity is bound by RenvizaXSettingBindingImpl; the class name again
                // differs from the layout name.
                if ("layout/netvuex_activity_0".equals(tag)) {
                    return new RenvizaXSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for netvuex_activity is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/nv_drawer_item_0".equals(tag)) {
                    // NVDrawerItemBindingImpl here and NVEditTextBindingImpl at 174 resolve to
                    // this file's package without imports. nv_home_drawer at 175 uses
                    // NVHomeDrawerBindingImpl, imported from view.drawer.
                    return new NVDrawerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_drawer_item is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/nv_edit_text_0".equals(tag)) {
                    return new NVEditTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_edit_text is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/nv_home_drawer_0".equals(tag)) {
                    return new NVHomeDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_home_drawer is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/nv_item_view_0".equals(tag)) {
                    // nv_item_view binds to NVItemBindingImpl from databinding. view_seek_item at
                    // 240 likewise builds NVSeekItemBindingImpl from databinding rather than a
                    // class named after its layout.
                    return new NVItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_item_view is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/nv_title_bar_layout_0".equals(tag)) {
                    // Two title bar layouts exist. nv_title_bar_layout here builds
                    // NVTitleBarBindingImpl from the view package, while view_nv_title_bar at 236
                    // builds ViewNvTitleBarBindingImpl from databinding. A view must carry the
                    // exact tag of the layout id it is resolved under, so neither layout can reach
                    // the other's class.
                    return new NVTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_title_bar_layout is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/order_list_item_0".equals(tag)) {
                    return new OrderListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/schedule_date_picker_0".equals(tag)) {
                    return new ScheduleDatePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_date_picker is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/schedule_detail_activity_0".equals(tag)) {
                    // Written with the full package because the simple name
                    // ScheduleDetailActivityBindingImpl is imported from
                    // ui.device.preference.ai.schedule and used by case 65. Dropping the qualifier
                    // here would make this case build that other class for
                    // schedule_detail_activity.
                    return new com.melsatra.mynetvue4.databinding.ScheduleDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_detail_activity is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/schedule_item_0".equals(tag)) {
                    return new ScheduleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/schedule_list_activity_0".equals(tag)) {
                    // Qualified for the same reason as case 180. The imported
                    // ScheduleListActivityBindingImpl belongs to case 66, while this layout needs
                    // the databinding class of that name.
                    return new com.melsatra.mynetvue4.databinding.ScheduleListActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_list_activity is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/schedule_time_picker_0".equals(tag)) {
                    return new ScheduleTimePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_time_picker is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/select_coupon_device_list_item_0".equals(tag)) {
                    return new SelectCouponDeviceListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for select_coupon_device_list_item is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/simple_clickable_item_0".equals(tag)) {
                    // simple_clickable_item binds to SimpleClickableListItemBindingImpl, imported
                    // from view.item; the class name adds List, which the layout name lacks.
                    return new SimpleClickableListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_clickable_item is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/single_text_item_0".equals(tag)) {
                    return new SingleTextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for single_text_item is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/user_profile_page_view_0".equals(tag)) {
                    return new UserProfilePageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_profile_page_view is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/v6_activity_about_0".equals(tag)) {
                    return new V6ActivityAboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_about is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/v6_activity_account_info_display_0".equals(tag)) {
                    return new V6ActivityAccountInfoDisplayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_account_info_display is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/v6_activity_account_info_input_0".equals(tag)) {
                    return new V6ActivityAccountInfoInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_account_info_input is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/v6_activity_login_channels_0".equals(tag)) {
                    return new V6ActivityLoginChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_login_channels is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/v6_activity_login_with_password_0".equals(tag)) {
                    return new V6ActivityLoginWithPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_login_with_password is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/v6_activity_send_code_0".equals(tag)) {
                    return new V6ActivitySendCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_send_code is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/v6_activity_update_password_0".equals(tag)) {
                    return new V6ActivityUpdatePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_update_password is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/v6_description_item_0".equals(tag)) {
                    return new V6DescriptionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_description_item is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/v6_view_account_item_0".equals(tag)) {
                    return new V6ViewAccountItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/v6_view_account_item_footer_0".equals(tag)) {
                    return new V6ViewAccountItemFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_footer is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/v6_view_account_item_group_0".equals(tag)) {
                    return new V6ViewAccountItemGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_group is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/v6_view_account_item_header_0".equals(tag)) {
                    return new V6ViewAccountItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_header is invalid. Received: " + tag);
            }
            // The v6_ layouts run from 188 to 204 and so span two chunks. v6_view_avatar_item at
            // 200 is the last case here, since (200 - 1) / 50 = 3, and v6_view_login_channels at
            // 201 opens internalGetViewDataBinding4.
            case 200: {
                if ("layout/v6_view_avatar_item_0".equals(tag)) {
                    return new V6ViewAvatarItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_avatar_item is invalid. Received: " + tag);
            }
        }
        // Each id from 151 to 200 has a case, so getDataBinder does not reach this null.
        return null;
    }



  /**
   * Handles internal ids 201 to 250, switching on a parameter named localizedLayoutId that holds
   * the same internal id under another name. Cases run from 201 to 248. The static table never
   * assigns 249 or 250, and unlike chunks 0 to 3, an unmatched id is caught by an explicit default
   * that returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 201: {
        if ("layout/v6_view_login_channels_0".equals(tag)) {
          return new V6ViewLoginChannelsBindingImpl(component, view);
        }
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
          // view_camera_player_media_info here and view_camera_player_ptz_guide at 218 are the
          // only view_camera_player_ layouts whose classes come from ui.device.player.view. The
          // others from 207 to 222 use databinding classes named after their layouts.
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
      case 226: {
        if ("layout/view_editable_listview_0".equals(tag)) {
          return new ViewEditableListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editable_listview is invalid. Received: " + tag);
      }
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
        throw new IllegalArgumentException("The tag for view_history_motion_detail_thumb_item is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/view_home_list_advertisement_0".equals(tag)) {
          return new ViewHomeListAdvertisementBindingImpl(component, view);
        }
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
          // view_seek_item binds to NVSeekItemBindingImpl, not to a class named after it.
          // view_nv_seek_bar at 235 is a separate layout with ViewNvSeekBarBindingImpl.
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
          // window_time_picker binds to WindowCameraPlaybackTimePickerBindingImpl from
          // ui.camera.player.playback, while the other window_ layouts at 242 to 245 use
          // databinding classes.
          return new WindowCameraPlaybackTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_time_picker is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/play_smart_guard_event_activity_0".equals(tag)) {
          // SmartGuardEventctivityBindingImpl has no import and resolves to this file's package;
          // the name must be used exactly as spelled. play_smart_guard_event_activity is the only
          // layout given internal id 247.
          return new SmartGuardEventctivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_smart_guard_event_activity is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/activity_history_ring_detail_player_0".equals(tag)) {
          // Spelled with its package because ActivityHistoryRingDetailPlayerBindingImpl has no
          // import. The full name distinguishes it from the imported
          // ActivityHistoryRingDetailBindingImpl, which case 50 builds for
          // activity_history_ring_detail.
          return new com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ring_detail_player is invalid. Received: " + tag);
      }
      default:
        // Catches 249, 250 and any id outside this chunk's cases. The static table assigns neither
        // 249 nor 250, so getDataBinder cannot produce them, and this null only reaches a caller
        // who passes such an id directly.
        return null;
    }
  }

  // Creates the binding for internal layout ids 251..300 after checking the root view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Chunk 5 covers internal ids 251 to 300, of which 251 to 267 have cases. All but one of the
    // classes here are written with their full package names instead of imports, so each case line
    // alone shows which class it builds. Two packages appear: databinding and this file's own
    // package.
    switch(localizedLayoutId) {
      case 251: {
        if ("layout/activity_change_motion_call_plan_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityChangeMotionCallPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_motion_call_plan is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/activity_my_motion_call_package_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityMyMotionCallPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_motion_call_package is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/activity_motion_phone_input_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityMotionPhoneInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_phone_input is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/activity_motion_phone_settings_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityMotionPhoneSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_phone_settings is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/activity_motion_phone_input_register_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityMotionPhoneInputRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_phone_input_register is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/activity_motion_phone_switch_0".equals(tag)) {
          // MotionPhoneSwitchBindingImpl here and MotionPhoneTimeBindingImpl at 257 are named with
          // this file's own package, not databinding. The compiler does not need the qualifier,
          // but it makes the package plain at the call.
          return new com.melsatra.mynetvue4.MotionPhoneSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_phone_switch is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/activity_motion_phone_time_set_0".equals(tag)) {
          return new com.melsatra.mynetvue4.MotionPhoneTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_phone_time_set is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/activity_motion_call_purchase_history_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityMotionCallPurchaseHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_call_purchase_history is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/activity_device_settings_0".equals(tag)) {
          // DeviceSettingsBindingImpl here and NotifySetBindingImpl at 260 are also classes of
          // this file's package. NotifySetBindingImpl pairs with the layout spelled
          // activity_notfy_set, whose tag literal the next case checks.
          return new com.melsatra.mynetvue4.DeviceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_settings is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/activity_notfy_set_0".equals(tag)) {
          return new com.melsatra.mynetvue4.NotifySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notfy_set is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/activity_light_set_0".equals(tag)) {
          // The five layouts at 261 to 265, two light settings and three function settings, bind
          // to NvUiCamera... classes in databinding. Their names follow neither the layout names
          // nor the Activity...BindingImpl form, so these cases are where the pairing is recorded.
          return new com.melsatra.mynetvue4.databinding.NvUiCameraLightTimerManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_set is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/activity_light_motion_set_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.NvUiCameraLightTimerPirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_motion_set is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/activity_function_flip_setting_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.NvUiCameraVideoFlipPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_flip_setting is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/activity_function_volume_setting_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.NvUiCameraSpeakerVolumePreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_volume_setting is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/activity_function_timezone_setting_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.NvUiCameraTimePreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_timezone_setting is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/enable_auto_charge_dialog_0".equals(tag)) {
          // enable_auto_charge_dialog at 266 is the only layout in this chunk whose name does not
          // start with activity_; it binds to EnableAutoChargeDialogBindingImpl in databinding.
          return new com.melsatra.mynetvue4.databinding.EnableAutoChargeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enable_auto_charge_dialog is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/activity_shared_users_0".equals(tag)) {
          // SharedUsersBindingImpl is the only class in this chunk written without a package. No
          // import names it, so it resolves to this file's own package, the same package the cases
          // for 256, 257, 259 and 260 spell out in full.
          return new SharedUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shared_users is invalid. Received: " + tag);
      }
      default:
        // Ids 268 to 300 reach this default and get null. The static table assigns none of them,
        // so through getDataBinder each id that reaches this method has a case.
        return null;
    }
  }

  /**
   * Single-root entry point that turns a layout id and the inflated root view into that layout's
   * binding. An id missing from INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the view's
   * tag. A mapped id needs a non-null tag that matches exactly; otherwise the call throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for a key it does not hold, and the static table gives no
    // layout the value 0. The > 0 test below therefore passes exactly for the mapped layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so a view from an unmapped
      // layout may carry any tag, or none, without an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view has no tag fails here with RuntimeException before any
        // chunk method runs, so those methods can count on a non-null tag. A non-null tag with the
        // wrong value fails later, with IllegalArgumentException from its case.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are handled in chunks of 50 layouts per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only chunks 0 to 5 exist, which covers up to 300 indices. A larger index matches no case,
      // falls out of the switch and returns null.
      switch(methodIndex) {
        // Worked routing, with integer division truncating each result: internal id 1 gives 0 / 50
        // = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, 248 gives 247 / 50 = 4, and 267 gives
        // 266 / 50 = 5. Subtracting 1 first keeps multiples of 50 in the lower chunk. Without it,
        // id 50 would go to chunk 1 and find no case there.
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
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unmapped layouts, and whenever the chosen chunk method returns null or the chunk
    // index matches no case. Each of these paths yields null rather than an exception.
    return null;
  }

  /**
   * Multi-root variant that takes the roots of a layout as an array. It returns null for a null or
   * empty array, and for a mapped layout it checks only that the first view's tag is not null.
   * Once that check passes it still returns null, so no layout here gets a binding through this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check guards views[0] below: without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null one NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is consulted; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout id: layout/activity_faq_0 gives
   * R.layout.activity_faq. A null tag, or a tag absent from InnerLayoutIdLookup, gives 0, the same
   * value INTERNAL_LAYOUT_ID_LOOKUP.get reports for an unmapped key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, so the result is tested before unboxing;
    // returning tmpVal directly for a missing tag would throw NullPointerException. This read is
    // also what first initializes InnerLayoutIdLookup and runs its static block, so the first call
    // with a non-null tag pays for building the table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the binding variable for an id: 0 gives _all and 34 gives model. SparseArray.get returns
   * null for an id with no entry, such as 67 or any negative id, so callers get null rather than
   * an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other packages whose layouts this class does not handle. Each call builds
   * a new list of new mapper objects, so a caller may change the returned list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine add calls below, so the list never grows; adding a
    // dependency means adding a line and raising this number to match.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each entry is a class named DataBinderMapperImpl in another package, created with its
    // no-argument constructor; the order of these lines is the order of the returned list.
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
     * Maps layout tag keys to layout resource IDs.
     */
    private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the chunk methods compare against, and values are R.layout
     * values. The bare R here and the fully qualified com.melsatra.mynetvue4.R in the outer static
     * block name the same class, since this file sits in that package and imports no other R. The
     * 246 is only an initial capacity; the map holds more entries and resizes as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(246);

    static {
          // Each key is layout/, then the layout name, then _0, the same string the matching case
          // checks. For example, getLayoutId with layout/activity_add_bank_card_0 returns
          // R.layout.activity_add_bank_card, the layout that has internal id 1. A key spelled
          // differently here than in its case would still resolve here but throw in getDataBinder.
          sKeys.put("layout/activity_add_bank_card_0", R.layout.activity_add_bank_card);
          sKeys.put("layout/activity_add_card_0", R.layout.activity_add_card);
          sKeys.put("layout/activity_addx_device_more_settings_0", R.layout.activity_addx_device_more_settings);
          sKeys.put("layout/activity_addx_playback_0", R.layout.activity_addx_playback);
          sKeys.put("layout/activity_addx_player_0", R.layout.activity_addx_player);
          sKeys.put("layout/activity_addx_simple_device_list_0", R.layout.activity_addx_simple_device_list);
          sKeys.put("layout/activity_addx_unbind_device_0", R.layout.activity_addx_unbind_device);
          sKeys.put("layout/activity_advertise_0", R.layout.activity_advertise);
          sKeys.put("layout/activity_autorenew_confirm_0", R.layout.activity_autorenew_confirm);
          sKeys.put("layout/activity_autorenew_setting_0", R.layout.activity_autorenew_setting);
          sKeys.put("layout/activity_backdoor_0", R.layout.activity_backdoor);
          sKeys.put("layout/activity_bulb_color_control_0", R.layout.activity_bulb_color_control);
          sKeys.put("layout/activity_bulb_home_0", R.layout.activity_bulb_home);
          sKeys.put("layout/activity_bulb_white_control_0", R.layout.activity_bulb_white_control);
          sKeys.put("layout/activity_camera_doorbell_player_0", R.layout.activity_camera_doorbell_player);
          sKeys.put("layout/activity_camera_live_player_0", R.layout.activity_camera_live_player);
          sKeys.put("layout/activity_camera_playback_player_0", R.layout.activity_camera_playback_player);
          sKeys.put("layout/activity_change_device_name_0", R.layout.activity_change_device_name);
          sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
          sKeys.put("layout/activity_cloudservice_no_purchased_0", R.layout.activity_cloudservice_no_purchased);
          sKeys.put("layout/activity_cloudservice_purchased_0", R.layout.activity_cloudservice_purchased);
          sKeys.put("layout/activity_common_selector_0", R.layout.activity_common_selector);
          sKeys.put("layout/activity_common_time_period_edit_0", R.layout.activity_common_time_period_edit);
          sKeys.put("layout/activity_common_timer_edit_0", R.layout.activity_common_timer_edit);
          sKeys.put("layout/activity_create_general_notification_0", R.layout.activity_create_general_notification);
          sKeys.put("layout/activity_device_alert_filter_setting_0", R.layout.activity_device_alert_filter_setting);
          sKeys.put("layout/activity_device_alert_settings_0", R.layout.activity_device_alert_settings);
          sKeys.put("layout/activity_device_cool_down_time_0", R.layout.activity_device_cool_down_time);
          sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
          sKeys.put("layout/activity_device_lab_features_preferences_0", R.layout.activity_device_lab_features_preferences);
          sKeys.put("layout/activity_device_lab_human_detection_preferences_0", R.layout.activity_device_lab_human_detection_preferences);
          sKeys.put("layout/activity_device_light_settings_0", R.layout.activity_device_light_settings);
          sKeys.put("layout/activity_device_light_timer_settings_0", R.layout.activity_device_light_timer_settings);
          sKeys.put("layout/activity_device_offline_wifi_config_0", R.layout.activity_device_offline_wifi_config);
          sKeys.put("layout/activity_device_online_wifi_config_0", R.layout.activity_device_online_wifi_config);
          sKeys.put("layout/activity_device_online_wifi_list_0", R.layout.activity_device_online_wifi_list);
          sKeys.put("layout/activity_device_time_preference_0", R.layout.activity_device_time_preference);
          sKeys.put("layout/activity_device_upgrade_0", R.layout.activity_device_upgrade);
          sKeys.put("layout/activity_email_state_0", R.layout.activity_email_state);
          sKeys.put("layout/activity_email_update_0", R.layout.activity_email_update);
          sKeys.put("layout/activity_esp_device_upgrade_0", R.layout.activity_esp_device_upgrade);
          sKeys.put("layout/activity_esp_device_upgrade_demo_0", R.layout.activity_esp_device_upgrade_demo);
          sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
          sKeys.put("layout/activity_function_chime_duration_setting_0", R.layout.activity_function_chime_duration_setting);
          sKeys.put("layout/activity_function_doorbell_setting_0", R.layout.activity_function_doorbell_setting);
          sKeys.put("layout/activity_general_settings_0", R.layout.activity_general_settings);
          sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
          sKeys.put("layout/activity_history_motion_detail_0", R.layout.activity_history_motion_detail);
          sKeys.put("layout/activity_history_oem_0", R.layout.activity_history_oem);
          sKeys.put("layout/activity_history_ring_detail_0", R.layout.activity_history_ring_detail);
          // activity_history_ring_detail_player sits here in name order although its internal id
          // is 248. This map stores R.layout values, not internal ids, so its order and the chunk
          // layout have no effect on each other.
          sKeys.put("layout/activity_history_ring_detail_player_0", R.layout.activity_history_ring_detail_player);
          sKeys.put("layout/activity_home_miraie_0", R.layout.activity_home_miraie);
          sKeys.put("layout/activity_home_renviza_0", R.layout.activity_home_renviza);
          sKeys.put("layout/activity_local_media_player_0", R.layout.activity_local_media_player);
          sKeys.put("layout/activity_locale_0", R.layout.activity_locale);
          sKeys.put("layout/activity_login_oauth_0", R.layout.activity_login_oauth);
          sKeys.put("layout/activity_login_v2_0", R.layout.activity_login_v2);
          sKeys.put("layout/activity_menu_support_0", R.layout.activity_menu_support);
          sKeys.put("layout/activity_motion_set_0", R.layout.activity_motion_set);
          sKeys.put("layout/activity_motion_time_0", R.layout.activity_motion_time);
          sKeys.put("layout/activity_motion_time_2_0", R.layout.activity_motion_time_2);
          sKeys.put("layout/activity_motion_video_settings_0", R.layout.activity_motion_video_settings);
          sKeys.put("layout/activity_multi_cameras_player_0", R.layout.activity_multi_cameras_player);
          sKeys.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
          sKeys.put("layout/activity_netvuex_new_schedule_0", R.layout.activity_netvuex_new_schedule);
          sKeys.put("layout/activity_netvuex_schedule_detail_0", R.layout.activity_netvuex_schedule_detail);
          sKeys.put("layout/activity_netvuex_schedule_list_0", R.layout.activity_netvuex_schedule_list);
          sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
          sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
          sKeys.put("layout/activity_pay_list_0", R.layout.activity_pay_list);
          sKeys.put("layout/activity_plan_select_0", R.layout.activity_plan_select);
          sKeys.put("layout/activity_quick_add_device_0", R.layout.activity_quick_add_device);
          sKeys.put("layout/activity_quick_login_0", R.layout.activity_quick_login);
          sKeys.put("layout/activity_register_v2_0", R.layout.activity_register_v2);
          sKeys.put("layout/activity_reset_v2_0", R.layout.activity_reset_v2);
          sKeys.put("layout/activity_return_fix_0", R.layout.activity_return_fix);
          sKeys.put("layout/activity_select_coupon_device_0", R.layout.activity_select_coupon_device);
          sKeys.put("layout/activity_select_pay_method_0", R.layout.activity_select_pay_method);
          sKeys.put("layout/activity_select_service_type_0", R.layout.activity_select_service_type);
          sKeys.put("layout/activity_setting_character_0", R.layout.activity_setting_character);
          sKeys.put("layout/activity_setting_get_express_instruction_0", R.layout.activity_setting_get_express_instruction);
          sKeys.put("layout/activity_setting_set_express_instruction_0", R.layout.activity_setting_set_express_instruction);
          sKeys.put("layout/activity_setting_share_0", R.layout.activity_setting_share);
          sKeys.put("layout/activity_simple_help_0", R.layout.activity_simple_help);
          sKeys.put("layout/activity_simple_player_fullscreen_0", R.layout.activity_simple_player_fullscreen);
          sKeys.put("layout/activity_sleep_timer_0", R.layout.activity_sleep_timer);
          sKeys.put("layout/activity_socket_countdown_0", R.layout.activity_socket_countdown);
          sKeys.put("layout/activity_socket_home_0", R.layout.activity_socket_home);
          sKeys.put("layout/activity_sound_detection_0", R.layout.activity_sound_detection);
          sKeys.put("layout/activity_switch_timer_0", R.layout.activity_switch_timer);
          sKeys.put("layout/activity_test_0", R.layout.activity_test);
          sKeys.put("layout/activity_test_coupon_detail_window_0", R.layout.activity_test_coupon_detail_window);
          sKeys.put("layout/activity_test_dialog_0", R.layout.activity_test_dialog);
          sKeys.put("layout/activity_tf_card_setting_0", R.layout.activity_tf_card_setting);
          sKeys.put("layout/activity_update_text_0", R.layout.activity_update_text);
          sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
          sKeys.put("layout/activity_user_info_v2_0", R.layout.activity_user_info_v2);
          sKeys.put("layout/activity_welcome_animation_0", R.layout.activity_welcome_animation);
          sKeys.put("layout/activity_wifi_noise_and_signal_strength_preference_0", R.layout.activity_wifi_noise_and_signal_strength_preference);
          sKeys.put("layout/advertise_banner_view_0", R.layout.advertise_banner_view);
          sKeys.put("layout/advertise_popup_layout_0", R.layout.advertise_popup_layout);
          sKeys.put("layout/banner_list_item_0", R.layout.banner_list_item);
          sKeys.put("layout/banner_view_0", R.layout.banner_view);
          sKeys.put("layout/banner_view_item_0", R.layout.banner_view_item);
          sKeys.put("layout/check_add_device_state_item_0", R.layout.check_add_device_state_item);
          sKeys.put("layout/common_web_view_0", R.layout.common_web_view);
          sKeys.put("layout/common_web_view_popup_window_0", R.layout.common_web_view_popup_window);
          sKeys.put("layout/coupon_list_item_0", R.layout.coupon_list_item);
          sKeys.put("layout/day_select_item_0", R.layout.day_select_item);
          sKeys.put("layout/device_list_empty_view_0", R.layout.device_list_empty_view);
          sKeys.put("layout/device_list_esp_item_0", R.layout.device_list_esp_item);
          sKeys.put("layout/device_list_header_0", R.layout.device_list_header);
          sKeys.put("layout/device_list_item_0", R.layout.device_list_item);
          sKeys.put("layout/device_list_item_control_bar_0", R.layout.device_list_item_control_bar);
          sKeys.put("layout/device_list_item_loading_0", R.layout.device_list_item_loading);
          sKeys.put("layout/device_list_page_view_0", R.layout.device_list_page_view);
          sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
          sKeys.put("layout/dialog_agreement_login_0", R.layout.dialog_agreement_login);
          sKeys.put("layout/dialog_camera_player_recording_result_0", R.layout.dialog_camera_player_recording_result);
          sKeys.put("layout/dialog_camera_player_snapshot_result_0", R.layout.dialog_camera_player_snapshot_result);
          sKeys.put("layout/dialog_device_upgrade_tip_0", R.layout.dialog_device_upgrade_tip);
          sKeys.put("layout/dialog_doorbell_unlock_the_door_0", R.layout.dialog_doorbell_unlock_the_door);
          sKeys.put("layout/dialog_doorbell_voice_message_0", R.layout.dialog_doorbell_voice_message);
          sKeys.put("layout/dialog_doorbell_voice_message_item_0", R.layout.dialog_doorbell_voice_message_item);
          sKeys.put("layout/dialog_new_client_version_0", R.layout.dialog_new_client_version);
          sKeys.put("layout/dialog_qrcode_generate_0", R.layout.dialog_qrcode_generate);
          sKeys.put("layout/dialog_update_contact_0", R.layout.dialog_update_contact);
          sKeys.put("layout/edit_device_name_view_0", R.layout.edit_device_name_view);
          sKeys.put("layout/event_detail_activity_0", R.layout.event_detail_activity);
          sKeys.put("layout/event_list_activity_0", R.layout.event_list_activity);
          sKeys.put("layout/event_list_item_0", R.layout.event_list_item);
          sKeys.put("layout/fragment_camera_cloud_storage_playback_0", R.layout.fragment_camera_cloud_storage_playback);
          sKeys.put("layout/fragment_camera_playback_player_0", R.layout.fragment_camera_playback_player);
          sKeys.put("layout/fragment_camera_player_0", R.layout.fragment_camera_player);
          sKeys.put("layout/fragment_camera_sdcard_playback_0", R.layout.fragment_camera_sdcard_playback);
          sKeys.put("layout/fragment_playback_plugin_panel_0", R.layout.fragment_playback_plugin_panel);
          sKeys.put("layout/fragment_simple_camera_player_0", R.layout.fragment_simple_camera_player);
          sKeys.put("layout/fragment_simple_player_0", R.layout.fragment_simple_player);
          sKeys.put("layout/guide_page_0", R.layout.guide_page);
          sKeys.put("layout/history_activity_0", R.layout.history_activity);
          sKeys.put("layout/history_activity_v2_0", R.layout.history_activity_v2);
          sKeys.put("layout/history_detail_activity_0", R.layout.history_detail_activity);
          sKeys.put("layout/history_footer_view_0", R.layout.history_footer_view);
          sKeys.put("layout/history_item_mark_0", R.layout.history_item_mark);
          sKeys.put("layout/history_item_v2_0", R.layout.history_item_v2);
          sKeys.put("layout/history_list_fragment_0", R.layout.history_list_fragment);
          sKeys.put("layout/hover_view_applauncher_0", R.layout.hover_view_applauncher);
          sKeys.put("layout/hover_view_nvsettings_0", R.layout.hover_view_nvsettings);
          sKeys.put("layout/include_history_detail_bottom_bar_0", R.layout.include_history_detail_bottom_bar);
          sKeys.put("layout/item_cloud_service_package_0", R.layout.item_cloud_service_package);
          sKeys.put("layout/item_device_lab_feature_0", R.layout.item_device_lab_feature);
          sKeys.put("layout/item_event_detail_view_0", R.layout.item_event_detail_view);
          sKeys.put("layout/item_lan_device_0", R.layout.item_lan_device);
          sKeys.put("layout/item_netvuex_schedule_list_item_0", R.layout.item_netvuex_schedule_list_item);
          sKeys.put("layout/item_photo_0", R.layout.item_photo);
          sKeys.put("layout/layout_agreement_0", R.layout.layout_agreement);
          sKeys.put("layout/list_item_photo_show_0", R.layout.list_item_photo_show);
          sKeys.put("layout/mir_home_account_page_0", R.layout.mir_home_account_page);
          sKeys.put("layout/mir_home_account_page_menu_item_0", R.layout.mir_home_account_page_menu_item);
          sKeys.put("layout/mir_home_add_device_page_0", R.layout.mir_home_add_device_page);
          sKeys.put("layout/mir_home_device_list_page_0", R.layout.mir_home_device_list_page);
          sKeys.put("layout/mir_home_page_device_list_camera_item_0", R.layout.mir_home_page_device_list_camera_item);
          sKeys.put("layout/mir_home_page_device_list_light_item_0", R.layout.mir_home_page_device_list_light_item);
          sKeys.put("layout/mir_home_page_device_list_plug_item_0", R.layout.mir_home_page_device_list_plug_item);
          sKeys.put("layout/mir_window_add_device_methods_0", R.layout.mir_window_add_device_methods);
          sKeys.put("layout/motion_zone_activity_0", R.layout.motion_zone_activity);
          sKeys.put("layout/motion_zone_grid_item_0", R.layout.motion_zone_grid_item);
          sKeys.put("layout/mynetvue_home_empty_list_0", R.layout.mynetvue_home_empty_list);
          sKeys.put("layout/renviza_motion_activity_0", R.layout.renviza_motion_activity);
          sKeys.put("layout/renviza_motion_date_item_0", R.layout.renviza_motion_date_item);
          sKeys.put("layout/renviza_motion_item_0", R.layout.renviza_motion_item);
          sKeys.put("layout/renviza_motion_list_footer_0", R.layout.renviza_motion_list_footer);
          sKeys.put("layout/netvuex_activity_0", R.layout.netvuex_activity);
          sKeys.put("layout/nv_drawer_item_0", R.layout.nv_drawer_item);
          sKeys.put("layout/nv_edit_text_0", R.layout.nv_edit_text);
          sKeys.put("layout/nv_home_drawer_0", R.layout.nv_home_drawer);
          sKeys.put("layout/nv_item_view_0", R.layout.nv_item_view);
          sKeys.put("layout/nv_title_bar_layout_0", R.layout.nv_title_bar_layout);
          sKeys.put("layout/order_list_item_0", R.layout.order_list_item);
          sKeys.put("layout/schedule_date_picker_0", R.layout.schedule_date_picker);
          sKeys.put("layout/schedule_detail_activity_0", R.layout.schedule_detail_activity);
          sKeys.put("layout/schedule_item_0", R.layout.schedule_item);
          sKeys.put("layout/schedule_list_activity_0", R.layout.schedule_list_activity);
          sKeys.put("layout/schedule_time_picker_0", R.layout.schedule_time_picker);
          sKeys.put("layout/select_coupon_device_list_item_0", R.layout.select_coupon_device_list_item);
          sKeys.put("layout/simple_clickable_item_0", R.layout.simple_clickable_item);
          sKeys.put("layout/single_text_item_0", R.layout.single_text_item);
          sKeys.put("layout/user_profile_page_view_0", R.layout.user_profile_page_view);
          sKeys.put("layout/v6_activity_about_0", R.layout.v6_activity_about);
          sKeys.put("layout/v6_activity_account_info_display_0", R.layout.v6_activity_account_info_display);
          sKeys.put("layout/v6_activity_account_info_input_0", R.layout.v6_activity_account_info_input);
          sKeys.put("layout/v6_activity_login_channels_0", R.layout.v6_activity_login_channels);
          sKeys.put("layout/v6_activity_login_with_password_0", R.layout.v6_activity_login_with_password);
          sKeys.put("layout/v6_activity_send_code_0", R.layout.v6_activity_send_code);
          sKeys.put("layout/v6_activity_update_password_0", R.layout.v6_activity_update_password);
          sKeys.put("layout/v6_description_item_0", R.layout.v6_description_item);
          sKeys.put("layout/v6_view_account_item_0", R.layout.v6_view_account_item);
          sKeys.put("layout/v6_view_account_item_footer_0", R.layout.v6_view_account_item_footer);
          sKeys.put("layout/v6_view_account_item_group_0", R.layout.v6_view_account_item_group);
          sKeys.put("layout/v6_view_account_item_header_0", R.layout.v6_view_account_item_header);
          sKeys.put("layout/v6_view_avatar_item_0", R.layout.v6_view_avatar_item);
          sKeys.put("layout/v6_view_login_channels_0", R.layout.v6_view_login_channels);
          sKeys.put("layout/v6_view_login_with_password_0", R.layout.v6_view_login_with_password);
          sKeys.put("layout/v6_view_title_bar_0", R.layout.v6_view_title_bar);
          sKeys.put("layout/v6_view_verification_code_0", R.layout.v6_view_verification_code);
          sKeys.put("layout/view_avatar_0", R.layout.view_avatar);
          sKeys.put("layout/view_calendar_item_0", R.layout.view_calendar_item);
          sKeys.put("layout/view_camera_player_0", R.layout.view_camera_player);
          sKeys.put("layout/view_camera_player_audio_only_button_0", R.layout.view_camera_player_audio_only_button);
          sKeys.put("layout/view_camera_player_audio_only_cover_0", R.layout.view_camera_player_audio_only_cover);
          sKeys.put("layout/view_camera_player_common_button_0", R.layout.view_camera_player_common_button);
          sKeys.put("layout/view_camera_player_control_bar_0", R.layout.view_camera_player_control_bar);
          sKeys.put("layout/view_camera_player_doorbell_control_panel_0", R.layout.view_camera_player_doorbell_control_panel);
          sKeys.put("layout/view_camera_player_dynamic_exposure_guide_0", R.layout.view_camera_player_dynamic_exposure_guide);
          sKeys.put("layout/view_camera_player_live_control_panel_0", R.layout.view_camera_player_live_control_panel);
          sKeys.put("layout/view_camera_player_media_info_0", R.layout.view_camera_player_media_info);
          sKeys.put("layout/view_camera_player_osd_0", R.layout.view_camera_player_osd);
          sKeys.put("layout/view_camera_player_plugins_panel_0", R.layout.view_camera_player_plugins_panel);
          sKeys.put("layout/view_camera_player_ptz_guide_0", R.layout.view_camera_player_ptz_guide);
          sKeys.put("layout/view_camera_player_ptz_panel_0", R.layout.view_camera_player_ptz_panel);
          sKeys.put("layout/view_camera_player_recent_record_0", R.layout.view_camera_player_recent_record);
          sKeys.put("layout/view_camera_player_recording_0", R.layout.view_camera_player_recording);
          sKeys.put("layout/view_camera_player_video_loading_0", R.layout.view_camera_player_video_loading);
          sKeys.put("layout/view_change_pass_0", R.layout.view_change_pass);
          sKeys.put("layout/view_device_online_wifi_list_description_0", R.layout.view_device_online_wifi_list_description);
          sKeys.put("layout/view_device_online_wifi_list_item_0", R.layout.view_device_online_wifi_list_item);
          sKeys.put("layout/view_editable_listview_0", R.layout.view_editable_listview);
          sKeys.put("layout/view_editable_listview_item_0", R.layout.view_editable_listview_item);
          sKeys.put("layout/view_history_motion_detail_item_0", R.layout.view_history_motion_detail_item);
          sKeys.put("layout/view_history_motion_detail_thumb_item_0", R.layout.view_history_motion_detail_thumb_item);
          sKeys.put("layout/view_home_list_advertisement_0", R.layout.view_home_list_advertisement);
          sKeys.put("layout/view_light_time_input_0", R.layout.view_light_time_input);
          sKeys.put("layout/view_media_player_0", R.layout.view_media_player);
          sKeys.put("layout/view_motion_video_advertisement_item_0", R.layout.view_motion_video_advertisement_item);
          sKeys.put("layout/view_network_tips_0", R.layout.view_network_tips);
          sKeys.put("layout/view_nv_seek_bar_0", R.layout.view_nv_seek_bar);
          sKeys.put("layout/view_nv_title_bar_0", R.layout.view_nv_title_bar);
          sKeys.put("layout/view_pay_list_item_0", R.layout.view_pay_list_item);
          sKeys.put("layout/view_playback_event_filters_description_0", R.layout.view_playback_event_filters_description);
          sKeys.put("layout/view_playback_sdcard_status_0", R.layout.view_playback_sdcard_status);
          sKeys.put("layout/view_seek_item_0", R.layout.view_seek_item);
          sKeys.put("layout/view_setting_share_item_0", R.layout.view_setting_share_item);
          sKeys.put("layout/window_coupon_detail_0", R.layout.window_coupon_detail);
          sKeys.put("layout/window_playback_filters_0", R.layout.window_playback_filters);
          sKeys.put("layout/window_sharing_0", R.layout.window_sharing);
          sKeys.put("layout/window_sharing_item_0", R.layout.window_sharing_item);
          sKeys.put("layout/window_time_picker_0", R.layout.window_time_picker);
          // From here on the keys follow internal id order, 247 and then 251 to 267, rather than
          // name order. Order in a HashMap has no effect on lookups.
          sKeys.put("layout/play_smart_guard_event_activity_0", R.layout.play_smart_guard_event_activity);
          sKeys.put("layout/activity_change_motion_call_plan_0", R.layout.activity_change_motion_call_plan);
          sKeys.put("layout/activity_my_motion_call_package_0", R.layout.activity_my_motion_call_package);
          sKeys.put("layout/activity_motion_phone_input_0", R.layout.activity_motion_phone_input);
          sKeys.put("layout/activity_motion_phone_settings_0", R.layout.activity_motion_phone_settings);
          sKeys.put("layout/activity_motion_phone_input_register_0", R.layout.activity_motion_phone_input_register);
          sKeys.put("layout/activity_motion_phone_switch_0", R.layout.activity_motion_phone_switch);
          sKeys.put("layout/activity_motion_phone_time_set_0", R.layout.activity_motion_phone_time_set);
          sKeys.put("layout/activity_motion_call_purchase_history_0", R.layout.activity_motion_call_purchase_history);
          sKeys.put("layout/activity_device_settings_0", R.layout.activity_device_settings);
          sKeys.put("layout/activity_notfy_set_0", R.layout.activity_notfy_set);
          sKeys.put("layout/activity_light_set_0", R.layout.activity_light_set);
          sKeys.put("layout/activity_light_motion_set_0", R.layout.activity_light_motion_set);
          sKeys.put("layout/activity_function_flip_setting_0", R.layout.activity_function_flip_setting);
          sKeys.put("layout/activity_function_volume_setting_0", R.layout.activity_function_volume_setting);
          sKeys.put("layout/activity_function_timezone_setting_0", R.layout.activity_function_timezone_setting);
          sKeys.put("layout/enable_auto_charge_dialog_0", R.layout.enable_auto_charge_dialog);
          // activity_shared_users, internal id 267, is the last key. A layout added after it needs
          // a key here as well as its entry in the outer static table and a case in the chunk
          // method its id falls into.
          sKeys.put("layout/activity_shared_users_0", R.layout.activity_shared_users);
        }
  }


    // Maps binding variable IDs to their property names.
    private static class InnerBrLookup {
        /**
         * The ids are consecutive from 0 to 66, so a capacity of 67 fits them exactly. SparseArray
         * keeps its keys sorted whatever order they are put in, so putting 1 before 0 below
         * changes nothing for lookups.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(67);

        static {
            sKeys.put(1, "SSIDInputted");
            // Id 0 is named _all, the name the data binding library reserves for all properties of
            // an observable at once; convertBrIdToString(0) returns this string.
            sKeys.put(0, "_all");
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
            // 66 is the highest id, so convertBrIdToString returns null for 67 and above.
            sKeys.put(66, "visitorName");
        }
    }
}
