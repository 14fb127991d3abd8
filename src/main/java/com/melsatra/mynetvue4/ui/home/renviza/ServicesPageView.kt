/*
 * Hosts the protect-plans web page in a home tab. initWithBinding builds a CommonWebViewModel from
 * the URL that WebViewUtils returns for the context and a localized title, then hands it with the
 * binding to a RedirectWebViewPresenter, which the lifecycle calls later drive.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.RedirectWebViewPresenter
import com.melsatra.mynetvue4.ui.web.WebViewUtils

class ServicesPageView : HomePageView<CommonWebViewBinding>(){

    /**
     * Null until initWithBinding runs, so each later call uses ?. and does nothing before setup.
     */
    private var presenter : RedirectWebViewPresenter? = null

    override fun getLayoutResourceId(): Int = R.layout.common_web_view

    override fun initWithBinding(context: Context, binding: CommonWebViewBinding) {
        val url = WebViewUtils.getProtectPlansUrl(context)
        val model = CommonWebViewModel(
            "Services",
            context.getString(R.string.Home_Text_ProtectPlans),
            url
        )
        presenter = RedirectWebViewPresenter(binding, model)
    }

    override fun onActivationStateChanged(active: Boolean) {

    }

    override fun autoRequestData() {
        super.autoRequestData()
        presenter?.loadBaseUrl()
    }

    override fun onPause() {
        super.onPause()
        presenter?.dismissDialogsAndWindows()
    }

    override fun release() { presenter?.release() }

    /**
     * Always reports back as not handled, so a back press is never consumed by this web view.
     */
    override fun goBack(): Boolean = false

}
