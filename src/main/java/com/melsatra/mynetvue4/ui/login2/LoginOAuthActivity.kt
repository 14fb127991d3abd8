/*
 * Shows a third-party sign-in screen for the single OAuth platform named in the launching intent.
 * onCreate clears the user component, binds the layout, reads the platform and builds a
 * LoginOAuthPresenter from the injected OAuthManager; both are put on the binding. loginClick
 * sends WECHAT to weChatClick and every other platform to facebookClick. onDestroy forwards to the
 * presenter.
 */
package com.melsatra.mynetvue4.ui.login2

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.databinding.ActivityLoginOauthBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.oauth.OAuthManager
import com.melsatra.mynetvue4.utils.ActivityUtils

import javax.inject.Inject

class LoginOAuthActivity : BaseActivity() {
    
    var binding: ActivityLoginOauthBinding? = null
    @Inject
    @JvmField
    var oAuthManager: OAuthManager? = null
    /**
     * Stays null if the intent extra can't be parsed, which turns loginClick into a no-op.
     */
    var platform: OAUTH_PLATFORM ?= null
    var presenter: LoginOAuthPresenter ?= null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NVApplication.get(this@LoginOAuthActivity).clearUserComponent()

        binding = ActivityUtils.bindContentView(this, R.layout.activity_login_oauth)
        readPlatform()

        // init presenter
        presenter = LoginOAuthPresenter(this, oAuthManager!!)
        binding?.presenter = presenter
        binding?.platform = platform
        binding?.agreeLayout?.checkButtonEnable(binding?.login)


    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)
    }

    /**
     * Any parsing failure is logged and swallowed, leaving platform null rather than ending the
     * screen.
     */
    private fun readPlatform() {
        try {
            platform = ExtrasParser(intent).oauthPlatform()
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    fun loginClick(v: View?) {
        if (platform == null) return

        // Any non-null platform other than WECHAT takes the Facebook path.
        if (platform == OAUTH_PLATFORM.WECHAT) {
            presenter!!.weChatClick(v)
        } else {
            presenter!!.facebookClick(v)
        }
    }

    fun onCancelClick(v: View?) {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, platform: OAUTH_PLATFORM?) {
            IntentBuilder(activity, LoginOAuthActivity::class.java)
                    .oauthPlatform(platform)
                    .start(activity)
        }
    }

    /**
     * Requires onCreate to have created the presenter, since the !! throws otherwise.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter!!.onDestroy()
    }
}
