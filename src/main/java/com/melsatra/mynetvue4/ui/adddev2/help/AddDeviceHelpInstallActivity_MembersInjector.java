/*
 * Dagger members injector for AddDeviceHelpInstallActivity. It keeps one provider per injected
 * field and, in injectMembers, takes a value from each provider and passes it to the static inject
 * helper of the class that declares that field. The user manager and account manager go to the
 * user-activity base, the device binding module goes to the device-binding base, and the
 * add-device info goes to the V2 template base. Each injectMembers call asks every provider again,
 * so whether two activities share an object depends on how each provider is scoped.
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

public final class AddDeviceHelpInstallActivity_MembersInjector
        implements MembersInjector<AddDeviceHelpInstallActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
    /**
     * Supplies the info object that all of the activity's getters and button handlers read and
     * update.
     */
    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceHelpInstallActivity_MembersInjector(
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
     * Static factory with the same argument order as the constructor; callers pass providers
     * positionally, so swapping two of the same type would go unnoticed.
     */
    public static MembersInjector<AddDeviceHelpInstallActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<DeviceBindingModule> deviceBindingModuleProvider,
            Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceHelpInstallActivity_MembersInjector(
                userManagerProvider,
                accountManagerProvider,
                deviceBindingModuleProvider,
                infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceHelpInstallActivity instance) {
        // Fields are set from the top base class down to the V2 template, and providers are only
        // queried here, never in the constructor.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
                instance, deviceBindingModuleProvider.get());
        // Sets the info field, which onDeviceBindingComponentBuilt relies on before the activity's
        // getters run.
        NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    }
}
