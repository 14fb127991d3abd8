package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.base.NVApplication;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import nvcloud.CloudServer;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app as a signed-in user finds it: the app started, pointed at the cloud server stand-in on
 * this machine through its test-server entry, a user signed in through the app's account manager
 * and the device list loaded into the app's node manager, as the home screen does. The regional
 * API hosts that the app derives from the API host's name reach the stand-in as the HTTP proxy.
 */
public class SignedInApp extends ExternalResource {
    private static final long WAIT_MILLIS = 10_000;

    public final CloudServer cloud = new CloudServer();
    private final MockWebServer server = new MockWebServer();
    private ProxySelector systemProxies;
    public NVApplication app;

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(cloud);
        server.start();
        systemProxies = ProxySelector.getDefault();
        Proxy cloudProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", server.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(cloudProxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        app = (NVApplication) RuntimeEnvironment.getApplication();
        waitFor(app::hasInitialized);
        String url = server.url("/").toString().replaceAll("/$", "");
        // What NVApplication.initEnv hands on from the test-server setting.
        NVRestFactory.useTestURLs(url, url, url, url, url);
    }

    @Override
    protected void after() {
        ProxySelector.setDefault(systemProxies);
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Signs in through the app's account manager and loads the user's devices. */
    public void signIn(String userName, String password) throws Exception {
        NvManagers.SERVICE.account().login(new LoginRequest(userName).withPassword(password));
        app.setLoggedIn(true);
        NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all, 0, null);
    }

    /** Builds and shows the activity that the app's own start call asked for. */
    public <T extends Activity> T show(Class<T> type) {
        return show(type, shadowOf(app).getNextStartedActivity());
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

    /** Lets the app's background threads and main looper run until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
