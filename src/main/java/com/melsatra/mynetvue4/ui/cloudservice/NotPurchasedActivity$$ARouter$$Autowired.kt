/*
 * Fills the autowired field of NotPurchasedActivity. inject looks up the serialization service,
 * then copies the "AddDeviceFlowConfig" parcelable extra into the activity's flow field.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

// ARouter looks this class up by name.
class `NotPurchasedActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target throws, and a missing intent or extra leaves flow as it was.
        val instance = target as? NotPurchasedActivity ?: throw IllegalStateException("The target that needs to be injected must be NotPurchasedActivity, please check your code!")
        instance.intent?.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")?.let {
            instance.flow = it
        }
    }
}
