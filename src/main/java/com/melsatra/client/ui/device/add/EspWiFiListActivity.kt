/*
 * Lists Wi-Fi networks from EspDeviceHelper.getWiFiList in a pull-to-refresh RecyclerView, and
 * opens the Wi-Fi input dialog for the network the user taps. A load starts from onResume and from
 * each pull gesture, and the isRefreshing flag allows only one request at a time. A non-empty
 * result goes to the adapter's update and ends the refresh. An error shows an unknown-error
 * message and closes the screen. Router connection and IP events from the helper are only shown as
 * toasts.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.service.esp.EspWifiController
import com.melsatra.client.ui.device.add.business.EspDeviceHelper
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspPickWifiBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.databinding.ViewSimpleWifiListItemBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.utils.Throwables

import `in`.srain.cube.views.ptr.PtrFrameLayout

import java.lang.ref.WeakReference
import java.util.ArrayList

class EspWiFiListActivity : AddDeviceActivityTpl() {
    var flow:FlowConfig? = null
    private var espDeviceHelper: EspDeviceHelper = EspDeviceHelper()
    /**
     * Assigned in onCreate after the flow config check. The result callback in getWiFiList reads
     * both the list and the refresh layout from it.
     */
    private lateinit var binding: ActivityAddDeviceEspPickWifiBinding
    /**
     * Set when a request starts and cleared only in the result callback. The error path finishes
     * the activity instead of clearing it.
     */
    private var isRefreshing = false


    override fun getFlowConfig(): FlowConfig? = flow

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val config = flowConfig ?: return
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.activity_add_device_esp_pick_wifi, null, false)
        setInternalContentView(binding.root, tplBinding, tplModel)
        // The adapter keeps only a weak reference to this activity, so a row tap checks that the
        // activity still exists before using it.
        val adapter = WiFiListAdapter(this)
        binding.wifiList.layoutManager = LinearLayoutManager(this)
        binding.wifiList.adapter = adapter
        // A pull gesture starts another load. checkCanDoRefresh allows the pull only when the list
        // cannot scroll further up, that is, when it is at its top.
        binding.ptrLayout.setup(NVHeader(this)
            .withBackgroundColor(com.melsatra.android.view.R.color.NV_14_White), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                getWiFiList()
            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                return !canChildScrollUp(binding.wifiList)
            }

        }).refreshOnFirstResume(this)
    }

    override fun onResume() {
        super.onResume()
        getWiFiList()
    }

    override fun onDestroy() {
        super.onDestroy()
        espDeviceHelper.release()
    }

    /**
     * This screen always answers true to the template's shouldFinishAfterInput check.
     */
    override fun shouldFinishAfterInput(): Boolean {
        return true
    }

    private fun getWiFiList() {
        // For example, if onResume runs while a pull-triggered request is still pending, this
        // second call returns here and only one result updates the list.
        if(isRefreshing) return;
        isRefreshing = true
        espDeviceHelper.getWiFiList(object : EspWifiController.RouterEventHandler {
            override fun handleConnectionEvent(connected: Boolean) {
                LOG.warn("connected: {}", connected)
                Toast.makeText(this@EspWiFiListActivity, if (connected) R.string.AddDevTip_Text_TryGetIP else R.string.AddDevTip_Text_ConnectRouterFailed, Toast.LENGTH_SHORT).show()
            }

            override fun handleIPEvent(hasGotIP: Boolean) {
                LOG.warn("hasGotIP: {}", hasGotIP)
                Toast.makeText(this@EspWiFiListActivity, if (hasGotIP) R.string.AddDevTip_Text_ConnectingToInternet else R.string.AddDevTip_Text_GetIPFromRouterFailed, Toast.LENGTH_SHORT).show()
            }
        }, { d -> LOG.debug("try get wifi list") }, {
            // A null or empty result keeps the rows already shown. The refresh indicator is still
            // completed and the flag cleared, so the next pull can run.
            if (it != null && !it.isEmpty()) {
                (binding.wifiList.adapter as WiFiListAdapter).update(it)
            }
            binding.ptrLayout.postRefreshComplete()
            isRefreshing = false
        }, {
            // No refresh completion is posted here and isRefreshing stays set, because the
            // activity closes.
            showUnknownError()
            LOG.error("esp device disconnected: retry connect, e:{}", Throwables.getStackTraceAsString(it))
            finish()
        })
    }

    /**
     * Binds NvCameraPluginParamWiFi items to the simple Wi-Fi row layout. The data set starts as
     * an empty ArrayList, and every position uses the same layout.
     */
    internal class WiFiListAdapter(activity: EspWiFiListActivity) : BindingRecyclerViewAdapter<ViewSimpleWifiListItemBinding,NvCameraPluginParamWiFi>() {
        private val reference: WeakReference<EspWiFiListActivity> = WeakReference(activity)

        override fun onCreateDataSet(): MutableList<NvCameraPluginParamWiFi> {
            return ArrayList()
        }

        override fun getLayoutId(position: Int): Int {
            return R.layout.view_simple_wifi_list_item
        }

        override fun onBindViewHolder(group: ViewGroup?, binding: ViewSimpleWifiListItemBinding, holder: BindingViewHolder<ViewSimpleWifiListItemBinding>, position: Int) {
            val item = dataSet[position]
            // Any crypt type other than OPEN marks the row as encrypted, and that includes a null
            // cryptType, since the enum's equals is false for null.
            binding.isEncrypted = !ENvCameraWiFiCryptType.OPEN.equals(item.cryptType)
            binding.signalLevel = item.level
            binding.ssid.text = item.ssid
            binding.root.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View?) {
                    // Taps are ignored once the activity has been collected or is finishing.
                    // Otherwise the row's SSID goes to showWiFiInputDialog.
                    val activity = reference.get()
                    if (activity != null && !activity.isFinishing) {
                        activity.showWiFiInputDialog(item.ssid)
                    }
                }

            })
        }
    }
}
