/*
 * Host is a bare activity with an AppCompat theme that holds the dialog. The test creates the
 * dialog with a title and message from Android's own string resources, adds one "Yes" button with
 * tag "yes", and shows it. It then lays out the button list by hand, clicks the button, and checks
 * both the reported tag and that the fragment is gone. The main looper is idled after showing and
 * after clicking so pending fragment work runs.
 */
package com.melsatra.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's common dialog shows its message and its buttons; a button reports its tag to its
 * handler and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NVDialogFragmentTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void dialogShowsItsTextsAndAButtonThatReportsItsTagAndCloses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // A one-element array lets the lambda store the tag it receives.
        final String[] clicked = new String[1];
        NVDialogFragment dialog = NVDialogFragment.create(host, android.R.string.dialog_alert_title, android.R.string.copy)
                .addButton("Yes", null, (d, v, tag) -> {
                    clicked[0] = tag;
                    return Unit.INSTANCE;
                }, "yes", null, true);

        assertTrue(dialog.show(host, "test"));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = dialog.getDialog();
        assertNotNull(shown);
        assertEquals(host.getString(android.R.string.copy),
                ((TextView) shown.findViewById(R.id.content_message)).getText().toString());
        RecyclerView buttons = shown.findViewById(R.id.recycler_view);
        // Measuring and laying out the list by hand makes the RecyclerView create its rows, so the
        // button view can be found.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        buttons.layout(0, 0, 800, 1000);
        assertEquals(1, buttons.getChildCount());

        TextView button = buttons.getChildAt(0).findViewById(R.id.button);
        assertEquals("Yes", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("yes", clicked[0]);
        // isAdded false after the click shows the button also dismissed the dialog.
        assertFalse(dialog.isAdded());
    }
}
