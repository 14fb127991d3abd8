/*
 * Builds an NVTextView from code in a bare Robolectric activity and compares its typeface with
 * what ViewUtils.getTypeface returns when passed false.
 */
package com.melsatra.android.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NVTextViewTest {

    /** A text view without the bold attribute shows the app's regular typeface. */
    @Test
    public void plainTextViewUsesTheRegularTypeface() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Constructed with only a context, so no attribute set reaches the view.
        NVTextView text = new NVTextView(activity);
        // Both sides come from the same activity context, so they should match.
        assertEquals(ViewUtils.getTypeface(activity, false), text.getTypeface());
    }
}
