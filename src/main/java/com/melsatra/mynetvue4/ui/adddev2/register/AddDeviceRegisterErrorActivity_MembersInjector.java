/*
 * Fills AddDeviceRegisterErrorActivity's injected fields from four providers. create only wraps
 * them, and injectMembers sets them in base-class order: the user and account managers, the device
 * binding module, and the info object on NvDeviceBindingActivityTplV2. Unlike the register
 * screen's injector, it makes one info assignment and injects no field of the error activity
 * itself; that activity's status and error come from route extras instead.
 */
package com.melsatra.mynetvue4.ui.adddev2.register;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceRegisterErrorActivity_MembersInjector implements MembersInjector<AddDeviceRegisterErrorActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceRegisterErrorActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider, Provider<AddDeviceInfo> infoProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.deviceBindingModuleProvider = deviceBindingModuleProvider;
        this.infoProvider = infoProvider;
    }

    public static MembersInjector<AddDeviceRegisterErrorActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider, Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceRegisterErrorActivity_MembersInjector(userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceRegisterErrorActivity instance) {
        // Each get runs at injection time, so the injector can be created before the provided
        // objects exist.
        com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
        // This info supplies the last title and the guide problem URL that the error screen reads.
        com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    }
}
