/*
 * Injects the dependencies of a camera preference screen through Dagger's MembersInjector. It
 * keeps seven javax.inject providers from construction. On each injectMembers call it takes one
 * value from every provider and passes it to the static inject methods of three base activity
 * injectors: the user-level fields first, then the media fields, then the device-setting module.
 * The type parameter P only carries the screen's preference type through, and no member reads it.
 */
package com.melsatra.mynetvue4.ui.camera.preference;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class NvUiCameraPreferenceActivityTpl_MembersInjector<P extends INvPreference> implements MembersInjector<NvUiCameraPreferenceActivityTpl<P>> {
    /**
     * One provider per injected field. Every type argument differs, so passing them in the wrong
     * order to the constructor or to create fails to compile instead of quietly swapping
     * dependencies.
     */
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<MediaModule> mediaModuleProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<DeviceNodeManager> nodeManagerProvider;
    private final Provider<NVKeyManager> keyManagerProvider;
    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

    public NvUiCameraPreferenceActivityTpl_MembersInjector(Provider<UserComponentManager> userManagerProvider,
                                                           Provider<AccountManager> accountManagerProvider,
                                                           Provider<MediaModule> mediaModuleProvider,
                                                           Provider<DeviceManager> deviceManagerProvider,
                                                           Provider<DeviceNodeManager> nodeManagerProvider,
                                                           Provider<NVKeyManager> keyManagerProvider,
                                                           Provider<DeviceSettingModule> deviceSettingModuleProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.nodeManagerProvider = nodeManagerProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    }

    /**
     * Static factory that does the same as the constructor. P is inferred from the target type at
     * the call site.
     */
    public static <P extends INvPreference> MembersInjector<NvUiCameraPreferenceActivityTpl<P>> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider,
            Provider<NVKeyManager> keyManagerProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider) {
        return new NvUiCameraPreferenceActivityTpl_MembersInjector<P>(
                userManagerProvider,
                accountManagerProvider,
                mediaModuleProvider,
                deviceManagerProvider,
                nodeManagerProvider,
                keyManagerProvider,
                deviceSettingModuleProvider);
    }

    /**
     * Each get call happens per injection. Whether two screens share an instance therefore depends
     * on how each binding is scoped, not on this class.
     */
    @Override
    public void injectMembers(NvUiCameraPreferenceActivityTpl<P> instance) {
        // User-level fields, set through BaseUserActivity's injector: the user manager and the
        // account manager.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        // Media-level fields, set through BaseMediaActivity's injector: the media module and the
        // device, device-node and key managers.
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
        // The device-setting module is set last, through BaseDeviceSettingActivity's injector.
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    }
}
