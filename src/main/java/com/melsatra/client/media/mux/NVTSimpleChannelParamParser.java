/*
 * Derives channel parameters from a single frame and stores them on the NVTFileMeta it is given,
 * returning the same object. parseFrame dispatches on the frame type. PCM audio gets fixed values.
 * AAC audio is decoded once with NVAudioCodec to read the sample rate, channel count and decoded
 * length. Video key frames are run through NVNaluParser for dimensions and codec. Each call
 * mutates the caller's meta, and the methods synchronize on the parser instance.
 */
package com.melsatra.client.media.mux;

import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.file.reader.NVTFileReader;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.NVNaluParser;
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.FastJSONUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVTSimpleChannelParamParser implements NVTFileReader.NVTChannelParamParser {
    private static final Logger LOGGER = LoggerFactory.getLogger("NVTSimpleChannelParamParser");

    @Override
    public synchronized AbsNvCameraChannelParam parseFrame(NVTFileMeta meta, NvCameraMediaFrame frame) {
        if(null == frame) {
            return null;
        }

        if(frame.isVideoFrame()) {
            return parseVideoFrame(meta, frame);
        } else if(frame.isAudioFrame()) {
            return parseAudioFrame(meta, frame);
        } else {
            LOGGER.error("not supported mediaType:{}", frame.getMediaType());
            return null;
        }
    }

    private AbsNvCameraChannelParam parseAudioFrame(NVTFileMeta meta, NvCameraMediaFrame frame) {
        // meta.audio is replaced on every audio frame, even for unsupported types, which return a
        // fresh object with default fields.
        meta.audio = new NvCameraChannelParamAudio();
        if(NVTMediaType.PCM == frame.getMediaType()) {
            // PCM parameters are constants here, not values read from the frame.
            meta.audio.samplesize = 2048;
            meta.audio.channels = 1;
            meta.audio.samplerate = 8000;
        } else if(NVTMediaType.AAC == frame.getMediaType()) {
            byte[] aacData = frame.getMediaDataNotNull();
            NVAudioCodec ac = new NVAudioCodec();
            NVAudioCodec.AACDecodeResult aacDecodeResult = new NVAudioCodec.AACDecodeResult();
            // Init, decode one frame and finish run in order, so each call releases its own
            // decoder.
            ac.aacDecInit();
            ac.aacDecOneFrame(aacData, aacDecodeResult);
            ac.aacDecFinish();
            meta.audio.samplerate = aacDecodeResult.samplerate;
            meta.audio.channels = aacDecodeResult.channel;
            // samplesize is the byte length decoded from this one frame, or 0 when the decoder
            // produced no data.
            meta.audio.samplesize = null == aacDecodeResult.data ? 0 : aacDecodeResult.data.length;
            LOGGER.info("parse-audio: {}", FastJSONUtils.toJSONString(meta.audio));
        } else {
            LOGGER.error("mediaType:{}", frame.getMediaType());
        }
        return meta.audio;
    }

    private AbsNvCameraChannelParam parseVideoFrame(NVTFileMeta meta, NvCameraMediaFrame frame) {
        // Non-key frames return null and leave meta.video untouched.
        if(frame.isKeyFrame()) {
            byte[] frameData = frame.getMediaDataNotNull();
            NVNaluParser naluParser = new NVNaluParser(1);
            NVNaluParser.Status status = new NVNaluParser.Status();
            naluParser.parse(frameData, status);
            int w = status.width;
            int h = status.height;
            // Any non-positive dimension means the key frame gave no usable size, so null is
            // returned.
            if(w > 0 && h > 0) {
                // An existing video object is reused, so fields not assigned below keep their
                // values.
                if (null == meta.video) {
                    meta.video = new NvCameraChannelParamVideo();
                }
                meta.video.bitrate = meta.bitRate();
                meta.video.framerate = meta.frameRate();
                // The larger dimension is always stored as width, so a 720x1280 frame is recorded
                // as 1280x720.
                meta.video.width = Math.max(w, h);
                meta.video.height = Math.min(w, h);
                // Integer division by 1000 truncates, so a PTS of 65432 gives a playTime of 65.
                meta.video.playTime = (int)(frame.getPTS() / 1000);
                // A parser codec of 2 maps to 1; every other value maps to 0.
                if (2 != status.codec) {
                    meta.video.codec = 0;
                } else {
                    meta.video.codec = 1;
                }
                LOGGER.debug("parse-video: {}", FastJSONUtils.toJSONString(meta.video));
                // destory runs on both branches before the method returns.
                naluParser.destory();
                return meta.video;
            } else {
                naluParser.destory();
            }
        }
        return null;
    }
}
