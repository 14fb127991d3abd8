/*
 * Checks serial-number validation and product lookup in `AddDeviceUtils`, and how `RoutingAction`
 * parses tagged flow actions. Each case pairs an accepted input with refused ones.
 */
package com.melsatra.client.ui.device.add.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddDeviceUtilsTest {

    @Test
    public void serialNumbersAreSixteenDigitsAndOnlyAKnownPrefixFindsAProduct() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AddDeviceUtils.isValidSerialNumber("1000123412341234"));
        // Fifteen digits fail, as do sixteen characters with letters, and null.
        assertFalse(AddDeviceUtils.isValidSerialNumber("100012341234123"));
        assertFalse(AddDeviceUtils.isValidSerialNumber("10001234123412AB"));
        assertFalse(AddDeviceUtils.isValidSerialNumber(null));
        assertEquals("Generic", AddDeviceUtils.loadProductInfo(app, "1000123412341234").model);
        // A valid-looking serial with an unknown prefix gives null rather than throwing.
        assertNull(AddDeviceUtils.loadProductInfo(app, "9999123412341234"));
        try {
            // "100" is shorter than a prefix, so an IllegalArgumentException is expected.
            AddDeviceUtils.loadProductInfo(app, "100");
            fail("a serial number shorter than its prefix is refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void flowActionsAreToldApartByTheirTags() {
        // "@router(...)" parses to OPEN_PATH and "@selector(...)" to INVOKE_METHOD, whose format
        // returns the name inside the parentheses.
        assertEquals(RoutingAction.OPEN_PATH, RoutingAction.Companion.parse("@router(/AddDeviceV3/NameDevice)"));
        assertEquals(RoutingAction.INVOKE_METHOD, RoutingAction.Companion.parse("@selector(connectWiFi)"));
        assertEquals("connectWiFi", RoutingAction.INVOKE_METHOD.format("@selector(connectWiFi)"));
        try {
            // A path with no tag throws UnsupportedOperationException.
            RoutingAction.Companion.parse("/AddDeviceV3/NameDevice");
            fail("an untagged action is refused");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
