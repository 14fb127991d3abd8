package com.melsatra.client.media;

import com.melsatra.sdk.avframe.nal.NALUnit;
import com.melsatra.sdk.avframe.nal.SPSInfo;

import java.util.List;

/**
 * Finds the codec and picture size of an Annex-B video stream from its sequence parameter sets.
 */
public class NVNaluParser {
    public static final int CODEC_UNKNOWN = 0;
    public static final int CODEC_H264 = 1;
    public static final int CODEC_H265 = 2;

    public NVNaluParser(int channel) {
    }

    /**
     * What the last parsed SPS said; changed tells whether that call changed it.
     */
    public static class Status {
        public int codec = CODEC_UNKNOWN;
        public int width;
        public int height;
        private boolean changed;

        public boolean changed() {
            return changed;
        }
    }

    /**
     * Data without an SPS leaves the status as it was, unchanged.
     */
    public void parse(byte[] data, Status status) {
        status.changed = false;
        final List<NALUnit> units = data == null ? null : NALUnit.Companion.parseFromAnnexB(data);
        if (units == null) return;
        for (NALUnit unit : units) {
            if (!unit.isSPS()) continue;
            final SPSInfo info;
            try {
                info = SPSInfo.Companion.parseSPSNalu(unit);
            } catch (RuntimeException e) {
                continue;
            }
            if (info == null) continue;
            final int codec = unit.isAVC() ? CODEC_H264 : unit.isHEVC() ? CODEC_H265 : CODEC_UNKNOWN;
            if (codec != status.codec || info.getWidth() != status.width || info.getHeight() != status.height) {
                status.codec = codec;
                status.width = info.getWidth();
                status.height = info.getHeight();
                status.changed = true;
            }
            return;
        }
    }

    public void destory() {
    }
}
