/*
 * Parses a Program Map Table section from a TS payload into a TSPmt that holds the header fields
 * and a list of elementary streams. parseFromByteArray moves one running offset through the fixed
 * header fields, skips the program descriptors, and then reads fixed 5-byte stream entries until
 * it reaches the section end or the array end. The offsets and sizes come from the constants in
 * TSPmtKt. Entries whose stream type TSPmtStreamType does not know are dropped instead of failing
 * the parse, so streamInfo may hold fewer entries than the section lists.
 */
package com.melsatra.sdk.avformat.ts

/**
 * Stream type	Description	PMT value
 * AVC (Advanced Video Coding) video stream	0x1B
 * MPEG-4 Part 3 AAC audio stream	0x0F
 * ITU-T H.265 and ISO/IEC 23008-2 video stream	0x24
 * LATM AAC audio stream	0x11
 *          +-------------------------+--------------+----------------------------+
 *          | PMT TABLE FIXED HEADER  |              |                            |
 *          +-------------------------+--------------+----------------------------+
 *          |                         |              |                            |
 *          +--------------+----------+--------------+----------------------------+
 *          | Stream Type  | Reserved |        Elementary PID                     |
 *          +-------------------------+-------------------------------------------+
 *          |      REVERSED           |       ES Info Length                      |
 *          +-------------------------+-------------------------------------------+
 *
 */
class TSPmt(
    /**
     * table id                                               8
     */
    val tableId: Int,
    /**
     * Section Syntax Indicator:1bit
     */
    val sectionSyntaxIndicator: Boolean,
    /**
     * Section Length：12bit
     * section length                                            12
     */
    val sectionLength: Int,
    /**
     * program number                                        16
     */
    val programNumber: Int,
    /**
     * Version Number:5bit
     * version number                                         5
     */
    val versionNumber: Int,
    /**
     * Current Next Indicator:1bit
     * current next indicator                                 1
     */
    val currentNextIndicator: Boolean,
    /**
     * Section Number:8bit
     * section number                                         8
     */
    val sectionNumber: Int,
    /**
     * Last Section Number:8bit
     * last section number                                    8
     */
    val lastSectionNumber: Int,
    /**
     * Program Clock Reference PCR 字段:13bit
     * pcr pid                                               13
     */
    val pcrPid: Int,
    val programInfoLength: Int,
    val streamInfo: List<TSPmtStreamInfo>,
){

    companion object {

        /**
         * payloadUnitStartIndicator decides whether one leading byte is skipped before table_id.
         * The header reads have no bounds checks, so an array shorter than the fixed header throws
         * on an out-of-range index.
         */
        fun parseFromByteArray(byteArray: ByteArray, payloadUnitStartIndicator: Boolean) : TSPmt {
            var offset = 0
            val tableId: Int = byteArray[offset + if (payloadUnitStartIndicator) PMT_START_INDEX_WITH_START_INDICATOR else PMT_START_INDEX_WITHOUT_START_INDICATOR].toUByte().toInt()
            // With the indicator set, table_id sits at index 1 and offset becomes 2; without it,
            // table_id is at index 0 and offset becomes 1, so every later field sits one byte
            // earlier.
            offset += (if (payloadUnitStartIndicator) PMT_START_INDEX_WITH_START_INDICATOR else PMT_START_INDEX_WITHOUT_START_INDICATOR) + 1
            val sectionSyntaxIndicator: Boolean = (byteArray[offset].toUByte().toInt()) shr 7 == 1
            // Only the low 4 bits of the first byte are kept for the 12-bit length; for example,
            // bytes B0 17 give 0x017 = 23.
            val sectionLength = (((byteArray[offset].toUByte().toInt()) and 0xF) shl 8) or
                    (byteArray[offset + 1].toUByte().toInt())
            offset += 2
            // sectionEnd is counted from the byte after the length field, where the section length
            // starts counting, minus CRC32_FIELD_SIZE; with the indicator set and a length of 23
            // it is 4 + 23 - 2 = 25.
            val sectionEnd = offset + sectionLength - CRC32_FIELD_SIZE
            val programNumber = (((byteArray[offset].toUByte().toInt()) shl 8) or
                    (byteArray[offset + 1].toUByte().toInt()) )
            offset += 2
            // The version sits in bits 1 to 5 and current_next_indicator in bit 0 of the same
            // byte, so the offset moves only after both are read.
            val versionNumber = ((byteArray[offset].toUByte().toInt()) shr 1) and 0x1F
            val currentNextIndicator = (byteArray[offset].toUByte().toInt()) and 0x1 == 0x1
            offset += 1
            val sectionNumber = (byteArray[offset].toUByte().toInt())
            offset += 1
            val lastSectionNumber = (byteArray[offset].toUByte().toInt())
            offset += 1
            // The PCR PID keeps the low 5 bits of the first byte plus the whole next byte, giving
            // a 13-bit value.
            val pcrPid = (((byteArray[offset].toUByte().toInt()) and 0x1F) shl 8) or
                    (byteArray[offset + 1].toUByte().toInt())
            offset += 2
            val programInfoLength = (((byteArray[offset].toUByte().toInt()) and 0xF) shl 8) or
                    (byteArray[offset + 1].toUByte().toInt())
            offset += 2
            // Adding programInfoLength jumps over the program-level descriptors; with no
            // descriptors, the first entry starts at 12 without the indicator and at 13 with it.
            var start = offset + programInfoLength
            // every stream info entry is a fixed 5-byte block followed by its ES info descriptors
            val count = (((sectionLength - SIZE_BETWEEN_SECTION_LENGTH_AND_STREAM_INFO - CRC32_FIELD_SIZE) / PER_PMT_STREAM_SIZE))
            val streamInfoArrayList = ArrayList<TSPmtStreamInfo>()
            for (i in 0 until count) {
                // The loop stops early when a full 5-byte entry would run past the array end or
                // past sectionEnd, which also covers entries pushed further along by ES
                // descriptors.
                if (start + PER_PMT_STREAM_SIZE > byteArray.size || start + PER_PMT_STREAM_SIZE > sectionEnd) {
                    break
                }
                val streamType: Int = (byteArray[start].toUByte()).toInt()
                start++
                val elementaryPID = (((byteArray[start].toUByte().toInt()) and 0x1F) shl 8) or
                        (byteArray[start + 1].toUByte().toInt())
                start += 2
                val esInfoLength = (((byteArray[start].toUByte().toInt()) and 0xF) shl 8) or
                        (byteArray[start + 1].toUByte().toInt())
                // start moves past the ES descriptors before the type lookup, so a dropped entry
                // still leaves start at the next entry.
                start += 2 + esInfoLength
                // An unmatched stream type throws IllegalArgumentException, which is caught so
                // that only this entry is dropped; for example, bytes 1B E1 00 F0 00 give H264
                // with PID 0x100 and an esInfoLength of 0.
                val pmtStreamType = try {
                    TSPmtStreamType.of(streamType)
                } catch (e: IllegalArgumentException) {
                    continue
                }
                val info = TSPmtStreamInfo(pmtStreamType, elementaryPID, esInfoLength)
                streamInfoArrayList.add(info)
            }
            return TSPmt(
                tableId,
                sectionSyntaxIndicator,
                sectionLength,
                programNumber,
                versionNumber,
                currentNextIndicator,
                sectionNumber,
                lastSectionNumber,
                pcrPid,
                programInfoLength,
                streamInfoArrayList
            )

        }

    }
}
