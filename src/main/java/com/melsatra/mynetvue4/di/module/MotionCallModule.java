package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.UserQualifier;
import com.melsatra.mynetvue4.di.scope.MotionCallScope;

import dagger.Provides;

/**
 * Module of the motion-call screens. It carries the scope name it was created with.
 */
@dagger.Module
public class MotionCallModule {
    private final String scopeName;

    public MotionCallModule(String scopeName) {
        this.scopeName = scopeName;
    }

    @Provides
    @UserQualifier
    @MotionCallScope
    String getScopeName() {
        return scopeName;
    }
}
