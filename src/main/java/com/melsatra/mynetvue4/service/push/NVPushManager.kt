/*
 * NVPushManager registers this install for push notifications and decodes incoming push payloads
 * into app objects. startPush and repeatPushBind go through updateFCMToken, which either hands the
 * cached fcmToken to updateToken or asks NvFCMService for a new one. updateToken queues a unique
 * WorkManager job for the platform. asyncUploadUserPNSInfo checks login state and
 * PreferencesUtils, then posts the token to every server URL on an IO thread and records it on
 * success. The payload helpers turn a Bundle into JSON and build a door-bell NvTicketManager from
 * the ticket fields; process-wide state is the two token fields and flags in default
 * SharedPreferences.
 */
package com.melsatra.mynetvue4.service.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.melsatra.android.app.WorkManagerUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.packet.JSONUtils
import com.melsatra.client.packet.camera.auth.NvTicketInfo
import com.melsatra.client.packet.camera.auth.NvTicketManager
import com.melsatra.client.packet.master.ENvTicketType
import com.melsatra.client.packet.relay.ENvRelayCallType
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateUserPNSInfoRequest
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object NVPushManager {

    private val LOG: Logger = LoggerFactory.getLogger("NVPushManager")
    /**
     * Preference key under default SharedPreferences, written only by setJpushBind and read only
     * by jpushIsBind.
     */
    private const val KEY_JPUSH_BIND = "jpushBind"

    /**
     * Cached FCM token; when null or empty, updateFCMToken fetches a fresh one through
     * NvFCMService instead of uploading this value.
     */
    @JvmField
    var fcmToken: String? = null

    /**
     * Read here only by deleteCurrentVersionPNSInfo, which skips it when null or empty.
     */
    @JvmField
    var jpushToken: String? = null

    /**
     * Same path as repeatPushBind; only the tag passed down differs, so the logs show which caller
     * started the upload.
     */
    fun startPush(activity: Context) {
        updateFCMToken(activity, "startPush")
    }

    @JvmStatic
    fun updateToken(context: Context, platform: NVPushPlatform, token: String, tag: String) {
        LOG.debug("platform:$platform, token:$token, tag:$tag")
        // The request is built and enqueued on an IO thread, so this returns before the work is
        // scheduled.
        RxJavaUtils.subscribeOnIO(Callable {
            val worker = OneTimeWorkRequest.Builder(PNSTokenUploadWorker::class.java)
                    .setConstraints(Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .setRequiresBatteryNotLow(true)
                            .build())
                    .setInputData(PNSTokenUploadWorker.genParams(platform, token, tag))
                    .addTag(platform.toString() + "_UPLOAD_TOKEN")
                    .build()

            // The unique name is per platform with REPLACE, so two quick FCM calls leave only the
            // second token pending; the job runs once the network is connected and the battery is
            // not low.
            WorkManagerUtils.getWorkManger(context)
                    .beginUniqueWork(platform.toString() + "_UPDATE_TOKEN", ExistingWorkPolicy.REPLACE, worker)
                    .enqueue()
        })
    }

    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Only SUCCESS counts as available; user-resolvable errors are just logged, and no dialog
        // is shown to fix them.
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        if (status != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                LOG.warn("isUserRecoverableError: {}", status)
            } else {
                LOG.warn("This device is not supported GCM/FCM!")
            }
            return false
        }
        return true
    }

    @JvmStatic
    fun startAppActivity(context: Context) {
        val activityIntent = Intent()
        val applicationContext = ContextUtils.getApplicationFromContext(context)
        // The application context is preferred; the given context is the fallback when none can be
        // derived.
        val startCtx: Context = applicationContext ?: context
        activityIntent.setClass(startCtx, HomeActivity::class.java)
        // Required because startCtx may be a non-Activity context, which cannot start an activity
        // without a new task.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startCtx.startActivity(activityIntent)
    }

    /**
     * Only writes false under "sentTokenToServer"; nothing in this object reads that key.
     */
    fun needBindAgain(activity: Activity?) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("sentTokenToServer", false)
            editor.apply()
        }
    }

    /**
     * Whether this device's JPush registration id has been bound (sent) for the current install.
     */
    @JvmStatic
    fun jpushIsBind(context: Context?): Boolean {
        // A null context answers false without touching preferences.
        return PreferenceManager.getDefaultSharedPreferences(context ?: return false).getBoolean(KEY_JPUSH_BIND, false)
    }

    @JvmStatic
    fun setJpushBind(context: Context?, bind: Boolean) {
        // A null context makes this a no-op; apply commits asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context ?: return).edit().putBoolean(KEY_JPUSH_BIND, bind).apply()
    }

    /**
     * A push's data bundle as JSON: each extra under its key, e.g. message=... -> {"message":"..."}.
     */
    @JvmStatic
    fun parseBundleToJsonObj(bundle: Bundle): JSONObject {
        val json = JSONObject()
        for (key in bundle.keySet()) {
            try {
                // wrap converts nested values such as arrays; a key whose put throws is logged and
                // left out, while the other keys are still added.
                json.put(key, JSONObject.wrap(bundle.get(key)))
            } catch (e: JSONException) {
                LOG.warn("bundle key {}: {}", key, e.message)
            }
        }
        return json
    }

    /**
     * Removes this install's push tokens (FCM and JPush) from the server, so it stops pushing here,
     * e.g. before the app is pointed at another server. Throws when the server refuses.
     */
    @JvmStatic
    @Throws(NVAPIException::class)
    fun deleteCurrentVersionPNSInfo(context: Context, nodes: List<NVLocalDeviceNode>?) {
        // The node list only feeds this log line; it does not affect which tokens are deleted.
        LOG.info("delete PNS info of {}, devices: {}", context.javaClass.simpleName, nodes?.size)
        // Tokens are deleted in order, FCM then JPush; an NVAPIException on the first leaves the
        // second undeleted and propagates.
        for (token in listOf(fcmToken, jpushToken)) {
            if (!TextUtils.isEmpty(token)) {
                NVRestFactory.getRestClient().deleteUserPNSInfo(token)
            }
        }
    }

    /**
     * True only for strings Long parsing accepts, e.g. "1000" is true and "2023-01-01" is false.
     */
    private fun isValidLong(dateTime: String): Boolean {
        return try {
            dateTime.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun createBellObj(jsonObj: JSONObject): NvTicketManager {
        // Call type is set before decoding; if the auth data is absent, the manager keeps only
        // this call type.
        val bellEvent = NvTicketManager().withCallType(ENvRelayCallType.DOOR_BELL_CALL)!!
        decodeTickets(jsonObj, bellEvent)
        return bellEvent
    }

    @Throws(JSONException::class)
    @JvmStatic
    fun getLocalEndpoint(dataObj: JSONObject): String? {
        return if (JSONUtils.isValid(dataObj, "localEndpoint")) {
            dataObj.getString("localEndpoint")
        } else null
    }

    /** The push's alarm id, or null when the key is absent. */
    @Throws(JSONException::class)
    @JvmStatic
    fun getAlarmId(dataObj: JSONObject): String? {
        return if (JSONUtils.isValid(dataObj, NvPushKey.ALARM_ID.code)) {
            dataObj.getString(NvPushKey.ALARM_ID.code)
        } else null
    }

    /**
     * A numeric "time" is taken as epoch milliseconds in the device time zone and clock style,
     * e.g. "1000" in UTC on a 12-hour device gives "1970-01-01 12:00:01 AM". Any other string is
     * returned unchanged, and a missing key throws JSONException.
     */
    @Throws(JSONException::class)
    fun getTimeString(context: Context?, dataObj: JSONObject): String {
        val timeStr = dataObj.getString("time")
        return if (isValidLong(timeStr)) {
            val is24H = DateFormat.is24HourFormat(context)
            val fmt = if (is24H) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd hh:mm:ss a"
            val dateFormat = SimpleDateFormat(fmt, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getDefault()
            dateFormat.format(Date(dataObj.getLong("time")))
        } else {
            dataObj.getString("time")
        }
    }

    fun repeatPushBind(context: Context) {
        updateFCMToken(context, "repeatPushBind")
    }

    private fun updateFCMToken(context: Context, tag: String) {
        // Without Play services nothing is uploaded or fetched; only an error is logged.
        if (isGooglePlayServicesAvailable(context)) {
            val token = fcmToken
            if (!token.isNullOrEmpty()) {
                updateToken(context, NVPushPlatform.FCM, token, tag)
            } else {
                // Auto-init is switched on before the fetch so FCM can produce a token for this
                // install.
                FirebaseMessaging.getInstance().isAutoInitEnabled = true
                NvFCMService.getAndUploadToken(context, tag)
            }
        } else {
            LOG.error("Google Play Service is unavailable")
        }
    }

    /** Uploads the token to every URL in turn; true when at least one of them took it. */
    fun uploadUserPNSInfo(platform: NVPushPlatform?, token: String?, urls: List<String>): Boolean =
            urls.count { uploadUserPNSInfo(platform, token, it) } > 0

    fun uploadUserPNSInfo(platform: NVPushPlatform?, token: String?, url: String?): Boolean {
        // Any missing input returns false without a request, which the list overload counts as a
        // failed URL.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token) || platform == null) {
            LOG.warn("[$platform]: token:$token, url:$url, version:1")
            return false
        }

        val request = NVLocalWebCreateUserPNSInfoRequest()
        request.version = 1
        request.token = token
        request.platform = platform

        return try {
            // Only GCM and FCM tokens are sent through updatePushEndpoint.
            when (platform) {
                NVPushPlatform.GCM, NVPushPlatform.FCM -> {
                    NVRestFactory.getRestClient().updatePushEndpoint(url, request)
                }
                else -> {
                }
            }
            true
        } catch (e: NVAPIException) {
            LOG.error("[{}]: {}", platform, Throwables.getStackTraceAsString(e))
            false
        }
    }

    @JvmStatic
    fun asyncUploadUserPNSInfo(context: Context, platform: NVPushPlatform?, token: String?, remoteUrlList: List<String>?) {
        // An empty URL list counts as nothing to do, not as a failure.
        if (platform == null || TextUtils.isEmpty(token) || remoteUrlList == null || remoteUrlList.isEmpty()) {
            LOG.warn("[{}]: failed to upload token:{}", platform, token)
            return
        }

        val login = NvHttpUtils.alreadyLogin()
        // The isEmpty check above has ruled out a null token, so the !! assertion does not throw
        // here.
        val shouldUpdate = PreferencesUtils.shouldUpdatePushInfo(context, platform, token!!)
        // Both conditions must hold; either false falls through to the debug log and nothing is
        // sent.
        if (login && shouldUpdate) {
            val callable = Callable {
                // shared accounts never register push endpoints
                if (UdidUtils.isSharedAccount(context)) return@Callable false
                // The token is recorded as sent once every URL has been tried, provided at least
                // one upload succeeded, even if some others failed.
                if (!uploadUserPNSInfo(platform, token, remoteUrlList)) return@Callable false
                // Reached only after at least one URL accepted the token.
                PreferencesUtils.updatePushInfo(context, platform, token)
                true
            }

            // Exceptions thrown inside the callable reach the second consumer and are logged with
            // their stack trace.
            RxJavaUtils.subscribeOnIO(callable, Consumer { uploaded: Boolean ->
                LOG.debug("[{}]: uploaded to {}, {}", platform, remoteUrlList, token)
            }, Consumer<Throwable>{ t: Throwable? ->
                LOG.error(Throwables.getStackTraceAsString(t))
            })

        } else {
            val ctx = context.javaClass.simpleName
            LOG.debug("ignored: login:{}, shouldUpdate:{}, platform:{}, " +
                    "ctx:{}", login, shouldUpdate, platform, ctx)
        }
    }

    @Throws(JSONException::class)
    private fun decodeTickets(dataObj: JSONObject, ticketManager: NvTicketManager) {
        // A nested authInfo wins when it carries audioTicketUID; otherwise the top level is used
        // if it does, e.g. {"audioTicketUID":"x"} decodes from the root, and without that key
        // anywhere nothing is decoded.
        val authData: JSONObject? = if (dataObj.has("authInfo")
                && dataObj.getJSONObject("authInfo").has("audioTicketUID")) {
            dataObj.getJSONObject("authInfo")
        } else if (dataObj.has("audioTicketUID")) {
            dataObj
        } else {
            null
        }
        if (authData == null) return

        LOG.warn("authInfo:{}", authData.toString())
        // The intent type is set before the tickets, and the video ticket is passed ahead of the
        // audio one.
        ticketManager.withIntentType(decodeTicketIntentTypeCompat(authData))
        val audioTicketInfo = decodeTicketInfo(authData, "audioTicketUID", ENvTicketType.AUDIO)
        val videoTicketInfo = decodeTicketInfo(authData, "videoTicketUID", ENvTicketType.VIDEO)
        ticketManager.setupDoorBellTicket(videoTicketInfo, audioTicketInfo)

        val visitorName = JSONUtils.getString(authData, "visitorName")
        val imageUrl = JSONUtils.getString(authData, "imageUrl")
        // Avatar, image URL and visitor name come from the same auth object as the tickets.
        ticketManager.withAvatar(JSONUtils.getString(authData, "avatar"))
                .withImageUrl(imageUrl)
                .withVisitorName(visitorName)
    }

    @Throws(JSONException::class)
    private fun decodeTicketIntentTypeCompat(authInfo: JSONObject): Int {
        // UNKNOWN's code is returned when neither a string nor a number form yields a value.
        var realIntent = NVDeviceEventTypeV2.UNKNOWN.code
        // intentType may arrive either as a string or as a number
        val intentType = JSONUtils.getString(authInfo, "intentType", null)
        // An empty or absent string falls back to reading a number. A numeric string such as "12"
        // gives 12, while "abc" is logged and leaves UNKNOWN.
        if (TextUtils.isEmpty(intentType)) {
            realIntent = JSONUtils.getInt(authInfo, "intentType", realIntent)
        } else {
            try {
                realIntent = intentType.toInt()
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
        return realIntent
    }

    /**
     * Audio and video tickets share the same addr and port and differ only in the ticket key. The
     * port is used for both plain and SSL.
     */
    private fun decodeTicketInfo(data: JSONObject, ticketKey: String, type: ENvTicketType): NvTicketInfo {
        val info = NvTicketInfo()
        try {
            // The type is set first, so even when a later field throws, the returned info keeps
            // its type and any fields set before the failure.
            info.withType(type)
            val ticket = JSONUtils.getString(data, ticketKey)
            val host = JSONUtils.getString(data, "addr")
            val port = JSONUtils.getInt(data, "port")
            info.withTicket(ticket).withHost(host).withPort(port).withSSLPort(port)
        } catch (e: JSONException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return info
    }
}
