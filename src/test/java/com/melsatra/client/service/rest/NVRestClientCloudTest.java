package com.melsatra.client.service.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.melsatra.client.api.NVClientKeyManager;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nvcloud.CloudServer;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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
        // The test-server setting as the back-door screen stores it, read as NVApplication.initEnv reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("nvbd_enable_test_server", true)
                .putString("test_server_central_url", url)
                .putString("test_server_local_url", url)
                .putString("test_server_api2_url", url)
                .putString("test_server_capi2_url", url)
                .putString("test_server_capiv3_url", url)
                .commit();
        PreferencesUtils prefs = PreferencesUtils.INSTANCE;
        // Fails setup at once if the switch written above is not the one PreferencesUtils reads.
        assertTrue(prefs.isTestServerEnabled(context));
        // All five base URLs read back here are the same mock-server address.
        NVRestFactory.useTestURLs(prefs.getTestCentralWeb(context), prefs.getTestLocalWeb(context),
                prefs.getTestApi2Web(context), prefs.getTestCApi2Web(context), prefs.getTestCApiV3Web(context));
        // The client is fetched only after the test URLs are set.
        rest = NVRestFactory.getRestClient();
    }

    @After
    public void stop() throws Exception {
        // NVRestFactory is reached through static calls, so it is cleared to keep one test's
        // sign-in and URLs from carrying into the next.
        NVRestFactory.clear();
        server.shutdown();
    }

    @Test
    public void signsInAndListsOwnAndSharedDevices() throws Exception {
        long alice = cloud.addAccount("alice@example.com", "secret", "Alice");
        long bob = cloud.addAccount("bob@example.com", "hunter2", "Bob");
        cloud.addDevice(alice, "AAAA000000000001", "Front door");
        long garage = cloud.addDevice(bob, "BBBB000000000002", "Garage");
        // Alice owns the front door, and Bob owns the garage and shares it with her, so Alice has
        // one device of each kind.
        cloud.shareDevice(garage, alice);

        // The mixed-case email must still match the lower-case account.
        LoginResponse login = rest.userLogin(new LoginRequest("Alice@Example.com").withPassword("secret"));

        assertEquals(alice, login.userID);
        // A successful sign-in stores the returned user id in the factory's key manager.
        assertEquals(alice, NVRestFactory.getKeyManager().getUserID());
        assertEquals(List.of("AAAA000000000001"), serials(NVGetDevicesCallType.owned));
        assertEquals(List.of("BBBB000000000002"), serials(NVGetDevicesCallType.shared));
        // The combined list puts the owned serial before the shared one.
        assertEquals(List.of("AAAA000000000001", "BBBB000000000002"), serials(NVGetDevicesCallType.all));
    }

    @Test
    public void wrongPasswordIsRefusedAndNoUserIsStored() throws Exception {
        cloud.addAccount("alice@example.com", "secret", "Alice");
        try {
            rest.userLogin(new LoginRequest("alice@example.com").withPassword("guess"));
            // Reached only if the sign-in returned normally.
            fail("signed in with a wrong password");
        } catch (NVAPIException e) {
            assertEquals(ENvReturnResult.ERR_PASSWORD_NOT_MATCH.getCode(), e.getCodeResult());
        }
        // A refused sign-in must leave no user recorded as logged in.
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

    @Test
    public void singleSignOnCodeJoinsAQueryThatHoldsASlash() throws Exception {
        cloud.addAccount("alice@example.com", "secret", "Alice");
        rest.userLogin(new LoginRequest("alice@example.com").withPassword("secret"));

        // The target's own query already holds a slash ("back=/home"). The generated URL must
        // still parse with that value intact and carry sso_code=c0de as a separate parameter.
        HttpUrl url = HttpUrl.get(NVRestFactory.generateSSOUrl("https://web.example/plans?back=/home", "c0de"));

        assertEquals("/home", url.queryParameter("back"));
        assertEquals("c0de", url.queryParameter("sso_code"));
    }

    @Test
    public void signInCodeReachesAnEmailWithAPlus() throws Exception {
        cloud.addAccount("alice+home@example.com", "secret", "Alice");
        rest.userSendCode(new UserSendCodeRequest(Api2SendCodeAction.LOGIN, Api2SendCodeChannel.EMAIL, "alice+home@example.com"));
        // A plus in a URL-encoded body or query is read as a space unless it is escaped, so the
        // code must be recorded for the exact address with the plus.
        assertNotNull(cloud.codeSentTo("alice+home@example.com"));
    }

    @Test
    public void serviceSpaceUpdateNamesItsServiceGroup() throws Exception {
        cloud.addAccount("alice@example.com", "secret", "Alice");
        rest.userLogin(new LoginRequest("alice@example.com").withPassword("secret"));
        try {
            // The failure of this call is ignored below, because only the request it sends is
            // checked.
            rest.updateServiceSpace(new UpdateDeviceServiceSpace(new DeviceServiceSpace(), null, 7,
                    ECloudServiceGroup.FULL_RECORDING.getCode(), 10));
        } catch (NVAPIException e) {
            // The stand-in keeps no service spaces; the request it was sent is what counts.
        }
        // takeRequest returns requests in arrival order, so the loop skips the sign-in traffic
        // until the service-space call. Each take waits at most 5 seconds and returns null on
        // timeout, in which case getPath throws and the test fails.
        RecordedRequest update = server.takeRequest(5, TimeUnit.SECONDS);
        while (!update.getPath().endsWith("/service/space")) {
            update = server.takeRequest(5, TimeUnit.SECONDS);
        }
        // The JSON body must carry FULL_RECORDING's group code as the number 2.
        assertTrue(update.getBody().readUtf8().contains("\"serviceGroup\":2"));
    }

    /**
     * Returns the serial numbers in the order the server lists the devices, which the equality
     * checks above depend on.
     */
    private List<String> serials(NVGetDevicesCallType type) throws NVAPIException {
        List<String> serials = new ArrayList<>();
        for (NVDevice device : rest.getDevices(type).devices) {
            serials.add(device.serialNumber);
        }
        return serials;
    }
}
