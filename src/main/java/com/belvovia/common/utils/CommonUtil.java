package com.belvovia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Activity and system bar helpers for views.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * The activity a context belongs to, unwrapping context wrappers; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Hides the navigation bar of the context's activity (immersive).
     */
    public static void hideNavKey(Context context) {
        Activity activity = scanForActivity(context);
        if (activity != null && activity.getWindow() != null) {
            hideNavKey(activity.getWindow().getDecorView());
        }
    }

    public static void hideNavKey(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * A player prepared with the raw sound resource, or null when it can't be played.
     */
    public static MediaPlayer buildMediaPlayer(Context context, int rawRes) {
        return MediaPlayer.create(context, rawRes);
    }

    /**
     * The number in a label such as "80%": its digits, or 0 when it has none.
     */
    public static int removeSymbol(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
