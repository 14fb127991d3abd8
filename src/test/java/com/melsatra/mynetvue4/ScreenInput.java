package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

/** A person's input on a screen: typing into a field (or the text box inside it), pressing a view and tapping a player's video. */
public final class ScreenInput {
    private ScreenInput() {
    }

    public static void type(View field, String text) {
        editText(field).setText(text);
    }

    /** Presses the view a moment after the screen showed (the app's buttons ignore taps in their first 300 ms). */
    public static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The player's controls hide a few seconds after they show; a tap on the video shows them. */
    public static void tapVideo(View video) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
