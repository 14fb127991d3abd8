package com.melsatra.mynetvue4;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * The table sits in a nested holder class, so its static block runs only when InnerBrLookup is
 * first used, not when this mapper class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps binding variable IDs to their property names.
    private static class InnerBrLookup {
        /**
         * The capacity of 67 equals the number of IDs, 0 through 66, so filling the table never
         * grows the backing arrays. Each ID must appear once, because a repeated put replaces the
         * earlier name.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(67);

        static {
            // SparseArray keeps its keys sorted as they are inserted, so putting 1 before 0 still
            // gives correct lookups.
            sKeys.put(1, "SSIDInputted");
            // ID 0 is the "_all" entry, which stands for every property rather than one named
            // property.
            sKeys.put(0, "_all");
            sKeys.put(2, "adapter");
            sKeys.put(3, "controllable");
            sKeys.put(4, "coupon");
            sKeys.put(5, "coverVisible");
            sKeys.put(6, "dataMap");
            sKeys.put(7, "daysAgo");
            sKeys.put(8, "debugUIVisible");
            sKeys.put(9, "device");
            sKeys.put(10, "dialogStyleEnabled");
            sKeys.put(11, "duration");
            sKeys.put(12, "enable");
            sKeys.put(13, "event");
            sKeys.put(14, "eventHandler");
            sKeys.put(15, "filter");
            sKeys.put(16, "forbiddenSwipe");
            sKeys.put(17, "global");
            sKeys.put(18, "hasNewMessage");
            sKeys.put(19, "homeModel");
            sKeys.put(20, "hour");
            sKeys.put(21, "icon");
            sKeys.put(22, "iconVisible");
            sKeys.put(23, "inSmallSize");
            sKeys.put(24, "index");
            sKeys.put(25, "isEncrypted");
            sKeys.put(26, "isIndicatorVisible");
            sKeys.put(27, "isShopURLVisible");
            sKeys.put(28, "item");
            sKeys.put(29, "itemEnabled");
            sKeys.put(30, "label");
            sKeys.put(31, "labelVisible");
            sKeys.put(32, "list");
            sKeys.put(33, "minute");
            sKeys.put(34, "model");
            sKeys.put(35, "nvDescription");
            sKeys.put(36, "nvDescriptionEnabled");
            sKeys.put(37, "nvEnable");
            sKeys.put(38, "offline");
            sKeys.put(39, "onGenerateQRCode");
            sKeys.put(40, "onScanQRCode");
            sKeys.put(41, "order");
            sKeys.put(42, "panelModel");
            sKeys.put(43, "platform");
            sKeys.put(44, "playerModel");
            sKeys.put(45, "position");
            sKeys.put(46, "presenter");
            sKeys.put(47, "router");
            sKeys.put(48, "scheduleType");
            sKeys.put(49, "scheduledDateTime");
            sKeys.put(50, "selectedVoiceMessage");
            sKeys.put(51, "selection");
            sKeys.put(52, "showRingEvent");
            sKeys.put(53, "signalLevel");
            sKeys.put(54, "singleText");
            sKeys.put(55, "starter");
            sKeys.put(56, "statusModel");
            sKeys.put(57, "titleText");
            sKeys.put(58, "txtAsBadge");
            sKeys.put(59, "txtBadge");
            sKeys.put(60, "txtHint");
            sKeys.put(61, "uiHandler");
            sKeys.put(62, "uiModel");
            sKeys.put(63, "upgradeLaterBtnVisible");
            sKeys.put(64, "videoClipEnabled");
            sKeys.put(65, "viewHolder");
            sKeys.put(66, "visitorName");
        }
    }
}
