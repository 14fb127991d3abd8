/*
 * Shows one motion-alarm event for a device as a snapshot image, with save, share and, when the
 * device has an SD card, replay actions. Start time, alarm id, device id and endpoint come from
 * the extras; if no device node is available yet, one is fetched on an IO thread behind a progress
 * dialog before the event is loaded. With an alarm id the event detail is requested directly;
 * without one, recent motion events from the start time up to now are listed and the one whose
 * alert time lies nearest is chosen. The chosen picture path and alert time are kept in fields
 * that the display, save, share and replay paths all read.
 */
package com.melsatra.mynetvue4.ui.history.event.detail

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.github.chrisbanes.photoview.PhotoView
import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.DeviceEventCategory
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.localmedia.ImageViewerActivity
import com.melsatra.mynetvue4.ui.window.SharingWindow
import com.melsatra.mynetvue4.view.player.BottomBar
import com.melsatra.mynetvue4.view.player.BottomBarItemType
import com.melsatra.mynetvue4.view.player.BottomItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

class EventDetailActivityOEMImpl : BaseHistoryActivity() {
    private var startTime: Long = 0
    private var deviceId: Long = 0
    private var endpoint: String? = null
    private var subscriptGetDeviceNode: Disposable? = null
    private var subscriptGetAlarmInfo: Disposable? = null
    private var alarmID: String? = null
    private var picturePath: String? = null
    private var snapshotTask: Disposable? = null
    /**
     * Minus one means no event has been loaded yet; replay uses this value only when it has been
     * set.
     */
    private var alertTime: Long = -1

