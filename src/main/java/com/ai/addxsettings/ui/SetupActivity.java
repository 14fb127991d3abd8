/*
 * Shows a live preview of the device in NoControlAddxVideoView beside a switch that mirror-flips
 * its video, and a row that opens SetupNextActivity. Toggling the switch sends a mirrorFlip config
 * through the base class's device config view model. The set-config live data drives a loading
 * state on the switch, then re-syncs the switch and flip tip from the cached config. Playback
 * starts 400 ms after setup, pauses and resumes with the activity, and stops on the
 * "event_stop_all_player" bus event. The playback outcome and flip state are traced on switch
 * clicks and on destroy.
 */
package com.ai.addxsettings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.UserConfigBean;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.NoControlAddxVideoView;
import com.ai.addxvideo.addxvideoplay.SimpleAddxViewCallBack;
import com.ai.addxvideo.track.AddxTrack;
import com.ai.addxvideo.track.videoReverse.VideoReverseTrackManager;
import com.blankj.rxbus.RxBus;

public class SetupActivity extends BaseDeviceConfigActivity {
    private DeviceBean mDeviceBean;
    private CommonSettingItemView mVideoSwitch;
    private CommonSettingItemView mSetupDesc;

    private NoControlAddxVideoView mNoControlAddxVideoView;
    private UserConfigBean config;

    /**
     * mLiveResult and mLiveErrMessage keep false and "leave" unless onStartPlay fires while
     * resumed. They are reported in the switch-click and onDestroy traces.
     */
    private Boolean mLiveResult = false;
    private String mLiveErrMessage = "leave";
    /**
     * Holds "down" when the flip switch is checked and "up" otherwise. It is set only in
     * onVideoReverseSwitchChanged.
     */
    private String mVideoFipStatus = "up";
    /**
     * True from the moment autoPlayRunnable is posted until it runs. onPause removes the runnable,
     * and this flag tells onResume to post it again.
     */
    private boolean mAutoPlayPending = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // This cached config feeds setTipVisable and updateUi, and it is reloaded only on a
        // SUCCESS state.
        config = getCacheConfig();

        mVideoSwitch = findViewById(R.id.setup_switch);
        // setVideoReverseEnable passes this tag as the key of the config request.
        mVideoSwitch.setTag("KEY_VIDEO_REVERSE_SWITCH");

        mSetupDesc = findViewById(R.id.setup_enter);
        mSetupDesc.setTag("KEY_SETUP_SET");

        mNoControlAddxVideoView = findViewById(R.id.setup_videoview);

