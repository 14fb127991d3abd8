// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc;

import java.util.Map;

public class RTCStats {
    private final String mId;
    private final String mType;
    private final Map<String, Object> mMembers;

    public RTCStats(String id, String type, Map<String, Object> members) {
        mId = id;
        mType = type;
        mMembers = members;
    }

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public Map<String, Object> getMembers() {
        return mMembers;
    }
}
