/*
 * Joins values into one string with a separator and splits such strings back into parts. The
 * separator starts as a semicolon and can be replaced through the chainable withJoiner. Join and
 * split both read the current value, so an instance must keep the same separator between joining
 * and splitting for the round trip to hold.
 */
package com.melsatra.client.utils;

import com.google.common.base.Joiner;

import java.util.regex.Pattern;

public class JoinUtils {

    private static final String DEFAULT_JOINER = ";";

    private String joiner = DEFAULT_JOINER;

    public static JoinUtils createInstance() {
        return new JoinUtils();
    }

    public String join(Iterable<?> iterable) {
        if (iterable == null) {
            return "";
        }
        return Joiner.on(joiner).join(iterable);
    }

    public String join(Object ... objects) {
        if (objects == null) {
            return "";
        }
        return Joiner.on(joiner).join(objects);
    }

    public String[] split(String s) {
        if (StringUtils.isNullOrEmpty(s)) {
            return new String[0];
        }
        // split matches the separator literally and drops trailing empty strings, so
        // "a;b;;" yields two items.
        return s.split(Pattern.quote(joiner));
    }

    public String getJoiner() {
        return joiner;
    }

    public JoinUtils withJoiner(String joiner) {
        if(joiner == null) {
            throw new IllegalArgumentException("Joiner must be non-null");
        }
        this.joiner = joiner;
        return this;
    }

}
