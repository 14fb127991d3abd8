/*
 * Sets HelpDocumentActivity's flow field from the "AddDeviceFlowConfig" parcelable extra of the
 * intent that started it. A target of any other type makes inject throw IllegalStateException.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

class `HelpDocumentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? HelpDocumentActivity
                ?: throw IllegalStateException("The target that needs to be injected must be HelpDocumentActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val flow: FlowConfig? = intent.getParcelableExtra("AddDeviceFlowConfig")
            // Assigned only when the extra is present, so a missing extra keeps whatever flow
            // already held.
            if (flow != null) {
                substitute.flow = flow
            }
        }
    }
}
