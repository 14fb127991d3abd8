/*
 * Handles a broadcast that resumes a doorbell ring call. It parses the ring notice from the
 * intent, replaces it with the stored notice for the same device when that one is newer, and then
 * either shows a missed-call tip on the home screen or wakes the screen and opens the doorbell
 * player. When the device node is not found locally, it fetches the device's live info from the
 * server on an I/O thread before starting the player, and shows the missed-call tip if that fetch
 * fails. Static fields also cache network state, refreshed by updateState, and the keyguard lock
 * that turnOnScreen disables and its callers re-enable.
 */
package com.melsatra.mynetvue4.base;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.exception.NvCameraControlException;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.service.push.NVPushManager;
import com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraDoorBellPlayerActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.utils.NVConstants;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.RingCallNotice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVAppBroadcastReceiver extends BroadcastReceiver implements NVConstants {

    public static final String ACTION_RESUME_RINGCALL = "com.renviza.action.ACTION_RESUME_RINGCALL";
    private static final Logger LOG = LoggerFactory.getLogger(NVAppBroadcastReceiver.class.getSimpleName());

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null arguments or an empty action end the call quietly; other actions are only logged at
        // debug level.
        if(intent == null || context == null) {
            return;
        }
        final String action = intent.getAction();
        if(TextUtils.isEmpty(action)) {
            return;
        }

        try {
            LOG.debug("====== action={}", action);

            if(ACTION_RESUME_RINGCALL.equals(action)) {
                resumeRingCallProxy(context, intent);
            }

        } catch (Exception e) {
            LOG.error("action={}, err={}", action, Throwables.getStackTraceAsString(e));
            e.printStackTrace();
        }
    }

    private static KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Acquires a dim wake lock that also wakes the device, and disables the keyguard. The caller
     * owns the returned lock and must release it, then re-enable keyguardLock.
     */
    public static PowerManager.WakeLock turnOnScreen(Context context) {
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "nv-pm-wakelock");
        wakeLock.acquire();
        KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        // Kept in the static field so the finally blocks of sendMissCallTips and startPlayDoorbell
        // can re-enable the keyguard after releasing their wake lock.
        keyguardLock = km.newKeyguardLock("nv-keyguard-lock");
        keyguardLock.disableKeyguard();
        return wakeLock;
    }

    private static final boolean ENABLE_NETWORK_CHANGED_RECEIVER = false;
    /**
     * Network state cache, written only by updateState and read through isConnected, getType and
     * isMobile; networkType is 0 until the first update.
     */
    private static boolean isNetworkConnected = false;
    private static boolean isMobileConnected = false;
    private static int networkType;
    private static ConnectivityManager connManager = null;
    public static void init(Context context) {
    }
    public static IntentFilter getFilter() {
        // Matches only the resume action, and requires the default category.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_RESUME_RINGCALL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    public static boolean isConnected() {
        return isNetworkConnected;
    }

    public static int getType() {
        return networkType;
    }

    public static boolean isMobile() {
        return isMobileConnected;
    }

    private static long lastTimeNetChangedInMills = -1;
    private static void updateState(Context context, boolean isDirectUpdate) {
        if(context == null) {
            LOG.error("network state update failed!");
            return;
        }
        final long nowInMills = System.currentTimeMillis();
        // without a direct update, refresh at most once every three minutes
        if(!isDirectUpdate && nowInMills-lastTimeNetChangedInMills <= 180000L) {
            LOG.debug("skip network state manual updating.");
            return;
        }

        // Switches to the application context, so the cached ConnectivityManager is not tied to
        // the caller's shorter-lived context.
        context = context.getApplicationContext();
        if(connManager == null) {
            connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if(connManager == null) {
            LOG.error("connManager null!");
            return;
        }
        final NetworkInfo info = connManager.getActiveNetworkInfo();
        isNetworkConnected = info != null && info.isConnected();
        if(isNetworkConnected) {
            networkType = info.getType();
            final String mobileNetworkName = info.getTypeName();
            // A type name starting with MOBILE marks a cellular connection; without an active
            // connected network, the type becomes -1 and the mobile flag is cleared.
            isMobileConnected = mobileNetworkName != null && mobileNetworkName.startsWith("MOBILE");
        } else {
            networkType = -1;
            isMobileConnected = false;
        }
        lastTimeNetChangedInMills = nowInMills;
    }

    private void resumeRingCallProxy(Context context, Intent intent) {
        try {
            final RingCallNotice notify = new ExtrasParser(null, intent).ringCallNotify();
            if(notify == null) {
                LOG.info("resume ring call: notify null!");
                return;
            }

            final RingCallNotice lastNotify = PreferencesUtils.getLastRingCall(context, notify.deviceID);
            final long tsResumed = System.currentTimeMillis();
            if(lastNotify != null) {
                // When the stored notice is newer, the resumed call takes its message and
                // timestamp. For example, intent ts 1000 and stored ts 2000 resume the ring from
                // 2000. An older stored notice is only logged, and equal timestamps change
                // nothing.
                if(lastNotify.tsReceived > notify.tsReceived) {
                    LOG.info("resume ring call: tsResumed={}, notify={}, lastNotify={}", tsResumed, notify, lastNotify);
                    notify.jsonMsg = lastNotify.jsonMsg;
                    notify.tsReceived = lastNotify.tsReceived;
                } else if(lastNotify.tsReceived < notify.tsReceived) {
                    LOG.error("resume ring call: tsResumed={}, notify={}, lastNotify={}", tsResumed, notify, lastNotify);
                }
            }

            // The missed check uses the time taken just above, after the notice may have been
            // replaced by the stored one.
            if (notify.isMissed(tsResumed)) {
                LOG.debug("time out.show missed ring call dialog");
                sendMissCallTips(context, notify);
                return;
            }
            final NVLocalDeviceNode node = NVApplication.getNodeById(context, notify.deviceID);
            final JSONObject json = new JSONObject(notify.jsonMsg);
            // This ticket manager is used only when the node is known locally; the server path
            // builds its own from the same JSON.
            final NvTicketManager manager = NVPushManager.createBellObj(json);
            String localEndpoint = NVPushManager.getLocalEndpoint(json);

            LOG.info("resume ring call: localURL={}!!!", localEndpoint);
            if(node == null) {
                LOG.info("resume ring call: node null!!!");
                getNodeFromServerAndStart(intent, localEndpoint, notify.deviceID, json, context, notify);

            } else {
                startPlayDoorbell(context, node, manager, intent, notify);
            }

        } catch (Exception e) {
            LOG.error("--- play failed: {}", Throwables.getStackTraceAsString(e));
            e.printStackTrace();
        }

    }

    private void sendMissCallTips(Context context, RingCallNotice notify) throws JSONException {
        // The wake lock is released and the keyguard re-enabled in finally, even when parsing the
        // stored message throws JSONException, which still reaches the caller.
        PowerManager.WakeLock wakeLock = turnOnScreen(context);
        try {
            final JSONObject json = new JSONObject(notify.jsonMsg);
            // localEndpoint is optional in the message; without it, null is passed on to
            // HomeActivity.
            String localEndpoint = json.has("localEndpoint") ? json.getString("localEndpoint") : null;
            HomeActivity.startWithMissRingCallTips(context, notify.deviceID, localEndpoint);
        } finally {
            wakeLock.release();
            keyguardLock.reenableKeyguard();
        }
    }

    public void getNodeFromServerAndStart(Intent intent, String localEndpoint, long deviceId, JSONObject json, Context context, RingCallNotice notify) {
        // Runs the live-info request on an I/O thread and handles the result on the main thread,
        // where the player activity is started.
        Observable.fromCallable(()-> {
            return NvManagers.checkIfUpdate(context).device().getDeviceLiveInfo(localEndpoint, deviceId);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            try {
                NvTicketManager manager = NVPushManager.createBellObj(json);
                // Uses the device node from the server response in place of the missing local
                // node.
                startPlayDoorbell(context, response.deviceNode, manager, intent, notify);
            } catch (Exception e) {
                LOG.error(" err={}", Throwables.getStackTraceAsString(e));
            }
        }, throwable -> {
            LOG.error(Throwables.getStackTraceAsString(throwable));
            try {
                // A failed fetch falls back to the missed-call tip instead of playing.
                sendMissCallTips(context, notify);
            } catch (JSONException err) {
                LOG.error(" err={}", Throwables.getStackTraceAsString(err));
            }
        });
    }

    public void startPlayDoorbell(Context context, NVLocalDeviceNode node, NvTicketManager manager, Intent intent, RingCallNotice notify) throws NvCameraControlException {
        // The screen and keyguard states are only logged; the screen is woken regardless.
        final boolean isScreenLocked = NVUtils.isScreenLocked(context);
        final boolean isKeyguardLocked = NVUtils.isKeyguardLocked(context);

        LOG.info("--- play immediately, isScreenLocked={}, isKeyguardLocked={}", isScreenLocked, isKeyguardLocked);
        PowerManager.WakeLock wakeLock = turnOnScreen(context);


        // The wake lock is held while the ticket manager is attached and the player activity is
        // started, and it is released in finally even if either step throws.
        try {
            node.withTicketManager(manager);

            NvUiCameraDoorBellPlayerActivity.start(context, node, notify);
        } finally {
            wakeLock.release();
            keyguardLock.reenableKeyguard();
        }
    }
}
