/*
 * Posts, identifies and removes the app's system notifications. Each notification is built on a
 * channel from NvNotificationChannel, whose create call both registers the channel and returns the
 * channel id to build with. Ids come from the private IdLimit ranges, each a rolling counter kept
 * in preferences under one shared lock. The show methods turn an NvNotification into a
 * NotificationCompat notification whose tap fires a broadcast to NvCloudMessageReceiver. Cancel
 * paths either take ids stored per device or sweep a whole range, and most calls go through the
 * application context when one can be found, falling back to the given context.
 */
package com.melsatra.mynetvue4.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.containsBits
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.push.NvCloudMessageReceiver
import com.melsatra.mynetvue4.ui.hover.ChatEntryService
import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService
import com.melsatra.mynetvue4.utils.NVConstants
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds no counters itself apart from the logger; the id counters live in preferences, so they
 * survive process restarts.
 */
object NotificationUtils : NVConstants {

    @JvmStatic
    fun startForeground(service: Service, channel: NvNotificationChannel) {
        // Below O the method does nothing, so the service is never put in the foreground on those
        // versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context: Context = service
            val avContext = ContextUtils.getApplicationFromContext(context) ?: service
            val channelId = channel.run {
                create(context)
            }

            // Built silent with a null sound, so entering the foreground raises no alert; the
            // large icon reuses the chat template's icon at sample size 1.
            val notification = NotificationCompat.Builder(avContext, channelId)
                    .setLargeIcon(BitmapUtils.createXmlBitmap(avContext, NotificationTemplate.CHAT.largeIconId, 1))
                    .setNotificationSilent()
                    .setContentTitle("title")
                    .setContentText("content content")
                    .setTicker("-----")
                    .setSound(null)
                    .build()

            // The service itself is the context, so a DemoHoverMenuService gets OTHERS.first
            // (5018), a ChatEntryService gets 5019, and any other service gets a rolling id from
            // 5020 upward.
            val id = getOtherNotifyId(context)
            // The two-argument startForeground overload is deprecated, hence the suppression for
            // the pre-Q branch.
            @Suppress("DEPRECATION")
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Q on the foreground service type is passed explicitly as data sync.
                    service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } else {
                    service.startForeground(id, notification)
                }
            } catch (ex: Exception) {
                // The failure is logged and swallowed, so the caller carries on without a
                // foreground notification.
                LOG.error("service.startForeground failed: $id", ex)
            }
        }
    }

    @JvmStatic
    fun stopForeground(service: Service) {
        // Passing true also removes the foreground notification.
        service.stopForeground(true)
    }

    /**
     * Does nothing when either argument is null.
     */
    fun cancel(context: Context?, notification: NvNotification?) {
        if(context != null && notification != null) {
            cancel(context, notification.notificationId)
        }
    }
    fun cancel(context: Context?, notificationId: Int) {
        context ?: return
        try {
            // Any exception from the manager is logged rather than thrown to the caller.
            val avContext = ContextUtils.getApplicationFromContext(context) ?: context
            NotificationManagerCompat.from(avContext)
                    .cancel(notificationId)

        } catch (ex: Exception) {
            LOG.error(Throwables.getStackTraceAsString(ex))
        }
    }

    fun clearAll(context: Context?) {
        // Removes every notification this app has posted, across all id ranges.
        context ?: return
        val avContext = ContextUtils.getApplicationFromContext(context) ?: context
        NotificationManagerCompat.from(avContext)
                .cancelAll()
    }

    /**
     * Each entry owns the ids from first up to first + count - 1. MOTION, for example, covers 2018
     * to 2043, and maxId is 2044.
     */
    private enum class IdLimit(val count: Int, val first: Int) {
        MOTION(26, 2018),
        CALL(8, 3018),
        CHAT(8, 4018),
        OTHERS(8, 5018) {
            // OTHERS keeps first and first + 1 fixed for the two hover services, so its counter
            // starts at first + 2 (5020) and cycles through 5020 to 5025.
            override val counterFirst: Int get() = first + 2
            override fun genId(context: Context): Int {
                return when(context) {
                    is DemoHoverMenuService -> first
                    is ChatEntryService -> first + 1
                    else -> super.genId(context)
                }
            }
        };

        /**
         * This is an exclusive upper bound for genId.
         */
        private val maxId get() = first + count

        open val counterFirst: Int get() = first

        /**
         * Reads the stored id, wraps it into range, stores the next id and returns the one it
         * read. Trace for MOTION: stored 2043 returns 2043 and stores 2044; the next call sees
         * 2044 >= maxId, resets to 2018, returns 2018 and stores 2019. Because of the wrap, an id
         * can be handed out again while an old notification still shows it.
         */
        open fun genId(context: Context): Int {
            synchronized(LOCK) {
                // The key is derived from the entry name, for example "notification_id_:motion",
                // so each range keeps its own counter.
                val key = "notification_id_:${this.name.lowercase(Locale.getDefault())}"
                var id = PreferencesUtils.getInt(context, key, counterFirst)
                // This covers a missing key (the default is counterFirst) as well as stored values
                // above or below the range.
                if(id >= maxId || id < counterFirst)
                    id = counterFirst
                val nextId = id + 1
                PreferencesUtils.setInt(context, key, nextId)
                //防止目前的ID已被占用
                val manager = ContextUtils.getSystemService<NotificationManager>(context, Context.NOTIFICATION_SERVICE)
                // Any notification still showing under the reused id is removed before the id is
                // returned.
                manager!!.cancel(id)
                return id
            }
        }
        fun clearAll(context: Context) {
            // Cancels every id from first through maxId inclusive, whether or not it was ever
            // used.
            for(id in first..maxId) {
                val avContext = ContextUtils.getApplicationFromContext(context) ?: context
                NotificationManagerCompat.from(avContext)
                        .cancel(id)
            }
        }

        companion object {
            /**
             * Being in the companion, this one monitor is shared by all entries, so all counter
             * updates run one at a time.
             */
            private val LOCK = ByteArray(0)

            private const val ENABLE_NOTIFICATION_COUNT_TESTING = false
            private const val NOTIFICATION_COUNT_TESTING = 3

        }

    }

    /**
     * Each getter advances its range's counter, so call it once per notification and keep the
     * result to update or cancel that notification later.
     */
    fun getMotionNotifyId(context: Context): Int {
        return IdLimit.MOTION.genId(context)
    }
    fun getCallNotifyId(context: Context): Int {
        return IdLimit.CALL.genId(context)
    }
    fun getChatNotifyId(context: Context): Int {
        return IdLimit.CHAT.genId(context)
    }
    fun getOtherNotifyId(context: Context): Int {
        return IdLimit.OTHERS.genId(context)
    }

    fun isNotificationEnabled(context: Context): Boolean {

        // This reports the app-wide notification switch, not the state of any single channel.
        return NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
    }

    fun clearNotifications(context: Context, deviceID: Long) {

        // Ring first, then motion; both lookups are keyed by deviceID.
        clearRingNotification(context, deviceID)
        clearMotionNotifications(context, deviceID)
    }

    private fun clearRingNotification(context: Context?, deviceID: Long) {

        context?: return
        // A deviceID of -1 means there is no device, so nothing is looked up.
        if(-1L == deviceID) {
            return
        }

        val lastRing = PreferencesUtils.getLastRingCall(context, deviceID) ?: return
        // A notifyID of -1 on the stored ring record means no notification was recorded for it.
        if(-1 == lastRing.notifyID) {
            return
        }

        cancel(context, lastRing.notifyID)
    }

    private fun clearMotionNotifications(context: Context, deviceID: Long) {

        // Cancels each stored id, then saves null for the device in place of the list.
        val notifyIds = PreferencesUtils.getMotionNotifications(context, deviceID)
        if(notifyIds.isEmpty()) {
            return
        }
        notifyIds.forEach { id ->
            cancel(context, id.toInt())
        }
        PreferencesUtils.saveMotionNotifications(context, deviceID, null)
    }

    fun clearChatNotification(context: Context) {

        // Sweeps the whole CHAT range rather than tracking which chat ids are live.
        IdLimit.CHAT.clearAll(context)
    }

    fun requestNotificationEnabled(context: Context) {
        val intent = Intent()
        LOG.info("action: ${Settings.ACTION_APP_NOTIFICATION_SETTINGS}")
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // These two extras are set on every version; EXTRA_APP_PACKAGE is added only from O on.
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    }

    fun createNotificationChannel(context: Context, notification: NvNotification): String {
        // The result can be GENERAL's id instead of the notification's own channel when creation
        // fails or runs below O.
        return NvNotificationChannel.parse(notification.channelId).create(context)
    }

    private fun generatePendingIntent(context: Context, notification: NvNotification, pendingIntentFlags: Int): PendingIntent {

        // A notification without a cloud message is routed as UNKNOWN.
        val eventType = notification.cloudMessage?.getType() ?: NVDeviceEventTypeV2.UNKNOWN
        val receiverAction = NvCloudMessageReceiver.getActionByType(eventType)
        val builder = IntentBuilder(receiverAction)
                .notification(notification)
                .category(context.packageName)

        // The package makes the broadcast explicit, and the flag lets it reach the app even while
        // the app is in the stopped state.
        val intent = builder.build().apply {
            `package` = context.packageName
            addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        }

        var flag = pendingIntentFlags
        // From S on, a PendingIntent must state its mutability. FLAG_IMMUTABLE is added only when
        // the caller set neither flag, so an explicit FLAG_MUTABLE is kept.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !flag.containsBits(PendingIntent.FLAG_IMMUTABLE) && !flag.containsBits(PendingIntent.FLAG_MUTABLE)) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        // The request code comes from the clock, for example a time ending in 123456 gives 123456,
        // so successive notifications get distinct PendingIntents instead of sharing one.
        return PendingIntent.getBroadcast(context, (System.currentTimeMillis()%1000000).toInt(), intent, flag)
    }

    /**
     * If a supplier is given its PendingIntent is used, and a null result from it falls back to
     * the generated broadcast intent.
     */
    fun showBigText(context: Context, notification: NvNotification, pendingIntentFlags: Int, pendingIntent: (() -> PendingIntent?)? = null) {
        val avContext = ContextUtils.getApplicationFromContext(context) ?: context
        val channel = NvNotificationChannel.parse(notification.channelId)
        val style = NotificationCompat.BigTextStyle()
                .bigText(notification.contentText)
                .setBigContentTitle(notification.contentTitle)
                .setSummaryText(notification.summaryText)

        val nativeIntent = pendingIntent?.invoke() ?: generatePendingIntent(context, notification, pendingIntentFlags)

        // channel.create runs on every show, so the channel exists and is updated before notify,
        // and the returned id may be GENERAL's.
        val builder = NotificationCompat.Builder(avContext, channel.create(context))
                .setStyle(style)
                .setContentTitle(notification.contentTitle)
                .setContentText(notification.contentText)
                .setSmallIcon(notification.smallIcon, notification.smallIconLevel)
                .setLargeIcon(getLargeIconBitmap(context, notification))
                .setContentIntent(nativeIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(avContext, R.color.NV_01_Company))
                .apply {
                    // The reminder category is set only from M on.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setCategory(Notification.CATEGORY_REMINDER)
                    }
                }
                .setPriority(notification.priority)
                .setVisibility(channel.lockScreenVisibility)
                .setOnlyAlertOnce(notification.onlyAlertOnce())

        val nativeNotification = builder.build()
        NotificationManagerCompat.from(avContext)
                .notify(notification.notificationId, nativeNotification)
    }

    private fun getLargeIconBitmap(context: Context, notification: NvNotification): Bitmap? {

        // A sample size of 1 decodes the icon at full size.
        return  getLargeIconBitmap(context, notification, 1)
    }

    @JvmStatic
    fun getLargeIconBitmap(context: Context, notification: NvNotification, inSampleSize: Int): Bitmap? {
        // XML drawables go through BitmapUtils, a resource id of 0 means no large icon, and any
        // other id is decoded as a raster resource.
        return when {
            notification.isLargeIconFromXml -> BitmapUtils.createXmlBitmap(context, notification.largeIcon, inSampleSize)
            notification.largeIcon == 0 -> null
            else -> BitmapFactory.Options().run {
                inJustDecodeBounds = false
                // The decoder takes every inSampleSize-th pixel, so 2 halves each dimension.
                this.inSampleSize = inSampleSize
                BitmapFactory.decodeResource(context.resources, notification.largeIcon, this)
            }
        }
    }

    fun showBigPicture(context: Context, notification: NvNotification, bigPicture: Bitmap?, largeBitmap: Bitmap?, autoRefreshLargeIcon: Boolean, pendingIntentFlags: Int) {

        val avContext = ContextUtils.getApplicationFromContext(context) ?: context

        val channel = NvNotificationChannel.parse(notification.channelId)
        val style = NotificationCompat.BigPictureStyle()
                .bigPicture(bigPicture)
                .setBigContentTitle(notification.contentTitle)
                .setSummaryText(notification.contentText)

        val nativeIntent = generatePendingIntent(context, notification, pendingIntentFlags)
        val builder = NotificationCompat.Builder(avContext, channel.create(context))

        // The passed largeBitmap is used as is, even when null, unless autoRefreshLargeIcon is
        // true and largeBitmap is null; only in that case is the icon loaded from the
        // notification's resource.
        val bm = when {
            (!(autoRefreshLargeIcon && largeBitmap == null)) -> largeBitmap
            else -> getLargeIconBitmap(context, notification)
        }

        // With no bitmap, no large icon is set at all.
        if(bm != null) {
            builder.setLargeIcon(bm)
        }

        builder
                .setStyle(style)
                .setContentTitle(notification.contentTitle)
                .setContentText(notification.contentText)
                .setSmallIcon(notification.smallIcon, notification.smallIconLevel)
                .setContentIntent(nativeIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(avContext, R.color.colorPrimary))
                .setSubText(notification.summaryText)
                .setPriority(notification.priority)
                .setVisibility(channel.lockScreenVisibility)
                .setOnlyAlertOnce(notification.onlyAlertOnce())

        val nativeNotification = builder.build()
        NotificationManagerCompat.from(avContext)
                .notify(notification.notificationId, nativeNotification)
    }

    private val LOG: Logger = LoggerFactory.getLogger("NotificationUtils")
}
