/*
 * Implements ARouter's ISyringe for DeviceBindingActivity: inject reads the FlowConfig parcelable
 * stored under "AddDeviceFlowConfig" in the activity's intent and assigns it to the flow field.
 */
package com.melsatra.client.ui.device.add

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

// Injects the flow config passed in the intent into DeviceBindingActivity
class `DeviceBindingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a DeviceBindingActivity throws IllegalStateException.
        val substitute: DeviceBindingActivity = target as? DeviceBindingActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be DeviceBindingActivity, please check your code!"
            )
        val intent: Intent? = substitute.intent
        intent?.apply {
            val i = getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")
            // A missing extra leaves flow unchanged.
            i?.let { substitute.flow = i }
        }
    }
}
