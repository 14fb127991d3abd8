/*
 * Holds a camera's capability bitmasks and answers yes/no feature questions from them. It keeps a
 * common set (CN), a second common set (CN2), a video/ISP set (VI) and a deprecated TCL set. Each
 * query method tests one constant mask against the set that mask belongs to, through judgeAbility.
 * The sets are filled either by parsing a JSON string with those four keys (the constructors and
 * the string reload) or by merging a NvIotDeviceAbility, whose reload reports whether anything
 * changed. toString(int[]) writes the same four keys, so its output can be read back by the string
 * reload.
 */
package com.melsatra.client.packet.camera.utils;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.shadow.NvIotDeviceAbility;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A new instance answers false to every query until a reload sets bits, since all four sets start
 * at 0.
 */
public class NvCameraAbility {
    private static final boolean DEBUGGABLE = false;
    private static final Logger LOG = LoggerFactory.getLogger("NvCameraAbility");
    /**
     * Masks from here to NVC_SMARTLINK_CAP are bits of the CN set (abilityCommonSet); for example,
     * a set of 0x41 means video (0x1) plus PTZ (0x40).
     */
    private static final int NVC_VIDEO_CAP                        = 0x00000001;    // 视频编解码
    private static final int NVC_AUDIO_CAP                        = 0x00000002;    // 音频编解码
    /**
     * NVC_TALK_CAP and NVC_RING_CALL_CAP hold the same value 0x4, so one set bit answers for both
     * names.
     */
    private static final int NVC_TALK_CAP                         = 0x00000004;    // 是否支持门铃
    private static final int NVC_RING_CALL_CAP                    = 0x00000004;
    private static final int NVC_SNAP_CAP                         = 0x00000008;    // 抓拍
    private static final int NVC_ETH_CAP                          = 0x00000010;    // ETH
    private static final int NVC_WIFI_CAP                         = 0x00000020;    // WiFi    
    private static final int NVC_PTZ_CAP                          = 0x00000040;    // PTZ
    private static final int NVC_QRCODE_WIFI_CFG_CAP              = 0x00000080;    // 二维码之WiFi配置
    private static final int NVC_MUSIC_WIFI_CFG_CAP               = 0x00000100;    // 发声设备WiFi配置
    private static final int NVC_IRC_CAP                          = 0x00000200;    // IRCUT
    private static final int NVC_NL_CAP                           = 0x00000400;    // NL
    private static final int NVC_TH_CAP                           = 0x00000800;    // TH    
    private static final int NVC_VMASK_CAP                        = 0x00001000;    // Video Mask
    private static final int NVC_OSD_CAP                          = 0x00002000;    // OSD
    private static final int NVC_MD_CAP                           = 0x00004000;    // Motion Detect
    private static final int NVC_OD_CAP                           = 0x00008000;    // Object Detect


    private static final int NVC_RTSP_CAP                         = 0x00040000;    // RTSP
    private static final int NVC_UPNP_CAP                         = 0x00080000;    // UPNP

    private static final int NVC_DI_CAP                           = 0x00010000;    // 数字输入 GPIO
    private static final int NVC_DO_CAP                           = 0x00020000;    // 数字输出 GPIO     
    private static final int NVC_LOCAL_STORE_CAP                  = 0x00100000;    // 本地存储(NVR/SDCard(Camera))
    private static final int NVC_CLOUD_STORE_CAP                  = 0x00200000;    // 云存储
    
    private static final int NVC_SWITCH_STREAM_CAP                = 0x00800000;    // 直播流切换
    private static final int NVC_PLAY_AUDIO_CAP                   = 0x00400000;    // 播放音频
    private static final int NVC_TWOWAY_AUDIO_CAP                 = 0x01000000;    // 双向语音
    private static final int NVC_DOORLOCK_CAP                     = 0x02000000;    // 智能门锁
    private static final int NVC_FISHEYE_CAP                      = 0x10000000;    // 鱼眼摄像机
    private static final int NVC_VOICE_MSG_CAP                    = 0x08000000;    // 语音留言
    private static final int NVC_SPEAKER_VOLUME_CAP               = 0x04000000;    // 喇叭音量控制


