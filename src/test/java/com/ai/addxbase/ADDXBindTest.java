/*
 * Checks the static bind state kept by ADDXBind under Robolectric. The first test launches a bind
 * with a builder. It checks that the launch stores that builder, calls its onBindStart once with
 * the callback URL, and resets the bind type and subtype. The second test sets bind types,
 * directly or through BindTypeSettingKt.setDeviceBindType, and reads back which flow queries
 * answer true. Because the state is static, each test first sets the type it needs.
 */
package com.ai.addxbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ADDXBindTest {

    @Test
    public void launchKeepsTheBuilderTellsItsCallbackAndStartsWithAFreshBindType() {
        // Non-default type and subtype are set first, so the asserts after the launch show a reset
        // rather than a value that was already there.
        ADDXBind.setBindType(ADDXBind.BindType.CABLE_AP);
        ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.QRCODE);
        List<String> started = new ArrayList<>();
        // The bind interface only records each URL passed to onBindStart; its other callbacks do
        // nothing.
        ADDXBind.Builder builder = new ADDXBind.Builder()
                .withCallbackUrl("callback")
                .withBindCallback(new ADDXBind.BindInterface() {
                    @Override
                    public void onBindStart(String callBackUrl) {
                        started.add(callBackUrl);
                    }

                    @Override
                    public void onBindSccess(String sn) {
                    }

                    @Override
                    public void onBindCancel() {
                    }
                });

        ADDXBind.lanchBind(RuntimeEnvironment.getApplication(), builder);

        // The stored builder must be the very object passed in, not an equal one.
        assertSame(builder, ADDXBind.getBuilder());
        assertSame(builder.getBindCallBack(), ADDXBind.getBuilder().getBindCallBack());
        // Exactly one start call, carrying the URL given to withCallbackUrl.
        assertEquals(List.of("callback"), started);
        assertEquals(ADDXBind.BindType.WIFI_UNKNOWN, ADDXBind.getBindType());
        assertEquals(ADDXBind.BindTypeWifiAPSub.NORMAL, ADDXBind.getBindSubType());
        assertFalse(ADDXBind.isInRebindFlow());
    }

    @Test
    public void eachFlowFollowsTheBindTypeAndCableModelsRebindByTheCableCode() {
        ADDXBind.setBindType(ADDXBind.BindType.WIFI_AP);
        assertTrue(ADDXBind.isInWifiAPBindFlow());
        assertFalse(ADDXBind.isInCableAPBindFlow());
        ADDXBind.setBindType(ADDXBind.BindType.LOCAL_AP);
        assertTrue(ADDXBind.isInAPLocalBindFlow());

        // The device code "CB1" puts the bind into the cable QR flow.
        BindTypeSettingKt.setDeviceBindType("CB1");
        assertTrue(ADDXBind.isInCableQRBindFlow());
        BindTypeSettingKt.setDeviceBindType("G0");
        assertEquals(ADDXBind.BindType.WIFI_QR, ADDXBind.getBindType());
        // A null code is accepted and leaves the type at WIFI_QR, the same as "G0".
        BindTypeSettingKt.setDeviceBindType(null);
        assertEquals(ADDXBind.BindType.WIFI_QR, ADDXBind.getBindType());
    }
}
