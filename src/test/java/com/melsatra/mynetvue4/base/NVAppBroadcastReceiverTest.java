/*
 * Checks that NVAppBroadcastReceiver, given a ring-call resume broadcast whose notice counts as
 * missed, leaves the keyguard lock enabled.
 */
package com.melsatra.mynetvue4.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.melsatra.mynetvue4.utils.RingCallNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NVAppBroadcastReceiverTest {

    @Test
    public void missedRingCallLeavesTheLockScreenOn() {
        Context context = RuntimeEnvironment.getApplication();
        // Received at time 0, so it counts as missed when resumed.
        Intent intent = new Intent(NVAppBroadcastReceiver.ACTION_RESUME_RINGCALL)
                .putExtra("extra_ringcall_notify", new RingCallNotice("{}", 7L, 0L, 1));

        // The receiver is called directly on the test thread, so no broadcast delivery or manifest
        // registration is involved.
        new NVAppBroadcastReceiver().onReceive(context, intent);

        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The lock is read through Robolectric's keyguard shadow, and the test passes only while
        // that shadow reports it as enabled after the receiver has run.
        assertTrue(shadowOf(km.newKeyguardLock("test")).isEnabled());
    }
}
