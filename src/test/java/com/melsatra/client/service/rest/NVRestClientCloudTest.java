package com.melsatra.client.service.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.melsatra.client.api.NVClientKeyManager;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.response.LoginResponse;

import java.util.ArrayList;
import java.util.List;

import nvcloud.CloudServer;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sign-in and the device list through the app's REST client, against the cloud server stand-in on
 * this machine, which the app finds through its own test-server setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NVRestClientCloudTest {
    private final CloudServer cloud = new CloudServer();
    private final MockWebServer server = new MockWebServer();
    private NVRestClient rest;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server.setDispatcher(cloud);
        server.start();
        String url = server.url("/").toString().replaceAll("/$", "");
        Context context = RuntimeEnvironment.getApplication();
        NVRestFactory.init(new NVClientKeyManager(context, "ucid-test", "udid-test"), null, "test", new NvSignerJavaImpl());
        // The app's own test-server entry (what NVApplication.initEnv hands on from the test-server setting).
        NVRestFactory.useTestURLs(url, url, url, url, url);
        rest = NVRestFactory.getRestClient();
    }

    @After
    public void stop() throws Exception {
        NVRestFactory.clear();
        server.shutdown();
    }

    @Test
    public void signsInAndListsOwnAndSharedDevices() throws Exception {
        long alice = cloud.addAccount("alice@example.com", "secret", "Alice");
        long bob = cloud.addAccount("bob@example.com", "hunter2", "Bob");
        cloud.addDevice(alice, "AAAA000000000001", "Front door");
        long garage = cloud.addDevice(bob, "BBBB000000000002", "Garage");
        cloud.shareDevice(garage, alice);

        LoginResponse login = rest.userLogin(new LoginRequest("Alice@Example.com").withPassword("secret"));

        assertEquals(alice, login.userID);
        assertEquals(alice, NVRestFactory.getKeyManager().getUserID());
        assertEquals(List.of("AAAA000000000001"), serials(NVGetDevicesCallType.owned));
        assertEquals(List.of("BBBB000000000002"), serials(NVGetDevicesCallType.shared));
        assertEquals(List.of("AAAA000000000001", "BBBB000000000002"), serials(NVGetDevicesCallType.all));
    }

    @Test
    public void wrongPasswordIsRefusedAndNoUserIsStored() throws Exception {
        cloud.addAccount("alice@example.com", "secret", "Alice");
        try {
            rest.userLogin(new LoginRequest("alice@example.com").withPassword("guess"));
            fail("signed in with a wrong password");
        } catch (NVAPIException e) {
            assertEquals(ENvReturnResult.ERR_PASSWORD_NOT_MATCH.getCode(), e.getCodeResult());
        }
        assertFalse(NVRestFactory.getKeyManager().hasUserLoggedIn());
    }

    @Test
    public void signedOutUserCannotListDevices() throws Exception {
        cloud.addAccount("alice@example.com", "secret", "Alice");
        rest.userLogin(new LoginRequest("alice@example.com").withPassword("secret"));
        rest.logout(null);
        try {
            rest.getDevices(NVGetDevicesCallType.all);
            fail("listed devices after signing out");
        } catch (NVAPIException e) {
            // The server's "never logged in" sends the client back to the sign-in screen.
            assertEquals(NVAPIException.SIGN_ERROR, e.getErrorCode());
        }
    }

    private List<String> serials(NVGetDevicesCallType type) throws NVAPIException {
        List<String> serials = new ArrayList<>();
        for (NVDevice device : rest.getDevices(type).devices) {
            serials.add(device.serialNumber);
        }
        return serials;
    }
}
