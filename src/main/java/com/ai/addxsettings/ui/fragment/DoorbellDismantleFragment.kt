/*
 * Shows one switch for the doorbell removal setting of the device held by the host
 * DeviceSettingActivity, and sends the user's changes through DeviceConfigViewModel. The switch's
 * starting state comes from the fragment arguments, not from the device. After that, the view
 * model's result stream drives the loading indicator, rolls the switch back on failure and updates
 * the tip text. Leaving by the toolbar arrow or the back key asks the activity to refresh.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar

class DoorbellDismantleFragment : SwipeDismissFragment() {

    /**
     * Taken from the host activity in onViewCreated. If it is null there, the fragment closes
     * before any listener or observer is attached.
     */
    private var device: DeviceBean?=null
    private lateinit var mMineViewModel: DeviceConfigViewModel
    override fun getLayoutId(): Int {
        return R.layout.fragment_settting_common
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.setting_db_remove).setOnLeftClickListener {
            onDismiss()
            (activity as DeviceSettingActivity).refreshing()
        }.setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(Color.WHITE)
        device = (activity as DeviceSettingActivity).device
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).setContentText(getString(R.string.setting_db_remove))
        // Needs an arguments bundle: with none, the safe call gives null and !! throws. A bundle
        // without the key gives false, so the switch starts off.
        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).setSwitchCheck(arguments?.getBoolean("doorbellswitch")!!)
        if (device==null){
            onDismiss()
            return
        }
        setTip()
        mMineViewModel = ViewModelHelper.get(
            DeviceConfigViewModel::class.java,
            this
        )

        requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    mMineViewModel.updateDoorbellConfig(device!!.serialNumber!!,isChecked)
                }
            }
        mMineViewModel.mDoorbellAlarmSwitchData.observe(viewLifecycleOwner) {
            // The second item of the emitted pair is the request state. Any other state leaves the
            // switch alone.
            when (it.second) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    // Puts the switch back where it was before the failed request; for example, a
                    // failed turn-on leaves it off again.
                    requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).toggle()
                    requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
                        .setLoadingState(0)
                }
                RxViewModel.State.LOADING -> {
                    requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
                        .setLoadingState(1)
                }
                RxViewModel.State.SUCCESS -> {
                    requireView().findViewById<CommonSettingItemView>(R.id.cs_switch)
                        .setLoadingState(0)
                    setTip()
                }
                else -> {
                }
            }
        }

        // Default tip for when the switch is off. The setTip call just after replaces it with the
        // enabled text when the switch is on.
        requireView().findViewById<TextView>(R.id.tv_tip).text= GlobalSwap.resConfig(
            R.string.motion_detection_des)
            .configWith(DeviceUtil.getDeviceCategray(device!!))
        setTip()
    }

    /**
     * Writes only when the switch is checked. After a successful turn-off, the tip already on
     * screen stays as it is.
     */
    private fun setTip() {
        if (requireView().findViewById<CommonSettingItemView>(R.id.cs_switch).isSwitchCheck){
            requireView().findViewById<TextView>(R.id.tv_tip).text=getString(R.string.setting_db_remove_on)
        }
    }

    /**
     * Refreshes the host activity on back, as the toolbar arrow does, then defers to the base
     * class's result.
     */
    override fun onBackPressed(): Boolean {
        (activity as DeviceSettingActivity).refreshing()
        return super.onBackPressed()
    }

}
