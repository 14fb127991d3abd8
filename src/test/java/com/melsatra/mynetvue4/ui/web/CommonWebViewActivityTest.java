/*
 * Tests the app's web page screen, CommonWebViewActivity, and the JavaScript bridge on its web
 * views. Pages are opened through RouterUtils.openURLWithWebView, and the started Intent is built
 * into the activity. Bridge calls go straight to the NvJsBridge object registered under
 * nvJsBridgeStub. One test signs in on CloudTestApplication and walks home's tabs and the coupons
 * page, finding web views by the URL they last loaded and home's started screens by class. The
 * helpers poll through SignedInCloud.waitFor and hold results in AtomicReference, since lambdas
 * cannot assign locals.
 */
package com.melsatra.mynetvue4.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.RouterUtils;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.renviza.jsbridge.NvJsBridge;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    /** What a page's script sends to open the orders screen over it. */
    private static final String OPEN_ORDERS = "{\"method\":\"push\",\"routerURL\":\"/menu/my_order\",\"options\":\"{}\"}";

    @Test
    public void linkOpensInTheAppsWebPage() throws Exception {
        // awaitAppStart comes first so that the router call runs against a started app.
        SignedInCloud.awaitAppStart();
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://localhost:8080/help/page.html";
        RouterUtils.openURLWithWebView("Help", url, false);
        // The router starts the screen from the application context, so the Intent is taken from
        // the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());

        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The load is awaited by idling the main looper every 20 ms for up to 10 seconds; if
        // nothing loads in that time, the assertion below compares against null and fails.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(webView).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageCallWithAnAsyncTaskNameStillRunsAPlainMethod() throws Exception {
        WebView webView = openHelpPage().findViewById(R.id.web_view);
        // The third argument, onAnswer, names a callback, yet the call still returns the method's
        // answer directly as the string true.
        assertEquals("true", bridge(webView).call("isAppInternal", "{}", "onAnswer"));
    }

    @Test
    public void screenGetsItsOrientationBackWhenAFullScreenVideoCloses() throws Exception {
        CommonWebViewActivity activity = openHelpPage();
        // The orientation from before the video is kept so the value after hiding can be compared
        // with it.
        int requested = activity.getRequestedOrientation();
        WebChromeClient client = shadowOf((WebView) activity.findViewById(R.id.web_view)).getWebChromeClient();
        // An empty callback is enough, since the test only drives show and then hide.
        client.onShowCustomView(new View(activity), () -> { });
        client.onHideCustomView();
        assertEquals(requested, activity.getRequestedOrientation());
    }

    @Test
    public void linkWithALonePercentSignOpensAsItIs() throws Exception {
        SignedInCloud.awaitAppStart();
        Application app = RuntimeEnvironment.getApplication();
        // The lone percent sign is not a valid escape, and the extra_url value must still equal
        // the address character for character.
        String url = "http://localhost:8080/help/page.html?off=100%";
        RouterUtils.openURLWithWebView("Help", url, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("extra_url"));
    }

    @Test
    @Config(application = CloudTestApplication.class)
    public void homeTabsAndTheProfileMenuLoadTheSitesPagesWhoseBridgeOpensAppScreens() throws Exception {
        // The finally block stops CloudTestApplication even on failure, because only this test
        // runs on that application through @Config.
        try {
            SignedInCloud.awaitAppStart();
            CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
            Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
            ScreenInput.type(login.findViewById(R.id.edit_text_username), "alice@example.com");
            ScreenInput.type(login.findViewById(R.id.edit_text_pwd), "secret1");
            ScreenInput.press(login.findViewById(R.id.top_btn));
            SignedInCloud.waitFor(login::isFinishing);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
            // Page addresses are built from the test pages' root without its trailing slash, so
            // root plus /discovery gives one slash between them.
            String site = CloudTestApplication.pages.url("/").toString().replaceAll("/$", "");

            ScreenInput.press(home.findViewById(R.id.tab_discovery));
            WebView discovery = waitForPage(home, site + "/discovery");
            // The tab's title is at its top; the address field is only for pages that take one.
            View tab = (View) discovery.getParent();
            // A top of 0 means nothing sits above the title bar inside the tab's layout.
            assertEquals(0, tab.findViewById(R.id.title_bar).getTop());
            assertFalse(tab.findViewById(R.id.edit_url).isShown());
            ScreenInput.press(home.findViewById(R.id.tab_services));
            waitForPage(home, site + "/cloud/en/protect_plans");
            ScreenInput.press(home.findViewById(R.id.tab_store));
            waitForPage(home, site + "/store/in-app-shop");

            // The bridge is driven from the discovery tab's web view while home is showing, after
            // all three tabs have loaded.
            bridge(discovery).call("openRouter", OPEN_ORDERS, "");
            assertEquals(OrderListActivity.class.getName(), nextStarted(home, OrderListActivity.class).getComponent().getClassName());

            ScreenInput.press(home.findViewById(R.id.tab_profile));
            SignedInCloud.tapText(home.getWindow().getDecorView(), home.getString(R.string.Drawer_Text_MyCoupons));
            CommonWebViewActivity coupons = SignedInCloud.show(CommonWebViewActivity.class, nextStarted(home, CommonWebViewActivity.class));
            WebView page = waitForPage(coupons, site + "/cloud/en/settings/coupons");
            bridge(page).call("openRouter", OPEN_ORDERS, "");
            assertEquals(OrderListActivity.class.getName(), SignedInCloud.nextStarted(coupons).getComponent().getClassName());
        } finally {
            CloudTestApplication.stop();
        }
    }

    @Test
    public void webPagesGiveTheUserInfoOnlyToTheirOwnSite() throws Exception {
        CommonWebViewActivity help = openHelpPage();
        WebView helpPage = help.findViewById(R.id.web_view);
        // onPageStarted is called by hand to set the page the bridge checks against. A foreign
        // host gets an empty object, while a page on the opened page's host gets user info.
        shadowOf(helpPage).getWebViewClient().onPageStarted(helpPage, "http://other.example/help", null);
        assertEquals("{}", bridge(helpPage).call("getUserInfo", "{}", ""));
        shadowOf(helpPage).getWebViewClient().onPageStarted(helpPage, "http://localhost:8080/help/more.html", null);
        assertNotEquals("{}", bridge(helpPage).call("getUserInfo", "{}", ""));

        // RedirectWebView is checked separately with its own model, because it has its own web
        // view and client.
        RedirectWebView tab = new RedirectWebView(help);
        tab.setModel(new CommonWebViewModel("Plans", "Plans", "http://localhost:8080/plans", false));
        WebView page = tab.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(page).getWebViewClient();

        client.onPageStarted(page, "http://other.example/plans", null);
        assertEquals("{}", bridge(page).call("getUserInfo", "{}", ""));
        client.onPageStarted(page, "http://localhost:8080/plans/more", null);
        assertNotEquals("{}", bridge(page).call("getUserInfo", "{}", ""));
    }

    /** Opens a help page in the app's web page screen. */
    private static CommonWebViewActivity openHelpPage() throws Exception {
        SignedInCloud.awaitAppStart();
        RouterUtils.openURLWithWebView("Help", "http://localhost:8080/help/page.html", false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
    }

    private static NvJsBridge bridge(WebView page) {
        // The bridge is read from the interfaces Robolectric recorded on the WebView under the
        // name pages use, and the cast relies on that name holding an NvJsBridge.
        return (NvJsBridge) shadowOf(page).getJavascriptInterface("nvJsBridgeStub");
    }

    /** Waits for a web view of the screen to have loaded the address. */
    private static WebView waitForPage(Activity screen, String url) throws Exception {
        AtomicReference<WebView> loaded = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            // Each poll searches the whole window again, so a web view added after the first poll
            // is still found.
            loaded.set(webViewThatLoaded(screen.getWindow().getDecorView(), url));
            return loaded.get() != null;
        });
        return loaded.get();
    }

    private static WebView webViewThatLoaded(View view, String url) {
        // Depth-first search: a WebView whose last loaded URL matches is returned, otherwise
        // children are searched in order and the first match wins, with null if none matches.
        if (view instanceof WebView && url.equals(shadowOf((WebView) view).getLastLoadedUrl())) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewThatLoaded(((ViewGroup) view).getChildAt(i), url);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen of the type that home started (it also asks for permissions at start). */
    private static Intent nextStarted(Activity home, Class<?> type) throws Exception {
        AtomicReference<Intent> found = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            Intent started;
            // Each poll drains every started Intent, since getNextStartedActivity removes what it
            // returns; other classes are dropped, and when several match, the last one is kept.
            while ((started = shadowOf(home).getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit ones, are skipped before class
                // names are compared.
                if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                    found.set(started);
                }
            }
            // Idling 50 ms between polls lets home's pending work run and post the start being
            // waited for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return found.get() != null;
        });
        return found.get();
    }
}
