package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import java.util.Map;

/**
 * Route table of the group "account": the user terms that the account page's Terms of service item opens.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/TermsOfService", RouteMeta.build(RouteType.ACTIVITY, UserTermsActivity.class, "/account/TermsOfService", "account", null, -1, -2147483648));
  }
}
