/*
 * Manages system bar visibility for an activity according to orientation. In landscape it shows
 * the bars and posts a hide on a main-looper handler after a delay. Otherwise it cancels any
 * pending hide and restores a stored visibility, which only onConfigurationChanged captures, and
 * only when simulate is set. Until then the stored visibility stays 0.
 */
package com.melsatra.android.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemUiController {

    private static final Logger LOG = LoggerFactory.getLogger("SystemUiController");

    private static final long AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS = 1000;

    private final Handler uiHandler;
    private long autoHideSystemUiDelayMills = AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS;

    private int defaultSystemUiVisibility;

    public SystemUiController() {
        // A delay of 0 is raised to the one-second minimum by the setter.
        this(0L);
    }

    public SystemUiController(long delay) {
        uiHandler = new Handler(Looper.getMainLooper());
        setAutoHideSystemBarDelayMills(delay);
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration, boolean simulate) {
        int orientation = ViewUtils.getOrientation(configuration);
        if (simulate) {
            this.defaultSystemUiVisibility = ViewUtils.getSystemUiVisibility(activity);
            ViewUtils.dumpFlagStateToLog("activity-default", -1, this.defaultSystemUiVisibility);
        }
        toggleSystemUi(activity, orientation, simulate);
    }

    public void toggleSystemUi(Activity activity) {
        int orientation = ViewUtils.getOrientation(activity);
        // Here simulate only reaches the log; the default visibility is not re-read.
        toggleSystemUi(activity, orientation, true);
    }

    public void toggleSystemUi(Activity activity, int orientation, boolean simulate) {
        if (ViewUtils.isOrientationLandscape(orientation)) {
            LOG.error("show system ui and auto dismiss after {} ms. simulated:{}", this.autoHideSystemUiDelayMills, simulate);
            // Clearing every pending callback first means repeated calls restart the timer instead
            // of queuing several hides.
            uiHandler.removeCallbacksAndMessages(null);
            ViewUtils.showSystemUi(activity);
            uiHandler.postDelayed(() -> ViewUtils.hideSystemUi(activity), this.autoHideSystemUiDelayMills);
        } else {
            LOG.error("hold system ui. simulated:{}", simulate);
            holdSystemUi(activity);
        }
    }

    public void holdSystemUi(Activity activity) {
        uiHandler.removeCallbacksAndMessages(null);
        ViewUtils.setSystemUiVisibility(activity, this.defaultSystemUiVisibility);
    }

    public void setAutoHideSystemBarDelayMills(long delayMills) {
        // Delays under 1000 ms are clamped up, so 250 becomes 1000 while 1500 stays.
        if (delayMills < AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS) {
            autoHideSystemUiDelayMills = AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS;
        } else {
            autoHideSystemUiDelayMills = delayMills;
        }
    }

}
