/*
 * Drives a password change end to end under Robolectric. A shared SignedInCloud is started and
 * signed in before the test and stopped after it. The test follows the profile page's account
 * screen to the change-password form and fills the old, new and confirm fields. After saving, it
 * proves the change by logging in through the client API with the new password and comparing the
 * returned user id with the helper's.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePassActivityTest {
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
    public void theAccountScreensChangePasswordSavesANewPasswordThatSignsIn() throws Exception {
        UserInfoActivity account = SignedInCloud.show(UserInfoActivity.class, SignedInCloud.fromProfilePage("User profile"));
        SignedInCloud.tapText(account.findViewById(android.R.id.content), "Change password");
        // The form is built from the intent the account screen actually started, so it gets
        // whatever extras that screen passes.
        ChangePassActivity activity = SignedInCloud.show(ChangePassActivity.class, shadowOf(account).getNextStartedActivity());
        ScreenInput.type(activity.findViewById(R.id.edit_text_old_pwd), "Secret12");
        ScreenInput.type(activity.findViewById(R.id.edit_text_new_pwd), "Newpass34");
        ScreenInput.type(activity.findViewById(R.id.edit_text_confirm_pwd), "Newpass34");

        SignedInCloud.assertShowsWords(activity.findViewById(R.id.right_text));
        ScreenInput.press(activity.findViewById(R.id.right_text));
        // Waiting for the form to finish gives the save time to complete before the login below
        // tries the new password.
        SignedInCloud.waitFor(activity::isFinishing);

        long userId = NvManagers.checkIfUpdate(activity).account()
                .login(new LoginRequest("alice@example.com", false).withPassword("Newpass34")).userID;
        // A login with the new password returning the signed-in user's id shows the password was
        // stored for that same account.
        assertEquals(cloud.userId, userId);
    }
}
