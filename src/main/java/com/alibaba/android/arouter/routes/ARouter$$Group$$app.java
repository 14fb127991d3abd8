/*
 * Registers the single path "/app/web_view" of the app group, which ARouter$$Root$$menu names, so
 * navigation to it starts CommonWebViewActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity;
import java.util.Map;

/**
 * Route table of the group "app": the in-app web page.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Uses the same route form as the other tables: no parameter map, priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/app/web_view", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/app/web_view", "app", null, -1, -2147483648));
  }
}
