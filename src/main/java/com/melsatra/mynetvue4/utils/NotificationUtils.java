/*
 * Builds and posts Android notifications for motion, history and ring-call pushes, and cancels
 * them again per device. Each public show method checks its strings, picks a notification ID,
 * wraps a one-shot PendingIntent aimed at a detail screen or a broadcast, and then calls the
 * private notifyNotification. That method builds the notification through buildNotification, sets
 * sound or vibration, and posts it. Motion and ring-call IDs each come from their own rotating
 * counter kept through PreferencesUtils. Motion IDs are also recorded per device so
 * clearMotionNotifications can cancel them later, and ring-call IDs are reused from the device's
 * last stored ring call.
 */
package com.melsatra.mynetvue4.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.rest.api.DeviceEventCategory;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.push.NVPushManager;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivityOEMImpl;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationUtils implements NVConstants {
    private static final Logger LOG = LoggerFactory.getLogger(NotificationUtils.class.getSimpleName());

    public static final String                  CLEAR_NOTIFICATION_TAG = "clear";

    /**
     * Channel ID shared by every notification built on Android 8.0 and later; buildNotification
     * registers it, and the compat builder posts into it.
     */
    private static final String PRIMARY_CHANNEL = "default";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";




    /**
     * Motion IDs rotate through 25 values starting at 2018, that is 2018 to 2042; see
     * getMotionNotifyIdFromPreferences.
     */
    private static final int MOTION_NOTIFCATION_ID_DEFAULT = 2018;
    private static final int MOTION_NOTIFCATION_ID_MAX = 25;
    /**
     * Ring-call IDs use the separate range 3018 to 3042, which does not overlap the motion range.
     */
    private static final int                    RING_CALL_NOTIFCATION_ID_DEFAULT = 3018;
    private static final int                    RING_CALL_NOTIFCATION_ID_MAX = 25;

    private NotificationUtils() {
    }

    /**
     * Posts with the default sound; a null pendingIntent, as passed by showDefaultNotification,
     * leaves the notification without a tap action.
     */
    public static void notifyNotification(Context context, String message, PendingIntent pendingIntent, int notifyID) {
        notifyNotification(context, message, pendingIntent, notifyID, RingCallNoticeSound.DEFAULT);
    }

    /**
     * Inflates the big custom layout with the message as its only text and returns a notification
     * that is not yet posted and cancels itself when tapped.
     */
    private static Notification buildNotification(Context context, String message, PendingIntent pendingIntent) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_layout_big);
        views.setTextViewText(R.id.notification_message, message);

        // Android 8.0 and later drop notifications posted without a registered channel, so the
        // channel is registered on every build; registering an existing channel ID again is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(
                    PRIMARY_CHANNEL, "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setLightColor(Color.GREEN);
            // Private visibility hides the content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PRIMARY_CHANNEL);
            return builder
                    .setSmallIcon(R.mipmap.appicon_notification)
                    .setTicker(message)
                    .setContent(views)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // Before Android 8.0 the platform builder is used, which has no channel; the same fields
        // are set as in the branch above.
        Notification.Builder builder = new Notification.Builder(context);
        return builder
                .setSmallIcon(R.mipmap.appicon_notification)

                .setTicker(message)

                .setContent(views)

                .setWhen(System.currentTimeMillis())

                .setAutoCancel(true)

                .setContentIntent(pendingIntent)

                .build();



    }


    /**
     * RINGTONE adds vibration and sets the system default ringtone as the sound; every other
     * value, including null (mapped to DEFAULT first), adds the default notification sound flag.
     */
    private static void notifyNotification(Context context, String message, PendingIntent pendingIntent, int notifyID, RingCallNoticeSound ringCallNoticeSound) {
        Notification notification = buildNotification(context, message, pendingIntent);

        // Null is mapped to DEFAULT so the switch on the enum does not throw a
        // NullPointerException.
        if (ringCallNoticeSound == null) {
            ringCallNoticeSound = RingCallNoticeSound.DEFAULT;
        }

        switch (ringCallNoticeSound) {
            case RINGTONE:
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                // DEFAULT_SOUND is not set in this case, so the explicit ringtone URI is what
                // plays.
                notification.sound = NVUtils.getSystemDefaultRingtoneUri(context);
                break;
            case NONE:
                notification.defaults |= Notification.DEFAULT_SOUND;
                break;
            default:
                notification.defaults |= Notification.DEFAULT_SOUND;
                break;
        }

        LOG.info("show id:{} , notification success: {}", notifyID, message);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The enabled check is only logged and is wrapped so that a failure cannot stop posting;
        // the notify call below runs either way.
        try {
            boolean enabled = NotificationManagerCompat.from(context.getApplicationContext()).areNotificationsEnabled();
            LOG.info("notifications enabled:{} ", enabled);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        if (notificationManager != null) {
            // Posting with an ID that is already showing replaces that notification, so a reused
            // ring-call ID updates the old entry instead of stacking a new one.
            notificationManager.notify(notifyID, notification);
        }

    }

    /**
     * Tolerates a null context, unlike cancelNotification; it cancels every notification of the
     * app, but the per-device motion ID lists in preferences are left as they are.
     */
    public static void clearAllNotification(Context context) {
        if(context != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
    }

    public static void cancelNotification(Context context, int notifyID) {
        // ID 0 is treated as no notification and skipped.
        if(notifyID != 0) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notifyID);
            }
        }
    }

    /**
     * Returns the ID it posted under, or -1 when the notice, its jsonMsg or the message is null or
     * empty; the caller can cancel by that ID later.
     */
    public static int showRingCallNotify(Context context, RingCallNotice ringCallNotice, String message, RingCallNoticeSound ringCallNoticeSound) {
        if (ringCallNotice == null || StringUtils.isNullOrEmpty(ringCallNotice.jsonMsg) || StringUtils.isNullOrEmpty(message)) {
            LOG.warn("notify failed: notify is null ? {}, message={}", ringCallNotice == null, message);
            return -1;
        }

        RingCallNotice lastRingCall = PreferencesUtils.getLastRingCall(context, ringCallNotice.deviceID);
        int notifyID = -1;
        // A device whose last ring call holds a valid ID reuses it, so a new ring replaces that
        // device's previous ring notification; only a device with no record, or a record of -1,
        // draws a fresh ID from the counter.
        if (lastRingCall == null || -1 == lastRingCall.notifyID) {
            notifyID = getRingCallNotifyIdFromPreferences(context);
        } else {
            notifyID = lastRingCall.notifyID;
        }

        // Set on the notice before the intent is built so that the broadcast carries the ID.
        ringCallNotice.notifyID = notifyID;

        Intent intent = createRingCallIntent(context, ringCallNotice);
        notifyNotification(context, message, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT), notifyID, ringCallNoticeSound);

        return notifyID;
    }

    @Deprecated
    public static void showMissRingCallDialog(final BaseActivity activity, final NVLocalDeviceNode node, long deviceID, String imageJson) {
        if (activity != null) {
            // Confirm opens the doorbell history only when node is known; cancel only logs.
            DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, R.string.go_to_ring_history_tips)
                    .setPositiveBtn(R.string.dialog_confirm, () -> {
                        if (node != null) {
                            HistoryActivity.start(activity, node, DeviceEventCategory.DOORBELL);
                        }
                    })
                    .setNegativeBtn(R.string.dialog_cancel, () -> {
                        LOG.info("don't wanna check missed ring call");
                    }));
        } else {
            LOG.info("activity context is null, do not show miss ring call dialog.");
        }
    }


    /**
     * Only checks extMessage for emptiness and does not parse it; the ID is recorded for the
     * device before posting so clearMotionNotifications can cancel it.
     */
    public static void showDefaultNotification(Context context, NVPushPlatform site, String extMessage, String showMessage, long deviceId) {
        if (StringUtils.isNullOrEmpty(extMessage) || StringUtils.isNullOrEmpty(showMessage)) {
            LOG.info("notification failed: message is null!");
            return;
        }

        int notifyID = getMotionNotifyIdFromPreferences(context);
        PreferencesUtils.addMotionNotification(context, deviceId, notifyID);
        notifyNotification(context, showMessage, null, notifyID);
    }

    public static void showHistoryNotification(Context context, NVPushPlatform site, String extMessage, String showMessage, long deviceId) {
        if (StringUtils.isNullOrEmpty(extMessage) || StringUtils.isNullOrEmpty(showMessage)) {
            LOG.info("notification failed: message is null!");
            return;
        }

        // Precondition: deviceId must resolve to a node, because its serial number and web
        // endpoint are read immediately.
        NVLocalDeviceNode node = NVApplication.getNodeById(context, deviceId);
        // Opens the history screen on page 2, with start and event times of 0.
        IntentBuilder nodeBuilder = new IntentBuilder(context, HistoryActivity.class)
                .serialNum(node.getSerialNumber())
                .deviceId(deviceId)
                .initializedPage(2)
                .endpoint(node.webEndpoint)
                .startTime(0L)
                .eventTime(0L)
                .newTask()
                .clearTop();

        Random rand = new Random();
        int notifyID = getMotionNotifyIdFromPreferences(context);
        // A random request code makes each PendingIntent distinct in practice, so a later
        // notification cannot overwrite the extras of an earlier one that is still showing.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, rand.nextInt(), nodeBuilder.build(), PendingIntent.FLAG_ONE_SHOT);
        LOG.info("ready to create notification: did:{}, node:{}", deviceId, FastJSONUtils.toJSONString(node));
        PreferencesUtils.addMotionNotification(context, deviceId, notifyID);
        notifyNotification(context, showMessage, pendingIntent, notifyID);
    }

    public static void showMotionNotification(Context context, NVPushPlatform site, String extMessage, String showMessage, long deviceId, long eventTime) {
        if (StringUtils.isNullOrEmpty(extMessage) || StringUtils.isNullOrEmpty(showMessage)) {
            LOG.info("notification failed: message is null!");
            return;
        }

        NVLocalDeviceNode node = NVApplication.getNodeById(context, deviceId);
        IntentBuilder nodeBuilder = null;
        // When the MOTION_EVT_CLICK_TO_VIEW_PICTURE property is true, the event detail screen is
        // filled from the push JSON; otherwise the motion detail screen gets the node serial and
        // the alarm ID, which stays null if extMessage is not valid JSON.
        if ((boolean) NVPropertyManager.get(NVPropertyKey.MOTION_EVT_CLICK_TO_VIEW_PICTURE)) {
            nodeBuilder = new IntentBuilder(context, EventDetailActivityOEMImpl.class);
            setupEventDetailBuilder(nodeBuilder, extMessage, deviceId);
        } else {
            String alarmID = null;
            try {
                alarmID = NVPushManager.getAlarmId(new JSONObject(extMessage));
            } catch (JSONException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
            nodeBuilder = new IntentBuilder(context, MotionDetailActivity.class)
                    .serialNum(node.serialNumber)
                    .alarmID(alarmID);

        }

        // Applies to the builder from either branch.
        nodeBuilder.newTask().clearTop();

        Random rand = new Random();
        int notifyID = getMotionNotifyIdFromPreferences(context);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, rand.nextInt(), nodeBuilder.build(), PendingIntent.FLAG_ONE_SHOT);
        LOG.info("ready to create notification: did:{}, node:{}", deviceId, FastJSONUtils.toJSONString(node));
        PreferencesUtils.addMotionNotification(context, deviceId, notifyID);
        notifyNotification(context, showMessage, pendingIntent, notifyID);
    }

    /**
     * Targets history page 1. With a known node it uses the node's serial and web endpoint,
     * otherwise the device ID and the push's localEndpoint. The alarm ID and the endpoint stay
     * null if the JSON cannot be parsed.
     */
    private static void setupMotionEventBuilder(IntentBuilder nodeBuilder, NVLocalDeviceNode node, NVPushPlatform site, String extMessage, long deviceId, long eventTime) {
        String localEndpoint = null;
        String alarmID = null;
        try {
            JSONObject jsonObject = new JSONObject(extMessage);
            alarmID = NVPushManager.getAlarmId(new JSONObject(extMessage));
            if (jsonObject.has("localEndpoint")) {
                localEndpoint = jsonObject.getString("localEndpoint");
            }
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        if (node != null) {
            LOG.debug("[{}] get device node, start history page after click", site);
            nodeBuilder.serialNum(node.getSerialNumber())
                    .initializedPage(1)
                    .endpoint(node.getWebEndpoint())
                    .eventTime(eventTime)
                    .alarmID(alarmID);
        } else {
            nodeBuilder.deviceId(deviceId)
                    .initializedPage(1)
                    .endpoint(localEndpoint)
                    .eventTime(eventTime)
                    .alarmID(alarmID);
        }
    }

    /**
     * Reads localEndpoint and time from the push JSON: a missing time falls back to now and a
     * missing endpoint to null. Unparsable JSON leaves the builder untouched, because every setter
     * call sits inside the try.
     */
    private static void setupEventDetailBuilder(IntentBuilder nodeBuilder, String alarmMsg, long deviceId) {
        try {
            JSONObject jsonObject = new JSONObject(alarmMsg);
            String localEndpoint = null;
            if (jsonObject.has("localEndpoint")) {
                localEndpoint = jsonObject.getString("localEndpoint");
            }

            long time = System.currentTimeMillis();
            if (jsonObject.has("time")) {
                time = jsonObject.getLong("time");
            }
            nodeBuilder
                    .deviceId(deviceId)
                    .endpoint(localEndpoint)
                    .startTime(time);
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * A deviceId of -1, no stored ring call, or a stored ID of -1 means there is nothing to
     * cancel. The stored record is not changed, so the next showRingCallNotify for this device
     * reuses the same ID.
     */
    public static void clearRingNotification(Context context, long deviceId) {
        if (context == null || -1 == deviceId) {
            return;
        }
        RingCallNotice lastRingCall = PreferencesUtils.getLastRingCall(context, deviceId);
        if (lastRingCall == null) {
            return;
        }

        if (-1 == lastRingCall.notifyID) {
            return;
        }

        cancelNotification(context, lastRingCall.notifyID);
    }

    /**
     * Cancels each ID recorded for the device, then saves null for its list so the same IDs are
     * not cancelled again.
     */
    public static void clearMotionNotifications(Context context, long deviceId) {
        List<Integer> notifications = PreferencesUtils.getMotionNotifications(context, deviceId);
        if (notifications == null || notifications.isEmpty()) {
            return;
        }

        for (Integer id : notifications) {
            cancelNotification(context, id);
        }

        PreferencesUtils.saveMotionNotifications(context, deviceId, null);
    }

    /**
     * Builds the broadcast intent for the resume-ring-call action carrying the notice, or returns
     * null when either argument is null.
     */
    private static Intent createRingCallIntent(Context context, RingCallNotice ringCallNotice) {
        if (context == null || ringCallNotice == null) {
            LOG.warn("new ring call failed: ctx={}, notify={}!!!", context, ringCallNotice);
            return null;
        }

        return new IntentBuilder("com.renviza.action.ACTION_RESUME_RINGCALL")
                .ringCallNotify(ringCallNotice)
                .category(Intent.CATEGORY_DEFAULT)
                .build();
    }

    /**
     * Hands out motion IDs in a cycle: the stored value is used while it is below 2043 (2018 +
     * 25), otherwise the ID wraps to 2018, and the ID plus one is stored. Example: stored 2042
     * returns 2042 and stores 2043; the next call sees 2043, returns 2018 and stores 2019.
     */
    private static int getMotionNotifyIdFromPreferences(Context context) {
        int id = MOTION_NOTIFCATION_ID_DEFAULT;
        int motionNotifiactionId = PreferencesUtils.getMotionNotificationId(context, MOTION_NOTIFCATION_ID_DEFAULT);
        if(motionNotifiactionId < MOTION_NOTIFCATION_ID_DEFAULT + MOTION_NOTIFCATION_ID_MAX) {
            id = motionNotifiactionId;
        }
        PreferencesUtils.setMotionNotificationId(context, id + 1);
        return id;
    }


    /**
     * Same rotation for ring calls over 3018 to 3042, with its own stored counter.
     */
    private static int getRingCallNotifyIdFromPreferences(Context context) {
        int id = RING_CALL_NOTIFCATION_ID_DEFAULT;
        int ringCallNotifiactionId = PreferencesUtils.getRingCallNotificationId(context, RING_CALL_NOTIFCATION_ID_DEFAULT);
        if(ringCallNotifiactionId < RING_CALL_NOTIFCATION_ID_DEFAULT + RING_CALL_NOTIFCATION_ID_MAX) {
            id = ringCallNotifiactionId;
        }
        PreferencesUtils.setRingCallNotificationId(context, id + 1);
        return id;
    }

    /**
     * Reports the user's app-level notification switch; context must not be null.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * On Android 5.0 and later, opens this app's notification settings, passing the package name
     * and uid as extras. On 4.4 it falls back to the app details page, and on older versions it
     * only logs a warning.
     */
    public static void requestNotificationEnabled(Activity activity) {
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LOG.info("action: android.settings.APP_NOTIFICATION_SETTINGS");
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LOG.info("action: {}", "android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else {
            LOG.warn("will not be here!");
            // < 4.4
        }
    }

}
