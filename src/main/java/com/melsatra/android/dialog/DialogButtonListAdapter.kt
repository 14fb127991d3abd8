/*
 * Shows a dialog's button configs in a recycler list, giving the last item the final-button layout
 * and every earlier item the common layout. getItemViewType picks the type by position and
 * getLayoutId maps that type to a layout. onBindViewHolder then casts the binding to the matching
 * generated class and hands it to bindButton, which sets the label, the enable controller and the
 * click handling. On a click, the owning dialog is dismissed first when the config asks for it,
 * then the click is logged and the button's callback runs.
 */
package com.melsatra.android.dialog

import androidx.databinding.ViewDataBinding
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.MultiBindingRecyclerViewAdapter
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.R
import com.melsatra.android.view.databinding.DialogCommonButtonBinding
import com.melsatra.android.view.databinding.DialogFinalButtonBinding
import org.slf4j.LoggerFactory

internal class DialogButtonListAdapter constructor(
        private val dialog: NVDialogFragment,
        data: MutableList<DialogButtonConfig>)
    : MultiBindingRecyclerViewAdapter<DialogButtonConfig>(data) {
    companion object {
        private val LOG = LoggerFactory.getLogger(DialogButtonListAdapter::class.java.simpleName)
        private const val VIEW_TYPE_COMMON_BUTTON = 0
        private const val VIEW_TYPE_FINAL_BUTTON = 1
    }
    override fun onCreateDataSet(): MutableList<DialogButtonConfig> = ArrayList()

    /**
     * With three buttons, positions 0 and 1 get the common type and position 2 the final type; a
     * lone button is always final.
     */
    override fun getItemViewType(position: Int): Int =
            if (position < itemCount - 1) VIEW_TYPE_COMMON_BUTTON else VIEW_TYPE_FINAL_BUTTON

    override fun getLayoutId(viewType: Int) =
            when (viewType) {
                VIEW_TYPE_COMMON_BUTTON -> R.layout.dialog_common_button
                VIEW_TYPE_FINAL_BUTTON -> R.layout.dialog_final_button
                else -> R.layout.dialog_common_button
            }

    override fun onBindViewHolder(binding: ViewDataBinding,
                                  holder: BindingViewHolder<*>,
                                  position: Int) {
        when (holder.viewType) {
            VIEW_TYPE_FINAL_BUTTON ->
                bindFinalViewHolder(binding as DialogFinalButtonBinding, dataSet[position])
            else ->
                bindCommonViewHolder(binding as DialogCommonButtonBinding, dataSet[position])
        }
    }

    private fun bindFinalViewHolder(binding: DialogFinalButtonBinding,
                                    config: DialogButtonConfig) {
        bindButton(binding.button, config)
    }

    private fun bindCommonViewHolder(binding: DialogCommonButtonBinding,
                                     config: DialogButtonConfig) {
        bindButton(binding.button, config)
    }

    private fun bindButton(button: NVStateButton,
                           config: DialogButtonConfig) {
        // A non-empty text wins over textId, and a textId of null or 0 falls back to an empty
        // label.
        button.text = when {
            config.text.let { it != null && it != "" } -> config.text
            config.textId != null && config.textId != 0 -> button.context.getString(config.textId!!)
            else -> ""
        }
        if (config.controller != null) {
            button.setEnableStateController(config.controller)
        }

        button.setOnClickListener {
            // Dismissal is requested before the callback runs, so the callback receives a dialog
            // already asked to dismiss.
            if (config.closeDialogWhenClicked) {
                dialog.dismiss(it.context)
            }
            LOG.info("Dialog_${dialog.dialogTag}, btnClk: ${button.text}")
            config.onButtonClick?.invoke(dialog, it, config.tag)
        }

    }
}
