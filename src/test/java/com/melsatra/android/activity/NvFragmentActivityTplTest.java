/*
 * Builds two small activities on the app's base classes under Robolectric. Screen extends
 * NvFragmentActivityTpl and counts onBackPressedSupport calls, passing each on unless keepOpen is
 * set. CommonScreen extends BaseCommonActivity. Both set an AppCompat theme before super.onCreate
 * and turn off the scalpel layout. The tests check that two permission checks issued back to back
 * each reach their own callback, and that the system back key runs through onBackPressedSupport,
 * which decides whether the activity finishes.
 */
package com.melsatra.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NvFragmentActivityTplTest {

    public static class Screen extends NvFragmentActivityTpl {
        /**
         * Number of onBackPressedSupport calls so far.
         */
        int backs;
        /**
         * When true, back is counted but not passed to the base class, so the activity stays open.
         */
        boolean keepOpen;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme goes in before super.onCreate because an AppCompat activity needs an
            // AppCompat theme when it is created.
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

    public static class CommonScreen extends BaseCommonActivity {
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
        protected int getStatusBarColor() {
            return 0;
        }
    }

    @Test
    public void twoGrantedPermissionChecksInARowEachGetTheirOwnResult() {
        CommonScreen screen = Robolectric.buildActivity(CommonScreen.class).setup().get();
        // Both permissions are granted up front, so each check can succeed without a system
        // prompt.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        List<ENvAppPermission> camera = new ArrayList<>();
        List<ENvAppPermission> record = new ArrayList<>();
        screen.checkPermissionGranted(ENvAppPermission.CAMERA, (permission, granted) -> camera.add(permission));
        screen.checkPermissionGranted(ENvAppPermission.RECORD, (permission, granted) -> record.add(permission));
        // Results may be posted to the main thread; idling the looper for a second lets them all
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each list holds exactly its own permission, so neither result went to the other callback
        // or arrived twice.
        assertEquals(Collections.singletonList(ENvAppPermission.CAMERA), camera);
        assertEquals(Collections.singletonList(ENvAppPermission.RECORD), record);
    }

    @Test
    public void backKeyGoesThroughOnBackPressedSupportWhichMayKeepTheScreen() {
        Screen kept = Robolectric.buildActivity(Screen.class).setup().get();
        kept.keepOpen = true;
        // onBackPressed is the system entry point; a count of 1 shows it passed through the
        // override exactly once.
        kept.onBackPressed();
        assertEquals(1, kept.backs);
        assertFalse(kept.isFinishing());

        Screen left = Robolectric.buildActivity(Screen.class).setup().get();
        left.onBackPressed();
        assertEquals(1, left.backs);
        assertTrue(left.isFinishing());
    }
}
