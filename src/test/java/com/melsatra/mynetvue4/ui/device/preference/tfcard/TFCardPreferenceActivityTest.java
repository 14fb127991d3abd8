/*
 * Checks the SD card screen of a camera whose shadow reports a card with its total, free and
 * recorded sizes, opened from the general settings. The sizes are read from the rows' hint texts;
 * then the format is chosen and confirmed in its dialog, after which the rows must show an empty
 * card and the normal status.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.device.preference.SettingsFromHome;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SD card of an AWS IoT camera: its sizes read from the shadow, and a format the camera obeys. */
@RunWith(RobolectricTestRunner.class)
public class TFCardPreferenceActivityTest {
    private static final String CAMERA = "AAAA000000000001";
    private final SignedInCloud cloud = new SignedInCloud();
    private IotCloud iot;

    @After
    public void stop() throws Exception {
        if (iot != null) {
            iot.stop();
        }
        cloud.stop();
    }

    @Test
    public void theCardsSizesShowInTitledRowsAndFormattingEmptiesIt() throws Exception {
        iot = IotCloud.withDevice(cloud.start().signIn("alice@example.com", "secret12", "Alice"), CAMERA, "Front door",
                new JSONObject().put("ability", new JSONObject().put("CN", 0x00100000 /* local storage */))
                        .put("extStorageAvailable", true).put("extStorage", new JSONObject().put("status", 1)
                                .put("totalSize", 32_000_000L).put("freeSize", 12_000_000L).put("recordedSize", 20_000_000L)));
        TFCardPreferenceActivity screen = IotCloud.openGeneralSetting("Front door", R.string.sd_card, TFCardPreferenceActivity.class);
        IotCloud.awaitPreference(screen);

        SettingsFromHome.assertRowsTitled(screen);
        // The label's third parent is the NvClickableItem row, whose hint text holds the size.
        NvClickableItem free = (NvClickableItem) SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.SDCard_Text_FreeSize)).getParent().getParent().getParent();
        NvClickableItem recorded = (NvClickableItem) SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.SDCard_Text_RecordedSize)).getParent().getParent().getParent();
        // 12,000,000 divided by 1024 twice is 11.44, so the reported sizes are shown as kilobytes
        // turned into gigabytes.
        assertEquals("11.44 GB", free.getHintText());
        assertTrue("the rows lie one below the other", recorded.getTop() >= free.getBottom() && free.getHeight() > 0);

        SignedInCloud.tapText(screen.getWindow().getDecorView(), screen.getString(R.string.Replay_Text_FormatSDCard));
        // The confirm dialog's second button formats the card.
        SignedInCloud.waitFor(() -> {
            NVDialogFragment confirm = (NVDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("do-format");
            if (confirm == null || confirm.getDialog() == null) {
                return false;
            }
            RecyclerView buttons = confirm.getDialog().findViewById(R.id.recycler_view);
            // The button list is measured with an open height and laid out so its rows exist
            // before child 1 is clicked.
            buttons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            buttons.layout(0, 0, 800, 1000);
            buttons.getChildAt(1).findViewById(R.id.button).performClick();
            return true;
        });

        SignedInCloud.waitFor(() -> "0 KB".equals(recorded.getHintText()));
        // After the format the free size equals the total: 32,000,000 divided by 1024 twice shows
        // as 30.52 GB.
        assertEquals("30.52 GB", free.getHintText());
        assertNotNull(SignedInCloud.findText(screen.getWindow().getDecorView(), screen.getString(R.string.SDCard_Text_Status_Normal)));
    }
}
