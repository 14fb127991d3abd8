/*
 * Sets up a camera playback fragment for SD-card playback that reuses the outer model's
 * page-loading and media-info state and uses an external plugin view and container. When it
 * becomes hidden, it stops playback and reloads its model.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.view.View

import com.melsatra.mynetvue4.ui.device.player.PlayerType

class SDCardPlayerFragment(model: SDCardPlaybackModel, pluginView: PlaybackPluginView?, pluginContainer: View?):
    CameraPlaybackFragment(CameraPlaybackFragment.createModel(PlayerType.SDCARD_PLAYBACK)) {

    init {
        setPageModel(model.pageLoading)
        setMediaInfo(model.mediaInfo)
        this.pluginView = pluginView
        setExternalPluginContainer(pluginContainer)
        setTimestampObserver(pluginView)
    }

    override fun getModel(): CameraPlaybackModel? {
        return super.getModel() as CameraPlaybackModel?
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!visible) {
            stopPlayer()
            // Without a context, the reload is skipped, but the player has already been stopped.
            val context = context ?: return
            model?.load(context, device)
        }
    }
}
