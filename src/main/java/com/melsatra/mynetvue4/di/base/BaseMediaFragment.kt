/*
 * Gives user-scoped fragments the signed-in account, the serial number from the extras with its
 * device node, and orientation callbacks. onUserComponentBuilt injects the account, reads the
 * serial and looks up the node, and the serial is written back into saved state. Both onAttach and
 * onConfigurationChanged route through reloadConfiguration into onScreenOrientationChanged.
 */
package com.melsatra.mynetvue4.di.base

import android.accounts.Account
import android.content.Context
import android.content.res.Configuration

import com.melsatra.android.view.ViewUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver

import javax.inject.Inject

abstract class BaseMediaFragment : BaseUserFragment() {

    @JvmField
    @Inject var account : Account? = null

    protected var device : NVLocalDeviceNode? = null
    protected var serialNumber : String? = null
        private set

    /**
     * Null when no account was injected.
     */
    val userName: String?
        get() = if (account != null) account!!.name else null

    @Throws(Exception::class)
    override fun onUserComponentBuilt(userComponent: UserComponent, parser: ExtrasParser) {
        userComponent.inject(this)
        serialNumber = parser.serialNum()
        device = NvManagers.SERVICE.node().getNode(serialNumber)
        LOG.debug("s/n:{}, device:{}", serialNumber, StringUtils.check(device))
    }

    override fun onSaveInstanceState(cache: InstanceStateSaver) {
        super.onSaveInstanceState(cache)
        cache.serialNum(serialNumber)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val config = resources.configuration
        // Passing simulated = true gives subclasses an initial orientation callback on attach,
        // before any real configuration change.
        reloadConfiguration(config, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        reloadConfiguration(newConfig, false)
    }

    private fun reloadConfiguration(config: Configuration, simulated: Boolean) {
        val isLandscape = ViewUtils.isOrientationLandscape(config)
        onScreenOrientationChanged(config, isLandscape, simulated)
    }

    /**
     * Override to react to orientation; simulated is true for the attach-time call and false for
     * real changes. The default only logs.
     */
    protected open fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        LOG.debug("isLandscape:{}", isLandscape)
    }
}
