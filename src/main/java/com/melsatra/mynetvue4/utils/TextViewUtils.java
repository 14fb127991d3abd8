package com.melsatra.mynetvue4.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text view helpers of the lists.
 */
public class TextViewUtils {

    /** One line, cut with an ellipsis at the end when too long. */
    public static void setTextViewEllipsize(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
