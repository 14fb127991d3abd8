/*
 * Builds notifications for a keep-alive foreground service and manages their channel.
 * getForegroundNotification first makes sure the channel exists, then makes a tap open a splash
 * activity found by class name, and returns an ongoing, high-priority notification.
 * getNotification builds a simpler auto-cancelling notification without touching channels. Both
 * use the small icon in mNotifyIcon, so setSaveLifeInfo must run before building for a custom icon
 * to apply.
 */
package com.ai.addxbase.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.R

import java.util.Random

object NotificationUtil {

    var TAG = "NotificationUtil"

    /**
     * 保活服务通知的channelid
     */
    @JvmStatic
    fun getForegroundChannelId(): String {
        return "vicoo_a4x_foreground_service_channel_id";
    }

    /**
     * 保活服务通知的channelid name
     */
    @JvmStatic
    fun getForegroundChannelName(): String {
        return "VicoHome_PUSH_SERVICE"
    }

    /**
     * 通知title name
     */
    @JvmStatic
    fun getForegroundTitleName(context: Context): String {
        return "${context.getString(R.string.notification_keep_running, "VicoHome")}"
    }

    @JvmStatic
    fun setSaveLifeInfo(notifyIcon: Int) {
        this.mNotifyIcon = notifyIcon
    }

    /**
     * A shared, mutable icon for every notification built here; it starts as the bundled
     * notification_icon.
     */
    var mNotifyIcon: Int = R.drawable.notification_icon

    @JvmStatic
    fun getNotification(
        context: Context,
        channelId: String,
        channelName: String
    ): Notification {

        // No channel is created here, so on Android 8 and above channelId must already exist for
        // this notification to be posted.
        val notification: Notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(mNotifyIcon)
            .setContentTitle(channelName)
            .setAutoCancel(true)
            .setContentText("")
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        return notification
    }


    var FOREGROUND_NOTIFICATION_ID = 20181101

    /**
     * 获取保活 message的通知
     */
    @JvmStatic
    fun getForegroundNotification(
        context: Context,
        channelId: String,
        channelName: String,
        contentName: String,
    ): Notification {

        createNotificationChannelIfNotExist(context, channelId, channelName)

        // Class.forName throws if that activity is absent from the app, and nothing here catches
        // it.
        val intent = Intent(
            context,
            Class.forName("com.ai.guard.vicohome.SplashActivity")
        )
        // A random request code gives each call its own PendingIntent instead of updating an
        // earlier one built from the same intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(), intent, getFlag()
        )

        val notification: Notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(mNotifyIcon)
            .setContentTitle("VicoHome")
            .setOngoing(true)
            .setContentText(contentName)
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        return notification
    }

    const val GROUP_KEY_LIBRRARY = "GROUP_KEY_WORK_EMAIL"
    /**
     * The API check comes first, so getNotificationChannel, which exists only from API 26, is
     * never reached on older devices.
     */
    fun deleteNotificationChannelIfExist(context: Context, channelId: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(
                channelId
            ) != null
        ) {
            manager.deleteNotificationChannel(channelId)
        }
    }

    private fun getFlag(): Int {
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added;
        // older levels use FLAG_UPDATE_CURRENT alone.
        val flag: Int = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return flag
    }


    @JvmStatic
    fun createNotificationChannelIfNotExist(
        context: Context,
        channelId: String,
        channelName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel is left untouched, so a different name passed in later has no
            // effect on it.
            if (manager.getNotificationChannel(channelId) != null) {
                return
            }

            //IMPORTANCE_HIGH才能弹出通知
            val channle = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            //设置通知出现时候的震动
            channle.enableVibration(true)
            channle.enableLights(true)
            channle.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channle.setShowBadge(true)
            manager.createNotificationChannel(channle)
        } else {
            // Below Android 8 there are no channels; the builders' PRIORITY_HIGH setting applies
            // instead.
            LogUtils.d(TAG, "createNotificationChannel  version below 8")
        }
    }


}
