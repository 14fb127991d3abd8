/*
 * Fluent holder for two Picasso debug flags, both off by default, whose enable methods store the
 * flag and return this so calls can be chained.
 */
package com.melsatra.android.utils;

public class NvPicassoConfig {
    private boolean indicatorsEnabled = false;
    private boolean loggingEnabled    = false;

    public NvPicassoConfig enableIndicators(boolean enabled) {
        indicatorsEnabled = enabled;
        return this;
    }

    public boolean isIndicatorsEnabled() {
        return indicatorsEnabled;
    }

    public NvPicassoConfig enableLogging(boolean enabled) {
        loggingEnabled = enabled;
        return this;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
