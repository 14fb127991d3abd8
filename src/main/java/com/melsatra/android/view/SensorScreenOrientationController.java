/*
 * Locks an Activity to portrait or landscape after a rotation and, after a delay, hands
 * orientation back to the sensor, reporting the result to a listener. onConfigurationChanged
 * compares the Activity's requested orientation and the new configuration with the previous call
 * and can skip repeats. Otherwise it sorts the request into a fixed landscape, fixed portrait or
 * sensor group. For the fixed groups it calls setScreenOrientation, which adjusts the layout flag,
 * requests the orientation and schedules resetToSensorOrientation on uiHandler. A reset posted
 * later replaces any still pending, so only the newest one runs.
 */
package com.melsatra.android.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SensorScreenOrientationController {
    private static final Logger LOG = LoggerFactory.getLogger(SensorScreenOrientationController.class.getSimpleName());
    private static final boolean PRINT_DBG_LOG = false;

    private static final long RESET_TO_SENSOR_DELAY_MS = 5000;

    private final Handler uiHandler;

    /**
     * Values under 1000 ms are replaced by the 5 s default: 500 becomes 5000, 2000 stays.
     */
    private long resetToSensorDelayMills = RESET_TO_SENSOR_DELAY_MS;

    // No activity requests this value, so the first call is never skipped as a repeat.
    private int lastRequestedOrientation = Integer.MIN_VALUE;
    private boolean lastLandscape = false;
    /**
     * Last orientation decided by onConfigurationChanged, read through isLandscape().
     */
    private boolean isLandscape = false;

    private OnScreenOrientationChangedListener listener;

    public SensorScreenOrientationController(Handler uiHandler, long resetToSensorDelayMills) {
        this.uiHandler = uiHandler;
        setAutoResetToSensorDelayMills(resetToSensorDelayMills);
    }

    public SensorScreenOrientationController(Handler uiHandler) {
        this(uiHandler, RESET_TO_SENSOR_DELAY_MS);
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setAutoResetToSensorDelayMills(long millis) {
        this.resetToSensorDelayMills = millis < 1000 ? RESET_TO_SENSOR_DELAY_MS : millis;
    }

    public void setOnScreenOrientationChanged(OnScreenOrientationChangedListener l) {
        this.listener = l;
    }

    /**
     * Returns false only for a null Activity. When resetToSensor is false, only the window flag
     * changes.
     */
    public boolean setScreenOrientation(Activity activity, boolean resetToSensor, final boolean toLandscape, boolean tryHideTitleBar) {
        if (activity == null) return false;
        if (tryHideTitleBar) {
            Window w = activity.getWindow();
            WindowManager.LayoutParams p = w == null ? null : w.getAttributes();
            if (w != null && p != null) {
                if (toLandscape) {
                    // Landscape lets the window lay out past the screen's decor limits; portrait
                    // removes that again.
                    w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                } else {
                    w.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                }
            }
        }

        if (resetToSensor) {
            // Requests the fixed orientation first, then schedules the return to sensor mode after
            // the delay.
            activity.setRequestedOrientation(toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            resetToSensorOrientation(activity);
        }
        return true;
    }

    public void onConfigurationChanged(Activity activity, Configuration conf, boolean skipIfSameOrientation) {
        boolean rotateTo = false;
        final int requestedOrientation = activity.getRequestedOrientation();
        final int confOrientation = ViewUtils.getOrientation(conf);
        final boolean confLandscape = ViewUtils.isOrientationLandscape(confOrientation);
        // Repeats of the same requested orientation and landscape state are ignored when asked.
        // The initial lastRequestedOrientation makes the first call always pass.
        if (skipIfSameOrientation && requestedOrientation == lastRequestedOrientation && confLandscape == lastLandscape) return;
        switch (requestedOrientation) {
            // Fixed landscape requests are reported as user-initiated with landscape = true,
            // whatever the configuration says. The reset here replaces the one
            // setScreenOrientation just posted, so only one stays pending.
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                setScreenOrientation(activity, true, confLandscape, true);
                this.isLandscape = rotateTo = true;
                if(listener != null)
                    listener.onScreenOrientationChanged(rotateTo, true);
                resetToSensorOrientation(activity);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                setScreenOrientation(activity, true, confLandscape, true);
                this.isLandscape = rotateTo = false;
                if(listener != null)
                    listener.onScreenOrientationChanged(rotateTo, true);
                resetToSensorOrientation(activity);
                break;
            // In sensor modes only the window flag is adjusted; the state follows the
            // configuration and is reported as not user-initiated.
            case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
                setScreenOrientation(activity, false, confLandscape, true);
                this.isLandscape = rotateTo = confLandscape;
                if(listener != null)
                    listener.onScreenOrientationChanged(rotateTo, false);
                break;
            default:
                // Other modes update the state without notifying the listener.
                this.isLandscape = rotateTo = confLandscape;
                break;
        }

        // Recorded after every call that is not skipped, to key the next repeat check.
        lastRequestedOrientation = requestedOrientation;
        lastLandscape = confLandscape;
    }


    private void resetToSensorOrientation(final Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        // Clears every pending callback and message on uiHandler, so work others posted to the
        // same handler is dropped too.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(() -> {
            // The Activity may have begun finishing during the delay, so this is checked again
            // before the request.
            if (activity == null || activity.isFinishing()) return;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }, resetToSensorDelayMills);
    }

    public interface OnScreenOrientationChangedListener {
        void onScreenOrientationChanged(boolean landscape, boolean fromUser);
    }
}
