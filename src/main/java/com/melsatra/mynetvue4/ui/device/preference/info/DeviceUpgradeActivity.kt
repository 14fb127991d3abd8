/*
 * Shows a device's upgrade state. It binds the layout, builds a DeviceUpgradeModel and a
 * DeviceUpgradePresenter for the device node, and registers the presenter's shadow update
 * listener, which onDestroy removes. If no device node is available, it shows a missing-data
 * dialog and stops before creating the model, so the presenter stays null. The loading animation
 * colour is applied only once the activity has resumed.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.os.Bundle

import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.DialogUtils

class DeviceUpgradeActivity : BaseDeviceSettingActivity() {
    private var mBinding: DeviceUpgradeActivityBinding? = null
    private var mModel: DeviceUpgradeModel? = null
    private var mPresenter: DeviceUpgradePresenter? = null

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    private fun initBinding() {
        val binding: DeviceUpgradeActivityBinding = ActivityUtils.bindContentView(this, R.layout.activity_device_upgrade)

        RxJavaUtils.runOnUiThreadAfterResumed(this) {
            LottieUtils.setLoadingColorCommon(binding.lottie)
        }

        mBinding = binding
        // Stops setup here, leaving mModel and mPresenter null, so onDestroy has nothing to
        // unbind.
        deviceNode ?: run {
            DialogUtils.showMissNecessaryDataDialog(this)
            return
        }

        // Reads the property again into a non-null local for use below.
        val deviceNode = deviceNode ?: return
        val model = DeviceUpgradeModel(this, deviceNode)
        val presenter = DeviceUpgradePresenter(this, model)
        binding.model = model
        binding.presenter = presenter
        mModel = model
        mPresenter = presenter
        // Registered only after the model and presenter are bound, so any update reaches a fully
        // set up screen.
        presenter.bindShadowUpdateListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when setup stopped because the device node was missing.
        if (mPresenter != null) mPresenter!!.unbindShadowUpdateListener()
    }

    companion object {
        fun start(context: Context?, device: NVLocalDeviceNode) {
            // Only the serial number is put in the intent, not the node itself.
            IntentBuilder(context, DeviceUpgradeActivity::class.java).serialNum(device.serialNumber).start(context)
        }
    }
}
