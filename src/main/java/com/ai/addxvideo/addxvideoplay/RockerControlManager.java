/*
 * Handles pan-tilt control of a live camera view and keeps a per-device cache of preset positions.
 * Joystick moves are negated and sent as a PTZ command through the WebRTC player. That command's
 * completion callback limits how often a limit-reached toast appears. Preset lists live in one map
 * keyed by serial number. Loading from the server and deleting an entry change the stored list in
 * place, and then the data listeners are told. The other methods report tracking events or read
 * cached device config, and one shared instance holds all of this state.
 */
package com.ai.addxvideo.addxvideoplay;

import android.content.Context;

import com.a4x.player.A4xCommonEntity;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.UserConfigBean;
import com.ai.addx.model.request.RockerPositionEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addxbase.DeviceConfigHelp;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxvideo.R;
import com.ai.addxvideo.addxvideoplay.addxplayer.AddxPlayerManager;
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer;
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap;
import com.ai.addxvideo.track.other.TrackManager;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RockerControlManager {
    private static final String TAG = "RockerControlManager";
    private static final boolean ROCKER_BY_WEBRTC = true;
    /**
     * Preset listeners; addListener filters duplicates by equals, so a listener added twice is
     * still called once per change.
     */
    private List<OnDataChange> mChangeListener = new ArrayList<>();
    private List<OnSportTrackChange> mSportChangeListener = new ArrayList<>();
    /**
     * Time in milliseconds of the last limit-reached toast; because it starts at 0, the first
     * toast shows at once.
     */
    private Long mShowLimitReachedTime = 0L;

    private static RockerControlManager sInstance;

    /**
     * Returns the one shared instance, creating it on the first call; every listener and cached
     * preset list belongs to it.
     */
    public static RockerControlManager getInstance() {
        if (sInstance == null) sInstance = new RockerControlManager();
        return sInstance;
    }

    public void onPositionChange(float yaw, float pitch, String serialNumber, IAddxView view) {
        // the device expects inverted directions
        float server_yaw = -yaw;
        float server_pitch = -pitch;

        // Only a WebRTC player gets the command, and other players ignore the move. setPtz takes
        // pitch first, so yaw 0.5 and pitch -0.2 become setPtz(0.2, -0.5).
        if (view.getAddxPlayer() instanceof WebrtcPlayerWrap) {
            ((WebrtcPlayerWrap) view.getAddxPlayer()).setPtz(server_pitch, server_yaw, setPtzCallback);
        }
    }

    private void rotateByMQTT(float yaw, float pitch, String serialNumber) {
        RockerPositionEntry request = new RockerPositionEntry();
        request.yaw=yaw;
        request.pitch=pitch;
        request.serialNumber=serialNumber;

        LogUtils.df(TAG, "rocker request info =: %s", JSON.toJSONString(request));
        // Each call replaces mPositionSubscribe, so release can cancel only the latest upload; the
        // request runs on the io scheduler and the result is logged on the main thread.
        mPositionSubscribe = ApiClient.getInstance().uploadCameraRockerInfo(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
            LogUtils.d(TAG, JSON.toJSONString(response));
        }, throwable -> LogUtils.e(TAG, "position error", throwable));
    }

    private void rotateByWebRTC(float yaw, float pitch, String serialNumber) {
        AddxPlayerManager.getInstance().getWebRTCPlayer(serialNumber);
    }


    private Subscription mPositionSubscribe;

    /**
     * Cancels only the stored position upload, if there is one; the preset cache and the listeners
     * are kept.
     */
    public void release() {
        if (mPositionSubscribe != null) {
            mPositionSubscribe.unsubscribe();
        }
    }

    public void putProLocationData(String serialNumber, List<PreLocationResponse.DataBean.PreLocationBean> data) {
        mPreLocationDatas.put(serialNumber, data);
    }

    /**
     * Does nothing when the device has no cached list or no entry with that id; otherwise it
     * removes the first match and passes the same list to every preset listener.
     */
    public void removeProLocationData(String sn, int id) {
        if (mPreLocationDatas.containsKey(sn)) {
            List<PreLocationResponse.DataBean.PreLocationBean> preLocationBeans = mPreLocationDatas.get(sn);
            for (PreLocationResponse.DataBean.PreLocationBean preLocationBean : preLocationBeans) {
                if (preLocationBean.id == id) {
                    preLocationBeans.remove(preLocationBean);
                    for (OnDataChange onDataChange : mChangeListener) {
                        onDataChange.onChange(sn, preLocationBeans);
                    }
                    // Breaking right after the removal is required, because advancing the for-each
                    // iterator after remove on an ArrayList throws
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Never returns null. A device with no entry gets a new empty list, which is stored, so later
     * loads and deletes change the very list the caller holds.
     */
    public List<PreLocationResponse.DataBean.PreLocationBean> getProLocationData(String serialNumber) {
        List<PreLocationResponse.DataBean.PreLocationBean> preLocationBeans = mPreLocationDatas.get(serialNumber);
        if (preLocationBeans != null) {
            LogUtils.d(TAG, "use old data for \u6536\u85cf\u70b9  sn = " + serialNumber);
            return preLocationBeans;
        } else {
            LogUtils.d(TAG, "create new data for \u6536\u85cf\u70b9  sn = " + serialNumber);
            preLocationBeans = new ArrayList<>();
            mPreLocationDatas.put(serialNumber, preLocationBeans);
            return preLocationBeans;
        }
    }

    private Map<String, List<PreLocationResponse.DataBean.PreLocationBean>> mPreLocationDatas = new HashMap<>();

    /**
     * Sends the preset id to the device only through a WebRTC player, and the outcome reported to
     * the callback is dropped.
     */
    public void onRotateToProLocation(Context context, DeviceBean deviceBean, String proID) {

        IVideoPlayer player = AddxPlayerManager.getInstance().getPlayer(deviceBean);
        if (player instanceof WebrtcPlayerWrap) {
            player.setPreLocationPoint(proID, new A4xCommonEntity.IPlayerCallback() {

                @Override
                public void onComplete(Object p1) {
                }

                @Override
                public void onError(int p1, String p2) {
                }
            });
        }

    }

    // Loads the preset positions of a device and notifies the listeners
    public void onLoadPreLocationData(String serialNumber) {
        SerialNoEntry request = new SerialNoEntry(serialNumber);
        ApiClient.getInstance().loadPreLoacation(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A negative result code leaves the cached list and the listeners untouched.
                    if (response.getResult() < 0) {
                        return;
                    }
                    LogUtils.d(TAG, "mChangeListener.size = " + mChangeListener.size());
                    // Refills the shared list in place instead of replacing it, so anyone holding
                    // the list from getProLocationData sees the new presets; data without a list
                    // empties it.
                    List<PreLocationResponse.DataBean.PreLocationBean> result = getProLocationData(serialNumber);
                    if (response.data != null && response.data.list != null) {
                        result.clear();
                        result.addAll(response.data.list);
                    } else {
                        result.clear();
                    }
                    // Listeners run on the main thread, after loading on the io scheduler.
                    for (OnDataChange onDataChange : mChangeListener) {
                        onDataChange.onChange(serialNumber, result);
                    }

                }, throwable -> {
                    LogUtils.e(TAG, "\u83b7\u53d6\u9884\u8bbe\u4f4d\u7f6e\u5931\u8d25", throwable);
                });
    }

    /**
     * Only reports a tracking event with screen mode, switch state, result, message and track
     * mode; nothing here changes and the sport-track listeners are not called.
     */
    public void setSportTrackState(IAddxView videoView, boolean state, boolean isSuccess, String msg, boolean isMoveTrackMode) {
        HashMap<String, Object> map = TrackManager.get().getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SPORTTRACK_SWITCH_CLICK);
        map.put("live_player_way", videoView.isFullScreen() ? "fullscreen" : "halfscreen");
        map.put("switch_status", state ? "open" : "close");
        map.put("result", isSuccess);
        map.put("error_msg", msg);
        map.put("track_mode", isMoveTrackMode ? "move_track" : "people_detection");
        TrackManager.get().reportEvent(map);
    }

    /**
     * Reports one rotate event per touch start, tagged fullscreen or halfscreen.
     */
    public void onRockerStartTouch(IAddxView videoView) {
        HashMap<String, Object> map = TrackManager.get().getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_ROTATE);
        map.put("live_player_way", videoView.isFullScreen() ? "fullscreen" : "halfscreen");
        TrackManager.get().reportEvent(map);
    }

    public void reportOnPreLocationShow(IAddxView videoView) {
        HashMap<String, Object> segmentation = TrackManager.get().getSegmentation(TrackManager.EventPair.LIVE_REMOTECONTROL_SAVEPOINT_SHOW);
        segmentation.put("live_player_way", videoView.isFullScreen() ? "fullscreen" : "halfscreen");
        TrackManager.get().reportEvent(segmentation);

    }

    /**
     * Listener for changes of the preset positions of a device.
     */
    public interface OnDataChange {
        void onChange(String sn, List<PreLocationResponse.DataBean.PreLocationBean> entityList);
    }

    /**
     * Listener for changes of the sport track state.
     */
    public interface OnSportTrackChange {
        void onChange(boolean open);
    }

    /**
     * Registration is idempotent through contains, which relies on the listener's equals.
     */
    public void addListener(OnDataChange onDataChange) {
        if (!mChangeListener.contains(onDataChange))
            mChangeListener.add(onDataChange);
    }

    public void removePrelocationListener(OnDataChange onDataChange) {
        mChangeListener.remove(onDataChange);
    }

    /**
     * Same duplicate check as addListener, for the separate sport-track listener list.
     */
    public void addSportTrackListener(OnSportTrackChange onDataChange) {
        if (!mSportChangeListener.contains(onDataChange))
            mSportChangeListener.add(onDataChange);
    }

    public void removeSportTrackListener(OnSportTrackChange onDataChange) {
        mSportChangeListener.remove(onDataChange);
    }

    A4xCommonEntity.IPlayerCallback setPtzCallback = new A4xCommonEntity.IPlayerCallback() {

        @Override
        public void onComplete(Object p1) {
            A4xCommonEntity.PtzControlResponse response = (A4xCommonEntity.PtzControlResponse) p1;
            // Result codes 1000 to 1007 inclusive show the limit toast at most once every 2000 ms:
            // codes at 0 ms and at 2100 ms each show it, but one at 1500 ms does not.
            if (response.result >= 1000 && response.result <= 1007) {
                if (System.currentTimeMillis() - mShowLimitReachedTime > 2000) {
                    mShowLimitReachedTime = System.currentTimeMillis();
                    ToastUtils.showShort(R.string.limit_reached);
                }
            }
        }

        @Override
        public void onError(int p1, String p2) {
        }
    };

    /**
     * Returns false when the device has no cached config; otherwise it returns the sport-track
     * flag from that config.
     */
    public boolean canRotate(String serialNumber) {
        UserConfigBean cacheConfig = DeviceConfigHelp.getCacheConfig(serialNumber);
        if (cacheConfig == null) {
            return false;
        } else {
            return DeviceConfigHelp.isSportTrackOpen(cacheConfig);
        }
    }
}
