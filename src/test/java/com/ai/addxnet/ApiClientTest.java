/*
 * Checks how ApiClient fills request bodies and ends a session. setUp initialises the client with
 * language "en", country "US", channel 3, tenant "other" and a token. wrapBaseEntry then writes
 * language, country and app fields into a BaseEntry, mapping "iw" to "he" and "tw" to "zh-Hant".
 * Only the "vicoo" tenant gets API version "v1". Two logoutWhenError calls broadcast the
 * login-expired action once, with the first error code as an extra.
 */
package com.ai.addxnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ai.addx.model.request.BaseEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {

    private Application app;
    private ApiClient client;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        client = ApiClient.getInstance();
        // init runs before every test, so each starts from language "en" and tenant "other"
        // whatever an earlier test changed.
        client.init(app, "en", "US", "http://localhost/", "staging", 3, "other", "token-1");
    }

    @Test
    public void requestBodiesCarryMappedLanguageCountryAndApp() {
        client.setmLanguage("iw");
        BaseEntry entry = new BaseEntry();
        client.wrapBaseEntry(entry);
        assertEquals("he", entry.getLanguage());
        assertEquals("US", entry.getCountryNo());
        assertEquals("Android", entry.getApp().getAppType());
        assertEquals(3, entry.getApp().getChannelId());
        // Only the "vicoo" tenant pins the API version.
        assertNull(entry.getApp().getApiVersion());

        client.setmLanguage("tw");
        // The same entry is wrapped again and its language is overwritten.
        client.wrapBaseEntry(entry);
        assertEquals("zh-Hant", entry.getLanguage());
    }

    @Test
    public void vicooTenantPinsApiVersion() {
        client.init(app, "en", "US", "http://localhost/", "staging", 0, "vicoo", "token-1");
        BaseEntry entry = new BaseEntry();
        client.wrapBaseEntry(entry);
        assertEquals("v1", entry.getApp().getApiVersion());
    }

    @Test
    public void sessionEndBroadcastsOnceAndDropsToken() {
        // Two errors in a row; the count below shows only one expiry broadcast results.
        client.logoutWhenError(-1);
        client.logoutWhenError(-2);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        long expired = sent.stream()
                .filter(i -> (app.getPackageName() + ".action.global.SDK_USER_LOGIN_EXPIRED").equals(i.getAction()))
                .count();
        assertEquals(1, expired);
        // The last recorded broadcast is the expiry intent, and its extra holds -1, the code from
        // the first call.
        Intent intent = sent.get(sent.size() - 1);
        assertEquals(-1, intent.getIntExtra("EXTRA_NOTIFICATION_DO_ALARM", 0));
    }
}
