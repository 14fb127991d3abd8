/*
 * Dagger members injector for AddDeviceHelpPowerWiredActivity. The constructor and create only
 * store the four providers, for the user manager, account manager, device binding module and
 * add-device info. All of the work happens in injectMembers, which pulls a value from each
 * provider and passes it, together with the activity, to the static setter of the base class that
 * declares the field. The wired screen itself declares no injected fields, so every value lands in
 * a base class.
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

public final class AddDeviceHelpPowerWiredActivity_MembersInjector
        implements MembersInjector<AddDeviceHelpPowerWiredActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
    /**
     * Provides the info object whose wired-sequence values the screen reads after
     * initWiredAddDeviceStep.
     */
    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceHelpPowerWiredActivity_MembersInjector(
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
     * Factory matching the constructor's parameter order exactly, which is needed because all four
     * parameters are providers.
     */
    public static MembersInjector<AddDeviceHelpPowerWiredActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<DeviceBindingModule> deviceBindingModuleProvider,
            Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceHelpPowerWiredActivity_MembersInjector(
                userManagerProvider,
                accountManagerProvider,
                deviceBindingModuleProvider,
                infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceHelpPowerWiredActivity instance) {
        // The user manager and account manager go to the user-activity base, ahead of the
        // binding-level fields.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
                instance, deviceBindingModuleProvider.get());
        // Sets info last; the screen's onCreate then calls initWiredAddDeviceStep on it.
        NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    }
}
