/*
 * Provides one page of the camera player's paged bottom bar, titled from the LivePlay_Tab_Talk
 * string. init inflates the live bottom bar layout into this view through data binding and builds
 * a floating microphone helper on the talk button's host view. Callers then hand it a player model
 * and a live presenter, which it forwards to the binding. release frees the helper and clears both
 * binding variables again.
 */
package com.melsatra.mynetvue4.ui.camera.player.live;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melsatra.android.view.NvFloatingMicrophoneViewHelper;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBarPagedView;

public class NvUiCameraLiveBottomBar extends NvUiCameraPlayerBottomBarPagedView {
    private NvUiCameraLiveBottomBarFragmentBinding binding;
    private NvFloatingMicrophoneViewHelper microphoneViewHelper;

    public NvUiCameraLiveBottomBar(Context context) {
        super(context);
    }

    public NvUiCameraLiveBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvUiCameraLiveBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NvUiCameraLiveBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar. binding stays
        // null until this runs, and setPlayerModel, setPresenter and release all dereference it,
        // so init must come first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                           R.layout.view_camera_player_live_bottom_bar,
                                           this,
                                           true,
                                           DataBindingUtil.getDefaultComponent());
        // Depends on the binding created just above, since the helper is built around btnTalk's
        // floating host view.
        microphoneViewHelper = new NvFloatingMicrophoneViewHelper(context, binding.btnTalk.getFloatingHostView());
    }

    @Override
    public String getPageTitle(Context context) {
        return context.getString(R.string.LivePlay_Tab_Talk);
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel model) {
        binding.setPlayerModel(model);
    }

    @Override
    public void setPresenter(NvUiCameraPlayerPresenterTpl basePresenter) {
        super.setPresenter(basePresenter);

        // The base class has already received the presenter; this cast throws ClassCastException
        // if any other presenter type is passed.
        final NvUiCameraPlayerLivePresenter presenter = (NvUiCameraPlayerLivePresenter) basePresenter;

        binding.setPresenter(presenter);
        // The presenter also receives the microphone helper's visibility changes; this step is
        // skipped while no helper exists.
        if (microphoneViewHelper != null) {
            microphoneViewHelper.setVisibilityChangedListener(presenter);
        }
    }

    @Override
    public void release() {
        super.release();

        if (microphoneViewHelper != null) {
            microphoneViewHelper.release();
        }

        // Clearing both variables makes the binding drop its references. After release, clicks on
        // the bar find a null presenter, which the binding's click handlers skip.
        binding.setPlayerModel(null);
        binding.setPresenter(null);
    }

    @Override
    public boolean shouldPresentOnReload(NVLocalDeviceNode node, boolean isOnline) {
        // Returns true for every node and connection state.
        return true;
    }
}
