/*
 * Checks the account screen opened from the profile page. It lists five row titles, and its
 * Nickname row opens the rename screen. A saved name then appears on the Nickname row once the
 * account screen is paused and resumed. The row helper walks from a row's title text up to the
 * enclosing NvClickableItem, whose hint text holds the row's current value.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The account screen, from home's profile page: its rows, and the nick name the user changes. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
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
    public void theChangedNickNameIsShown() throws Exception {
        // Kept as an ActivityController, not just the activity, so the same screen can be paused
        // and resumed after the rename.
        ActivityController<UserInfoActivity> account = Robolectric.buildActivity(UserInfoActivity.class,
                SignedInCloud.fromProfilePage("User profile")).setup();
        View rows = account.get().findViewById(android.R.id.content);
        for (String title : new String[] {"Nickname", "User name", "Email", "Payment", "Change password"}) {
            SignedInCloud.assertShowsWords(SignedInCloud.findText(rows, title));
        }
        SignedInCloud.tapText(rows, "Nickname");

        ChangeUserNameActivity rename = SignedInCloud.show(ChangeUserNameActivity.class, shadowOf(account.get()).getNextStartedActivity());
        SignedInCloud.assertShowsWords(rename.findViewById(R.id.right_text));
        ScreenInput.type(rename.findViewById(R.id.edit_name), "Ally");
        ScreenInput.press(rename.findViewById(R.id.right_text));
        SignedInCloud.waitFor(rename::isFinishing);

        // Back on the account screen, which fetches the member info again.
        account.pause().resume();
        // Polled rather than asserted at once, because the refreshed value arrives after resume
        // returns; until then the hint still holds the old name.
        SignedInCloud.waitFor(() -> "Ally".equals(row(rows, "Nickname").getHintText()));
        // The User name row holds the account email and is untouched by the rename.
        assertEquals("alice@example.com", row(rows, "User name").getHintText());
    }

    /**
     * Climbs parent by parent from the title's text view to the first NvClickableItem above it. It
     * assumes the title exists and sits inside such an item; otherwise the walk leaves the views
     * and fails.
     */
    private static NvClickableItem row(View rows, String title) {
        View view = SignedInCloud.findText(rows, title);
        while (!(view instanceof NvClickableItem)) {
            view = (View) view.getParent();
        }
        return (NvClickableItem) view;
    }
}
