/*
 * Wraps Firebase Analytics and Crashlytics in static helpers. The event helpers silently drop
 * calls with a null context. Click events are packed into a Bundle of item name, item id and
 * content type before going through logEvent. logOwnDeviceTypes reduces owned devices to a sorted
 * string of letters stored as a user property, and logAndroidModel stores a colon-joined device
 * description.
 */
package com.melsatra.android.utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseUtils {

    private final static Logger LOG = LoggerFactory.getLogger(FirebaseUtils.class.getSimpleName());

    private FirebaseUtils() {}

    public static FirebaseCrashlytics crashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public static FirebaseAnalytics analytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(Context context, String eventName) {
        logEvent(context, eventName, null);
    }

    public static void logEvent(Context context, String eventName, Bundle bundle) {
        if(context == null) {
            return;
        }

        analytics(context).logEvent(eventName, bundle);
    }

    public static void logEventClick(Context context, String eventName, String contentId) {
        // The short form reuses contentId as the item name and eventName as the content type.
        logEventClick(context, eventName, contentId, contentId, eventName);
    }

    public static void logEventClick(Context context, String eventName,
                                     String contentId, String contentName, String contentType) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        logEvent(context, eventName, bundle);
    }

    public static void logOwnDeviceTypes(Context context, List<NVLocalDeviceNode> deviceNodes) {
        if(context == null || deviceNodes == null) {
            return;
        }

        // The position of each serial prefix in this list picks one letter of the alphabet string
        // below.
        final String deviceTypeSpec = "0203,0711,0811,0911,1311,1611,2114,2314,2714,3015,3017,3018,4116,4216,4316,4516,4816,5214,5314,5416,5616,5716,5816,6016,6316,6416,6516,6816,6916,7016,7216";
        List<String> deviceTypeArray = Arrays.asList(deviceTypeSpec.split(","));

        List<String> ownDeviceTypes = new ArrayList<>();
        for(NVLocalDeviceNode node : deviceNodes) {
            // Null entries and devices not owned are skipped.
            if(node == null || !node.isOwned()) {
                continue;
            }
            String sn = node.getSerialNumber();
            // Empty serials and serials shorter than four characters are skipped without a
            // warning.
            if(!TextUtils.isEmpty(sn) && sn.length() >= 4) {
                // indexOf gives -1 for unlisted prefixes, which fall to the warning branch; a
                // serial starting "0711" gives index 1 and letter "b".
                int index = deviceTypeArray.indexOf(node.getSerialNumber().substring(0, 4));
                if(index >= 0 && index < 52 /* 对照 @deviceTypeArray 生成的Alpha Array */) {
                    String at = String.valueOf("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(index));
                    if(!ownDeviceTypes.contains(at)) {
                        ownDeviceTypes.add(at);
                    }
                } else {
                    LOG.warn("Unknown id: {}", sn);
                }
            }
        }

        // Sorting makes the value independent of list order; String order puts capitals first, so
        // letters b, A, b give "Ab".
        Collections.sort(ownDeviceTypes);
        StringBuilder sb = new StringBuilder();
        for(String t : ownDeviceTypes) {
            sb.append(t);
        }
        String s = sb.toString();
        // With no recognised owned device, the property is not set at all.
        if(TextUtils.isEmpty(s)) {
            LOG.warn("ownDeviceType is empty");
            return;
        }
        LOG.debug("ownDeviceType: {}", s);

        analytics(context).setUserProperty("ownDeviceType", s);
    }

    public static void logAndroidModel(Context context) {
        // The value takes the form manufacturer:model:release:hardware; unlike the event helpers,
        // this method does not check context for null.
        analytics(context).setUserProperty("AndroidMobileModel",
                String.format("%s:%s:%s:%s",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        Build.HARDWARE
                ));
    }
}
