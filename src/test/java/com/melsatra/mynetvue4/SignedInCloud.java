package com.melsatra.mynetvue4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.QueuedWork;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.squareup.picasso.Picasso;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import nvcloud.CloudServer;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The cloud server stand-in on this machine with the app pointed at it, and a user signed in the
 * way the sign-in screen does it (AccountManager.login, then NVApplication and the login record).
 * The app names a region's API host by putting the region before the API host's name
 * (us-east-1-host); the API URL is given with a user part (api2@localhost), where the region then
 * lands, so that regional calls reach the stand-in too.
 */
public final class SignedInCloud {
    public final CloudServer cloud = new CloudServer();
    public final MockWebServer server = new MockWebServer();
    public long userId;

    /** Waits for NVApplication's start-up, then points its REST client at the stand-in. */
    public SignedInCloud start() throws Exception {
        noteThreads();
        server.setDispatcher(cloud);
        server.start();
        awaitAppStart();
        String url = server.url("/").toString().replaceAll("/$", "");
        // What NVApplication.initEnv does when the test-server setting is on.
        NVRestFactory.useTestURLs(url, url, url.replace("://", "://api2@"), url, url);
        return this;
    }

    /** Lets NVApplication's background start-up (environment, router) finish. */
    public static void awaitAppStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        forgetEarlierPicasso(context);
        long end = System.currentTimeMillis() + 20_000;
        while (!NVApplication.get(context).hasInitialized() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // ARouter is set up once per process and keeps that first Application (and its services,
        // which a test that ended before the set-up finished leaves out), while each test has a
        // new one: routes must start screens from this test's.
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field appOfRouter = router.getDeclaredField("mContext");
        appOfRouter.setAccessible(true);
        appOfRouter.set(null, context);
        Field interceptors = router.getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        if (interceptors.get(null) == null) {
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        }
    }

    /**
     * Picasso takes the first instance set in the process, and tests share one process while each
     * starts an app of its own: an instance that another app set (with that app's S3 client) is
     * dropped, so that this app's start, which has not reached it yet, sets its own.
     */
    static void forgetEarlierPicasso(Context app) throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Field context = Picasso.class.getDeclaredField("context");
        context.setAccessible(true);
        Picasso earlier = (Picasso) singleton.get(null);
        if (earlier != null && context.get(earlier) != app) {
            singleton.set(null, null);
        }
    }

    private static Set<Thread> threadsBefore = Collections.emptySet();

    /** Notes the threads that run before this test's app saves its devices (see awaitPreferenceWrites). */
    static void noteThreads() {
        threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
    }

    /**
     * Runs the preference writes that the app's threads have queued, and waits (at most 5 s) for
     * the device-list saves that this test's app started to end. Robolectric drops the queued
     * writes when a test ends, and a save whose write was dropped holds the app's preferences lock
     * for good: every later test that saves the device list would then wait without end.
     */
    public static void awaitPreferenceWrites() throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        boolean saving;
        do {
            QueuedWork.waitToFinish();
            Thread.sleep(20);
            saving = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                saving |= "sts->iot".equals(thread.getName()) && !threadsBefore.contains(thread);
            }
        } while (saving && System.currentTimeMillis() < end);
    }

    public SignedInCloud signIn(String userName, String password, String nickName) throws Exception {
        cloud.addAccount(userName, password, nickName);
        Context context = RuntimeEnvironment.getApplication();
        LoginResponse response = NvManagers.checkIfUpdate(context).account()
                .login(new LoginRequest(userName, AppFeatures.INSTANCE.getUSE_PLAINTEXT_ACCOUNT_PASSWORD()).withPassword(password));
        NVApplication.get(context).setLoggedIn(true);
        PreferencesUtils.saveLoginRecord(context, response.userID, response.userName, userName);
        userId = response.userID;
        return this;
    }

    /** Loads the user's devices into the app's node manager, as the home screen does. */
    public SignedInCloud loadDevices() throws Exception {
        NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all, 0, null);
        return this;
    }

    public void stop() throws Exception {
        awaitPreferenceWrites();
        server.shutdown();
        // The next test's app builds its REST client and key manager again, as a fresh start does.
        NVRestFactory.clear();
    }

    /**
     * Starts the app from its launcher icon, as a person who has been through the guide pages
     * (StartTest goes through them), and returns the screen the splash screen moves on to.
     */
    public static Intent launch() throws Exception {
        PreferencesUtils.INSTANCE.updateGuidePageVersion(RuntimeEnvironment.getApplication(), Integer.MAX_VALUE);
        return nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /**
     * On home, signed in: taps the profile tab, then the item of the profile page that reads the
     * text, and returns the screen that the item starts.
     */
    public static Intent fromProfilePage(String item) throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ScreenInput.press(home.findViewById(R.id.tab_profile));
        shadowOf(Looper.getMainLooper()).idle();
        // On the profile page's menu (the device rows of the home tab may show the same word, as Events).
        tapText((View) home.findViewById(R.id.btn_logout).getParent(), item);
        // Home also asks for permissions, at start and at times after the tap; the item's screen is
        // the last other one.
        Intent started = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                started = next;
            }
        }
        return started;
    }

    /** Each control shows a word and has a size on screen. */
    public static void assertShowsWords(View... controls) {
        for (View control : controls) {
            CharSequence text = ((TextView) control).getText();
            assertTrue("no word on " + control, text.length() > 0);
            assertTrue("no size: " + text, control.getVisibility() == View.VISIBLE && control.getWidth() > 0 && control.getHeight() > 0);
        }
    }

    /** The title bar's back arrow shows, has a size, and closes the screen. */
    public static void assertBackCloses(Activity screen) {
        View back = screen.findViewById(R.id.title_bar_back_image);
        assertTrue("no back on " + screen, back.isShown() && back.getWidth() > 0);
        ScreenInput.press(back);
        assertTrue(screen.isFinishing());
    }

    /** Builds and shows the activity that the app's own start call asked for. */
    public static <T extends Activity> T show(Class<T> type) {
        return show(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds and shows the activity for the intent, with its data bindings run and the clock a
     * second on, past the click debounce of the app's views.
     */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Taps the text shown under root as a person would: on the view around it that takes taps. */
    public static void tapText(View root, CharSequence text) {
        View view = findText(root, text.toString());
        if (view == null) {
            throw new AssertionError("no text: " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the screen starts, and returns its intent. */
    public static Intent nextStarted(Activity screen) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            next.compareAndSet(null, shadowOf(screen).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /** The text view under view that shows the text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the app's background threads and main looper run, its clock going on with the real one
     * (so frames are drawn and delayed work runs), until the condition holds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
