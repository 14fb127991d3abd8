/*
 * Splits a 188-byte transport stream packet into its header, optional adaptation field and
 * optional payload. The header is parsed first, and its two-bit adaptationFieldControl selects the
 * layout: payload only, adaptation field only, or both. When an adaptation field is present, the
 * fifth byte gives its length. Those bytes are then copied out and handed to TSAdaptationField,
 * and the payload is whatever remains of the 188 bytes.
 */
package com.melsatra.sdk.avformat.ts

import com.soywiz.kmem.ByteArrayBuilder

private const val TS_PACKET_HEADER_SIZE = 4
private const val TS_PACKET_ADAPTATION_FIELD_LENGTH_SIZE = 1
private const val TS_PACKET_PCR_SIZE = 6
private const val TS_PACKET_OPCR_SIZE = 6
private const val TS_PACKET_ADAPTATION_FIELD_OPTIONAL_START_INDEX = 1
private const val TS_PACKET_SPLICE_COUNT_DOWN_SIZE = 1
private const val TS_PACKET_TRANSPORT_PRIVATE_DATA_LENGTH_SIZE = 1

/**
 * Every layout is sized against this value, so bytes past the first 188 of a longer array are
 * ignored.
 */
const val TS_PACKET_MIN_SIZE = 188

/**
 * 188 minus the 4-byte header and the length byte leaves at most 183 bytes for the adaptation
 * field.
 */
private const val TS_PACKET_MAX_ADAPTATION_FIELD_LENGTH =
        TS_PACKET_MIN_SIZE - TS_PACKET_HEADER_SIZE - TS_PACKET_ADAPTATION_FIELD_LENGTH_SIZE

/**
 * adaptationFieldLength is the value of the length byte, not counting the length byte itself, and
 * stays 0 when the packet carries no adaptation field.
 */
class TSPacket(val header: TSPacketHeader,
               val adaptationField: TSAdaptationField?,
               val adaptationFieldLength: Int = 0,
               val payload: ByteArray?) {

    companion object {

        internal fun parseFromByteArray(byteArray: ByteArray): TSPacket {

            // Shorter arrays are rejected up front, which also covers the header's own 4-byte
            // check.
            if (byteArray.size < TS_PACKET_MIN_SIZE) {
                throw IllegalArgumentException("The size of each TSPacket is at least $TS_PACKET_MIN_SIZE bytes.")
            }

            val header = TSPacketHeader.parserFromByteArray(byteArray)

            var adaptationField: TSAdaptationField? = null
            var adaptationFieldLength = 0
            var payload: ByteArray? = null
            when (header.adaptationFieldControl) {
                0b01 -> {
                    // payload only
                    val reader = ByteArrayBuilder(TS_PACKET_MIN_SIZE - TS_PACKET_HEADER_SIZE).apply {
                        // The payload is always the 184 bytes after the header.
                        append(byteArray, TS_PACKET_HEADER_SIZE, TS_PACKET_MIN_SIZE - TS_PACKET_HEADER_SIZE)
                    }
                    payload = reader.toByteArray()
                }
                0b10 -> {
                    // adaptation field only
                    adaptationFieldLength +=
                            0xFF and byteArray[TS_PACKET_HEADER_SIZE].toUByte().toInt()
                    // A length above 183 would run past the packet end, so it is rejected before
                    // any copy.
                    if (adaptationFieldLength > TS_PACKET_MAX_ADAPTATION_FIELD_LENGTH) {
                        throw IllegalArgumentException("The adaptation field length must not exceed " +
                                "$TS_PACKET_MAX_ADAPTATION_FIELD_LENGTH bytes.")
                    }
                    val reader = ByteArrayBuilder(adaptationFieldLength).apply {
                        append(byteArray, TS_PACKET_HEADER_SIZE + TS_PACKET_ADAPTATION_FIELD_LENGTH_SIZE,
                                adaptationFieldLength)
                    }
                    // A length byte of 0 passes an empty array here, which TSAdaptationField
                    // rejects as truncated.
                    adaptationField = TSAdaptationField.parseFromByteArray(reader.toByteArray())
                }
                0b11 -> {
                    // adaptation field followed by payload
                    adaptationFieldLength +=
                            0xFF and byteArray[TS_PACKET_HEADER_SIZE].toUByte().toInt()
                    if (adaptationFieldLength > TS_PACKET_MAX_ADAPTATION_FIELD_LENGTH) {
                        throw IllegalArgumentException("The adaptation field length must not exceed " +
                                "$TS_PACKET_MAX_ADAPTATION_FIELD_LENGTH bytes.")
                    }
                    // Here a zero length is allowed: only the length byte is present and
                    // adaptationField stays null.
                    if (adaptationFieldLength > 0) {
                        val reader = ByteArrayBuilder(adaptationFieldLength).apply {
                            append(byteArray, TS_PACKET_HEADER_SIZE + TS_PACKET_ADAPTATION_FIELD_LENGTH_SIZE,
                                    adaptationFieldLength)
                        }
                        adaptationField = TSAdaptationField.parseFromByteArray(reader.toByteArray())
                    }

                    // For example, a length byte of 7 leaves 188 - 4 - 1 - 7 = 176 payload bytes
                    // starting at offset 4 + 1 + 7 = 12.
                    val payloadLength = TS_PACKET_MIN_SIZE - TS_PACKET_HEADER_SIZE -
                            TS_PACKET_ADAPTATION_FIELD_LENGTH_SIZE - adaptationFieldLength
                    val reader = ByteArrayBuilder(payloadLength).apply {
                        append(byteArray, TS_PACKET_HEADER_SIZE + TS_PACKET_ADAPTATION_FIELD_LENGTH_SIZE +
                                adaptationFieldLength, payloadLength)
                    }
                    payload = reader.toByteArray()
                }
                else -> {
                    // drop the byteArray.
                }
            }

            // For control value 0b00, the only value the else branch can receive, both
            // adaptationField and payload are still null here.
            return TSPacket(header, adaptationField, adaptationFieldLength, payload)
        }
    }

}
