/*
 * Binds the pages of a motion-event detail pager, where each page shows one event image or a
 * single advertisement page. `onBindViewHolder` sends each binding to `setup` or `setupAD` by
 * type. `setup` wires the feedback and image-viewer clicks and draws AI masks, then calls
 * `loadImage`. `loadImage` shows a thumbnail first and then fetches the full image; on success it
 * calls `checkOsd`, which reads the image's OSD state off the main thread and updates the item's
 * watermark flags. Page size comes from the `width` and `height` callbacks at each load, so later
 * changes apply to pages bound after them.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.melsatra.android.utils.makeClickable
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.MultiBindingRecyclerViewAdapter
import com.melsatra.android.view.ViewUtils.whenClicked
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.packet.rest.local.device.DeviceUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.fileNameNotNull
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewHistoryMotionDetailItemBinding
import com.melsatra.mynetvue4.databinding.ViewMotionVideoAdvertisementItemBinding
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.localmedia.ImageViewerActivity
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.ui.web.AIRecognitionFeedbackContent
import com.melsatra.mynetvue4.ui.web.AIRecognitionFeedbackUtils
import com.squareup.picasso.Callback
import org.slf4j.LoggerFactory

/**
 * The item count comes from `itemCountImpl`, not `dataSet`, so the pager can hold more pages than
 * data items. Those extra pages are the advertisement page or pages bound with no data.
 */
