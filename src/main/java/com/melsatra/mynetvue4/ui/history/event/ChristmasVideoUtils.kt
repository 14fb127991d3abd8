/*
 * Offers a seasonal video made from an event snapshot. A date check decides whether the video is
 * offered. A conversion step then renders the video in the background behind a progress dialog. A
 * result dialog previews the snapshot and lets the user play the file or copy it into the device's
 * picture folder. The conversion step passes its output path to that dialog only when it succeeds.
 */
package com.melsatra.mynetvue4.ui.history.event

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ViewUtils.whenClicked
import com.melsatra.android.view.databinding.MerryChristmasDialogViewBinding
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.media.christmas.ChristmasVideoConverter
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.MediaContainerUtils
import com.melsatra.mynetvue4.utils.MediaMaterial
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory

object ChristmasVideoUtils {
    private val logger = LoggerFactory.getLogger("ChristmasVideoUtils")

    @JvmStatic
    fun isDayToShowChristmasVideo(): Boolean {
        // The default equals the cutoff, so if reading or converting today's value throws, the
        // check below returns false and the video is not offered.
        var today = 20230101
        try {
            today = NvDateTimeUtils.getDate().toInt()
        } catch (e: Exception) {
        }
        logger.debug("today: $today")
        // Returns true only for values strictly below the cutoff, so the cutoff value itself
        // already gives false.
        return today < 20230101
    }

    @JvmStatic
    fun makeMerryChristmasVideo(activity: BaseActivity, historyItem: HistoryItem, input: String, output: String) {
        logger.debug("start: ------------- ${System.currentTimeMillis()}")
        val progressDialog = NVDialogFragment.newProgressDialog(activity)
        // Runs the conversion on an IO scheduler, where runBlocking lets the suspending converter
        // be called from a blocking task and holds that worker until convert returns.
        RxJavaUtils.subscribeOnIO({
            runBlocking {
                val format = MediaContainerUtils.getFormat(activity, input)
                ChristmasVideoConverter.convert(activity, input, format, output, MediaMaterial.getChristmasResources(activity))
                logger.debug("end: ------------- ${System.currentTimeMillis()}")
            }
        }, Consumer<Disposable> {
            // The progress dialog appears when the subscription starts, before any conversion
            // result arrives.
            progressDialog.show(activity, "loading")
        }, Consumer<Unit?> {
            NVDialogFragment.dismissDialog(activity, progressDialog)
            // Only a successful conversion opens the result dialog, while the error consumer below
            // just dismisses the progress dialog.
            showMerryChristmasVideo(activity, historyItem, output)
        }, Consumer {
            NVDialogFragment.dismissDialog(activity, progressDialog)
        })
    }

    /**
     * JvmOverloads gives Java callers versions without the two callbacks, and when they are null
     * the save step falls back to a toast on success or a logged failure dialog on error.
     */
    @JvmStatic
    @JvmOverloads
    fun showMerryChristmasVideo(
        activity: BaseActivity,
        historyItem: HistoryItem,
        christmasVideoPath: String,
        onSuccess: Consumer<String>? = null,
        onFailed: Consumer<Throwable>? = null
    ) {
        logger.debug("item: ${HistoryUtils.getObjectMapper().writeValueAsString(historyItem)}")
        DialogConfig(
            activity,
            layoutId = com.melsatra.android.view.R.layout.merry_christmas_dialog_view,
            replaceLayout = true,
            cancelable = true,
            bindingCallback = { dialogFragment, viewBinding ->
                logger.debug("viewBinding: ${viewBinding.javaClass.simpleName}")
                val binding = viewBinding as MerryChristmasDialogViewBinding
                binding.root.viewTreeObserver.addOnGlobalLayoutListener {
                    // The image loads only after layout, so the image view has a measured width.
                    // Before layout that width is 0, and max keeps it at least 1. A target height
                    // of 0 lets the height follow the image's aspect ratio, and onlyScaleDown
                    // stops small images from being enlarged.
                    val url = PicassoDownloader.generateUrl(historyItem.bucket, historyItem.key)
                    PicassoUtils.with(activity)
                        .load(url)
                        .resize(max(1, binding.ivSnapshot.width), 0)
                        .onlyScaleDown()
                        .into(binding.ivSnapshot)
                }
                binding.btnPlay.whenClicked {
                    logger.debug("play: $christmasVideoPath")
                    LocalMediaPlayerActivity.start(activity, christmasVideoPath)
                }
                binding.btnCancel.whenClicked {
                    logger.debug("cancel: $christmasVideoPath")
                    dialogFragment.dismiss(activity)
                }
                binding.btnSave.whenClicked {
                    // The dialog closes before the copy starts, so the outcome is reported only
                    // through the callbacks and not inside the dialog.
                    dialogFragment.dismiss(activity)
                    logger.debug("saveToAlbum: $christmasVideoPath")
                    val originFile = File(christmasVideoPath)
                    val destFileDirectory = File(NvMediaUtils.getDCIMPictureDir(activity))
                    // The copy keeps the source file's name inside the picture folder.
                    val destFile = File(destFileDirectory, originFile.name)
                    RxJavaUtils.subscribeOnIO({
                        NvMediaUtils.systemMediaSave(
                            activity,
                            christmasVideoPath,
                            destFile.absolutePath,
                            "video/mp4",
                            System.currentTimeMillis(),
                            false)
                        // This path is the value handed to onSuccess.
                        destFile.absolutePath
                    }, onSuccess ?: Consumer {
                        ToastUtils.longToast(activity, R.string.EventsViewer_Toast_Saved)
                    }, onFailed ?: Consumer {
                        logger.error("saveToAlbum failed: $christmasVideoPath", it)
                        HistoryDialogUtils.showSaveMediaFailed(activity)
                    })
                }
            }
        ).show("merry-christmas-video")
    }
}
