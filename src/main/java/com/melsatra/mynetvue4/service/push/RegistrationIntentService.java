/*
 * Fetches the current FCM instance token in an intent service and passes it to
 * NVPushManager.updateToken, tagged as FCM. The service enters the foreground when it is created.
 * It leaves the foreground only when the Firebase task completes, whether that task succeeded,
 * failed or threw. Callers begin the process through start.
 */
package com.melsatra.mynetvue4.service.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Throwables;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.mynetvue4.notification.NotificationUtils;
import com.melsatra.mynetvue4.notification.NvNotificationChannel;
import com.melsatra.mynetvue4.router.IntentBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "[FCM]";

    private final static Logger LOGGER = LoggerFactory.getLogger(RegistrationIntentService.class.getSimpleName());

    public RegistrationIntentService() {
        super(RegistrationIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Entered before any intent is handled; stopForeground in the completion listener is the
        // only place that undoes it.
        NotificationUtils.startForeground(this, NvNotificationChannel.GENERAL);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // 刷新FCM token
        getFCMToken();
    }

    private void getFCMToken() {
        // onHandleIntent returns as soon as this listener is registered, without waiting for the
        // token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            try {
                if (task.isSuccessful()) {
                    String token = task.getResult().getToken();
                    NVPushManager.updateToken(this, NVPushPlatform.FCM, token, "getInstanceId");
                } else {
                    LOGGER.warn("get FCM instance id failed!");
                }
            } catch (Exception e) {
                LOGGER.warn("{}, Failed to refresh token: {}", TAG, Throwables.getStackTraceAsString(e));
            } finally {
                // Placed in finally so the foreground state set in onCreate is dropped on success,
                // failure and exception alike.
                NotificationUtils.stopForeground(this);
            }
        });

    }

    public static void start(Context context) {
        // Built through IntentBuilder and started as a service, after which onCreate moves it to
        // the foreground.
        new IntentBuilder(context, RegistrationIntentService.class).startService(context);
    }
}
