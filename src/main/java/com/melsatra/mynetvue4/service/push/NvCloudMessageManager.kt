/*
 * Turns push payloads into typed cloud messages and shows them as notifications.
 * handleCloudMessage drives the flow: parseMessage picks a message class from the payload's
 * "type", a chain of filters drops disabled-platform, expired, invisible and repeated messages,
 * and createNotification routes by event type to a NotificationTemplate, sometimes writing
 * preferences or counters on the way. A built notification is shown with
 * NotificationUtils.showBigText and then passed to NvCloudMessageReceiver.asyncUpdateNotification.
 * The object holds two pieces of mutable state: a bounded list of recently seen message tags, and
 * a counter used only by the AI-label simulation. The simulate functions build sample payloads
 * locally and feed them to the same templates.
 */
package com.melsatra.mynetvue4.service.push

import android.app.PendingIntent
import android.content.Context

import com.google.firebase.messaging.RemoteMessage
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.home.renviza.OwnDeviceEventCountUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.TelephonyUtils
import com.melsatra.mynetvue4.utils.ZendeskUtils

import org.json.JSONObject
import org.slf4j.LoggerFactory

object NvCloudMessageManager {

    private val LOG = LoggerFactory.getLogger("NvCloudMessageManager")

    /**
     * Upper bound on how many recent tags isDuplicated remembers; older tags drop out, so a repeat
     * arriving after 30 newer messages is shown again.
     */
    private const val SAVE_PUSH_RECORD_NUMBER = 30

    /**
     * Recent message tags, oldest first. It is read and written only while synchronized on itself,
     * because push callbacks can arrive on different threads.
     */
    private val RECEIVED_PUSH_TICKET: MutableList<String> = ArrayList()

    /**
     * How many AI labels the next simulated AI motion event carries. It cycles through 1..7 and
     * keeps its value across calls, since it lives in this singleton.
     */
    private var useAISkills = 1

    /**
     * Generic so the chained call returns the concrete subclass, for example NvCloudCouponMessage,
     * and not the interface. It fills the receiver in place and returns that same instance.
     */
    fun <T: INvCloudMessage> T.parse(data: JSONObject): T {
        this.parseJSON(data)
        return this
    }

