/*
 * Holds a page's tip text, link text and link target. They are parcelled as three strings in a
 * fixed order that both parcel methods must keep.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

/**
 * Tips under a page's media and an optional link: linkText is shown, externalUrl is the action
 * performed on a click.
 */
class GuideParams : Parser {

    /**
     * Unlike externalUrl, which is plain text, the tips and link text are typed as localize keys.
     */
    @FlowProperty(name = "tipsLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var tips: String? = null
    @FlowProperty(name = "linkLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var linkText: String? = null
    @FlowProperty(name = "externalUrl", type = PropertyType.TEXT)
    var externalUrl: String? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    /**
     * Reads in the same order as writeToParcel writes: tips, linkText, externalUrl.
     */
    override fun readFromParcel(source: Parcel) {
        tips = source.readString()
        linkText = source.readString()
        externalUrl = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tips)
        dest.writeString(linkText)
        dest.writeString(externalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is resolved against the product here.
     */
    override fun update(context: Context, product: Product) {}

    /**
     * Named CREATOR so Android can find the creator for GuideParams.
     */
    companion object CREATOR : Parcelable.Creator<GuideParams> {
        override fun createFromParcel(parcel: Parcel): GuideParams {
            return GuideParams(parcel)
        }

        override fun newArray(size: Int): Array<GuideParams?> {
            return arrayOfNulls(size)
        }
    }
}
