package com.belvovia.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Small text helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String upperFirstLetter(String s) {
        if (s == null || s.isEmpty() || !Character.isLowerCase(s.charAt(0))) {
            return s;
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * True for null or empty text.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null or text that is only spaces.
     */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Content with target drawn in the colour where it last stands in it; content followed by the
     * coloured target when target is not in it.
     */
    public static SpannableString getSingleSpan(String content, String target, int color) {
        return mark(content, target, new ForegroundColorSpan(color));
    }

    /**
     * As getSingleSpan, with the coloured target also running onClick when tapped (the text view
     * needs a LinkMovementMethod).
     */
    public static SpannableString getSingleSpan(String content, String target, int color, Runnable onClick) {
        return mark(content, target, clickSpan(color, onClick));
    }

    public static SpannableString getSingleSpanClick(String content, String target, int color, Runnable onClick) {
        return getSingleSpan(content, target, color, onClick);
    }

    private static SpannableString mark(String content, String target, Object what) {
        int index = content.lastIndexOf(target);
        String text = index >= 0 ? content : content + target;
        int start = index >= 0 ? index : content.length();
        SpannableString span = new SpannableString(text);
        span.setSpan(what, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Marks the first place where target stands in content, on the span made of content, in the
     * colour and tappable; the span as it was when target is not in content.
     */
    public static SpannableString adapterSpanString(SpannableString span, String content, String target, int color, Runnable onClick) {
        int index = content.indexOf(target);
        if (index >= 0) {
            span.setSpan(clickSpan(color, onClick), index, index + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private static ClickableSpan clickSpan(final int color, final Runnable onClick) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }
}
