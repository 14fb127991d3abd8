/*
 * Shows a device-info page in the add-device flow with the product image and name, the serial
 * number, and the LAN and WLAN MAC addresses, each with a copy button. onCreate inflates a binding
 * backed by one MacInfo model and sets each MAC's supported flag from whether the flow contains
 * the matching setup page. It then attaches the content and starts a background MAC lookup, whose
 * success or failure callback fills both MacItems and ends their loading state. If the product is
 * not compatible with the app, the template's title and buttons are reconfigured and a dialog is
 * shown.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.api.NvManagers
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.product.isCompatibleWithApp
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceDeviceInfoBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.NullMacChecker

import java.util.Locale
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

class DeviceInfoActivity: AddDeviceActivityTpl() {

    /**
     * Observable state for one MAC row bound into the layout; loading starts true and is cleared
     * only by update, so the row stays in its loading state until requestUpdate delivers a result
     * or an error.
     */
    class MacItem {
        val value = ObservableField("")
        val supported = ObservableBoolean(false)
        val valid = ObservableBoolean(false)
        val loading = ObservableBoolean(true)
        val copyable = ObservableBoolean(false)

        /**
         * Null becomes an empty string, and valid is true only for a non-empty value, so an empty
         * result ends loading but leaves the row invalid.
         */
        fun update(value: String?) {
            val nonNull = value ?: ""
            LOG.debug("value:${value}")
            loading.set(false)
            this.value.set(nonNull)
            valid.set(nonNull.isNotEmpty())
        }

        companion object {
            private val LOG = LoggerFactory.getLogger("DeviceInfoActivity")
        }
    }

    class MacInfo {
        val lanMac = MacItem()
        val wlanMac = MacItem()

        // A MAC is only shown as supported when the flow contains the matching setup page
        fun checkAbility(ctx: Context, flow: FlowConfig?) {
            lanMac.supported.set(flow.hasPage(ctx, "/AddDeviceV3/ConnectCable"))
            wlanMac.supported.set(flow.hasPage(ctx, "/AddDeviceV3/EnterWiFiPwd"))
        }

        /**
         * Runs the lookup on an IO thread through RxJavaUtils and passes the pair of MACs to the
         * success or error callback; a null serial number returns at once and leaves both items
         * loading.
         */
        fun requestUpdate(ctx: Context, sn: String?) {
            if (sn == null) return
            RxJavaUtils.subscribeOnIO(Callable {
                val nullMacChecker = NullMacChecker(ctx);
                // A serial number flagged by NullMacChecker skips the network call and yields two
                // empty strings, which the success path then tracks as a failure.
                if (nullMacChecker.isNullMac(sn)) {
                    Pair("", "")
                } else {
                    val mac = NvManagers.SERVICE.device().getDeviceMac(sn)
                    Pair(mac.ethMac ?: "", mac.wifiMac ?: "")
                }
            }, { (ethMac, wlanMac) ->
                if (ethMac.isEmpty() && wlanMac.isEmpty()) {
                    EventTracker.track(ctx, TrackEvent("get_mac_address_fail", sn, "null"))
                } else {
                    EventTracker.track(ctx, TrackEvent("get_mac_address_success", ethMac, wlanMac))
                }

                this.lanMac.update(ethMac)
                this.wlanMac.update(wlanMac)
            }, { e ->
                EventTracker.track(ctx, TrackEvent("get_mac_address_fail", sn, if (e is NVAPIException) e.codeResult.toString() else "network"))
                this.lanMac.update("")
                this.wlanMac.update("")
            })
        }

        /**
         * Treats a null flow as having no pages, so checkAbility marks both MACs unsupported.
         */
        private fun FlowConfig?.hasPage(context: Context, name: String): Boolean {
            return this?.hasPage(context, name) ?: false
        }
    }

    /**
     * Set from the "AddDeviceFlowConfig" intent extra by the generated Autowired injector; stays
     * null if that extra is absent.
     */
    @JvmField
    @Autowired(name = "AddDeviceFlowConfig")
    var flow: FlowConfig? = null

    override fun getFlowConfig(): FlowConfig? {
        return flow
    }

    private val gModel = MacInfo()

    private fun clickTo(view: View, action: () -> Unit) {
        view.visibility = View.VISIBLE
        view.setOnClickListener(object: ClickDelegate(){
            override fun performClick(v: View) {
                action()
            }
        })
    }

    /**
     * Does nothing for an empty value; otherwise copies it under the label from tipId and shows
     * the copied text, a colon, two spaces and the value.
     */
    private fun copyAndToast(context: Context, tipId: Int, value: String) {
        if (value.isEmpty()) return
        val tip = context.getString(tipId)
        val toast = context.getString(R.string.Common_Dialog_Text_Copied)
        AndroidUtils.copyToClipboard(context, tip, value)
        Toast.makeText(context, String.format(toast + ":  %s", value), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceDeviceInfoBinding>(layoutInflater, R.layout.activity_add_device_device_info, null, false)
        binding.model = gModel

        binding.image.let { RxUtils.setImageResource(it, flow?.product?.bigImageName) }
        binding.txtTitle.let { RxUtils.setText(it, flow?.product?.nameLocalizedKey ?: flow?.product?.name) }
        binding.txtDescription.text = String.format(Locale.ENGLISH, "%s %s", getString(R.string.AddDevice_Text_DeviceIDTitle), flow?.serialNumber)
        binding.txtWlanMacDesc.text = String.format(Locale.ENGLISH, "%s:", getString(R.string.AddDevice_Text_WLANMAC))
        binding.txtLanMacDesc.text = String.format(Locale.ENGLISH, "%s:", getString(R.string.AddDevice_Text_LANMAC))


        gModel.wlanMac.copyable.set(true)
        gModel.lanMac.copyable.set(true)

        clickTo(binding.btnCopyLanMac) {
            // The value is read at click time, so before the lookup finishes it is still empty and
            // nothing is copied.
            copyAndToast(this, R.string.AddDevice_Text_LANMAC,  gModel.lanMac.value.get() ?: "")
        }

        clickTo(binding.btnCopyWlanMac) {
            copyAndToast(this, R.string.AddDevice_Text_WLANMAC, gModel.wlanMac.value.get() ?: "")
        }

        clickTo(binding.btnCopyId) {
            // A missing serial number copies the placeholder "---", which is non-empty and so is
            // not skipped.
            copyAndToast(this, R.string.AddDevice_Text_DeviceIDTitle, flow?.serialNumber ?: "---")
        }

        LottieUtils.setLoadingColorCommon(binding.lanMacLottie)
        LottieUtils.setLoadingColorCommon(binding.wlanMacLottie)

        // Support flags are set before requestUpdate starts the fetch.
        gModel.checkAbility(this, flow)
        setInternalContentView(binding, tplBinding, tplModel)
        gModel.requestUpdate(this, flow?.serialNumber)

        val deviceType = DeviceType.getDeviceType(this, flow?.serialNumber)
        LOG.debug("device:${flow?.serialNumber}, type: $deviceType")

        // For an incompatible product, the title is replaced, the bottom bar stays visible with
        // both buttons hidden, and the new-app dialog from AddDeviceDialogs is shown.
        flow?.product?.let { product ->
            if (!product.isCompatibleWithApp()) {
                tplModel.title.set(getString(R.string.AddDevice_Text_DeviceInfo))
                tplModel.bottomBarVisible.set(true)
                tplModel.positiveBtnVisible.set(false)
                tplModel.negativeBtnVisible.set(false)
                AddDeviceDialogs.showUserNewAppDialog(this, product)
            }
        }
    }
}
