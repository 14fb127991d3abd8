package com.melsatra.mynetvue4.view.drawer.item;

/**
 * How a drawer menu item sits in its list: with or without a divider line under it, a gap
 * above it and a gap below it.
 */
public enum ENvDrawerItemStyle {
    NORMAL(false, false, false),
    DIVIDER(true, false, false),
    TOP_MARGIN(false, true, false),
    TOP_MARGIN_DIVIDER(true, true, false);

    private final boolean hasDivider;
    private final boolean hasTopMargin;
    private final boolean hasBottomMargin;

    ENvDrawerItemStyle(boolean hasDivider, boolean hasTopMargin, boolean hasBottomMargin) {
        this.hasDivider = hasDivider;
        this.hasTopMargin = hasTopMargin;
        this.hasBottomMargin = hasBottomMargin;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public boolean isHasTopMargin() {
        return hasTopMargin;
    }

    public boolean isHasBottomMargin() {
        return hasBottomMargin;
    }
}
