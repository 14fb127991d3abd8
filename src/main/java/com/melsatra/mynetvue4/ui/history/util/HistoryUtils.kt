package com.melsatra.mynetvue4.ui.history.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.fasterxml.jackson.databind.ObjectMapper
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.business.NvDeviceBusiness
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarm
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo
import com.melsatra.client.utils.NVObjectMapperFactory
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.history.HistoryItemDoorBell
import com.melsatra.mynetvue4.ui.history.HistoryItemMotion
import com.melsatra.mynetvue4.ui.history.HistoryItemMotionVideo
import com.melsatra.mynetvue4.ui.history.HistoryItemSmartGuard
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity
import com.melsatra.mynetvue4.ui.history.event.PlayDoorbellEventActivity
import com.melsatra.mynetvue4.ui.history.event.PlaySmartGuardEventActivity
import com.melsatra.mynetvue4.ui.history.pojo.HistoryImageType
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import org.slf4j.LoggerFactory
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Helpers of the event history: building items from server events, the times and pictures of
 * events, and opening an event in the screen that fits its type.
 */
object HistoryUtils {
    private val LOG = LoggerFactory.getLogger("HistoryUtils")
    private val TIMESTAMP_IN_KEY = Regex("\\d{13}")

    @JvmStatic
    fun getObjectMapper(): ObjectMapper = NVObjectMapperFactory.getObjectMapper()

    // region items

    /**
     * The item class follows the event's type; a null time zone means the device's own.
     */
    @JvmStatic
    fun createHistoryItem(context: Context, node: NVLocalDeviceNode, timeZone: TimeZone?, event: NVLocalDeviceAllEvent): HistoryItem {
        val type = NVDeviceEventTypeV2.parse(event.type)
        return when {
            type.isMotionVideo() -> HistoryItemMotionVideo(context, event, node, timeZone)
            type.isMotion() -> HistoryItemMotion(context, event, node, timeZone, false)
            type in SMART_GUARD_TYPES -> HistoryItemSmartGuard(context, event, node, timeZone)
            type in DOOR_BELL_TYPES -> HistoryItemDoorBell(context, event, node, timeZone)
            else -> HistoryItem(context, event, node, timeZone)
        }
    }

    /**
     * Newest first.
     */
    @JvmStatic
    fun sortList(list: MutableList<HistoryItem>): MutableList<HistoryItem> {
        list.sortByDescending { it.alertTime }
        return list
    }

    /** The alarm's id is the event's own, else its picture's folder (the event's getter falls back to it). */
    @JvmStatic
    fun parseDeviceAlarmByAllEvent(event: NVLocalDeviceAllEvent): NVLocalDeviceAlarm =
        NVLocalDeviceAlarm(event.type, event.getAlarmID(), event.alertTime, event.pic)

    // endregion

    // region times

    @JvmStatic
    fun getDate(context: Context?, timeZone: TimeZone?, timestamp: Long): String {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        timeZone?.let { format.timeZone = it }
        return format.format(Date(timestamp))
    }

    @JvmStatic
    fun getTimeFromTimestamp(timestamp: Long, timeZone: TimeZone?): String {
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        timeZone?.let { format.timeZone = it }
        return format.format(Date(timestamp))
    }

    @JvmStatic
    fun getTime(summary: S3ObjectSummary): Long = summary.lastModified?.time ?: 0L

    /**
     * The first 13-digit number in the key's file name is the capture time; without one the
     * given time is used.
     */
    @JvmStatic
    fun getTimestampFromKey(device: NVLocalDeviceNode?, key: String?, defaultTimestamp: Long): Long {
        val name = key?.substringAfterLast('/') ?: return defaultTimestamp
        return TIMESTAMP_IN_KEY.find(name)?.value?.toLongOrNull() ?: defaultTimestamp
    }

    /**
     * Asks the server for the time zone of a device that has none yet.
     */
    @JvmStatic
    fun checkTimeZone(device: NVLocalDeviceNode) {
        if (NvDeviceBusiness.shouldUpdateTimezone(device)) {
            NvDeviceBusiness.updateTimezone(device)
        }
    }

    @JvmStatic
    fun checkAllDevicesTimeZone(nodes: List<NVLocalDeviceNode>?) {
        nodes?.forEach { checkTimeZone(it) }
    }

    // endregion

    // region storage

