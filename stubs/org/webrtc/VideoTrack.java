// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> mSinks = new CopyOnWriteArrayList<>();
    private final List<EncodeVideoSink> mEncodeSinks = new CopyOnWriteArrayList<>();

    public void addSink(VideoSink sink) {
        mSinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        mSinks.remove(sink);
    }

    public void addEncodeSink(EncodeVideoSink sink) {
        mEncodeSinks.add(sink);
    }

    public void removeEncodeSink(EncodeVideoSink sink) {
        mEncodeSinks.remove(sink);
    }
}
