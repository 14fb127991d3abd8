/*
 * Fills AddDeviceRegisterActivity's injected fields from five providers. create only wraps them,
 * and injectMembers assigns them in base-class order: the user and account managers, the device
 * binding module, the info fields of two base classes, and last the activity's own DeviceManager.
 * Every provider get happens inside injectMembers, so each call to it asks the providers again.
 */
package com.melsatra.mynetvue4.ui.adddev2.register;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceRegisterActivity_MembersInjector implements MembersInjector<AddDeviceRegisterActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
    private final Provider<AddDeviceInfo> infoProvider;
    private final Provider<DeviceManager> deviceManagerProvider;

    public AddDeviceRegisterActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider, Provider<AddDeviceInfo> infoProvider, Provider<DeviceManager> deviceManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.deviceBindingModuleProvider = deviceBindingModuleProvider;
        this.infoProvider = infoProvider;
        this.deviceManagerProvider = deviceManagerProvider;
    }

    /**
     * Builds a new injector each call; it keeps no state except the five providers.
     */
    public static MembersInjector<AddDeviceRegisterActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider, Provider<AddDeviceInfo> infoProvider, Provider<DeviceManager> deviceManagerProvider) {
        return new AddDeviceRegisterActivity_MembersInjector(userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider, deviceManagerProvider);
    }

    @Override
    public void injectMembers(AddDeviceRegisterActivity instance) {
        com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
        // NvDeviceBindingActivityTplV2 and BaseDeviceConnectActivity each receive info from their
        // own get call. If infoProvider is not scoped, they can hold different AddDeviceInfo
        // objects.
        com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
        com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity_MembersInjector.injectInfo(instance, infoProvider.get());
        // DeviceManager is the field declared on AddDeviceRegisterActivity itself, which hands it
        // to AddDeviceRegisterPresenter in createPresenter. A presenter built before this line
        // runs would get null.
        injectDeviceManager(instance, deviceManagerProvider.get());
    }

    /**
     * Assigns the field directly, overwriting any earlier value.
     */
    public static void injectDeviceManager(AddDeviceRegisterActivity instance, DeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }
}
