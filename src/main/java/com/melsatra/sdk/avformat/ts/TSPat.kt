/*
 * Decodes a PAT section from one packet payload into its program list and header fields. Reading
 * steps through a running offset. sectionLength bounds both the CRC position and the program loop,
 * so neither reads past the payload.
 */
package com.melsatra.sdk.avformat.ts

import kotlin.ranges.step

private const val TS_PAT_FIXED_SIZE_BEFORE_PROGRAMS = 8

/**
 * Checks only the PID, not the table content.
 */
fun TSPacket.isPAT() = this.header.pid == TSPacketPIDType.PAT.value

class TSPat (
    val tableId: Int,
    val sectionLength: Int,
    val transportStreamId: Int,
    val versionNumber: Int,
    val currentNextIndicator: Boolean,
    val sectionNumber: Int,
    val lastSectionNumber: Int,
    val programs: List<TSPatProgram>,
    val networkPid: Int,
    val crc32: ByteArray,
) {
    companion object {

        /**
         * With payloadUnitStartIndicator set, one leading pointer byte is skipped before table_id.
         */
        internal fun parseFromByteArray(byteArray: ByteArray, payloadUnitStartIndicator: Boolean): TSPat {
            var offset = if (payloadUnitStartIndicator) 1 else 0
            val tableId = byteArray[offset].toInt()

            offset ++
            val sectionLength = (byteArray[offset].toInt() and 0x0F) shl 8 or (byteArray[offset + 1].toInt() and 0xFF)

            offset += 2
            // section_length counts the bytes that follow its own field; it cannot reach past the payload
            val sectionEnd = minOf(offset + sectionLength, byteArray.size)
            val transportStreamId = (byteArray[offset].toInt() and 0xFF) shl 8 or (byteArray[offset + 1].toInt() and 0xFF)

            offset += 2
            val versionNumber = (byteArray[offset].toInt() shr 1) and 0x1F
            val currentNextIndicator = (byteArray[offset].toInt() and 0x01) == 1

            offset += 1
            val sectionNumber = byteArray[offset].toInt()

            offset += 1
            val lastSectionNumber = byteArray[offset].toInt()

            offset += 1
            // The CRC is the last four bytes of the section. If sectionEnd is under 4, a
            // zero-filled array is used instead of indexing before the start.
            val crc32 = if (sectionEnd >= 4) {
                byteArrayOf(
                    byteArray[sectionEnd - 4],
                    byteArray[sectionEnd - 3],
                    byteArray[sectionEnd - 2],
                    byteArray[sectionEnd - 1],
                )
            } else {
                ByteArray(4)
            }

            val programsEnd = sectionEnd - 4
            var networkPid = 0
            val programs = mutableListOf<TSPatProgram>()
            // Program entries are 4 bytes each, and reading stops at whichever limit comes first,
            // the range end or programsEnd. Example with the pointer byte: sectionLength 13 gives
            // sectionEnd 16, offset 8 and programsEnd 12, so one entry is read from bytes 8 to 11.
            for (index in (0 until sectionLength - 12 step 4)) {
                if (offset + index + 4 > programsEnd) {
                    break
                }
                val programNumber = (byteArray[offset + index].toInt() and 0xFF) shl 8 or (byteArray[offset + index + 1].toInt() and 0xFF)
                // Program number 0 carries the network PID instead of a PMT PID, so it is kept out
                // of programs.
                if (programNumber == 0) {
                    networkPid = (byteArray[offset + index + 2].toInt() and 0x1F) shl 8 or (byteArray[offset + index + 3].toInt() and 0xFF)
                } else {
                    val pid =  (byteArray[offset + index + 2].toInt() and 0x1F) shl 8 or (byteArray[offset + index + 3].toInt() and 0xFF)
                    programs.add(TSPatProgram(programNumber, pid))
                }
            }
            return TSPat(
                tableId = tableId,
                sectionLength = sectionLength,
                transportStreamId = transportStreamId,
                versionNumber = versionNumber,
                currentNextIndicator = currentNextIndicator,
                sectionNumber = sectionNumber,
                lastSectionNumber = lastSectionNumber,
                programs = programs,
                networkPid = networkPid,
                crc32 = crc32,
            )
        }
    }
}
