package com.melsatra.client.utils;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The phone's language as the cloud and the bundled pages name it.
 */
public class LanguageUtils {
    private static final Logger LOG = LoggerFactory.getLogger("LanguageUtils");

    /**
     * Language and country, e.g. "en-us" or "zh-cn".
     */
    public static String getLanguage() {
        return getLanguage(false);
    }

    public static String getLanguage(boolean log) {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String language = StringUtils.isNullOrEmpty(country) ? getShortLanguage()
                : getShortLanguage() + "-" + country.toLowerCase(Locale.ENGLISH);
        if (log) {
            LOG.info("language: {}, locale: {}", language, locale);
        }
        return language;
    }

    /**
     * The language code alone, e.g. "en".
     */
    public static String getLanguageV1() {
        return getShortLanguage();
    }

    public static String getShortLanguage() {
        return Locale.getDefault().getLanguage().toLowerCase(Locale.ENGLISH);
    }

    public static boolean supportChinese() {
        return supportChinese(Locale.getDefault());
    }

    public static boolean supportChinese(Locale locale) {
        return locale != null && "zh".equalsIgnoreCase(locale.getLanguage());
    }
}
