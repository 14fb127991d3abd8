/*
 * Provides the content of a floating hover panel whose buttons are debug and test shortcuts: open
 * test screens, simulate notifications, toggle preference flags, upload or browse logs, and
 * convert local recordings. The layout's buttons call methods on the nested Presenter through data
 * binding. Most handlers start their work from the tapped view's context and then collapse the
 * panel. Collapsing goes from Presenter to the content to the hover controller, and all links are
 * weak references, so once any link is cleared collapsing quietly does nothing. Two disposables
 * hold the repeating error-code toasts and the background conversion, so tapping again cancels the
 * earlier run.
 */
package com.melsatra.mynetvue4.ui.hover.applaunch

import addx.AddXUnbindDeviceActivity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Level
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.media.mux.EndClipType
import com.melsatra.client.media.mux.NVMediaConverterUtils
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.router.DocsPath
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.nodeManager
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.common.log.LogFileType
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.notification.NvNotificationChannel
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.service.push.NvCloudMessageManager
import com.melsatra.mynetvue4.service.sync.task.NvSyncUploadLog
import com.melsatra.mynetvue4.ui.device.player.multi.CameraPlayerDragger
import com.melsatra.mynetvue4.ui.device.player.multi.MultiCamerasPlayerActivity
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity
import com.melsatra.mynetvue4.ui.tests.CouponPopupWindowTestActivity
import com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity
import com.melsatra.mynetvue4.ui.tests.QuickLoginActivity
import com.melsatra.mynetvue4.ui.tests.TestActivity
import com.melsatra.mynetvue4.ui.tests.TestDialogActivity
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity
import com.melsatra.mynetvue4.utils.MediaMaterial
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverViewController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

/**
 * The panel is a LinearLayout that holds its own inflated layout and returns itself as the hover
 * Content view, so one object is both the container and the content.
 */
