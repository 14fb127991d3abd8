/*
 * Subclasses SupportActivity to color the status bar with the Zendesk title background color and
 * to pass locale changes on to Zendesk. Each of the three setContentView overloads applies the
 * color after the super call, but only the first call made does so, guarded by a shared flag.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melsatra.android.statusbar.deprecated.StatusBarCompat
import com.melsatra.mynetvue4.utils.ZendeskUtils

class ZenDeskSupportActivity : SupportActivity(){
    /**
     * Stays true until the first setContentView call of any overload, so later calls do not
     * re-apply the color.
     */
    private var hasNotSetStatusBarColor = true

    /**
     * Also the value passed to configStatusBar by each setContentView overload.
     */
    override fun getStatusBarColor(): Int = ContextCompat.getColor(this, ZendeskUtils.TITLE_BACKGROUND_COLOR)


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Notify zendesk sdk on locale changes
        ZendeskUtils.setLocale(this, newConfig.locale)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The same one-shot check is repeated in every overload, so whichever runs first applies
        // the color.
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, getStatusBarColor())
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, getStatusBarColor())
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, getStatusBarColor())
            hasNotSetStatusBarColor = false
        }
    }


    private fun configStatusBar(activity: Activity, statusBarColor: Int) {
        StatusBarCompat.setStatusBarColor(activity, statusBarColor)
    }
}
