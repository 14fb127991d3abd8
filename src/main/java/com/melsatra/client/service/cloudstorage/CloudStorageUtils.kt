/*
 * Pulls the bucket, key and size out of a download request's object for the two supported object
 * types, S3Object and DeviceContinuousVideoRecording. Any other type gives null, so callers must
 * handle a missing value.
 */
package com.melsatra.client.service.cloudstorage

import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecording

import kotlin.jvm.JvmStatic

object CloudStorageUtils {

    @JvmStatic
    fun <T: CloudStorageObject> getBucket(request: DownloadRequest<T>): String? {
        return when(val o = request.`object`) {
            is S3Object -> o.bucket
            is DeviceContinuousVideoRecording -> DeviceContinuousVideoRecording.getBucket(o)
            else -> null
        }
    }

    @JvmStatic
    fun <T: CloudStorageObject> getKey(request: DownloadRequest<T>): String? {
        return when(val o = request.`object`) {
            is S3Object -> o.key
            is DeviceContinuousVideoRecording -> DeviceContinuousVideoRecording.getKey(o)
            else -> null
        }
    }

    @JvmStatic
    fun <T: CloudStorageObject> getSize(request: DownloadRequest<T>): Long? {
        return when(val o = request.`object`) {
            is S3Object -> o.size
            is DeviceContinuousVideoRecording -> o.size
            else -> null
        }
    }

    /**
     * Turns an unknown size into 0, so a caller cannot tell an unsupported object apart from a
     * zero-length one.
     */
    @JvmStatic
    fun <T: CloudStorageObject> getSizeNotNull(request: DownloadRequest<T>): Long {
        return getSize(request) ?: 0L
    }
}
