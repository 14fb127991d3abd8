package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.product.Product

/**
 * A page's picture (a drawable entry name, or an image-sequence animation) and optional video
 * (a raw entry name or an http URL).
 */
class MediaParams : Parser {

    @FlowProperty(name = "imageName", type = PropertyType.ENTRY_NAME)
    var image: String? = null
    @FlowProperty(name = "imageWidth", type = PropertyType.FLOAT)
    var imageWidth: Float? = null
    @FlowProperty(name = "animation", type = PropertyType.BUNDLE)
    var animation: Animation? = null
    @FlowProperty(name = "videoName", type = PropertyType.ENTRY_NAME)
    var video: String? = null
    var videoUriPath: String? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        image = source.readString()
        imageWidth = source.readValue(Float::class.java.classLoader) as Float?
        animation = source.readParcelable(Animation::class.java.classLoader)
        video = source.readString()
        videoUriPath = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeValue(imageWidth)
        dest.writeParcelable(animation, flags)
        dest.writeString(video)
        dest.writeString(videoUriPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An http video is played from its URL; any other name is a raw resource, left without a URI
     * when the app has none of that name.
     */
    override fun update(context: Context, product: Product) {
        val name = video ?: return
        videoUriPath = if (name.startsWith("http")) {
            name
        } else {
            RxUtils.getRawResourceUriPath(context, name).takeUnless { RxUtils.isResourceNotFound(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MediaParams> {
        override fun createFromParcel(parcel: Parcel): MediaParams {
            return MediaParams(parcel)
        }

        override fun newArray(size: Int): Array<MediaParams?> {
            return arrayOfNulls(size)
        }
    }
}
