/*
 * Holds a positive voice decision for a while. process runs the inner detector, and push records
 * whether its result was above zero in a window of the last holdSize frames. The frame reports 1
 * while any frame in that window was positive, and otherwise the inner result. If the inner
 * detector cannot be built, every frame reports 1.
 */
package com.belvenix.echocancelling.utils;

import com.google.common.base.Throwables;

import java.util.LinkedList;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebRtcDelayedVad implements IVad {

    private static final Logger LOG = LoggerFactory.getLogger("WebRtcDelayedVad");

    private final WebRtcVad _vad;

    private Queue<Boolean> flags;

    private int usefulCount;

    private int holdSize;

    public WebRtcDelayedVad(int mode, int smapleRate, int holdSize) {
        WebRtcVad vad;
        try {
            vad = new WebRtcVad(mode, smapleRate);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            vad = null;
        }
        this._vad = vad;

        this.flags = new LinkedList<>();
        this.usefulCount = 0;
        this.holdSize = holdSize;
    }

    @Override
    public void create() {
        if (_vad != null) {
            _vad.create();
        }
    }

    @Override
    public void destroy() {
        if (_vad != null) {
            _vad.destroy();
        }
    }

    @Override
    public int process(short[] audio_frame, int frame_length) {
        if (_vad == null) {
            return 1;
        }

        int result = _vad.process(audio_frame, frame_length);

        if (push(result > 0)) {
            return 1;
        } else {
            return result;
        }
    }

    /**
     * Put a valid flag in, return whether any of the last holdSize flags is valid.
     */
    private boolean push(boolean valid) {
        this.flags.offer(valid);
        this.usefulCount += valid ? 1 : 0;

        // Keeps the window at holdSize by dropping the oldest flag from the count. For example,
        // with holdSize 3 and flags T,F,F, pushing F drops T, the count falls to 0, and process
        // returns the inner result.
        if (this.flags.size() > this.holdSize) {
            int popFlag = this.flags.poll() ? 1 : 0;
            this.usefulCount -= popFlag;
        }

        return this.usefulCount > 0;
    }
}
