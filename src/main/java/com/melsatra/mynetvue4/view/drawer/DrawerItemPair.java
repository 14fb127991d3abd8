package com.melsatra.mynetvue4.view.drawer;

/**
 * One configured menu entry: the item type's name (an ENvDrawerItemType constant) and its style's
 * name (an ENvDrawerItemStyle constant), as read from the menu configuration JSON.
 */
public class DrawerItemPair {
    public String type;
    public String style;

    public DrawerItemPair() {
    }

    public DrawerItemPair(String type, String style) {
        this.type = type;
        this.style = style;
    }
}
