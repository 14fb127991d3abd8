/*
 * Splits a transport stream file into 188-byte packets and routes each by PID: PAT packets set the
 * program list, packets on a program PID from that list are parsed as the PMT and reported to the
 * delegate, and packets on an elementary PID from that PMT are gathered into PES units. A unit is
 * emitted at once if its first packet meets its declared length; otherwise the next unit start on
 * its PID or the end of the file emits it. The PAT must come before the PMT, and the PMT before
 * any PES data is kept.
 */
package com.melsatra.sdk.avformat.ts

import com.melsatra.sdk.logging.SDKLog
import com.melsatra.sdk.utils.io.FileReader
import com.soywiz.kmem.ByteArrayBuilder

/**
 * MPEG timestamps use a 90 kHz clock; dividing by this value converts them to milliseconds.
 */
private const val MILLISECOND_TIME_BASE_OF_MPEG = 90

/**
 * Implements the delegate interface only to forward each callback to the wrapped delegate.
 */
class TSParser(private val delegate: TSParserDelegate) : TSParserDelegate {

    /**
     * Set by canceler and reset at the start of each parse. It is checked before and after each
     * packet, so a cancel from inside a callback stops reading at once.
     */
    private var cancelByUser: Boolean = false
    /**
     * Passed to the delegate's callbacks so the receiver can stop the parse that is calling it.
     */
    private val canceler = object : TSParserCancelable {
        override fun cancel() {
            cancelByUser = true
        }
    }

    /**
     * Replaced by each PAT packet. Until one arrives, no PMT is recognised and no PES data is
     * emitted.
     */
    private var programs: List<TSPatProgram>? = null
    /**
     * Replaced by each PMT packet. It decides which PIDs are treated as PES streams and which
     * stream type they report.
     */
    private var streamsInfo: List<TSPmtStreamInfo>? = null

    /**
     * The key is the PID of PES.
     */
    private val streams: MutableMap<Int, TsUnfinishedPes> = mutableMapOf()

    fun cancel() {
        canceler.cancel()
    }

    /**
     * Returns the count of full packets read, or 0 if the file cannot be opened. programs and
     * streamsInfo are kept across calls, so a later file starts with the previous tables.
     */
    fun parseTSFile(filePath: String): Int {
        var packetCount = 0
        cancelByUser = false
        val fileReader = FileReader(filePath)
        try {
            fileReader.open()
        } catch (e: Exception) {
            SDKLog.e { e.stackTraceToString() }
            return packetCount
        }

        try {
        val buffer = ByteArray(188)
        var readCount = fileReader.readSafely(buffer, 188)
        // Any read shorter than 188 bytes ends the loop, so a trailing partial packet is dropped.
        while (!cancelByUser && readCount == 188) {
            packetCount++
            processTSPacket(TSPacket.parseFromByteArray(buffer))
            if (cancelByUser) {
                break
            }
            readCount = fileReader.readSafely(buffer, 188)
        }

        // This also runs after a cancel, so the delegate may get one last media callback per
        // buffered PID.
        streams.forEach { (pid, pes) ->
            processPESData(
                pid = pid,
                mediaData = pes.pes.payload,
                pts = pes.pes.header.optionalHeader?.pts,
                dts = pes.pes.header.optionalHeader?.dts,
            )
        }
        // Clearing leaves no pending units for the next parse.
        streams.clear()
        } finally {
            // Closed in finally, so an exception from packet parsing or from a callback still
            // releases the file.
            fileReader.close()
        }
        return packetCount
    }

