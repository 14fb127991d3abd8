/*
 * Coordinates a player's screen orientation, system UI and control bars for an Activity. The
 * constructor creates one main-thread Handler and shares it between the orientation controller and
 * the control bar manager. Orientation requests and toggles always reach the orientation
 * controller first. The system UI controller is only called while multi-screen mode is off. Bars
 * can be driven as a group through the manager or one at a time: showing a single bar adds it to
 * the manager, while holding or hiding removes it. clearControlBars releases the manager and
 * unbinds the three role-specific bars.
 */
package com.melsatra.android.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.melsatra.android.view.player.INvPlayerBarController;
import com.melsatra.android.view.player.NvPlayerBarController;
import com.melsatra.android.view.player.NvPlayerControlBarManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerController {
    private static final Logger LOG = LoggerFactory.getLogger("PlayerController");
    private static final boolean PRINT_DBG_LOG = false;

    private static final boolean SET_WINDOW_FLAGS_ON_ORIENTATION_CHANGED = true;

    /**
     * Bound to the main Looper and handed to both the orientation controller and the control bar
     * manager.
     */
    private final Handler uiHandler;
    private final SensorScreenOrientationController orientationController;
    private final SystemUiController systemUiController;
    private final NvPlayerControlBarManager controlBarManager;

    /**
     * These role-specific bars are set through the setters and are kept apart from the manager's
     * list. Only updateMediaControlBarState and clearControlBars read them.
     */
    private INvPlayerBarController pluginControlBar;
    private INvPlayerBarController mediaControlBar;
    private INvPlayerBarController osdControlBar;

    /**
     * Nothing in this class reassigns it, so showControlBars and hideControlBars always pass true
     * to the manager.
     */
    private boolean isBottomControlBarDefaultActionEnabled = true;

    /**
     * When true, every call that would reach the system UI controller skips it, so only the
     * orientation or bar logic runs.
     */
    private boolean multiScreensEnabled;

    public PlayerController() {
        this(false);
    }

    public PlayerController(boolean multiScreensEnabled) {
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.orientationController = new SensorScreenOrientationController(uiHandler);
        this.systemUiController = new SystemUiController();
        this.controlBarManager = new NvPlayerControlBarManager(uiHandler);

        setMultiScreensEnabled(multiScreensEnabled);
    }

    public void setMultiScreensEnabled(boolean multiScreensEnabled) {
        this.multiScreensEnabled = multiScreensEnabled;
    }

    public boolean isLandscape() {
        return orientationController.isLandscape();
    }

    /**
     * The orientation controller always sees the change; the system UI controller only sees it
     * when multi-screen mode is off.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, boolean configurationSource) {
        orientationController.onConfigurationChanged(activity, newConfig, configurationSource);
        if (multiScreensEnabled == false) {
            systemUiController.onConfigurationChanged(activity, newConfig, configurationSource);
        }
    }

    public void setOnScreenOrientationChanged(SensorScreenOrientationController.OnScreenOrientationChangedListener listener) {
        orientationController.setOnScreenOrientationChanged(listener);
    }

    /**
     * The third argument is the only one that differs from changeOrientationToPortrait. Landscape
     * then toggles the system UI, whereas portrait holds it.
     */
    public void changeOrientationToLandscape(Activity activity) {
        orientationController.setScreenOrientation(activity, true, true, true);
        if (multiScreensEnabled == false) {
            systemUiController.toggleSystemUi(activity);
        }
    }

    public void changeOrientationToPortrait(Activity activity) {
        orientationController.setScreenOrientation(activity, true, false, true);
        if (multiScreensEnabled == false) {
            systemUiController.holdSystemUi(activity);
        }
    }

    /**
     * Toggles the bars through the manager, then follows the same orientation rule as the change
     * methods: in landscape the system UI toggles along with the bars, and in portrait it is held.
     */
    public void toggle(Activity activity) {
        checkBars();

        controlBarManager.toggle();
        if (multiScreensEnabled == false) {
            if (orientationController.isLandscape()) {
                systemUiController.toggleSystemUi(activity);
            } else {
                systemUiController.holdSystemUi(activity);
            }
        }
    }

    /**
     * Reads the current orientation and requests the other one, so two calls in a row return to
     * the starting orientation.
     */
    public void switchScreenMode(Activity activity) {
        if (orientationController.isLandscape()) {
            changeOrientationToPortrait(activity);
        } else {
            changeOrientationToLandscape(activity);
        }
    }

    public void showControlBars() {
        controlBarManager.showAll(isBottomControlBarDefaultActionEnabled);
    }

    public void hideControlBars() {
        controlBarManager.hideAll(isBottomControlBarDefaultActionEnabled);
    }

    public void holdControlBars() {
        controlBarManager.holdAll();
    }

    /**
     * mediaControlBar may be null here, either before setMediaControlBar or after
     * clearControlBars; the static helper receives it as is.
     */
    public void updateMediaControlBarState(int state) {
        NvPlayerBarController.updateState(mediaControlBar, state);
    }

    public void setPluginController(INvPlayerBarController controlBar) {
        this.pluginControlBar = controlBar;
    }

    public void setMediaControlBar(INvPlayerBarController controlBar) {
        this.mediaControlBar = controlBar;
    }

    public void setOSDControlBar(INvPlayerBarController controlBar) {
        this.osdControlBar = controlBar;
    }

    /**
     * The manager is released first. Then each role bar that is an NvPlayerBarController has its
     * view unbound, and only then are the references dropped, so later setters start from empty.
     * Bars added only through addControlBar are not unbound here.
     */
    public void clearControlBars() {
        controlBarManager.release();

        unbindControlBar(pluginControlBar);
        unbindControlBar(osdControlBar);
        unbindControlBar(mediaControlBar);

        pluginControlBar = null;
        mediaControlBar = null;
        osdControlBar = null;
    }

    public void addControlBar(INvPlayerBarController controlBar) {
        controlBarManager.addControlBar(controlBar);
    }

    public void removeControlBar(INvPlayerBarController controlBar) {
        controlBarManager.removeControlBar(controlBar);
    }

    /**
     * instanceof is false for null, so both a null bar and any other implementation are skipped.
     */
    private void unbindControlBar(INvPlayerBarController controlBar) {
        if (controlBar instanceof NvPlayerBarController == false) {
            return;
        }

        ((NvPlayerBarController) controlBar).unbindView();
    }

    /**
     * Null is ignored. Otherwise the bar is taken out of the manager, enabled only for the hold
     * call and left disabled. hideControlBar follows the same steps with dismiss.
     */
    public void holdControlBar(INvPlayerBarController controlBar) {
        if (controlBar == null) {
            return;
        }

        removeControlBar(controlBar);
        controlBar.setEnabled(true);
        controlBar.hold();
        controlBar.setEnabled(false);
    }

    /**
     * Unlike hold and hide, this adds the bar to the manager and leaves it enabled after show.
     */
    public void showControlBar(INvPlayerBarController controlBar) {
        if (controlBar == null) {
            return;
        }

        addControlBar(controlBar);
        controlBar.setEnabled(true);
        controlBar.show();
    }

    public void hideControlBar(INvPlayerBarController controlBar) {
        if (controlBar == null) {
            return;
        }

        removeControlBar(controlBar);
        controlBar.setEnabled(true);
        controlBar.dismiss();
        controlBar.setEnabled(false);
    }

    private void checkBars() {
    }
}
