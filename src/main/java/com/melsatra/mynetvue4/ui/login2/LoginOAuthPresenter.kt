/*
 * Runs the OAuth login screen's actions: it starts WeChat or Facebook login, takes the result, and
 * either shows an error dialog or swaps the token for a login and opens the home screen. A click
 * handler shows a progress dialog, and the result paths in onOAuthNewIntent,
 * showOAuthErrorMessageUI and onLoginWithOAuthToken dismiss it, so progress is the state they
 * share. Results arrive either through the broadcast receiver registered at construction or
 * through a direct call to onOAuthNewIntent. The owner must call onDestroy to unregister the
 * receiver, drop pending dialogs and dispose of the token request.
 */
package com.melsatra.mynetvue4.ui.login2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.oauth.OAuthManager
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory

/**
 * Construction registers the receiver straight away, so each instance needs a matching onDestroy
 * on the same activity.
 */
class LoginOAuthPresenter(var activity: LoginOAuthActivity, private val oAuthManager: OAuthManager) {

    /**
     * Non-null only when the feature flag registered a receiver, and onDestroy unregisters only in
     * that case.
     */
    private var receiverr: BroadcastReceiver? = null
    /**
     * Set by facebookClick and weChatClick and dismissed by every error and token path, so it may
     * stay visible when a result returns early.
     */
    private var progress: NVDialogFragment? = null
    /**
     * At most one token exchange is tracked, because each new exchange disposes of the previous
     * one first.
     */
    private var taskGetAccessToken: Disposable? = null
    /**
     * Created lazily on the first error, and onDestroy clears anything still posted on it.
     */
    private var handler: Handler? = null

    companion object {
        private val LOG = LoggerFactory.getLogger("LoginOAuthPresenter")
    }


    init {
        initOAuth()
    }

