/*
 * Runs a tablet screen that combines a video player, a swipeable pager of camera-list pages, left
 * and right sliding menus, and a live/replay/cloud radio group. onCreate builds the player, views,
 * pages, tab buttons and title bar in that order. It reads the login mode once and uses it to
 * decide both which pages exist and which tabs show. Choosing a device goes through the
 * devieceChange listener, which points the player and the settings menu at the new node. Tabs and
 * pager follow each other in both directions. A static instance lets restLiveView reset the
 * live/replay buttons from elsewhere.
 */
package com.melsatra.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvenix.business.NVBusinessUtil;
import com.melsatra.AddCameraStep0Activity;
import com.melsatra.NetViewActivity;
import com.melsatra.R;
import com.melsatra.adapter.MyFragmentAdapter;
import com.melsatra.android.media.player.fragment.CamPlayFragment;
import com.melsatra.animation.CubeTransformer;
import com.melsatra.app.DeviceType;
import com.melsatra.app.NetViewApp;
import com.melsatra.common.webapi.pojo.device.NVDeviceNode;
import com.melsatra.fragment.AlarmFragment;
import com.melsatra.fragment.CamraSettingFragment;
import com.melsatra.fragment.FriendCamFragment;
import com.melsatra.fragment.LoginOrRegFragment;
import com.melsatra.fragment.MoreFragment;
import com.melsatra.fragment.MyCamFragment;
import com.melsatra.fragment.TimeAlbumFragment;
import com.melsatra.manager.NVAppManager;
import com.melsatra.misc.RequestVideoListDialog;
import com.melsatra.push.NVPushManager;
import com.melsatra.view.SlidingMenuView;

import java.util.ArrayList;
import java.util.List;

public class PadVideoActivity extends BaseVedioActivity {
    
    /**
     * Callback for a chosen device; isMydevice false means the device is not the user's own, so
     * live/replay controls are hidden.
     */
    public interface onDeviceSelectChangeListener{
        void onDeviceSelectChange(NVDeviceNode deviceNode,boolean isMydevice);
    }
    /**
     * Pages in display order: MyCamFragment is always first, and the other three are added only
     * when logged in, so positions depend on login mode.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    LoginOrRegFragment loginOrRegFragment;
    MyCamFragment myCamFg;
    FriendCamFragment friendCamFg;

    MyFragmentAdapter fAdapter;
    CamraSettingFragment camraSettingFragment;
    MoreFragment moreFragment;
    FragmentManager fragmentManager;

    LinearLayout video_ll,no_video_ll;
    ViewPager camListViewPager;
    SlidingMenuView slidingMenuView;
    TextView login_tv;
    CheckBox settingMuemCB,moreMuemCB;
    /**
     * Latest created screen, set at the end of onCreate and cleared in onDestroy; used by
     * restLiveView.
     */
    static PadVideoActivity instance;
    RadioGroup group,live_replay_group;
    RadioButton alarmRadioBtn, timeRadioBtn,cloudRadioBtn,liveRadioBtn,replayRadioBtn;
    RadioButton myCamRadioBtn,friendRadioBtn;
    /**
     * Cloud recording dialog for cameraNode; dropped on every device change so the next cloud tap
     * builds one for the new device.
     */
    RequestVideoListDialog dialog;
    private onDeviceSelectChangeListener devieceChange = new onDeviceSelectChangeListener() {
        @Override
        public void onDeviceSelectChange(NVDeviceNode deviceNode, boolean isMydevice) {
            camraSettingFragment.change(deviceNode);
            cameraNode=deviceNode;
            dialog = null;
            // romVer is derived from the new node's firmware string, so it must follow the
            // cameraNode assignment.
            romVer = NVBusinessUtil.getCameraRomVerNum(cameraNode.currentFirmware);
            // The current stream is released before the player is given the new node.
            video.releaseVideo();
            video.changeDeviceNode(deviceNode);
            if(!isMydevice){
                live_replay_group.setVisibility(View.INVISIBLE);
            }else{
                live_replay_group.setVisibility(View.VISIBLE);
                // Doorbells offer cloud recordings instead of replay, so exactly one of the two
                // buttons is shown for an owned device.
                if(DeviceType.isDoorBell(cameraNode.currentFirmware)){
                    cloudRadioBtn.setVisibility(View.VISIBLE);
                    replayRadioBtn.setVisibility(View.GONE);
                }else{
                    cloudRadioBtn.setVisibility(View.GONE);
                    replayRadioBtn.setVisibility(View.VISIBLE);
                }
            }
            setStateView(deviceNode,isMydevice);
            // Hands the player to the app object as its background video after it has been
            // retargeted.
            NetViewApp.nvApp.setBackgroundVideo(video);
        }
    };
    
