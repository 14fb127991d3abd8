/*
 * Fills the injected fields of the express-instruction activity from eight providers, one per
 * field, by calling the static setters of each base-class injector. A component builds it through
 * create, which only forwards to the constructor, and calls injectMembers once the activity
 * exists. Because it holds providers rather than values, whether two activities receive the same
 * object depends on how each provider is bound.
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
 * Holds no state besides the providers, so one instance can inject any number of activities.
 */
public final class NvSetExpressInstructionActivity_MembersInjector
        implements MembersInjector<NvSetExpressInstructionActivity> {
    /**
     * Each field below pairs with exactly one setter call in injectMembers; a field added here
     * without a matching call there leaves that activity field unset.
     */
    private final Provider<UserComponentManager>    userManagerProvider;
    private final Provider<AccountManager>          accountManagerProvider;
    private final Provider<MediaModule>             mediaModuleProvider;
    private final Provider<DeviceManager>           deviceManagerProvider;
    private final Provider<DeviceNodeManager>       nodeManagerProvider;
    private final Provider<NVKeyManager>            keyManagerProvider;
    private final Provider<DeviceSettingModule>     deviceSettingModuleProvider;
    /**
     * Feeds the one setter in injectMembers that comes from the RenviZaX base-class injector.
     */
    private final Provider<RenviZaXModule>           renviZaXModuleProvider;

    /**
     * Stores the providers without calling get(), so no dependency is created until injectMembers
     * runs; a null provider is not caught here and fails only there.
     */
    public NvSetExpressInstructionActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider, Provider<RenviZaXModule> renviZaXModuleProvider) {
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
     * Static factory taking the same eight arguments in the same order as the constructor; it
     * returns the interface type, so callers depend only on MembersInjector.
     */
    public static MembersInjector<NvSetExpressInstructionActivity> create(
            Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider, Provider<RenviZaXModule> renviZaXModuleProvider){
        return new NvSetExpressInstructionActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
    }

    /**
     * Fields are filled from the user base outward: user, media, device-setting, then RenviZaX.
     * Each provider's get() is called once per call. If one throws, the fields after it stay
     * unset.
     */
    @Override
    public void injectMembers(NvSetExpressInstructionActivity instance) {
        // The setters are static methods of the base-class injectors that accept this activity, so
        // the fields they fill are inherited ones rather than fields declared in the activity
        // itself.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        // Four media-level fields follow: the media module, device manager, node manager and key
        // manager.
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
        // This RenviZaX step is the only one the character-setting injector lacks. Its provider
        // list and this method must stay in step with each other.
        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
    }
}
