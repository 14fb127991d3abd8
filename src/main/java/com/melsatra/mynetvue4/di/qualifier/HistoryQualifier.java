/*
 * Qualifier that tags the scope-name String of HistoryModule apart from other String bindings.
 */
package com.melsatra.mynetvue4.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface HistoryQualifier {
}
