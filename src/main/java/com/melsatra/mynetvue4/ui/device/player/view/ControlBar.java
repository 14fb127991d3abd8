/*
 * Turns player control actions (audio, stream quality, snapshot, recording, full screen) into item
 * callbacks and keeps a ControlBarModel in step. init hands this view to the binding as its
 * presenter. The public action methods update the model where needed and then report an Item with
 * a triggered flag to one registered listener. A second listener hears when the quality submenu
 * opens or closes, and release drops both listeners, the model and the presenter.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerControlBarBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControlBar extends LinearLayout {
    private static final Logger LOG = LoggerFactory.getLogger("ControlBar");

    public enum Item {
        STREAM_MODE, STREAM_MODE_AUTO, STREAM_MODE_HD, STREAM_MODE_SD, STREAM_MODE_CANCEL, AUDIO_SWITCH, SNAPSHOT_CAPTURE, MEDIA_RECORDING, SCREEN_MODE,
    }

    private ViewCameraPlayerControlBarBinding binding;

    public interface OnSubMenuVisibilityChangedListener {
        void onControlBarSubMenuVisibilityChanged(boolean visible);
    }

    public interface OnItemClickListener {
        /**
         * triggered tells whether the action changed state; values carries extras, such as the
         * chosen quality.
         */
        void onControlBarItemClick(Item item,boolean triggered,Object ...values);
    }

    private OnSubMenuVisibilityChangedListener onSubMenuVisibilityChangedListener;
    private OnItemClickListener onItemClickListener;

    public ControlBar(Context context) {
        super(context);
        init(context, null);
    }

    public ControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ControlBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_player_control_bar, this, true);
        binding.setPresenter(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In full screen the binding stands the buttons in a column: the bar is then as wide as its widest button.
        int width = binding.originPanel.getOrientation() == VERTICAL ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        binding.originPanel.getLayoutParams().width = width;
        binding.getRoot().getLayoutParams().width = width;
        // Keeps the parent's size as a ceiling but lets the bar be narrower. For example, an
        // EXACTLY 1080 px spec becomes AT_MOST 1080, so a 400 px column measures 400.
        if (width == LayoutParams.WRAP_CONTENT) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void release() {
        // After this, the action methods find no model and return early, or skip the listener.
        setOnItemClickListener(null);
        setOnSubMenuVisibilityChangedListener(null);
        binding.setModel(null);
        binding.setPresenter(null);
    }

    public void setModel(ControlBarModel model) {
        binding.setModel(model);
    }

    public ControlBarModel getModel() {
        return binding == null ? null : binding.getModel();
    }

    public void setOnSubMenuVisibilityChangedListener(
            OnSubMenuVisibilityChangedListener onSubMenuVisibilityChangedListener
    ) {
        this.onSubMenuVisibilityChangedListener = onSubMenuVisibilityChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMediaQualityMenuVisible(boolean visible) {
        checkEnv();
        final ControlBarModel model = getModel();
        if (model != null) {
            model.subMenuVisible.set(visible);
        }

        // The listener is told of the change even when no model is bound.
        if (onSubMenuVisibilityChangedListener != null) {
            onSubMenuVisibilityChangedListener.onControlBarSubMenuVisibilityChanged(visible);
        }
    }

    public void toggleAudioSwitch() {
        checkEnv();
        final ControlBarModel model = getModel();
        if (model == null) {
            return;
        }

        // triggered is whatever the model's toggle returns, passed on unchanged.
        final boolean triggered = model.toggleAudio();
        if (onItemClickListener != null) {
            onItemClickListener.onControlBarItemClick(Item.AUDIO_SWITCH, triggered);
        }
    }

    public void changeStreamModeWithMediaQuality(ENvMediaQuality quality) {
        checkEnv();
        final ControlBarModel model = getModel();
        if (model == null) {
            return;
        }

        // Example: if the current quality is HD and HD is chosen, this gives false, so the model
        // is left alone. The listener still receives STREAM_MODE_HD with false.
        final boolean switchModeTriggered = model.mediaQuality.get() != quality;
        if (switchModeTriggered) {
            model.setMediaQuality(getResources(), quality);
        }
        if (onItemClickListener != null) {
            final Item item;
            switch (quality) {
                case HD: item = Item.STREAM_MODE_HD; break;
                case SD: item = Item.STREAM_MODE_SD; break;
                // Any quality other than HD and SD is reported as STREAM_MODE_AUTO.
                default: item = Item.STREAM_MODE_AUTO; break;
            }
            onItemClickListener.onControlBarItemClick(item, switchModeTriggered, quality);
        }
        // Choosing a quality closes the submenu, which also notifies the visibility listener. With
        // no model the method has already returned early, and the menu stays as it was.
        setMediaQualityMenuVisible(false);
    }

    public void captureRecording() {
        checkEnv();
        if (onItemClickListener != null) {
            // Recording and snapshot need no model and always report true.
            onItemClickListener.onControlBarItemClick(Item.MEDIA_RECORDING, true);
        }
    }

    public void captureSnapshot() {
        checkEnv();
        if (onItemClickListener != null) {
            onItemClickListener.onControlBarItemClick(Item.SNAPSHOT_CAPTURE, true);
        }
    }

    public void toggleFullScreenSwitch() {
        checkEnv();
        final ControlBarModel model = getModel();
        if (model == null) {
            return;
        }

        if (onItemClickListener != null) {
            // Reports the model's current full-screen flag without changing it; the listener
            // decides what to do with it.
            onItemClickListener.onControlBarItemClick(Item.SCREEN_MODE, model.isFullScreen.get());
        }
    }

    private void checkEnv() {
    }
}