    @JvmStatic
    fun handleCloudMessage(context: Context?, data: JSONObject, platform: NVPushPlatform) {
        // Parsing happens before the null-context check, so the log line below can report both
        // values.
        val message = parseMessage(data, platform)

        if (context == null || message == null) {
            LOG.info("ignore: content={}, message={}", StringUtils.check(context), StringUtils.check(message))
            return
        }
        message.log()

        // The && chain short-circuits, and isDuplicated comes last. As a result, only a message
        // that passed every other filter records its tag, so an ignored or expired copy cannot
        // block a later valid one. A null from createNotification, for example a coupon dialog
        // while an activity is in the foreground, ends the handling silently.
        if (!ignoreMessage(message) && !message.isExpired() && message.isVisible(context) && !isDuplicated(message)) {
            val notification: NvNotification = createNotification(context, message) ?: return

            //show
            NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)

            // Share-event notifications are shown but never passed to asyncUpdateNotification.
            if (message is AddXShareDeviceMessage) {
                return
            }

            NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
        }
    }

    /**
     * Returns null when the payload has no "type" or when it maps to UNKNOWN. Three types get
     * their own classes, and every other known type becomes a plain NvCloudMessage. The private
     * createNotification overload relies on that last point when it casts.
     */
    fun parseMessage(data: JSONObject, platform: NVPushPlatform): INvCloudMessage? {
        val t = getType(data) ?: return null
        return when (t) {
            NVDeviceEventTypeV2.ADDX_SHARE_EVENT        -> AddXShareDeviceMessage(platform).parse(data)
            NVDeviceEventTypeV2.COUPON_NOTIFICATION     ->  NvCloudCouponMessage(platform).parse(data)
            NVDeviceEventTypeV2.RENVIZA_GENERAL_NOTIFICATION    ->  NvCloudGeneralMessage(platform).parse(data)
            NVDeviceEventTypeV2.UNKNOWN                 ->  null
            else                                        ->  NvCloudMessage(platform).parse(data)
        }
    }

    /**
     * The casts below match the classes parseMessage creates for each type. A message object built
     * some other way with a mismatched type would throw ClassCastException here. A null context
     * yields null before any preference is written.
     */
    fun createNotification(context: Context?, cloudMessage: INvCloudMessage): NvNotification? {
        if (context == null) {
            return null
        }

        return when (cloudMessage.getType()) {
            NVDeviceEventTypeV2.ADDX_SHARE_EVENT        -> {
                NotificationTemplate.GENERAL.create(context, (cloudMessage as AddXShareDeviceMessage))
            }
            NVDeviceEventTypeV2.RENVIZA_GENERAL_NOTIFICATION -> {
                NotificationTemplate.GENERAL.create(context, (cloudMessage as NvCloudGeneralMessage))
            }
            NVDeviceEventTypeV2.COUPON_NOTIFICATION     -> {
                // The new-coupon flag is set for every coupon message, even when no notification
                // results.
                PreferencesUtils.setNewCouponAvailable(context, true)
                val message = (cloudMessage as NvCloudCouponMessage)
                // A null or false showDialog takes the plain-notification branch. When it is true,
                // the message is saved for the in-app coupon window. A system notification is
                // built only if no activity is in the foreground, and its id is stored alongside
                // the message.
                if (message.showDialog == true) {
                    PreferencesUtils.setCouponWindowMessage(context, message)
                    if (!AndroidAppInjector.hasForegroundActivity(context)) {
                        val notification = NotificationTemplate.GENERAL.create(context, message)
                        PreferencesUtils.setCouponWindowNotificationID(context, notification.notificationId)
                        notification
                    } else {
                        null
                    }
                } else {
                    NotificationTemplate.GENERAL.create(context, message)
                }
            }
            else                                        -> {
                createNotification(context, (cloudMessage as NvCloudMessage))
            }
        }
    }

    /**
     * Handles every type not covered above. A null return means no notification is shown, for
     * example for battery and smart-guard call events.
     */
    private fun createNotification(context: Context, cloudMessage: NvCloudMessage): NvNotification? {
        val notification: NvNotification?
        when (cloudMessage.getType()) {
            NVDeviceEventTypeV2.DOOR_BELL,
            NVDeviceEventTypeV2.DOOR_BELL_V2,
            NVDeviceEventTypeV2.DOOR_BELL_V4,
            NVDeviceEventTypeV2.START_DOOR_BELL_V3      -> {
                // A doorbell rings only when the phone is not in a call and no ring call is
                // already playing. Otherwise the device id is stored as a missed call and the
                // missed-call template is used, so two doorbells in a row do not ring over each
                // other.
                val isBusy = TelephonyUtils.isTelephoneBusy(context)
                val isRinging = PreferencesUtils.isRingCallPlaying(context)
                if (!isBusy && !isRinging) {
                    notification = NotificationTemplate.DOORBELL.create(context, cloudMessage)
                    NvCloudMessageReceiver.asyncPlayDoorBell(context, notification)
                } else {
                    PreferencesUtils.setMissedCallDeviceID(context, cloudMessage.deviceID)
                    notification = NotificationTemplate.MISSED_CALL.create(context, cloudMessage)
                }
            }
            NVDeviceEventTypeV2.BATTERY_POWER,
            NVDeviceEventTypeV2.SMART_GUARD_CALL_V4,
            NVDeviceEventTypeV2.SMART_GUARD_CALL        -> notification = null
            NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4,
            NVDeviceEventTypeV2.SMART_GUARD_DELIVER     -> notification = NotificationTemplate.EXPRESS_DELIVERY.create(context, cloudMessage)
            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4,
            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR   -> notification = NotificationTemplate.OPEN_DOOR.create(context,cloudMessage)
            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4,
            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE -> notification = NotificationTemplate.MESSAGE_EVENT.create(context,cloudMessage)
            NVDeviceEventTypeV2.DEMOLITION_ALARM        -> notification = NotificationTemplate.TEMPER_ALARM.create(context,cloudMessage)
            NVDeviceEventTypeV2.MOTION,
            NVDeviceEventTypeV2.NEW_MOTION,
            NVDeviceEventTypeV2.MOTION_VIDEO,
            NVDeviceEventTypeV2.MOTION_VIDEO_HLS        -> {
                notification = NotificationTemplate.MOTION_EVENT.create(context,cloudMessage)
                // Motion, sound-detection and unlisted types all raise the same per-device motion
                // counter. The fallback branch also reuses the motion template.
                OwnDeviceEventCountUtils.addNewMotionCount(context, cloudMessage.deviceID)
            }
            NVDeviceEventTypeV2.SOUND_DETECTION         -> {
                notification = NotificationTemplate.SOUND_DETECTION.create(context,cloudMessage)
                OwnDeviceEventCountUtils.addNewMotionCount(context, cloudMessage.deviceID)
            }
            else                                        -> {
                notification = NotificationTemplate.MOTION_EVENT.create(context,cloudMessage)
                OwnDeviceEventCountUtils.addNewMotionCount(context, cloudMessage.deviceID)
            }
        }
        return notification
    }

    /**
     * Only FCM messages can be dropped here, and only when NVAppConfig.FCM_ENABLE is false.
     * Messages from other platforms always pass.
     */
    private fun ignoreMessage(cloudMessage: INvCloudMessage): Boolean {
        val ignore = cloudMessage.getPlatform() === NVPushPlatform.FCM && !NVAppConfig.FCM_ENABLE
        if (ignore) {
            LOG.info("[{}] disable, ignore message: {}", cloudMessage.getPlatform(), cloudMessage.getTag())
        }
        return ignore
    }

    private fun isDuplicated(message: INvCloudMessage): Boolean {
        // The check and the insert happen under one lock, so two threads delivering the same tag
        // cannot both see it as new.
        synchronized(RECEIVED_PUSH_TICKET) {
            val tag = message.getTag()
            return if (RECEIVED_PUSH_TICKET.contains(tag)) {
                LOG.info("[{}] ignore duplicated msg: tag={}", message.getPlatform(), tag)
                true
            } else {
                LOG.info("[{}] mark as read msg: tag={}", message.getPlatform(), tag)
                RECEIVED_PUSH_TICKET.add(tag)
                // Size is checked after adding, so the list peaks at 31 and immediately trims back
                // to 30 by dropping index 0, the oldest tag. removeAt(0) on an ArrayList shifts
                // the rest, which is cheap at this size.
                if (RECEIVED_PUSH_TICKET.size > SAVE_PUSH_RECORD_NUMBER) {
                    RECEIVED_PUSH_TICKET.removeAt(0)
                }
                false
            }
        }
    }

    private fun getType(data: JSONObject?): NVDeviceEventTypeV2? {
        return if (data != null && data.has("type")) {
            // getInt throws JSONException when "type" is present but not numeric, and nothing here
            // catches it, so handleCloudMessage propagates it.
            NVDeviceEventTypeV2.parse(data.getInt("type"))
        } else {
            null
        }
    }

    fun simulateMotionEventNotification(context: Context?, updateNotification: Boolean) {
        try {
            var content = "{\"type\":4,\"deviceID\":45019,\"deviceName\":\"摇头机720P\",\"localTime\":\"2018-11-13 20:47:18\",\"time\":1582113238475,\"ownerID\":70508,\"usernames\":null,\"usernamesV2\":\"10000000001;10000000002;0123456789;sample_user;wx_00001;ios@mail.example;10000000003\",\"localEndpoint\":\"https://local-endpoint.example\",\"alarmId\":\"20181113124718\",\"avatar\":\"https://images.example/avatar.jpg\",\"imageUrl\":\"https://images.example/preview.jpg\"}"
            // The fixed "time" value is swapped for the current epoch millis, so the sample looks
            // freshly received.
            content = content.replace("1582113238475", System.currentTimeMillis().toString())
            val json = JSONObject(content)
            val message = NvCloudMessage(NVPushPlatform.FCM).parse(json)
            // A null context makes !! throw NullPointerException, which the surrounding catch
            // logs. The sample never goes through the duplicate, expiry or visibility filters.
            val notification= NotificationTemplate.MOTION_EVENT.create(context!!,message).withoutCache(true).simulating(true)
            NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)

            // Callers choose whether the asynchronous update step runs after the notification is
            // shown.
            if (updateNotification) {
                NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Same flow as the motion simulation, but with a different type value and the sound-detection
     * template.
     */
    fun simulateSoundDetectionNotification(context: Context?, updateNotification: Boolean) {
        try {
            var content = "{\"type\":57,\"deviceID\":45019,\"deviceName\":\"摇头机720P\",\"localTime\":\"2018-11-13 20:47:18\",\"time\":1582113238475,\"ownerID\":70508,\"usernames\":null,\"usernamesV2\":\"10000000001;10000000002;0123456789;sample_user;wx_00001;ios@mail.example;10000000003\",\"localEndpoint\":\"https://local-endpoint.example\",\"alarmId\":\"20181113124718\",\"avatar\":\"https://images.example/avatar.jpg\",\"imageUrl\":\"https://images.example/preview.jpg\"}"
            content = content.replace("1582113238475", System.currentTimeMillis().toString())
            val json = JSONObject(content)
            val message = NvCloudMessage(NVPushPlatform.FCM).parse(json)
            val notification = NotificationTemplate.SOUND_DETECTION.create(context!!,message).withoutCache(true).simulating(true)
            NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)

            if (updateNotification) {
                NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    fun simulateAIMotionEventNotification(context: Context?, updateNotification: Boolean) {
        try {
            // Renders one label as a JSON object. For example, ("pet", ["desc2"]) becomes
            // {"name":"pet","descs":["desc2"]}. Description strings are inserted without escaping.
            val aiLabelToJson: (String, List<String>)->String = { name: String, descList: List<String>-> "{\"name\":\"$name\",\"descs\":[${descList.joinToString(",") { "\"$it\"" }}]}"}

            val aiLabels = listOf(
                    listOf("desc1_1|desc1_1"),
                    listOf("desc1_1|desc1_1", "desc2"),
                    listOf("desc1_1|desc1_1", "desc2", "desc3_1|desc3_2|desc3_3")
            )
            val labels = listOf("person", "pet", "animal", "vehicle", "package", "bird", "bird_squirrel")

            val res = mutableListOf<Pair<String, List<String>>>()
            // Picks useAISkills random (label, descriptions) pairs, and repeats are possible, so
            // one call may carry 1 to 7 labels.
            for (i in 0 until useAISkills) {
                res.add(labels.random() to aiLabels.random())
            }

            val aiLabelsParams = res.joinToString(",") { aiLabelToJson(it.first, it.second) }

            // Advances the counter for the next call. With 7 labels: 1→2, 6→7, 7→(7%7)+1=1. The
            // payload built below still uses the count taken before this line.
            useAISkills = useAISkills % labels.size + 1
            // TIMESTAMP_PLACE_HOLDER is a literal token replaced on the next line. Until then the
            // string is not valid JSON.
            var content = "{\"type\":4,\"deviceID\":258428,\"deviceName\":\"云台机0681\",\"localTime\":\"2021-07-08 10:27:18\",\"time\":TIMESTAMP_PLACE_HOLDER,\"ownerID\":70508,\"usernames\":null,\"usernamesV2\":\"10000000001;10000000002;0123456789;sample_user;wx_00001;ios@mail.example;10000000003\",\"localEndpoint\":\"https://local-endpoint.example\",\"alarmId\":\"20210623082147\",\"avatar\":\"https://images.example/avatar.jpg\",\"imageUrl\":\"https://images.example/preview.jpg\",\"content\":0,\"aiLabels\":[${aiLabelsParams}]}"
            content = content.replace("TIMESTAMP_PLACE_HOLDER", System.currentTimeMillis().toString())
            LOG.debug("message: ${content}")
            val json = JSONObject(content)
            val message = NvCloudMessage(NVPushPlatform.FCM).parse(json)
            val notification= NotificationTemplate.MOTION_EVENT.create(context!!, message).withoutCache(true).simulating(true)
            NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)

            if (updateNotification) {
                NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Each empty argument falls back to a built-in sample value. The strings are interpolated into
     * the JSON unescaped, so a double quote or backslash in any of them makes JSONObject throw,
     * and the catch below logs it. Unlike the other simulations, this one always runs
     * asyncUpdateNotification.
     */
    fun simulateGeneralNotification(context: Context, title: String, note: String, imageUrl: String, targetUrl: String, mediaImageUrl: String) {
        try {
            val titleStr = if (title.isNullOrEmpty()) "Only £31 for 1080P Outdoor Camera with Alexa" else title
            val noteStr = if (note.isNullOrEmpty()) "1.Compatible with Alexa and Two-Way Audio 2.Smart A.I. Human Detection.3.IP66 weatherproof &\u00a0 30ft Night Vision" else note
            val imgStr = if (imageUrl.isNullOrEmpty()) "https://images.example/promo.jpg" else imageUrl
            val targetUrlStr = if (targetUrl.isNullOrEmpty()) "https://jump-to.example?url=https%3A%2F%2Fresource.example%2Fapp_push%2Fpromo.html" else targetUrl
            val mediaImageStr = if (mediaImageUrl.isNullOrEmpty()) "https://images.example/promo.jpg" else mediaImageUrl
            var content = "{\"type\":60,\"time\":${System.currentTimeMillis()},\"title\":\"$titleStr\",\"note\":\"$noteStr\",\"imageUrl\":\"$imgStr\",\"targetUrl\":\"$targetUrlStr\",\"media-image-url\":\"$mediaImageStr\"}"
            val json = JSONObject(content)
            val cloudMsg = NvCloudGeneralMessage(NVPushPlatform.FCM).parse(json)
            val notification = NotificationTemplate.GENERAL.create(context, cloudMsg).withoutCache(true).simulating(true)
            NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
            NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    fun simulateMissedCallNotification(context: Context?) {
        try {
            val content = "{\n" +
                    "      \"type\": 13,\n" +
                    "      \"deviceID\": 130376,\n" +
                    "      \"deviceName\": \"Front door\",\n" +
                    "      \"localTime\": \"2018-11-15 17:50:17\",\n" +
                    "      \"time\": 1542275416910,\n" +
                    "      \"ownerID\": 84385,\n" +
                    "      \"usernames\": null,\n" +
                    "      \"usernamesV2\": \"wx_00001\",\n" +
                    "      \"localEndpoint\": \"https:\\/\\/local-endpoint.example\",\n" +
                    "      \"alarmId\": null,\n" +
                    "      \"imageUrl\":\"https://images.example/preview.jpg\",\n" +
                    "      \"audioTicketUID\": \"AUDIO_TICKET_UID_PLACEHOLDER\",\n" +
                    "      \"videoTicketUID\": \"VIDEO_TICKET_UID_PLACEHOLDER\",\n" +
                    "      \"addr\": \"203.0.113.10\",\n" +
                    "      \"port\": 443,\n" +
                    "      \"visitorName\": \"\",\n" +
                    "      \"avatar\": \"https://images.example/avatar.jpg\",\n" +
                    "      \"intentType\": \"0\"\n" +
                    "    }"
            // Only the "time" value is refreshed. The message is then handed straight to
            // handleMissedCall rather than going through the doorbell branch.
            val json = JSONObject(content.replace("1542275416910", System.currentTimeMillis().toString()))
            val message = NvCloudMessage(NVPushPlatform.FCM).parse(json)
            handleMissedCall(context, message, true)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Builds a Firebase RemoteMessage whose "data" entry holds a chat JSON and passes it to
     * ZendeskUtils.handleCloudMessage. Nothing here catches exceptions.
     */
    fun simulateChatNotification(context: Context) {
        val timeMillis = System.currentTimeMillis()
        val message = StringBuilder()
            .append("Chat.message: ")
            .append(NvDateTimeUtils.getDateTimeString(null, timeMillis))
            .toString()

        // "ts" is in seconds. For example, 1700000000123 ms becomes 1700000000.
        val content = "{\"author\":\"Chat.author\",\"message\":\"$message\",\"type\":\"zd.chat.msg\",\"ts\":${timeMillis / 1000}}"
        val remoteMessage = RemoteMessage.Builder("zd.chat.test")
                .addData("google.delivered_priority", "high")
                .addData("google.original_priority", "high")
                .addData("google.message_id", "0:1610453977990035%70505e6bf9fd7ecd")
                .addData("google.c.sender.id", "YOUR_SENDER_ID")
                .addData("google.ttl", "2419200")
                .addData("google.sent_time", timeMillis.toString())
                .addData("from", "YOUR_SENDER_ID")
                .addData("data", content)
                .build()
        ZendeskUtils.handleCloudMessage(context, remoteMessage)
    }

    /**
     * The type is overwritten on the caller's message object itself, before the missed-call
     * template builds from it. A null context throws NullPointerException from !!, and this
     * function has no catch of its own. The notification is shown and queued for update, and only
     * then is the home screen started with the device id and local endpoint for the missed-call
     * tip.
     */
    fun handleMissedCall(context: Context?, message: NvCloudMessage, simulate: Boolean) {
        message.setType(NVDeviceEventTypeV2.CLIENT_MISSED_CALL)
        val notification = NotificationTemplate.MISSED_CALL.create(context!!, message).withoutCache(simulate)
        NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
        NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
        HomeActivityBase.startWithMissRingCallTips(context, message.deviceID, message.localEndpoint)
    }
}
