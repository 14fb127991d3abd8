/*
 * Starts from a signed-in user whose camera reports the motion recording ability and holds a
 * motion recording plan 20 days from expiry, with a card. The service list shows only that group,
 * and tapping it opens the plan page with auto-renewal on. Turning renewal off in the settings
 * screen takes two dialogs and leaves a reopened plan page showing it off. The helpers press a
 * dialog's last button, find a row by its title, check the vertical order of views on screen, and
 * force a RecyclerView layout so its rows exist as views.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.view.NvClickableItem;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.view.NVTitleBar;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A device's cloud services: the list of the groups it supports, a recorded plan's page and its auto-renewal. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListActivityTest {
    private static final String SERIAL = "AAAA000000000001";
    /** The camera's second ability set with motion recording (NVC_MD_VIDEO_CAP). */
    private static final String MOTION_VIDEO_ABILITY = "{\"CN2\":131072}";
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signInWithACameraThatHasAMotionRecordingPlan() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, SERIAL, "Front door");
        // Reports the ability that makes motion recording a supported group for this camera.
        cloud.cloud.reportAbility(camera, MOTION_VIDEO_ABILITY);
        // Unlike the card-less plan in the purchased-page test, this plan carries a card, and the
        // page is expected to show auto-renewal on.
        cloud.cloud.addService(camera, ECloudServiceGroup.MOTION_RECORDING.getCode(),
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(20), "4242424242424242", 499);
        cloud.loadDevices();
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void tappingASupportedServiceOpensItsPlanWithTheCloudsState() throws Exception {
        ServiceListActivity.start(RuntimeEnvironment.getApplication(), SERIAL);
        ServiceListActivity list = SignedInCloud.show(ServiceListActivity.class);
        RecyclerView services = list.findViewById(R.id.recycler_view);
        // Rows exist as views only after measure and layout, and the tap below needs the row's
        // text to be findable.
        layOut(services);
        assertEquals("only the service the camera supports", 1, services.getAdapter().getItemCount());

        SignedInCloud.tapText(services, list.getString(R.string.MotionRecording_Text_Title));
        PurchasedActivity plan = SignedInCloud.show(PurchasedActivity.class, SignedInCloud.nextStarted(list));

        SignedInCloud.waitFor(() -> SignedInCloud.findText(plan.getWindow().getDecorView(),
                plan.getString(R.string.CloudServiceOn_Text_AutoRenewOn)) != null);
        // Each screen's back arrow closes it.
        SignedInCloud.assertBackCloses(plan);
        // The plan page closes first, then the list beneath it.
        SignedInCloud.assertBackCloses(list);
    }

    @Test
    public void turningAutoRenewalOffIsKeptByTheCloud() throws Exception {
        ServiceListActivity.start(RuntimeEnvironment.getApplication(), SERIAL);
        ServiceListActivity list = SignedInCloud.show(ServiceListActivity.class);
        layOut(list.findViewById(R.id.recycler_view));
        SignedInCloud.tapText(list.findViewById(R.id.recycler_view), list.getString(R.string.MotionRecording_Text_Title));
        PurchasedActivity plan = SignedInCloud.show(PurchasedActivity.class, SignedInCloud.nextStarted(list));
        SignedInCloud.waitFor(() -> SignedInCloud.findText(plan.getWindow().getDecorView(),
                plan.getString(R.string.CloudServiceOn_Text_AutoRenewOn)) != null);

        // The auto-renewal screen is titled and its back arrow closes it.
        SignedInCloud.tapText(plan.getWindow().getDecorView(), plan.getString(R.string.AutoRenewConfiguration_Text_Title));
        // This first opening only checks the title and that back closes the screen; the screen is
        // opened again below for the real work.
        AutoRenewSettingActivity left = SignedInCloud.show(AutoRenewSettingActivity.class, SignedInCloud.nextStarted(plan));
        assertEquals(left.getString(R.string.AutoRenewConfiguration_Text_Title), ((NVTitleBar) left.findViewById(R.id.title_bar)).getTitle());
        SignedInCloud.assertBackCloses(left);

        // Its rows read one under another, the amount in its row, above the button that turns renewal off by its word.
        SignedInCloud.tapText(plan.getWindow().getDecorView(), plan.getString(R.string.AutoRenewConfiguration_Text_Title));
        AutoRenewSettingActivity settings = SignedInCloud.show(AutoRenewSettingActivity.class, SignedInCloud.nextStarted(plan));
        View screen = settings.getWindow().getDecorView();
        // This row should hold $4.99 for the plan's 499 cents.
        View amount = row(screen, settings.getString(R.string.AutoRenewConfiguration_Text_ChargeAmount));
        assertNotNull(SignedInCloud.findText(amount, "$4.99"));
        // Expected top-to-bottom order: title bar, expiry, next charge, amount, payment method,
        // bottom button.
        assertOneUnderAnother(settings.findViewById(R.id.title_bar), row(screen, settings.getString(R.string.AutoRenewConfiguration_Text_ExpiredTime)),
                row(screen, settings.getString(R.string.AutoRenewConfiguration_Text_NextChargeTime)), amount,
                row(screen, settings.getString(R.string.AutoRenewConfiguration_Text_PayMethod)), settings.findViewById(R.id.bottom_btn));
        SignedInCloud.tapText(screen, settings.getString(R.string.AutoRenewConfiguration_Btn_DeactiveAutoRenew));
        // The first dialog asks to confirm the cancellation.
        confirm(settings, "cancelAutoRenew");
        // Once the cloud has taken it, a confirmation shows; its button closes the screen.
        SignedInCloud.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("deactive-auto-renew") != null);
        // The second dialog appears once the cloud has accepted the change, and its button closes
        // the screen.
        confirm(settings, "deactive-auto-renew");

        SignedInCloud.waitFor(settings::isFinishing);
        // A fresh plan page built from the first one's intent loads the state from the cloud
        // again, which should now be off.
        PurchasedActivity again = SignedInCloud.show(PurchasedActivity.class, plan.getIntent());
        SignedInCloud.waitFor(() -> SignedInCloud.findText(again.getWindow().getDecorView(),
                again.getString(R.string.CloudServiceOn_Text_AutoRenewOff)) != null);
    }

    /** Presses the dialog's last (positive) button. */
    private static void confirm(FragmentActivity screen, String tag) {
        NVDialogFragment dialog = (NVDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // The dialog's buttons are rows of its own RecyclerView.
        RecyclerView buttons = dialog.getDialog().findViewById(R.id.recycler_view);
        layOut(buttons);
        // Counts laid-out children, which is why layOut runs first.
        buttons.getChildAt(buttons.getChildCount() - 1).findViewById(R.id.button).performClick();
        // Runs the work the click posted before the caller checks its results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row (its whole item) whose title reads the text. */
    private static View row(View screen, String title) {
        View view = SignedInCloud.findText(screen, title);
        // Climbs from the title text to the enclosing NvClickableItem; the title must lie inside
        // one, because the loop has no other stop.
        while (!(view instanceof NvClickableItem)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Each view shows and lies wholly below the one before it on the screen. */
    private static void assertOneUnderAnother(View... views) {
        int bottom = 0;
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Example: a title bar at y 0 that is 100 high sets bottom to 100, so the next view
            // must start at 100 or further down.
            assertTrue("overlaps the view above: " + view, view.getHeight() > 0 && at[1] >= bottom);
            bottom = at[1] + view.getHeight();
        }
    }

    private static void layOut(RecyclerView list) {
        // Exactly 800 wide with unspecified height, so the list can measure every row, then placed
        // in an 800 by 1000 box.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 1000);
    }

    /** The title bar's back arrow shows, with a size, and closes the screen. */}
