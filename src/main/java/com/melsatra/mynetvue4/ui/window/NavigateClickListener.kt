/*
 * Passes a tap on the popup's navigate button to the model's onButtonClicked callback with the
 * context and window; with no callback set, the tap does nothing.
 */
package com.melsatra.mynetvue4.ui.window

import android.content.Context
import android.view.View

import com.melsatra.android.window.NVPopupWindow
import com.melsatra.mynetvue4.databinding.WindowCouponDetailBinding

class NavigateClickListener(
        private val model: CouponDetailModel,
        private val context: Context,
        private val window: NVPopupWindow<WindowCouponDetailBinding>?
) : (View) -> Unit {
    override fun invoke(view: View) {
        model.onButtonClicked?.also {
            it(context, window as CouponDetailWindow)
        }
    }
}
