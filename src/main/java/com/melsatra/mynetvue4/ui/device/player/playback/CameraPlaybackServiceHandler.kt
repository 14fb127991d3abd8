/*
 * Routes camera service events for playback. Missing-file events and recent-record events go to
 * the playback presenter's handlers, and all other events go to the base handler. The constructor
 * throws on a null presenter, and the presenter getter requires the base presenter to be a
 * CameraPlaybackPresenter, since the cast throws for any other type. If the presenter reads as
 * null, the two playback events are dropped.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServiceRecentRecordEvent
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.CameraServiceHandler
import com.melsatra.mynetvue4.ui.device.player.MediaInfoTrace

class CameraPlaybackServiceHandler(presenter: CameraPlayerPresenter?, player: INvCameraPlayer?, trace: MediaInfoTrace?) : CameraServiceHandler(presenter!!, player, trace) {

    override val presenter: CameraPlaybackPresenter?
        get() = super.presenter as CameraPlaybackPresenter?

    override fun handleCameraServiceEvent(event: NvCameraServiceEvent) {
        val presenter = presenter
        when (event.type) {
            ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND -> presenter?.handlePlaybackFileNotFound()
            // Events of this type are cast to the recent-record event so that its next start time
            // and blocked flag can be read.
            ENvCameraServiceEventType.PLAYBACK_RECENTLY_RECORD -> presenter?.handleRecentRecord(event as NvCameraServiceRecentRecordEvent)
            else -> super.handleCameraServiceEvent(event)
        }
    }
}
