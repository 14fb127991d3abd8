/*
 * Static helpers that route call audio on Android and step stream volumes. setVoiceMode sets the
 * AudioManager mode and then picks one output in priority order: wired headset, then Bluetooth
 * A2DP, then Bluetooth SCO, otherwise the speaker. Each changeTo method sets the AudioManager
 * routing flags so that its own route is the only one switched on. Every method fetches the
 * AudioManager fresh from the given Context and keeps no state of its own.
 */
package com.ai.addxvideo.addxvideoplay;

import android.content.Context;
import android.media.AudioManager;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.DeviceManager;
import com.ai.addxbase.LocalDevice;

public class AddxAudioSet {
    private static final String TAG = "AddxAudioSet";

    /**
     * Returns true when the device manager has no entry for the serial number, so an unknown
     * camera is treated as muted. Otherwise the device's own isNeedMute flag decides.
     */
    public static Boolean getMuteState(String serialNumber){
        LocalDevice device = DeviceManager.getInstance().get(serialNumber);
        return null == device || device.isNeedMute();
    }

    public static void setVoiceMode(Context context, int mode) {
        LogUtils.d(TAG, "setMode" + mode);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(mode);
        // The order matters: a wired headset wins even when Bluetooth is also connected, and SCO
        // is chosen only when A2DP is reported off.
        if (audioManager.isWiredHeadsetOn()) {
            changeToHeadset(context);
        } else if (audioManager.isBluetoothA2dpOn()) {
            changeToBluetoothA2dp(context);
        } else if (audioManager.isBluetoothScoOn()) {
            changeToBluetoothSco(context);
        } else {
            changeToSpeaker(context);
        }
    }
    /**
     * Makes the same flag changes as changeToSpeaker, but first forces MODE_IN_COMMUNICATION, so
     * it can be used without a prior setVoiceMode call.
     */
    public static void changeToListener(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void setMisicDisable() {
    }

    public static void restoreMisic() {
    }
    public static void changeToSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.setSpeakerphoneOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToHeadset(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToBluetoothSco(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        // SCO is the only route that calls startBluetoothSco, before it turns SCO routing on.
        // Every other route calls stopBluetoothSco, so switching to any of them ends the SCO link.
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setBluetoothA2dpOn(false);
    }

    public static void changeToBluetoothA2dp(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setWiredHeadsetOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setBluetoothA2dpOn(true);
    }

    /**
     * Raises the voice-call stream by one step and shows the system volume UI. Nothing happens
     * when no AudioManager is returned. The other three volume methods differ only in the stream
     * they change and the direction of the step.
     */
    public static void raiseCallVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void raiseMusicVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void lowerCallVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static void lowerMusicVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

}
