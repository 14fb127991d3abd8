package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.router.IntentBuilder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NvUiCameraDoorbellPreferenceActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void draggingTheSpeakerVolumeIsSentAndKept() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long camera = cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.cloud.reportFunctionSetting(camera, new JSONObject().put("speakerVolume", 20).put("chimeType", 1).put("chimeDuration", 300));
        cloud.loadDevices();
        NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        // As the device settings screen opens it.
        new IntentBuilder(RuntimeEnvironment.getApplication(), NvUiCameraDoorbellPreferenceActivity.class)
                .serialNum("AAAA000000000001").start(RuntimeEnvironment.getApplication());
        NvUiCameraDoorbellPreferenceActivity screen = SignedInCloud.show(NvUiCameraDoorbellPreferenceActivity.class);
        SignedInCloud.waitFor(() -> screen.mModel.getPreference() != null
                && screen.getSupportFragmentManager().findFragmentByTag("getFunction") == null);
        SeekBar bar = screen.findViewById(R.id.speaker_volume).findViewById(R.id.seek_bar);
        // A finger put down on the bar's right end and lifted there.
        float x = bar.getWidth() - bar.getPaddingRight();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));

        SignedInCloud.waitFor(() -> NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).speakerVolume == bar.getMax());
        // The chime stays as the device reported it.
        assertEquals(1, NvManagers.SERVICE.device().getFunctionSetting(node.deviceID, node.webEndpoint).chimeType);
    }
}
