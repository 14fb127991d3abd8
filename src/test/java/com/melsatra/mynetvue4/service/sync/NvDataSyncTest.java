/*
 * Signs a user in against the test cloud before each test and publishes a client configuration in
 * that cloud. It then waits until the app's data sync has stored the configuration in preferences
 * under the user's account and checks its numbers. SignedInCloud owns the cloud session, and
 * stop() ends it after each test.
 */
package com.melsatra.mynetvue4.service.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data sync that starts with a signed-in user's scope fetches the client configuration from the
 * cloud and keeps it for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class NvDataSyncTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @Before
    public void signIn() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
    }

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void userScopeSyncKeepsTheCloudsClientConfiguration() throws Exception {
        // The fileMaxTime entry carries value 45 and version 3, the two numbers checked at the
        // end.
        cloud.cloud.setClientConfiguration(new JSONObject()
                .put("fileMaxTime", new JSONObject().put("value", 45).put("version", 3)));
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(NVApplication.get(context).hasLoggedIn());

        // The sync runs in the background, so this polls until a configuration is stored for the
        // signed-in account.
        SignedInCloud.waitFor(() -> PreferencesUtils.INSTANCE.getClientConfiguration(context, "alice@example.com") != null);
        NVLocalWebGetClientConfigurationResponseV2 kept =
                PreferencesUtils.INSTANCE.getClientConfiguration(context, "alice@example.com");
        // Expects the 45 published above, compared as a Long object.
        assertEquals(Long.valueOf(45), kept.fileMaxTime.value);
        assertEquals(3, kept.fileMaxTime.version);
    }
}
