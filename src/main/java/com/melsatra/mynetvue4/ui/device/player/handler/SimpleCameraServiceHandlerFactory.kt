package com.melsatra.mynetvue4.ui.device.player.handler

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter

/**
 * Picks the camera service handler for a player: a doorbell call gets the doorbell handler, any
 * other player the live one.
 */
object SimpleCameraServiceHandlerFactory {
    @JvmStatic
    fun create(presenter: PlayerPresenterTpl, device: NVLocalDeviceNode?, cameraPlayer: SimpleCameraPlayer): SimpleCameraServiceLiveHandler {
        return if (presenter is DoorBellPlayerPresenter) {
            SimpleCameraServiceDoorBellHandler(presenter, device, cameraPlayer)
        } else {
            SimpleCameraServiceLiveHandler(presenter, device, cameraPlayer)
        }
    }
}
