/*
 * Live-stream presenter: the template calls doStartCameraPlaying and doStopCameraPlaying, which
 * choose a media quality, start device.live with the supplied handler, and stop the device. One
 * flag, showBarsOnce, is reset on every start and cleared on the first stopVideoLoading, so
 * control bars can be shown at most once per start. PTZ, long-press and light control depend on
 * device capabilities and a running camera service. The talk-button style follows the floating
 * microphone's visibility, which arrives through the listener interface.
 */
package com.melsatra.mynetvue4.ui.device.player.live

import android.content.Context
import android.view.MotionEvent
import android.view.View

import com.melsatra.android.view.NvFloatingView
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceLiveHandler
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.LoggerFactory

class LivePlayerPresenter(
    context: Context,
    viewHolder: PlayerViewHolder,
    device: NVLocalDeviceNode,
    playerModel: PlayerModel,
    alwaysMuted: Boolean
) : PlayerPresenterTpl(
    context,
    PlayerType.LIVE,
    viewHolder,
    device,
    playerModel,
    alwaysMuted
), NvFloatingView.OnFloatingViewVisibilityChangedListener {

    /**
     * True from each start until the first stopVideoLoading call; after that, loading stops pass
     * false for showing the bars.
     */
    private var showBarsOnce = true

    override fun doStartCameraPlaying(
        device: NVLocalDeviceNode,
        handler: SimpleCameraServiceLiveHandler
    ) {
        val context = context
        // var because multi-screen mode overrides the remembered quality: any stored value becomes
        // SD when several screens are shown.
        var quality = PreferencesUtils.getMediaQualityRecentlyUsed(context, device)
        val cameraServiceSwitchMethod = PreferencesUtils.getCameraServiceSwitchMethod(context)

        // The SD override sits inside this null check, so with a null context the stored quality
        // goes to device.live unchanged and the model is not updated.
        context?.also {
            if (playerModel.isMultiScreensEnabled) {
                quality = ENvMediaQuality.SD
            }
            playerModel.setMediaQuality(it.resources, quality)
        }

        LOG.info("camera.connect: live:{}, q:{}, switchMth:{}", device.serialNumber, quality, cameraServiceSwitchMethod)
        device.live(quality, cameraServiceSwitchMethod, handler)

        // Reset after starting so the next stopVideoLoading may show control bars again.
        showBarsOnce = true
    }

    override fun doStopCameraPlaying(
        device: NVLocalDeviceNode,
        handler: SimpleCameraServiceLiveHandler
    ) {
        device.stop()
    }

    override fun stopVideoLoading(showControlBars: Boolean) {
        // Example: after one start, a first call with true shows the bars; a second call with true
        // passes false.
        super.stopVideoLoading(showControlBars && showBarsOnce)
        showBarsOnce = false
    }

    override fun isNVPtzSupported(): Boolean {
        // PTZ needs full-screen mode, PTZ support and a running camera service, all checked again
        // on each call.
        return playerModel.isFullScreen.get()
                && device.supportPTZ() && device.isCameraServiceRunning
    }

    override fun canLongPress(): Boolean {
        return device.supportManualExposure() && device.isCameraServiceRunning
    }

    override fun dispatchPtzDegreeControl(left: Boolean, leftDegree: Int, up: Boolean, upDegree: Int) {
        LOG.info("PTZ: left={}, lrDegree={}, up={}, udDegree={}", left, leftDegree, up, upDegree)
        // The argument order differs from this method's: the vertical pair is passed before the
        // horizontal pair.
        SimpleCameraControl.ptzControl(context, device, up, upDegree, left, leftDegree)
    }

    override fun onFloatingViewVisibilityChanged(visible: Boolean) {
        LOG.info("visible:{}", visible)
        toggleTheTalkButtonStyle(visible)
    }

    fun toggleTheTalkButtonStyle(visible: Boolean) {
        // The plugin panel is shown at once only when the microphone view hides in landscape; in
        // every other case it is held.
        if (!visible && isLandscape) {
            showPluginImmediately()
        } else {
            holdPlugin()
        }

        // Microphone enablement mirrors the floating view's visibility, with false as the second
        // argument.
        setMicrophoneEnabled(visible, false)
    }

    fun toggleTheLightSwitch() {
        showPlugin()
        playerModel.apply {
            // Optimistic toggle: the new state is shown before the device replies. Code 1 applies
            // the same state again; any other code (-1 timeout, 0 failure) reverts it.
            val state = !isLightOn.get()
            setLightState(state)
            // The callback applies the state captured before the request, not the model's current
            // value, so the reply decides the final light state.
            SimpleCameraControl.lightControl(context, device, state) { result ->
                when (result.code) {
                    1 -> setLightState(state)
                    else -> setLightState(!state)
                }
            }
        }
    }

    /**
     * Does nothing with the event, while onNVMotionEventEnabled below reports true.
     */
    override fun dispatchNVMotionEvent(view: View, event: MotionEvent) {
    }

    override fun onNVMotionEventEnabled(): Boolean {
        return true
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("LivePlayerPresenter")
    }
}