    private fun initOAuth() {
        // With the flag off, nothing is registered and results come only through direct calls to
        // onOAuthNewIntent.
        if (AppFeatures.USE_OAUTH2_ENTRY_V1) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("oauth_login_action")
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    this@LoginOAuthPresenter.onOAuthNewIntent(intent)
                }
            }
            receiverr = receiver
            // RECEIVER_NOT_EXPORTED exists from API 33 and limits delivery to broadcasts sent by
            // the app itself, while older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            else activity.registerReceiver(receiver, intentFilter)
        }
    }

    fun onBuy(v: View) {
        val uri = Uri.parse(activity.getString(R.string.shop_url))
        val shopIntent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(shopIntent)
    }

    fun facebookClick(v: View?) {
        // The dialog stays up until onOAuthNewIntent leads to an error dialog or a finished token
        // exchange.
        progress = NVDialogFragment.newProgressDialog(activity)
        progress?.show(activity, "loading")
        val intent = Intent(activity, FacebookEntryActivityImpl::class.java)
        activity.startActivity(intent)
    }

    fun weChatClick(view: View?) {
        // When WeChat is unavailable, only the no-support dialog appears and no progress dialog or
        // login starts.
        if (!oAuthManager.isWeChatAvailable) {
            val config = DialogConfig(activity, null, null, R.string.error, null,
                    R.string.dialog_no_support, null, null, null, null, null, null, null, false, false, false)
            NVDialogFragment.create(config).show(activity, "wechat")
        } else {
            progress = NVDialogFragment.newProgressDialog(activity)
            progress?.show(activity, "loading")
            oAuthManager.weChatLogin(activity)
        }
    }

    /**
     * 第三方OAuth登录成功后会调用网络服务来拿accessToken，验证成功后跳转到main界面
     */
    fun onOAuthNewIntent(intent: Intent) {
        // Any exception from parsing extras or starting the login is logged and swallowed, so the
        // caller never sees it.
        try {
            val parser = ExtrasParser(intent)
            val token = parser.oauthCode()
            val oauthToken = parser.oauthToken()
            val message = parser.oauthMessage()
            val type = parser.oauthPlatform()

            // Only whether a token is present is logged, never the token itself, but the numeric
            // code and the message are logged in full.
            LOG.info("start LoginActivity for OAuth login : has token: {}, Platform:{}, code:{}, message:{}", oauthToken != null, type, token, message)
            // A missing or UNKNOWN platform returns here before any dialog change.
            if (type == null || type == OAUTH_PLATFORM.UNKNOWN) {
                return
            }

            // codes 0 and 11 continue with the token login, every other code is an error
            if (token != 0 && token != 11) {
                // For example, code -5 takes this branch, while code 11 with a token goes on to
                // onLoginWithOAuthToken.
                showOAuthErrorMessageUI(token, message)
            } else {
                // Code 0 or 11 without a token ends here and leaves the progress dialog as it is.
                if (oauthToken == null) {
                    return
                }
                onLoginWithOAuthToken(oauthToken, type)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }

    }

    private fun showOAuthErrorMessageUI(token: Int, message: String?) {
        if (handler == null) {
            handler = Handler()
        }
        // Every branch runs one second after the result and dismisses the progress dialog before
        // it shows anything.
        handler?.postDelayed(Runnable {

            // Code -5 shows the no-support text, -12 shows the message plus the unknown-error
            // text, -11 and -2 only dismiss, and every other code shows the unknown-error text.
            when (token) {
                -5 -> {
                    progress?.dismiss(activity)
                    val builder = DialogConfig(activity, null, null, R.string.error, null,
                            R.string.dialog_no_support, null, null, null, null, null, null, null, false, false, false)

                    val fragment = NVDialogFragment.create(builder)
                    fragment.show(activity, "oauth-error")
                }
                -12 -> {
                    progress?.dismiss(activity)
                    // For example, the message "Denied" gives "Denied\n" followed by the
                    // unknown-error text, and a null or empty message gives the unknown-error text
                    // alone.
                    var description = ""
                    if (!message.isNullOrEmpty()) {
                        description = "$message\n"
                    }
                    description += activity.getString(com.melsatra.android.R.string.error_unknow_str)
                    val builder = DialogConfig(activity, null, null, R.string.error, description, null, null, null, null, null, null, null, null, false, false, false)
                    val fragment = NVDialogFragment.create(builder)
                    fragment.show(activity, "oauth-error")
                }
                -11, -2 -> {
                    progress?.dismiss(activity)
                }
                else -> {
                    progress?.dismiss(activity)
                    val personBuilder = DialogConfig(activity, null, null, R.string.error, null,
                            com.melsatra.android.R.string.error_unknow_str, null, null, null, null, null, null, null,
                            false, false, false)
                    val fragment = NVDialogFragment.create(personBuilder)
                    fragment.show(activity, "oauth-error")
                }
            }

        }, 1000)
    }

    private fun onLoginWithOAuthToken(token: String, platform: OAUTH_PLATFORM) {
        // Disposing first means that when two results arrive, only the later exchange can reach
        // the callbacks below.
        RxJavaUtils.unsubscribe(taskGetAccessToken)
        taskGetAccessToken = RxJavaUtils.subscribeOnIO<NVLocalWebCreateOAuthTokenResponse>({
            oAuthManager.getAccessToken(platform, token)
        }, Consumer<NVLocalWebCreateOAuthTokenResponse> { response ->
            progress?.dismiss(activity)
            // A null response only logs, so the user stays on this screen with the dialog gone.
            if (response != null) {
                NVApplication.get(activity).setLoggedIn(true)
                startAPP()
            } else {
                LOG.error("user login response null!")
            }
        }, Consumer<Throwable> { throwable ->

            progress?.dismiss(activity)
            LOG.info("login failed, {}", throwable.message)
            // The safe cast gives null for any non-API error, so exactly one of the description
            // string and the message resource below is non-null.
            val e = throwable as? NVAPIException

            // An API error shows its description; any other error shows the unknown-error text.
            val personBuilder = DialogConfig(activity, null, null, R.string.error,
                    e?.let { ApiExceptionDescription.getMessage(activity, ApiExceptionDescription.parse(it)) },
                    if (e == null) com.melsatra.android.R.string.error_unknow_str else null, null,
                    null,null, null, null, null,
                    null, false, false, false)
            val fragment = NVDialogFragment.create(
                    personBuilder)
            fragment.show(activity, "oauth-token-login")

        })
    }

    /**
     * Opens the home screen without finishing this activity here.
     */
    private fun startAPP() {
        HomeActivityBase.start(activity)
    }

    fun onDestroy() {
        // Passing null removes every pending post, so an error dialog cannot appear after
        // destruction.
        handler?.removeCallbacksAndMessages(null)
        // Stops the exchange callbacks from using the activity after destruction.
        RxJavaUtils.unsubscribe(taskGetAccessToken)
        // The field is copied into a local val so the null check can smart-cast it.
        val receiver = receiverr
        if (receiver != null) {
            activity.unregisterReceiver(receiver)
        }
    }

    /**
     * A null platform and every platform other than FACEBOOK fall back to the WeChat icon, and
     * context must be non-null or the !! throws.
     */
    fun getOAuthImage(context: Context?, type: OAUTH_PLATFORM?): Drawable? {
        if (type == null) {
            return ContextCompat.getDrawable(context!!, R.drawable.wechat_icon_small)
        }

        when (type) {
            OAUTH_PLATFORM.WECHAT -> return ContextCompat.getDrawable(context!!, R.drawable.wechat_icon_small)
            OAUTH_PLATFORM.FACEBOOK -> return ContextCompat.getDrawable(context!!, R.drawable.facebook_icon_small)
            else -> return ContextCompat.getDrawable(context!!, R.drawable.wechat_icon_small)
        }
    }

    /**
     * Uses the same fallback as getOAuthImage, with FACEBOOK as the only platform that gets its
     * own label.
     */
    fun getOAuthButtonString(context: Context, type: OAUTH_PLATFORM?): String {
        if (type == null) {
            return context.getString(R.string.OAuth_Button_Wechat)
        }

        when (type) {
            OAUTH_PLATFORM.WECHAT -> return context.getString(R.string.OAuth_Button_Wechat)
            OAUTH_PLATFORM.FACEBOOK -> return context.getString(R.string.OAuth_Button_Facebook)
            else -> return context.getString(R.string.OAuth_Button_Wechat)
        }
    }

}
