/*
 * Fetches the current Firebase Cloud Messaging token and passes it to the next work stage as
 * output data. doWork starts the asynchronous token request and then blocks on a one-count latch.
 * The completion listener sets the shared result and counts the latch down in finally, so the wait
 * ends whether the task succeeds, fails or throws. On success the token also goes to ZendeskUtils,
 * and the output is built with PNSTokenUploadWorker.genParams for FCM.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.messaging.FirebaseMessaging
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.ZendeskUtils

import java.util.concurrent.CountDownLatch

import org.slf4j.LoggerFactory

class FCMGetTokenWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    companion object {
        private val LOG = LoggerFactory.getLogger("FCMGetTokenWorker")
    }

    override fun doWork(): Result {
        // The listener writes this from its own callback; it stays failure unless the task
        // succeeded.
        var result: Result = Result.failure()
        try {
            val latch = CountDownLatch(1)
            LOG.debug("FirebaseMessaging.getToken")
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    try {
                        if (task.isSuccessful) {
                            LOG.debug("GetToken: ${task.result}")
                            ZendeskUtils.setFirebaseToken(task.result)
                            result = Result.success(PNSTokenUploadWorker.genParams(NVPushPlatform.FCM, task.result, tag = "getInstanceId"))
                        } else {
                            LOG.warn("GetToken failed")
                        }
                    } catch (e: Exception) {
                        LOG.warn("GetToken error: ${Throwables.getStackTraceAsString(e)}")
                    } finally {
                        latch.countDown()
                    }
                }
            // The await has no timeout, so the worker waits until the listener runs.
            latch.await()
            return result
        } catch (e: Exception) {
            LOG.error("Failed to refresh token: {}", Throwables.getStackTraceAsString(e))
        }
        return Result.failure()
    }
}
