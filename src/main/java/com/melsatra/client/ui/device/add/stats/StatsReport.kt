/*
 * Extends the add-device stats request with a local file. Each report is named from its start
 * time, stored in the stats directory, and rewritten whenever a batch of events is recorded. Each
 * event appends its line to detail and becomes endOps, and totalTime is kept in seconds since
 * startTime. Files read back through parse are re-initialised with a zero timestamp, which makes
 * reload rebuild totalTime from the times that start the detail lines. isValid decides which
 * parsed reports getAllReports returns.
 */
package com.melsatra.client.ui.device.add.stats

import android.content.Context
import com.fasterxml.jackson.annotation.JsonIgnore
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.api2.AddDeviceStatsRequest
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import org.slf4j.LoggerFactory
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Queue
import java.util.TimeZone

class StatsReport : AddDeviceStatsRequest() {

    /**
     * Excluded from JSON, so a parsed report gets its path only from init.
     */
    @field:JsonIgnore
    private var path = ""

    /**
     * A positive timestamp starts a new report at that time, while zero keeps the parsed startTime
     * and triggers reload. In both cases the path comes from startTime: 5000 gives
     * DeviceBinding_TraceReport_5000.json in the stats directory.
     */
    fun init(context: Context, timestamp: Long = 0): StatsReport {
        if (timestamp > 0) {
            startTime = timestamp
        }
        val name = reportNameOf(startTime)
        path = getStatsFilePath(context, name)
        LOG.debug("reportName:$name, success:$success, region:$region, timestamp:$timestamp")
        LOG.debug("s/n:$serialNumber, user:$username, totalTime:$totalTime, endOps:$endOps")
        if (timestamp == 0L) {
            reload()
        }
        return this
    }

    /**
     * totalTime is only raised here, never lowered, so a detail section with no usable later time
     * cannot reduce a saved value.
     */
    fun reload(): StatsReport {
        val lines = detail.lineSequence().toMutableList()
        val lineCount = lines.size
        val time = calculateTotalTime(lines, startTime)
        val prevTime = totalTime
        if (totalTime < time) {
            totalTime = time
        }
        LOG.debug("Report_$startTime: detail.lines=$lineCount, totalTime=$prevTime->$totalTime")
        return this
    }

    fun isValid(): Boolean {
        return startTime > 0
                && totalTime > 0
                && endOps.isNotEmpty()
                && detail.isNotEmpty()
    }

    /**
     * Moves events from the head of the queue into this report in order. It stops at the first
     * event later than limited, where zero means no limit, and leaves that event and the rest
     * queued. The file is written only when the queue's last element is recorded, so one disk
     * write covers the whole batch. Example: queue times 10, 20, 30 with limited 25 records 10 and
     * 20 in memory only and keeps 30 queued.
     */
    @Throws(IOException::class)
    fun record(queue: Queue<TrackEvent>, limited: Long = 0) {
        if (queue.isEmpty()) {
            return
        }

        val last = queue.lastOrNull()
        while (queue.isNotEmpty()) {
            // A null head is removed by poll and skipped, so the loop still advances.
            val e = queue.peek() ?: queue.poll()
            if (e == null) {
                continue
            }
            if (limited != 0L && e.timestamp > limited) {
                break
            }
            queue.poll()
            track(e, e == last)
        }
    }

    @Throws(IOException::class)
    fun track(event: TrackEvent, writeToDist: Boolean = true) {
        LOG.debug("Report_$startTime: ${event.key}, writeToDist:$writeToDist")
        detail += event.line
        endOps = event.key

        if (writeToDist) {
            writeToDist(event.timestamp)
        }
    }

    @Throws(IOException::class)
    fun writeToDist(endTime: Long) {
        // totalTime changes only when startTime is positive and before endTime, and it counts
        // whole seconds: start 1000 and end 62500 give 61.
        if (startTime in 1..<endTime) {
            totalTime = (endTime - startTime) / 1000
        }
        // The whole report text replaces the file's contents on each write.
        File(path).writeText(toString())
    }

    /**
     * Deletes the report's file. Any exception is logged rather than thrown, so uploadAll
     * continues with the next report.
     */
    fun upload() {
        try {
            LOG.warn("report: path:$path")
            FileUtils.safeDelete(path)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    companion object {
        private const val REPORT_FILE_PREFIX = "DeviceBinding_TraceReport_"
        private val LOG = LoggerFactory.getLogger(StatsReport::class.java.simpleName)
        /**
         * The same pattern serves dateTimeOf for writing and parseDateTime for reading detail
         * timestamps, in the device's default time zone.
         */
        private val DATE_TIME_FMT = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            Locale.ENGLISH,
        ).also {
            it.timeZone = TimeZone.getDefault()
        }

        fun isReportFile(file: File?): Boolean {
            return file?.name?.startsWith(REPORT_FILE_PREFIX) == true
        }

        @Throws(FileNotFoundException::class)
        fun parse(context: Context, file: File) : StatsReport {
            val text = file.readText()
            return JSONCompatUtils.parse(text, StatsReport::class.java).init(context)
        }

        fun reportNameOf(millis: Long):String {
            return "${REPORT_FILE_PREFIX}$millis.json"
        }

        fun dateTimeOf(millis: Long):String {
            return NvDateTimeUtils.getDateTimeString(DATE_TIME_FMT.timeZone, millis, DATE_TIME_FMT)
        }

        /**
         * Returns defaultValue when the text does not parse, after logging the error.
         */
        private fun parseDateTime(dateTime: String, defaultValue: Long):Long {
            try {
                val it =  DATE_TIME_FMT.parse(dateTime)
                return if (it==null)  defaultValue else it.time
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
            return defaultValue
        }

        /**
         * Walks backwards from the last line of detail to find the latest line whose first
         * comma-separated term is a time after startTime, then returns the gap in seconds. Lines
         * with fewer than two terms, or with an earlier or unparsable time, are dropped from the
         * list. Example: if the last line is 90.5 s after startTime, the result is 90. If no line
         * qualifies, the result is zero or negative, which reload ignores.
         */
        private fun calculateTotalTime(lines: MutableList<String>, startTime: Long):Long {
            var endTime = startTime
            while (lines.isNotEmpty()) {
                val last = lines.last()
                val terms = last.split(",")
                if (terms.size < 2) {
                    lines.removeLast()
                    continue
                }

                endTime = parseDateTime(terms[0], startTime)
                if (endTime > startTime) {
                    LOG.debug("parsed:$endTime,$last")
                    break
                }
                lines.removeLast()
            }

            return (endTime - startTime) / 1000
        }

        /**
         * Throws IllegalStateException when no stats directory is available, so init fails without
         * setting a path.
         */
        private fun getStatsFilePath(context: Context, name: String): String {
            val dir = NVAppConfig.getStatsDir(context)
            if (dir == null) {
                throw IllegalStateException("Failed to get stats dir")
            }
            return (dir + File.separator) + name
        }
    }
}