    /**
     * Bucket and key of an event picture given as "bucket:key" (or a bare name of older devices).
     */
    @JvmStatic
    fun getBucketAndKey(node: NVLocalDeviceNode, pic: String?): Pair<String, String> =
        Pair(AmazonUtils.getBucketByURL(pic) ?: "", AmazonUtils.getKeyOfPic(node, pic) ?: "")

    @JvmStatic
    fun getAwsRegion(device: NVLocalDeviceNode): String = AmazonUtils.getRegion(device.region).name

    @JvmStatic
    fun isEventThumbnailPath(key: String?): Boolean = key != null && AmazonUtils.isThumbnailKey(key)

    /**
     * The file on this phone that keeps an event picture.
     */
    @JvmStatic
    fun getAlarmEventFilePath(key: String?): String =
        NVAppConfig.getPrivateImagePath(null, (key ?: "").replace('/', '_'))

    /**
     * Returns the path once the picture is there, or null when the download failed.
     */
    @JvmStatic
    fun downloadImageCompat(manager: AmazonClientManager, filePath: String, bucket: String?, key: String?, isProfilePicture: Boolean): String? {
        val file = File(filePath)
        return try {
            val done = if (isProfilePicture) manager.downloadProfilePicture(bucket, key, file) else manager.downloadAwsFile(bucket, key, file)
            if (done && file.exists()) filePath else null
        } catch (e: Exception) {
            LOG.error("download {}:{} failed: {}", bucket, key, e.message)
            null
        }
    }

    /**
     * Drops the cached avatars of the users a device is shared with, so they load again.
     */
    @JvmStatic
    fun clearCacheHeadImage(sharings: List<com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing>?) {
        val picasso = PicassoUtils.with()
        sharings?.forEach { sharing ->
            val icon = sharing.icon ?: return@forEach
            picasso.invalidate(PicassoDownloader.generateUrl(AmazonUtils.getBucketByURL(icon) ?: "", AmazonUtils.getKeyByURL(icon) ?: ""))
        }
    }

    // endregion

    // region pictures

    @JvmStatic
    @DrawableRes
    fun getMotionEventIcon(content: Int, hasAILabel: Boolean): Int =
        if (hasAILabel || content != NVLocalDeviceAllEvent.CONTENT_UNKNOWN) R.drawable.history_profile else R.drawable.history_motion_layers

    @JvmStatic
    fun showImage(context: Context, imageView: ImageView, @ColorRes colorRes: Int, type: HistoryImageType?) {
        imageView.setImageDrawable(ColorDrawable(ContextCompat.getColor(context, colorRes)))
    }

    @JvmStatic
    fun displayHistoryThumbnail(context: Context, imageView: ImageView, manager: AmazonClientManager?, type: HistoryImageType?, bucket: String?, key: String?) {
        load(context, imageView, bucket, key)
    }

    @JvmStatic
    fun displayEventCoverPicture(context: Context, imageView: ImageView, manager: AmazonClientManager?, bucket: String?, key: String?) {
        load(context, imageView, bucket, key)
    }

    /**
     * The full picture: the thumbnail markers are taken off the picture's bucket and key. It is kept in
     * the event's file on this phone (getAlarmEventFilePath of its key), which the full-screen viewer,
     * sharing and saving read, and shown from there.
     */
    @JvmStatic
    fun displayHistoryHighDefinitionPicture(context: Context, imageView: ImageView, manager: AmazonClientManager?, node: NVLocalDeviceNode, pic: String?) {
        val (bucket, key) = getBucketAndKey(node, pic)
        val fullBucket = AmazonUtils.revertMotionImageBucket(bucket)
        val fullKey = AmazonUtils.revertMotionImageKey(key)
        if (manager == null || key.isEmpty()) {
            load(context, imageView, fullBucket, fullKey)
            return
        }
        RxJavaUtils.subscribeOnIO({ downloadImageCompat(manager, getAlarmEventFilePath(key), fullBucket, fullKey, false) ?: "" }, { path ->
            if (path.isEmpty()) load(context, imageView, fullBucket, fullKey)
            else PicassoUtils.with(context).load(File(path)).placeholder(R.drawable.event_image_default).into(imageView)
        }, { e -> LOG.error("picture {}:{} not shown: {}", fullBucket, fullKey, e.message) })
    }

    @JvmStatic
    fun displayOEMImageWithURL(context: Context, imageView: ImageView, manager: AmazonClientManager?, node: NVLocalDeviceNode, picturePath: String?) {
        displayHistoryHighDefinitionPicture(context, imageView, manager, node, picturePath)
    }

