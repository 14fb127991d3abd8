/*
 * Fills InputWiFiInfoActivity.flow from the Parcelable extra "AddDeviceFlowConfig" of the
 * activity's launching intent. inject throws IllegalStateException when the target is any other
 * type.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

// ARouter resolves this injector by name: <target class>$$ARouter$$Autowired
class `InputWiFiInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The safe cast turns a wrong target type into null, so the explicit IllegalStateException is
    // thrown instead of a ClassCastException.
    val substitute = target as? InputWiFiInfoActivity
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be InputWiFiInfoActivity, please check your code!")
    }
    val intent = substitute.intent
    intent?.apply {
        // When the extra is absent, the activity keeps its existing flow value instead of being
        // set to null.
        substitute.flow = intent.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig") ?: substitute.flow
    }
  }
}
