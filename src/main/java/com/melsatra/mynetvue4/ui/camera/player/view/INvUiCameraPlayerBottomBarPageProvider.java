/*
 * Contract for supplying a list of NvUiCameraPlayerBottomBarPagedView instances.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import java.util.List;

public interface INvUiCameraPlayerBottomBarPageProvider {
    List<NvUiCameraPlayerBottomBarPagedView> providePagedViews();
}
