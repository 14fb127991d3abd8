package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import java.util.Map;

/**
 * Route table of the group "home": the home screen, which the add-device flow returns to.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/root", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/root", "home", null, -1, -2147483648));
  }
}
