/*
 * Hosts playback of one device's recordings: a cloud tab and an SD-card tab, each a
 * ControlFragment in a ViewPager2, share one SD-card video view placed above them. Time-axis
 * callbacks from the fragments drive the player: scrolling stops it, and an idle axis restarts it
 * 800 ms later over a window that starts at the pointer time. Once playing, a 500 ms poll turns
 * the player position into an absolute time and feeds it back to the selected fragment. Player
 * errors and push errors go through setState and then updateState, which switch between the normal
 * page and an error page with a retry button. A zoom seek bar maps scale levels to progress in
 * steps of 100, and a popup calendar picks the day whose data is reloaded.
 */
package com.ai.addxsettings.ui.playback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.a4x.player.A4xCommonEntity;
import com.belvovia.common.rxjava.BaseSubscriber;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtil;
import com.belvovia.common.utils.SPUtils;
import com.belvovia.common.utils.ViewModelHelper;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.VideoSliceBean;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.response.GetSdHasVideoDayResponse;
import com.ai.addx.model.response.GetSingleDeviceResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addxbase.OrientationSensorListener;
import com.ai.addxbase.WakeLockManager;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.mvvm.KeepAliveViewModel;
import com.ai.addxbase.util.TimeUtils;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.ai.addxsettings.R;
import com.ai.addxsettings.manager.GlobalViewHelper;
import com.ai.addxsettings.ui.SdcardManageActivity;
import com.ai.addxsettings.view.PlaybackAxisView;
import com.ai.addxvideo.addxvideoplay.AddxAudioSet;
import com.ai.addxvideo.addxvideoplay.LiveHelper;
import com.ai.addxvideo.addxvideoplay.SdcardAddxVideoView;
import com.ai.addxvideo.addxvideoplay.SimpleAddxViewCallBack;
import com.ai.addxvideo.addxvideoplay.addxplayer.WebrtcPlayerWrap;
import com.base.resmodule.view.MyToolBar;
import com.blankj.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 回放页面
 */
