/*
 * Drives the forgot-password path from start to end. The test goes from the welcome screen through
 * sign-in to the reset screen, submits the account's e-mail, and checks the confirmation dialog
 * and the one recorded reset mail. It then has the cloud apply a new password and signs in with it
 * on the sign-in screen opened earlier. All state lives in CloudTestApplication's static cloud,
 * which the test waits for and seeds with one account before anything else.
 */
package com.melsatra.mynetvue4.ui.reset2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Forgot password, from the sign-in screen: the reset request goes to the cloud stand-in, the screen
 * says the mail is sent, and once the mailed link sets a new password, it signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class Reset2ActivityTest {
    @After
    public void stop() throws Exception {
        // @After runs even when the test fails, so the shared application's cloud is stopped
        // before the next test starts.
        CloudTestApplication.stop();
    }

    @Test
    public void theNewPasswordSetThroughTheMailedLinkSignsIn() throws Exception {
        CloudTestApplication.awaitStarted();
        CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        // Each screen is reached as a user would reach it, by passing the Intent the previous
        // screen started into show, so a broken hand-off between screens fails here.
        WelcomeGifActivity welcome = SignedInCloud.show(WelcomeGifActivity.class, SignedInCloud.launch());
        ScreenInput.press(welcome.findViewById(R.id.login));
        Login2Activity login = SignedInCloud.show(Login2Activity.class, shadowOf(welcome).getNextStartedActivity());
        SignedInCloud.tapText(login.findViewById(R.id.activity_root), "Forgot password?");
        Reset2Activity activity = SignedInCloud.show(Reset2Activity.class, shadowOf(login).getNextStartedActivity());

        SignedInCloud.assertShowsWords(activity.findViewById(R.id.top_btn));
        ScreenInput.type(activity.findViewById(R.id.text), "alice@example.com");
        ScreenInput.press(activity.findViewById(R.id.top_btn));

        // The dialog is looked up by its fragment tag, and the cast below requires it to be an
        // NVDialogFragment.
        SignedInCloud.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("email-sent") != null);
        NVDialogFragment sent = (NVDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("email-sent");
        assertNotNull(SignedInCloud.findText(sent.getDialog().getWindow().getDecorView(), "Check your e-mail"));
        // The list must hold exactly the typed address once; a second request or a different
        // address would make it differ.
        assertEquals(List.of("alice@example.com"), CloudTestApplication.cloud.passwordResetMails());

        // Alice opens the mailed link and sets a new password, then signs in with it.
        CloudTestApplication.cloud.followResetLink("alice@example.com", "Newpass34");
        // The credentials go into the Login2Activity built earlier, still held by the test, not
        // into a new sign-in screen.
        ScreenInput.type(login.findViewById(R.id.edit_text_username), "alice@example.com");
        ScreenInput.type(login.findViewById(R.id.edit_text_pwd), "Newpass34");
        ScreenInput.press(login.findViewById(R.id.top_btn));
        // Sign-in success is seen as the sign-in screen finishing, after which its next started
        // Intent must name HomeActivity.
        SignedInCloud.waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
