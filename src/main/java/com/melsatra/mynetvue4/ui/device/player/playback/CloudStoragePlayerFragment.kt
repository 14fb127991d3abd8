/*
 * Builds a cloud-storage camera playback player wired to the hosting page's model: page loading,
 * media info, the plugin view as both plugin and timestamp observer, and an external plugin
 * container. It pauses playback whenever it becomes hidden.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.view.View

import com.melsatra.mynetvue4.ui.device.player.PlayerType

class CloudStoragePlayerFragment(
    model: CloudStoragePlaybackModel,
    plugin: PlaybackPluginView,
    pluginContainer: View,
) : CameraPlaybackFragment(CameraPlaybackFragment.createModel(
    PlayerType.CLOUD_STORAGE_PLAYBACK
    )
) {
    init {
        setPageModel(model.pageLoading)
        setMediaInfo(model.mediaInfo)
        setPluginView(plugin)
        setExternalPluginContainer(pluginContainer)
        setTimestampObserver(plugin)
    }

    override fun getModel(): CameraPlaybackModel {
        return super.getModel() as CameraPlaybackModel
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!visible) {
            pausePlayer();
        }
    }
}
