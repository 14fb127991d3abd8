/*
 * Fills a scanned-device list item and sends the user into the right pairing flow for that device.
 * The jump methods each record a bind type in ADDXBind before starting the next screen, and that
 * order matters because the started screens run under whatever type was set last. jumpToBindFlow
 * picks among the other jump methods from what the scan data says the device supports. The cable
 * path either opens a guide screen or, when the device reports network access, asks the view model
 * for an operation id and then opens the result screen. The operation id comes back through
 * LiveData observed on the calling activity.
 */
package com.ai.addxbind.devicebind

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.ui.CableGuideActivity
import com.ai.addxbind.devicebind.ui.CableWireChooseActivity
import com.ai.addxbind.devicebind.ui.ChooseWifiActivity
import com.ai.addxbind.devicebind.ui.ConnResultActivity
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object BindHelper {
    /**
     * Each MAC address row is hidden when its address is missing. The shared text, icon and
     * selection state are then filled in by setBaseInfo.
     */
    fun setBindItemInfo(context: Context, view: View, item: DeviceSearcher.ScanData) {
        val cableMacView = view.findViewById<TextView>(R.id.cable_mac_address)
        val wireMacView = view.findViewById<TextView>(R.id.wire_mac_address)

        cableMacView.isVisible = !item.cableMacAddress.isNullOrBlank()
        wireMacView.isVisible = !item.wirelessMacAddress.isNullOrEmpty()

        setBaseInfo(
            context,
            view,
            item.deviceName,
            item.deviceUserSn,
            item.deviceIconUrl,
            item.cableMacAddress,
            item.wirelessMacAddress,
            item.cableEnabled()
        )
    }

    private fun setBaseInfo(
        context: Context,
        itemView: View,
        name: String?,
        userSn: String?,
        iconUrl: String?,
        cableMacAddressStr: String?,
        wireMacAddressStr: String?,
        cableEnable: Boolean
    ) {
        val nameView = itemView.findViewById<TextView>(R.id.name)
        val snView = itemView.findViewById<TextView>(R.id.sn)
        val iconView = itemView.findViewById<ImageView>(R.id.icon)
        val cableMacView = itemView.findViewById<TextView>(R.id.cable_mac_address)
        val wireMacView = itemView.findViewById<TextView>(R.id.wire_mac_address)

        // A null name, serial or address leaves the text the view already showed unchanged.
        if (name != null) {
            nameView?.text = name
        }

        if (userSn != null) {
            snView?.text = "S/N:" + userSn
        }
        if (cableMacAddressStr != null) {
            cableMacView.text =
                GlobalSwap.resConfig(R.string.find_device_mac_wire).config() + cableMacAddressStr
        }
        if (wireMacAddressStr != null) {
            wireMacView.text =
                GlobalSwap.resConfig(R.string.find_device_mac_wifi).config() + wireMacAddressStr
        }
        // Selection follows cableEnable even when the cable row is hidden, so a selector drawable
        // or colour can show a cable that is present but unusable.
        cableMacView.isSelected = cableEnable
        Glide.with(context).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(iconView)
    }

    fun jumpToBleBindFlow(context: BaseActivity) {
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_AP)
        ChooseWifiActivity.startBlePair(context, context.intent)
    }

    fun jumpToCableBindFlow(
        context: BaseActivity,
        scanData: DeviceSearcher.ScanData,
        deviceBindViewModel: DeviceBindViewModel
    ) {
        // The bind type is set to CABLE_AP before branching, so each of the three outcomes starts
        // under that type. The guide opens with true when the cable is enabled but has no network,
        // and with false when the cable is not enabled.
        ADDXBind.setBindType(ADDXBind.BindType.CABLE_AP)
        if (scanData.cableEnabled()) {
            if (scanData.isNetoworkEnabled()) {
                toConnectCableAp(context, scanData, deviceBindViewModel)
            } else {
                CableGuideActivity.start(context, true, context.intent)
            }
        } else {
            CableGuideActivity.start(context, false, context.intent)
        }
    }

    fun jumpToBindFlow(
        context: BaseActivity,
        scanData: DeviceSearcher.ScanData,
        deviceBindViewModel: DeviceBindViewModel
    ) {
        // The checks run in order: devices with both transports first, then wireless, then cable.
        // A device that matches none of them falls through to the Bluetooth flow.
        if (scanData.supportCableAndWire()) {
            jumpToCableAndWirelessBindFlow(context, scanData, deviceBindViewModel)
        } else {
            if (scanData.supportWire()) {
                jumpToBleBindFlow(context)
            } else if (scanData.supportCable()) {
                jumpToCableBindFlow(context, scanData, deviceBindViewModel)
            } else {
                //蓝牙绑定
                jumpToBleBindFlow(context)
            }
        }
    }

    fun jumpToCableAndWirelessBindFlow(
        context: BaseActivity,
        scanData: DeviceSearcher.ScanData,
        deviceBindViewModel: DeviceBindViewModel
    ) {
        // Unlike jumpToCableBindFlow, a disabled cable here does not open the cable guide. The
        // user goes on to choose between cable and wireless instead.
        val cableEnable = scanData.cableEnabled()
        if (cableEnable) {
            //走线绑定
            if (scanData.isNetoworkEnabled()) {  //连接AP 局域网直连
                toConnectCableAp(context, scanData, deviceBindViewModel)
            } else {
                // The bind type is set only on this branch, because toConnectCableAp sets CABLE_AP
                // itself.
                ADDXBind.setBindType(ADDXBind.BindType.CABLE_AP)
                CableGuideActivity.start(context, true, context.intent)
            }
        } else {//网线 无线二选一
            jumpToCableOrWireOnly(context, true)
        }
    }


    fun jumpToCableOrWireOnly(
        context: BaseActivity,
        isApConnectWay: Boolean,
        pageFrom: String? = null
    ) {
        // When the global builder allows wireless only, the choice screen is skipped. The bind
        // type is then WIFI_AP for the AP way and WIFI_QR for the other way.
        if(ADDXBind.getBuilder().supportWirelessOnly){
            if (isApConnectWay) {
                ADDXBind.setBindType(ADDXBind.BindType.WIFI_AP)
            } else {
                ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
            }
            ChooseWifiActivity.startRebind(context, context.intent)
        }else{
            CableWireChooseActivity.start(context, context.intent, isApConnectWay, pageFrom)
        }
    }

    /**
     * Sets CABLE_AP and shows a loading dialog, then requests the option id, reading the rebind
     * flag from the intent with false as its default. The observer closes the loading dialog
     * whether the request succeeds or fails.
     */
    fun toConnectCableAp(
        context: BaseActivity,
        data: DeviceSearcher.ScanData,
        deviceBindViewModel: DeviceBindViewModel
    ) {
        ADDXBind.setBindType(ADDXBind.BindType.CABLE_AP)
        context.showLoadingDialog()
        deviceBindViewModel.getOptionIdForCable(
            context.intent.getBooleanExtra("IS_REBIND_WIFI", false), data.deviceUserSn
        )
        // The observer is registered only while the LiveData has none. On later calls, the
        // observer added first keeps handling results, together with the activity it was bound to.
        if (deviceBindViewModel.mBindCableOptionIdData.hasObservers().not()) {
            deviceBindViewModel.mBindCableOptionIdData.observe(context) {
                context.dismissLoadingDialog()
                if (it.first == RxViewModel.State.SUCCESS) {
                    // If there is no current bind item, nothing is launched and no message is
                    // shown. The loading dialog has already been dismissed.
                    val mBindItem = BleWifiManager.INSTANCE.mBindItem
                    mBindItem?.apply {
                        udpQRCode = it.second?.data?.image
                        BleWifiManager.INSTANCE.setMessage(it.second?.data?.contents)
                        val operationId = it.second?.data?.operationId
                        ConnResultActivity.start(context, operationId!!, context.intent)
                    }
                } else {
                    ToastUtils.showShort(R.string.network_low)
                }
            }
        }
    }
}
