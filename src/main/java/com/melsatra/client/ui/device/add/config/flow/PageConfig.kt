/*
 * Describes one flow page: its title, flags, nested media, guide, button, status, sound and branch
 * settings, and its named dialogs. Annotated fields map to bundle keys, but the path is set
 * separately through withPath. The two parcel methods write and read the fields in one shared
 * order, which is not the order they are declared in, and that order must be changed in both
 * methods together.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melsatra.android.utils.ParcelUtils
import com.melsatra.client.ui.device.add.config.product.Product

/**
 * One page of a flow, looked up by its router path in RouterConfig.routers.
 */
class PageConfig : Parser {

    /**
     * Has no FlowProperty, so the bundle does not fill it; withPath sets it, and it is still the
     * first value parcelled.
     */
    var path: String? = null
    @FlowProperty(name = "titleLocalizedKey", type = PropertyType.LOCALIZE_KEY)
    var title: String? = null
    @FlowProperty(name = "hideTitleCloseButton", type = PropertyType.BOOLEAN)
    var isTitleCloseBtnHidden: Boolean = false
    @FlowProperty(name = "showInterruptAlert", type = PropertyType.BOOLEAN)
    var interruptAlert: Boolean = false
    @FlowProperty(name = "media", type = PropertyType.BUNDLE)
    var media: MediaParams? = null
    @FlowProperty(name = "guide", type = PropertyType.BUNDLE)
    var guide: GuideParams? = null
    @FlowProperty(name = "buttons", type = PropertyType.BUNDLE)
    var buttons: ButtonParams? = null
    @FlowProperty(name = "status", type = PropertyType.BUNDLE)
    var status: StatusParams? = null
    @FlowProperty(name = "sound", type = PropertyType.BUNDLE)
    var sound: SoundParams? = null
    @FlowProperty(name = "branch", type = PropertyType.BUNDLE)
    var branch: BranchParams? = null
    @FlowProperty(name = "disableShowCaseCover", type = PropertyType.BOOLEAN)
    var disableShowCaseCover: Boolean = false
    @FlowProperty(name = "dialogs", type = PropertyType.BUNDLE)
    var dialogs: List<Dialog>? = null

    constructor()

    protected constructor(src: Parcel) {
        readFromParcel(src)
    }

    /**
     * Returns this, so the path can be set right where the page is built.
     */
    fun withPath(path: String): PageConfig {
        this.path = path
        return this
    }

    fun showInterruptAlert(): Boolean {
        return interruptAlert
    }

    /**
     * The first dialog of that name, or null.
     */
    fun getDialog(name: String?): Dialog? {
        // Returns null when dialogs is null or when no name matches. For example, with dialogs
        // named "a" and "b", getDialog("b") returns the second and getDialog("c") returns null. A
        // null name matches a dialog whose name is also null.
        return dialogs?.firstOrNull { it.name == name }
    }

    override fun readFromParcel(source: Parcel) {
        path = source.readString()
        title = source.readString()
        // Booleans travel as bytes, and any nonzero byte reads as true. disableShowCaseCover comes
        // third here, not last as it is declared, to match writeToParcel.
        isTitleCloseBtnHidden = source.readByte().toInt() != 0
        interruptAlert = source.readByte().toInt() != 0
        disableShowCaseCover = source.readByte().toInt() != 0
        // Each nested Parcelable is read with its own class's loader, in the order they were
        // written.
        media = source.readParcelable(MediaParams::class.java.classLoader)
        guide = source.readParcelable(GuideParams::class.java.classLoader)
        buttons = source.readParcelable(ButtonParams::class.java.classLoader)
        status = source.readParcelable(StatusParams::class.java.classLoader)
        sound = source.readParcelable(SoundParams::class.java.classLoader)
        branch = source.readParcelable(BranchParams::class.java.classLoader)
        // Dialogs come last and are read through Dialog.CREATOR, matching the writeTypedList call
        // at the end of writeToParcel.
        dialogs = ParcelUtils.readTypedList(source, dialogs, Dialog.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(title)
        // Writes true as 1 and false as 0, in the order the reader expects.
        dest.writeByte(if (isTitleCloseBtnHidden) 1 else 0)
        dest.writeByte(if (interruptAlert) 1 else 0)
        dest.writeByte(if (disableShowCaseCover) 1 else 0)
        dest.writeParcelable(media, flags)
        dest.writeParcelable(guide, flags)
        dest.writeParcelable(buttons, flags)
        dest.writeParcelable(status, flags)
        dest.writeParcelable(sound, flags)
        dest.writeParcelable(branch, flags)
        ParcelUtils.writeTypedList(dest, dialogs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is resolved here, and the nested parameters are not updated from this method.
     */
    override fun update(context: Context, product: Product) {}

    /**
     * Named CREATOR so Android can find the creator for PageConfig.
     */
    companion object CREATOR : Parcelable.Creator<PageConfig> {
        override fun createFromParcel(parcel: Parcel): PageConfig {
            return PageConfig(parcel)
        }

        override fun newArray(size: Int): Array<PageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
