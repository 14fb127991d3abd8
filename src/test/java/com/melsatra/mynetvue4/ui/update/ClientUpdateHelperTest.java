/*
 * Publishes a newer client version in the cloud, opens HomeActivity and checks the update prompt
 * shown under the tag new_client_version. The first test reads the note and the title, follows the
 * download button to a VIEW Intent for the published URL, and closes the prompt with Later. The
 * second test leaves the URL out and expects the app's own download page string instead. Each test
 * signs in before it runs and stops the cloud afterwards.
 */
package com.melsatra.mynetvue4.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's check for a newer app version that the cloud offers. */
@RunWith(RobolectricTestRunner.class)
public class ClientUpdateHelperTest {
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
    public void homeOffersANewerVersionItsDownloadAndLater() throws Exception {
        // One build past the manifest's versionCode.
        cloud.cloud.publishClientVersion(new JSONObject().put("vcode", 121869).put("vname", "5.28.0")
                .put("note", "Faster live view").put("url", "http://localhost/app.apk").put("level", "LOW"));

        // setup() takes the activity through create, start and resume, but the prompt is not there
        // yet at that point, so its tag is awaited before the cast.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SignedInCloud.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("new_client_version") != null);
        NVDialogFragment dialog = (NVDialogFragment) home.getSupportFragmentManager().findFragmentByTag("new_client_version");
        assertEquals("Faster live view", ((TextView) dialog.getDialog().findViewById(R.id.tips)).getText().toString());
        // The title joins vname and vcode as name(code): 5.28.0 and 121869 give New version:
        // 5.28.0(121869).
        assertEquals("New version: 5.28.0(121869)", ((TextView) dialog.getDialog().findViewById(R.id.title_tv)).getText().toString());
        SignedInCloud.assertShowsWords(dialog.getDialog().findViewById(R.id.btn_update_with_official_url),
                dialog.getDialog().findViewById(R.id.btn_upgrade_later));

        dialog.getDialog().findViewById(R.id.btn_update_with_official_url).performClick();
        // The download button starts an ACTION_VIEW Intent whose data string is exactly the
        // published url value.
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost/app.apk", download.getDataString());

        // A lower-level update may wait: Later closes the prompt.
        ScreenInput.press(dialog.getDialog().findViewById(R.id.btn_upgrade_later));
        // Later removes the fragment, so waiting for the tag to vanish shows that the prompt was
        // closed.
        SignedInCloud.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("new_client_version") == null);
    }

    @Test
    public void aVersionWithoutADownloadAddressOpensTheAppsOwnDownloadPage() throws Exception {
        // Same version and level as the first test, but with no url key.
        cloud.cloud.publishClientVersion(new JSONObject().put("vcode", 121869).put("vname", "5.28.0")
                .put("note", "Faster live view").put("level", "LOW"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SignedInCloud.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("new_client_version") != null);
        NVDialogFragment dialog = (NVDialogFragment) home.getSupportFragmentManager().findFragmentByTag("new_client_version");
        dialog.getDialog().findViewById(R.id.btn_update_with_official_url).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        Uri page = download.getData();
        // Without a url, the address comes from the more_app_down_url string resource, which must
        // be https on a host ending in .example.
        assertEquals(home.getString(R.string.more_app_down_url), page.toString());
        // The page address is the assertion message, so a failing run shows which address was
        // used.
        assertTrue(page.toString(), "https".equals(page.getScheme()) && page.getHost().endsWith(".example"));
    }
}
