/*
 * Handles the app's push-notification intents: it turns a tapped or refreshed notification into
 * the right screen, web page or updated notification. onReceive stamps the intent with a time and
 * sends URL-browse intents straight to browseURL; every other action goes through performAction.
 * performAction acts only when the environment check reports a logged-in user and a notification
 * is present, then dispatches on the action string. Device-based actions resolve the device
 * through doAfterCheckDevice, which runs on the io scheduler and calls back on the main thread.
 * Notification images come from HTTP or from an S3 "bucket:key" pair, with retries, and are
 * re-posted as big-picture notifications.
 */
package com.melsatra.mynetvue4.service.push

import addx.AddXUtils
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.Toast
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVDeviceEventStatus
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.javaSimpleName
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.KeyGuardUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.TelephonyUtils
import com.melsatra.mynetvue4.utils.ZendeskUtils
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.jvm.JvmStatic

class NvCloudMessageReceiver : BroadcastReceiver() {
    /**
     * Runs for every delivered intent; any failure reported by performAction is logged with the
     * action and all extras.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Writes the receive time into the intent's own extras, so the extras string logged on
        // error includes it.
        intent.putExtra(EXTRA_ACTION_TS, System.currentTimeMillis())
        // URL browsing skips performAction, so it does not wait on the login check that the other
        // actions need.
        if (NvCloudMessageReceiver.ACTION_BROWSE_URL == action) {
            browseURL(context, intent)
            return
        }
        val notification = ExtrasParser(intent).notification()
        performAction(context, action, notification) { err ->
            LOG.error("action:{}, extras:{}, err:{}", action, getExtrasString(intent), Throwables.getStackTraceAsString(err))
        }
    }

    /**
     * Intent-level entry for browsing; it cancels the shown notification before opening the URL,
     * and any exception is logged rather than thrown out of onReceive.
     */
    private fun browseURL(context: Context, intent: Intent) {
        try {
            val action = intent.action
            val notification = ExtrasParser(intent).notification()
            if (notification == null) {
                LOG.warn("ignore {} without notification!", action)
                return
            }
            if (notification.simulating()) {
                Toast.makeText(context, "$action: $notification", Toast.LENGTH_LONG).show()
            }
            NotificationUtils.cancel(context, notification)
            browseURL(context, notification)
        } catch (e: Exception) {
            LOG.error("{}", Throwables.getStackTraceAsString(e))
        }

    }

    /**
     * Opens the URL only when the cloud message is an NvCloudGeneralMessage with a non-empty
     * targetUrl; any other case is logged and ignored.
     */
    private fun browseURL(context: Context?, notification: NvNotification?) {
        if (context == null || notification == null || notification.cloudMessage == null) {
            LOG.warn("invalid arguments!!!")
            return
        }
        val cloudMessage = notification.cloudMessage
        if (cloudMessage !is NvCloudGeneralMessage) {
            LOG.warn("Only NvCloudGeneralMessage can be browse: {}", notification.tag)
            return
        }
        val targetUrl = cloudMessage.targetUrl
        if (TextUtils.isEmpty(targetUrl)) {
            LOG.warn("Invalid url: {}", notification.tag)
            return
        }
        LOG.debug("openURLFromNotification: {}", targetUrl)
        RouterUtils.openURLFromNotification(context, targetUrl)
    }

