/*
 * Carries a list of Sound entries that Parser.parse reads from the "sounds" Bundle and that can be
 * passed in a Parcel.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.ParcelUtils
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.utils.removePackage

class SoundParams: Parser {

    /**
     * Sound is not a String, Int or Double type, so Parser.parse builds each item by parsing the
     * sub-Bundle under "0", "1", ... as a Sound. This needs Sound to have a no-argument
     * constructor, and new items are appended to any list already held here.
     */
    @field:FlowProperty(name = "sounds", type = PropertyType.BUNDLE)
    @JvmField var sounds: MutableList<Sound>? = null

    constructor(): super()

    protected constructor(src: Parcel): this() {
        this.readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        // Passes the current list and Sound.CREATOR to ParcelUtils.readTypedList and keeps what it
        // returns. The format must match ParcelUtils.writeTypedList in writeToParcel.
        this.sounds = ParcelUtils.readTypedList(source, this.sounds, Sound.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeTypedList(dest, this.sounds)
    }

    override fun toString(): String {
        // Joins the default Object string, with its package stripped by removePackage, and the
        // list contents.
        return removePackage(super.toString()) + "{sounds:" + this.sounds + "}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun update(context: Context, product: Product) {
    }

    companion object CREATOR: Parcelable.Creator<SoundParams> {
        override fun createFromParcel(parcel: Parcel): SoundParams {
            return SoundParams(parcel)
        }

        override fun newArray(size: Int): Array<SoundParams?> {
            return arrayOfNulls(size)
        }
    }
}
