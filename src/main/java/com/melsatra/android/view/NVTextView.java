/*
 * A text view that takes its typeface from ViewUtils.getTypeface, based on a bold flag read from
 * the NVTextView attributes. setBold loads a typeface only when the flag changes or after a
 * configuration change. setTypeface routes through setBold and uses the caller's typeface only
 * when loading fails.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVTextView extends AppCompatTextView {

    private static final Logger                  LOG = LoggerFactory.getLogger("NVTextView");
    /**
     * The current weight; setupAttr sets it even when loading the typeface failed.
     */
    private volatile boolean          bold = false;
    /**
     * Starts true, as no typeface is loaded yet, and is set again by onConfigurationChanged; it
     * makes the next setBold reload the typeface even if bold is unchanged.
     */
    private volatile boolean          configChanged = true;

    public NVTextView(Context context) {
        super(context);
        setupAttr(context, null);

    }

    public NVTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAttr(context, attrs);
    }

    public NVTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttr(context, attrs);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanged = true;
    }

    private void setupAttr(Context context, AttributeSet attrs) {
        Context ctx = getContext();
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.NVTextView);
        boolean bold = ta.getBoolean(R.styleable.NVTextView_bold, false);
        setBold(bold);
        // Set after setBold, so a failed load still records the attribute value, and a later
        // setBold with the same value skips loading until a configuration change.
        this.bold = bold;
        ta.recycle();
    }

    public boolean setBold(boolean bold) {
        // Same weight and no configuration change: the current typeface is kept and true is
        // returned without loading.
        if (this.bold == bold && !configChanged) {
            return true;
        }
        try {
            Typeface typeface = ViewUtils.getTypeface(this.getContext(), bold);
            if (typeface == null) {
                // A null typeface leaves the current one in place and returns false, which lets
                // setTypeface use its own argument.
                return false;
            }
            super.setTypeface(typeface);
            this.bold = bold;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }finally {
            // Cleared on every path, including failures, so a failed load is not retried for an
            // unchanged weight.
            configChanged = false;
        }

        return true;
    }

    @Override
    public void setTypeface(Typeface tf) {
        // If setBold succeeds or skips, tf is ignored; it is applied only when setBold returns
        // false.
        if (!setBold(this.bold)) {
            super.setTypeface(tf);
        }
    }

}
