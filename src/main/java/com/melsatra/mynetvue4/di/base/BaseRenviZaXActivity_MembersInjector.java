/*
 * Dagger members injector for BaseRenviZaXActivity. Each injectMembers call takes one value from
 * each of four providers and fills the fields class by class. It sets BaseUserActivity's
 * userManager, then BaseMediaActivity's mediaModule, then BaseDeviceSettingActivity's
 * deviceSettingModule, and last its own renviZaXModule. Only the last is written in this class;
 * the others go through the public static setters of the base injectors, so each field has one
 * writer.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseRenviZaXActivity (userManager, mediaModule, deviceSettingModule, renviZaXModule), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseRenviZaXActivity_MembersInjector implements MembersInjector<BaseRenviZaXActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public BaseRenviZaXActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  public static MembersInjector<BaseRenviZaXActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    return new BaseRenviZaXActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(BaseRenviZaXActivity instance) {
    // The four calls run top-down. An exception from any provider's get leaves that field and
    // those after it unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());

    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());

    injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }

  /**
   * Public and static so that injectors of subclasses of BaseRenviZaXActivity can set this field
   * without an injector instance.
   */
  public static void injectRenviZaXModule(BaseRenviZaXActivity instance, RenviZaXModule renviZaXModule) {
    instance.renviZaXModule = renviZaXModule;
  }
}
