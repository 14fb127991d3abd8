package com.melsatra.mynetvue4.ui.device.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.base.NVApplication;

import nvcloud.CloudServer;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerActivityTest {
    private final CloudServer cloud = new CloudServer();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void signIn() throws Exception {
        // The player's display refresher reposts itself each frame; frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20_000;
        while (!NVApplication.Companion.get(app).hasInitialized() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        server.setDispatcher(cloud);
        server.start();
        String url = server.url("/").toString().replaceAll("/$", "");
        NVRestFactory.useTestURLs(url, url, url, url, url);
        long alice = cloud.addAccount("alice@example.com", "secret", "Alice");
        cloud.addDevice(alice, "AAAA000000000001", "Front door");
        NvManagers.SERVICE.account().login(new LoginRequest("alice@example.com").withPassword("secret"));
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void opensLiveViewOfADeviceFromTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NVLocalDeviceNode node = NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all).get(0);
        LivePlayerActivity.start(app, node);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG init=" + NVApplication.Companion.get(app).hasInitialized() + " next=" + shadowOf(app).getNextStartedActivity());
        assertEquals("AAAA000000000001", activity.getSerialNumber());
        assertTrue(activity.getDevice() != null);
    }
}