    companion object {
        /**
         * Shared logger, exposed as a plain static field and visible to the rest of the module.
         */
        @JvmField
        internal val LOG: Logger = LoggerFactory.getLogger("NvCloudMessageReceiver")

        /**
         * Extra key under which onReceive stores System.currentTimeMillis() at the moment of
         * receipt.
         */
        private const val EXTRA_ACTION_TS = "nv_action_ts"
        // do nothing
        private const val ACTION_NONE = "com.melsatra.intent.NO_ACTION"
        // view(open browser)
        private const val ACTION_BROWSE_URL = "com.melsatra.intent.BROWSE_URL"
        // update system notification bar
        private const val ACTION_UPDATE_NOTIFICATION = "com.melsatra.intent.UPDATE_NOTIFICATION"
        // show live view or motion event detail
        private const val ACTION_SHOW_MOTION_EVENT = "com.melsatra.intent.SHOW_MOTION_EVENT"
        // show door bell player
        private const val ACTION_PLAY_DOOR_BELL = "com.melsatra.intent.PLAY_DOOR_BELL"
        // start chat
        private const val ACTION_CHAT = "com.melsatra.intent.CHAT"
        /**
         * Opens the device's live view or history list; used for smart-guard, demolition-alarm and
         * missed-call events.
         */
        private const val ACTION_SHOW_HISTORY = "com.melsatra.intent.SHOW_HISTORY"
        /**
         * Opens either a specific coupon plan or the general coupon page.
         */
        private const val ACTION_SHOW_COUPONS = "com.melsatra.intent.SHOW_COUPONS"
        /**
         * Handed off in full to AddXUtils.handleSharingEvent.
         */
        private const val ACTION_HANDLE_ADDX_SHARING_EVENT = "com.melsatra.intent.HANDLE_ADDX_SHARING_EVENT"

        /**
         * A coupon message carries the service, plan, price and trial values for a direct jump;
         * any other message type falls back to the generic coupon list.
         */
        private fun jumpToUseCoupon(context: Context, notification: NvNotification) {
            val cloudMessage = notification.cloudMessage
            LOG.error("TODO: use coupon: message=$cloudMessage, notice:$notification")
            if (cloudMessage is NvCloudCouponMessage) {
                WebViewUtils.jumpToUseCoupon(context, cloudMessage.serviceType, cloudMessage.planType
                        , cloudMessage.priceType, cloudMessage.isTrial)
            } else {
                WebViewUtils.showCoupons(context)
            }
        }

        /**
         * Without an image URL there is nothing to add, and loadImage would throw on the null URL,
         * so the method returns early.
         */
        private fun updateNotification(context: Context, notification: NvNotification) {
            if (TextUtils.isEmpty(notification.imageUrl)) {
                return
            }

            // The loaders emit Unit instead of a bitmap when nothing could be loaded, so each
            // handler checks for Bitmap and quietly returns otherwise.
            loadImage(context, notification, null, Consumer { o ->
                val cloudMessage = notification.cloudMessage ?: return@Consumer
                val bitmap = if (o is Bitmap)
                    o
                else
                    return@Consumer
                // NvCloudGeneralMessage is tested first and posted with no large icon; device
                // messages use the event image as both the big picture and the icon.
                if (cloudMessage is NvCloudGeneralMessage) {
                    NotificationUtils.showBigPicture(context, notification, bitmap, null, false, PendingIntent.FLAG_UPDATE_CURRENT)
                } else if (cloudMessage is NvCloudMessage) {
                    // The time-zone refresh runs in the background and does not hold up the
                    // notification update.
                    if (cloudMessage.shouldUpdateTimeZone()) {
                        checkIfUpdateTimeZoneForNextMessage(context, cloudMessage, true)
                    }
                    NotificationUtils.showBigPicture(context, notification, bitmap, bitmap, true, PendingIntent.FLAG_UPDATE_CURRENT)
                    if (TextUtils.isEmpty(cloudMessage.avatar)) {
                        return@Consumer
                    }
                    // The notification is posted once with the event image as icon, then posted
                    // again with the avatar once it loads, so a slow or failed avatar download
                    // never delays the first update.
                    loadAvatar(context, notification, null, Consumer { o ->
                        LOG.debug("avatar: " + o.javaSimpleName + ", tag:" + notification.message.getTag())
                        val avatar = if (o is Bitmap)
                            o
                        else
                            return@Consumer
                        NotificationUtils.showBigPicture(context, notification, bitmap, avatar, true, PendingIntent.FLAG_UPDATE_CURRENT)
                    }, Consumer { err -> LOG.error("msg:{}, err:{}", cloudMessage, Throwables.getStackTraceAsString(err)) })
                } else {
                    LOG.warn("Ignoring message type: " + cloudMessage.javaSimpleName)
                }
            }, Consumer { err -> LOG.error("msg:" + notification.tag + ", err:" + Throwables.getStackTraceAsString(err)) })
        }

        /**
         * A null notification or null message is logged and dropped before any device lookup
         * begins.
         */
        private fun showMotionEvent(context: Context, notification: NvNotification?) {
            val message = notification?.message
            if (message == null) {
                LOG.warn("ignored without notification({}) or cloudMessage!", StringUtils.check(notification))
                return
            }
            val localEndpoint = message.localEndpoint
            val deviceID = message.deviceID
            doAfterCheckDevice(context, localEndpoint, deviceID, Consumer { node ->
                val simpleName: String?
                if (Math.abs(System.currentTimeMillis() - message.timestamp) <= 60000) {
                    LivePlayerActivity.start(context, node, true)
                    simpleName = LivePlayerActivity::class.simpleName
                } else if (message.getType() == NVDeviceEventTypeV2.SOUND_DETECTION
                        || message.getType() == NVDeviceEventTypeV2.MOTION_VIDEO
                        || message.getType() == NVDeviceEventTypeV2.MOTION_VIDEO_HLS) {
                    simpleName = VideoDetailActivity::class.simpleName
                    // Video events have no history record at this point, so one is built from the
                    // push message, using the device's time zone.
                    VideoDetailActivity.start(context,
                            node.serialNumber,
                            HistoryItem(context, buildMotionVideoEventByCloudMessage(message), node,
                                    NvTimeZoneUtils.getTimezoneCompat(node)), true)
                } else {
                    simpleName = MotionDetailActivity::class.simpleName
                    MotionDetailActivity.start(context, node, notification)
                }
                LOG.debug("startActivity:" + simpleName
                        + ", device:" + node?.serialNumber
                        + ", id:" + deviceID
                        + ", endpoint:" + localEndpoint)
            }, Consumer { err -> LOG.error("did:" + deviceID + ", err:" + Throwables.getStackTraceAsString(err)) })

        }

        /**
         * Builds an in-memory event record from the push fields; its description is a small
         * JSON-style string. Example: alarmID "a1" and recordUrl "r" give
         * {"alarmID":"a1","recordUrl":"r"}.
         */
        private fun buildMotionVideoEventByCloudMessage(message: NvCloudMessage): NVLocalDeviceAllEvent {
            val event = NVLocalDeviceAllEvent()
            event.alarmID = message.alarmID
            event.alertTime = message.timestamp
            event.pic = message.getImageUrl()
            event.type = message.getType().code
            event.status = NVDeviceEventStatus.NORMAL
            val s = ("{\"alarmID\":\"" + message.alarmID + "\",\"recordUrl\":\""
                    + message.recordUrl + "\"}")
            event.description = s
            return event
        }

        /**
         * Uses the same 60-second live-versus-history rule as showMotionEvent, but older events
         * open the history list.
         */
        private fun showHistory(context: Context, notification: NvNotification) {
            val message = notification.message
            val localEndpoint = message.localEndpoint
            val deviceID = message.deviceID
            // When the user opens the missed-call notification for the device whose missed call
            // was stored, the stored id is cleared before navigating.
            if (NVDeviceEventTypeV2.CLIENT_MISSED_CALL == message.getType() &&
                    PreferencesUtils.getMissedCallDeviceID(context) == message.deviceID) {
                PreferencesUtils.removeMissedCallDeviceID(context)
            }
            doAfterCheckDevice(context, localEndpoint, deviceID, Consumer<NVLocalDeviceNode> { node ->
                if (Math.abs(System.currentTimeMillis() - message.timestamp) <= 60000) {
                    LivePlayerActivity.start(context, node, true)
                } else {
                    HistoryActivity.start(context, node, notification)
                }
            }, Consumer { err -> LOG.error(Throwables.getStackTraceAsString(err)) })
        }

        /**
         * A doorbell press wakes the screen; if a phone call is busy or a ring is already playing,
         * it records a missed call instead of opening the player.
         */
        private fun playDoorBell(context: Context, notification: NvNotification) {
            val message = notification.message
            if (message == null) {
                LOG.warn("ignore doorbell: msg=null")
                return
            }
            val lock = KeyGuardUtils.turnOnScreen(context)
            val deviceID = message.deviceID
            val telephoneBusy = TelephonyUtils.isTelephoneBusy(context)
            val ringCallPlaying = PreferencesUtils.isRingCallPlaying(context)
            if (telephoneBusy || ringCallPlaying) {
                // This stored id is what showHistory later clears for a CLIENT_MISSED_CALL event
                // from the same device.
                PreferencesUtils.setMissedCallDeviceID(context, deviceID)
            } else {
                // The cached node is tried first so the player can start at once; the asynchronous
                // lookup is used only when the device is not cached.
                val nodeById = NvManagers.checkIfUpdate(context).node().getNodeById(deviceID)
                if (nodeById == null) {
                    doAfterCheckDevice(context, message.localEndpoint, deviceID, Consumer { node -> DoorBellPlayerActivity.start(context, node, notification) }, Consumer { err -> LOG.error(Throwables.getStackTraceAsString(err)) })
                } else {
                    DoorBellPlayerActivity.start(context, nodeById, notification)
                }
            }
            // Releases the screen lock obtained by KeyGuardUtils.turnOnScreen when the method
            // finishes.
            lock.release()
        }

        /**
         * Expects a non-empty imageUrl, which updateNotification checks before calling; the
         * cache-bypass flag comes from the notification.
         */
        private fun loadImage(context: Context, notification: NvNotification, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            val imageUrl = notification.imageUrl
            return loadImageCompat(context, imageUrl!!, false, notification.withoutCache(), filter, bitmapHandler, errorHandler)
        }

        /**
         * Expects a non-empty avatar on the message, which updateNotification checks before
         * calling; it is loaded as a profile picture.
         */
        private fun loadAvatar(context: Context, notification: NvNotification, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            val avatar = notification.message.avatar
            return loadImageCompat(context, avatar!!, true, notification.withoutCache(), filter, bitmapHandler, errorHandler)
        }

        /**
         * A URL starting with "http" is fetched over the web; anything else is read as
         * "bucket:key" and split on colons. Example: "media:alarm/1.jpg" gives bucket "media" and
         * key "alarm/1.jpg". Both paths allow 2 retries, so 3 attempts.
         */
        private fun loadImageCompat(context: Context, url: String, isProfilePicture: Boolean, withoutCacheForHttp: Boolean, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            if (url.startsWith("http")) {
                return loadWebImage(context, url, withoutCacheForHttp, 2, filter, bitmapHandler, errorHandler)
            } else {
                // "bucket:key"
                val f = url.split(":".toRegex()).toTypedArray()
                return loadAwsS3Image(context, f[0], f[1], 2, isProfilePicture, filter, bitmapHandler, errorHandler)
            }
        }

        /**
         * Downloads an S3 object to a file path derived from the key, then decodes it; empty
         * arguments return an empty Disposable without starting work.
         */
        private fun loadAwsS3Image(context: Context?, bucket: String, key: String,
                                   retryCount: Int, isProfilePicture: Boolean,
                                   filter: BitmapFilter?, bitmapHandler: Consumer<Any>,
                                   errorHandler: Consumer<Throwable>): Disposable {
            if (context == null || TextUtils.isEmpty(bucket) || TextUtils.isEmpty(key)) {
                LOG.warn("ignored: context=" + StringUtils.check(context) + ", bucket=" + bucket + ", key=" + key)
                return RxJavaUtils.emptyDisposable()
            }
            val disposable = RxJavaUtils.subscribeOnIO(Callable {
                // retryCount 2 gives max 3 rounds; a negative count still gives 1 round.
                val max = MathUtils.max(1, retryCount + 1)
                var i = 0
                var imagePath: String? = null
                while (++i <= max) {
                    try {
                        // Waits before every round, including the first, giving the object time to
                        // appear in the bucket: 2000 ms before rounds 1 and 2, 4000 ms before
                        // round 3.
                        Thread.sleep(getDownloadInterval(i))
                        val alarmEventFilePath = HistoryUtils.getAlarmEventFilePath(key)
                        val manager: AmazonClientManager = NvManagers.SERVICE.aws()!!
                        imagePath = HistoryUtils.downloadImageCompat(
                                manager,
                                alarmEventFilePath,
                                bucket, key, isProfilePicture)
                        // An empty path means the download gave nothing, so another round is
                        // tried; a path whose file exists ends the loop.
                        if (TextUtils.isEmpty(imagePath)) {
                            continue
                        }
                        if (FileUtils.isFileExist(imagePath)) {
                            break
                        }
                    } catch (e: Exception) {
                        LOG.info("round({}, {}), img={}:{}, err={}", i, max, bucket, key, Throwables.getStackTraceAsString(e))
                        // A 404 is treated as "not uploaded yet" and retried; any other failure
                        // stops the retries at once.
                        if (e is AmazonS3Exception && e.statusCode == 404) {
                            continue
                        }
                        break
                    }

                }
                // Unit is emitted instead of null, because RxJava 2 turns a null from a Callable
                // into an error; handlers treat any non-Bitmap as "no image".
                if (TextUtils.isEmpty(imagePath)) {
                    return@Callable Unit
                }
                val bmp = BitmapFactory.decodeFile(imagePath)
                var result: Any? = bmp
                // The filter's result replaces the decoded bitmap only when it is non-null;
                // otherwise the unfiltered bitmap is kept.
                if (filter != null) {
                    val filtrated = filter.process(bmp)
                    if (filtrated != null) {
                        result = filtrated
                    }
                }
                result ?: Unit
            }, bitmapHandler, errorHandler)
            return disposable
        }

        /**
         * Fetches the image synchronously through Picasso on the io scheduler and delivers the
         * result, or Unit, on the main thread.
         */
        private fun loadWebImage(context: Context, url: String, withoutCache: Boolean,
                                 retryCount: Int, filter: BitmapFilter?,
                                 bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            if (TextUtils.isEmpty(url)) {
                LOG.warn("ignored: url={}", url)
                return RxJavaUtils.emptyDisposable()
            }

            return Observable.fromCallable {
                // As with S3, retryCount 2 means 3 attempts; here the wait comes after a failed
                // attempt, so a first-try success has no delay.
                val max = Math.max(1, retryCount + 1)
                var i = 0
                var bmp: Bitmap? = null
                while (++i <= max) {
                    try {
                        val creator = PicassoUtils.with(context).load(url).priority(Picasso.Priority.HIGH).tag("notification_http_img")
                        // Turns off both Picasso's memory cache and the HTTP cache, read and
                        // write, so a notification that asks for fresh content always goes to the
                        // network.
                        if (withoutCache) {
                            creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        }
                        bmp = creator.get()
                        if (bmp != null) {
                            break
                        }
                    } catch (e: Exception) {
                        // Only the part of the URL before any query string is logged, via
                        // shortUrl.
                        LOG.error("round({}, {}), url={}, err={}", i, max, shortUrl(url), Throwables.getStackTraceAsString(e))
                    }

                    try {
                        Thread.sleep(getDownloadInterval(i))
                    } catch (ignore: Exception) {
                    }

                }
                var result: Any? = bmp
                // Unlike the S3 path, the filter's output replaces the bitmap even when it is
                // null, and it is called even when every attempt failed.
                if (filter != null) {
                    result = filter.process(bmp)
                }
                result ?: Unit
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmapHandler, errorHandler)
        }

        private fun shortUrl(url: String): String {
            return try {
                url.substring(0, url.indexOf("?")) + "..."
            } catch (ignore: Exception) {
                url
            }

        }

        @JvmStatic
        fun getActionByType(type: NVDeviceEventTypeV2?): String {
            var action = NvCloudMessageReceiver.ACTION_NONE
            when (type) {
                NVDeviceEventTypeV2.DOOR_BELL_V2, NVDeviceEventTypeV2.DOOR_BELL, NVDeviceEventTypeV2.START_DOOR_BELL_V3, NVDeviceEventTypeV2.DOOR_BELL_V4 -> action = NvCloudMessageReceiver.ACTION_PLAY_DOOR_BELL
                NVDeviceEventTypeV2.MOTION, NVDeviceEventTypeV2.SOUND_DETECTION, NVDeviceEventTypeV2.NEW_MOTION, NVDeviceEventTypeV2.MOTION_VIDEO, NVDeviceEventTypeV2.MOTION_VIDEO_HLS -> action = NvCloudMessageReceiver.ACTION_SHOW_MOTION_EVENT
                NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_DELIVER, NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR, NVDeviceEventTypeV2.SMART_GUARD_CALL_V4, NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4, NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4, NVDeviceEventTypeV2.DEMOLITION_ALARM, NVDeviceEventTypeV2.CLIENT_MISSED_CALL -> action = NvCloudMessageReceiver.ACTION_SHOW_HISTORY
                NVDeviceEventTypeV2.CHAT_MESSAGE -> action = NvCloudMessageReceiver.ACTION_CHAT
                NVDeviceEventTypeV2.RENVIZA_GENERAL_NOTIFICATION -> action = NvCloudMessageReceiver.ACTION_BROWSE_URL
                NVDeviceEventTypeV2.COUPON_NOTIFICATION -> action = NvCloudMessageReceiver.ACTION_SHOW_COUPONS
                NVDeviceEventTypeV2.ADDX_SHARE_EVENT -> action = NvCloudMessageReceiver.ACTION_HANDLE_ADDX_SHARING_EVENT
                else -> {}
            }
            return action
        }

        /**
         * Runs the action only after NVApplication.checkEnvironment reports the login state;
         * errors from that check go to errorHandler, and nothing happens when the user is logged
         * out.
         */
        fun performAction(context: Context, action: String?, notification: NvNotification?,
                          errorHandler: (Throwable) -> Unit) {
            NVApplication.checkEnvironment(context, { loggedIn: Boolean ->
                val shortAction = action?.replace("com.melsatra.intent.", "")
                val hasNotice = StringUtils.check(notification)
                LOG.debug("action:$shortAction, loggedIn:$loggedIn, notice:$hasNotice")
                if (!loggedIn) {
                    return@checkEnvironment
                }
                if (notification == null) {
                    LOG.warn("ignore {} without notification!", action)
                    return@checkEnvironment
                }
                // Simulated notifications also show a toast naming the action and notification.
                if (notification.simulating()) {
                    Toast.makeText(context, "$action: $notification", Toast.LENGTH_LONG).show()
                }
                // Motion and history actions cancel the visible notification before navigating;
                // update, doorbell, chat, coupon and sharing actions leave it in place.
                when (action) {
                    ACTION_UPDATE_NOTIFICATION -> updateNotification(context, notification)
                    ACTION_PLAY_DOOR_BELL -> playDoorBell(context, notification)
                    ACTION_SHOW_MOTION_EVENT -> {
                        NotificationUtils.cancel(context, notification)
                        showMotionEvent(context, notification)
                    }
                    ACTION_SHOW_HISTORY -> {
                        NotificationUtils.cancel(context, notification)
                        showHistory(context, notification)
                    }
                    ACTION_CHAT -> ZendeskUtils.startChatAsync(context)
                    ACTION_SHOW_COUPONS -> jumpToUseCoupon(context, notification)
                    ACTION_HANDLE_ADDX_SHARING_EVENT -> AddXUtils.handleSharingEvent(context, notification)
                }
            }, { error ->
                errorHandler.invoke(error)
            })
        }

        /**
         * Broadcasts ACTION_UPDATE_NOTIFICATION carrying the notification and limited by category
         * to this package, so the image download runs through onReceive and updateNotification.
         * Without an image URL no broadcast is sent.
         */
        fun asyncUpdateNotification(context: Context, notification: NvNotification?): Disposable {
            return if (null != notification && !TextUtils.isEmpty(notification.imageUrl))
                Observable.fromCallable {
                    IntentBuilder(ACTION_UPDATE_NOTIFICATION)
                            .notification(notification)
                            .category(context.packageName)
                            .broadcast(context)
                    true
                }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
            else
                RxJavaUtils.emptyDisposable()
        }

        /**
         * Sends the doorbell action as a broadcast so it goes through performAction's login check;
         * a notification without a message is dropped.
         */
        fun asyncPlayDoorBell(context: Context, notification: NvNotification?): Disposable {
            return if (notification != null && notification.message != null)
                Observable.fromCallable {
                    IntentBuilder(ACTION_PLAY_DOOR_BELL)
                            .notification(notification)
                            .category(context.packageName)
                            .broadcast(context)
                    true
                }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
            else
                RxJavaUtils.emptyDisposable()
        }

        /**
         * Finds the device node in local app data first; if absent, it requires a logged-in user,
         * fetches the full remote device list and matches by deviceID. It reloads the service data
         * whether or not a match was found.
         */
        private fun doAfterCheckDevice(context: Context, webEndpoint: String?,
                                       deviceId: Long, action: Consumer<NVLocalDeviceNode>, errorHandler: Consumer<Throwable>): Disposable {
            val disposable = Observable.fromCallable<NVLocalDeviceNode> {
                // try to check if the device exists at current app data file
                val node = NVApplication.getNodeById(context, deviceId)
                if (node != null) {
                    return@fromCallable node
                }
                if (!NVApplication.get(context).hasLoggedIn()) {
                    // Thrown errors reach errorHandler on the main thread, so action runs only
                    // with a resolved node.
                    throw UnsupportedOperationException("Already logged out!")
                }
                val list = NvManagers.checkIfUpdate(context).device().getRemoteList(NVGetDevicesCallType.all)
                val result = list.firstOrNull { it.deviceID == deviceId }
                // update if doesn't exist
                NvManagers.SERVICE.reload()
                // A null result from fromCallable makes RxJava 2 signal an error, so an unknown
                // device ends in errorHandler rather than in action.
                return@fromCallable result
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(action, errorHandler)

            return disposable
        }

        /**
         * Refreshes the cached node's time zone and saves it. The result code is only logged: 0
         * means found on the first pass, 1 found after a remote fetch, 2 not cached so a fetch was
         * started, 3 still missing after the fetch.
         */
        private fun checkIfUpdateTimeZoneForNextMessage(context: Context, message: NvCloudMessage,
                                                        tryGetList: Boolean): Disposable {
            val callable = Callable<Int> {
                val deviceID = message.deviceID
                val nodeById = NvManagers.SERVICE.node().getNodeById(deviceID)
                if (nodeById != null) {
                    HistoryUtils.checkTimeZone(nodeById)
                    NvManagers.SERVICE.node().save()
                    if (!tryGetList) 1 else 0
                } else {
                    if (tryGetList) {
                        // The retry passes tryGetList=false, so there is at most one remote fetch;
                        // it reads the node cache again rather than using the fetched node.
                        doAfterCheckDevice(context, message.localEndpoint, deviceID, Consumer { node -> checkIfUpdateTimeZoneForNextMessage(context, message, false) }, Consumer { err -> LOG.error(Throwables.getStackTraceAsString(err)) })
                        2
                    } else {
                        3
                    }
                }
            }
            val consumer = Consumer<Int> { o -> LOG.debug("update.timezone.ret={}", o) }
            val disposable = RxJavaUtils.subscribeOnIO(callable, consumer,
                    Consumer { err ->
                        LOG.error(Throwables.getStackTraceAsString(err))
                    })
            return disposable
        }

        /**
         * Gives log text for any intent: "invalid intent" for null, "no extras" when the intent
         * has no Bundle.
         */
        internal fun getExtrasString(intent: Intent?): String {
            return if (intent == null)
                "invalid intent"
            else
                intent.extras?.toString() ?: "no extras"
        }

        /**
         * The delay grows with the round number: rounds 1 and 2 wait 2000 ms, round 3 waits 4000
         * ms, round n≥2 waits (n-1)×2000 ms.
         */
        private fun getDownloadInterval(round: Int): Long {
            return MathUtils.max(1, round - 1) * 2000L
        }
    }

    /**
     * Optional post-processing step for downloaded bitmaps; the web and S3 loaders treat a null
     * return differently.
     */
    private interface BitmapFilter {
        fun process(bitmap: Bitmap?): Bitmap?
    }
}
