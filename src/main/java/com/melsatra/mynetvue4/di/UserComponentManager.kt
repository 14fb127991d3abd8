/*
 * Owns the per-user Dagger component, creates it on demand once a logged-in key manager exists,
 * and tears it down on logout. isUserScoped is the entry point: it reuses an existing component or
 * tries to rebuild one, and a successful rebuild also starts the account sync. clear wipes the
 * user data, cancels the sync, removes the sync account, and drops the module and component.
 * syncTask is shared by syncAccount and clear, so at most one sync subscription is held.
 */
package com.melsatra.mynetvue4.di

import android.content.Context

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.di.module.UserModule
import com.melsatra.mynetvue4.service.sync.NvDataSyncService
import com.melsatra.mynetvue4.service.sync.NvDataSyncUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class UserComponentManager @Inject constructor(
    private val application: NVApplication,
    private val builder: UserComponent.Builder?,
    var keyManager: NVKeyManager?
) {
    var component: UserComponent? = null
        private set
    private var module: UserModule? = null
    private var syncTask: Disposable? = null

    fun isUserScoped(context: Context): Boolean {
        return component != null || rebuildComponent(context)
    }

    /**
     * keyManager is refreshed from NvManagers on every call. Rebuilding returns false when the key
     * manager or builder is missing, or when login is still needed, and in those cases module and
     * component stay null.
     */
    private fun rebuildComponent(context: Context): Boolean {
        this.keyManager = NvManagers.checkIfUpdate(context).key()
        if (this.keyManager == null || this.builder == null) {
            LOG.warn("km:{}, user.component.builder:{}", this.keyManager?.let { "Y" } ?: "N", this.builder?.let { "Y" } ?: "N")
            return false
        }

        if (NvHttpUtils.needLogin(this.keyManager!!)) {
            LOG.warn("user not logged in yet!")
            return false
        }

        this.module = UserModule(application, this.keyManager)
        this.component = this.builder.setup(this.module!!).build()
        syncAccount(context)
        LOG.warn("user module and component created, sync account...")
        return true
    }

    fun clear(context: Context) {
        // The key manager is re-read before wiping, so the current one is cleared rather than the
        // one captured at the last rebuild.
        keyManager = NvManagers.checkIfUpdate(context).key()
        keyManager?.wipeUserInfo()
        RxJavaUtils.unsubscribe(syncTask)
        syncTask = null
        // remove the sync account from the system accounts
        module?.let {
            NvDataSyncUtils.removeAccount(context, it.getAccount())
        }

        module = null
        component = null
        NvManagers.SERVICE.node()?.nodes?.clear()
        PreferencesUtils.saveDeviceList(context, emptyList())
    }

    fun inject(service: NvDataSyncService) {
        component?.inject(service)
    }

    /**
     * Does nothing until rebuildComponent has set module, or after clear has dropped it. Any
     * running sync is cancelled before a new one is started.
     */
    fun syncAccount(context: Context?) {
        if (context == null || module == null) {
            LOG.info("ignore: context:{}, module:{}", context?.let {"Y"} ?: "N", module?.let {"Y"} ?: "N")
            return
        }

        RxJavaUtils.unsubscribe(syncTask)
        syncTask = NvDataSyncUtils.doSyncTask(context, module!!)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("UserComponentManager")
    }
}
