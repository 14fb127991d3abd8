package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Route groups of the menu screens, the app's web page and the account page's user terms.
 */
public class ARouter$$Root$$menu implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("menu", ARouter$$Group$$menu.class);
  }
}
