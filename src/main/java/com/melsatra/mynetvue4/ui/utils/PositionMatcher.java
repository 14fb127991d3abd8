package com.melsatra.mynetvue4.ui.utils;

/**
 * Tells whether the item of a device has moved away from the position it was last seen at.
 */
public interface PositionMatcher {
    boolean isPositionChanged(String sn, int pos);
}