    /**
     * 0x80000000 does not fit a positive int, so this constant is Integer.MIN_VALUE; judgeAbility
     * still isolates the top bit because it only ANDs and compares.
     */
    private static final int NVC_RING_RECORD_CAP                  = 0x80000000;    // 门铃触发录像


    private static final int NVC_BATTERY_CAP                      = 0x40000000;    // 电池信息查询
    private static final int NVC_SMARTLINK_CAP                    = 0x20000000;    // 音频发声设备配置


    /**
     * Tested against the VI set by canDetectSound, not against CN, where 0x100 is
     * NVC_MUSIC_WIFI_CFG_CAP.
     */
    private static final int SOUND_DETECTION = 0x00000100;

    // Video ISP abilities
    private static final int VIC_BRIGHTNESS = 0x00000001;
    private static final int VIC_CONTRAST = 0x00000002;
    private static final int VIC_SATURATION = 0x00000004;
    private static final int VIC_HUE = 0x00000008;
    private static final int VIC_MIRROR = 0x00000010;
    private static final int VIC_FLIP = 0x00000020;
    private static final int VIC_PWDFREQ = 0x00000040;
    private static final int VIC_LDC = 0x00000080;


    /**
     * Masks from here to NVC_ADVANCED_HUMAN_DETECTION are bits of the CN2 set
     * (abilityCommonSetV2). Their values overlap the CN masks: for example, 0x4 is
     * NVC_DOORBELL_CAP here and NVC_TALK_CAP in CN, so a mask only means something when tested
     * against its own set.
     */
    private static final int NVC_DOORBELL_CAP                        = 0x00000004;		// 门铃产品
    private static final int NVC_MD_SENSITIVITY_CAP                  = 0X00000008;		// 移动侦测灵敏度调节
    private static final int NVC_MD_ZONE_CAP                         = 0X00000010;		// 移动侦测区域设置
    private static final int NVC_MANUAL_EXPOSURE_CAP                 = 0X00000002;      // 手动曝光


    private static final int NVC_FULL_RECORD_CAP                     = 0X00000001;		// 是否支持整天录像
    private static final int NVC_YMLIGHT_PIR_CAP                     = 0x00000020;		// 是否支持小夜灯PIR配置
    private static final int NVC_YMLIGHT_MANUAL_CAP                  = 0x00000040;		// 是否支持小夜灯手动时间设置
    private static final int NVC_SMART_GUARD_CAP                     = 0x00000080;      // 智能告警
    private static final int NVC_ECHO_SHOW_CAP                       = 0x00000100;         // Echo Show
    private static final int NVC_CHIME_DURATION_CAP                  = 0x00000200;      // 自定义门铃播放时长
    private static final int NVC_IPC_SPEAKER_VOLUME_CAP              = 0x00000400;      // IPC喇叭音量设置
    private static final int NVC_SLEEP_CAP                           = 0x00000800;        // 是否支持自动休眠
    private static final int NVC_MOTION_2_CAP                        = 0x00001000;        // motion2 移动侦测
    private static final int NVC_NIGHT_VISION_CONFIG_CAP             = 0x00002000;       // Night vision mode config
    private static final int NVC_START_UP_TONE_CONFIG_CAP            = 0x00004000;         // Start up tone config
    private static final int NVC_STATUS_LIGHT_CONFIG_CAP             = 0x00008000;          // Status light config
    private static final int NVC_TIMER_TRIGGER_CAP                   = 0x00010000;         // Timer Trigger
    private static final int NVC_MD_VIDEO_CAP                        = 0x00020000;					// 移动侦测录像
    private static final int NVC_REMOTE_TF_FORMAT_CAP                = 0x00040000;					// 远程格式化tf卡
    private static final int NVC_REMOTE_REBOOT_CAP                   = 0x00080000;					// 远程重启
    private static final int NVC_COUNT_DOWN_TRIGGER_CAP              = 0x00100000;					// 倒计时触发
    private static final int NVC_MD_BODY_DETECT_CAP                  = 0x00200000;					// 移动侦测人体检测
    private static final int NVC_SHOW_HUMAN_DETECT_CAP               = 0x00400000;					// 设置界面实验室功能人体检测
    private static final int NVC_RTSA_CAP                            = 0x01000000;					// RTSA
    private static final int NVC_LIGHT_TIMER                         = 0x02000000;                 // Light timer
    private static final int NVC_H264                                = 0x04000000;
    private static final int NVC_HEVC                                = 0x08000000;

