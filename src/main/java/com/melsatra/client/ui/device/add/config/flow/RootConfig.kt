/*
 * Top-level configuration that Parser.parse fills from a Bundle: it reads "AddDevice" and
 * "WiFiConfig" as nested RouterConfig objects and "version" as text, and the result can be passed
 * in a Parcel.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

class RootConfig(): Parser() {

    @field:FlowProperty(name = "AddDevice", type = PropertyType.BUNDLE)
    var addDevice: RouterConfig? = null

    @field:FlowProperty(name = "version", type = PropertyType.TEXT)
    var version: String? = null

    @field:FlowProperty(name = "WiFiConfig", type = PropertyType.BUNDLE)
    var wifiConfig: RouterConfig? = null

    /**
     * this() runs first, so the property initializers set nulls before readFromParcel assigns the
     * Parcel values.
     */
    constructor(src: Parcel): this() {
        this.readFromParcel(src)
    }

    /**
     * Reads in the same order writeToParcel writes: addDevice, wifiConfig, version. Changing one
     * side alone would assign values to the wrong fields.
     */
    override fun readFromParcel(source: Parcel) {
        this.addDevice = source.readParcelable(RouterConfig::class.java.classLoader)
        this.wifiConfig = source.readParcelable(RouterConfig::class.java.classLoader)
        this.version = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.addDevice, flags)
        dest.writeParcelable(this.wifiConfig, flags)
        dest.writeString(this.version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds no derived state; the fields set by Parser.parse are used as they are.
     */
    override fun update(context: Context, product: Product) {
    }

    companion object CREATOR: Parcelable.Creator<RootConfig> {
        override fun createFromParcel(parcel: Parcel): RootConfig {
            return RootConfig(parcel)
        }

        override fun newArray(size: Int): Array<RootConfig?> {
            return arrayOfNulls(size)
        }
    }
}
