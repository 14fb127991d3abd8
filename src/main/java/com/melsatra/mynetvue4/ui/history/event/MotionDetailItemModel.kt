/*
 * Builds the bound state for one motion snapshot stored as an S3 object. On construction it
 * derives the event timestamp from the object key and uses its string form to pick this event's AI
 * labels and skill texts. It then formats the on-screen time in the given zone and builds the
 * thumbnail and full-image URLs. Position and total are observable so bound views follow changes,
 * and the OSD and watermark flags start false until a visibility setter runs.
 */
package com.melsatra.mynetvue4.ui.history.event

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.amazonaws.services.s3.model.S3ObjectSummary
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader

import java.util.TimeZone

class MotionDetailItemModel(device : NVLocalDeviceNode, timezone : TimeZone, aiLabelsMap : Map<String, List<NvDetectedLabel>>? = null, aiSkillsTextsMap : Map<String, DeviceEventAISkillsTexts>? = null, position : Int, total : Int, s3Obj: S3ObjectSummary) : EventDetailModel() {
    val s3Obj = s3Obj
    val position = ObservableInt(position)
    val total = ObservableInt(total)
    val timestamp: Long
    val timestampString: String
    val aiLabels : List<NvDetectedLabel>?
    val osdText: ObservableField<String>
    val showOsd = ObservableBoolean(false)
    val showWatermark = ObservableBoolean(false)
    val thumbnailUrl : String
    val url : String

    init {
        // The string form of this timestamp is the lookup key for both AI maps, so if a map has no
        // entry for that exact string, aiLabels stays null.
        timestamp = HistoryUtils.getTimestampFromKey(device, s3Obj.key, HistoryUtils.getTime(s3Obj))
        timestampString = timestamp.toString()
        aiLabels = aiLabelsMap?.get(timestampString)
        osdText = ObservableField(NvDateTimeUtils.getPlayerTime(timezone, timestamp))
        updateTexts(aiSkillsTextsMap?.get(timestampString))
        // The thumbnail comes from the bucket and key resolved from the joined "bucket:key"
        // string, while the full image uses the reverted key in the object's own bucket.
        val thumbnailKey = HistoryUtils.getBucketAndKey(device, s3Obj.bucketName + ":" + s3Obj.key)
        thumbnailUrl = PicassoDownloader.generateUrl(thumbnailKey.first, thumbnailKey.second)
        url = PicassoDownloader.generateUrl(s3Obj.bucketName, AmazonUtils.revertMotionImageKey(s3Obj.key))
    }

    fun getInfo() : String {
        return "[${position.get()}/${total.get()}]: showOsd:${showOsd.get()}, osd:${osdText.get()}, time:$timestamp, url:${url}"
    }

    fun getTimestampString(device: NVLocalDeviceNode): String? {
        return getTimestampString(device, s3Obj)
    }

    /**
     * Returns null for a missing item or an empty key. Otherwise it recomputes the timestamp for
     * the device passed in instead of reusing the stored value.
     */
    private fun getTimestampString(device: NVLocalDeviceNode, item: S3ObjectSummary?): String? {
        return if(item == null || item.key.isNullOrEmpty()) {
            null
        } else {
            HistoryUtils.getTimestampFromKey(device, item.key, HistoryUtils.getTime(item)).toString()
        }
    }


    fun disableOsdAndWatermark() {
        this.showOsd.set(false)
        this.showWatermark.set(false)
    }

    /**
     * Both overlays stay hidden whenever the JPEG already carries an OSD. For example, a required
     * OSD with isJPEGWithOsd true still sets showOsd to false.
     */
    fun setOsdAndWatermarkVisibility(isOsdRequired: Boolean, isWaterMarkEnabled: Boolean, isJPEGWithOsd: Boolean) {
        this.showOsd.set(isOsdRequired && !isJPEGWithOsd)
        this.showWatermark.set(isWaterMarkEnabled && !isJPEGWithOsd)
    }
}
