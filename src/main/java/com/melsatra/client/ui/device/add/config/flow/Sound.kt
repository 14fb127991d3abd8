/*
 * Holds a test sound's display key and raw file name, parcelled as two strings in a fixed order.
 * update changes nothing.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

/**
 * A test sound: name is shown, file names the raw resource that is played.
 */
class Sound : Parser {

    @FlowProperty(name = "localizedKey", type = PropertyType.LOCALIZE_KEY)
    var name: String? = null
    @FlowProperty(name = "file", type = PropertyType.TEXT)
    var file: String? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    /**
     * Reads name and then file, the order in which writeToParcel writes them.
     */
    override fun readFromParcel(source: Parcel) {
        name = source.readString()
        file = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(file)
    }

    /**
     * A null field prints as "null". For example, with name null and file "tone" the result is
     * Sound{null:tone}.
     */
    override fun toString(): String {
        return "Sound{$name:$file}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * There is nothing to resolve, so the context and product are unused.
     */
    override fun update(context: Context, product: Product) {}

    /**
     * Named CREATOR so Android can find the creator for Sound.
     */
    companion object CREATOR : Parcelable.Creator<Sound> {
        override fun createFromParcel(parcel: Parcel): Sound {
            return Sound(parcel)
        }

        override fun newArray(size: Int): Array<Sound?> {
            return arrayOfNulls(size)
        }
    }
}
