/*
 * Collects timestamped connection steps into one growing text log and queues report records that a
 * background thread sends out. report() adds a step through record(), takes a snapshot of the
 * whole log, fills the caller's ReportInfo and queues it under mLock, then signals mCondition. The
 * thread from start() takes the items one at a time, attaches device state that it fetches or
 * caches per serial number, and passes each item to the app listener or to the cloud. start() must
 * run before report() accepts anything, and terminate() or an interrupt topic ends the thread,
 * which then flushes what remains in the queue.
 */
package com.a4x.player.internal;

import com.a4x.player.IA4xLogReportListener;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LogReport {
    /**
     * Fixed step descriptions, grouped by stage: websocket, p2p, ticket, ice, peer and signalling,
     * live play and SD playback.
     */
    public static class ReportLogContent{
        // websocket
        public static final String websocket_connect_start = "start websocket connecting";
        public static final String websocket_connect_succ = "websocket connect successfully";
        public static final String websocket_connect_fail = "websocket connect failed";
        public static final String websocket_connection_close = "websocket closed";

        // p2p
        public static final String p2p_connection_connecting = "p2p connecting";
        public static final String p2p_connection_connected = "p2p connected";
        public static final String p2p_connection_failed = "p2p failed";
        public static final String p2p_connection_disconnect = "p2p disconnect";
        public static final String p2p_connection_closed = "p2p closed";

        public static final String using_cached_webrtc_ticket = "use local cached webrtc ticket info";
        public static final String webrtc_ticket_start = "start get webrtcticket";
        public static final String webrtc_ticket_get_succ = "get webrtcticket successfully";
        public static final String webrtc_ticket_get_fail = "get webrtcticket failed";


        public static final String ice_connection_connected = "ice connected";
        public static final String ice_connection_complete = "ice completed";
        public static final String ice_connection_disconnect = "ice disconnected";

        public static final String recv_peer_in = "receive PEER_IN";
        public static final String recv_peer_in_timeout = "receive PEER_IN timeout";
        public static final String recv_first_frame = "receive first frame";
        public static final String recv_first_frame_timeout = "receive first frame timeout";

        public static final String recv_peer_out = "receive PEER_OUT";
        public static final String recv_sdpanswer = "receive sdp answer";
        public static final String send_sdpoffer = "send sdp offer";
        public static final String retry_send_sdpoffer = "retry send sdp offer";
        public static final String send_start_live = "send startLive";
        public static final String create_datachannel_succ = "create datachannel successfully";
        public static final String datachannel_send = "datachannel send";
        public static final String datachannel_send_succ = "datachannel send successfully";
        public static final String live_play_start = "start live play";
        public static final String live_play_stop = "stop live play";
        public static final String live_play_failed = "live play failed";
        public static final String live_maxlimit_interrupt = "live to limit";
        public static final String first_frame_rendered = "first frame rendered";

        public static final String sd_play_start = "sd playback start";
        public static final String sd_play_stop = "sd playback stop";
        public static final String sd_play_failed = "sd playback failed";
    }

    private final String TAG = "LogReport";
    /**
     * Start of the current timeline; a type-1 record sets it and terminate resets it to 0. Every
     * wait_time is measured from it, so it stays 0 until a start step is recorded.
     */
    private long mStartTimestamp;
    /**
     * Time of the previous record call, used to compute the bracketed step interval.
     */
    private long mStepPreTimestamp;
    /**
     * Only grows during a session: each queued report copies the entire log so far, and only the
     * report thread's exit clears it.
     */
    private StringBuffer mLogReportBuf = new StringBuffer();
    /**
     * Written in report() and read by the worker, both under mLock.
     */
    private LinkedList<IA4xLogReportListener.ReportInfo> mReportQueue = new LinkedList<>();
    private IA4xLogReportListener mReportListener;
    /**
     * Starts as true, so report() drops everything until start() runs; terminate sets it back to
     * true.
     */
    private volatile boolean mExit = true;
    final Lock mLock = new ReentrantLock();
    final Condition mCondition = mLock.newCondition();
    /**
     * Upper bound in milliseconds on each wait, so the worker re-checks mExit at least this often
     * even without a signal.
     */
    private final int max_await_time = 500;
    private Thread mReportThread;

    final Lock mDevInfoLock = new ReentrantLock();
    final Condition mDevInfoCond = mDevInfoLock.newCondition();
    /**
     * Maps a serial number to its last fetched DeviceInfo. It is a concurrent map because
     * getDeviceInfo callbacks write to it while the report thread reads it.
     */
    private Map<String, RestApiClient.DeviceInfo> mDevStateMap = new ConcurrentHashMap<>();

    public LogReport()
    {

    }

    /**
     * Builds one line in the form
     * "online=<mOnline>,awake=<mAwake>,deviceStatus=<devStatus>,firmwareStatus=<firmwareStatus>",
     * which is stored in ReportInfo.devState.
     */
    private String makeDevStatusString(RestApiClient.DeviceInfo devInfo) {
        String devState = "online=" + devInfo.mOnline;
                devState += ",awake=" + devInfo.mAwake;
                devState += ",deviceStatus=" + devInfo.devStatus;
                devState += ",firmwareStatus=" + devInfo.firmwareStatus;
        return devState;
    }

    /**
     * An installed listener takes precedence; without one the record goes to
     * RestApiClient.reportToCloud. This runs either on the report thread or inside a getDeviceInfo
     * callback.
     */
    private void report(final IA4xLogReportListener.ReportInfo statusInfo)
    {
        if(mReportListener != null)
        {
            mReportListener.onReport(statusInfo.topic, statusInfo);
            Logger.d(TAG, "LogReport, report to app, subject=" + statusInfo.topic + ", connectLog=" + statusInfo.connectLog);
        }
        else
        {
            Logger.d(TAG, "LogReport, report to cloud, subject=" + statusInfo.topic);
            RestApiClient.instance().reportToCloud(statusInfo);
        }
    }

    /**
     * Fills the device cache ahead of time. After a successful fetch, later reports for this
     * serial reuse the cached state instead of fetching again, except for liveFail and
     * sdLivePlayFail. Error codes are only logged.
     */
    public void updateDevState(String sn)
    {
        RestApiClient.instance().getDeviceInfo(sn, new RestApiClient.IGetDeviceInfoResponseCall() {
            public void onResponse(int i, RestApiClient.DeviceInfo deviceInfo){
                if (i == 0) {
                    mDevStateMap.put(sn, deviceInfo);
                }else{
                    Logger.e(TAG, "updateDevState failed, errCode=" + i);
                }
            }
        });
    }

    /**
     * The listener is read only when a record is sent, so a change also affects items that are
     * already queued.
     */
    public void setReportListener(IA4xLogReportListener listener)
    {
        mReportListener = listener;
    }

    public void start()
    {
        // If the previous thread has been told to exit, wait for it first. Otherwise clearing
        // mExit could keep it running, and its final clearing of the log and device cache could
        // wipe data from the new session.
        Thread oldThread = mReportThread;
        if (oldThread != null && mExit) {
            // Let the previous thread finish its drain and cleanup before starting again.
            try {
                oldThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and continues starting the new thread.
                Thread.currentThread().interrupt();
            }
        }
        mExit = false;
        mReportThread =  new Thread(new Runnable() {
            public void run()
            {
                while(!mExit)
                {
                    IA4xLogReportListener.ReportInfo statusInfo = null;
                    mLock.lock();
                    Boolean waitRet = true;
                    try {
                        // await returns false on timeout; the loop then checks the queue and mExit
                        // again, so a timeout never ends the wait on its own.
                        while (mReportQueue.size() == 0 && !mExit) {
                            waitRet = mCondition.await(max_await_time, TimeUnit.MILLISECONDS);
                        }
                    }catch (InterruptedException e) {
                            // After an interrupt the finally block still runs, so the lock is
                            // released and the queue is checked once.
                            Logger.e(TAG, "log report thread thow exception, e=" + e.toString());
                    }
                    finally {
                        // Once mExit is set, nothing is taken here; any items left stay for the
                        // drain loop below.
                        if(!mExit){
                            Logger.e(TAG, "log report thread unlock, size=" + mReportQueue.size() + ", waitRet=" + waitRet);
                            if(mReportQueue.size() == 0) {
                                // waitRet == false 说明 等待超时
                                statusInfo = null;
                            }else{
                                statusInfo = mReportQueue.removeFirst();
                            }
                            mLock.unlock();
                        }else{
                            mLock.unlock();
                        }
                    }

                    // 此时查询当前设备状态
                    if(statusInfo != null) {
                        // Unknown serials and the two failure topics get fresh device state. The
                        // record is sent from the response callback, whether the fetch succeeds or
                        // fails, so the send order can differ from the queue order. On failure
                        // devState keeps whatever value it already had.
                        if (!mDevStateMap.containsKey(statusInfo.serialNumber)
                                || statusInfo.topic.equals("liveFail") || statusInfo.topic.equals("sdLivePlayFail")) {
                            final IA4xLogReportListener.ReportInfo info = statusInfo;
                            RestApiClient.instance().getDeviceInfo(statusInfo.serialNumber, (i, deviceInfo) -> {
                                if (i == 0) {
                                    mDevStateMap.put(info.serialNumber, deviceInfo);
                                    info.devState = makeDevStatusString(deviceInfo);
                                    Logger.d(TAG, "getDeviceInfo SUCC, state=" + info.devState);
                                } else {
                                    Logger.e(TAG, "getDeviceInfo failed, errCode=" + i);
                                }
                                report(info);
                            });
                        }else if (mDevStateMap.containsKey(statusInfo.serialNumber)){
                            // Known serial: reuse the cached state and send the record
                            // synchronously on this thread.
                            statusInfo.devState = makeDevStatusString(mDevStateMap.get(statusInfo.serialNumber));
                            report(statusInfo);
                        }
                    }
                    // Exits right after handling an item once terminate has been called, without
                    // waiting again.
                    if(mExit)
                        break;
                }

                // terminate 时 上报队列中剩余的日志
                while(mReportQueue.size() > 0) {
                    // Drain path: only cached device state is attached and no fetch is made, so
                    // each remaining record is sent before the thread ends.
                    IA4xLogReportListener.ReportInfo info = mReportQueue.removeFirst();
                    if(mDevStateMap.containsKey(info.serialNumber)) {
                        info.devState = makeDevStatusString(mDevStateMap.get(info.serialNumber));
                    }
                    report(info);
                    Logger.e(TAG, "terminal, topic=" + info.topic + ", log=" + info.connectLog + ", device_status=" + info.devState);
                }
                // Clears the log and the cache so the next start() begins with an empty log and
                // fetches device state again.
                mLogReportBuf.delete(0, mLogReportBuf.length());
                mDevStateMap.clear();

                Logger.e(TAG, "mReportThread exit");
            }
        });
        mReportThread.start();
    }

    /**
     * Does not wait for the thread; a later start() joins it. A second call returns at once.
     */
    public void terminate()
    {
        Logger.w(TAG, "terminate, mReportQueue.size=" +  mReportQueue.size());
        if(mExit)
            return;
        // Set before taking the lock so that the worker's wait loop, woken by signalAll, sees it
        // and leaves.
        mExit = true;
        mLock.lock();
        try{
            mCondition.signalAll();
            // Zero timestamps let the next type-1 record start a new timeline.
            mStartTimestamp = 0;
            mStepPreTimestamp = 0;
        }finally {
            mLock.unlock();
        }
    }

    /**
     * Appends one line in the form "<date>:[<ms since previous record>] <content>". Type 1 starts
     * the timeline only when none is active, so a repeated start step in the same session keeps
     * the original origin. Example: previous step at 1000 ms and now 1250 ms appends "<date>:[250]
     * content". report() calls this while holding mLock.
     */
    public void record(String content, int type)
    {
        if(type == 1 && mStartTimestamp == 0)
        {
            mStartTimestamp = System.currentTimeMillis();
            mStepPreTimestamp = mStartTimestamp;
        }

        String timestamp = Utility.getCurrentDateFormat() + ":[";
        long cur = System.currentTimeMillis();
        long interval = cur - mStepPreTimestamp;
        timestamp += interval;
        timestamp += "]";
        timestamp += (" " + content + "\n");
        mLogReportBuf.append(timestamp);
        mStepPreTimestamp = cur;
    }

    /**
     * Internal codes that the first switch in report() maps topic strings to; -1 means the topic
     * is unknown.
     */
    final static int REPORT = 0;
    final static int LIVE_START = 1;
    final static int LIVE_SUCCESS = 2;
    final static int LIVE_FAILED = 3;
    final static int LIVE_INTERRUPT = 4;
    final static int LIVE_SEND_OFFER = 5;
    final static int LIVE_P2P_CONNECTED = 6;
    final static int LIVE_WEBSOCKET_START = 7;
    final static int LIVE_WEBSOCKET_CONNECTED = 8;
    final static int LIVE_STOP = 9;
    final static int DATA_CHANNEL_SEND = 10;
    final static int DATA_CHANNEL_SUCCESS = 11;
    final static int SD_LIVE_PLAY_START = 12;
    final static int SD_LIVE_PLAY_SUCESS = 13;
    final static int SD_LIVE_PLAY_FAILED = 14;
    final static int SD_LIVE_PLAY_INTERRUPT = 15;
    final static int SD_LIVE_PLAY_STOP = 16;

    /**
     * Runs on the caller's thread and never sends anything itself. If the reporter is not running,
     * the call is only logged and dropped.
     */
    public void report(String topic, String statusInfo, IA4xLogReportListener.ReportInfo reportInfo)
    {
        Logger.d(TAG, "LogReport, report, topic=" + topic + ", errMsg=" + statusInfo);
        mLock.lock();
        try{
            if(!mExit) {
                // unknown topics are not queued
                int reportType = -1;
                // Without a topic the text goes only into the log, so a later report carries it.
                // No record is queued and no signal is sent.
                if(topic == null){
                    // without a topic the message is only recorded
                    record(statusInfo, 0);
                }else {
                    switch (topic) {
                        case "getWebRtcTicket":
                            reportType = REPORT;
                            break;
                        case "liveStart":
                            reportType = LIVE_START;
                            break;
                        case "liveSuccess":
                            reportType = LIVE_SUCCESS;
                            break;
                        case "liveFail":
                            reportType = LIVE_FAILED;
                            break;
                        case "liveInterrupt":
                            reportType = LIVE_INTERRUPT;
                            break;
                        case "liveSendOffer":
                            reportType = LIVE_SEND_OFFER;
                            break;
                        case "livep2pConnected":
                            reportType = LIVE_P2P_CONNECTED;
                            break;
                        case "liveWebsocketStart":
                            reportType = LIVE_WEBSOCKET_START;
                            break;
                        case "liveWebsocketConnected":
                            reportType = LIVE_WEBSOCKET_CONNECTED;
                            break;
                        case "liveStop":
                            reportType = LIVE_STOP;
                            break;
                        case "dataChannelSend":
                            reportType = DATA_CHANNEL_SEND;
                            break;
                        case "dataChannelSuccess":
                            reportType = DATA_CHANNEL_SUCCESS;
                            break;
                        case "sdLivePlayStart":
                            reportType = SD_LIVE_PLAY_START;
                            break;
                        case "sdLivePlaySuccess":
                            reportType = SD_LIVE_PLAY_SUCESS;
                            break;
                        case "sdLivePlayFail":
                            reportType = SD_LIVE_PLAY_FAILED;
                            break;
                        case "sdLivePlayInterrupt":
                            reportType = SD_LIVE_PLAY_INTERRUPT;
                            break;
                        case "sdLivePlayStop":
                            reportType = SD_LIVE_PLAY_STOP;
                            break;
                    }
                    // Each known topic records its step before taking the snapshot, so connectLog
                    // ends with this step. Only LIVE_START and SD_LIVE_PLAY_START pass type 1.
                    // Example: timeline started at 10000 ms and liveSuccess at 13500 ms gives
                    // wait_time 3500. An unknown topic falls through every case, so nothing is
                    // recorded or queued. reportInfo must be non-null for every known topic.
                    switch (reportType) {
                        case REPORT:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case LIVE_START:
                            Logger.d(TAG, "log report LIVE_START");
                            record(statusInfo, 1);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case LIVE_SUCCESS:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            Logger.w(TAG, "report , isClicked=" + reportInfo.isClicked);
                            break;
                        case LIVE_FAILED:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            Logger.w(TAG, "report , isClicked=" + reportInfo.isClicked);
                            break;
                        case LIVE_INTERRUPT:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case LIVE_WEBSOCKET_START:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case LIVE_WEBSOCKET_CONNECTED:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case LIVE_STOP:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case LIVE_SEND_OFFER:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case LIVE_P2P_CONNECTED:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case DATA_CHANNEL_SEND:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case DATA_CHANNEL_SUCCESS:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case SD_LIVE_PLAY_START:
                            record(statusInfo, 1);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case SD_LIVE_PLAY_SUCESS:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            Logger.w(TAG, "report , isClicked=" + reportInfo.isClicked);
                            break;
                        case SD_LIVE_PLAY_FAILED:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            Logger.w(TAG, "report , isClicked=" + reportInfo.isClicked);
                            break;
                        case SD_LIVE_PLAY_INTERRUPT:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                        case SD_LIVE_PLAY_STOP:
                            record(statusInfo, 0);
                            reportInfo.connectLog = mLogReportBuf.toString();
                            reportInfo.topic = topic;
                            reportInfo.wait_time = System.currentTimeMillis() - mStartTimestamp;
                            mReportQueue.addLast(reportInfo);
                            break;
                    }
                    // Wakes the worker even for unknown topics; it finds the queue empty and waits
                    // again.
                    mCondition.signalAll();
                }
            }
        }finally {
            mLock.unlock();
        }
        // Runs after the lock is released. The interrupt record is already queued, so either the
        // worker or the drain loop still sends it. If the reporter had already stopped, terminate
        // returns at once.
        if("liveInterrupt".equals(topic) || "sdLivePlayInterrupt".equals(topic)) // 直播如果中断了，退出吧，不在等待, 状态是要上报的
            terminate();
    }
}
