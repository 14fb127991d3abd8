/*
 * Groups a title, a cancel label and a list of Branch choices. They are parcelled with the branch
 * list first and the two strings after it, in the same order on read and write.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.ParcelUtils
import com.melsatra.client.ui.device.add.config.product.Product

class BranchParams : Parser {

    @FlowProperty(name = "titleLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var title: String? = null
    @FlowProperty(name = "branches", type = PropertyType.BUNDLE)
    var branches: List<Branch>? = null
    @FlowProperty(name = "cancelLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var cancelText: String? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        // Branch.CREATOR rebuilds each element, so this slot must match the
        // ParcelUtils.writeTypedList call that comes first in writeToParcel.
        branches = ParcelUtils.readTypedList(source, this.branches, Branch.CREATOR)
        title = source.readString()
        cancelText = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeTypedList(dest, branches)
        dest.writeString(title)
        dest.writeString(cancelText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Does nothing with product data.
     */
    override fun update(context: Context, product: Product) {

    }

    companion object CREATOR : Parcelable.Creator<BranchParams> {

        override fun createFromParcel(parcel: Parcel): BranchParams {
            return BranchParams(parcel)
        }

        override fun newArray(size: Int): Array<BranchParams?> {
            return arrayOfNulls(size)
        }
    }
}
