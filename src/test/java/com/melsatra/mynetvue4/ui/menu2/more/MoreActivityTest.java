/*
 * Covers the More screen and the profile page's User terms entry under CloudTestApplication. One
 * test builds MoreActivity without signing in and reads its version label. The other signs in
 * first, opens the terms screen from the profile page, and checks its web view loaded the terms
 * page the test application serves.
 */
package com.melsatra.mynetvue4.ui.menu2.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.melsatra.mynetvue4.BuildConfig;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class MoreActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        // Both the signed-in helper and the application's page server are stopped after each test.
        cloud.stop();
        CloudTestApplication.stop();
    }

    @Test
    public void showsTheAppVersion() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();

        TextView version = activity.findViewById(R.id.app_version);
        // The label is the version name immediately followed by the version code in brackets, with
        // no space between.
        assertEquals(BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")", version.getText().toString());
    }

    @Test
    public void theProfilePagesUserTermsItemShowsTheTerms() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");

        UserTermsActivity terms = SignedInCloud.show(UserTermsActivity.class, SignedInCloud.fromProfilePage("User terms"));

        // The expected URL is asked of the application's page server, so the check holds whatever
        // host and port that server was given.
        assertEquals(CloudTestApplication.pages.url("/terms").toString(), shadowOf((WebView) terms.findViewById(R.id.webwiew)).getLastLoadedUrl());
    }
}
