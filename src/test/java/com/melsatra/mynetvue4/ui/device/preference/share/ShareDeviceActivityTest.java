/*
 * Checks sharing a camera with other accounts, from the share list reached from the home row to
 * the screen where an account is typed. The first test opens the empty list, cancels once, tries
 * an empty name, shares with one account, switches that share off, then shares with a second
 * through the add button under the list. After each change a fresh list is shown from the same
 * intent to see what the cloud kept. The second test starts the add screen directly and checks
 * that an account with no registration is refused with a dialog.
 */
package com.melsatra.mynetvue4.ui.device.preference.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareDeviceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void aShareFromTheHomeRowIsListedAndSwitchedOffAndShownAgain() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        // Bob and Carol exist as accounts so the cloud accepts them as share targets; "nobody" in
        // the other test has none.
        cloud.cloud.addAccount("bob@example.com", "hunter22", "Bob");
        cloud.cloud.addAccount("carol@example.com", "tulips22", "Carol");
        SettingsFromHome devices = new SettingsFromHome(cloud);
        ShareDeviceActivity share = devices.open("Front door", "Share device", ShareDeviceActivity.class);
        // The empty text marks that the list has loaded with no shares, so the empty icon is the
        // way to add one.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(share.getWindow().getDecorView(), share.getString(R.string.ShareDeviceSetting_Text_Empty)) != null);

        // Cancel leaves the add screen; an empty account is not sent.
        ScreenInput.press(share.findViewById(R.id.empty_icon));
        // Built from the intent the list started, as pressing the icon would open it.
        ShareDeviceToUserActivity cancelled = SignedInCloud.show(ShareDeviceToUserActivity.class, shadowOf(share).getNextStartedActivity());
        ScreenInput.press(cancelled.findViewById(R.id.left_text));
        assertTrue(cancelled.isFinishing());
        ScreenInput.press(share.findViewById(R.id.empty_icon));
        ShareDeviceToUserActivity screen = SignedInCloud.show(ShareDeviceToUserActivity.class, shadowOf(share).getNextStartedActivity());
        // Saving with the name still empty leaves the screen open, so nothing is sent.
        ScreenInput.press(screen.findViewById(R.id.right_text));
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("bob@example.com");
        ScreenInput.press(screen.findViewById(R.id.right_text));
        SignedInCloud.waitFor(screen::isFinishing);

        // Bob has no avatar: his row shows with the placeholder, and switching it off is kept.
        View bob = sharingRow(SignedInCloud.show(ShareDeviceActivity.class, share.getIntent()), "bob@example.com");
        ScreenInput.press(bob.findViewById(R.id.check_box));
        // Bob's share is the only one so far, so it is entry 0 of the sharing list.
        SignedInCloud.waitFor(() -> !NvManagers.SERVICE.device().getSharingList(devices.camera).get(0).enable);
        ShareDeviceActivity listed = SignedInCloud.show(ShareDeviceActivity.class, share.getIntent());
        assertFalse(((CheckBox) sharingRow(listed, "bob@example.com").findViewById(R.id.check_box)).isChecked());

        // With a share listed, the "+" under the list, with its word, shares with a second account.
        SignedInCloud.assertShowsWords(listed.findViewById(R.id.list_add_text));
        ScreenInput.press(addButton(listed));
        ShareDeviceToUserActivity second = SignedInCloud.show(ShareDeviceToUserActivity.class, shadowOf(listed).getNextStartedActivity());
        ((EditText) second.findViewById(R.id.edit_name)).setText("carol@example.com");
        ScreenInput.press(second.findViewById(R.id.right_text));
        SignedInCloud.waitFor(second::isFinishing);
        // Two shares: Bob's, still switched off, and Carol's.
        assertEquals(2, NvManagers.SERVICE.device().getSharingList(devices.camera).size());
        sharingRow(SignedInCloud.show(ShareDeviceActivity.class, share.getIntent()), "carol@example.com");
    }

    /** An account's row in the share list, once the list has loaded and laid it out. */
    private static View sharingRow(ShareDeviceActivity list, String account) throws Exception {
        // The search runs only inside the list view, so a matching text elsewhere on the screen is
        // not taken.
        View rows = list.findViewById(R.id.list);
        AtomicReference<View> name = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            name.set(SignedInCloud.findText(rows, account));
            return name.get() != null;
        });
        // findText gives the account's text view; its parent is the row holding the check box.
        return (View) name.get().getParent();
    }

    /** The add button that shows on the list screen. */
    private static View addButton(ShareDeviceActivity list) {
        ArrayList<View> found = new ArrayList<>();
        // Matches are by content description, and more than one view may carry the add
        // description, so the first one actually on screen is returned.
        list.getWindow().getDecorView().findViewsWithText(found, list.getString(R.string.add), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no add button shows");
    }

    @Test
    public void sharingWithAnUnknownAccountIsRefusedAndTheScreenStays() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        ShareDeviceToUserActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001");
        ShareDeviceToUserActivity screen = SignedInCloud.show(ShareDeviceToUserActivity.class);
        ((EditText) screen.findViewById(R.id.edit_name)).setText("nobody@example.com");
        screen.findViewById(R.id.right_text).performClick();

        // Both a showing dialog and the end of the "loading" fragment are required, so the checks
        // below run only after the request has finished.
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && screen.getSupportFragmentManager().findFragmentByTag("loading") == null);
        assertFalse(screen.isFinishing());
        // The list stays empty, so the refused account was not stored.
        assertTrue(NvManagers.SERVICE.device().getSharingList(camera).isEmpty());
    }
}
