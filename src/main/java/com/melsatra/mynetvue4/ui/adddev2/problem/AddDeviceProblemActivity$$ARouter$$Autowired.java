/*
 * Copies the route extras into AddDeviceProblemActivity's fields: the problem URL and left title
 * as strings, and the cancel-tip flag as a boolean.
 */
package com.melsatra.mynetvue4.ui.adddev2.problem;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDeviceProblemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDeviceProblemActivity substitute = (AddDeviceProblemActivity)target;
    // getStringExtra yields null for an absent extra, so url and defaultLeftTitle can end up null.
    substitute.url = substitute.getIntent().getStringExtra("device_problem_url");
    substitute.defaultLeftTitle = substitute.getIntent().getStringExtra("pre_title");
    // Passing the field as the default keeps its current value when the extra is absent.
    substitute.withCancelTip = substitute.getIntent().getBooleanExtra("need_cancel_tip", substitute.withCancelTip);
  }
}
