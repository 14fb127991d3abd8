/*
 * Shows a device's charge-triggered auto power-on switch and a battery capacity row, and sends
 * changes to them through DeviceConfigViewModel. On view creation it takes the device from the
 * hosting DeviceSettingActivity, draws the page from the cached config, registers observers, then
 * requests a fresh config; a successful fetch redraws the page. Each write carries the row's tag
 * string as its setting key, so the single setConfigLiveData observer knows which row's loading
 * state to change and whether to flip the switch back on failure. Leaving through the toolbar or
 * the back key asks the activity to refresh.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.belvovia.common.utils.CommonUtil
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxsettings.ui.DeviceHelper
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar

/**
 * 功能描述：充电自动开机
 */
class AutoOnSettingFragment : SwipeDismissFragment() {

    /**
     * Set by updateUI from DeviceConfigHelp's cache; the capacity dialog reads its options from
     * here.
     */
    private var config: UserConfigBean? = null
    private var device: DeviceBean? = null
    private lateinit var mMineViewModel: DeviceConfigViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_auto_on_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar)
            .setTitle(R.string.set_autopoweron)
            .setOnLeftClickListener {
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setBackgroundColor(Color.WHITE)
        // With no device the page closes before the view model is obtained, so no listener or
        // fetch is set up.
        device = (activity as DeviceSettingActivity).device
        if (device == null) {
            onDismiss()
            return
        }
        updateUI()
        // These tags double as the setting keys passed to setDeviceConfig; the observer matches
        // only "KEY_AUTO_ON" and treats any other key as the capacity row.
        requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).tag = "KEY_AUTO_ON"
        requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).tag = "KEY_AUTO_ON_CAPACITY"
        mMineViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).setOnCheckedChangeListener { button, isChecked ->
            // Only react to user-initiated toggles
            if (button.isPressed) {
                val req = UserConfigBean()
                req.serialNumber = device!!.serialNumber
                // The request carries the switch as 1 or 0.
                req.chargeAutoPowerOnSwitch = if (isChecked) 1 else 0
                val settingKey = requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).tag as String
                mMineViewModel.setDeviceConfig(settingKey, req)
            }
        }
        requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).setOnClickListener {
            showChooseSensitivityDialog()
        }
        addListeners()
        // updateUI rereads the cache on fetch success rather than using the LiveData payload.
        mMineViewModel.fetchDeviceConfig(null, device!!.serialNumber)
    }

    private fun addListeners() {
        // The page shows the camera's own settings once they come in.
        mMineViewModel.fetchConfigLiveData.observe(viewLifecycleOwner) { pair ->
            if (pair.second == RxViewModel.State.SUCCESS) {
                updateUI()
            }
        }
        mMineViewModel.setConfigLiveData.observe(viewLifecycleOwner, {
            val settingKey = it.first
            when (it.second) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    if (settingKey == "KEY_AUTO_ON") {
                        // The switch has already moved when the user pressed it, so toggle() puts
                        // it back to its previous state after a failed write.
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).toggle()
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).setLoadingState(0)
                    } else {
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).setLoadingState(0)
                    }
                }
                RxViewModel.State.LOADING -> {
                    if (settingKey == "KEY_AUTO_ON") {
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).setLoadingState(1)
                    } else {
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).setLoadingState(1)
                    }
                }
                RxViewModel.State.SUCCESS -> {
                    if (settingKey == "KEY_AUTO_ON") {
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).setLoadingState(0)
                    } else {
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).setLoadingState(0)
                        // The description is set from the old config field here, then updateUI
                        // rereads the cache and sets it again.
                        requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).setDescText(getPercentText(config?.chargeAutoPowerOnCapacity))
                    }
                    updateUI()
                }
                else -> {}
            }
        })
    }

    private fun updateUI() {
        config = DeviceConfigHelp.getCacheConfig(device!!.serialNumber)
        requireView().findViewById<CommonSettingItemView>(R.id.cs_auto_on).setSwitchCheck(DeviceConfigHelp.isChargeAutoPowerOnOpen(config))
        val options = config?.chargeAutoPowerOnCapacityOptions
        // The capacity row is visible only when auto power-on is open and there is at least one
        // option; with the switch off, or with a null or empty list, it is GONE.
        if (DeviceConfigHelp.isChargeAutoPowerOnOpen(config) && !options.isNullOrEmpty()) {
            requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).visibility = View.GONE
        }
        requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).setDescText(getPercentText(config?.chargeAutoPowerOnCapacity))
    }

    private fun showChooseSensitivityDialog() {
        // No dialog is shown until a config with capacity options has been loaded.
        if (config != null && !config!!.chargeAutoPowerOnCapacityOptions.isNullOrEmpty()) {
            val recordSensitivityMode = config?.chargeAutoPowerOnCapacityOptions
            val resultData: MutableList<String> = mutableListOf()
            // Labels use the same getPercentText formatting as the row's description text.
            recordSensitivityMode?.forEach { item ->
                resultData.add(getPercentText(item))
            }
            CommonBottomDialog.Builder(requireActivity())
                .displayedValues(resultData.toTypedArray())
                .itemClick(object : CommonBottomDialog.OnItemClickListener {
                    override fun onItemClick(position: Int, value: String) {
                        // Picking the label that is already shown sends nothing, because the
                        // comparison is on the formatted text.
                        if (value != requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).descText) {
                            setAutoOnCapacity(value)
                        }
                    }
                }).show()
        }
    }

    private fun setAutoOnCapacity(value: String) {
        val req = UserConfigBean()
        req.serialNumber = device!!.serialNumber
        // The capacity sent comes from the chosen label passed through CommonUtil.removeSymbol,
        // not from an index into the options list.
        req.chargeAutoPowerOnCapacity = CommonUtil.removeSymbol(value)
        val settingKey = requireView().findViewById<CommonSettingItemView>(R.id.cs_on_electricity).tag as String
        mMineViewModel.setDeviceConfig(settingKey, req)
    }

    /**
     * Both the description text and the dialog labels go through this, which keeps the equality
     * check in the dialog consistent.
     */
    private fun getPercentText(num: Int?): String {
        return DeviceHelper.parsePercent(num)
    }

    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }
}
