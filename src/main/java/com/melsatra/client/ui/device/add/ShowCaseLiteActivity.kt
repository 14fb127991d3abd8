/*
 * Shows a lighter showcase page whose media height follows the container width, with no playback
 * handling of its own. onCreate binds the lite layout to globalModel, adds it to the template's
 * scroll view and lets AddDeviceUtils.setupShowCaseLite report the media sizes. Those sizes are
 * turned into heights after the next layout pass, once the container has a measured width.
 */
package com.melsatra.client.ui.device.add

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.android.utils.doInflate
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseLiteBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.MathUtils
import kotlin.math.max

class ShowCaseLiteActivity : AddDeviceActivityTpl() {

    @JvmField
    var flow: FlowConfig? = null

    private var binding: ActivityAddDeviceShowCaseLiteBinding? = null

    override fun getFlowConfig(): FlowConfig? {
        return flow
    }

    override fun onCreate(bundle: Bundle?, tplBinding: ActivityAddDeviceTplBinding,
                          tplModel: AddDeviceUiModel, flow: FlowConfig?) {
        val footprint = flow?.footprint ?: ""
        val product = flow?.product
        LOG.debug("footprint:{}", footprint)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // Here a null flow or product counts as disabled, so the cover is supported only when the
        // product explicitly sets the flag to false.
        globalModel.supportCover.set(!(product?.disableShowCaseCover ?: true))

        binding = doInflate(R.layout.activity_add_device_show_case_lite,
                false, null) {
            model = globalModel
        }
        binding?.let {
            addToScrollView(it, tplBinding)
            // Passes the onCreate parameter, which may be null, on to the setup.
            AddDeviceUtils.setupShowCaseLite(it, flow) { imgRes, videoRes ->
                this.setHeights(imgRes, videoRes)
            }
        }
    }

    /**
     * False when flow is null.
     */
    override fun showInterruptAlert(): Boolean = flow?.showInterruptAlert() ?: false

    /**
     * Created at construction, so it already exists when onCreate binds it.
     */
    internal val globalModel = Model()

    /**
     * Picks height the same way as the full showcase model, but this activity never sets playing,
     * so height follows imageHeight.
     */
    class Model {
        var playing = ObservableBoolean(false)
        var supportCover = ObservableBoolean(true)
        @JvmField
        var height = ObservableInt(-1)

        var imageHeight = -1
        var videoHeight = -1

        fun setHeights(imgHeight: Int, vHeight: Int) {
            imageHeight = imgHeight
            videoHeight = vHeight
            updateHeight(playing.get())
        }

        private fun updateHeight(isPlaying: Boolean) {
            height.set(if (isPlaying) videoHeight else imageHeight)
        }
    }

    private fun setHeights(imgRes: IntArray, videoRes: IntArray?) {
        this.binding?.let {
            // Waits for the next layout pass so the width is measured; the listener removes itself
            // first, so each setHeights call computes only once.
            it.mediaContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    it.mediaContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val width = it.mediaContainer.width
                    val height = it.mediaContainer.height
                    // Example: width 720 and an image of 1280x720 give 720*720/1280 = 405. There
                    // is no fallback width and no zero check here, so a zero width stores heights
                    // of 0.
                    val imageHeight = max(1, imgRes[1]) * width / MathUtils.max(1, imgRes[0])
                    val videoHeight = videoRes
                            ?.let { max(1, videoRes[1]) * width / MathUtils.max(1, videoRes[0]) }
                            ?: imageHeight

                    LOG.debug("width:{}, height:{}->({}|{}), image:{}x{}, video:{}x{}",
                            width, height, imageHeight, videoHeight,
                            imgRes[0], imgRes[1],
                            videoRes?.get(0) ?: "-", videoRes?.get(1) ?: "-"
                    )
                    globalModel.setHeights(imageHeight, videoHeight)
                }
            })

        }

    }

}
