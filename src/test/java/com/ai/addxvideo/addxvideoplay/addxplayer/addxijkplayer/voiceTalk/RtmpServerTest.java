package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RtmpServerTest {

    @Test
    public void connectWithoutThePublishLibraryFailsEachTime() {
        // The test host has no "publish" library: the first call fails loading it, later calls
        // find the class unusable.
        RtmpServer server = RtmpServer.newInstance();

        assertEquals(-1, server.connect("rtmp://127.0.0.1/live/talk", 6000));
        assertEquals(-1, server.connect("rtmp://127.0.0.1/live/talk", 6000));
    }
}
