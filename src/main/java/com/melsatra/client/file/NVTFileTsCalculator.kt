/*
 * Maps frame pts to timestamps that keep rising and flags gaps for splitting. The first pts is
 * anchored to baseTimestamp, and repeated or falling pts are pushed forward by FRAME_INTERVAL
 * through an accumulated ptsOffset. Per frame, callers use ptsToTimestamp, then modify, then
 * isTimeToSplit, then updatePtsAndTs.
 */
package com.melsatra.client.file

class NVTFileTsCalculator(tsMillsStart: Long) {
    var baseTimestamp: Long = 0L
        private set
    private var previousTimestamp = 0L
    private var ptsStart = 0L
    private var previousPts = 0L
    private var ptsOffset = 0L
    private var gotFirstPts = false

    init {
        reset(tsMillsStart)
    }

    fun isTimeToSplit(timestamp: Long): Boolean {
        return Math.abs(previousTimestamp - timestamp) >= 1000L
    }

    fun updatePtsAndTs(pts: Long, timestamp: Long) {
        previousPts = pts
        previousTimestamp = timestamp
    }

    fun modify(pts: Long): Long {
        return pts + ptsOffset
    }

    fun ptsToTimestamp(pts: Long): Long {
        if (!gotFirstPts) {
            ptsStart = pts
            gotFirstPts = true
            return baseTimestamp
        }
        val offset = calculatePtsOffset(pts)
        // Example with base 10000 and first pts 500: pts 566 gives 10066; 566 again gives offset
        // 66 and 10132; pts 400 then gives offset 232 and 10198.
        val result = pts + baseTimestamp - ptsStart + ptsOffset + offset
        ptsOffset += offset
        return result
    }

    private fun calculatePtsOffset(pts: Long): Long {
        if (pts < 0L) {
            throw IllegalArgumentException(String.format("Invalid pts: %d, previous: %d", pts, previousPts))
        }
        if (pts == previousPts) {
            return FRAME_INTERVAL
        }
        if (pts < previousPts) {
            return FRAME_INTERVAL + Math.abs(pts - previousPts)
        }
        return 0L
    }

    fun reset(tsMillsStart: Long) {
        baseTimestamp = tsMillsStart
        previousTimestamp = 0L
        ptsStart = 0L
        previousPts = 0L
        ptsOffset = 0L
        gotFirstPts = false
    }

    companion object {
        private const val FRAME_INTERVAL = 66L
    }
}
