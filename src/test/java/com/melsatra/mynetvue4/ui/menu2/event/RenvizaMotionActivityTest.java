package com.melsatra.mynetvue4.ui.menu2.event;

import static com.melsatra.mynetvue4.ui.history.HistoryActivityTest.showsThePicture;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.packet.common.ENvDeviceEventType;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ScreenInput;
import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.ui.history.HistoryActivityTest;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivity;
import com.melsatra.mynetvue4.ui.history.event.ii.EventListActivity;
import com.melsatra.mynetvue4.ui.localmedia.ImageViewerActivity;

import java.io.InputStream;

import awsiot.S3Server;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The profile menu's Events screen: the motion events of the user's devices, newest first. */
@RunWith(RobolectricTestRunner.class)
// Pictures are decoded for real, so a test sees the colour of the picture the camera stored.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenvizaMotionActivityTest {
    private final SignedInCloud cloud = new SignedInCloud();
    private MockWebServer s3;

    @After
    public void stop() throws Exception {
        cloud.stop();
        if (s3 != null) {
            s3.shutdown();
        }
    }

    @Test
    public void listsTheMotionEventsOfTheDevicesAndOpensAnEventsPicture() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        // The camera puts the alarm's picture in its bucket (the S3 stand-in).
        S3Server bucket = new S3Server();
        s3 = IotCloud.startS3(cloud.cloud, bucket);
        String picture = cloud.userId + "/AAAA000000000001/alarm-1/" + System.currentTimeMillis() + ".jpg";
        try (InputStream in = HistoryActivityTest.class.getResourceAsStream("motion.jpg")) {
            bucket.putObject(picture, in.readAllBytes());
        }
        long alertTime = System.currentTimeMillis() - 1_000;
        cloud.cloud.addEvent("AAAA000000000001", alertTime, ENvDeviceEventType.NEW_MOTION.ordinal(), S3Server.MOTION_BUCKET + ":" + picture,
                "{\"alarmID\":\"alarm-1\",\"content\":1}");
        cloud.loadDevices();

        // From home's profile page, which opens the screen with no time bounds (endTime 0).
        RenvizaMotionActivity screen = SignedInCloud.show(RenvizaMotionActivity.class, SignedInCloud.fromProfilePage("Events"));

        // The event's row names its device, and opens the pictures of its alarm.
        SignedInCloud.waitFor(() -> SignedInCloud.findText(screen.getWindow().getDecorView(), "Front door") != null);
        SignedInCloud.tapText(screen.getWindow().getDecorView(), "Front door");
        EventListActivity alarm = SignedInCloud.show(EventListActivity.class, SignedInCloud.nextStarted(screen));
        assertNotNull(SignedInCloud.findText(alarm.findViewById(R.id.title_bar), alarm.getString(R.string.EventsViewer_Text_Title_Motion)));
        RecyclerView grid = alarm.findViewById(R.id.gridRecyclerView);
        SignedInCloud.waitFor(() -> grid.getChildCount() == 1 && showsThePicture(grid.getChildAt(0).findViewById(R.id.item)));

        // The picture opens the event's detail, titled with its place in the alarm, which shows it
        // and opens it full screen.
        ScreenInput.press(grid.getChildAt(0).findViewById(R.id.item));
        EventDetailActivity detail = SignedInCloud.show(EventDetailActivity.class, SignedInCloud.nextStarted(alarm));
        ViewGroup pager = detail.findViewById(R.id.image_pager);
        SignedInCloud.waitFor(() -> pager.getChildCount() == 1 && showsThePicture(pager.getChildAt(0).findViewById(R.id.image)));
        View bar = detail.findViewById(R.id.bottom_bar);
        SignedInCloud.assertShowsWords(SignedInCloud.findText(bar, detail.getString(R.string.download)), SignedInCloud.findText(bar, detail.getString(R.string.share)));
        ScreenInput.press(pager.getChildAt(0).findViewById(R.id.image));
        SignedInCloud.show(ImageViewerActivity.class, SignedInCloud.nextStarted(detail));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewGroup pages = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        SignedInCloud.waitFor(() -> pages.getChildCount() == 1 && showsThePicture(pages.getChildAt(0)));
    }
}
