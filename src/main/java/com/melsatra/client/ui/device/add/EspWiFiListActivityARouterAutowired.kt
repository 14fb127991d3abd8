/*
 * ARouter calls inject with the EspWiFiListActivity instance. The extra read here is the flow
 * config that the activity returns from getFlowConfig and that onCreate requires before building
 * the list. The stored SerializationService is not read again here.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

/**
 * Injects the "AddDeviceFlowConfig" intent extra into the activity's flow. */
class `EspWiFiListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws IllegalStateException. A null intent or an absent extra
        // leaves flow unchanged.
        val substitute = `object` as? EspWiFiListActivity ?: throw IllegalStateException("The target that needs to be injected must be EspWiFiListActivity, please check your code!")
    substitute.intent?.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")?.also { iv ->
        substitute.flow = iv
      }
  }
}
