/*
 * Dagger members injector for AddDeviceNameSelectActivity, holding one Provider per dependency.
 * injectMembers first fills fields declared by the base activity classes, using their own
 * injectors, and then this class's fields through its static inject methods.
 */
package com.melsatra.mynetvue4.ui.adddev2.devicename;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceNameSelectActivity_MembersInjector implements MembersInjector<AddDeviceNameSelectActivity> {
  /**
   * Providers are resolved only inside injectMembers, so each call draws its values at that
   * moment.
   */
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
  private final Provider<AddDeviceInfo> infoProvider;
  private final Provider<DeviceManager> managerProvider;
  private final Provider<NvDataSet> dataSetProvider;

  public AddDeviceNameSelectActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider,
      Provider<DeviceManager> managerProvider,
      Provider<NvDataSet> dataSetProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
    this.infoProvider = infoProvider;
    this.managerProvider = managerProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Static factory that matches the constructor; it only stores the providers.
   */
  public static MembersInjector<AddDeviceNameSelectActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider,
      Provider<DeviceManager> managerProvider,
      Provider<NvDataSet> dataSetProvider) {
    return new AddDeviceNameSelectActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        deviceBindingModuleProvider,
        infoProvider,
        managerProvider,
        dataSetProvider);
  }

  @Override
  public void injectMembers(AddDeviceNameSelectActivity instance) {
    // Base-class fields are filled first, then the fields of the subclass.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
    // info is set twice, once for the base class and once for this class, through two separate
    // get() calls. The two fields share an instance only if the provider returns the same object.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    injectManager(instance, managerProvider.get());
    injectInfo(instance, infoProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * These static setters write the activity's protected fields directly, so other injectors in the
   * package can reuse them.
   */
  public static void injectManager(AddDeviceNameSelectActivity instance, DeviceManager manager) {
    instance.manager = manager;
  }

  public static void injectInfo(AddDeviceNameSelectActivity instance, AddDeviceInfo info) {
    instance.info = info;
  }

  public static void injectDataSet(AddDeviceNameSelectActivity instance, NvDataSet dataSet) {
    instance.dataSet = dataSet;
  }
}
