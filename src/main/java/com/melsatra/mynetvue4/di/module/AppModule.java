/*
 * Supplies app-wide singletons to Dagger. Most providers fetch a client manager from the object
 * returned by NvManagers.checkIfUpdate(application), one wraps OAuthManagerImpl.getInstance, and
 * the last builds the UserComponentManager from the application, a UserComponent builder and the
 * key manager provided above. @Singleton makes the owning component call each provider at most
 * once per component instance and reuse the result.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.service.oauth.OAuthManagerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Caches the manager on the module itself, so a second call to getUserComponentManager on the
     * same AppModule returns the first object even when reached outside the component's singleton
     * cache.
     */
    private UserComponentManager userComponentManager;

    @Provides
    @Singleton
    NVKeyManager getKeyManager(@AppQualifier NVApplication application) {
        // checkIfUpdate is called afresh in every provider here; each provider then reads a
        // different accessor from its result, key() here and account(), device(), node() and so on
        // below.
        return NvManagers.checkIfUpdate(application).key();
    }

    @Provides
    @Singleton
    OAuthManager getOAuthManager(@AppQualifier NVApplication application) {
        return OAuthManagerImpl.getInstance(application);
    }

    @Provides
    @Singleton
    AccountManager getAccountManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).account();
    }

    @Provides
    @Singleton
    DeviceManager getDeviceManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).device();
    }

    @Provides
    @Singleton
    public DeviceNodeManager getDeviceNodeManager(@AppQualifier NVApplication application){
        return NvManagers.checkIfUpdate(application).node();
    }

    @Provides
    @Singleton
    AmazonClientManager getAmazonClientManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).aws();
    }


    @Provides
    @Singleton
    HistoryManager getHistoryManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).history();
    }

    @Provides
    @Singleton
    CloudServiceManager getCloudServiceManager(@AppQualifier NVApplication application){
        return NvManagers.checkIfUpdate(application).cloud();
    }

    @Provides
    @Singleton
    PaymentManager getPaymentManager(@AppQualifier NVApplication application) {
        return NvManagers.checkIfUpdate(application).pay();
    }

    /************************ User Component Manager ****************************/

    @Provides
    @Singleton
    UserComponentManager getUserComponentManager(@AppQualifier NVApplication application, UserComponent.Builder userComponentBuilder, NVKeyManager keyManager) {
        // Once the manager exists, the arguments of any later call are ignored; only those from
        // the first call are used.
        if(userComponentManager == null) {
            userComponentManager = new UserComponentManager(application, userComponentBuilder, keyManager);
        }
        return userComponentManager;
    }
}
