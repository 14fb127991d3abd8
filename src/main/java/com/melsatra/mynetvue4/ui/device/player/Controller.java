/*
 * Wraps one PlayerController together with the NvPlayerBarController instances built from the OSD,
 * menu, plugin and pause-button view roots, and forwards show, hide, hold and orientation calls to
 * it. The constructor wires the controller's orientation callback through to the caller's
 * listener. The bar-specific methods read fields that stay null until their bind call runs, so
 * bind or the matching bindX method must be called first. Each bind method returns this so that
 * calls can be chained.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.melsatra.android.view.PlayerController;
import com.melsatra.android.view.SensorScreenOrientationController;
import com.melsatra.android.view.player.INvPlayerBarController;
import com.melsatra.android.view.player.NvPlayerBarController;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Controller {
    private static final boolean PRINT_DBG_LOG = false;
    private final static Logger LOG = LoggerFactory.getLogger(Controller.class.getSimpleName());

    private final PlayerController playerController;
    private NvPlayerBarController pluginController;
    private NvPlayerBarController menuController;
    private NvPlayerBarController osdController;
    private NvPlayerBarController pauseButtonController;

    public Controller(boolean multiScreensEnabled, final SensorScreenOrientationController.OnScreenOrientationChangedListener listener) {
        playerController = new PlayerController(multiScreensEnabled);
        // The listener is checked for null on every callback, so a null listener silently drops
        // orientation changes instead of failing.
        playerController.setOnScreenOrientationChanged((landscape, reverse) -> {
            if (listener != null) {
                listener.onScreenOrientationChanged(landscape, reverse);
            }
        });
    }

    /**
     * Binds in the order OSD, menu, plugin. The pause button is not part of this and has to be
     * bound separately with bindPauseButton.
     */
    public Controller bind(View osdRoot, View menuRoot, View pluginRoot) {
        bindOSD(osdRoot);
        bindMenu(menuRoot);
        bindPlugin(pluginRoot);
        return this;
    }

    public void switchScreenMode(Context context) {
        // Switching needs an Activity, so any other Context, such as an application context, makes
        // this call do nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        playerController.switchScreenMode((Activity) context);
    }

    public void updateState(int state) {
        playerController.updateMediaControlBarState(state);
    }

    public void show() {
        playerController.showControlBars();
    }

    public void hide() {
        playerController.hideControlBars();
    }

    public void hold() {
        playerController.holdControlBars();
    }

    public boolean isLandscape() {
        return playerController.isLandscape();
    }

    public void toggle(Activity activity) {
        playerController.toggle(activity);
    }

    public void clear() {
        playerController.clearControlBars();
    }

    public void onConfigurationChanged(Activity activity, Configuration config, boolean isMediaPlayBarShown) {
        playerController.onConfigurationChanged(activity, config, isMediaPlayBarShown);
    }

    /**
     * Live or recorded playback shows the OSD bar, and anything else hides it. Until bindOSD has
     * run, osdController is null and null is what gets passed.
     */
    public void updateOSD(boolean isLiveOrRecord) {
        if (isLiveOrRecord) {
            playerController.showControlBar(osdController);
        } else {
            playerController.hideControlBar(osdController);
        }
    }

    public void changeOrientationToPortrait(Activity context) {
        playerController.changeOrientationToPortrait(context);
    }

    public void showPlugin() {
        playerController.showControlBar(pluginController);
    }

    public void holdPlugin() {
        playerController.holdControlBar(pluginController);
    }

    public void holdMenu() {
        playerController.holdControlBar(menuController);
    }

    /**
     * Dismisses the menu bar directly rather than going through playerController. This requires
     * bindMenu first, because it dereferences menuController.
     */
    public void hideMenu() {
        menuController.dismiss();
    }

    public void setPluginStateChangedListener(INvPlayerBarController.OnStateChangedListener listener) {
        pluginController.setListener(listener);
    }

    /**
     * Reads the plugin bar's own holding state, so bindPlugin must have run first.
     */
    public boolean isPluginHeld() {
        return pluginController.isHolding();
    }

    public Controller bindOSD(View root) {
        osdController = new NvPlayerBarController(root);
        playerController.setOSDControlBar(osdController);
        return this;
    }

    /**
     * Unlike OSD and plugin, the menu bar is registered twice: once as the media control bar and
     * once in the general control-bar set.
     */
    public Controller bindMenu(View root) {
        menuController = new NvPlayerBarController(root);
        playerController.setMediaControlBar(menuController);
        playerController.addControlBar(menuController);
        return this;
    }

    public Controller bindPlugin(View root) {
        pluginController = new NvPlayerBarController(root);
        playerController.setPluginController(pluginController);
        return this;
    }

    /**
     * The pause button is only added to the general control-bar set and gets no dedicated role.
     */
    public Controller bindPauseButton(View root) {
        pauseButtonController = new NvPlayerBarController(root);
        playerController.addControlBar(pauseButtonController);
        return this;
    }

}
