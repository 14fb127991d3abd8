package com.melsatra.client.media.track;

import com.melsatra.client.media.NVAudioCodec;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Produces audio frames of one format, e.g. the silence that fills gaps between audio slices.
 */
public interface NVAudioFrameProducer {
    int getBytesPerSecond();

    boolean fillOneSecSilenceFrames(FileOutputStream fos, NVAudioCodec encoder, boolean isATFormat) throws IOException;
}
