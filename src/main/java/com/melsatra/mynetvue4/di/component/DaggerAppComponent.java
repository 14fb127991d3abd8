/*
 * Builds an Android app's dependency graph as a tree of Dagger components, then uses it to fill
 * the fields of the application, its activities and fragments, and one service. A caller gets a
 * Builder from builder(), supplies the NVApplication and builds the root. The root hands out
 * UserComponentBuilder objects that take a UserModule, and every further scope, including the
 * device-binding and motion-call children, comes from plus() calls. Scoped values are DoubleCheck
 * providers held by the component that owns them, so each value is created on its first get() and
 * then returned unchanged for that component's life. Each inject overload calls MembersInjector
 * helpers base class first, taking each value from whichever ancestor caches it, so screens under
 * one ancestor share that ancestor's objects.
 */
package com.melsatra.mynetvue4.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.accounts.Account;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.base.NVApplication_MembersInjector;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserFragment;
import com.melsatra.mynetvue4.di.base.BaseUserFragment_MembersInjector;
import com.melsatra.mynetvue4.di.module.AppModule;
import com.melsatra.mynetvue4.di.module.AppModule_GetAmazonClientManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetCloudServiceManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetDeviceManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetDeviceNodeManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetKeyManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetOAuthManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetPaymentManagerFactory;
import com.melsatra.mynetvue4.di.module.AppModule_GetUserComponentManagerFactory;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule_GetRenviZaXModuleFactory;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.MediaModule_GetDeviceSettingModuleFactory;
import com.melsatra.mynetvue4.di.module.MediaModule_GetHistoryModuleFactory;
import com.melsatra.mynetvue4.di.module.MediaModule_GetPaymentComponentFactory;
import com.melsatra.mynetvue4.di.module.MenuModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.di.module.UserModule;
import com.melsatra.mynetvue4.di.module.UserModule_GetAccountFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetDataSetFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetDeviceBindingModuleFactory;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity;
import com.melsatra.mynetvue4.di.module.UserModule_GetDataSyncAdapterFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetDateTimeFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetMediaModuleFactory;
import com.melsatra.mynetvue4.di.module.UserModule_GetUserCredentialFactory;
import com.melsatra.mynetvue4.di.module.UserModule_MenuModuleFactory;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl_MembersInjector;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.service.sync.NvDataSyncAdapter;
import com.melsatra.mynetvue4.service.sync.NvDataSyncService;
import com.melsatra.mynetvue4.service.sync.NvDataSyncService_MembersInjector;
import com.melsatra.mynetvue4.ui.ad.AdvertiseActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingActivity;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.message.MessageSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListActivityOld;
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSchedulerActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.ManualLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PIRLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PirTriggerTypePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZone2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZoneActivity;
import com.melsatra.mynetvue4.ui.device.preference.nightvision.NightVisionPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceToUserActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerActivity;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity;
import com.melsatra.mynetvue4.ui.esp.BulbColorControlActivity;
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity;
import com.melsatra.mynetvue4.ui.esp.BulbWhiteControlActivity;
import com.melsatra.mynetvue4.ui.esp.SocketCountDownActivity;
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerEditActivity;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.history.HistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.HistoryImageShowActivity;
import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventActivity;
import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.event.PlayDoorbellEventActivity;
import com.melsatra.mynetvue4.ui.history.event.PlaySmartGuardEventActivity;
import com.melsatra.mynetvue4.ui.history.event.RingDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.RingDetailActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivityOEMImpl;
import com.melsatra.mynetvue4.ui.history.event.ii.EventListActivity;
import com.melsatra.mynetvue4.ui.history.event.ii.EventListActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase_MembersInjector;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.renviza.HomeActivityRenviZaImpl;
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.alexa.AlexaActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.DiscoveryActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceActivity;
import com.melsatra.mynetvue4.ui.menu2.event.MotionDaySelectActivity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;
import com.melsatra.mynetvue4.ui.menu2.more.MoreActivity;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FeedBackActivity;
import com.melsatra.mynetvue4.ui.menu2.support.ReturnFixActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity;
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity;
import com.melsatra.mynetvue4.ui.tests.BackDoorActivity;
import com.melsatra.mynetvue4.ui.tests.CouponPopupWindowTestActivity;
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity;
import com.melsatra.mynetvue4.ui.v6.AboutActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity;
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity;
import com.melsatra.mynetvue4.ui.v6.LoginChannelsActivity;
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity;
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity;
import com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.ui.register.RegisterActivity;
import com.melsatra.mynetvue4.ui.reset.ResetPwdActivity;
import com.melsatra.mynetvue4.ui.welcome.WelcomeActivity;
import com.melsatra.mynetvue4.ui.welcome.WelcomeVideoActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportNoZendeskActivity;
import com.melsatra.mynetvue4.ui.adddev.CamHelpFragment;
import com.melsatra.mynetvue4.ui.tests.LoginBackDoorActivity;
import com.melsatra.mynetvue4.ui.tests.PosternActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity_MembersInjector;
import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl;
import com.melsatra.mynetvue4.wxapi.WXEntryActivityImpl_MembersInjector;
import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl;
import com.melsatra.mynetvue4.wxapi.WXPayEntryActivityImpl_MembersInjector;

import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule_GetAddDeviceInfoFactory;
import com.melsatra.mynetvue4.ui.adddev.AddDeviceHelpActivity;
import com.melsatra.mynetvue4.ui.adddev.AddDeviceHelpActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.ConnWifiGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.ConnWifiGuideActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.EnterDeviceIdActivity;
import com.melsatra.mynetvue4.ui.adddev.EnterDeviceIdActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.PowerGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.PowerGuideActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.RegisterDeviceActivity;
import com.melsatra.mynetvue4.ui.adddev.RegisterDeviceActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.ResetGuideActivity;
import com.melsatra.mynetvue4.ui.adddev.ResetGuideActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.ScanQrCodeActivity;
import com.melsatra.mynetvue4.ui.adddev.ScanQrCodeActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.ScanQrcodeMaxActivity;
import com.melsatra.mynetvue4.ui.adddev.ScanQrcodeMaxActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.SelectDeviceTypeActivity;
import com.melsatra.mynetvue4.ui.adddev.SelectDeviceTypeActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.SmartLinkConfigActivity;
import com.melsatra.mynetvue4.ui.adddev.SmartLinkConfigActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev.SsidPwdActivity;
import com.melsatra.mynetvue4.ui.adddev.SsidPwdActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterActivity;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterErrorActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.deviceinfo.AddDeviceInfoActivity;
import com.melsatra.mynetvue4.ui.adddev2.deviceinfo.AddDeviceInfoActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameSelectActivity;
import com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameSelectActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpInstallActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpInstallActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredStartUpActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredStartUpActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpRestActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpRestActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpStartUpActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpStartUpActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.ui.adddev2.problem.AddDeviceProblemActivity;
import com.melsatra.mynetvue4.ui.adddev2.problem.AddDeviceProblemActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterActivity;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterErrorActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanActivity;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanHelpActivity;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanHelpActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkActivity;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkErrorActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageHelpActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageHelpActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeMaxImageActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeMaxImageActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceSsidPwdActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceSsidPwdActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.wifioffline.AddDeviceWifiOfflineStatusActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifioffline.AddDeviceWifiOfflineStatusActivity_MembersInjector;

import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MotionCallModule;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.ChangeMotionCallPlanActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MotionCallSettingActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MotionCallSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MyMotionCallPackageActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneInputActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneListActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegisterActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegisterActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneSwitchActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimeActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch.MotionPhoneTimeActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory.MotionCallPurchaseHistoryActivity;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory.MotionCallPurchaseHistoryActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Root of the injection graph. Components nest as app, then user, then menu or media; media holds
 * device-setting, history and payment, and device-setting holds RenviZaX. Each child keeps
 * references to all of its ancestors so it can read their memoized providers. A child therefore
 * keeps its ancestors reachable for as long as it lives.
 */
@SuppressWarnings("unused")
public final class DaggerAppComponent {
  /**
   * Holds no state and cannot be instantiated from outside, so every graph starts from the static
   * builder() below.
   */
  private DaggerAppComponent() {}

  /**
   * Each call returns a separate Builder with no application set, so build() on it fails until
   * application(...) has been called on that same Builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input for the root. Calling build() twice on one Builder gives
   * two unrelated root graphs, each with its own AppModule and its own memoized managers, so
   * screens injected from different roots would not share a key manager or a user manager.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) runs; build() will not proceed while it is null.
     */
    private NVApplication application;

