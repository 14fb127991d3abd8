/*
 * Tests the card list screen for a signed-in user with two cards on file. Setup signs in, adds
 * both cards to the cloud, builds PayListActivity and polls until both masked numbers appear.
 * Because the test drives layout itself, layOut measures and places the RecyclerView at 800 by
 * 1000 before each look, so rows exist for the current adapter contents. The tests delete a card
 * in edit mode and have a number failing its check refused. They also add a card through a local
 * HTTPS server dispatched by StripeServer, then reload the list to see it.
 */
package com.melsatra.mynetvue4.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;
import stripeapi.StripeServer;

/** The account's cards on file: each listed, removed in edit mode, and the row that adds one. */
@RunWith(RobolectricTestRunner.class)
public class PayListActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * Kept from setup so a test can pause and resume the same screen and search its list.
     */
    private ActivityController<PayListActivity> controller;
    private PayListActivity screen;
    private RecyclerView list;

    @Before
    public void showTheCardsOfAUserWithTwoOnFile() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        cloud.cloud.addBankCard(cloud.userId, "4242424242424242", "Visa");
        cloud.cloud.addBankCard(cloud.userId, "5555555555554444", "MasterCard");
        controller = Robolectric.buildActivity(PayListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayListActivity.class)).setup();
        screen = controller.get();
        // Past the click debounce of the app's views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list = screen.findViewById(R.id.list);
        SignedInCloud.waitFor(() -> {
            layOut();
            // A row masks a card as its first two digits, stars and last four, groups split by two
            // spaces: 4242424242424242 shows as 42**  ****  ****  4242.
            return SignedInCloud.findText(list, "42**  ****  ****  4242") != null
                    && SignedInCloud.findText(list, "55**  ****  ****  4444") != null;
        });
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void removingACardInEditModeTakesItOffFile() throws Exception {
        // The title bar's normal right-button text switches the list into edit mode, where each
        // row shows its delete_cb.
        SignedInCloud.tapText(screen.findViewById(R.id.title_bar), screen.getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal));
        SignedInCloud.waitFor(() -> {
            layOut();
            // A card's text view sits directly in its row, so its parent is the row holding that
            // card's delete control.
            return ((View) SignedInCloud.findText(list, "42**  ****  ****  4242").getParent()).findViewById(R.id.delete_cb).getVisibility() == View.VISIBLE;
        });
        View delete = ((View) SignedInCloud.findText(list, "42**  ****  ****  4242").getParent()).findViewById(R.id.delete_cb);
        SignedInCloud.assertShowsWords(delete);
        delete.performClick();

        // Two cards plus the Add a card row make three items; removing one card leaves two.
        SignedInCloud.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The cloud's own list now starts with the second card, so the deletion reached the server
        // and not just the screen.
        assertEquals("5555555555554444", NvManagers.SERVICE.pay().getCardList().get(0).cardNumber);
    }

    @Test
    public void theLastRowOpensTheCardFormWhichRefusesANumberThatFailsItsCheck() throws Exception {
        AddBankCardActivity form = openCardForm();
        // Its last digit fails the Luhn check.
        fill(form, "4242424242424241");
        SignedInCloud.tapText(form.findViewById(R.id.title_bar), form.getString(R.string.save));

        // A number failing its check is refused with a toast, and the form stays open for
        // correction.
        assertEquals(form.getString(R.string.AddBankCard_Toast_InvalidFormat), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aValidCardGetsItsTokenFromStripeAndIsListed() throws Exception {
        StripeServer stripe = new StripeServer();
        MockWebServer stripeServer = new MockWebServer();
        // The server answers HTTPS with StripeServer's sockets. routeStripeTo points Stripe calls
        // at its host and port, and the finally block restores the routing and stops the server
        // even if the test fails.
        stripeServer.useHttps(stripe.serverSockets(), true);
        stripeServer.setDispatcher(stripe);
        stripeServer.start();
        stripe.routeStripeTo(stripeServer.getHostName(), stripeServer.getPort());
        try {
            AddBankCardActivity form = openCardForm();
            fill(form, "4000056655665556");
            SignedInCloud.tapText(form.findViewById(R.id.title_bar), form.getString(R.string.save));
            // The form closing marks the point where the save has completed.
            SignedInCloud.waitFor(form::isFinishing);

            // Pausing and resuming the list screen makes it fetch the cards again. The new card is
            // expected masked as 40**  ****  ****  5556.
            controller.pause().resume();
            SignedInCloud.waitFor(() -> {
                layOut();
                return SignedInCloud.findText(list, "40**  ****  ****  5556") != null;
            });
        } finally {
            stripe.restore();
            stripeServer.shutdown();
        }
    }

    private AddBankCardActivity openCardForm() {
        // Scrolls to the last adapter position and lays out, so the Add a card row exists as a
        // child view before its text is searched.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut();
        SignedInCloud.tapText(list, "Add a card");
        // Tapping the row only records the started intent; it must name AddBankCardActivity before
        // the form is built from it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());
        return SignedInCloud.show(AddBankCardActivity.class, next);
    }

    /** Types the card number, month, year and CVC into the fields their hints name. */
    private static void fill(AddBankCardActivity form, String number) {
        ScreenInput.type(field(form, R.string.card_number_hint), number);
        ScreenInput.type(field(form, R.string.card_expiry_month_hint), "12");
        ScreenInput.type(field(form, R.string.card_expiry_year_hint), "30");
        ScreenInput.type(field(form, R.string.card_cvc_hint), "123");
    }

    /**
     * Looks only at the direct children of device_settings and picks a shown EditText whose hint
     * matches the string. Hidden fields are skipped, and no match fails the test, naming the hint.
     */
    private static View field(AddBankCardActivity form, int hint) {
        ViewGroup fields = form.findViewById(R.id.device_settings);
        for (int i = 0; i < fields.getChildCount(); i++) {
            View child = fields.getChildAt(i);
            if (child instanceof EditText && child.isShown() && form.getString(hint).contentEquals(((EditText) child).getHint())) {
                return child;
            }
        }
        throw new AssertionError("no field hinted " + form.getString(hint));
    }

    private void layOut() {
        // EXACTLY specs force the list to 800 wide and 1000 tall regardless of its layout params,
        // so enough rows are bound to find the texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1000);
    }
}
