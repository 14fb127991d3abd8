package com.melsatra.mynetvue4.ui.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Third-party sign-in: the welcome screen's Facebook or WeChat entry opens its sign-in screen, the
 * user agrees to the terms and signs in. The sign-in service is a plain stand-in: its answer (a
 * Facebook access token, a WeChat code) reaches the app as the service's SDK hands it over, and the
 * cloud stand-in trades it for a session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class LoginOAuthActivityTest {
    @Before
    public void appStarted() throws Exception {
        CloudTestApplication.awaitStarted();
    }

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void facebookSignInFromTheWelcomeScreenOpensHome() throws Exception {
        WelcomeGifActivity welcome = SignedInCloud.show(WelcomeGifActivity.class, SignedInCloud.launch());
        ViewGroup oauthRow = welcome.findViewById(R.id.oauth_layout);
        // No WeChat app on this phone, so only Facebook is offered.
        assertEquals(View.GONE, welcome.findViewById(R.id.wechat_im).getVisibility());
        assertEquals(View.VISIBLE, oauthRow.getVisibility());
        // Each shown button has its word under it; WeChat's word goes with its button.
        assertFalse(SignedInCloud.findText(oauthRow, "WeChat").isShown());
        SignedInCloud.assertShowsWords(SignedInCloud.findText(oauthRow, "Facebook"));
        ScreenInput.press(((ViewGroup) oauthRow.getChildAt(2)).getChildAt(0));
        LoginOAuthActivity screen = agreeAndSignIn(shadowOf(welcome).getNextStartedActivity());

        // Facebook signs its user in; its SDK calls the entry screen back with the access token.
        FacebookEntryActivityImpl entry = SignedInCloud.show(FacebookEntryActivityImpl.class, shadowOf(screen).getNextStartedActivity());
        String token = CloudTestApplication.cloud.thirdPartySignIn("facebook", "10001");
        entry.onSuccess(new LoginResult(new AccessToken(token, "app", "10001", null, null, null, null, null, null, null),
                Collections.emptySet(), Collections.emptySet()));

        assertEquals(HomeActivity.class.getName(), SignedInCloud.nextStarted(screen).getComponent().getClassName());
        assertEquals("facebook-10001", NvManagers.SERVICE.key().getUserCredential().username);
    }

    @Test
    public void weChatsAnswerSignsInAndOpensHome() throws Exception {
        Activity welcome = Robolectric.buildActivity(Activity.class).setup().get();
        LoginOAuthActivity.start(welcome, OAUTH_PLATFORM.WECHAT);
        LoginOAuthActivity screen = agreeAndSignIn(shadowOf(welcome).getNextStartedActivity());

        // WeChat opens the app's entry screen, whose SDK hands the sign-in code to the screen.
        WXEntryActivity entry = SignedInCloud.show(WXEntryActivity.class, new Intent(screen, WXEntryActivity.class));
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = CloudTestApplication.cloud.thirdPartySignIn("wechat", "wx-7");
        entry.onResp(answer);

        assertEquals(HomeActivity.class.getName(), SignedInCloud.nextStarted(screen).getComponent().getClassName());
        assertEquals("wechat-wx-7", NvManagers.SERVICE.key().getUserCredential().username);
    }

    private LoginOAuthActivity agreeAndSignIn(Intent signInScreen) {
        LoginOAuthActivity screen = SignedInCloud.show(LoginOAuthActivity.class, signInScreen);
        ScreenInput.press(screen.findViewById(R.id.check_box));
        SignedInCloud.assertShowsWords(screen.findViewById(R.id.login));
        ScreenInput.press(screen.findViewById(R.id.login));
        return screen;
    }
}
