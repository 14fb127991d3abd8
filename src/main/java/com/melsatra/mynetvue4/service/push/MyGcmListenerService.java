/*
 * Receives Google Cloud Messaging downstream messages and logs the raw bundle and its "message"
 * extra. It converts the bundle to a JSON object and hands that object, tagged as GCM, to the
 * shared cloud-message handler.
 */
package com.melsatra.mynetvue4.service.push;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyGcmListenerService extends GcmListenerService {

    private static final Logger LOG = LoggerFactory.getLogger(MyGcmListenerService.class.getSimpleName());
    private static final String TAG = "[GCM]";
    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        LOG.warn("{}: bundle={}", TAG, (bundle==null)? "N":bundle.toString());
        String message = bundle.getString("message");
        LOG.info("{}: From: {}, Message:{} ", TAG, from, message);
        JSONObject js = NVPushManager.parseBundleToJsonObj(bundle);
        LOG.info("{}: parsed-msg: {}", TAG, (js == null)? "null" : js.toString());
        NvCloudMessageManager.handleCloudMessage(this, js, NVPushPlatform.GCM);
    }
}
