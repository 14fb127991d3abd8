/*
 * Drives a per-device audio settings screen: speaker volume and device language, the motion alarm
 * switch with its duration and ring volume, live and recording sound pickup, talk-back volume and
 * a doorbell ring choice. User input either writes a partial UserConfigBean through the inherited
 * device config view model or sends the full audio state through VoiceSettingViewModel. Each
 * result comes back as LiveData paired with a tag string, mostly the tags set on the views in
 * initView. Those tags route results to update, which restores controls from the cached config or
 * flips a switch back on failure, and then to reportTrack for statistics. The config field mirrors
 * getCacheConfig and is re-read after each success and on return from child screens, and motion
 * detection state gates the alarm controls. Both view models share one loading dialog, and while
 * audio settings are supported it is only dismissed once the receiver-voice fetch has succeeded.
 */
package com.ai.addxsettings.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.TimeUtils;
import com.belvovia.common.utils.ViewModelHelper;
import com.ai.addx.model.UserConfigBean;
import com.ai.addx.model.response.VoiceReiceverResponse;
import com.ai.addxbase.DeviceConfigHelp;
import com.ai.addxbase.DeviceUtil;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.VideoSharePreManager;
import com.ai.addxbase.bluetooth.APDeviceManager;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxbase.util.ToastUtils;
import com.ai.addxbase.view.AddxSeekbar;
import com.ai.addxbase.view.CommonSettingItemView;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.ai.addxsettings.R;
import com.ai.addxsettings.dialog.CommonBottomDialog;
import com.ai.addxsettings.ui.fragment.DoorbellRingKeyFragment;
import com.ai.addxsettings.viewmodel.VoiceSettingViewModel;
import com.ai.addxvideo.addxvideoplay.A4xAudioManager;
import com.ai.addxvideo.track.AddxTrack;
import com.ai.addxvideo.track.setting.SettingTrackManager;
import com.base.resmodule.view.LoadingDialog;
import com.blankj.rxbus.RxBus;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Locale;

/**
 * Listens for checked changes on the three switch items and for clicks on the alarm duration,
 * motion-detection link and doorbell music items; onCheckedChanged and onClick tell the sources
 * apart by view id.
 */
