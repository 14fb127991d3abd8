/*
 * Checks that DeviceManager.putOrUpdate, given a fresh DeviceBean for a serial number it already
 * holds, updates the existing LocalDevice in place. The same object stays registered, its name
 * takes the new server value, and a flag set only on the phone side survives.
 */
package com.ai.addxbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.ai.addx.model.DeviceBean;

import org.junit.Test;

import java.util.Collections;

public class DeviceManagerTest {

    private static DeviceBean device(String sn, String name) {
        DeviceBean bean = new DeviceBean();
        bean.setSerialNumber(sn);
        bean.setDeviceName(name);
        return bean;
    }

    @Test
    public void serverRefreshUpdatesTheRecordAndKeepsWhatThePhoneKnows() {
        DeviceManager manager = DeviceManager.getInstance();
        manager.putOrUpdate(Collections.singletonList(device("sn-dm-1", "Porch")));
        LocalDevice local = manager.get("sn-dm-1");
        // Set locally between the two refreshes; the second server bean carries no such value.
        local.setNeedMute(false);

        manager.putOrUpdate(Collections.singletonList(device("sn-dm-1", "Front door")));

        assertSame(local, manager.get("sn-dm-1"));
        assertEquals("Front door", manager.get("sn-dm-1").getDeviceName());
        assertFalse(manager.get("sn-dm-1").isNeedMute());
        // Removed so this serial number does not stay in the manager for later tests.
        manager.remove("sn-dm-1");
    }
}
