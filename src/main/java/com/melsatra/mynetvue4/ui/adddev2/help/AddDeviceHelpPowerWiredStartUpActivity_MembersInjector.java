/*
 * Dagger members injector for AddDeviceHelpPowerWiredStartUpActivity. It stores providers for the
 * user manager, account manager, device binding module and add-device info. When injectMembers
 * runs, it fetches each value and passes it to the static injector of the owning base class, from
 * the user-activity base down to the V2 template. The start-up screen reads only info directly,
 * but it still receives all four values because its base classes declare those fields.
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

public final class AddDeviceHelpPowerWiredStartUpActivity_MembersInjector
        implements MembersInjector<AddDeviceHelpPowerWiredStartUpActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
    /**
     * Provides the info object whose start-up tips, step number and next route the screen reads.
     */
    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceHelpPowerWiredStartUpActivity_MembersInjector(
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
     * Static factory that builds the injector from the same four providers, in constructor order.
     */
    public static MembersInjector<AddDeviceHelpPowerWiredStartUpActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<DeviceBindingModule> deviceBindingModuleProvider,
            Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceHelpPowerWiredStartUpActivity_MembersInjector(
                userManagerProvider,
                accountManagerProvider,
                deviceBindingModuleProvider,
                infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceHelpPowerWiredStartUpActivity instance) {
        // Each provider is queried once per injectMembers call, at the moment of injection.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
                instance, deviceBindingModuleProvider.get());
        // Sets info, which onCreate reads for the cancel-prompt flag right after super.onCreate.
        NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    }
}
