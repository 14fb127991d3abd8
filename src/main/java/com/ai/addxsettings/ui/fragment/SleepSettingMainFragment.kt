/*
 * Shows a device's sleep settings screen with two switches: one sets whether the device sleeps
 * now, the other turns its sleep schedule on or off. A switch change the user makes is sent to
 * DeviceConfigViewModel under a string key. sleepMainLiveData echoes that key back with a state,
 * and the state drives the row's loading indicator, flips the switch back on failure, or
 * broadcasts a device-list refresh on success. sleepPlanSwitchStatusLiveData, loaded once at the
 * end of onViewCreated, sets the schedule switch. Its listener then shows either the reminder text
 * or the schedule entry row. Closing the screen asks the hosting DeviceSettingActivity to refresh
 * the device info.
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
import com.blankj.rxbus.RxBus

class SleepSettingMainFragment : SwipeDismissFragment() {
    private lateinit var mMineViewModel: DeviceConfigViewModel
    /**
     * Taken from the hosting activity in onViewCreated; if it is null there, the screen closes
     * before any observer or listener is registered.
     */
    private var device: DeviceBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_sleep_setting_main
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar)
            .setTitle(R.string.sleep_setting)
            .setOnLeftClickListener { that -> onDismiss() }
            .setLeftDrawable(R.mipmap.ic_arrow_black)
            .setBackgroundColor(Color.WHITE)
        // The cast is unchecked, so any host other than DeviceSettingActivity throws
        // ClassCastException here.
        device = (activity as DeviceSettingActivity).device
        if (device == null) {
            onDismiss()
            return
        }
        requireView().findViewById<TextView>(R.id.close_remind).setText(
            GlobalSwap.resConfig(R.string.auto_sleep_prompt).configWith(
                DeviceUtil.getDeviceCategray(device)
            )
        )

        mMineViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        // pair.first is the switch key and pair.second the request state. The row's indicator is
        // cleared on every emission and the LOADING branch turns it back on, so each row ends up
        // in a single loading state. A null key throws at the !!.
        mMineViewModel.sleepMainLiveData.observe(viewLifecycleOwner) { pair ->
            showLoadingWithKey(
                pair.first!!, false
            )
            when (pair.second) {
                RxViewModel.State.ERROR,
                RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    // Flips the switch back to its previous position. That runs its listener
                    // again, but the listener only sends a request while the view is pressed.
                    setInfo(pair.first, false)
                }
                RxViewModel.State.LOADING -> {
                    showLoadingWithKey(
                        pair.first!!, true
                    )
                }
                RxViewModel.State.SUCCESS -> {
                    setInfo(pair.first)
                    // Tells subscribers on the REFRESH_DEVICE_LIST tag to reload, since the
                    // device's sleep state has changed.
                    RxBus.getDefault().post(Any(), "REFRESH_DEVICE_LIST")
                }
            }
        }

        // it.first is the state and it.second the schedule switch value. This uses the blocking
        // dialog rather than a per-row indicator, and SUCCESS requires a non-null value.
        mMineViewModel.sleepPlanSwitchStatusLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                RxViewModel.State.ERROR,
                RxViewModel.State.NET_ERROR -> {
                    this.dismissLoadDialog()
                }
                RxViewModel.State.LOADING -> {
                    this.showLoadDialog()
                }
                RxViewModel.State.SUCCESS -> {
                    this.dismissLoadDialog()

                    requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_switch)
                        .setSwitchCheck(it.second!!)
                }
            }
        }

        requireView().findViewById<CommonSettingItemView>(R.id.sleep_state_switch)
            .setOnCheckedChangeListener { temp, isChecked ->
                updateTopIcon(isChecked)
                // Programmatic changes also reach this listener, from the initial setSwitchCheck
                // below and from the revert in setInfo. Only presses are sent to the server.
                if (temp.isPressed) {
                    setUserConfig("KEY_SLEEP_STATE_SWITCH", isChecked)

                }
            }

        // With the schedule on, the reminder is hidden and the schedule setting row shown; with it
        // off, the reverse.
        requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_switch)
            .setOnCheckedChangeListener { temp, isChecked ->
                if (isChecked) {
                    requireView().findViewById<TextView>(R.id.close_remind)
                        .visibility = View.GONE

                    requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_setting)
                        .visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.close_remind)
                        .visibility = View.VISIBLE

                    requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_setting)
                        .visibility = View.GONE
                }
                if (temp.isPressed) {
                    setUserConfig("KEY_SLEEP_TIME_SWITCH", isChecked)

                }
            }

        // The initial state comes from the cached device. The icon is then set from the switch's
        // own reported state so the two agree.
        requireView().findViewById<CommonSettingItemView>(R.id.sleep_state_switch)
            .setSwitchCheck(device!!.isDeviceSleep)
        updateTopIcon(requireView().findViewById<CommonSettingItemView>(R.id.sleep_state_switch).isSwitchCheck)

        requireView().findViewById<CommonSettingItemView>(R.id.sleep_time_setting)
            .setOnClickListener { that -> jumpToPage(SleepTimeSettingFragment()) }
        // Called after both observers are attached so the result reaches the schedule switch. A
        // null serial number throws.
        mMineViewModel.loadSleepPlanSwitchStatus(device!!.serialNumber!!)
    }

    private fun updateTopIcon(isChecked: Boolean) {
        requireView().findViewById<TextView>(R.id.sleep_top)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, if (isChecked) R.mipmap.sleep_setting_main_top else R.mipmap.sleep_top_main_close, 0, 0
            )
    }

    /**
     * loadingState is 1 while loading and 0 otherwise; keys that match no row are ignored.
     */
    private fun showLoadingWithKey(key: String, isLoading: Boolean) {
        val viewByKey = getViewByKey(key)
        if (viewByKey != null) {
            viewByKey.loadingState = if (isLoading) 1 else 0
        }
    }

    /**
     * With the default isOpen of true this does nothing; only false toggles the row. For example,
     * if a request to turn sleep on fails, the switch is toggled back to off.
     */
    private fun setInfo(key: String?, isOpen: Boolean = true) {
        val viewByKey = getViewByKey(key)
        if (viewByKey != null && !isOpen) {
            viewByKey.toggle()
        }
    }

    override fun onDismiss() {
        (activity as? DeviceSettingActivity)?.refreshDeviceInfo(device)
        super.onDismiss()
    }

    /**
     * Maps the two keys shared with the view model to their rows; any other key, null included,
     * gives null.
     */
    private fun getViewByKey(key: String?): CommonSettingItemView? {
        return if (key == "KEY_SLEEP_TIME_SWITCH") {
            requireView().findViewById(R.id.sleep_time_switch)
        } else if (key == "KEY_SLEEP_STATE_SWITCH") {
            requireView().findViewById(R.id.sleep_state_switch)
        } else {
            null
        }
    }

    /**
     * Without a device nothing is sent and the switch is reverted instead.
     */
    private fun setUserConfig(key: String?, isOpen: Boolean) {
        if (device == null) {
            setInfo(key, false)
        } else {
            mMineViewModel.updateSleepSwitchs(device!!.serialNumber, isOpen, key)

        }
    }
}
