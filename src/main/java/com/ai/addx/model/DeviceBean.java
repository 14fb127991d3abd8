/*
 * Holds one camera device's state, made of server-reported values plus data kept from the local
 * hotspot (AP) setup flow, and turns its raw int codes, bit flags and loosely typed support fields
 * into boolean checks. The nested DeviceModel, SDCardData and DeviceSupport objects carry
 * per-model capabilities, storage status and feature flags, and most capability checks return
 * false when the nested object they read is null. copy refreshes the server-side fields from
 * another instance, copyApData moves the hotspot fields, and copyDeviceBeanAllData runs both in
 * that order. Identity rests on the serial number alone, so equals and hashCode ignore every other
 * field. The derived checks marked with fastjson's serialize=false are left out when the bean is
 * written to JSON.
 */
package com.ai.addx.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public class DeviceBean implements Serializable {
    private String adminEmail;
    private String adminName;
    /**
     * Public and not transferred by copy; getAdminAccount prefers it over adminEmail when it is
     * non-empty.
     */
    public String adminPhone;
    private String firmwareId;
    private String modelNo;
    private String serialNumber;
    private String locationName;
    private String mcuNumber;
    private String macAddress;
    private String wiredMacAddress;
    private String userSn;
    private String networkName;
    public String apInfo;//ble获取的ap信息,包含wifi数据
    public String apLanguage;
    private int locationId;
    /**
     * May be null: getDeviceModel substitutes a throwaway empty DeviceModel, while direct readers
     * such as isWebRTC, isSupportBattery and isSupportLight check for null themselves.
     */
    public DeviceModel deviceModel;
    private int activated;
    private int userId;
    private int adminId;
    private int statusCode;
    /**
     * 1 means online and 0 offline for isDeviceOnLine, isDeviceOffline and the two shutdown
     * checks; isLowPower combines it with awake.
     */
    private int online;
    private int awake;
    /**
     * Bit field read with shifts: bit 0 needOta, bit 1 userIgnoreOta, bit 2 isFirmwareUpdateing,
     * bit 3 needForceOta, bit 4 suggestOta; otaIgnoredStatus instead compares the whole value with
     * 1.
     */
    private int firmwareStatus;
    private int batteryLevel;
    private int signalStrength;
    private int isCharging;
    private int role;//1 ADMIN, 2NORMAL
    private String roleName;
    private Object manufacturerId;
    private int personDetect;
    public int packagePush;
    private String timeZone;
    private String ip;
    private String wifiChannel;
    public SDCardData sdCard;
    private Boolean showCodecChange ;//false不显示，true 显示
    public boolean pushIgnored;
    public int saveToLocalTime = 0;//数据缓存本地的时间 ms
    public Boolean isApSyncServer = false;//是否跟服务器数据同步 true 不同步 false 同步
    public Boolean isDelete = false; // 拔杆显示

    public Long thumbImgTime;//图片链接更新时间,用于对比本地图片反正图片更新
    public String thumbImgUrl;

    private boolean antiflickerSupport;

    /**
     * Any non-zero level makes isDeviceVip true, so 0 is the only non-VIP value.
     */
    public int deviceVipLevel;
    public Boolean liveAudioToggleOn;
    public String recResolution;
    public Integer otaIgnored;

    public boolean alarmWhenRemoveToggleOn;
    private String displayModelNo;
    private String icon;
    private String smallIcon;
    private String defaultCodec;
    private String codec;

    private String timeZoneArea;
    private String linkedPlatforms;//1亚马逊,2 google
    public List<Pair> ai;//目前只需id属性（比如Ai-类型特征，1是包裹，2是车辆，3是人形等；默认没有），不排除后面扩展，故定义为这个结构
    public String displayGitSha;//App用来检查最新开发包版本版本号, 跟咱们现在的fw_id一样的类型
    public Long deviceDormancyWakeTime;//主要用于给App显示解除休眠的设备的休眠时间段，格式是1649145941023，单位是ms:毫秒
    public String deviceDormancyMessage;//主要用于给App显示休眠提示语，格式根据不同语言来展示。en:"Give me a nap" zh-cn:"我要小睡一下"
    public String offlineTime;//设备离线时间
    public String newestFirmwareId;
    public DeviceSupport deviceSupport;
    public int deviceStatus;//1正常(若设备在线)从服务器获取的状态<br>2待配网（分享设备的用户可以收到该状态，从设备列表中移除）<br>3休眠中<br>4禁用中<br>5配网中(设备未收到或未成功收到配网失败状态执行过程中会返回此状态)<br>6配网失败（设备收到配网失败状态后会返回此状态，持续5分钟后恢复到正常状态）
    public int chargingMode; //0：一般充电，1：充电无关闭，2：充9开1，3：智能充电，4：关闭
    /**
     * Not transferred by copy, so a refreshed bean keeps its previous category unless
     * setModelCategory is called.
     */
    public int modelCategory;//设备类型 1普通摄像头 2门铃类摄像头
    public boolean quantityCharge;//是否支持电量充电
    public boolean supportBirdVip;//鸟类识别是否开通VIP
    public boolean isSupportPersonDetect(){return false;};

    /**
     * Local hotspot connection data; copy leaves these untouched and only copyApData transfers
     * them, along with saveToLocalTime, the sync and delete flags, lastAct, apInfo and apLanguage.
     */
    public int mPort;
    public String mIp;
    public String apDeviceSSID;//用于连接AP Hotspot连接AP需要的wifi名称
    public String apDeviceSSIDPassword;
    public String apDeviceSSIDSafePassword;//wifi加密有的是字母，有的是数字  根据这个值来判断
    public boolean firmwareSupported = true;//用于标记最新固件升级失败，是否需要重新升级
    public int lastAct;

    /**
     * Runs copy and then copyApData; a null argument passes copy's guard but then throws
     * NullPointerException in copyApData, so the argument must be non-null.
     */
    public void copyDeviceBeanAllData(DeviceBean deviceBean){
        copy(deviceBean);
        copyApData(deviceBean);
    }
    /**
     * Has no null check, unlike copy, and assigns each hotspot field from the source as is,
     * including null values.
     */
    public void copyApData(DeviceBean deviceBean){
        this.mIp =deviceBean.mIp;
        this.mPort =deviceBean.mPort;
        this.apDeviceSSID =deviceBean.apDeviceSSID;
        this.apDeviceSSIDPassword =deviceBean.apDeviceSSIDPassword;
        this.apDeviceSSIDSafePassword =deviceBean.apDeviceSSIDSafePassword;
        this.saveToLocalTime =deviceBean.saveToLocalTime;
        this.isApSyncServer =deviceBean.isApSyncServer;
        this.isDelete =deviceBean.isDelete;
        this.lastAct =deviceBean.lastAct;
        this.apInfo =deviceBean.apInfo;
        this.apLanguage =deviceBean.apLanguage;
    }
    /**
     * Overwrites this bean's server-side fields field by field; a null source leaves everything
     * unchanged. sdCard, deviceModel and deviceSupport are assigned by reference, so both beans
     * then share and mutate the same nested objects. Fields not listed, such as adminPhone,
     * smallIcon, antiflickerSupport, ai, chargingMode, modelCategory, alarmWhenRemoveToggleOn and
     * the hotspot fields handled by copyApData, keep their current values.
     */
    public void copy(DeviceBean deviceBean){
        if (deviceBean==null){
            return;
        }
        this.serialNumber = deviceBean.serialNumber;
        this.mcuNumber = deviceBean. mcuNumber;
        this.locationId = deviceBean. locationId;
        this.deviceName = deviceBean. deviceName;
        this.activatedTime = deviceBean. activatedTime;
         this.modelNo= deviceBean. modelNo;
        this. macAddress= deviceBean. macAddress;
         this.activated= deviceBean. activated;
         this.userId= deviceBean. userId;
         this.adminId= deviceBean. adminId;
         this.locationName= deviceBean. locationName;
         this.statusCode= deviceBean. statusCode;
         this.online= deviceBean. online;
         this.awake= deviceBean. awake;
         this.firmwareStatus= deviceBean. firmwareStatus;
         this.batteryLevel= deviceBean. batteryLevel;
         this.signalStrength= deviceBean. signalStrength;
         this.networkName= deviceBean. networkName;
         this.isCharging= deviceBean. isCharging;
         this.adminName= deviceBean. adminName;
         this.adminEmail= deviceBean. adminEmail;
         this.role= deviceBean. role;
         this.roleName= deviceBean. roleName;
         this.firmwareId= deviceBean. firmwareId;
         this.manufacturerId= deviceBean. manufacturerId;
         this.userSn= deviceBean. userSn;
         this.personDetect= deviceBean. personDetect;
         this.packagePush= deviceBean. packagePush;
         this.timeZone= deviceBean. timeZone;
         this.timeZoneArea= deviceBean. timeZoneArea;
         this.ip= deviceBean. ip;
         this.wifiChannel= deviceBean. wifiChannel;
         this.recResolution= deviceBean. recResolution;
         this.sdCard= deviceBean. sdCard;
         this.deviceModel= deviceBean. deviceModel;
         this.pushIgnored= deviceBean. pushIgnored;
         this.displayModelNo= deviceBean. displayModelNo;
         this.deviceSupport= deviceBean. deviceSupport;
         this.displayGitSha= deviceBean. displayGitSha;
         this.thumbImgTime= deviceBean. thumbImgTime;
         this.thumbImgUrl= deviceBean. thumbImgUrl;
         this.quantityCharge= deviceBean. quantityCharge;
         this.newestFirmwareId  = deviceBean. newestFirmwareId  ;
         this.deviceStatus= deviceBean. deviceStatus;
         this.deviceDormancyMessage = deviceBean. deviceDormancyMessage;
         this.deviceDormancyWakeTime = deviceBean. deviceDormancyWakeTime;
         this.codec= deviceBean. codec;
         this.firmwareSupported= deviceBean. firmwareSupported;
         this.defaultCodec= deviceBean. defaultCodec;
         this.showCodecChange= deviceBean. showCodecChange;
         this.linkedPlatforms= deviceBean. linkedPlatforms;
         this.offlineTime= deviceBean. offlineTime;
         this.deviceVipLevel= deviceBean. deviceVipLevel;
         this.liveAudioToggleOn= deviceBean. liveAudioToggleOn;
         this.otaIgnored= deviceBean. otaIgnored;
         this.wiredMacAddress = deviceBean.wiredMacAddress;
         this.icon = deviceBean.icon;
        this.supportBirdVip = deviceBean.supportBirdVip;
    }
    public boolean isDeviceVip(){
        return this.deviceVipLevel != 0;
    }

    /**
     * Compares serial numbers only, so two beans with different state but the same serial are
     * equal, and two beans whose serialNumber is null are also equal because Objects.equals treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceBean)) return false;
        DeviceBean device = (DeviceBean) o;
        return Objects.equals(getSerialNumber(), device.getSerialNumber());
    }

    /**
     * Hashes only the serial number to stay consistent with equals; changing serialNumber while
     * the bean is a HashMap key or HashSet member leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getSerialNumber());
    }

    private String deviceName;//用户名字
    private int activatedTime;//激活时间

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public DeviceModel getDeviceModel() {
        // The substitute is not stored back, so fields written to the returned object are lost;
        // setDeviceModel is needed to attach a model.
        if (this.deviceModel == null) return new DeviceModel();
        return deviceModel;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getMcuNumber() {
        return mcuNumber;
    }

    public void setMcuNumber(String mcuNumber) {
        this.mcuNumber = mcuNumber;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getActivatedTime() {
        return activatedTime;
    }

    public void setActivatedTime(int activatedTime) {
        this.activatedTime = activatedTime;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getWiredMacAddress() {
        return wiredMacAddress;
    }

    public void setWiredMacAddress(String wiredMacAddress) {
        this.wiredMacAddress = wiredMacAddress;
    }

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getOnline() {
        return online;
    }

    /**
     * 设备在线状态
     */
    public boolean isDeviceOnLine() {
        return online == 1;
    }

    /**
     * 设备离线状态
     */
    public boolean isDeviceOffline() {
        // Offline means online 0 except for deviceStatus 11 and 12, the states isShutDownLowPower
        // and isShutDownPressKey report, so online 0 with status 12 gives false here.
        return online == 0 && !(deviceStatus == 11 || deviceStatus == 12);
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getAwake() {
        return awake;
    }

    public void setAwake(int awake) {
        this.awake = awake;
    }

    public boolean isLowPower() {
        // Online but asleep: online 1 with awake 0 gives true, while an offline device gives false
        // whatever awake holds.
        return online == 1 && awake == 0;
    }

    public int getFirmwareStatus() {
        return firmwareStatus;
    }

    public boolean otaIgnoredStatus() {
        // Compares the whole value rather than bit 0: 1 gives true, but 3 (bits 0 and 1) gives
        // false even though needOta is true for both.
        return firmwareStatus == 1;
    }
    public boolean userIgnoreOta() {
        // Shift binds tighter than &, so this is (firmwareStatus >> 1) & 1; for 3, binary 011,
        // that is 1 and the result is true.
        return (firmwareStatus >> 1 & 1) == 1;
    }

    public boolean suggestOta() {
        // Bit 4: 16 or 17 give true, while 15 (binary 01111) gives false.
        return (firmwareStatus >> 4 & 1) == 1;
    }

    public boolean needOta() {
        // Bit 0, so any odd firmwareStatus means an update is needed.
        return (firmwareStatus & 1) == 1;
    }

    public boolean isFirmwareUpdateing() {
        // Bit 2: 4 or 5 give true, 3 gives false.
        return (firmwareStatus >> 2 & 1) == 1;
    }

    public boolean needForceOta() {
        // Bit 3: 9 is binary 1001, so this and needOta return true while otaIgnoredStatus returns
        // false.
        return (firmwareStatus >> 3 & 1) == 1;
    }

    public void setFirmwareStatus(int firmwareStatus) {
        this.firmwareStatus = firmwareStatus;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public int getIsCharging() {
        return isCharging;
    }

    public boolean isCharging() {
        // Only the value 1 counts as charging; any other int gives false.
        return isCharging == 1;
    }

    public void setIsCharging(int isCharging) {
        this.isCharging = isCharging;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminAccount() {
        // Prefers the phone when it is neither null nor empty; otherwise returns adminEmail, which
        // may itself be null.
        if (!TextUtils.isEmpty(adminPhone)) {
            return adminPhone;
        }
        return adminEmail;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public Object getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(Object manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String getUserSn() {
        return userSn;
    }

    public void setUserSn(String userSn) {
        this.userSn = userSn;
    }

    public int getPersonDetect() {
        return personDetect;
    }

    public void setPersonDetect(int personDetect) {
        this.personDetect = personDetect;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getWifiChannel() {
        return wifiChannel;
    }

    public void setWifiChannel(String wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public boolean supportSdCard() {
        // Any formatStatus other than 23 counts as supported, including 0 and 13; missing SD data
        // gives false.
        if (sdCard == null) return false;
        return sdCard.formatStatus != 23;
    }

    public boolean hasSdCardAndSupport() {
        if (sdCard == null) return false;
        // Accepts 0 and 13; 13 is also what SDCardData.needFormat reports, so a card needing a
        // format passes here while isSdCardNormal rejects it.
        return sdCard.formatStatus == 0 || sdCard.formatStatus == 13;
    }

    public boolean isSdCardNormal() {
        if (sdCard == null) return false;
        return sdCard.formatStatus == 0;
    }

    public boolean isAntiflickerSupport() {
        return antiflickerSupport;
    }

    public void setAntiflickerSupport(boolean antiflickerSupport) {
        this.antiflickerSupport = antiflickerSupport;
    }


    public String getDisplayModelNo() {
        return displayModelNo;
    }

    public void setDisplayModelNo(String displayModelNo) {
        this.displayModelNo = displayModelNo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getDefaultCodec() {
        return defaultCodec;
    }

    public void setDefaultCodec(String defaultCodec) {
        this.defaultCodec = defaultCodec;
    }

    public Boolean getShowCodecChange() {
        return showCodecChange;
    }

    public void setShowCodecChange(Boolean showCodecChange) {
        this.showCodecChange = showCodecChange;
    }

    public String getTimeZoneArea() {
        return timeZoneArea;
    }

    public void setTimeZoneArea(String timeZoneArea) {
        this.timeZoneArea = timeZoneArea;
    }

    public String getLinkedPlatforms() {
        return linkedPlatforms;
    }

    public void setLinkedPlatforms(String linkedPlatforms) {
        this.linkedPlatforms = linkedPlatforms;
    }

    /**
     * @return 目前只需id属性（比如Ai-类型特征，1是包裹，2是车辆，3是人形等；默认没有），不排除后面扩展，故定义为这个结构
     */
    public List<Pair> getAi() {
        // Unlike getDeviceModel, the new empty list is stored in the field, so items added to the
        // returned list stay on this bean.
        if (ai == null) {
            ai = new ArrayList<>();
        }
        return ai;
    }

    public void setAi(List<Pair> ai) {
        this.ai = ai;
    }

    /**
     * 判断是否开启实例技术
     */
    public boolean isWebRTC() {
        // True when the model or its protocol is missing; otherwise true only if the lower-cased
        // protocol contains neither rtsp nor rtmp, so RTSP gives false and webrtc gives true.
        return deviceModel == null || deviceModel.streamProtocol == null || (!deviceModel.streamProtocol.toLowerCase().contains("rtsp") && !deviceModel.streamProtocol.toLowerCase().contains("rtmp"));
    }

    /**
     * The int support flags here and below count only when exactly 1, and a null deviceSupport
     * always gives false.
     */
    @JSONField(serialize = false)
    public boolean isSupportChargeAutoPowerOn(){
        return this.deviceSupport != null && this.deviceSupport.supportChargeAutoPowerOn == 1;
    }

    @JSONField(serialize = false)
    public boolean isSupportDeviceCall(){
        return this.deviceSupport != null && this.deviceSupport.supportDeviceCall == 1;
    }

    @JSONField(serialize = false)
    public boolean isSupportMechanicalDingDong(){
        return this.deviceSupport != null && this.deviceSupport.supportMechanicalDingDong;
    }

    @JSONField(serialize = false)
    public boolean isSupportDoorBellAlarm(){
        return this.deviceSupport != null && this.deviceSupport.supportAlarmWhenRemoveToggle == 1;
    }

    @JSONField(serialize = false)
    public boolean isSupportBattery(){
        return this.deviceModel != null && this.deviceModel.canStandby;
    }

    @JSONField(serialize = false)
    public boolean isSupportRocker() {
        return this.deviceModel != null && this.deviceModel.canRotate;
    }

    @JSONField(serialize = false)
    public boolean isSupportSleep(){
        return this.deviceSupport != null && this.deviceSupport.deviceDormancySupport == 1;
    }

    public String getSleepMsg() {
        // Never returns null, so callers can display the result directly.
        if(deviceDormancyMessage !=null) return deviceDormancyMessage;
        return "";
    }

    @JSONField(serialize = false)
    public boolean isDeviceSleep(){
        // Needs both deviceStatus 3 and dormancy support 1; status 3 on a device without that
        // support gives false.
        return deviceStatus == 3 && isSupportSleep() ;
    }

    @JSONField(serialize = false)
    public boolean isShutDownPressKey(){
        return online == 0 && deviceStatus == 12;
    }

    @JSONField(serialize = false)
    public boolean isShutDownLowPower() {
        return online == 0 && deviceStatus == 11;
    }

    public String getOfflineTime() {

        return offlineTime;

    }

    public boolean isSupportLight() {
        return this.deviceModel != null && this.deviceModel.whiteLight;
    }

    public boolean isSupportSportAuto() {
        return this.deviceModel != null && this.deviceModel.supportMotionTrack;
    }

    public boolean isAdmin() {
        // Compares ids rather than role; both default to 0, so a bean whose ids were never set
        // reports true.
        return this.userId == this.adminId;
    }

    public boolean isSupportAlarm() {
        return this.deviceSupport != null && this.deviceSupport.deviceSupportAlarm;
    }


    public boolean isSupportCryDetection() {
        // supportCryDetect is an Object that may hold a Boolean or an Integer, which isBoolean
        // resolves.
        return this.deviceSupport != null && isBoolean(this.deviceSupport.supportCryDetect);
    }


    public String getDeviceModelName() {
        if (TextUtils.isEmpty(displayModelNo)) {
            // Uses the model name when displayModelNo is null or empty; with no deviceModel the
            // empty substitute yields null.
            return getDeviceModel().modelName;
        }
        return displayModelNo;
    }

    public boolean isDeviceSupportMirrorFlip() {
        return this.deviceSupport != null && this.deviceSupport.deviceSupportMirrorFlip;
    }

    public boolean isSupportRecLamp() {
        return this.deviceSupport != null&& isBoolean(this.deviceSupport.supportRecLamp);
    }

    public boolean isSupportVoiceVolume() {
        // Any Number is judged against zero, so 50 or 100 give true and 0 false, whereas isBoolean
        // would give false for 50; Booleans and other types go to isBoolean.
        return this.deviceSupport != null && (this.deviceSupport.supportVoiceVolume instanceof Number
                ? ((Number) this.deviceSupport.supportVoiceVolume).intValue() != 0
                : isBoolean(this.deviceSupport.supportVoiceVolume));
    }

    public boolean isSupportAlarmVolume() {
        return this.deviceSupport != null&& isBoolean(this.deviceSupport.supportAlarmVolume);
    }

    public boolean isSupportWebrtc() {
        return this.deviceSupport != null&& isBoolean(this.deviceSupport.supportWebrtc);
    }

    /**
     * A Boolean is returned as is and null gives false. Any other value is cast to int, so a
     * non-Integer value throws. Numbers count as true only when exactly 1, so 50 gives false.
     */
    public boolean isBoolean(Object object) {
        if (object == null) {
            return false;
        }
        if(object instanceof Boolean){
             return (boolean) object;
        }
        return (int)object == 1;
    }

    public Long getThumbImgTime() {
        return thumbImgTime;
    }

    public void setThumbImgTime(Long thumbImgTime) {
        this.thumbImgTime = thumbImgTime;
    }

    public String getThumbImgUrl() {
        return thumbImgUrl;
    }

    public void setThumbImgUrl(String thumbImgUrl) {
        this.thumbImgUrl = thumbImgUrl;
    }

    public boolean isKillKeepAlive() {
        return this.deviceSupport != null && this.deviceSupport.killKeepAlive;
    }

    public String getNewestFirmwareId() {
        return newestFirmwareId;
    }

    public void setNewestFirmwareId(String newestFirmwareId) {
        this.newestFirmwareId = newestFirmwareId;
    }

    /**
     * 获取固件版本号
     */
    public String getFirmwareVersionString() {
        // Never returns null: a null or empty newestFirmwareId becomes an empty string.
        return !TextUtils.isEmpty(newestFirmwareId) ? newestFirmwareId:"";
    }
    public boolean isfirmwareSupported() {
        return firmwareSupported;
    }

    public void setfirmwareSupported(boolean firmwareSupported) {
        this.firmwareSupported = firmwareSupported;
    }

    /**
     * 判断摄像头类型，目前二种 ：
     * 1为普通摄像头 ，
     * 2为门铃类摄像头，
     * 默认为普通摄像头
     */
    public int getModelCategory() {
        return modelCategory;
    }


    public void setModelCategory(int modelCategory) {
        this.modelCategory = modelCategory;
    }

    /**
     * 判断是否为门铃类设备
     */
    public Boolean isDoorbell() {
        // Only modelCategory 2 counts; the default 0 and 1 both give false.
        return modelCategory == 2;
    }



    /**
     * Per-model capabilities read by isSupportBattery, isSupportRocker, isSupportLight,
     * isSupportSportAuto and isWebRTC in the outer class.
     */
    public static class DeviceModel implements Serializable {
        public String modelName;
        public String recApp;
        public String liveApp;
        public String streamProtocol;
        public String audioCodecType;
        public int sdCardFeatures;
        public boolean whiteLight;
        public boolean canRotate;
        public boolean canStandby;
        public boolean supportMotionTrack;
        public boolean devicePersonDetect;

        public boolean isCanRotate() {
            return canRotate;
        }

        public boolean isB0() {

            // True for any name starting with CB, such as CB1; null gives false.
            return modelName != null && modelName.startsWith("CB");

        }
        public boolean isG0() {

            // Exact, case-sensitive match; calling equals on the literal keeps a null modelName
            // from throwing.
            return "G0".equals(modelName);

        }
        public boolean isG1() {

            return "G1".equals(modelName);

        }

    }

    /**
     * formatStatus is the value the outer SD checks compare with 0, 13 and 23.
     */
    public static class SDCardData implements Serializable {
        public int total;
        public int used;
        public int formatStatus;

        public boolean isSdCardUnUseful() {
            return formatStatus == 0;
        }

        public boolean needFormat() {
            return formatStatus == 13;
        }

    }

    /**
     * One entry of DeviceSupport.deviceSupportResolutionV1.
     */
    public static class DeviceRatio implements Serializable {
        public String resolution;
        public String resolutionLevel;
        public String resolutionDesc;
    }

    /**
     * Feature flags in mixed types: int flags count only when 1, booleans are used as is, and
     * Object flags hold a Boolean or a number depending on the JSON, which the outer class reads
     * through isBoolean.
     */
    public static class DeviceSupport implements Serializable {
         public int deviceDormancySupport;
         public boolean deviceSupportAlarm;
         public int supportChargeAutoPowerOn;
         public int supportDeviceCall;
         public boolean supportMechanicalDingDong;
         public int supportAlarmWhenRemoveToggle;
         public int supportPirCooldown;//PIR感应的时间间隔
         public boolean deviceSupportMirrorFlip;
         public boolean killKeepAlive;
         public Object supportWebrtc;
         public Object supportAlarmVolume;
         public Object supportCryDetect;
         public Object supportRecLamp;
        public List<String> deviceSupportResolution;
        public List<DeviceRatio> deviceSupportResolutionV1;
        public Integer supportLiveSpeakerVolume;
        public Object supportVoiceVolume;//数据类型请用下面方式兼容处理。布尔：1支持音量设置，0关闭  // 数值:以实际为准例如100,50，0： 0为关闭，其余值支持音量设置    {@link DeviceBean#isBoolean(Object)}
        public Object p2pConnMgtStrategy;//1:低延时
        public Integer supportLiveAudioToggle;//1支持收音，0关闭收音
        public Integer supportRecordingAudioToggle;

    }

}
