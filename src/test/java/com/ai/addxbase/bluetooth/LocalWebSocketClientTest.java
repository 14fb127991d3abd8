/*
 * Drives LocalWebSocketClient by passing raw JSON to onMessage, as if the device had sent it, and
 * checks how replies are routed. A reply's messageType, the request key plus "_RESPONSE", picks
 * the listeners registered under that key. The first test shows a listener from addListener
 * receives only the first matching reply, and a login reply's token becomes the current token. The
 * second shows that every subscriber under one key is called even when each unsubscribes inside
 * its own callback.
 */
package com.ai.addxbase.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ai.addxbase.bluetooth.response.BaseResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalWebSocketClientTest {

    @Test
    public void deviceRepliesReachTheListenerOfTheirRequestOnce() {
        LocalWebSocketClient<BaseResponseData> client = LocalWebSocketClient.getINSTANCE();
        List<BaseResponseData> replies = new ArrayList<>();
        client.addListener(APRequestKey.REQUEST_GET_INFO.getNameValue(), new LocalWebSocketClient.Callback<BaseResponseData>() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccessMessage(BaseResponseData result, String message) {
                replies.add(result);
            }
        });

        // A reply to a different request must not reach the GET_INFO listener.
        client.onMessage("{\"messageType\":\"REQUEST_SET_INFO_RESPONSE\",\"result\":\"success\"}");
        assertEquals(0, replies.size());

        client.onMessage("{\"messageType\":\"REQUEST_GET_INFO_RESPONSE\",\"result\":\"fail\"}");
        // Two GET_INFO replies arrive, but the asserts below show only the earlier "fail" one was
        // delivered.
        client.onMessage("{\"messageType\":\"REQUEST_GET_INFO_RESPONSE\",\"result\":\"success\"}");
        assertEquals(1, replies.size());
        assertFalse(replies.get(0).isSuccess());

        // A login reply carries the session token that later requests send.
        client.onMessage("{\"messageType\":\"REQUEST_LOGIN_RESPONSE\",\"result\":\"success\",\"token\":\"t1\"}");
        assertEquals("t1", client.getCurrentToken());
    }

    @Test
    public void aSubscriberLeavingOnItsReplyDoesNotCutOffTheOthers() {
        LocalWebSocketClient<BaseResponseData> client = LocalWebSocketClient.getINSTANCE();
        String key = APRequestKey.REQUEST_FORMAT_SDCARD.getNameValue();
        List<Object> heard = new ArrayList<>();
        Object first = new Object();
        Object second = new Object();
        // Two distinct objects serve as subscriber identities on the same format key.
        for (Object subscriber : new Object[]{first, second}) {
            // Like a screen that stops listening once its format result is in.
            client.subscribe(subscriber, key, new LocalWebSocketClient.Callback<BaseResponseData>() {
                @Override
                public void onFailed() {
                }

                @Override
                public void onSuccessMessage(BaseResponseData result, String message) {
                    heard.add(subscriber);
                    // Unsubscribing while the reply is still being dispatched; the second
                    // subscriber must still be called afterwards.
                    client.unSubscribe(subscriber);
                }
            });
        }

        client.onMessage("{\"messageType\":\"REQUEST_FORMAT_SDCARD_RESPONSE\",\"result\":\"success\"}");
        // Two entries mean the first subscriber leaving did not stop delivery to the second.
        assertEquals(2, heard.size());
    }
}