    private static final int NVC_LIGHT_BRIGHTNESS                    = 0x20000000;                 // Light brightness
    private static final int NVC_SIREN                               = 0x40000000;                 // 警灯警铃
    private static final int NVC_KVS_WEB_RTC_CAP                     = 0x10000000;                 // Support KVS WebRTC
    /**
     * Sign bit of CN2, equal to Integer.MIN_VALUE as an int.
     */
    private static final int NVC_LIGHT_PIR_SETTING                   = 0x80000000;                 // Light PIR setting
    private static final int NVC_ADVANCED_HUMAN_DETECTION               = 0x800000;                   // 人体分类

    private static final int TCL_BROADCAST_ALARM = 0x1;
    
    /**
     * Set from the TCL key by the string reload and reset to 0 by the IoT reload.
     */
    @Deprecated
    private int abilityTCLSet = 0;
    /**
     * Bits from the CN key, tested with the NVC_* masks declared before NVC_DOORBELL_CAP.
     */
    private int abilityCommonSet = 0;
    /**
     * Bits from the CN2 key, tested with the masks from NVC_DOORBELL_CAP onward.
     */
    private int abilityCommonSetV2 = 0;
    /**
     * Bits from the VI key, tested with the VIC_* masks and SOUND_DETECTION.
     */
    private int abilityVideoISPSet = 0;
    
    public NvCameraAbility() {
        super();
    }
    
    /**
     * A null or empty string leaves all sets at 0; otherwise the string is parsed by the string
     * reload with no reachability value.
     */
    private NvCameraAbility(String sn, String ability) {
        if (StringUtils.isNullOrEmpty(ability)) {
            return;
        }
        
        reload(sn, ability);
    }
    
    /**
     * node must be non-null; its serial number only appears in the error log, and its ability
     * string is parsed as above.
     */
    public NvCameraAbility(NVLocalDeviceNode node) {
        this(node.serialNumber, node.ability);
    }
    
    /**
     * Merges IoT shadow values. A null CN, CN2 or VI keeps the current value and a non-null one
     * replaces it, while TCL is always reset to 0. Returns true when any of the three merged sets
     * differs from its value before the call; a TCL change alone is not reported. Example: with
     * CN=0x41, CN2=0x4 and VI=0, an ab carrying CN=null, CN2=0x4 and VI=0x2 leaves CN at 0x41 and
     * CN2 unchanged but changes VI, so the result is true. A null ab logs a warning, changes
     * nothing and returns false.
     */
    public boolean reload(String sn, NvIotDeviceAbility ab, ENvNodeReachable rc) {
        if (null == ab) {
            LOG.warn("cannot reload from null iot ability: SN:{}, RC:{}!", sn, rc);
            return false;
        }
        
        boolean dirty = false;
        Integer CN = ab.getCN();
        Integer CN2 = ab.getCN2();
        Integer VI = ab.getVI();
        
        // Snapshot taken before the merge so the comparisons below can detect a change.
        int oldAbilityCommonSet = abilityCommonSet;
        int oldAbilityCommonSetV2 = abilityCommonSetV2;
        int oldAbilityVideoISPSet = abilityVideoISPSet;
        
        abilityCommonSet = CN == null ? abilityCommonSet : CN;
        abilityCommonSetV2 = CN2 == null ? abilityCommonSetV2 : CN2;
        abilityVideoISPSet = VI == null ? abilityVideoISPSet : VI;
        
        abilityTCLSet = 0;
        
        if (oldAbilityCommonSet != abilityCommonSet) {
            dirty = true;
        }
        
        if (oldAbilityCommonSetV2 != abilityCommonSetV2) {
            dirty = true;
        }
        
        if (oldAbilityVideoISPSet != abilityVideoISPSet) {
            dirty = true;
        }
        
        return dirty;
    }
    
    /**
     * Used by the private constructor, which has no reachability value to log.
     */
    private void reload(String sn, String ability) {
        reload(sn, ability, null);
    }
    
