/*
 * Describes one named dialog of a flow page. Its annotated fields map bundle keys to properties,
 * and the class travels as a Parcelable. readFromParcel and writeToParcel handle the fields in the
 * same order, and that order must stay matched for the fields to come back right.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.client.ui.device.add.config.product.Product

/**
 * A dialog a page can show by name. Texts and the image are entry names, resolved when the dialog
 * is shown; the actions are performed when a button is pressed.
 */
class Dialog : Parser {

    /**
     * PageConfig.getDialog looks a dialog up by this name.
     */
    @FlowProperty(name = "name", type = PropertyType.TEXT)
    var name: String? = null
    @FlowProperty(name = "titleLocalizedKey", type = PropertyType.ENTRY_NAME)
    var title: String? = null
    @FlowProperty(name = "contentLocalizedKey", type = PropertyType.ENTRY_NAME)
    var content: String? = null
    @FlowProperty(name = "imageName", type = PropertyType.ENTRY_NAME)
    var imageName: String? = null
    @FlowProperty(name = "animation", type = PropertyType.BUNDLE)
    var animation: Animation? = null
    @FlowProperty(name = "positiveTitleLocalizedKey", type = PropertyType.ENTRY_NAME)
    var positive: String? = null
    /**
     * The bundle key is positiveTarget; it is stored as text without resolving.
     */
    @FlowProperty(name = "positiveTarget", type = PropertyType.TEXT)
    var positiveAction: String? = null
    @FlowProperty(name = "negativeTitleLocalizedKey", type = PropertyType.ENTRY_NAME)
    var negative: String? = null
    @FlowProperty(name = "negativeTarget", type = PropertyType.TEXT)
    var negativeAction: String? = null

    constructor()

    /**
     * Used by CREATOR to rebuild a dialog from a Parcel.
     */
    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        name = source.readString()
        title = source.readString()
        content = source.readString()
        imageName = source.readString()
        // Animation's class loader lets the nested Parcelable be recreated.
        animation = source.readParcelable(Animation::class.java.classLoader)
        positive = source.readString()
        positiveAction = source.readString()
        negative = source.readString()
        negativeAction = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(imageName)
        dest.writeParcelable(animation, flags)
        dest.writeString(positive)
        dest.writeString(positiveAction)
        dest.writeString(negative)
        dest.writeString(negativeAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing here needs the context or product, so update leaves every field as parsed.
     */
    override fun update(context: Context, product: Product) {}

    /**
     * The companion is named CREATOR, so Dialog.CREATOR is the Parcelable creator; PageConfig
     * passes it when it reads its list of dialogs.
     */
    companion object CREATOR : Parcelable.Creator<Dialog> {
        override fun createFromParcel(parcel: Parcel): Dialog {
            return Dialog(parcel)
        }

        override fun newArray(size: Int): Array<Dialog?> {
            return arrayOfNulls(size)
        }
    }
}
