/*
 * Logs the phone's active network to help trace connection problems: its interface name, every
 * address on the link, and whether NetworkUtils sees it as Wi-Fi or mobile.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IP addresses of this phone.
 */
public class IPUtils {
    private static final Logger LOG = LoggerFactory.getLogger("IPUtils");

    /**
     * Logs the kind of the active network and its addresses, for tracing connection problems.
     */
    public static void printNetworkInfo(Context context) {
        if (context == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any lookup can give null: a missing service, no active network or no link properties.
        // Each of these ends in the single "none" log line.
        Network network = cm == null ? null : cm.getActiveNetwork();
        LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
        if (properties == null) {
            LOG.info("network: none");
            return;
        }
        StringBuilder addresses = new StringBuilder();
        for (LinkAddress address : properties.getLinkAddresses()) {
            // IPv4 and IPv6 addresses alike are joined with spaces, and the trailing space is
            // trimmed before logging.
            addresses.append(address.getAddress().getHostAddress()).append(' ');
        }
        LOG.info("network: wifi:{}, mobile:{}, if:{}, ip:{}",
                NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(context),
                NetworkUtils.isAndroidOSNetworkConnectedWithMobile(context),
                properties.getInterfaceName(), addresses.toString().trim());
    }
}
