package com.melsatra.mynetvue4.ui.history.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CloudTestApplication.class)
public class VideoDetailActivityTest {
    @After
    public void stop() throws Exception {
        CloudTestApplication.stop();
    }

    @Test
    public void aDoorbellRingInTheHistoryOpensItsVideoDetail() throws Exception {
        long alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door");
        long ringTime = System.currentTimeMillis() - 1_000;
        CloudTestApplication.cloud.addEvent("AAAA000000000001", ringTime, NVDeviceEventTypeV2.DOOR_BELL.getCode(), "AAAA000000000001/ring-1/" + ringTime + ".jpg",
                "{\"alarmID\":\"ring-1\",\"content\":1}");
        SignedInHome home = SignedInHome.signIn("alice@example.com", "secret1");

        HistoryActivity history = home.open(home.row("Front door").findViewById(R.id.control_bar_events), HistoryActivity.class).get();
        RecyclerView list = history.findViewById(R.id.list);
        SignedInCloud.waitFor(() -> list.getChildCount() == 1);
        ScreenInput.press(list.getChildAt(0).findViewById(R.id.event_image));

        // The history screen has no service info for the doorbell player: the ring opens in the video detail.
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        VideoDetailActivity screen = SignedInCloud.show(VideoDetailActivity.class, detail);
        assertEquals(ringTime, new ExtrasParser(null, detail).historyItem().getAlertTime());
        assertFalse(screen.isFinishing());
        // The ring's picture with its play button, and its save and share buttons, each shown with its icon (replay shows
        // only for a device that keeps recordings).
        // (The screen's own buttons: its embedded player, hidden until a video plays, has a play button of its own.)
        ActivityHistoryRingDetailBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.main_image));
        for (ImageView button : new ImageView[] {binding.playBtn, binding.leftButton, binding.rightButton}) {
            assertTrue(screen.getResources().getResourceEntryName(button.getId()), button.isShown() && button.getHeight() > 0 && button.getDrawable() != null);
        }
        // Each with its word; replay's goes with its button.
        SignedInCloud.assertShowsWords(screen.findViewById(R.id.play_btn_text), screen.findViewById(R.id.left_button_text), screen.findViewById(R.id.right_button_text));
        assertFalse(binding.middleButton.isShown() || screen.findViewById(R.id.middle_button_text).isShown());
    }
}
