package com.melsatra.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Logs the phone's active network and the addresses of its interfaces, for live-video diagnosis.
 */
public class IPUtils {
    private static final Logger LOG = LoggerFactory.getLogger("IPUtils");

    public static void printNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        LOG.info("active network: {}", info == null ? "none" : info.getTypeName() + ", connected:" + info.isConnected());
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    LOG.info("{}: {}", nif.getName(), address.getHostAddress());
                }
            }
        } catch (Exception e) {
            LOG.warn("network interfaces unreadable: {}", e.getMessage());
        }
    }
}
