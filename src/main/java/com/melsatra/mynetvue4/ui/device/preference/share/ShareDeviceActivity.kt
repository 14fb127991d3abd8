/*
 * Shows the sharing settings of one device and refreshes them with a pull-to-refresh layout.
 * onCreate binds the layout and installs the refresh handler first. It then builds the model and
 * presenter, but only when a device node exists. Each refresh calls the presenter's fetchData, and
 * the completion callback stops the indicator. onResume asks for a delayed auto-refresh, so
 * loading happens through that handler each time the screen comes back. The static start method
 * launches the screen with a serial number in the intent.
 */
package com.melsatra.mynetvue4.ui.device.preference.share

import com.melsatra.mynetvue4.ui.camera.settings.share.ShareDeviceModel
import android.content.Context
import android.os.Bundle
import android.view.View

import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils

import `in`.srain.cube.views.ptr.PtrFrameLayout

class ShareDeviceActivity : BaseDeviceSettingActivity() {

    /**
     * Kept so onResume can reach the refresh layout; it is null until onCreate binds the layout,
     * hence the safe calls there.
     */
    private var binding: ActivitySettingShareBinding? = null
    private var model: ShareDeviceModel? = null
    /**
     * Read by the refresh handler; it stays null when onCreate returns early without a device
     * node.
     */
    private var presenter: ShareDevicePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView(this, R.layout.activity_setting_share) as ActivitySettingShareBinding
        binding.ptrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The presenter stops the pull-to-refresh indicator through this callback once
                // fetchData finishes. The presenter is null until onCreate completes and stays
                // null when there is no device node, so then no fetch starts and the indicator is stopped here.
                val presenter = presenter
                if (presenter == null) binding.ptrLayout.refreshComplete()
                else presenter.fetchData { binding.ptrLayout.refreshComplete() }
            }
        })
        // Stored before the device node check, so onResume can still trigger refreshes when that
        // check returns early.
        this.binding = binding

        val model = ShareDeviceModel()
        // Returning here leaves the layout shown without a model or presenter bound to it.
        val deviceNode = deviceNode ?: return
        val presenter = ShareDevicePresenter(this, model, binding, deviceNode, deviceManager)
        binding.model = model
        binding.presenter = presenter

        this.model = model
        this.presenter = presenter

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back from another screen reloads the
        // data through onRefreshBegin.
        binding?.ptrLayout?.delayAutoRefresh()
    }

    @Throws(Exception::class)
    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    fun onBackClick(v: View?) {
        finish()
    }

    companion object {

        /**
         * The serial number goes into the intent through IntentBuilder, and the context is used
         * both to build and to start it.
         */
        @JvmStatic fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, ShareDeviceActivity::class.java)
                    .serialNum(serialNumber)
                    .start(context)
        }
    }
}
