package com.belvovia.common.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Limits on what can be typed into text fields.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * Drops emoji and other pictographs from what is typed or pasted, keeping the field's other
     * filters.
     */
    public static void disableEmoji(EditText editText) {
        InputFilter noEmoji = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.appendCodePoint(codePoint);
                }
                i += length;
            }
            return kept;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noEmoji;
        editText.setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        int type = Character.getType(codePoint);
        return Character.isSupplementaryCodePoint(codePoint)
                || type == Character.SURROGATE
                || type == Character.OTHER_SYMBOL
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }

    /**
     * The text cut to at most maxWidth, where a character beyond ASCII (such as a Chinese one)
     * counts 2 and any other 1.
     */
    public static String handleText(String text, int maxWidth) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) > 0x7F ? 2 : 1;
            if (width > maxWidth) {
                return text.substring(0, i);
            }
        }
        return text;
    }
}