    @JvmStatic
    fun displayRenviZaMotionCoverPicture(context: Context, imageView: ImageView, manager: AmazonClientManager?, event: RenvizaMotionEvent, type: HistoryImageType?) {
        // The events list calls this on a background thread; Picasso starts its loads on the main one.
        imageView.post { load(context, imageView, event.mBucket, event.mKey) }
    }

    @JvmStatic
    fun displayVueBellHomeEventCoverPicture(context: Context, imageView: ImageView, manager: AmazonClientManager?, node: NVLocalDeviceNode?, item: HistoryItem?) {
        if (item == null) return
        load(context, imageView, item.bucket, item.key)
    }

    @JvmStatic
    fun displaySharedUserAvatar(context: Context, imageView: ImageView, manager: AmazonClientManager?, icon: String?) {
        load(context, imageView, AmazonUtils.getBucketByURL(icon), AmazonUtils.getKeyByURL(icon))
    }

    private fun load(context: Context, imageView: ImageView, bucket: String?, key: String?) {
        if (bucket.isNullOrEmpty() || key.isNullOrEmpty()) {
            LOG.warn("invalid picture: {}:{}", bucket, key)
            imageView.setImageResource(R.drawable.event_image_default)
            return
        }
        PicassoUtils.with(context).load(PicassoDownloader.generateUrl(bucket, key))
            .placeholder(R.drawable.event_image_default)
            .fit()
            .centerCrop()
            .into(imageView)
    }

    // endregion

    // region opening events

    /**
     * Opens the event in the screen for its type: pictures of a motion in the motion detail,
     * doorbell and smart guard calls in their players when the caller has the device's service info
     * (the players read its access right), any other event in the video detail.
     */
    @JvmStatic
    @JvmOverloads
    fun displayHistoryEvent(activity: Activity, node: NVLocalDeviceNode, item: HistoryItem, serviceInfo: NVServiceInfo? = null) {
        val type = item.eventType ?: NVDeviceEventTypeV2.UNKNOWN
        when {
            item.isMotionVideoEvent || item.isSoundDetectionEvent || item.isDoorBellV4Event ->
                HistoryDialogUtils.showEventDetail(activity, node, item)
            type.isMotion() -> MotionDetailActivity.start(activity, node, item)
            type in SMART_GUARD_TYPES && serviceInfo != null -> PlaySmartGuardEventActivity.startActivityForResult(activity, node, item, serviceInfo, false)
            type in DOOR_BELL_TYPES && serviceInfo != null -> PlayDoorbellEventActivity.startActivityForResult(activity, node, item, serviceInfo)
            else -> HistoryDialogUtils.showEventDetail(activity, node, item)
        }
    }

    /**
     * Plays the device's recording from the event's time, when the device keeps recordings.
     */
    @JvmStatic
    fun tryPlayback(context: Context, node: NVLocalDeviceNode, alertTime: Long, eventType: NVDeviceEventTypeV2?) {
        if (!node.supportPlayback()) {
            Toast.makeText(context, R.string.device_playback_not_supported, Toast.LENGTH_SHORT).show()
            return
        }
        PlaybackFragmentActivity.startForEvent(context, node, alertTime, eventType)
    }

    @JvmStatic
    fun tryPlayback(context: Context, node: NVLocalDeviceNode, item: HistoryItem) =
        tryPlayback(context, node, item.alertTime, item.eventType)

    /**
     * Only the device's owner can buy a cloud plan for it.
     */
    @JvmStatic
    fun canPayCloudVideo(context: Context?, userID: Long, node: NVLocalDeviceNode?): Boolean =
        node != null && node.isOwned && node.ownerID == userID

    /**
     * Tells that the event's video is still being put together on the cloud.
     */
    @JvmStatic
    fun showBuildTips(context: Context) {
        Toast.makeText(context, R.string.device_event_video_building, Toast.LENGTH_LONG).show()
    }

    // endregion

    private val SMART_GUARD_TYPES = setOf(
        NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_DELIVER,
        NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR, NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE
    )
    private val DOOR_BELL_TYPES = setOf(
        NVDeviceEventTypeV2.DOOR_BELL, NVDeviceEventTypeV2.DOOR_BELL_V2, NVDeviceEventTypeV2.START_DOOR_BELL_V3
    )
}
