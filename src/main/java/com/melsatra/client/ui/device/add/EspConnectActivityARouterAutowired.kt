/*
 * ARouter calls inject with the EspConnectActivity instance. The extra read here becomes the value
 * the activity returns from getFlowConfig. The SerializationService it looks up is stored but not
 * read in this class.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

/**
 * Injects the "AddDeviceFlowConfig" intent extra into the activity's flow. */
class `EspConnectActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws IllegalStateException. A null intent or an absent extra
        // leaves flow as it was.
        val substitute = `object` as? EspConnectActivity ?: throw IllegalStateException("The target that needs to be injected must be EspConnectActivity, please check your code!")
    substitute.intent?.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")?.also { iv ->
        substitute.flow = iv
      }
  }
}
