package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.error.CrashHandler;

import java.io.IOException;
import java.lang.reflect.Field;

import nvcloud.CloudServer;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The app, started with its test-server setting (the back door's "test server" switch and URLs)
 * pointing at the cloud server stand-in on this machine. The setting is written before the app
 * starts, so the app's own start-up (NVApplication.initEnv) reads it. Use with
 * {@code @Config(application = CloudTestApplication.class)}; {@link #cloud} is the stand-in.
 */
public class CloudTestApplication extends NVApplication {
    public static CloudServer cloud;
    public static MockWebServer server;
    private static Object earlierCrashHandler;
    private static Thread.UncaughtExceptionHandler earlierDefaultHandler;

    @Override
    public void onCreate() {
        cloud = new CloudServer();
        server = new MockWebServer();
        server.setDispatcher(cloud);
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String url = server.url("/").toString().replaceAll("/$", "");
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("nvbd_enable_test_server", true)
                .putString("test_server_central_url", url)
                .putString("test_server_local_url", url)
                // The API URL carries a user part (api2@localhost), where the app puts a region
                // when it names a regional host, so that regional calls reach the stand-in too.
                .putString("test_server_api2_url", url.replace("://", "://api2@"))
                .putString("test_server_capi2_url", url)
                .putString("test_server_capiv3_url", url)
                .commit();
        // A fresh process holds no REST client or key manager, and no crash that an earlier test's
        // threads left recorded (after which the app starts no screens); tests run in one process.
        NVRestFactory.clear();
        earlierDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        earlierCrashHandler = swapCrashHandler(null);
        super.onCreate();
    }

    /** Lets the app finish its start-up (the IO thread, then the main looper), as the splash screen waits for it. */
    public static void awaitStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!NVApplication.get(null).hasInitialized() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    public static void stop() throws IOException {
        server.shutdown();
        NVRestFactory.clear();
        // The tests after this one find the process as it was.
        swapCrashHandler(earlierCrashHandler);
        Thread.setDefaultUncaughtExceptionHandler(earlierDefaultHandler);
    }

    private static Object swapCrashHandler(Object handler) {
        try {
            Field instance = CrashHandler.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Object earlier = instance.get(null);
            instance.set(null, handler);
            return earlier;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
