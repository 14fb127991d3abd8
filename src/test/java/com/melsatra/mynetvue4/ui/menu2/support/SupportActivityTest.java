/*
 * Exercises the support menu, signed in through a shared SignedInCloud, and the screens its grid
 * items open under CloudTestApplication. The menu is reached by navigating the SUPPORT drawer
 * route through Router, as the account page does. An item is chosen by calling performItemClick
 * with a view taken from the grid's own adapter. Each test then builds the next started screen:
 * the feedback form, the FAQ web view or the return form. It checks what that screen sends, loads
 * or shows.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.melsatra.android.router.Router;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The support menu, signed in; the app's web pages (the FAQ) come from the test app's page stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class SupportActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        // The cloud and the application's page server are both shut down after every test.
        cloud.stop();
        CloudTestApplication.stop();
    }

    @Test
    public void emailOpensTheFeedbackFormWhichSendsAWrittenFeedbackOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the account page's Support item does with its route.
        Router.with(ENvDrawerItemType.SUPPORT.getRouterPath(app)).navigation();
        // Router is given only the application, so the started intent is read from the
        // application's shadow rather than from an activity's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, started).setup().get();
        // Advances the main looper by one second so work posted or delayed during setup has run
        // before the grid is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GridView grid = support.findViewById(R.id.gridView);
        // The second item is "Email".
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        // Building the form from the menu's started intent means it receives the same extras the
        // menu passes.
        FeedBackActivity form = SignedInCloud.show(FeedBackActivity.class, shadowOf(support).getNextStartedActivity());
        assertEquals(form.getString(R.string.feedback), ((NVTitleBar) form.findViewById(R.id.title_bar)).getTitle());
        View send = SignedInCloud.findText(form.getWindow().getDecorView(), form.getString(R.string.support_send));
        // This first press happens while the text field is still empty; the feedback list checked
        // below must not contain anything from it.
        ScreenInput.press(send);
        ScreenInput.type(form.findViewById(R.id.feed_back_et), "The night view is too dark");
        ScreenInput.press(send);

        // The form adds a fragment tagged success once the feedback is accepted. Polling for that
        // tag waits out the request before the cloud's list is read.
        SignedInCloud.waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("success") != null);
        // The empty one was never sent.
        assertEquals(List.of("The night view is too dark"), cloud.cloud.feedbacks());
        SignedInCloud.assertBackCloses(form);
    }

    @Test
    public void faqItemAndTheProfilePagesFaqShowTheFaqPage() throws Exception {
        String page = CloudTestApplication.pages.url("/faq").toString();
        // Grid index 3 opens the FAQ; openItem returns the menu so its next started intent can be
        // read.
        FAQActivity faq = SignedInCloud.show(FAQActivity.class, shadowOf(openItem(3)).getNextStartedActivity());

        assertEquals(page, shadowOf((android.webkit.WebView) faq.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The profile page's FAQ opens the same page in the phone's browser.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        // Registers an activity answering ACTION_VIEW with the DEFAULT category for http data. An
        // intent to view the page can then resolve to a handler.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(faq.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(faq.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The profile page's FAQ entry gives an intent whose data is the very URL the in-app web
        // view loaded.
        assertEquals(page, SignedInCloud.fromProfilePage(faq.getString(R.string.Supports_Text_FAQ)).getDataString());
        SignedInCloud.assertBackCloses(faq);
    }

    @Test
    public void returnFormSendsOnceTheRequiredFieldsAreFilledAndShowsTheError() {
        // Grid index 4 opens the return form.
        ReturnFixActivity form = SignedInCloud.show(ReturnFixActivity.class, shadowOf(openItem(4)).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.email_et)).setText("alice@example.com");
        ((EditText) form.findViewById(R.id.device_id_et)).setText("NV0001");
        // With email and device id filled but no reason, the right_text action stays disabled;
        // entering the reason is what enables it.
        assertFalse(form.findViewById(R.id.right_text).isEnabled());
        ((EditText) form.findViewById(R.id.reason_et)).setText("The lens is cracked");
        ScreenInput.press(form.findViewById(R.id.right_text));
        // Runs the queued main-thread work so the failed request has attached its handle_error
        // fragment before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // No Zendesk service is reachable here: the request fails and the form stays for another try.
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("handle_error"));
        // The title bar's back arrow closes the form.
        View back = form.findViewById(R.id.left_text);
        // The back view must be both shown and laid out with a width, so the press below reflects
        // something a user could reach.
        assertTrue(back.isShown() && back.getWidth() > 0);
        ScreenInput.press(back);
        assertTrue(form.isFinishing());
    }

    /** The title bar's back shows and closes the screen. */
    /** Opens the support menu from its route and taps the item at the index. */
    private SupportActivity openItem(int index) {
        Application app = RuntimeEnvironment.getApplication();
        Router.with(ENvDrawerItemType.SUPPORT.getRouterPath(app)).navigation();
        // By now the route has started the support menu; show is given only its class.
        SupportActivity support = SignedInCloud.show(SupportActivity.class);
        GridView grid = support.findViewById(R.id.gridView);
        // performItemClick takes the item view, its position and its id; the index is passed as
        // both, as in the Email click above with 1 and 1.
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
        return support;
    }
}
