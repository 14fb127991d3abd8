/*
 * Lists the transports a publisher can use, each carrying its own name as a string value.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

public enum TransferProtocol {

    P2P("P2P"),RTMP("RTMP"),RTSP("RTSP");

    private String value;

    TransferProtocol(String value) {
        this.value = value;
    }

    public String getValue(){
        return value;
    }

}
