/*
 * Java bindings to the native "publish" library, which is loaded once when the class initializes.
 * init returns a handle that every send method and stop take as their first argument.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

public class RtmpJni {
    static {
        System.loadLibrary("publish");
    }

    public static native long init(String liveAddress,int timeout);

    public static native int sendAac(long handle, byte[] aac, int length, long txTimeStamp);

    public static native int sendAmr(long handle, byte[] amr, int length, long txTimeStamp);

    public static native int sendPcm(long handle,byte[] pcm,int length,long txTimeStamp);

    public static native int sendAacSpec(long handle, byte[] aacSpec, int length);

    public static native int stop(long handle);

}
