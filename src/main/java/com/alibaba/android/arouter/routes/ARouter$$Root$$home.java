package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Route groups of the home screen and of the device preference page that the add-device flow opens.
 */
public class ARouter$$Root$$home implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("AppDevicePreference", ARouter$$Group$$AppDevicePreference.class);
  }
}
