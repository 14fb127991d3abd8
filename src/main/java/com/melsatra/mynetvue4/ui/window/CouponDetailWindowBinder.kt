/*
 * Fills a coupon detail popup once its view binding exists. It binds the model, sets up the
 * description list with a flexbox layout and an adapter loaded with the model's descriptions, and
 * wires the close, navigate and link controls to listeners that share the same model, context and
 * window.
 */
package com.melsatra.mynetvue4.ui.window

import android.content.Context
import android.view.View

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melsatra.android.utils.onClicked
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.mynetvue4.databinding.WindowCouponDetailBinding

class CouponDetailWindowBinder(
        private val model: CouponDetailModel,
        private val context: Context
) : (NVPopupWindow<WindowCouponDetailBinding>, View, WindowCouponDetailBinding) -> Unit {
    override fun invoke(window: NVPopupWindow<WindowCouponDetailBinding>, view: View, binding: WindowCouponDetailBinding) {
        binding.model = model

        val adapter = DescriptionAdapter()
        // Flexbox wraps short description items into rows and spreads the spare space around each
        // one.
        binding.descriptionsList.layoutManager = FlexboxLayoutManager(context).also {
            it.justifyContent = JustifyContent.SPACE_AROUND
        }
        binding.descriptionsList.adapter = adapter

        adapter.update(model.descriptions)

        binding.btnClose.onClicked(CloseClickListener(model, context, window))
        binding.btnNavigate.onClicked(NavigateClickListener(model, context, window))
        binding.txtLink.onClicked(TextLinkClickListener(model, context, window))
    }
}
