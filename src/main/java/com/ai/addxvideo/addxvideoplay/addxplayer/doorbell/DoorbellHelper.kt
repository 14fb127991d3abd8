/*
 * Rings a local doorbell tone for a device serial number, wakes the screen and vibrates, then ends
 * the ring when an "EVENT_STOP_DOORBELL_VOICE" bus event arrives or a 15-second scheduled timeout
 * fires. The single instance shares one MediaPlayer, a map from serial number to posted
 * notification id, and a map from serial number to pending timeout future. The timeout path stops
 * the tone, posts a close-page event and cancels that serial's notification. The companion builds
 * the Intent and PendingIntent that open the doorbell live screen, carrying the caller's flags as
 * extras.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.doorbell

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.belvovia.common.utils.AddxThreadPools
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SystemUtil
import com.ai.addxbase.A4xContext
import com.ai.addxbase.WakeLockManager
import com.ai.addxvideo.doorbell.ShowDoorbellPushLiveActivity
import com.blankj.rxbus.RxBus
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so the companion's INSTANCE is the only object and all state below
 * is process-wide.
 */
class DoorbellHelper private constructor() {
    private val TAG = "DoorbellHelper"


    @Volatile
    private var mMediaPlayer: MediaPlayer? = null

    @Volatile
    private var mScheduledExecutorService: ScheduledExecutorService? = null
    /**
     * Serial number to notification id; the map is read and changed both from the executor thread
     * in timeoutCompeted and from callers' threads.
     */
    private var mNotifyHashMap = ConcurrentHashMap<String, Int>()
    /**
     * Serial number to its pending 15-second timeout; playLocalDoorBell replaces the entry and the
     * stop event removes it.
     */
    private var mFutureHashMap = ConcurrentHashMap<String, ScheduledFuture<*>?>()
    /**
     * Runs on the executor 15000 ms after a ring. It stops the tone and drops the bus subscription
     * first, then posts the close-page event, then cancels the notification.
     */
    private fun timeoutCompeted(sn: String) {
        LogUtils.d(
            TAG,
            "run---mCloseRunnable-------INSTANCE:" + INSTANCE.hashCode() + "---helper:" + INSTANCE.hashCode() + "-----getmApplicationHandler:" + A4xContext.getInstance()
                .getmApplicationHandler().hashCode()
        )
        stopPlayLocalDoorBell()
        RxBus.getDefault().post("", "EVENT_TIMEOUT_TO_CLOSE_DOORBELL_PAGE")
        removeNotification(sn)
    }

    /**
     * Returns 0 when no id is recorded for the serial number, so 0 means "none".
     */
    fun getNotificationId(sn: String) =
        if (mNotifyHashMap.containsKey(sn))
            mNotifyHashMap[sn]!!
        else
            0

    fun setNotificationId(sn: String, id: Int) {

        // Cancels the earlier notification for the same device before recording the new id. For
        // example, with id 5 stored, setNotificationId(sn, 9) cancels 5 and then stores 9.
        removeNotification(sn)

        mNotifyHashMap[sn] = id

        LogUtils.d(TAG, "setNotificationId---sn:" + sn + "---mNotificationId:" + id)
    }

    fun removeNotification(sn: String?) {
        // A null, empty or unknown serial number only logs.
        if (!TextUtils.isEmpty(sn) && mNotifyHashMap.containsKey(sn)) {
            LogUtils.d(
                TAG,
                "removeNotification---cancel---sn:" + sn + "---id:" + mNotifyHashMap[sn]
            )
            val notificationManager = NotificationManagerCompat.from(
                A4xContext.getInstance().getmContext()
            )

            // remove hands back the id it took out, so a second concurrent call gets null and
            // cancels nothing.
            mNotifyHashMap.remove(sn)?.let { notificationManager.cancel(it) }
        } else {
            LogUtils.d(TAG, "removeNotification---fail--sn:" + sn)
        }
    }


    /**
     * Synchronized on the instance, so concurrent rings run one at a time.
     */
    @Synchronized
    fun playLocalDoorBell(sn: String) {
        WakeLockManager.instance.lightScreenWakeup()
        WakeLockManager.instance.setScreenKeyBoard(false)
        SystemUtil.Vibrate(A4xContext.getInstance().getmContext(), 1000)
        // Does nothing when a player already exists, so a repeat ring keeps the current playback.
        internalPlayDoorBell()

        // Subscribes with this object as the key; stopPlayLocalDoorBell unregisters every
        // subscription for it. The callback uses this call's sn and stops only if a live future
        // exists for that serial.
        RxBus.getDefault().subscribe(this,
            "EVENT_STOP_DOORBELL_VOICE",
            object : RxBus.Callback<String?>() {
                override fun onEvent(BellMenlingMsg: String?) {
                    LogUtils.d(
                        TAG,
                        "EVENT_STOP_DOORBELL_VOICE----INSTANCE:" + INSTANCE.hashCode() + "-----helper:" + INSTANCE.hashCode() + "-----getmApplicationHandler:" + A4xContext.getInstance()
                            .getmApplicationHandler().hashCode()
                    )
                    if (mFutureHashMap.containsKey(sn)) {
                        if (mFutureHashMap[sn] != null && !mFutureHashMap[sn]!!.isCancelled) {
                            LogUtils.d(TAG, "EVENT_STOP_DOORBELL_VOICE----cancel")
                            // cancel(true) may interrupt the timeout task. This path does not post
                            // the close event or remove the notification.
                            mFutureHashMap.remove(sn)?.cancel(true)
                            stopPlayLocalDoorBell()
                        }
                    }
                }
            })


        LogUtils.d(
            TAG,
            "postDelayed---mCloseRunnable-------INSTANCE:" + INSTANCE.hashCode() + "----helper:" + INSTANCE.hashCode() + "-----getmApplicationHandler:" + A4xContext.getInstance()
                .getmApplicationHandler()
                .hashCode()
        )

        // The executor is created on the first ring and reused afterwards.
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = AddxThreadPools.newScheduledExecutorService()
        }

