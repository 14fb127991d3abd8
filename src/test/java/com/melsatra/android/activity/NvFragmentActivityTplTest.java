package com.melsatra.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NvFragmentActivityTplTest {

    public static class Screen extends NvFragmentActivityTpl {
        int backs;
        boolean keepOpen;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected boolean isScalpelLayoutEnabled(Context context) {
            return false;
        }

        @Override
        public void onBackPressedSupport() {
            backs++;
            if (!keepOpen) super.onBackPressedSupport();
        }
    }

    @Test
    public void backKeyGoesThroughOnBackPressedSupportWhichMayKeepTheScreen() {
        Screen kept = Robolectric.buildActivity(Screen.class).setup().get();
        kept.keepOpen = true;
        kept.onBackPressed();
        assertEquals(1, kept.backs);
        assertFalse(kept.isFinishing());

        Screen left = Robolectric.buildActivity(Screen.class).setup().get();
        left.onBackPressed();
        assertEquals(1, left.backs);
        assertTrue(left.isFinishing());
    }
}
