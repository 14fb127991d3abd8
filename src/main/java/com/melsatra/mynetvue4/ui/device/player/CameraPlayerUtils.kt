package com.melsatra.mynetvue4.ui.device.player

import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackServiceHandler

object CameraPlayerUtils {
    fun generateServiceHandler(presenter: CameraPlayerPresenter, player: INvCameraPlayer?): CameraServiceHandler {
        // Throws NullPointerException if the presenter has no model yet.
        val model = presenter.model!!
        val trace = CameraPlayerPresenter.MediaTrace(model)
        return when(model.type) {
            // Both playback types get the playback handler; all others get the base one.
            PlayerType.SDCARD_PLAYBACK, PlayerType.CLOUD_STORAGE_PLAYBACK -> CameraPlaybackServiceHandler(presenter, player, trace)
            else -> CameraServiceHandler(presenter, player, trace)
        }
    }
}
