/*
 * Copies the "support_pre_title" string extra of the launching intent into
 * NVSupportAddDeviceActivity's supportPreTitle field when ARouter injection runs on that activity.
 */
package com.melsatra.mynetvue4.ui.adddev2.support;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NVSupportAddDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NVSupportAddDeviceActivity substitute = (NVSupportAddDeviceActivity)target;
    // getStringExtra yields null when the intent carries no such extra, so the field can be null.
    substitute.supportPreTitle = substitute.getIntent().getStringExtra("support_pre_title");
  }
}