    public CamPlayFragment getVideo() {
        return video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before the window is built.
        setTheme(android.R.style.Theme_Holo_Light);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pad_layout);
        super.initVideoView();
        video.showVideoRateTextView(false);
        initView();
        // Login mode is read once and passed to both builders so the pager pages and the visible
        // tabs match.
        boolean isLogin = NVAppManager.getInstance().isLoginMode(this);
        initFragment(isLogin);
        loadActivities(isLogin);
        setTitleView();
        // Published last, after every view is bound, so restLiveView never reaches a half-built
        // screen.
        instance = this;
    }


    private void setTitleView(){
        video_ll = (LinearLayout) findViewById(R.id.video_ll);
        no_video_ll = (LinearLayout) findViewById(R.id.video_empty_view);
        login_tv = (TextView) findViewById(R.id.login_tv);
        moreMuemCB = (CheckBox) findViewById(R.id.more_cb);
        moreMuemCB.setBackgroundColor(getResources().getColor(R.color.white));
        settingMuemCB = (CheckBox) findViewById(R.id.setting_tv_cb);
        moreMuemCB.setChecked(false);
        settingMuemCB.setChecked(false);
        settingMuemCB.setOnClickListener(listener);
        moreMuemCB.setOnClickListener(listener);
        login_tv.setOnClickListener(listener);
        // When logged out the label becomes a login link; when logged in it reads "add". The click
        // handler at login_tv repeats the same check to pick the action.
        if(!NVAppManager.getInstance().isLoginMode(PadVideoActivity.this)){
            login_tv.setVisibility(View.VISIBLE);
            login_tv.setText(getString(R.string.login_login_str));
        }else{
            login_tv.setText(getString(R.string.add));
        }
    }
    
    private void initView() {
        // Page whose only override stops playback by releasing the player when it asks for it.
        loginOrRegFragment = new LoginOrRegFragment() {

            @Override
            public void plyerNeedStop() {
              video.releaseVideo();
                
            }
        };
        // Both menu fragments come from the layout, not from the pager, so they exist as soon as
        // setContentView has run.
        camraSettingFragment = (CamraSettingFragment) getSupportFragmentManager().findFragmentById(R.id.camra_seting);
        moreFragment = (MoreFragment) getSupportFragmentManager().findFragmentById(R.id.more_fragment);
        slidingMenuView = (SlidingMenuView) findViewById(R.id.sliding_menu_view);
        slidingMenuView.init(findViewById(R.id.view_body));
        // The settings menu's back button closes the right sliding menu.
        camraSettingFragment.setBackOnClikListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenuView.closeRightMenu();
            }
        });
    }

    public onDeviceSelectChangeListener getDeviceSelectChangeListener() {
        return devieceChange;
    }

    public void setDefaultDeviceView(boolean isHaveDevice){
        // video_ll is null until setTitleView has run; before that, calls do nothing.
        if(video_ll != null){
            if(isHaveDevice){
                video_ll.setVisibility(View.VISIBLE);
                no_video_ll.setVisibility(View.GONE);
            }else{
                no_video_ll.setVisibility(View.VISIBLE);
                video_ll.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Outside entry point that ignores any activity other than this one. A null node shows the
     * empty view. Otherwise the node is selected as an own device only when the player has none
     * yet, so an existing selection is not replaced.
     */
    public static void setPadDefaultNode(NVDeviceNode node,onDeviceSelectChangeListener deciveSelectListener, Activity activity){
        if(activity instanceof PadVideoActivity){
            if(node == null){
                ((PadVideoActivity)activity).setDefaultDeviceView(false);
            }else{
                ((PadVideoActivity)activity).setDefaultDeviceView(true);
                CamPlayFragment video =  ((PadVideoActivity)activity).getVideo();
                if(video != null && !video.hasDeviceNode()){
                    if(deciveSelectListener != null){
                        deciveSelectListener.onDeviceSelectChange(node, true);
                    } 
                }
            }
        }
    }
    
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof CheckBox) {
                if (((CheckBox) v).isChecked()) {
                } else {
                }
            }
            // more_cb opens the left menu and setting_tv_cb opens the right one; the checkbox
            // state is not used to choose.
            switch (v.getId()) {
                case R.id.more_cb:
                    slidingMenuView.showLeftMenu();
                    break;

                case R.id.setting_tv_cb:
                    slidingMenuView.showRightMenu();
                    break;
                case R.id.login_tv:
                    // Logged in: opens the add-camera flow with a right-to-left slide. Logged out:
                    // goes to login.
                    if(NVAppManager.getInstance().isLoginMode(PadVideoActivity.this)){
                        Intent intent = new Intent(PadVideoActivity.this, AddCameraStep0Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_right2left,R.anim.out_right2left);
                    }else{
                        NetViewActivity.gotoLogin(PadVideoActivity.this);
                    }
                    break;
            }
        }
    };
    
    /**
     * Shared by the tab group and the live/replay group; the checked id tells which group fired.
     */
    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.mycam_list:
                    // getIndex falls back to 0, so a tab whose page is not in the list moves the
                    // pager to the first page.
                    camListViewPager.setCurrentItem(getIndex(MyCamFragment.class));
                    break;
                case R.id.friendcam_list:
                    camListViewPager.setCurrentItem(getIndex(FriendCamFragment.class));
                    break;
                case R.id.time_rb:
                    camListViewPager.setCurrentItem(getIndex(TimeAlbumFragment.class));
                    break;
                case R.id.alarm_rb:
                    camListViewPager.setCurrentItem(getIndex(AlarmFragment.class));
                    break;
                case R.id.live:
                    resetLive();
                    setLiveOrReplayChanageView(true);
                    break;
                case R.id.replay:
                    // Replay opens only if the player allows it; otherwise live is re-checked,
                    // which calls this listener again with R.id.live and runs resetLive.
                    if(video.canStartPickReplay()){
                        gotoReplayActivity();
                        setLiveOrReplayChanageView(false);
                    }else{
                        live_replay_group.check(R.id.live);
                    }
                    break;
                case R.id.cloud_rb:
                    // Created on the first cloud selection for a device and reused after that.
                    if(dialog == null){
                        dialog = new RequestVideoListDialog(PadVideoActivity.this, cameraNode);
                    }
                    dialog.showAndCheckRequest();
                break;
                default:
                    break;
            }
        }
    };

    private void initFragment(boolean isLogin) {
        camListViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Pages turn with a cube animation; the flag draws later pages under earlier ones.
        camListViewPager.setPageTransformer(true, new CubeTransformer());
        myCamFg = new MyCamFragment();
        fragmentList.add(myCamFg);
        if(isLogin){
            friendCamFg = new FriendCamFragment();
            fragmentList.add(friendCamFg);
            fragmentList.add(new TimeAlbumFragment());
            fragmentList.add(new AlarmFragment());
        }
      //让viewpager预加载多少page
        camListViewPager.setOffscreenPageLimit(2);
        // The adapter uses the same list, so pager positions equal fragmentList indexes used by
        // getIndex and setCurrTab.
        fAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        camListViewPager.setAdapter(fAdapter);

        // A swipe only updates the tab buttons; see setCurrTab.
        camListViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int arg0) {
                setCurrTab(arg0);
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void setCurrTab(int index) {
        if(group != null){
            // The listener is detached while checking so the check does not move the pager again,
            // then reattached. group is null until loadActivities runs.
            group.setOnCheckedChangeListener(null);
            // Example: logged in, the list is MyCam, Friend, TimeAlbum, Alarm; selecting page 2
            // finds TimeAlbumFragment and checks time_rb.
            if(fragmentList.get(index) instanceof MyCamFragment){
                group.check(R.id.mycam_list);
            }else if(fragmentList.get(index) instanceof FriendCamFragment){
                group.check(R.id.friendcam_list);
            }else if(fragmentList.get(index) instanceof TimeAlbumFragment){
                group.check(R.id.time_rb);
            }else if(fragmentList.get(index) instanceof AlarmFragment){
                group.check(R.id.alarm_rb);
            }
            group.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }
    }
    
    private void loadActivities(boolean isLogin) {
        group = (RadioGroup) findViewById(R.id.radio_group);
        live_replay_group = (RadioGroup) findViewById(R.id.radio_group_live_replay);
        // Both radio groups share one listener.
        live_replay_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
        myCamRadioBtn = (RadioButton) findViewById(R.id.mycam_list);
        friendRadioBtn = (RadioButton) findViewById(R.id.friendcam_list);
        alarmRadioBtn = (RadioButton) findViewById(R.id.alarm_rb);
        timeRadioBtn = (RadioButton) findViewById(R.id.time_rb);
        cloudRadioBtn = (RadioButton) findViewById(R.id.cloud_rb);
        liveRadioBtn = (RadioButton) findViewById(R.id.live);
        replayRadioBtn = (RadioButton) findViewById(R.id.replay);
        group.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // This runs after the listener is attached, so it fires onCheckedChanged with mycam_list
        // and moves the pager to MyCamFragment's page.
        myCamRadioBtn.setChecked(true);
        if(isLogin){
            myCamRadioBtn.setText(getString(R.string.mycam_str));
            friendRadioBtn.setVisibility(View.VISIBLE);
            alarmRadioBtn.setVisibility(View.VISIBLE);
            timeRadioBtn.setVisibility(View.VISIBLE);
        }else{
            // Logged out, the first tab is relabelled for nearby devices and the tabs whose pages
            // were not created are hidden.
            myCamRadioBtn.setText(getString(R.string.nearby_devices));
            friendRadioBtn.setVisibility(View.GONE);
            alarmRadioBtn.setVisibility(View.GONE);
            timeRadioBtn.setVisibility(View.GONE);
        }
        if(wif_rate != null){
            wif_rate.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing when no screen exists or it is finishing.
     */
    public static void restLiveView(){
        if(instance != null && !instance.isFinishing()){
            instance.restLiveRadioGroup();
        }
    }
    
    
    public void restLiveRadioGroup(){
        if(live_replay_group != null){
            // Live is checked with the listener detached, so resetLive and the view switch are not
            // run; only the button state changes.
            live_replay_group.setOnCheckedChangeListener(null);
            live_replay_group.check(R.id.live);
            live_replay_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }
    }
    
    // Last matching position, or 0 when the class is not in the list
    private int getIndex(Class<?> klass) {
        // Example: with MyCam, Friend, TimeAlbum, Alarm, AlarmFragment gives 3. An absent class
        // gives 0, the same as MyCamFragment.
        int index = 0;
        for (int i = 0; i < fragmentList.size(); i++) {
            // Exact class match, so subclasses of a page class are not found.
            if (fragmentList.get(i).getClass().equals(klass)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    protected void onDestroy() {
        Log.d("MyLOG", "onDestroy " + this);
        super.onDestroy();
        // Cleared only if it still refers to this screen, so a finished older screen does not
        // clear a newer one.
        if(instance == this){
            instance = null;
        }
        NVPushManager.needBindAgain(this);
        
    }

    @Override
    protected void onResume() {
        Log.d("MyLOG", "onResume " + this);
        // Notifications are cleared each time the screen returns to the foreground, before
        // super.onResume.
        NetViewActivity.clearNotification(this);
        super.onResume();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that first
        // started the screen.
        this.setIntent(intent);
    }
    
    @Override
    protected void onPause() {
        Log.d("MyLOG", "onPause " + this);
        super.onPause();
        // Push binding is repeated on every pause, after super.onPause.
        NVPushManager.repeatPushBind(this);
    }

}
