/*
 * Shows a device's information screen, opened through start with the serial number carried in the
 * intent extras. onCreate binds the layout to a new DeviceInfoModel and DeviceInfoPresenter and
 * starts loading the device image. It also registers the presenter as a preference listener on the
 * node, and onDestroy removes that registration. Each onResume refreshes the firmware flag and
 * asks the presenter for the MAC addresses. A successful rename returned through onActivityResult
 * updates the name hint in place.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityDeviceInfoBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.add.DeviceImageLoader
import com.melsatra.mynetvue4.utils.ActivityUtils

class DeviceInfoActivity : BaseDeviceSettingActivity() {
    private var mBinding: ActivityDeviceInfoBinding? = null

    companion object {
        fun start(context: Context, serialNumber: String?) {
            IntentBuilder(context, DeviceInfoActivity::class.java)
                .serialNum(serialNumber)
                .start(context)
        }
    }

    @Throws(Exception::class)
    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    private fun initBinding() {
        val binding = ActivityUtils.bindContentView(this, R.layout.activity_device_info) as ActivityDeviceInfoBinding
        mBinding = binding
        val deviceType = DeviceType.getDeviceType(this, deviceNode)
        val model = DeviceInfoModel(this, deviceNode, deviceType)
        val presenter = DeviceInfoPresenter(this, model)
        binding.model = model
        binding.presenter = presenter

        // Copied into a local so the let block works on one fixed value; with no serial number, no
        // image is loaded.
        val serialNumber = this.serialNumber
        serialNumber?.let { serial ->
            LOG.debug("device:{}, type:{}", serialNumber, deviceType)
            // deviceType is asserted non-null here, so a missing type for a device with a serial
            // number throws; the callback passed to start hides the model container, and when it
            // runs is up to DeviceImageLoader.
            DeviceImageLoader(
                binding.imgDeviceModel, deviceType!!,
                serial, 0, true,
                true
            ).start {
                binding.deviceModelContainer.visibility = View.GONE
            }
        }
        // Paired with unbindShadowUpdateListener in onDestroy; the presenter stays registered on
        // the node for the activity's whole life.
        presenter.bindShadowUpdateListener()
        // The default name arrives through a callback and becomes the hint; a null name leaves the
        // hint unchanged.
        AddDeviceUtils.getDeviceDefaultName(this, deviceNode) { defaultName ->
            defaultName?.let { binding.itemDeviceName.setNvHint(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with a non-empty name replaces the hint; cancels and empty
        // names are ignored.
        DeviceNameChangeActivity.handleResult(requestCode, resultCode, data) { isSuccess, name ->
            if (isSuccess && !name.isNullOrEmpty()) {
                mBinding?.itemDeviceName?.setNvHint(name)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LOG.debug("deviceName:{}", device?.deviceName)
        mBinding?.let { b ->
            b.model?.let {
                // True only when the node exists, is owned and reports a newer firmware; a null
                // node compares false on both checks.
                it.newFirmwarePrepared.set(deviceNode?.isOwned == true && deviceNode?.hasNewFirmwareVersion() == true)
                // Forces bindings on the device field to re-read it, since the node object itself
                // may have changed in place while the screen was paused.
                it.device.notifyChange()
            }
            b.presenter?.requestDeviceMac(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.presenter?.unbindShadowUpdateListener()
    }
}
