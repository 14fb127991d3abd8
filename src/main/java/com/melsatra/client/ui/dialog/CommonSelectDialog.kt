/*
 * Builds two dialogs on NVDialogFragment: a text list where tapping a row closes the dialog and
 * passes that row's index to an optional handler, and a color palette that closes and forwards the
 * chosen color. The resource-id overloads turn ids into strings through the context and call the
 * string versions. The list dialog is returned for the caller to show, while the color picker is
 * shown at once under the tag "color-palette".
 */
package com.melsatra.client.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ColorPalette
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.databinding.DialogColorPaletteBinding
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListBinding
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListItemBinding

object CommonSelectDialog {

    @JvmStatic
    fun create (context: Context, @StringRes title: Int, items: List<String>, handler: ((Int) -> Unit)? = null): NVDialogFragment {
        return create(context, context.getString(title), items, handler)
    }

    @JvmStatic
    fun create(context: Context, title: String?, items: List<String>, handler: ((Int) -> Unit)? = null): NVDialogFragment {
        // Rows are built inside bindingCallback, when the dialog binds its layout, not when create
        // returns; because the dialog is cancelable it can close without a choice, and then
        // handler is never called.
        return NVDialogFragment.create(DialogConfig(
            context = context,
            layoutId = R.layout.view_dialog_common_select_list,
            cancelable = true,
            bindingCallback = { dialog, viewBinding ->
                val binding = viewBinding as ViewDialogCommonSelectListBinding
                binding.contentTitle.setText(title)
                val itemHeight = context.resources.getDimensionPixelSize(com.melsatra.android.view.R.dimen.nvued_55px)
                val inflater = LayoutInflater.from(context)
                items.indices.forEach {
                    // Each row is inflated without a parent and added below at full width and a
                    // fixed nvued_55px height, so rows appear in the order of items.
                    val itemBinding: ViewDialogCommonSelectListItemBinding = DataBindingUtil.inflate(inflater, R.layout.view_dialog_common_select_list_item, null, false)
                    itemBinding.text.setText(items[it])
                    itemBinding.text.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View) {
                            // The dialog is dismissed before the handler runs, and the handler
                            // gets the index into items, so tapping the third row passes 2.
                            dialog.dismiss(context)
                            handler?.invoke(it)
                        }
                    })
                    binding.contentView.addView(itemBinding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight))
                }
            }
        ))
    }

    fun showColorPicker(context: Context, @StringRes titleResId: Int, @StringRes contentResId: Int, l: ColorPalette.OnColorSelectedListener?) {
        showColorPicker(context, context.getString(titleResId), context.getString(contentResId), l)
    }

    @JvmStatic
    fun showColorPicker(context: Context, title: String?, content: String?, l: ColorPalette.OnColorSelectedListener?) {
        // cancelable is not set here, so this dialog uses DialogConfig's default for it.
        NVDialogFragment.create(
            DialogConfig(
                context = context,
                layoutId = R.layout.dialog_color_palette,
                bindingCallback = { dialog, viewBinding ->
                    val binding = viewBinding as DialogColorPaletteBinding
                    binding.dlgTitle.setText(title)
                    binding.dlgContent.setText(content)
                    val colorPalette = binding.colorPalette
                    colorPalette.setListener {
                        // Same order as the list rows: dismiss first, then report the color; with
                        // a null listener the dialog still closes.
                        dialog.dismiss(context)
                        l?.onColorSelected(it)
                    }
                })
        ).show(context, "color-palette")
    }
}
