/*
 * Drives the GCM listener service by calling onStartCommand directly with receive intents and
 * reads the results through Robolectric's NotificationManager shadow. The first test sends one
 * general message twice and expects a single notification with its title and note. The second
 * signs in with SignedInCloud, adds a doorbell on the cloud server and loads the device list, then
 * for each event pushes a message, waits for its one notification, checks the text, and sends the
 * notification's content intent to see which screen starts. push clears earlier notifications
 * first, so each wait sees only the new one.
 */
package com.melsatra.mynetvue4.service.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push that arrives over GCM is shown as a notification with the message's title and note; the
 * same message pushed again is not shown twice. A device's motion and ring pushes read as text
 * with the device's name, and tapping them opens the device's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    @Test
    public void generalPushIsShownOnceAsANotification() {
        Context context = RuntimeEnvironment.getApplication();
        // Every extra is a string, as in a GCM data message.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender-1")
                .putExtra("type", "60")
                .putExtra("title", "New chime tunes")
                .putExtra("note", "Three new tunes for your doorbell");
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();

        // The same intent goes in twice under different start ids; the second is expected to be
        // recognised as a repeat, so only one notification remains.
        service.onStartCommand(push, 0, 1);
        service.onStartCommand(push, 0, 2);
        // Runs work posted to the main looper before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New chime tunes", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Three new tunes for your doorbell", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void motionAndRingPushesReadWithTheDeviceNameAndOpenItsScreens() throws Exception {
        SignedInCloud cloud = new SignedInCloud();
        try {
            cloud.start().signIn("alice@example.com", "Secret12", "Alice");
            // addDevice returns the device id that both pushes carry.
            long doorbell = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
            // The device list is loaded before any push so that the app already has the device
            // when the messages arrive.
            cloud.loadDevices();
            Context context = RuntimeEnvironment.getApplication();
            // As a phone has it: the clock is set from the network.
            Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);

            Notification motion = push(doorbell, 4, 1);
            assertEquals("Motion detected", motion.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // Only the start is checked because the text goes on with a time built from the push's
            // time extra, which comes from the current clock.
            assertTrue(motion.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Front door detected motion at "));
            // The motion push has to open the live player.
            assertEquals(LivePlayerActivity.class.getName(), tap(motion).getComponent().getClassName());

            Notification ring = push(doorbell, 13, 2);
            assertEquals("Doorbell ringing", ring.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // The ring push reads differently from the motion push and opens the doorbell player
            // instead.
            assertTrue(ring.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Someone is at Front door ("));
            assertEquals(DoorBellPlayerActivity.class.getName(), tap(ring).getComponent().getClassName());
        } finally {
            // stop runs even when an assertion fails, so pending preference writes finish and the
            // server shuts down before the next test.
            cloud.stop();
        }
    }

    /** Pushes the device's event of the type and returns the notification shown. */
    private static Notification push(long deviceId, int type, int startId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing the notifications lets the wait below expect exactly one, the one from this
        // push.
        manager.cancelAll();
        // The alarm id ends with startId, so the two pushes of a test carry different alarm ids.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender-1")
                .putExtra("type", String.valueOf(type))
                .putExtra("deviceID", String.valueOf(deviceId))
                .putExtra("deviceName", "Front door")
                .putExtra("time", String.valueOf(System.currentTimeMillis()))
                .putExtra("alarmId", "2024010112000" + startId);
        // A new service instance is built for each push.
        Robolectric.buildService(MyGcmListenerService.class).create().get().onStartCommand(push, 0, startId);
        // The notification may be posted after onStartCommand returns, so the looper and clock
        // run, for up to 30 s, until exactly one notification shows.
        SignedInCloud.waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Taps the notification and returns the screen it starts. */
    private static Intent tap(Notification notification) throws Exception {
        // Sending the content intent starts the activity the same way a tap would, and Robolectric
        // records the start on the application's shadow.
        notification.contentIntent.send();
        AtomicReference<Intent> started = new AtomicReference<>();
        SignedInCloud.waitFor(() -> {
            // Each call takes the next recorded start, so the loop ends at the first activity the
            // tap started.
            started.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }
}
