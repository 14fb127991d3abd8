package com.melsatra.mynetvue4.ui.device.preference.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.DevicePushGroup;
import com.melsatra.client.packet.rest.api.DevicePushSettingsItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertFilterSettingActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    /** Opens the motion alert filter, turns "all motions" off and saves the filter at the position. */
    private AlertFilterSettingActivity pickAndSave(int position) throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();
        AlertFilterSettingActivity.Companion.start(RuntimeEnvironment.getApplication(), "AAAA000000000001", DevicePushGroup.MOTION);
        AlertFilterSettingActivity screen = SignedInCloud.show(AlertFilterSettingActivity.class);
        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("get_alert_filter_settings") == null);
        screen.findViewById(R.id.alert_filter).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 800, 2000);
        list.getChildAt(position).performClick();
        screen.findViewById(R.id.title_bar_right_text).performClick();
        return screen;
    }

    @Test
    public void alertingOnOtherMotionOnlyIsSentAndKept() throws Exception {
        AlertFilterSettingActivity screen = pickAndSave(0);

        SignedInCloud.waitFor(screen::isFinishing);
        DevicePushSettingsItem kept = NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001").getPush().getMotion();
        assertEquals(Boolean.TRUE, kept.getUseFilter());
        assertEquals(Collections.singleton("other_motion"), kept.getFilters());
    }

    @Test
    public void anAISkillFilterWithoutAPlanAsksToSubscribeAndSavesNothing() throws Exception {
        // The second filter: persons.
        AlertFilterSettingActivity screen = pickAndSave(1);

        SignedInCloud.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("SubscribeToTakeEffect") != null);
        assertNull(NvManagers.SERVICE.device().getDeviceSettings("AAAA000000000001").getPush());
    }
}
