/*
 * Signs a newly added cloud account in through the client's account manager and marks the
 * application as logged in. It then hands a new token to the push service and checks that the test
 * cloud holds exactly that token for the account. CloudTestApplication holds the cloud shared by
 * the test, and stop() shuts it after each test.
 */
package com.melsatra.mynetvue4.service.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.NVApplication;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new push token of a signed-in phone is registered with the cloud for the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class NvFCMServiceTest {

    @After
    public void stop() throws Exception {
        // Runs after each test, pass or fail, so the next test does not inherit a running cloud.
        CloudTestApplication.stop();
    }

    @Test
    public void aNewTokenIsUploadedForTheSignedInUser() throws Exception {
        SignedInCloud.awaitAppStart();
        Context context = RuntimeEnvironment.getApplication();
        long alice = CloudTestApplication.cloud.addAccount("alice@example.com", "Secret12", "Alice");
        NvManagers.checkIfUpdate(context).account()
                .login(new LoginRequest("alice@example.com", AppFeatures.INSTANCE.getUSE_PLAINTEXT_ACCOUNT_PASSWORD()).withPassword("Secret12"));
        // The app's own logged-in flag is set as well as the account login above, and both are in
        // place before the token arrives.
        NVApplication.get(context).setLoggedIn(true);

        Robolectric.buildService(NvFCMService.class).create().get().onNewToken("fcm-token-1");

        // The upload happens off the test thread, so this polls until the account has any token
        // and only then compares the whole list.
        SignedInCloud.waitFor(() -> !CloudTestApplication.cloud.pushTokens(alice).isEmpty());
        assertEquals(List.of("fcm-token-1"), CloudTestApplication.cloud.pushTokens(alice));
    }
}
