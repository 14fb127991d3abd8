package com.belvovia.common.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Locales of the phone.
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    /**
     * The phone's own first locale, whatever language the app has switched itself to.
     */
    public static Locale getSystemLocale(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
