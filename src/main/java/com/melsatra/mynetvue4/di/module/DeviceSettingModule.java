/*
 * Holds one scope name given at construction and exposes it as a @HistoryQualifier string.
 * RenviZaXModule and MotionCallModule are built from the @UserQualifier string passed to their
 * providers, not from that stored name.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.HistoryQualifier;
import com.melsatra.mynetvue4.di.qualifier.UserQualifier;
import com.melsatra.mynetvue4.di.scope.DeviceSettingScope;
import com.melsatra.mynetvue4.di.scope.HistoryScope;

import dagger.Provides;

@dagger.Module
public class DeviceSettingModule {
    private final String scopeName;

    public DeviceSettingModule(String scopeName) {
        this.scopeName = scopeName;
    }

    @Provides
    @HistoryQualifier
    @HistoryScope
    String getScopeName() {
        return scopeName;
    }

    @DeviceSettingScope
    @Provides
    RenviZaXModule getRenviZaXModule(@UserQualifier String scopeName) {
        return new RenviZaXModule(scopeName);
    }

    @DeviceSettingScope
    @Provides
    MotionCallModule getMotionCallModule(@UserQualifier String scopeName) {
        return new MotionCallModule(scopeName);
    }
}
