/*
 * Fits the text to its width by stepping the size down from maxTextSize. maxTextSize follows each
 * public setTextSize call. A refit runs on each text change and each width change. The size that
 * is found is applied through the superclass, so it does not become the new maximum.
 */
package com.melsatra.android.view.autofix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsatra.android.view.R;

/**
 * Text view that, with sizeToFit on, shrinks its text size until the text fits on one line of the
 * available width, never below minTextSize. precision is the step, in px, of the search.
 */
public class AutoFitTextView extends AppCompatTextView {
    /**
     * Given in sp; the constructor converts it to pixels with scaledDensity, e.g. 8 × 2.0 = 16px.
     */
    private static final float DEFAULT_MIN_TEXT_SIZE = 8f;
    private static final float DEFAULT_PRECISION = 0.5f;

    private final Paint paint = new Paint();
    private float maxTextSize;
    private float minTextSize;
    private float precision;
    private boolean sizeToFit;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The starting ceiling is the size the style gives, before any attribute is read.
        maxTextSize = getTextSize();
        minTextSize = DEFAULT_MIN_TEXT_SIZE * scaledDensity;
        precision = DEFAULT_PRECISION;
        sizeToFit = true;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView, defStyle, 0);
            sizeToFit = ta.getBoolean(R.styleable.AutoFitTextView_sizeToFit, sizeToFit);
            minTextSize = ta.getDimension(R.styleable.AutoFitTextView_minTextSize, minTextSize);
            precision = ta.getFloat(R.styleable.AutoFitTextView_precision, precision);
            ta.recycle();
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Records the size set from outside as the new ceiling for refits.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth() is 0 and refitText returns early; onSizeChanged fits the text
        // once a width exists.
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width matters for fitting on one line, so height changes skip the refit.
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int width) {
        // maxTextSize is 0 while the super constructor sets the first text.
        if (!sizeToFit || width <= 0 || maxTextSize <= 0) {
            return;
        }
        final CharSequence text = getText();
        // Compound padding covers both padding and drawables, so the text is measured against the
        // room it really gets.
        final int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (text == null || text.length() == 0 || available <= 0) {
            return;
        }
        // A copy of the view's paint keeps typeface and style but leaves the view's own paint
        // unchanged while sizes are tried.
        paint.set(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // The step is at least 0.1 so that a precision of zero or less cannot stall the loop.
        final float step = Math.max(precision, 0.1f);
        // Steps down from the ceiling while the text is too wide, e.g. max 40px, min 16px and step
        // 0.5 try 40, 39.5, 39 and so on. The loop stops at the first size that fits or before
        // going under the minimum.
        while (size - step >= minTextSize && paint.measureText(text, 0, text.length()) > available) {
            size -= step;
            paint.setTextSize(size);
        }
        // Calls the superclass directly so the override does not overwrite maxTextSize with the
        // shrunk size; otherwise the text could never grow back.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
