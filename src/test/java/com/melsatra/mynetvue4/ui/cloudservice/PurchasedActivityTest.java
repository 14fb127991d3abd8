/*
 * Opens a camera's motion recording plan page, with a plan 20 days from expiry and no card, and
 * tests where the page's controls lead. With no earlier card order, starting auto-renewal opens
 * plan selection. The order list shows each order with its price and length. With a card order on
 * file, starting auto-renewal opens the confirmation screen, where the test cloud's billing
 * declines the charge. The shared setup waits until the page shows auto-renewal off, so each test
 * starts from loaded state.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Turning auto-renewal on from a plan's page: on the card of the last card order, else by choosing a plan. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedActivityTest {
    private static final String SERIAL = "AAAA000000000001";
    /**
     * Card number used both for the saved card and for the orders paid with it.
     */
    private static final String CARD = "4242424242424242";
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * The plan page shown by the setup and used by every test.
     */
    private PurchasedActivity plan;

    @Before
    public void showAMotionRecordingPlanWithoutAutoRenewal() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, SERIAL, "Front door");
        // The card slot is null here and the amount is 499 cents.
        cloud.cloud.addService(camera, ECloudServiceGroup.MOTION_RECORDING.getCode(),
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(20), null, 499);
        cloud.cloud.addServicePrice(SERVICE_TYPE.VIDEO_MOTION_MONTH.getValue(), 1, 499, 0, true);
        cloud.loadDevices();
        ServiceInfoV2 motionRecording = new ServiceInfoV2();
        motionRecording.type = ECloudServiceGroup.MOTION_RECORDING;
        PurchasedActivity.start(RuntimeEnvironment.getApplication(), SERIAL, motionRecording);
        plan = SignedInCloud.show(PurchasedActivity.class);
        // Loading is asynchronous, and the off text marks that the cloud's state has arrived.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(plan.getWindow().getDecorView(),
                plan.getString(R.string.CloudServiceOn_Text_AutoRenewOff)) != null);
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void withNoEarlierCardOrderThePlansAreOffered() throws Exception {
        SignedInCloud.tapText(plan.getWindow().getDecorView(), plan.getString(R.string.CloudServiceOn_Text_StartAutoRenew));

        // No order exists, so the page offers plan selection.
        assertEquals(PlanSelectActivity.class.getName(), SignedInCloud.nextStarted(plan).getComponent().getClassName());
    }

    @Test
    public void thePlansOrdersEachShowInTheListInsideItsRefreshLayout() throws Exception {
        // Two identical monthly orders paid with the card, so the list should show two rows.
        for (int i = 0; i < 2; i++) {
            cloud.cloud.addOrder(cloud.userId, SERIAL, ECloudServiceGroup.MOTION_RECORDING.getCode(),
                    SERVICE_TYPE.VIDEO_MOTION_MONTH.getValue(), CARD, 499);
        }
        SignedInCloud.tapText(plan.getWindow().getDecorView(), plan.getString(R.string.MyOrder_Text_Title));
        OrderListActivity orders = SignedInCloud.show(OrderListActivity.class, SignedInCloud.nextStarted(plan));

        RecyclerView list = orders.findViewById(R.id.order_list);
        // The list must sit directly inside its refresh layout.
        assertEquals(orders.findViewById(R.id.order_ptr_list), list.getParent());
        // Both rows are on the screen (a row as tall as the list would leave the second below it).
        SignedInCloud.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // A row reads as the order it is: its price and how long it runs.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(list, "$4.99") != null);
        // A monthly plan reads as 30 days.
        assertNotNull(SignedInCloud.findText(list, "Duration: 30 days"));
    }

    @Test
    public void renewingOnTheLastOrdersCardIsRefusedByTheUnpaidBilling() throws Exception {
        // The saved card matches the card of the order below, which makes that order the last card
        // order.
        cloud.cloud.addBankCard(cloud.userId, CARD, "Visa");
        cloud.cloud.addOrder(cloud.userId, SERIAL, ECloudServiceGroup.MOTION_RECORDING.getCode(),
                SERVICE_TYPE.VIDEO_MOTION_MONTH.getValue(), CARD, 499);
        SignedInCloud.tapText(plan.getWindow().getDecorView(), plan.getString(R.string.CloudServiceOn_Text_StartAutoRenew));
        // With a card order on file, the page opens the confirmation screen instead of plan
        // selection.
        AutoRenewConfirmActivity confirm = SignedInCloud.show(AutoRenewConfirmActivity.class, SignedInCloud.nextStarted(plan));
        AgreementLayoutV2 agreement = confirm.findViewById(R.id.agreement);
        // Pressed only if not yet agreed, since each click toggles it.
        if (!agreement.isAgree()) {
            agreement.findViewById(R.id.check_box).performClick();
        }

        SignedInCloud.tapText(confirm.getWindow().getDecorView(), confirm.getString(R.string.AutoRenewConfirm_Btn_ActiveAutoRenew));

        // The declined charge is told in the error dialog, and the screen stays open until its back is pressed.
        SignedInCloud.waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("tips") != null);
        // The refusal keeps the screen open.
        assertFalse(confirm.isFinishing());
        SignedInCloud.assertBackCloses(confirm);
    }
}
