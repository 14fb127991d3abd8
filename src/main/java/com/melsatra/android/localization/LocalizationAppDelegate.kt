/*
 * Forwards attach, configuration-change, application-context and resource hooks to
 * LocalizationUtils, whose shown methods return the given context, resources or configuration
 * unchanged; attachBaseContext returns a null base as is without calling through.
 */
package com.melsatra.android.localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

class LocalizationAppDelegate {
    fun attachBaseContext(base: Context?): Context? {
        return if (base == null) base else LocalizationUtils.getLocalizedContext(base)
    }

    fun onConfigurationChanged(context: Context, newConfig: Configuration) {
        LocalizationUtils.getLocalizedConfiguration(context, newConfig)

    }

    fun getApplicationContext(context: Context): Context {
        return LocalizationUtils.getLocalizedContext(context)
    }

    fun getLocalizedResources(context: Context, resources: Resources) : Resources {
        return LocalizationUtils.getLocalizedResources(context, resources)
    }
}
