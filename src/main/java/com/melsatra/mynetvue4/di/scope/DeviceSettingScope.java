package com.melsatra.mynetvue4.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Bindings with this scope live as long as the one component instance that carries it.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DeviceSettingScope {
}
