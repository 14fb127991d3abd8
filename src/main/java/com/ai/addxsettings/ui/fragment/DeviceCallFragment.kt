/*
 * Shows one switch that turns device calling on or off for the device held by
 * DeviceSettingActivity. The switch starts from DeviceSettingHelper.isDeviceCallOpen, and a user
 * tap sends a UserConfigBean carrying deviceCallToggleOn under the key stored in the switch's tag.
 * setConfigLiveData drives the switch's loading spinner and, on failure, flips the switch back.
 * Leaving by the toolbar arrow or the back button asks the activity to refresh.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.util.ToastUtils
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import android.widget.TextView
import com.ai.addxbase.view.CommonSettingItemView

class DeviceCallFragment : SwipeDismissFragment() {
    private lateinit var mMineViewModel: DeviceConfigViewModel
    private var device: DeviceBean? = null
    private val cs_switch: CommonSettingItemView get() = requireView().findViewById(R.id.cs_switch)
    private val tv_tip: TextView get() = requireView().findViewById(R.id.tv_tip)
    override fun getLayoutId(): Int {
        return R.layout.fragment_settting_common
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.setting_call_switch)
            .setOnLeftClickListener {
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }
            .setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(Color.WHITE)
        device = (activity as DeviceSettingActivity).device
        // With no device the fragment closes itself before any listener or observer is attached.
        if (device == null) {
            onDismiss()
            return
        }
        cs_switch.isSwitchCheck = DeviceSettingHelper.isDeviceCallOpen(device!!)
        setTip()
        // The tag holds the config key that is sent with each save.
        cs_switch.tag = "KEY_DEVICE_CALL"

        mMineViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        cs_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val configBean = UserConfigBean()
                configBean.serialNumber = device!!.serialNumber
                configBean.deviceCallToggleOn = isChecked
                mMineViewModel.setDeviceConfig(cs_switch.tag as String, configBean)
            }
        }
        mMineViewModel.setConfigLiveData.observe(this.viewLifecycleOwner) {
            when (it.second) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    // The tap has already flipped the switch, so toggle() returns it to its state
                    // before the failed save.
                    cs_switch.toggle()
                    cs_switch.setLoadingState(0)
                }
                RxViewModel.State.LOADING -> {
                    cs_switch.setLoadingState(1)
                }
                RxViewModel.State.SUCCESS -> {
                    cs_switch.setLoadingState(0)
                }
            }
        }
    }

    /**
     * The label is set to the call-switch title and the tip text is hidden.
     */
    private fun setTip() {
        cs_switch.setContentText(getString(R.string.setting_call_switch))
        tv_tip.visibility = View.GONE
    }

    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        // The activity is refreshed before the normal back handling, the same as the toolbar's
        // back arrow does.
        return super.onBackPressed()
    }
}
