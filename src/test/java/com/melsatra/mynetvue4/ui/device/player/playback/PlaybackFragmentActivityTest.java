package com.melsatra.mynetvue4.ui.device.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.android.view.PlayerTimeSeekBar;
import com.melsatra.android.view.ruelr.RulerView;
import com.melsatra.client.media.ShadowNVVideoCodec;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.player.ShadowGLRenderThread;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.mynetvue4.CloudTestApplication;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.SignedInHome;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerBinding;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import nvcloud.CameraRelay;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Playback of a camera's recordings, opened from its row on home (native graphics, for the decoder's RGB_565 bitmaps). */
@RunWith(RobolectricTestRunner.class)
// The host's stand-ins for what decodes and draws the camera's video (each file says what it does); the
// display refresher is instrumented so that its frame-lateness check reads the host's Choreographer clock.
@Config(application = CloudTestApplication.class, shadows = {ShadowNVVideoCodec.class, ShadowGLRenderThread.class},
        instrumentedPackages = {"com.melsatra.client.media.NVVideoCodec", "com.melsatra.client.glutils.DisplayRefresher"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackFragmentActivityTest {
    /** A camera that records to an SD card (CN) and around the clock to the cloud (CN2), and rings as a doorbell (CN2). */
    private static final String RECORDING_CAMERA = "{\"CN\":1048577,\"CN2\":5}";
    private CameraRelay relay;

    @After
    public void stop() throws Exception {
        relay.close();
        CloudTestApplication.stop();
    }

    @Test
    public void playsACloudRecordingAndAnSdCardRecordingPickedByTime() throws Exception {
        relay = new CameraRelay();
        SignedInHome.trust(relay);
        CloudTestApplication.cloud.useRelay(relay);
        long alice = CloudTestApplication.cloud.addAccount("alice@example.com", "secret1", "Alice");
        CloudTestApplication.cloud.reportAbility(CloudTestApplication.cloud.addDevice(alice, "AAAA000000000001", "Front door"), RECORDING_CAMERA);
        CloudTestApplication.cloud.reportAbility(CloudTestApplication.cloud.addDevice(alice, "AAAA000000000002", "Garden"), RECORDING_CAMERA);
        long motion = (System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)) / 60_000 * 60_000;
        CloudTestApplication.cloud.addEvent("AAAA000000000001", motion, NVDeviceEventTypeV2.NEW_MOTION.getCode(), "pic", "Motion");
        CloudTestApplication.cloud.addEvent("AAAA000000000001", motion + 600_000, NVDeviceEventTypeV2.DOOR_BELL.getCode(), "pic", "Ring");
        // Recorded at noon of the day before (GMT, the camera's time zone), whatever the hour the test runs.
        long recorded = System.currentTimeMillis() / 86_400_000L * 86_400_000L - TimeUnit.HOURS.toMillis(12);
        CloudTestApplication.cloud.addRecording("AAAA000000000001", recorded, "dv.nvt3", new byte[] {1, 2, 3, 4});
        SignedInHome home = SignedInHome.signIn("alice@example.com", "secret1");

        ActivityController<PlaybackFragmentActivity> screen =
                home.open(home.row("Front door").findViewById(R.id.control_bar_playback), PlaybackFragmentActivity.class);
        PlaybackFragmentActivity playback = screen.get();
        View cloudPage = playback.getSupportFragmentManager().findFragmentByTag("CLOUD_RECORDING").getView();
        // The time axis with its buttons moves from the page into the player once the player has loaded.
        SignedInCloud.waitFor(() -> cloudPage.findViewById(R.id.btn_show_filters) != null && cloudPage.findViewById(R.id.btn_show_filters).isShown());

        // The motion and the ring are marked on the time axis.
        PlayerTimeSeekBar timeAxis = cloudPage.findViewById(R.id.player_time_seek_bar);
        SignedInCloud.waitFor(() -> marks(timeAxis).size() == 2);

        // The filter button opens the events filter; with rings picked, the ring alone stays marked.
        View filters = cloudPage.findViewById(R.id.btn_show_filters);
        assertTrue(filters.getHeight() > 0 && cloudPage.findViewById(R.id.btn_pick_time).getHeight() > 0);
        SignedInCloud.assertShowsWords(cloudPage.findViewById(R.id.txt_show_filters), cloudPage.findViewById(R.id.txt_pick_time));
        ScreenInput.press(filters);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        View window = filter.getContentView();
        View types = window.findViewById(R.id.type_panel);
        String rings = playback.getString(R.string.Replay_Text_RingEventsTag);
        SignedInCloud.waitFor(() -> types.isShown() && SignedInCloud.findText(types, rings) != null);
        SignedInCloud.tapText(types, rings);
        // The ring filter is marked: its colours are none of the other filters'.
        ViewGroup buttons = types.findViewById(R.id.recycler_view);
        View ring = SignedInCloud.findText(types, rings);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i).findViewById(R.id.nv_radio_button_btn);
            assertTrue(button == ring || shownColour(button) != shownColour(ring));
        }
        // OK shows its word beside it.
        View ok = window.findViewById(R.id.btn_ok);
        SignedInCloud.assertShowsWords(((View) ok.getParent()).findViewById(R.id.txt_ok));
        ScreenInput.press(ok);
        assertFalse(filter.isShowing());
        SignedInCloud.waitFor(() -> marks(timeAxis).size() == 1);

        // Playing from a time of the day before: the cloud recording that starts there is listed and fetched.
        PlayerTimePicker picker = pickTime(cloudPage, recorded);
        List<String> requested = new ArrayList<>();
        SignedInCloud.waitFor(() -> {
            RecordedRequest request;
            while ((request = CloudTestApplication.server.takeRequest(1, TimeUnit.MILLISECONDS)) != null) {
                requested.add(request.getPath());
            }
            return requested.stream().anyMatch(path -> path.startsWith("/cvrList?serialnumber=AAAA000000000001&startTime=" + recorded + "&"))
                    && requested.contains("/recordings/alice@example.com/AAAA000000000001/" + recorded + "_dv.nvt3");
        });

        // Turning the day back to today and cancelling puts back the day picked.
        int picked = picker.getDay();
        ScreenInput.press(cloudPage.findViewById(R.id.btn_pick_time));
        picker.setDay(0);
        ScreenInput.press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cancel));
        assertEquals(picked, picker.getDay());

        // The SD card tab plays from the camera itself, through its relay.
        View tab = (View) SignedInCloud.findText(playback.findViewById(R.id.tab_layout), playback.getString(R.string.Replay_Text_SDCardTab)).getParent();
        ScreenInput.press(tab);
        View sdcardPage = playback.getSupportFragmentManager().findFragmentByTag("SD_CARD").getView();
        SignedInCloud.waitFor(() -> sdcardPage.findViewById(R.id.btn_pick_time) != null && sdcardPage.findViewById(R.id.btn_pick_time).isShown());
        pickTime(sdcardPage, recorded);
        SignedInCloud.waitFor(() -> relay.replays("AAAA000000000001").contains(recorded) && relay.framesSent("AAAA000000000001") > 0);
        // Full screen turns the phone: the same Replay screen stays, its player filling it with no title bar, and the
        // same control, shown beside the video, turns it back with the title bar and the time axis.
        View fullScreen = sdcardPage.findViewById(R.id.btn_screen_mode);
        for (String turn : new String[] {"+land", "+port"}) {
            ScreenInput.tapVideo(sdcardPage.findViewById(R.id.video_view));
            assertTrue(fullScreen.isShown() && fullScreen.getWidth() > 0);
            ScreenInput.press(fullScreen);
            boolean full = turn.equals("+land");
            assertEquals(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, playback.getRequestedOrientation());
            RuntimeEnvironment.setQualifiers(turn);
            screen.configurationChange();
            assertSame(playback, screen.get());
            SignedInCloud.waitFor(() -> playback.findViewById(R.id.title_bar).isShown() != full
                    && (sdcardPage.findViewById(R.id.fragment_camera_player).getHeight() == sdcardPage.getHeight()) == full);
        }
        SignedInCloud.waitFor(() -> sdcardPage.findViewById(R.id.btn_pick_time) != null && sdcardPage.findViewById(R.id.btn_pick_time).isShown());

        // The settings icon on the title bar opens the camera's settings.
        View settings = playback.findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_image);
        assertTrue(settings.isShown() && settings.getHeight() > 0);
        ScreenInput.press(settings);
        assertEquals(SettingsActivity.class.getName(), SignedInCloud.nextStarted(playback).getComponent().getClassName());
        // When the camera's link drops, the player's retry view shows its picture and word, with no controls over
        // them; its tap resumes the camera and it hides.
        View retry = sdcardPage.findViewById(R.id.retry_view);
        ViewCameraPlayerBinding player = DataBindingUtil.findBinding(retry);
        player.getPresenter().handleCameraDisconnected(new NvCameraServiceEvent(null, ENvCameraServiceEventType.CAMERA_DISCONNECTED));
        SignedInCloud.waitFor(() -> retry.isShown() && !sdcardPage.findViewById(R.id.btn_pause).isShown());
        SignedInCloud.assertShowsWords(SignedInCloud.findText(retry, playback.getString(R.string.player_retry)));
        assertTrue(((ViewGroup) retry).getChildAt(0).getWidth() > 0);
        ScreenInput.press(retry);
        SignedInCloud.waitFor(() -> !retry.isShown());
        screen.pause().stop().destroy();
    }

    /** The colour a button's background shows in its state. */
    private static int shownColour(View button) {
        return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private static List<?> marks(RulerView ruler) throws ReflectiveOperationException {
        Field marks = RulerView.class.getDeclaredField("marks");
        marks.setAccessible(true);
        return (List<?>) marks.get(ruler);
    }

    /** Picks a time (of today or an earlier day) in the page's time picker through its setters (days before today, hour, minute), and confirms. */
    private static PlayerTimePicker pickTime(View page, long time) {
        ScreenInput.press(page.findViewById(R.id.btn_pick_time));
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        day.setTimeInMillis(time);
        PlayerTimePicker picker = window.findViewById(R.id.player_time_picker);
        picker.setDay((int) (System.currentTimeMillis() / 86_400_000L - time / 86_400_000L));
        picker.setHour(day.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(day.get(Calendar.MINUTE));
        ScreenInput.press(window.findViewById(R.id.btn_ok));
        return picker;
    }
}
