package com.melsatra.mynetvue4.ui.menu2.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.melsatra.android.router.Router;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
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
    public void menuItemOpensSupportAndEmailOpensTheFeedbackForm() {
        Application app = RuntimeEnvironment.getApplication();
        // What the account page's Support item does with its route.
        Router.with(ENvDrawerItemType.SUPPORT.getRouterPath(app)).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = support.findViewById(R.id.gridView);
        // The second item is "Email".
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        assertEquals(FeedBackActivity.class.getName(), shadowOf(support).getNextStartedActivity().getComponent().getClassName());
    }
}