    /**
     * Assigns all four sets from a JSON object string, passing 0 as the fallback for each key.
     * Unlike the IoT reload, there is no keep-old-value path for a key. Invalid JSON makes the
     * JSONObject constructor throw before any assignment, so the previous sets remain and only an
     * error with the stack trace is logged; sn and rc are used only in that log line. Nothing is
     * returned, so callers cannot tell a failed parse from a successful one.
     */
    public void reload(String sn, String ability, ENvNodeReachable rc) {
        JSONObject json;
        
        try {
            json = new JSONObject(ability);
            
            abilityCommonSet  = JSONUtils.getInt(json, "CN", 0);
            abilityCommonSetV2 = JSONUtils.getInt(json, "CN2", 0);
            abilityVideoISPSet     = JSONUtils.getInt(json, "VI", 0);
            abilityTCLSet = JSONUtils.getInt(json, "TCL", 0);
        } catch (Exception e) {
            LOG.error("SN:{}, ability:{}, RC:{}, err:{}", sn, ability, rc, Throwables.getStackTraceAsString(e));
        }
    }
    
    /** 
     * PTZ开关
     */
    public boolean canPTZ() {
        return judgeAbility(abilityCommonSet, NVC_PTZ_CAP);
    }
    
    /** 
     * 移动侦测开关
     */
    public boolean canMotion() {
        return judgeAbility(abilityCommonSet, NVC_MD_CAP);
    }
    
    /** 
     * 是否支持视频编解码
     */
    public boolean supportVideo() {
        return judgeAbility(abilityCommonSet, NVC_VIDEO_CAP);
    }
    
    /** 
     * 麦克风开关，是否支持音频编码
     */
    public boolean canAudioOpen() {
        return judgeAbility(abilityCommonSet, NVC_AUDIO_CAP);
    }
    
    /** 
     * 直播视频码率选择功能
     */
    public boolean canVideoSelect() {
        return judgeAbility(abilityCommonSet, NVC_SWITCH_STREAM_CAP);
    }
    
    /** 
     * 是否支持IR等灯光的功能
     */
    public boolean supportLight() {
        return judgeAbility(abilityCommonSet, NVC_NL_CAP);
    }
    
    /** 
     * 是否支持鱼眼功能
     */
    public boolean canFish() {
        return judgeAbility(abilityCommonSet, NVC_FISHEYE_CAP);
    }
    
    /** 
     * 是否支持双向语音
     */
    public boolean canTwoWay() {
        return judgeAbility(abilityCommonSet, NVC_TWOWAY_AUDIO_CAP);
    }
    
    /** 
     * 是否支持电池信息查询
     */
    public boolean canBattery() {
        // canBattery and isBatteryPowered test the same NVC_BATTERY_CAP bit, so they always agree.
        return judgeAbility(abilityCommonSet, NVC_BATTERY_CAP);
    }
    
    /** 
     * 是否为门铃类
     */
    public boolean canTalk() {
        // Tests bit 0x4 of CN, the value held by both NVC_TALK_CAP and NVC_RING_CALL_CAP.
        return judgeAbility(abilityCommonSet, NVC_TALK_CAP);
    }
    
    /** 
     * 是否支持语音消息
     */
    public boolean canLeaveVoiceMessage() {
        return judgeAbility(abilityCommonSet, NVC_VOICE_MSG_CAP);
    }
    
    /** 
     * 是否是电池供电设备
     */
    public boolean isBatteryPowered() {
        return judgeAbility(abilityCommonSet, NVC_BATTERY_CAP);
    }
    
    /** 
     * 是否有锁
     */
    public boolean canLock() {
        return judgeAbility(abilityCommonSet, NVC_DOORLOCK_CAP);
    }
    
    /** 
     * 是否支持本地存储(TF卡)
     */
    public boolean supportTFCard() {
        return judgeAbility(abilityCommonSet, NVC_LOCAL_STORE_CAP);
    }
    
    /**
     * Recordings can be played back: the camera stores them locally or in the cloud.
     */
    public boolean canReplay() {
        // True when either storage bit is set; for example, CN=0x00200000 (cloud only) gives true
        // even though supportTFCard gives false.
        return judgeAbility(abilityCommonSet, NVC_LOCAL_STORE_CAP) || judgeAbility(abilityCommonSet, NVC_CLOUD_STORE_CAP);
    }

    /** 
     * 表示可以进入具体音量设置界面 
     */
    public boolean canVolumeSet() {
        return judgeAbility(abilityCommonSet, NVC_SPEAKER_VOLUME_CAP);
    }
    
