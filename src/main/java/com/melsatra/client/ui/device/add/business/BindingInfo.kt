/*
 * Holds the mutable progress of one device-binding attempt, from its connection state through the
 * server result. The with* setters each change one field, and most return the same instance so
 * calls can be chained. The class is Parcelable, so it can travel in intents. readFromParcel must
 * consume values in exactly the order writeToParcel writes them.
 */
package com.melsatra.client.ui.device.add.business

import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.ui.device.add.model.DeviceBindingState

open class BindingInfo() : Parcelable {

    var state: DeviceBindingState = DeviceBindingState.CONNECTING
        private set
    var endpoint: String? = null
        private set
    var deviceID: Long = 0
        private set
    var isOnline: Boolean = false
        private set
    var isDeviceExists: Boolean = false
        private set
    var result: ENvReturnResult = ENvReturnResult.OK
        private set
    var hasTryOfflineBinding: Boolean = false

    /**
     * Runs after the property initializers, so a new instance ends with isDeviceExists true rather
     * than the false written above.
     */
    init {
        reset()
        hasTryOfflineBinding = false
    }

    fun withState(state: DeviceBindingState): BindingInfo {
        this.state = state
        return this
    }

    fun withEndpoint(endpoint: String?): BindingInfo {
        this.endpoint = endpoint
        return this
    }

    /**
     * An ID of zero or below counts as absent; 0 is the initial value.
     */
    fun hasDeviceID(): Boolean = deviceID > 0

    fun withDeviceID(deviceID: Long): BindingInfo {
        this.deviceID = deviceID
        return this
    }

    fun withOnline(online: Boolean): BindingInfo {
        isOnline = online
        return this
    }

    fun withDeviceExists(deviceExists: Boolean): BindingInfo {
        isDeviceExists = deviceExists
        return this
    }

    fun withResult(result: ENvReturnResult) {
        this.result = result
    }

    // Parcelable
    protected constructor(src: Parcel) : this() {
        // Starts from the defaults set by this(), then overwrites the parceled fields.
        readFromParcel(src)
    }

    /**
     * Reads endpoint, deviceID, three flag bytes and the result code, in the same order
     * writeToParcel uses. A change to either side must be mirrored in the other.
     */
    fun readFromParcel(src: Parcel) {
        endpoint = src.readString()
        deviceID = src.readLong()
        // Any non-zero byte reads as true.
        isOnline = src.readByte().toInt() != 0
        isDeviceExists = src.readByte().toInt() != 0
        hasTryOfflineBinding = src.readByte().toInt() != 0
        result = ENvReturnResult.parse(src.readInt())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endpoint)
        dest.writeLong(deviceID)
        dest.writeByte((if (isOnline) 1 else 0).toByte())
        dest.writeByte((if (isDeviceExists) 1 else 0).toByte())
        dest.writeByte((if (hasTryOfflineBinding) 1 else 0).toByte())
        dest.writeInt(result.code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindingInfo> {
        override fun createFromParcel(parcel: Parcel): BindingInfo {
            return BindingInfo(parcel)
        }

        override fun newArray(size: Int): Array<BindingInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Restores state, endpoint, online, existence and result. deviceID and hasTryOfflineBinding
     * are left as they are.
     */
    fun reset() {
        withState(DeviceBindingState.CONNECTING)
        withEndpoint(null)
        withDeviceExists(true)
        withOnline(false)
        withResult(ENvReturnResult.OK)
    }

}
