/*
 * Drives the event-video detail screen for recordings stored as HLS transport-stream segments: it
 * does not stream them but downloads the segments, joins them into one MP4 and then runs the
 * callback passed in by the inherited presenter flow. An integer flag picks the output kind, plain
 * motion video (0) or a Christmas variant (1), and isVideoDownloaded and getVideoOutputPath both
 * switch on it. doDownload routes download requests into downloadTsFiles. That is one Rx chain
 * which fetches on an IO thread, converts on a computation thread and reports the result on the
 * main thread. Errors from the chain go to handleException, which chooses a dialog.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.view.View
import android.widget.Toast

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ClickWrapper
import com.melsatra.client.api.NvManagers
import com.melsatra.client.media.ContainerFormat
import com.melsatra.client.media.MediaContainerParser
import com.melsatra.client.media.hls.TsFileDownloader
import com.melsatra.client.media.mux.NVMediaConverterUtils
import com.melsatra.client.packet.rest.local.device.DeviceUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.utils.MediaContainerUtils
import com.melsatra.mynetvue4.utils.MediaMaterial
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.slf4j.LoggerFactory

/**
 * Specialises VideoDetailPresenter so that downloads always happen locally, and adds an optional
 * button that shows or builds a Christmas version of the event video.
 */
class HLSEventVideoDetailPresenter(context: BaseActivity,
                                   binding: ActivityHistoryRingDetailBinding,
                                   model: VideoDetailModel,
                                   node: NVLocalDeviceNode,
                                   historyItem: HistoryItem,
                                   userCredential: NVUserCredential): VideoDetailPresenter(context, binding, model, node, historyItem, userCredential) {
    companion object {
        /**
         * Flag values passed through doDownload, isVideoDownloaded and getVideoOutputPath;
         * downloadTsFiles compares against the literal 1, so FLAG_CHRISTMAS_VIDEO must stay 1.
         */
        private val FLAG_MOTION_VIDEO = 0
        private val FLAG_CHRISTMAS_VIDEO = 1
        private val LOG = LoggerFactory.getLogger(HLSEventVideoDetailPresenter::class.java.simpleName)
    }

    override fun initView(activity: BaseActivity, device: NVLocalDeviceNode) {
        super.initView(activity, device)
        // && binds tighter than ||, so the enabled preference alone shows the button on any device
        // and any day; otherwise both the day check and the Birdfy check must pass.
        val shouldClickToMakeOrPlayMerryChristmas = ChristmasVideoUtils.isDayToShowChristmasVideo() && DeviceUtils.isBirdfy(device)
                || PreferencesUtils.isChristmasEventVideoEnabled(activity)
        binding.containerMerryChristmas.visibility = if(shouldClickToMakeOrPlayMerryChristmas) View.VISIBLE else View.GONE
        // An empty ClickWrapper is set when the Christmas video is not offered
        binding.btnPlayMerryChristmasVideo.setOnClickListener(if(shouldClickToMakeOrPlayMerryChristmas) object : ClickDelegate() {
            // Takes one of three paths: an existing valid Christmas file is shown directly; an
            // existing motion video triggers a segment download into the Christmas path and then
            // the merge; with neither, the build is handed to checkVideoAvailableAndRun with a
            // toast message id.
            override fun performClick(v: View) {
                val christmasVideoPath = getChristmasVideoPath()
                val videoPath = getVideoPath()
                val videoDownloaded = isVideoDownloaded(FLAG_CHRISTMAS_VIDEO)
                LOG.debug("videoPath(valid=" + FileUtils.isValidFile(videoPath) + "): " + videoPath)
                LOG.debug("christmasVideoPath(valid=" + videoDownloaded + "): " + christmasVideoPath)
                if (videoDownloaded) {
                    ChristmasVideoUtils.showMerryChristmasVideo(activity, historyItem, christmasVideoPath)
                } else {
                    if (isVideoDownloaded(FLAG_MOTION_VIDEO)) {
                        // No-op subscribe, progress and terminate callbacks, so this download
                        // drives neither the progress bar nor model.downloading.
                        downloadTsFiles(
                                item = historyItem,
                                videoPath = christmasVideoPath,
                                flags = FLAG_CHRISTMAS_VIDEO,
                                onSubscribe = Consumer {},
                                onProgressChanged = Consumer {},
                                afterDownloaded = Runnable {
                                    ChristmasVideoUtils.makeMerryChristmasVideo(activity, historyItem, videoPath, christmasVideoPath)
                                },
                                onTerminate = Action {})
                    } else {
                        checkVideoAvailableAndRun(
                                Runnable {
                                    ChristmasVideoUtils.makeMerryChristmasVideo(activity, historyItem, videoPath, christmasVideoPath)
                                },
                                R.string.EventsViewer_Toast_SaveAfterDownload,
                                FLAG_CHRISTMAS_VIDEO)
                    }
                }
            }
        } else ClickWrapper(null))
    }

    /**
     * Only the Christmas flag is decided here, by checking for a valid file at the Christmas path;
     * every other flag defers to the base class.
     */
    override fun isVideoDownloaded(flags: Int) : Boolean {
        return if(flags == FLAG_CHRISTMAS_VIDEO) {
            val christmasVideoPath = getChristmasVideoPath()
            FileUtils.isValidFile(christmasVideoPath)
        } else {
            super.isVideoDownloaded(flags)
        }
    }

    /**
     * Flag 1 writes to the Christmas path; any other value, including 0, writes to the normal
     * video path.
     */
    override fun getVideoOutputPath(flags: Int): String {
        val videoPath = if(flags == FLAG_CHRISTMAS_VIDEO) {
            getChristmasVideoPath()
        } else {
            getVideoPath()
        }
        return videoPath
    }

    /**
     * Returns null when the history item or its motion video is null.
     */
    override fun getOnlineUrl(): String? {
        return historyItem?.motionVideo?.recordUrl
    }

    /**
     * Returns false and shouldDownloadAutomatically returns true, so this presenter relies on a
     * local download rather than online playback.
     */
    override fun isOnlinePlayingSupported(): Boolean {
        return false
    }

    override fun shouldDownloadAutomatically(): Boolean {
        return true
    }

    /**
     * The returned Disposable is the subscription from downloadTsFiles, so disposing it cancels
     * download and conversion together.
     */
    override fun doDownload(afterDownloaded: Runnable, messageIdOnDownloadStart: Int, videoPath: String, flags: Int) : Disposable? {
        allowOsdAndWatermark(false, true)
        val transferCtx = downloadTsFiles(
                item = historyItem,
                videoPath = videoPath,
                flags = flags,
                onSubscribe = Consumer {
                    // Starts the bar at 1 rather than 0; conversion later reports 100.
                    binding.downloadProgressBar.setPercent(1f)
                    model.downloading.set(true)
                    // A message id of 0 or less means no toast.
                    if(messageIdOnDownloadStart > 0) {
                        Toast.makeText(context, messageIdOnDownloadStart, Toast.LENGTH_SHORT).show()
                    }
                }, onProgressChanged = Consumer { percent ->
                RxJavaUtils.subscribeOnMain {
                    (binding.downloadProgressBar.setPercent(percent.toFloat()))
                }
            },
                afterDownloaded = afterDownloaded,
                onTerminate = Action {
                    // Runs on completion and on error alike, so the downloading flag is cleared
                    // whichever way the chain ends.
                    model.downloading.set(false)
                })
        return transferCtx
    }

    /**
     * Receives every error from the downloadTsFiles chain; it also clears model.downloading
     * itself.
     */
    override fun handleException(item: HistoryItem, e: Throwable) {
        LOG.error("download or convert failed. {}", Throwables.getStackTraceAsString(e))
        model.downloading.set(false)
        if(isAwsS3FileNotFound(e)) {
            HistoryDialogUtils.handleAwsS3FileNotFound(context, item)
        } else {
            HistoryDialogUtils.showDownloadFailedDialog(context, item, R.string.EventsViewer_Dialog_DownloadFailed_Content, "DOWNLOAD_FAILED")
        }
    }

    /**
     * The downloader is built from the presenter's own historyItem fields; item is used only for
     * logging and for handleException.
     */
    private fun downloadTsFiles(item: HistoryItem, videoPath: String, flags: Int, onSubscribe: Consumer<in Disposable>, onProgressChanged: Consumer<Int>, afterDownloaded: Runnable, onTerminate: Action): Disposable {
        LOG.debug(HistoryItem.toJsonStr(item))
        // The not-ready case and the empty-segment case both reach the subscriber as false; this
        // flag, checked first, tells them apart.
        var ignored = false
        // doOnSubscribe sits below subscribeOn, so onSubscribe runs on the thread that calls
        // subscribe, before the IO work starts.
        return Observable.fromCallable {
            NvManagers.checkIfUpdate(context).loadLibs()
            val downloader = TsFileDownloader.create(node,
                    historyItem.alertTime,
                    historyItem.motionVideo.recordUrl,
                    historyItem.motionVideo.tsRecordDir,
                    object : MediaContainerParser {
                        override fun parse(path: String): ContainerFormat {
                            return MediaContainerUtils.getFormat(context, path)
                        }
                    })
            // Reassigned by the per-segment callback, so each segment log line reuses this
            // variable.
            var logMessage  = "start to download: recordUrl=" + downloader.recordUrl
            LOG.debug(logMessage)
            appendDebugInfo(logMessage)
            val downloadSuccess = downloader.download(context,
                    { percent ->
                        onProgressChanged.accept(percent)
                    },
                    { path, index, total ->
                        logMessage  = "[$index/$total] " + path
                        LOG.debug(logMessage)
                        appendDebugInfo(logMessage)
                    })
            // A failed download sets ignored and emits an empty list. map then yields false and
            // the subscriber shows the uploading dialog instead of the conversion-failure dialog.
            if(!downloadSuccess) {
                ignored = true
                return@fromCallable emptyList<String>()
            }

            // Flag 1 selects the Christmas ending clip; the chosen clip path goes to
            // getFilePathList together with the downloaded segments.
            val christmas = flags == 1
            val format = downloader.containerFormat
            val ending = MediaMaterial.getBirdfyEndingVideoPath(context, format, christmas)
            LOG.debug("flags:" + christmas + ", ending:" + ending + ", format:" + format)
            return@fromCallable downloader.getFilePathList(ending)
        }.subscribeOn(Schedulers.io()).doOnSubscribe(onSubscribe).observeOn(Schedulers.computation()).map{ tsPathList ->
            LOG.debug("input: "+ tsPathList + "\noutput: " + videoPath)
            // An empty list means nothing to convert; unless ignored is set, it surfaces as the
            // conversion-failure dialog.
            if(tsPathList.isEmpty()) {
                return@map false
            }
            appendDebugInfo("start to convert: " + tsPathList)
            // Converts synchronously on the computation thread; only after it returns is progress
            // set to 100 and true emitted.
            NVMediaConverterUtils.convertTsToMp4ViaLibMov(tsPathList, videoPath)
            onProgressChanged.accept(100)
            return@map true
        }.observeOn(AndroidSchedulers.mainThread()).doOnTerminate(onTerminate).subscribe({isConverted ->
            if(ignored) {
                LOG.info("remote event video is not ready.")
                HistoryDialogUtils.showVideoUploadingDialog(context)
            } else if(isConverted) {
                LOG.info("download and convert finished")
                afterDownloaded.run()
            } else {
                HistoryDialogUtils.showConvertFailedDialog(context, historyItem)
            }
        }, {throwable ->
            handleException(item, throwable)
        })
    }

}
