package com.melsatra.client.service.cloudstorage;

import static org.junit.Assert.assertEquals;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.SignedInCloud;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import awsiot.S3Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudStorageControllerV2Test {
    private final SignedInCloud cloud = new SignedInCloud();

    @After
    public void stop() throws Exception {
        cloud.stop();
    }

    @Test
    public void aFailedListingIsReportedAsSuch() throws Exception {
        cloud.start().signIn("alice@example.com", "secret12", "Alice");
        cloud.cloud.addDevice(cloud.userId, "AAAA000000000001", "Front door");
        cloud.loadDevices();
        NVLocalDeviceNode device = NvManagers.SERVICE.node().getNode("AAAA000000000001");
        device.doorBellBucket = S3Server.MOTION_BUCKET;
        BlockingQueue<ENvCloudStorageError> errors = new LinkedBlockingQueue<>();
        CloudStorageControllerV2 controller = new CloudStorageControllerV2(RuntimeEnvironment.getApplication(),
                ENvCloudStorageTask.CONTINUAL_PLAYBACK, device, RuntimeEnvironment.getApplication().getCacheDir().getPath(),
                new INvCloudStorageControlCallback() {
                    public void onCloudStorageRequestStart() {}
                    public void onCloudStorageRequestError(ENvCloudStorageError error) { errors.add(error); }
                    public void onCloudStorageRequestProgress(int progress) {}
                    public void onCloudStorageRequestDone(List<String> files) {}
                }, null);
        // 60 * 60 * 1000 = 3,600,000 ms, so the controller works with files of at most one hour.
        controller.fileMaxTime = 60 * 60 * 1000L;

        // No S3 server runs, so every listing fails.
        controller.download(System.currentTimeMillis() - 3 * 60 * 60 * 1000L, 0);

        // poll returns null after 60 seconds, so a controller that never reports fails the
        // assertion instead of hanging the run.
        assertEquals(ENvCloudStorageError.S3_LIST_FILES_FAILED, errors.poll(60, TimeUnit.SECONDS));
    }
}
