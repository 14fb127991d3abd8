/*
 * Runs the logout flow end to end against SignedInCloud. It signs in, opens the profile screen,
 * lets the logout drawer item show its confirmation dialog and presses Confirm. It then checks
 * that the app moves on to WelcomeGifActivity and that the key manager no longer holds a login.
 * The cloud is stopped after each test.
 */
package com.melsatra.mynetvue4.view.drawer.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void confirmedLogoutEndsTheSessionAndReturnsToSignIn() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        UserInfoActivity screen = SignedInCloud.show(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));

        // Returning true means the item handles the tap itself and posts a dialog tagged logout.
        assertTrue(ENvDrawerItemType.LOGOUT.shouldInterceptRoutingFromProfilePage(screen));
        shadowOf(Looper.getMainLooper()).idle();
        NVDialogFragment dialog = (NVDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("logout");
        RecyclerView buttons = dialog.getDialog().findViewById(R.id.recycler_view);
        // The RecyclerView only creates its rows once it is measured and laid out; without this,
        // getChildAt would return null.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        buttons.layout(0, 0, 800, 1000);
        // Cancel, then Confirm.
        buttons.getChildAt(1).findViewById(R.id.button).performClick();

        // The lambda can only capture effectively final variables, so the intent is held in a
        // reference.
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            // getNextStartedActivity pops the queue, so compareAndSet keeps the first intent found
            // instead of letting a later poll overwrite it with null.
            next.compareAndSet(null, shadowOf(screen).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(WelcomeGifActivity.class.getName(), next.get().getComponent().getClassName());
        assertFalse(NVRestFactory.getKeyManager().hasUserLoggedIn());
    }
}
