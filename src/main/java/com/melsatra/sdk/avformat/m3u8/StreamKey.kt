/*
 * Identifies one track by period, group and track index. Equality, hashing and ordering all use
 * these three fields, so keys that are equal also compare as 0. Ordering is by period, then group,
 * then track.
 */
package com.melsatra.sdk.avformat.m3u8

/** Defines a media stream. */
class StreamKey(
    val groupIndex: Int,
    val trackIndex: Int,
    val periodIndex: Int = 0
) : Comparable<StreamKey> {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is StreamKey) return false
        return this.periodIndex == other.periodIndex && this.groupIndex == other.groupIndex && this.trackIndex == other.trackIndex
    }

    /**
     * Formats the key as period.group.track, for example "0.1.2".
     */
    override fun toString(): String = "$periodIndex.$groupIndex.$trackIndex"

    override fun hashCode(): Int {
        var result = periodIndex
        result = 31 * result + groupIndex
        result = 31 * result + trackIndex
        return result
    }

    /**
     * Each field is compared by subtraction, and a later field is used only to break a tie. Only
     * the sign of the result matters.
     */
    override fun compareTo(other: StreamKey): Int {
        var result = this.periodIndex - other.periodIndex
        if (result == 0) {
            result = this.groupIndex - other.groupIndex
            if (result == 0) {
                result = this.trackIndex - other.trackIndex
            }
        }
        return result
    }
}
