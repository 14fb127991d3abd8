/*
 * Shows the FAQ page from NVAppConfig in a WebView, with a progress dialog over it while a page
 * loads. The WebViewClient shows the dialog when a page starts and hides it when the page
 * finishes, and the WebChromeClient hides it earlier once progress reaches 80. All showing and
 * hiding goes through showLoadingDialog, which keeps the single current dialog in progressDialog.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class FAQActivity : BaseActivity() {
    private var progressDialog: NVDialogFragment? = null
    
    @Throws(Exception::class)
    public override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate and the content binding, because Android only
        // accepts window features before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView<FAQActivityBinding>(this, R.layout.activity_faq)
        val url = NVAppConfig.getFaqUrl(this)
        LOG.debug("url:{}", url)
        binding.webView.loadUrl(url);
        
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                showLoadingDialog(false)
            }
            
            // Keeps the default result of false, so the WebView loads every clicked link itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
            
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoadingDialog(true)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsAlert(view, url, message, result)
            }
            
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Hide the loading dialog once the page is mostly loaded
                if (newProgress >= 80) {
                    showLoadingDialog(false)
                }
                LOG.info("newProgress:" + newProgress)
            }
        }
    }

    fun onMoreClick(view: View?) {
        finish()
    }

    /**
     * Hiding can be requested several times per page, for example at progress 80, again at 100 and
     * once more from onPageFinished. Each call after the first dismisses the same dialog again,
     * since the field is not cleared. Once the activity is finishing, nothing is shown or
     * dismissed.
     */
    private fun showLoadingDialog(show: Boolean) {
        runOnUiThread {
            if (!this@FAQActivity.isFinishing) {
                if (show) {
                    // Every page start creates a new dialog, and any earlier one is dismissed
                    // first, so the field always holds the dialog on screen.
                    progressDialog?.dismiss(this@FAQActivity)
                    progressDialog = NVDialogFragment.newProgressDialog(this@FAQActivity)
                    progressDialog?.show(this@FAQActivity, "ad-show-loading")
                } else if (progressDialog != null) {
                    progressDialog?.dismiss(this@FAQActivity)
                }
            }
        }
    }



}
