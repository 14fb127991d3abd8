/*
 * Ties the app to Google Cloud Messaging. The library calls the overridden callbacks, and static
 * helpers register, re-sync, stop or clear push from app code. regPns and unregPns upload the
 * registration id with retries and set GCMRegistrar's registered-on-server flag, which startGCM
 * and onUnregistered read. Incoming messages become a notification.
 */
package com.melsatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.melsatra.android.common.NVBusinessUtilA;
import com.melsatra.application.NVAppConfig;
import com.melsatra.clientj.webapi.NVRestFactory;
import com.melsatra.common.webapi.pojo.NVPushPlatform;
import com.melsatra.push.NVPushManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GCMIntentService extends GCMBaseIntentService {
    private static final String TAG = "GCMIntentService";
    /**
     * Holds the background retry that startGCM starts. It is cleared in onPostExecute, so stopGCM
     * only cancels a task that is still pending.
     */
    static AsyncTask<Void, Void, Void> mRegisterTask;
    /**
     * When null, getAlertDialog builds the plain unsupported dialog. Any other value builds a
     * dialog whose positive button opens sync settings.
     */
    private static String errMsg = null;

    public GCMIntentService() {
        super(NVAppConfig.GCM_SENDER_ID);
    }

    /**
     * Method called on device registred
     **/
    @Override
    protected void onRegistered(Context context, String registrationId) {
        // regPns marks the device registered on the server only when an upload succeeds. A failure
        // here is silent apart from the missing log line.
        Log.i(TAG, "Device registered: regId = " + registrationId);
        if(GCMIntentService.regPns(context, registrationId)){
            Log.i(TAG, "reg on server success.");
        }
    }

    /**
     * Method called on device un registred
     * */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
        // The server is told only if regPns had set the flag, so after cleanGCM nothing is sent.
        if (GCMRegistrar.isRegisteredOnServer(context)) {
            GCMIntentService.unregPns(context, registrationId);
        }
    }

    /**
     * Method called on Receiving a new message
     * */
    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i(TAG, "handle message..");
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getDefault());
        // The "time" extra must be epoch milliseconds as a string. If it is missing or not
        // numeric, parseLong throws.
        Date date = new Date( Long.parseLong( intent.getStringExtra("time")));
        // The text is the notice label, the alert extra, " || ", the time label and the local-time
        // date.
        String msg = this.getString(R.string.gcm_service_notice)+ intent.getStringExtra("alert")+" || "+ this.getString(R.string.gcm_service_time)+formatter.format(date);
        NVPushManager.showPushNotification(msg, context);
    }
    /**
     * Method called on Error
     * */
    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        Log.i(TAG, "Recoverable Error: " + errorId);
        // Returning false tells GCMBaseIntentService not to retry the failed operation.
        return false;
    }

    /**
     * Returns false with no upload when no UDID exists. The do-while counts time down from 3,
     * allowing at most three uploads, and break stops at the first success. For example, a failure
     * then a success makes two calls. Only a success sets the registered-on-server flag.
     */
    public static boolean regPns(Context context, String regID) {
        String UDID = NVBusinessUtilA.getUDID(context);
        if (UDID == null) {
            return false;
        }
        NVBusinessUtilA.savePNSUser(context);
        boolean flag = false;
        int time = 3; //重试三次
        do {
            flag = NVPushManager.uploadUserPNSInfo(regID, context, NVPushPlatform.GCM);
            time--;
            if (flag) break;
        } while (time > 0);
        if (flag) {
            GCMRegistrar.setRegisteredOnServer(context, true);
        }
        return flag;
    }

    /**
     * Has the same UDID guard as regPns but allows up to five attempts. Past the guard, the server
     * flag is cleared whatever the outcome, and the return value only reports upload success.
     */
    public static boolean unregPns(Context context, String regID) {
        String UDID = NVBusinessUtilA.getUDID(context);
        if (UDID == null) {
            return false;
        }
        boolean flag = false;
        int time = 5; //重试五次
        do {
            flag = NVPushManager.uploadUserPNSInfo(regID, context, NVPushPlatform.GCM);
            time--;
            if (flag) break;
        }  while (time > 0);
      GCMRegistrar.setRegisteredOnServer(context, false);
      return flag;
    }

    /**
     * Returns the builder and leaves showing the dialog to the caller. An errMsg of
     * "ACCOUNT_MISSING" selects the account-missing text, and any other non-null value selects the
     * unsupported text.
     */
    public static AlertDialog.Builder getAlertDialog(final Activity activity) {
        AlertDialog.Builder dialog = null;
        if (errMsg == null) {
            dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(R.string.ok_alert_title).setMessage(R.string.c2dm_unsupport_str).setNegativeButton(R.string.ok_str, null).create();
        } else {
            String alertMessage = null;
            if (errMsg.equals("ACCOUNT_MISSING")) {
                alertMessage = activity.getString(R.string.c2dm_acc_miss_msg);
            } else {
                alertMessage = activity.getString(R.string.c2dm_unsupport_str);
            }
            dialog = new AlertDialog.Builder(activity);
            dialog.setTitle(R.string.ok_alert_title).setMessage(alertMessage)
            .setPositiveButton(R.string.c2dm_bind_now_str, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent("android.settings.SYNC_SETTINGS");
                    activity.startActivity(intent);
                }
            }).setNegativeButton(R.string.cancel_str, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false)
            .create();
        }
        return dialog;
    }

    /**
     * Picks one path. An empty id registers. A saved push user that is missing or differs from the
     * credential's username unregisters. A device already flagged on the server re-uploads
     * asynchronously. Otherwise regPns is retried off the UI thread.
     */
    public static void startGCM(final Context contextTmp) {
        try {
            // Make sure the device has the proper dependencies.
            GCMRegistrar.checkDevice(contextTmp);
            GCMRegistrar.checkManifest(contextTmp);
            final String regID = GCMRegistrar.getRegistrationId(contextTmp);
            // GCMRegistrar returns "" when no id is stored.
            if (regID.equals("")) {
                // Automatically registers application on startup.
                GCMRegistrar.register(contextTmp, NVAppConfig.GCM_SENDER_ID);
            } else if (NVBusinessUtilA.getPNSUSer(contextTmp) == null || (!NVBusinessUtilA.getPNSUSer(contextTmp).equals(
                    NVRestFactory.getKeyManager().loadUserCredential().username))) {
                GCMRegistrar.unregister(contextTmp);
            } else {
                if (GCMRegistrar.isRegisteredOnServer(contextTmp)) {
                    NVPushManager.asyncUploadUserPNSInfo(regID, contextTmp, NVPushPlatform.GCM);
                } else {
                    // Try to register again, but not in the UI thread.
                    // It's also necessary to cancel the thread onDestroy(),
                    // hence the use of AsyncTask instead of a raw thread.
                    mRegisterTask = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            // Register on our server.
                            boolean registered = GCMIntentService.regPns(contextTmp, regID);
                            // At this point all attempts to register with
                            // the app server failed, so we need to
                            // unregister the device from GCM - the app
                            // will try again when it is restarted.
                            if (!registered) {
                                // Unregistering clears the stored id, so the next startGCM takes
                                // the empty-id branch and registers afresh.
                                GCMRegistrar.unregister(contextTmp);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            mRegisterTask = null;
                        }

                    };
                    mRegisterTask.execute(null, null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception above, including checkDevice or checkManifest failing, falls back to
            // uploading an empty id.
            NVPushManager.asyncUploadUserPNSInfo("", contextTmp, NVPushPlatform.GCM);
        }
    }

    public static void stopGCM(Context context) {
        // The pending retry is cancelled with interruption before GCMRegistrar.onDestroy runs.
        if (mRegisterTask != null) {
          mRegisterTask.cancel(true);
        }
        GCMRegistrar.onDestroy(context);
    }

    public static void cleanGCM(Context context) {
        try {
            // The flag is cleared before unregister, so the later onUnregistered callback skips
            // unregPns. Exceptions are printed and swallowed.
            GCMRegistrar.setRegisteredOnServer(context, false);
            GCMRegistrar.unregister(context);
            NVBusinessUtilA.cleanPNSUser(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
