/*
 * Holds one slice as a start and end long with plain accessors. Nothing here checks that endTime
 * is not before startTime, so both ends must use the same unit.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * One recorded slice of a day.
 */
public class VideoSliceBean implements JsonBean, Serializable {

    public long startTime;
    public long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
