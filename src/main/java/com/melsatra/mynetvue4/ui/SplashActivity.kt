/*
 * Waits on a background task until the application reports it has initialized. On success it
 * initializes remote config, resets the ring-call flag and routes the user. Logged-in users go to
 * home, or to the guide first when the OEM supports it and preferences mark it visible. Users who
 * are not logged in go to the guide or to login. If the waiting task fails, startApp runs directly
 * and the login check is skipped.
 */
package com.melsatra.mynetvue4.ui

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.FirebaseRemoteConfigUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.util.concurrent.Callable

class SplashActivity : BaseActivity() {

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this

        // The first lambda polls for initialization, the second handles success and the third
        // handles an error.
        RxJavaUtils.subscribeOnIO(Callable {
            val startAtMillis = System.currentTimeMillis()
            val application = activity.application as NVApplication
            LOG.info("wait till app env setup...")
            // Polls once a second with no limit, so an initialization that never finishes keeps
            // the splash screen up.
            while (!application.hasInitialized()) {
                //wait till app has initialized
                Thread.sleep(1000)
            }
            // Because of the one-second sleep the cost is coarse: initialization that completes
            // after 300 ms still logs about 1000 ms.
            LOG.warn("app env setup completely: cost:{} ms", System.currentTimeMillis() - startAtMillis)
            return@Callable true
        }, {
            FirebaseRemoteConfigUtils.init(this@SplashActivity)
            PreferencesUtils.setRingCallNotPlaying(this@SplashActivity)
            next()
        }, {
            LOG.error("err:{}", Throwables.getStackTraceAsString(it))
            startApp()
        })

    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    private fun next() {
        // Branches are checked in order, so a logged-in user never reaches the guide or login
        // branch here. The guide is started with false, so its button leads to login.
        when {
            NVApplication.get(this).hasLoggedIn() -> startApp()
            OEMUtils.supportGuidePage() && PreferencesUtils.isGuidePageVisible(this) ->
                GuideActivity.start(this, false)
            else -> OEMUtils.jumpToLogin(this)
        }
    }

    /**
     * Clears all notifications before leaving. It starts the guide with true, so the guide's
     * button goes to home rather than login.
     */
    private fun startApp(){
        NotificationUtils.clearAll(this)

        val supportGuidingPage = OEMUtils.supportGuidePage()
        val guidingPageVisible = PreferencesUtils.isGuidePageVisible(this)
        LOG.debug("supportGuidingPage: $supportGuidingPage, guidingPageVisible:$guidingPageVisible")
        if (supportGuidingPage && guidingPageVisible) {
            GuideActivity.start(this, true)
        } else {
            HomeActivityBase.start(this)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context){
            IntentBuilder(context, SplashActivity::class.java).start(context)
        }
    }
}
