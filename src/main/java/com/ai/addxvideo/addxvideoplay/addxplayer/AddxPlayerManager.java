package com.ai.addxvideo.addxvideoplay.addxplayer;

import com.a4x.player.A4xServiceContext;
import com.ai.addx.model.AppBean;
import com.ai.addx.model.DeviceBean;
import com.ai.addxnet.ApiClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps one player per device serial number, so every view of a device drives the same stream.
 */
public class AddxPlayerManager {
    private static AddxPlayerManager sInstance;

    private final Map<String, IVideoPlayer> mPlayers = new HashMap<>();

    public static synchronized AddxPlayerManager getInstance() {
        if (sInstance == null) {
            sInstance = new AddxPlayerManager();
        }
        return sInstance;
    }

    /**
     * The device's player, created on first use against the cloud node the app talks to.
     */
    public synchronized IVideoPlayer getPlayer(DeviceBean deviceBean) {
        IVideoPlayer player = mPlayers.get(deviceBean.getSerialNumber());
        if (player == null) {
            player = new WebrtcPlayerWrap(appInfo(), ApiClient.getInstance().getmBaseUrl());
            player.setDataSource(deviceBean);
            mPlayers.put(deviceBean.getSerialNumber(), player);
        }
        return player;
    }

    /**
     * The device's player if it exists and is a WebRTC one, else null.
     */
    public synchronized WebrtcPlayerWrap getWebRTCPlayer(String serialNumber) {
        IVideoPlayer player = mPlayers.get(serialNumber);
        return player instanceof WebrtcPlayerWrap ? (WebrtcPlayerWrap) player : null;
    }

    public synchronized void releasePlayer(DeviceBean deviceBean) {
        IVideoPlayer player = mPlayers.remove(deviceBean.getSerialNumber());
        if (player != null) {
            player.release();
        }
    }

    private static A4xServiceContext.AppInfo appInfo() {
        AppBean app = ApiClient.getInstance().initAppBeanData(new AppBean());
        A4xServiceContext.AppInfo info = new A4xServiceContext.AppInfo();
        info.appName = app.getAppName();
        info.versionName = app.getVersionName();
        info.versionCode = app.getVersion();
        info.bundle = app.getBundle();
        info.countryNo = ApiClient.getInstance().getmCountryNo();
        info.language = Locale.getDefault().getLanguage();
        return info;
    }
}
