/*
 * Static helpers for building HTTP requests: login checks against an NVKeyManager, a
 * JSON-serialized version header, a request timestamp, a forced sign error, and locale strings.
 * Locale lookup first asks a process-wide provider installed with setLocaleProvider. When that
 * provider is absent or returns an empty value, it falls back to the system's adjusted default
 * locale list, and getLocaleString takes the first entry of whichever list is used.
 */
package com.melsatra.client.connection.http;

import androidx.core.os.LocaleListCompat;

import com.melsatra.client.packet.rest.api.request.NVHttpHeaderVersion;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.Locale;

public class NvHttpUtils {

    /**
     * Shared by every caller; it stays null until setLocaleProvider is called, and while null
     * getLocaleListString uses the system list.
     */
    private static LocaleProvider localeProvider;

    public static boolean needLogin(NVKeyManager keyManager) {
        return keyManager == null || !keyManager.hasUserLoggedIn();
    }


    public static boolean alreadyLogin() {
        return alreadyLogin(NVRestFactory.getKeyManager());
    }

    public static boolean alreadyLogin(NVKeyManager keyManager) {
        return keyManager != null && keyManager.hasUserLoggedIn();
    }

    public static String getVersion() {
        return FastJSONUtils.toJSONString(new NVHttpHeaderVersion());
    }

    /**
     * A null config falls back to the device clock, in epoch milliseconds.
     */
    public static final long getHttpTimestamp(NvHttpClientConfig config) {
        if (config == null) {
            return System.currentTimeMillis();
        }
        return config.getTimestamp();
    }

    /**
     * Always throws with the SIGN_ERROR code, so code after a call never runs.
     */
    public static void forceToManualLogin(String msg) throws NVAPIException {
        throw new NVAPIException(NVAPIException.SIGN_ERROR, msg);
    }

    public static void setLocaleProvider(LocaleProvider localeProvider) {
        NvHttpUtils.localeProvider = localeProvider;
    }

    public static String getLocaleString() {
        String localeListString = getLocaleListString();
        if (StringUtils.isNullOrEmpty(localeListString)) {
            return Locale.getDefault().toString();
        }
        // Takes the first comma-separated tag, e.g. "fr-FR,en-US" gives "fr-FR". The
        // Locale.getDefault() fallback above uses the underscore form, such as "en_US", not a
        // language tag.
        return localeListString.contains(",") ? localeListString.split(",")[0] : localeListString;
    }

    public static String getLocaleListString() {
        String locale = localeProvider == null ? null : localeProvider.getLocale();
        if (StringUtils.isNullOrEmpty(locale)) {
            return LocaleListCompat.getAdjustedDefault().toLanguageTags();
        }
        return locale;
    }
}
