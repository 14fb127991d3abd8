package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.client.ui.device.add.LottieTestActivity;
import java.util.Map;

/**
 * Route table of the group "test": the animation test page the debug launcher opens.
 */
public class ARouter$$Group$$test implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/test/lottie", RouteMeta.build(RouteType.ACTIVITY, LottieTestActivity.class, "/test/lottie", "test", null, -1, -2147483648));
  }
}
