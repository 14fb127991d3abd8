/*
 * Holds no state; the constructor takes a Context and keeps nothing.
 */
package com.melsatra.mynetvue4.ui.menu;

import android.content.Context;

public class MenuModel {
    public MenuModel(Context activity) {
    }
}
