package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import addx.AddXUtils;

import com.belvovia.common.utils.Utils;
import com.ai.addxbase.AddxNode;
import com.ai.addxnet.NetSharePreManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.error.CrashHandler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;

import addxcloud.AddxCloudServer;
import nvcloud.CloudServer;
import nvweb.WebPageServer;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app, started with its test-server setting (the back door's "test server" switch and URLs)
 * pointing at the cloud server stand-in on this machine. The setting is written before the app
 * starts, so the app's own start-up (NVApplication.initEnv) reads it. Use with
 * {@code @Config(application = CloudTestApplication.class)}; {@link #cloud} is the stand-in.
 * The AddX cloud stand-in ({@link #addx}) runs beside it: the cloud names it as the endpoint of
 * its AddX tokens, and the AddX SDK's staging node is pointed at it by the SDK's node setting.
 * The web sites go to the page stand-in ({@link #pages}): the cloud service site through the app's
 * web test URL setting, the other sites (and the FAQ and user terms pages) through their meta-data,
 * each under a path of its own.
 */
public class CloudTestApplication extends NVApplication {
    public static CloudServer cloud;
    public static MockWebServer server;
    public static AddxCloudServer addx;
    private static MockWebServer addxServer;
    public static MockWebServer pages;
    private static Object earlierCrashHandler;
    private static Thread.UncaughtExceptionHandler earlierDefaultHandler;

    @Override
    public void onCreate() {
        SignedInCloud.noteThreads();
        cloud = new CloudServer();
        server = new MockWebServer();
        server.setDispatcher(cloud);
        addx = new AddxCloudServer();
        addxServer = new MockWebServer();
        addxServer.setDispatcher(addx);
        try {
            server.start();
            addxServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String url = server.url("/").toString().replaceAll("/$", "");
        pages = new MockWebServer();
        pages.setDispatcher(new WebPageServer());
        try {
            pages.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String site = pages.url("/").toString().replaceAll("/$", "");
        Bundle metaData = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData;
        metaData.putString("DISCOVERY_SITE", site + "/discovery");
        metaData.putString("DEVICE_STORE_SITE", site + "/store");
        metaData.putString("ZENDESK_URL", site + "/help");
        metaData.putString("FAQ_URL", site + "/faq");
        metaData.putString("LEGACY_AGREEMENT_URL", site + "/terms");
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("nvbd_enable_test_server", true)
                .putString("test_server_central_url", url)
                .putString("test_server_local_url", url)
                // The API URL carries a user part (api2@localhost), where the app puts a region
                // when it names a regional host, so that regional calls reach the stand-in too.
                .putString("test_server_api2_url", url.replace("://", "://api2@"))
                .putString("test_server_capi2_url", url)
                .putString("test_server_capiv3_url", url)
                .putBoolean("pref_my_renviza_web_test_enabled", true)
                .putString("pref_my_renviza_web_test_url", site + "/cloud")
                .commit();
        cloud.linkAddx(addx, addxServer.url("/").toString());
        NetSharePreManager.getInstance(this).setNodeUrl(AddxNode.STRAGE_NODE_US.name(), addxServer.url("/").toString());
        // As on a phone: the app's process is named after its package, as its default process is
        // (WorkManager runs work in the default process only), and the clock is set from the
        // network (AUTO_TIME, which a tapped notification reads).
        getApplicationInfo().processName = getPackageName();
        Settings.Global.putInt(getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // Its network is validated (WorkManager's network constraint asks for that) and its battery
        // reports its level, as a phone's always does.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The host's native graphics look up their buffer classes at the first pixel copy, and two
        // decoder threads making that first copy at once abort the JVM: the first copy is made here.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(ByteBuffer.allocate(4));
        // A fresh process holds no REST client or key manager, no Picasso, no started AddX SDK, a WorkManager and constraint trackers
        // of its own (an earlier test's are bound to that test's app, process name, network and
        // battery), no crash that an earlier test's threads left recorded (after which the app
        // starts no screens), and no activities followed for an earlier test's app; tests run in
        // one process.
        NVRestFactory.clear();
        AddXUtils.INSTANCE.setSdkInitialized(false);
        Trackers.setInstance(null);
        try {
            SignedInCloud.forgetEarlierPicasso(this);
            forgetEarlierActivities();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Configuration work = getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, work, new WorkManagerTaskExecutor(work.getTaskExecutor())));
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

    public static void stop() throws IOException, InterruptedException {
        SignedInCloud.awaitPreferenceWrites();
        server.shutdown();
        addxServer.shutdown();
        pages.shutdown();
        NVRestFactory.clear();
        // The tests after this one find the process as it was.
        swapCrashHandler(earlierCrashHandler);
        Thread.setDefaultUncaughtExceptionHandler(earlierDefaultHandler);
    }

    /** Utils follows the activities of the app it is first given, and takes no later one. */
    private static void forgetEarlierActivities() throws ReflectiveOperationException {
        Field app = Utils.class.getDeclaredField("sApp");
        app.setAccessible(true);
        app.set(null, null);
        Field activities = Utils.class.getDeclaredField("ACTIVITIES");
        activities.setAccessible(true);
        ((List<?>) activities.get(null)).clear();
        Field started = Utils.class.getDeclaredField("sStartedCount");
        started.setAccessible(true);
        started.setInt(null, 0);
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
