package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.ClientVersionUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import awsiot.AwsIotServer;
import awsiot.S3Server;
import nvcloud.CloudServer;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * The AWS IoT stand-in, started beside a cloud stand-in that hands out its credentials. The test
 * JVM reaches the endpoint's name on this machine through the pom's hosts file, and trusts the
 * stand-in's certificate: the default trust store becomes one that holds it.
 */
public final class IotCloud {
    /** How long a start waits for port 443 while another test run on this machine holds it. */
    private static final long PORT_WAIT_MS = 120_000L;
    public final AwsIotServer iot = new AwsIotServer();
    private MockWebServer endpoint;

    public static IotCloud start(CloudServer cloud) throws Exception {
        trust();
        IotCloud started = new IotCloud();
        started.iot.start();
        started.endpoint = listen(started.iot, AwsIotServer.tls(), AwsIotServer.ENDPOINT);
        cloud.useIot(started.iot);
        return started;
    }

    /**
     * The S3 stand-in at port 443 of its bucket's name (an address of its own in the hosts file),
     * trusted by the phone, and AWS's credentials issuer (the IoT stand-in's) beside the cloud.
     */
    public static MockWebServer startS3(CloudServer cloud, S3Server s3) throws Exception {
        SignedInHome.trust("s3", S3Server.certificate().certificate());
        cloud.useIot(new AwsIotServer());
        return listen(s3, S3Server.tls(), S3Server.HOST);
    }

    /** An HTTPS server at port 443 of the name's address, speaking HTTP/1.1 (the broker's WebSocket client speaks only that). */
    private static MockWebServer listen(Dispatcher dispatcher, HandshakeCertificates tls, String name) throws Exception {
        long end = System.currentTimeMillis() + PORT_WAIT_MS;
        while (true) {
            // A server that could not bind is not started again: each try takes a new one.
            MockWebServer server = new MockWebServer();
            server.useHttps(tls.sslSocketFactory(), false);
            server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            server.setDispatcher(dispatcher);
            try {
                server.start(InetAddress.getByName(name), 443);
                return server;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** Ends the app's IoT connections (as signing out does), then the stand-in. */
    public void stop() throws Exception {
        SignedInCloud.awaitPreferenceWrites();
        NvManagers.SERVICE.iot().release();
        endpoint.shutdown();
        if (iot != null) {
            iot.stop();
        }
    }

    /** Starts the stand-in beside the signed-in cloud and puts a new device of the user on IoT, reporting the state given. */
    public static IotCloud withDevice(SignedInCloud cloud, String serialNumber, String name, JSONObject reported) throws Exception {
        IotCloud started = start(cloud.cloud);
        cloud.cloud.putOnIot(cloud.cloud.addDevice(cloud.userId, serialNumber, name));
        started.iot.report(serialNumber, reported.put("connected", true)
                .put("protocolVersion", new JSONObject().put("client", ClientVersionUtils.VERSION_SUPPORT_IOT)));
        return started;
    }

    /**
     * The signed-in user's home screen, with its device rows loaded, the state of its IoT devices read
     * from their shadows (each reports its protocol version there) and the app connected to their
     * broker. The clock first moves on a second, as a phone has been up for a while: the app's MQTT
     * client starts no connection within a second of the last one (of the uptime, on a fresh clock).
     */
    public static HomeActivity home(String deviceName) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SignedInCloud.waitFor(() -> {
            for (NVLocalDeviceNode node : NvManagers.SERVICE.node().getNodes()) {
                if (node.onIot && (node.getProtocolVersion() < ClientVersionUtils.VERSION_SUPPORT_IOT
                        || !NvManagers.SERVICE.iot().getClient(node).isConnected())) {
                    return false;
                }
            }
            return SignedInCloud.findText(home.getWindow().getDecorView(), deviceName) != null;
        });
        return home;
    }

    /** Taps a device's home row (its picture card) and shows the screen of the type that it opens. */
    public static <T extends Activity> T openRow(HomeActivity home, String deviceName, Class<T> type) throws Exception {
        ScreenInput.press(row(home, deviceName).findViewById(R.id.main_title_layout));
        AtomicReference<Intent> opened = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            Intent started;
            while ((started = shadowOf(home).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                    opened.set(started);
                }
            }
            return opened.get() != null;
        });
        return SignedInCloud.show(type, opened.get());
    }

    /** Waits for a settings screen to have read its preference (its loading dialog gone), after which it takes changes. */
    public static void awaitPreference(PreferenceActivityTpl<?> screen) throws Exception {
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
    }

    /** The device's row shown in the list (the list may also keep a detached copy of it). */
    private static View row(HomeActivity home, String deviceName) {
        RecyclerView list = home.findViewById(R.id.device_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && SignedInCloud.findText(row, deviceName) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + deviceName);
    }

    /** Opens a device's settings menu with the settings button of its home row, then the menu's entry. */
    public static <T extends Activity> T openSettings(HomeActivity home, String deviceName, String entry, Class<T> type) throws Exception {
        View row = row(home, deviceName);
        ScreenInput.press(row.findViewById(R.id.control_bar_settings));
        SettingsActivity settings = SignedInCloud.show(SettingsActivity.class, SignedInCloud.nextStarted(home));
        GridView menu = settings.findViewById(R.id.gridView);
        View item = (View) SignedInCloud.findText(menu, entry).getParent();
        menu.performItemClick(item, menu.getPositionForView(item), 0);
        return SignedInCloud.show(type, SignedInCloud.nextStarted(settings));
    }

    /** From home, the device's General settings (see openSettings), then the row there that reads the text, and the screen it opens. */
    public static <T extends Activity> T openGeneralSetting(String deviceName, int row, Class<T> type) throws Exception {
        HomeActivity home = home(deviceName);
        GeneralSettingActivity general = openSettings(home, deviceName, home.getString(R.string.GeneralSetting_Text_Title), GeneralSettingActivity.class);
        SignedInCloud.tapText(general.getWindow().getDecorView(), general.getString(row));
        return SignedInCloud.show(type, SignedInCloud.nextStarted(general));
    }

    private static boolean trusted;

    private static synchronized void trust() throws Exception {
        if (trusted) {
            return;
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("aws-iot-stand-in", AwsIotServer.certificate().certificate());
        File file = File.createTempFile("iot-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        trusted = true;
    }
}
