/*
 * Runs the neutral sign-in screens with USE_NEUTRAL_UI turned on before each test and reset after
 * it, because the flag is static and would carry into later tests. The first test starts at the
 * launcher, checks the channel screen's buttons, icons and layout order, and then signs in with a
 * password on the next screen. The second test asks for a code by mail and enters the one the
 * cloud recorded. Both tests end with HomeActivity started.
 */
package com.melsatra.mynetvue4.ui.v6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.OEMUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The neutral sign-in (the USE_NEUTRAL_UI build setting): channels screen, then the password screen, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginChannelsActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void start() throws Exception {
        NVAppConfig.USE_NEUTRAL_UI = true;
        cloud.start();
        // The account is only added, not signed in, so the screens under test must do the sign-in
        // themselves.
        cloud.cloud.addAccount("alice@example.com", "Secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        NVAppConfig.USE_NEUTRAL_UI = false;
        cloud.stop();
    }

    @Test
    public void signsInWithPasswordAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher of a build with the neutral UI leads to the sign-in channels.
        LoginChannelsActivity channels = SignedInCloud.show(LoginChannelsActivity.class, SignedInCloud.launch());
        SignedInCloud.assertShowsWords(channels.findViewById(R.id.btn_send_code), channels.findViewById(R.id.btn_login_with_password));
        // A height above zero shows the icons were laid out as visible, since a GONE view ends
        // layout with height 0.
        assertTrue("the WeChat and Apple sign-in icons show", channels.findViewById(R.id.btn_login_via_wechat).getHeight() > 0
                && channels.findViewById(R.id.btn_login_via_apple).getHeight() > 0);
        View icons = channels.findViewById(android.R.id.content);
        SignedInCloud.assertShowsWords(SignedInCloud.findText(icons, "WeChat"), SignedInCloud.findText(icons, "Sign in with Apple"));
        // Order is checked from view edges: the terms' top must be at or below the first icon's
        // bottom, and that icon's top at or below the channel list's bottom.
        assertTrue("the terms lie below the e-mail field and the icons",
                channels.findViewById(R.id.txt_terms).getTop() >= channels.findViewById(R.id.btn_login_via_wechat).getBottom()
                        && channels.findViewById(R.id.btn_login_via_wechat).getTop() >= channels.findViewById(R.id.login_channels).getBottom());
        ScreenInput.type(channels.findViewById(R.id.edit_target), "alice@example.com");
        ScreenInput.press(channels.findViewById(R.id.btn_login_with_password));

        // The e-mail typed on the channel screen must reach the password screen through this
        // Intent, since only the password is typed there.
        Intent next = shadowOf(channels).getNextStartedActivity();
        LoginWithPasswordActivity login = SignedInCloud.show(LoginWithPasswordActivity.class, next);
        SignedInCloud.assertShowsWords(login.findViewById(R.id.btn_login));
        ScreenInput.type(login.findViewById(R.id.edit_password), "Secret12");
        ScreenInput.press(login.findViewById(R.id.btn_login));

        SignedInCloud.waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The address used to sign in must be stored as the last user e-mail.
        assertEquals("alice@example.com", PreferencesUtils.INSTANCE.getLastUserEmail(app));
    }

    @Test
    public void signsInWithACodeSentToTheEmail() throws Exception {
        // This test enters through jumpToLogin instead of the launcher, and show is then given
        // only the class.
        OEMUtils.INSTANCE.jumpToLogin(RuntimeEnvironment.getApplication());
        LoginChannelsActivity channels = SignedInCloud.show(LoginChannelsActivity.class);
        ScreenInput.type(channels.findViewById(R.id.edit_target), "alice@example.com");
        ScreenInput.press(channels.findViewById(R.id.btn_send_code));

        // The code screen sends the code as it opens.
        SendCodeActivity sendCode = SignedInCloud.show(SendCodeActivity.class, shadowOf(channels).getNextStartedActivity());
        // The code is read back from the cloud's record of what it sent, once one exists, and
        // typed as a user would type it.
        SignedInCloud.waitFor(() -> cloud.cloud.codeSentTo("alice@example.com") != null);
        SignedInCloud.assertShowsWords(sendCode.findViewById(R.id.btn_confirm));
        ScreenInput.type(sendCode.findViewById(R.id.edit_code), cloud.cloud.codeSentTo("alice@example.com"));
        ScreenInput.press(sendCode.findViewById(R.id.btn_confirm));

        SignedInCloud.waitFor(sendCode::isFinishing);
        // The code screen, not the channel screen, is the one that finishes and starts
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(sendCode).getNextStartedActivity().getComponent().getClassName());
    }
}