    /** 
     * 门铃触发录像功能
     */
    public boolean canRingRecord() {
        // NVC_RING_RECORD_CAP is the sign bit, so this is true exactly when abilityCommonSet is
        // negative.
        return judgeAbility(abilityCommonSet, NVC_RING_RECORD_CAP);
    }
    
    /** 
     * 监听
     */
    public boolean canDetectSound() {
        // Reads the VI set, so the 0x100 bit of CN has no effect here.
        return judgeAbility(abilityVideoISPSet, SOUND_DETECTION);
    }
    
    /** 
     * 是否支持智联,嵌入式音频发声设备
     */
    public boolean canSmartLink() {
        return judgeAbility(abilityCommonSet, NVC_SMARTLINK_CAP);
    }
    
    /**
     * @return true if it's a doorbell
     */
    public boolean isDoorBell() {
        // Reads bit 0x4 of CN2; canTalk reads the same value in CN, so the two answers can differ.
        return judgeAbility(abilityCommonSetV2, NVC_DOORBELL_CAP);
    }
    
    /**
     * 移动侦测灵敏度调节
     * @return true if supported
     */
    public boolean canSensitivitySet() {
        return judgeAbility(abilityCommonSetV2, NVC_MD_SENSITIVITY_CAP);
    }
    
    /**
     * 手动曝光
     * @return true if supported
     */
    public boolean canManualExposure() {
        return judgeAbility(abilityCommonSetV2, NVC_MANUAL_EXPOSURE_CAP);
    }
    
    /**
     * 移动侦测区域设置
     */
    public boolean canMDZoneSelect() {
        return judgeAbility(abilityCommonSetV2, NVC_MD_ZONE_CAP);
    }
    
    /**
     * 全天录像
     */
    public boolean canFullRecord() {
        return judgeAbility(abilityCommonSetV2, NVC_FULL_RECORD_CAP);
    }
    
    /** 
     * 是否支持小夜灯PIR配置
     */
    public boolean canLightPIRTimeSet() {
        return judgeAbility(abilityCommonSetV2, NVC_YMLIGHT_PIR_CAP);
    }
    
    /** 
     * 是否支持小夜灯手动配置
     */
    public boolean canLightManualTimeSet() {
        return judgeAbility(abilityCommonSetV2, NVC_YMLIGHT_MANUAL_CAP);
    }
    
    /**
     * 智能告警
     */
    public boolean canSmartGuard() {
        return judgeAbility(abilityCommonSetV2, NVC_SMART_GUARD_CAP);
    }
    
    /**
     * Echo Show
     */
    public boolean canEchoShow() {
        return judgeAbility(abilityCommonSetV2, NVC_ECHO_SHOW_CAP);
    }
    
    
    public boolean canChimeDurationSet() {
        return judgeAbility(abilityCommonSetV2, NVC_CHIME_DURATION_CAP);
    }
    
    public boolean canIPCSpeakerVolumeSet() {
        return judgeAbility(abilityCommonSetV2, NVC_IPC_SPEAKER_VOLUME_CAP);
    }
    
    public boolean canSleep() {
        return judgeAbility(abilityCommonSetV2, NVC_SLEEP_CAP);
    }
    
    public boolean canMotion2() {
        return judgeAbility(abilityCommonSetV2, NVC_MOTION_2_CAP);
    }
    
    public boolean canSetNightVisionMode(){
        return judgeAbility(abilityCommonSetV2, NVC_NIGHT_VISION_CONFIG_CAP);
    }
    
    public boolean canSetStartUpTone(){
        return judgeAbility(abilityCommonSetV2, NVC_START_UP_TONE_CONFIG_CAP);
    }
    
    public boolean canSetStatusLight(){
        return judgeAbility(abilityCommonSetV2, NVC_STATUS_LIGHT_CONFIG_CAP);
    }
    
    /** 
     * 是否支持定时触发
     */
    public boolean supportTimerTrigger() {
        return judgeAbility(abilityCommonSetV2, NVC_TIMER_TRIGGER_CAP);
    }
    /** 
     * 移动侦测录像
     */
    public boolean supportMotionVideo() {
        return judgeAbility(abilityCommonSetV2, NVC_MD_VIDEO_CAP);
    }
    
