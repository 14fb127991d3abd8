/*
 * Handles the device info screen's actions and keeps its model current. While bound, it listens to
 * the model's node: a shadow update stores the reported firmware version, recomputes the
 * new-firmware flag and refreshes the network info. requestDeviceMac fetches MAC addresses on an
 * IO thread and applies them on the main thread. The click handlers copy an item's text, open
 * rename or firmware-upgrade screens, or finish the activity. The activity is held weakly, so
 * actions that need it log or do nothing once it is gone.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.view.View

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.NvClickableItem
import com.melsatra.client.business.NvDeviceBusiness
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.Locale

import org.slf4j.LoggerFactory

class DeviceInfoPresenter(
    activity: DeviceInfoActivity,
    private val model: DeviceInfoModel
) : INvLocalDevicePreferenceListener {
    companion object {
        private val LOG = LoggerFactory.getLogger("DeviceInfoPresenter")
    }
    private val activityReference: WeakReference<DeviceInfoActivity?> = WeakReference(activity)

    init {
        LOG.info("netStatus:{}", model.device.get()?.netStatus)
    }

    private fun getActivity(): DeviceInfoActivity? = activityReference.get()

    override fun onDeviceShadowUpdated(node: NVLocalDeviceNode, document: NvIoTDeviceShadowDocument) {
        // The reported firmware version is written into the node first, so the firmware check on
        // the next line sees the new version.
        node.setCurrentFirmware(document.reported.romVersion)

        model.newFirmwarePrepared?.set(DeviceType.newFirmwarePrepared(getActivity(), node))
        model.updateNetworkInfo(node)
    }

    fun bindShadowUpdateListener() {
        model.device.get()?.addPreferenceListeners(this)
    }

    fun unbindShadowUpdateListener() {
        model.device.get()?.removePreferenceListeners(this)
    }

    /** Asks the cloud for the MACs the node lacks (a node whose MACs are known keeps them), then shows them. */
    fun requestDeviceMac(ctx: Context) {
        val node = model.device.get() ?: return
        // The updateMac result is discarded; on success the node is re-read for network info on
        // the main thread, and failures are only logged with the serial number.
        Observable.fromCallable { NvDeviceBusiness.updateMac(node) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model.updateNetworkInfo(node) }, { LOG.error("mac of {}", node.serialNumber, it) })
    }

    fun copyToClipboard(v: View?) {
        // A null view or one that is not an NvClickableItem is logged and ignored.
        if (v !is NvClickableItem) {
            LOG.warn("ignore with invalid arg:{}", v?.let { "not type of NvClickableItem" } ?: "null")
            return
        }
        val title = v.nvTitleText
        val text = v.hintText
        // hintText is asserted non-null, so copying an item without hint text throws before
        // anything is shown.
        AndroidUtils.copyToClipboard(v.context, title, text!!)
        getActivity()?.let {
            // For a title of MAC and a resource text of Copied, the message reads "MAC copied" and
            // the fragment tag is "MACcopied".
            NVDialogFragment.create(
                DialogConfig(
                    it,
                    message = String.format(
                        "%s %s", title,
                        it.getString(R.string.Common_Dialog_Text_Copied).lowercase(Locale.ROOT)
                    )
                )
            )
                .show(it, "${title}copied")
        }
    }

    fun renameDevice(v: View?) {
        // Only owners may rename; other users get a log entry and nothing happens.
        if (!model.mIsOwner) {
            LOG.error("Permission denied")
            return
        }

        // Each missing piece logs its own error: a null activity skips the node lookup, and a null
        // node skips the launch.
        getActivity()?.also { activity ->
            model.device.get()?.let { node ->
                DeviceNameChangeActivity.startForResult(activity, node.serialNumber)
            } ?: LOG.error("Invalid device node")
        } ?: LOG.error("Activity cannot be null")
    }

    fun checkUpdateFirmware(v: View) {
        val context = v.context
        model.device.get()?.let { node ->
            if (DeviceType.getDeviceType(context, node).isESPDevice()) {
                EspDeviceUpgradeActivity.start(context, node)
            } else {
                DeviceUpgradeActivity.start(context, node)
            }
        }
    }

    fun needGoneView(node: NVLocalDeviceNode): Boolean {
        // True when the node is reached over the local network or the user is not the owner; the
        // owner on a remote connection is the only case that returns false.
        return node.reachable == ENvNodeReachable.LOCAL || !model.mIsOwner
    }

    fun onBackBtnClick() {
        // Throws if the activity has already been collected, instead of ignoring the click.
        getActivity()!!.finish()
    }
}
