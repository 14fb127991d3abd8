/*
 * Builds Android notifications for cloud push messages. Each enum constant pairs a notification
 * channel with string and drawable resource ids, and can override how a notification is filled,
 * how its id is generated and how its body text is formatted. create passes the template to the
 * message's own createNotification. Every overriding fill calls the base fill first and then
 * overwrites fields for its message type. Body text comes from a resource string filled with the
 * device name, local time, device time, visitor, AI labels and an app label, with an optional
 * extra sentence appended.
 */
package com.melsatra.mynetvue4.notification

import android.content.Context
import android.text.TextUtils

import com.melsatra.client.packet.rest.AILabel
import com.melsatra.client.packet.rest.AILabel.Companion.hasValidLabel
import com.melsatra.client.packet.rest.api.DeviceEventCategory
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.service.push.AddXShareDeviceMessage
import com.melsatra.mynetvue4.service.push.AddXSharingEventType
import com.melsatra.mynetvue4.service.push.INvCloudMessage
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.service.push.NvCloudGeneralMessage
import com.melsatra.mynetvue4.service.push.NvCloudMessage
import com.melsatra.mynetvue4.ui.history.HistoryItemUtils
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A resource id of 0 means unset. The base fill skips the summary, title or large icon when its id
 * is 0, and formatMessageContent returns an empty string when contentFormatId is 0.
 */
