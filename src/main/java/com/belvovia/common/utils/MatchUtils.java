package com.belvovia.common.utils;

import java.util.regex.Pattern;

/**
 * Checks of what a user typed.
 */
public final class MatchUtils {

    /**
     * Digits only, optionally after a leading '+', 5 to 20 of them.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{5,20}$");

    private MatchUtils() {
    }

    public static boolean checkPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }
}