    @Override
    public Builder application(NVApplication application) {
      // checkNotNull throws NullPointerException on a null argument, so the field never holds null
      // after a successful call. A second call overwrites the first value, and returning this
      // allows chained calls before build().
      this.application = checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming NVApplication when application(...) was never called,
      // so no root can exist without the context that most factories below receive.
      checkBuilderRequirement(application, NVApplication.class);
      // A new AppModule is made here rather than taken from the caller, so each root calls
      // provider methods on its own module object.
      return new AppComponentImpl(new AppModule(), application);
    }
  }

  /**
   * Root scope. Each manager field is a provider that creates its object at most once for this
   * instance. Children reach these providers through their appComponentImpl reference instead of
   * holding copies, so a manager first created by a deep child is the same object NVApplication
   * later receives.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self reference handed to every UserComponentBuilder as the root and injected into
     * NVApplication as its AppComponent.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Returns the application passed to build() on every get(). The user component's sync-adapter,
     * media-module and data-set factories read this same field.
     */
    private Provider<NVApplication> applicationProvider;

    /**
     * Memoized NVKeyManager. Its provider is passed both to the UserComponentManager factory and
     * to the user component's MediaModule factory, so both see the one instance that
     * NVApplication, AccountActivity, WifiListActivity and AddDeviceInfoActivity receive directly.
     */
    private Provider<NVKeyManager> getKeyManagerProvider;

    /**
     * Unscoped: every get() builds a new UserComponentBuilder bound to this root, so whoever holds
     * this provider can start as many user components as it asks for.
     */
    private Provider<UserComponent.Builder> userComponentBuilderProvider;

    /**
     * Memoized UserComponentManager. Every injectUserManager call in every component of this graph
     * reads it from the root, so all of them hand out this one instance.
     */
    private Provider<UserComponentManager> getUserComponentManagerProvider;

    /**
     * Memoized DeviceNodeManager; NVApplication and HomeActivityVueBellImpl are its receivers
     * here.
     */
    private Provider<DeviceNodeManager> getDeviceNodeManagerProvider;

    /**
     * Memoized AmazonClientManager, shared by NVApplication, MenuActivity, SharedUsersActivity,
     * EventListActivity, RingDetailActivity and the PlayBaseEventActivity family.
     */
    private Provider<AmazonClientManager> getAmazonClientManagerProvider;

    /**
     * Memoized OAuthManager, shared by the welcome and entry screens of the root and by every
     * screen injected through BasePaymentActivity_MembersInjector.
     */
    private Provider<OAuthManager> getOAuthManagerProvider;

    /**
     * Memoized PaymentManager for AddBankCardActivity, the test device-list screen and the
     * PlayBaseEventActivity family.
     */
    private Provider<PaymentManager> getPaymentManagerProvider;

    /**
     * Memoized DeviceManager. Besides the screens that take it as a field, its provider is
     * captured by the user component's MediaModule factory, so the MediaModule and those screens
     * work with the same DeviceManager.
     */
    private Provider<DeviceManager> getDeviceManagerProvider;

    /**
     * Memoized CloudServiceManager; RingDetailActivity is the only screen in this graph that
     * receives it.
     */
    private Provider<CloudServiceManager> getCloudServiceManagerProvider;

    /**
     * All of the wiring happens in initialize(). No manager is created yet, because DoubleCheck
     * defers each factory until the first get().
     */
    private AppComponentImpl(AppModule appModuleParam, NVApplication applicationParam) {

      initialize(appModuleParam, applicationParam);

    }

    /**
     * Order matters here. Each Factory.create call captures the provider fields as they stand at
     * that moment, so applicationProvider, getKeyManagerProvider and userComponentBuilderProvider
     * must be assigned before the UserComponentManager line. Moving that line above them would
     * hand nulls to the factory, which would fail on first use.
     */
    private void initialize(final AppModule appModuleParam,
        final NVApplication applicationParam) {
      // InstanceFactory returns the given application on every get() and never calls a module
      // method.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck runs the wrapped factory on the first get() under a lock and stores the
      // result. A second get(), from any thread, returns that same NVKeyManager without calling
      // AppModule again.
      this.getKeyManagerProvider = DoubleCheck.provider(AppModule_GetKeyManagerFactory.create(appModuleParam, applicationProvider));
      // Not wrapped in DoubleCheck, so two get() calls return two different builders. The body
      // reads the outer appComponentImpl field, so every builder attaches its user component to
      // this root, not to the anonymous object.
      this.userComponentBuilderProvider = new Provider<UserComponent.Builder>() {
          @Override
          public UserComponent.Builder get() {
        return new UserComponentBuilder(appComponentImpl);
      }
        };
      // The manager receives providers, not values. It can ask userComponentBuilderProvider for a
      // new builder whenever it needs a user component, and the key manager is only created when
      // something first calls get().
      this.getUserComponentManagerProvider = DoubleCheck.provider(AppModule_GetUserComponentManagerFactory.create(appModuleParam, applicationProvider, userComponentBuilderProvider, getKeyManagerProvider));
      // This line and the ones below build managers that need only the application. Each is
      // created when NVApplication or a screen first asks for it, so building the root alone
      // creates none of them.
      this.getDeviceNodeManagerProvider = DoubleCheck.provider(AppModule_GetDeviceNodeManagerFactory.create(appModuleParam, applicationProvider));
      this.getAmazonClientManagerProvider = DoubleCheck.provider(AppModule_GetAmazonClientManagerFactory.create(appModuleParam, applicationProvider));
      this.getOAuthManagerProvider = DoubleCheck.provider(AppModule_GetOAuthManagerFactory.create(appModuleParam, applicationProvider));
      this.getPaymentManagerProvider = DoubleCheck.provider(AppModule_GetPaymentManagerFactory.create(appModuleParam, applicationProvider));
      this.getDeviceManagerProvider = DoubleCheck.provider(AppModule_GetDeviceManagerFactory.create(appModuleParam, applicationProvider));
      this.getCloudServiceManagerProvider = DoubleCheck.provider(AppModule_GetCloudServiceManagerFactory.create(appModuleParam, applicationProvider));
    }

    @Override
    public UserComponent.Builder userComponentBuilder() {
      // Same result as userComponentBuilderProvider.get(): a new builder on each call, with
      // nothing cached between calls. Two calls, each followed by build(), give two separate user
      // scopes.
      return new UserComponentBuilder(appComponentImpl);
    }

    @Override
    public void inject(NVApplication application) {
      // Delegates to injectNVApplication, which sets the application's five fields in a fixed
      // order.
      injectNVApplication(application);
    }

    /**
     * Login2Activity has nothing bound here. The body must exist because AppComponent declares
     * this overload, and calling it leaves the activity untouched.
     */
    @Override
    public void inject(Login2Activity activity) {
    }

    @Override
    public void inject(WelcomeGifActivity activity) {
      // Only the OAuthManager is set. The screen takes no user manager, so it can be injected from
      // the root alone before any user component has been built.
      injectWelcomeGifActivity(activity);
    }

    /**
     * EspDeviceUpgradeDemoActivity receives no fields from the root.
     */
    @Override
    public void inject(EspDeviceUpgradeDemoActivity activity) {
    }

    /**
     * The first sign-in, welcome and test screens: nothing is bound for them either.
     */
    @Override
    public void inject(RegisterActivity activity) {
    }

    @Override
    public void inject(ResetPwdActivity activity) {
    }

    @Override
    public void inject(WelcomeActivity activity) {
    }

    @Override
    public void inject(WelcomeVideoActivity activity) {
    }

    @Override
    public void inject(SupportNoZendeskActivity activity) {
    }

    /**
     * CamHelpFragment is the only fragment overload here with an empty body; unlike
     * BaseUserFragment below, it gets no user manager.
     */
    @Override
    public void inject(CamHelpFragment fragment) {
    }

    @Override
    public void inject(LoginBackDoorActivity activity) {
    }

    @Override
    public void inject(PosternActivity activity) {
    }

    /**
     * LocalMediaPlayerActivity receives nothing from the root, unlike the player screens handled
     * by the media component, which get the user manager and the MediaModule.
     */
    @Override
    public void inject(LocalMediaPlayerActivity activity) {
    }

    @Override
    public void inject(WXEntryActivityImpl activity) {
      // The four entry screens that follow each get the root's single OAuthManager, the same
      // object WelcomeGifActivity receives.
      injectWXEntryActivityImpl(activity);
    }

    @Override
    public void inject(WXPayEntryActivityImpl activity) {
      // Same single field as WXEntryActivityImpl, set through its own injector class.
      injectWXPayEntryActivityImpl(activity);
    }

    @Override
    public void inject(FacebookEntryActivityImpl activity) {
      // Same single OAuthManager field, set through FacebookEntryActivityImpl's injector.
      injectFacebookEntryActivityImpl(activity);
    }

    @Override
    public void inject(LoginOAuthActivity activity) {
      // Same single OAuthManager field; LoginOAuthActivity needs no user scope either.
      injectLoginOAuthActivity(activity);
    }

    @Override
    public void inject(BaseUserActivity activity) {
      // Root-level path for a BaseUserActivity: only the user manager, which lives in the root.
      // Subclasses handled by child components set this same field through the same injector
      // before adding their own values.
      injectBaseUserActivity(activity);
    }

    @Override
    public void inject(BaseUserFragment fragment) {
      // Fragment form of the line above. BaseMediaFragment, handled by the user component, adds an
      // Account on top of this field.
      injectBaseUserFragment(fragment);
    }

    /**
     * AlexaActivity and the menu, support, registration and test screens down to SendCodeActivity
     * all have empty bodies, so they receive nothing from the root.
     */
    @Override
    public void inject(AlexaActivity activity) {
    }

    @Override
    public void inject(MoreActivity activity) {
    }

    @Override
    public void inject(UserTermsActivity activity) {
    }

    @Override
    public void inject(FAQActivity activity) {
    }

    @Override
    public void inject(FeedBackActivity activity) {
    }

    @Override
    public void inject(ReturnFixActivity activity) {
    }

    @Override
    public void inject(Register2Activity activity) {
    }

    @Override
    public void inject(Reset2Activity activity) {
    }

    @Override
    public void inject(BackDoorActivity activity) {
    }

    @Override
    public void inject(AboutActivity activity) {
    }

    @Override
    public void inject(LoginChannelsActivity activity) {
    }

    @Override
    public void inject(LoginWithPasswordActivity activity) {
    }

    /**
     * SendCodeActivity also has an empty overload in the user component, so neither path gives it
     * any field.
     */
    @Override
    public void inject(SendCodeActivity activity) {
    }

    /**
     * Sets five fields in a fixed order, with the root itself first, so the application already
     * holds its AppComponent even if a later get() throws while a manager is being created.
     */
    private NVApplication injectNVApplication(NVApplication instance) {
      NVApplication_MembersInjector.injectAppComponent(instance, appComponentImpl);
      // The first get() here creates the key manager. The UserComponentManager created on the next
      // line holds the same memoized provider, so both refer to one NVKeyManager.
      NVApplication_MembersInjector.injectKeyManager(instance, getKeyManagerProvider.get());
      // Creates the UserComponentManager unless a screen already did; later BaseUserActivity
      // injections receive this same object.
      NVApplication_MembersInjector.injectUserComponentManager(instance, getUserComponentManagerProvider.get());
      NVApplication_MembersInjector.injectNodeManager(instance, getDeviceNodeManagerProvider.get());
      // The node manager and the Amazon client manager are created only here, if nothing asked for
      // them earlier.
      NVApplication_MembersInjector.injectAmazonClientManager(instance, getAmazonClientManagerProvider.get());
      return instance;
    }

    /**
     * Single-field injector; WelcomeGifActivity takes nothing from a user scope.
     */
    private WelcomeGifActivity injectWelcomeGifActivity(WelcomeGifActivity instance) {
      WelcomeGifActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
      return instance;
    }

    private WXEntryActivityImpl injectWXEntryActivityImpl(WXEntryActivityImpl instance) {
      WXEntryActivityImpl_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
      return instance;
    }

    private WXPayEntryActivityImpl injectWXPayEntryActivityImpl(
        WXPayEntryActivityImpl instance) {
      WXPayEntryActivityImpl_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
      return instance;
    }

    private FacebookEntryActivityImpl injectFacebookEntryActivityImpl(
        FacebookEntryActivityImpl instance) {
      FacebookEntryActivityImpl_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
      return instance;
    }

    private LoginOAuthActivity injectLoginOAuthActivity(LoginOAuthActivity instance) {
      LoginOAuthActivity_MembersInjector.injectOAuthManager(instance, getOAuthManagerProvider.get());
      return instance;
    }

    /**
     * The same single call that each BaseUserActivity subtype's injector in the child components
     * starts with.
     */
    private BaseUserActivity injectBaseUserActivity(BaseUserActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
      return instance;
    }

    /**
     * Fragment form of the user-manager injection, made through BaseUserFragment's own injector
     * class.
     */
    private BaseUserFragment injectBaseUserFragment(BaseUserFragment instance) {
      BaseUserFragment_MembersInjector.injectUserManager(instance, getUserComponentManagerProvider.get());
      return instance;
    }
  }

  /**
   * Binds one future user component to the root fixed at construction; only the UserModule differs
   * between builders.
   */
  private static final class UserComponentBuilder implements UserComponent.Builder {
    /**
     * Root that the built user component will read its managers and application provider from.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Stays null until setup(...) runs; build() will not proceed while it is null.
     */
    private UserModule userModule;

    private UserComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UserComponentBuilder setup(UserModule userModule) {
      // Throws NullPointerException on null. A second call replaces the module and returns the
      // same builder for chaining.
      this.userModule = checkNotNull(userModule);
      return this;
    }

    @Override
    public UserComponent build() {
      // Throws IllegalStateException naming UserModule if setup(...) was skipped.
      checkBuilderRequirement(userModule, UserModule.class);
      // Each build() makes a new UserComponentImpl with empty caches. Building twice from one
      // builder gives two user scopes that share the root's managers but keep separate caches for
      // the credential, account, data set and modules.
      return new UserComponentImpl(appComponentImpl, userModule);
    }
  }

  /**
   * Per-user scope. It caches user-level values along with the MenuModule, MediaModule and
   * DeviceBindingModule, and its children read these by direct field access rather than keeping
   * copies.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Self reference passed to the menu, media and device-binding children as their user ancestor.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Root reference, used for the user manager, the application provider and the managers
     * injected into user-level screens.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Memoized NvDataSyncAdapter; NvDataSyncService is its only receiver in this graph.
     */
    private Provider<NvDataSyncAdapter> getDataSyncAdapterProvider;

    /**
     * Memoized NVUserCredential. Every screen in this user scope or its descendants that takes a
     * credential gets this one object.
     */
    private Provider<NVUserCredential> getUserCredentialProvider;

    /**
     * Memoized String from the UserModule. The MenuModule here, the media child's PaymentModule
     * and the device-setting grandchild's RenviZaXModule are each built with this same provider,
     * so all three see one String object.
     */
    private Provider<String> getDateTimeProvider;

    /**
     * Memoized MenuModule, given to BaseMenuActivity here and to every screen injected by a menu
     * child.
     */
    private Provider<MenuModule> menuModuleProvider;

    /**
     * Memoized MediaModule. Every BaseMediaActivity subtype, whether injected here or by any
     * media, device-setting, RenviZaX, motion-call, history or payment descendant, receives this
     * instance, not the module handed to plus(MediaModule).
     */
    private Provider<MediaModule> getMediaModuleProvider;

    /**
     * Memoized Account for BaseMediaFragment here and for LivePlayerActivity in the media child.
     */
    private Provider<Account> getAccountProvider;

    /**
     * Memoized NvDataSet for DeviceNameChangeActivity, AddDeviceNameSelectActivity and three
     * motion-call screens.
     */
    private Provider<NvDataSet> getDataSetProvider;

    /**
     * Memoized DeviceBindingModule, given only to BaseDeviceBindingActivity through this
     * component; the device-binding child injects its own module instead.
     */
    private Provider<DeviceBindingModule> getDeviceBindingModuleProvider;

    private UserComponentImpl(AppComponentImpl appComponentImpl, UserModule userModuleParam) {
      this.appComponentImpl = appComponentImpl;

      // The root is stored before initialize() runs, because the factories built there read
      // appComponentImpl's providers and would throw NullPointerException on a null root.
      initialize(userModuleParam);

    }

    /**
     * getDateTimeProvider is assigned before menuModuleProvider because the MenuModule factory
     * captures it. The root's providers read here are already set, since the root finishes
     * initialize() in its own constructor before any builder can reach it.
     */
    private void initialize(final UserModule userModuleParam) {
      // The adapter factory takes the module and the root's application provider; nothing is
      // created until NvDataSyncService is injected.
      this.getDataSyncAdapterProvider = DoubleCheck.provider(UserModule_GetDataSyncAdapterFactory.create(userModuleParam, appComponentImpl.applicationProvider));
      // Depends on the UserModule alone; the first screen that takes a credential creates it.
      this.getUserCredentialProvider = DoubleCheck.provider(UserModule_GetUserCredentialFactory.create(userModuleParam));
      this.getDateTimeProvider = DoubleCheck.provider(UserModule_GetDateTimeFactory.create(userModuleParam));
      this.menuModuleProvider = DoubleCheck.provider(UserModule_MenuModuleFactory.create(userModuleParam, getDateTimeProvider));
      // The MediaModule factory captures three root providers; they are asked for values only when
      // the MediaModule is first requested.
      this.getMediaModuleProvider = DoubleCheck.provider(UserModule_GetMediaModuleFactory.create(userModuleParam, appComponentImpl.applicationProvider, appComponentImpl.getKeyManagerProvider, appComponentImpl.getDeviceManagerProvider));
      this.getAccountProvider = DoubleCheck.provider(UserModule_GetAccountFactory.create(userModuleParam));
      // The data set also needs the application, taken from the root's provider.
      this.getDataSetProvider = DoubleCheck.provider(UserModule_GetDataSetFactory.create(userModuleParam, appComponentImpl.applicationProvider));
      this.getDeviceBindingModuleProvider = DoubleCheck.provider(UserModule_GetDeviceBindingModuleFactory.create(userModuleParam));
    }

    @Override
    public void inject(ChangeUserNameActivity activity) {
      // Goes to the user-scope injector, which sets the user manager and then the credential.
      injectChangeUserNameActivity(activity);
    }

    @Override
    public void inject(BaseDeviceBindingActivity activity) {
      // User-scope path for BaseDeviceBindingActivity, separate from the device-binding child's
      // path for its subtypes.
      injectBaseDeviceBindingActivity(activity);
    }

    /**
     * Takes the DeviceBindingModule cached by this user component. A subtype injected by
     * DeviceBindingComponentImpl gets the module passed to that child's plus() instead, so the two
     * paths can hand out different objects.
     */
    private BaseDeviceBindingActivity injectBaseDeviceBindingActivity(BaseDeviceBindingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, getDeviceBindingModuleProvider.get());
      return instance;
    }

    @Override
    public void inject(EmailStateActivity activity) {
      // User manager plus the credential from this scope.
      injectEmailStateActivity(activity);
    }

    @Override
    public void inject(EmailUpdateActivity activity) {
      // Same two fields as EmailStateActivity, set through EmailUpdateActivity's own injector.
      injectEmailUpdateActivity(activity);
    }

    @Override
    public void inject(NvDataSyncService service) {
      // Service path: only the sync adapter, with no user manager.
      injectNvDataSyncService(service);
    }

    @Override
    public void inject(HomeActivityBase activity) {
      // Base home path: user manager and credential.
      injectHomeActivityBase(activity);
    }

    @Override
    public void inject(HomeActivityRenviZaImpl activity) {
      // Same two fields as the base home path; HomeActivityRenviZaImpl adds none of its own here.
      injectHomeActivityRenviZaImpl(activity);
    }

    @Override
    public void inject(MIRHomeActivity activity) {
      // Adds a second credential field on top of the base home fields.
      injectMIRHomeActivity(activity);
    }

    /**
     * The screens from here to UserInfoV2Activity take only the user manager, with these
     * exceptions: AddBankCardActivity, OrderListActivity, BaseMenuActivity, BaseMediaActivity and
     * ChangePassActivity each add one value, and SendCodeActivity gets nothing.
     */
    @Override
    public void inject(AdvertiseActivity activity) {
      injectAdvertiseActivity(activity);
    }

    @Override
    public void inject(DiscoveryActivity activity) {
      injectDiscoveryActivity(activity);
    }

    @Override
    public void inject(MyCouponActivity activity) {
      injectMyCouponActivity(activity);
    }

    @Override
    public void inject(SelectCouponDeviceActivity activity) {
      injectSelectCouponDeviceActivity(activity);
    }

    @Override
    public void inject(PayListActivity activity) {
      injectPayListActivity(activity);
    }

    @Override
    public void inject(AddBankCardActivity activity) {
      // The payment manager comes from the root, as does the user manager; nothing user-scoped is
      // read.
      injectAddBankCardActivity(activity);
    }

    @Override
    public void inject(OrderListActivity activity) {
      // Adds the credential cached by this user scope.
      injectOrderListActivity(activity);
    }

    @Override
    public void inject(ShareDeviceToUserActivity activity) {
      injectShareDeviceToUserActivity(activity);
    }

    @Override
    public void inject(BaseMenuActivity activity) {
      // BaseMenuActivity here gets the same MenuModule that every menu child of this component
      // injects.
      injectBaseMenuActivity(activity);
    }

    @Override
    public void inject(BaseMediaActivity activity) {
      // BaseMediaActivity here gets the same MediaModule that every media descendant injects.
      injectBaseMediaActivity(activity);
    }

    @Override
    public void inject(ChangePassActivity activity) {
      injectChangePassActivity(activity);
    }

    /**
     * Empty, like the root's overload for the same type.
     */
    @Override
    public void inject(SendCodeActivity activity) {
    }

    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    @Override
    public void inject(QuickAddDeviceActivity activity) {
      injectQuickAddDeviceActivity(activity);
    }

    @Override
    public void inject(AccountInfoDisplayActivity activity) {
      injectAccountInfoDisplayActivity(activity);
    }

    @Override
    public void inject(AccountInfoInputActivity activity) {
      injectAccountInfoInputActivity(activity);
    }

    @Override
    public void inject(UserInfoV2Activity activity) {
      injectUserInfoV2Activity(activity);
    }

    /**
     * Screens of the older home and the transfer and test pages: the user manager, and the
     * managers the graph provides for their own fields.
     */
    @Override
    public void inject(com.melsatra.mynetvue4.ui.home.vuebell.HomeActivityVueBellImpl activity) {
      // Inlined with no helper, in the same base-first order the helpers use: user manager, then
      // the credential declared by HomeActivityBase, then this subclass's two managers.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      HomeActivityBase_MembersInjector.injectCredential(activity, getUserCredentialProvider.get());
      // Both managers come from the root, so this screen shares them with NVApplication.
      com.melsatra.mynetvue4.ui.home.vuebell.HomeActivityVueBellImpl_MembersInjector.injectDeviceManager(activity, appComponentImpl.getDeviceManagerProvider.get());
      com.melsatra.mynetvue4.ui.home.vuebell.HomeActivityVueBellImpl_MembersInjector.injectNodeManager(activity, appComponentImpl.getDeviceNodeManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.transfer.UserTransferActivity activity) {
      // The transfer screens take only the user manager.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.transfer.DeviceTransferActivity activity) {
      // Same single field as UserTransferActivity.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListActivity activity) {
      // User manager, then the DeviceManager and PaymentManager from the root; no user-scoped
      // value is read.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListActivity_MembersInjector.injectDeviceManager(activity, appComponentImpl.getDeviceManagerProvider.get());
      com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListActivity_MembersInjector.injectPaymentManager(activity, appComponentImpl.getPaymentManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.menu2.acount.ChangePassActivity activity) {
      // This overload takes the ChangePassActivity from the menu2.acount package, a different type
      // from the menu2.account ChangePassActivity handled above, so which method runs depends on
      // the argument's full class name.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      com.melsatra.mynetvue4.ui.menu2.acount.ChangePassActivity_MembersInjector.injectCredential(activity, getUserCredentialProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameActivity activity) {
      // Same package split as the ChangePassActivity overload above; the two
      // ChangeUserNameActivity types are injected through different injector classes.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      com.melsatra.mynetvue4.ui.menu2.acount.ChangeUserNameActivity_MembersInjector.injectCredential(activity, getUserCredentialProvider.get());
    }

    @Override
    public void inject(UpdatePasswordActivity activity) {
      // Only the user manager; unlike ChangePassActivity, no credential is set.
      injectUpdatePasswordActivity(activity);
    }

    @Override
    public void inject(CouponPopupWindowTestActivity activity) {
      // Test-screen path: only the user manager.
      injectCouponPopupWindowTestActivity(activity);
    }

    @Override
    public void inject(BaseMediaFragment fragment) {
      // Fragment path that adds the Account after the user manager.
      injectBaseMediaFragment(fragment);
    }

    @Override
    public MenuComponent plus(MenuModule menuModule) {
      // Fails with NullPointerException on null before any child exists.
      checkNotNull(menuModule);
      // Each call makes a new menu child, but every one of them injects this component's cached
      // MenuModule: two calls give two components and one MenuModule.
      return new MenuComponentImpl(appComponentImpl, userComponentImpl, menuModule);
    }

    @Override
    public MediaComponent plus(MediaModule mediaModule) {
      // Same null check as the menu overload.
      checkNotNull(mediaModule);
      // The module passed here builds the new child's DeviceSettingModule, HistoryModule and
      // PaymentModule providers. The MediaModule its screens receive still comes from this user
      // component, so two media children share one MediaModule but keep separate caches for the
      // other three.
      return new MediaComponentImpl(appComponentImpl, userComponentImpl, mediaModule);
    }

    @Override
    public DeviceBindingComponent plus(DeviceBindingModule deviceBindingModule) {
      // Same null check as the other plus() overloads.
      checkNotNull(deviceBindingModule);
      // The passed module is stored and injected as it is, and it also builds the child's own
      // AddDeviceInfo provider, so two calls give two separate AddDeviceInfo caches.
      return new DeviceBindingComponentImpl(appComponentImpl, userComponentImpl, deviceBindingModule);
    }

    /**
     * User manager first, as for every BaseUserActivity subtype, then the credential.
     */
    private ChangeUserNameActivity injectChangeUserNameActivity(ChangeUserNameActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      ChangeUserNameActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    private EmailStateActivity injectEmailStateActivity(EmailStateActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      EmailStateActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    private EmailUpdateActivity injectEmailUpdateActivity(EmailUpdateActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      EmailUpdateActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    /**
     * The service is not injected as a BaseUserActivity, so only the adapter is set; the first
     * call creates it from the UserModule and the application.
     */
    private NvDataSyncService injectNvDataSyncService(NvDataSyncService instance) {
      NvDataSyncService_MembersInjector.injectMSyncAdapter(instance, getDataSyncAdapterProvider.get());
      return instance;
    }

    /**
     * Base home injection; the subclass helpers below repeat these two calls before adding their
     * own.
     */
    private HomeActivityBase injectHomeActivityBase(HomeActivityBase instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      HomeActivityBase_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    private HomeActivityRenviZaImpl injectHomeActivityRenviZaImpl(HomeActivityRenviZaImpl instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      HomeActivityBase_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    /**
     * The same NVUserCredential lands in two fields, once through HomeActivityBase's injector and
     * once through MIRHomeActivity's own, because the memoized provider returns one object for
     * both calls.
     */
    private MIRHomeActivity injectMIRHomeActivity(MIRHomeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      HomeActivityBase_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
      MIRHomeActivity_MembersInjector.injectUserCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    /**
     * Only the user manager: this screen is injected by the user component yet reads nothing
     * user-scoped.
     */
    private AdvertiseActivity injectAdvertiseActivity(AdvertiseActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private DiscoveryActivity injectDiscoveryActivity(DiscoveryActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private SelectCouponDeviceActivity injectSelectCouponDeviceActivity(
        SelectCouponDeviceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private PayListActivity injectPayListActivity(PayListActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    /**
     * The PaymentManager comes from the root, so it is the same object that PlayBaseEventActivity
     * and its subclasses get.
     */
    private AddBankCardActivity injectAddBankCardActivity(AddBankCardActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      AddBankCardActivity_MembersInjector.injectPaymentManager(instance, appComponentImpl.getPaymentManagerProvider.get());
      return instance;
    }

    /**
     * Credential from this user scope.
     */
    private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      OrderListActivity_MembersInjector.injectUserCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    private ShareDeviceToUserActivity injectShareDeviceToUserActivity(
        ShareDeviceToUserActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    /**
     * The MenuModule comes from this component's cache, the same one the menu children read.
     */
    private BaseMenuActivity injectBaseMenuActivity(BaseMenuActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      // The first get() creates the MenuModule, and creates the date-time String as well if
      // nothing has asked for it yet.
      BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
      return instance;
    }

    /**
     * The MediaModule comes from this component's cache; the first get() builds it through the
     * MediaModule factory using the root's providers.
     */
    private BaseMediaActivity injectBaseMediaActivity(BaseMediaActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, getMediaModuleProvider.get());
      return instance;
    }

    /**
     * Credential for the menu2.account ChangePassActivity.
     */
    private ChangePassActivity injectChangePassActivity(ChangePassActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      ChangePassActivity_MembersInjector.injectCredential(instance, getUserCredentialProvider.get());
      return instance;
    }

    private SupportActivity injectSupportActivity(SupportActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private QuickAddDeviceActivity injectQuickAddDeviceActivity(QuickAddDeviceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private AccountInfoDisplayActivity injectAccountInfoDisplayActivity(
        AccountInfoDisplayActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private AccountInfoInputActivity injectAccountInfoInputActivity(
        AccountInfoInputActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private UserInfoV2Activity injectUserInfoV2Activity(UserInfoV2Activity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private UpdatePasswordActivity injectUpdatePasswordActivity(UpdatePasswordActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    private CouponPopupWindowTestActivity injectCouponPopupWindowTestActivity(
        CouponPopupWindowTestActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      return instance;
    }

    /**
     * Sets the user manager through the fragment injector, then the Account cached here, the same
     * object LivePlayerActivity receives.
     */
    private BaseMediaFragment injectBaseMediaFragment(BaseMediaFragment instance) {
      BaseUserFragment_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaFragment_MembersInjector.injectAccount(instance, getAccountProvider.get());
      return instance;
    }
  }

  /**
   * Menu child of a user component. Every screen it injects gets the parent's MenuModule and,
   * where asked, the parent's credential, so all menu children of one user component agree on
   * both.
   */
  private static final class MenuComponentImpl implements MenuComponent {
    private final MenuComponentImpl menuComponentImpl = this;

    /**
     * Root reference, used for the user manager and the root managers.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * User ancestor, read directly for menuModuleProvider and getUserCredentialProvider.
     */
    private final UserComponentImpl userComponentImpl;

    /**
     * Only ancestor references are kept; the menu component needs nothing else to inject its
     * activity types.
     */
    private MenuComponentImpl(AppComponentImpl appComponentImpl, UserComponentImpl userComponentImpl,
        MenuModule menuModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(RenvizaMotionActivity activity) {
      // Two fields: the user manager, then the MenuModule.
      injectRenvizaMotionActivity(activity);
    }

    @Override
    public void inject(UserInfoActivity activity) {
      // Adds the credential on top of the two menu fields.
      injectUserInfoActivity(activity);
    }

    /**
     * Base-first order: the BaseUserActivity field, then the BaseMenuActivity field.
     */
    private RenvizaMotionActivity injectRenvizaMotionActivity(RenvizaMotionActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMenuActivity_MembersInjector.injectMenuModule(instance, userComponentImpl.menuModuleProvider.get());
      return instance;
    }

    /**
     * Three calls. The credential comes from the parent user scope, so it matches the one held by
     * every other screen of that scope.
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMenuActivity_MembersInjector.injectMenuModule(instance, userComponentImpl.menuModuleProvider.get());
      UserInfoActivity_MembersInjector.injectCredential(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.about.AboutActivity activity) {
      // This overload takes ui.about.AboutActivity; the ui.v6.AboutActivity overload in the root
      // is a different type with an empty body.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMenuActivity_MembersInjector.injectMenuModule(activity, userComponentImpl.menuModuleProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.menu.MenuActivity activity) {
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMenuActivity_MembersInjector.injectMenuModule(activity, userComponentImpl.menuModuleProvider.get());
      // After the two base fields, the Amazon client manager comes from the root and the
      // credential from the user scope.
      com.melsatra.mynetvue4.ui.menu.MenuActivity_MembersInjector.injectAmazonClientManager(activity, appComponentImpl.getAmazonClientManagerProvider.get());
      com.melsatra.mynetvue4.ui.menu.MenuActivity_MembersInjector.injectCredential(activity, userComponentImpl.getUserCredentialProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.menu.acount.AccountActivity activity) {
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMenuActivity_MembersInjector.injectMenuModule(activity, userComponentImpl.menuModuleProvider.get());
      // AccountActivity adds the key manager from the root and the user credential.
      com.melsatra.mynetvue4.ui.menu.acount.AccountActivity_MembersInjector.injectKeyManager(activity, appComponentImpl.getKeyManagerProvider.get());
      com.melsatra.mynetvue4.ui.menu.acount.AccountActivity_MembersInjector.injectCredential(activity, userComponentImpl.getUserCredentialProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.menu2.acount.UserInfoActivity activity) {
      // This is menu2.acount.UserInfoActivity, a different type from the menu2.account
      // UserInfoActivity above; this one also takes the key manager.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMenuActivity_MembersInjector.injectMenuModule(activity, userComponentImpl.menuModuleProvider.get());
      com.melsatra.mynetvue4.ui.menu2.acount.UserInfoActivity_MembersInjector.injectKeyManager(activity, appComponentImpl.getKeyManagerProvider.get());
      com.melsatra.mynetvue4.ui.menu2.acount.UserInfoActivity_MembersInjector.injectCredential(activity, userComponentImpl.getUserCredentialProvider.get());
    }
  }

  /**
   * Media child of a user component. It caches the DeviceSettingModule, HistoryModule and
   * PaymentModule that its own children read, all built from the MediaModule handed to
   * plus(MediaModule).
   */
  private static final class MediaComponentImpl implements MediaComponent {
    /**
     * Self reference passed to the device-setting, history and payment children.
     */
    private final MediaComponentImpl mediaComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * User ancestor, read for the MediaModule, the Account and the date-time provider.
     */
    private final UserComponentImpl userComponentImpl;

    /**
     * Memoized per media component. Every BaseDeviceSettingActivity injected here, and every
     * screen of any device-setting, RenviZaX or motion-call descendant, gets this instance.
     */
    private Provider<DeviceSettingModule> getDeviceSettingModuleProvider;

    /**
     * Memoized HistoryModule for BaseHistoryActivity here and for every history child.
     */
    private Provider<HistoryModule> getHistoryModuleProvider;

    /**
     * Holds a memoized PaymentModule; BasePaymentActivity here and every payment child receive it.
     */
    private Provider<PaymentModule> getPaymentComponentProvider;

    private MediaComponentImpl(AppComponentImpl appComponentImpl,
        UserComponentImpl userComponentImpl, MediaModule mediaModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;

      // The ancestor fields are set before initialize() runs, because the PaymentModule factory
      // there reads userComponentImpl and would throw NullPointerException on a null reference.
      initialize(mediaModuleParam);

    }

    /**
     * The module passed to plus() is the only source for these three factories; none of them runs
     * until first requested.
     */
    private void initialize(final MediaModule mediaModuleParam) {
      this.getDeviceSettingModuleProvider = DoubleCheck.provider(MediaModule_GetDeviceSettingModuleFactory.create(mediaModuleParam));
      this.getHistoryModuleProvider = DoubleCheck.provider(MediaModule_GetHistoryModuleFactory.create(mediaModuleParam));
      // The PaymentModule also depends on the user component's date-time String, so two media
      // children of one user component build their PaymentModules from the same String object.
      this.getPaymentComponentProvider = DoubleCheck.provider(MediaModule_GetPaymentComponentFactory.create(mediaModuleParam, userComponentImpl.getDateTimeProvider));
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.share.SharedUsersActivity activity) {
      // User manager, the user scope's MediaModule, then the Amazon client manager from the root.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
      com.melsatra.mynetvue4.ui.share.SharedUsersActivity_MembersInjector.injectAmazonClientManager(activity, appComponentImpl.getAmazonClientManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListActivity activity) {
      // WifiListActivity adds both the DeviceManager and the key manager from the root.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
      com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListActivity_MembersInjector.injectDeviceManager(activity, appComponentImpl.getDeviceManagerProvider.get());
      com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListActivity_MembersInjector.injectKeyManager(activity, appComponentImpl.getKeyManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiActivity activity) {
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
      // The root DeviceManager goes into the field set by injectDeviceConfigManager; it is the
      // same object WifiListActivity receives.
      com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiActivity_MembersInjector.injectDeviceConfigManager(activity, appComponentImpl.getDeviceManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.player.playback.NvUiCameraPlaybackPlayerActivity activity) {
      // Only the two base fields.
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
    }

    /**
     * Each call gives a new device-setting component, but all of them read this media component's
     * cached DeviceSettingModule. Only the RenviZaX cache differs between them.
     */
    @Override
    public DeviceSettingComponent plus(DeviceSettingModule deviceSettingModule) {
      // Null check before the child is built.
      checkNotNull(deviceSettingModule);
      return new DeviceSettingComponentImpl(appComponentImpl, userComponentImpl, mediaComponentImpl, deviceSettingModule);
    }

    @Override
    public HistoryComponent plus(HistoryModule historyModule) {
      // Null check, then a new history child.
      checkNotNull(historyModule);
      // Each call gives a new history child, and all of them read this component's cached
      // HistoryModule, so two children made here share one.
      return new HistoryComponentImpl(appComponentImpl, userComponentImpl, mediaComponentImpl, historyModule);
    }

    @Override
    public PaymentComponent plus(PaymentModule paymentModule) {
      checkNotNull(paymentModule);
      // Likewise for payment: every payment child of this component reads the one PaymentModule
      // cached here.
      return new PaymentComponentImpl(appComponentImpl, userComponentImpl, mediaComponentImpl, paymentModule);
    }

    @Override
    public void inject(BaseDeviceSettingActivity activity) {
      // BaseDeviceSettingActivity can also be injected by a device-setting child. Both routes give
      // the same DeviceSettingModule, because the child reads this component's provider.
      injectBaseDeviceSettingActivity(activity);
    }

    @Override
    public void inject(BaseHistoryActivity activity) {
      // Three fields, the last from this component's HistoryModule cache.
      injectBaseHistoryActivity(activity);
    }

    @Override
    public void inject(BasePaymentActivity activity) {
      // Four fields, including the root OAuthManager.
      injectBasePaymentActivity(activity);
    }

    /**
     * The player and device-control screens from here on take only the two base fields, except
     * LivePlayerActivity, which adds an Account.
     */
    @Override
    public void inject(PlaybackFragmentActivity activity) {
      injectPlaybackFragmentActivity(activity);
    }

    @Override
    public void inject(LivePlayerActivity activity) {
      // LivePlayer path, the one with the extra Account.
      injectLivePlayerActivity(activity);
    }

    @Override
    public void inject(DoorBellPlayerActivity activity) {
      injectDoorBellPlayerActivity(activity);
    }

    @Override
    public void inject(SocketHomeActivity activity) {
      injectSocketHomeActivity(activity);
    }

    @Override
    public void inject(SocketCountDownActivity activity) {
      injectSocketCountDownActivity(activity);
    }

    @Override
    public void inject(BulbHomeActivity activity) {
      injectBulbHomeActivity(activity);
    }

    @Override
    public void inject(BulbWhiteControlActivity activity) {
      injectBulbWhiteControlActivity(activity);
    }

    @Override
    public void inject(BulbColorControlActivity activity) {
      injectBulbColorControlActivity(activity);
    }

    @Override
    public void inject(DeviceOnlineWiFiConfigActivity activity) {
      // The Wi-Fi configuration screens take only the two base fields.
      injectDeviceOnlineWiFiConfigActivity(activity);
    }

    @Override
    public void inject(DeviceOnlineWiFiListActivity activity) {
      injectDeviceOnlineWiFiListActivity(activity);
    }

    @Override
    public void inject(DeviceOfflineWiFiConfigActivity activity) {
      injectDeviceOfflineWiFiConfigActivity(activity);
    }

    /**
     * Three layers from three components: the root's user manager, the user scope's MediaModule
     * and this component's DeviceSettingModule.
     */
    private BaseDeviceSettingActivity injectBaseDeviceSettingActivity(
        BaseDeviceSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      // The first get() creates the DeviceSettingModule from the MediaModule passed to plus().
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, getDeviceSettingModuleProvider.get());
      return instance;
    }

    /**
     * Same shape as the device-setting helper, with the HistoryModule as the third field.
     */
    private BaseHistoryActivity injectBaseHistoryActivity(BaseHistoryActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, getHistoryModuleProvider.get());
      return instance;
    }

    private BasePaymentActivity injectBasePaymentActivity(BasePaymentActivity instance) {
      // Four fields, base first: user manager, MediaModule, this component's PaymentModule, then
      // the OAuthManager from the root.
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      // The first get() builds the PaymentModule with the user scope's date-time String.
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    /**
     * Only the two base fields; no Account, unlike LivePlayerActivity.
     */
    private PlaybackFragmentActivity injectPlaybackFragmentActivity(
        PlaybackFragmentActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    private LivePlayerActivity injectLivePlayerActivity(LivePlayerActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      // The Account comes from the user scope, so it is the same object BaseMediaFragment
      // receives.
      LivePlayerActivity_MembersInjector.injectAccount(instance, userComponentImpl.getAccountProvider.get());
      return instance;
    }

    /**
     * Only the two base fields.
     */
    private DoorBellPlayerActivity injectDoorBellPlayerActivity(DoorBellPlayerActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    /**
     * The socket and bulb helpers below set the same two base fields and nothing else.
     */
    private SocketHomeActivity injectSocketHomeActivity(SocketHomeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    private SocketCountDownActivity injectSocketCountDownActivity(SocketCountDownActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    private BulbHomeActivity injectBulbHomeActivity(BulbHomeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    private BulbWhiteControlActivity injectBulbWhiteControlActivity(
        BulbWhiteControlActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    private BulbColorControlActivity injectBulbColorControlActivity(
        BulbColorControlActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    /**
     * Each Wi-Fi configuration helper sets the same two base fields.
     */
    private DeviceOnlineWiFiConfigActivity injectDeviceOnlineWiFiConfigActivity(
        DeviceOnlineWiFiConfigActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    private DeviceOnlineWiFiListActivity injectDeviceOnlineWiFiListActivity(
        DeviceOnlineWiFiListActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }

    private DeviceOfflineWiFiConfigActivity injectDeviceOfflineWiFiConfigActivity(
        DeviceOfflineWiFiConfigActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      return instance;
    }
  }

  /**
   * Device-setting component. Its only own cache is the RenviZaX module. All other values come from
   * its ancestors, so settings activities under the same media component share one
   * DeviceSettingModule.
   */
  private static final class DeviceSettingComponentImpl implements DeviceSettingComponent {
    /**
     * Self reference passed to the motion-call and RenviZaX children, which read
     * getRenviZaXModuleProvider through it.
     */
    private final DeviceSettingComponentImpl deviceSettingComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Media ancestor, read for the cached DeviceSettingModule.
     */
    private final MediaComponentImpl mediaComponentImpl;

    /**
     * Memoized RenviZaXModule. BaseRenviZaXActivity injected here and every screen of every
     * RenviZaX child of this component receive it.
     */
    private Provider<RenviZaXModule> getRenviZaXModuleProvider;

    private DeviceSettingComponentImpl(AppComponentImpl appComponentImpl,
        UserComponentImpl userComponentImpl, MediaComponentImpl mediaComponentImpl,
        DeviceSettingModule deviceSettingModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mediaComponentImpl = mediaComponentImpl;

      // The ancestor fields are stored first because initialize() reads userComponentImpl's
      // date-time provider.
      initialize(deviceSettingModuleParam);

    }

    /**
     * Called once from the constructor; no RenviZaXModule exists until something first calls
     * get().
     */
    private void initialize(final DeviceSettingModule deviceSettingModuleParam) {
      // One RenviZaXModule per device-setting component, built with the user component's cached
      // date-time String.
      this.getRenviZaXModuleProvider = DoubleCheck.provider(DeviceSettingModule_GetRenviZaXModuleFactory.create(deviceSettingModuleParam, userComponentImpl.getDateTimeProvider));
    }

    /**
     * The settings screens from here on get three fields each, except DeviceNameChangeActivity,
     * which adds the data set, and BaseRenviZaXActivity, which adds the RenviZaXModule.
     */
    @Override
    public void inject(DeviceInfoActivity activity) {
      injectDeviceInfoActivity(activity);
    }

    @Override
    public void inject(DeviceUpgradeActivity activity) {
      injectDeviceUpgradeActivity(activity);
    }

    @Override
    public void inject(BaseDeviceSettingActivity activity) {
      // Same three fields as the media component's path for this type, with the same
      // DeviceSettingModule.
      injectBaseDeviceSettingActivity(activity);
    }

    @Override
    public void inject(DeviceNameChangeActivity activity) {
      // Adds the user scope's data set to the three settings fields.
      injectDeviceNameChangeActivity(activity);
    }

    @Override
    public void inject(AlertSettingsActivity activity) {
      // The alert screens share one DeviceSettingModule with every other settings screen under the
      // same media component.
      injectAlertSettingsActivity(activity);
    }

    @Override
    public void inject(AlertFilterSettingActivity activity) {
      injectAlertFilterSettingActivity(activity);
    }

    @Override
    public void inject(CoolDownTimeSettingsActivity activity) {
      injectCoolDownTimeSettingsActivity(activity);
    }

    @Override
    public void inject(LabFeaturesActivity activity) {
      injectLabFeaturesActivity(activity);
    }

    @Override
    public void inject(HumanDetectionPreferencesActivity activity) {
      injectHumanDetectionPreferencesActivity(activity);
    }

    @Override
    public void inject(DeviceTimePreferenceActivity activity) {
      injectDeviceTimePreferenceActivity(activity);
    }

    @Override
    public void inject(DeviceTimePreferenceSelectorActivity activity) {
      injectDeviceTimePreferenceSelectorActivity(activity);
    }

    @Override
    public void inject(WiFiNoiseAndSignalStrengthPreferenceActivity activity) {
      injectWiFiNoiseAndSignalStrengthPreferenceActivity(activity);
    }

    @Override
    public void inject(TFCardPreferenceActivity activity) {
      injectTFCardPreferenceActivity(activity);
    }

    @Override
    public void inject(NvUiCameraChimeDurationPreferenceActivity activity) {
      injectNvUiCameraChimeDurationPreferenceActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      // SettingsActivity takes the same three fields as the screens around it.
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(MotionSetActivity activity) {
      // The motion, light and sleep screens below all read the media parent's DeviceSettingModule,
      // so a change one makes to that object is seen by the others.
      injectMotionSetActivity(activity);
    }

    @Override
    public void inject(MotionTimeActivity activity) {
      injectMotionTimeActivity(activity);
    }

    @Override
    public void inject(MotionTime2Activity activity) {
      injectMotionTime2Activity(activity);
    }

    @Override
    public void inject(MotionTimePeriodActivity activity) {
      injectMotionTimePeriodActivity(activity);
    }

    @Override
    public void inject(MotionZoneActivity activity) {
      injectMotionZoneActivity(activity);
    }

    @Override
    public void inject(MotionZone2Activity activity) {
      injectMotionZone2Activity(activity);
    }

    @Override
    public void inject(LightSettingsActivity activity) {
      injectLightSettingsActivity(activity);
    }

    @Override
    public void inject(PirTriggerTypePreferenceActivity activity) {
      injectPirTriggerTypePreferenceActivity(activity);
    }

    @Override
    public void inject(LightSchedulerActivity activity) {
      injectLightSchedulerActivity(activity);
    }

    @Override
    public void inject(DeviceLightTimerSettingsActivity activity) {
      injectDeviceLightTimerSettingsActivity(activity);
    }

    @Override
    public void inject(ManualLightTimerPreferenceActivity activity) {
      injectManualLightTimerPreferenceActivity(activity);
    }

    @Override
    public void inject(PIRLightTimerPreferenceActivity activity) {
      injectPIRLightTimerPreferenceActivity(activity);
    }

    @Override
    public void inject(NightVisionPreferenceActivity activity) {
      injectNightVisionPreferenceActivity(activity);
    }

    @Override
    public void inject(RenvizaXSettingActivity activity) {
      // RenvizaXSettingActivity gets the three settings fields and no RenviZaXModule.
      injectRenvizaXSettingActivity(activity);
    }

    @Override
    public void inject(CharacterSettingActivity activity) {
      injectCharacterSettingActivity(activity);
    }

    @Override
    public void inject(GeneralSettingActivity activity) {
      injectGeneralSettingActivity(activity);
    }

    @Override
    public void inject(ShareDeviceActivity activity) {
      injectShareDeviceActivity(activity);
    }

    @Override
    public void inject(NvUiCameraDoorbellPreferenceActivity activity) {
      injectNvUiCameraDoorbellPreferenceActivity(activity);
    }

    @Override
    public void inject(SleepTimerActivity activity) {
      injectSleepTimerActivity(activity);
    }

    @Override
    public void inject(SleepTimePeriodActivity activity) {
      injectSleepTimePeriodActivity(activity);
    }

    @Override
    public void inject(SwitchTimerActivity activity) {
      injectSwitchTimerActivity(activity);
    }

    @Override
    public void inject(SwitchTimerEditActivity activity) {
      injectSwitchTimerEditActivity(activity);
    }

    @Override
    public void inject(BaseRenviZaXActivity activity) {
      // The only overload in this component that sets four fields.
      injectBaseRenviZaXActivity(activity);
    }

    /**
     * Fails with NullPointerException on null. Every RenviZaX component created here shares this
     * component's cached RenviZaXModule.
     */
    @Override
    public MotionCallComponent plus(MotionCallModule motionCallModule) {
      checkNotNull(motionCallModule);
      // The motion-call child receives all four ancestors plus the module object, which it injects
      // directly instead of through a provider.
      return new MotionCallComponentImpl(appComponentImpl, userComponentImpl, mediaComponentImpl, deviceSettingComponentImpl, motionCallModule);
    }

    @Override
    public RenviZaXComponent plus(RenviZaXModule renviZaXModule) {
      // Throws NullPointerException on null before the child is built.
      checkNotNull(renviZaXModule);
      return new RenviZaXComponentImpl(appComponentImpl, userComponentImpl, mediaComponentImpl, deviceSettingComponentImpl, renviZaXModule);
    }

    /**
     * Reads no cache of its own: the user manager from the root, the MediaModule from the user
     * scope and the DeviceSettingModule from the media parent.
     */
    private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private DeviceUpgradeActivity injectDeviceUpgradeActivity(DeviceUpgradeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private BaseDeviceSettingActivity injectBaseDeviceSettingActivity(
        BaseDeviceSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private DeviceNameChangeActivity injectDeviceNameChangeActivity(
        DeviceNameChangeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      // Data set from the user scope, shared with AddDeviceNameSelectActivity and the motion-call
      // screens.
      DeviceNameChangeActivity_MembersInjector.injectDataSet(instance, userComponentImpl.getDataSetProvider.get());
      return instance;
    }

    private AlertSettingsActivity injectAlertSettingsActivity(AlertSettingsActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private AlertFilterSettingActivity injectAlertFilterSettingActivity(
        AlertFilterSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private CoolDownTimeSettingsActivity injectCoolDownTimeSettingsActivity(
        CoolDownTimeSettingsActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private LabFeaturesActivity injectLabFeaturesActivity(LabFeaturesActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private HumanDetectionPreferencesActivity injectHumanDetectionPreferencesActivity(
        HumanDetectionPreferencesActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private DeviceTimePreferenceActivity injectDeviceTimePreferenceActivity(
        DeviceTimePreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private DeviceTimePreferenceSelectorActivity injectDeviceTimePreferenceSelectorActivity(
        DeviceTimePreferenceSelectorActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private WiFiNoiseAndSignalStrengthPreferenceActivity injectWiFiNoiseAndSignalStrengthPreferenceActivity(
        WiFiNoiseAndSignalStrengthPreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private TFCardPreferenceActivity injectTFCardPreferenceActivity(
        TFCardPreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private NvUiCameraChimeDurationPreferenceActivity injectNvUiCameraChimeDurationPreferenceActivity(
        NvUiCameraChimeDurationPreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    /**
     * Same three layers as the helpers before it.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private MotionSetActivity injectMotionSetActivity(MotionSetActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private MotionTimeActivity injectMotionTimeActivity(MotionTimeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private MotionTime2Activity injectMotionTime2Activity(MotionTime2Activity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private MotionTimePeriodActivity injectMotionTimePeriodActivity(
        MotionTimePeriodActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private MotionZoneActivity injectMotionZoneActivity(MotionZoneActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private MotionZone2Activity injectMotionZone2Activity(MotionZone2Activity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private LightSettingsActivity injectLightSettingsActivity(LightSettingsActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private PirTriggerTypePreferenceActivity injectPirTriggerTypePreferenceActivity(
        PirTriggerTypePreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private LightSchedulerActivity injectLightSchedulerActivity(LightSchedulerActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private DeviceLightTimerSettingsActivity injectDeviceLightTimerSettingsActivity(
        DeviceLightTimerSettingsActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private ManualLightTimerPreferenceActivity injectManualLightTimerPreferenceActivity(
        ManualLightTimerPreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private PIRLightTimerPreferenceActivity injectPIRLightTimerPreferenceActivity(
        PIRLightTimerPreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private NightVisionPreferenceActivity injectNightVisionPreferenceActivity(
        NightVisionPreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private RenvizaXSettingActivity injectRenvizaXSettingActivity(RenvizaXSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      // The third field is the media parent's DeviceSettingModule, the same one every settings
      // screen under that media component holds.
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private CharacterSettingActivity injectCharacterSettingActivity(
        CharacterSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private GeneralSettingActivity injectGeneralSettingActivity(GeneralSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private ShareDeviceActivity injectShareDeviceActivity(ShareDeviceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private NvUiCameraDoorbellPreferenceActivity injectNvUiCameraDoorbellPreferenceActivity(
        NvUiCameraDoorbellPreferenceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private SleepTimerActivity injectSleepTimerActivity(SleepTimerActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private SleepTimePeriodActivity injectSleepTimePeriodActivity(SleepTimePeriodActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private SwitchTimerActivity injectSwitchTimerActivity(SwitchTimerActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    private SwitchTimerEditActivity injectSwitchTimerEditActivity(SwitchTimerEditActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      return instance;
    }

    /**
     * The only settings type in this component that also receives the RenviZaXModule cached by this
     * component.
     */
    private BaseRenviZaXActivity injectBaseRenviZaXActivity(BaseRenviZaXActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      // Read from this component's own provider, the same one the RenviZaX children read, so a
      // BaseRenviZaXActivity gets one module whichever component injects it.
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, getRenviZaXModuleProvider.get());
      return instance;
    }
  }

  /**
   * Holds no providers of its own. Its activities receive the RenviZaXModule cached by the parent
   * device-setting component, so every RenviZaX component under one parent sees the same module.
   */
  private static final class RenviZaXComponentImpl implements RenviZaXComponent {
    private final RenviZaXComponentImpl renviZaXComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MediaComponentImpl mediaComponentImpl;

    /**
     * Device-setting parent, read for getRenviZaXModuleProvider.
     */
    private final DeviceSettingComponentImpl deviceSettingComponentImpl;

    private RenviZaXComponentImpl(AppComponentImpl appComponentImpl,
        UserComponentImpl userComponentImpl, MediaComponentImpl mediaComponentImpl,
        DeviceSettingComponentImpl deviceSettingComponentImpl,
        RenviZaXModule renviZaXModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mediaComponentImpl = mediaComponentImpl;
      // Stores the four ancestors; this component sets up no providers of its own.
      this.deviceSettingComponentImpl = deviceSettingComponentImpl;

    }

    @Override
    public void inject(ScheduleDetailActivity activity) {
      // The schedule, message and express-instruction screens each take the four base fields
      // through their own helper.
      injectScheduleDetailActivity(activity);
    }

    @Override
    public void inject(ScheduleListActivityOld activity) {
      injectScheduleListActivityOld(activity);
    }

    @Override
    public void inject(ScheduleListActivity activity) {
      injectScheduleListActivity(activity);
    }

    @Override
    public void inject(NewScheduleActivity activity) {
      injectNewScheduleActivity(activity);
    }

    @Override
    public void inject(MessageSettingActivity activity) {
      injectMessageSettingActivity(activity);
    }

    @Override
    public void inject(NvGetExpressInstructionActivity activity) {
      injectNvGetExpressInstructionActivity(activity);
    }

    @Override
    public void inject(NvSetExpressInstructionActivity activity) {
      injectNvSetExpressInstructionActivity(activity);
    }

    /**
     * The five overloads for ui.camera.preference.ai types all go to one generic helper; each call
     * is legal only because these types are BaseRenviZaXActivity subtypes, as the helper's bound
     * requires.
     */
    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences.NvGetExpressInstructionActivity activity) {
      injectCameraRenviZaXActivity(activity);
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences.NvSetExpressInstructionActivity activity) {
      injectCameraRenviZaXActivity(activity);
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.message.MessageSettingActivity activity) {
      injectCameraRenviZaXActivity(activity);
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.schedule.ScheduleDetailActivity activity) {
      injectCameraRenviZaXActivity(activity);
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.camera.preference.ai.schedule.ScheduleListActivity activity) {
      injectCameraRenviZaXActivity(activity);
    }

    /**
     * Four layers in base-to-subclass order: user manager, MediaModule, DeviceSettingModule and
     * RenviZaXModule, each from the component that caches it.
     */
    private ScheduleDetailActivity injectScheduleDetailActivity(ScheduleDetailActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      // The first get() anywhere under the parent creates the module; from then on, this child and
      // its siblings get the same object.
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }

    private ScheduleListActivityOld injectScheduleListActivityOld(
        ScheduleListActivityOld instance) {
      // Same four layers as ScheduleDetailActivity, for the older list screen.
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }

    private ScheduleListActivity injectScheduleListActivity(ScheduleListActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }

    private NewScheduleActivity injectNewScheduleActivity(NewScheduleActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }

    private MessageSettingActivity injectMessageSettingActivity(MessageSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }

    private NvGetExpressInstructionActivity injectNvGetExpressInstructionActivity(
        NvGetExpressInstructionActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }

    private NvSetExpressInstructionActivity injectNvSetExpressInstructionActivity(
        NvSetExpressInstructionActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }

    /** The older camera copies of the AI screens: like their ui.device siblings, only their bases inject. */
    private <T extends BaseRenviZaXActivity> T injectCameraRenviZaXActivity(T instance) {
      // Same four injector calls as the typed helpers; the type parameter lets one body serve five
      // different subclasses and return each one as its own type.
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, deviceSettingComponentImpl.getRenviZaXModuleProvider.get());
      return instance;
    }
  }

  /**
   * History child of a media component. Its screens read the HistoryModule cached by that media
   * component, plus root managers and the user credential; it caches nothing itself.
   */
  private static final class HistoryComponentImpl implements HistoryComponent {
    private final HistoryComponentImpl historyComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Media ancestor, read for getHistoryModuleProvider.
     */
    private final MediaComponentImpl mediaComponentImpl;

    private HistoryComponentImpl(AppComponentImpl appComponentImpl,
        UserComponentImpl userComponentImpl, MediaComponentImpl mediaComponentImpl,
        HistoryModule historyModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mediaComponentImpl = mediaComponentImpl;

    }

    @Override
    public void inject(EventDetailActivity activity) {
      // The event and history screens get three base fields each, and some add root managers or
      // the credential.
      injectEventDetailActivity(activity);
    }

    @Override
    public void inject(EventDetailActivityOEMImpl activity) {
      injectEventDetailActivityOEMImpl(activity);
    }

    @Override
    public void inject(EventListActivity activity) {
      injectEventListActivity(activity);
    }

    @Override
    public void inject(MotionDaySelectActivity activity) {
      injectMotionDaySelectActivity(activity);
    }

    @Override
    public void inject(MotionDetailActivity activity) {
      injectMotionDetailActivity(activity);
    }

    @Override
    public void inject(VideoDetailActivity activity) {
      injectVideoDetailActivity(activity);
    }

    @Override
    public void inject(HistoryActivity activity) {
      injectHistoryActivity(activity);
    }

    @Override
    public void inject(HistoryImageShowActivity activity) {
      injectHistoryImageShowActivity(activity);
    }

    @Override
    public void inject(PlayBaseEventActivity activity) {
      injectPlayBaseEventActivity(activity);
    }

    @Override
    public void inject(PlayDoorbellEventActivity activity) {
      injectPlayDoorbellEventActivity(activity);
    }

    @Override
    public void inject(PlaySmartGuardEventActivity activity) {
      injectPlaySmartGuardEventActivity(activity);
    }

    @Override
    public void inject(RingDetailActivity activity) {
      injectRingDetailActivity(activity);
    }

    @Override
    public void inject(RingDetailPlayerActivity activity) {
      injectRingDetailPlayerActivity(activity);
    }

    /**
     * Three layers from three components; no cache of this component is read.
     */
    private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      return instance;
    }

    private EventDetailActivityOEMImpl injectEventDetailActivityOEMImpl(
        EventDetailActivityOEMImpl instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      return instance;
    }

    private EventListActivity injectEventListActivity(EventListActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      // EventListActivity adds the root's Amazon client manager.
      EventListActivity_MembersInjector.injectAmazonClientManager(instance, appComponentImpl.getAmazonClientManagerProvider.get());
      return instance;
    }

    private MotionDaySelectActivity injectMotionDaySelectActivity(MotionDaySelectActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      return instance;
    }

    private MotionDetailActivity injectMotionDetailActivity(MotionDetailActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      // Credential from the user scope.
      MotionDetailActivity_MembersInjector.injectUserCredential(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      VideoDetailActivity_MembersInjector.injectUserCredential(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      // Credential from the user scope, the same object MotionDetailActivity and
      // VideoDetailActivity get.
      HistoryActivity_MembersInjector.injectUserCredential(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    private HistoryImageShowActivity injectHistoryImageShowActivity(HistoryImageShowActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      return instance;
    }

    /**
     * Six calls: the three base fields, then the Amazon client manager, the PaymentManager and the
     * credential through PlayBaseEventActivity's injector.
     */
    private PlayBaseEventActivity injectPlayBaseEventActivity(PlayBaseEventActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      PlayBaseEventActivity_MembersInjector.injectAmazonClientManager(instance, appComponentImpl.getAmazonClientManagerProvider.get());
      PlayBaseEventActivity_MembersInjector.injectPaymentManager(instance, appComponentImpl.getPaymentManagerProvider.get());
      PlayBaseEventActivity_MembersInjector.injectUser(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    /**
     * PlayDoorbellEventActivity repeats every PlayBaseEventActivity_MembersInjector call, because
     * injecting a subclass also sets the fields its superclasses declare.
     */
    private PlayDoorbellEventActivity injectPlayDoorbellEventActivity(PlayDoorbellEventActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      PlayBaseEventActivity_MembersInjector.injectAmazonClientManager(instance, appComponentImpl.getAmazonClientManagerProvider.get());
      PlayBaseEventActivity_MembersInjector.injectPaymentManager(instance, appComponentImpl.getPaymentManagerProvider.get());
      PlayBaseEventActivity_MembersInjector.injectUser(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    /**
     * Same six calls as the doorbell variant, for the smart-guard subclass.
     */
    private PlaySmartGuardEventActivity injectPlaySmartGuardEventActivity(PlaySmartGuardEventActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      PlayBaseEventActivity_MembersInjector.injectAmazonClientManager(instance, appComponentImpl.getAmazonClientManagerProvider.get());
      PlayBaseEventActivity_MembersInjector.injectPaymentManager(instance, appComponentImpl.getPaymentManagerProvider.get());
      PlayBaseEventActivity_MembersInjector.injectUser(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    private RingDetailActivity injectRingDetailActivity(RingDetailActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      RingDetailActivity_MembersInjector.injectAmazonClientManager(instance, appComponentImpl.getAmazonClientManagerProvider.get());
      // RingDetailActivity is the only receiver of the CloudServiceManager.
      RingDetailActivity_MembersInjector.injectCloudServiceManager(instance, appComponentImpl.getCloudServiceManagerProvider.get());
      RingDetailActivity_MembersInjector.injectUserCredential(instance, userComponentImpl.getUserCredentialProvider.get());
      return instance;
    }

    /**
     * Only the three base fields; RingDetailPlayerActivity gets none of RingDetailActivity's
     * managers.
     */
    private RingDetailPlayerActivity injectRingDetailPlayerActivity(RingDetailPlayerActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, mediaComponentImpl.getHistoryModuleProvider.get());
      return instance;
    }
  }

  /**
   * Payment child of a media component. Every screen it injects gets the same four fields, with
   * the PaymentModule read from the media parent's cache.
   */
  private static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * Media ancestor, read for the PaymentModule provider.
     */
    private final MediaComponentImpl mediaComponentImpl;

    private PaymentComponentImpl(AppComponentImpl appComponentImpl,
        UserComponentImpl userComponentImpl, MediaComponentImpl mediaComponentImpl,
        PaymentModule paymentModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mediaComponentImpl = mediaComponentImpl;

    }

    @Override
    public void inject(ServiceListActivity activity) {
      // The cloud-service screens take four fields each.
      injectServiceListActivity(activity);
    }

    @Override
    public void inject(NotPurchasedActivity activity) {
      injectNotPurchasedActivity(activity);
    }

    @Override
    public void inject(PurchasedActivity activity) {
      injectPurchasedActivity(activity);
    }

    @Override
    public void inject(AutoRenewSettingActivity activity) {
      injectAutoRenewSettingActivity(activity);
    }

    @Override
    public void inject(AutoRenewConfirmActivity activity) {
      injectAutoRenewConfirmActivity(activity);
    }

    @Override
    public void inject(PlanSelectActivity activity) {
      injectPlanSelectActivity(activity);
    }

    @Override
    public void inject(OrderConfirmActivity activity) {
      injectOrderConfirmActivity(activity);
    }

    @Override
    public void inject(SelectPayMethodActivity activity) {
      injectSelectPayMethodActivity(activity);
    }

    /**
     * The payment screens of the first flow: the same four fields as BasePaymentActivity.
     */
    @Override
    public void inject(com.melsatra.mynetvue4.ui.pay.SelectPayTypeActivity activity) {
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
      // The PaymentModule comes from the media parent's cache and was built with the user scope's
      // date-time String.
      BasePaymentActivity_MembersInjector.injectPaymentModule(activity, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(activity, appComponentImpl.getOAuthManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.pay.ThirdPartyPayActivity activity) {
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(activity, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(activity, appComponentImpl.getOAuthManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.pay.SelectServiceTypeActivity activity) {
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(activity, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(activity, appComponentImpl.getOAuthManagerProvider.get());
    }

    @Override
    public void inject(com.melsatra.mynetvue4.ui.pay.BankCardPayActivity activity) {
      BaseUserActivity_MembersInjector.injectUserManager(activity, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(activity, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(activity, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(activity, appComponentImpl.getOAuthManagerProvider.get());
    }

    /**
     * Four fields, base first, through the BaseUserActivity, BaseMediaActivity and
     * BasePaymentActivity injectors.
     */
    private ServiceListActivity injectServiceListActivity(ServiceListActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      // The first payment screen under a media component creates the PaymentModule; later ones
      // reuse it.
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    private NotPurchasedActivity injectNotPurchasedActivity(NotPurchasedActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    private PurchasedActivity injectPurchasedActivity(PurchasedActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    private AutoRenewSettingActivity injectAutoRenewSettingActivity(
        AutoRenewSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    private AutoRenewConfirmActivity injectAutoRenewConfirmActivity(
        AutoRenewConfirmActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    private PlanSelectActivity injectPlanSelectActivity(PlanSelectActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    private OrderConfirmActivity injectOrderConfirmActivity(OrderConfirmActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }

    private SelectPayMethodActivity injectSelectPayMethodActivity(SelectPayMethodActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BasePaymentActivity_MembersInjector.injectPaymentModule(instance, mediaComponentImpl.getPaymentComponentProvider.get());
      BasePaymentActivity_MembersInjector.injectOAuthManager(instance, appComponentImpl.getOAuthManagerProvider.get());
      return instance;
    }
  }

  /**
   * Child of the user component for the add-device flow. Its scoped AddDeviceInfo is created once
   * per component from the module handed to plus(), so every screen of one flow shares it.
   */
  private static final class DeviceBindingComponentImpl implements DeviceBindingComponent {
    private final DeviceBindingComponentImpl deviceBindingComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserComponentImpl userComponentImpl;

    /**
     * The module object given to plus(), injected as it is into every binding screen with no
     * provider around it.
     */
    private final DeviceBindingModule deviceBindingModule;

    /**
     * Memoized AddDeviceInfo for every screen of this component that declares an info field.
     */
    private Provider<AddDeviceInfo> getAddDeviceInfoProvider;

    private DeviceBindingComponentImpl(AppComponentImpl appComponentImpl,
        UserComponentImpl userComponentImpl, DeviceBindingModule deviceBindingModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.deviceBindingModule = deviceBindingModuleParam;
      // initialize() runs after the fields are set.
      initialize(deviceBindingModuleParam);

    }

    private void initialize(final DeviceBindingModule deviceBindingModuleParam) {
      // Created lazily: the first screen that takes an AddDeviceInfo triggers the factory, and
      // every later screen of this component gets the same object. For example, QRCodeScanActivity
      // and AddDeviceNameSelectActivity injected from one component hold the same AddDeviceInfo.
      this.getAddDeviceInfoProvider = DoubleCheck.provider(DeviceBindingModule_GetAddDeviceInfoFactory.create(deviceBindingModuleParam));
    }

    @Override
    public void inject(AddDeviceHelpActivity activity) {
      // The adddev screens up to SsidPwdActivity take the user manager and the module, except
      // RegisterDeviceActivity and ScanQrcodeMaxActivity, which add one value each.
      injectAddDeviceHelpActivity(activity);
    }

    @Override
    public void inject(ConnWifiGuideActivity activity) {
      injectConnWifiGuideActivity(activity);
    }

    @Override
    public void inject(EnterDeviceIdActivity activity) {
      injectEnterDeviceIdActivity(activity);
    }

    @Override
    public void inject(PowerGuideActivity activity) {
      injectPowerGuideActivity(activity);
    }

    @Override
    public void inject(RegisterDeviceActivity activity) {
      injectRegisterDeviceActivity(activity);
    }

    @Override
    public void inject(ResetGuideActivity activity) {
      injectResetGuideActivity(activity);
    }

    @Override
    public void inject(ScanQrCodeActivity activity) {
      injectScanQrCodeActivity(activity);
    }

    @Override
    public void inject(ScanQrcodeMaxActivity activity) {
      injectScanQrcodeMaxActivity(activity);
    }

    @Override
    public void inject(SelectDeviceTypeActivity activity) {
      injectSelectDeviceTypeActivity(activity);
    }

    @Override
    public void inject(SmartLinkConfigActivity activity) {
      injectSmartLinkConfigActivity(activity);
    }

    @Override
    public void inject(SsidPwdActivity activity) {
      injectSsidPwdActivity(activity);
    }

    @Override
    public void inject(BaseDeviceConnectActivity activity) {
      // The adddev2 screens from here on also set the info field declared by
      // NvDeviceBindingActivityTplV2.
      injectBaseDeviceConnectActivity(activity);
    }

    @Override
    public void inject(NvDeviceBindingActivityTplV2 activity) {
      injectNvDeviceBindingActivityTplV2(activity);
    }

    @Override
    public void inject(AddDeviceConnectRouterActivity activity) {
      injectAddDeviceConnectRouterActivity(activity);
    }

    @Override
    public void inject(AddDeviceConnectRouterErrorActivity activity) {
      injectAddDeviceConnectRouterErrorActivity(activity);
    }

    @Override
    public void inject(AddDeviceInfoActivity activity) {
      injectAddDeviceInfoActivity(activity);
    }

    @Override
    public void inject(AddDeviceNameSelectActivity activity) {
      injectAddDeviceNameSelectActivity(activity);
    }

    @Override
    public void inject(AddDeviceHelpInstallActivity activity) {
      injectAddDeviceHelpInstallActivity(activity);
    }

    @Override
    public void inject(AddDeviceHelpPowerActivity activity) {
      injectAddDeviceHelpPowerActivity(activity);
    }

    @Override
    public void inject(AddDeviceHelpPowerWiredActivity activity) {
      injectAddDeviceHelpPowerWiredActivity(activity);
    }

    @Override
    public void inject(AddDeviceHelpPowerWiredStartUpActivity activity) {
      injectAddDeviceHelpPowerWiredStartUpActivity(activity);
    }

    @Override
    public void inject(AddDeviceHelpRestActivity activity) {
      injectAddDeviceHelpRestActivity(activity);
    }

    @Override
    public void inject(AddDeviceHelpStartUpActivity activity) {
      injectAddDeviceHelpStartUpActivity(activity);
    }

    @Override
    public void inject(AddDeviceProblemActivity activity) {
      injectAddDeviceProblemActivity(activity);
    }

    @Override
    public void inject(AddDeviceRegisterActivity activity) {
      injectAddDeviceRegisterActivity(activity);
    }

    @Override
    public void inject(AddDeviceRegisterErrorActivity activity) {
      injectAddDeviceRegisterErrorActivity(activity);
    }

    @Override
    public void inject(QRCodeScanActivity activity) {
      injectQRCodeScanActivity(activity);
    }

    @Override
    public void inject(QRCodeScanHelpActivity activity) {
      injectQRCodeScanHelpActivity(activity);
    }

    @Override
    public void inject(AddDeviceSmartLinkActivity activity) {
      injectAddDeviceSmartLinkActivity(activity);
    }

    @Override
    public void inject(AddDeviceSmartLinkErrorActivity activity) {
      injectAddDeviceSmartLinkErrorActivity(activity);
    }

    @Override
    public void inject(AddDeviceQrCodeImageActivity activity) {
      injectAddDeviceQrCodeImageActivity(activity);
    }

    @Override
    public void inject(AddDeviceQrCodeImageHelpActivity activity) {
      injectAddDeviceQrCodeImageHelpActivity(activity);
    }

    @Override
    public void inject(AddDeviceQrCodeMaxImageActivity activity) {
      injectAddDeviceQrCodeMaxImageActivity(activity);
    }

    @Override
    public void inject(AddDeviceSsidPwdActivity activity) {
      injectAddDeviceSsidPwdActivity(activity);
    }

    @Override
    public void inject(AddDeviceWifiOfflineStatusActivity activity) {
      injectAddDeviceWifiOfflineStatusActivity(activity);
    }

    private AddDeviceHelpActivity injectAddDeviceHelpActivity(AddDeviceHelpActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      // Injects the stored module directly rather than the user component's cached
      // DeviceBindingModule.
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private ConnWifiGuideActivity injectConnWifiGuideActivity(ConnWifiGuideActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private EnterDeviceIdActivity injectEnterDeviceIdActivity(EnterDeviceIdActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private PowerGuideActivity injectPowerGuideActivity(PowerGuideActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private RegisterDeviceActivity injectRegisterDeviceActivity(RegisterDeviceActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      // RegisterDeviceActivity adds the root DeviceManager.
      RegisterDeviceActivity_MembersInjector.injectDeviceManager(instance, appComponentImpl.getDeviceManagerProvider.get());
      return instance;
    }

    private ResetGuideActivity injectResetGuideActivity(ResetGuideActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private ScanQrCodeActivity injectScanQrCodeActivity(ScanQrCodeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private ScanQrcodeMaxActivity injectScanQrcodeMaxActivity(ScanQrcodeMaxActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      // ScanQrcodeMaxActivity also sets the info field declared by NvDeviceBindingActivityTplV2,
      // unlike the other adddev screens.
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private SelectDeviceTypeActivity injectSelectDeviceTypeActivity(SelectDeviceTypeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private SmartLinkConfigActivity injectSmartLinkConfigActivity(SmartLinkConfigActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private SsidPwdActivity injectSsidPwdActivity(SsidPwdActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      return instance;
    }

    private BaseDeviceConnectActivity injectBaseDeviceConnectActivity(BaseDeviceConnectActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      // The same AddDeviceInfo goes into two fields, one declared by NvDeviceBindingActivityTplV2
      // and one by BaseDeviceConnectActivity, because the memoized provider returns one object for
      // both calls.
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      BaseDeviceConnectActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private NvDeviceBindingActivityTplV2 injectNvDeviceBindingActivityTplV2(NvDeviceBindingActivityTplV2 instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      // Three fields: user manager, module, then the shared AddDeviceInfo.
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceConnectRouterActivity injectAddDeviceConnectRouterActivity(AddDeviceConnectRouterActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      BaseDeviceConnectActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceConnectRouterErrorActivity injectAddDeviceConnectRouterErrorActivity(AddDeviceConnectRouterErrorActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceInfoActivity injectAddDeviceInfoActivity(AddDeviceInfoActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      // AddDeviceInfoActivity adds the root DeviceManager and key manager after the three base
      // fields.
      AddDeviceInfoActivity_MembersInjector.injectDeviceManager(instance, appComponentImpl.getDeviceManagerProvider.get());
      AddDeviceInfoActivity_MembersInjector.injectKeyManager(instance, appComponentImpl.getKeyManagerProvider.get());
      return instance;
    }

    private AddDeviceNameSelectActivity injectAddDeviceNameSelectActivity(AddDeviceNameSelectActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      // Six calls in all. The shared AddDeviceInfo is set twice, once per declaring class, and the
      // data set comes from the user component, so a later binding flow under the same user
      // component receives the same data set object.
      AddDeviceNameSelectActivity_MembersInjector.injectManager(instance, appComponentImpl.getDeviceManagerProvider.get());
      AddDeviceNameSelectActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      AddDeviceNameSelectActivity_MembersInjector.injectDataSet(instance, userComponentImpl.getDataSetProvider.get());
      return instance;
    }

    private AddDeviceHelpInstallActivity injectAddDeviceHelpInstallActivity(AddDeviceHelpInstallActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceHelpPowerActivity injectAddDeviceHelpPowerActivity(AddDeviceHelpPowerActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceHelpPowerWiredActivity injectAddDeviceHelpPowerWiredActivity(AddDeviceHelpPowerWiredActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceHelpPowerWiredStartUpActivity injectAddDeviceHelpPowerWiredStartUpActivity(AddDeviceHelpPowerWiredStartUpActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceHelpRestActivity injectAddDeviceHelpRestActivity(AddDeviceHelpRestActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceHelpStartUpActivity injectAddDeviceHelpStartUpActivity(AddDeviceHelpStartUpActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceProblemActivity injectAddDeviceProblemActivity(AddDeviceProblemActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      // The AddDeviceInfo is set twice here too, once for the base template and once for
      // AddDeviceProblemActivity's own field.
      AddDeviceProblemActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceRegisterActivity injectAddDeviceRegisterActivity(AddDeviceRegisterActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      // Five calls: the info through both base injectors, then the DeviceManager from the root.
      BaseDeviceConnectActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      AddDeviceRegisterActivity_MembersInjector.injectDeviceManager(instance, appComponentImpl.getDeviceManagerProvider.get());
      return instance;
    }

    private AddDeviceRegisterErrorActivity injectAddDeviceRegisterErrorActivity(AddDeviceRegisterErrorActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private QRCodeScanActivity injectQRCodeScanActivity(QRCodeScanActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      // The info is set twice, through the template injector and QRCodeScanActivity's own.
      QRCodeScanActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private QRCodeScanHelpActivity injectQRCodeScanHelpActivity(QRCodeScanHelpActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceSmartLinkActivity injectAddDeviceSmartLinkActivity(AddDeviceSmartLinkActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      BaseDeviceConnectActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceSmartLinkErrorActivity injectAddDeviceSmartLinkErrorActivity(AddDeviceSmartLinkErrorActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceQrCodeImageActivity injectAddDeviceQrCodeImageActivity(AddDeviceQrCodeImageActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceQrCodeImageHelpActivity injectAddDeviceQrCodeImageHelpActivity(AddDeviceQrCodeImageHelpActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceQrCodeMaxImageActivity injectAddDeviceQrCodeMaxImageActivity(AddDeviceQrCodeMaxImageActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      // Same double info injection, for AddDeviceQrCodeMaxImageActivity's own field.
      AddDeviceQrCodeMaxImageActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceSsidPwdActivity injectAddDeviceSsidPwdActivity(AddDeviceSsidPwdActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      // Same double info injection, for AddDeviceSsidPwdActivity's own field.
      AddDeviceSsidPwdActivity_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }

    private AddDeviceWifiOfflineStatusActivity injectAddDeviceWifiOfflineStatusActivity(AddDeviceWifiOfflineStatusActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModule);
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, getAddDeviceInfoProvider.get());
      return instance;
    }
  }

  /**
   * Child of the device-setting component for the motion-call screens, built from the
   * MotionCallModule handed to plus().
   */
  private static final class MotionCallComponentImpl implements MotionCallComponent {
    private final MotionCallComponentImpl motionCallComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private final MediaComponentImpl mediaComponentImpl;

    /**
     * Device-setting ancestor, stored alongside the other three.
     */
    private final DeviceSettingComponentImpl deviceSettingComponentImpl;

    /**
     * The module given to plus(), injected directly into every motion-call screen.
     */
    private final MotionCallModule motionCallModule;

    private MotionCallComponentImpl(AppComponentImpl appComponentImpl,
        UserComponentImpl userComponentImpl, MediaComponentImpl mediaComponentImpl,
        DeviceSettingComponentImpl deviceSettingComponentImpl, MotionCallModule motionCallModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userComponentImpl = userComponentImpl;
      this.mediaComponentImpl = mediaComponentImpl;
      this.deviceSettingComponentImpl = deviceSettingComponentImpl;
      // Stores five references; nothing is memoized here.
      this.motionCallModule = motionCallModuleParam;

    }

    @Override
    public void inject(MotionCallSettingActivity activity) {
      // The motion-call screens take four fields each, and three of them add the data set.
      injectMotionCallSettingActivity(activity);
    }

    @Override
    public void inject(MyMotionCallPackageActivity activity) {
      injectMyMotionCallPackageActivity(activity);
    }

    @Override
    public void inject(ChangeMotionCallPlanActivity activity) {
      injectChangeMotionCallPlanActivity(activity);
    }

    @Override
    public void inject(MotionPhoneSwitchActivity activity) {
      injectMotionPhoneSwitchActivity(activity);
    }

    @Override
    public void inject(MotionPhoneListActivity activity) {
      injectMotionPhoneListActivity(activity);
    }

    @Override
    public void inject(MotionPhoneTimeActivity activity) {
      injectMotionPhoneTimeActivity(activity);
    }

    @Override
    public void inject(MotionPhoneInputActivity activity) {
      injectMotionPhoneInputActivity(activity);
    }

    @Override
    public void inject(MotionPhoneRegisterActivity activity) {
      injectMotionPhoneRegisterActivity(activity);
    }

    @Override
    public void inject(MotionCallPurchaseHistoryActivity activity) {
      injectMotionCallPurchaseHistoryActivity(activity);
    }

    /**
     * Five calls, base first: user manager, MediaModule, the media parent's DeviceSettingModule,
     * the stored MotionCallModule, then the user scope's data set.
     */
    private MotionCallSettingActivity injectMotionCallSettingActivity(MotionCallSettingActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      // Every screen in this component gets the same MotionCallModule because it is a plain field;
      // two motion-call components built from two plus() calls with different modules give their
      // screens different modules.
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      MotionCallSettingActivity_MembersInjector.injectDataSet(instance, userComponentImpl.getDataSetProvider.get());
      return instance;
    }

    private MyMotionCallPackageActivity injectMyMotionCallPackageActivity(MyMotionCallPackageActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      MyMotionCallPackageActivity_MembersInjector.injectDataSet(instance, userComponentImpl.getDataSetProvider.get());
      return instance;
    }

    private ChangeMotionCallPlanActivity injectChangeMotionCallPlanActivity(ChangeMotionCallPlanActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      // Only the four base layers; no data set.
      return instance;
    }

    private MotionPhoneSwitchActivity injectMotionPhoneSwitchActivity(MotionPhoneSwitchActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      return instance;
    }

    private MotionPhoneListActivity injectMotionPhoneListActivity(MotionPhoneListActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      return instance;
    }

    private MotionPhoneTimeActivity injectMotionPhoneTimeActivity(MotionPhoneTimeActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      return instance;
    }

    private MotionPhoneInputActivity injectMotionPhoneInputActivity(MotionPhoneInputActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      // Adds the user scope's data set, the same object MotionCallSettingActivity holds.
      MotionPhoneInputActivity_MembersInjector.injectDataSet(instance, userComponentImpl.getDataSetProvider.get());
      return instance;
    }

    private MotionPhoneRegisterActivity injectMotionPhoneRegisterActivity(MotionPhoneRegisterActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      return instance;
    }

    /**
     * Only the four base layers.
     */
    private MotionCallPurchaseHistoryActivity injectMotionCallPurchaseHistoryActivity(MotionCallPurchaseHistoryActivity instance) {
      BaseUserActivity_MembersInjector.injectUserManager(instance, appComponentImpl.getUserComponentManagerProvider.get());
      BaseMediaActivity_MembersInjector.injectMediaModule(instance, userComponentImpl.getMediaModuleProvider.get());
      BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, mediaComponentImpl.getDeviceSettingModuleProvider.get());
      BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModule);
      return instance;
    }
  }
}
