/*
 * Loads the URL from NVAppConfig.getLegacyCloudServiceUrl into the layout's web view when created,
 * and closes itself on the back click. The static start helper launches it from any Activity with
 * a plain intent.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.contentView
import com.renviza.jsbridge.AppCompatWebView

class PayTermsActivity : BaseActivity() {
    private var webwiew: AppCompatWebView? = null

    /**
     * Nothing is injected here, so the dependency graph hook is left empty.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentView(R.layout.activity_cloud_terms)
        init()
    }

    private fun init() {
        webwiew = findViewById(R.id.webwiew)
        val url = NVAppConfig.getLegacyCloudServiceUrl()
        LOG.info("url: {}", url)
        webwiew?.loadUrl(url)
    }

    fun onBcakClick(v: View) = finish()

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PayTermsActivity::class.java))
        }
    }
}
