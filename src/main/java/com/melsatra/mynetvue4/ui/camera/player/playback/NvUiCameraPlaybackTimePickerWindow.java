/*
 * Shows a popup with a days-ago, hour and minute picker limited to a number of days in the device
 * time zone, and reports the choice to a listener. The binding's daysAgo, hour and minute hold the
 * last confirmed values, while the picker holds the values being edited. Submit copies the picker
 * into the binding, and cancel copies the binding back into the picker. Either button then
 * notifies the listener and dismisses the popup.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.content.Context;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.android.window.NVPopupWindow;

import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraPlaybackTimePickerWindow {

    private static final Logger LOG = LoggerFactory.getLogger(NvUiCameraPlaybackTimePickerWindow.class.getSimpleName());

    private final NVPopupWindow<WindowCameraPlaybackTimePickerBinding> window;
    private boolean mHasViewed;

    public NvUiCameraPlaybackTimePickerWindow(
            Context context,
            TimeZone deviceTimeZone,
            int dayLimit,
            OnPlaybackDateTimePickedListener listener) {
        window = new NVPopupWindow<>(context, R.layout.window_pick_camera_playback_time);
        final NvUiCameraPlaybackTimePickerWindow self = this;
        // Runs when the popup binds its layout and does nothing if the popup or binding is null;
        // it seeds the confirmed values from the picker's starting position, so cancelling before
        // any submit restores that position.
        window.bindWith((w, popup, binding) -> {
            if (popup == null || binding == null) {
                return kotlin.Unit.INSTANCE;
            }
            binding.playerTimePicker.setDaysLimited(deviceTimeZone, dayLimit);
            binding.playerTimePicker.setPickerBackgroundEnable(false);
            // Picker movements are only logged; nothing is stored until a button is pressed.
            binding.playerTimePicker.setOnTimeChangedListener((view, daysAgo, hour, minute) ->
                    LOG.info("daysAgo:{}, hour:{}, min:{}", daysAgo, hour, minute));
            binding.titleBar.setOnCancelClickListener(v -> self.performWindowButtonClick(binding, false, listener));
            binding.titleBar.setOnSubmitClickListener(v -> self.performWindowButtonClick(binding, true, listener));
            int daysAgo = binding.playerTimePicker.getDay();
            int hour = binding.playerTimePicker.getHour();
            int minute = binding.playerTimePicker.getMinute();
            binding.setDaysAgo(daysAgo);
            binding.setHour(hour);
            binding.setMinute(minute);
            return kotlin.Unit.INSTANCE;
        });
        mHasViewed = true;
    }

    private void performWindowButtonClick(WindowCameraPlaybackTimePickerBinding binding, boolean isConfirmed, OnPlaybackDateTimePickedListener listener) {
        int daysAgo = binding.getDaysAgo();
        int hour = binding.getHour();
        int minute = binding.getMinute();
        int daysAgoOfTimePicker = binding.playerTimePicker.getDay();
        int hourOfTimePicker = binding.playerTimePicker.getHour();
        int minuteOfTimePicker = binding.playerTimePicker.getMinute();
        LOG.info("daysAgo:{} -> {}, hour:{} ->{}, min:{} -> {}"
                , daysAgo, daysAgoOfTimePicker, hour, hourOfTimePicker, minute, minuteOfTimePicker);
        // Example: the binding holds 1 day, 10:30 and the picker is moved to 0 days, 14:05. Submit
        // sends 0, 14, 5, true and updates the binding; cancel resets the picker to 1, 10, 30 and
        // sends those values with false.
        if (isConfirmed) {
            daysAgo = daysAgoOfTimePicker;
            hour = hourOfTimePicker;
            minute = minuteOfTimePicker;
            binding.setDaysAgo(daysAgo);
            binding.setHour(hour);
            binding.setMinute(minute);
        } else {
            // cancelled: restore the picker to the previously confirmed values
            if (daysAgo != daysAgoOfTimePicker) {
                binding.playerTimePicker.setDay(daysAgo);
            }
            if (hour != hourOfTimePicker) {
                binding.playerTimePicker.setHour(hour);
            }
            if (minute != minuteOfTimePicker) {
                binding.playerTimePicker.setMinute(minute);
            }
        }
        // A null listener just closes the window.
        if (listener != null) {
            listener.onPlaybackDateTimePicked(daysAgo, hour, minute, isConfirmed);
        }
        dismiss(this);
    }

    public NvUiCameraPlaybackTimePickerWindow showAt(View view) {
        // Throws IllegalStateException on bad state and IllegalArgumentException on a null view;
        // returns this so calls can be chained.
        if (!mHasViewed || window == null) {
            throw new IllegalStateException(String.format("Invalid params: hasViewed:%s, window:%s"
                    , mHasViewed, window == null ? "N" : "Y"));
        }
        if (view == null) {
            throw new IllegalArgumentException("Cannot show HangUpFeedback window on a null View!");
        }
        window.showAtBottomOf(view);
        return this;
    }

    public static boolean dismiss(NvUiCameraPlaybackTimePickerWindow window) {
        // Accepts null and returns true only when it actually closed a popup that was showing.
        if (window != null && window.window != null && window.window.isShowing()) {
            window.window.dismiss();
            return true;
        }

        return false;
    }

    public interface OnPlaybackDateTimePickedListener {
        void onPlaybackDateTimePicked(int daysAgo, int hour, int minute, boolean isConfirmed);
    }
}
