package com.a4x.player;

import android.content.Context;

import com.a4x.player.internal.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the player SDK: initialises it and keeps one player per device serial number.
 */
public class A4xMediaPlayerController {
    private static A4xMediaPlayerController sInstance;

    private final Map<String, IA4xMediaPlayer> mPlayers = new HashMap<>();

    public static synchronized A4xMediaPlayerController instance() {
        if (sInstance == null) {
            sInstance = new A4xMediaPlayerController();
        }
        return sInstance;
    }

    public void a4xSDKInit(Context context, A4xServiceContext.AppInfo appInfo, String serverUrl, String token) {
        A4xServiceContext.instance().init(context, appInfo, serverUrl, token);
    }

    /**
     * The existing player of this serial number, or a new one.
     */
    public synchronized IA4xMediaPlayer createPlayer(String serialNumber) {
        IA4xMediaPlayer player = mPlayers.get(serialNumber);
        if (player == null) {
            player = new MediaPlayer(serialNumber, A4xServiceContext.instance().getContext());
            mPlayers.put(serialNumber, player);
        }
        return player;
    }

    public synchronized void destroyPlayer(String serialNumber) {
        IA4xMediaPlayer player = mPlayers.remove(serialNumber);
        if (player != null) {
            player.release();
        }
    }
}
