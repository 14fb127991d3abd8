/*
 * Resolves the device node named by the serial number in the extras and builds the media injection
 * layer only when that node exists. onUserComponentBuilt injects this activity, looks the node up
 * and builds mediaParams from it. It then derives a MediaComponent for the subclass hook. If the
 * node is missing, finishOn shows a blocking dialog whose button closes the screen and returns
 * home with a list refresh, and onResume repeats that check.
 */
package com.melsatra.mynetvue4.di.base

import android.text.TextUtils

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.di.module.MediaModule
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam
import com.melsatra.mynetvue4.ui.home.HomeActivityBase

import javax.inject.Inject

abstract class BaseMediaActivity : BaseUserActivity() {

    @Inject lateinit var mediaModule : MediaModule

    @JvmField
    var deviceNode : NVLocalDeviceNode? = null

    @JvmField
    protected var serialNumber: String? = null

    /** The node's media settings, made once the node is found; the Java settings screens read it. */
    @JvmField
    protected var mediaParams: MediaPlayerParam? = null

    /** Set by the screens' injectors (injectKeyManager). */
    @JvmField
    protected var keyManager: NVKeyManager? = null

    protected val deviceManager : DeviceManager
        get() = NvManagers.checkIfUpdate(this).device()

    protected val nodeManager : DeviceNodeManager
        get() = NvManagers.checkIfUpdate(this).node()

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)

        // With no serial the rest is skipped: no node lookup, no mediaParams and no
        // onMediaComponentBuilt call.
        serialNumber = parser.serialNum()
        LOG.info("serialNumber:{}", serialNumber)
        if (serialNumber != null) {
            deviceNode = nodeManager.getNode(serialNumber)

            if (finishOn(deviceNode, "deviceNode")) return
            // keyManager is read at this moment, so it must be set beforehand to reach the params.
            mediaParams = MediaPlayerParam(this, keyManager, deviceNode)

            val mediaComponent = component.plus(mediaModule)
            onMediaComponentBuilt(mediaComponent, parser)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; a null node at that point shows the failure dialog again.
        finishOn(deviceNode, "deviceNode")
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        stateSaver.serialNum(serialNumber)
    }

    @Throws(Exception::class)
    protected abstract fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser)
    /**
     * When the node is still null and the serial is non-empty, looks it up lazily through
     * NvManagers.SERVICE rather than checkIfUpdate. The result is cached in deviceNode.
     */
    val device: NVLocalDeviceNode? get() {
        if (deviceNode == null) {
            val serialNumber = getSerialNumber()
            if (!TextUtils.isEmpty(serialNumber)) {
                deviceNode = NvManagers.SERVICE.node().getNode(serialNumber)
            }
        }
        return deviceNode
    }

    fun getSerialNumber(): String? {
        // Backfills an empty or null serial from the node, so the field follows the node once the
        // node is known.
        if (TextUtils.isEmpty(serialNumber) && deviceNode != null) {
            serialNumber = deviceNode!!.getSerialNumber()
        }
        return serialNumber
    }

    protected fun finishOn(
            target: Any?,
            tag: String
    ) : Boolean {
        // Returns true only when target is null, after showing a dialog that back presses and
        // outside taps cannot dismiss. Callers should stop their setup on true.
        if (target == null) {
            LOG.error("Could not start {} without {}!", this.javaClass.simpleName, tag)
            val config = DialogConfig(this,
                    messageId = R.string.get_device_info_fail,
                    cancelable = false,
                    cancelOnClickOutside = false)
            NVDialogFragment.create(config)
                    .addButton(textId = R.string.dialog_got_it, onButtonClick = { _, _, _ ->
                        finish()
                        HomeActivityBase.startWithListRefresh(this@BaseMediaActivity)
                    })
                    .show(this, "InvalidDevice")
            return true
        }
        return false
    }
}
