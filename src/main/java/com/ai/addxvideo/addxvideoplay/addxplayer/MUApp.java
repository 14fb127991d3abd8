package com.ai.addxvideo.addxvideoplay.addxplayer;

import android.content.Context;

import com.belvovia.common.utils.Utils;

/**
 * The application context for the video players.
 */
public class MUApp {
    public static Context getContext() {
        return Utils.getApp().getApplicationContext();
    }
}
