/*
 * Registers the screens of the second add-device flow under the addDevice group, mapping each path
 * to the Activity ARouter starts for it. ARouter$$Root$$adddev2 names this class, and ARouter runs
 * loadInto on the first request for any "/addDevice/..." path; later lookups read the stored
 * RouteMeta entries. The screens cover device info, registration, power and boot guides, Wi-Fi
 * entry and QR code display, router connection, naming, help and error pages. Each error page has
 * a path of its own beside the step it belongs to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterActivity;
import com.melsatra.mynetvue4.ui.adddev2.connect.AddDeviceConnectRouterErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.deviceinfo.AddDeviceInfoActivity;
import com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameSelectActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpInstallActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpPowerWiredStartUpActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpRestActivity;
import com.melsatra.mynetvue4.ui.adddev2.help.AddDeviceHelpStartUpActivity;
import com.melsatra.mynetvue4.ui.adddev2.problem.AddDeviceProblemActivity;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterActivity;
import com.melsatra.mynetvue4.ui.adddev2.register.AddDeviceRegisterErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanActivity;
import com.melsatra.mynetvue4.ui.adddev2.scanqrcode.QRCodeScanHelpActivity;
import com.melsatra.mynetvue4.ui.adddev2.selecttype.SelectDeviceClassifyActivity;
import com.melsatra.mynetvue4.ui.adddev2.selecttype.SelectDeviceTypeActivity;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkActivity;
import com.melsatra.mynetvue4.ui.adddev2.smarklink.AddDeviceSmartLinkErrorActivity;
import com.melsatra.mynetvue4.ui.adddev2.support.NVSupportAddDeviceActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeImageHelpActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceQrCodeMaxImageActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifi.AddDeviceSsidPwdActivity;
import com.melsatra.mynetvue4.ui.adddev2.wifioffline.AddDeviceWifiOfflineStatusActivity;
import java.util.Map;

/**
 * Route table of the group "addDevice": the second add-device screens, each at the path its @Route
 * annotation names.
 */