        // Cancels any earlier timeout for the same serial, so a repeat ring restarts the window:
        // rings at 0 s and 10 s close at 25 s.
        mFutureHashMap.remove(sn)?.cancel(false)
        mFutureHashMap[sn] = mScheduledExecutorService?.schedule(
            Runnable { timeoutCompeted(sn) },
            15000,
            TimeUnit.MILLISECONDS
        )
    }

    private fun stopPlayLocalDoorBell() {
        internalStopDoorBell()
        RxBus.getDefault().unregister(this)
    }


    private fun internalPlayDoorBell() {

        if (mMediaPlayer == null) {
            var playCount = 0
            val fileAssetsManager = A4xContext.getInstance().getmContext().getAssets()
            // openFd throws if the asset is missing, and the exception reaches the caller of
            // playLocalDoorBell.
            val afd = fileAssetsManager.openFd("addx_menling.mp3")
            //begin play
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.setDataSource(
                afd.getFileDescriptor(),
                afd.getStartOffset(),
                afd.getLength()
            )
            afd.close()
            // Each completion increments the counter and restarts playback, so the tone repeats
            // until stopped. The release branch needs Int.MAX_VALUE completions.
            mMediaPlayer?.setOnCompletionListener(OnCompletionListener {
                LogUtils.d(
                    TAG,
                    "playLocalDoorBell----setOnCompletionListener---playCount:$playCount"
                )

                if (playCount == Int.MAX_VALUE) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer?.stop()
                        mMediaPlayer?.release()
                        mMediaPlayer = null
                    }
                } else {
                    ++playCount
                    mMediaPlayer?.start()
                }
            })
            // prepare is synchronous, so start runs on a player that is already prepared.
            mMediaPlayer?.prepare()
            mMediaPlayer?.start()
        }
    }


    private fun isDoorBellPlaying(): Boolean {

        return mMediaPlayer?.isPlaying?:false
    }


    private fun internalStopDoorBell() {
        try {

            // The player is stopped, released and dropped only while isPlaying reports true.
            // Player exceptions are logged and swallowed so stopping continues.
            if (mMediaPlayer?.isPlaying == true) {

                mMediaPlayer?.stop()
                mMediaPlayer?.release()
                mMediaPlayer = null
            }

        } catch (e: Exception) {
            LogUtils.d(TAG, "stopPlayLocalDoorBell-----Exception")
        }
    }

    companion object {
        val INSTANCE = DoorbellHelper()

        @JvmStatic
        fun getJumpDoorbellIntent(
            context: Context,
            sn: String?,
            isOpen: Boolean,
            needCloseNotify: Boolean,
            rejectAccept: Boolean,
            imediatelyCloseRing: Boolean
        ): Intent {

            val intent = Intent(context, ShowDoorbellPushLiveActivity::class.java)

            // NEW_TASK is required when startActivity is called from a context that is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "action_doorbell_push_live"
            intent.putExtra("DEVICE_SERIAL_NO", sn)
            intent.putExtra("EXTRA_DOORBELL_DIRECT_OPEN", isOpen)
            intent.putExtra("EXTRA_DOORBELL_OPEN_NEED_CLOSE_NOTIFY", needCloseNotify)
            intent.putExtra("EXTRA_DOORBELL_REJECT_ACCEPT", rejectAccept)
            intent.putExtra("EXTRA_DOORBELL_IMEDIATELY_CLOSE_RING", imediatelyCloseRing)
            return intent
        }

        @JvmStatic
        fun getJumpDoorbellPendingIntent(
            context: Context,
            sn: String?,
            isOpen: Boolean,
            needCloseNotify: Boolean,
            rejectAccept: Boolean,
            imediatelyCloseRing: Boolean
        ): PendingIntent {
            // The request code is a random int times 2, which wraps on overflow but stays even.
            // Differing request codes keep these PendingIntents from being merged under
            // FLAG_UPDATE_CURRENT.
            val pendingIntent = PendingIntent.getActivity(
                context, Random().nextInt() * 2,
                getJumpDoorbellIntent(
                    context,
                    sn,
                    isOpen,
                    needCloseNotify,
                    rejectAccept,imediatelyCloseRing
                ),
                getFlag()
            );

            return pendingIntent;
        }

        @JvmStatic
        fun jumpDoorbellActivity(context: Context, sn: String?, isOpen: Boolean,imediatelyCloseRing: Boolean) {
            // Direct launches always pass false for needCloseNotify and rejectAccept.
            val intent = getJumpDoorbellIntent(context, sn, isOpen, false, false,imediatelyCloseRing)
            context.startActivity(intent)
        }

        private fun getFlag(): Int {
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // added there.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else PendingIntent.FLAG_UPDATE_CURRENT
        }
    }
}
