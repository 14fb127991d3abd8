/*
 * Checks that a setting row keeps its click listener after it is removed from its parent, added
 * back and then enabled. A minimal AppCompat activity hosts the row so that it has a real themed
 * window.
 */
package com.ai.a4xstandarddesign;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingItemViewTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, because AppCompatActivity requires a
            // Theme.AppCompat descendant when it sets itself up.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** A row taken out of its list and put back still runs its click action once it is enabled again. */
    @Test
    public void reattachedRowKeepsItsClickActionWhenEnabled() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        SettingItemView row = new SettingItemView(activity);
        // A one-element array lets the lambda count clicks, since a local variable captured by a
        // lambda must be effectively final.
        int[] clicks = {0};
        row.setOnClickListener(v -> clicks[0]++);
        list.addView(row);
        list.removeView(row);
        list.addView(row);
        row.setItemEnable(true);
        row.performClick();
        assertEquals(1, clicks[0]);
    }
}
