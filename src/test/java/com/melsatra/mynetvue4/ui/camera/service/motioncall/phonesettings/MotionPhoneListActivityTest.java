/*
 * Signs in, adds one camera to the cloud, loads it and opens the motion phone list for that
 * serial. It checks that the screen's data-binding model holds the same camera. SignedInCloud
 * starts the cloud in the test and stop() ends it afterwards.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.databinding.ActivityMotionPhoneSettingsBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionPhoneListActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    /** The phone list is fetched for the camera the screen was opened for. */
    @Test
    public void theListIsForTheOpenedCamera() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();

        // start launches the screen with the serial, and show then builds the started activity.
        MotionPhoneListActivity.start(RuntimeEnvironment.getApplication(), "AAAA000000000001", null);
        MotionPhoneListActivity screen = SignedInCloud.show(MotionPhoneListActivity.class);

        // The first child of the content frame is the inflated layout root, which carries the
        // binding.
        ActivityMotionPhoneSettingsBinding binding = DataBindingUtil.findBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("AAAA000000000001", binding.getModel().getDeviceNode().serialNumber);
    }
}
