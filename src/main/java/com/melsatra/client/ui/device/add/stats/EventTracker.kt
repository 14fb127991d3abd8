/*
 * Tracks one device-binding session as a StatsReport held in memory and saved as a file in the
 * app's stats directory, then hands the saved reports, except the one still open, to upload. start
 * builds a fresh report on an io thread, first draining queued events into the previous report;
 * end drains the queue up to its end time, writes the file unless interrupted and drops the
 * in-memory report. The callback objects then reset state or call uploadReports. The queue and
 * report are shared across threads, so every call that records into a report holds the queue's
 * lock. While UNPUBLISHED is true, start, end, uploadReports and consume only log and return.
 */
package com.melsatra.client.ui.device.add.stats

import android.content.Context
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory
import java.io.File
import java.util.LinkedList
import java.util.Queue

object EventTracker {

    /**
     * Internal so the callback objects in this package log through the same logger.
     */
    internal val LOG = LoggerFactory.getLogger(this::class.java.simpleName)
    const val UNPUBLISHED = true

    // inputs
    var recentlyUsedDevice : String? = null
    /**
     * Null when the serial number was typed by the user, since only a discovered device node
     * carries firmware here.
     */
    var recentlyUsedDeviceRomVersion : String? = null
    var chatTarget : String? = null
    var chatTargetRomVersion : String? = null

    // event queue
    private val queue: Queue<TrackEvent> = LinkedList()

    // for report consumer's state machine
    internal enum class State {
        IDLE, LOADING, UPLOADING
    }
    /**
     * Volatile because the callbacks set it on the main thread after work on io threads; the
     * RestorePrevState callbacks copy prevSate back into it after uploads.
     */
    @Volatile internal var state = State.IDLE
    @Volatile internal var prevSate = State.IDLE

    // current report
    private var report : StatsReport? = null

    /**
     * Clears the ROM version so an earlier device's firmware is not paired with the new serial.
     */
    fun userInputDeviceInfo(serialNumber: String?) {
        recentlyUsedDevice = serialNumber
        recentlyUsedDeviceRomVersion = null
    }

    fun matchLocalDiscoveredDevice(device: NVLocalDeviceNode) {
        recentlyUsedDevice = device.serialNumber
        recentlyUsedDeviceRomVersion = device.currentFirmware
    }

    /**
     * Firmware comes from the node manager first. If the node manager has none and the target is
     * the device last entered or discovered, that device's ROM version is reused. Example: target
     * A is unknown to the node manager and recentlyUsedDevice is A with version 1.2, so
     * chatTargetRomVersion becomes 1.2.
     */
    fun userSelectChatTarget(serialNumber: String?) {
        chatTarget = serialNumber
        if (serialNumber == null) {
            chatTargetRomVersion = null
            return
        }

        chatTargetRomVersion = NvManagers.SERVICE.node().getNode(serialNumber)?.currentFirmware
        if (chatTargetRomVersion == null && serialNumber == recentlyUsedDevice) {
            chatTargetRomVersion = recentlyUsedDeviceRomVersion
        }
    }

    @JvmStatic
    fun start(context: Context) {
        // Taken before the early return so the logged start time matches the one a report would
        // get.
        val now = System.currentTimeMillis()
        LOG.debug("start: @${context.javaClass.simpleName}, state:$state, startTime:$now")

        if (UNPUBLISHED) {
            return
        }

        // The application context is captured rather than the caller's, so the background work
        // holds no reference to the calling component.
        val ctx = context.applicationContext
        // Report creation runs on an io thread; ResetStateOnStart or ResetAndLogStartError then
        // runs on the main thread.
        val result = Single.fromCallable { createReport(ctx, now) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetStateOnStart, ResetAndLogStartError)
    }

