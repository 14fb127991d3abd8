/*
 * Keeps a single process-wide MediaPlayer: playAudio releases the old player, builds a new one and
 * starts it from its prepared callback, while pause and clear act on whichever player is current.
 * All these methods synchronize on the one instance.
 */
package com.ai.addxvideo.addxvideoplay;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio clip at a time from a URL, such as a doorbell ring preview.
 */
public class A4xAudioManager {
    private static A4xAudioManager sInstance;

    private MediaPlayer mPlayer;

    private A4xAudioManager() {
    }

    /**
     * The context is not used or stored.
     */
    public static synchronized A4xAudioManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new A4xAudioManager();
        }
        return sInstance;
    }

    /**
     * Stops what is playing and plays url once prepared.
     */
    public synchronized void playAudio(String url) {
        clear();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        // prepareAsync returns at once; playback starts only when this callback runs.
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // If setting the source fails, no player is left behind, so a later pause or clear
            // does nothing.
            clear();
        }
    }

    public synchronized void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public synchronized void clear() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
