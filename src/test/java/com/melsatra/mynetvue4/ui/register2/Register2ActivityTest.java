/*
 * Follows a new user from the launcher through the welcome screen into sign-up and on to home,
 * under CloudTestApplication. It checks the form's title and field hints, and that the terms link
 * leads to the terms page the test application serves. It then fills email, password and
 * confirmation, ticks the check box, brings the Sign up button into view and presses it. Success
 * means a non-zero last user id in preferences, a next started HomeActivity flagged as a first
 * sign-in, and the new email stored as the last one.
 */
package com.melsatra.mynetvue4.ui.register2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing up on the sign-up screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class Register2ActivityTest {
    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void signingUpCreatesTheAccountSignsInAndOpensHome() throws Exception {
        // Blocks until the test application reports it has started, before the launcher intent is
        // shown.
        CloudTestApplication.awaitStarted();
        // From the launcher: the welcome screen's Create account button.
        WelcomeGifActivity welcome = SignedInCloud.show(WelcomeGifActivity.class, SignedInCloud.launch());
        ScreenInput.press(welcome.findViewById(R.id.rigister));
        Register2Activity activity = SignedInCloud.show(Register2Activity.class, shadowOf(welcome).getNextStartedActivity());
        assertNotNull("the screen has its title", SignedInCloud.findText(activity.findViewById(R.id.title_bar), "Create account"));
        // Hints are read from each field's inner EditText through the hint helper, because the ids
        // name composite views.
        assertEquals("Email", hint(activity.findViewById(R.id.edit_text_email)));
        assertEquals("Confirm password", hint(activity.findViewById(R.id.edit_text_pwd_confirm)));
        // The terms link opens the user terms in the browser.
        TextView agreement = activity.findViewById(R.id.agreeLayout).findViewById(R.id.textView);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // The link's started intent carries the real view intent in EXTRA_INTENT, so the terms URL
        // is read from that inner intent.
        Intent browse = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(CloudTestApplication.pages.url("/terms").toString(), browse.getDataString());

        ScreenInput.type(activity.findViewById(R.id.edit_text_email), "carol@example.com");
        ScreenInput.type(activity.findViewById(R.id.edit_text_pwd), "Secret123");
        ScreenInput.type(activity.findViewById(R.id.edit_text_pwd_confirm), "Secret123");
        ScreenInput.press(activity.findViewById(R.id.check_box));
        // The form scrolls up to its Sign up button on a small screen.
        View signUp = activity.findViewById(R.id.top_btn);
        // Asks the button's parents to scroll its whole rectangle into view at once, the true
        // flag, then idles the looper so the scroll is applied.
        signUp.requestRectangleOnScreen(new Rect(0, 0, signUp.getWidth(), signUp.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        signUp.getLocationInWindow(at);
        // The button's bottom, its window y plus its height, must not fall below the decor view's
        // height.
        assertTrue("Sign up is on the screen", at[1] + signUp.getHeight() <= activity.getWindow().getDecorView().getHeight());
        ScreenInput.press(signUp);

        // The stored last user id stays 0 until sign-up and sign-in finish, so its change ends the
        // wait.
        SignedInCloud.waitFor(() -> PreferencesUtils.INSTANCE.getLastUserID(activity) != 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // extra_first_sign_in defaults to false when missing, so home opened without the flag
        // fails here.
        assertTrue(next.getBooleanExtra("extra_first_sign_in", false));
        assertEquals("carol@example.com", PreferencesUtils.INSTANCE.getLastUserEmail(activity));
    }

    /**
     * Each form field is a composite view whose hint lives on its inner nv_edit_text_main
     * EditText.
     */
    private static CharSequence hint(View field) {
        return ((EditText) field.findViewById(R.id.nv_edit_text_main)).getHint();
    }
}