class MotionDetailPagerAdapter(val global: MotionDetailModel,
                               val itemCountImpl: () -> Int,
                               val node: NVLocalDeviceNode,
                               val alarmId: String?,
                               val width: () -> Int,
                               val height: () -> Int,
                               val thumbnailDrawableProvider: (position: Int) -> Drawable?,
                               val doNotDisplayAD: (Context) -> Unit
) : MultiBindingRecyclerViewAdapter<MotionDetailItemModel>() {

    override fun onCreateDataSet(): MutableList<MotionDetailItemModel> = mutableListOf()

    /**
     * View type 1 is the advertisement page, and every other type gets the event layout;
     * `getItemViewType` decides which.
     */
    override fun getLayoutId(viewType: Int): Int = when(viewType) {
        1 -> R.layout.view_motion_video_advertisement_item
        else -> R.layout.view_history_motion_detail_item
    }

    override fun onBindViewHolder(binding: ViewDataBinding?, holder: BindingViewHolder<*>?, position: Int) {
        if (binding == null)
            return
        // The binding is stored on the root view so code holding only the view can get its binding
        // back.
        binding.root.tag = binding
        when(binding) {
            is ViewMotionVideoAdvertisementItemBinding -> setupAD(binding)
            is ViewHistoryMotionDetailItemBinding -> setup(binding, position)
        }
    }

    internal fun openImageViewer(target: ImageView, urls: List<String>, pos: Int) {
        if (target.context == null) {
            return
        }
        ImageViewerActivity.start(target.context, urls, pos, width(), height())

    }

    fun setup(binding: ViewHistoryMotionDetailItemBinding, position: Int) {
        val data = dataSet
        // A position past the data, such as a page above the advertisement, clears the masks
        // rather than leaving a recycled page's labels, then stops before reading `dataSet`.
        if (position >= data.size) {
            binding.aiMasks.update(null, position)
            return
        }
        val item = data[position] ?: return
        binding.model = item
        binding.global = global

        binding.txtAiCategories.makeClickable()
        binding.txtIssueFeedback.text = RxUtils.getContext(binding).getText(if (DeviceUtils.isBirdfy(node)) R.string.Common_Text_IssueFeedbackBirdfy else R.string.Common_Text_IssueFeedback)
        binding.txtIssueFeedback.whenClicked {
            val context = binding.root.context
            val s3Obj = item.s3Obj
            val labels = item.aiLabels?.mapNotNull { it.name }
            // No labels means a missed detection ("FN"), and any label means a wrong one ("FP");
            // without `alarmId` nothing is sent and only an error is logged.
            if (!alarmId.isNullOrEmpty()) {
                AIRecognitionFeedbackUtils.feedback(context,
                        AIRecognitionFeedbackContent(
                                node.serialNumber
                                , node.ownerName
                                , node.region
                                , alarmId
                                , if (labels.isNullOrEmpty()) "FN" else "FP"
                                , s3Obj.bucketName
                                , s3Obj.key
                                , labels
                        ))
            } else {
                LOG.error("${node.serialNumber} alarmId null!!!")
            }
        }
        binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.image.whenClicked {
            // The URLs are collected at click time, so the viewer gets the whole list as it is
            // then and opens at this page's index.
            val urls = data.map { model -> model.url }
            if (it is ImageView) {
                openImageViewer(it, urls, position)
            }
        }

        binding.aiMasks.update(item.aiLabels, position)
        loadImage(binding.image, item.url, position)
    }

    private fun loadImage(target: ImageView, url: String, position: Int) {
        try {
            // The thumbnail gives the page something to show while the full image loads; any
            // exception from the provider is ignored so the load still goes ahead.
            target.setImageDrawable(thumbnailDrawableProvider(position))
        } catch (e: Exception) {
            // do nothing.
        }
        val context = target.context
        if (context == null) {
            LOG.error("target.context invalid, position:$position, url:$url")
            return
        }
        // The item is captured now, so the async callback updates this model even if the page is
        // rebound first.
        val item = dataSet[position]
        PicassoUtils
                .with(context)
                .load(url)
                .stableKey(MD5Utils.getMD5(url))
                .noPlaceholder()
                .resize(width(), height())
                .into(target, object : Callback {
                    override fun onSuccess() {
                        LOG.debug("position:$position, url:$url")
                        checkOsd(context, item)
                    }

                    override fun onError(e: Exception?) {
                        LOG.error("position:$position, url:$url")
                    }
                })
    }

    /**
     * Both S3 fields must be non-empty, or `require` throws `IllegalArgumentException` in the
     * Picasso success callback before any background work starts.
     */
    internal fun checkOsd(context: Context, item: MotionDetailItemModel) {
        val bucket = item.s3Obj.bucketName
        val key = item.s3Obj.key
        require(!bucket.isNullOrEmpty()) {
            "bucket cannot be null"
        }
        require(!key.isNullOrEmpty()) {
            "key cannot be null"
        }
        RxJavaUtils.subscribeOnIO {
            // The bucket and key are first mapped to the JPEG image's location, and that file is
            // the one checked for OSD.
            val bucketInJPEG = AmazonUtils.revertMotionImageBucket(bucket)
            val keyInJPEG = AmazonUtils.revertMotionImageKey(key)
            LOG.debug("bucket:$bucket->$bucketInJPEG, key:$key->$keyInJPEG")
            val osdInJPEG = PicassoDownloader.isImageWithOsd(context, bucketInJPEG, keyInJPEG)
            val isOsdRequired = node.supportGLOSD()
            LOG.info("osd: osdInJPEG=$osdInJPEG, isOsdRequired=$isOsdRequired; file:${key.fileNameNotNull}")
            // A null result means the OSD state could not be found, so OSD and watermark are both
            // turned off. Otherwise the device's GL OSD support, the global watermark setting and
            // the detected state decide what shows.
            when (osdInJPEG) {
                null -> {
                    // clean watermark
                    item.disableOsdAndWatermark()
                }
                else -> {
                    item.setOsdAndWatermarkVisibility(isOsdRequired, global.isWaterMarkEnabled, osdInJPEG)
                }
            }

        }
    }

    fun setupAD(binding: ViewMotionVideoAdvertisementItemBinding) {
        binding.root.whenClicked {
            val context = it.context ?: return@whenClicked
            // A tap on the advertisement opens the free motion-video help if a service plan is
            // enabled, and otherwise the service list for this device.
            if (PreferencesUtils.isServicePlanEnabled(context)) {
                CloudServiceUtils.showHowToGetFreeMotionVideo(context)
            } else {
                ServiceListActivity.start(context, node.serialNumber)
            }
        }
        binding.ignore.whenClicked {
            val context = it.context ?: return@whenClicked
            doNotDisplayAD(context)
            // The whole pager is refreshed so that `itemCountImpl` and the view types are read
            // again after the advertisement is dismissed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = itemCountImpl()

    /**
     * Only the position just past the data is the advertisement. For example, with 3 items
     * position 3 has type 1, and positions 0 to 2 have type 0.
     */
    override fun getItemViewType(position: Int): Int = if (position == dataSet.size) 1 else 0

    /**
     * Unlike `dataSet[position]`, this returns null outside the data range instead of throwing.
     */
    fun getItem(position: Int): MotionDetailItemModel? = if (position in dataSet.indices) dataSet[position] else null

    /**
     * Item IDs are the positions themselves, so an ID names a slot, not a particular event.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    companion object {
        private val LOG = LoggerFactory.getLogger(MotionDetailPagerAdapter::class.java.simpleName)
    }
}
