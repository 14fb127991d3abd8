package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * How an event picture is cut to its view.
 */
public enum HistoryImageType {
    CENTER_CROP,
    ROUND_CORNER_CENTER_CROP
}
