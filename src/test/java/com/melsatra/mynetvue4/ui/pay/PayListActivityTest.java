package com.melsatra.mynetvue4.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account's cards on file: listed, removed in edit mode, and the row that adds one. */
@RunWith(RobolectricTestRunner.class)
public class PayListActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    private PayListActivity screen;
    private RecyclerView list;

    @Before
    public void showTheCardsOfAUserWithOneOnFile() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        cloud.cloud.addBankCard(cloud.userId, "4242424242424242", "Visa");
        screen = SignedInCloud.show(PayListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class));
        list = screen.findViewById(R.id.list);
        SignedInCloud.waitFor(() -> {
            layOut();
            return SignedInCloud.findText(list, "42**  ****  ****  4242") != null;
        });
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void removingACardInEditModeTakesItOffFile() throws Exception {
        SignedInCloud.tapText(screen.findViewById(R.id.title_bar), screen.getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal));
        layOut();
        View delete = list.getChildAt(0).findViewById(R.id.delete_cb);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();

        SignedInCloud.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(NvManagers.SERVICE.pay().getCardList().isEmpty());
    }

    @Test
    public void theLastRowOpensTheCardFormWhichRefusesANumberThatFailsItsCheck() throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut();
        SignedInCloud.tapText(list, "Add a card");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());

        AddBankCardActivity form = SignedInCloud.show(AddBankCardActivity.class, next);
        ViewGroup fields = form.findViewById(R.id.device_settings);
        // Card number (its last digit fails the Luhn check), month, year and CVC.
        ScreenInput.type(fields.getChildAt(1), "4242424242424241");
        ScreenInput.type(form.findViewById(R.id.expire_month), "12");
        ScreenInput.type(form.findViewById(R.id.expire_year), "30");
        ScreenInput.type(fields.getChildAt(6), "123");
        SignedInCloud.tapText(form.findViewById(R.id.title_bar), form.getString(R.string.save));

        assertEquals(form.getString(R.string.AddBankCard_Toast_InvalidFormat), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 1000);
    }
}
