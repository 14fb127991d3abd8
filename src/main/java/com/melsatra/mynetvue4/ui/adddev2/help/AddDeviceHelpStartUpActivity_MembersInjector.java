/*
 * Sets the four injectable fields of AddDeviceHelpStartUpActivity under the dagger MembersInjector
 * contract. Each dependency is kept as a Provider. injectMembers asks each provider once per call
 * and passes the value to the static injector of the class that owns the field: the user and
 * account managers, then the device binding module, then the info object that the activity reads.
 */
package com.melsatra.mynetvue4.ui.adddev2.help;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceHelpStartUpActivity_MembersInjector
        implements MembersInjector<AddDeviceHelpStartUpActivity> {
    /**
     * Holding providers rather than values means every injectMembers call asks again; the provider
     * decides whether it hands back the same object.
     */
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceHelpStartUpActivity_MembersInjector(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<DeviceBindingModule> deviceBindingModuleProvider,
            Provider<AddDeviceInfo> infoProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.deviceBindingModuleProvider = deviceBindingModuleProvider;
        this.infoProvider = infoProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<AddDeviceHelpStartUpActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<DeviceBindingModule> deviceBindingModuleProvider,
            Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceHelpStartUpActivity_MembersInjector(
                userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceHelpStartUpActivity instance) {
        // The order runs from the user base class down to the V2 template. A provider that throws
        // stops the sequence, leaving the earlier fields set.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
                instance, deviceBindingModuleProvider.get());
        // onDeviceBindingComponentBuilt reads info right after component.inject, so info must be
        // in place by the end of this method.
        NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    }
}
