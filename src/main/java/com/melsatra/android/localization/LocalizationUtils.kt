package com.melsatra.android.localization

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.melsatra.android.app.NvApplicationTpl
import com.melsatra.client.utils.javaSimpleName
import org.slf4j.LoggerFactory
import java.util.Locale

object LocalizationUtils {
    private var gApp: Application? = null
    @JvmStatic
    fun init(app: Application) {
        gApp = app
    }

    /**
     * Matched against Locale.language only, so any region or script of these languages counts as
     * supported; every other language becomes English.
     */
    private val defaultLanguages = listOf("en", "de", "es", "fr", "it", "ja", "pt", "ru", "zh")
    private var lastTimeLogged: Long = 0

    /**
     * Null until the app environment is initialized, so log calls made earlier are silently
     * dropped.
     */
    private fun getLOG() =
        if (NvApplicationTpl.isEnvInitialized()) LoggerFactory.getLogger(LocalizationUtils::class.java.simpleName)
        else null

    /**
     * Hook onConfigurationChanged() and return needed configuration.

     * @param config
     * origin configuration
     * @return needed configuration paired with a flag
     */
    fun getLocalizedConfiguration(context: Context, config: Configuration) = Pair(config, false)

    private fun Configuration.getDefaultLocale(context: Context): Locale {
        val locale = Locale.getDefault() ?: Locale.ENGLISH
        val userSettingLocale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) if (locales.isEmpty) this.locale else locales[0] ?: this.locale
            else this.locale
        if (userSettingLocale == null) {
            // loggable runs first and spends its 30-minute window even when getLOG() returns null.
            if (loggable) getLOG()?.warn("[${context.javaSimpleName}] config.locale(s) is null, use default locale '${locale}'!")
            return locale
        }
        val supported = defaultLanguages.contains(userSettingLocale.language)
        // Unsupported languages fall back to English
        val ret = if (supported) userSettingLocale else Locale.ENGLISH

        if (locale != userSettingLocale)
            if (loggable) getLOG()?.warn("[${context.javaSimpleName}] locale: default=$locale, configured=$userSettingLocale, supported=$supported, ret:$ret.")
        return ret
    }

    /**
     * Avoid flooding the log.

     * @return true if the method should log.
     */
    private val loggable: Boolean
        get() {
            val now = System.currentTimeMillis()
            // 30 * 60 * 1000 = 1,800,000 ms. Starting from 0, the first check always passes; abs
            // also lets a clock set backwards count as elapsed time.
            if (Math.abs(lastTimeLogged - now) >= 30 * 60 * 1000) {
                lastTimeLogged = now
                return true
            }
            return false
        }

    private fun isLocaleToStringSame(baseLocale: Locale, currentLocale: Locale): Boolean {
        // Case-insensitive, so "en_US" and "en_us" compare equal.
        return baseLocale.toString().equals(currentLocale.toString(), ignoreCase = true)
    }

    /**
     * Hook Context.getApplicationContext() and return needed context.

     * @param baseContext
     * origin context
     * @return needed context
     */
    fun getLocalizedContext(baseContext: Context) = baseContext

    /**
     * Hook Context.getResources() and return needed resources.

     * @param baseContext
     * origin context
     * @param baseResources
     * origin resources
     * @return needed resources
     */
    fun getLocalizedResources(baseContext: Context, baseResources: Resources) = baseResources
}
