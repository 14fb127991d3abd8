/*
 * Fills SelectDeviceTypeActivity.classifyInt from the intent extra device_classify_int. The
 * field's current value is the default, so a missing extra leaves it unchanged.
 */
package com.melsatra.mynetvue4.ui.adddev2.selecttype;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectDeviceTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectDeviceTypeActivity substitute = (SelectDeviceTypeActivity)target;
    substitute.classifyInt = substitute.getIntent().getIntExtra("device_classify_int", substitute.classifyInt);
  }
}
