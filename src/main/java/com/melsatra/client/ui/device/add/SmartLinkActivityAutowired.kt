/*
 * Acts as an ARouter ISyringe that fills SmartLinkActivity's flow field from the FlowConfig
 * parcelable stored under the "AddDeviceFlowConfig" intent extra.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

class `SmartLinkActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type is rejected with an exception, while a missing intent or extra
        // returns early and leaves flow unchanged.
        val substitute = target as? SmartLinkActivity
                ?: throw IllegalStateException("The target that needs to be injected must be SmartLinkActivity, please check your code!")

        val intent = substitute.intent ?: return
        val flow = intent.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig") ?: return
        substitute.flow = flow
    }

}
