/*
 * Builds the HistoryModule, DeviceSettingModule and PaymentModule used below the media scope. The
 * first two each get a string computed from the current time when their provider runs, and
 * PaymentModule gets the @UserQualifier string.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.di.qualifier.UserQualifier;
import com.melsatra.mynetvue4.di.scope.MediaScope;

import dagger.Provides;

@dagger.Module
public class MediaModule {
    public MediaModule(@AppQualifier NVApplication application, NVKeyManager keyManager, DeviceManager deviceManager) {
    }

    @MediaScope
    @Provides
    HistoryModule getHistoryModule() {
        // Because @MediaScope caches the result, the time string is taken once per media component
        // and not once per injection.
        String dateFormat = NvDateTimeUtils.getMills(System.currentTimeMillis());
        return new HistoryModule(dateFormat);
    }

    @MediaScope
    @Provides
    DeviceSettingModule getDeviceSettingModule() {
        String dateFormat = NvDateTimeUtils.getMills(System.currentTimeMillis());
        return new DeviceSettingModule(dateFormat);
    }


    @MediaScope
    @Provides
    PaymentModule getPaymentComponent(@UserQualifier String scopedName) {
        return new PaymentModule(scopedName);
    }
}
