package com.melsatra.client.media;

import java.util.Locale;

/**
 * The fields of the last AAC ADTS header read, for logs.
 */
public class ADTSHeader {
    private int profile;
    private int sampleRateIndex;
    private int channels;
    private int frameLength;
    private boolean valid;

    /**
     * Reads the 7-byte header at the start of data; data without the 0xFFF sync word leaves the
     * header invalid.
     */
    public void read(byte[] data) {
        valid = data != null && data.length >= 7
                && (data[0] & 0xFF) == 0xFF && (data[1] & 0xF0) == 0xF0;
        if (!valid) return;
        profile = ((data[2] & 0xC0) >> 6) + 1;
        sampleRateIndex = (data[2] & 0x3C) >> 2;
        channels = ((data[2] & 0x01) << 2) | ((data[3] & 0xC0) >> 6);
        frameLength = ((data[3] & 0x03) << 11) | ((data[4] & 0xFF) << 3) | ((data[5] & 0xE0) >> 5);
    }

    public String getBrief() {
        if (!valid) return "invalid adts";
        return String.format(Locale.ENGLISH, "profile:%d, srIdx:%d, channels:%d, frameLen:%d",
                profile, sampleRateIndex, channels, frameLength);
    }
}
