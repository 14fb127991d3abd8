/*
 * Base activity that keeps the font scale of its resources at 1, applies localized resources and
 * configuration, hides the soft input on create, and tints the status bar once with the color the
 * subclass supplies. The status bar color is read in onCreate and applied by whichever
 * setContentView overload runs first, guarded by hasNotSetStatusBarColor. Permission checks go
 * through PermissionUtils. The callback from the latest check is kept so that
 * onRequestPermissionsResult can hand results back to it. Grants are cached per permission in
 * permissionGrantedMap.
 */
package com.melsatra.android.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.melsatra.android.localization.LocalizationUtils
import com.melsatra.android.statusbar.deprecated.StatusBarCompat
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.mynetvue4.utils.Permission.NvAppPermissionCallback
import com.melsatra.android.utils.permission.PermissionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.slf4j.Logger

abstract class BaseCommonActivity : NvFragmentActivityTpl() {

    /**
     * Callback of the latest checkPermissionGranted call. It is passed to PermissionUtils on a
     * permission result and cleared after it has been told of a grant, unless a newer call has
     * replaced it.
     */
    private var callback : NvAppPermissionCallback? = null
    private var statusBarColor: Int = 0
    /**
     * Stays true until the first setContentView applies statusBarColor, so the color is set only
     * once per activity instance.
     */
    private var hasNotSetStatusBarColor = true
    /**
     * Permissions seen as granted during this activity's life. Once an entry is true, later checks
     * call back at once without asking PermissionUtils.
     */
    private val permissionGrantedMap = mutableMapOf<ENvAppPermission, Boolean>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.attachActivityBaseContext(LOG))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The color is read here, before any layout is set, so the setContentView overloads have
        // it ready.
        this.statusBarColor = getStatusBarColor()
        hideSoftInput()
    }

    protected abstract fun getStatusBarColor(): Int

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocalizationUtils.getLocalizedConfiguration(this, newConfig)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources?.configuration
        //适配字体大小不随系统变化
        if(configuration != null && configuration.fontScale != 1f){
            // Resetting fontScale to 1 keeps text sizes fixed when the user changes the system
            // font size. For example, a fontScale of 1.3 is overwritten to 1 before the resources
            // are returned.
            configuration.fontScale = 1f
            resources.updateConfiguration(null,null)
        }
        return LocalizationUtils.getLocalizedResources(this, resources)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This uses the callback stored by the latest checkPermissionGranted, so a result reaches
        // only the most recent caller.
        PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults, callback)
    }

    fun checkPermissionGranted(permission: ENvAppPermission?, callback: NvAppPermissionCallback?) {
        checkPermissionGranted(permission, false, callback)
    }

    fun checkPermissionGranted(permission: ENvAppPermission?, gpsRequired: Boolean, callback: NvAppPermissionCallback?) {
        this.callback = callback
        // Reports a grant, then clears the stored callback only if it is still this call's
        // callback, leaving a newer call's callback in place.
        val invokeCallback: () -> Unit = {
            callback?.onAppPermissionGrantedResult(permission, true)
            if (this.callback === callback) this.callback = null
        }

        LOG.info("check-permission:{}, gpsRequired={}, granted:{}", permission, gpsRequired, permissionGrantedMap[permission])
        // When the grant is already cached, the callback runs at once and synchronously.
        if(permissionGrantedMap[permission] == true) {
            invokeCallback()
        } else {
            // The callback fires here only when PermissionUtils reports the permission open.
            // Otherwise this method reports nothing itself, and any later result comes through
            // onRequestPermissionsResult with the stored callback.
            if(PermissionUtils.checkPermissionOpen(this, gpsRequired, permission!!)) {
                // The grant is cached at once on the main thread, but the callback fires only
                // after an 800 ms delay.
                GlobalScope.launch(Dispatchers.Main) {
                    permissionGrantedMap[permission] = true
                    delay(800)
                    invokeCallback()
                }
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Same one-time status bar tint as in the other two overloads.
        if(hasNotSetStatusBarColor) {
            this.configStatusBar(this, statusBarColor)
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        if(hasNotSetStatusBarColor) {
            this.configStatusBar(this, statusBarColor)
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        if(hasNotSetStatusBarColor) {
            this.configStatusBar(this, statusBarColor)
            hasNotSetStatusBarColor = false
        }
    }

    /**
     * Applies the color through StatusBarCompat. It is protected so subclasses can call it again
     * with another color.
     */
    protected fun configStatusBar(activity:NvActivityTpl, statusBarColor: Int) {
        StatusBarCompat.setStatusBarColor(activity, statusBarColor)
    }
}

/**
 * Returns the receiving context as it is, so attachBaseContext attaches the context it was given.
 */
private fun Context.attachActivityBaseContext(logger: Logger): Context {
    return this
}