public class ARouter$$Group$$addDevice implements IRouteGroup {
  /**
   * Each entry is an Activity route with no parameter map, priority -1 and extra
   * Integer.MIN_VALUE. The key, the path argument and the group all agree: for example, key
   * "/addDevice/install" has group "addDevice". Changing a path therefore means changing both path
   * strings on its line.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path segments here mix styles (DeviceInfoGuide, name.device, wifi_offline_status). ARouter
    // compares them as whole strings, so the dots and underscores carry no structure and must be
    // copied exactly.
    atlas.put("/addDevice/DeviceInfoGuide", RouteMeta.build(RouteType.ACTIVITY, AddDeviceInfoActivity.class, "/addDevice/DeviceInfoGuide", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/DeviceRegister", RouteMeta.build(RouteType.ACTIVITY, AddDeviceRegisterActivity.class, "/addDevice/DeviceRegister", "addDevice", null, -1, -2147483648));
    // The path is matched as written, including the segment
    // Guide_ConnectPowerAndEthernetCabe_boot; it opens the wired power and boot guide Activity.
    atlas.put("/addDevice/Guide_ConnectPowerAndEthernetCabe_boot", RouteMeta.build(RouteType.ACTIVITY, AddDeviceHelpPowerWiredStartUpActivity.class, "/addDevice/Guide_ConnectPowerAndEthernetCabe_boot", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/Guide_DeviceBoot", RouteMeta.build(RouteType.ACTIVITY, AddDeviceHelpStartUpActivity.class, "/addDevice/Guide_DeviceBoot", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/Guide_DeviceScanOurQRCode", RouteMeta.build(RouteType.ACTIVITY, AddDeviceQrCodeImageHelpActivity.class, "/addDevice/Guide_DeviceScanOurQRCode", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/Guide_Reset", RouteMeta.build(RouteType.ACTIVITY, AddDeviceHelpRestActivity.class, "/addDevice/Guide_Reset", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/WiFiInfo", RouteMeta.build(RouteType.ACTIVITY, AddDeviceSsidPwdActivity.class, "/addDevice/WiFiInfo", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/WiFiQRCodeDisplay", RouteMeta.build(RouteType.ACTIVITY, AddDeviceQrCodeImageActivity.class, "/addDevice/WiFiQRCodeDisplay", "addDevice", null, -1, -2147483648));
    // WiFiQRCodeDisplay and WiFiQRCodeDisplay_max are separate keys that open
    // AddDeviceQrCodeImageActivity and AddDeviceQrCodeMaxImageActivity. A path is never matched by
    // prefix, so the _max path does not fall back to the first one.
    atlas.put("/addDevice/WiFiQRCodeDisplay_max", RouteMeta.build(RouteType.ACTIVITY, AddDeviceQrCodeMaxImageActivity.class, "/addDevice/WiFiQRCodeDisplay_max", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/connect2router", RouteMeta.build(RouteType.ACTIVITY, AddDeviceConnectRouterActivity.class, "/addDevice/connect2router", "addDevice", null, -1, -2147483648));
    // The customer.service path opens NVSupportAddDeviceActivity, whose class name does not
    // resemble the path, so look this route up by path.
    atlas.put("/addDevice/customer.service", RouteMeta.build(RouteType.ACTIVITY, NVSupportAddDeviceActivity.class, "/addDevice/customer.service", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/install", RouteMeta.build(RouteType.ACTIVITY, AddDeviceHelpInstallActivity.class, "/addDevice/install", "addDevice", null, -1, -2147483648));
    // name.device opens AddDeviceNameSelectActivity. Likewise, power.conn and power.conn.wired
    // below are two distinct keys for the unwired and wired power guides.
    atlas.put("/addDevice/name.device", RouteMeta.build(RouteType.ACTIVITY, AddDeviceNameSelectActivity.class, "/addDevice/name.device", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/power.conn", RouteMeta.build(RouteType.ACTIVITY, AddDeviceHelpPowerActivity.class, "/addDevice/power.conn", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/power.conn.wired", RouteMeta.build(RouteType.ACTIVITY, AddDeviceHelpPowerWiredActivity.class, "/addDevice/power.conn.wired", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/problem", RouteMeta.build(RouteType.ACTIVITY, AddDeviceProblemActivity.class, "/addDevice/problem", "addDevice", null, -1, -2147483648));
    // Each error route is a separate key from its step: register.error and router.error here, and
    // smarklink.error below, each opening the matching error Activity.
    atlas.put("/addDevice/register.error", RouteMeta.build(RouteType.ACTIVITY, AddDeviceRegisterErrorActivity.class, "/addDevice/register.error", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/router.error", RouteMeta.build(RouteType.ACTIVITY, AddDeviceConnectRouterErrorActivity.class, "/addDevice/router.error", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/scanDeviceQrcode", RouteMeta.build(RouteType.ACTIVITY, QRCodeScanActivity.class, "/addDevice/scanDeviceQrcode", "addDevice", null, -1, -2147483648));
    // The segment scnaDeviceQrcodeHelp is the key as written and is spelled differently from
    // scanDeviceQrcode above, so the help page cannot be reached by editing the end of the scan
    // path.
    atlas.put("/addDevice/scnaDeviceQrcodeHelp", RouteMeta.build(RouteType.ACTIVITY, QRCodeScanHelpActivity.class, "/addDevice/scnaDeviceQrcodeHelp", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/selectClassify", RouteMeta.build(RouteType.ACTIVITY, SelectDeviceClassifyActivity.class, "/addDevice/selectClassify", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/selectType", RouteMeta.build(RouteType.ACTIVITY, SelectDeviceTypeActivity.class, "/addDevice/selectType", "addDevice", null, -1, -2147483648));
    // smarklink is the spelling of both keys here, while the class is AddDeviceSmartLinkActivity.
    atlas.put("/addDevice/smarklink", RouteMeta.build(RouteType.ACTIVITY, AddDeviceSmartLinkActivity.class, "/addDevice/smarklink", "addDevice", null, -1, -2147483648));
    atlas.put("/addDevice/smarklink.error", RouteMeta.build(RouteType.ACTIVITY, AddDeviceSmartLinkErrorActivity.class, "/addDevice/smarklink.error", "addDevice", null, -1, -2147483648));
    // wifi_offline_status opens AddDeviceWifiOfflineStatusActivity.
    atlas.put("/addDevice/wifi_offline_status", RouteMeta.build(RouteType.ACTIVITY, AddDeviceWifiOfflineStatusActivity.class, "/addDevice/wifi_offline_status", "addDevice", null, -1, -2147483648));
  }
}
