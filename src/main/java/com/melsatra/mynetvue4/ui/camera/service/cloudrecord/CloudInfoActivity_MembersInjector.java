/*
 * Dagger member injector for the cloud service info screen. It keeps eight providers, one per
 * dependency, and injectMembers pulls a value from each and assigns it. The first seven go through
 * the static injectors of the base classes that declare those fields, in the order user, media,
 * device setting. The payment manager goes straight into the activity's own field.
 * injectPaymentManager is public and static, so it can be called without an injector instance.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudInfoActivity_MembersInjector implements MembersInjector<CloudInfoActivity> {
  /**
   * Providers are stored as given, and none is resolved until injectMembers runs.
   */
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<DeviceNodeManager> nodeManagerProvider;
  private final Provider<NVKeyManager> keyManagerProvider;
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;
  private final Provider<PaymentManager> paymentManagerProvider;

  public CloudInfoActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider, Provider<PaymentManager> paymentManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.paymentManagerProvider = paymentManagerProvider;
  }

  /**
   * Factory that only forwards its arguments to the constructor in the same order and returns the
   * injector through the interface type.
   */
  public static MembersInjector<CloudInfoActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider, Provider<PaymentManager> paymentManagerProvider) {  
      return new CloudInfoActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider, paymentManagerProvider);
  }

  @Override
  public void injectMembers(CloudInfoActivity instance) {
    // Inherited fields are filled first, one base class level at a time, and the activity's own
    // field is filled last.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // paymentManager is a package-private @Inject field, so it is set by direct assignment from
    // this same package.
    injectPaymentManager(instance, paymentManagerProvider.get());
  }

  /**
   * A plain field write with no null check; it overwrites any value already set.
   */
  public static void injectPaymentManager(CloudInfoActivity instance, PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }
}
