package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word set beside an image button: a tap on the word is a tap on the button, which
 * android:labelFor names. The button is the nearest view of that id around the word, so each row
 * of a list taps its own.
 */
public class ButtonWord extends AppCompatTextView {

    public ButtonWord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(word -> {
            View around = word;
            View button;
            do {
                around = (View) around.getParent();
                button = around.findViewById(getLabelFor());
            } while (button == null);
            button.performClick();
        });
    }
}
