/*
 * Shows NVAdvertiseDialog over a test host activity, then recreates the activity as a rotation
 * would; the test passes if neither step throws.
 */
package com.melsatra.mynetvue4.view.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsatra.android.dialog.NVDialogFragmentTest.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NVAdvertiseDialogTest {

    /** A shown dialog does not crash its screen when the screen is rebuilt, as after a rotation. */
    @Test
    public void aShownDialogSurvivesTheScreensRecreation() {
        ActivityController<Host> screen = Robolectric.buildActivity(Host.class).setup();
        NVAdvertiseDialog.newNoMinWidthTransparentInstance(screen.get())
                .show(screen.get().getSupportFragmentManager(), "ad");
        // Idling runs the pending fragment transaction, so the dialog is really added before the
        // recreation.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one, which restores the dialog fragment.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
