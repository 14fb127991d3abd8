/*
 * Tracks on-screen display state for the player: a timestamp string plus visibility flags for the
 * OSD text, the watermark and a cover. init derives two capability flags from the device node and
 * resets the visible state. update then recomputes visibility from those flags and the cover
 * state, and getOsdText returns the timestamp only while the OSD is shown.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class OSDViewModel {
    public ObservableField<String> timestamp = new ObservableField<>("");
    public ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public ObservableBoolean coverVisible = new ObservableBoolean(true);
    public ObservableBoolean watermarkVisible = new ObservableBoolean(true);
    public ObservableBoolean showOsd = new ObservableBoolean(false);
    /**
     * These two flags are written only by init and read by update, so until init runs they stay
     * false and update shows neither the OSD nor the watermark.
     */
    public boolean isOsdRequired = false;
    public boolean isWatermarkEnabled = false;

    public OSDViewModel() {

    }

    public void init(Context context, final NVLocalDeviceNode node) {
        isOsdRequired = node != null && node.supportGLOSD();
        // A null node leaves the watermark enabled; otherwise the stored preference for this node
        // decides.
        isWatermarkEnabled = node == null || PreferencesUtils.isWaterMarkEnabled(context, node, true);
        timestamp.set("");
        showOsd.set(false);
        watermarkVisible.set(false);
        coverVisible.set(true);
    }

    public void update(String time, boolean isCover) {
        // A cover hides both overlays; for example, with OSD required and a cover present, showOsd
        // becomes false.
        showOsd.set(isOsdRequired && !isCover);
        watermarkVisible.set(isWatermarkEnabled && !isCover);
        timestamp.set(time);
    }

    public String getOsdText() {
        // Returns null rather than an empty string while the OSD is hidden.
        return showOsd.get() ? timestamp.get() : null;
    }

    /**
     * Clears only the timestamp; the visibility flags keep their values.
     */
    public void reset() {
        timestamp.set("");
    }
}
