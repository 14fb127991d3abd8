/*
 * Shows a device-add showcase page: an image that can be replaced in place by a local video, or
 * actions that show a toast or open a browser. onCreate inflates the layout into the template's
 * scroll view and hands it to AddDeviceUtils.setupShowCase with two callbacks, one for media sizes
 * and one for playback actions. Media sizes become image and video heights in Model, whose height
 * observable switches between them as playing changes, so the container resizes when playback
 * starts or ends. The activity keeps the playback position across pause and resume and resets it
 * on completion.
 */
package com.melsatra.client.ui.device.add

import android.graphics.Color
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.Throwables
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.math.max

class ShowCaseActivity : AddDeviceActivityTpl() {

    /**
     * Filled from the intent extra by the ARouter injector; getFlowConfig returns it.
     */
    @JvmField
    var flow: FlowConfig? = null

    /**
     * Kept after onCreate so lifecycle and media callbacks can reach the video view; while it is
     * null those callbacks do nothing.
     */
    private var binding: ActivityAddDeviceShowCaseBinding? = null

    override fun getFlowConfig(): FlowConfig? = flow

    override fun onCreate(bundle: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplUiModel: AddDeviceUiModel, flow: FlowConfig?) {
        // footprint is only used in log lines here and in playVideo.
        val footprint = flow?.footprint ?: ""
        LOG.debug("footprint:{}", footprint)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // Decided from the onCreate parameter; a null flow leaves the cover enabled.
        model.supportCover.set(isCoverSupported(flow))

        val activityAddDeviceShowCaseBinding = DataBindingUtil.inflate<ActivityAddDeviceShowCaseBinding>(layoutInflater, R.layout.activity_add_device_show_case, null, false)
        activityAddDeviceShowCaseBinding.model = model
        addToScrollView(activityAddDeviceShowCaseBinding, tplBinding)
        this.binding = activityAddDeviceShowCaseBinding
        // Setup reads the injected field, not the parameter; if it is null no callbacks are
        // registered, so heights stay -1 and nothing plays.
        getFlowConfig()?.let {
            AddDeviceUtils.setupShowCase(activityAddDeviceShowCaseBinding, it, { imgRes, videoRes ->
                this.setHeights(imgRes, videoRes)
            }, { action, label ->
                playVideo(footprint, action, label)
            })
        }

    }

    /**
     * The cover is shown unless the product or the page config disables it; a missing product or
     * page config counts as not disabling. Example: product false and page true give false.
     */
    private fun isCoverSupported(flow: FlowConfig?): Boolean {
        if (flow == null) {
            return true
        }
        val product = flow.product
        val pConfig = flow.pageConfig
        val productVote = product?.let {
            product.disableShowCaseCover
        } ?: false
        val pageVote = pConfig?.let {
            pConfig.disableShowCaseCover
        } ?: false
        return !(productVote || pageVote)
    }

