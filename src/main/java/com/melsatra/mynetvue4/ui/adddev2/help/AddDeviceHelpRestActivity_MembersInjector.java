/*
 * Fills the injectable fields of AddDeviceHelpRestActivity under the dagger MembersInjector
 * contract. It holds one Provider per dependency. On each injectMembers call it asks every
 * provider for a value and hands that value to the static injector of the class that declares the
 * field: the user activity base gets the user and account managers, the device binding base gets
 * the module, and the V2 template gets the info object.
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

public final class AddDeviceHelpRestActivity_MembersInjector
        implements MembersInjector<AddDeviceHelpRestActivity> {
    /**
     * Providers are stored rather than their values, so each injectMembers call gets a new get()
     * result; whether that result is a shared instance depends on the provider.
     */
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

    private final Provider<AddDeviceInfo> infoProvider;

    public AddDeviceHelpRestActivity_MembersInjector(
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
    public static MembersInjector<AddDeviceHelpRestActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<DeviceBindingModule> deviceBindingModuleProvider,
            Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceHelpRestActivity_MembersInjector(
                userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
    }

    @Override
    public void injectMembers(AddDeviceHelpRestActivity instance) {
        // Fields are set from the user base down to the template. Each step only assigns, so if a
        // provider throws, the earlier fields stay set and the later ones stay unset.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
                instance, deviceBindingModuleProvider.get());
        // info is read by every getter of the reset activity and by its onCreate, so this
        // assignment must happen before those run.
        NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    }
}
