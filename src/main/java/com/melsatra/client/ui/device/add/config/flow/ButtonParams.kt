/*
 * Holds the titles and targets of a positive and a negative button, filled through the
 * FlowProperty keys. The parcel order is positive title, negative title, positive target, negative
 * target, which differs from the declaration order but is the same in both parcel methods.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.utils.javaSimpleName

class ButtonParams : Parser {

    @FlowProperty(name = "positiveTarget", type = PropertyType.TEXT)
    var positiveAction: String? = null
    @FlowProperty(name = "positiveTitleLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var positive: String? = null
    @FlowProperty(name = "negativeTarget", type = PropertyType.TEXT)
    var negativeAction: String? = null
    @FlowProperty(name = "negativeTitleLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var negative: String? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    /**
     * Must read in exactly the order writeToParcel writes. All four values are strings, so
     * swapping two lines would silently exchange titles and targets.
     */
    override fun readFromParcel(src: Parcel) {
        positive = src.readString()
        negative = src.readString()
        positiveAction = src.readString()
        negativeAction = src.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(positive)
        dest.writeString(negative)
        dest.writeString(positiveAction)
        dest.writeString(negativeAction)
    }

    /**
     * For positive "OK" with target "next" and negative "Cancel" with target "back", the bracketed
     * part reads [OK: next; negative: Cancel, back]. The positive title carries no label.
     */
    override fun toString(): String {
        return this.javaSimpleName +
                "[" +
                "" + positive + ": " + positiveAction + "; " +
                "negative: " + negative + ", " + negativeAction +
                "]"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun update(context: Context, product: Product) {

    }

    companion object CREATOR : Parcelable.Creator<ButtonParams> {

        override fun createFromParcel(parcel: Parcel): ButtonParams {
            return ButtonParams(parcel)
        }

        override fun newArray(size: Int): Array<ButtonParams?> {
            return arrayOfNulls(size)
        }
    }
}
