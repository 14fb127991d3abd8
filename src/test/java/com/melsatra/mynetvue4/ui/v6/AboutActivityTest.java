/*
 * Opens the About screen from the profile page item and checks its title and its version text
 * built from BuildConfig. It then follows the user terms to a web view loading the terms URL from
 * the test pages server, and checks that back closes the screen. The test runs on
 * CloudTestApplication, whose static state is stopped after each test along with the test's own
 * cloud.
 */
package com.melsatra.mynetvue4.ui.v6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsatra.mynetvue4.BuildConfig;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** About the app, from home's profile page: its title and back, the app version, and the user terms it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class AboutActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
        CloudTestApplication.stop();
    }

    @Test
    public void showsTheAppVersionAndTheTerms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The item label is a format string filled with the app name, so the same text is used to
        // tap the item and to compare with the title bar.
        String item = app.getString(R.string.MeV2_Text_AboutApp, app.getString(R.string.app_name));
        AboutActivity about = SignedInCloud.show(AboutActivity.class, SignedInCloud.fromProfilePage(item));
        assertEquals(item, ((NVTitleBar) about.findViewById(R.id.title_bar)).getTitle());
        // The version reads name(code); for example, name 5.27 and code 12 give 5.27(12).
        assertEquals(BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        SignedInCloud.assertShowsWords(about.findViewById(R.id.user_terms));
        ScreenInput.press(about.findViewById(R.id.user_terms));
        UserTermsActivity terms = SignedInCloud.show(UserTermsActivity.class, shadowOf(about).getNextStartedActivity());
        // The expected address comes from CloudTestApplication.pages, so the terms must load from
        // that local server rather than a fixed site.
        assertEquals(CloudTestApplication.pages.url("/terms").toString(), shadowOf((WebView) terms.findViewById(R.id.webwiew)).getLastLoadedUrl());

        SignedInCloud.assertBackCloses(about);
    }
}
