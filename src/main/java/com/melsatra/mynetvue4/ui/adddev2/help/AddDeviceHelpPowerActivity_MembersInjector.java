/*
 * Dagger members injector for AddDeviceHelpPowerActivity, built the same way as the injectors for
 * the other help screens. It holds providers for the user manager, account manager, device binding
 * module and add-device info. When the activity's binding component injects it, injectMembers
 * draws one value from each provider and hands it to the static helper of the base class that owns
 * that field. Because providers are read on every call rather than when the injector is built, a
 * new activity gets values according to each provider's own scoping.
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

public final class AddDeviceHelpPowerActivity_MembersInjector
        implements MembersInjector<AddDeviceHelpPowerActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
    /**
     * Provides the info object the power screen reads for its tips, media, step number and next
     * route.
     */
    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceHelpPowerActivity_MembersInjector(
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
     * Factory that forwards the four providers unchanged to the constructor, in the same
     * positional order.
     */
    public static MembersInjector<AddDeviceHelpPowerActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<DeviceBindingModule> deviceBindingModuleProvider,
            Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceHelpPowerActivity_MembersInjector(
                userManagerProvider,
                accountManagerProvider,
                deviceBindingModuleProvider,
                infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceHelpPowerActivity instance) {
        // Injection runs down the class hierarchy: the user-activity fields first, then the
        // binding module, then info.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
                instance, deviceBindingModuleProvider.get());
        // Sets the info field that onCreate then uses to call initWifiAddDeviceStep and read the
        // cancel-prompt flag.
        NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    }
}
