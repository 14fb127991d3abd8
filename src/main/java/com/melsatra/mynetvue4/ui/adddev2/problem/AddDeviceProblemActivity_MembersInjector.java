/*
 * Fills AddDeviceProblemActivity's injected fields from four providers. create only wraps the
 * providers. injectMembers then assigns each field through the static injector of the class that
 * declares it, base classes first: the user and account managers, the device binding module, then
 * the info of the template base class and of this activity. Every get call happens during
 * injectMembers. If the info provider is not scoped, the two info fields may hold different
 * objects.
 */
package com.melsatra.mynetvue4.ui.adddev2.problem;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceProblemActivity_MembersInjector implements MembersInjector<AddDeviceProblemActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceProblemActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider, Provider<AddDeviceInfo> infoProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.deviceBindingModuleProvider = deviceBindingModuleProvider;
        this.infoProvider = infoProvider;
    }

    public static MembersInjector<AddDeviceProblemActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider, Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceProblemActivity_MembersInjector(userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceProblemActivity instance) {
        com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
        com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
        // infoProvider is asked a second time here, and the activity's own info field receives
        // whatever that second get returns.
        injectInfo(instance, infoProvider.get());
    }

    /**
     * Assigns the field directly and overwrites any earlier value; being static, it needs no
     * injector instance.
     */
    public static void injectInfo(AddDeviceProblemActivity instance, AddDeviceInfo info) {
        instance.info = info;
    }
}
