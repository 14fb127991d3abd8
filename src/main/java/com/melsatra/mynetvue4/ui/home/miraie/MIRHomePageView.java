/*
 * Abstract RelativeLayout base for home page views whose four constructors simply forward to
 * RelativeLayout's matching constructors.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class MIRHomePageView extends RelativeLayout {
    public MIRHomePageView(Context context) {
        super(context);
    }

    public MIRHomePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MIRHomePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MIRHomePageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each subclass implements this to react when the page's resumed state changes; the flag tells
     * whether it is now resumed.
     */
    public abstract void onActivationStateChanged(boolean isResumed);
}
