/*
 * Fills ConnectRouterActivity's flow field from the AddDeviceFlowConfig parcelable extra; a
 * missing extra leaves flow as it was, and a target of any other type throws
 * IllegalStateException.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

// ARouter finds this injector by its class name
class `ConnectRouterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ConnectRouterActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ConnectRouterActivity, please check your code!")

        // This key must match the one the flow config is stored under when the activity is
        // launched.
        substitute.intent?.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")?.let {
            substitute.flow = it
        }
    }
}
