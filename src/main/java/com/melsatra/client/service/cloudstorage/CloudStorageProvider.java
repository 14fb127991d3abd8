/*
 * Factory that returns a CloudStorageService for a given context and device, behind the
 * INvCloudStorage interface.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class CloudStorageProvider {

    public static INvCloudStorage create(Context context, NVLocalDeviceNode device) {
        return new CloudStorageService(context, device);
    }

}
