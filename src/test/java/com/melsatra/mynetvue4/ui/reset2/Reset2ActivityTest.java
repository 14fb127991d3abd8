package com.melsatra.mynetvue4.ui.reset2;

import static org.junit.Assert.assertEquals;

import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Forgot password: the reset request goes to the cloud stand-in and the screen reports the mail sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class Reset2ActivityTest {
    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void resetRequestMailsTheAccountAndSaysSo() throws Exception {
        CloudTestApplication.awaitStarted();
        CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        Reset2Activity activity = Robolectric.buildActivity(Reset2Activity.class).setup().get();

        ScreenInput.type(activity.findViewById(R.id.text), "alice@example.com");
        ScreenInput.press(activity.findViewById(R.id.top_btn));

        SignedInCloud.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("email-sent") != null);
        assertEquals(List.of("alice@example.com"), CloudTestApplication.cloud.passwordResetMails());
    }
}