        mDeviceBean = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        super.initView();
        // mDeviceBean must be read before this call, because init hands it to the video view.
        initPlayer();
    }

    private void initPlayer() {
        if (mNoControlAddxVideoView != null) {
            mNoControlAddxVideoView.init(this, mDeviceBean, new SimpleAddxViewCallBack() {
                @Override
                public void onStartPlay() {
                    // A start reported while not resumed reveals no layouts and leaves the
                    // tracking values untouched.
                    if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        findViewById(R.id.switch_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.setup_desc_layout).setVisibility(View.VISIBLE);
                        mLiveResult=true;
                        mLiveErrMessage="";
                        setTipVisable();
                    }
                }
            });

            mNoControlAddxVideoView.findViewById(R.id.tv_download_speed).setVisibility(View.GONE);

            mAutoPlayPending = true;
            // The first startPlay waits 400 ms, and the pending flag lets onResume re-post it if a
            // pause cancels it.
            mBaseMainHandler.postDelayed(autoPlayRunnable, 400);
        }
    }

    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            mAutoPlayPending = false;
            mNoControlAddxVideoView.startPlay();
        }
    };

    @Override
    protected void addListeners() {
        super.addListeners();
        mSetupDesc.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SetupNextActivity.class);
            intent.putExtra("DEVICE_BEAN",mDeviceBean);
            startActivity(intent);
            AddxTrack.getInstance().getTrackInstance(VideoReverseTrackManager.class).trace("recordSetupSetupInstructionsClick");
        });
        mVideoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out the setSwitchCheck calls from updateUi, so only a user touch
            // sends a config request.
            if (buttonView.isPressed()) {
                // The switch state is set before setVideoReverseEnable, which reads isSwitchCheck
                // to build the request.
                onVideoReverseSwitchChanged(isChecked);
                setVideoReverseEnable();
                AddxTrack.getInstance().getTrackInstance(VideoReverseTrackManager.class).trace("recordSetupVideoFlipClick",mLiveResult,mLiveErrMessage,mVideoFipStatus);
            }
        });

        getDeviceConfigViewModel().getSetConfigLiveData().observe(this, pair -> {
            RxViewModel.State state = pair.second;
            String key = pair.first;
            // The key in pair.first is not checked, and states arriving while not resumed are
            // dropped.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                switch (state) {
                    case NET_ERROR:
                    case ERROR:
                        // config is not reloaded on failure, so updateUi moves the switch back to
                        // the last cached value.
                        ToastUtils.showShort(R.string.network_error);
                        showLoadingWithKey(false);
                        updateUi();
                        break;
                    case SUCCESS:
                        config = getCacheConfig();
                        showLoadingWithKey(false);
                        updateUi();
                        break;
                    case LOADING:
                        showLoadingWithKey(true);
                        break;
                }
            }
        });

        RxBus.getDefault().subscribe(this, "event_stop_all_player", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                stopPlayer();
            }
        });
    }

    private void setVideoReverseEnable() {
        // The request carries only the serial number and mirrorFlip, for example 1 when the switch
        // is checked and 0 when it is not.
        UserConfigBean configBean = new UserConfigBean();
        configBean.setSerialNumber(device.getSerialNumber());
        boolean enable = mVideoSwitch.isSwitchCheck();
        configBean.setMirrorFlip(enable ? 1 : 0);
        getDeviceConfigViewModel().setDeviceConfig((String) mVideoSwitch.getTag(), configBean);
    }

    private void showLoadingWithKey(boolean visable) {
        // 1 shows the switch's loading state and 0 clears it.
        mVideoSwitch.setLoadingState(visable ? 1:0);
    }

    private void setTipVisable(){
        // A null mirrorFlip counts as off. The tip changes only while the preview is playing,
        // otherwise it keeps its current visibility.
        Boolean value = config.getMirrorFlip() != null && config.getMirrorFlip() == 1;

        if(mNoControlAddxVideoView!=null&&mNoControlAddxVideoView.isPlaying()){
            if(value){
                findViewById(R.id.switch_tip).setVisibility(View.VISIBLE);
            }else {
                findViewById(R.id.switch_tip).setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void updateUi() {
        if (config == null) return;

        // A mirrorFlip of 1 checks the switch, and any other value or null unchecks it.
        Boolean value = config.getMirrorFlip() != null && config.getMirrorFlip() == 1;
        onVideoReverseSwitchChanged(value);
        setTipVisable();
    }

    private void onVideoReverseSwitchChanged(boolean checkd) {
        mVideoFipStatus = checkd?"down":"up";
        mVideoSwitch.setSwitchCheck(checkd);
        LogUtils.d(TAG, "onVideoReverseSwitchChanged----" + checkd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.installation_settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 400 ms delay restarts from this resume.
        if (mAutoPlayPending) {
            mBaseMainHandler.removeCallbacks(autoPlayRunnable);
            mBaseMainHandler.postDelayed(autoPlayRunnable, 400);
        }
        // Playback restarts only if the state saved in onPause says it was playing and the view is
        // not already playing or preparing.
        if (mNoControlAddxVideoView != null && mNoControlAddxVideoView.savePlayStatePlaying() && !mNoControlAddxVideoView.isPlaying() && !mNoControlAddxVideoView.isPrepareing()) {
            mNoControlAddxVideoView.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mAutoPlayPending stays true here, so onResume reschedules the autoplay.
        mBaseMainHandler.removeCallbacks(autoPlayRunnable);
        if (mNoControlAddxVideoView != null && (mNoControlAddxVideoView.isPlaying() || mNoControlAddxVideoView.isPrepareing())) {
            // The state is saved before stopPlay so that onResume can restart playback.
            mNoControlAddxVideoView.savePlayState();
            mNoControlAddxVideoView.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBaseMainHandler.removeCallbacks(autoPlayRunnable);
        mNoControlAddxVideoView.releaseRenderView();
        RxBus.getDefault().unregister(this);
        AddxTrack.getInstance().getTrackInstance(VideoReverseTrackManager.class).trace("recordSetupShow",mLiveResult,mLiveErrMessage,mVideoFipStatus);
    }

    public void stopPlayer(){
        // Nothing happens when the player is idle, and the stop type is set before stopPlay.
        if(mNoControlAddxVideoView.isPlaying() || mNoControlAddxVideoView.isPrepareing()) {
            LogUtils.d(TAG, "doorbell_stop----stopPlay");
            mNoControlAddxVideoView.setMStopType("doorbell_stop");
            mNoControlAddxVideoView.stopPlay();
        }
    }
}
