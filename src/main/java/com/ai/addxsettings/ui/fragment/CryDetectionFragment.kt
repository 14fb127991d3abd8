/*
 * Shows and edits a device's cry-detection settings: an on/off switch and a three-step sensitivity
 * level, each level paired with a background and a light image. On view creation it fetches the
 * device config through DeviceConfigViewModel and, on success, redraws everything from
 * DeviceConfigHelp's cached config rather than from the response. A user tap on the switch or on a
 * level tab builds a UserConfigBean holding only the changed field and sends it under a string
 * key. The key that comes back with each setConfigLiveData update decides whether the switch's
 * inline spinner or the full-screen dialog is shown, and mIsLoading blocks further level taps
 * while a save is in flight.
 */
package com.ai.addxsettings.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView

import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.util.ToastUtils
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.base.resmodule.view.MyToolBar
import android.view.ViewGroup
import com.ai.addxbase.view.CommonSettingItemView

class CryDetectionFragment : SwipeDismissFragment() {
    private lateinit var mMineViewModel: DeviceConfigViewModel
    private var mClickIndex = 0
    /**
     * True only between a LOADING update and the next setConfigLiveData update; level taps are
     * ignored while it is set.
     */
    private var mIsLoading = false
    /**
     * Each view accessor calls requireView().findViewById on every access, so reading one before
     * onViewCreated or after the view is destroyed throws.
     */
    private val cry_switch: CommonSettingItemView get() = requireView().findViewById(R.id.cry_switch)
    private val close_remind: View get() = requireView().findViewById(R.id.close_remind)
    private val crying_root: View get() = requireView().findViewById(R.id.crying_root)
    private val cry_tab_root: View get() = requireView().findViewById(R.id.cry_tab_root)
    private val tab_root: ViewGroup get() = requireView().findViewById(R.id.tab_root)
    private val text_state_cry: TextView get() = requireView().findViewById(R.id.text_state_cry)
    private val bg_cry: View get() = requireView().findViewById(R.id.bg_cry)
    private val light: View get() = requireView().findViewById(R.id.light)
    /**
     * Images per sensitivity level, indexed by level - 1: the first value is the background for
     * bg_cry, the second the overlay for light.
     */
    private val mPic = arrayListOf(
        Pair(R.mipmap.bg_cry_1, R.mipmap.light_cry_1),
        Pair(R.mipmap.bg_cry_2, R.mipmap.light_cry_2),
        Pair(R.mipmap.bg_cry_3, R.mipmap.light_cry_3)
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_cry_detection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MyToolBar>(R.id.my_tool_bar).setTitle(R.string.crying_detection)
            .setOnLeftClickListener { onDismiss() }
            .setLeftDrawable(R.mipmap.ic_arrow_black).setBackgroundColor(Color.WHITE)
        val device = (activity as DeviceSettingActivity).device

        mMineViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        // Fetch results trigger a redraw from the cache only on SUCCESS; every state other than
        // LOADING hides the dialog, including errors, which leave the view as it was.
        mMineViewModel.fetchConfigLiveData.observe(this.viewLifecycleOwner) {
            if (it.second == RxViewModel.State.SUCCESS) {
                setInfo(null, device)
            }
            if (it.second == RxViewModel.State.LOADING) {
                showLoadDialog()
            } else {
                dismissLoadDialog()
            }
        }
        // Every update first clears the loading flag and both spinners, then the LOADING branch
        // turns one back on: the switch's own spinner for the switch key, the dialog for any other
        // key.
        mMineViewModel.setConfigLiveData.observe(this.viewLifecycleOwner, {
            mIsLoading = false
            dismissLoadDialog()
            if (it.first == "KEY_CRY_DETECTION_SWITCH") {
                showLoadingWithKey(false)
            }
            when (it.second) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    // With no cached config, setInfo flips the switch back after a failed switch
                    // save so it shows the state before the tap.
                    setInfo(it.first, device, false)
                }
                RxViewModel.State.LOADING -> {
                    mIsLoading = true
                    if (it.first == "KEY_CRY_DETECTION_SWITCH") {
                        showLoadingWithKey(true)
                    } else {
                        showLoadDialog()
                    }
                }
                RxViewModel.State.SUCCESS -> {
                    setInfo(it.first, device)
                }
            }
        })
        // Visibility follows the switch whether it changed by a user tap or by code; INVISIBLE
        // keeps the level area's space while detection is off.
        cry_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                close_remind.visibility = View.GONE
                crying_root.visibility = View.VISIBLE
                cry_tab_root.visibility = View.VISIBLE
            } else {
                close_remind.visibility = View.VISIBLE
                crying_root.visibility = View.INVISIBLE
                cry_tab_root.visibility = View.INVISIBLE
            }
            // isPressed is true only for a user touch, so changes made by setInfo or toggle() send
            // no save and cannot start a request loop.
            if (buttonView.isPressed) {
                setUserConfig("KEY_CRY_DETECTION_SWITCH", device.serialNumber)
            }
        }
        mMineViewModel.fetchDeviceConfig(null, device!!.serialNumber)

        // Tab i maps to level i + 1, so the first tab sends level 1; a tap on the already selected
        // tab, or during a save, is ignored.
        val childCount = tab_root.childCount;
        for (i in 0 until childCount) {
            tab_root.getChildAt(i).setOnClickListener {
                if (!it.isSelected && !mIsLoading) {
                    mClickIndex = i
                    setUserConfig("KEY_CRY_DETECTION_LEVEL", device.serialNumber, i + 1)
                }
            }
        }
    }

    private fun showLoadingWithKey(show: Boolean) {
        cry_switch.setLoadingState(if (show) 1 else 0)
    }

    /**
     * level is 1-based: level 2 selects child 1, colors it white, sets the mid text and uses
     * mPic[1]. An out-of-range level clears every tab, leaves the text unchanged and returns at
     * getOrNull before touching the images.
     */
    private fun setIndexSelected(level: Int) {
        val childCount = tab_root.childCount;
        for (i in 0 until childCount) {
            val childAt = tab_root.getChildAt(i)
            childAt.isSelected = false
            childAt.isActivated = false
            (childAt as TextView).setTextColor(0xff333333.toInt())
            if (i == level - 1) {
                childAt.isSelected = true
                childAt.setTextColor(Color.WHITE)
                text_state_cry.text = when (i) {
                    0 -> {
                        GlobalSwap.resConfig(R.string.crying_detection_low).configDevice()
                    }
                    1 -> {
                        GlobalSwap.resConfig(R.string.crying_detection_mid).configDevice()
                    }
                    2 -> {
                        GlobalSwap.resConfig(R.string.crying_detection_high).configDevice()
                    }
                    else -> ""
                }
            }
        }
        val pair = mPic.getOrNull(level - 1) ?: return
        bg_cry.setBackgroundResource(pair.first)
        light.setBackgroundResource(pair.second)
    }

    private fun setInfo(tag: String?, device: DeviceBean, success: Boolean = true) {
        // The view is rebuilt from the cached config rather than from the LiveData payload. The
        // tag only decides whether a failed request undoes the switch.
        val cacheConfig = DeviceConfigHelp.getCacheConfig(device.serialNumber)
        // The switch is shown on only when cryDetect is exactly 1.
        if (cacheConfig != null) {
            setIndexSelected(cacheConfig.cryDetectLevel)
            cry_switch.isSwitchCheck = cacheConfig.cryDetect == 1
        } else {
            // Without a cached config, undo the switch change after a failed switch request
            if (!success && tag == "KEY_CRY_DETECTION_SWITCH") {
                cry_switch.toggle()
            }
        }
    }

    /**
     * A state of -1 means no level was given. Only the field matching the tag is set, so a level
     * save carries no cryDetect value. For the switch key, the value read is the switch's state
     * after the tap has flipped it.
     */
    private fun setUserConfig(tag: String, sn: String, state: Int = -1) {
        val configBean = UserConfigBean()
        configBean.serialNumber = sn
        if ((tag == "KEY_CRY_DETECTION_SWITCH")) {
            configBean.cryDetect = if (cry_switch.isSwitchCheck) 1 else 0
        }
        if ((tag == "KEY_CRY_DETECTION_LEVEL" && state != -1)) {
            configBean.cryDetectLevel = state
        }
        mMineViewModel.setDeviceConfig(tag, configBean)
    }
}
