/*
 * Dagger MembersInjector for NvGetExpressInstructionActivity. One Provider per dependency is
 * stored at construction, and each injectMembers call resolves all eight of them. The values are
 * written through the static injectors of four base levels: user, media, device setting and
 * RenviZaX. No field declared on NvGetExpressInstructionActivity itself is injected here; its
 * presenter is built in onCreate instead.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.aipreferences;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same fields as the smart guard settings injector, plus the RenviZaX module used by
 * BaseRenviZaXActivity.
 */
public final class NvGetExpressInstructionActivity_MembersInjector
        implements MembersInjector<NvGetExpressInstructionActivity> {
    /**
     * Providers are resolved lazily: get() runs once per injectMembers call, so each injection may
     * receive new instances unless the binding is scoped.
     */
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<MediaModule> mediaModuleProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<DeviceNodeManager> nodeManagerProvider;

    private final Provider<NVKeyManager> keyManagerProvider;

    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

    /**
     * Resolved only in injectMembers, after the seven other providers.
     */
    private final Provider<RenviZaXModule> renviZaXModuleProvider;

    public NvGetExpressInstructionActivity_MembersInjector(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider,
            Provider<NVKeyManager> keyManagerProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<RenviZaXModule> renviZaXModuleProvider) {
        // Assignments only; building the injector resolves no dependency.
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.nodeManagerProvider = nodeManagerProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
        this.renviZaXModuleProvider = renviZaXModuleProvider;
    }

    /**
     * The argument order must match the constructor, with the RenviZaX module provider last.
     */
    public static MembersInjector<NvGetExpressInstructionActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider,
            Provider<NVKeyManager> keyManagerProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<RenviZaXModule> renviZaXModuleProvider) {
        // Returns a new injector per call; no instance is cached.
        return new NvGetExpressInstructionActivity_MembersInjector(
                userManagerProvider,
                accountManagerProvider,
                mediaModuleProvider,
                deviceManagerProvider,
                nodeManagerProvider,
                keyManagerProvider,
                deviceSettingModuleProvider,
                renviZaXModuleProvider);
    }

    @Override
    public void injectMembers(NvGetExpressInstructionActivity instance) {
        // get() calls run in the written order, user then media then device setting, so any
        // provider with side effects runs in that order too.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
                instance, deviceSettingModuleProvider.get());
        // The RenviZaX module is set last, after all the fields of the other base classes.
        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
    }
}