    /**
     * True only when a flow exists and it asks for the alert.
     */
    override fun showInterruptAlert(): Boolean {
        val loadStep = getFlowConfig()
        loadStep?.let {
            if (it.showInterruptAlert()) {
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // The video view is touched only when the model reports a video.
        if (this.model.hasVideo.get()) {
            this.binding?.let {
                if (null != it.videoView) {
                    it.videoView.resume()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (this.model.hasVideo.get()) {
            this.binding?.let {
                // Saved so the prepared listener can seek back to it when the video is prepared
                // again.
                position = it.videoView.currentPosition
                it.videoView.pause()
            }
        }
    }

    /**
     * Playback position in milliseconds; reset to 0 when a video completes.
     */
    private var position: Int = 0

    /**
     * Binding state for the layout; height holds whichever of imageHeight and videoHeight matches
     * the playing state, and is -1 until setHeights runs.
     */
    class Model {
        companion object {
            private val LOG: Logger = LoggerFactory.getLogger("ShowCaseActivityModel")
        }

        @JvmField
        var playing = ObservableBoolean(false)
        @JvmField
        var supportCover = ObservableBoolean(true)
        @JvmField
        var hasVideo = ObservableBoolean(false)
        @JvmField
        var height = ObservableInt(-1)

        var imageHeight = -1
        var videoHeight = -1

        /**
         * Re-selects height for the current playing state, so sizes that arrive during playback
         * take effect at once.
         */
        fun setHeights(imgHeight: Int, vHeight: Int) {
            imageHeight = imgHeight
            videoHeight = vHeight
            val isPlaying = playing.get()
            LOG.debug("imageHeight:$imageHeight, videoHeight:$videoHeight, playing:$isPlaying")
            updateHeight(isPlaying)
        }

        /**
         * Flipping playing also swaps height; with heights 607 and 810, true shows 810 and false
         * shows 607.
         */
        fun setPlaying(b: Boolean) {
            playing.set(b)
            updateHeight(b)
        }

        private fun updateHeight(isPlaying: Boolean) {
            height.set(if (isPlaying) videoHeight else imageHeight)
        }
    }

    private val model = Model()

    private fun setPlaying(b: Boolean) {
        this.model.setPlaying(b)
    }

    /**
     * Errors while sizing are logged and swallowed, so a bad size array does not end the activity.
     */
    private fun setHeights(imgRes: IntArray, videoRes: IntArray?) {
        this.binding?.let {
            try {
                setHeights(it, imgRes, videoRes)
            } catch (e: Exception) {
                LOG.error("err: ${Throwables.getStackTraceAsString(e)}")
            }
        }
    }

    /**
     * Scales each media size to the container width, with index 0 as width and index 1 as height.
     * Example: width 1080 and an image of 1920x1080 give 1080*1080/1920 = 607 after integer
     * division. max(1, ...) keeps the divisor at least 1, and a missing videoRes reuses the image
     * height.
     */
    private fun setHeights(binding: ActivityAddDeviceShowCaseBinding, imgRes: IntArray, videoRes: IntArray?) {
        val screenLen = ViewUtils.getDecorViewMinLengthOfSide(this@ShowCaseActivity)
        // Before layout the container width is 0, so the shorter side of the decor view is used
        // instead.
        val width = if (binding.mediaContainer.width != 0) binding.mediaContainer.width else screenLen
        val height = binding.mediaContainer.height
        val imageHeight = max(1, imgRes[1]) * width / max(1, imgRes[0])
        val videoHeight = videoRes
                ?.let {
                    max(1, videoRes[1]) * width / max(1, videoRes[0])
                }
                ?:
                imageHeight

        LOG.debug("""
                |width:$width, height:$height->($imageHeight|$videoHeight), 
                |image:${imgRes[0]}x${imgRes[1]}, 
                |video:${videoRes?.get(0) ?: "-"}x${videoRes?.get(1) ?: "-"}, screenWidth:$screenLen
            """.trimMargin())
        // A zero height, e.g. when the scaled value rounds down to 0, leaves the model's previous
        // heights unchanged.
        if (imageHeight == 0) {
            return
        }

        this.model.setHeights(imageHeight, videoHeight)
    }

    /**
     * path is routed in order: an empty one is only logged, a missing resource shows path as a
     * toast, anything starting with http (https included) opens the browser, and the rest plays in
     * the video view.
     */
    private fun playVideo(footprint: String, path: String, src: String) {
        if (TextUtils.isEmpty(path)) {
            LOG.warn("handle invalid action: footprint:{}, src:{}", footprint, src)
            return
        }
        LOG.debug("playVideo: footprint:{}, source:{}: path:{}", footprint, src, path)
        if (RxUtils.isResourceNotFound(path)) {
            Toast.makeText(this, path, Toast.LENGTH_SHORT).show()
            return
        } else if (path.startsWith("http")) {
            IntentUtils.browse(this@ShowCaseActivity, path)
            return
        } else {
            this.binding?.let {
                // Set background transparent
                val h = it.videoView.holder
                h?.setFormat(PixelFormat.TRANSPARENT)
                // The background is cleared once the first frame renders; returning false leaves
                // the info event unhandled.
                it.videoView.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        it.videoView.setBackgroundColor(Color.TRANSPARENT)
                    }
                    false
                }
                // After completion the next play starts from the beginning and height reverts to
                // the image height.
                it.videoView.setOnCompletionListener { _ ->
                    this@ShowCaseActivity.position = 0
                    it.videoView.setBackgroundColor(Color.TRANSPARENT)
                    this@ShowCaseActivity.setPlaying(false)
                }
                // Seeks to the saved position before starting, so playback after onPause continues
                // where it stopped; any failure sets playing back to false.
                it.videoView.setOnPreparedListener { mp: MediaPlayer ->
                    try {
                        if (!mp.isPlaying) {
                            mp.seekTo(this@ShowCaseActivity.position)
                            mp.start()
                        }
                        this@ShowCaseActivity.setPlaying(true)
                    } catch (e: Exception) {
                        LOG.error(Throwables.getStackTraceAsString(e))
                        this@ShowCaseActivity.setPlaying(false)
                    }
                }
                // The listeners are attached before the URI is set, so they are in place when the
                // video prepares.
                it.videoView.setVideoURI(Uri.parse(path))
                it.videoView.start()
            }
        }
    }

    /**
     * Turns off lifecycle logging that the template base class checks.
     */
    override fun logLifecycleMethods(): Boolean = false

}
