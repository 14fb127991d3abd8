package com.melsatra.mynetvue4.ui.menu2.event.item;

/**
 * A row of the motion list: a date header (type 0) or an event (type 1).
 */
public abstract class RenvizaMotionListItem {
    public abstract int getItemType();
}
