/*
 * Fills the character-setting activity's injected fields from seven providers through the static
 * setters of its base-class injectors. create forwards to the constructor, which only stores the
 * providers. injectMembers then reads each provider once per call and sets the user, media and
 * device-setting fields in that order. Because it holds no state beyond the providers, one
 * injector serves every activity instance it is given.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.character;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for the character-setting activity. It fills the same base-class fields as the
 * express-instruction injector, except the RenviZaX module.
 */
public final class CharacterSettingActivity_MembersInjector implements MembersInjector<CharacterSettingActivity> {
    /**
     * Each provider pairs with exactly one setter call in injectMembers; a field added here needs
     * a matching call and matching constructor and create parameters, or the activity field stays
     * unset.
     */
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<MediaModule> mediaModuleProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<DeviceNodeManager> nodeManagerProvider;
    private final Provider<NVKeyManager> keyManagerProvider;
    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

    /**
     * Building the injector calls no provider, so nothing is created until injection runs.
     */
    public CharacterSettingActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.nodeManagerProvider = nodeManagerProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    }

    /**
     * Takes the same seven arguments in the same order as the constructor.
     */
    public static MembersInjector<CharacterSettingActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {
        return new CharacterSettingActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider);
    }

    @Override
    public void injectMembers(CharacterSettingActivity instance) {
        // A provider that throws stops injection at that point and leaves every later field unset;
        // the device-setting module is set last.
        BaseUserActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, this.accountManagerProvider.get());
        // Media-level fields come next, namely the module, device manager, node manager and key
        // manager, in the same order as the express-instruction injector.
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, this.mediaModuleProvider.get());
        BaseMediaActivity_MembersInjector.injectDeviceManager(instance, this.deviceManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectNodeManager(instance, this.nodeManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectKeyManager(instance, this.keyManagerProvider.get());
        // No RenviZaX module is injected for this activity.
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, this.deviceSettingModuleProvider.get());
    }
}
