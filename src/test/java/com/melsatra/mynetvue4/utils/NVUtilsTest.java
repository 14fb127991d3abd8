package com.melsatra.mynetvue4.utils;

import static org.junit.Assert.assertEquals;

import com.melsatra.mynetvue4.SignedInCloud;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NVUtilsTest {
    /** The re-login dialog and add-device help read these properties; before they load, they crash. */
    @Test
    public void theStartLoadsTheAppsUiProperties() throws Exception {
        SignedInCloud.awaitAppStart();

        assertEquals(Boolean.TRUE, NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT));
    }
}
