/*
 * Holds the texts for the success, failure and timeout outcomes, each as a message and a target.
 * Every field is a LOCALIZE_KEY, so Parser.parse takes the string stored under its key and passes
 * it through RxUtils.getString, or stores the key name itself when the Bundle is null. The six
 * values travel through a Parcel in a fixed order.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

class StatusParams: Parser {

    @field:FlowProperty(name = "successLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var success: String? = null

    @field:FlowProperty(name = "successTarget", type = PropertyType.LOCALIZE_KEY)
    @JvmField var successTarget: String? = null

    @field:FlowProperty(name = "failedLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var failed: String? = null

    @field:FlowProperty(name = "failedTarget", type = PropertyType.LOCALIZE_KEY)
    var failedTarget: String? = null

    @field:FlowProperty(name = "timeoutLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var timeout: String? = null

    @field:FlowProperty(name = "timeoutTarget", type = PropertyType.LOCALIZE_KEY)
    var timeoutTarget: String? = null

    /**
     * With no primary constructor, both constructors delegate implicitly to Parser's no-argument
     * constructor and run the property initializers before their bodies. Values read in the Parcel
     * constructor are therefore not reset to null afterward.
     */
    constructor()
    protected constructor(src: Parcel) {
        this.readFromParcel(src)
    }

    /**
     * Reads six strings in fixed order: success, successTarget, failed, failedTarget, timeout,
     * timeoutTarget. writeToParcel must keep the same order, since Parcel strings carry no names.
     */
    override fun readFromParcel(src: Parcel) {
        this.success = src.readString()
        this.successTarget = src.readString()
        this.failed = src.readString()
        this.failedTarget = src.readString()
        this.timeout = src.readString()
        this.timeoutTarget = src.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(success)
        dest.writeString(successTarget)
        dest.writeString(failed)
        dest.writeString(failedTarget)
        dest.writeString(timeout)
        dest.writeString(timeoutTarget)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing to derive; the localized strings are used as parsed.
     */
    override fun update(context: Context, product: Product) {
    }

    companion object CREATOR: Parcelable.Creator<StatusParams> {
        override fun createFromParcel(parcel: Parcel): StatusParams {
            return StatusParams(parcel)
        }

        override fun newArray(size: Int): Array<StatusParams?> {
            return arrayOfNulls(size)
        }
    }
}
