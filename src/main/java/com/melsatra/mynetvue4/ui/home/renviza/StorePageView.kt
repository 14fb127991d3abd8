/*
 * Hosts the in-app shop web page in a home tab. initWithBinding clears the new-activities flag and
 * builds a CommonWebViewPresenter on the store URL. The lifecycle overrides pass loading, pausing,
 * release and back presses on to that presenter.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.CommonWebViewPresenter
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

class StorePageView : HomePageView<CommonWebViewBinding>() {

    private var presenter: CommonWebViewPresenter? = null

    override fun getLayoutResourceId(): Int = R.layout.common_web_view

    /**
     * Returns the presenter's answer so back can step through web history; before setup it returns
     * false.
     */
    override fun goBack(): Boolean = presenter?.goBack() ?: false

    override fun initWithBinding(context: Context, binding: CommonWebViewBinding) {
        // Opening this tab counts as having seen new activities, so the flag is cleared on every
        // init.
        PreferencesUtils.setHasNewActivities(context, false)
        val model = CommonWebViewModel("Shop", "Shop", WebViewUtils.getStoreUrl("in-app-shop"))
        presenter = CommonWebViewPresenter(binding, model)
    }

    override fun onActivationStateChanged(active: Boolean) {}

    override fun autoRequestData() {
        super.autoRequestData()
        presenter?.loadBaseUrl()
    }

    override fun onPause() {
        super.onPause()
        presenter?.dismissDialogsAndWindows()
    }

    override fun release() { presenter?.release() }

}
