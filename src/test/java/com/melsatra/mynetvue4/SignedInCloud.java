package com.melsatra.mynetvue4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.base.AppFeatures;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import nvcloud.CloudServer;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

/**
 * The cloud server stand-in on this machine with the app pointed at it, and a user signed in the
 * way the sign-in screen does it (AccountManager.login, then NVApplication and the login record).
 */
public final class SignedInCloud {
    public final CloudServer cloud = new CloudServer();
    public final MockWebServer server = new MockWebServer();
    public long userId;

    /** Waits for NVApplication's start-up, then points its REST client at the stand-in. */
    public SignedInCloud start() throws Exception {
        server.setDispatcher(cloud);
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20_000;
        while (!NVApplication.get(context).hasInitialized() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String url = server.url("/").toString().replaceAll("/$", "");
        // What NVApplication.initEnv does when the test-server setting is on.
        NVRestFactory.useTestURLs(url, url, url, url, url);
        return this;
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

    public void stop() throws Exception {
        server.shutdown();
    }
}
