/*
 * Builds a non-cancelable dialog from one of two view bindings, portrait or landscape, and wires
 * its buttons once in init. Confirm dismisses the dialog unless told not to, then runs the confirm
 * Runnable; both cancel controls dismiss it and then run the cancel Runnable. The setters fill in
 * the text and the optional guide, each returning the dialog for chaining. The listeners can be
 * set before or after the dialog is shown, since the clicks read the fields when they happen.
 */
package com.ai.addxbase.permission

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.ai.addxbase.databinding.CommonPermissionDialogBinding
import com.ai.addxbase.databinding.CommonPermissionDialogHorizontalBinding

/**
 * The dialog that explains a permission or service before the app asks for it: title, message, a
 * guide icon with its caption, a confirm and a cancel button. The landscape layout has the same
 * views side by side.
 */
class PermissionDialog @JvmOverloads constructor(context: Context, isLandscape: Boolean = false) : Dialog(context) {

    /**
     * These views are public so callers can relabel or restyle them; replacing their click
     * listeners drops the dismiss and Runnable handling set up in init.
     */
    val ivCancel: ImageView
    val tvConfirm: TextView
    val tvCancel: TextView
    private val tvTitle: TextView
    private val tvMessage: TextView
    private val ivGuideIcon: ImageView
    private val tvGuideDesc: TextView
    private val rlGuideDesc: View

    private var mConfirmListener: Runnable? = null
    private var mCancelListener: Runnable? = null
    private var mDismissAfterConfirm = true

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        val root: View
        // Both bindings have the same view ids, so whichever one is chosen fills the same fields,
        // and the rest of the class does not depend on the orientation.
        if (isLandscape) {
            val binding = CommonPermissionDialogHorizontalBinding.inflate(inflater)
            root = binding.root
            ivCancel = binding.ivCancel
            tvConfirm = binding.tvConfirm
            tvCancel = binding.tvCancel
            tvTitle = binding.tvTitle
            tvMessage = binding.tvMessage
            ivGuideIcon = binding.ivGuideIcon
            tvGuideDesc = binding.tvGuideDesc
            rlGuideDesc = binding.rlGuideDesc
        } else {
            val binding = CommonPermissionDialogBinding.inflate(inflater)
            root = binding.root
            ivCancel = binding.ivCancel
            tvConfirm = binding.tvConfirm
            tvCancel = binding.tvCancel
            tvTitle = binding.tvTitle
            tvMessage = binding.tvMessage
            ivGuideIcon = binding.ivGuideIcon
            tvGuideDesc = binding.tvGuideDesc
            rlGuideDesc = binding.rlGuideDesc
        }
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and touches outside do not close the dialog; only the confirm and cancel
        // controls do.
        setCancelable(false)
        // No guide until one is set.
        ivGuideIcon.visibility = View.GONE
        rlGuideDesc.visibility = View.GONE
        tvConfirm.setOnClickListener {
            // The dismiss is requested before the listener runs, so a listener that opens another
            // screen does so after this dialog has been asked to close.
            if (mDismissAfterConfirm) dismiss()
            mConfirmListener?.run()
        }
        val cancel = View.OnClickListener {
            dismiss()
            mCancelListener?.run()
        }
        tvCancel.setOnClickListener(cancel)
        ivCancel.setOnClickListener(cancel)
    }

    /**
     * This resource form sets only the text and leaves the title's visibility as the CharSequence
     * form last left it.
     */
    override fun setTitle(titleId: Int) {
        tvTitle.setText(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        tvTitle.text = title
        // A null or empty title hides the title view.
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessageText(resId: Int): PermissionDialog {
        tvMessage.setText(resId)
        return this
    }

    fun setMessageText(message: CharSequence?): PermissionDialog {
        tvMessage.text = message
        return this
    }

    /**
     * 0 keeps the guide icon hidden.
     */
    fun setGuideIcon(resId: Int): PermissionDialog {
        // Passing 0 later does not hide an icon that a real id has already shown.
        if (resId != 0) {
            ivGuideIcon.setImageResource(resId)
            ivGuideIcon.visibility = View.VISIBLE
        }
        return this
    }

    fun setGuideDesc(resId: Int): PermissionDialog {
        if (resId != 0) {
            tvGuideDesc.setText(resId)
            // Shows the whole caption row, not just its text view.
            rlGuideDesc.visibility = View.VISIBLE
        }
        return this
    }

    fun setConfirmListener(listener: Runnable?): PermissionDialog {
        mConfirmListener = listener
        return this
    }

    fun setCancelListener(listener: Runnable?): PermissionDialog {
        mCancelListener = listener
        return this
    }

    /**
     * false keeps the dialog up after confirm, for a caller that closes it once the permission
     * is there.
     */
    fun setDismissAfterConfirm(dismiss: Boolean): PermissionDialog {
        mDismissAfterConfirm = dismiss
        return this
    }
}
