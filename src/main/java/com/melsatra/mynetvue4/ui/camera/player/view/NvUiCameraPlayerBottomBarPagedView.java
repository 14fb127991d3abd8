/*
 * Base class for pages shown in the bottom bar's pager. Each subclass decides whether it appears
 * on a reload and supplies its tab title. This class stores a presenter and a microphone-state
 * controller for subclasses to use, and the bottom bar passes the model and presenter to every
 * page during setup.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;

public abstract class NvUiCameraPlayerBottomBarPagedView extends NvUiCameraRelativeLayout implements INvUiCameraPlayerModelBinder {

  private INvUiCameraPlayerMicrophoneStateController microphoneStateController;
  private NvUiCameraPlayerPresenterTpl presenter;

  public NvUiCameraPlayerBottomBarPagedView(Context context) {
    super(context);
  }

  public NvUiCameraPlayerBottomBarPagedView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NvUiCameraPlayerBottomBarPagedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NvUiCameraPlayerBottomBarPagedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Despite the parameter's name, the bottom bar passes the audio-only flag here. Returning true
   * keeps the page in the reloaded pager.
   */
  public abstract boolean shouldPresentOnReload(NVLocalDeviceNode node, boolean reloading);

  /**
   * Called only for pages that passed shouldPresentOnReload; the returned string becomes that
   * page's indicator title.
   */
  public abstract String getPageTitle(Context context);

  public void setMicrophoneStateController(INvUiCameraPlayerMicrophoneStateController controller) {
    this.microphoneStateController = controller;
  }

  public void setPresenter(NvUiCameraPlayerPresenterTpl presenter) {
    this.presenter = presenter;
  }

  public NvUiCameraPlayerPresenterTpl getPresenter() {
    return this.presenter;
  }

  /**
   * Clears only the microphone controller; the presenter reference is kept.
   */
  public void release() {
    setMicrophoneStateController(null);
  }
}
