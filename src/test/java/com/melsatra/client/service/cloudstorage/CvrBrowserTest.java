package com.melsatra.client.service.cloudstorage;

import static org.junit.Assert.assertEquals;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecording;
import com.melsatra.mynetvue4.IotCloud;
import com.melsatra.mynetvue4.SignedInCloud;

import java.util.List;

import awsiot.S3Server;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The continuous recordings of a device that its bucket holds, by time range. */
@RunWith(RobolectricTestRunner.class)
public class CvrBrowserTest {
    private final SignedInCloud cloud = new SignedInCloud();
    /**
     * Kept in a field so that stop can shut the S3 server down, even after a failed test.
     */
    private MockWebServer s3;

    @After
    public void stop() throws Exception {
        cloud.stop();
        if (s3 != null) {
            s3.shutdown();
        }
    }

    @Test
    public void listsTheRecordingThatCoversTheRange() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        S3Server bucket = new S3Server();
        s3 = IotCloud.startS3(cloud.cloud, bucket);
        // Objects are keyed as the owner's email, then the serial, then the file name.
        String folder = "alice@example.com/AAAA000000000001/";
        bucket.putObject(folder + "1700000000000_dv.nvt3", new byte[] {1, 2, 3});
        bucket.putObject(folder + "1700000060000_dv.nvt3", new byte[] {4});
        cloud.loadDevices();
        NVLocalDeviceNode device = NvManagers.SERVICE.node().getNode("AAAA000000000001");

        ObjectListRequest request = new ObjectListRequest(device).withUrl(S3Server.MOTION_BUCKET)
                .withTimePeriod(1700000010000L, 1700000020000L);
        List<DeviceContinuousVideoRecording> listed = new CvrBrowser(device, 1).listObjects(request, 10).getContent();

        assertEquals(1, listed.size());
        // The origin URL joins the s3 scheme, the bucket name and the full object key.
        assertEquals("s3://" + S3Server.MOTION_BUCKET + "/" + folder + "1700000000000_dv.nvt3", listed.get(0).getOriginUrl());
        assertEquals(1700000000000L, listed.get(0).getTimestamp());
        // The size is the 3 bytes stored for the first recording, not the 1 byte of the second.
        assertEquals(3L, (long) listed.get(0).getSize());
    }
}
