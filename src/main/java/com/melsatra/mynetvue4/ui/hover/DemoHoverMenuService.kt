/*
 * Runs the floating hover menu as a foreground service built on the hover library's
 * HoverMenuService. A caller starts it through showFloatingMenu, and onCreate promotes it to the
 * foreground. When the library hands over a HoverView, onHoverMenuLaunched installs a menu from
 * createHoverMenu and collapses it. createHoverMenu themes a context through
 * getContextForHoverMenu, reads the two hover colors from it, and maps tabs to launcher, settings
 * and app-state content screens.
 */
package com.melsatra.mynetvue4.ui.hover

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import com.google.common.base.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotificationChannel
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent
import com.melsatra.mynetvue4.ui.hover.appstate.AppStateContent
import com.melsatra.mynetvue4.ui.hover.appstate.AppStateTracker
import com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent
import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverMenu
import io.mattcarroll.hover.HoverView
import io.mattcarroll.hover.HoverViewController
import io.mattcarroll.hover.window.HoverMenuService
import java.io.IOException
import java.util.LinkedHashMap
import org.slf4j.LoggerFactory

class DemoHoverMenuService : HoverMenuService() {
    private val LOG = LoggerFactory.getLogger("DemoHoverMenuService")
    /**
     * Holds the last menu built by createHoverMenu and stays null until the first launch.
     */
    private var mDemoHoverMenu: DemoHoverMenu? = null

    override fun onCreate() {
        super.onCreate()
        NotificationUtils.startForeground(this, NvNotificationChannel.GENERAL)
    }

    override fun getContextForHoverMenu(): Context {
        // Wraps the service in AppTheme so that views and colors resolved for the menu use the app
        // theme instead of the bare service context.
        return ContextThemeWrapper(this, R.style.AppTheme)
    }

    override fun onHoverMenuLaunched(intent: Intent, hoverView: HoverView) {
        hoverView.setMenu(createHoverMenu(hoverView))
        hoverView.collapse()
    }

    // ====================================================================================================================
    /* Private methods */
    private fun createHoverMenu(controller: HoverViewController): HoverMenu {
        try {
            val hoverMenuContext = contextForHoverMenu
            val accentColor = hoverMenuContext.resources.getColor(R.color.hover_accent)
            val baseColor = hoverMenuContext.resources.getColor(R.color.hover_base)

            val application = NVApplication.get(hoverMenuContext) as Application
            val activityTracker = AppStateTracker(application)

            // Assign each HoverTab to a content screen.
            val hoverContentMap = LinkedHashMap<HoverTab, Content>()
            hoverContentMap[HoverTab.NV_APP_LOGO] = AppLauncherContent(hoverMenuContext, controller)
            hoverContentMap[HoverTab.NV_SETTINGS] = NVSettingsHoverContent(hoverMenuContext, controller)
            // AppStateContent receives the tracker and both colors, while the other two screens
            // receive the controller instead.
            hoverContentMap[HoverTab.APP_STATE_ID] = AppStateContent(hoverMenuContext, activityTracker, accentColor, baseColor)
            return DemoHoverMenu(hoverMenuContext, hoverMenuContext.getString(R.string.app_name),accentColor, baseColor, hoverContentMap).also {
                mDemoHoverMenu = it
            }
        } catch (e: IOException) {
            // An IOException raised while the screens are built is logged with its full stack
            // trace and then rethrown unchecked, so onHoverMenuLaunched fails instead of receiving
            // no menu.
            LOG.error(Throwables.getStackTraceAsString(e))
            throw RuntimeException(e)
        }
    }
    // ====================================================================================================================

    companion object {
        private const val REQUEST_CODE_HOVER_PERMISSION = 1000

        @JvmStatic
        fun showFloatingMenu(context: Context?) {
            // A null context is ignored silently, so nothing starts and no error reaches the
            // caller.
            if (context == null) {
                return
            }
            IntentBuilder(context, DemoHoverMenuService::class.java)
                .startService(context)
        }
    }
}
