/*
 * Maps each cloud-service documentation page to a stored path string, a bundled asset URL and a
 * cloud-service group, and back again. Every constant's path is cloud_service, a colon and its
 * short path, and Jackson writes and reads that string through path and parse. url splits the path
 * at the colon and rebuilds both parts as an index.html page with a CloudService route for
 * RxUtils.getAssetUrl. forCloudService picks the trial or regular constant for a group.
 */
package com.melsatra.client.ui.device.add.router

import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus

/**
 * A trial constant differs from its regular partner only by the &trial=true suffix, which ends up
 * inside the service query of the URL.
 */
enum class DocsPath(private val shortPath: String) {
    FULL_RECORD("7x24"),
    FULL_RECORD_TRIAL("7x24&trial=true"),
    RING_RECORD("ring-record"),
    RING_RECORD_TRIAL("ring-record&trial=true"),
    MOTION_VIDEO("motion-video"),
    MOTION_VIDEO_TRIAL("motion-video&trial=true"),
    AI_MOTION_VIDEO("ai-motion-video"),
    AI_MOTION_VIDEO_TRIAL("ai-motion-video&trial=true");

    /**
     * For FULL_RECORD_TRIAL the directory becomes ui/cloud_service/index.html# and the second part
     * becomes CloudService?service=7x24&trial=true.
     */
    val url: String?
        get() {
            var directory = dirName
            var path = queryPath
            if (CLOUD_SERVICE_DIR == directory) {
                directory = String.format("ui/%s/index.html#", directory)
                path = String.format("CloudService?service=%s", path)
            }
            return RxUtils.getAssetUrl(directory, path)
        }

    /**
     * Text before the first colon; every path built here has one, so this is cloud_service.
     */
    private val dirName: String
        get() = if (!path.contains(SEPARATOR)) {
            ""
        } else path.split(SEPARATOR.toRegex()).toTypedArray()[0]


    /**
     * Second part of the split, e.g. ring-record for RING_RECORD; the whole path is returned only
     * when it has no colon.
     */
    private val queryPath: String
        get() = if (!path.contains(SEPARATOR) || path.indexOf(SEPARATOR) == path.length) {
            path
        } else path.split(SEPARATOR.toRegex()).toTypedArray()[1]


    fun toService(): ECloudServiceGroup? {
        if (path.isEmpty()) {
            return null
        }
        // A trial constant and its regular constant map to the same group.
        return when (this) {
            FULL_RECORD, FULL_RECORD_TRIAL -> ECloudServiceGroup.FULL_RECORDING
            RING_RECORD, RING_RECORD_TRIAL -> ECloudServiceGroup.RING_RECORDING
            MOTION_VIDEO, MOTION_VIDEO_TRIAL -> ECloudServiceGroup.MOTION_RECORDING
            AI_MOTION_VIDEO, AI_MOTION_VIDEO_TRIAL -> ECloudServiceGroup.ADVANCED_MOTION_RECORDING
        }
    }

    @get:JsonValue
    val path: String
        get() = CLOUD_SERVICE_DIR + SEPARATOR + shortPath

    companion object {
        const val SEPARATOR = ":"
        private const val CLOUD_SERVICE_DIR = "cloud_service"

        /**
         * Needs an exact, case-sensitive match on the full path, such as
         * cloud_service:motion-video; empty or unknown input yields null.
         */
        @JsonCreator
        fun parse(path: String): DocsPath? {
            return if (TextUtils.isEmpty(path)) {
                null
            } else {
                for (docsPath in values()) {
                    if (docsPath.path == path) {
                        return docsPath
                    }
                }
                null
            }
        }

        fun parseUrl(name: String?): String {
            if (name == null) {
                return ""
            }
            return parse(name)?.url ?: ""
        }

        @JvmStatic
        fun forCloudService(type: ECloudServiceGroup?, status: ECloudServiceStatus, owned: Boolean): String? {
            if (type == null) {
                return null
            }
            // The trial page is chosen only for an owned device whose status is BEFORE_TRIAL. Any
            // group other than the four listed leaves the result null. The path is returned, not
            // the URL.
            val trail = owned && status == ECloudServiceStatus.BEFORE_TRIAL
            var parsed: String? = null
            when (type) {
                ECloudServiceGroup.FULL_RECORDING -> parsed = if (trail) FULL_RECORD_TRIAL.path else FULL_RECORD.path
                ECloudServiceGroup.MOTION_RECORDING -> parsed = if (trail) MOTION_VIDEO_TRIAL.path else MOTION_VIDEO.path
                ECloudServiceGroup.ADVANCED_MOTION_RECORDING -> parsed =
                    if (trail) AI_MOTION_VIDEO_TRIAL.path else AI_MOTION_VIDEO.path
                ECloudServiceGroup.RING_RECORDING -> parsed = if (trail) RING_RECORD_TRIAL.path else RING_RECORD.path
                else -> {
                }
            }
            return parsed
        }
    }
}
