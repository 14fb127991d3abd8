/*
 * Static helpers for device registration and upkeep: deriving a registration key from network
 * identifiers, building the JSON message that carries a key id and secret, and filling in a device
 * node's time zone and MAC addresses by querying the device through the REST service from
 * NvManagers. The two update methods return early when the serial number is null or empty. A
 * failing request is logged rather than thrown.
 */
package com.melsatra.client.business;

import android.text.TextUtils;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceTimeZoneResponse;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDeviceBusiness {
    public static final boolean TIMEZONE_NOT_SHARED = true;

    private static final Logger LOG = LoggerFactory.getLogger("NvDeviceBusiness");

    /**
     * Returns devKey unchanged when it is non-empty. Otherwise it derives the key as the MD5 of
     * the Wi-Fi SSID followed by the LAN MAC, or of the SSID alone when the MAC is null, and
     * returns null when the SSID is null. For example, SSID "home" with MAC "aa" hashes the string
     * "homeaa".
     */
    public static String getRegisterKey(String devKey, String wifiSSID, String lanMac) {
        if (TextUtils.isEmpty(devKey)) {
            if (lanMac != null && wifiSSID != null) {
                devKey = MD5Utils.getMD5(wifiSSID + lanMac);
                LOG.info("register device key:{}, wifissid:{}, ip:{}", devKey, wifiSSID, lanMac);
            } else if (wifiSSID != null) {
                devKey = MD5Utils.getMD5(wifiSSID);
                LOG.info("register device key:{}, wifissid:{}, ip:null", devKey, wifiSSID);
            } else {
                devKey = null;
                LOG.warn("register device with null key!");
            }
        }
        return  devKey;
    }

    public static String getSmartLinkMessage(String keyId, String keySecret) throws JSONException {
        // org.json drops a key whose value is null, so a null id or secret is simply absent from
        // the output.
        JSONObject msg = new JSONObject();
        msg.put("keyid", keyId);
        msg.put("keysecret", keySecret);
        return msg.toString();
    }

    public static boolean shouldUpdateTimezone(NVLocalDeviceNode n) {
        // True only when the node has no time zone name yet and its owner ID equals the user ID
        // from the service's key manager.
        return TextUtils.isEmpty(n.getTimezoneName()) && NvManagers.SERVICE.key().getUserID() == n.getOwnerID()
                ?
                true
                :
                false;
    }

    public static void updateTimezone(NVLocalDeviceNode n) {
        // A null node is treated like one with no serial number, so it is logged and skipped.
        final String sn = (n == null) ? null : n.getSerialNumber();
        if (StringUtils.isNullOrEmpty(sn)) {
            LOG.warn("s/n invalid");
            return;
        }
        try {
            NVLocalWebGetDeviceTimeZoneResponse timezone = NvManagers.SERVICE.rest().getDeviceTimeZone(n);
            // The numeric offset is stored as text alongside the name; the summer time flag is
            // only logged, never stored on the node.
            String tzStr = String.valueOf(timezone.timezone);
            LOG.debug("tzName: {}->{}, tzStr:{}->{}, DTS:{}", n.getTimezoneName(), timezone.timezoneName, n.timeZone, tzStr, timezone.summerTime);
            n.setTimezoneName(timezone.timezoneName);
            n.setTimezoneString(tzStr);
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    public static void updateMac(NVLocalDeviceNode n) {
        // Skips the request when isMACValid reports true, so addresses already present are not
        // overwritten here.
        if (n.isMACValid()) {
            LOG.warn("Ignoring: {}, wifiMac:{}, ethMac:{}", n.getSerialNumber(), n.getWLANMac(), n.getLANMac());
            return;
        }

        // Unlike updateTimezone, n must be non-null, because isMACValid is called on it first.
        final String sn = n.getSerialNumber();
        if (StringUtils.isNullOrEmpty(sn)) {
            LOG.warn("s/n invalid");
            return;
        }
        try {
            GetDeviceMacResponse mac = NvManagers.SERVICE.rest().getDeviceMac(sn);
            // Only interfaces the device supports are written, so the response's MAC for an absent
            // interface is ignored.
            if(n.supportEth()){
                n.setLANMac(mac.ethMac);
            }
            if(n.supportWiFi()){
                n.setWLANMac(mac.wifiMac);
            }
            LOG.debug("Done: wifiMac:{}, ethMac:{}", n.getWLANMac(), n.getLANMac());
        } catch (Exception e) {
            LOG.error("{}: {}", sn, Throwables.getStackTraceAsString(e));
        }
    }
}
