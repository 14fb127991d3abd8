/*
 * Drives a cold start under Robolectric. It polls until the application reports its environment
 * initialised, builds the splash screen and collects the activity it starts, which must be the
 * guide. It then opens the guide with that intent and clicks the button on its third page. It
 * expects the sign-in screen next and the guide flag cleared. nextStarted does the polling for
 * started activities, bounded by WAIT_MILLIS.
 */
package com.melsatra.mynetvue4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's NVApplication sets up its environment, the splash screen, once it has,
 * moves on by its own logic to the guide pages (a first start, nobody signed in), and the guide's
 * button on its last page leads to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Upper bound for each wait, 20 seconds; with 100 ms sleeps that is about 200 polls.
     */
    private static final long WAIT_MILLIS = 20_000;

    @Test
    public void applicationInitialisesAndSplashMovesOnThroughTheGuideToSignIn() throws Exception {
        NVApplication app = (NVApplication) RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (!app.hasInitialized() && System.currentTimeMillis() < end) {
            // Idling the main looper runs the work posted to it, and the sleep gives background
            // initialisation time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("NVApplication.initEnv did not finish", app.hasInitialized());

        Intent guide = nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertNotNull("SplashActivity started nothing", guide);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which gives
        // access to each page's view holder.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.view_pager)).getChildAt(0);
        // Adapter position 2 is the third page, the one whose button leaves the guide.
        pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button).performClick();

        Intent login = nextStarted(activity);
        assertNotNull("the guide's button started nothing", login);
        assertEquals(WelcomeGifActivity.class.getName(), login.getComponent().getClassName());
        assertFalse("the guide is shown again at the next start", PreferencesUtils.INSTANCE.isGuidePageVisible(app));
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Returns and consumes the next intent the activity started, or null while there is
            // none yet.
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(100);
        }
        // Null once WAIT_MILLIS passes without a start; callers assert on it.
        return next;
    }
}
