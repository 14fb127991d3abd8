/*
 * Holds a snapshot of a camera's external storage card: whether it is available, a status code,
 * and the total, free and recorded sizes. parseFrom builds one from a storage record and an
 * availability flag, either of which may be null. All five fields count in equals and hashCode, so
 * two snapshots match only when every value agrees.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceExtStorage
import java.util.Objects
import kotlin.jvm.JvmStatic

class NvCameraTFCardPreference(
        var extStorageAvailable: Boolean = false,
        var status: Int = 0,
        var totalSize: Long = 0,
        var freeSize: Long = 0,
        var recordedSize: Long = 0
) : INvPreference, Cloneable {
    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraTFCardPreference) {
            val otherPreference = other
            extStorageAvailable == otherPreference.extStorageAvailable
                    && status == otherPreference.status
                    && freeSize == otherPreference.freeSize
                    && totalSize == otherPreference.totalSize
                    && recordedSize == otherPreference.recordedSize
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(extStorageAvailable, status, freeSize, totalSize, recordedSize)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Every field is a primitive, so the shallow copy from super.clone() is already
        // independent of the original.
        return super.clone()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("${javaClass.simpleName}{")
        // Example: status 2 with a card present gives "status(2, true)".
        builder.append(String.format("status(%d, %s)", status, extStorageAvailable))
        builder.append(String.format(", total=%d, free=%d, recorded=%d", totalSize, freeSize, recordedSize))
        builder.append("}")
        return builder.toString()
    }

    companion object {
        @JvmStatic
        fun parseFrom(storage: NvIoTDeviceExtStorage?, extStorageAvailable: Boolean?): NvCameraTFCardPreference {
            val preference = NvCameraTFCardPreference()
            // A null flag becomes false and a null storage leaves every number at 0, so
            // parseFrom(null, null) returns a preference with all default values.
            preference.extStorageAvailable = extStorageAvailable ?: false
            preference.status = storage?.status ?: 0
            preference.totalSize = storage?.totalSize ?: 0
            preference.freeSize = storage?.freeSize ?: 0
            preference.recordedSize = storage?.recordedSize ?: 0
            return preference
        }
    }
}