public class PlaybackActivity extends BaseToolBarActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, DrawerLayout.DrawerListener, PlaybackAxisView.TimeAxisListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Page states that updateState turns into either the normal playback page or a specific error
     * page with its icon, message and retry label.
     */
    public enum State {
        NORMAL,         //正常
        NETWORK_ERROR,  //网络异常
        SDCARD_VIDEO_EMPTY,     //SD卡无视频文件
        SDCARD_NOT_EXIT,        //sd卡不存在
        SDCARD_FORMAT_ERROR,    //格式化报错
        ERROR_STATE,            //设备异常，如不在线
        TIMEOUT,                //超时
        GET_LIST_EXCEPTION,     //获取视频列表错误
        ERROR_DEVICE_MAX_CONNECT_LIMIT,     //设备超过最大链接数量
        NO_NET_WORK,               //无网
        NO_ACCESS,   //没有权益
    }

    /**
     * Request code for opening SdcardManageActivity from the retry button; onActivityResult
     * reloads data when this code comes back, whatever the result code.
     */
    private static final int JUMP_REQUEST_CODE = 1000;

    private TextView tvDate;
    private ViewPager2 viewPager2;
    private Calendar selectedCalendar;
    private MyToolBar myToolBar;
    private SeekBar zoomSeekBar;
    private String[] months;
    private ViewGroup llSeekBar;

    /**
     * Index 0 is the cloud fragment and index 1 the SD-card fragment, matching the ViewPager2 page
     * positions that getSelectedFragment indexes with.
     */
    private ControlFragment[] fragments;
    private TabLayout tabLayout;
    private DrawerLayout drawerLayout;
    private FilterChooseFragment filterFragment;
    private RelativeLayout rlSeekTear;
    /**
     * True while the user drags the zoom bar; onLevelChanged then skips pushing the fragment's
     * level into the bar so the two do not fight.
     */
    private boolean isTrackingSeekBar;
    private TextView tvTearText;
    private ConstraintLayout clLeft;
    private TextView tvLeftDay;
    private TextView tvLeftMonth;
    private ConstraintLayout clRight;
    private TextView tvRightDay;
    private TextView tvRightMonth;
    /**
     * Created lazily on the first tap of the date label and reused afterwards; refreshCalender
     * assumes it already exists.
     */
    private DatePickerPopupWindow pickerPopupWindow;
    private LinearLayout llNormalPage;
    private ViewGroup rlErrorPage;
    private ViewGroup llErrorRetry;
    private TextView tvErrorTips;
    private ImageView ivErrorIcon;
    private TextView tvErrorRetry;
    /**
     * Reused by showLeftAnim and showRightAnim; each call ends both sets before replaying, so only
     * one day badge animates at a time.
     */
    private AnimatorSet leftAnimatorSet;
    private AnimatorSet rightAnimatorSet;
    private String[] tabTitles;
    private KeepAliveViewModel keepAliveViewModel;
    private DeviceBean deviceBean;
    /**
     * Time of the last "no data" toast, used by onScrollIdle to show that toast at most once every
     * 2 seconds.
     */
    private Long mLastShowNoDataTime = 0L;
    private Subscription retriverSdcardDataSub;
    /**
     * getLivingPositionSub is the 500 ms position poll while playing; dalayPlaySub is the pending
     * 800 ms delayed start, cancelled whenever scrolling resumes or a new start is requested.
     */
    private Subscription getLivingPositionSub, dalayPlaySub;
    /**
     * Absolute time reported by the latest valid poll tick; reset to 0 each time a new poll task
     * starts.
     */
    private long lastLivingTime = 0;
    private SdcardAddxVideoView mIAddxSdcardView;
    private ViewGroup livePlayerContainer;
    private ImageView ivZoomOut;
    private ImageView ivZoomIn;
    /**
     * Last value passed to setState; updateState reads it, so setState must run before the first
     * updateState call.
     */
    private State state;
    private OrientationSensorListener mOrientationSensorListener;
    /**
     * Pointer time that onStop stored under a key made from the device serial number; 0 when
     * nothing was stored or reading failed.
     */
    private long spLastPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bean comes from the "DEVICE_BEAN" extra and is read before super.onCreate, so it is
        // already set for any setup the base class runs from there.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("DEVICE_BEAN");
        // If the bean is missing, getSerialNumber throws; the catch leaves spLastPos at 0 instead
        // of ending the activity.
        try {
            spLastPos = SPUtils.getInstance(this).getLong("PLAYBACK_LAST_POS_" + deviceBean.getSerialNumber(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // Creates and registers the orientation listener once; onResume registers it again and
        // onStop unregisters it.
        setScreenOriListener();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webrtc_playback;
    }


    @Override
    protected void initView() {
        super.initView();
        // The keep-alive model wakes the device in onStart and puts it to sleep in onStop and
        // onDestroy.
        keepAliveViewModel = ViewModelHelper.get(KeepAliveViewModel.class, this);
        months = getResources().getStringArray(R.array.month_string_array);
        // The selected day starts as the current moment, so the title first shows today.
        selectedCalendar = Calendar.getInstance();
        myToolBar = getMyToolBar();
        tvDate = (TextView) findViewById(R.id.tv_date);
        myToolBar.setRightDrawable(R.mipmap.tnav_filter);
        // The filter icon is set but hidden, and initFragments locks the filter drawer closed.
        myToolBar.setRightShowDrawable(false);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager2 = (ViewPager2) findViewById(R.id.viewpager2);
        zoomSeekBar = findViewById(R.id.seek_bar_zoom);
        llSeekBar = findViewById(R.id.ll_seek_bar);
        rlSeekTear = findViewById(R.id.rl_seek_tear);
        drawerLayout = findViewById(R.id.drawer_layout);
        filterFragment = (FilterChooseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_filter);
        tvTearText = findViewById(R.id.tv_tear_text);
        clLeft = findViewById(R.id.cl_left);
        tvLeftDay = findViewById(R.id.tv_left_day);
        tvLeftMonth = findViewById(R.id.tv_left_month);
        clRight = findViewById(R.id.cl_right);
        tvRightDay = findViewById(R.id.tv_right_day);
        tvRightMonth = findViewById(R.id.tv_right_month);
        llNormalPage = findViewById(R.id.ll_normal_page);
        rlErrorPage = findViewById(R.id.rl_error_page);
        llErrorRetry = findViewById(R.id.ll_error_retry);
        tvErrorTips = findViewById(R.id.tv_error_msg);
        ivErrorIcon = findViewById(R.id.iv_error_icon);
        tvErrorRetry = findViewById(R.id.tv_error_retry);
        leftAnimatorSet = new AnimatorSet();
        rightAnimatorSet = new AnimatorSet();
        ivZoomOut = findViewById(R.id.iv_zoom_out);
        ivZoomIn = findViewById(R.id.iv_zoom_in);


        // updateTitle needs tvDate and selectedCalendar set above; initPlayer runs before
        // initFragments so mIAddxSdcardView exists before the fragments, which reach it through
        // retrieveLocalVideo and getSdHasVideoDays, are attached.
        updateTitle();
        initPlayer();
        initFragments();
    }



    /**
     * Reloads the selected tab's data; the retry button and the return from SdcardManageActivity
     * both use this.
     */
    private void updateData(boolean retry) {
        getSelectedFragment().updateData();
    }

    private void updateTitle() {
        String value = getTitleText();
        tvDate.setText(value);
    }

    private String getTitleText() {
        // The title shows the month and day of selectedCalendar, which onScrollToNewDay,
        // onCalendarSelect and updateState all change.
        return TimeUtils.formatMonthDay(selectedCalendar.getTimeInMillis());
    }



    /**
     * Passes the fragment's query to the video view; scheduling and subscription are left to the
     * caller.
     */
    public Observable<SdcardPlaybackResponse> retrieveLocalVideo(SdcardPlaybackEntry entry) {
        return mIAddxSdcardView.getVideoList(entry);
    }

    public Observable<GetSdHasVideoDayResponse> getSdHasVideoDays(SdcardPlaybackEntry entry) {
        return mIAddxSdcardView.getSdHasVideoDays(entry);
    }

    /**
     * Acts only on the SD-card tab: it always ends the play state in the fragment, and marks an
     * end point only when playback ran to the end (true), not when it stopped on an error (false).
     */
    private void setStopScroll(boolean isToend) {
        ControlFragment fragment = getSelectedFragment();
        if (fragment instanceof SdcardControlFragment) {
            SdcardControlFragment sdcardFragment = (SdcardControlFragment) fragment;
            sdcardFragment.toEndPlay();
            if (isToend) {
                sdcardFragment.setEndPoint();
            }
        }
    }
    /**
     * Disables the date label so no other day can be picked, and closes the fragment's loading
     * dialog.
     */
    private void showErrorTip(SdcardControlFragment sdcardFragment) {
        tvDate.setEnabled(false);
        sdcardFragment.dismissDialog();
    }

    private void initPlayer() {
        mIAddxSdcardView = findViewById(R.id.playback_live_player);
        // Handles errors and push events from the SD-card player and turns them into page states.
        mIAddxSdcardView.setMListener(new SdcardAddxVideoView.Listener() {
            @Override
            public void onError(int errorCode) {
                // If the normal page is not visible yet, error codes become error pages; if
                // playback is already showing, the code instead asks the server whether the device
                // still has a usable SD card.
                if (llNormalPage.getVisibility() != View.VISIBLE) {
                    // Runs on the main handler; the checks inside repeat the visibility test at
                    // run time and also require the fragment to still be loading, so a late error
                    // cannot replace a page that has already loaded.
                    mBaseMainHandler.post(() -> {
                        ControlFragment controlFragment = getSelectedFragment();
                        if (controlFragment instanceof SdcardControlFragment) {
                            SdcardControlFragment sdcardFragment = (SdcardControlFragment) controlFragment;
                            if (llNormalPage == null || llNormalPage.getVisibility() == View.VISIBLE || !sdcardFragment.isLoadingData()) {
                                return;
                            }
                            // Each listed code closes the loading dialog and shows its own page
                            // (-40001 shows the no-access dialog instead); any other code is
                            // ignored and the dialog stays open.
                            switch (errorCode) {
                                case -40001:
                                    sdcardFragment.dismissDialog();
                                    LiveHelper.Companion.showNoAccessDialog(PlaybackActivity.this, ()->{});
                                    break;
                                case -20001:
                                    sdcardFragment.dismissDialog();
                                    PlaybackActivity.this.setStateAndRefreshUI(State.NETWORK_ERROR);
                                    break;
                                case -120000:   //该设备有其他用户正在访问
                                    sdcardFragment.dismissDialog();
                                    PlaybackActivity.this.setStateAndRefreshUI(State.ERROR_DEVICE_MAX_CONNECT_LIMIT);
                                    break;
                                case -10009:
                                    sdcardFragment.dismissDialog();
                                    PlaybackActivity.this.setStateAndRefreshUI(State.TIMEOUT);
                                    break;
                            }
                        }
                    });
                    return;
                }
                //TO detect sdcard whether exit ....
                mSubscription.clear();
                // Fetches the device on an IO thread and handles the reply on the main thread,
                // where the page can be changed.
                Subscription subscription = ApiClient.getInstance()
                        .getSingleDevice(new SerialNoEntry(deviceBean.getSerialNumber()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpSubscriber<GetSingleDeviceResponse>() {
                            @Override
                            public void doOnNext(GetSingleDeviceResponse getSingleDeviceResponse) {
                                // A negative result is only logged; a valid reply whose device has
                                // no supported SD card switches to the full "card missing" page.
                                if (getSingleDeviceResponse.getResult() < 0) {
                                    LogUtils.d(TAG, "getSingleDevice----====doOnNext---sn:${dataSourceBean!!.serialNumber}");
                                } else if (!getSingleDeviceResponse.getData().hasSdCardAndSupport()) {
                                    optSdcardPushError(State.SDCARD_NOT_EXIT, true);
                                }
                            }
                        });
                mSubscription.add(subscription);
            }

            @Override
            public void onReceivePushError(A4xCommonEntity.DeviceState state) {
                LogUtils.d(TAG, "sdcardPlayListener---onReceivePushError---state:" + state);
                if (state == A4xCommonEntity.DeviceState.INTERNAL_ERROR) {
                    optSdcardPushError(State.GET_LIST_EXCEPTION, false);
                } else if (state == A4xCommonEntity.DeviceState.RECORD_IS_PLAYING) {
                    //设备已超过连接上限,请重新尝试
                    ToastUtils.showShort(R.string.SDcard_video_viewers_limit);
                    optSdcardPushError(State.ERROR_DEVICE_MAX_CONNECT_LIMIT, false);
                } else if (state == A4xCommonEntity.DeviceState.SDCARD_INVALID) {
                    //sd 卡错误，请检查
                    optSdcardPushError(State.SDCARD_NOT_EXIT, true);
                } else if (state == A4xCommonEntity.DeviceState.SDCARD_IS_FORMATING) {
                    //sd卡正在格式化 请稍后
                    optSdcardPushError(State.SDCARD_FORMAT_ERROR, true);
                } else if (state == A4xCommonEntity.DeviceState.SDCARD_NEEDTO_REFORMAT) {
                    //该sd卡需要格式化，格式化之后才可以使用,请检查
                    optSdcardPushError(State.SDCARD_FORMAT_ERROR, true);
                } else if (state == A4xCommonEntity.DeviceState.SDCARD_NO_RECORDFILE) {
                    //当前sd卡没有录像文件，暂无法播放
                    optSdcardPushError(State.SDCARD_VIDEO_EMPTY, true);
                }
            }

            //播放结束
            @Override
            public void onPlayToEnd() {
                // Posted to the video view so the toast and fragment update run on its UI thread;
                // the toast appears only if the player was still playing or preparing when it
                // reached the end.
                mIAddxSdcardView.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d(TAG, "sdcardPlayListener---toEnd:");
                        if(mIAddxSdcardView.isPlaying() || mIAddxSdcardView.isPrepareing()) {
                            ToastUtils.showShort(R.string.sdcard_no_more_video);
                        }
                        setStopScroll(true);
                    }
                });
            }

            //播放遇到错误，无法继续播放
            @Override
            public void onPlayError() {

                LogUtils.d(TAG, "sdcardPlayListener---toError:");
                // Unlike onPlayToEnd, no end point is set here, because playback stopped on an
                // error rather than at the last recording.
                setStopScroll(false);
            }
        });
        livePlayerContainer = findViewById(R.id.playback_live_player_container);
        LogUtils.w("initPlayer","initPlayer-------deviceBean---initPlayer---"+(deviceBean==null));

        mIAddxSdcardView.init(this, deviceBean, new SimpleAddxViewCallBack() {
            @Override
            public void onStartPlay() {
                // Gives the fragment the start time of the window that was asked for, then starts
                // polling the play position.
                getSelectedFragment().onStartLiving(mIAddxSdcardView.getPlayingStartTime());
                startGetPositionTask();
            }

            @Override
            public boolean onClickStart(View v, DeviceBean deviceBean) {
                // The fragment decides whether a start is allowed; if the player is idle, any
                // pending delayed start is cancelled and the window runs from the fragment's
                // pointer time to its play end time, and the fragment's answer is returned to the
                // view.
                ControlFragment fragment = getSelectedFragment();
                if (fragment.onClickLiveStartButton()) {
                    if (!mIAddxSdcardView.isPlaying()) {
                        if (dalayPlaySub != null) {
                            dalayPlaySub.unsubscribe();
                        }
                        LogUtils.d(TAG, "mIAddxSdcardView----" +
                                "getPointTime:" + fragment.getPointTime() + "----getPlayEndTime:" + fragment.getPlayEndTime());
                        mIAddxSdcardView.setPlayingStartTime(fragment.getPointTime());
                        mIAddxSdcardView.setPlayingEndTime(fragment.getPlayEndTime());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onStopPlay() {
                // Stops the position poll so the fragment stops getting position updates after
                // playback ends.
                if (getLivingPositionSub != null) {
                    getLivingPositionSub.unsubscribe();
                }
            }

            @Override
            public void onBackPressed() {
                mIAddxSdcardView.backToNormal();
            }

            @Override
            public void onError(int errorCode) {

            }
        });
        // Called once after init, before any start request can arrive.
        mIAddxSdcardView.initApDeviceSdkBeforeStart();
    }


    /**
     * Marks the list as failed only while the normal page is hidden; updateState then draws it
     * only if that page is INVISIBLE, not GONE.
     */
    public void showErrorPage() {
        if (llNormalPage.getVisibility() != View.VISIBLE) {
            LogUtils.d(TAG, "showErrorPage------");
            setState(State.GET_LIST_EXCEPTION);
            updateState();
        }
    }

    /**
     * A full error (true) forces the error page over the normal page first, so it shows even
     * during playback. A partial error (false) applies only while the normal page is hidden and
     * also ends the fragment's play state without an end point. Both paths close the SD-card
     * fragment's loading dialog.
     */
    private void optSdcardPushError(State state, Boolean isFullError) {
        LogUtils.d(TAG, "optSdcardPushError-----state:" + state.name());
        ControlFragment fragment = getSelectedFragment();
        if (isFullError) {
            llNormalPage.setVisibility(View.INVISIBLE);
            rlErrorPage.setVisibility(View.VISIBLE);
            setState(state);
            updateState();
            if (fragment instanceof SdcardControlFragment) {
                SdcardControlFragment sdcardFragment = (SdcardControlFragment) fragment;
                sdcardFragment.dismissDialog();
            }
        } else {
            if (llNormalPage.getVisibility() != View.VISIBLE) {
                setStopScroll(false);
                setState(state);
                updateState();
                if (fragment instanceof SdcardControlFragment) {
                    SdcardControlFragment sdcardFragment = (SdcardControlFragment) fragment;
                    sdcardFragment.dismissDialog();
                }
            }
        }
    }

    /**
     * Skips UI work once the activity is finishing or destroyed, since posted error handlers can
     * run that late.
     */
    private void setStateAndRefreshUI(State state) {
        if (!isFinishing() && !isDestroyed()) {
            setState(state);
            updateState();
        }
    }


    /**
     * Both fragments get the same arguments bundle carrying the device bean, and each reports
     * time-axis events back to this activity.
     */
    private void initFragments() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEVICE_BEAN", deviceBean);
        fragments = new ControlFragment[2];
        tabTitles = new String[2];

        fragments[0] = new CloudControlFragment();
        tabTitles[0] = getString(R.string.cloud_strorage);
        fragments[0].setPlaybackViewListener(this);
        ((Fragment) fragments[0]).setArguments(bundle);

        fragments[1] = new SdcardControlFragment();
        tabTitles[1] = getString(R.string.sd_card);
        fragments[1].setPlaybackViewListener(this);
        fragments[1].setPlaybackViewListener(this);
        ((Fragment) fragments[1]).setArguments(bundle);
        // The adapter returns the prebuilt instances, so fragments[position] and the page at that
        // position are the same object, which getSelectedFragment relies on.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getActivity()) {
            @Override
            public int getItemCount() {
                return fragments.length;
            }

            @Override
            public Fragment createFragment(int position) {
                return (Fragment) fragments[position];
            }
        };

        viewPager2.setAdapter(adapter);
        // Swiping between tabs is disabled, so pages change only through the tab strip.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }

        }).attach();
        // Locking the drawer closed blocks the edge swipe that would open the filter drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 必须放在 setAdapter 之后
        viewPager2.setCurrentItem(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on while the page is in front; onStop turns this off.
        WakeLockManager.Companion.getInstance().keepScreenOn();
        mOrientationSensorListener.register();//监听设备方向
    }

    @Override
    protected void addListeners() {
        super.addListeners();

        ivZoomIn.setOnClickListener(this);
        ivZoomOut.setOnClickListener(this);

        // The touch listener returns false so the seek bar still handles its own touches.
        zoomSeekBar.setOnSeekBarChangeListener(this);
        zoomSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Syncs the zoom bar with the newly shown fragment: with 4 scale levels the max becomes
        // 300, and level 2 sets progress 200. An empty level list or a negative level leaves the
        // bar unchanged.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int levelcount = getSelectedFragment().getScaleLevels().length;
                if (levelcount > 0) {
                    zoomSeekBar.setMax((levelcount - 1) * 100);
                }
                int currLevel = getSelectedFragment().getLevelIndex();
                if (currLevel >= 0) {
                    zoomSeekBar.setProgress(currLevel * 100);
                }
            }
        });

        tvDate.setOnClickListener(this);

        myToolBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });

        drawerLayout.addDrawerListener(this);

        llErrorRetry.setOnClickListener(this);
        // Returning true consumes touches that land on the bar container outside the seek bar, so
        // they do not reach views beneath it.
        llSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Any "event_stop_all_player" bus event stops playback here; onDestroy unregisters the
        // subscription.
        RxBus.getDefault().subscribe(this,"event_stop_all_player",new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                stopPlayer();
            }
        });
    }

    /**
     * Returns null until initFragments has built the array; callers assume it has already run.
     */
    private ControlFragment getSelectedFragment() {
        if (fragments != null && viewPager2 != null) {
            return fragments[viewPager2.getCurrentItem()];
        }
        return null;
    }

    /**
     * Progress set by code is ignored; the zoom buttons and onLevelChanged call onZoom themselves
     * or only mirror the level.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int pageNum = viewPager2.getCurrentItem();

        // Centers the tooltip over the thumb: preOffset turns the thumb's x inside the seek bar
        // into an x inside the tooltip's parent, and half the tooltip width is subtracted.
        Rect bounds = seekBar.getThumb().getBounds();
        ViewGroup parent = (ViewGroup) seekBar.getParent();
        int preOffset = (parent.getWidth() - seekBar.getWidth()) / 2 + parent.getLeft() + seekBar.getPaddingStart() - seekBar.getThumbOffset();
        float havePlayTime = preOffset + bounds.centerX() - rlSeekTear.getWidth() / 2;
        rlSeekTear.setX(havePlayTime);
        int currLevel = 0;
        long[] scaleLevels = fragments[pageNum].getScaleLevels();
        // Each level spans 100 progress units, so progress 250 gives level 2 and a scale rate of
        // 1.5, and progress 200 gives rate 1.0. The tooltip text is 2*(scaleLevels[level]/8); for
        // a level of 14,400,000 ms that is 3,600,000 ms, shown as "1h".
        currLevel = progress / 100;
        setTearText(2 * (scaleLevels[currLevel] / 8));

        float scaleRate = ((progress - currLevel * 100) / 100.0f) + 1.0f;
        LogUtils.d(TAG, "onZoomprogress=" + progress + ",currLevel=" + currLevel + ",scaleRate=" + scaleRate);

        getSelectedFragment().onZoom(seekBar, scaleRate, currLevel);
    }

    /**
     * 长度转时间
     *
     * @param timeLength
     */
    private void setTearText(long timeLength) {

        // Converts milliseconds to whole minutes and then to whole hours, truncating: 1,800,000 ms
        // shows "30m", and 5,400,000 ms (90 minutes) shows "1h".
        timeLength = timeLength / 1000 / 60; //分钟
        String timeText;
        if (timeLength < 60) {
            timeText = timeLength + "m";
        } else {
            timeLength = timeLength / 60;
            timeText = timeLength + "h";
        }

        tvTearText.setText(timeText);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Setting the flag stops onLevelChanged from moving the bar under the user's finger until
        // onStopTrackingTouch clears it.
        isTrackingSeekBar = true;
        rlSeekTear.setVisibility(View.VISIBLE);

        int progress = seekBar.getProgress();
        int pageNum = viewPager2.getCurrentItem();

        // Places the tooltip and its text the same way as onProgressChanged, so it appears in
        // place before the first move.
        Rect bounds = seekBar.getThumb().getBounds();
        ViewGroup parent = (ViewGroup) seekBar.getParent();
        int preOffset = (parent.getWidth() - seekBar.getWidth()) / 2 + parent.getLeft() + seekBar.getPaddingStart() - seekBar.getThumbOffset();
        float havePlayTime = preOffset + bounds.centerX() - rlSeekTear.getWidth() / 2;
        rlSeekTear.setX(havePlayTime);
        int currLevel = 0;

        long[] scaleLevels = fragments[pageNum].getScaleLevels();
        currLevel = progress / 100;

        // This rate ranges from 0.5 to about 1.0 within a level and goes only to the log; the
        // fragment receives just the seek bar.
        float scaleRate = (float) (((float) (progress - currLevel * 100)) / 200 + 0.5f);
        LogUtils.d(TAG, "onZoomprogress=" + progress + ",currLevel=" + currLevel + ",scaleRate=" + scaleRate);
        setTearText(2 * (scaleLevels[currLevel] / 8));
        getSelectedFragment().onZoomStart(seekBar);

    }

    /**
     * True when the current player is the WebRTC wrapper, the same test onKeyDown uses to choose
     * call or music volume.
     */
    public boolean isWehRtcPlayer() {
        return mIAddxSdcardView.getIAddxPlayer() instanceof WebrtcPlayerWrap;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Hides the tooltip and lets fragment level changes move the bar again.
        isTrackingSeekBar = false;
        rlSeekTear.setVisibility(View.INVISIBLE);
        getSelectedFragment().onZoomStop(seekBar);
    }


    /**
     * Needs pickerPopupWindow to exist, which onClick ensures. The library's calendar uses months
     * 1 to 12, hence the +1 over java.util.Calendar.
     */
    public void refreshCalender() {
        Map<String, com.haibin.calendarview.Calendar> schemeMap = fragments[viewPager2.getCurrentItem()].getSchemeMap();
        CalendarView calendarView = pickerPopupWindow.getCalendarView();
        calendarView.setSchemeDate(schemeMap);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        int syear = selectedCalendar.get(Calendar.YEAR);
        int smonth = selectedCalendar.get(Calendar.MONTH);
        int sday = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        calendar.setYear(syear);
        calendar.setMonth(smonth + 1);
        calendar.setDay(sday);
        calendarView.setSelectedCalendar(calendar);//选中标记
        /**
         * 设置日期范围
         *
         * 对于有sd卡的情况，日历从硬件拿到的最新月份何天数开始，到当前月和当前天
         * 对于无sd卡的情况：没有起始日期，到当前月和当前天
         */
        Calendar calendar1 = Calendar.getInstance();
        int year = calendar1.get(Calendar.YEAR);
        int month = calendar1.get(Calendar.MONTH) + 1;
        int day = calendar1.get(Calendar.DAY_OF_MONTH);

        // For the cloud tab, or for an SD-card focus day of 0, the focus month is the current
        // month, so the range is the 1st of this month through today. For an SD-card focus day in
        // an earlier month with N days, the range is day 1 through day N of that month.
        // focusDayCount is used only in that first case, where focusDay is nonzero.
        ControlFragment controlFragment = getSelectedFragment();
        int focusmonth = month;
        int focusyear = year;
        int focusDayCount = 1;
        if (controlFragment instanceof SdcardControlFragment) {
            long focusDay = ((SdcardControlFragment) controlFragment).getFocusDay();
            focusDayCount = com.belvovia.common.utils.TimeUtils.getDayCountByMonth(focusDay);
            if (focusDay != 0) {
                calendar1.setTimeInMillis(focusDay);
                focusyear = calendar1.get(Calendar.YEAR);
                focusmonth = calendar1.get(Calendar.MONTH) + 1;
            }
        }
        if (focusyear < year || (focusyear == year && focusmonth < month)) {
            LogUtils.d(TAG, "setRange-------focusMonth < currentMonth--focusYear:" + year + "---focusMonth:" + focusmonth + "----focusDayCount:" + focusDayCount);
            calendarView.setRange(focusyear, focusmonth, 1, focusyear, focusmonth, focusDayCount);
        } else {
            LogUtils.d(TAG, "setRange------focusMonth >= currentMonth---currentYear:" + year + "---currentMonth:" + month + "----currentDay:" + day);
            calendarView.setRange(year, month, 1, year, month, day);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_date) {
            // The dismiss listener is attached once: it restores the down arrow and full window
            // opacity, then reloads the selected fragment for the start of the day in
            // selectedCalendar.
            if (pickerPopupWindow == null) {
                pickerPopupWindow = new DatePickerPopupWindow(getContext());
                pickerPopupWindow.setOnDismissListener(()->{
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.mipmap.tnav_arrow_down,null);
                    tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                    long begin = com.belvovia.common.utils.TimeUtils.getDayBeginTime(selectedCalendar.getTimeInMillis());
                    getSelectedFragment().setCurrentDayAndGetData(begin);
                    LogUtils.d(TAG, "setOnDismissListener--------timeInMillis--begin:" + begin);
                });
            }
            refreshCalender();
            pickerPopupWindow.setSelectedDate(getTitleText());
            // The window is dimmed before the toggle; if the popup was already open, dismissing it
            // runs the listener, which sets opacity back to 1.0.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;//透明度
            getWindow().setAttributes(lp);
            if (pickerPopupWindow.isShowing()) {
                Drawable drawable = getResources().getDrawable(R.mipmap.tnav_arrow_down);
                tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                pickerPopupWindow.dismiss();
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.tnav_arrow_up);
                tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                pickerPopupWindow.showAtLocation(drawerLayout, Gravity.TOP, 0, 0);
            }
        } else if (id == R.id.ll_error_retry) {
            // For a format error, the retry button only reloads while a format is running for this
            // device; otherwise it opens the SD-card management screen, whose return triggers a
            // reload.
            if (state == State.SDCARD_FORMAT_ERROR) {
                if (GlobalViewHelper.Companion_2.getInstance().isSDUpdating(deviceBean.getSerialNumber())) {
                    updateData(false);
                } else {
                    Intent intent = new Intent(PlaybackActivity.this, SdcardManageActivity.class);
                    intent.putExtra("DEVICE_BEAN", deviceBean);
                    startActivityForResult(intent, JUMP_REQUEST_CODE);
                }
            } else {
                updateData(false);
            }
        } else if (id == R.id.iv_zoom_in) { //放大
            // Zooming in clamps to the last level: with 4 levels at level 3, it stays at 3 and
            // progress 300. setProgress is not from the user, so onZoom is called directly with
            // rate 1.0.
            int currLevel = getSelectedFragment().getLevelIndex() + 1;
            int maxLevel = getSelectedFragment().getScaleLevels().length;
            if (currLevel >= maxLevel) {
                currLevel = maxLevel - 1;
            }
            zoomSeekBar.setProgress(currLevel * 100);
            getSelectedFragment().onZoom(null, 1.0f, currLevel);
        } else if (id == R.id.iv_zoom_out) {
            // Zooming out clamps at level 0, so progress never goes below 0.
            int currLevel = getSelectedFragment().getLevelIndex() - 1;

            if (currLevel < 0) {
                currLevel = 0;
            }
            zoomSeekBar.setProgress(currLevel * 100);
            getSelectedFragment().onZoom(null, 1.0f, currLevel);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after the management screen closes, whether the user formatted the card or not.
        if (requestCode == JUMP_REQUEST_CODE) {
            updateData(false);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Only logs how many devices the filter selects; closing the drawer changes nothing else.
        LogUtils.d("selectedDeviceSize", filterFragment.getSelectedDevices().size() + "");
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Cancels a pending delayed start first, so an old idle event cannot restart playback while
     * the user is dragging again.
     */
    @Override
    public void onScrollStart() {
        LogUtils.d(TAG, "onScrollStart");
        if (dalayPlaySub != null) {
            dalayPlaySub.unsubscribe();
        }
        if (mIAddxSdcardView.isPlaying() || mIAddxSdcardView.isPrepareing()) {
            LogUtils.d(TAG, "onScrollStart----stopPlay");
            mIAddxSdcardView.setMStopType("sdcardscroll");
            mIAddxSdcardView.stopPlay();
        }
    }

    /**
     * Only liveStartTime and the fragment's play end time feed the player; the other values are
     * only logged.
     */
    @Override
    public void onScrollIdle(long starttime, long endTime, long pointTime, long dayStartTime, boolean hasEvent, long liveStartTime) {

        LogUtils.d(TAG, "onScrollIdle-----------hitEvent:" + hasEvent + "---startTime:" + starttime + "---endTime:" + endTime + "---pointTime:" + pointTime + "---liveStartTime:" + liveStartTime);
        if (!hasEvent) {
            // Throttles the no-data toast: with the last toast at T, an empty idle event at T+1500
            // ms shows nothing, and one at T+2500 ms shows it again. No playback starts.
            if (mLastShowNoDataTime < System.currentTimeMillis() - 2000 && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                mLastShowNoDataTime = System.currentTimeMillis();
                ToastUtils.showShort(R.string.sd_no_data_date);
            }
            return;
        }

        if (dalayPlaySub != null) {
            dalayPlaySub.unsubscribe();
        }

        // The window is set at once but playback starts 800 ms later; a new idle or scroll within
        // that time cancels the pending start, so only the final resting point plays.
        mIAddxSdcardView.setPlayingStartTime(liveStartTime);
        mIAddxSdcardView.setPlayingEndTime(getSelectedFragment().getPlayEndTime());

        dalayPlaySub = Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void doOnError(Throwable throwable) {

                    }

                    @Override
                    public void doOnNext(Long aLong) {
                        mIAddxSdcardView.startPlay();
                        LogUtils.d(TAG, "onScrollIdle-----startPlay-----liveStartTime:" + liveStartTime);
                    }
                });

    }

    /**
     * @param dayStartTime
     * @param isAutoScroll true：索引标签在右边
     *                     false：索引标签在左边
     */
    @Override
    public void onScrollToNewDay(long dayStartTime, boolean isAutoScroll) {
        // Calendar.MONTH is 0 to 11 and indexes the month-name array directly.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayStartTime);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);

        // The formatted "MM:dd" text is used only for the log.
        SimpleDateFormat sdf = new SimpleDateFormat("MM:dd", Locale.getDefault());
        String dayText = sdf.format(new Date(dayStartTime));
        Log.e("onScrollToNewDay", dayText);

        selectedCalendar.setTimeInMillis(dayStartTime);
        updateTitle();

        // A user scroll shows the day badge sliding from the left edge, and an automatic scroll
        // shows it from the right, after the title is updated to the new day.
        if (!isAutoScroll) {
            clLeft.clearAnimation();
            tvLeftDay.setText(String.valueOf(day));
            tvLeftMonth.setText(months[month]);
            showLeftAnim();
        } else {
            clRight.clearAnimation();
            tvRightDay.setText(String.valueOf(day));
            tvRightMonth.setText(months[month]);
            showRightAnim();
        }
        // Forwards the day change so the fragment can load or mark that day.
        getSelectedFragment().onScrollToNewDay(dayStartTime, isAutoScroll);

    }

    @Override
    public void onScale(float level, long basePointTime) {
    }

    @Override
    public void onLevelChanged(long[] levels, int currLevelIndex) {
        // While the user drags the bar, the fragment's level changes are not mirrored back into
        // it.
        if (isTrackingSeekBar) {
            return;
        }
        zoomSeekBar.setProgress(currLevelIndex * 100);
    }

    /**
     * Ending both sets snaps any running badge animation to its end before the new one starts. The
     * badge slides in from its width to 0 in 300 ms, holds 2300 ms, then slides out in 300 ms,
     * about 2.9 seconds in total.
     */
    private void showRightAnim() {
        leftAnimatorSet.end();
        rightAnimatorSet.end();
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(clRight, "translationX", clRight.getWidth(), 0);
        inAnim.setInterpolator(new DecelerateInterpolator());
        inAnim.setDuration(300);
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(clRight, "translationX", 0, clRight.getWidth());
        outAnim.setInterpolator(new AccelerateInterpolator());
        outAnim.setDuration(300);
        outAnim.setStartDelay(2 * 1000 + 300);
        rightAnimatorSet.playSequentially(inAnim, outAnim);
        rightAnimatorSet.start();
    }

    /**
     * Mirror of showRightAnim using negative widths, so the left badge enters and leaves past the
     * left edge.
     */
    private void showLeftAnim() {
        leftAnimatorSet.end();
        rightAnimatorSet.end();
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(clLeft, "translationX", -clLeft.getWidth(), 0);
        inAnim.setInterpolator(new DecelerateInterpolator());
        inAnim.setDuration(300);
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(clLeft, "translationX", 0, -clLeft.getWidth());
        outAnim.setInterpolator(new AccelerateInterpolator());
        outAnim.setDuration(300);
        outAnim.setStartDelay(2 * 1000 + 300);
        leftAnimatorSet.playSequentially(inAnim, outAnim);
        leftAnimatorSet.start();
    }


    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        int oldday = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        // The chosen day is stored at 12:00; the library month is 1 to 12, hence the -1.
        // Dismissing the popup triggers its listener, which reloads data for this day.
        selectedCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 12, 0);
        updateTitle();
        pickerPopupWindow.dismiss();
        // The stop type labels this stop as coming from the calendar before playback of the old
        // day is stopped.
        mIAddxSdcardView.setMStopType("sdcardCalendarSelect");
        mIAddxSdcardView.stopPlay();
        // Only the day of month is compared, so a move from the 28th to the 2nd of the next month
        // picks the left badge.
        if (oldday <= calendar.getDay()) {
            clRight.clearAnimation();
            tvRightDay.setText(String.valueOf(calendar.getDay()));
            tvRightMonth.setText(months[calendar.getMonth() - 1]);
            showRightAnim();
        } else {
            clLeft.clearAnimation();
            tvLeftDay.setText(String.valueOf(calendar.getDay()));
            tvLeftMonth.setText(months[calendar.getMonth() - 1]);
            showLeftAnim();
        }
        State state = State.NORMAL;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void onDrawItem(int i, long startTime, long endTime, long jt) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the render view, puts the device to sleep, cancels both timers and leaves the
        // bus, so no callbacks reach a destroyed activity.
        mIAddxSdcardView.releaseRenderView();
        keepAliveViewModel.sleepDevice(TAG, deviceBean);
        keepAliveViewModel.onCleared();
        if (pickerPopupWindow != null) {
            pickerPopupWindow.dismiss();
        }
        if (dalayPlaySub != null) {
            dalayPlaySub.unsubscribe();
        }
        if (getLivingPositionSub != null) {
            getLivingPositionSub.unsubscribe();
        }
        RxBus.getDefault().unregister(this);
    }

    /**
     * Offline shows the no-network error page and sets NETWORK_ERROR; online hides the error page
     * and returns to NORMAL without redrawing anything else.
     */
    private void updateNetworkStatue(boolean isConnected) {
        if (!isConnected) {
            ivErrorIcon.setImageResource(R.mipmap.sdcard_no_network);
            rlErrorPage.setVisibility(View.VISIBLE);
            llNormalPage.setVisibility(View.INVISIBLE);
            tvErrorTips.setText(R.string.error_no_net);
            setState(State.NETWORK_ERROR);
        } else {
            rlErrorPage.setVisibility(View.GONE);
            llNormalPage.setVisibility(View.VISIBLE);
            setState(State.NORMAL);
        }
    }

    /**
     * Replaces any earlier poll and starts ticking at once and then every 500 ms; ticks are
     * delivered on the main thread because the player and the fragment are touched there.
     */
    private void startGetPositionTask() {
        lastLivingTime = 0;
        if (getLivingPositionSub != null) {
            getLivingPositionSub.unsubscribe();
        }
        getLivingPositionSub = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void doOnError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void doOnNext(Long aLong) {

                        // The absolute time is the window start plus the elapsed position: a start
                        // of 1,000,000 and a position of 4,500 give 1,004,500. A negative position
                        // is skipped, and neither lastLivingTime nor the fragment is updated.
                        long currentPosition = mIAddxSdcardView.getPlayPosition();
                        long currentPlayingTime = mIAddxSdcardView.getPlayingStartTime() + currentPosition;
                        LogUtils.d("currentPlayingTime", "currentPlayingTime=" + currentPlayingTime + ",lastPlayingTime=" + lastLivingTime + ",currentPosition=" + currentPosition);
                        if (currentPosition < 0) {
                            return;
                        }
                        lastLivingTime = currentPlayingTime;
                        getSelectedFragment().updateLivePosition(currentPlayingTime);
                    }
                });
    }


    /**
     * Only stores the state; call updateState to redraw the page.
     */
    public void setState(State state) {
        this.state = state;
    }

    /**
     * Makes the retry button visible for every state except ERROR_STATE, which changes nothing
     * else; the non-admin format case then hides it again.
     */
    public void updateState() {
        LogUtils.e(TAG, "updateState---" + state.toString());
        if (state != State.ERROR_STATE) {
            llErrorRetry.setVisibility(View.VISIBLE);
        }
        switch (state) {
            case ERROR_STATE:
                break;
            case NORMAL:
                llNormalPage.setVisibility(View.VISIBLE);
                rlErrorPage.setVisibility(View.GONE);
                llSeekBar.setVisibility(View.VISIBLE);
                // The selected fragment's recordings are keyed by start time, so firstKey and
                // lastKey give the earliest and latest in the loaded list.
                TreeMap<Long, VideoSliceBean> videoSliceBeans = getSelectedFragment().getData();
                //更新日期
                if (videoSliceBeans != null && !videoSliceBeans.isEmpty()) {
                    // The selected day is moved to 12:00:00, and if that time is later than now it
                    // is capped to now, before the player view's state and UI are reset.
                    selectedCalendar.set(Calendar.HOUR_OF_DAY, 12);
                    selectedCalendar.set(Calendar.MINUTE, 0);
                    selectedCalendar.set(Calendar.SECOND, 0);
                    long calendarTimeMillis = selectedCalendar.getTimeInMillis();
                    long nowTime = new Date().getTime();
                    long startTime0 = videoSliceBeans.firstKey();
                    long lastTime0 = videoSliceBeans.lastKey();
                    if (calendarTimeMillis > nowTime) {//大于当前时间，重置到当前时间
                        calendarTimeMillis = nowTime;
                    }
                    if (calendarTimeMillis > lastTime0) {

                    }

                    if (calendarTimeMillis < startTime0) {

                    }


                    mIAddxSdcardView.resetStateAndUI(false,false);
                }
                break;
            case NETWORK_ERROR:
                // A real loss of connection shows the no-network page instead; otherwise a general
                // no-data page with "please retry" is shown.
                boolean isConnected = NetworkUtil.isConnected(PlaybackActivity.this);
                if (!isConnected) {
                    updateNetworkStatue(isConnected);
                    return;
                }
                ivErrorIcon.setImageResource(R.mipmap.sdcard_nodata);
                rlErrorPage.setVisibility(View.VISIBLE);
                tvErrorTips.setText("");
                llNormalPage.setVisibility(View.INVISIBLE);
                tvErrorRetry.setText(R.string.please_retry);
                break;
            case SDCARD_VIDEO_EMPTY:
                ivErrorIcon.setImageResource(R.mipmap.sdcard_nodata);
                rlErrorPage.setVisibility(View.VISIBLE);
                tvErrorTips.setText(R.string.sdcard_has_no_video);
                tvErrorRetry.setText(R.string.please_retry);
                llNormalPage.setVisibility(View.INVISIBLE);
                llSeekBar.setVisibility(View.INVISIBLE);
                break;
            case SDCARD_NOT_EXIT:
                ivErrorIcon.setImageResource(R.mipmap.playback_sdcard_not_exit);
                rlErrorPage.setVisibility(View.VISIBLE);
                tvErrorTips.setText(R.string.sd_card_not_exist);
                llNormalPage.setVisibility(View.INVISIBLE);
                tvErrorRetry.setText(R.string.please_retry);
                break;
            case SDCARD_FORMAT_ERROR:
                ivErrorIcon.setImageResource(R.mipmap.playback_sdcard_not_exit);
                rlErrorPage.setVisibility(View.VISIBLE);
                // Admins see "needs format" with a Format button, or "formatting" with Refresh
                // while a format runs for this serial number. Others see a message without a retry
                // button, and the normal page visibility is left as it was.
                if (deviceBean.isAdmin()) {
                    tvErrorTips.setText(R.string.sdcard_need_format);
                    llNormalPage.setVisibility(View.INVISIBLE);
                    if (GlobalViewHelper.Companion_2.getInstance().isSDUpdating(deviceBean.getSerialNumber())) {
                        tvErrorTips.setText(R.string.sd_card_formating);
                        tvErrorRetry.setText(R.string.refresh);
                    } else {
                        tvErrorRetry.setText(R.string.format);
                    }
                } else {
                    tvErrorTips.setText(R.string.sdcard_need_format_shared);
                    llErrorRetry.setVisibility(View.GONE);
                }
                break;
            case TIMEOUT:
                ivErrorIcon.setImageResource(R.mipmap.ic_common_time_out);
                rlErrorPage.setVisibility(View.VISIBLE);
                tvErrorTips.setText(R.string.videolist_timeout);
                llNormalPage.setVisibility(View.INVISIBLE);
                tvErrorRetry.setText(R.string.please_retry);
                break;
            case GET_LIST_EXCEPTION:
                //已经开始正常播放了 就不再显示错误提示
                if (llNormalPage.getVisibility() == View.INVISIBLE) {
                    ivErrorIcon.setImageResource(R.mipmap.sdcard_nodata);
                    rlErrorPage.setVisibility(View.VISIBLE);
                    tvErrorTips.setText(R.string.videolist_error);
                    llNormalPage.setVisibility(View.INVISIBLE);
                    tvErrorRetry.setText(R.string.please_retry);
                }
                break;
            case ERROR_DEVICE_MAX_CONNECT_LIMIT:
                ivErrorIcon.setImageResource(R.mipmap.sdcard_nodata);
                rlErrorPage.setVisibility(View.VISIBLE);
                tvErrorTips.setText(R.string.videolist_error);
                llNormalPage.setVisibility(View.INVISIBLE);
                tvErrorRetry.setText(R.string.please_retry);
                break;
            case NO_NET_WORK:
                ivErrorIcon.setImageResource(R.mipmap.sdcard_no_network);
                rlErrorPage.setVisibility(View.VISIBLE);
                tvErrorTips.setText(R.string.phone_no_net);
                llNormalPage.setVisibility(View.INVISIBLE);
                tvErrorRetry.setText(R.string.please_retry);
                break;
            case NO_ACCESS:
                ivErrorIcon.setImageResource(R.mipmap.ic_common_warning_no_data);
                rlErrorPage.setVisibility(View.VISIBLE);
                tvErrorTips.setText(R.string.videolist_error);
                llNormalPage.setVisibility(View.INVISIBLE);
                tvErrorRetry.setText(R.string.please_retry);
                // Besides the error page, the no-access dialog also opens.
                LiveHelper.Companion.showNoAccessDialog(PlaybackActivity.this,()->{});
                break;
        }
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    /**
     * Takes a level count, not an index: 5 levels give a max of 400, one step of 100 per level.
     */
    public void setMaxLevel(int currLevel) {
        if (zoomSeekBar != null) {
            zoomSeekBar.setMax((currLevel - 1) * 100);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the device awake while the page is visible; onStop undoes this.
        keepAliveViewModel.keepAliveForSetting(TAG, deviceBean);
    }

    @Override
    protected void onStop() {
        super.onStop();
        keepAliveViewModel.sleepDevice(TAG, deviceBean);
        keepAliveViewModel.onCleared();
        if (dalayPlaySub != null) {
            dalayPlaySub.unsubscribe();
        }
        if (getLivingPositionSub != null) {
            getLivingPositionSub.unsubscribe();
        }
        // Saves the fragment's pointer time under the same serial-number key that onCreate reads
        // back into spLastPos.
        long curPos = getSelectedFragment().getPointTime();
        SPUtils.getInstance(this).put("PLAYBACK_LAST_POS_"+deviceBean.getSerialNumber(),curPos);
        WakeLockManager.Companion.getInstance().stopKeepScreenOn();
        // The delayed release time is set before the stop so this stop uses it; the orientation
        // listener is unregistered last.
        mIAddxSdcardView.setStopDelayReleaseTime(20);
        mIAddxSdcardView.stopPlay();
        mOrientationSensorListener.unRegister();//取消监听设备方向
    }


    @Override
    public String getToolBarTitle() {
        // No toolbar title; the date label that updateTitle fills serves as the heading.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change call volume when the WebRTC player is active and music volume
        // otherwise, and the events are consumed so the default volume handling does not also run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:  //按下 "Volume up." 按钮
                if (mIAddxSdcardView.getIAddxPlayer() instanceof WebrtcPlayerWrap) {
                    AddxAudioSet.raiseCallVolume(this);
                } else {
                    AddxAudioSet.raiseMusicVolume(this);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN: //按下"Volume down."按钮
                if (mIAddxSdcardView.getIAddxPlayer() instanceof WebrtcPlayerWrap) {
                    AddxAudioSet.lowerCallVolume(this);
                } else {
                    AddxAudioSet.lowerMusicVolume(this);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听设备方向
     */
    private void setScreenOriListener() {
        // Built only once; each rotation switches the video view to landscape, reversed landscape
        // or portrait, but only while the normal page is visible, so error pages stay in portrait.
        if (mOrientationSensorListener == null) {
            mOrientationSensorListener = new OrientationSensorListener() {
                @Override
                public void landscapeScreen() {
                    LogUtils.d(TAG, "mOrientationSensorListener-----landscapeScreen----backactivity");
                    if (llNormalPage.getVisibility() == View.VISIBLE) {
                        LiveHelper.Companion.changeVideoScreen(mIAddxSdcardView,true,false);
                    }
                }

                @Override
                public void landscapeReverseScreen() {
                    LogUtils.d(TAG, "mOrientationSensorListener-----landscapeReverseScreen----backactivity");
                    if (llNormalPage.getVisibility() == View.VISIBLE) {
                        LiveHelper.Companion.changeVideoScreen(mIAddxSdcardView,true,true);
                    }
                }

                @Override
                public void portraitScreen() {
                    LogUtils.d(TAG, "mOrientationSensorListener-----portraitScreen----backactivity");
                    if (llNormalPage.getVisibility() == View.VISIBLE) {
                        LiveHelper.Companion.changeVideoScreen(mIAddxSdcardView,false,false);
                    }
                }
            };
            mOrientationSensorListener.register();
        }
    }

    /**
     * Enables or disables the date label, which controls whether the calendar popup can be opened.
     */
    public void setCalenderStatus(boolean b) {
        tvDate.setEnabled(b);
    }

    /**
     * True only when the serial number matches this page's device and its player is playing or
     * preparing; any other device gives false.
     */
    public Boolean currentPlayerIsPlayingOrPreparing(String deviceSn) {
        if (deviceBean.getSerialNumber().equals(deviceSn)) {
            return mIAddxSdcardView.isPlaying() || mIAddxSdcardView.isPrepareing();
        } else {
            return false;
        }
    }

    /**
     * Stops only an active or preparing player, labelling the stop "doorbell_stop"; an idle player
     * is left alone.
     */
    public void stopPlayer() {
        if (mIAddxSdcardView.isPlaying() || mIAddxSdcardView.isPrepareing()) {
            LogUtils.d(TAG, "doorbell_stop----stopPlay");
            mIAddxSdcardView.setMStopType("doorbell_stop");
            mIAddxSdcardView.stopPlay();
        }
    }
}
