/*
 * Tells ARouter which class holds each route group of the add-device screens: AddDeviceV3 and
 * test. Each group's table loads only when one of its paths is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Route groups of the add-device screens.
 */
public class ARouter$$Root$$adddev implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("AddDeviceV3", ARouter$$Group$$AddDeviceV3.class);
    routes.put("test", ARouter$$Group$$test.class);
  }
}
