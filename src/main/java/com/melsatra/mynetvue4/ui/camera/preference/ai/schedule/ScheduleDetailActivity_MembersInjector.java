/*
 * Dagger members injector that fills the inherited dependencies of ScheduleDetailActivity. It
 * keeps eight providers, one per dependency, rather than resolved values. injectMembers asks each
 * provider for a value at injection time and hands it to the static injector of the base class
 * that declares the field. The activity's own binding, presenter and item fields are not touched
 * here; they are set by its init and state-restore code instead.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.schedule;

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

@SuppressWarnings("unused")
public final class ScheduleDetailActivity_MembersInjector
        implements MembersInjector<ScheduleDetailActivity> {
    /**
     * The eight providers are final and set once in the constructor; their declaration order
     * matches the parameter order of both the constructor and create.
     */
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<MediaModule> mediaModuleProvider;

    private final Provider<DeviceManager> deviceManagerProvider;

    private final Provider<DeviceNodeManager> nodeManagerProvider;

    private final Provider<NVKeyManager> keyManagerProvider;

    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

    private final Provider<RenviZaXModule> renviZaXModuleProvider;

    /**
     * Only stores the providers; nothing is resolved yet, so building the injector asks no
     * provider for a value.
     */
    public ScheduleDetailActivity_MembersInjector(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider,
            Provider<NVKeyManager> keyManagerProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<RenviZaXModule> renviZaXModuleProvider) {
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
     * Static factory equivalent to the constructor. Each provider parameter has a distinct generic
     * type, so passing arguments in the wrong order fails to compile rather than injecting the
     * wrong object.
     */
    public static MembersInjector<ScheduleDetailActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider,
            Provider<NVKeyManager> keyManagerProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<RenviZaXModule> renviZaXModuleProvider) {
        return new ScheduleDetailActivity_MembersInjector(
                userManagerProvider,
                accountManagerProvider,
                mediaModuleProvider,
                deviceManagerProvider,
                nodeManagerProvider,
                keyManagerProvider,
                deviceSettingModuleProvider,
                renviZaXModuleProvider);
    }

    /**
     * Expects a non-null activity. Every provider is queried on each call, so whether two
     * injections receive the same object depends on the scope each provider was bound with. A
     * provider that throws stops injection partway, leaving the later base-class fields unset.
     */
    @Override
    public void injectMembers(ScheduleDetailActivity instance) {
        // Works one group per base class: user, media, device setting, then RenviZaX. Each call
        // sets only the fields that class declares, and get() is called afresh for every
        // injection.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance,
                accountManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseMediaActivity_MembersInjector.injectDeviceManager(instance,
                deviceManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance,
                deviceSettingModuleProvider.get());
        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance,
                renviZaXModuleProvider.get());
    }
}
