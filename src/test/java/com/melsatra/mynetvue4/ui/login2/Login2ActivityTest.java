/*
 * Covers the email sign-in screen. Setup waits for the test application, registers an account with
 * the cloud, launches the app to the welcome screen and presses its sign-in button, keeping the
 * sign-in screen in `activity`. Each test types an email and password and presses the sign-in
 * button through `signIn`, then checks what the screen started or showed. Teardown stops the test
 * application after every test.
 */
package com.melsatra.mynetvue4.ui.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in on the sign-in screen against the cloud stand-in that the app's test-server setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class Login2ActivityTest {
    /**
     * Set in setup from the intent the welcome screen started; every test uses it.
     */
    private Login2Activity activity;

    @Before
    public void openSignInScreen() throws Exception {
        CloudTestApplication.awaitStarted();
        // The account must exist before any test signs in with it.
        CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        // From the launcher: the welcome screen's Sign in button.
        WelcomeGifActivity welcome = SignedInCloud.show(WelcomeGifActivity.class, SignedInCloud.launch());
        ScreenInput.press(welcome.findViewById(R.id.login));
        activity = SignedInCloud.show(Login2Activity.class, shadowOf(welcome).getNextStartedActivity());
    }

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void signsInAndOpensHome() throws Exception {
        signIn("alice@example.com", "secret1");

        // The screen finishes on success; the started intent is read only after that.
        SignedInCloud.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A successful sign-in stores the email as the last one used.
        assertEquals("alice@example.com", PreferencesUtils.INSTANCE.getLastUserEmail(activity));
    }

    @Test
    public void wrongPasswordShowsErrorDialogAndStays() throws Exception {
        signIn("alice@example.com", "guess12");

        // A rejected password shows the dialog tagged "handle-exception" instead of moving on.
        SignedInCloud.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("handle-exception") != null);
        // Nothing is started, so the sign-in screen stays.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void signIn(String user, String password) {
        // Fills both fields before the press, since the button reads what they hold.
        ScreenInput.type(activity.findViewById(R.id.edit_text_username), user);
        ScreenInput.type(activity.findViewById(R.id.edit_text_pwd), password);
        ScreenInput.press(activity.findViewById(R.id.top_btn));
    }
}
