/*
 * Callback that receives the index of the tab selected through AlphaTabsIndicator.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

public interface OnTabChangedListener {
    void onTabSelected(int position);
}