    /**
     * Events queued before timestamp go into the previous report, if one is still open, before it
     * is replaced; later events stay queued for the new report.
     */
    private fun createReport(context: Context, timestamp: Long): StatsReport {
        synchronized(queue) {
            report?.record(queue, timestamp)
        }
        val report = StatsReport().init(context, timestamp)
        this.report = report
        return report
    }

    fun end(context: Context, success: Boolean = false, interrupted: Boolean = false) {
        val now = System.currentTimeMillis()
        LOG.debug("success:$success, interrupted:$interrupted, endTime:$now")

        if (UNPUBLISHED) {
            return
        }

        val ctx = context.applicationContext
        // On success UploadReportsOnEnd uploads saved reports; on failure LogEndErrorAndUpload
        // logs the error and still uploads.
        val result = Single.fromCallable { finishReport(now, interrupted, success) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UploadReportsOnEnd(ctx), LogEndErrorAndUpload(ctx))
    }

    /**
     * Events up to endTime are recorded in either case, but only a non-interrupted session stores
     * success and rewrites the file with a final totalTime. The in-memory report is cleared in
     * both cases, so a later end finds nothing and only warns.
     */
    private fun finishReport(endTime: Long, interrupted: Boolean, success: Boolean) {
        if (report == null) {
            LOG.warn("Memory report not found")
        } else {
            synchronized(queue) {
                report?.record(queue, endTime)
                if (!interrupted) {
                    report?.success = success
                    report?.writeToDist(endTime)
                }
                report = null
            }
        }
    }

    fun uploadReports(ctx: Context) {
        if (UNPUBLISHED) {
            return
        }

        // Runs uploadAll on an io thread, then restores state from prevSate on the main thread
        // whether it succeeds or fails.
        val result = Single.fromCallable { uploadAll(ctx) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(RestorePrevStateOnUpload, RestorePrevStateOnUploadError)
    }

    private fun uploadAll(context: Context) {
        getAllReports(context).forEach {
            it.upload()
        }
    }

    /**
     * Both overloads only log the event; nothing is added to the queue here.
     */
    fun track(context: Context, event: String) {
        LOG.debug(event)
    }

    fun track(context: Context, event: TrackEvent) {
        LOG.debug(event.toString())
    }

    /**
     * Records every queued event with no time limit. With no open report the queue is left as it
     * is.
     */
    private fun flushQueue() {
        synchronized(queue) {
            report?.record(queue)
        }
    }

    /**
     * Collects the parsed, valid report files from the stats directory and leaves out the file of
     * the report still open.
     */
    private fun getAllReports(context: Context): List<StatsReport> {
        val result = mutableListOf<StatsReport>()
        val dir = NVAppConfig.getStatsDir(context)
        if (dir == null) {
            return result
        }

        val root = File(dir)
        if (!root.exists()) {
            return result
        }

        val files = root.listFiles()
        // With no open report the excluded name ends in 0, which no report created by start has,
        // so every report file is considered.
        val startTime = report?.startTime ?: 0L
        files?.forEach {
            if (it == null) {
                return@forEach
            }
            val name = it.name
            // A file whose name is null is not skipped here; only named files without the report
            // prefix are skipped.
            if (name != null && !StatsReport.isReportFile(it)) {
                return@forEach
            }
            val validName = name != StatsReport.reportNameOf(startTime)
            if (validName) {
                // Files that fail to parse or fail isValid fall through to the warning and are
                // left out of the result.
                try {
                    val r = StatsReport.parse(context, it)
                    if (r.isValid()) {
                        result.add(r)
                        return@forEach
                    }
                } catch (e: Exception) {
                    LOG.error("Failed to parse report: $it\n${Throwables.getStackTraceAsString(e)}")
                }
                LOG.warn("Remove invalid report: $it")
            }
        }

        return result
    }

    internal fun consume() {
        if (UNPUBLISHED) {
            return
        }

        // Flushes on an io thread; neither the result nor any error is observed.
        val result = Single.fromCallable { flushQueue() }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
