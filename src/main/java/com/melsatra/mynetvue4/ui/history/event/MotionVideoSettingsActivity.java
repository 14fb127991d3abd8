/*
 * Settings screen with one switch for whether motion videos are clipped. It reads and writes the
 * preference that MotionVideoDetailPresenter passes to the media converter when it builds its
 * config.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.os.Bundle;
import android.view.View;

import com.melsatra.mynetvue4.databinding.ActivityMotionVideoSettingsBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class MotionVideoSettingsActivity extends BaseUserActivity {

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser extrasParser) throws Exception {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMotionVideoSettingsBinding binding
                = ActivityUtils.bindContentView(this, com.melsatra.mynetvue4.R.layout.activity_motion_video_settings);
        // The initial state comes from stored preferences before the listener is attached.
        binding.setVideoClipEnabled(PreferencesUtils.isMotionVideoClipEnabled(this));
        binding.motionClip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Updates the bound view state and saves the preference at once, so a change takes
            // effect without a save step.
            binding.setVideoClipEnabled(isChecked);
            PreferencesUtils.setMotionVideoClipEnabled(MotionVideoSettingsActivity.this, isChecked);
        });
    }

    public void onBackClick(View v) {
        onBackPressedSupport();
    }
}
