/*
 * Shows SD card status for playback, with a bottom panel of two buttons whose targets decide what
 * a tap does. init inflates the layout, keeps the binding only through a weak reference, and wires
 * both buttons to performAction. performAction routes a target by its form: an "http" prefix goes
 * to IntentUtils.browse, the settings action opens the card preference screen, and anything else
 * goes to AddDeviceUtils. setModel feeds one model object to both the layout and the bottom panel.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.BottomButtonsPanelModel;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.IntentUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ViewPlaybackSdcardStatusBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity;

import java.lang.ref.WeakReference;

public class SdcardStatusView extends FrameLayout {
    public  static final String ACTION_SHOW_SDCARD_SETTINGS = "action_show_sdcard_settings";
    private WeakReference<ViewPlaybackSdcardStatusBinding> reference;

    public SdcardStatusView(Context context) {
        super(context);
        init(context, null);
    }

    public SdcardStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SdcardStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SdcardStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ViewPlaybackSdcardStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_playback_sdcard_status, this, true);
        reference = new WeakReference<>(binding);
        binding.sdcardInstructionBottomPanel.setOnPositiveButtonClickListener(v -> {
            BottomButtonsPanelModel model = binding.sdcardInstructionBottomPanel.getModel();
            // A missing panel model, or a null or empty target, makes the tap do nothing.
            if(model != null && !TextUtils.isEmpty(model.positiveTarget)) {
                performAction(binding, model.positiveTarget);
            }
        });
        binding.sdcardInstructionBottomPanel.setOnNegativeButtonClickListener(v -> {
            BottomButtonsPanelModel model = binding.sdcardInstructionBottomPanel.getModel();
            if(model != null && !TextUtils.isEmpty(model.negativeTarget)) {
                performAction(binding, model.negativeTarget);
            }
        });
    }

    private void performAction(ViewPlaybackSdcardStatusBinding binding, String action) {
        // Only the prefix is checked, so both http and https targets take this branch.
        if(action.startsWith("http")) {
            IntentUtils.browse(getContext(), action);
        } else if(ACTION_SHOW_SDCARD_SETTINGS.equals(action)) {
            // Reads the serial number from the panel model that setModel supplied, so setModel
            // must have run first. The cast requires the view's context to be a BaseActivity.
            String snType = binding.getPanelModel().getSerialNumberStr();
            TFCardPreferenceActivity.start((BaseActivity) getContext(), snType, getContext().getString(R.string.Replay_Text_Title));
        } else {
            // Every other non-empty target ends up here, passed on with a null second argument.
            AddDeviceUtils.performAction(getContext(), null, action);
        }
    }

    public void setModel(PlaybackSdcardStatusViewModel model) {
        ViewPlaybackSdcardStatusBinding binding = reference.get();
        // If the binding has been collected, the model is dropped without any error.
        if(binding == null) {
            return;
        }
        binding.setPanelModel(model);
        binding.sdcardInstructionBottomPanel.setPanelModel(model);
    }
}
