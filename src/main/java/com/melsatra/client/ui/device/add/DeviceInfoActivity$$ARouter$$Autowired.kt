/*
 * Copies the FlowConfig parcelable stored under the intent extra "AddDeviceFlowConfig" into the
 * flow field of a DeviceInfoActivity when ARouter runs injection for it.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

// ARouter looks this class up by name to inject the autowired fields
class `DeviceInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type, including null, fails fast with an exception instead of being
        // skipped.
        val substitute = target as? DeviceInfoActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be DeviceInfoActivity, please check your code!")
        }
        val intent = substitute.intent
        if (intent != null) {
            var extra: FlowConfig?
            extra = intent.getParcelableExtra("AddDeviceFlowConfig")
            // A missing extra leaves flow at its current value, which is null by default, instead
            // of overwriting it.
            if (extra != null) {
                substitute.flow = extra
            }
        }
    }
}
