/*
 * Exercises plan selection for a camera's motion recording. The list shows only that group's
 * plans, and tapping a plan moves both the selection and its highlight. Buying with a card on file
 * walks through order confirmation and payment until the test cloud's billing refuses the charge.
 * Each test signs in and adds the camera in signInWithADevice, and stop() ends the cloud
 * afterwards. Screens open through their start methods and are shown through SignedInCloud, which
 * also finds and taps views by their text.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanSelectActivityTest {
    /**
     * Serial of the camera that every test buys for.
     */
    private static final String SERIAL = "AAAA000000000001";
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signInWithADevice() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, SERIAL, "Front door");
        cloud.loadDevices();
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void listsTheServersPlansOfTheChosenService() throws Exception {
        // Two motion recording prices and one full recording price; amounts are in cents, as the
        // later $4.99 check for 499 shows.
        cloud.cloud.addServicePrice(SERVICE_TYPE.VIDEO_MOTION_MONTH.getValue(), 1, 499, 0, true);
        cloud.cloud.addServicePrice(SERVICE_TYPE.VIDEO_MOTION_YEAR.getValue(), 1, 4999, 3999, true);
        cloud.cloud.addServicePrice(SERVICE_TYPE.FULL_RECORD_MONTH.getValue(), 1, 999, 0, true);
        ServiceInfoV2 motionRecording = new ServiceInfoV2();
        motionRecording.type = ECloudServiceGroup.MOTION_RECORDING;

        PlanSelectActivity.start(RuntimeEnvironment.getApplication(), SERIAL, motionRecording);
        PlanSelectActivity screen = SignedInCloud.show(PlanSelectActivity.class);
        PackageAdapter plans = (PackageAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        // Two rows, not three: the full recording price belongs to another service group.
        SignedInCloud.waitFor(() -> plans.getItemCount() == 2);

        // The first plan starts selected.
        assertEquals(499, plans.getSelectedModel().getServicePrice().price);

        // Each plan's box holds its name and price; the tapped yearly plan's box alone is marked.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter count alone does not mean the rows exist as views, so this waits for both
        // children.
        SignedInCloud.waitFor(() -> list.getChildCount() == 2);
        View monthly = list.getChildAt(0).findViewById(R.id.plan_month);
        View yearly = list.getChildAt(1).findViewById(R.id.plan_month);
        // Read before the tap, while the first plan is selected, as the reference colour of an
        // unselected box.
        int unmarked = shownColour(yearly);
        SignedInCloud.assertShowsWords(yearly.findViewById(R.id.plan_title), yearly.findViewById(R.id.plan_price));
        SignedInCloud.tapText(yearly, ((TextView) yearly.findViewById(R.id.plan_title)).getText());
        // The price reads 4999, the full yearly amount rather than 3999.
        assertEquals(4999, plans.getSelectedModel().getServicePrice().price);
        assertEquals(unmarked, shownColour(monthly));
        assertNotEquals(unmarked, shownColour(yearly));
        SignedInCloud.assertBackCloses(screen);
    }

    /** The colour of the box's background. */
    private static int shownColour(View box) {
        // Expects a GradientDrawable background; the default colour of its colour list is the one
        // shown.
        return ((GradientDrawable) box.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void buyingAPlanWithACardOnFileIsRefusedByTheUnpaidBilling() throws Exception {
        cloud.cloud.addServicePrice(SERVICE_TYPE.VIDEO_MOTION_MONTH.getValue(), 1, 499, 0, true);
        cloud.cloud.addBankCard(cloud.userId, "4242424242424242", "Visa");
        ServiceInfoV2 motionRecording = new ServiceInfoV2();
        motionRecording.type = ECloudServiceGroup.MOTION_RECORDING;
        PlanSelectActivity.start(RuntimeEnvironment.getApplication(), SERIAL, motionRecording);
        PlanSelectActivity plans = SignedInCloud.show(PlanSelectActivity.class);
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        // One plan, because only the monthly motion price exists in this test.
        SignedInCloud.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The service is named and auto-renewal is offered with its word.
        SignedInCloud.assertShowsWords(plans.findViewById(R.id.select_plan_label), plans.findViewById(R.id.auto_renew).findViewById(R.id.textView));

        // Each step's button is pressed by its word.
        SignedInCloud.tapText(plans.getWindow().getDecorView(), plans.getString(R.string.PlanSelect_Button_Next));
        // Takes the intent the plan screen started and shows that activity.
        OrderConfirmActivity order = SignedInCloud.show(OrderConfirmActivity.class, shadowOf(plans).getNextStartedActivity());
        AgreementLayoutV2 agreement = order.findViewById(R.id.agreement);
        // A click toggles the check box, so it is pressed only when it is not already agreed.
        if (!agreement.isAgree()) {
            agreement.findViewById(R.id.check_box).performClick();
        }
        SignedInCloud.tapText(order.getWindow().getDecorView(), order.getString(R.string.confirm));
        SelectPayMethodActivity pay = SignedInCloud.show(SelectPayMethodActivity.class, shadowOf(order).getNextStartedActivity());
        View buy = pay.findViewById(R.id.btn_buy);
        // The card on file is listed and chosen, and the amount reads in dollars.
        SignedInCloud.waitFor(buy::isEnabled);
        // 499 cents shows as $4.99.
        assertEquals("$4.99", ((TextView) pay.findViewById(R.id.amount)).getText().toString());
        SignedInCloud.tapText(pay.getWindow().getDecorView(), pay.getString(R.string.SelectPayMethod_Button_Pay));

        // The failure shows both as a toast and as a dialog, and each is awaited separately.
        SignedInCloud.waitFor(() -> pay.getString(R.string.Payment_Text_PaymentFailed).equals(ShadowToast.getTextOfLatestToast()));
        SignedInCloud.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && SignedInCloud.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The payment failed.") != null);
        // A successful purchase would have started another screen.
        assertNull("no purchased plan is shown", shadowOf(pay).getNextStartedActivity());
        // Each step's back arrow closes it; the payment step asks first.
        SignedInCloud.assertBackCloses(order);
        // Back on the payment step opens a confirmation dialog rather than closing at once.
        ScreenInput.press(pay.findViewById(R.id.title_bar_back_image));
        // Idling lets the dialog be created before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        SignedInCloud.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pay.getString(R.string.SelectPayMethod_Dialog_Positive));
        // The positive answer finishes the payment screen.
        assertTrue(pay.isFinishing());
    }

    /** The title bar's back arrow shows, with a size, and closes the screen. */}
