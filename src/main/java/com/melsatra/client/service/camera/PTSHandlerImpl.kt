/*
 * Forwards channel info and media frames to one of two timestamp handlers, chosen from
 * config.connectionType on every call: AWS_S3 goes to the FilePTSHandler, any other type to the
 * StreamPTSHandler.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType

class PTSHandlerImpl(private val config: NvCameraServiceConfig) : PTSHandler {

    /**
     * Both handlers are built once with the same config, so StreamPTSHandler's timebase fields
     * persist from channel info through later frames.
     */
    private val livePTSHandler: StreamPTSHandler = StreamPTSHandler(config)
    private val playbackPTSHandler: FilePTSHandler = FilePTSHandler(config)

    override fun handleChannelInfo(video: NvCameraChannelParamVideo) {
        (if (config.connectionType == ENvCameraConnectionType.AWS_S3) playbackPTSHandler else livePTSHandler).handleChannelInfo(video)
    }

    override fun handleFrame(mediaFrame: NvCameraMediaFrame) {
        (if (config.connectionType == ENvCameraConnectionType.AWS_S3) playbackPTSHandler else livePTSHandler).handleFrame(
            mediaFrame
        )
    }
}
