/*
 * Holds per-user state and provides it to the user scope. The constructor reads the credential,
 * primary key and name from NVKeyManager, builds a sync Account from the name and key, and creates
 * the NvDataSet, which later providers reuse. The sync adapter is built on that same set. Several
 * providers store their result in a field on the first call and return it afterwards, so arguments
 * passed on later calls are ignored.
 */
package com.melsatra.mynetvue4.di.module;

import android.accounts.Account;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.ui.device.add.model.AddDeviceModel;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.di.qualifier.UserQualifier;
import com.melsatra.mynetvue4.di.scope.UserScope;
import com.melsatra.mynetvue4.service.sync.NvDataSet;
import com.melsatra.mynetvue4.service.sync.NvDataSyncAdapter;

import dagger.Provides;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@dagger.Module
public class UserModule {
    private static final Logger LOG = LoggerFactory.getLogger("UserModule");

    private NvDataSyncAdapter syncAdapter;
    private final NVUserCredential credential;
    private Account account;
    private NvDataSet dataSet;
    private MenuModule menuModule;
    private MediaModule mediaModule;
    private AddDeviceModel addDeviceModel;
    private DeviceBindingModule deviceBindingModule;
    private final NVApplication application;


    public UserModule(NVApplication application, NVKeyManager keyManager) {
        this.application = application;
        // The credential must be set before getDataSet runs below, because creating the set reads
        // credential.getUserName().
        credential = keyManager.getUserCredential();

        long primaryKey = keyManager.getPrimaryKey();
        String name = keyManager.getValidName();

        // Locale.ENGLISH keeps the digits of %d in ASCII whatever the device locale. For example,
        // name abc with key 42 gives "abc(42)".
        String accountName = String.format(Locale.ENGLISH, "%s(%d)", name, primaryKey);
        LOG.info("name:{}", accountName);
        account = new Account(accountName, "com.melsatra.account.type.sync");
        // dataSet is still null at this point, so this call creates the set and sets its user
        // name.
        dataSet = getDataSet(application);
    }

    public NvDataSet getDataSet() {
        return dataSet;
    }

    @UserScope
    @Provides
    public Account getAccount() {
        return account;
    }

    @UserScope
    @Provides
    NVUserCredential getUserCredential() {
        return credential;
    }

    @UserScope
    @Provides
    NvDataSet getDataSet(@AppQualifier NVApplication application) {
        if (dataSet == null) {
            dataSet = new NvDataSet(application);
            dataSet.setUserName(credential.getUserName());
        }
        return dataSet;
    }

    @UserScope
    @Provides
    NvDataSyncAdapter getDataSyncAdapter(@AppQualifier NVApplication application) {
        if (this.syncAdapter == null) {
            LOG.info("create syncAdapter");
            // Goes through getDataSet so that the adapter and the injected NvDataSet are the same
            // object.
            NvDataSet data = getDataSet(application);
            this.syncAdapter = new NvDataSyncAdapter(application, data);
        }
        return syncAdapter;
    }

    @UserQualifier
    @UserScope
    @Provides
    String getDateTime() {
        // Builds a string from the current time. @UserScope makes the component compute it once
        // per user component, and it is the @UserQualifier scopedName that the module providers
        // take.
        return NvDateTimeUtils.getMills(System.currentTimeMillis());
    }

    @UserScope
    @Provides
    AddDeviceModel getAddDeviceModel() {
        if (addDeviceModel == null) {
            synchronized (this) {
                // The check is repeated inside the lock so that a thread that waited on the lock
                // does not replace a model another thread has just made.
                if (addDeviceModel == null) {
                    addDeviceModel = new AddDeviceModel();
                }
            }
        }
        return addDeviceModel;
    }

    @UserScope
    @Provides
    MenuModule menuModule(@UserQualifier String scopedName) {
        // The first scopedName wins. Later calls return the same MenuModule even if they pass a
        // different name.
        if (menuModule == null) {
            menuModule = new MenuModule(scopedName);
        }
        return menuModule;
    }

    @UserScope
    @Provides
    DeviceBindingModule getDeviceBindingModule() {
        // One add-device selection per user scope, so every add-device screen sees the same one.
        if (deviceBindingModule == null) {
            deviceBindingModule = new DeviceBindingModule();
        }
        return deviceBindingModule;
    }

    @UserScope
    @Provides
    MediaModule getMediaModule(@AppQualifier NVApplication application, NVKeyManager keyManager, DeviceManager deviceManager) {
        // The module is built with the arguments of the first call only.
        if (mediaModule == null) {
            mediaModule = new MediaModule(application, keyManager, deviceManager);
        }
        return mediaModule;
    }
}
