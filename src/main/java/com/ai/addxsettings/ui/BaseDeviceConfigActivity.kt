/*
 * Base for device settings screens: it takes the device from the launching intent before the
 * layout is set, loads the cached user config for that serial number, and leaves drawing to
 * subclasses through updateUi. On create it draws from the cache, then by default fetches the
 * config and redraws on success. Between onStart and onStop the device is kept awake through the
 * keep-alive view model.
 */
package com.ai.addxsettings.ui

import android.os.Bundle
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.KeepAliveViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel

abstract class BaseDeviceConfigActivity : BaseToolBarActivity() {

    open lateinit var device: DeviceBean
    open lateinit var config: UserConfigBean
    /**
     * Null means no explicit choice was made, so isApConn falls back to the shared AP manager
     * flag.
     */
    private var apConn: Boolean? = null

    /**
     * Whether this screen talks to the device over its own Wi-Fi (AP mode): as set, or else as
     * the app last marked it.
     */
    fun isApConn(): Boolean = apConn ?: isApConnectedDefault()

    fun setApConn(isApConn: Boolean) {
        apConn = isApConn
    }

    fun isApConnectedDefault(): Boolean = APDeviceManager.INSTANCE.apConn

    protected open val deviceConfigViewModel by lazy {
        ViewModelHelper.get(
            DeviceConfigViewModel::class.java,
            this
        )
    }
    protected open val keepAliveViewModel by lazy { ViewModelHelper.get(KeepAliveViewModel::class.java, this) }

    /**
     * This is lazy, so its first use must come after doBeforeSetContentView; the helper gets
     * whatever device is set at that moment.
     */
    protected open val deviceSettingHelper by lazy {
        DeviceSettingHelper(
            device,
            this,
            deviceConfigViewModel
        )
    }

    override fun doBeforeSetContentView(savedInstanceState: Bundle?) {
        super.doBeforeSetContentView(savedInstanceState)

        // A missing extra gives an empty DeviceBean rather than a crash, so later cache lookups
        // use that bean's serial number.
        device = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean? ?: DeviceBean()
        config = getCacheConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateUi()
        // Subclasses can return false from shouldLoadDeviceConfigOnCreate to keep only the cached
        // config drawn above.
        if (shouldLoadDeviceConfigOnCreate()) {
            loadDeviceConfigAndUpdateUI()
        }
    }

    override fun onStart() {
        super.onStart()
        keepAliveViewModel.keepAliveForSetting(TAG,device)
    }

    open fun loadDeviceConfigAndUpdateUI() {
        showLoadingDialog()
        deviceConfigViewModel.fetchDeviceConfig(TAG, device.serialNumber)
        deviceConfigViewModel.fetchConfigLiveData.observe(this) {
            // A null state counts as ERROR; each listed state closes the loading dialog, but only
            // SUCCESS rereads the cached config and redraws.
            when(it.second ?: RxViewModel.State.ERROR){
                RxViewModel.State.ERROR -> {
                    dismissLoadingDialog()
                }
                RxViewModel.State.SUCCESS -> {
                    dismissLoadingDialog()
                    config = getCacheConfig()
                    updateUi()
                }
                RxViewModel.State.NET_ERROR -> {
                    dismissLoadingDialog()
                }
                else -> {}
            }
        }
    }

    protected abstract fun updateUi()

    open fun shouldLoadDeviceConfigOnCreate():Boolean{
        return true
    }

    fun statisticSwitch(key: String, check: Boolean) {

    }

    fun statisticValue(key: String, value: String) {

    }

    fun getCacheConfig(): UserConfigBean {
        return DeviceConfigHelp.getCacheConfig(device.serialNumber)
    }

    fun getCacheConfigOrNull(): UserConfigBean? {
        return DeviceConfigHelp.getCacheConfigOrNull(device.serialNumber)
    }

    override fun onStop() {
        // Undoes the keep-alive from onStart before clearing the config view model and stopping
        // the superclass.
        keepAliveViewModel.sleepDevice(TAG, device)
        deviceConfigViewModel.onCleared()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }
}
