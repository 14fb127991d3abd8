/*
 * Covers two account changes on the neutral screens, with USE_NEUTRAL_UI on and an account signed
 * in around each test. Changing the password goes from the account route through a code check to
 * the password form. It is proved by signing in again with the new password through the account
 * API. Binding a new e-mail skips the check by recording a recent identification, then sends and
 * enters a code to the new address. enterCodeSentTo does the code step for both tests.
 */
package com.melsatra.mynetvue4.ui.v6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melsatra.android.router.Router;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.v6.view.VerificationCodeView;
import com.melsatra.mynetvue4.utils.AppUtils;
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The neutral account screens (the USE_NEUTRAL_UI build setting) against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoV2ActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * One application reference per test instance, used for the route, the identification record
     * and the account info screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        NVAppConfig.USE_NEUTRAL_UI = true;
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        NVAppConfig.USE_NEUTRAL_UI = false;
        cloud.stop();
    }

    @Test
    public void changesThePasswordAfterIdentifyingWithACodeSentToTheEmail() throws Exception {
        // What the account page's Account item does with its route.
        Router.with(ENvDrawerItemType.ACCOUNT.getRouterPath(app)).navigation();
        // show picks up the activity the route started; the route is the one
        // ENvDrawerItemType.ACCOUNT yields for this app.
        UserInfoV2Activity userInfo = SignedInCloud.show(UserInfoV2Activity.class);
        // The screen fetches the account, whose e-mail the code goes to.
        SignedInCloud.waitFor(() -> "alice@example.com".equals(NvManagers.SERVICE.key().getUserCredential().email));
        // Pressing only after the account's e-mail is known lets the code step below expect the
        // code at that address.
        ScreenInput.press(userInfo.findViewById(R.id.item_change_password));

        Intent identify = shadowOf(userInfo).getNextStartedActivity();
        enterCodeSentTo(identify, "alice@example.com");
        // The code screen is driven on its own, so its RESULT_OK is handed back to the account
        // screen by hand; that result is what starts UpdatePasswordActivity.
        shadowOf(userInfo).receiveResult(identify, Activity.RESULT_OK, null);
        UpdatePasswordActivity update = SignedInCloud.show(UpdatePasswordActivity.class, shadowOf(userInfo).getNextStartedActivity());
        ScreenInput.type(update.findViewById(R.id.edit_password), "Newpass34");
        ScreenInput.press(update.findViewById(R.id.btn_update_password));

        SignedInCloud.waitFor(update::isFinishing);
        // A new sign-in with the new password must return the same user id that the account had
        // when signed in before the test.
        assertEquals(cloud.userId, NvManagers.SERVICE.account().login(new LoginRequest("alice@example.com", false).withPassword("Newpass34")).userID);
    }

    @Test
    public void bindsANewEmailWithTheCodeSentToIt() throws Exception {
        // The user identified a moment ago.
        VerificationCodeView.Companion.updateUserIdentifiedRecord(app, System.currentTimeMillis() + 600_000);
        // What the e-mail item of the account screen does.
        AppUtils.INSTANCE.showAccountInfo(app, Api2SendCodeChannel.EMAIL);
        // The record is set to 600,000 ms, or ten minutes, ahead of now, so the identification
        // still counts and the display screen's confirm leads to the input screen.
        AccountInfoDisplayActivity display = SignedInCloud.show(AccountInfoDisplayActivity.class);
        ScreenInput.press(display.findViewById(R.id.btn_confirm));
        AccountInfoInputActivity input = SignedInCloud.show(AccountInfoInputActivity.class, shadowOf(display).getNextStartedActivity());
        ScreenInput.type(input.findViewById(R.id.edit_target), "alice@new.example");
        ScreenInput.press(input.findViewById(R.id.btn_confirm));

        enterCodeSentTo(shadowOf(input).getNextStartedActivity(), "alice@new.example");
        // The credential's e-mail must equal the new address once the code sent to that address
        // has been accepted.
        assertEquals("alice@new.example", NvManagers.SERVICE.key().getUserCredential().email);
    }

    /** On the code screen: has the code sent, enters it as a person would and waits for the screen to close. */
    private void enterCodeSentTo(Intent codeScreen, String target) throws Exception {
        SendCodeActivity sendCode = SignedInCloud.show(SendCodeActivity.class, codeScreen);
        // Unlike the sign-in channel flow, this screen records no code until send is pressed.
        ScreenInput.press(sendCode.findViewById(R.id.btn_send_code));
        SignedInCloud.waitFor(() -> cloud.cloud.codeSentTo(target) != null);
        ScreenInput.type(sendCode.findViewById(R.id.edit_code), cloud.cloud.codeSentTo(target));
        ScreenInput.press(sendCode.findViewById(R.id.btn_confirm));
        // Waiting for the screen to finish keeps callers from reading results before the code has
        // been acted on.
        SignedInCloud.waitFor(sendCode::isFinishing);
    }
}
