package com.melsatra.client.ui.device.add.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouterPathUtilsTest {

    @Test
    public void flowPathsMapToTheScreensThatShowThem() {
        // pages with a screen of their own keep their path
        assertEquals("/AddDeviceV3/EnterWiFiPwd", RouterPathUtils.transform("Generic", "/AddDeviceV3/EnterWiFiPwd"));
        // lite pages go to the lite show case or to their full page
        assertEquals("/AddDeviceV3/CommonShawCaseLite", RouterPathUtils.transform("Generic", "/AddDeviceV3/Lite/PowerOn"));
        assertEquals("/AddDeviceV3/SmartLink", RouterPathUtils.transform("Other_IndoorCam", "/AddDeviceV3/Lite/SmartLink"));
        // any other page is a show case; the cloud keywords open the cloud service page
        assertEquals("/AddDeviceV3/CommonShawCase", RouterPathUtils.transform("Generic", "/AddDeviceV3/PowerOn"));
        assertEquals("/device/7x24CloudService", RouterPathUtils.transform("Generic", RouterPathUtils.TRIAL_CLOUD_SERVICE));
    }

    @Test
    public void anUnknownModelUsesTheGenericMapAndNoModelGivesNoPath() {
        assertEquals("/AddDeviceV3/NameDevice", RouterPathUtils.transform("Renviza_X", "/AddDeviceV3/NameDevice"));
        assertNull(RouterPathUtils.transform("", "/AddDeviceV3/NameDevice"));
    }
}
