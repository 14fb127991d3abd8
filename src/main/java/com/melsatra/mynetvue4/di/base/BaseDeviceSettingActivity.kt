/*
 * Adds the device-settings injection layer on top of the media layer. Once the media component
 * exists, it injects this activity and derives a DeviceSettingComponent from the injected module.
 * It then hands that component to the subclass.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.module.DeviceSettingModule
import com.melsatra.mynetvue4.router.ExtrasParser

import javax.inject.Inject

abstract class BaseDeviceSettingActivity : BaseMediaActivity() {

    @Inject lateinit var deviceSettingModule : DeviceSettingModule
    @Throws(Exception::class)
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        // deviceSettingModule is lateinit, so this read must follow inject() or it throws.
        val deviceSettingComponent = component.plus(deviceSettingModule)
        onDeviceSettingComponentBuilt(deviceSettingComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser)
}
