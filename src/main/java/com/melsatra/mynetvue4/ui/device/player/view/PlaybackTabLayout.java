/*
 * A tab layout that chooses the playback source for a device, either cloud recording or SD card.
 * setup reads the device's capabilities and reports them to a tabs-created listener. When both
 * sources are available, it rebuilds two tabs with the last used one preselected and attaches a
 * selection listener. It then reports the chosen type to the type-changed listener. Each tab
 * stores its PlaybackType as its tag, and the selection listener reads that tag back to report
 * later switches.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.tabs.TabLayout;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlaybackTabLayout extends TabLayout {
    private static final Logger LOG = LoggerFactory.getLogger("PlaybackTabLayout");

    public PlaybackTabLayout(@NonNull Context context) {
        super(context);
    }

    public PlaybackTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true only when both sources are available and the user can switch between tabs.
     * Either listener may be null.
     */
    public boolean setup(@Nullable NVLocalDeviceNode device, @Nullable OnTabsCreatedListener tabsCreatedListener, @Nullable OnTypeChangedListener typeChangedListener) {
        boolean switchable = false;
        // A null device returns false at once, and neither listener is called.
        if(device == null) {
            return switchable;
        }
        // 7 * 24h
        boolean sevenTwentyFourEnabled = device.supportFullRecord() && !device.isLAN();
        boolean sevenEnabled = device.supportTFCard();
        int sdcardStatus = device.getSdcardStatus();
        // This and isLocalModeEnabled are only logged and do not affect the chosen type.
        boolean sdcardEnabled = device.sdcard && TFCardUtils.isWorking(sdcardStatus);
        boolean isLocalModeEnabled = device.support7x24HPlayback();

        if(tabsCreatedListener != null) {
            // This listener is called before any tabs are changed, with the two availability
            // flags.
            tabsCreatedListener.onTabsCreated(sevenTwentyFourEnabled, sevenEnabled);
        }

        PlaybackType type;
        if(sevenTwentyFourEnabled && sevenEnabled) {
            // The type is restored from preferences for this device. A tab whose type matches it
            // is added as selected.
            type = PreferencesUtils.getRecentlyUsedPlaybackType(getContext(), device);
            removeAllTabs();
            addTab(this, PlaybackType.CLOUD_RECORDING, R.string.Replay_Text_CloudTab, type == PlaybackType.CLOUD_RECORDING);
            addTab(this, PlaybackType.SD_CARD, R.string.Replay_Text_SDCardTab, type == PlaybackType.SD_CARD);
            // Removing earlier listeners before adding a new one keeps repeated setup calls from
            // stacking listeners. Because the listener is attached after the tabs are added, the
            // preselection does not fire it. The initial type is reported directly below instead.
            clearOnTabSelectedListeners();
            addOnTabSelectedListener(new OnTabSelectedListener(device, typeChangedListener));
            switchable = true;
        } else {
            // With only one source, the existing tabs are left as they are. For example,
            // supportTFCard true with no cloud support gives SD_CARD and a return value of false.
            // When neither source is supported, the result is CLOUD_RECORDING.
            if(sevenEnabled) {
                type = PlaybackType.SD_CARD;
            } else {
                type = PlaybackType.CLOUD_RECORDING;
            }
        }
        LOG.debug("recentlyUsedType:{}, 7x24h(support:{}, enabled:{}), sdcard(support:{}, enabled:{}, status:{}, on:{})", type, sevenTwentyFourEnabled, isLocalModeEnabled, sevenEnabled, sdcardEnabled, sdcardStatus, device.sdcard);
        if(typeChangedListener != null) {
            // The type chosen in either branch is always reported once, unless the listener is
            // null.
            typeChangedListener.onPlaybackTypeChanged(device, type);
        }
        return switchable;
    }

    /**
     * The type is stored as the tab's tag so that the selection listener can recover it without
     * keeping a separate list.
     */
    private void addTab(@NonNull TabLayout layout, @NonNull PlaybackType type, @StringRes int titleId, boolean selected) {
        TabLayout.Tab tab = layout.newTab();
        tab.setText(titleId);
        tab.setTag(type);
        layout.addTab(tab, selected);
    }

    private static class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Nullable private final NVLocalDeviceNode device;
        @Nullable private final OnTypeChangedListener listener;

        OnTabSelectedListener(@Nullable NVLocalDeviceNode device, @Nullable OnTypeChangedListener listener) {
            this.device = device;
            this.listener = listener;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag is cast back to PlaybackType. Only tabs created through addTab carry a type
            // tag.
            PlaybackType type = (PlaybackType)tab.getTag();
            if(listener != null) {
                // The device captured at setup time is passed with every switch.
                listener.onPlaybackTypeChanged(device, type);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * The flags are the cloud-recording and SD-card availability values that setup computes.
     */
    public interface OnTabsCreatedListener {
        void onTabsCreated(boolean isCloudRecordingEnabled, boolean isSDCardEnabled);
    }

    /**
     * This is called once from setup and again on each tab selection while the switchable tabs are
     * shown.
     */
    public interface OnTypeChangedListener {
        void onPlaybackTypeChanged(@NonNull NVLocalDeviceNode device, @NonNull PlaybackType type);
    }
}
