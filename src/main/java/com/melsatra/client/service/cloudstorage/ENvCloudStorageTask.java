/*
 * Kinds of cloud storage request; replay's download accepts only CONTINUAL_PLAYBACK.
 */
package com.melsatra.client.service.cloudstorage;

public enum ENvCloudStorageTask {
    DOWNLOAD_IMAGE,
    DOWNLOAD_NVT3_FILES,
    CONTINUAL_PLAYBACK
}
