package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;

/** A person's input on a screen: typing into a field (or the text box inside it) and pressing a view. */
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
