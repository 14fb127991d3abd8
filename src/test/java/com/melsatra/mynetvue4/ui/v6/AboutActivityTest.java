package com.melsatra.mynetvue4.ui.v6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.melsatra.android.router.Router;
import com.melsatra.mynetvue4.BuildConfig;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsTheAppVersionAndOpensTheTerms() throws Exception {
        SignedInCloud.awaitAppStart();
        Application app = RuntimeEnvironment.getApplication();
        // What the account page's About item does with its route.
        Router.with(ENvDrawerItemType.ABOUT.getRouterPath(app)).navigation();
        AboutActivity about = SignedInCloud.show(AboutActivity.class);
        assertEquals(BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        ScreenInput.press(about.findViewById(R.id.user_terms));
        assertEquals(UserTermsActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
