// Stand-in for the custom WebRTC build (org.webrtc) that the a4x player uses; only the members the app calls.
// A renderer and device link: plain, with no media engine behind it.
package org.webrtc;

import java.util.Map;

public class RTCStatsReport {
    private final Map<String, RTCStats> mStats;

    public RTCStatsReport(Map<String, RTCStats> stats) {
        mStats = stats;
    }

    public Map<String, RTCStats> getStatsMap() {
        return mStats;
    }
}
