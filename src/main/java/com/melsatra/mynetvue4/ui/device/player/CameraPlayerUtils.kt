package com.melsatra.mynetvue4.ui.device.player

import com.melsatra.client.player.INvCameraPlayer

object CameraPlayerUtils {
    fun generateServiceHandler(presenter: CameraPlayerPresenter, player: INvCameraPlayer?): CameraServiceHandler {
        // The presenter picks the handler for its own model's type; throws NullPointerException
        // without a player.
        return presenter.generateServiceHandler(player!!)
    }
}
