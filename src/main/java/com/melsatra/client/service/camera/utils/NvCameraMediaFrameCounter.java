/*
 * Counts media frames in a volatile long that wraps back to zero near Long.MAX_VALUE or when
 * negative, and flags every threshold-th count.
 */
package com.melsatra.client.service.camera.utils;

public class NvCameraMediaFrameCounter {
    private volatile long counter = 0;
    private final int threshold;

    public NvCameraMediaFrameCounter(int threshold) {
        this.threshold = threshold;
    }

    public long count() {
        counter++;
        if (counter == Long.MAX_VALUE - 1 || counter < 0) {
            reset();
        }
        return getCount();
    }

    public long getCount() {
        return counter;
    }

    public boolean isThreshold() {
        // True at counts 1, 31, 61 and so on for a threshold of 30. A threshold of zero makes the
        // modulo throw ArithmeticException.
        return counter % threshold == 1;
    }

    public void reset() {
        counter = 0;
    }
}
