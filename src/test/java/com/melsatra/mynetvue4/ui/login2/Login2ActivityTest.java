package com.melsatra.mynetvue4.ui.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in on the sign-in screen against the cloud stand-in that the app's test-server setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class Login2ActivityTest {
    private Login2Activity activity;

    @Before
    public void openSignInScreen() throws Exception {
        CloudTestApplication.awaitStarted();
        CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void signsInAndOpensHome() throws Exception {
        Intent next = signIn("alice@example.com", "secret1");

        assertNotNull("home was not started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alice@example.com", PreferencesUtils.INSTANCE.getLastUserEmail(activity));
    }

    @Test
    public void wrongPasswordShowsErrorDialogAndStays() throws Exception {
        Intent next = signIn("alice@example.com", "guess12");

        assertNull(next);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("handle-exception");
        assertNotNull("no error dialog", dialog);
    }

    /** Types the account and password, presses the sign-in button and waits for the app to move on. */
    private Intent signIn(String user, String password) throws InterruptedException {
        type(R.id.edit_text_username, user);
        type(R.id.edit_text_pwd, password);
        // A person takes a moment before pressing (the button ignores taps in its first 300 ms).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.top_btn).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (activity.getSupportFragmentManager().findFragmentByTag("handle-exception") != null) {
                return null;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void type(int fieldId, String text) {
        editText(activity.findViewById(fieldId)).setText(text);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