    private val dialogImageSize = 80
    private var imageView: PhotoView? = null
    /**
     * Filled in from the detail response and passed to the all-events request as its start key.
     */
    private var startKey: String? = null

    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)
        startTime = parser.startTime()
        alarmID = parser.alarmID()
        deviceId = parser.deviceId()
        endpoint = parser.endpoint()
        // The node is serialized for the log only when it is present.
        LOG.info("startTime: {}, id: {}, endpoint: {}, node: {}", startTime, deviceId, endpoint, if (deviceNode == null) null else FastJSONUtils.toJSONString(deviceNode))
        // When the node is missing, the server fetch starts the event load itself once it
        // succeeds; when it is present, onCreate starts that load.
        if (deviceNode == null) {
            getDeviceNodeFromServer()
        }
    }

    override fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.history_event_detail_oem_impl)
        imageView = findViewById(R.id.image)
        imageView?.scaleType = ImageView.ScaleType.FIT_XY
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // The image is as wide as the shorter screen side and three quarters as tall, e.g. a
        // 1080x1920 screen gives 1080x810.
        val min: Int = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
        (imageView?.layoutParams as RelativeLayout.LayoutParams).run {
            width = min
            height = min * 3 / 4
        }
        imageView?.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // The local file path is built from the node, so clicks before it arrives are
                // dropped.
                if (deviceNode == null) {
                    LOG.warn("ignore image view click without device node!")
                    return
                }
                // Opens the viewer on a single-entry list holding the local file path for this
                // event's picture, starting at index 0.
                deviceNode?.let { node ->
                    listOf(HistoryUtils.getAlarmEventFilePath(AmazonUtils.getKeyOfPic(node, picturePath))).let { list1 ->
                        (v.context)?.let { context ->
                            ImageViewerActivity.start(context, list1, 0)
                        }
                    }
                }
            }
        })
        if (deviceNode != null) {
            getAlarmEventObservable()
        }
    }

    /**
     * Only the four extras are saved, so after recreation the picture path and alert time are
     * empty until the event is loaded again.
     */
    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        stateSaver.startTime(startTime)
        stateSaver.alarmID(alarmID)
        stateSaver.deviceId(deviceId)
        stateSaver.endpoint(endpoint)
    }

    override fun onResume() {
        super.onResume()
        downloadAndShowImage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three background tasks are disposed so that none of their callbacks reaches a
        // destroyed activity.
        RxJavaUtils.unsubscribe(subscriptGetDeviceNode)
        RxJavaUtils.unsubscribe(subscriptGetAlarmInfo)
        RxJavaUtils.unsubscribe(snapshotTask)
    }

    fun onBackClick(v: View?) {
        onBackPressed()
    }

    private fun getDeviceNodeFromServer() {
        val context: Context = this
        val dialog: NVDialogFragment = NVDialogFragment.newProgressDialog(context)
        dialog.show(context, "loading")
        // The result is wrapped in a list because RxJava 2 rejects a null value from fromCallable;
        // a device id of -1 with a non-empty endpoint yields a null node without any request.
        subscriptGetDeviceNode = Observable.fromCallable { Collections.singletonList<NVLocalDeviceNode?>(if (deviceId == -1L && !TextUtils.isEmpty(endpoint)) null else deviceManager.getDeviceLiveInfo(endpoint, deviceId).deviceNode) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ nodes: List<NVLocalDeviceNode?> ->
            val node: NVLocalDeviceNode? = nodes[0]
            dialog.dismiss(context)
            // Without a node nothing can be shown, so the screen closes.
            if (null == node) {
                finish()
                return@subscribe
            }
            // An existing node takes the live info merged in; otherwise the fetched node is used,
            // and its device id replaces the one from the extras.
            deviceNode = deviceNode?.assignLiveInfo(node) ?: node
            deviceId = node.deviceID
            getAlarmEventObservable()
        }) { e: Throwable? ->
            dialog.dismiss(context)
            // On failure the screen stays open with the dialog dismissed and the error passed to
            // ExceptionUtils.
            ExceptionUtils.handle(context, e, true)
        }
    }

    fun getAlarmEventObservable() {
        // The bar is set first, because which items it offers depends on the node's sdcard flag.
        updateBottomBar()
        if (TextUtils.isEmpty(alarmID)) {
            getFromMotionEventList()
        } else {
            getMotionEventDetail()
        }
    }

    private fun getMotionEventDetail() {
        // Yields the response's events, or an empty list when the node or the response is null, so
        // the consumer never needs a separate null branch.
        subscriptGetAlarmInfo = RxJavaUtils.subscribeOnIO(Callable<List<NVLocalDeviceAlarmEvent>?> {
            deviceNode?.let {
                historyManager.getAlarmEventDetailV2(endpoint, it.serialNumber, alarmID, null, 1)?.let {
                    startKey = it.startKey
                    return@Callable it.events
                }
            }
            ArrayList<NVLocalDeviceAlarmEvent>()
        }, Consumer { contents: List<NVLocalDeviceAlarmEvent>? ->
            if (contents?.isNotEmpty() == true) {
                val motion: NVLocalDeviceAlarmEvent = contents[0]
                picturePath = motion.pic
                alertTime = motion.alertTime
                downloadAndShowImage()
            }
        }, Consumer { throwable: Throwable ->
            LOG.info("load motion event failed, {}", throwable.message)
            ExceptionUtils.handle(this, throwable)
        })
    }

    private fun getFromMotionEventList() {
        // Asks for at most 16 motion-detection events between the start time and the current time.
        subscriptGetAlarmInfo = Observable.fromCallable<NVLocalWebGetDeviceAllEventResponse> {
            val end = System.currentTimeMillis()
            LOG.info("serialNumber:{}, startKey:{}, startTime:{}, endTime:{}",
                    deviceNode!!.serialNumber, startKey, startTime, end)
            historyManager.getAllEvents(DeviceAllEventRequest(deviceNode!!).withStartKey(startKey).withTime(startTime, end).withCategory(DeviceEventCategory.MOTION_DETECTIONS).withLimit(16))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { response: NVLocalWebGetDeviceAllEventResponse? ->
            response?.let {
                val events = it.events
                // closest alert time to startTime first
                Collections.sort(events, AlertTimeComparator(startTime))
                LOG.info("alarms: {}", FastJSONUtils.toJSONString(events))
                if (events.size >= 1) {
                    val event: NVLocalDeviceAllEvent = events[0]
                    picturePath = event.pic
                    alertTime = event.alertTime
                    // This map runs on the main thread because observeOn comes before it, so
                    // touching the view here is allowed; the callable stays on IO because the
                    // subscribeOn nearest the source decides that.
                    downloadAndShowImage()
                    return@map event
                }
            }
            null
        }.subscribeOn(Schedulers.computation()).subscribe(
                { event: NVLocalDeviceAllEvent? -> },
                { e: Throwable? -> LOG.error(Throwables.getStackTraceAsString(e)) })
    }

    private fun downloadAndShowImage() {
        // The view is looked up again if it has not been bound yet.
        if (imageView == null) {
            imageView = findViewById(R.id.image)
        }

        // onResume calls this before any event has loaded; that call only logs and returns, and
        // the method runs again once a picture path is set.
        if ((deviceNode == null)
                || TextUtils.isEmpty(picturePath)
        ) {
            LOG.warn("invalid args: picture:{}", picturePath)
            return
        }
        deviceNode?.let {
            // Hands the image view, the node and the picture path, together with the aws() value
            // from NvManagers.checkIfUpdate, to HistoryUtils for display.
            HistoryUtils.displayOEMImageWithURL(this, imageView!!, NvManagers.checkIfUpdate(this).aws(), it, picturePath)
        }
    }

    private fun updateBottomBar() {
        val bar = findViewById<BottomBar>(R.id.bottom_bar)
        deviceNode?.let {
            // Replay is offered only when the node reports an SD card; without a node the bar
            // offers save and share alone.
            if (deviceNode!!.sdcard) {
                bar.updateItems(BottomBarItemType.SAVE, BottomBarItemType.SHARE, BottomBarItemType.REPLAY)
            } else {
                bar.updateItems(BottomBarItemType.SAVE, BottomBarItemType.SHARE)
            }
        } ?: bar.updateItems(BottomBarItemType.SAVE, BottomBarItemType.SHARE)

        bar.setOnItemClickListener { bar: BottomBar?, item: BottomItem?, type: BottomBarItemType? ->
            kotlin.run {
                // A click before any node has loaded falls back to the node that NVApplication
                // holds for the device id.
                if (deviceNode == null) {
                    deviceNode = NVApplication.getNodeById(baseContext, deviceId)
                }
                when (type) {
                    BottomBarItemType.SAVE -> saveToAlbum()
                    BottomBarItemType.SHARE -> shareImage()
                    BottomBarItemType.REPLAY -> {
                        // Playback starts at the start time, or at the alert time when the start
                        // time is zero and an event has loaded; e.g. start time 0 and alert time
                        // 5000 give 5000.
                        var t: Long = startTime
                        if (t == 0L && alertTime != -1L) {
                            t = alertTime
                        }
                        PlaybackFragmentActivity.startForEvent(this, deviceNode, t, NVDeviceEventTypeV2.NEW_MOTION)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun shareImage() {
        // Sharing needs both the node and the picture path, because the file key is derived from
        // them.
        if ((deviceNode == null)
                || TextUtils.isEmpty(picturePath)
        ) {
            return
        }
        val key: String? = AmazonUtils.getKeyOfPic(deviceNode, picturePath)
        // An empty key means there is no local file to share, so nothing happens.
        if (TextUtils.isEmpty(key)) return
        SharingWindow.shareImage(this, HistoryUtils.getAlarmEventFilePath(key))
    }

    /**
     * Adds a MediaStore image row whose DATA column is the local event file path, with the current
     * time as date taken and a JPEG MIME type.
     */
    fun saveToAlbum() {
        if (TextUtils.isEmpty(picturePath)) {
            return
        }
        // Any earlier save still running is disposed, so repeated taps do not overlap.
        RxJavaUtils.unsubscribe(snapshotTask)
        snapshotTask = RxJavaUtils.subscribeOnIO<Uri?>(Callable<Uri?> {
            val nv = ContentValues()
            nv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
            nv.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
            nv.put(MediaStore.Images.ImageColumns.DATA,
                    HistoryUtils.getAlarmEventFilePath(AmazonUtils.getKeyOfPic(deviceNode, picturePath))
            )
            return@Callable contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, nv)
        }, Consumer { uri: Uri? -> }, Consumer { e: Throwable? ->
            LOG.error(Throwables.getStackTraceAsString(e))
        }, Action {
            // The confirmation dialog is shown from the completion callback, not when the URI is
            // delivered.
            LOG.info("save to album complete")
            val context: Context = this@EventDetailActivityOEMImpl
            NVDialogFragment.create(DialogConfig(
                    context,
                    messageId = R.string.download_btn_tips,
                    imageId = R.drawable.popup_savetoalbum,
                    imageWidth = dialogImageSize,
                    imageHeight = dialogImageSize
            )).show(context, "download")
        })
    }

    // Orders events by how far their alert time lies from toBeMatched.
    private class AlertTimeComparator(val toBeMatched: Long) : Comparator<NVLocalDeviceAllEvent> {
        /**
         * Compares absolute distances from toBeMatched; e.g. with toBeMatched 1000, alert times
         * 900 and 1300 give 100 and 300, so 900 sorts first.
         */
        override fun compare(o1: NVLocalDeviceAllEvent, o2: NVLocalDeviceAllEvent): Int {
            return CompareUtils.compareLong(
                    Math.abs(o1.alertTime - toBeMatched), Math.abs(o2.alertTime - toBeMatched)
            )
        }
    }

    companion object {
        /**
         * Puts the arguments into the intent extras and starts the activity; any exception is
         * logged and not rethrown, and the serial number is not read back by this class.
         */
        fun start(context: Context, serialNumber: String?, alarmID: String?, startTime: Long, deviceId: Long, endpoint: String?) {
            try {
                IntentBuilder(context, EventDetailActivityOEMImpl::class.java).serialNum(serialNumber).deviceId(deviceId).alarmID(alarmID).endpoint(endpoint).startTime(startTime).start(context)
            } catch (e: Exception) {
                LoggerFactory.getLogger("EventDetailActivityOEMImpl").error(Throwables.getStackTraceAsString(e))
            }
        }
    }
}
