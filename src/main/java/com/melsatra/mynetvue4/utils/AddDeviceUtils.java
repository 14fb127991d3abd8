/*
 * Turns a comma-separated property string into a list of DeviceType values, one per piece and in
 * the same order.
 */
package com.melsatra.mynetvue4.utils;

import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddDeviceUtils {
    public static final Logger LOG = LoggerFactory.getLogger(AddDeviceUtils.class.getSimpleName());

    public static List<DeviceType> getDeviceType(String type) {
        LOG.info("get types from properties: {}", type);
        String[] types = null;
        // Null or empty input gives an empty list. Java's split drops trailing empty pieces, so
        // "A,B," yields two entries, and duplicates are kept.
        if (type != null && !type.isEmpty()) {
            types = type.split(",");
        }
        List<DeviceType> list = new ArrayList<>();
        if (types != null) {
            for (String name : types) {
                // UNKNOWN is the fallback passed to EnumUtils.parse for each name.
                DeviceType mDeviceType = EnumUtils.parse(name, DeviceType.UNKNOWN);
                LOG.info("deviceType: {}.", mDeviceType);
                list.add(mDeviceType);
            }
        }
        return list;
    }
}
