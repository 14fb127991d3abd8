/*
 * Shows short toasts through the application context from MyApp, so callers need no Activity. A
 * call from a thread whose looper is not the main one is posted to a main-thread Handler, and
 * empty or null text shows nothing.
 */
package com.ai.addxbase.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ai.addxbase.contentprovider.MyApp;

/**
 * Short toasts of the SDK, shown with the application context from any thread.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper, so toasts posted from background threads are made and shown on the
     * UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(int resId) {
        Context context = MyApp.getInstance();
        showShort(context.getString(resId));
    }

    public static void showShort(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context context = MyApp.getInstance();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