    public boolean supportRemoteTFFormat() {
        return judgeAbility(abilityCommonSetV2, NVC_REMOTE_TF_FORMAT_CAP);
    }
    
    public boolean supportRemoteReboot() {
        return judgeAbility(abilityCommonSetV2, NVC_REMOTE_REBOOT_CAP);
    }
    
    public boolean supportCountDownTrigger() {
        return judgeAbility(abilityCommonSetV2, NVC_COUNT_DOWN_TRIGGER_CAP);
    }
    
    /**
     * Body detection (0x200000), the lab-feature display (0x400000) and advanced detection
     * (0x800000) are separate CN2 bits, each checked on its own.
     */
    public boolean supportHumanDetection() {
        return judgeAbility(abilityCommonSetV2, NVC_MD_BODY_DETECT_CAP);
    }
    public boolean supportLabFeaturesHumanDetection() {
        return judgeAbility(abilityCommonSetV2, NVC_SHOW_HUMAN_DETECT_CAP);
    }

    public boolean supportRTSA(){
        return judgeAbility(abilityCommonSetV2, NVC_RTSA_CAP);
    }
    public boolean supportLightTimer(){
        return judgeAbility(abilityCommonSetV2, NVC_LIGHT_TIMER);
    }
    /**
     * H264 and HEVC are independent bits, so a device may report both or neither.
     */
    public boolean supportH264() {
        return judgeAbility(abilityCommonSetV2, NVC_H264);
    }
    public boolean supportHEVC() {
        return judgeAbility(abilityCommonSetV2, NVC_HEVC);
    }
    public boolean supportLightBrightness() {
        return judgeAbility(abilityCommonSetV2, NVC_LIGHT_BRIGHTNESS);
    }
    public boolean supportSiren() {
        return judgeAbility(abilityCommonSetV2, NVC_SIREN);
    }
    /** 
     * setting pir option show 
     */
    public boolean supportLightPirSetting() {
        // Uses the CN2 sign bit, so this is true exactly when abilityCommonSetV2 is negative.
        return judgeAbility(abilityCommonSetV2, NVC_LIGHT_PIR_SETTING);
    }
    public boolean supportAdvancedHumanDetection() {
        return judgeAbility(abilityCommonSetV2, NVC_ADVANCED_HUMAN_DETECTION);
    }

    public boolean canFlip() {
        return judgeAbility(abilityVideoISPSet, VIC_FLIP);
    }
    
    public boolean isBrightnessAdjustable() {
        return judgeAbility(abilityVideoISPSet, VIC_BRIGHTNESS);
    }
    
    public boolean isContrastAdjustable() {
        return judgeAbility(abilityVideoISPSet, VIC_CONTRAST);
    }
    
    public boolean isHueAdjustable() {
        return judgeAbility(abilityVideoISPSet, VIC_HUE);
    }
    
    public boolean canBeMirrored() {
        return judgeAbility(abilityVideoISPSet, VIC_MIRROR);
    }
    
    public boolean canPWDFREQ() {
        return judgeAbility(abilityVideoISPSet, VIC_PWDFREQ);
    }
    
    public boolean supportLDC() {
        return judgeAbility(abilityVideoISPSet, VIC_LDC);
    }
    
    /**
     * ETH and WiFi are separate CN bits, so both can be true at once.
     */
    public boolean supportEth() {
        return judgeAbility(abilityCommonSet, NVC_ETH_CAP);
    }
    
    public boolean supportWiFi() {
        return judgeAbility(abilityCommonSet, NVC_WIFI_CAP);
    }
    
    /** 
     * 将能力集数据转化为json串,方便存储
     * @param ability CN, CN2, VI, TCL
     * @return json string, "{}" on failure
     */
    public static String toString(int[] ability) {
        JSONObject obj = null;
        String result;
        
        try {
            obj = new JSONObject();
            obj.put("CN", ability[0]);
            obj.put("CN2", ability[1]);
            obj.put("VI", ability[2]);
            obj.put("TCL", ability[3]);
            result = obj.toString();
        } catch (Exception e) {
            result = "{}";
        }
        return result;
    }
    
    /** 
     * 判断是否有对应的能力
     * @param ability 能力集
     * @param cap 某一个具体的能力值
     * @return true if all bits of cap are set
     */
    private static boolean judgeAbility(int ability, int cap) {
        return (ability & cap) == cap;
    }

}
