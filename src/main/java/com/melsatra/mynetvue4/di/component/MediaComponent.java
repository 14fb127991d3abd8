/*
 * Dagger subcomponent created by UserComponent.plus(MediaModule), so it sees user and app bindings
 * plus those of the given MediaModule. @MediaScope bindings are held once per built
 * MediaComponent. The three plus methods build device-setting, history and payment children that
 * share those instances. Its inject methods fill the @Inject fields of player, socket, bulb, Wi-Fi
 * and sharing screens.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.di.scope.MediaScope;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity;
import com.melsatra.mynetvue4.ui.esp.BulbColorControlActivity;
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity;
import com.melsatra.mynetvue4.ui.esp.BulbWhiteControlActivity;
import com.melsatra.mynetvue4.ui.esp.SocketCountDownActivity;
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity;
import dagger.Subcomponent;

/**
 * Child of the user graph for screens that work on one device. Setting, history and payment children come from plus().
 */
@MediaScope
@Subcomponent(modules = MediaModule.class)
public interface MediaComponent {
    DeviceSettingComponent plus(DeviceSettingModule deviceSettingModule);

    HistoryComponent plus(HistoryModule historyModule);

    PaymentComponent plus(PaymentModule paymentModule);

    void inject(BaseDeviceSettingActivity activity);

    /**
     * As with every inject of a base type, a subclass passed here has only the fields declared in
     * BaseHistoryActivity and above filled.
     */
    void inject(BaseHistoryActivity activity);

    /**
     * The fields filled here are those set by BasePaymentActivity_MembersInjector: userManager,
     * mediaModule, paymentModule and oAuthManager.
     */
    void inject(BasePaymentActivity activity);

    void inject(PlaybackFragmentActivity activity);

    void inject(LivePlayerActivity activity);

    void inject(DoorBellPlayerActivity activity);

    void inject(SocketHomeActivity activity);

    void inject(SocketCountDownActivity activity);

    void inject(BulbHomeActivity activity);

    void inject(BulbWhiteControlActivity activity);

    void inject(BulbColorControlActivity activity);

    void inject(DeviceOnlineWiFiConfigActivity activity);

    void inject(DeviceOnlineWiFiListActivity activity);

    void inject(DeviceOfflineWiFiConfigActivity activity);

    void inject(com.melsatra.mynetvue4.ui.share.SharedUsersActivity activity);

    void inject(com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListActivity activity);

    void inject(com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiActivity activity);

    void inject(com.melsatra.mynetvue4.ui.camera.player.playback.NvUiCameraPlaybackPlayerActivity activity);
}
