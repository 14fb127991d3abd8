/*
 * Dagger members injector for the device info activity. It keeps six providers. injectMembers
 * first fills the fields declared in base classes through their static helpers, then sets the
 * activity's own deviceManager and keyManager through two static helpers in this class. Each
 * provider's get() is called once for every injected activity. deviceManager and keyManager must
 * be set before onCreate, because checkLiveInfo uses both.
 */
package com.melsatra.mynetvue4.ui.adddev2.deviceinfo;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceInfoActivity_MembersInjector implements MembersInjector<AddDeviceInfoActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
  private final Provider<AddDeviceInfo> infoProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<NVKeyManager> keyManagerProvider;

  /**
   * Stores the providers; no values are fetched until injectMembers.
   */
  public AddDeviceInfoActivity_MembersInjector(
          Provider<UserComponentManager> userManagerProvider,
          Provider<AccountManager> accountManagerProvider,
          Provider<DeviceBindingModule> deviceBindingModuleProvider,
          Provider<AddDeviceInfo> infoProvider,
          Provider<DeviceManager> deviceManagerProvider,
          Provider<NVKeyManager> keyManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.deviceBindingModuleProvider = deviceBindingModuleProvider;
        this.infoProvider = infoProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.keyManagerProvider = keyManagerProvider;
  }

  /**
   * Static factory that takes the same six providers in the same order as the constructor.
   */
  public static MembersInjector<AddDeviceInfoActivity> create(
          Provider<UserComponentManager> userManagerProvider,
          Provider<AccountManager> accountManagerProvider,
          Provider<DeviceBindingModule> deviceBindingModuleProvider,
          Provider<AddDeviceInfo> infoProvider,
          Provider<DeviceManager> deviceManagerProvider,
          Provider<NVKeyManager> keyManagerProvider) {
        return new AddDeviceInfoActivity_MembersInjector(
            userManagerProvider,
            accountManagerProvider,
            deviceBindingModuleProvider,
            infoProvider,
            deviceManagerProvider,
            keyManagerProvider);
  }

  @Override
  public void injectMembers(AddDeviceInfoActivity instance) {
      // Base class fields go first, in the same order as the other injectors, and the activity's
      // own fields are filled after them.
      BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector
              .injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
      // The activity declares deviceManager and keyManager itself, so they are set by the helpers
      // in this class instead of a base class helper.
      injectDeviceManager(instance, deviceManagerProvider.get());
      injectKeyManager(instance, keyManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the same
   * package as the activity.
   */
  public static void injectDeviceManager(AddDeviceInfoActivity instance, DeviceManager deviceManager) {
      instance.deviceManager = deviceManager;
  }

  /**
   * Sets the key manager whose user credential decides whether the ownership check runs.
   */
  public static void injectKeyManager(AddDeviceInfoActivity instance, NVKeyManager keyManager) {
      instance.keyManager = keyManager;
  }
}
