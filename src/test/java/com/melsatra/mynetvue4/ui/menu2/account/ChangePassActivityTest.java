package com.melsatra.mynetvue4.ui.menu2.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import android.widget.EditText;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    public void savesTheNewPasswordOnTheServer() throws Exception {
        ChangePassActivity activity = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_old_pwd)).setText("Secret12");
        ((EditText) activity.findViewById(R.id.edit_text_new_pwd)).setText("Newpass34");
        ((EditText) activity.findViewById(R.id.edit_text_confirm_pwd)).setText("Newpass34");

        // A person taps a while after the screen opened (ClickDelegate drops taps within 300 ms of start-up).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.findViewById(R.id.right_text).performClick());
        long end = System.currentTimeMillis() + 15_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue("the screen closes once the server took the password", activity.isFinishing());
        long userId = NvManagers.checkIfUpdate(activity).account()
                .login(new LoginRequest("alice@example.com", false).withPassword("Newpass34")).userID;
        assertEquals(cloud.userId, userId);
    }
}
