/*
 * Wraps PopupWindow around a data-binding layout inflated at construction. The binding goes to an
 * optional binder before size, focus and a translucent backdrop are applied. The showAtBottomOf
 * overloads show the window at the bottom center of an Activity's decor view.
 */
package com.melsatra.android.window

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class NVPopupWindow<T : ViewDataBinding> @JvmOverloads constructor(
        context: Context,
        layout: Int,
        binder: ((NVPopupWindow<T>, View, T) -> Unit)? = null
) : PopupWindow(context) {

    companion object {

        fun dismiss(window: NVPopupWindow<*>?) {
            window?.dismiss() ?: return
        }
    }

    /**
     * Asked to close the window, e.g. by a presenter of the window's content.
     */
    fun interface WindowDismissListener {
        fun onPopupWindowDismiss()
    }

    /**
     * Read only in init, so changing it after construction leaves height unchanged.
     */
    private var matchParentHeight: Boolean = false

    protected val binding: T

    init {
        // A null binding fails construction with IllegalArgumentException.
        binding = DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, null, false)
                ?: throw IllegalArgumentException("Failed requirement.")
        contentView = binding.root
        // Runs after contentView is set and before height is chosen, so a binder can switch to
        // match-parent height.
        bindWith(binder)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = if (!matchParentHeight) WindowManager.LayoutParams.WRAP_CONTENT
        else WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x80000000.toInt()))
    }

    fun withHeightMatchParent(matchParent: Boolean): NVPopupWindow<T> {
        this.matchParentHeight = matchParent
        return this
    }

    fun bindWith(binder: ((NVPopupWindow<T>, View, T) -> Unit)? = null) {
        binder?.let { it(this, binding.root, binding) }
    }

    fun showAtBottomOf(context: Context) {
        // A non-Activity context shows nothing; the smart cast then selects the Activity overload.
        if (context !is Activity) return
        showAtBottomOf(context)
    }

    fun showAtBottomOf(activity: Activity) {
        showAtBottomOf(activity.window.decorView)
    }

    fun showAtBottomOf(anchor: View?) {
        showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
