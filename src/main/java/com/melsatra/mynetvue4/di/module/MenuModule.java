package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.UserQualifier;

import dagger.Provides;

/**
 * Module of the menu screens. It carries the scope name it was created with.
 */
@dagger.Module
public class MenuModule {
    private final String scopeName;

    public MenuModule(String scopeName) {
        this.scopeName = scopeName;
    }

    @Provides
    @UserQualifier
    String getScopeName() {
        return scopeName;
    }
}
