package com.melsatra.mynetvue4.ui.login2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The third-party sign-in screen the welcome screen opens for WeChat or Facebook; the user agrees to
 * the terms, then signs in. (Under Robolectric the app sets up no WeChat SDK, so only Facebook runs.)
 */
@RunWith(RobolectricTestRunner.class)
public class LoginOAuthActivityTest {
    @Before
    public void appStarted() throws Exception {
        SignedInCloud.awaitAppStart();
    }

    @Test
    public void facebookSignInOpensFacebook() {
        LoginOAuthActivity screen = agreeAndSignIn(OAUTH_PLATFORM.FACEBOOK);

        assertEquals(FacebookEntryActivityImpl.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private LoginOAuthActivity agreeAndSignIn(OAUTH_PLATFORM platform) {
        Activity welcome = Robolectric.buildActivity(Activity.class).setup().get();
        LoginOAuthActivity.start(welcome, platform);
        LoginOAuthActivity screen = SignedInCloud.show(LoginOAuthActivity.class, shadowOf(welcome).getNextStartedActivity());
        ScreenInput.press(screen.findViewById(R.id.check_box));
        ScreenInput.press(screen.findViewById(R.id.login));
        return screen;
    }
}
