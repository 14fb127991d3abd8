/*
 * Entry screen for signing in. It offers Apple and WeChat login, shows a terms notice whose terms
 * part is tappable, and runs a hidden debug helper. The companion functions open the screen in two
 * ways: start also finishes the calling Activity, while startAndClearTask chains the builder's
 * newTask and clearTop options. The helper is created in onCreate and fed logo taps. It is checked
 * on activity results, resumed in onResume and released in onPause, and each call is null-safe.
 */
package com.melsatra.mynetvue4.ui.v6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.clickableText
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.ClickableText
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivityLoginChannelsBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.oauth.OAuthManagerImpl
import com.melsatra.mynetvue4.ui.utils.NvUIDebugServiceHelper
import com.melsatra.mynetvue4.utils.DialogUtils

class LoginChannelsActivity : BaseActivity() {

    private var dbgServiceHelper: NvUIDebugServiceHelper? = null

    companion object {
        /**
         * If context is an Activity, it is finished right after the start call, so the caller
         * leaves the back stack. Any other Context is left as is.
         */
        fun start(context: Context) {
            IntentBuilder(context, LoginChannelsActivity::class.java).start(context)
            if (context is Activity) {
                context.finish()
            }
        }

        fun startAndClearTask(context: Context) {
            // Unlike start, this does not finish the caller.
            IntentBuilder(context, LoginChannelsActivity:: class.java).newTask().clearTop().start(context)
        }
    }

    override fun onAppComponentBuilt(component: AppComponent?, parser: ExtrasParser?) {
        component?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dbgServiceHelper = NvUIDebugServiceHelper(this)
        bindContentView<V6ActivityLoginChannelsBinding>(R.layout.v6_activity_login_channels) {

            // The empty argument keeps only the prefix text around the format slot. The terms are
            // then appended with a leading space.
            val agreeTipsPrefix = getString(R.string.LoginV2_Text_AgreeTerms, "")
            val terms = " " + getString(R.string.LoginV2_Text_ServiceTerms)

            // Only the terms substring is clickable. For example, tapping the service-terms words
            // shows the agreement dialog, and the prefix text does nothing.
            this.txtTerms.clickableText(
                "$agreeTipsPrefix$terms",
                ClickableText(terms, onClicked = { DialogUtils.showAgreementTips(this@LoginChannelsActivity) })
            )

            // One manager, from getInstance, serves both login buttons. Each button passes this
            // Activity as the login context.
            val auth = OAuthManagerImpl.getInstance(this@LoginChannelsActivity)
            this.btnLoginViaApple.onClicked {
                auth.appleLogin(this@LoginChannelsActivity)
            }

            this.btnLoginViaWechat.onClicked {
                auth.weChatLogin(this@LoginChannelsActivity)
            }

            this.imgLogo.setOnClickListener { img ->
                dbgServiceHelper?.count(img)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The debug helper sees the result before the base class handles it.
        dbgServiceHelper?.checkPermissionResult(this, requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        dbgServiceHelper?.resumeLoading(this)
    }

    override fun onPause() {
        super.onPause()
        // Released on every pause and resumed in onResume, so the helper's work runs only while
        // the screen is in the foreground.
        dbgServiceHelper?.release(this)
    }

}
