/*
 * Routes doorbell-specific relay camera-service events to a doorbell presenter and passes every
 * other event type to the live-stream handler it extends. The presenter property narrows the
 * parent's presenter to DoorBellPlayerPresenter by a cast, so timeout, hang-up and lost-connection
 * events call presenter methods directly. A relay login reporting ALREADY_LOGIN over a
 * TCP_TRAN_RING connection is reported to the presenter as an already-answered doorbell.
 */
package com.melsatra.mynetvue4.ui.device.player.handler

import com.melsatra.client.packet.relay.ENvRelayClientLoginResult
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellAnsweredEvent
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellHangUpEvent
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServiceLoginResultEvent
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The camera player parameter is nullable, but it is force-unwrapped when passed to the parent, so
 * a null argument throws NullPointerException at construction.
 */
class SimpleCameraServiceDoorBellHandler(
    presenter: PlayerPresenterTpl,
    device: NVLocalDeviceNode?,
    cameraPlayer: SimpleCameraPlayer?
) : SimpleCameraServiceLiveHandler(presenter, device, cameraPlayer!!) {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(SimpleCameraServiceDoorBellHandler::class.java.simpleName)
    }

    override fun handleCameraServiceEvent(event: NvCameraServiceEvent) {
        // The presenter is read once per event, and each !! below throws NullPointerException if
        // it is null.
        val ppt = presenter

        when(event.type) {
            // Relay login results are handled here only and never reach the parent handler's login
            // handling.
            ENvCameraServiceEventType.CAMERA_RELAY_LOGIN_RESULT ->
                onRelayLoginResult(event as NvCameraServiceLoginResultEvent)

            ENvCameraServiceEventType.RELAY_DOORBELL_TIMEOUT ->
                ppt!!.handleDoorBellTimeout()

            ENvCameraServiceEventType.RELAY_DOORBELL_HANGUP_RESULT ->
                ppt!!.handleDoorBellHangUpResult(event as NvCameraServiceDoorBellHangUpEvent)

            ENvCameraServiceEventType.RELAY_DOORBELL_ANSWERED ->
                onDoorBellAnswered(event as NvCameraServiceDoorBellAnsweredEvent)

            ENvCameraServiceEventType.RELAY_DOORBELL_CONNECTION_LOST ->
                ppt!!.handleInterruptedCall()

            else -> {
                // Any event type not matched above gets the parent's live-stream handling.
                super.handleCameraServiceEvent(event)
            }
        }
    }

    /**
     * A presenter of another type throws ClassCastException here, while a null presenter stays
     * null.
     */
    override val presenter: DoorBellPlayerPresenter?
        get() = super.presenter as DoorBellPlayerPresenter?

    private fun onRelayLoginResult(event: NvCameraServiceLoginResultEvent) {
        val connetType = event.getConnectionType()
        val codeEnum = event.getResult()
        LOG.warn("loginResult:{}, conn:{}", codeEnum, connetType)
        // Both conditions must hold, so ALREADY_LOGIN on any other connection type is only logged.
        if (codeEnum == ENvRelayClientLoginResult.ALREADY_LOGIN && ENvCameraConnectionType.TCP_TRAN_RING == connetType) {
            val ppt: PlayerPresenterTpl? = presenter
            if (ppt is DoorBellPlayerPresenter) {
                ppt.handleDoorBellAlreadyAnswered()
            }
        }

    }

    @Deprecated("")
    private fun onDoorBellAnswered(event: NvCameraServiceDoorBellAnsweredEvent) {
        // Answered events have no effect beyond this log line.
        val msg = event.message
        LOG.warn("msg: {}", msg)
    }
}
