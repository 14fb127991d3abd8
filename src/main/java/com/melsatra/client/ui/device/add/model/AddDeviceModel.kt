/*
 * Holds the settings gathered while adding a device (serial number, Wi-Fi credentials, IP,
 * endpoint, token, last network id, connection method and a Wi-Fi config flag), built up through
 * chainable with* setters that change and return the same instance. The object travels between
 * Android components as a Parcelable. writeToParcel and readFromParcel must list the fields in the
 * same order and types, because a Parcel is read by position. cleanCachedInfo resets the values
 * tied to one attempt, and can optionally reset the user-entered settings as well.
 */
package com.melsatra.client.ui.device.add.model

import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.ParcelUtils

class AddDeviceModel() : Parcelable {
    var serialNumber: String? = null
        private set
    var wifiSSID: String? = null
        private set
    var wifiPassword: String? = null
        private set
    /**
     * Kept private and exposed only through getIP and withIP, like endpoint and wifiConfig below.
     */
    private var ipAddress: String? = null

    fun getIP() = ipAddress
    fun getEndpoint() = endpoint
    fun isWifiConfig() = wifiConfig

    private var endpoint: String? = null
    var token: String? = null
        private set
    private var wifiConfig = false
    /**
     * Starts at -1 and changes only through withLastNetworkId or a parcel. cleanCachedInfo never
     * resets it, even with all = true.
     */
    var lastNetworkId = -1
        private set
    /**
     * Defaults to NETWORK_CONNECTION_METHOD_WIRELESS (2). withNetworkConnectionMethod accepts any
     * Int without checking it.
     */
    var networkConnectionMethod = NETWORK_CONNECTION_METHOD_WIRELESS
        private set

    /**
     * Used by CREATOR. Calling this() runs the field initializers first, then readFromParcel
     * overwrites every field.
     */
    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    /**
     * Each with* setter returns this, so AddDeviceModel().withSerialNumber(s).withWifiSSID(ssid)
     * fills one object in a single chain.
     */
    fun withSerialNumber(serialNumber: String?): AddDeviceModel {
        this.serialNumber = serialNumber
        return this
    }

    fun withWifiSSID(wifiSSID: String?): AddDeviceModel {
        this.wifiSSID = wifiSSID
        return this
    }

    fun withWifiPassword(wifiPassword: String?): AddDeviceModel {
        this.wifiPassword = wifiPassword
        return this
    }

    fun withWiFiConfig(wifiConfig: Boolean): AddDeviceModel {
        this.wifiConfig = wifiConfig
        return this
    }

    fun withNetworkConnectionMethod(method: Int): AddDeviceModel {
        this.networkConnectionMethod = method
        return this
    }

    fun withIP(ipAddress: String?): AddDeviceModel{
        this.ipAddress = ipAddress
        return this
    }

    fun withEndpoint(endpoint: String?): AddDeviceModel {
        this.endpoint = endpoint
        return this
    }

    fun withLastNetworkId(networkId: Int): AddDeviceModel {
        lastNetworkId = networkId
        return this
    }

    fun withToken(token: String?): AddDeviceModel {
        this.token = token
        return this
    }

    override fun describeContents() = 0

    /**
     * Reads in exactly the order writeToParcel writes: six strings, an int, a boolean, then an
     * int. It is public, so it can also overwrite an existing instance.
     */
    fun readFromParcel(src: Parcel) {
        serialNumber = src.readString()
        wifiSSID = src.readString()
        wifiPassword = src.readString()
        ipAddress = src.readString()
        endpoint = src.readString()
        token = src.readString()
        lastNetworkId = src.readInt()
        wifiConfig = ParcelUtils.readBoolean(src)
        networkConnectionMethod = src.readInt()
    }

    /**
     * flags is ignored. Any new field must be written here and read in readFromParcel at the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serialNumber)
        dest.writeString(wifiSSID)
        dest.writeString(wifiPassword)
        dest.writeString(ipAddress)
        dest.writeString(endpoint)
        dest.writeString(token)
        dest.writeInt(lastNetworkId)
        ParcelUtils.writeBoolean(dest, wifiConfig)
        dest.writeInt(networkConnectionMethod)
    }

    /**
     * ipAddress, token and endpoint are always cleared. With all = true the serial number and
     * Wi-Fi credentials are also cleared, wifiConfig becomes false and the method returns to
     * wireless.
     */
    fun cleanCachedInfo(all: Boolean) {
        this.ipAddress = null
        this.token = null
        this.endpoint = null

        if (all) {
            this.serialNumber = null
            this.wifiSSID = null
            this.wifiPassword = null
            this.wifiConfig = false
            this.networkConnectionMethod = NETWORK_CONNECTION_METHOD_WIRELESS
        }
    }

    companion object {
        const val NETWORK_CONNECTION_METHOD_WIRED = 1
        const val NETWORK_CONNECTION_METHOD_WIRELESS = 2

        @JvmField val CREATOR: Parcelable.Creator<AddDeviceModel> = object : Parcelable.Creator<AddDeviceModel> {
            override fun createFromParcel(`in`: Parcel): AddDeviceModel {
                return AddDeviceModel(`in`)
            }

            override fun newArray(size: Int): Array<AddDeviceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
