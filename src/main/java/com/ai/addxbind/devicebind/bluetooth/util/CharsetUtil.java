/*
 * Converts between strings and byte arrays in a named charset. Both methods return null when the
 * input is null or the charset is not supported, so callers must handle null.
 */
package com.ai.addxbind.devicebind.bluetooth.util;

import java.io.UnsupportedEncodingException;

public class CharsetUtil {
    final CharsetUtil self = this;

    public static final String UTF_8 = "UTF-8";

    public static byte[] stringToData(String text, String charsetName) {
        if (text != null) {
            try {
                return text.getBytes(charsetName);
            } catch (UnsupportedEncodingException e) {
                // The failure is only printed and falls through to the null return below.
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String dataToString(byte[] data, String charsetName) {
        if (data != null) {
            try {
                return new String(data, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
