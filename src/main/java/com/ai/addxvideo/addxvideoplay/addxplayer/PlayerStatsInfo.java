package com.ai.addxvideo.addxvideoplay.addxplayer;

/**
 * What a player knows about its current connection, for the live reports.
 */
public class PlayerStatsInfo {
    private String playInfo;
    private String p2ptype;

    public String getPlayInfo() {
        return playInfo;
    }

    public String getP2ptype() {
        return p2ptype;
    }
}
