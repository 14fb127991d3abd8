/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token goes to NVPushManager.updateToken,
 * and each incoming message whose data has a type key is turned into a JSONObject and passed to
 * NvCloudMessageManager.handleCloudMessage with platform FCM. getAndUploadToken queues a two-step
 * WorkManager chain that first runs FCMGetTokenWorker and then PNSTokenUploadWorker. Every
 * received message is also handed to ZendeskUtils, whatever its content.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melsatra.android.app.WorkManagerUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.ZendeskUtils

import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvFCMService : FirebaseMessagingService() {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("NvFCMService")

        fun getAndUploadToken(context: Context, tag: String) {
            LOG.debug(
                "by:$tag, WorkManager.enqueue:FCMGetTokenWorker->PNSTokenUploadWorker: " +
                    context.javaClass.simpleName
            )
            // The unique name with REPLACE makes a new call cancel any pending chain and start
            // over, so at most one chain is queued. WorkManager starts the upload step only after
            // the first step succeeds and passes that step's output into its input. Both steps
            // wait for a network connection and a battery that is not low.
            RxJavaUtils.subscribeOnIO {
                // Fetch the FCM token first, then upload it once it is available.
                WorkManagerUtils.getWorkManger(context)
                    .beginUniqueWork(
                        "FCM_GET_AND_UPLOAD_TOKEN",
                        ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequest.Builder(FCMGetTokenWorker::class.java)
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .setRequiresBatteryNotLow(true)
                                    .build()
                            )
                            .addTag("FCM_GET_TOKEN")
                            .build()
                    )
                    .then(
                        OneTimeWorkRequest.Builder(PNSTokenUploadWorker::class.java)
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .setRequiresBatteryNotLow(true)
                                    .build()
                            )
                            .addTag("FCM_UPLOAD_TOKEN")
                            .build()
                    )
                    .enqueue()
                true
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        NVPushManager.updateToken(this, NVPushPlatform.FCM, token, "onNewToken")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        NvManagers.initForCloudMessaging(this)
        val from = remoteMessage.from
        val data = remoteMessage.data
        LOG.debug("from:{}, data:{}", from, data)
        // Only data with a type key is dispatched; a failure while converting or handling it is
        // logged and does not stop the notification log or the Zendesk call below.
        if (data.containsKey("type")) {
            try {
                val json = JSONObject(data as Map<*, *>)
                NvCloudMessageManager.handleCloudMessage(this, json, NVPushPlatform.FCM)
            } catch (e: Exception) {
                LOG.error("data: $data, err: ${Throwables.getStackTraceAsString(e)}")
            }
        } else if (data.isNotEmpty()) {
            LOG.warn("data without message: {}", data)
        }
        // A notification payload is only logged here and is neither shown nor dispatched.
        val notification = remoteMessage.notification
        if (notification != null) {
            LOG.warn("notification: title:{}, body:{}", notification.title, notification.body)
        }
        ZendeskUtils.handleCloudMessage(context, remoteMessage)
    }

    /**
     * Prefers the application context and falls back to the service itself when none can be
     * obtained.
     */
    private val context: Context
        get() = ContextUtils.getApplicationFromContext(this) ?: this

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        // Dropped messages are only logged; nothing here resynchronizes state.
        LOG.error("HOW TO DO A COMPLETELY SYNC TO SERVER?")
    }
}
