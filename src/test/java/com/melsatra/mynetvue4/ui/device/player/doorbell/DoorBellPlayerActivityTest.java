package com.melsatra.mynetvue4.ui.device.player.doorbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.service.push.MyGcmListenerService;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DoorBellPlayerActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /** The relay that a ring's tickets name, on this machine: it takes the app's call connections and sees them end. */
    private final ServerSocket relay = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
    private final List<Socket> calls = new CopyOnWriteArrayList<>();
    private final List<Socket> ended = new CopyOnWriteArrayList<>();

    public DoorBellPlayerActivityTest() throws IOException {
    }

    @Before
    public void start() {
        new Thread(() -> {
            try {
                while (true) {
                    Socket call = relay.accept();
                    calls.add(call);
                    new Thread(() -> {
                        try (InputStream in = call.getInputStream()) {
                            while (in.read() >= 0) {
                            }
                        } catch (IOException closed) {
                        }
                        ended.add(call);
                    }).start();
                }
            } catch (IOException closed) {
            }
        }).start();
    }

    @After
    public void stop() throws Exception {
        relay.close();
        cloud.stop();
    }

    /** Signs in with a doorbell, pushes a ring over GCM and builds the call screen that the ring opens. */
    private ActivityController<DoorBellPlayerActivity> ringTheDoorbell() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        long deviceId = cloud.cloud.addDevice(cloud.userId, "AAAA000000000002", "Front door");
        cloud.cloud.reportAbility(deviceId, "{\"CN2\":4}");
        cloud.loadDevices();
        Application app = RuntimeEnvironment.getApplication();

        // A phone has this setting; the push handling reads it.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // A ring pushed over GCM, with the call's relay and tickets.
        Intent ring = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender-1")
                .putExtra("type", String.valueOf(NVDeviceEventTypeV2.DOOR_BELL_V4.getCode()))
                .putExtra("deviceID", String.valueOf(deviceId)).putExtra("deviceName", "Front door")
                .putExtra("time", String.valueOf(System.currentTimeMillis()))
                .putExtra("addr", "localhost").putExtra("port", String.valueOf(relay.getLocalPort()))
                .putExtra("audioTicketUID", "audio-1").putExtra("videoTicketUID", "video-1");
        Robolectric.buildService(MyGcmListenerService.class).create().get().onStartCommand(ring, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        SignedInCloud.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(DoorBellPlayerActivity.class.getName(), call.getComponent().getClassName());

        ActivityController<DoorBellPlayerActivity> screen = Robolectric.buildActivity(DoorBellPlayerActivity.class, call);
        // Robolectric leaves out the screen orientation that the manifest gives the screen; the system sets it.
        screen.get().setRequestedOrientation(app.getPackageManager().getActivityInfo(call.getComponent(), 0).screenOrientation);
        return screen;
    }

    @Test
    public void aRingOpensTheCallScreenWhichIsAnsweredTalkedInAndHungUp() throws Exception {
        ActivityController<DoorBellPlayerActivity> screen = ringTheDoorbell();
        DoorBellPlayerActivity activity = screen.setup().get();
        // The ringing call shows the visitor's video: the app connects to the relay.
        SignedInCloud.waitFor(() -> !calls.isEmpty() && activity.findViewById(R.id.btn_answer) != null);
        int ringing = calls.size();

        ScreenInput.press(activity.findViewById(R.id.btn_answer).findViewById(R.id.imageView));
        // Answering opens the talk: another connection, for the call's audio.
        SignedInCloud.waitFor(() -> activity.getPlayerModel().isDoorBellAnswered.get() && calls.size() > ringing);

        // Talk: the microphone switches.
        boolean talking = activity.getPlayerModel().isMicrophoneEnabled();
        ScreenInput.press(activity.findViewById(R.id.btn_two_way_talk_small).findViewById(R.id.imageView));
        assertEquals(!talking, activity.getPlayerModel().isMicrophoneEnabled());

        ScreenInput.press(activity.findViewById(R.id.btn_hang_up).findViewById(R.id.imageView));
        assertTrue(activity.getPlayerModel().hasBeenHangUp.get());
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        // Leaving the call closes both connections.
        SignedInCloud.waitFor(() -> ended.size() == calls.size());
    }

    @Test
    public void anAnsweredCallDoesNotRingAgainWhenTheScreenComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ring plays the app's doorbell sound, as on a phone with no ringtone set.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.doorbell_calling)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<DoorBellPlayerActivity> screen = ringTheDoorbell();
        DoorBellPlayerActivity activity = screen.setup().get();
        SignedInCloud.waitFor(() -> activity.findViewById(R.id.btn_answer) != null);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        ScreenInput.press(activity.findViewById(R.id.btn_answer).findViewById(R.id.imageView));
        SignedInCloud.waitFor(() -> activity.getPlayerModel().isDoorBellAnswered.get());
        assertFalse(shadowOf(vibrator).isVibrating());
        // The user switches to another app and back during the call.
        screen.pause().resume();
        assertFalse(shadowOf(vibrator).isVibrating());
        screen.pause().stop().destroy();
    }
}
