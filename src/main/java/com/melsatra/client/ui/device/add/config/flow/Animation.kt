/*
 * Describes an animation by a duration and a list of image names, with the FlowProperty
 * annotations naming the keys they are filled from. It is parcelled with the list first and then
 * the duration, in the same order on read and write.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

class Animation : Parser {

    @FlowProperty(type = PropertyType.FLOAT, name = "duration")
    var duration: Float = 0.toFloat()
    @FlowProperty(type = PropertyType.BUNDLE, name = "imageNames")
    var imageNames: List<String>? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        imageNames = source.createStringArrayList()
        duration = source.readFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(imageNames)
        dest.writeFloat(duration)
    }

    override fun toString(): String {
        return javaClass.simpleName +
                "{dur=" + duration +
                ",images=" + imageNames +
                "}@" + Integer.toHexString(hashCode())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Does nothing, so product data never changes an animation.
     */
    override fun update(context: Context, product: Product) {

    }

    companion object CREATOR : Parcelable.Creator<Animation> {

        /**
         * False for a null animation, a null image list or an empty list. A list with even one
         * name, such as ["a"], passes.
         */
        fun isValid(anim: Animation?): Boolean {
            val animation = anim ?: return false
            val imageNames = animation.imageNames ?: return false
            return imageNames.isNotEmpty()
        }

        override fun createFromParcel(parcel: Parcel): Animation {
            return Animation(parcel)
        }

        override fun newArray(size: Int): Array<Animation?> {
            return arrayOfNulls(size)
        }
    }
}
