/*
 * One choice in a branch list: a localized-key name and a target string, filled through the
 * FlowProperty keys "localizedKey" and "target" and parcelled as name, then target.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

class Branch : Parser {

    @FlowProperty(name = "localizedKey", type = PropertyType.LOCALIZE_KEY)
    var name: String? = null
    @FlowProperty(name = "target", type = PropertyType.TEXT)
    var target: String? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        name = source.readString()
        target = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Does nothing, so a branch is not changed by product data.
     */
    override fun update(context: Context, product: Product) {}

    companion object CREATOR : Parcelable.Creator<Branch> {

        override fun createFromParcel(src: Parcel): Branch {
            return Branch(src)
        }

        override fun newArray(size: Int): Array<Branch?> {
            return arrayOfNulls(size)
        }
    }

}
