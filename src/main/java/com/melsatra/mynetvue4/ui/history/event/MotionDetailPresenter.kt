/*
 * Runs the detail screen for one motion event. On an IO thread it lists the event's pictures from
 * S3 under an owner/serial/alarm prefix, then turns them into item models. Those models feed two
 * horizontal lists that follow each other: a thumbnail strip and a full-size pager that snaps to
 * one page. Scrolling and trigger flags record which list the user moved, so the other list
 * follows without echoing the scroll back. Save and share write the picture at the pager position
 * as a JPEG in private storage, with an optional watermark, and copy it into the DCIM album. The
 * constructor runs initView before fetchData, and release disposes the three pending Rx jobs.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.services.s3.model.S3ObjectSummary
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.httpclient.FakeDataUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.fileName
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.aws
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityHistoryMotionDetailBinding
import com.melsatra.mynetvue4.databinding.ViewHistoryMotionDetailItemBinding
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.ui.history.AIObjectText
import com.melsatra.mynetvue4.ui.history.DescriptionText
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.history.HistoryItemUtils
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.utils.FileProviderUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.WaterMarkUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MotionDetailPresenter @JvmOverloads constructor(
        context: BaseActivity,
        private val binding: ActivityHistoryMotionDetailBinding,
        internal val model: MotionDetailModel,
        internal  val node: NVLocalDeviceNode,
        private val item: HistoryItem?,
        private val notification: NvNotification?,
        private val alarmId: String?,
        internal var aiLabelsMap: Map<String, List<NvDetectedLabel>>? = null,
        private var onlyShowAIPictures: Boolean = false
) {
    /**
     * Set by the fetch subscription's start lambda and cleared in notifyDataSetChanged. While it
     * is true, neither selection callback scrolls the other list.
     */
    internal var loading = false
    /**
     * The item models both adapters are given through update(). It is replaced wholesale on each
     * successful fetch.
     */
    private val data: MutableList<MotionDetailItemModel> = ArrayList()
    /**
     * The activity is held weakly. Each use reads it through ReferenceUtils.get and skips the
     * work, or only logs, when that gives null.
     */
    private val reference: WeakReference<BaseActivity>
    private val indicatorLayoutMgr: MotionDetailIndicatorLayoutManager
    /**
     * These are lambdas rather than values, so the adapters read the cover image's measured size
     * when they need it instead of the zero it has at construction.
     */
    private val pictureWidth: () -> Int
    private val pictureHeight: () -> Int
    private val indicatorAdapter: MotionDetailIndicatorAdapter
    private val pagerAdapter: MotionDetailPagerAdapter
    private val pagerLayoutMgr: LinearLayoutManager
    private val pagerSnapHelper: PagerSnapHelper
    private var disposableSave: Disposable? = null
    private var disposableFetch: Disposable? = null
    private var disposableShare: Disposable? = null
    /**
     * The two lists' selections are tracked separately. Alert time and button gating follow
     * indicatorPosition, while the saved picture follows pagerPosition.
     */
    private var indicatorPosition: Int = 0
    private var pagerPosition: Int = 0
    /**
     * The scrolling flags mirror each list's non-idle scroll state. The triggered flags name the
     * list the user is driving, so the follower's own scroll does not drive back.
     */
    private var indicatorScrolling = false
    private var pagerScrolling = false
    private var indicatorTriggered = false
    private var pagerTriggered = false
    /**
     * Numbers the debug entries and starts at 1. It only advances when debug info is visible.
     */
    private var debugInfoLineNumber: Int = 1
    private val onLabelClicked: (View, AIObjectText) -> Unit
    private val onDescriptionClicked: (View, DescriptionText) -> Unit
    private var loadingDialog: NVDialogFragment? = null

    init {
        reference = WeakReference(context)
        // The layout manager reports a selected thumbnail. Positions outside 0 until
        // getItemCount(), the ad slot included, are ignored.
        indicatorLayoutMgr = MotionDetailIndicatorLayoutManager { position ->
            if (position >= 0 && position < getItemCount()) {
                onIndicatorItemSelected(position)
            }
        }
        pictureWidth = { binding.imageCover.measuredWidth }
        pictureHeight = { binding.imageCover.measuredHeight }
        // A thumbnail tap makes the strip the driver before it scrolls, so the pager's snap
        // reports later won't scroll the strip back.
        indicatorAdapter = MotionDetailIndicatorAdapter(::getItemCount, pictureWidth, pictureHeight) { position ->
            pagerTriggered = false
            indicatorTriggered = true
            indicatorLayoutMgr.smoothScrollToPosition(binding.thumbList, RecyclerView.State(), position)
        }
        // The first lambda gives the pager a mutable copy of the thumbnail's drawable, made
        // through constantState, so changing the copy leaves the thumbnail untouched. The second
        // turns the ad preference off and refreshes the strip.
        pagerAdapter = MotionDetailPagerAdapter(model, ::getItemCount, node, item?.alarmID, pictureWidth, pictureHeight, { position ->
            indicatorLayoutMgr.getThumbView(position)?.drawable?.constantState?.newDrawable()?.mutate()
        }, { ctx ->
            PreferencesUtils.setShowMotionVideoAdInImageList(ctx, false)
            indicatorAdapter.notifyDataSetChanged()
        })
        pagerLayoutMgr = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Selection is reported from two places: when a snap view is found after a scroll, and as
        // soon as a fling's target is computed. A fling therefore updates the selection before the
        // pager settles.
        pagerSnapHelper = object : PagerSnapHelper() {
            override fun findSnapView(layoutManager: RecyclerView.LayoutManager) : View? {
                val snapView = super.findSnapView(layoutManager)
                if (snapView != null) {
                    val pos = pagerLayoutMgr.getPosition(snapView)
                    // The bound is the strip's count, which includes the ad slot, so snapping onto
                    // the ad page is reported too.
                    if (pos >= 0 && pos < indicatorAdapter.getItemCount()) {
                        onPagerItemSelected(pos)
                    }
                }
                return snapView
            }

            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                val targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                if (targetPos >= 0 && targetPos < indicatorAdapter.getItemCount()) {
                    onPagerItemSelected(targetPos)
                }
                return targetPos
            }
        }
        // Any label tap opens the dialog of all AI descriptions for the page currently shown.
        onLabelClicked = { _, aiObjectText ->
            LOG.debug("label[${aiObjectText.name}]:${aiObjectText.text}, maxConfidence:${aiObjectText.maxConfidence}")
            showAllAIDescriptions(context)
        }
        onDescriptionClicked = { v, descriptionText ->
            LOG.debug("label:${descriptionText.labelName}, desc:${descriptionText.keyword}, confidence:${descriptionText.confidence}")
            if (descriptionText.labelName == "bird") {
                HistoryItemUtils.viewWikiOfDescriptionText(descriptionText)
            } else {
                showAllAIDescriptions(context)
            }
        }
    }

    /**
     * This block runs after the first init block, so the adapters and callbacks exist before
     * initView attaches them and fetchData fills them.
     */
    init {
        // The playback button only shows for nodes that support playback and are not on a
        // third-party platform.
        model.hasPlaybackEntry.set(node.supportPlayback() && !node.isOnThirdPartyPlatform)
        appendDebugInfo("notification:${JSONCompatUtils.toJSONString(notification)}")
        appendDebugInfo("item:${JSONCompatUtils.toJSONString(item)}")
        appendDebugInfo("alarmID: $alarmId")
        appendDebugInfo("aiLabelsMap: ${JSONCompatUtils.toJSONString(aiLabelsMap)}")

        initView()
        fetchData()
    }

    /**
     * Each call dismisses the previous dialog and makes a new one; it returns null when the
     * activity is gone. Fetch and save share this field, so starting a save dismisses a fetch's
     * dialog. Each caller keeps its own reference for its later dismiss.
     */
    private fun getLoadingDialog(): NVDialogFragment? {
        return ReferenceUtils.get(reference)?.let {
            loadingDialog?.dismiss(it)
            loadingDialog = NVDialogFragment.newProgressDialog(it)
            return loadingDialog
        }
    }

    /**
     * The item's alert time wins, then the notification message's timestamp. With neither, it
     * throws; it is only read inside the fetch Callable, so the throw ends up in the fetch's error
     * lambda, which sets webError.
     */
    private val eventAlertTime: Long
        get() {
            item?.let {
                return it.alertTime
            }
            notification?.message?.let {
                return it.timestamp
            }
            throw IllegalArgumentException("alertTime invalid")
        }

    /**
     * An empty list has no ad slot. Otherwise the ad adds one page: 5 pictures with the ad shown
     * give 6. The button check treats position data.size as that extra slot.
     */
    internal fun getItemCount() : Int {
        return when {
            data.size == 0 -> 0
            showAD() -> 1 + data.size
            else -> data.size
        }
    }

    /**
     * The page view's tag must be its item binding. For the ad page, or when no view is snapped,
     * nothing opens.
     */
    private fun showAllAIDescriptions(activity: BaseActivity) {
        val viewAndPos = getCurrentDisplayView()
        val binding = viewAndPos.first?.tag
        if (!(binding is ViewHistoryMotionDetailItemBinding)) return
        HistoryDialogUtils.showAllAIDescriptions(activity, binding.model?.aiCategoriesText?.get())
    }

    /**
     * Disposes the save, share and fetch subscriptions. The loading dialog is not touched here.
     */
    fun release() {
        RxJavaUtils.unsubscribe(disposableSave)
        RxJavaUtils.unsubscribe(disposableShare)
        RxJavaUtils.unsubscribe(disposableFetch)
    }

    private fun initView() {
        setupThumbList(binding.thumbList)
        setupGallery(binding.imageList)
        with (listOf(
                binding.leftButton to ::onSave,
                binding.middleButton to ::onReplay,
                binding.rightButton to ::onShare)) {

            for (item in this) {
                val button = item.first
                val listener = item.second
                button.setOnClickListener {
                    // Clicks on any of the three buttons are dropped while the strip selection
                    // sits on the extra ad slot at data.size.
                    if (indicatorPosition != data.size) listener()
                }
            }
        }
        binding.messageIcon.setOnClickListener(object : ClickDelegate() {
            override fun performClick(view: View) {
                // This returns only when webError is known to be false, so a retry happens after a
                // failed fetch or when the binding has no model.
                if (binding.model?.webError?.get() == false) return
                fetchData()
            }
        })
    }

    private fun setupGallery(gallery: RecyclerView) {
        gallery.layoutManager = pagerLayoutMgr
        gallery.adapter = pagerAdapter

        pagerSnapHelper.attachToRecyclerView(gallery)
        gallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Both dragging and settling count as scrolling for checkScrollFinished.
                pagerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                // A user drag on the pager makes it the driver and takes that role from the strip.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (indicatorTriggered) indicatorTriggered = false
                    pagerTriggered = true
                }
                checkScrollFinished()
            }
        })
    }

    private fun setupThumbList(thumbList: RecyclerView) {
        // This keeps up to 10 spare views of type 0, the value of TYPE_DATA.
        thumbList.recycledViewPool.setMaxRecycledViews(0, 10)
        thumbList.adapter = indicatorAdapter
        thumbList.layoutManager = indicatorLayoutMgr

        thumbList.setHasFixedSize(true)
        thumbList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                indicatorScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (pagerTriggered) pagerTriggered = false
                    indicatorTriggered = true
                }
                checkScrollFinished()
            }
        })
        thumbList.isEnabled = false
    }

    /**
     * Only once both lists are idle are both trigger flags cleared, so the next selection from
     * either list may move the other.
     */
    private fun checkScrollFinished() {
        if (!indicatorScrolling && !pagerScrolling) {
            LOG.debug("scroll finished")
            pagerTriggered = false
            indicatorTriggered = false
        }
    }

    /**
     * Playback starts at the alert time of the strip's selected picture, using the item's event
     * type. Without an activity or item it only logs.
     */
    internal fun onReplay() {
        ReferenceUtils.get(reference)?.let { activity ->
            item?.eventType?.let { eventType ->
                HistoryUtils.tryPlayback(activity, node, currentItemAlertTime, eventType)
            } ?: LOG.error("${node.serialNumber}: item not found!")
        } ?: LOG.error("${node.serialNumber}: context not found!")
    }

    /**
     * Nothing is saved while the pager is on the ad slot or out of range. The node's serial number
     * is assumed non-null.
     */
    private fun savePicture(tag: String, rewritable: Boolean, callback: (BaseActivity, Uri) -> Unit, onFailed: (BaseActivity) -> Unit) {
        ReferenceUtils.get(reference)?.let { activity ->
            val serialNumber = node.serialNumber
            val alertTime = currentItemAlertTime
            LOG.info("$tag: s/n:$serialNumber, time:$alertTime")
            if (pagerPosition >= 0 && pagerPosition < data.size) {
                savePictureExtStorage(activity, serialNumber!!, tag, rewritable, alertTime, callback, onFailed)
            }
        }
    }

    private fun savePictureExtStorage(context: BaseActivity, serialNumber: String, tag: String, rewritable: Boolean, alertTime: Long, callback: (BaseActivity, Uri) -> Unit, onFailed: (BaseActivity) -> Unit) {
        // A save still in flight is cancelled before a new one starts.
        RxJavaUtils.unsubscribe(disposableSave)
        val loader = getLoadingDialog()
        loader?.show(context, "$tag:loading")
        disposableSave = RxJavaUtils.subscribeOnIO(Callable {
            // This returns null when the activity is gone. The !! below then throws, and the error
            // lambda dismisses the loader and calls onFailed.
            val srcFile = saveSelectedImage()
            val dcimDstDir = NvMediaUtils.getDCIMPictureDir(context)
            val dcimDir = File(dcimDstDir)
            // The album copy keeps the private file's name, for example IMG_SN1_1700000000000.jpg.
            val dstFile = File(dcimDir, srcFile!!.name)
            NvMediaUtils.systemMediaSave(context, srcFile.absolutePath, dstFile.absolutePath, "image/jpeg", System.currentTimeMillis(), false)
            // The absolute path goes to the success lambda, which turns it into a FileProvider
            // content Uri for the callback.
            dstFile.absolutePath
        }, { path ->
            LOG.info("$tag: AlbumSaved: $path, sn:$serialNumber, rewritable:$rewritable, alertTime:$alertTime")
            loader?.dismiss(context)
            callback(context, FileProviderUtils.getContentUri(context, File(path)))
        }, { throwable ->
            LOG.error("$tag: FailedSavingToAlbum: $throwable")
            loader?.dismiss(context)
            onFailed(context)
        })
    }

    /**
     * The file name comes from the serial number and the selected alert time. An existing file is
     * returned as is, so one event picture is only encoded once. Third-party nodes are always
     * watermarked; other nodes only when OSD text is shown and non-empty and the preference, which
     * defaults to true, is on. It writes a JPEG at quality 100 and throws when the file can't be
     * opened or compress returns false.
     */
    private fun saveSelectedImage() : File? {
        val activity = ReferenceUtils.get(reference) ?: return null
        val alertTime = currentItemAlertTime
        val model = data[pagerPosition]
        val osd = if (model.showOsd.get()) model.osdText.get() else null

        val targetFile = File(NVAppConfig.getPrivateImagePath(activity, String.format(Locale.getDefault(),"IMG_%s_%d.jpg", node.serialNumber, alertTime)))
        LOG.debug("input:${model.getInfo()}\noutput:${targetFile.absolutePath}")

        if (targetFile.exists()) return targetFile
        val bitmap = getDisplayBitmap(pagerPosition)
        val waterMarkEnabled = PreferencesUtils.isWaterMarkEnabled(activity, node, true)
        val showWatermark = if (node.isOnThirdPartyPlatform) true else !osd.isNullOrEmpty() && waterMarkEnabled
        val saveBitmap = WaterMarkUtils.addWaterMark(activity, bitmap, osd, showWatermark)
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(targetFile)
            if (saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) return targetFile
        } catch (e: FileNotFoundException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        } finally {
            FileUtils.close(out)
        }
        throw Exception("create temp image file failed")
    }

    /**
     * Works like saveSelectedImage, but the bitmap comes from getDisplayBitmapAsync, and the
     * result goes to the callback instead of being returned. The callback gets null when the
     * activity is gone.
     */
    private fun saveSelectedImageAsync(callback: (File?) -> Unit) {
        val activity = ReferenceUtils.get(reference) ?: run {
            callback(null)
            return
        }
        val alertTime = currentItemAlertTime
        val model = data[pagerPosition]
        val osd = if (model.showOsd.get()) model.osdText.get() else null

        val targetFile = File(NVAppConfig.getPrivateImagePath(activity, String.format(Locale.getDefault(),"IMG_%s_%d.jpg", node.serialNumber, alertTime)))
        LOG.debug("input:${model.getInfo()}\noutput:${targetFile.absolutePath}")

        if (targetFile.exists()) {
            callback(targetFile)
            return
        }
        getDisplayBitmapAsync(activity, pagerPosition) { bitmap ->
            val waterMarkEnabled = PreferencesUtils.isWaterMarkEnabled(activity, node, true)
            val showWatermark = if (node.isOnThirdPartyPlatform) true else !osd.isNullOrEmpty() && waterMarkEnabled
            val saveBitmap = WaterMarkUtils.addWaterMark(activity, bitmap, osd, showWatermark)
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(targetFile)
                if (saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    // the callback runs before the stream gets closed
                    callback(targetFile)
                    return@getDisplayBitmapAsync
                }
            } catch (e: FileNotFoundException) {
                LOG.error(Throwables.getStackTraceAsString(e))
            } finally {
                FileUtils.close(out)
            }
            throw Exception("create temp image file failed")
        }
    }

    /**
     * Calling findSnapView goes through the override above, so this also reports the found
     * position as the pager selection. Without a snap view it returns null with the last
     * pagerPosition.
     */
    private fun getCurrentDisplayView(): Pair<View?, Int> {
        val view = pagerSnapHelper.findSnapView(pagerLayoutMgr)?: return Pair(null, pagerPosition)
        val position = pagerLayoutMgr.getPosition(view)
        return Pair(view, position)
    }

    private fun getDisplayViewByPosition(position: Int): View? {
        return pagerLayoutMgr.findViewByPosition(position)
    }

    /**
     * Only pages currently laid out have a view. Any failure to find the image child gives null.
     */
    private fun getDisplayImageView(position: Int): ImageView? {
        val displayView = getDisplayViewByPosition(position)?: return null
        return try {
            displayView.findViewById<ImageView>(R.id.image)
        } catch(e: Exception) {
            null
        }
    }

    /**
     * This is null unless the page's image holds a BitmapDrawable.
     */
    private fun getDisplayBitmap(position: Int): Bitmap? {
        val imageView = getDisplayImageView(position)
        val drawable = imageView?.drawable
        return if (drawable is BitmapDrawable) drawable.bitmap else null
    }

    /**
     * If the adapter has no item at the position, the page's current bitmap is used, or null when
     * there is none. Otherwise the item's URL is loaded through Picasso with the URL's MD5 as
     * cache key and no placeholder. The callback gets the loaded bitmap, or null on failure.
     */
    private fun getDisplayBitmapAsync(context: Context, position: Int, callback: (Bitmap?) -> Unit) {
        val item = pagerAdapter.getItem(position)
        if (item == null) {
            getDisplayImageView(position)?.let {
                (it.drawable as? BitmapDrawable)?.let { drawable ->
                    callback(drawable.bitmap)
                    return
                }
            }
            callback(null)
            return
        }

        item.url.also { url ->
            PicassoUtils.with(context)
                    .load(url)
                    .stableKey(MD5Utils.getMD5(url))
                    .noPlaceholder()
                    .into(object : Target {
                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            LOG.debug("position:$position, url:$url")
                        }

                        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            LOG.error("position:$position, url:$url")
                            callback(null)
                        }

                        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                            LOG.info("position:$position, url:$url")
                            callback(bitmap)
                        }
                    })
        }
    }

    /**
     * Both lambdas are empty, so the outcome of a save only shows in the log.
     */
    internal fun onSave() {
        savePicture("save", true, { _, _ -> }, { _ -> })
    }

    /**
     * It saves without overwriting. A failure shows an operation-failed dialog tagged
     * share_motion_detail_failed.
     */
    internal fun onShare() {
        savePicture("share", false, { _, _ -> }) { activity ->
            NVDialogFragment.create(DialogConfig(activity, null, null, null, null,
                    R.string.Common_Text_OperationFail))
                    .addButton(null, R.string.LivePlay_Dialog_Screenshot_Positive)
                    .show(activity, "share_motion_detail_failed")
        }
    }

    /**
     * This is the timestamp of the picture selected in the strip, or 0 when nothing is loaded.
     */
    private val currentItemAlertTime: Long
        get() {
            return when {
                data.size > 0 -> data[indicatorPosition].timestamp
                else -> 0L
            }
        }

    /**
     * The ad slot needs the preference, motion-video support and ownership. It is off in
     * AI-picture mode and on when the activity is gone.
     */
    private fun showAD() = when {
        onlyShowAIPictures -> false
        else ->
            ReferenceUtils.get(reference)?.let { context ->
                PreferencesUtils.shouldShowMotionVideoAdInImageList(context) && node.supportMotionVideo() && node.isOwned()
            } ?: true
    }

    /**
     * The work runs on IO: validate the alarm, refresh the event detail, list S3 objects, then
     * build the label texts. The success lambda filters the objects into models and hands them to
     * notifyDataSetChanged. Failure sets webError, which enables the retry icon.
     */
    internal fun fetchData() {
        ReferenceUtils.get(reference)?.let { activity ->
            val dialog = getLoadingDialog()
            var aiSkillsTextsMap: Map<String, DeviceEventAISkillsTexts>? = null
            RxJavaUtils.unsubscribe(disposableFetch)
            disposableFetch = RxJavaUtils.subscribeOnIO(Callable {
                // An empty or null alarm ID goes straight to the error lambda.
                if (alarmId.isNullOrEmpty()) throw IllegalArgumentException("AlarmID is invalid")
                val eventAlertTime: Long = eventAlertTime
                val alarmID: String? = item?.motion?.alarmID
                LOG.info("eventAlertTime: $eventAlertTime, prefix:${getPrefix()}, alarm:$alarmId, motion.alarmID:$alarmID")
                // The event-detail request is skipped only in AI-picture mode when there is no
                // notification and the item already has AI labels.
                if (!(onlyShowAIPictures && notification == null && !item?.aiLabels.isNullOrEmpty())) {
                    appendDebugInfo("try getEventDetail: $eventAlertTime")
                    EventDetailUtils.getEventDetail(activity, node, eventAlertTime).also {
                        item?.updateEventDetail(activity, node, it)
                    }
                    appendDebugInfo("getEventDetail done.")
                }

                val bucket = node.motionBucket
                var prefix = getPrefix()
                appendDebugInfo("S3.listObjects: start, bucket=${bucket}, prefix=$prefix, limit=100")
                // At most 100 objects are listed under the prefix. When that finds none, the V3
                // prefix is tried; for nodes already on V3 the same query simply repeats.
                var items = aws(activity) {
                    listObject(bucket, prefix, 100)
                }
                appendDebugInfo("S3.listObjects: done, ${JSONCompatUtils.toJSONString(items)}")
                if (items.isNullOrEmpty()) {
                    prefix = prefixV3
                    appendDebugInfo("S3.listObjects: start, bucket=${bucket}, prefix=$prefix, limit=100")
                    items = aws(activity) {
                        listObject(bucket, prefix, 100)
                    }
                    appendDebugInfo("S3.listObjects: done, ${JSONCompatUtils.toJSONString(items)}")
                }
                // The map given to the constructor is replaced by the item's labels when there is
                // an item.
                item?.let { aiLabelsMap = it.aiLabels }
                if (FakeDataUtils.ENABLED) {
                    aiLabelsMap = FakeDataUtils.getAILabelsMap(item?.aiLabels, items.map {
                        it.key to HistoryUtils.getTime(it)
                    })
                }
                // The label and description texts carry the two click handlers defined in init.
                // The map is written here on IO and read in the success lambda.
                aiSkillsTextsMap = HistoryItemUtils.getAISkillsTextsMap(activity, aiLabelsMap, false, false, onLabelClicked, onDescriptionClicked)
                items
            }, {
                dialog?.show(activity, "loading")
                // Suppresses cross-list scrolling until notifyDataSetChanged clears it.
                loading = true
            }, { items ->
                dialog?.dismiss(activity)
                notifyDataSetChanged(filterData(items!!, aiLabelsMap, aiSkillsTextsMap))
            }, { throwable ->
                LOG.error("load motion event failed: ${Throwables.getStackTraceAsString(throwable)}")
                dialog?.dismiss(activity)
                model.webError.set(true)
            })
        }
    }

    /**
     * In AI-picture mode, an object is kept only if the third underscore-separated field of its
     * file name is a key of aiLabelsMap: a name p_q_r_s is kept only when "r" is a key. An empty
     * map, or a name with fewer than three fields, drops it. Each model gets its index and the
     * filtered total, so the third of five gets 2 and 5. The node's timezone must be non-null.
     */
    internal fun filterData(data: List<S3ObjectSummary>,
                            aiLabelsMap: Map<String, List<NvDetectedLabel>>?,
                            aiSkillsTextsMap: Map<String, DeviceEventAISkillsTexts>?,
    ): List<MotionDetailItemModel> {
        val filteredData = when {
            onlyShowAIPictures -> data.filter { item ->
                val labels = aiLabelsMap?.keys ?: emptyList()
                labels.isNotEmpty() && item.key.fileName?.split("_")?.getOrNull(2)?.let {
                    labels.contains(it)
                } ?: return@filter false
            }
            else -> data
        }
        val timezone = NvTimeZoneUtils.getTimezoneCompat(node)
        return filteredData.mapIndexed { index, summary ->
            MotionDetailItemModel(node, timezone!!, aiLabelsMap, aiSkillsTextsMap, index, filteredData.size, summary)
        }
    }

    /**
     * Both positions and all flags go back to their start state before the adapters get the new
     * list, so no stale selection reaches the new data. loading is cleared here, which is what
     * lets selections cross-scroll again.
     */
    internal fun notifyDataSetChanged(data: List<MotionDetailItemModel>) {
        this.data.clear()
        this.data.addAll(data)
        indicatorPosition = 0
        pagerPosition = 0
        model.reset(data.size)
        indicatorTriggered = false
        pagerTriggered = false
        loading = false
        LOG.info("data.size:${this.data.size}, count:${getItemCount()}")
        indicatorAdapter.update(this.data)
        pagerAdapter.update(this.data)
        indicatorAdapter.notifyDataSetChanged()
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * IoT and AddX nodes use the owner-name layout. All others use the numeric owner-ID layout.
     */
    private fun getPrefix(): String {
        return when {
            node.onIot || node.onAddX -> prefixV4
            else -> prefixV3
        }
    }

    /**
     * For example owner/SN1/42/ for serial SN1 and alarm 42.
     */
    private val prefixV4: String
        get() = String.format(
                Locale.getDefault(),
                "%s/%s/%s/",
                node.ownerName,
                node.serialNumber,
                alarmId
        )

    /**
     * For example 123/SN1/42/. Locale.US keeps the owner ID's digits in ASCII.
     */
    private val prefixV3: String
        get() = String.format(
                Locale.US,
                "%d/%s/%s/",
                node.ownerID,
                node.serialNumber,
                alarmId
        )

    /**
     * The pager jumps without animation unless data is loading, the pager is the driver, or the
     * position is unchanged. The position is always recorded.
     */
    private fun onIndicatorItemSelected(position: Int) {
        if (!loading && !pagerTriggered && position != indicatorPosition) {
            binding.imageList.scrollToPosition(position)
        }
        indicatorPosition = position
    }

    /**
     * This mirrors onIndicatorItemSelected but scrolls the strip smoothly.
     */
    private fun onPagerItemSelected(position: Int) {
        if (!loading && !indicatorTriggered && position != pagerPosition) {
            binding.thumbList.smoothScrollToPosition(position)
        }
        pagerPosition = position
    }

    /**
     * Formats a timestamp as player time in the node's timezone.
     */
    private fun getOsd(timeMills: Long): String {
        return NvDateTimeUtils.getPlayerTime(NvTimeZoneUtils.getTimezoneCompat(node), timeMills)
    }

    /**
     * New entries go on top, each numbered and dated. After two calls, entry 2 sits above entry 1
     * and above the earlier text. Nothing is recorded, and the counter stays put, while debug info
     * is hidden.
     */
    private fun appendDebugInfo(info: String) {
        if (!model.debugInfoVisible.get()) return
        val oldInfo = model.debugInfo.get()
        model.debugInfo.set("${debugInfoLineNumber++}: ${NvDateTimeUtils.currentDateTime()}.\n$info\n$oldInfo")
    }

    companion object {
        @JvmField
        internal val LOG: Logger = LoggerFactory.getLogger("MotionDetailPresenter")
        /**
         * These are the view types for picture pages and the ad page.
         */
        const val TYPE_DATA = 0
        const val TYPE_AD = 1

        @JvmStatic
        fun getNotificationAILabelsCount(notification: NvNotification?) = notification?.message?.aiLabels?.size ?: 0
    }
}
