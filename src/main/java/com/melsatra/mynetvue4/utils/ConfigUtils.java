package com.melsatra.mynetvue4.utils;

import android.content.Context;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import io.reactivex.disposables.Disposable;

/**
 * Fetches the client configuration of the signed-in user again, outside the periodic sync.
 */
public class ConfigUtils {

    public interface UpdateClientConfigCallback {
        void onSuccess(NVLocalWebGetClientConfigurationResponseV2 configuration);

        void onFail(Throwable e);
    }

    /**
     * Loads the configuration in the background, stores it for the data set's user and tells the
     * callback on the main thread; the callback may be null.
     */
    public static Disposable updateClientConfig(Context context, NvDataSet dataSet, AccountManager accountManager,
                                                UpdateClientConfigCallback callback) {
        return RxJavaUtils.subscribeOnIO(() -> {
            NVLocalWebGetClientConfigurationResponseV2 configuration = accountManager.getConfigurationV2(null);
            PreferencesUtils.saveClientConfiguration(context, configuration, dataSet.getUserName());
            PreferencesUtils.INSTANCE.setLastConfigurationsCheck(context, System.currentTimeMillis());
            return configuration;
        }, configuration -> {
            if (callback != null) {
                callback.onSuccess(configuration);
            }
        }, e -> {
            if (callback != null) {
                callback.onFail(e);
            }
        });
    }
}
