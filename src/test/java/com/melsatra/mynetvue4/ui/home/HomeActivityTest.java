package com.melsatra.mynetvue4.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home screen after signing in: the account's devices from the cloud stand-in, and what a row opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class HomeActivityTest {
    private long alice;
    private ActivityController<HomeActivity> home;

    @Before
    public void signInAndOpenHome() throws Exception {
        SignedInCloud.awaitAppStart();
        alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ScreenInput.type(login.findViewById(R.id.edit_text_username), "alice@example.com");
        ScreenInput.type(login.findViewById(R.id.edit_text_pwd), "secret1");
        ScreenInput.press(login.findViewById(R.id.top_btn));
        SignedInCloud.waitFor(login::isFinishing);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void homeListsTheAccountsDevices() throws Exception {
        waitForText("Front door");
    }

    @Test
    public void tappingADeviceOpensItsLiveView() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View row = (View) waitForText("Front door").getParent();
        ScreenInput.press(row.findViewById(R.id.main_title_layout));

        // On mobile data the app asks first; the second button plays.
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            NVDialogFragment prompt = (NVDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("show-mobile-network");
            if (prompt != null && prompt.getDialog() != null) {
                RecyclerView buttons = prompt.getDialog().findViewById(R.id.recycler_view);
                buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                buttons.layout(0, 0, 800, 1000);
                buttons.getChildAt(1).findViewById(R.id.button).performClick();
            }
            next.set(nextStarted(LivePlayerActivity.class));
            return next.get() != null;
        });
        assertEquals("AAAA000000000001", next.get().getStringExtra("extra_dev_serial"));
    }

    @Test
    public void listRefreshAfterAddingADeviceShowsIt() throws Exception {
        waitForText("Front door");
        // The first load's pull-to-refresh has ended (a refresh asked for meanwhile is dropped).
        PtrFrameLayout refresher = home.get().findViewById(R.id.home_ptr_layout);
        SignedInCloud.waitFor(() -> !refresher.isRefreshing());
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000002", "Garden");

        // What the add-device screens do once a device is added: home, on top, refreshes its list.
        HomeActivityBase.startWithListRefresh(home.get());
        home.newIntent(nextStarted(HomeActivity.class));

        waitForText("Garden");
    }

    @Test
    public void profileMenuOpensTheMotionEvents() throws Exception {
        ScreenInput.press(home.get().findViewById(R.id.tab_profile));
        shadowOf(Looper.getMainLooper()).idle();

        SignedInCloud.tapText(home.get().getWindow().getDecorView(), home.get().getString(R.string.Drawer_Text_Events));

        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RenvizaMotionActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The next screen of the type that home started (it also asks for permissions at start), or null. */
    private Intent nextStarted(Class<?> type) {
        Intent started;
        while ((started = shadowOf(home.get()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /** The list draws its rows on a frame, so the clock moves on between looks. */
    private View waitForText(String text) throws Exception {
        AtomicReference<View> found = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found.set(SignedInCloud.findText(home.get().getWindow().getDecorView(), text));
            return found.get() != null;
        });
        return found.get();
    }
}
