/*
 * Copies the FlowConfig parcelable from the "AddDeviceFlowConfig" intent extra into
 * NameDeviceActivity.flow.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

class `NameDeviceActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type fails fast with IllegalStateException.
    val substitute = target as? NameDeviceActivity

    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be NameDeviceActivity, please check your code!")
    }

    // flow is assigned only when both the intent and the extra exist; otherwise any earlier value
    // is kept.
    substitute.intent?.let {
      it.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")?.let { flowConfig ->
        substitute.flow = flowConfig
      }
    }
  }
}
