package com.melsatra.mynetvue4.service.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push that arrives over GCM is shown as a notification with the message's title and note; the
 * same message pushed again is not shown twice.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    @Test
    public void generalPushIsShownOnceAsANotification() {
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender-1")
                .putExtra("type", "60")
                .putExtra("title", "New chime tunes")
                .putExtra("note", "Three new tunes for your doorbell");
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();

        service.onStartCommand(push, 0, 1);
        service.onStartCommand(push, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New chime tunes", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Three new tunes for your doorbell", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