class AppLauncherContent @JvmOverloads constructor(
        context: Context,
        hoverCtrler: HoverViewController,
) : LinearLayout(context), Content {
    /**
     * The binding is set up once in init and keeps the Presenter that the layout's click
     * expressions call.
     */
    private val binding: AppLauncherContentBinding
    /**
     * The hover controller is held weakly so the panel does not keep it alive; doCollapse checks
     * for a cleared reference on every call.
     */
    private val mHoverCtrlRef: WeakReference<HoverViewController>

    init {
        // The layout is inflated with attachToRoot true, so its root becomes a child of this
        // LinearLayout. The cast needs the layout's generated binding to be
        // AppLauncherContentBinding, or construction throws ClassCastException.
        binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.hover_view_applauncher, this, true) as AppLauncherContentBinding
        mHoverCtrlRef = WeakReference(hoverCtrler)
        // The presenter is bound only after mHoverCtrlRef is assigned, so any collapse it triggers
        // can reach the controller.
        binding.presenter = Presenter(this)
    }

    override fun onShown() {
        // no-op
    }

    override fun onHidden() {
        // no-op
    }

    /**
     * The inflated layout is a child of this object, so the content view is the object itself.
     */
    override fun getView(): View {
        return this
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    private val galleryIntent: Intent
        get() {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = MIME_TEXT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            return intent
        }

    /**
     * If the controller has been collected, the safe call makes this a no-op instead of a crash.
     */
    private fun doCollapse() {
        val controller = mHoverCtrlRef.get()
        controller?.collapse()
    }

    /**
     * The presenter holds the handlers bound in the layout. It keeps only a weak reference back to
     * the panel, so binding it does not create a strong cycle between presenter and view.
     */
    class Presenter(content: AppLauncherContent) {
        /**
         * The reference is assigned in the init block at the end of the class; collapse reads it
         * on every call.
         */
        private val reference: WeakReference<AppLauncherContent>
        /**
         * This is the running error-code toast sequence. checkErrorCode disposes it before
         * starting a new one, and the tick that runs past the last result disposes it.
         */
        private var taskCheckErrorCode: Disposable? = null
        /**
         * This is the running recording conversion, replaced by each call to convertNVT3Files.
         */
        private var disposableConvert: Disposable? = null

        /**
         * If the panel is gone, this returns early, so handlers can always call it after their
         * work.
         */
        private fun collapse() {
            val content = reference.get() ?: return
            content.doCollapse()
        }

        fun startApp(view: View) {
            val context = view.context
            // Launcher handlers follow the same pattern: build the intent from the tapped view's
            // context, start it, then collapse the panel.
            IntentBuilder(context, HomeActivity::class.java).newTask().clearTop().start(context)
            collapse()
        }

        fun quickLogin(view: View) {
            val context = view.context
            IntentBuilder(context, QuickLoginActivity::class.java).newTask().clearTop().start(context)
            collapse()
        }

        fun playHlsMotionVideo(view: View) {
            val context = view.context
            // The node list may be null or have no online device; in both cases node is null and
            // the handler logs and returns without collapsing.
            val node = nodeManager(context) { nodes }?.firstOrNull { it.online }
            if (node == null) {
                LOG.error("No online device found")
                return
            }
            // A fixed motion-video event is parsed from an inline JSON literal whose type is the
            // MOTION_VIDEO_HLS code. Its description field holds a second JSON document encoded as
            // a string.
            val event = JSONCompatUtils.parse("""{"type":${NVDeviceEventTypeV2.MOTION_VIDEO_HLS.code},"alarmId":"20210824014324","pic":"nvs-cn-north-1-motioncapture:tester@example.com/7916492210100002/20210824014324/nvc_1629769404247_1629769404247.jpeg","isReady":true,"status":0,"description":"{\"alarmID\":\"20210824014324\",\"content\":0,\"recordUrl\":\"https://media.example/demo_hls2/index.m3u8\",\"expireDays\":30}","alertTime":1629769404247}""".trimIndent(), NVLocalDeviceAllEvent::class.java)
            // The !! throws a NullPointerException if the parse returns null, before any screen
            // opens.
            val item = HistoryUtils.createHistoryItem(context, node, null, event!!)
            VideoDetailActivity.start(context, node.serialNumber, item, true)
            collapse()
        }

        fun unbindAddXDevice(view: View) {
            val context = view.context
            IntentBuilder(context, AddXUnbindDeviceActivity::class.java).newTask().clearTop().start(context)
            collapse()
        }

        fun showTestActivity(view: View) {
            val context = view.context
            IntentBuilder(context, TestActivity::class.java).newTask().clearTop().start(context)
            collapse()
        }

        fun showTestDialogActivity(view: View) {
            val context = view.context
            IntentBuilder(context, TestDialogActivity::class.java).newTask().clearTop().start(context)
            collapse()
        }

        fun showAppDetail(view: View) {
            val context = view.context
            RouterUtils.showAppDetail(context, true)
            collapse()
        }

        fun showWebView(view: View) {
            val context = view.context
            CommonWebViewActivity.start(context, null, null, true, true, false)
            collapse()
        }

        fun addDeviceQuickly(view: View) {
            val context = view.context
            IntentBuilder(context, QuickAddDeviceActivity::class.java).newTask(true).start(context)
            collapse()
        }

        fun showCloudServiceUpgradePrompt(view: View) {
            val context = view.context
            // The expiry is set one hour ahead: 1 * 60 * 60 * 1000L = 3,600,000 ms added to the
            // current time.
            val expiringTs = System.currentTimeMillis() + 1 * 60 * 60 * 1000L
            PreferencesUtils.setCloudServiceUpgradePromptTime(context, expiringTs, true)
            // The prompt time is stored first so the check started here reads the new expiry.
            HomeActivityBase.startToCheckCloudServiceUpgradePrompt(context, true)
            collapse()
        }

        fun testLocalMediaPlayer(view: View) {
            val context = view.context
            val url = "https://media.example/demo_hls3/index.m3u8"
            LOG.debug("view_video: {}", url)
            LocalMediaPlayerActivity.start(context, url, true)
            collapse()
        }

        fun simulateGeneralNotification(view: View) {
            val context = view.context
            IntentBuilder(context, CreateGeneralNotificationActivity::class.java).newTask(true).start(context)
            collapse()
        }

        fun simulateCouponPopupWindow(view: View) {
            val context = view.context
            IntentBuilder(context, CouponPopupWindowTestActivity::class.java).newTask(true).start(context)
            collapse()
        }

        /**
         * The updateNotification flag goes straight to the simulator, and the method always
         * returns true after collapsing, whatever the simulator did.
         */
        fun simulateMotionEventNotification(view: View, updateNotification: Boolean): Boolean {
            val context = view.context
            NvCloudMessageManager.simulateMotionEventNotification(context, updateNotification)
            collapse()
            return true
        }

        fun simulateSoundDetectionEventNotification(view: View, updateNotification: Boolean): Boolean {
            val context = view.context
            NvCloudMessageManager.simulateSoundDetectionNotification(context, updateNotification)
            collapse()
            return true
        }

        fun simulateAIMotionEventNotification(view: View, updateNotification: Boolean): Boolean {
            val context = view.context
            NvCloudMessageManager.simulateAIMotionEventNotification(context, updateNotification)
            collapse()
            return true
        }

        fun simulateMissedCallNotification(view: View) {
            val context = view.context
            NvCloudMessageManager.simulateMissedCallNotification(context)
            collapse()
        }

        fun simulateChatNotification(view: View) {
            val context = view.context
            NvCloudMessageManager.simulateChatNotification(context)
            collapse()
        }

        fun checkErrorCode(view: View) {
            // Any earlier sequence is disposed first, so repeated taps never run two toast loops
            // at once.
            RxJavaUtils.unsubscribe(taskCheckErrorCode)
            // Each tick, 1500 ms apart, turns its count into an index into
            // ENvReturnResult.values(). With three values, indices 0, 1 and 2 each show a toast,
            // and index 3 disposes the subscription.
            taskCheckErrorCode = RxJavaUtils.interval(1500L, TimeUnit.MILLISECONDS, { count ->
                val index = count.toInt()
                if (index >= ENvReturnResult.values().size) {
                    RxJavaUtils.unsubscribe(taskCheckErrorCode)
                    return@interval
                }
                // Each message is resolved as if the failure came with status 400 and that result
                // code.
                Toast.makeText(view.context, ApiExceptionDescription.getMessage(view.context, 400, ENvReturnResult.values()[index]), Toast.LENGTH_SHORT).show()
            }, RxJavaUtils.emptyErrorHandler())
            // The panel collapses right away while toasts keep appearing. The lambda keeps the
            // captured view, and its context, until the sequence ends.
            collapse()
        }

        fun factoryReset(view: View) {
            val context = view.context
            // Every key in the default shared preferences is removed. apply writes to disk
            // asynchronously, but the in-memory clear takes effect at once.
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.clear()
            editor.apply()
            // The user component is cleared before going to login, so the next screen does not see
            // the previous session's objects.
            NVApplication.get(context).clearUserComponent()
            OEMUtils.jumpToLoginAndClearTask(context)
            collapse()
        }

        fun setFullRecord2YearsPackageEnabled(view: View, enabled: Boolean): Boolean {
            val context = view.context
            PreferencesUtils.setFullRecord2YearsSupported(context, enabled)
            // The toast shows the new state by choosing one of two words from the enabled flag.
            val message = String.format("7x24H 2年套餐: 已%s", if (enabled) "开放" else "屏蔽")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            collapse()
            return true
        }

        /**
         * As with the other toggles, the flag is saved first, a toast reports it, and true is
         * returned.
         */
        fun setHumanDetectionSimulatingEnabled(view: View, enabled: Boolean): Boolean {
            val context = view.context
            PreferencesUtils.setHumanDetectionSimulatingEnabled(context, enabled)
            val message = String.format("模拟人形侦测功能: 已%s", if (enabled) "开放" else "屏蔽")
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            collapse()
            return true
        }

        fun testMultiCameraPlayer(v: View) {
            val context = v.context
            IntentBuilder(context, MultiCamerasPlayerActivity::class.java).newTask().start(context)
            collapse()
        }

        fun testFloatingCameraPlayer(v: View) {
            val context = v.context
            // The first child of the tapped view's parent is given as the view to test with. The
            // cast throws if the parent is not a ViewGroup.
            CameraPlayerDragger.test(context, (v.parent as ViewGroup).getChildAt(0))
            collapse()
        }

        fun upgradeEspDeviceFirmware(v: View) {
            val context = v.context
            IntentBuilder(context, EspDeviceUpgradeDemoActivity::class.java).newTask().start(context)
            collapse()
        }

        fun viewLogWithinOneHour(view: View) {
            val context = view.context
            // This is the most recent daily log file path. If it is null or empty, a toast appears
            // and the handler returns without collapsing.
            val path = LogFileType.DAILY.getRecentlyFile(context)
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(context, "No logs found!", Toast.LENGTH_SHORT).show()
                return
            }
            // The log opens in any viewer that handles text/plain in the default category, started
            // as a new task.
            IntentBuilder.viewer().category(Intent.CATEGORY_DEFAULT)
                    .dataAndType(context, path, "text/plain", true)
                    .newTask().start(context)
            collapse()
        }

        fun openFileBrowser(view: View) {
            val context = view.context
            val logCache = NVAppConfig.getLogCache(context)
            IntentBuilder.from(Intent.ACTION_GET_CONTENT)
                    .category(Intent.CATEGORY_DEFAULT)
                    .category(Intent.CATEGORY_OPENABLE)
                    .dataAndType(context, logCache, "*/*", true)
                    .newTask()
                    .start(context)
            collapse()
        }

        fun simulateUploadLogs(view: View) {
            val context = view.context
            // The stored last-upload time is reset to 0 before uploading, so any check against it
            // sees the earliest possible time. Every LogFileType is then passed to the upload.
            PreferencesUtils.setLastLogUploadTs(context, 0L)
            val callback: UploadLogTask.Callback = UploadLogCallback(context)
            val types = LogFileType.values()
            NvSyncUploadLog.uploadLogs(context, true, callback, *types)
            collapse()
        }

        fun simulateOfflineDeviceWiFiConfig(view: View) {
            val context = view.context
            // The node list may be null or empty; both leave node null and lead to the "No device
            // matched" toast.
            val devices = NvManagers.SERVICE.node().nodes
            var node: NVLocalDeviceNode? = null
            if (devices != null && !devices.isEmpty()) {
                // The first non-null online device wins.
                for (each in devices) {
                    if (each != null && each.isOnline) {
                        node = each
                        break
                    }
                }
                // With no online device, a random entry picked by MathUtils.random(0, size - 1) is
                // used. That entry may itself be null, which again gives the no-match toast.
                if (node == null) {
                    node = devices[MathUtils.random(0, devices.size - 1)]
                }
            }
            val message = if (node == null) "No device matched" else String.format("device:%s, wifi:%s, online:%s", node.serialNumber, node.wifiSSID, node.isOnline)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            if (node != null) {
                // The offline Wi-Fi setup screen opens only when a device was found, with "-" as
                // its second argument.
                DeviceOfflineWiFiConfigActivity.start(context, node.serialNumber, "-")
            }
            collapse()
        }

        fun showLottieTest(view: View) {
            Router.with("/test/lottie").navigation()
            collapse()
        }

        fun showSdcardInstructions(view: View) {
            RoutingAction.INSTRUCTIONS.perform(view.context, null, "sdcard")
            collapse()
        }

        fun showCloudServiceIntro(view: View, path: DocsPath): Boolean {
            val nodes = NvManagers.SERVICE.node().getNodes()
            // A fixed serial number is used when there are no nodes; otherwise the first node's
            // serial is used.
            val sn: String = if (nodes.isEmpty()) "6816483411909667" else nodes.get(0).getSerialNumber()
            // The DocsPath supplies both the service, through toService, and the document path.
            CloudServiceUtils.showCloudServiceDocs(view.context, sn, null, path.toService(), path.path)
            collapse()
            return true
        }

        /**
         * Here the panel collapses first, so it closes even when the handler returns early because
         * no files were found.
         */
        fun convertNVT3Files(view: View) {
            collapse()
            val context = view.context
            val output = "/sdcard/xiaomu_record/output"
            // The output folder is created before the emptiness check. Because it lies inside the
            // input folder, the input folder contains at least that subfolder after this call.
            FileUtils.checkAndMkdirs(output)
            if (FileUtils.isEmptyFolder("/sdcard/xiaomu_record")) {
                Toast.makeText(context, "No nvt3 files under /sdcard/xiaomu_record", Toast.LENGTH_LONG).show()
                return
            }
            val dir = File("/sdcard/xiaomu_record")
            val avFiles: MutableList<String> = ArrayList()
            // Keeps the *_av.nvt3 files plus the separate *_da/_dv/_ca.nvt3 tracks, skipping other files of an av recording
            val fileNames: Array<String> = dir.list({ _, name ->
                val filename = name.lowercase(Locale.ROOT)
                if (filename.endsWith("_av.nvt3")) {
                    avFiles.add(name)
                    return@list true
                }
                // Example of the filter: "cam_da.nvt3" is kept by the suffix checks. A name
                // containing "_av." that starts with an already recorded av file name is dropped.
                // Other names containing "_av." fall through to the suffix checks and are rejected
                // unless they end in _da, _dv or _ca.nvt3.
                if (filename.contains("_av.")) {
                    for (avFile in avFiles) {
                        if (name.startsWith(avFile)) {
                            return@list false
                        }
                    }
                }
                var rc = filename.endsWith("_da.nvt3")
                rc = rc || filename.endsWith("_dv.nvt3")
                rc = rc || filename.endsWith("_ca.nvt3")
                rc
            })
            // An empty array means no file passed the filter.
            if (fileNames.isEmpty()) {
                Toast.makeText(context, "No nvt3 files under /sdcard/xiaomu_record", Toast.LENGTH_LONG).show()
                return
            }
            // dir.list gives bare names, so each one is rewritten in place to an absolute path
            // before being passed to the converter.
            for (i in fileNames.indices) {
                fileNames[i] = String.format("%s/%s", "/sdcard/xiaomu_record", fileNames[i])
            }
            // An earlier conversion is disposed so only one conversion writes output.mp4 at a
            // time.
            RxJavaUtils.unsubscribe(disposableConvert)
            // The callable runs on the computation scheduler. It loads the native libraries, sets
            // FFmpeg log output, converts, and returns the converter's success flag.
            disposableConvert = Observable.fromCallable {
                LOG.info("cloud-storage: downloaded: {}", FastJSONUtils.toJSONString(Arrays.asList(*fileNames)))
                NvManagers.checkIfUpdate(context).loadLibs()
                Config.printInternalAVLog(false)
                Config.setLogLevel(Level.AV_LOG_INFO)
                // FFmpeg log lines are forwarded to the debug log, skipping null messages and
                // empty text.
                Config.enableLogCallback { message ->
                    if (message != null) {
                        if (!TextUtils.isEmpty(message.text)) {
                            LOG.debug("NVCodec: msg={}", message.text)
                        }
                    }
                }
                val zone = TimeZone.getDefault()
                // The range from 0 to Long.MAX_VALUE covers the whole recording. The timezone id,
                // the offset without DST and the DST savings all come from the device's default
                // zone, and the end clip is turned on.
                NVMediaConverterUtils.convert(context, MediaMaterial.config(context)
                        .withInputs(*fileNames)
                        .withOutput("$output/output.mp4")
                        .withStartTime(0)
                        .withEndTime(Long.MAX_VALUE)
                        .withTimezone(zone.id)
                        .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(zone).toLong())
                        .withDSTSavings(zone.dstSavings.toLong())
                        .withEndClipEnabled(true)
                        .withEndClipType(EndClipType.BIRDFY)
                        .build()) { totalProgress ->
                    LOG.info("total progress: {}", totalProgress)
                }
            }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                // doOnSubscribe runs at subscription time on the subscribing thread, which is the
                // click thread, so this toast shows before the conversion starts.
                Toast.makeText(context, "convert with:" + fileNames.size, Toast.LENGTH_SHORT).show()
            }.subscribe({ successfully ->
                if (!successfully) {
                    Toast.makeText(context, " 转码失败", Toast.LENGTH_SHORT).show()
                    return@subscribe
                }
                IntentBuilder.browse(context, "$output/output.mp4")
                LOG.info("convert to mp4 successfully, mp4 file path = {}", "$output/output.mp4")
            }) { thrower -> Toast.makeText(context, Throwables.getStackTraceAsString(thrower), Toast.LENGTH_LONG).show() }
        }

        /**
         * Each settings handler opens the system notification settings, either for all channels or
         * for one NvNotificationChannel, then collapses.
         */
        fun openAllNotificationChannelsSettings(v: View) {
            val context = v.context
            NvNotificationChannel.openAllChannelsSettings(context, true)
            collapse()
        }

        fun openGeneralNotificationSettings(v: View) {
            NvNotificationChannel.GENERAL.openSystemSettings(v.context, true)
            collapse()
        }

        fun openAlarmNotificationSettings(v: View) {
            NvNotificationChannel.ALARM.openSystemSettings(v.context, true)
            collapse()
        }

        fun openSoundDetectionNotificationSettings(v: View) {
            NvNotificationChannel.SOUND_DETECTION.openSystemSettings(v.context, true)
            collapse()
        }

        fun openCallNotificationSettings(v: View) {
            NvNotificationChannel.CALL.openSystemSettings(v.context, true)
            collapse()
        }

        fun generateQRCode(view: View) {

        }

        /**
         * The weak reference is assigned here, after the class's handlers are declared, so none of
         * them reads it during construction.
         */
        init {
            reference = WeakReference(content)
        }
    }

    companion object {
        /**
         * LOG is internal rather than private so the nested Presenter can log.
         */
        internal val LOG = LoggerFactory.getLogger("AppLauncherContent")
        private const val MIME_TEXT = "application/txt"
    }
}
