/*
 * Drives the home screen end to end against the test cloud. Setup registers one account, and each
 * test adds that account's devices before `openHomeFromTheLauncher` walks splash, guide, welcome
 * and sign-in, leaving a set-up `HomeActivity` controller in `home`. Tests then find device rows
 * by name, press views, and check which screen home starts by draining Robolectric's
 * started-activity queue for an intent of the wanted class. The list and dialogs fill in through
 * posted work. So most checks go through `SignedInCloud.waitFor` conditions, some of which also
 * idle the main looper themselves.
 */
package com.melsatra.mynetvue4.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.ui.device.add.ProductsActivity;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.NVDrawerItemBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.databinding.DeviceListItemBinding;
import com.melsatra.mynetvue4.ui.GuideActivity;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageView;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListSyncHandler;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListUpdateProxy;
import com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * The home screen a person reaches from the launcher after signing in: its tabs, title bar and the
 * account's devices from the cloud stand-in, each row and what its buttons open, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class HomeActivityTest {
    /** A camera that records to the cloud, so its row offers playback. */
    private static final String RECORDING_CAMERA = "{\"CN\":1,\"CN2\":1}";
    /**
     * Account id returned by the cloud; devices are attached to it before sign-in so that they are
     * in the list home loads first.
     */
    private long alice;
    /**
     * Set only by `openHomeFromTheLauncher`; every helper that calls `home.get()` needs that call
     * to have run first in the test.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void addAccount() throws Exception {
        // The app must have started before the account is added; each test then signs in with this
        // account's email and password.
        SignedInCloud.awaitAppStart();
        alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
    }

    @After
    public void stop() throws Exception {
        // Runs after each test, including failed ones, so the next test starts from a fresh app
        // and cloud.
        CloudTestApplication.stop();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void homeShowsItsTabsTitleBarAndEachDeviceAsARow() throws Exception {
        // Only this camera reports the recording ability, so it is the row expected to show the
        // playback button.
        long frontDoor = CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        CloudTestApplication.cloud.reportAbility(frontDoor, RECORDING_CAMERA);
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000002", "Garden");
        // Marked offline before home opens, so the first load already holds this device offline.
        CloudTestApplication.cloud.deviceOffline("AAAA000000000002");
        CloudTestApplication.cloud.addDevice(alice, "3017000000000001", "Desk lamp");
        // Opening home happens after all devices are added; any added later appear only through a
        // list refresh.
        openHomeFromTheLauncher();
        // `row` waits until the list shows the named row, so each of these lines also checks that
        // the device is listed.
        View front = row("Front door");
        View garden = row("Garden");
        // A plug's row has its power switch (off until the plug reports itself on) and settings.
        View plug = row("Desk lamp");
        assertShown(plug.findViewById(R.id.control_bar_power_off));
        assertShown(plug.findViewById(R.id.control_bar_settings));
        // A word goes with its button: the plug has no events button, so no events word shows.
        assertFalse(SignedInCloud.findText(plug, home.get().getString(R.string.Drawer_Text_Events)).isShown());

        List<String> tabs = new ArrayList<>();
        // Tabs are read in this order, which is the order the expected names list below must
        // match.
        for (int id : new int[] {R.id.tab_home, R.id.tab_discovery, R.id.tab_services, R.id.tab_store, R.id.tab_profile}) {
            RadioButton tab = home.get().findViewById(id);
            assertShown(tab);
            // `getCompoundDrawables()` returns left, top, right, bottom, so index 1 is an icon
            // drawn above the tab's text.
            assertNotNull("tab icon", tab.getCompoundDrawables()[1]);
            tabs.add(tab.getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Discovery", "Protect plans", "Shop", "Account"), tabs);
        // At start the Home tab is the checked one and the Account tab is not.
        assertTrue(((RadioButton) home.get().findViewById(R.id.tab_home)).isChecked());
        assertFalse(((RadioButton) home.get().findViewById(R.id.tab_profile)).isChecked());

        // The title bar is looked up inside the devices page, not the activity, since each page
        // carries its own.
        View titleBar = devicePage().findViewById(R.id.title_bar);
        assertShown(titleBar.findViewById(R.id.title_bar_center_image));
        assertShown(titleBar.findViewById(R.id.title_bar_right_image));

        // The recording camera's row must show all five of these, including playback.
        for (int id : new int[] {R.id.main_title_layout, R.id.device_status_dot, R.id.control_bar_playback,
                R.id.control_bar_events, R.id.control_bar_settings}) {
            assertShown(front.findViewById(id));
        }
        // An offline device shows its offline mark, and tapping it says it is offline.
        assertNull(((ImageView) front.findViewById(R.id.device_state_icon)).getDrawable());
        // Only the offline row shows the state icon; the online row's icon has no drawable at all.
        assertShown(garden.findViewById(R.id.device_state_icon));
        // Pressing waits until the row's bound device is offline, or the tap could be handled as
        // for an online device.
        pressInOfflineRow("Garden", R.id.main_title_layout);
        // The dialog tag is "offline-tips_" followed by the device serial. The condition needs the
        // fragment, its dialog and the text, since the fragment can be found before its dialog
        // exists.
        SignedInCloud.waitFor(() -> {
            NVDialogFragment offline = (NVDialogFragment) home.get().getSupportFragmentManager()
                    .findFragmentByTag("offline-tips_AAAA000000000002");
            return offline != null && offline.getDialog() != null
                    && SignedInCloud.findText(offline.getDialog().getWindow().getDecorView(), "Device offline") != null;
        });
    }

    @Test
    public void rowAndTitleBarButtonsOpenTheirScreens() throws Exception {
        long frontDoor = CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        CloudTestApplication.cloud.reportAbility(frontDoor, RECORDING_CAMERA);
        openHomeFromTheLauncher();
        View front = row("Front door");

        // Each press is followed by `waitForStarted`, which drains the intents started so far; so
        // the next check only sees what the next press starts.
        ScreenInput.press(front.findViewById(R.id.control_bar_playback));
        assertNotNull(waitForStarted(PlaybackFragmentActivity.class));
        // Each row button shows its word with it (in the holder shown and hidden with it), and so does the title bar's add.
        View events = SignedInCloud.findText((View) front.findViewById(R.id.control_bar_events).getParent(), home.get().getString(R.string.Drawer_Text_Events));
        // Also checks the title bar's right-side text, the word of the add button.
        SignedInCloud.assertShowsWords(events, devicePage().findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_text));
        // A tap on a button's word opens what the button opens.
        ScreenInput.press(events);
        assertNotNull(waitForStarted(HistoryActivity.class));
        // The settings word is found the same way, in the settings button's holder.
        ScreenInput.press(SignedInCloud.findText((View) front.findViewById(R.id.control_bar_settings).getParent(), home.get().getString(R.string.hover_tab_settings)));
        assertNotNull(waitForStarted(SettingsActivity.class));
        // The title bar's right image is the add button: it opens the product list to add a
        // device.
        ScreenInput.press(devicePage().findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_image));
        assertNotNull(waitForStarted(ProductsActivity.class));
    }

    @Test
    public void anEmptyAccountShowsTheEmptyViewWhoseButtonAddsADevice() throws Exception {
        // No devices were added, so the first load returns an empty list.
        openHomeFromTheLauncher();
        View empty = devicePage().findViewById(R.id.empty_list_view);
        // Each check idles the main looper for 50 ms so that posted list updates run before
        // `isShown` is read.
        SignedInCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return empty.isShown();
        });
        assertShown(empty.findViewById(R.id.txt_extra_title));
        // The purchase line below is centred like the title.
        TextView purchase = devicePage().findViewById(R.id.txt_purchase);
        assertShown(purchase);
        // Centred means the gap right of the first line equals the gap to its left, within 1 px.
        // For example, a 300 px wide view with text from 50 to 250 has a right gap of 300 - 250 =
        // 50 and a left gap of 50.
        assertEquals(purchase.getWidth() - purchase.getLayout().getLineRight(0), purchase.getLayout().getLineLeft(0), 1f);
        View add = empty.findViewById(R.id.btn_add_device);
        assertShown(add);
        SignedInCloud.assertShowsWords(SignedInCloud.findText(empty, home.get().getString(R.string.add)));

        // The empty view's own add button leads to the same product list as the title bar's.
        ScreenInput.press(add);
        assertNotNull(waitForStarted(ProductsActivity.class));
    }

    @Test
    public void aFailedRefreshOfAnEmptyListShowsTheNetworkTip() throws Exception {
        openHomeFromTheLauncher();
        View empty = devicePage().findViewById(R.id.empty_list_view);
        PtrFrameLayout refresher = home.get().findViewById(R.id.home_ptr_layout);
        // Waits also for the first load's refresh to end, so the failure below comes after that
        // load and is not followed by it.
        SignedInCloud.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return empty.isShown() && !refresher.isRefreshing();
        });
        // Calls the failure handler of every device list page fragment directly, as a failed fetch
        // would.
        for (Fragment page : home.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof DeviceListPageView) {
                ((DeviceListPageView) page).handleFetchDataFailed();
            }
        }
        // Idles 100 ms so the UI work posted by the failure handler runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(devicePage().findViewById(R.id.network_tips).isShown());
    }

    @Test
    public void tappingADeviceOpensItsLiveView() throws Exception {
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        openHomeFromTheLauncher();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ScreenInput.press(row("Front door").findViewById(R.id.main_title_layout));

        // On mobile data the app asks first; the second button plays.
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            // On each poll, if the mobile-network prompt is up, its second button is clicked; if
            // no prompt shows, the poll only looks for the live screen's intent.
            NVDialogFragment prompt = (NVDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("show-mobile-network");
            if (prompt != null && prompt.getDialog() != null) {
                RecyclerView buttons = prompt.getDialog().findViewById(R.id.recycler_view);
                // The dialog's button list is measured 800 px wide with open height and laid out,
                // so that its child views exist for `getChildAt(1)`.
                buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                buttons.layout(0, 0, 800, 1000);
                buttons.getChildAt(1).findViewById(R.id.button).performClick();
            }
            next.set(nextStarted(LivePlayerActivity.class));
            return next.get() != null;
        });
        // The live screen is given the serial of the tapped device.
        assertEquals("AAAA000000000001", next.get().getStringExtra("extra_dev_serial"));
    }

    @Test
    public void listRefreshAfterAddingADeviceShowsIt() throws Exception {
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        openHomeFromTheLauncher();
        // Waits for the first device's row, so the first load has delivered the list before the
        // refresh check below.
        row("Front door");
        // The first load's pull-to-refresh has ended (a refresh asked for meanwhile is dropped).
        PtrFrameLayout refresher = home.get().findViewById(R.id.home_ptr_layout);
        SignedInCloud.waitFor(() -> !refresher.isRefreshing());
        // This device exists only in the cloud after the first load, so it can appear only through
        // the refresh below.
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000002", "Garden");

        // What the add-device screens do once a device is added: home, on top, refreshes its list.
        HomeActivityBase.startWithListRefresh(home.get());
        // That intent is taken from the queue and handed to the running home as a new intent, as
        // happens when home is already on top.
        home.newIntent(nextStarted(HomeActivity.class));

        // Passes once the list shows the device added after the first load.
        row("Garden");
    }

    @Test
    public void aRowChangeRightAfterAWholeListRefreshStillRedrawsTheWholeList() throws Exception {
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        openHomeFromTheLauncher();
        // Takes the device item bound to the shown row, so the handler below is given a real item.
        RenviZaHomeItem item = ((DeviceListItemBinding) DataBindingUtil.findBinding(row("Front door"))).getItem();
        List<String> redrawn = new ArrayList<>();
        // The proxy records each redraw it is asked for: "row" for one item, "all" for the whole
        // list.
        DeviceListUpdateProxy list = new DeviceListUpdateProxy() {
            @Override
            public void notifyItemChanged(RenviZaHomeItem changed) {
                redrawn.add("row");
            }

            @Override
            public void notifyAllChanged() {
                redrawn.add("all");
            }
        };
        // The same proxy is passed both directly and through a weak reference.
        DeviceListSyncHandler handler = new DeviceListSyncHandler(list, new WeakReference<>(list));
        // The first row change, followed by an idle, is expected to give one "row" redraw.
        handler.refresh(item);
        shadowOf(Looper.getMainLooper()).idle();
        // Within a second of that redraw the whole list is asked for, then the row again.
        handler.refreshAll();
        shadowOf(Looper.getMainLooper()).idle();
        handler.refresh(item);
        // Idles two seconds, past the one-second window, so any delayed redraw would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No second "row" is expected: the row change made right after the whole-list redraw is
        // covered by that redraw.
        assertEquals(Arrays.asList("row", "all"), redrawn);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileMenuOpensTheMotionEvents() throws Exception {
        openHomeFromTheLauncher();
        ScreenInput.press(home.get().findViewById(R.id.tab_profile));
        shadowOf(Looper.getMainLooper()).idle();

        // The row's icon stands before its text, off the edge; its divider is a line under the text.
        View events = SignedInCloud.findText(home.get().getWindow().getDecorView(), home.get().getString(R.string.Drawer_Text_Events));
        NVDrawerItemBinding row = DataBindingUtil.findBinding(events);
        // The icon is the container's first child if that is an image, or else its second child.
        View icon = row.container.getChildAt(0) instanceof ImageView ? row.container.getChildAt(0) : row.container.getChildAt(1);
        assertShown(icon);
        int[] iconAt = new int[2];
        int[] textAt = new int[2];
        icon.getLocationInWindow(iconAt);
        events.getLocationInWindow(textAt);
        // The icon's left edge is right of the window edge, and its right edge is at or before the
        // text's left edge.
        assertTrue("icon before its text", iconAt[0] > 0 && iconAt[0] + icon.getWidth() <= textAt[0]);
        // Draws the text container's background alone into a bitmap of the container's size.
        Bitmap divider = Bitmap.createBitmap(row.textContainer.getWidth(), row.textContainer.getHeight(), Bitmap.Config.ARGB_8888);
        row.textContainer.getBackground().setBounds(0, 0, divider.getWidth(), divider.getHeight());
        row.textContainer.getBackground().draw(new Canvas(divider));
        // The middle pixel is transparent and the bottom row is opaque, so the divider is a line
        // along the bottom. For example, at 48 px high, y = 24 has alpha 0 and y = 47 has alpha
        // 255.
        assertEquals(0, Color.alpha(divider.getPixel(divider.getWidth() / 2, divider.getHeight() / 2)));
        assertEquals(255, Color.alpha(divider.getPixel(divider.getWidth() / 2, divider.getHeight() - 1)));

        SignedInCloud.tapText(home.get().getWindow().getDecorView(), home.get().getString(R.string.Drawer_Text_Events));

        // The intent is read from the application's started queue, not from home's.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RenvizaMotionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void logoutOnTheAccountTabEndsOnTheWelcomeScreenWithHomeClosed() throws Exception {
        openHomeFromTheLauncher();
        ScreenInput.press(home.get().findViewById(R.id.tab_profile));
        shadowOf(Looper.getMainLooper()).idle();
        // The account's picture and name, and logout at the bottom.
        assertShown(home.get().findViewById(R.id.user_image));
        assertShown(SignedInCloud.findText(home.get().findViewById(R.id.avatar), "Alice"));
        View logout = home.get().findViewById(R.id.btn_logout);
        assertShown(logout);
        assertNotNull(SignedInCloud.findText(logout, "Logout"));

        ScreenInput.press(logout);
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog is found by its "logout" tag once the looper has idled.
        NVDialogFragment confirm = (NVDialogFragment) home.get().getSupportFragmentManager().findFragmentByTag("logout");
        RecyclerView buttons = confirm.getDialog().findViewById(R.id.recycler_view);
        // The button list is measured and laid out as in the mobile-network prompt, so its rows
        // exist to be read and clicked.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        buttons.layout(0, 0, 800, 1000);
        // On the dialog's own background: Cancel, then Confirm, and no button without a word.
        assertNotNull(((View) buttons.getParent()).getBackground());
        assertEquals("Cancel", ((TextView) buttons.getChildAt(0).findViewById(R.id.button)).getText().toString());
        // The dialog's own positive button stays hidden; its buttons come only from the list.
        assertFalse(confirm.getDialog().findViewById(R.id.positive_btn).isShown());
        // The second list button is Confirm.
        buttons.getChildAt(1).findViewById(R.id.button).performClick();

        // The logout broadcast closes home; the welcome screen opens.
        assertNotNull(waitForStarted(WelcomeGifActivity.class));
        // Home must finish as well, not only the welcome screen open.
        SignedInCloud.waitFor(() -> home.get().isFinishing());
    }

    /** From the launcher: the splash screen, the guide, the welcome screen, then signing in on the sign-in screen. */
    private void openHomeFromTheLauncher() throws Exception {
        // The splash screen is set up and its next started intent is shown as the guide.
        GuideActivity guide = SignedInCloud.show(GuideActivity.class,
                SignedInCloud.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        // Child 0 of the `ViewPager2` is its inner `RecyclerView`; the button pressed is on the
        // page at adapter position 2.
        RecyclerView pages = (RecyclerView) ((ViewPager2) guide.findViewById(R.id.view_pager)).getChildAt(0);
        ScreenInput.press(pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button));
        WelcomeGifActivity welcome = SignedInCloud.show(WelcomeGifActivity.class, SignedInCloud.nextStarted(guide));
        ScreenInput.press(welcome.findViewById(R.id.login));
        Login2Activity login = SignedInCloud.show(Login2Activity.class, SignedInCloud.nextStarted(welcome));
        ScreenInput.type(login.findViewById(R.id.edit_text_username), "alice@example.com");
        ScreenInput.type(login.findViewById(R.id.edit_text_pwd), "secret1");
        ScreenInput.press(login.findViewById(R.id.top_btn));
        // The sign-in screen finishes once sign-in succeeds; only then is its started intent read.
        SignedInCloud.waitFor(login::isFinishing);
        // Home is built from the intent the sign-in screen started and fully set up; this is the
        // only place `home` is set.
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** What a person sees of a view: shown, with a size. */
    private static void assertShown(View view) {
        // `isShown` also fails if any ancestor is hidden, and the size check fails for views never
        // laid out.
        assertTrue(view + " shown", view.isShown());
        assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** The devices tab's page (home's own title bar is hidden; each page has its own). */
    private View devicePage() {
        // The pull-to-refresh layout's parent is the devices page, holding the title bar, empty
        // view and network tip.
        return (View) home.get().findViewById(R.id.home_ptr_layout).getParent();
    }

    /** The next screen of the type that home started (it also asks for permissions at start), or null. */
    private Intent nextStarted(Class<?> type) {
        Intent started;
        // Intents of other classes, or with no component, such as a permission request, are
        // consumed and dropped, so a later call never sees them.
        while ((started = shadowOf(home.get()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        // Reached when home's queue is empty.
        return null;
    }

    private Intent waitForStarted(Class<?> type) throws Exception {
        // Polls `nextStarted` inside the wait and keeps the first matching intent.
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            next.set(nextStarted(type));
            return next.get() != null;
        });
        return next.get();
    }

    /**
     * Presses the view in the offline device's row as the list shows it at the moment of the press, once
     * the app holds the device offline as the row shows it: after sign-in the app refreshes each device,
     * and until that refresh ends it may still hold the device online.
     */
    private void pressInOfflineRow(String deviceName, int id) throws Exception {
        AtomicReference<View> shown = new AtomicReference<>();
        // The row is looked up again on every poll, since the list may rebind rows while the
        // device refresh runs.
        SignedInCloud.waitFor(() -> {
            shown.set(row(deviceName));
            DeviceListItemBinding binding = DataBindingUtil.findBinding(shown.get());
            return !binding.getItem().device.isOnline();
        });
        // Clicks the view in the row last read, whose bound device was seen offline.
        shown.get().findViewById(id).performClick();
    }

    /** The device's row, once the list shows it. */
    private View row(String deviceName) throws Exception {
        // Looks up the row in the current home activity.
        return SignedInHome.row(home.get(), deviceName);
    }
}
