/*
 * Hosts the firmware upgrade screen for one device. onCreate wraps the base class's deviceNode in
 * a DeviceUpgradeModel, builds an EspDeviceUpgradePresenter around the activity and the model, and
 * hands the presenter to the layout binding. Other screens open it through start, which puts only
 * the serial number into the intent.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.os.Bundle

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.bindContentView

class EspDeviceUpgradeActivity : BaseDeviceSettingActivity() {

    private var binding: EspDeviceUpgradeActivityBinding? = null

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        // The cast selects the base-class overload of inject.
        component.inject(this as BaseDeviceSettingActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.activity_esp_device_upgrade)

        val activity = this as BaseActivity
        // deviceNode is expected to be non-null by this point, after super.onCreate has run.
        val model = DeviceUpgradeModel(activity, deviceNode!!)
        val presenter = EspDeviceUpgradePresenter(activity, model)

        binding?.presenter = presenter
    }

    companion object {
        fun start(context: Context?, device: NVLocalDeviceNode) {
            // Only the serial number travels in the intent; the device node itself is not passed.
            IntentBuilder(context, EspDeviceUpgradeActivity::class.java)
                .serialNum(device.serialNumber)
                .start(context)
        }
    }
}
