package com.melsatra.mynetvue4.service.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JPush registration id that the push library broadcasts is kept as the app's JPush token. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @After
    public void clear() {
        NVPushManager.jpushToken = null;
    }

    @Test
    public void theRegistrationIdIsKeptWhenTheAppWasBoundBefore() {
        Context context = RuntimeEnvironment.getApplication();
        // As after a restart of an app whose id was bound in an earlier run.
        NVPushManager.setJpushBind(context, true);

        new JPushReceiver().onReceive(context, new Intent(JPushUtils.ACTION_REGISTRATION_ID)
                .putExtra(JPushUtils.EXTRA_REGISTRATION_ID, "jpush-id-1"));

        assertEquals("jpush-id-1", NVPushManager.jpushToken);
    }
}
