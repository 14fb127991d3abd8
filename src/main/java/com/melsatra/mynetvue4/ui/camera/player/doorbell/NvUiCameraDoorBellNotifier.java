/*
 * Plays a looping ringtone and a repeating vibration while a doorbell call rings, and stops both
 * on request. startRingCalling replaces any previous player, plays the system default ringtone or
 * a bundled sound once asynchronously prepared, and starts the vibration. stopRingCalling releases
 * the player and cancels the vibration.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.google.common.base.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.NVUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraDoorBellNotifier {

    private final static Logger LOG = LoggerFactory.getLogger(NvUiCameraDoorBellNotifier.class.getSimpleName());

    private Context context;
    private MediaPlayer androidMediaPlayer;
    private Vibrator vibrator;

    public NvUiCameraDoorBellNotifier(Context context) {
        this.context = context;
    }

    public void startRingCalling() {
        try {
            if(androidMediaPlayer != null) {
                // Releases the earlier player so repeated calls do not leave several players
                // holding audio resources.
                androidMediaPlayer.release();
            }
            androidMediaPlayer = new MediaPlayer();
            androidMediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
            androidMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Starts the player held in the field at the moment preparation finishes, not
                    // the callback argument.
                    if(androidMediaPlayer != null) {
                        LOG.debug("start media player...");
                        androidMediaPlayer.start();
                    }
                }
            });
            androidMediaPlayer.setLooping(true);
            Uri uri = NVUtils.getSystemDefaultRingtoneUri(context);
            // Falls back to the bundled doorbell sound when no system default ringtone is found.
            if(uri == null) {
                uri = com.melsatra.android.utils.RxUtils.getResourceUri(context.getPackageName(), R.raw.doorbell_calling);
            }
            if(uri == null) {
                // With no sound at all the method returns before preparing, so there is neither
                // playback nor vibration.
                return;
            }
            androidMediaPlayer.setDataSource(context, uri);
            androidMediaPlayer.prepareAsync();

            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern waits 1000 ms, vibrates 50 ms, pauses 50 ms, vibrates 100 ms and pauses
            // 50 ms; repeat index 0 loops it from the start until cancel.
            vibrator.vibrate(new long[]{1000, 50, 50, 100, 50}, 0);
        } catch (Exception e) {
            // Any failure is only logged; the method neither rethrows nor reports it.
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    public void stopRingCalling() {
        if(androidMediaPlayer != null) {
            // The released player stays in the field, so a later startRingCalling releases it
            // again before replacing it.
            androidMediaPlayer.release();
        }
        if(vibrator != null) {
            vibrator.cancel();
        }
    }
}
