/*
 * Runs as a WorkManager job that records a push token and registers it with the server. genParams
 * packs the token, platform code and tag into Data under the keys that doWork reads back. doWork
 * first syncs NVPushManager's in-memory token, then fails for a missing token or a shared account,
 * and uploads to the web endpoints only when the user is logged in and PreferencesUtils reports
 * that the stored push info needs updating. Each path ends in success or failure, never retry, so
 * WorkManager does not reschedule a failed run.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PNSTokenUploadWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("PNSTokenUploadWorker")

        fun genParams(platform: NVPushPlatform, token: String, tag: String = ""): Data {
            return workDataOf(
                "TOKEN" to token,
                "PLATFORM" to platform.code,
                "TAG" to tag
            )
        }
    }

    override fun doWork(): Result {
        return try {
            val token = inputData.getString("TOKEN")
            // An absent PLATFORM entry falls back to the UNKNOWN code before parsing.
            val platform = NVPushPlatform.parse(inputData.getInt("PLATFORM", NVPushPlatform.UNKNOWN.code))
            val tag = inputData.getString("TAG")
            val memoryToken = getMemoryToken(platform)
            LOG.debug("$tag: $platform token changed: $memoryToken -> $token")
            // A null token also differs from a stored one, so it clears the in-memory FCM token;
            // for other platforms the update does nothing.
            if (memoryToken == null || memoryToken != token) {
                updateMemoryToken(platform, token)
            }
            val app = ContextUtils.getApplicationFromContext(applicationContext)
            if (token == null || UdidUtils.isSharedAccount(app)) {
                return Result.failure()
            }
            val alreadyLogin = NvHttpUtils.alreadyLogin()
            val shouldUpdatePushInfo = PreferencesUtils.shouldUpdatePushInfo(app, platform, token)
            // Preferences are updated only after every endpoint upload returns and at least one
            // succeeded. Otherwise, or on an exception, the result is failure and the token counts as unsent.
            if (alreadyLogin && shouldUpdatePushInfo) {
                // Register the token with every known web endpoint.
                if (!NVPushManager.uploadUserPNSInfo(platform, token, NVApplication.getWebEndpoints())) return Result.failure()
                PreferencesUtils.updatePushInfo(app, platform, token)
            }
            // Also reached when the user is not logged in or the stored info already matches, in
            // which case nothing is uploaded.
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun getMemoryToken(platform: NVPushPlatform): String? {
        return when (platform) {
            // Only FCM keeps an in-memory token; any other platform reads as an empty string,
            // which is never null.
            NVPushPlatform.FCM -> NVPushManager.fcmToken
            else -> ""
        }
    }

    private fun updateMemoryToken(platform: NVPushPlatform, token: String?) {
        when (platform) {
            NVPushPlatform.FCM -> NVPushManager.fcmToken = token
            else -> {}
        }
    }
}