    private fun processTSPacket(packet: TSPacket) {
        val pid = packet.header.pid

        // Parse pat ...
        if (pid == TSPacketPIDType.PAT.value) {
            packet.payload?.let {
                programs = TSPat.parseFromByteArray(it, packet.header.payloadUnitStartIndicator).programs
                SDKLog.v("Parsed PAT.", tag = this::class.simpleName)
            }
            return
        }
        // These PIDs return here, so they are never tested as PMT or PES packets.
        if (pid == TSPacketPIDType.CAT.value ||
            pid == TSPacketPIDType.TSDT.value ||
            pid == TSPacketPIDType.EIT_ST.value ||
            pid == TSPacketPIDType.RST_ST.value ||
            pid == TSPacketPIDType.TDT_TOT_ST.value
        ) {
            // TODO NOT implement yet
            return
        }

        // Parse pmt ...
        programs?.let {
            // Each PAT program PID is a PMT PID, and a match parses this single packet as the
            // whole PMT.
            programs?.forEach { program ->
                if (program.pid != null && program.pid == packet.header.pid) {
                    SDKLog.v("Parsed PMT(PID: ${packet.header.pid}).", tag = this::class.simpleName)
                    packet.payload?.let { payload ->
                        streamsInfo = TSPmt.parseFromByteArray(payload, packet.header.payloadUnitStartIndicator).streamInfo
                        delegate.onParseStreamsInfo(canceler, streamsInfo!!)
                    }
                    return
                }
            }
        }

        // Parse pes ...
        streamsInfo?.let {
            // Packets on PIDs absent from the PMT are dropped.
            if (!it.any { stream -> stream.elementaryPID == packet.header.pid }) {
                return
            }
            // A packet without payload leaves the pending unit and its continuity counter
            // untouched.
            val packetPayload = packet.payload ?: return
            SDKLog.v("Parsed PES(PID: ${packet.header.pid}).", tag = this::class.simpleName)
            // A new unit start closes the PES pending on the same PID.
            if (packet.header.payloadUnitStartIndicator) {
                streams[packet.header.pid]?.let { pes ->
                    processPESData(
                        pid = packet.header.pid,
                        mediaData = pes.pes.payload,
                        pts = pes.pes.header.optionalHeader?.pts,
                        dts = pes.pes.header.optionalHeader?.dts,
                    )
                    streams.remove(packet.header.pid)
                }
                var needCapacity = 0
                val pes = TSPes.parseFromByteArray(packetPayload)
                // A packetLength of 0 means the length is unspecified. needCapacity then stays 0,
                // and the unit is always buffered until its PID's next unit start or end of file.
                if (pes.header.packetLength != 0) {
                    // Example: packetLength 100 with adaptationFieldLength 8 gives 92, so a first
                    // payload of 92 or more bytes is emitted at once.
                    needCapacity = pes.header.packetLength - packet.adaptationFieldLength
                }
                if (pes.header.packetLength > 0 && pes.payload.size >= needCapacity) {
                    processPESData(
                        pid = packet.header.pid,
                        mediaData = pes.payload,
                        pts = pes.header.optionalHeader?.pts,
                        dts = pes.header.optionalHeader?.dts,
                    )
                } else {
                    streams[packet.header.pid] = TsUnfinishedPes(
                        continuityCounter = packet.header.continuityCounter,
                        pes = pes,
                        mediaSize = needCapacity,
                    )
                }
                return
            }
            streams[packet.header.pid]?.let {
                // The counter wraps at 16, so after 15 the next packet must carry 0.
                val expectedCounter = (it.continuityCounter + 1) % 16

                // Handling packet lost
                if (expectedCounter != packet.header.continuityCounter) {
                    SDKLog.w("The expected ContinuityCounter is $expectedCounter, but the actual is ${packet.header.continuityCounter}")
                    // The broken unit is discarded. Later packets on this PID are ignored until
                    // the next unit start, because no entry remains.
                    streams.remove(packet.header.pid)
                    return
                }

                // Continuation packets only grow the payload. mediaSize is carried over but never
                // compared, so a unit is completed only by its PID's next unit start or end of
                // file.
                val needCapacity = it.pes.payload.size + packetPayload.size
                val builder = ByteArrayBuilder(needCapacity)
                builder.append(it.pes.payload)
                builder.append(packetPayload)
                val mediaData = builder.toByteArray()

                // Rebuild pes with the merged payload, keeping the original header.
                streams[packet.header.pid] = TsUnfinishedPes(
                    continuityCounter = packet.header.continuityCounter,
                    pes = TSPes(header = it.pes.header, payload = mediaData),
                    mediaSize = it.mediaSize,
                )
            }
            return
        }
    }

    /**
     * Drops data until both tables exist and the PID is in the PMT. It then divides the 90 kHz
     * timestamps by integer division: for example, a pts of 900000 becomes 10000 ms.
     */
    private fun processPESData(pid: Int, mediaData: ByteArray, pts: Long?, dts: Long?) {
        if (programs == null || streamsInfo == null) {
            return
        }
        val streamInfoElement = streamsInfo!!.firstOrNull { it.elementaryPID == pid } ?: return
        onParsedMediaData(
            cancelable = canceler,
            streamType = streamInfoElement.streamType,
            mediaData = mediaData,
            pts = pts?.div(MILLISECOND_TIME_BASE_OF_MPEG)?.toInt(),
            dts = dts?.div(MILLISECOND_TIME_BASE_OF_MPEG)?.toInt(),
        )
    }

    override fun onParseStreamsInfo(cancelable: TSParserCancelable, streamsInfo: List<TSPmtStreamInfo>) {
        delegate.onParseStreamsInfo(cancelable, streamsInfo)
    }

    override fun onParsedMediaData(cancelable: TSParserCancelable, streamType: TSPmtStreamType, mediaData: ByteArray, pts: Int?, dts: Int?) {
        delegate.onParsedMediaData(cancelable, streamType, mediaData, pts, dts)
    }
}
