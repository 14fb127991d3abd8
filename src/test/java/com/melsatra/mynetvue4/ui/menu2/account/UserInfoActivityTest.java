package com.melsatra.mynetvue4.ui.menu2.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void showsTheSignedInUser() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The second item is the account's user name.
        assertEquals("alice@example.com", ((NvClickableItem) items.getChildAt(1)).getHintText());
    }

    @Test
    public void theChangePasswordRowOpensTheChangePasswordScreen() {
        UserInfoActivity activity = SignedInCloud.show(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));

        SignedInCloud.tapText(activity.findViewById(android.R.id.content), "Change password");

        assertEquals(ChangePassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
