/*
 * Shows the discovery web site in a home tab and tells an observer once the page has both finished
 * loading and is on screen. initWithBinding clears the new-activities preference and builds the
 * presenter, and autoRequestData asks that presenter to load the base URL. Two flags track the
 * state: the load-finished callback sets one and onResume sets the other.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context

import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.RedirectWebViewPresenter
import com.melsatra.mynetvue4.utils.PreferencesUtils

class DiscoveryPageView : HomePageView<CommonWebViewBinding>() {
    /**
     * True between onResume and onPause, so a page that finishes loading while the tab is hidden
     * does not notify the observer.
     */
    private var uiPageShown = false
    private var webPageLoaded = false
    private var presenter: RedirectWebViewPresenter? = null
    var observer: NvDiscoveryHelper.DiscoveryDataObserver? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.common_web_view
    }

    override fun initWithBinding(context: Context, binding: CommonWebViewBinding) {
        PreferencesUtils.setHasNewActivities(context, false)
        presenter = RedirectWebViewPresenter(
            binding,
            CommonWebViewModel(
                "Discovery",
                context.getString(R.string.Drawer_Text_Discovery),
                NVAppConfig.getDiscoverySite()
            ),
            object : RedirectWebViewPresenter.Callback {
                override fun handleWebPageStateChanged(start: Boolean, finished: Boolean, isBaseUrl: Boolean) {
                    if (finished) {
                        webPageLoaded = true
                        checkIfDiscoveryPageLoaded(this@DiscoveryPageView.context)
                    }
                }
            }
        )
    }

    /**
     * Both the load-finished callback and onResume call this, so the notification fires on
     * whichever event comes second. It reports no news with a count of 0 and clears the
     * new-activities preference again. While the page stays loaded, it fires again on every later
     * resume.
     */
    private fun checkIfDiscoveryPageLoaded(context: Context) {
        if (uiPageShown && webPageLoaded) {
            observer?.onDiscoveryDataChanged(context, false, 0)
            PreferencesUtils.setHasNewActivities(this.context, false)
        }
    }

    override fun autoRequestData() {
        super.autoRequestData()
        presenter?.loadBaseUrl()
    }

    override fun onResume() {
        super.onResume()
        uiPageShown = true
        checkIfDiscoveryPageLoaded(context)
    }

    override fun onPause() {
        super.onPause()
        uiPageShown = false
        // Dialogs and windows the page opened are closed when the tab is paused.
        presenter?.dismissDialogsAndWindows()
    }

    override fun release() {
        presenter?.release()
    }

    override fun onActivationStateChanged(active: Boolean) {
    }

    override fun goBack(): Boolean {
        return false
    }
}
