/*
 * Register this receiver with the filter from getFilter. onReceive then maps each action in that
 * filter to one listener call: volume, wired or noisy output change, or Bluetooth headset state.
 */
package com.melsatra.client.media.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Tells a voice service when a stream's volume changes, a headset is plugged in or out, or a
 * Bluetooth headset connects or disconnects.
 */
public class AudioStateChangeReceiver extends BroadcastReceiver {
    /**
     * The volume broadcast and its extras are matched by their string names.
     */
    static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    static final String EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";
    static final String EXTRA_PREV_VOLUME_STREAM_VALUE = "android.media.EXTRA_PREV_VOLUME_STREAM_VALUE";

    public interface AudioStateChangedListener {
        void onSpeakerVolumeChanged(int streamType, int oldVolume, int volume);

        void onSpeakerStateChanged();

        void onBluetoothConnect(boolean connected);
    }

    private final AudioStateChangedListener listener;

    public AudioStateChangeReceiver(AudioStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Holds exactly the four actions that onReceive handles, so nothing else reaches the switch.
     */
    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(VOLUME_CHANGED_ACTION);
        filter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent == null ? null : intent.getAction();
        // A missing listener, intent or action is dropped without a call.
        if (listener == null || action == null) return;
        switch (action) {
            case VOLUME_CHANGED_ACTION:
                // Each missing extra becomes -1. The previous value is read before the new one, to
                // match the listener's order of old volume, then volume.
                listener.onSpeakerVolumeChanged(intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1),
                        intent.getIntExtra(EXTRA_PREV_VOLUME_STREAM_VALUE, -1),
                        intent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, -1));
                break;
            case AudioManager.ACTION_HEADSET_PLUG:
            // A plug event and a becoming-noisy event both give the same call with no state, so
            // the listener must look up the new output itself.
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                listener.onSpeakerStateChanged();
                break;
            case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                // A missing state counts as disconnected; connecting and disconnecting states give
                // no call.
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothAdapter.STATE_DISCONNECTED);
                if (state == BluetoothAdapter.STATE_CONNECTED || state == BluetoothAdapter.STATE_DISCONNECTED) {
                    listener.onBluetoothConnect(state == BluetoothAdapter.STATE_CONNECTED);
                }
                break;
            default:
                break;
        }
    }
}
