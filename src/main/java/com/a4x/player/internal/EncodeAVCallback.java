/*
 * Sends WebRTC encoded video frames and played-back audio buffers to hooks that subclasses
 * override, and only while mEnable is set. start() registers this object as the video track's
 * encoded-frame sink and as the global audio record callback, and stop() clears the flag and
 * detaches the video sink on a new thread. onWebRtcAudioTrackInit stores the audio format, and
 * each later audio buffer is passed to OnEncodeAudio together with that format.
 * FirstEncodeFrameReceiveObserver uses the same flag to pass only the first encoded frame after
 * start to its observer.
 */
package com.a4x.player.internal;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

import org.webrtc.EncodeVideoSink;
import org.webrtc.EncodedImage;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;
import org.webrtc.audio.WebRtcAudioTrack;

public class EncodeAVCallback implements EncodeVideoSink, WebRtcAudioTrack.WebRtcAudioRecordCallback {
    private String TAG = "EncodeVideoCallback";
    /**
     * Holds the audio description passed to OnEncodeAudio; the same instance goes out with every
     * buffer until onWebRtcAudioTrackInit replaces it.
     */
    public static class AudioFormat{
        AudioFormat(int format, int sampleRate, int channels, int bits){
            this.format = format;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.bits = bits;
        }
        public int format;
        public int sampleRate;
        public int channels;
        public int bits;

    }
    /**
     * Empty hook that onWebRtcAudioTracking calls only while mEnable is set; subclasses override
     * it, and size carries the bytesRead value that came with the buffer.
     */
    public void OnEncodeAudio(AudioFormat format, ByteBuffer encodeImage, int size){
    }

    /**
     * Volatile because start, stop and the first-frame subclass write it while the audio and video
     * callbacks read it.
     */
    public volatile boolean mEnable = false;

    /**
     * Used until onWebRtcAudioTrackInit reports the track's format; the bit depth is 16 both here
     * and in the replacement.
     */
    private AudioFormat mAudioFormat = new AudioFormat(1,48000,1, 16);

    @Override
    public void onEncodedFrame(EncodedImage encodeImage) {
        Logger.d(TAG,"onEncodeImage");
    }

    @Override
    public void onFrame(VideoFrame frame) {

    }

    @Override
    public void onWebRtcAudioTrackInit(int audioformat, int sampleRate, int channels) {
        mAudioFormat = new AudioFormat(audioformat, sampleRate, channels, 16);
        Logger.d(TAG, "onWebRtcAudioTrackInit, audioformat=" + audioformat + ", sampleRate=" +  sampleRate + ", channels=" + channels);
    }

    @Override
    public void onWebRtcAudioTracking(ByteBuffer buffer, int bytesRead, boolean isEncrypted) {
        if(!mEnable){
            return;
        }
        OnEncodeAudio(mAudioFormat, buffer, bytesRead);
    }
    /**
     * Sets mEnable before registering so that the earliest callbacks are not dropped. A null track
     * changes nothing, and an IllegalStateException is only logged, with mEnable left true.
     */
    public void start(VideoTrack track){
        Logger.d(TAG, "start");
        if(track == null)
            return;
        try{
            mEnable = true;
            track.addEncodeSink(this);
            WebRtcAudioTrack.setWebRtcRecordCallback(this);
        }catch (IllegalStateException e){
            Logger.d(TAG, "start failed, e:" + e);
        }

    }
    /**
     * Clearing mEnable first stops forwarding at once, before the sink is removed. The removal
     * thread holds only a weak reference, so if this object has already been collected the removal
     * is skipped.
     */
    public void stop(VideoTrack track){
        Logger.d(TAG, "stop");
        if(track == null)
            return;
        mEnable = false;
        WeakReference<EncodeAVCallback> weakSelf = new WeakReference<EncodeAVCallback>(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(weakSelf == null || weakSelf.get() == null){
                    return;
                }
                try{
                    track.removeEncodeSink(weakSelf.get());
                }catch (IllegalStateException e){
                    Logger.d(TAG, "stop failed, e:" + e);
                }            }
        }).start();
    }

    public static class FirstEncodeFrameReceiveObserver extends EncodeAVCallback{
        private final String TAG = "FirstEncodeFrameReceiveObserver";
        public interface FirstFrameObserver{
            void onEncodeFrame(EncodedImage encodeImage);
        }

        public FirstFrameObserver mObserver;

        public FirstEncodeFrameReceiveObserver(){
        }

        @Override
        public void onEncodedFrame(EncodedImage encodeImage) {
            Logger.d(TAG, "onEncodedFrame");
            // The check and the clear run under one monitor, so concurrent frames reach the
            // observer at most once per start. Clearing mEnable also makes the inherited audio
            // path drop every buffer after that.
            synchronized (this) {
                if(!mEnable){
                    return;
                }
                mEnable = false;
            }
            // mObserver is read outside the lock and may be null, in which case the first frame is
            // used up without being delivered.
            if(mObserver != null){
                mObserver.onEncodeFrame(encodeImage);
            }
        }

    }
}
