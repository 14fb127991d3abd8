package com.melsatra.sdk.avformat.ts

/*
packet_start_code_prefix	24	bslbf
 */
/**
 * @param streamId stream_id - 8位 0xb9-0xff
 *                 b9-bb	未定义
 *                 bc	节目流映射 ProgramStreamMap
 *                 bd	私有流1（用于AC-3/DTS音频流，见下）
 *                 be	填充流 PaddingStream
 *                 bf	私有流2
 *                 c0-df	音频流（0-31）(AudioStream)
 *                 e0-ef	视频流（0-15） VideoStream
 *                 f0	ECM stream
 *                 f1	EMM stream
 *                 f2	DSMCC stream
 *                 f3	ISO/IEC 13522 stream
 *                 f4	ITU-T Recommendation H.222.1 type A
 *                 f5	ITU-T Recommendation H.222.1 type B
 *                 f6	ITU-T Recommendation H.222.1 type C
 *                 f7	ITU-T Recommendation H.222.1 type D
 *                 f8	ITU-T Recommendation H.222.1 type E
 *                 f9	Ancillary stream
 *                 fa-fe	预留
 *                 ff	Program Stream Directory
 */
class TSPesHeader(
    val streamId: Int,
    val streamType: TSPesStreamType,
    /**
     * PES_packet_length - 2个字节（packet_start_code_prefix ~ PES_packet_length
     * PES_packet_length is a 16-bit word that specifies the number of bytes
     * remaining in the PES packet following the last
     * byte of the PES_packet_length field
     */
    val packetLength: Int,
    val optionalHeader: TSPesOptionalHeader? = null
) {

    companion object {
        /**
         * -------------------------------------
         *    PES package
         * -------------------------------------
         * Packet start code prefix       3 Bytes  [0-2] 00 00 01
         * Stream id                      1 Bytes  [3]
         * PES packet length              2 Bytes  [4-5]
         * Optional PES header            n Bytes  [6-]
         * -------------------------------------
         *
         *
         * If the PES_packet_length value is 0, the PES packet length is neither specified nor bounded and is allowed
         * only in PES packets whose payload consists of bytes from a vid eo elementary stream contained in Transport
         * Stream packets.
         *
         */
        internal fun parseFromByteArray(byteArray: ByteArray): TSPesHeader {
            var index = 3
            val streamId = (byteArray[index++].toUByte()).toInt()
            val streamType = TSPesStreamType.parseStreamTypeWithStreamId(streamId)

            var packetLength = (byteArray[index++].toUByte()).toInt()
            packetLength = packetLength shl 8
            packetLength = packetLength or ((byteArray[index++].toUByte()).toInt())

            val pesOptionHeader: TSPesOptionalHeader? = if (streamType == TSPesStreamType.ProgramStreamMap
                || streamType == TSPesStreamType.PaddingStream
                || streamType == TSPesStreamType.PrivateStream2
                || streamType == TSPesStreamType.ECMStream
                || streamType == TSPesStreamType.EMMStream
                || streamType == TSPesStreamType.ProgramStreamDirectory
                || streamType == TSPesStreamType.DSMCCStream
                || streamType == TSPesStreamType.H222TypeE) {
                null
            } else {
                var start = TS_PES_FIXED_HEADER_SIZE
                val markerBits = ((byteArray[start].toUByte()).toInt() shr 6) and 0x3
                val scramblingControl = ((byteArray[start].toUByte()).toInt() shr 4) and 0x3 //PES_Scrambling_control(2bit)：
                val priority = ((byteArray[start].toUByte()).toInt() shr 3) and 0x1 == 0x1 //PES_Priority(1)
                val dataAlignmentIndicator = ((byteArray[start].toUByte()).toInt() shr 2) and 0x1 == 0x1  //data_alignment_indicator(1)
                val copyright = ((byteArray[start].toUByte()).toInt() shr 1) and 0x1 == 0x1 //copyright(1)
                val originalOrCopy = (byteArray[start++].toUByte()).toInt() and 0x1 == 0x1 //original_or_copy(1)
                val ptsFlag = ((byteArray[start].toUByte()).toInt() shr 7) and 0x1 == 0x1 //PTS_flag(1)
                val dtsFlag = ((byteArray[start].toUByte().toInt() shr 6) and 0x1 == 0x1) //DTS_flag(1)
                val escrFlag = ((byteArray[start].toUByte().toInt() shr 5) and 0x1) == 0x1
                val esRateFlag = ((byteArray[start].toUByte().toInt() shr 4) and 0x1) == 0x1
                val dsmTrickModeFlag = ((byteArray[start].toUByte().toInt() shr 3) and 0x1) == 0x1
                val additionalCopyInfoFlag = ((byteArray[start].toUByte().toInt() shr 2) and 0x1) == 0x1
                val pesCrcFlag = ((byteArray[start].toUByte().toInt() shr 1) and 0x1) == 0x1
                val pesExtensionFlag = (byteArray[start++].toUByte().toInt() and 0x1) == 0x1
                val pesHeaderDataLength = (byteArray[start++].toUByte()).toInt()//PES_header_data_length(1)：长度用字节表示。

                var p = 0L
                var d = 0L

                if (ptsFlag) {
                    p = @Suppress("UnsignedShiftIsNotPrecise") ((byteArray[start].toUByte()).toInt() shr 1 and 0x7).toLong()
                    p = p shl 30
                    p =
                        p or (byteArray[start + 1].toUByte().toInt() shl 22).toLong()

                    p =
                        p or (((byteArray[start + 2].toUByte()).toInt() shr 1) shl 15).toLong()
                    p =
                        p or (byteArray[start + 3].toUByte().toInt() shl 7).toLong()

                    p = p or ((byteArray[start + 4].toUByte().toInt() shr 1)).toLong()
                    start += 5
                }
                if (dtsFlag) {
                    d = @Suppress("UnsignedShiftIsNotPrecise") ((byteArray[start].toUByte()).toInt() shr 1 and 0x7).toLong()
                    d = d shl 30
                    d = d or (byteArray[start + 1].toUByte().toInt() shl 22).toLong()
                    d = d or (((byteArray[start + 2].toUByte()).toInt() shr 1) shl 15).toLong()
                    d = d or (byteArray[start + 3].toUByte().toInt() shl 7).toLong()
                    d = d or ((byteArray[start + 4].toUByte().toInt() shr 1)).toLong()
                    start += 5
                }
                TSPesOptionalHeader(markerBits, scramblingControl, priority, dataAlignmentIndicator, copyright, originalOrCopy,
                    ptsFlag, dtsFlag, escrFlag, esRateFlag, dsmTrickModeFlag, additionalCopyInfoFlag, pesCrcFlag, pesExtensionFlag, pesHeaderDataLength,
                    if (ptsFlag) p else null, if (dtsFlag) d else null)
            }
            return TSPesHeader(streamId, streamType, packetLength, pesOptionHeader)
        }
    }

}
