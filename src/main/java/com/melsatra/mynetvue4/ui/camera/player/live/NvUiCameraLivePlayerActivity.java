/*
 * The live screen of the older camera player. It plugs a live presenter and one bottom bar into
 * the player template. The screen is opened by the device's serial number through IntentBuilder,
 * and start() checks its arguments before building the intent.
 */
package com.melsatra.mynetvue4.ui.camera.player.live;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBarPagedView;

import java.util.List;

/**
 * Live view of the older camera player, with the talk, light and unlock bar.
 */
public class NvUiCameraLivePlayerActivity extends NvUiCameraPlayerActivityTpl {

    /**
     * Left empty: this screen takes nothing from the media component.
     */
    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser parser) throws Exception {
    }

    /**
     * The presenter gets the same binding, device node and player model that the template owns.
     */
    @Override
    protected NvUiCameraPlayerPresenterTpl createMediaPlayerPresenter(NvUiCameraPlayerActivityBinding binding,
                                                                      NVLocalDeviceNode node,
                                                                      NvUiCameraPlayerModel playerModel) {
        return new NvUiCameraPlayerLivePresenter(this, binding, node, playerModel);
    }

    @Override
    public void onProvidePagedViews(List<NvUiCameraPlayerBottomBarPagedView> views) {
        // The bar is added only to an empty list, so repeated calls never add a second one.
        if (views.isEmpty()) {
            views.add(new NvUiCameraLiveBottomBar(this));
        }
    }

    /**
     * Throws IllegalArgumentException if context or device is null.
     */
    public static void start(Context context, NVLocalDeviceNode device) {
        // The message shows "N" for a null value. For example, a MainActivity context with a null
        // device gives "context: MainActivity, node:N".
        if (context == null || device == null) {
            throw new IllegalArgumentException(String.format("context: %s, node:%s",
                    context == null ? "N" : context.getClass().getSimpleName(),
                    device == null ? "N" : device.getSerialNumber()));
        }
        // The intent carries only the serial number, not the node object.
        IntentBuilder.from(context, NvUiCameraLivePlayerActivity.class)
                .serialNum(device.getSerialNumber())
                .clearTop()
                .start(context);
    }
}
