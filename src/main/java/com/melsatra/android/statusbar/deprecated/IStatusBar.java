/*
 * Sets a window's status bar colour and whether its icons are drawn dark.
 */
package com.melsatra.android.statusbar.deprecated;

import android.view.Window;

interface IStatusBar {
    void setStatusBarColor(Window window, int statusColor, boolean dark);
}
