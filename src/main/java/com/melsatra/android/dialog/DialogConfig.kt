/*
 * Collects the settings for one dialog, builds its button list through chained calls, and shows
 * it. Labels prefer a non-empty string over a nonzero resource id and otherwise fall back to a
 * default. show picks a tag, then on the main thread creates an NVDialogFragment from this config,
 * adds the buttons and shows the dialog under that tag. applyWidth and applyHeight set a view's
 * layout size only when a size other than 0 was given.
 */
package com.melsatra.android.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.R

class DialogConfig(
        val context: Context,
        var nvTag: String? = null,
        var title: String? = null,
        var titleId: Int? = 0,
        var message: String? = null,
        var messageId: Int? = 0,
        var imageId: Int? = 0,
        var imageWidth: Int? = undefinedSize,
        var imageHeight: Int? = undefinedSize,
        var imagePreparedListener: ((imageView: ImageView) -> Unit)? = null,
        var styleId: Int? = DialogConfig.defaultStyle,
        var layoutId: Int? = DialogConfig.defaultLayout,
        var replaceLayout: Boolean? = false,
        val cancelable: Boolean = true,
        var canceledOnBackPressed: Boolean? = false,
        var cancelOnClickOutside: Boolean? = false,
        var finishActivityOnDismiss: Boolean? = false,
        var updateHeightMagic: Boolean? = false,
        var buttons: MutableList<DialogButtonConfig>? = null,
        var bindingCallback: ((dialog: NVDialogFragment, binding: ViewDataBinding) -> Unit)? = null,
        var dismissCallback: ((dialog: NVDialogFragment, context: Context) -> Unit)? = null
) {
    companion object {
        val defaultStyle = R.style.CommonDialogStyle
        val defaultLayout = R.layout.add_device_image_dialog_view
        val undefinedSize = 0
    }
    fun getTitleText() = getText(title, titleId, "")

    /**
     * An absent message shows as "-", while an absent title shows as empty.
     */
    fun getContent() = getText(message, messageId, "-")

    fun applyWidth(view: View) {
        if (imageWidth != null && imageWidth != undefinedSize) {
            val lp = view.layoutParams
            lp.width = imageWidth!!
        }
    }

    fun applyHeight(view: View) {
        if (imageHeight != null && imageHeight != undefinedSize) {
            val lp = view.layoutParams
            lp.height = imageHeight!!
        }
    }

    /**
     * For example, text "" with textId 0 returns default, while text "" with a nonzero textId
     * loads that resource.
     */
    private fun getText(text: String?, textId: Int?, default: String): String =
        when {
            text == null || text == "" ->
                if (textId == null || textId == 0) default else context.getString(textId)
            else -> text
        }

    /**
     * Each pair's first element becomes the button tag and its second the label resource; all
     * buttons share one click handler and close the dialog on click.
     */
    fun buttons(buttons: List<Pair<String/*text*/, Int/*textId*/>>, onClick: ((dialog: NVDialogFragment, view: View, tag: String?) -> Unit)?): DialogConfig  {
        for (btn in buttons) {
            button(null, btn.second, onClick, btn.first, null, true)
        }
        return this
    }

    fun button(text: String? = null,
               textId: Int? = null,
               onButtonClick: ((dialog: NVDialogFragment, view: View, tag: String?) -> Unit)? = null,
               tag: String? = null,
               controller: NVStateButton.EnableStateController? = null,
               closeDialogWhenClicked: Boolean = true): DialogConfig = if (text == null && textId == null) {
        // A button needs at least a text or a textId, so both null throws.
        throw IllegalArgumentException("Invalid button param")
    } else {
        button(DialogButtonConfig(text, textId, onButtonClick, tag, controller, closeDialogWhenClicked))
    }

    fun button(button: DialogButtonConfig): DialogConfig = apply {
        // The list is created on the first added button, so buttons stays null until then.
        this.buttons = (this.buttons ?: mutableListOf()).apply {
            this.add(button)
        }
    }

    fun show(tag: String? = null) {
        // A non-empty argument overrides nvTag, and if both are null or empty, show throws before
        // anything is scheduled.
        val _tag = when {
            tag.isNullOrEmpty() -> nvTag
            else -> tag
        }
        if (_tag.isNullOrEmpty()) {
            throw IllegalArgumentException("Invalid tag for dialog")
        }

        RxJavaUtils.subscribeOnMain {
            NVDialogFragment.create(this).addButtons(buttons).show(_tag)
        }
    }
}
