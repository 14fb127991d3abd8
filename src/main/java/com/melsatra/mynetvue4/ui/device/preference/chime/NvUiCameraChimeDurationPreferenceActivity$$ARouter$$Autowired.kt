/*
 * Fills the activity's flow field from the intent that started it when the router injects the
 * activity. The "AddDeviceFlowConfig" parcelable replaces flow only when present, so a missing
 * extra keeps the current value.
 */
package com.melsatra.mynetvue4.ui.device.preference.chime

import android.content.Intent

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

class `NvUiCameraChimeDurationPreferenceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: NvUiCameraChimeDurationPreferenceActivity? = target as? NvUiCameraChimeDurationPreferenceActivity
        // A null target and a target of another type both end here, because the safe cast yields
        // null in either case.
        if (null == substitute) {
            throw IllegalStateException("The target that needs to be injected must be NvUiCameraChimeDurationPreferenceActivity, please check your code!")
        }
        val intent: Intent? = substitute!!.getIntent()
        if (null != intent) {
            substitute.flow = intent!!.getParcelableExtra<FlowConfig?>("AddDeviceFlowConfig") ?: substitute.flow
        }
    }
}
