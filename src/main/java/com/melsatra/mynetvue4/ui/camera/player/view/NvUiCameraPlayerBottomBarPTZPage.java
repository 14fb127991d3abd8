/*
 * Bottom-bar page that holds the PTZ direction controller. It is offered only when the stream is
 * not audio-only and the device node reports PTZ support. Setting a presenter makes that presenter
 * the controller's direction-change listener, while the player model is ignored. Its tab title
 * comes from the LivePlay_Tab_PTZ string resource.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraBottomBarPTZPagedFragmentBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;

public class NvUiCameraPlayerBottomBarPTZPage extends NvUiCameraPlayerBottomBarPagedView {
  private NvUiCameraBottomBarPTZPagedFragmentBinding binding;

  public NvUiCameraPlayerBottomBarPTZPage(Context context) {
    super(context);
  }

  public NvUiCameraPlayerBottomBarPTZPage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NvUiCameraPlayerBottomBarPTZPage(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NvUiCameraPlayerBottomBarPTZPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    // Inflates the page layout and attaches it to this view.
    this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_bottom_bar_ptz_page,
        this, true, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void setPresenter(NvUiCameraPlayerPresenterTpl presenter) {
    // Only wires the controller. The base class's presenter field is not set here, so
    // getPresenter() does not return this presenter.
    binding.ptzController.setOnPTZControlDirectionChangedListener(presenter);
  }

  @Override
  public String getPageTitle(Context context) {
    return context.getString(R.string.LivePlay_Tab_PTZ);
  }

  @Override
  public boolean shouldPresentOnReload(NVLocalDeviceNode node, boolean isAudioOnly) {
    // For example, a node that supports PTZ with isAudioOnly false returns true; the same node
    // with isAudioOnly true returns false, and a null node also returns false.
    return !isAudioOnly && node != null && node.supportPTZ();
  }

  @Override
  public void setPlayerModel(NvUiCameraPlayerModel playerModel) {
  }
}
