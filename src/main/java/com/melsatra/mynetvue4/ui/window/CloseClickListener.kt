/*
 * Handles a tap on the coupon detail popup's close button: the model's close callback gets the
 * context and window if one is set, otherwise the window is dismissed.
 */
package com.melsatra.mynetvue4.ui.window

import android.content.Context
import android.view.View

import com.melsatra.android.window.NVPopupWindow
import com.melsatra.mynetvue4.databinding.WindowCouponDetailBinding

class CloseClickListener(
        private val model: CouponDetailModel,
        private val context: Context,
        private val window: NVPopupWindow<WindowCouponDetailBinding>?
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without a close handler the popup simply dismisses itself
        model.onClose?.also {
            // The callback expects the window to be a CouponDetailWindow, so a null window makes
            // this cast throw.
            it(context, window as CouponDetailWindow)
        } ?: NVPopupWindow.dismiss(window)
    }
}
