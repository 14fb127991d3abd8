package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.UserQualifier;

import dagger.Provides;

/**
 * Module of the cloud-service purchase screens. It carries the scope name it was created with.
 */
@dagger.Module
public class PaymentModule {
    private final String scopeName;

    public PaymentModule(String scopeName) {
        this.scopeName = scopeName;
    }

    @Provides
    @UserQualifier
    String getScopeName() {
        return scopeName;
    }
}
