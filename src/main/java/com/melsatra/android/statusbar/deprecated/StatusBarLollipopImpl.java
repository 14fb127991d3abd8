/*
 * Colours the status bar by clearing the translucent-status flag and enabling system bar
 * background drawing, which setStatusBarColor needs. It then delegates icon darkness to the
 * device-specific helper.
 */
package com.melsatra.android.statusbar.deprecated;

import android.view.Window;
import android.view.WindowManager;

class StatusBarLollipopImpl implements IStatusBar {

    @Override
    public void setStatusBarColor(Window window, int statusColor, boolean dark) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        StatusBarCompatFlavorRom.setLightStatusBar(window, dark);
    }
}
