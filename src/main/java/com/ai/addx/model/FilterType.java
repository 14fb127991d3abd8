/*
 * Lists the categories a filter can select, including device and video tags.
 */
package com.ai.addx.model;

public enum FilterType {
    DEVICE,
    OTHER,
    VIDEO_TAG,
    VIDEO_TAG_PACKAGE,
    VIDEO_TAG_CAR,
    DOORBELL_TAG
}
