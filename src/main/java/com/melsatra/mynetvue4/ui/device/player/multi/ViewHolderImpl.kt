/*
 * Adapts one grid cell's binding to the PlayerViewHolder interface for the multi-camera screen.
 * Only the context and the media player, OSD and retry views come from the binding. Each is read
 * through a weak reference and is null once the binding is gone. Every other view getter returns
 * null, the plugin-panel hooks do nothing, back presses are not intercepted and video ratio
 * changes are only logged.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.melsatra.android.utils.RxUtils
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController
import com.melsatra.mynetvue4.ui.device.player.view.OSDView
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView
import com.melsatra.mynetvue4.view.NVTitleBar
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class ViewHolderImpl(binding: FragmentSimpleCameraPlayerBinding): PlayerViewHolder {

    /**
     * Weak, so the holder does not keep the cell's binding alive; each getter reads it afresh and
     * yields null after the binding is collected.
     */
    var reference = WeakReference<FragmentSimpleCameraPlayerBinding>(binding)

    /**
     * Returns null when the binding has been collected instead of failing, so callers receive no
     * context in that case.
     */
    override fun getContext(): Context? {
        val binding = reference.get()
        if (binding == null) {
            return null
        }
        return RxUtils.getContext(binding)
    }

    override fun getMediaPlayerView(): MediaPlayerView? = reference.get()?.mediaPlayer
    override fun getOsdView(): OSDView? = reference.get()?.osdView
    override fun getRetryView(): View? = reference.get()?.retryView

    /**
     * The compact cell layout offers none of the following views. These getters return null, so
     * the player gets no loading animation, microphone state, plugins panel, recording view, tabs,
     * title bar, control bar or audio-only controls.
     */
    override fun getLottieLoadingView(): LottieAnimationView? {
        return null
    }

    override fun getMicrophoneStateController(): MicrophoneStateController? {
        return null
    }

    override fun getPluginsPanel(): PluginContainerPanel? {
        return null
    }

    override fun getRecordingView(): RecordingView? {
        return null
    }

    override fun getTabLayout(): TabLayout? {
        return null
    }

    override fun getTitleBar(): NVTitleBar? {
        return null
    }

    override fun getControlBar(): ControlBar? {
        return null
    }

    override fun getAudioOnlyButton(): AudioOnlyButton? {
        return null
    }

    override fun getAudioOnlyCover(): AudioOnlyCover? {
        return null
    }

    /**
     * No plugin panels are provided, so the resume, pause and release hooks below have nothing to
     * act on.
     */
    override fun providePluginPanels(): List<PluginPanelTpl> {
        return emptyList()
    }

    override fun resumePluginPanels() = Unit

    override fun pausePluginPanels() = Unit

    override fun releasePluginPanels() = Unit

    /**
     * Always false, so this holder never consumes a back press.
     */
    override fun interceptBackPressedEvent(presenter: PlayerPresenterTpl) = false

    /**
     * Cell sizes are set by the adapter at bind time; the ratio is only logged and is not applied
     * to any view.
     */
    override fun setVideoRatio(videoRatio: Float) {
        LOG.debug("ratio: {}", videoRatio)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("ViewHolderImpl")
    }
}
