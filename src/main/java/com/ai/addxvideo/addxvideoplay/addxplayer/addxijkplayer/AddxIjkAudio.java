/*
 * Runs the talk audio stream from the phone to one device. startPush builds a MediaPublisher from
 * the stream URL and the device's audio codec, then connects it with a Handler. When that handler
 * gets message 1, the server is asked to start voice talk with the URL. stopPush can ask the
 * server to stop talk and then disconnects a stream that is publishing. The device and URL setters
 * take effect at the next startPush, because the publisher is rebuilt there.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Handler;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.VoiceTalkEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.VoiceTalkResponse;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.AudioMimeType;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.Config;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.MediaPublisher;
import com.ai.addxvideo.addxvideoplay.addxplayer.addxijkplayer.voiceTalk.TransferProtocol;

public class AddxIjkAudio {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    private MediaPublisher mediaPublisher;
    /**
     * Only a default; initPush picks the protocol again from the URL each time.
     */
    private TransferProtocol transferProtocol = TransferProtocol.RTMP;
    public DeviceBean deviceBean;
    protected String mAudioUrl;

    public AddxIjkAudio(DeviceBean deviceBean, String url) {
        this.deviceBean = deviceBean;
        this.mAudioUrl = url;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
    public void setAudioUrl(String url) {
        this.mAudioUrl = url;
    }
    /**
     * Built with the Looper of the thread that creates this object, so that thread must have one.
     * Returning false lets the Handler's own handleMessage run too.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == 1) {
            sendStartVoiceTalkCmd();
        }
        return false;
    });

    private void initPush(Context context) {
        // A URL starting with rtsp in any letter case selects RTSP. Any other URL selects RTMP.
        if (mAudioUrl != null && mAudioUrl.toLowerCase().startsWith("rtsp")) {
            transferProtocol = TransferProtocol.RTSP;
        } else {
            transferProtocol = TransferProtocol.RTMP;
        }
        AudioMimeType mimeType = AudioMimeType.PCM;
        try {
            // The device codec name, upper-cased, must match an AudioMimeType constant; a missing
            // model, a missing codec or an unknown name ends in the catch and keeps PCM.
            mimeType = AudioMimeType.valueOf(deviceBean.deviceModel.audioCodecType.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AAC is sampled at 16000 Hz and every other type at 8000 Hz: a codec of aac gives 16000,
        // while pcm or an unknown codec gives 8000.
        int audioSample = mimeType == AudioMimeType.AAC ? 16000 : 8000;
        mediaPublisher = MediaPublisher.newInstance(new Config.Builder()
                .setAudioSample(audioSample)
                .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .setAudioChannel(AudioFormat.CHANNEL_IN_MONO)
                .setTimeOut(6000)
                .setTransferProtocol(transferProtocol)
                .setOutputAudioFormat(mimeType)
                .setUrl(mAudioUrl)
                .build());
        mediaPublisher.init(context);
    }


    private void sendStartVoiceTalkCmd() {
        // With no URL no start request goes out; with no device the URL is still sent, only
        // without a serial number.
        if (mAudioUrl == null) {
            LogUtils.e(TAG, "sendStartVoiceTalkCmd ->mAudioUrl=null");
            return;
        }
        VoiceTalkEntry request = new VoiceTalkEntry();
        if (deviceBean!=null){
            request.setSerialNumber(deviceBean.getSerialNumber());
        }
        request.setAudioUrl(mAudioUrl);
        ApiClient.getInstance().notifyStartVoiceTalk(request, new HttpSubscriber<VoiceTalkResponse>() {

            @Override
            public void doOnNext(VoiceTalkResponse response) {
            }
        });
    }

    private void sendStopVoiceCmd() {
        // Stopping needs the serial number, so no device means no request.
        if (deviceBean==null){
            return;
        }
        SerialNoEntry request = new SerialNoEntry(deviceBean.getSerialNumber());
        ApiClient.getInstance().notifyStopVoiceTalk(request, new HttpSubscriber<BaseResponse>() {
            @Override
            public void doOnNext(BaseResponse response) {

            }
        });
    }

    public void startPush(Context context) {
        // Builds a new publisher on every call before connecting it. A still connected earlier
        // publisher is disconnected first.
        if (mediaPublisher != null && mediaPublisher.isConnected()) {
            try {
                mediaPublisher.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initPush(context);
        if (mediaPublisher != null) {
            if (!mediaPublisher.isConnected()) {
                mediaPublisher.startConnect(handler, context);
            }
        }
    }

    /**
     * A false senStopCmd skips the server stop request. The stream is disconnected only while it
     * is connected and publishing; otherwise nothing happens.
     */
    public void stopPush(boolean senStopCmd) {
        LogUtils.e(TAG, "stopPush--------");
        if (mediaPublisher != null) {
            if (mediaPublisher.isConnected()) {
                //发送停止对讲指令
                if (senStopCmd) sendStopVoiceCmd();
                if (mediaPublisher != null && mediaPublisher.isPublish) {
                    try {
                        mediaPublisher.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Does nothing before the first startPush builds the publisher, and a publisher rebuilt by a
     * later startPush does not keep this setting.
     */
    public void setMicEnable(boolean isMicEnable) {
        if (mediaPublisher != null) {
            mediaPublisher.setMicEnable(isMicEnable);
        }
    }

    /**
     * Same as setMicEnable: it only reaches the current publisher, so it must be set again after
     * each startPush.
     */
    public void setOnMicFrameListener(IVideoPlayer player) {
        if (mediaPublisher != null) {
            mediaPublisher.setOnMicFrameListener(player);
        }
    }

}
