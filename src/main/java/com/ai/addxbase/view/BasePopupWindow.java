package com.ai.addxbase.view;

import android.app.Activity;
import android.widget.PopupWindow;

/**
 * A popup window of a screen; subclasses set its size, content and behaviour.
 */
public class BasePopupWindow extends PopupWindow {

    protected final Activity mActivity;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
    }
}
