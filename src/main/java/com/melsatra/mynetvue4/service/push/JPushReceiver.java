/*
 * Dispatches push broadcasts by action string. A registration id is stored and uploaded to the web
 * endpoints. A custom message is parsed as JSON and handed to the cloud message manager. An opened
 * notification launches the app, and the other known actions are only logged. Matching compares
 * the intent action with the constants in JPushUtils, so senders must use exactly those strings.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.base.NVApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "[JPUSH]";
    private final static Logger LOGGER = LoggerFactory.getLogger(JPushReceiver.class.getSimpleName());

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // All branches except connection change read their values from this extras bundle, which
        // is logged here in full.
        LOGGER.debug("{} intent={}, extras={}", TAG, intent.getAction(), bundle.toString());
        if (JPushUtils.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushUtils.EXTRA_REGISTRATION_ID);
            LOGGER.info("{} Registration Id : {}", TAG, regId);
            // Each registration broadcast flips the stored bind flag, and each records the id and
            // uploads it (the upload skips an id already sent).
            if(!NVPushManager.jpushIsBind(context)) {
                NVPushManager.setJpushBind(context, true);
            }else{
                NVPushManager.setJpushBind(context, false);
            }
            // Stored in the shared static field before the upload call, so it is set even if the
            // upload does nothing.
            NVPushManager.jpushToken = regId;
            List<String> endpoints = NVApplication.getWebEndpoints();
            // Tagged JPUSH so the id is sent as a JPush registration, together with the endpoint
            // list read on the line above.
            NVPushManager.asyncUploadUserPNSInfo(context, NVPushPlatform.JPUSH, regId, endpoints);
        } else if (JPushUtils.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            try {
                String msg = bundle.getString(JPushUtils.EXTRA_MESSAGE);
                // Text that is not valid JSON throws JSONException, which is only logged, so
                // nothing reaches handleCloudMessage.
                JSONObject jsonObject = new JSONObject(msg);
                LOGGER.info("{} message: {}", TAG,  StringUtils.jsonPretty(jsonObject));
                NvCloudMessageManager.handleCloudMessage(context, jsonObject, NVPushPlatform.JPUSH);
            } catch (JSONException e) {
                LOGGER.error("{}, err={}", TAG, Throwables.getStackTraceAsString(e));
            }

        } else if (JPushUtils.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LOGGER.info("{} notifiaction", TAG);
            // Bundle.getInt returns 0 when the id extra is absent, so a missing id logs as 0.
            int notifactionId = bundle.getInt(JPushUtils.EXTRA_NOTIFICATION_ID);
            LOGGER.info("{} notifiaction ID: {}", TAG, notifactionId);
        } else if (JPushUtils.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LOGGER.info("{} notification clicked", TAG);
            // A tap only opens the app; no payload from the extras is read or passed on.
            NVPushManager.startAppActivity(context);

        } else if (JPushUtils.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LOGGER.info("{} receive RICH PUSH CALLBACK: {}", TAG, bundle.getString(JPushUtils.EXTRA_EXTRA));
        } else if (JPushUtils.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is missing, so an absent state logs the same as a
            // lost connection.
            boolean conn_state = intent.getBooleanExtra(JPushUtils.EXTRA_CONNECTION_CHANGE, false);
            LOGGER.info("{} action:{}, connection change:{} ", TAG, intent.getAction(), conn_state);
        } else {
            // Any other action, including a null one, ends here, because equals(null) is false in
            // every branch above.
            LOGGER.info("{} Unhandled intent - {}", TAG, intent.getAction());
        }

    }
}
