/*
 * Sends Firebase Analytics events and sets the ownDeviceType user property. The two event methods
 * are thin wrappers that do nothing without a Context, and logEventClick packs item name, item id
 * and content type into the event bundle. The two ownDeviceType methods run the same algorithm
 * over different inputs, home items wrapping a device or local device nodes, turning the owned
 * devices into a sorted string of type letters.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseLogUtils {
    private static final Logger LOG = LoggerFactory.getLogger(FirebaseLogUtils.class.getSimpleName());

    private FirebaseLogUtils() {}

    public static void logEvent(Context context, String event) {
        if (context == null) return;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // A null bundle logs the event with no parameters.
        analytics.logEvent(event, null);
    }

    public static void logEventClick(Context context, String event, String itemId, String itemName, String contentType) {
        if (context == null) return;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // The strings go into the bundle as they are; none of them is checked for null.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        analytics.logEvent(event, bundle);
    }

    /**
     * Sets the "ownDeviceType" user property: each known 4-character serial number prefix
     * of an owned device maps to one letter, the letters are de-duplicated and sorted.
     */
    public static void logOwnDeviceTypesDeprecated(Context context, List<RenviZaHomeItem> homeItems) {
        // A null context or list sets nothing; items with no device, or whose device is not owned,
        // are skipped below.
        if (context == null || homeItems == null) return;

        List<String> serialPrefix =
                Arrays.asList(
                    "0203",
                    "0711",
                    "0811",
                    "0911",
                    "1311",
                    "1611",
                    "2114",
                    "2314",
                    "2714",
                    "3015",
                    "3017",
                    "3018",
                    "4116",
                    "4216",
                    "4316",
                    "4516",
                    "4816",
                    "5214",
                    "5314",
                    "5416",
                    "5616",
                    "5716",
                    "5816",
                    "6016",
                    "6316",
                    "6416",
                    "6516",
                    "6816",
                    "6916",
                    "7016",
                    "7216"
                );
        // The letter comes from the prefix's position in serialPrefix: position 0 gives a,
        // position 25 gives z and position 26 gives A, so the 31 prefixes use a to z and A to E.
        final String allTypes = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"; // type letter by prefix position
        List<String> ownDeviceTypes = new ArrayList<>(); // save and de-dup
        for (RenviZaHomeItem homeItem : homeItems) {
            if (homeItem == null || homeItem.device == null || !homeItem.device.isOwned())
                continue;

            String serialNumber = homeItem.device.getSerialNumber();
            // A null, empty or shorter-than-four serial is skipped silently, unlike an unknown
            // prefix, which is logged.
            if (TextUtils.isEmpty(serialNumber) || serialNumber.length() < 4)
                continue;
            int index = serialPrefix.indexOf(homeItem.device.getSerialNumber().substring(0, 4));
            // indexOf returns -1 for an unknown prefix; the upper bound guards charAt should the
            // list grow past the 52 letters.
            if (index < 0 || index >= allTypes.length()) {
                LOG.warn("Unknown id: {}", serialNumber);
                continue;
            }
            String type = String.valueOf(allTypes.charAt(index));
            // Example: owned serials starting 0811, 6516 and 0811 yield c, A, then a repeated c
            // that is skipped here.
            if (ownDeviceTypes.contains(type)) continue;
            ownDeviceTypes.add(type);
        }
        // Natural String order puts upper case first, so c and A become Ac.
        Collections.sort(ownDeviceTypes); // sort
        StringBuilder builder = new StringBuilder();
        for (String type : ownDeviceTypes) {
            builder.append(type);
        }

        String ownDeviceType = builder.toString();
        // With no recognized owned device the method returns without calling setUserProperty.
        if (TextUtils.isEmpty(ownDeviceType)) {
            LOG.warn("ownDeviceType is empty");
            return;
        }

        LOG.debug("ownDeviceType: {}", ownDeviceType);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserProperty("ownDeviceType", ownDeviceType);
    }

    /**
     * Sets the "ownDeviceType" user property: each known 4-character serial number prefix
     * of an owned device maps to one letter, the letters are de-duplicated and sorted.
     */
    public static void logOwnDeviceTypes(Context context, List<NVLocalDeviceNode> localDeviceNodes) {
        // Same algorithm as logOwnDeviceTypesDeprecated, but ownership and serial number are read
        // straight from each node instead of from a home item's device.
        if (context == null || localDeviceNodes == null) return;

        List<String> serialPrefix =
                Arrays.asList(
                        "0203",
                        "0711",
                        "0811",
                        "0911",
                        "1311",
                        "1611",
                        "2114",
                        "2314",
                        "2714",
                        "3015",
                        "3017",
                        "3018",
                        "4116",
                        "4216",
                        "4316",
                        "4516",
                        "4816",
                        "5214",
                        "5314",
                        "5416",
                        "5616",
                        "5716",
                        "5816",
                        "6016",
                        "6316",
                        "6416",
                        "6516",
                        "6816",
                        "6916",
                        "7016",
                        "7216"
                );
        // Must stay in step with this prefix list and with the one in logOwnDeviceTypesDeprecated,
        // or the two methods would give the same device different letters.
        final String allTypes = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"; // type letter by prefix position
        List<String> ownDeviceTypes = new ArrayList<>(); // save and de-dup
        for (NVLocalDeviceNode deviceNode : localDeviceNodes) {
            if (deviceNode == null || !deviceNode.isOwned())
                continue;

            String serialNumber = deviceNode.getSerialNumber();
            if (TextUtils.isEmpty(serialNumber) || serialNumber.length() < 4)
                continue;
            // The substring cannot fail here because serials shorter than four characters were
            // skipped above.
            int index = serialPrefix.indexOf(deviceNode.getSerialNumber().substring(0, 4));
            if (index < 0 || index >= allTypes.length()) {
                LOG.warn("Unknown id: {}", serialNumber);
                continue;
            }
            String type = String.valueOf(allTypes.charAt(index));
            if (ownDeviceTypes.contains(type)) continue;
            ownDeviceTypes.add(type);
        }
        Collections.sort(ownDeviceTypes); // sort
        StringBuilder builder = new StringBuilder();
        for (String type : ownDeviceTypes) {
            builder.append(type);
        }

        String ownDeviceType = builder.toString();
        if (TextUtils.isEmpty(ownDeviceType)) {
            LOG.warn("ownDeviceType is empty");
            return;
        }

        LOG.debug("ownDeviceType: {}", ownDeviceType);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // Overwrites any earlier ownDeviceType value with the newly computed letters.
        analytics.setUserProperty("ownDeviceType", ownDeviceType);
    }

}