public class DeviceVoiceSettingActivity  extends BaseDeviceConfigActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Cached device config, refreshed from getCacheConfig in initView, on each successful set, in
     * update and in onActivityResult; the layout updates and setAlarmEnable read it.
     */
    private UserConfigBean config;
    private CommonSettingItemView mDeviceLangage;
    private CommonSettingItemView mSwitchCameraAlarm;
    private CommonSettingItemView mSwitchRecordReceiverVoice;
    private CommonSettingItemView mSwitchLiveReceiverVoice;
    private TextView tvCameraAlarmTips;
    private CommonSettingItemView mAlarmDurationItem;
    private AddxSeekbar voiceSizeSeekBar;
    private AppCompatImageView voiceSizeSeekBarIcon;
    private AddxSeekbar ringSeekBar;
    private AppCompatImageView ringSeekBarIcon;
    /**
     * Request code for MotionDetectionActivity; onActivityResult re-reads the config for it so
     * that the updateAlarmLayout call in onResume sees the new motion state.
     */
    private static final int CODE_REQUEST_MOTION = 100;
    private CommonSettingItemView startSport;
    /**
     * Upper value used by the icon helpers: half of it, 50, is the split between the low and high
     * icons.
     */
    private int PROCESS_MAX_VALUE = 100;
    protected VoiceSettingViewModel voiceSettingViewModel;
    private CommonCornerDialog mTitleMessageDialog;
    /**
     * Time in epoch milliseconds of the last below-minimum ring toast; it limits that toast to one
     * per two seconds.
     */
    private Long mLastSetRingProgressTime = 0L;
    private CommonSettingItemView mDoorBellMusic;
    /**
     * Fragment opened from the doorbell music item; the ring-key success handler updates its
     * adapter's checked key.
     */
    private  DoorbellRingKeyFragment mAdapter;
    /**
     * Doorbell ring key currently shown; it is sent with every audio update so that the other
     * updates keep it unchanged.
     */
    private int mKey;
    /**
     * Last audio state fetched from the device; getData reads its supported ring keys from it, so
     * it must be set before getData is called.
     */
    private VoiceReiceverResponse.DeviceAudio deviceAudio;
    /**
     * Set once the receiver-voice fetch succeeds; dismissLoadingDialog waits on it while audio
     * settings are supported.
     */
    private volatile boolean mIsGetVoiceToggle = false;
    @Override
    public String getToolBarTitle() {
        return getString(R.string.audio_setting);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_voice_setting;
    }

    @Override
    protected void initView() {
        // Read first because updateUi returns early while config is null and setAlarmEnable reads
        // the alarm seconds from it.
        config = getCacheConfig();
        mDeviceLangage = findViewById(R.id.device_language);
        // Each tag is the key that set requests are sent under and that results come back with, so
        // the observers and update can tell which control a result belongs to.
        mDeviceLangage.setTag("KEY_SETUP_DEVICE_LANGUAGE");
        mDeviceLangage.setContentText(GlobalSwap.INSTANCE.resConfig(R.string.device_language)
                .configWith(DeviceUtil.getDeviceCategray(device)));
        voiceSizeSeekBar = findViewById(R.id.voice_seekbar);
        voiceSizeSeekBar.setTag("KEY_SETUP_DEVICE_VOICE_SIZE");
        voiceSizeSeekBarIcon = findViewById(R.id.voice_seekbar_icon);
        ringSeekBar = findViewById(R.id.ring_seekbar);
        ringSeekBar.setTag("KEY_SETUP_DEVICE_RING_SIZE");
        ringSeekBarIcon = findViewById(R.id.ring_seekbar_icon);
        startSport = findViewById(R.id.cc_to_start_sport);
        mSwitchCameraAlarm = findViewById(R.id.switch_camera_alarm);
        mSwitchCameraAlarm.setTag("KEY_NEED_ALARM");
        mAlarmDurationItem = findViewById(R.id.rl_camera_alarm_duration);
        mAlarmDurationItem.setTag("KEY_ALARM_SECONDS");

        tvCameraAlarmTips = findViewById(R.id.tv_camera_alarm_tips);
        tvCameraAlarmTips.setText(GlobalSwap.INSTANCE.resConfig(R.string.siren_des).configByDevice(device));
        communicationSizeSeekBarIcon = findViewById(R.id.communication_seekbar_icon);
        communicationSizeSeekBar = findViewById(R.id.communication_voice_seekbar);
        communicationSizeSeekBar.setTag("KEY_SETUP_COMMUNICATION_VOICE_SIZE");
        mSwitchLiveReceiverVoice = findViewById(R.id.live_receiver_voice);
        mSwitchLiveReceiverVoice.setTag("KEY_LIVE_RECEIVER_VOICE");
        mSwitchRecordReceiverVoice = findViewById(R.id.record_receiver_voice);
        mSwitchRecordReceiverVoice.setTag("KEY_RECORD_RECEIVER_VOICE");
        mDoorBellMusic = findViewById(R.id.doorbell_music);
        String name = DeviceHelper.getStateString(this,device);
        TextView deviceVoiceNoTips = findViewById(R.id.device_voice_no_tips);
        deviceVoiceNoTips.setText(GlobalSwap.INSTANCE.resConfig(R.string.confirm_speaker_open).append(name).append(name).build());
        TextView receiverVoiceTips = findViewById(R.id.receiver_voice_tips);
        receiverVoiceTips.setText(GlobalSwap.INSTANCE.resConfig(R.string.audio_recording_instr).append(name).build());
        super.initView();
        // The view model is only created when none is assigned yet, so a value set before initView
        // is kept.
        if(voiceSettingViewModel == null){
            voiceSettingViewModel = ViewModelHelper.get(VoiceSettingViewModel.class, this);
        }
        //live 录制收音
        if(device.deviceSupport.supportLiveAudioToggle == null || device.deviceSupport.supportLiveAudioToggle == 1){
            mSupportAudioSet = true;
            findViewById(R.id.live_receiver_voice).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.live_receiver_voice).setVisibility(View.GONE);
        }
        //云端录制收音
        if(device.deviceSupport.supportRecordingAudioToggle == null || device.deviceSupport.supportRecordingAudioToggle == 1){
            mSupportAudioSet = true;
            findViewById(R.id.record_receiver_voice).setVisibility(View.VISIBLE);
            findViewById(R.id.receiver_voice_tips).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.record_receiver_voice).setVisibility(View.GONE);
        }
        //交流
        if(device.deviceSupport.supportLiveSpeakerVolume == null || device.deviceSupport.supportLiveSpeakerVolume == 1){
            mSupportAudioSet = true;
            findViewById(R.id.ll_communication_container).setVisibility(View.VISIBLE);
            findViewById(R.id.receiver_voice_tips).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_communication_container).setVisibility(View.GONE);
        }
        // The receiver-voice state is fetched only when at least one audio control is shown and no
        // AP connection is active. Otherwise the switches keep their defaults and
        // mIsGetVoiceToggle stays false.
        if(mSupportAudioSet && !APDeviceManager.getINSTANCE().getApConn()){
            voiceSettingViewModel.getDeviceReceiverVoice(device.getSerialNumber());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a motion detection change made in
        // MotionDetectionActivity re-gates the alarm switch once onActivityResult has refreshed
        // config.
        updateAlarmLayout();
    }

    /**
     * Finds the item inside the alarm group by its tag and shows or hides its inline spinner. Only
     * the KEY_NEED_ALARM results call this, and the tag must exist in that group for the lookup to
     * find a view.
     */
    private void showLoadingWithKey(String type, boolean isShow){
        View alarmGroup = findViewById(R.id.alarm_group);
        CommonSettingItemView alarmItem = alarmGroup.findViewWithTag(type);
        alarmItem.setLoadingState(isShow ? 1:0);
    }

    /**
     * Sets the inline spinner on the live or recording receiver item; any other type is ignored.
     */
    private void showLoadingVoice(String type ,boolean isShow){
        switch (type){
            case "KEY_LIVE_RECEIVER_VOICE":
                mSwitchLiveReceiverVoice.setLoadingState(isShow ? 1:0);
                break;
            case "KEY_RECORD_RECEIVER_VOICE":
                mSwitchRecordReceiverVoice.setLoadingState(isShow ? 1:0);
                break;
        }
    }

    /**
     * 设置语音大小
     * @param size
     */
    private void setDeviceVoiceSize(int size){
        // Only the serial number and voice volume are set on a fresh bean, so the request carries
        // just this change; the seek bar's tag names it for the result observer.
        UserConfigBean configBean = new UserConfigBean();
        configBean.setSerialNumber((device.getSerialNumber()));
        configBean.setVoiceVolume(size);
        getDeviceConfigViewModel().setDeviceConfig((String) voiceSizeSeekBar.getTag(),configBean);
    }

    /**
     * 设置提示音大小
     * @param size
     */
    private void setDeviceRingSize(int size){
        UserConfigBean configBean = new UserConfigBean();
        configBean.setSerialNumber((device.getSerialNumber()));
        // Same partial-bean pattern as setDeviceVoiceSize, carrying only the alarm volume under
        // the ring seek bar's tag.
        configBean.setAlarmVolume(size);
        getDeviceConfigViewModel().setDeviceConfig((String) ringSeekBar.getTag(),configBean);
    }

    /**
     * Applies the current switch state to the layout and then sends it; called when the warning
     * dialog is confirmed or when the user turns the alarm off.
     */
    private void setAlermSwitchState() {
        LogUtils.d(TAG,"setAlermSwitchState-----:" + mSwitchCameraAlarm.isSwitchCheck());
        onAlarmSwitcherChanged(mSwitchCameraAlarm.isSwitchCheck());
        setAlarmEnable();
    }

    /**
     * The siren description is shown only for devices that support an alarm.
     */
    private void updateAlarmLightTips() {
        boolean supportAlarm = device.isSupportAlarm();
        device.isSupportLight();
        tvCameraAlarmTips.setVisibility(supportAlarm?View.VISIBLE:View.GONE);
    }



    /**
     * Offers three fixed durations. Picking the one already shown returns without a request;
     * otherwise the label is written to the item first, because setAlarmDuration reads the seconds
     * back from that label.
     */
    private void showChooseAlarmDurationDialog() {
        new CommonBottomDialog.Builder(this)
                .displayedValues(new String[]{"5s", "10s", "15s"})
                .itemClick((fi, value) -> {
                    if (value.equals(mAlarmDurationItem.getDescText())) {
                        return;
                    }
                    mAlarmDurationItem.setDescText(value);
                    setAlarmDuration();
                    statisticValue("device_alarm_params", value);
                })
                .show();
    }

    private void showOpenRingWarningDialog() {
        // Confirming sends the alarm switch state. Cancel and dismissal toggle the switch back,
        // because the switch was already checked when onCheckedChanged opened this dialog.
        CommonCornerDialog dialog = new CommonCornerDialog(this);
        dialog.setLayout(R.layout.dialog_open_ring_warning)
                .alterTextViewContentLayout(R.id.tv_motion_alarm, GlobalSwap.INSTANCE.resConfig(R.string.motion_alarm)
                        .configWith(DeviceUtil.getDeviceCategray(device)))
                .setRightText(R.string.confirm_open)
                .setRightClickListener(v -> {
                    setAlermSwitchState();
                }).setLeftClickListener(v -> {
            mSwitchCameraAlarm.toggle();
        }).setCancelListener(dialog1 -> {
            mSwitchCameraAlarm.toggle();
        }).setLeftText(R.string.cancel)
                .show();
        // The guide image is loaded through Fresco from a res URI built from the mipmap id, with
        // autoplay on so an animated resource runs.
        SimpleDraweeView ivGuideImage =  dialog.findViewById(R.id.iv_guide_image);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(new Uri.Builder().scheme("res")
                        .path(String.valueOf(R.mipmap.motion_warning_camera)).build())
                .setAutoPlayAnimations(true).build();
        ivGuideImage.setController(controller);

    }

    private void setAlarmDuration() {
        UserConfigBean configBean = new UserConfigBean();
        configBean.setSerialNumber((device.getSerialNumber()));
        // Seconds are parsed from the displayed label, such as 10s, by TimeUtils.getTimeByStr, so
        // the label must already hold the new choice.
        configBean.setAlarmSeconds(TimeUtils.getTimeByStr(mAlarmDurationItem.getDescText()));
        getDeviceConfigViewModel().setDeviceConfig((String) mAlarmDurationItem.getTag(),configBean);
    }


    /**
     * This method, the two receiver methods below and setDoorBellRingKey each send the full audio
     * state: both receiver switches, the talk-back progress and a ring key. They differ only in
     * which view model method they call.
     */
    private void setDeviceCommunicationSize(){
        voiceSettingViewModel
                .updateCommunication(device.getSerialNumber(),mSwitchLiveReceiverVoice.isSwitchCheck(),mSwitchRecordReceiverVoice.isSwitchCheck(),communicationSizeSeekBar.getProgress(),mKey);
    }

  private void setLiveReceiverVoiceEnable(){
      voiceSettingViewModel
              .updateLiveRecerver(device.getSerialNumber(),mSwitchLiveReceiverVoice.isSwitchCheck(),mSwitchRecordReceiverVoice.isSwitchCheck(),communicationSizeSeekBar.getProgress(),mKey);
    }

   private void setRecordReceiverVoiceEnable(){
       voiceSettingViewModel
               .updateRecordRecerver(device.getSerialNumber(),mSwitchLiveReceiverVoice.isSwitchCheck(),mSwitchRecordReceiverVoice.isSwitchCheck(),communicationSizeSeekBar.getProgress(),mKey);
    }

    /**
     * Sends the full audio state with the given type in place of mKey; mKey itself changes only
     * when the success result arrives.
     */
    public void setDoorBellRingKey(int type){
        voiceSettingViewModel.updateDoorBellRingKey(device.getSerialNumber(),
                mSwitchLiveReceiverVoice.isSwitchCheck(),
                mSwitchRecordReceiverVoice.isSwitchCheck(),
                communicationSizeSeekBar.getProgress(),
                type);
    }

    private void setAlarmEnable() {
        UserConfigBean configBean = new UserConfigBean();
        configBean.setSerialNumber((device.getSerialNumber()));
        // needAlarm goes out as 1 or 0. A device that supports rocker gets 10 seconds; any other
        // device resends the cached duration, so flipping the switch leaves the stored duration as
        // it was.
        configBean.setNeedAlarm(mSwitchCameraAlarm.isSwitchCheck() ? 1 : 0);
        int alarmSecond = device.isSupportRocker() ? 10 : config.getAlarmSeconds();
        configBean.setAlarmSeconds(alarmSecond);
        getDeviceConfigViewModel().setDeviceConfig((String)mSwitchCameraAlarm.getTag(),configBean);
    }

    /**
     * The duration item shows only when the alarm is on, the model is not B0 and the config's
     * needVideo is above zero; the ring volume row follows the switch alone.
     */
    private void onAlarmSwitcherChanged(boolean isChecked) {
        mSwitchCameraAlarm.setSwitchCheck(isChecked);
        updateAlarmLightTips();
        if (isChecked) {
            boolean needVideo = !device.deviceModel.isB0() && config.getNeedVideo() > 0 ;
            mAlarmDurationItem.setVisibility(needVideo ? View.VISIBLE : View.GONE);
            findViewById(R.id.ring_seekbar_layout).setVisibility(View.VISIBLE);
        } else {
            mAlarmDurationItem.setVisibility(View.GONE);
            findViewById(R.id.ring_seekbar_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_camera_alarm_duration) {
            showChooseAlarmDurationDialog();
        } else if (id == R.id.cc_to_start_sport) {
            // The device is passed along, and the result comes back under CODE_REQUEST_MOTION.
            Intent intent = new Intent(this,MotionDetectionActivity.class);
            intent.putExtra("DEVICE_BEAN",device);
            startActivityForResult(intent,CODE_REQUEST_MOTION);
        } else if (id == R.id.doorbell_music) {
            // The new fragment is kept in mAdapter so the ring-key success result can update its
            // list.
            jumpToPage(mAdapter = new DoorbellRingKeyFragment());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only a switch the user is touching goes on, so state set in code, whether restored from
        // the config or rolled back after a failure, sends no request.
        if (!compoundButton.isPressed())
            return;
        // The switch sits two levels inside its setting item, so the grandparent's id tells which
        // item changed.
        int parentId = ((View)compoundButton.getParent().getParent()).getId();
        if(parentId == R.id.switch_camera_alarm){
            if (checked) {
                // Turning the alarm on needs motion detection, which updateAlarmLayout reflects in
                // the item's enabled state. Without it the switch is forced back off and nothing
                // is sent.
                if (mSwitchCameraAlarm.getItemEnable()) {
                    showOpenRingWarningDialog();
                } else {
                    ToastUtils.showShort(R.string.please_turn_on_motion_detection);
                    mSwitchCameraAlarm.setSwitchCheck(false);
                }
            } else {
                setAlermSwitchState();
            }
        }else if(parentId == R.id.live_receiver_voice){
            LogUtils.d("d","liveSpeakerVolume---:live_receiver_voice");
            // The switch state is set before the request because the update reads both switches;
            // update flips it back if the request fails.
            mSwitchLiveReceiverVoice.setSwitchCheck(checked);
            setLiveReceiverVoiceEnable();
        }else if(parentId == R.id.record_receiver_voice){
            LogUtils.d("d","liveSpeakerVolume---:record_receiver_voice");
            mSwitchRecordReceiverVoice.setSwitchCheck(checked);
            setRecordReceiverVoiceEnable();
        }
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        startSport.setOnClickListener(this);
        mSwitchLiveReceiverVoice.setOnCheckedChangeListener(this);
        mSwitchRecordReceiverVoice.setOnCheckedChangeListener(this);
        mSwitchCameraAlarm.setOnCheckedChangeListener(this);
        mAlarmDurationItem.setOnClickListener(this);
        mDoorBellMusic.setOnClickListener(this);
        // The language screen's return is handled in onActivityResult, which checks for result
        // code 1006.
        mDeviceLangage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceVoiceSettingActivity.this, DeviceLanguageSettingActivity.class);
                intent.putExtra("DEVICE_BEAN", device);
                startActivityForResult(intent,1006);
            }
        });
        // While dragging, only the icon follows. The request goes out once on release, and the
        // spinner stays up until the result observer dismisses it.
        communicationSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setCommunicationIcon(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showLoadingDialog();
                setDeviceCommunicationSize();
            }

        });
        voiceSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                setVoiceIcon(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showLoadingDialog();
                setDeviceVoiceSize(seekBar.getProgress());
            }
        });
        ringSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtils.d(TAG,"ringSeekBar===progress=================" + i);
                // Ring volume has a floor of 10. Dragging to 4 at time 5000, with the last toast
                // at 0, shows the toast, stores 5000 and snaps the bar to 10. Another drag below
                // 10 at 6000 only snaps, since 5000 is not older than 6000 minus 2000.
                if (seekBar.getProgress() < 10) {
                    if (mLastSetRingProgressTime < System.currentTimeMillis() - 2000) {
                        mLastSetRingProgressTime = System.currentTimeMillis();
                        ToastUtils.showShort(R.string.alarm_no);
                    }
                    ringSeekBar.setProgress(10);
                }
                // Uses the raw i, so after a snap the icon is drawn for the value below the floor;
                // both values get the low icon anyway.
                setRingIcon(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showLoadingDialog();
                setDeviceRingSize(seekBar.getProgress());
            }
        });

        // Results of the partial config writes, paired with the tag sent with each write.
        getDeviceConfigViewModel().getSetConfigLiveData().observe(this, (Observer<Pair<String, RxViewModel.State>>) state -> {
            String msg = "";
                switch (state.second){
                    // ERROR falls through to the NET_ERROR branch. msg stays ERROR there and is
                    // replaced only when the state is NET_ERROR; both show the network toast and
                    // report failure.
                    case ERROR:
                        msg = "ERROR";
                    case NET_ERROR:
                        if (state.second == RxViewModel.State.NET_ERROR) {
                            msg = "NET_ERROR";
                        }
                        ToastUtils.showShort(R.string.network_error);
                        if (state.first.equals("KEY_NEED_ALARM"))
                            showLoadingWithKey(state.first,false);
                        onResultSetConfig(state.first,false,msg);
                        break;
                    case LOADING:
                        if (state.first.equals("KEY_NEED_ALARM"))
                            showLoadingWithKey(state.first,true);
                        break;
                    case SUCCESS:
                        // The cached config is re-read before onResultSetConfig so that update
                        // restores the controls from the written values.
                        config = getCacheConfig();
                        if (state.first.equals("KEY_NEED_ALARM"))
                            showLoadingWithKey(state.first,false);
                        onResultSetConfig(state.first,true,msg);
                        break;
                }

        });
        // Result of the fetch started in initView. On success the fetch is marked done before
        // dismissing, so dismissLoadingDialog lets the spinner go.
        voiceSettingViewModel.getDeviceReceiverVoiceLiveData().observe(this, new Observer<Pair<RxViewModel.State, VoiceReiceverResponse.DeviceAudio>>() {
            @Override
            public void onChanged(Pair<RxViewModel.State, VoiceReiceverResponse.DeviceAudio> voiceState) {
                VoiceReiceverResponse.DeviceAudio deviceAudio = voiceState.second;
                RxViewModel.State state = voiceState.first;
                switch (state) {
                    case ERROR:
                    case NET_ERROR:
                        dismissLoadingDialog();
                        ToastUtils.showShort(R.string.network_error);
                        break;
                    case LOADING:
                        showLoadingDialog();
                        break;
                    case SUCCESS:
                        mIsGetVoiceToggle = true;
                        dismissLoadingDialog();
                        refreshVoiceReveiver(deviceAudio);
                        break;
                }
            }
        });

        // Results of the full audio-state updates, paired with the key of the control that sent
        // them.
        voiceSettingViewModel.getUpdateVoiceReceiverResultData().observe(this, new Observer<Pair<String, RxViewModel.DataResult<Integer>>>() {
            @Override
            public void onChanged(Pair<String, RxViewModel.DataResult<Integer>> state) {
                String reportMsg = "";
                String msg = "";
                RxViewModel.DataResult<Integer> dataResult = state.second;
                switch (dataResult.getState()) {
                    // Same fall-through as in the config observer: reportMsg is ERROR unless the
                    // state is NET_ERROR.
                    case ERROR:
                        reportMsg = "ERROR";
                    case NET_ERROR:
                        dismissLoadingDialog();
                        if (dataResult.getState() == RxViewModel.State.NET_ERROR) {
                            reportMsg = "NET_ERROR";
                        }
                        ToastUtils.showShort(R.string.network_error);
                        onResultSetConfig(state.first, false, reportMsg);
                        break;
                    case LOADING:
                        // The ring key update shows no blocking spinner.
                        if(!"KEY_DOOR_BELL_RING_KEY".equals(state.first)){
                            showLoadingDialog();
                        }
                        break;
                    case SUCCESS:
                        dismissLoadingDialog();
                        onResultSetConfig(state.first, true, msg);
                        // Only a communication volume update stores its Integer result here. For
                        // KEY_DOOR_BELL_RING_KEY that result is the selected ring key, handled
                        // below.
                        if("KEY_SETUP_COMMUNICATION_VOICE_SIZE".equals(state.first)){
                            communicationSize = dataResult.getData();
                            VideoSharePreManager.getInstance(getContext()).setCommunicationVoiceSize(device.getSerialNumber(),communicationSize);
                            LogUtils.d(TAG,"getUpdateVoiceReceiverResultData-----communicationSize:" + communicationSize);
                        }else if("KEY_LIVE_RECEIVER_VOICE".equals(state.first)){
                            LogUtils.d(TAG,"getUpdateVoiceReceiverResultData-----KEY_LIVE_RECEIVER_VOICE:" + getIntent().getBooleanExtra("data",false));
                            // Posts the new live pickup state under the LIVE_RECEIVER_VOICE_SWITCH
                            // tag as the serial number, a fixed separator and true or false.
                            RxBus.getDefault().post(device.getSerialNumber() + "#addx#" + mSwitchLiveReceiverVoice.isSwitchCheck(),"LIVE_RECEIVER_VOICE_SWITCH");
                        }else if("KEY_DOOR_BELL_RING_KEY".equals(state.first)){
                            // mAdapter has to exist here; it is assigned when the ring-key
                            // fragment is opened from onClick.
                            setKey(dataResult.getData());
                            mAdapter.getAdapter().setCheckKey(dataResult.getData());
                        }
                        break;
                }
            }
        });
    }

    private void refreshVoiceReveiver(VoiceReiceverResponse.DeviceAudio deviceAudio) {
        // A missing toggle defaults to on and a missing speaker volume to 100. The deviceAudio
        // field is stored before getData reads it, and the music item is shown only when the
        // device lists at least one ring key.
        mSwitchLiveReceiverVoice.setSwitchCheck(deviceAudio.getLiveAudioToggleOn() == null ? true:deviceAudio.getLiveAudioToggleOn());
        mSwitchRecordReceiverVoice.setSwitchCheck(deviceAudio.getRecordingAudioToggleOn() == null ? true:deviceAudio.getRecordingAudioToggleOn());
        communicationSize = deviceAudio.getLiveSpeakerVolume() == null ? 100:deviceAudio.getLiveSpeakerVolume();
        updateCommunicationVolumnUi(communicationSize);
        this.deviceAudio = deviceAudio;
       if (getData() != null && getData().size() > 0) {
           findViewById(R.id.doorbell_music).setVisibility(View.VISIBLE);
       }
        setKey(this.deviceAudio.getDoorBellRingKey());
    }



    /**
     * Captures the seek bar value for the tag, lets update restore the controls from the cache,
     * then captures it again, so the report holds the value before and after. If the user dropped
     * voice to 70 and the cache still holds 40, preKey is 70 and newKey is 40. Tags without a seek
     * bar report empty strings.
     */
    private void onResultSetConfig(String tag, boolean success, String msg) {
        String preKey = "";
        if ( tag.equals("KEY_SETUP_DEVICE_VOICE_SIZE")) {
            preKey = String.valueOf(voiceSizeSeekBar.getProgress());
        } else if ( tag.equals("KEY_SETUP_DEVICE_RING_SIZE")) {
            preKey = String.valueOf(ringSeekBar.getProgress());
        }else if ( tag.equals("KEY_SETUP_COMMUNICATION_VOICE_SIZE")) {
            preKey = String.valueOf(communicationSizeSeekBar.getProgress());
        }

        update(tag,success);
        String newKey="";
        if ( tag.equals("KEY_SETUP_DEVICE_VOICE_SIZE")) {
            newKey = String.valueOf(voiceSizeSeekBar.getProgress());
        } else if ( tag.equals("KEY_SETUP_DEVICE_RING_SIZE")) {
            newKey = String.valueOf(ringSeekBar.getProgress());
        }else if ( tag.equals("KEY_SETUP_COMMUNICATION_VOICE_SIZE")) {
            newKey = String.valueOf(communicationSizeSeekBar.getProgress());
        }
        reportTrack(tag, preKey,newKey,"", success,msg);
    }

    /**
     * Maps the tag to a statistics event. Volume events carry the values before and after, the
     * alarm switch sends only the prefix, and other tags send nothing. Language is reported only
     * when config is present.
     */
    private void reportTrack(String tag, String preKey, String newKey,String prefix, boolean success, String msg) {
        switch (tag){
            case "KEY_SETUP_DEVICE_VOICE_SIZE":
                AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("recordSpeakerVolumeChange",preKey,newKey,success,msg);
                break;
            case "KEY_SETUP_DEVICE_RING_SIZE":
                AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("recordAlarmBellVolumeChange",preKey,newKey,success,msg);
                break;
            case "KEY_NEED_ALARM":
                AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("recordSpeakerClick", prefix, success ,msg);
                break;
            case "KEY_SETUP_DEVICE_LANGUAGE":
                if (config !=null){
                    AddxTrack.getInstance().getTrackInstance(SettingTrackManager.class).trace("recordDeviceVoice",preKey,newKey,success,msg);
                }
            default:
                break;
        }
    }

    /**
     * Reloads the cache, then puts each control back to what the cache says. Talk-back volume and
     * the receiver switches are not read from the cache. On failure the bar returns to
     * communicationSize, the last confirmed value, and a switch is flipped back to undo the state
     * set in onCheckedChanged. On success they keep what the user chose.
     */
    private void update(String tag,boolean success) {
        config = getCacheConfig();
        switch (tag) {
            case "KEY_SETUP_DEVICE_VOICE_SIZE":
                dismissLoadingDialog();
                voiceSizeSeekBar.setProgress(config.getVoiceVolume());
                setVoiceIcon(config.getVoiceVolume());
                break;
            case "KEY_SETUP_DEVICE_RING_SIZE":
                dismissLoadingDialog();
                ringSeekBar.setProgress(config.getAlarmVolume());
                setRingIcon(config.getAlarmVolume());
                break;
            case "KEY_SETUP_COMMUNICATION_VOICE_SIZE":
                if(!success){
                    communicationSizeSeekBar.setProgress(communicationSize);
                    setCommunicationIcon(communicationSize);
                }
                break;
            case "KEY_NEED_ALARM":
                updateAlarmLayout();
                break;
                    case "KEY_RECORD_RECEIVER_VOICE":
                        if(!success){
                            mSwitchRecordReceiverVoice.setSwitchCheck(!mSwitchRecordReceiverVoice.isSwitchCheck());
                        }
                            break;
                    case "KEY_LIVE_RECEIVER_VOICE":
                        if(!success){
                            mSwitchLiveReceiverVoice.setSwitchCheck(!mSwitchLiveReceiverVoice.isSwitchCheck());
                        }
                        break;
            case "KEY_SETUP_DEVICE_LANGUAGE":
                // getPosition turns the device language into an index into the device_language
                // array, and that index must be in range for the array.
                mDeviceLangage.setDescText(getResources().getStringArray(com.ai.addxsettings.R.array.device_language)[LanguageUtils.getPosition(config.getDeviceLanguage())]);
                break;
        }
    }

    @Override
    protected void updateUi() {
        // Nothing is drawn until a config exists.
        if (config == null) {
            return;
        }
        // communicationSize stays 100 until the fetch or a successful talk-back update replaces
        // it.
        updateCommunicationVolumnUi(communicationSize);
        if(config.getVoiceVolume() != null)
        {
            updateVoiceVolumnUi(config.getVoiceVolume());
        }

        // Shows the stored seconds with an s suffix, the same form the duration dialog offers and
        // setAlarmDuration parses.
        mAlarmDurationItem.setDescText(String.format(Locale.getDefault(), "%ds", config.getAlarmSeconds()));
        updateAlarmLayout();
        updateVoiceLayout();
        LogUtils.d(TAG, "isSupportAlarmVolume=================" + device.isSupportAlarmVolume());
        if (config.getAlarmVolume() != null) {
            updateRingVolumnUi(config.getAlarmVolume());
        }
        mDeviceLangage.setDescText(getResources().getStringArray(com.ai.addxsettings.R.array.device_language)[LanguageUtils.getPosition(config.getDeviceLanguage())]);
        // In AP mode the doorbell music item and the no-voice tip are hidden after the layout
        // updates, overriding updateVoiceLayout's choice for the tip.
        if(APDeviceManager.getINSTANCE().getApConn()){
            findViewById(R.id.doorbell_music).setVisibility(View.GONE);
            findViewById(R.id.device_voice_no_tips).setVisibility(View.GONE);
        }
    }

    /**
     * The voice volume and language rows show only when the device voice is open; otherwise a tip
     * replaces them.
     */
    private void updateVoiceLayout() {
        boolean isOpen = DeviceConfigHelp.isDeviceVoiceOpen(config);
        LogUtils.d(TAG, "updateVoiceLayout=================" + isOpen);
        if (isOpen) {
            showVoiceSizeSet();
        } else {
            hideVoiceSizeSet();
        }
    }

    private void updateAlarmLayout() {
        boolean isOpen = DeviceConfigHelp.isAlarmOpen(config);
        LogUtils.d(TAG, "updateVoiceLayout=================" + isOpen);
        // The alarm switch follows the config first, and motion detection then decides whether it
        // can be used. With motion detection off, the switch is forced off and disabled, the link
        // to turn detection on appears and the ring controls are dimmed.
        onAlarmSwitcherChanged(isOpen);
        if (DeviceConfigHelp.isMotionDetectionOpen(config)) {
            mSwitchCameraAlarm.setSwitchEnable(true);
            mSwitchCameraAlarm.setItemEnable(true);
            startSport.setVisibility(View.GONE);
            setRingEnable(isOpen);
        } else {
            mSwitchCameraAlarm.setSwitchCheck(false);
            mSwitchCameraAlarm.setSwitchEnable(false);
            mSwitchCameraAlarm.setItemEnable(false, view -> {});
            startSport.setVisibility(View.VISIBLE);
            setRingEnable(false);
        }
    }

    /**
     * Disabled ring controls stay visible at 0.3 alpha; only the seek bar and the duration item
     * stop taking input.
     */
    private void setRingEnable(boolean isEnable) {
        LogUtils.d(TAG, "setRingEnable=================" + isEnable);
        mAlarmDurationItem.setItemEnable(isEnable);
        findViewById(R.id.ring_seekbar).setEnabled(isEnable);
        setRingIcon(ringSeekBar.getProgress());
        if (isEnable) {
            findViewById(R.id.tv_ring_tips).setAlpha(1);
            findViewById(R.id.ring_seekbar_icon).setAlpha(1);
        } else {
            findViewById(R.id.tv_ring_tips).setAlpha(0.3f);
            findViewById(R.id.ring_seekbar_icon).setAlpha(0.3f);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1006 means the language screen returned. update rewrites the
        // description from the new config, and the texts before and after are passed to the
        // language report.
        if(resultCode == 1006){
            LogUtils.d(TAG,new StringBuilder("REQUEST_CODE_DEVICE_LANGUAGE====").append(requestCode).append("===")
                    .append(resultCode).append("===").append(data == null).toString());
            config = getCacheConfig();
            String key =  mDeviceLangage.getDescText();
            update("KEY_SETUP_DEVICE_LANGUAGE", true);
            String value =  mDeviceLangage.getDescText();
            ToastUtils.showShort(R.string.toast_change_language);
            reportTrack("KEY_SETUP_DEVICE_LANGUAGE", key, value,"", key.equals(value),"");
        }else if (requestCode == CODE_REQUEST_MOTION) {
            config = getCacheConfig();
        }
    }

    private void showVoiceSizeSet() {
        findViewById(R.id.device_voice_no_tips).setVisibility(View.GONE);
        findViewById(R.id.device_language).setVisibility(View.VISIBLE);
        findViewById(R.id.voice_tips).setVisibility(View.VISIBLE);
        findViewById(R.id.voice_size_layout).setVisibility(View.VISIBLE);
    }

    private void hideVoiceSizeSet() {
        findViewById(R.id.device_voice_no_tips).setVisibility(View.VISIBLE);
        findViewById(R.id.device_language).setVisibility(View.GONE);
        findViewById(R.id.voice_tips).setVisibility(View.GONE);
        findViewById(R.id.voice_size_layout).setVisibility(View.GONE);
    }

    /**
     * The three volume helpers keep the icon, the progress and the value label's offset in step.
     */
    private void updateCommunicationVolumnUi(int size){
        setCommunicationIcon(size);
        communicationSizeSeekBar.setProgress(size);
        communicationSizeSeekBar.setMarginLeftForTextView(size);
    }


    private void updateVoiceVolumnUi(int size) {
        setVoiceIcon(size);
        voiceSizeSeekBar.setProgress(size);
        voiceSizeSeekBar.setMarginLeftForTextView(size);
    }

    private void updateRingVolumnUi(int size) {
        setRingIcon(size);
        ringSeekBar.setProgress(size);
        ringSeekBar.setMarginLeftForTextView(size);
    }

    /**
     * 0 draws the muted icon, 1 to 50 the low icon and 51 to 100 the high icon; for example 50 is
     * low and 51 is high.
     */
    private void setVoiceIcon(int size) {
        if (size == 0) {
            voiceSizeSeekBarIcon.setImageResource(R.mipmap.voice_no);
        } else {
            if (size <= PROCESS_MAX_VALUE / 2) {
                voiceSizeSeekBarIcon.setImageResource(R.mipmap.voice_min);
            } else {
                voiceSizeSeekBarIcon.setImageResource(R.mipmap.voice_max);
            }
        }
    }

    private void setCommunicationIcon(int size){
        if (size == 0) {
            communicationSizeSeekBarIcon.setImageResource(R.mipmap.voice_no);
        } else {
            if (size <= PROCESS_MAX_VALUE / 2) {
                communicationSizeSeekBarIcon.setImageResource(R.mipmap.voice_min);
            } else {
                communicationSizeSeekBarIcon.setImageResource(R.mipmap.voice_max);
            }
        }
    }

    /**
     * Ring has no muted icon: 0 and anything up to 50 use the low icon.
     */
    private void setRingIcon(int size) {
        if (size == 0) {
            ringSeekBarIcon.setImageResource(R.mipmap.ring_min);
        } else {
            if (size <= PROCESS_MAX_VALUE / 2) {
                ringSeekBarIcon.setImageResource(R.mipmap.ring_min);
            } else {
                ringSeekBarIcon.setImageResource(R.mipmap.ring_max);
            }
        }
    }

    /**
     * Talk-back bar and its icon, the last confirmed talk-back volume, and whether any pickup or
     * talk-back control is supported, which initView sets.
     */
    private AddxSeekbar communicationSizeSeekBar;
    private AppCompatImageView communicationSizeSeekBarIcon;
    private int communicationSize = 100;
    private boolean mSupportAudioSet = false;


    /**
     * Reads from deviceAudio, so it is only valid after refreshVoiceReveiver has stored a fetch
     * result.
     */
    public List<VoiceReiceverResponse.DoorBellRingKey> getData() {
        return deviceAudio.getSupportDoorBellRingKey();
    }

    public int getKey() {
        return mKey;
    }

    /**
     * Stores the key and shows its name on the doorbell music item.
     */
    public void setKey(int key) {
        mKey = key;
        mDoorBellMusic.setDescText(setName(key));
    }

    /**
     * Keys 1 to 3 map to the three tone names; any other key shows the first name.
     */
    public String setName(int type) {
        switch (type) {
            case 1:
                return getString(R.string.setting_db_tone1);
            case 2:
                return getString(R.string.setting_db_tone2);
            case 3:
                return getString(R.string.setting_db_tone3);
            default:
                return getString(R.string.setting_db_tone1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared A4xAudioManager each time the screen is paused.
        A4xAudioManager.getInstance(this).clear();
    }

    @Override
    public LoadingDialog showLoadingDialog() {
        LogUtils.d(TAG,"showLoadingDialog----");
        return super.showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        LogUtils.d(TAG,"dismissLoadingDialog----");
        // Java binds && before ||, so this reads (fetched && supported) || !supported. While audio
        // settings are supported, the spinner stays up until the receiver-voice fetch has
        // succeeded once. In AP mode the fetch in initView is skipped, so the spinner is
        // dismissed without waiting for it.
        if(mIsGetVoiceToggle && mSupportAudioSet || !mSupportAudioSet || APDeviceManager.getINSTANCE().getApConn()){
            super.dismissLoadingDialog();
        }
    }
}
