package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.HistoryQualifier;
import com.melsatra.mynetvue4.di.scope.HistoryScope;

import dagger.Provides;

/**
 * Module of the history screens. It carries the scope name it was created with.
 */
@dagger.Module
public class HistoryModule {
    private final String scopeName;

    public HistoryModule(String scopeName) {
        this.scopeName = scopeName;
    }

    @Provides
    @HistoryQualifier
    @HistoryScope
    String getScopeName() {
        return scopeName;
    }
}
