package com.melsatra.mynetvue4.view.drawer.item;

/**
 * How a drawer menu item sits in its list: with or without a divider line under it and a gap
 * above it.
 */
public enum ENvDrawerItemStyle {
    NORMAL(false, false),
    DIVIDER(true, false),
    TOP_MARGIN(false, true),
    TOP_MARGIN_DIVIDER(true, true);

    private final boolean hasDivider;
    private final boolean hasTopMargin;

    ENvDrawerItemStyle(boolean hasDivider, boolean hasTopMargin) {
        this.hasDivider = hasDivider;
        this.hasTopMargin = hasTopMargin;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public boolean isHasTopMargin() {
        return hasTopMargin;
    }
}
