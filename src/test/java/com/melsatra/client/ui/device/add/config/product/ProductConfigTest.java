/*
 * Reads the bundled product catalogue asset and checks lookup by serial-number prefix, and that a
 * product naming another app is not compatible with this one. It also checks how `AddDeviceModel`
 * drops cached fields on a shallow or a deep clean. A plain Application is configured, so the
 * app's own application class does not run.
 */
package com.melsatra.client.ui.device.add.config.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melsatra.client.ui.device.add.model.AddDeviceModel;
import com.melsatra.client.utils.NVObjectMapperFactory;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProductConfigTest {

    @Test
    public void theBundledCatalogueFindsItsProductByTheSerialNumberPrefix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProductConfig config;
        // The asset is read through the app's own object mapper, and try-with-resources closes the
        // stream.
        try (InputStream in = app.getAssets().open("AddDevice/products.json")) {
            config = NVObjectMapperFactory.getObjectMapper().readValue(in, ProductConfig.class);
        }
        // "1000" finds the catalogue's "Generic" product.
        Product product = config.select("1000");
        assertEquals("Generic", product.model);
        assertTrue(ProductKt.isCompatibleWithApp(product));
        // "100" is three characters and finds nothing, so a shorter prefix does not match.
        assertNull(config.select("100"));

        // a product that names another app to use is not added by this one
        product.recommendAppName = "Other app";
        product.recommendAppDownloadURL = "https://apps.example/other";
        assertFalse(ProductKt.isCompatibleWithApp(product));
    }

    @Test
    public void aShallowCleanKeepsTheDeviceAndWiFiAndADeepCleanDropsThem() {
        AddDeviceModel model = new AddDeviceModel().withSerialNumber("1000123412341234")
                .withWifiSSID("home").withToken("t").withEndpoint("https://local.example");
        // A shallow clean (false) keeps the serial number and SSID but clears the token and
        // endpoint.
        model.cleanCachedInfo(false);
        assertEquals("1000123412341234", model.getSerialNumber());
        assertEquals("home", model.getWifiSSID());
        assertNull(model.getToken());
        assertNull(model.getEndpoint());

        // A deep clean (true) clears the serial number and SSID as well.
        model.cleanCachedInfo(true);
        assertNull(model.getSerialNumber());
        assertNull(model.getWifiSSID());
    }
}
