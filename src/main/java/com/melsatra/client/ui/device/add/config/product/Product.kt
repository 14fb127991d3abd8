/*
 * Describes one device product from the JSON config, mapped by Jackson, and carries it across
 * Android components as a Parcel. writeToParcel and readFromParcel walk the same twenty values in
 * the same order: strings are written directly, while lists and booleans go through ParcelUtils.
 * CREATOR rebuilds a copy through the protected Parcel constructor, and hasSnPrefix tells callers
 * whether any serial prefixes were loaded.
 */
package com.melsatra.client.ui.device.add.config.product

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.android.utils.NvParcelable
import com.melsatra.android.utils.ParcelUtils

class Product : NvParcelable {
    @JvmField
    @JsonProperty("category")
    var category: String? = null

    /**
     * ProductConfig.select uses these serial prefixes and compares whole entries for equality
     * rather than testing with startsWith.
     */
    @JvmField
    @JsonProperty("snPrefix")
    var snPrefix: List<String>? = null

    /**
     * The JSON key differs from the field name, so renaming the field leaves the JSON format
     * unchanged.
     */
    @JvmField
    @JsonProperty("recommendNameLocalizedKeys")
    var recommendNames: List<String>? = null

    @JvmField
    @JsonProperty("bigImageName")
    var bigImageName: String? = null

    @JvmField
    @JsonProperty("model")
    var model: String? = null

    @JvmField
    @JsonProperty("name")
    var name: String? = null

    @JvmField
    @JsonProperty("nameLocalizedKey")
    var nameLocalizedKey: String? = null

    @JvmField
    @JsonProperty("imageName")
    var imageName: String? = null

    /**
     * This field is nullable, but a parcel round trip never gives back null; see writeToParcel.
     */
    @JvmField
    @JsonProperty("visible")
    var visible: Boolean? = null

    @JvmField
    @JsonProperty("recommendAppDownloadURL")
    var recommendAppDownloadURL: String? = null

    @JvmField
    @JsonProperty("recommendAppName")
    var recommendAppName: String? = null

    @JsonProperty("setupDemoLocalizedKey")
    var setupDemoLocalizedKey: String? = null

    @JsonProperty("setupDemoVideo")
    var setupDemoVideo: String? = null

    /**
     * Each feature flag defaults to false when the JSON omits it.
     */
    @JsonProperty("supportSmartLink")
    var supportSmartLink: Boolean = false

    @JsonProperty("supportEthernetCable")
    var supportEthernetCable: Boolean = false

    @JsonProperty("supportIndoorChime")
    var supportIndoorChime: Boolean = false

    @JsonProperty("supportAP")
    var supportAP: Boolean = false

    @JsonProperty("support5GBandwidth")
    var support5GBandwidth: Boolean = false

    @JsonProperty("disable5GInstructions")
    var disable5GInstructions: Boolean = false

    @JsonProperty("disableShowCaseCover")
    var disableShowCaseCover: Boolean = false

    constructor() : super() {
    }

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    /**
     * True only when the list is non-null and holds at least one entry.
     */
    fun hasSnPrefix(): Boolean {
        return !(null == snPrefix || snPrefix!!.isEmpty())
    }

    /**
     * Must mirror writeToParcel value for value, because a missing or swapped read shifts every
     * later field, for example reading name where category belongs.
     */
    override fun readFromParcel(source: Parcel) {
        category = source.readString()
        name = source.readString()
        nameLocalizedKey = source.readString()
        imageName = source.readString()
        snPrefix = ParcelUtils.readList(source, snPrefix, String::class.java)
        recommendNames = ParcelUtils.readList(source, recommendNames, String::class.java)
        recommendAppName = source.readString()
        recommendAppDownloadURL = source.readString()
        model = source.readString()
        // Any nonzero int reads as true, so visible comes back non-null even when it was null
        // before writing.
        visible = source.readInt() != 0
        bigImageName = source.readString()
        setupDemoLocalizedKey = source.readString()
        setupDemoVideo = source.readString()
        supportSmartLink = ParcelUtils.readBoolean(source)
        supportEthernetCable = ParcelUtils.readBoolean(source)
        supportIndoorChime = ParcelUtils.readBoolean(source)
        supportAP = ParcelUtils.readBoolean(source)
        support5GBandwidth = ParcelUtils.readBoolean(source)
        disable5GInstructions = ParcelUtils.readBoolean(source)
        disableShowCaseCover = ParcelUtils.readBoolean(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(name)
        dest.writeString(nameLocalizedKey)
        dest.writeString(imageName)
        ParcelUtils.writeList(dest, snPrefix, String::class.java)
        ParcelUtils.writeList(dest, recommendNames, String::class.java)
        dest.writeString(recommendAppName)
        dest.writeString(recommendAppDownloadURL)
        dest.writeString(model)
        // Only an explicit false writes 0, while null and true both write 1, so a product with
        // visible = null reads back as visible = true.
        dest.writeInt(if (visible == false) 0 else 1)
        dest.writeString(bigImageName)
        dest.writeString(setupDemoLocalizedKey)
        dest.writeString(setupDemoVideo)
        ParcelUtils.writeBoolean(dest, supportSmartLink)
        ParcelUtils.writeBoolean(dest, supportEthernetCable)
        ParcelUtils.writeBoolean(dest, supportIndoorChime)
        ParcelUtils.writeBoolean(dest, supportAP)
        ParcelUtils.writeBoolean(dest, support5GBandwidth)
        ParcelUtils.writeBoolean(dest, disable5GInstructions)
        ParcelUtils.writeBoolean(dest, disableShowCaseCover)
    }

    /**
     * Named CREATOR so that Java and Android code find it as the class's static CREATOR field;
     * ProductConfig passes it to createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
