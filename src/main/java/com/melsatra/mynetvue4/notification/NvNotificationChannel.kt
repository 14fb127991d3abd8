/*
 * Defines the app's notification channels and registers them with the system. Each enum entry
 * carries a channel id, a name resource and display defaults. create registers or updates its
 * channel and returns the id that notifications should be built with, falling back to GENERAL's id
 * below O or on any error. parse maps a stored id back to an entry, and the remaining methods open
 * the system settings screens for one channel or for the whole app.
 */
package com.melsatra.mynetvue4.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.melsatra.android.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val LOG: Logger = LoggerFactory.getLogger("NvNotificationChannel")

enum class NvNotificationChannel(
    val id: String,
    @StringRes val nameId: Int,
    @StringRes val descriptionId: Int,
    private val importance: Int = NotificationManager.IMPORTANCE_HIGH,
    private val enableVibrate: Boolean = true,
    val lockScreenVisibility: Int = NotificationCompat.VISIBILITY_PUBLIC,
    val priority: Int = Notification.PRIORITY_DEFAULT
) {
    // All five entries pass a descriptionId of 0 and keep the defaults: high importance, vibration
    // on and public lock-screen visibility.
    GENERAL("channel_general_notification", R.string.Common_Text_News, 0),
    CHAT("channel_chat_notification", R.string.Supports_Text_LiveChat, 0),
    CALL("channel_doorbell", R.string.GeneralSetting_Text_DoorbellNotification, 0),
    ALARM("channel_motion_event", R.string.GeneralSetting_Text_MotionNotification, 0),
    SOUND_DETECTION("channel_sound_detection", R.string.GeneralSetting_Text_SoundDetectionNotification, 0),;

    fun create(context: Context): String {

        // Channels do not exist before O, so GENERAL's id is returned and nothing is registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return GENERAL.id
        }

        var result = this.id
        try {
            val manager = ContextUtils.getSystemService<NotificationManager>(
                context,
                Context.NOTIFICATION_SERVICE
            )
            val name = context.getString(nameId)
            // A descriptionId of 0 yields an empty description.
            val description = if (descriptionId == 0) {
                ""
            } else {
                context.getString(descriptionId)
            }

            var channel: NotificationChannel? = null
            // A failed lookup is logged and treated the same as a missing channel.
            try {
                channel = manager!!.getNotificationChannel(id)
            } catch (ex: Exception) {
                LOG.error(Throwables.getStackTraceAsString(ex))
            }

            if (null == channel) {
                channel = NotificationChannel(id, name, importance)
            } else {
                // The name of an existing channel is reset to the current string resource, so a
                // changed translation is passed to the system on the next create.
                val existing = channel.name ?: ""
                if (existing != name) {
                    channel.name = name
                }
                val importance = channel.importance
                if (importance != this.importance) {
                    channel.importance = this.importance
                }
            }

            channel.description = description
            channel.enableVibration(enableVibrate)
            channel.lockscreenVisibility = lockScreenVisibility

            // Submitting an existing id updates that channel rather than adding a second one, so
            // create can be called before every notification.
            manager!!.createNotificationChannel(channel)
        } catch (ex: Exception) {
            // Any failure, including a missing manager, is logged and leaves the caller with
            // GENERAL's id.
            LOG.warn("Using default channel, err:" + Throwables.getStackTraceAsString(ex))
            result = GENERAL.id
        }

        return result
    }

    // Set newTask when the context is not an Activity, since starting an activity from such a
    // context needs FLAG_ACTIVITY_NEW_TASK.
    fun openSystemSettings(context: Context, newTask: Boolean = false) {

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, id)
        if(newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        fun parse(id: String): NvNotificationChannel {
            // This is a linear scan over the entries; an unknown or stale id maps to GENERAL.
            values().forEach { if(id == it.id) return it }
            return GENERAL
        }

        fun createAll(context: Context) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            // Registers or updates every channel, so all of them show in system settings before
            // any notification is posted.
            for(type in values()) {
                type.create(context)
            }
        }

        fun openAllChannelsSettings(context: Context, newTask: Boolean = false) {

            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            // Opens the app-level settings page, which lists every channel, instead of a single
            // channel's page.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            if(newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
