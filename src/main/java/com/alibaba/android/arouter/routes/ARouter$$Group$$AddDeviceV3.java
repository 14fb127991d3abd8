/*
 * Registers the pages of the AddDeviceV3 add-device flow with ARouter, mapping each path to the
 * Activity it opens. ARouter finds this class through ARouter$$Root$$adddev and calls loadInto
 * with its route map the first time a path in this group is requested. After that, navigation to a
 * path reads the RouteMeta stored here. Every entry uses the same path as its key and as the
 * RouteMeta path, and names AddDeviceV3, the path's first segment, as its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.client.ui.device.add.ConnectRouterActivity;
import com.melsatra.client.ui.device.add.DeviceBindingActivity;
import com.melsatra.client.ui.device.add.DeviceInfoActivity;
import com.melsatra.client.ui.device.add.DoorBellChimeIntroActivity;
import com.melsatra.client.ui.device.add.EspConnectActivity;
import com.melsatra.client.ui.device.add.EspWiFiConfigResultActivity;
import com.melsatra.client.ui.device.add.EspWiFiListActivity;
import com.melsatra.client.ui.device.add.HelpDocumentActivity;
import com.melsatra.client.ui.device.add.InputWiFiInfoActivity;
import com.melsatra.client.ui.device.add.NameDeviceActivity;
import com.melsatra.client.ui.device.add.OfflineConfigActivity;
import com.melsatra.client.ui.device.add.ProductsActivity;
import com.melsatra.client.ui.device.add.QRCodeImageActivity;
import com.melsatra.client.ui.device.add.ScanDeviceIDActivity;
import com.melsatra.client.ui.device.add.ShowCaseActivity;
import com.melsatra.client.ui.device.add.ShowCaseLiteActivity;
import com.melsatra.client.ui.device.add.SmartLinkActivity;
import java.util.Map;

/**
 * Route table of the group "AddDeviceV3": the add-device flow pages that RouterPathUtils.transform
 * resolves a flow's router paths to.
 */
public class ARouter$$Group$$AddDeviceV3 implements IRouteGroup {
  /**
   * Fills the shared route map; put replaces any entry with the same key, so a path listed twice
   * keeps only the last Activity written. Each entry is a plain Activity route with no parameter
   * map (null), priority -1 and Integer.MIN_VALUE as the extra value passed to RouteMeta.build.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are matched as written, case included, so "/AddDeviceV3/Products" opens
    // ProductsActivity while "/adddevicev3/products" has no route here.
    atlas.put("/AddDeviceV3/Products", RouteMeta.build(RouteType.ACTIVITY, ProductsActivity.class, "/AddDeviceV3/Products", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/DeviceIDScanner", RouteMeta.build(RouteType.ACTIVITY, ScanDeviceIDActivity.class, "/AddDeviceV3/DeviceIDScanner", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/DeviceInfo", RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/AddDeviceV3/DeviceInfo", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/EnterWiFiPwd", RouteMeta.build(RouteType.ACTIVITY, InputWiFiInfoActivity.class, "/AddDeviceV3/EnterWiFiPwd", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/ShowWiFiQRCode", RouteMeta.build(RouteType.ACTIVITY, QRCodeImageActivity.class, "/AddDeviceV3/ShowWiFiQRCode", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/SmartLink", RouteMeta.build(RouteType.ACTIVITY, SmartLinkActivity.class, "/AddDeviceV3/SmartLink", "AddDeviceV3", null, -1, -2147483648));
    // The path and the class name differ: "/AddDeviceV3/LocalFinding" opens ConnectRouterActivity,
    // so a search by Activity name will not find the path.
    atlas.put("/AddDeviceV3/LocalFinding", RouteMeta.build(RouteType.ACTIVITY, ConnectRouterActivity.class, "/AddDeviceV3/LocalFinding", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/BindingDevice", RouteMeta.build(RouteType.ACTIVITY, DeviceBindingActivity.class, "/AddDeviceV3/BindingDevice", "AddDeviceV3", null, -1, -2147483648));
    // Likewise, "/AddDeviceV3/CheckWiFiConfigurationResult" resolves to OfflineConfigActivity, and
    // EnterWiFiPwd above resolves to InputWiFiInfoActivity.
    atlas.put("/AddDeviceV3/CheckWiFiConfigurationResult", RouteMeta.build(RouteType.ACTIVITY, OfflineConfigActivity.class, "/AddDeviceV3/CheckWiFiConfigurationResult", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/NameDevice", RouteMeta.build(RouteType.ACTIVITY, NameDeviceActivity.class, "/AddDeviceV3/NameDevice", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/ConnectAP", RouteMeta.build(RouteType.ACTIVITY, EspConnectActivity.class, "/AddDeviceV3/ConnectAP", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/APWiFiList", RouteMeta.build(RouteType.ACTIVITY, EspWiFiListActivity.class, "/AddDeviceV3/APWiFiList", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/APWiFiConfigResult", RouteMeta.build(RouteType.ACTIVITY, EspWiFiConfigResultActivity.class, "/AddDeviceV3/APWiFiConfigResult", "AddDeviceV3", null, -1, -2147483648));
    // The path spelling "CommonShawCase" is the key callers must use; it opens ShowCaseActivity,
    // and the "Lite" path below opens ShowCaseLiteActivity.
    atlas.put("/AddDeviceV3/CommonShawCase", RouteMeta.build(RouteType.ACTIVITY, ShowCaseActivity.class, "/AddDeviceV3/CommonShawCase", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/CommonShawCaseLite", RouteMeta.build(RouteType.ACTIVITY, ShowCaseLiteActivity.class, "/AddDeviceV3/CommonShawCaseLite", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/HelpDocument", RouteMeta.build(RouteType.ACTIVITY, HelpDocumentActivity.class, "/AddDeviceV3/HelpDocument", "AddDeviceV3", null, -1, -2147483648));
    // Although its name mentions a device preference, this route's group is AddDeviceV3, taken
    // from its first segment, so it loads with this table and not with the AppDevicePreference
    // group.
    atlas.put("/AddDeviceV3/DevicePreference_DoorBellChimeIntro", RouteMeta.build(RouteType.ACTIVITY, DoorBellChimeIntroActivity.class, "/AddDeviceV3/DevicePreference_DoorBellChimeIntro", "AddDeviceV3", null, -1, -2147483648));
  }
}
