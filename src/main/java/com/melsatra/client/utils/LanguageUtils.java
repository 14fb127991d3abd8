package com.melsatra.client.utils;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The phone's language as the servers and the local pages name it: the lower-case ISO code
 * ("en", "de", "zh"), Chinese split into simplified and traditional for the newer lookups.
 */
public class LanguageUtils {
    private static final Logger LOG = LoggerFactory.getLogger(LanguageUtils.class.getSimpleName());

    private LanguageUtils() {
    }

    public static String getLanguage() {
        return getLanguage(false);
    }

    /**
     * With print set, the current locale is written to the log as well.
     */
    public static String getLanguage(boolean print) {
        Locale locale = Locale.getDefault();
        if (print) {
            LOG.info("locale: {}, language: {}", locale, locale.getLanguage());
        }
        return locale.getLanguage().toLowerCase(Locale.US);
    }

    /**
     * Like getLanguage, but Chinese comes as "zh-cn" or, for Taiwan, Hong Kong and Macau, "zh-tw".
     */
    public static String getLanguageV1() {
        Locale locale = Locale.getDefault();
        if (!supportChinese(locale)) {
            return getLanguage();
        }
        String country = locale.getCountry();
        boolean traditional = "TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                || "Hant".equals(locale.getScript());
        return traditional ? "zh-tw" : "zh-cn";
    }

    /**
     * The two-letter code alone, e.g. "en" for en_US.
     */
    public static String getShortLanguage() {
        String language = getLanguage();
        return language.length() > 2 ? language.substring(0, 2) : language;
    }

    public static boolean supportChinese() {
        return supportChinese(Locale.getDefault());
    }

    public static boolean supportChinese(Locale locale) {
        return locale != null && "zh".equalsIgnoreCase(locale.getLanguage());
    }
}
