/*
 * Decodes AAC frames from a file reader into PCM and passes each decoded block to an audio track,
 * with its timestamp, sample rate and channel count. The decoder is initialized when the handler
 * is built and finished in the end-of-file callback.
 */
package com.melsatra.client.file.reader;

import com.google.common.base.Throwables;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.mux.NVMediaConverterException;
import com.melsatra.client.media.track.NVAudioTrack;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

public class NVTFileToPCMHandler extends NVTFileReaderSimpleHandler{
    private final NVAudioTrack audioTrack;
    private final NVAudioCodec audioCodec = new NVAudioCodec();

    public NVTFileToPCMHandler(NVAudioTrack audioTrack) throws NVMediaConverterException {
        this.audioCodec.aacDecInit();
        this.audioTrack = audioTrack;
    }

    @Override
    public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
        try {
            if (null == frame || null == frame.getMediaData()) {
                LOGGER.warn("skip null frame");
                return;
            }
            if (NVTMediaType.AAC != frame.getMediaType()) {
                LOGGER.debug("skip invalid type: {}", frame.getMediaType());
                return;
            }
            final long pts = frame.getPTS();
            // Frames with zero or negative PTS are dropped before decoding, so they never reach
            // the track.
            if (pts <= 0) {
                LOGGER.warn("skip pts: {}", pts);
                return;
            }
            final NVAudioCodec.AACDecodeResult decodeResult = new NVAudioCodec.AACDecodeResult();
            final int pcmLen = null == audioCodec ? -1 : audioCodec.aacDecOneFrame(frame.getMediaData(), decodeResult);
            // Only the first pcmLen bytes of the result buffer are valid. A length outside
            // 1..data.length counts as a failed decode.
            if (null == decodeResult.data || pcmLen <= 0 || pcmLen > decodeResult.data.length) {
                LOGGER.warn("decode audio frame failed!!!");
                return;
            }
            // With a null track the frame is still decoded, but its PCM is discarded.
            if (null != audioTrack) {
                audioTrack.capture(pts, decodeResult.samplerate, decodeResult.channel, decodeResult.data, pcmLen);
            }
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void onNVTFileReaderEOF(NVTFileMeta meta, boolean isAudioNullInput) {
        super.onNVTFileReaderEOF(meta, isAudioNullInput);
        if (null != audioCodec) audioCodec.aacDecFinish();
    }
}
