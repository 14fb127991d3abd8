/*
 * Adds the RenviZaX injection layer on the device-setting layer, which itself sits on the media
 * and user layers. Subclasses therefore receive a RenviZaXComponent only after every earlier layer
 * has been built.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.di.module.RenviZaXModule
import com.melsatra.mynetvue4.router.ExtrasParser

import javax.inject.Inject

abstract class BaseRenviZaXActivity : BaseDeviceSettingActivity() {

    @Inject lateinit var renviZaXModule: RenviZaXModule

    @Throws(Exception::class)
    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        // Injection must precede plus(), because renviZaXModule is lateinit.
        component.inject(this)
        val renviZaXComponent = component.plus(renviZaXModule)
        // The same parser flows unchanged down every layer to the subclass.
        onRenviZaXComponentBuilt(renviZaXComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser)
}
