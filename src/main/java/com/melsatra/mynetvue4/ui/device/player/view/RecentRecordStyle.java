package com.melsatra.mynetvue4.ui.device.player.view;

/**
 * How the recent-record banner words its link: "learn more", or "learn why" with the reason.
 */
public enum RecentRecordStyle {
    LEARN_MORE,
    LEARN_WHY
}
