/*
 * Shows a discovery web page in a WebView, wired to a DiscoveryPresenter that serves as both its
 * native handler and its WebViewClient. onCreate binds the layout, builds the model and the
 * presenter with a pay manager, sets up the overflow popup, then loads the page. The presenter
 * calls back through the PromotionView methods to inject scripts and to show or hide progress. The
 * popup routes refresh, open-in-browser and close. Refresh chooses between reloading the start URL
 * and reloading the current page from the model's showActivities flag. Back walks WebView history
 * before leaving, and onDestroy releases the presenter and detaches handlers.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.databinding.CommonWebViewPopupWindowBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

class DiscoveryActivity : BaseUserActivity(), DiscoveryPresenter.PromotionView {
    companion object {
        /**
         * Plain intent with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, DiscoveryActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Created in onCreate; onRefreshClick reads its showActivities flag to decide how to refresh.
     */
    private var mModel: DiscoveryModel? = null
    private var mPresenter: DiscoveryPresenter? = null
    private lateinit var mBinding: CommonWebViewBinding
    /**
     * Currently shown progress dialog, or null when none is shown.
     */
    private var mProgress: NVDialogFragment? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Last open-in-browser task, kept so a new request can unsubscribe the previous one.
     */
    private var taskOpenWithBrowser: Disposable? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the presenter is wired, because the next steps use its
        // WebView.
        mBinding = ActivityUtils.bindContentView(this, R.layout.common_web_view) as CommonWebViewBinding
        mModel = DiscoveryModel()
        val mgr = NvManagers.checkIfUpdate(this).pay()
        mPresenter = DiscoveryPresenter(this, mModel!!, mgr, this)
        // The same presenter object acts as both the native bridge and the WebViewClient.
        mBinding.webView.setNativeHandler(mPresenter)
        mBinding.webView.webViewClient = mPresenter

        setupPopup()

        showActivitiesWebPage()

        // Opening this screen clears the new-activities flag.
        PreferencesUtils.setHasNewActivities(this, false)
    }

    override fun showActivitiesWebPage() {
        mBinding.webView.loadUrl(NVAppConfig.getDiscoverySite())
        // Called after the load is started; scripts returned by the presenter arrive through
        // injectActivitiesPage.
        mPresenter!!.doInjection()
    }

    override fun injectActivitiesPage(javaScriptList: MutableList<String>?) {
        // A null or empty list leaves the WebView's injection list untouched.
        if (javaScriptList != null && javaScriptList.isNotEmpty()) {
            mBinding.webView.setInjectionJsList(*javaScriptList.toTypedArray())
        }
    }

    override fun showProgress() {
        // Does nothing before onCreate has built the presenter.
        if (mPresenter == null) return
        // Dismisses any earlier dialog first so that at most one is shown.
        mProgress?.dismiss(this)
        mProgress = NVDialogFragment.newProgressDialog(this)
                .canceledOnBackPressed(true)
                .canceledOnTouchOutside(true)
                .apply {
                    // Shown under the tag "loading"; back press or an outside touch cancels it.
                    show(this@DiscoveryActivity, "loading")
                }
    }

    override fun dismissProgress() {
        mProgress?.dismiss(this)
        mProgress = null
    }

    private fun setupPopup() {
        popupWindow = PopupWindow(this)
        // The title bar is passed only for layout parameters; the false flag keeps the view
        // unattached, so the popup owns it.
        val binding = DataBindingUtil.inflate<CommonWebViewPopupWindowBinding>(
                layoutInflater,
                R.layout.common_web_view_popup_window,
                mBinding.titleBar,
                false)

        popupWindow!!.isFocusable = true
        popupWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow!!.contentView = binding.root
        // A null background leaves only the inflated layout's own background visible.
        popupWindow!!.setBackgroundDrawable(null)
        binding.presenter = object : CommonWebViewMenuPresenter() {
            override fun refresh(v: View?) {
                onRefreshClick(v)
            }

            override fun share(v: View?) {

            }

            override fun openUrlWithWebBrowser(v: View?) {
                // Cancels any earlier open so only the latest request runs.
                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                // Opens the URL currently loaded in the WebView, not the start URL.
                taskOpenWithBrowser = RouterUtils.openURLFromWebView(v!!.context, mBinding.webView.url)
            }

            override fun closePage(v: View?) {
                // The popup is dismissed before finishing the activity.
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
                finish()
            }

        }
    }

    fun onRefreshClick(v: View?) {
        popupWindow?.dismiss()
        // When the flag is true, the start URL is reloaded with injection; when it is false or the
        // model is null, the current page is reloaded.
        if (mModel?.showActivities == true) {
            showActivitiesWebPage()
        } else {
            mBinding.webView.reload()
        }
    }

    fun onCouponClick(v: View?) {
        MyCouponActivity.start(this)
        // Relies on setupPopup having run in onCreate.
        popupWindow!!.dismiss()
    }

    fun onBackClick(v: View?) {
        finish()
    }

    fun onMoreClick(v: View?) {
        // Anchored below the title bar's right image with zero offsets.
        popupWindow?.showAsDropDown(mBinding.titleBar.rightImageView, 0, 0)
    }

    override fun onBackPressedSupport() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released first, then the chrome client and native handler are detached
        // from the WebView.
        mPresenter?.release()
        mBinding.webView.webChromeClient = null
        mBinding.webView.setNativeHandler(null)
    }

}
