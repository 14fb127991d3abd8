/*
 * Stand-in for the Zendesk SDKs' string helper (com.zendesk.util, served by no registry).
 */
package com.zendesk.util;

public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text has a character other than whitespace. */
    public static boolean hasLength(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
