/*
 * Captures microphone audio and pushes it to a media server, either over RTMP through RtmpServer
 * or over RTSP through EasyPusher. After newInstance, init builds the gatherer, builds an encoder
 * for any non-PCM output, and wires their callbacks. startConnect then connects on a pool thread
 * and reports the result through messages posted to the caller's Handler. Gathered frames go from
 * AudioGatherer straight to RtmpServer for PCM, or through MediaEncoder, whose output is routed by
 * protocol. The volatile isPublish flag gates that flow; setMicEnable toggles capture and sends
 * periodic empty packets while muted, and disconnect stops and releases everything.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.belvovia.common.utils.AddxThreadPools;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.PathUtils;
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.easydarwin.push.EasyPusher;
import org.easydarwin.push.InitCallback;

public class MediaPublisher {
    public static final String TAG = "MediaPublisher";
    /**
     * These are the what values posted to the Handler given to startConnect: success and failure
     * come from the connect paths, and the disconnected value is posted by disconnect.
     */
    public static final int MSG_SERVER_CONNECTED = 1;
    public static final int MSG_SERVER_CONNECTED_FAILED = 2;
    public static final int MSG_SERVER_DISCONNECTED = 3;
    private AudioGatherer.Params audioParams;
    private AudioGatherer mAudioGatherer;
    private RtmpServer mRtmpServer;

    /**
     * When set, each encoded frame is also written to a push_data_raw file. The flag is checked
     * when the first encoded frame arrives, and the file is opened then.
     */
    private boolean writeRaw = false;
    /**
     * When set, each RTSP packet is written to a push_data file after its ADTS header is added.
     * The file is opened on the first encoded frame.
     */
    private boolean writeSend = false;
    private FileOutputStream rawFos;
    private FileOutputStream sendFos;
    private Config mConfig;
    private long connectStartTime;
    private WeakReference<IVideoPlayer> iVideoPlayerWeakReference;
    private EasyPusher easyPusher;
    private int mHandleSession;
    /**
     * Written from pool threads and from the EasyPusher callback. It becomes true after an RTMP
     * connect or RTSP state 5, and false after a failure or a disconnect.
     */
    private AtomicBoolean isConnected = new AtomicBoolean(false);
    private MediaEncoder mediaEncoder;
    /**
     * Keeps the muted keep-alive loop running; it is read on another thread, hence volatile.
     * setMicEnable(true) and disconnect clear it.
     */
    private volatile boolean sendEmptyPacket;
    private Handler handler;
    /**
     * True once a connection succeeds, and false again after release. While it is false, gathered
     * frames are dropped and the keep-alive loop exits; while it is true, startConnect refuses to
     * connect.
     */
    public volatile boolean isPublish;


    private MediaPublisher( Config config) {
        this.mConfig = config;
    }

    public static MediaPublisher newInstance( Config config) {
        return new MediaPublisher( config);
    }

    public boolean isConnected() {
        return isConnected.get();
    }

    /**
     * Must run before startConnect, setMicEnable or disconnect, which use the objects created here
     * without null checks. The encoder stays null for PCM output. setListener comes last because
     * it wires the encoder callback only when an encoder exists.
     */
    public boolean init(Context context) {
        mRtmpServer = RtmpServer.newInstance();
        mAudioGatherer = AudioGatherer.newInstance();
        if (mConfig.outputAudioFormat != AudioMimeType.PCM) {
            mediaEncoder = MediaEncoder.newInstance(mConfig);
        }
        setListener(context);
        return true;
    }


    public void startConnect(final Handler handler, final Context context) {
        // The start time feeds the connect-duration log in connectRtmp. The handler is stored even
        // on the early return below, so a later disconnect still notifies it.
        connectStartTime = SystemClock.elapsedRealtime();
        this.handler = handler;
        if (isPublish){
            LogUtils.e("connect failed  return dur to isPublish="+isPublish);
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // P2P matches no case, so nothing connects and no message is posted for it.
                switch (mConfig.transferProtocol) {
                    case RTMP: {
                        connectRtmp(handler);
                    }
                    break;
                    case RTSP: {
                        connectRtsp(handler, context);
                    }
                    break;
                    default:
                        break;

                }
            }
        };
        AddxThreadPools.executor.execute(task);
    }

    /**
     * Connection state arrives later through the callback rather than from start. State 2 marks
     * the session as publishing, state 5 marks it connected and posts MSG_SERVER_CONNECTED, state
     * 3 posts the failure message, and other codes are only logged.
     */
    private void connectRtsp(final Handler handler, final Context context) {
        easyPusher = new EasyPusher();
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onCallback(int code) {
                String msg = "";
                // EasyPusher activation (negative) and push state codes
                switch (code) {
                    case -1:
                        msg = "connectRtsp无效Key";
                        break;
                    case -6:
                        msg = "connectRtsp平台不匹配";
                        break;
                    case -7:
                        msg = "connectRtsp授权使用商不匹配";
                        break;
                    case -3:
                        msg = "connectRtsp进程名称长度不匹配";
                        break;
                    case 0:
                        msg = "connectRtsp未开始";
                        break;
                    case 1:
                        msg = "connectRtsp连接中";
                        break;
                    case 2:
                        msg = "connectRtsp连接成功";
                        isPublish = true;
                        break;
                    case 3:
                        msg = "connectRtsp连接失败";
                        isConnected.getAndSet(false);
                        handler.sendEmptyMessage(MSG_SERVER_CONNECTED_FAILED);
                        break;
                    case 4:
                        msg = "connectRtsp连接异常中断";
                        break;
                    case 5:
                        msg = "connectRtsp推流中";
                        isConnected.getAndSet(true);
                        handler.sendEmptyMessage(MSG_SERVER_CONNECTED);
                        break;
                    case 6:
                        msg = "connectRtsp断开连接";
                        break;

                }
                LogUtils.e(TAG, "connectRtsp" + "-----" + msg + this);
            }

        };
        easyPusher.initPush(context, initCallback);
        // The channel count is 2 only for CHANNEL_IN_STEREO and 1 for any other channel config.
        easyPusher.setMediaInfo(28,
                25,
                86018,
                mConfig.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1, //立体声还是单声道
                mConfig.audioSample, //音频采样率
                mConfig.audioFormat);
        try {
            URI uri = new URI(mConfig.publishUrl);
            LogUtils.e("audioUri", mConfig.publishUrl);
            String uri_host = uri.getHost();
            int uri_port = uri.getPort();
            String uri_path = uri.getPath();
            LogUtils.e("uri_host", uri_host);
            LogUtils.e("uri_port", uri_port+"");
            if (uri_path.startsWith(File.separator))
                uri_path = uri_path.replaceFirst(File.separator, "");
            LogUtils.e("uri_path", uri_path);
            easyPusher.start(uri_host, String.valueOf(uri_port == -1 ? 554 : uri_port), uri_path, 1);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps codes 0 through -22 to their constant names; any other code yields the generic message.
     */
    String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 0:
                return "ERROR_PPCS_SUCCESSFUL";
            case -1:
                return "ERROR_PPCS_NOT_INITIALIZED";
            case -2:
                return "ERROR_PPCS_ALREADY_INITIALIZED";
            case -3:
                return "ERROR_PPCS_TIME_OUT";
            case -4:
                return "ERROR_PPCS_INVALID_ID";
            case -5:
                return "ERROR_PPCS_INVALID_PARAMETER";
            case -6:
                return "ERROR_PPCS_DEVICE_NOT_ONLINE";
            case -7:
                return "ERROR_PPCS_FAIL_TO_RESOLVE_NAME";
            case -8:
                return "ERROR_PPCS_INVALID_PREFIX";
            case -9:
                return "ERROR_PPCS_ID_OUT_OF_DATE";
            case -10:
                return "ERROR_PPCS_NO_RELAY_SERVER_AVAILABLE";
            case -11:
                return "ERROR_PPCS_INVALID_SESSION_HANDLE";
            case -12:
                return "ERROR_PPCS_SESSION_CLOSED_REMOTE";
            case -13:
                return "ERROR_PPCS_SESSION_CLOSED_TIMEOUT";
            case -14:
                return "ERROR_PPCS_SESSION_CLOSED_CALLED";
            case -15:
                return "ERROR_PPCS_REMOTE_SITE_BUFFER_FULL";
            case -16:
                return "ERROR_PPCS_USER_LISTEN_BREAK";
            case -17:
                return "ERROR_PPCS_MAX_SESSION";
            case -18:
                return "ERROR_PPCS_UDP_PORT_BIND_FAILED";
            case -19:
                return "ERROR_PPCS_USER_CONNECT_BREAK";
            case -20:
                return "ERROR_PPCS_SESSION_CLOSED_INSUFFICIENT_MEMORY";
            case -21:
                return "ERROR_PPCS_INVALID_APILICENSE";
            case -22:
                return "ERROR_PPCS_FAIL_TO_CREATE_THREAD";
            default:
                return "Unknow, something is wrong!";
        }
    }

    private void updateStatus(String msg) {
        LogUtils.d("updateStatus", msg);
    }

    /**
     * 把整数转成1个字节并放入byte
     *
     * @param i
     * @return
     */
    public byte[] intToByte(int i) {
        // The loop runs once for a one-element array, so the result holds i % 255 cast to a byte.
        // For example, 300 becomes 45 and 255 becomes 0.
        byte[] bytes = new byte[1];
        for (int j = bytes.length - 1; j >= 0; j--) {
            bytes[j] = (byte) (i % 255);
            i = i / 255;
        }
        return bytes;
    }

    /**
     * Runs on the pool thread and blocks in connect, which is passed the configured timeout; a
     * negative result means failure. With a null handler the connected flag is left unchanged, but
     * a success still sets isPublish.
     */
    private void connectRtmp(Handler handler) {
        int result = mRtmpServer.connect(mConfig.publishUrl, mConfig.timeOut);
        if (result < 0) {
            Log.d(TAG, "connectRtmp连接失败");
            if (handler != null) {
               isConnected.getAndSet(false);
                handler.sendEmptyMessage(MSG_SERVER_CONNECTED_FAILED);
            }
        } else {
            Log.d(TAG, "connectRtmp连接成功 ");
            LogUtils.d(TAG, "connectServerTime-------" + (SystemClock.elapsedRealtime() - connectStartTime));
            if (handler != null) {
                isConnected.getAndSet(true);
                handler.sendEmptyMessage(MSG_SERVER_CONNECTED);
            }
            isPublish = true;
        }
    }

    public void disconnect() {
        // Runs on a pool thread. The disconnect message is posted at most once because the handler
        // is cleared right after. The encoder and gatherer stop before release frees them, and
        // clearing sendEmptyPacket ends any keep-alive loop.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    isConnected.getAndSet(false);
                    handler.sendEmptyMessage(MSG_SERVER_DISCONNECTED);
                    handler = null;
                }
                if(mediaEncoder!=null){
                    mediaEncoder.stop();
                }
                sendEmptyPacket = false;
                // init must have run first, because the gatherer is used here without a null
                // check.
                mAudioGatherer.stop();
                if (easyPusher!=null){
                    easyPusher.stop();
                }
                release();
            }
        };
        AddxThreadPools.executor.execute(task);
    }

    /**
     * Clearing isPublish makes gathered frames drop and lets startConnect run again. The RTMP
     * session is closed last.
     */
    private void release() {
        handler = null;
        isPublish = false;
        Log.i(TAG, "onRelease: ");
        if (mAudioGatherer != null) {
            mAudioGatherer.release();
        }
        if (mediaEncoder != null) {
            mediaEncoder.release();
        }
        mRtmpServer.stop();
    }

    private void setListener(final Context context) {
        mAudioGatherer.setCallback(new AudioGatherer.Callback() {
            @Override
            public void onGathererData(byte[] data) {
                // Frames gathered before a connection succeeds, or after release, are discarded
                // here.
                if ( !isPublish) return;
                if (mConfig.outputAudioFormat == AudioMimeType.PCM) {
                    // PCM skips the encoder: the raw bytes go to RtmpServer with a wall-clock
                    // millisecond timestamp. setOnMicFrameListener must have been called first,
                    // because the player reference is read without a check.
                    mRtmpServer.sendPcm(data, data.length, System.currentTimeMillis());
                    IVideoPlayer iVideoPlayer = iVideoPlayerWeakReference.get();
                    if (iVideoPlayer != null) {
                        iVideoPlayer.onMicFrame(data);
                    }
                    LogUtils.d(TAG, "onGathererData----- " + data.length);
                } else {
                    // Encoded frames come back later through onOutputFrame below.
                    mediaEncoder.putAudioData(data);
                }

            }
        });
        if(mediaEncoder!=null){
            mediaEncoder.setCallback(new MediaEncoder.Callback() {
                @Override
                public void onOutputFrame(byte[] buffer, long timeStamp) {
                    // Dump files are opened on the first frame after a flag is set, using the
                    // context captured by setListener.
                    if (writeSend && sendFos == null) {
                        initSendFos(context);
                    }
                    if (writeRaw && rawFos == null) {
                        initRawFos(context);
                    }
                    writeRawData(buffer);
                    LogUtils.d(TAG, "outputFrame--------" + buffer.length);

                    if (mConfig.transferProtocol == TransferProtocol.RTMP) {
                        LogUtils.d(TAG, "outputFrame-----sendByRtmp---" + buffer.length);
                        sendByRtmp(buffer, timeStamp);

                    } else if (mConfig.transferProtocol == TransferProtocol.P2P) {
                        LogUtils.e(TAG, "mConfig.transferProtocol == TransferProtocol.P2P");

                    } else { //rtsp
                        // RTSP packets get an ADTS header first, and the timestamp is divided by
                        // 1000, as sendByRtmp also does.
                        byte[] outBuffer = mediaEncoder.addADTStoPacket( buffer, buffer.length);
                        easyPusher.push(outBuffer, 0, outBuffer.length, timeStamp/1000, 0);
                        writePushData(outBuffer);
                    }
                }
            });
        }


    }

    private void writeRawData(byte[] data) {
        if (!writeRaw) {
            return;
        }
        if (rawFos != null) {
            try {
                rawFos.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initRawFos(Context context) {
        String ext = null;
        if (mConfig.outputAudioFormat == AudioMimeType.AAC) {
            ext = ".aac";
        } else if (mConfig.outputAudioFormat == AudioMimeType.AMR) {
            ext = ".amr";
        } else if (mConfig.outputAudioFormat == AudioMimeType.PCM) {
            ext = ".pcm";
        }
        String filePath = PathUtils.getRootPath(context) + "push_data_raw" + ext;
        File file = new File(filePath);
        // Any earlier dump is removed first. If opening fails, rawFos stays null and writeRawData
        // writes nothing.
        if (file.exists()) {
            file.delete();
        }
        try {
            rawFos = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void writePushData(byte[] data) {
        if (!writeSend) {
            return;
        }
        if (sendFos != null) {
            try {
                sendFos.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initSendFos(Context context) {
        String ext = null;
        if (mConfig.outputAudioFormat == AudioMimeType.AAC) {
            ext = ".aac";
        } else if (mConfig.outputAudioFormat == AudioMimeType.AMR) {
            ext = ".amr";
        } else if (mConfig.outputAudioFormat == AudioMimeType.PCM) {
            ext = ".pcm";
        }
        String filePath = PathUtils.getRootPath(context) + "push_data" + ext;
        File file = new File(filePath);
        // Works like initRawFos: if opening fails, sendFos stays null and writePushData writes
        // nothing.
        if (file.exists()) {
            file.delete();
        }
        try {
            sendFos = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    private byte[] addP2pFrameHeader(byte[] data, long timeStamp) {
        // Puts a 12-byte header ahead of the data: the payload length in 4 bytes (big-endian, the
        // ByteBuffer default), then the timestamp in 8 bytes. A 100-byte frame yields a 112-byte
        // array.
        ByteBuffer byteBuffer = ByteBuffer.allocate(data.length+4+8);
        byteBuffer.putInt(0,data.length);
        byteBuffer.putLong(4,timeStamp);
        // payload follows the 12-byte header
        byteBuffer.position(4 + 8);
        byteBuffer.put(data);
        return  byteBuffer.array();
    }

    private void sendByRtmp(byte[] data, long timeStamp) {
        switch (mConfig.outputAudioFormat) {
            case AAC:
                // A 2-byte buffer is sent as the AAC spec record with no timestamp, and every
                // other buffer is sent as AAC data. PCM does nothing here because PCM frames never
                // reach the encoder; the gatherer callback sends them directly.
                if (data.length == 2) {
                    mRtmpServer.sendAacSpec(data, 2);
                } else {
                    mRtmpServer.sendAac(data, data.length, timeStamp / 1000);
                }
                break;
            case AMR:
                mRtmpServer.sendAmr(data, data.length, timeStamp / 1000);
                break;
            case PCM:
                break;
            default:
                break;
        }
    }

    /**
     * Reads little-endian 16-bit samples, so the data length must be even. Values of 32768 or more
     * fold to 0xffff minus the value, and the magnitudes are summed. The sum is divided by the
     * byte count and then by 2, and the result is 10*log10 of that plus one. Two samples of 1000
     * give 2000 / 4 / 2 = 250, about 24.0; silence gives 0.
     */
    private float calculateVolume(byte[] data) {
        double v = 0;
        for (int i = 0; i < data.length; i += 2) {
            int temp = (data[i] & 0xff) + ((data[i + 1] & 0xff) << 8);
            if (temp >= 32768) {
                temp = 0xffff - temp;
            }
            v += Math.abs(temp);
        }
        return (float) (10 * Math.log10(v / (data.length) / 2 + 1));
    }


    /**
     * Muting stops the encoder and gatherer only if the device was ever initialized; then, for
     * RTMP or RTSP while connected, it starts the empty-packet loop. Unmuting first stops that
     * loop, then initializes the audio device once and reuses its params afterwards. If
     * initialization returns null, nothing starts.
     */
    public void setMicEnable(boolean b) {
        LogUtils.e("setMicEnable", b + "");
        if (!b) {
            if (audioParams != null) {
                if(mConfig.outputAudioFormat!=AudioMimeType.PCM){
                    mediaEncoder.stop();
                }
                mAudioGatherer.stop();
            }
            if (mConfig.transferProtocol != TransferProtocol.P2P) {
                if (isConnected.get()) {
                    startSendEmptyDataTask();
                }
            }

        } else {
            sendEmptyPacket = false;
            if (audioParams == null) {
                audioParams = mAudioGatherer.initAudioDevice(mConfig.audioSample, mConfig.audioFormat, mConfig.channelConfig);
            }
            if (audioParams != null) {
                mAudioGatherer.start();
                if(mConfig.outputAudioFormat!=AudioMimeType.PCM){
                    mediaEncoder.start();
                }

            }
        }
    }

    private void startSendEmptyDataTask() {
        // The flag is set before the task is queued, so a disconnect or unmute issued meanwhile
        // still stops it. The loop checks both flags only between 2-second sleeps, so it may send
        // one more packet after they clear. An interrupt is only printed, and the loop keeps
        // going.
        sendEmptyPacket = true;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                while (isPublish && sendEmptyPacket) {
                    sendEmptyData();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        AddxThreadPools.executor.execute(task);
    }

    private void sendEmptyData() {
        // Sends sixteen zero bytes with a zero timestamp. PCM and AMR always go through
        // RtmpServer; AAC gets an ADTS header for RTSP or is sent as is over RTMP.
        byte[] data = new byte[16];
        if (mConfig.outputAudioFormat == AudioMimeType.PCM) {
            data = new byte[16];
            mRtmpServer.sendPcm(data, data.length, 0);
        } else if (mConfig.outputAudioFormat == AudioMimeType.AAC) {
            data = new byte[16];
            if (mConfig.transferProtocol == TransferProtocol.RTSP) {
                byte[] outBytes = mediaEncoder.addADTStoPacket(data, data.length);
                easyPusher.push(outBytes, 0, outBytes.length, 0, 0);
            } else if (mConfig.transferProtocol == TransferProtocol.RTMP) {
                mRtmpServer.sendAac(data, 16, 0);
            }
        } else if (mConfig.outputAudioFormat == AudioMimeType.AMR) {
            data = new byte[16];
            mRtmpServer.sendAmr(data, data.length, 0);
        }
        LogUtils.d("sendEmptyData", data);
    }

    public void setOnMicFrameListener(IVideoPlayer iVideoPlayer) {
        // Held weakly so the publisher does not keep the player alive; once the player is
        // collected, it simply stops receiving PCM frames.
        this.iVideoPlayerWeakReference = new WeakReference<>(iVideoPlayer);
    }


}
