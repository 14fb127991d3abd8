/*
 * Robolectric test of the lab features screen. A camera whose CN2 ability holds the human
 * detection bit gets a human detection row, and tapping that row must start
 * HumanDetectionPreferencesActivity.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.IntentBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabFeaturesActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void aCameraWithHumanDetectionOffersItsPreferences() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // The lab's human detection ability bit.
        cloud.cloud.reportAbility(camera, "{\"CN2\": " + 0x00400000 + "}");
        cloud.loadDevices();

        // As the general settings open it.
        new IntentBuilder(RuntimeEnvironment.getApplication(), LabFeaturesActivity.class)
                .serialNum("AAAA000000000001").start(RuntimeEnvironment.getApplication());
        LabFeaturesActivity screen = SignedInCloud.show(LabFeaturesActivity.class);
        View list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The list is measured and laid out by hand, 800 by 2000, so its rows exist as children
        // before text in them is tapped.
        list.layout(0, 0, 800, 2000);
        SignedInCloud.tapText(list, screen.getString(R.string.HumanDetection_Text_Title));

        // The intent from the tap is queued on the application's shadow, where it is read without
        // starting the activity.
        assertEquals(HumanDetectionPreferencesActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
