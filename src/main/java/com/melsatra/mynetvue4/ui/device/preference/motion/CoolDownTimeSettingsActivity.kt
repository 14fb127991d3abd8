/*
 * Shows the cool-down choices for one device and passes selection handling to a single presenter
 * that lives as long as the activity. The presenter is built with eight second values, each
 * wrapped with false. onCreate gives it the device, binds the layout, and has the presenter set up
 * the recycler view before it calls fetch. onDestroy releases it.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion

import android.os.Bundle

import com.melsatra.android.utils.bindContentView
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityDeviceCoolDownTimeBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.preference.ValueWrapper

class CoolDownTimeSettingsActivity : BaseDeviceSettingActivity() {

    // cool down options in seconds
    private val globalPresenter = CoolDownTimeSettingsPresenter(
            listOf(0, 60, 120, 180, 300, 600, 1800, 3600).map {
                ValueWrapper(it, false)
            }
    )

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device is handed over before the layout is bound and before fetch is called below.
        globalPresenter.updateDevice(device)
        bindContentView(this, R.layout.activity_device_cool_down_time,
                fun ActivityDeviceCoolDownTimeBinding.() {
                    presenter = globalPresenter
                    globalPresenter.setup(this@CoolDownTimeSettingsActivity, recyclerView)
                    titleBar.setRightTextViewEnable(true)
                })
        // Fetch runs only after bindContentView, so the recycler view has already been given to
        // the presenter.
        globalPresenter.fetch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        globalPresenter.release()
    }
}
