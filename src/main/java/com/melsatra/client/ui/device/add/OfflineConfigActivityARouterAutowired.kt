/*
 * Fills OfflineConfigActivity.flow from its launching intent. inject looks up the
 * SerializationService, checks the target's type, and then copies the parcelable extra when it is
 * present.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

class `OfflineConfigActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object, including null, throws IllegalStateException.
        val target = `object` as? OfflineConfigActivity
            ?: throw IllegalStateException("The target that needs to be injected must be OfflineConfigActivity, please check your code!")
        val intent = target.intent
        if (null != intent) {
            val flow = intent.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")
            // A missing extra leaves any existing flow value untouched.
            if (flow != null) {
                target.flow = flow
            }
        }
    }
}
