/*
 * Base for activities that need a signed-in user. After the app component is built, it injects
 * userManager and checks that the user scope is still valid, and only then hands the user
 * component to subclasses. The same check runs on every resume before the client-update check.
 * isStartedFromBackground is set from outside via setStartFromBackground and cleared on pause, so
 * it only affects the next resume.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.UserComponentManager
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.SplashActivity
import com.melsatra.mynetvue4.ui.update.ClientUpdateHelper
import com.melsatra.mynetvue4.utils.DialogUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import javax.inject.Inject

abstract class BaseUserActivity : BaseActivity() {

    @JvmField
    @Inject
    var userManager: UserComponentManager? = null
    private var isStartedFromBackground = false

    private var tipsDialog : NVDialogFragment? = null

    protected val accountManager: AccountManager
        get() = NvManagers.checkIfUpdate(this).account()

    @Throws(Exception::class)
    protected abstract fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser)
    @Throws(Exception::class)
    open fun onInstanceStateReadable(parser: ExtrasParser) {}

    @Throws(Exception::class)
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
        // An expired scope has already finished the activity or started another screen, so
        // subclasses get no user component then.
        if (isUserScopeExpired()) {
            return
        }
        // A null manager or component also stops the chain silently.
        val userComponent = userManager?.component ?: return
        onUserComponentBuilt(userComponent, parser)
    }

    override fun onResume() {
        super.onResume()

        if (isUserScopeExpired()) {
            return
        }
        // Reached only when the scope is valid; the flag tells the helper whether this resume
        // follows setStartFromBackground(true).
        ClientUpdateHelper.checkIfShowDialog(this, isStartedFromBackground)
    }

    /**
     * Checks in order and stops at the first failure. If the app is not initialized, the activity
     * only finishes; a null userManager opens the splash screen and finishes; a user not in scope
     * jumps to login without calling finish here. Returns false only when all three checks pass.
     */
    fun isUserScopeExpired() : Boolean {
        if (!NVApplication.get(this).hasInitialized()) {
            LOG.error("auto destroy self if resume before app finished initialization!!!")
            finish()
            return true
        }
        if (userManager == null) {
            LOG.error("should reload env: userManager:null")
            SplashActivity.start(this)
            finish()
            return true
        }
        if (!userManager!!.isUserScoped(this)) {
            LOG.error("Should go to login page!")
            OEMUtils.jumpToLogin(this)
            return true
        }
        return false
    }

    fun setStartFromBackground(fromBackground: Boolean) {
        isStartedFromBackground = fromBackground
    }

    private fun checkIfShowAgreementDialog() {
        val keyManager = userManager?.keyManager ?: return
        if (AppFeatures.USE_TERMS_OF_SERVICE_DIALOG) {
            val userName = keyManager.getUserName()
            val isNeedShow = PreferencesUtils.isAgreementVisible(this, userName)
            if (!isNeedShow) {
                return
            }
            tipsDialog = DialogUtils.showAgreementTipsAfterSingedIn(this, userName) {
                showNotAgreeDialogTips()
            }
        }
    }

    private fun showNotAgreeDialogTips() {
        NVDialogFragment.create(
                this,
                R.string.Agreement_Dialog_Title,
                R.string.Agreement_Dialog_Content)
                .show(this, " disagree")
    }

    override fun onPause() {
        super.onPause()
        tipsDialog?.dismiss(this)
        // Cleared on every pause so a later ordinary resume is not treated as coming from the
        // background; any tips dialog is dismissed first.
        isStartedFromBackground = false
    }
}
