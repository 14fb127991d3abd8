/*
 * Dagger members injector for MenuActivity: it holds one provider per injected value and, in
 * injectMembers, asks each for an instance and writes it into the activity. Inherited fields are
 * set first through the injectors of BaseUserActivity and BaseMenuActivity. MenuActivity's own
 * three fields are set last through the static inject methods below, which assign package-private
 * fields directly and so must live in the same package as the activity.
 */
package com.melsatra.mynetvue4.ui.menu;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<MenuModule> menuModuleProvider;
    private final Provider<AmazonClientManager> amazonClientManagerProvider;
    private final Provider<NVUserCredential> credentialProvider;

    public MenuActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider, Provider<MenuModule> menuModuleProvider, Provider<AmazonClientManager> amazonClientManagerProvider, Provider<NVUserCredential> credentialProvider) {
        this.userManagerProvider = userManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.menuModuleProvider = menuModuleProvider;
        this.amazonClientManagerProvider = amazonClientManagerProvider;
        this.credentialProvider = credentialProvider;
    }

    public static MembersInjector<MenuActivity> create(Provider<UserComponentManager> userManagerProvider,
            Provider<AccountManager> accountManagerProvider, Provider<MenuModule> menuModuleProvider, Provider<AmazonClientManager> amazonClientManagerProvider, Provider<NVUserCredential> credentialProvider) {
        // The static factory only forwards to the constructor, giving a component one call to
        // obtain the injector.
        return new MenuActivity_MembersInjector(userManagerProvider, accountManagerProvider, menuModuleProvider, amazonClientManagerProvider, credentialProvider);
    }

    @Override
    public void injectMembers(MenuActivity instance) {
        // Superclass fields are filled before subclass fields, from BaseUserActivity down to
        // MenuActivity.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
        injectAmazonClientManager(instance, amazonClientManagerProvider.get());
        // accountManagerProvider is queried a second time here, once for the inherited field above
        // and once for MenuActivity's own accountManager; whether both receive the same instance
        // depends on the provider's scope.
        injectAccountManager(instance, accountManagerProvider.get());
        injectCredential(instance, credentialProvider.get());
    }

    /**
     * Static so that an injector for a subclass can set these fields the same way lines above set
     * the base-class fields.
     */
    public static void injectAmazonClientManager(MenuActivity instance, AmazonClientManager amazonClientManager) {
        instance.amazonClientManager = amazonClientManager;
    }

    public static void injectAccountManager(MenuActivity instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectCredential(MenuActivity instance, NVUserCredential credential) {
        instance.credential = credential;
    }
}
