/*
 * Shows the last setup-guide step: a live preview of the device and a coloured Wi-Fi signal line.
 * The signal comes from polling the single-device API every 5 seconds, starting 2 seconds after
 * setup. Each response is mapped to one of four levels that set an icon, a result text and a
 * coloured suffix on the tip. A failed request ends the polling chain, resets the tip to "no
 * signal" and starts a new chain after 5 seconds. The preview uses the same delayed autoplay and
 * pause/resume handling as SetupActivity. The button goes back to SetupActivity, and onDestroy
 * traces the last network name and signal strength.
 */
package com.ai.addxsettings.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvovia.common.rxjava.BaseSubscriber;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.response.GetSingleDeviceResponse;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxsettings.R;
import com.ai.addxvideo.addxvideoplay.NoControlAddxVideoView;
import com.ai.addxvideo.addxvideoplay.SimpleAddxViewCallBack;
import com.ai.addxvideo.track.AddxTrack;
import com.ai.addxvideo.track.videoReverse.VideoReverseTrackManager;
import com.blankj.rxbus.RxBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetupLastActivity extends BaseToolBarActivity {
    private DeviceBean mDeviceBean;
    private NoControlAddxVideoView mNoControlAddxVideoView;
    private TextView mWifiTip;
    private TextView mStep2;
    private TextView mWifiRet;
    private ImageView mWifiRetIcon;
    /**
     * Holds the current polling chain. It is replaced whenever a request fails and is unsubscribed
     * in onDestroy.
     */
    private Subscription mGetWifiSubscription;
    private Button setupLastBtn;

    /**
     * signalStrength stays -1 and networkName stays empty until a successful response with result
     * >= 0. onDestroy traces both values.
     */
    private int signalStrength = -1;
    private String networkName = "";
    /**
     * Records whether the last request succeeded, so the no-network toast shows only when a
     * success is followed by a failure.
     */
    private Boolean networkAble = false;
    private boolean mAutoPlayPending = false;

    @Override
    protected void initView() {
        super.initView();
        mWifiTip = findViewById(R.id.wifi_tip);
        mStep2 = findViewById(R.id.step2);
        mStep2.setText(GlobalSwap.INSTANCE.resConfig(R.string.device_info).configDevice());
        // Until the first response arrives, the tip shows the label followed by the no-signal text
        // in white.
        setWifiTipText(getString(R.string.check_wifi_2), getString(R.string.check_wifi_2) + getString(R.string.no_wifi_signal), Color.parseColor("#ffffff"));
        mWifiRet = findViewById(R.id.wifi_ret);
        mWifiRetIcon = findViewById(R.id.wifi_ret_icon);
        mNoControlAddxVideoView = findViewById(R.id.setup_desc_live);
        setupLastBtn = findViewById(R.id.setup_last_btn);
        setupLastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SetupActivity.class);
                intent.putExtra("DEVICE_BEAN", mDeviceBean);
                // CLEAR_TOP returns to a SetupActivity already in the task and finishes the
                // activities above it, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        setWifiRetIcon();
        // The device must be read before initPlayer and before the first request, which uses its
        // serial number.
        mDeviceBean = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        initPlayer();
        // The first poll waits 2000 ms, and onDestroy removes this runnable if it has not run yet.
        mBaseMainHandler.postDelayed(firstWifiRequestRunnable, 2000);
    }

    private Runnable firstWifiRequestRunnable = new Runnable() {
        @Override
        public void run() {
            toRequestWifiSignal(0);
        }
    };

    private void toRequestWifiSignal(long delay) {
        // This request observable is built once, and flatMap subscribes to it again on every tick.
        Observable<GetSingleDeviceResponse> observable = ApiClient
                .getInstance()
                .getSingleDevice(new SerialNoEntry(mDeviceBean.getSerialNumber()));

        // The first tick comes after delay seconds and the following ticks every 5 s. For example,
        // delay 0 polls at 0, 5 and 10 s, and delay 5 polls at 5, 10 and 15 s. Requests run on io
        // and results arrive on the main thread.
        mGetWifiSubscription = Observable
                .interval(delay, 5, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .flatMap(aLong -> observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GetSingleDeviceResponse>() {
                    @Override
                    public void doOnError(Throwable e) {
                        LogUtils.d(SetupLastActivity.this.TAG, "toRequestWifiSignal====onError");
                        // The toast appears only when the previous request had succeeded, so
                        // repeated failures stay silent.
                        if(networkAble){
                            ToastUtils.showShort(R.string.phone_no_net);
                        }
                        networkAble=false;
                        mBaseMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setWifiRetIcon();
                                setWifiTipText(getString(R.string.check_wifi_2), getString(R.string.check_wifi_2) + getString(R.string.no_wifi_signal), Color.parseColor("#ffffff"));
                            }
                        });
                        // An error ends this chain, so polling resumes through a new chain whose
                        // first request comes after 5 s.
                        toRequestWifiSignal(5);
                    }

                    @Override
                    public void doOnNext(GetSingleDeviceResponse getSingleDeviceResponse) {
                        LogUtils.d(SetupLastActivity.this.TAG, "toRequestWifiSignal====doOnNext");
                        networkAble = true;
                        mBaseMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A negative result is shown as no signal but leaves the stored
                                // signalStrength and networkName unchanged.
                                if (getSingleDeviceResponse.getResult() < 0) {
                                    setWifiRetIcon();
                                    setWifiTipText(getString(R.string.check_wifi_2), getString(R.string.check_wifi_2) + getString(R.string.no_wifi_signal), Color.parseColor("#ffffff"));
                                    return;
                                }
                                // These values are kept for the onDestroy trace.
                                signalStrength = getSingleDeviceResponse.getData().getSignalStrength();
                                networkName = getSingleDeviceResponse.getData().getNetworkName();
                                updateWifiSignal(signalStrength);
                            }
                        });
                    }
                });
    }

    private void setWifiRetIcon() {
    }

    private void updateWifiSignal(int result) {
        String checkWifi = getString(R.string.check_wifi_2);
        // This colour is kept for level 0 and level 1, and levels 2 and 3 replace it.
        int color = Color.parseColor("#F64843");
        // Maps the RSSI into levels 0 to 3. For example, -100 dBm or lower gives 0 and falls to
        // the default branch, and -55 dBm or higher gives 3.
        int level = WifiManager.calculateSignalLevel(result, 4);
        String levelStr;
        switch (level) {
            //弱
            case 1:
                mWifiRetIcon.setImageResource(R.mipmap.wifi_weak);
                levelStr = getString(R.string.weak);
                mWifiRet.setText(GlobalSwap.INSTANCE.resConfig(R.string.check_wifi_4).configDevice());
                break;
            case 2:
                mWifiRetIcon.setImageResource(R.mipmap.wifi_kind);
                levelStr = getString(R.string.good);
                mWifiRet.setText(GlobalSwap.INSTANCE.resConfig(R.string.check_wifi_4).configDevice());
                color = Color.parseColor("#41CBA5");
                break;
            case 3:
                mWifiRetIcon.setImageResource(R.mipmap.wifi_strong);
                levelStr = getString(R.string.strong);
                mWifiRet.setText(GlobalSwap.INSTANCE.resConfig(R.string.check_wifi_3).configDevice());
                color = Color.parseColor("#41CBA5");
                break;

            default:
                mWifiRetIcon.setImageResource(R.mipmap.wifi_no);
                levelStr = getString(R.string.no_wifi_signal);
                mWifiRet.setText(GlobalSwap.INSTANCE.resConfig(R.string.check_wifi_no).configDevice());
                break;
        }
        setWifiTipText(checkWifi, checkWifi + levelStr, color);
    }

    private void setWifiTipText(String left, String result, int color) {
        // result must begin with left. The first left.length() characters are painted dark grey
        // and the rest in color, so a left of 10 chars inside a 14-char result colours characters
        // 10 to 13. A result shorter than left would make setSpan throw.
        int leftPlace = left.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(result);

        ForegroundColorSpan fis = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        builder.setSpan(fis, 0, leftPlace, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fir = new ForegroundColorSpan(color);
        builder.setSpan(fir, leftPlace, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWifiTip.setText(builder);
    }

    private void initPlayer() {
        Log.d("ddd", "initPlayer--------" + mDeviceBean.getSerialNumber());
        if (mNoControlAddxVideoView != null) {
            // The start callback does nothing on this screen.
            mNoControlAddxVideoView.init(this, mDeviceBean, new SimpleAddxViewCallBack() {
                @Override
                public void onStartPlay() {

                }
            });
            mAutoPlayPending = true;
            // Autoplay is deferred 400 ms, and onResume re-posts it if a pause cancelled it.
            mBaseMainHandler.postDelayed(autoPlayRunnable, 400);
        }
    }

    private Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            mAutoPlayPending = false;
            Log.d("ddd", "initPlayer--------startPlay");
            mNoControlAddxVideoView.startPlay();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_desc_step_last;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.installation_guide);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAutoPlayPending) {
            mBaseMainHandler.removeCallbacks(autoPlayRunnable);
            mBaseMainHandler.postDelayed(autoPlayRunnable, 400);
        }
        // Playback restarts only if the view's saved state says it was playing and it is not
        // already playing or preparing.
        if (mNoControlAddxVideoView != null && mNoControlAddxVideoView.savePlayStatePlaying() && !mNoControlAddxVideoView.isPlaying() && !mNoControlAddxVideoView.isPrepareing()) {
            mNoControlAddxVideoView.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBaseMainHandler.removeCallbacks(autoPlayRunnable);
        if (mNoControlAddxVideoView != null && (mNoControlAddxVideoView.isPlaying() || mNoControlAddxVideoView.isPrepareing())) {
            // No savePlayState call comes before stopPlay here, so onResume's restart depends on
            // the saved state the view already holds.
            mNoControlAddxVideoView.stopPlay();
        }
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        // Stops the preview whenever any sender posts "event_stop_all_player".
        RxBus.getDefault().subscribe(this, "event_stop_all_player", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                stopPlayer();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBaseMainHandler.removeCallbacks(autoPlayRunnable);
        // If the 2 s first-request runnable has not fired yet, removing it stops polling from ever
        // starting.
        mBaseMainHandler.removeCallbacks(firstWifiRequestRunnable);
        mNoControlAddxVideoView.releaseRenderView();
        if (mGetWifiSubscription != null) {
            // Unsubscribing stops the current interval, so no further requests or UI posts occur.
            mGetWifiSubscription.unsubscribe();
        }
        RxBus.getDefault().unregister(this);
        // When no successful response arrived, this traces an empty network name and "-1".
        AddxTrack.getInstance().getTrackInstance(VideoReverseTrackManager.class).trace("recordSetUpSuggestionShow", networkName, String.valueOf(signalStrength));
    }

    public void stopPlayer() {
        // The stop type is set only when the player is playing or preparing, before stopPlay.
        if (mNoControlAddxVideoView.isPlaying() || mNoControlAddxVideoView.isPrepareing()) {
            LogUtils.d(TAG, "doorbell_stop----stopPlay");
            mNoControlAddxVideoView.setMStopType("doorbell_stop");
            mNoControlAddxVideoView.stopPlay();
        }
    }

}
