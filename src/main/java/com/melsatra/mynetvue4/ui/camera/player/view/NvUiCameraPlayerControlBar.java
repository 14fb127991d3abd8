/*
 * Hosts the camera player's control bar as a LinearLayout that inflates its content through
 * NvUiCameraPlayerControlMenuBinding and acts as that binding's presenter. User actions arrive at
 * the public methods. These update the shared NvUiCameraPlayerModel where needed and report the
 * action to one optional OnItemClickListener as an Item plus a selected flag. setPlayerModel must
 * be called before the audio, stream-mode or screen-mode actions, because those read the model
 * from the binding without a null check.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.INvUiCameraPlayerModelBinder;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlayerControlBar extends LinearLayout implements INvUiCameraPlayerModelBinder {

    /**
     * Identifies which control was used when onControlBarItemClick is called.
     */
    public enum Item {
        STREAM_MODE,
        STREAM_MODE_AUTO,
        STREAM_MODE_HD,
        STREAM_MODE_SD,
        STREAM_MODE_CANCEL,
        AUDIO_SWITCH,
        SNAPSHOT_CAPTURE,
        MEDIA_RECORDING,
        SCREEN_MODE,
    }

    public interface OnSubMenuVisibilityChangedListener {
        void onControlBarSubMenuVisibilityChanged(boolean visible);
    }

    public interface OnItemClickListener {
        /**
         * selected carries a flag that depends on the action, such as the new audio state or
         * whether the quality changed; params holds extra values such as the chosen quality.
         */
        void onControlBarItemClick(Item item, boolean selected, Object... params);
    }

    private OnItemClickListener onItemClickListener;
    private OnSubMenuVisibilityChangedListener onSubMenuVisibilityChangedListener;
    private NvUiCameraPlayerControlMenuBinding binding;

    public NvUiCameraPlayerControlBar(Context context) {
        super(context);
        init(context, null);
    }

    public NvUiCameraPlayerControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvUiCameraPlayerControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public NvUiCameraPlayerControlBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot true adds the layout's root as a child of this bar; the submenu then starts
        // hidden and the binding receives this view as its presenter.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_control_bar, this, true, DataBindingUtil.getDefaultComponent());
        binding.setIsSubMenuVisible(false);
        binding.setPresenter(this);
    }

    public void release() {
        // Only clears the binding's reference back to this view; the model and both listeners stay
        // set.
        binding.setPresenter(null);
    }

    @Override
    public void setPlayerModel(NvUiCameraPlayerModel playerModel) {
        binding.setPlayerModel(playerModel);
    }

    public void setOnSubMenuVisibilityChangedListener(OnSubMenuVisibilityChangedListener onSubMenuVisibilityChangedListener) {
        this.onSubMenuVisibilityChangedListener = onSubMenuVisibilityChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMediaQualityMenuVisible(boolean visible) {
        // The listener is told even when the visibility did not actually change.
        binding.setIsSubMenuVisible(visible);
        if(onSubMenuVisibilityChangedListener != null) {
            onSubMenuVisibilityChangedListener.onControlBarSubMenuVisibilityChanged(visible);
        }
    }

    public void toggleAudioSwitch() {
        // Flips the model's audio state and reports the new value; for example, open true becomes
        // false and the listener gets AUDIO_SWITCH with false.
        boolean audioOn = !binding.getPlayerModel().isAudioOpen.get();
        binding.getPlayerModel().setAudioOpen(audioOn);
        if(onItemClickListener != null) {
            onItemClickListener.onControlBarItemClick(Item.AUDIO_SWITCH, audioOn);
        }
    }

    public void changeStreamModeWithMediaQuality(ENvMediaQuality quality) {
        // Reference comparison suffices for enum constants; the model is updated only when the
        // quality differs, but the listener hears about every call, with changed as selected.
        boolean changed = binding.getPlayerModel().mediaQuality.get() != quality;
        if (changed) {
            binding.getPlayerModel().setMediaQuality(getResources(), quality);
        }
        if (onItemClickListener != null) {
            Item item;
            // A null quality reaches this switch only when a listener is set, and switching on
            // null throws NullPointerException.
            switch (quality) {
                case HD:
                    item = Item.STREAM_MODE_HD;
                    break;
                case SD:
                    item = Item.STREAM_MODE_SD;
                    break;
                // Any quality other than HD or SD is reported as STREAM_MODE_AUTO.
                default:
                    item = Item.STREAM_MODE_AUTO;
                    break;
            }
            onItemClickListener.onControlBarItemClick(item, changed, quality);
        }
        // Closes the quality submenu in every case, including when no listener is set.
        setMediaQualityMenuVisible(false);
    }

    public void captureRecording() {
        // Recording and snapshot only report the request with selected true; the bar keeps no
        // state for them.
        if (onItemClickListener != null) {
            onItemClickListener.onControlBarItemClick(Item.MEDIA_RECORDING, true);
        }
    }

    public void captureSnapshot() {
        if (onItemClickListener != null) {
            onItemClickListener.onControlBarItemClick(Item.SNAPSHOT_CAPTURE, true);
        }
    }

    public void toggleFullScreenSwitch() {
        // Reports the current full-screen value without changing it; flipping the mode is left to
        // the listener.
        if (onItemClickListener != null) {
            onItemClickListener.onControlBarItemClick(Item.SCREEN_MODE, binding.getPlayerModel().isFullScreen.get());
        }
    }
}
