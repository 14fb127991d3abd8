/*
 * Reads the status and error strings from the launching intent into
 * AddDeviceRegisterErrorActivity's fields; an absent extra gives null.
 */
package com.melsatra.mynetvue4.ui.adddev2.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDeviceRegisterErrorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDeviceRegisterErrorActivity substitute = (AddDeviceRegisterErrorActivity)target;
    // status must be a DeviceConnectStaus constant name, because the activity passes it to
    // valueOf.
    substitute.mStatus = substitute.getIntent().getStringExtra("status");
    substitute.mError = substitute.getIntent().getStringExtra("error");
  }
}
