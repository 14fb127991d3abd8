/*
 * Plays back recorded camera video. An anonymous view holder gives the base fragment its layout
 * and looks up each player view through a weakly held binding. The fragment jumps to a start time
 * through the playback plugin and builds a presenter whose time text comes from that plugin. It
 * also pauses or resumes the video view as the fragment is hidden or shown, and subclasses build
 * their model through createModel.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.melsatra.android.view.VideoViewContainer
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentCameraPlaybackPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerFragment
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerView
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PluginView
import com.melsatra.mynetvue4.ui.device.player.ViewHolder
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import java.lang.ref.WeakReference

/**
 * The holder passed to the base class reads every view from the binding at call time, so each
 * getter returns null before setBinding runs or once the binding has been collected.
 */
open class CameraPlaybackFragment(model: CameraPlaybackModel) : CameraPlayerFragment<CameraPlaybackModel, CameraPlaybackPresenter>(object : ViewHolder<FragmentCameraPlaybackPlayerBinding> {

    /**
     * Weak so the holder does not keep the binding alive; it is null until setBinding is first
     * called.
     */
    var reference: WeakReference<FragmentCameraPlaybackPlayerBinding>? = null

    override fun setBinding(binding: FragmentCameraPlaybackPlayerBinding) {
        reference = WeakReference(binding)
    }

    override fun getBinding(): FragmentCameraPlaybackPlayerBinding? = reference?.get()

    override fun getLayout(): Int {
        return R.layout.fragment_camera_playback_player
    }

    override fun getPlayerView(): CameraPlayerView? {
        return binding?.cameraPlayer
    }

    override fun getVideoViewContainer(): VideoViewContainer? {
        return binding?.root
    }

    override fun getPresenter(): CameraPlayerPresenter? {
        return binding?.presenter
    }

    override fun getControlBar(): ControlBar? {
        return binding?.controlBar
    }

    override fun getPluginContainer(): ViewGroup? {
        return binding?.pluginPanel
    }

    override fun getPauseButton(): View? {
        // The holder of the pause button and its word, which show and hide together.
        return binding?.btnPause?.parent as View?
    }
}, model) {

    // Only a PlaybackPluginView can take the start time; any other plugin, null included, is
    // logged and the request is dropped.
    override fun checkAutoStart(startTime: Long) {
        val plugin: PluginView? = pluginView
        if (plugin !is PlaybackPluginView) {
            LOG.warn("auto-start: {}, plugin:{}", startTime, plugin)
            return
        }
        LOG.info("auto-start: {}, plugin:{}", startTime, plugin)
        plugin.setTime(startTime, false)
    }

    // The anonymous subclass asks the fragment for its plugin each time formatTime runs, so it
    // uses whatever plugin is current then; it gives an empty string when that plugin is not a
    // playback plugin.
    override fun createPresenter(context: Context, view: CameraPlayerView, model: CameraPlaybackModel, device: NVLocalDeviceNode): CameraPlaybackPresenter {
        return object : CameraPlaybackPresenter(context, view, model, device) {
            override fun formatTime(timestamp: Long): String {
                val plugin = this@CameraPlaybackFragment.pluginView
                return if (plugin is PlaybackPluginView) plugin.formatTime(timestamp) else ""
            }
        }
    }

    // The base handling runs first, and then the video view is resumed and made current when
    // shown, or paused and released as current when hidden; with no player view nothing else
    // happens.
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        val player = playerView()
        if (player == null) {
            LOG.warn("videoView null")
            return
        }
        if (visible) {
            player.resumeVideoView()
            player.makeCurrent(true)
        } else {
            player.pauseVideoView()
            player.makeCurrent(false)
        }
    }

    companion object {
        @JvmStatic
        protected fun createModel(type: PlayerType): CameraPlaybackModel {
            val model = CameraPlaybackModel(type, false)
            model.isMultiScreensEnabled = false
            model.isIgnoreThumbLoading = true
            return model
        }
    }
}
