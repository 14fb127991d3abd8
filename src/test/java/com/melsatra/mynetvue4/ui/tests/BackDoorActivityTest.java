/*
 * Exercises the debug back-door settings screen and the hidden way into it. One test points the
 * app at a local MockWebServer through two preferences, confirms the sign-out dialog, and then
 * checks the stored preferences and the REST client's default URL. Another test flips the
 * push-notification switch and restores the static flag it changes. The last test taps the welcome
 * logo eight times and walks the floating hover menu to the back door.
 */
package com.melsatra.mynetvue4.ui.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.mattcarroll.hover.HoverView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BackDoorActivityTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own cloud and
     * server.
     */
    private final SignedInCloud cloud = new SignedInCloud();
    private final MockWebServer testServer = new MockWebServer();

    @After
    public void stop() throws Exception {
        // Both are stopped whether or not a test used them; only the first test starts testServer.
        cloud.stop();
        testServer.shutdown();
    }

    @Test
    public void switchingToTheTestServerKeepsTheSettingPointsTheAppAtItAndSignsOut() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        testServer.start();
        String url = testServer.url("/").toString().replaceAll("/$", "");
        Application app = RuntimeEnvironment.getApplication();
        BackDoorActivity.start(app);
        BackDoorActivity screen = SignedInCloud.show(BackDoorActivity.class);
        PreferenceFragment settings = (PreferenceFragment) screen.getFragmentManager().findFragmentById(R.id.backdoor_content);

        // What the preference screen does with a person's input: ask the listener, then keep it.
        EditTextPreference local = (EditTextPreference) settings.findPreference("test_server_local_url");
        // The assertion fails if the listener rejects the address, which under the preference
        // framework would leave it unsaved.
        assertTrue(local.getOnPreferenceChangeListener().onPreferenceChange(local, url));
        local.setText(url);
        CheckBoxPreference enabled = (CheckBoxPreference) settings.findPreference("nvbd_enable_test_server");
        assertTrue(enabled.getOnPreferenceChangeListener().onPreferenceChange(enabled, true));
        enabled.setChecked(true);
        // Leaving the screen with both settings changed raises the ServerChanged dialog, and
        // idling the main looper lets the fragment transaction run before the lookup.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        NVDialogFragment dialog = (NVDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ServerChanged");
        assertNotNull(SignedInCloud.findText(dialog.getDialog().getWindow().getDecorView(), "Test server on. Switching servers signs you out."));
        RecyclerView buttons = dialog.getDialog().findViewById(R.id.recycler_view);
        // Measuring at 800 px wide and laying out into 800 by 1000 px makes the RecyclerView
        // create its rows; without this step, getChildAt(1) would have nothing to return.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        buttons.layout(0, 0, 800, 1000);
        // Cancel, then Confirm.
        buttons.getChildAt(1).findViewById(R.id.button).performClick();

        // A lambda can only capture effectively final locals, so the Intent is held in an
        // AtomicReference. compareAndSet keeps the first non-null result, because
        // getNextStartedActivity removes each Intent it returns.
        AtomicReference<Intent> next = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            next.compareAndSet(null, shadowOf(screen).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(WelcomeGifActivity.class.getName(), next.get().getComponent().getClassName());
        // After the switch to the welcome screen, the enabled flag, the stored address and the
        // REST client's default URL must all match the trimmed server address.
        assertTrue(PreferencesUtils.INSTANCE.isTestServerEnabled(app));
        assertEquals(url, PreferencesUtils.INSTANCE.getTestLocalWeb(app));
        assertEquals(url, NVRestFactory.getRestClient().getDefaultLocalUrl());
    }

    @Test
    public void checkingDisablePushNotificationsTurnsThemOff() throws Exception {
        cloud.start().signIn("alice@example.com", "Secret12", "Alice");
        BackDoorActivity.start(RuntimeEnvironment.getApplication());
        BackDoorActivity screen = SignedInCloud.show(BackDoorActivity.class);
        PreferenceFragment settings = (PreferenceFragment) screen.getFragmentManager().findFragmentById(R.id.backdoor_content);
        CheckBoxPreference disable = (CheckBoxPreference) settings.findPreference("nvbd_disable_gcm_notify");
        try {
            assertTrue(disable.getOnPreferenceChangeListener().onPreferenceChange(disable, true));
            assertFalse(NVAppConfig.FCM_ENABLE);
        } finally {
            // FCM_ENABLE is static and outlives this test, so the finally block puts it back to
            // true even when an assertion fails, keeping later tests in the same JVM from seeing
            // it off.
            NVAppConfig.FCM_ENABLE = true;
        }
    }

    @Test
    public void theWelcomeLogosEightTapsOpenAHoverMenuInWordsThatOpensTheBackDoor() throws Exception {
        cloud.start();
        // Overlay drawing is granted first because the menu reached below is an overlay window.
        ShadowSettings.setCanDrawOverlays(true);
        WelcomeGifActivity welcome = SignedInCloud.show(WelcomeGifActivity.class, SignedInCloud.launch());
        View logo = welcome.findViewById(R.id.logoImageStatic);
        // Eight taps is the count this test relies on to start the hover menu service, and the
        // one-second idle then lets delayed work from the taps run.
        for (int tap = 0; tap < 8; tap++) {
            logo.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The debug menu floats in an overlay window; its collapsed tab opens it.
        DemoHoverMenuService service = Robolectric.buildService(DemoHoverMenuService.class, shadowOf(welcome).getNextStartedService())
                .create().startCommand(0, 1).get();
        // The service's window manager is a Robolectric shadow, so the views added to it can be
        // read back, and the last one added is taken as the hover menu.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        HoverView menu = (HoverView) windows.getViews().get(windows.getViews().size() - 1);
        menu.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each label must appear somewhere under the menu; the word is passed as the assertion
        // message so a failure names the missing one.
        for (String word : new String[] {"App", "Settings", "State", "Quick sign-in", "App details"}) {
            assertNotNull(word, SignedInCloud.findText(menu, word));
        }
        // Each tab lies on the screen.
        for (String tab : new String[] {"App", "Settings", "State"}) {
            View view = SignedInCloud.findText(menu, tab);
            // A tab counts as on screen when it has width and its right edge, x plus width, stays
            // within the display width; for example, on a 1080 px display a 200 px tab at x 900
            // ends at 1100 and fails.
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(tab + " on the screen", view.getWidth() > 0 && at[0] + view.getWidth() <= menu.getResources().getDisplayMetrics().widthPixels);
        }
        SignedInCloud.tapText(menu, "Settings");
        SignedInCloud.tapText(menu, "Back door settings");

        // The back door is started from the application context, so its Intent is read from the
        // application's shadow rather than from the welcome activity's.
        assertEquals(BackDoorActivity.class.getName(),
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
