/*
 * Fills every injected field of the activity from eight providers, in class-hierarchy order. It
 * sets the user-activity fields first, then the media-activity fields, then the device-setting
 * module, and finally the activity's own payManager. Each provider's get is called once for every
 * injectMembers call, so the provider decides whether the activity receives a shared or a fresh
 * instance. create is a static factory that takes the same arguments as the constructor.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudServiceActivity_MembersInjector implements MembersInjector<CloudServiceActivity> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<PaymentManager> payManagerProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<DeviceNodeManager> nodeManagerProvider;
    private final Provider<NVKeyManager> keyManagerProvider;
    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;
    private final Provider<MediaModule> mediaModuleProvider;

    /**
     * The parameter order differs from the field declaration order. Because every Provider has a
     * distinct type argument, passing arguments in the wrong order fails to compile rather than
     * wiring the wrong object.
     */
    public CloudServiceActivity_MembersInjector(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider,
            Provider<NVKeyManager> keyManagerProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<PaymentManager> payManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.nodeManagerProvider = nodeManagerProvider;
        this.keyManagerProvider = keyManagerProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
        this.payManagerProvider = payManagerProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor and only forwards them.
     */
    public static MembersInjector<CloudServiceActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<DeviceNodeManager> nodeManagerProvider,
            Provider<NVKeyManager> keyManagerProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<PaymentManager> payManagerProvider) {
        return new CloudServiceActivity_MembersInjector(
                userManagerProvider,
                accountManagerProvider,
                mediaModuleProvider,
                deviceManagerProvider,
                nodeManagerProvider,
                keyManagerProvider,
                deviceSettingModuleProvider,
                payManagerProvider);
    }

    @Override
    public void injectMembers(CloudServiceActivity instance) {
        // Superclass fields are injected before the subclass field. Each static helper writes one
        // field directly on the instance.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
        // Sets the activity's own field last. It writes the field directly, which needs payManager
        // to be visible within the package.
        injectPayManager(instance, payManagerProvider.get());
    }

    /**
     * Being static, this can set just this one field without building a whole injector.
     */
    public static void injectPayManager(CloudServiceActivity instance, PaymentManager payManager) {
        instance.payManager = payManager;
    }
}
