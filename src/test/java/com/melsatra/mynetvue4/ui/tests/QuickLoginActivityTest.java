/*
 * Checks that the debug quick sign-in screen, opened with a signed-in account, turns its
 * share-account action into a QR code image, with the account signed in before each test and the
 * cloud stopped after it.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.widget.ImageView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug launcher's quick sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void sharingTheAccountShowsItsSignOnCodeAsAQrCode() throws Exception {
        QuickLoginActivity screen = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        // The button is found by its visible string resource, as a person would find it, rather
        // than by view id.
        ScreenInput.press(SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.FactoryMenu_QuickLogin_ShareAccount)));

        ImageView qrCode = screen.findViewById(R.id.qr_code);
        // The image arrives only after the press is handled, so the test waits for a drawable; it
        // checks that one is set, not what it encodes.
        SignedInCloud.waitFor(() -> qrCode.getDrawable() != null);
    }
}
