/*
 * Callback interface through which a player hands out its connection reports, each carried as one
 * ReportInfo record passed with its topic.
 */
package com.a4x.player;

/**
 * Receives the player's connection reports, one per topic, with the steps logged so far.
 */
public interface IA4xLogReportListener {

    void onReport(String topic, ReportInfo info);

    /**
     * ReportInfo is only public fields with no logic of its own; any field a report leaves
     * unfilled reads null, false or 0.
     */
    class ReportInfo {
        public String topic;
        public String serialNumber;
        public String liveId;
        public String sessionId;
        public String userId;
        public String clickId;
        public String cmd;
        public String connectLog;
        public String error_msg;
        public long wait_time;
        public String p2p_connection_type;
        public String stream_protocol;
        public String download_speeds;
        public String devState;
        public boolean isClicked;
        public boolean liveInterrupt;
        public long elapse;
    }
}
