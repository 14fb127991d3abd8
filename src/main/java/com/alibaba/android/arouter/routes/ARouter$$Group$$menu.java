/*
 * Registers the menu group's eleven paths, which ARouter loads through ARouter$$Root$$menu on the
 * first request for a "/menu/..." path. Several screens exist in two variants, each with its own
 * path, so the path the caller chooses decides the Activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.menu2.alexa.AlexaActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.DiscoveryActivity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;
import com.melsatra.mynetvue4.ui.menu2.more.MoreActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportNoZendeskActivity;
import com.melsatra.mynetvue4.ui.v6.AboutActivity;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity;
import java.util.Map;

/**
 * Route table of the group "menu": the screens the account page and the drawer open.
 */
public class ARouter$$Group$$menu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/menu/account" opens UserInfoActivity and "/menu/account_v2" opens UserInfoV2Activity;
    // neither falls back to the other.
    atlas.put("/menu/account", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/menu/account", "menu", null, -1, -2147483648));
    atlas.put("/menu/account_v2", RouteMeta.build(RouteType.ACTIVITY, UserInfoV2Activity.class, "/menu/account_v2", "menu", null, -1, -2147483648));
    atlas.put("/menu/alexa", RouteMeta.build(RouteType.ACTIVITY, AlexaActivity.class, "/menu/alexa", "menu", null, -1, -2147483648));
    atlas.put("/menu/discovery", RouteMeta.build(RouteType.ACTIVITY, DiscoveryActivity.class, "/menu/discovery", "menu", null, -1, -2147483648));
    atlas.put("/menu/event", RouteMeta.build(RouteType.ACTIVITY, RenvizaMotionActivity.class, "/menu/event", "menu", null, -1, -2147483648));
    atlas.put("/menu/faq_without_zendesk", RouteMeta.build(RouteType.ACTIVITY, FAQActivity.class, "/menu/faq_without_zendesk", "menu", null, -1, -2147483648));
    // "/menu/more" opens MoreActivity, but "/menu/more_v2" opens AboutActivity, so the v2 suffix
    // does not carry the class name over.
    atlas.put("/menu/more", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/menu/more", "menu", null, -1, -2147483648));
    atlas.put("/menu/more_v2", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/menu/more_v2", "menu", null, -1, -2147483648));
    // "/menu/my_order" opens OrderListActivity.
    atlas.put("/menu/my_order", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/menu/my_order", "menu", null, -1, -2147483648));
    // The two support paths are separate keys for SupportActivity and a second support Activity;
    // which one opens depends only on the path the caller passes.
    atlas.put("/menu/support", RouteMeta.build(RouteType.ACTIVITY, SupportActivity.class, "/menu/support", "menu", null, -1, -2147483648));
    atlas.put("/menu/support_no_zendesk", RouteMeta.build(RouteType.ACTIVITY, SupportNoZendeskActivity.class, "/menu/support_no_zendesk", "menu", null, -1, -2147483648));
  }
}
