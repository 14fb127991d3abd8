/*
 * Holds the user id given at construction in a field that subclasses and this package can read.
 */
package com.melsatra.mynetvue4.ui.menu2.order;

public class OrderListModel {

    protected long mUserId;

    public OrderListModel(long userId) {
        this.mUserId = userId;
    }

}
