/*
 * Copies the FlowConfig that the launch intent carries under the "AddDeviceFlowConfig" extra into
 * QRCodeImageActivity.flow when ARouter injects the activity. inject looks up the
 * SerializationService and throws IllegalStateException for any other target type. It leaves flow
 * untouched when the intent or the extra is missing.
 */
package com.melsatra.client.ui.device.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.client.ui.device.add.config.FlowConfig

class `QRCodeImageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? QRCodeImageActivity
    substitute ?:throw IllegalStateException("The target that needs to be injected must be QRCodeImageActivity, please check your code!")
    substitute.also {
      val intent = it.intent ?: return@also
      intent.getParcelableExtra<FlowConfig>("AddDeviceFlowConfig")?.run {
        it.flow = this
       }
    }
  }
}
