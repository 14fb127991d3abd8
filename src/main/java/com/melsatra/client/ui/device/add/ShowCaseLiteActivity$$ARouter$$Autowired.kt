/*
 * Copies the flow configuration from the launching intent into a ShowCaseLiteActivity's flow field
 * when ARouter injects it. The target's type is checked first, and the field is set only when the
 * extra is present.
 */
package com.melsatra.client.ui.device.add

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

// Looked up by ARouter through its class name.
class `ShowCaseLiteActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type, including null, throws IllegalStateException, so inject must
        // receive a ShowCaseLiteActivity.
        val substitute: ShowCaseLiteActivity? = if (target is ShowCaseLiteActivity) target else null
        if (null == substitute) {
            throw IllegalStateException("The target that needs to be injected must be ShowCaseLiteActivity, please check your code!")
        } else {
            val intent: Intent? = substitute.intent
            if (null != intent) {
                val tmpFlow: FlowConfig? = intent.getParcelableExtra("AddDeviceFlowConfig")
                // A missing extra leaves flow as it was, so a value set earlier is not cleared.
                if (null != tmpFlow) {
                    substitute.flow = tmpFlow
                }
            }
        }
    }
}
