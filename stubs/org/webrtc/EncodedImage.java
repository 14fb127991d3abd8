// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc;

import java.nio.ByteBuffer;

public class EncodedImage {
    public enum FrameType { EmptyFrame, VideoFrameKey, VideoFrameDelta }

    public ByteBuffer buffer;
    public FrameType frameType;
    public int encodedWidth;
    public int encodedHeight;
}