enum class NotificationTemplate(
    val channel: NvNotificationChannel,
    val descriptionId: Int,
    val summaryId: Int,
    val contentTitleId: Int,
    val contentFormatId: Int,
    val largeIconId: Int
) {
    /**
     * GENERAL accepts three message classes, each with its own title and text source. Any other
     * class throws.
     */
    GENERAL(
        NvNotificationChannel.GENERAL,
        R.string.Common_Text_News,
        R.string.Common_Text_News,
        0,
        0,
        0
    ) {
        override fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
            super.fill(context, message, notification)

            if (message is NvCloudGeneralMessage) {
                notification.smallIcon(R.mipmap.appicon_notification)
                notification.notificationId(notification.notificationId)
                notification.contentTitle(message.title)
                notification.contentText(message.note)
                notification.isLargeIconFromXml(false)
            } else if (message is NvCloudCouponMessage) {
                // getBriefInfo's result is read as title at index 0 and body at index 1. If the
                // title is empty, nothing more is set, so the notification keeps only what the
                // base fill gave it, with no title because contentTitleId is 0.
                val infoStrings = with(CouponUtils) { context.getBriefInfo(message) }
                val title = infoStrings[0]
                if (title.isNotEmpty()) {
                    notification.smallIcon(R.mipmap.appicon_notification)
                    notification.notificationId(notification.notificationId)
                    notification.contentTitle(title)
                    notification.contentText(infoStrings[1])
                    notification.isLargeIconFromXml(false)
                }
            } else if (message is AddXShareDeviceMessage) {
                // Event types that are not REQUEST, ACCEPT or REJECT leave stringId at 0, and the
                // body falls back to the fixed English text below.
                val eventType = AddXSharingEventType.of(message.eventType)
                val stringId = when (eventType) {
                    AddXSharingEventType.REQUEST -> R.string.NotificationCenter_AddxShareRequest_Body
                    AddXSharingEventType.ACCEPT -> R.string.NotificationCenter_AddxShareAccept_Body
                    AddXSharingEventType.REJECT -> R.string.NotificationCenter_AddxShareReject_Body
                    else -> 0
                }

                notification.smallIcon(R.mipmap.appicon_notification)
                notification.notificationId(notification.notificationId)
                // The title is the app name whatever the event type is.
                notification.contentTitle(context.getString(R.string.app_name))
                notification.contentText(
                    if (stringId == 0) {
                        "unknown event notification"
                    } else {
                        context.getString(stringId)
                    }
                )
                notification.isLargeIconFromXml(false)
            } else {
                // Failing here stops a notification from being shown with only the base fields.
                throw IllegalStateException("Fill with invalid message class: ${message.javaClass.simpleName}")
            }
        }
    },
    CHAT(
        NvNotificationChannel.CHAT,
        R.string.Supports_Text_LiveChat,
        R.string.Supports_Text_LiveChat,
        0,
        0,
        R.drawable.v6_chat_message
    ) {
        // Replaces the default getMotionNotifyId with the chat id source from NotificationUtils.
        override fun generateNotificationId(context: Context): Int {
            return NotificationUtils.getChatNotifyId(context)
        }

        override fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
            super.fill(context, message, notification)
            if (message is NvCloudGeneralMessage) {
                notification.smallIcon(R.mipmap.appicon_notification)
                notification.notificationId(notification.notificationId)
                notification.contentTitle(message.title)
                notification.contentText(message.note)
                notification.largeIcon(R.drawable.v6_chat_message)
                // Reverses the false value the base fill set. The drawable above is treated as
                // coming from XML.
                notification.isLargeIconFromXml(true)
                notification.summaryText(context.getString(R.string.Supports_Text_LiveChat))
            } else {
                throw IllegalStateException("Fill with invalid message class: ${message.javaClass.simpleName}")
            }
        }
    },
    /**
     * MOTION_EVENT has no contentFormatId, so its body comes only from the formatMessageContent
     * override below.
     */
    MOTION_EVENT(
        NvNotificationChannel.ALARM,
        R.string.GeneralSetting_Text_MotionNotificationHint,
        R.string.NotificationCenter_MotionDetection_Title,
        R.string.NotificationCenter_MotionDetection_Title,
        0,
        0
    ) {
        override fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
            super.fill(context, message, notification)
            if (message is NvCloudMessage) {
                val hasValidAILabel = message.aiLabels.hasValidLabel()

                // The icon depends on the motion content value and on whether any valid AI label
                // is present.
                notification.largeIcon(
                    HistoryUtils.getMotionEventIcon(
                        getMotionEventContent(context, message),
                        hasValidAILabel
                    )
                )
                notification.isLargeIconFromXml(true)
            } else {
                throw IllegalStateException("Fill with invalid message class: ${message.javaClass.simpleName}")
            }
        }

        override fun formatMessageContent(
            context: Context, message: NvCloudMessage
        ): String {
            val hasValidAILabel = message.aiLabels.hasValidLabel()
            // AI path. The joined label text is passed to withAiLabelCategories before formatting,
            // and the format step reads message.aiLabelCategories for its labels argument, so this
            // order matters.
            if (hasValidAILabel) {var andWord =
                context.getString(R.string.NotificationCenter_AIDetectedObject_AND)
                // For languages other than Chinese, the conjunction is padded with spaces so
                // labels read as separate words. Chinese text joins without spaces.
                if (!LanguageUtils.supportChinese()) {
                    andWord = " $andWord "
                }
                val labelTextList = HistoryItemUtils.getAISkillsLabelTextList(context, message)
                val labelList = labelTextList.map { it.name }
                val text = HistoryItemUtils.getAISkillsObjectsNotificationString(labelTextList, ", ", andWord)
                message.withAiLabelCategories(text)
                LOG.debug("labels:$labelList, text:$text")
                // The package body is chosen only when there is exactly one label and it belongs
                // to AI_SKILL_PACKAGES. For example, two labels, even if one of them is a package
                // label, give the generic AI body.
                val packageDetection = labelList.size == 1 && DeviceEventCategory.AI_SKILL_PACKAGES.labels().contains(labelList.first())
                // hasValidLabel can be true while the text list is empty. In that case the plain
                // motion body is used.
                val contentResID = if (labelList.isEmpty()) {
                    R.string.NotificationCenter_MotionDetection_Body
                } else {
                    if (packageDetection) {
                        R.string.NotificationCenter_AIDetectedPackage_Body
                    } else {
                        R.string.NotificationCenter_AIDetected_Body
                    }
                }

                // A squirrel label adds a second sentence, which formatMessageContent appends
                // after the main text.
                val nextLine = if (DeviceEventCategory.hasSquirrel(labelList)) {
                    context.getString(R.string.NotificationCenter_AIDetectedObject_Squirrel)
                } else {
                    null
                }
                return formatMessageContent(context, message, contentResID, nextLine)
            }

            // Non-AI path. A content value of exactly 1 picks the person-detection body, and any
            // other value picks the motion body.
            val motionEventContent = getMotionEventContent(context, message)
            val contentResId = if (motionEventContent == 1) {
                R.string.NotificationCenter_PersonDetection_Body
            } else {
                R.string.NotificationCenter_MotionDetection_Body
            }
            return formatMessageContent(context, message, contentResId)
        }

        // With simulation enabled, this returns a random value from MathUtils.random(0, 2) instead
        // of message.content. Because fill and formatMessageContent each call it separately, the
        // icon and the body can be based on different values.
        private fun getMotionEventContent(context: Context, message: NvCloudMessage): Int {
            return if (PreferencesUtils.isHumanDetectionSimulatingEnabled(context)) {
                MathUtils.random(0, 2)
            } else {
                message.content
            }
        }
    },
    /**
     * SOUND_DETECTION uses its own channel and a layered sound drawable as its large icon, with
     * one fixed body string.
     */
    SOUND_DETECTION(
        NvNotificationChannel.SOUND_DETECTION,
        R.string.GeneralSetting_Text_SoundDetectionNotificationHint,
        R.string.NotificationCenter_SoundDetection_Title,
        R.string.NotificationCenter_SoundDetection_Title,
        0,
        0
    ) {

        override fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
            super.fill(context, message, notification)
            if (message is NvCloudMessage) {
                notification.largeIcon(R.drawable.history_sound_detection_layers)
                notification.isLargeIconFromXml(true)
            } else {
                throw IllegalStateException("Fill with invalid message class: ${message.javaClass.simpleName}")
            }
        }

        override fun formatMessageContent(
            context: Context, message: NvCloudMessage
        ): String {
            return formatMessageContent(
                context, message, R.string.NotificationCenter_SoundDetection_Body
            )
        }
    },
    /**
     * DOORBELL posts on the CALL channel with ids from getCallNotifyId rather than the motion id
     * source.
     */
    DOORBELL(
        NvNotificationChannel.CALL,
        R.string.GeneralSetting_Text_DoorbellNotificationHint,
        R.string.NotificationCenter_RingCall_Title,
        R.string.NotificationCenter_RingCall_Title,
        0,
        R.drawable.history_call
    ) {

        override fun generateNotificationId(context: Context): Int {
            return NotificationUtils.getCallNotifyId(context)
        }

        override fun formatMessageContent(
            context: Context, message: NvCloudMessage
        ): String {
            // TextUtils.isEmpty is true for both null and "", so a missing visitor name picks the
            // unknown-visitor body.
            return formatMessageContent(
                context, message, if (TextUtils.isEmpty(message.visitorName))
                    R.string.NotificationCenter_RingCall_UnknownVisitor_Body
                else R.string.NotificationCenter_RingCall_Visitor_Body
            )
        }
    },
    /**
     * This constant and the four after it override nothing. They rely on the base fill and on
     * contentFormatId for their body, and their descriptionId is 0.
     */
    MESSAGE_EVENT(
        NvNotificationChannel.ALARM,
        0,
        R.string.NotificationCenter_LeaveMsg_Title,
        R.string.NotificationCenter_LeaveMsg_Title,
        R.string.NotificationCenter_LeaveMsg_Body,
        R.drawable.history_message
    ),
    EXPRESS_DELIVERY(
        NvNotificationChannel.ALARM,
        0,
        R.string.NotificationCenter_PackageDelivery_Title,
        R.string.NotificationCenter_PackageDelivery_Title,
        R.string.NotificationCenter_PackageDelivery_Body,
        R.drawable.history_deliver
    ),
    OPEN_DOOR(
        NvNotificationChannel.ALARM,
        0,
        R.string.NotificationCenter_OpenDoor_Title,
        R.string.NotificationCenter_OpenDoor_Title,
        R.string.NotificationCenter_OpenDoor_Body,
        R.drawable.history_visit
    ),
    MISSED_CALL(
        NvNotificationChannel.ALARM,
        0,
        R.string.NotificationCenter_MissedCall_Title,
        R.string.NotificationCenter_MissedCall_Title,
        R.string.NotificationCenter_MissedCall_Body,
        R.drawable.history_missedcall
    ),
    TEMPER_ALARM(
        NvNotificationChannel.ALARM,
        0,
        R.string.NotificationCenter_TamperAlarm_Title,
        R.string.NotificationCenter_TamperAlarm_Title,
        R.string.NotificationCenter_TamperAlarm_Content,
        R.drawable.message_warn_icon
    );

    /**
     * Control passes to the message, which receives this template so that template-specific code
     * can run on it.
     */
    fun create(
        context: Context, message: INvCloudMessage
    ): NvNotification {
        return message.createNotification(context, this)
    }

    /**
     * Sets the id, channel, summary, title and large icon from the constructor fields. Overrides
     * call this first so that their own values replace these defaults.
     */
    open fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
        notification.notificationId(generateNotificationId(context))
        notification.channelId(channel.id)
        if (summaryId != 0) {
            notification.summaryText(context.getString(summaryId))
        }
        if (contentTitleId != 0) {
            notification.contentTitle(context.getString(contentTitleId))
        }
        if (largeIconId != 0) {
            notification.largeIcon(largeIconId)
        }

        // The small icon is always the app icon here. The XML flag defaults to false, and some
        // constants set it to true after calling super.
        notification.smallIcon(R.mipmap.appicon_notification)
        notification.isLargeIconFromXml(false)
    }

    /**
     * This is the default id source for every constant except CHAT and DOORBELL, which override
     * it.
     */
    internal open fun generateNotificationId(context: Context): Int {
        return NotificationUtils.getMotionNotifyId(context)
    }

    /**
     * Constants with contentFormatId 0 and no override, such as GENERAL and CHAT, get an empty
     * body from this method.
     */
    open fun formatMessageContent(
        context: Context, message: NvCloudMessage
    ): String {
        return if (contentFormatId == 0) "" else formatMessageContent(
            context, message, contentFormatId
        )
    }

    /**
     * Positional format arguments: 1 device name, 2 short local notice time, 3 the message's
     * currentTime, 4 visitor, 5 AI label text, 6 the AI app-name string. Each resource uses only
     * the positions it needs, and null fields become "".
     */
    internal fun formatMessageContent(
        context: Context, message: NvCloudMessage, resId: Int, nextLine: String? = null
    ): String {
        val noticeTime = getNotificationTime(context, message)
        val name = message.deviceName.orEmpty()
        val time = message.currentTime.orEmpty()
        val visitor = message.visitorName.orEmpty()
        val labels = message.aiLabelCategories.orEmpty()
        val aiLabel = context.getString(R.string.NotificationCenter_AIDetectedObject_AppName)
        val text = context.getString(resId, name, noticeTime, time, visitor, labels, aiLabel)
        return if (nextLine.isNullOrEmpty()) {
            text
        } else {
            // trim is used only for the check, so the text itself is not changed. Example for a
            // language other than Chinese: "Motion at Door." plus "X" becomes "Motion at Door. X",
            // and "Motion at Door" becomes "Motion at Door. X". For Chinese, a trailing 。 gets "X"
            // appended directly; otherwise 。 is inserted first.
            val sep = if (text.trim().endsWith("。") || text.trim().endsWith(".")) {
                if (!LanguageUtils.supportChinese()) " $nextLine" else nextLine
            } else {
                val space = if (!LanguageUtils.supportChinese()) ". " else "。"
                "$space$nextLine"
            }
            "$text$sep"
        }
    }

    private fun getNotificationTime(context: Context, message: NvCloudMessage): String {
        // The time uses the SHORT time style without a date. message.timestamp is passed to Date
        // as epoch milliseconds.
        val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        val timeZone = NvCloudMessage.getTimeZone(context, message)
        // The time is formatted in the zone that NvCloudMessage.getTimeZone returns for this
        // message, not in the phone's default zone. Both zones are logged for comparison.
        timeFormat.timeZone = timeZone
        val time = timeFormat.format(Date(message.timestamp))
        LOG.info("notice_time:{}, device:{}, phone:{}", time, timeZone, TimeZone.getDefault())
        return time
    }

    companion object {
        /**
         * Shared by all constants through the companion object, which is why overrides inside
         * constant bodies can use LOG.
         */
        private val LOG: Logger = LoggerFactory.getLogger("NotificationTemplate")
    }
}
