/*
 * Sums the sizes of recorded data chunks and passes each ten-second total to a callback.
 */
package addx

import kotlin.math.abs

class RecordDataCalculator {
    private var lastTimeCalculateFrame = 0L
    private var recordedBytes = 0L

    fun getLastTimeCalculateFrame(): Long {
        return lastTimeCalculateFrame
    }

    fun getRecordedBytes(): Long {
        return recordedBytes
    }

    // Accumulates byte counts and reports the total at most once every 10 seconds, then resets it.
    fun countRecordedData(data: ByteArray?, action: ((Long) -> Unit)?) {
        val act = action

        val now = System.currentTimeMillis()
        // abs lets a backward clock jump also close the window. The closing call's bytes start the
        // next window: with 100 bytes at t=0 and 50 bytes at 10 s, 100 is reported and the new
        // window holds 50.
        if (abs(now - lastTimeCalculateFrame) >= 10000) {
            if (recordedBytes > 0 && act != null) {
                act.invoke(recordedBytes)
            }
            lastTimeCalculateFrame = now
            recordedBytes = 0
        }
        recordedBytes += (data?.size ?: 0)
    }
}
