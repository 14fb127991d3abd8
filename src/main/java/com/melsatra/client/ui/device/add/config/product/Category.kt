/*
 * Holds one product category read from JSON through Jackson and passes it between Android
 * components as a Parcel. writeToParcel and readFromParcel move the three strings in one fixed
 * order, and CREATOR rebuilds an instance from that stream.
 */
package com.melsatra.client.ui.device.add.config.product

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.android.utils.NvParcelable

class Category : NvParcelable {
    @JsonProperty("category")
    var category: String? = null

    @JvmField
    @JsonProperty("nameLocalizedKey")
    var nameLocalizedKey: String? = null

    @JvmField
    @JsonProperty("imageName")
    var imageName: String? = null

    constructor() : super() {
    }

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * position in both methods.
     */
    override fun readFromParcel(source: Parcel) {
        category = source.readString()
        nameLocalizedKey = source.readString()
        imageName = source.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(nameLocalizedKey)
        dest.writeString(imageName)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
