/*
 * Fills the injected members of a RingDetailPlayerActivity from eight Dagger providers. It is
 * built once through create() or the constructor. Each injectMembers call then takes a fresh get()
 * from every provider and passes the result to the static injector of the class that owns that
 * member: the user members first, then the media members, then the history members.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingDetailPlayerActivity_MembersInjector implements MembersInjector<RingDetailPlayerActivity> {
  /**
   * One provider per injected member; each is read only inside injectMembers, never at
   * construction.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  /**
   * The parameter order matches create() and the order in which injectMembers uses the providers,
   * so a new member must be added at the same position in all three.
   */
  public RingDetailPlayerActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<HistoryManager> historyManagerProvider, Provider<HistoryModule> historyModuleProvider) {  
    this.userManagerProvider = userManagerProvider;  
    this.accountManagerProvider = accountManagerProvider;  
    this.mediaModuleProvider = mediaModuleProvider;  
    this.deviceManagerProvider = deviceManagerProvider;  
    this.nodeManagerProvider = nodeManagerProvider;  
    this.keyManagerProvider = keyManagerProvider;  
    this.historyManagerProvider = historyManagerProvider;  
    this.historyModuleProvider = historyModuleProvider;
  }

  /**
   * Static factory that only forwards to the constructor, so callers get the MembersInjector
   * interface rather than this class.
   */
  public static MembersInjector<RingDetailPlayerActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<HistoryManager> historyManagerProvider, Provider<HistoryModule> historyModuleProvider) {  
      return new RingDetailPlayerActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, historyManagerProvider, historyModuleProvider);
  }

  /**
   * Each call asks every provider again, so whether two activities share an instance depends on
   * how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(RingDetailPlayerActivity instance) {  
    // The user-level members are set first, then the media and history members, through each
    // owning class's own static injector.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The history members come last, after all user- and media-level members are already set on
    // the instance.
    BaseHistoryActivity_MembersInjector.injectHistoryManager(instance, historyManagerProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }
}
