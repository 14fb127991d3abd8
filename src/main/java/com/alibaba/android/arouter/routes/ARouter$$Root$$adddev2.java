/*
 * Names ARouter$$Group$$addDevice as the table for the addDevice group, so every "/addDevice/..."
 * path resolves through it once ARouter loads it on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Route groups of the second add-device screens.
 */
public class ARouter$$Root$$adddev2 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("addDevice", ARouter$$Group$$addDevice.class);
  }
}
