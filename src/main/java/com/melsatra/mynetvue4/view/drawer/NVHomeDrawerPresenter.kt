/*
 * Seeds the shared drawer model with the user's nickname and display name, and handles the
 * drawer's logout click. The credential and account manager default to the ones from
 * NvManagers.SERVICE but can be passed in instead. Logout is delegated to HomeActivityDialogUtils
 * using the activity of the clicked view.
 */
package com.melsatra.mynetvue4.view.drawer

import android.text.TextUtils
import android.view.View
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory

class NVHomeDrawerPresenter(
    private val nvHomeDrawer: NVHomeDrawer,
    model: NVHomeDrawerModel,
    private val credential: NVUserCredential = NvManagers.SERVICE.key().userCredential,
    private val accountManager: AccountManager = NvManagers.SERVICE.account()
) {

    companion object {
        private val LOG = LoggerFactory.getLogger(NVHomeDrawerPresenter::class.java.simpleName)
    }

    /**
     * Holds the avatar-download subscription that cancelTask disposes.
     */
    private var downloadHeadPortrait: Disposable? = null

    /**
     * This runs during construction, which happens in initWithBinding, so the names are in the
     * model before the binding first reads it. A null or empty nickname uses the
     * Drawer_Text_Nickname string.
     */
    init {
        val nickname = credential.nickName
        if (TextUtils.isEmpty(nickname)) {
            model.nickname.set(nvHomeDrawer.resources.getString(R.string.Drawer_Text_Nickname))
        } else {
            model.nickname.set(nickname)
        }
        model.username.set(credential.visibleNamePreferEmail)
    }

    fun cancelTask() {
        RxJavaUtils.unsubscribe(downloadHeadPortrait)
    }

    /**
     * The clicked view must sit in a BaseActivity; any other context type makes the cast throw.
     */
    fun onLogOut(v: View) {
        val context = v.context
        HomeActivityDialogUtils.logout((context as BaseActivity?)!!)
    }

    private fun setUrlHead() {
    }
}
