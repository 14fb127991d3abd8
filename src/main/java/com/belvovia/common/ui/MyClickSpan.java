package com.belvovia.common.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable piece of text drawn in the link colour without an underline.
 */
public abstract class MyClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
