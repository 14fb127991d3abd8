package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import java.util.Map;

/**
 * Route table of the group "AppDevicePreference": the doorbell's chime page, which a doorbell's
 * add-device flow opens once the doorbell is named.
 */
public class ARouter$$Group$$AppDevicePreference implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/AppDevicePreference/DoorBellChimeDuration", RouteMeta.build(RouteType.ACTIVITY, NvUiCameraChimeDurationPreferenceActivity.class, "/AppDevicePreference/DoorBellChimeDuration", "AppDevicePreference", null, -1, -2147483648));
  }
}
