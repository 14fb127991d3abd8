/*
 * Picks a cloud storage controller by task type. NVT3 file and image downloads get
 * CloudStorageControllerV2, and continual playback gets CloudStorageReplay, which is not given the
 * service callback. A null or any other task yields null. The constructors' checks on context,
 * node and cache root still apply and may throw.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.cloudstorage.s3impl.NVS3Exception;

public class CloudStorageManager {

    public static INvCloudStorageController newController(Context context, ENvCloudStorageTask taskType, NVLocalDeviceNode node,
                                                          String cacheRoot, INvCloudStorageControlCallback cloudStorageControlCb,
                                                          INvCameraServiceCallback serviceCallback) throws NVS3Exception {

        if (taskType == null) return null;

        switch (taskType) {
            case DOWNLOAD_NVT3_FILES:
            case DOWNLOAD_IMAGE:
                return new CloudStorageControllerV2(context, taskType, node, cacheRoot, cloudStorageControlCb, serviceCallback);
            case CONTINUAL_PLAYBACK:
                return new CloudStorageReplay(context, taskType, node, cacheRoot, cloudStorageControlCb);
            default:
                return null;
        }
    }
}
