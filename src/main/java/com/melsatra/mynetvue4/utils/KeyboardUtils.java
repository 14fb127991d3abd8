/*
 * Static helpers that show, hide or toggle the soft keyboard through InputMethodManager, taking
 * either a view or a context; every method is marked deprecated.
 */
package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 弹软键盘，收软键盘
 */
@Deprecated
public class KeyboardUtils {
    /**
     * Hides the keyboard for the view's window and returns the same view so calls can be chained.
     */
    @Deprecated
    public static View hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return view;
    }

    @Deprecated
    public static void hideSoftInputNotAlways(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up and then hides it at once, in that order, using the view's window
        // token.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Deprecated
    public static void hideSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context must be an Activity, because it is cast to one to find the focused view; if
        // there is no focused view or no window token, nothing happens.
        View curV = ((Activity) context).getCurrentFocus();
        if (curV != null) {
            IBinder iBinder = curV.getWindowToken();
            if (imm != null && iBinder != null) {
                imm.hideSoftInputFromWindow(iBinder, 0);
            }
        }
    }

    @Deprecated
    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggles the keyboard, passing HIDE_NOT_ALWAYS as the hide flag.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Deprecated
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // If the input method is not active for this context it is toggled first, and then it
            // is asked to show for the given view.
            if (!imm.isActive()) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            imm.showSoftInput(view, 0);
        }
    }
}
