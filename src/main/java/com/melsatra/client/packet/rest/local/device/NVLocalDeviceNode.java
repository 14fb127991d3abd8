/*
 * Keeps one device's merged state on the client and answers what it can do and how to reach it.
 * Values arrive from four sources: JSON through Jackson's short property keys, cloud records
 * (NVDevice), other nodes carrying a reachability tag, and IoT shadow documents. The assign
 * methods fold those values into this instance, mostly keeping the old value when the incoming one
 * is empty or non-positive, and widen `reachable` from CLOUD or LOCAL to BOTH_CLOUD_LOCAL. Most
 * assign paths end by reloading `abilityHelper`, which backs the long run of support* queries. A
 * lazily built, cached NvCameraServiceCenter runs live, door bell and playback sessions from a
 * config that points back at this node.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.utils.NvCameraAbility;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.iot.metadata.NvIoTBaseMetaData;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceExtStorage;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus;
import com.melsatra.client.packet.iot.shadow.NvIoTDevicePower;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSpeaker;
import com.melsatra.client.packet.iot.shadow.NvIoTProtocolVersion;
import com.melsatra.client.packet.iot.shadow.NvIoTSwitchCountDown;
import com.melsatra.client.packet.iot.shadow.NvIotDeviceAbility;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.iot.shadow.NvIotSoundDetection;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.NvCameraServiceSwitchMethod;
import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.cloudstorage.INvCloudStorage;
import com.melsatra.client.service.rest.NVDeviceUpdater;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVLocalDeviceNode {

    private static final Logger LOG = LoggerFactory.getLogger("NVLocalDeviceNode");
    private static final boolean DEBUGGABLE = false;

    /**
     * Ability JSON written over any reported ability when the firmware identifies a Camera II
     * device; setAbilityForCamII and syncAbility both apply it, so every assign path ends up with
     * this text for such a device.
     */
    private static final String ABILITY_CAMERA_II = "{\"CN\": 1589943}";

    /**
     * Single construction point for service centers: getCameraService caches its result, while
     * createService hands a fresh one to the caller, and the config passed in decides the session.
     */
    private static NvCameraServiceCenter newService(NVLocalDeviceNode node, NvCameraServiceConfig config) {
        return new NvCameraServiceCenter(config);
    }

    /**
     * Identity of the device: equals and hashCode go by this string first, and only
     * assignFromLocal changes it, keeping the old value when the incoming one is empty.
     */
    @JsonProperty("DSN")
    public            String                         serialNumber                        ;
    /**
     * Second identity key, used by equals when both serial numbers are null; merges replace it
     * only with a value above zero.
     */
    @JsonProperty("DID")
    public            long                           deviceID                            ;
    /**
     * Written only through setCurrentFirmware; it also selects the Camera II paths in getTimeZone,
     * syncAbility and setAbilityForCamII.
     */
    @JsonProperty("CF")
    public            String                         currentFirmware                     ;
    /**
     * Returned by getP2PServer; assignFromIoT overwrites it with the shadow's UPnP host:port when
     * that address is usable.
     */
    @JsonProperty("DA")
    public            String                         address                             ;
    /**
     * These four net fields are filled only from the shadow's net status in assignFromIoT and are
     * exported through getNetStatus.
     */
    @JsonProperty("wifiIP")
    private           String                         wifiIP                              ;
    @JsonProperty("wifiPort")
    private           int                            wifiPort                            ;
    /**
     * Replaced in assignFromLocal only by a value above zero, so a zero reading keeps the last
     * known level.
     */
    @JsonProperty("WL")
    public            int                            wifiSL                              ;
    @JsonProperty("ethIP")
    private           String                         ethIP                               ;
    @JsonProperty("ethPort")
    private           int                            ethPort                             ;
    @JsonProperty("AO")
    public            boolean                        audio                               ;
    @JsonProperty("AST")
    public            boolean                        autoSyncTime                        ;
    /**
     * Raw zone string, the fallback in getTimeZone when timezoneName is empty; merges keep the old
     * value when the new one is empty.
     */
    @JsonProperty("TZ")
    public            String                         timeZone                            ;
    @JsonProperty("timezoneName")
    public            String                         timezoneName                        ;
    public @JsonIgnore
    String getTimezoneName() {
        return timezoneName;
    }
    /**
     * True when either the zone name or the raw zone string holds text.
     */
    public @JsonIgnore boolean hasTimezoneSetting() { return (!StringUtils.isNullOrEmpty(timezoneName) || !StringUtils.isNullOrEmpty(timeZone)) ? true : false; }
    public @JsonIgnore void setTimezoneString(String timeZoneString) {
        timeZone = timeZoneString;
    }
    public @JsonIgnore void setTimezoneName(String timezoneName) {
        // An empty or null name leaves the stored name in place, so this setter cannot clear it.
        this.timezoneName = StringUtils.isNullOrEmpty(timezoneName) ? this.timezoneName : timezoneName;
    }
    /**
     * Resolution order: a Camera II device uses the JVM default zone; otherwise a non-empty
     * timezoneName is looked up, else the raw string goes to NvTimeZoneUtils. The JDK returns GMT
     * for an unknown ID rather than null, so the fallback runs only when timezoneName is empty.
     */
    public @JsonIgnore TimeZone getTimeZone() {
        if(NvCameraFirmwareUtils.isCameraII(currentFirmware)) {
            return TimeZone.getDefault();
        }
        TimeZone tz = null;
        if(!StringUtils.isNullOrEmpty(timezoneName)){
            tz = TimeZone.getTimeZone(timezoneName);
        }
        return tz == null ? NvTimeZoneUtils.getTimezone(timeZone) : tz;
    }
    @JsonProperty("LT")
    public            boolean                        light                               ;
    /**
     * Starts true in the constructor. assignFromLocal copies it as sent, and assignFromIoT
     * replaces it only when the shadow reports storage availability; canPlayback and isTFCardOn
     * read it.
     */
    @JsonProperty("SD")
    public            boolean                        sdcard                              ;
    @JsonProperty("FP")
    public            boolean                        flip                                ;
    /**
     * assignFromRemote replaces it only with a count above zero, so a zero count from a remote
     * node keeps the old one.
     */
    @JsonProperty("UR")
    public            int                            unread                              ;
    @JsonProperty("DN")
    public            String                         deviceName                          ;
    @JsonProperty("UN")
    public            String                         ownerName                           ;
    /**
     * No JSON key of its own; assignFrom(NVDevice) copies it as sent, including null.
     */
    public            String                         ownerNickname                       ;
    @JsonProperty("ownerEmail")
    public            String                         ownerEmail                          ;
    @JsonProperty("SA")
    public            String                         serverAddr                          ;
    /**
     * Relay key returned by getRelayKey; merges keep the old key when the incoming one is empty.
     */
    @JsonProperty("KEY")
    public            String                         key                                 ;
    /**
     * Protocol version; zero means unknown and sends supportPlayV2 to the ability and RTSA flags
     * instead of ClientVersionUtils.
     */
    @JsonProperty("CTV")
    public            int                            clientVersion                       ;
    /**
     * Ability JSON text that syncAbility feeds to abilityHelper.reload; assignFromIoT also
     * rewrites it from the shadow's ability object.
     */
    @JsonProperty("AY")
    public            String                         ability                             ;
    @JsonProperty("FR")
    public            boolean                        fullRecordOn                        ;
    @JsonProperty("CG")
    public            boolean                        charging                            ;
    /**
     * assignFromRemote replaces it only with a value above zero, but the shadow's power block in
     * assignFromIoT may set any reported value.
     */
    @JsonProperty("PP")
    public            int                            powerPercent                        ;
    @JsonProperty("WE")
    public            String                         webEndpoint                         ;
    @JsonProperty("NF")
    public            String                         newestFirmware                      ;
    @JsonProperty("US")
    public            int                            upgradeState                        ; /** see {@link NVDeviceFirmwareUpgradeState} */
    @JsonProperty("DB")
    public            String                         doorBellBucket                      ;
    @JsonProperty("MB")
    public            String                         motionBucket                        ;
    @JsonProperty("region")
    public            String                         region                              ;
    @JsonProperty("iotRegion")
    public            String                         iotRegion                           ;
    @JsonProperty("iotEndpoint")
    public            String                         iotEndpoint                         ;
    @JsonProperty("onIot")
    public            boolean                        onIot                               ;
    /**
     * getMotionThumbnailBucket derives a name from motionBucket when this is empty.
     */
    @JsonProperty("motionThumbnailBucket")
    public            String                         motionThumbnailBucket               ;
    @JsonProperty("WD")
    public            String                         wifiSSID                            ;
    /**
     * Starts true in the constructor; the shadow's connected flag, merges, and the IoT rule in
     * assignFrom(NVLocalDeviceNode) move it.
     */
    @JsonProperty("OE")
    public            boolean                        online                              ;
    @JsonProperty("UID")
    public            long                           ownerID                             ;
    @JsonProperty("GroupID")
    public            long                           groupID                             ;
    /**
     * Set true by assignFromIoT when the shadow carries a usable UPnP address; in assignFromAny it
     * also forces the BOTH_CLOUD_LOCAL merge.
     */
    @JsonProperty("UPNP")
    public            boolean                        upnpEnabled                         ;
    @JsonProperty("SV")
    public            int                            speakerVolume                       ;
    /**
     * Set true by assignFromRemote, assignFrom(NVDevice) and assignFromIoT whenever they copy
     * data.
     */
    @JsonProperty("NS")
    public            boolean                        inNewServer                         ;
    /**
     * Signal and noise feed NvCameraPluginParamWiFi's score in getNetStatus.
     */
    @JsonProperty("wifiSignal")
    public            int                            wifiSignal                          ;
    @JsonProperty("wifiNoise")
    public            int                            wifiNoise                           ;
    public boolean humanDetectionEnabled;
    public            boolean                        isLDCEnabled                        ;
    public            boolean                        isBuzzerRing                        ;
    public int lightBrightness;
    public            boolean                        switchOn                            ;
    public            boolean                        rtsaAvailable                       ;
    /**
     * Kept out of JSON; filled from local nodes and from the shadow, each time only when the
     * incoming key is non-empty.
     */
    public @JsonIgnore String                       localKey                            ;
    public             String                       wifiMacAddress                      ;
    public             String                       ethMacAddress                       ;
    /**
     * Starts at CLOUD; mergeReachable and assignFromAny widen it, while setReachable can set any
     * value directly.
     */
    public @JsonIgnore ENvNodeReachable             reachable                           = ENvNodeReachable.CLOUD; /** @see ENvNodeReachable */
    /**
     * Held weakly so this node does not keep its listener alive; notifyChanged logs and skips when
     * the reference or its target is gone.
     */
    private @JsonIgnore WeakReference<INvLocalDeviceNodeListener>
            itemListener                        = null      ;
    /**
     * Guarded by synchronizing on the list itself in add, remove and notifyShadowChanged.
     */
    private @JsonIgnore final List<INvLocalDevicePreferenceListener>
            preferenceListeners                 = new ArrayList<>();
    public             boolean                      onAddX                              = false; // hosted on the third-party platform
    /**
     * Kept when the incoming value is empty; assignFromIoT logs it next to serialNumber on the
     * third-party path.
     */
    public             String                       addXSn                              = null;

    /**
     * Cleared by the first remote copy in assignFrom(NVLocalDeviceNode); after that, IoT devices
     * keep their online flag across remote copies.
     */
    private                 boolean                 firstAssign                         = true;

    /**
     * Status code from the shadow's external storage block, reset to 0 when a shadow arrives
     * without that block.
     */
    private                 int                     sdcardStatus                        = 0;
    /**
     * Replaced wholesale, null included, by every shadow processed in assignFromIoT, and so are
     * switchTimer and smartLight.
     */
    private @JsonIgnore     NvIoTSwitchCountDown    switchCountDown                     ;
    private                 String                  switchTimer                         ;
    private @JsonIgnore     String                  cloudStorageCacheDir                ;
    private @JsonIgnore     NvIotSmartLight smartLight;
    private @JsonIgnore boolean soundDetectOn                           = false;
    private @JsonIgnore     double soundDetectSensitivity               = 100.0;

    /**
     * Timestamp of the shadow metadata for storage availability, reset to 0 when a shadow lacks
     * that metadata.
     */
    private                 long                    extStorageAvailableTs                        ;
    /**
     * Changes to this codec value count as a state change in assignFromIoT's result.
     */
    private                 int                     videoCodec                          ;
    /**
     * Must be set through setCloudStorage before cloud recording playback on a full-record device;
     * release stops it and drops the reference.
     */
    private @JsonIgnore     INvCloudStorage         cloudStorage                       ;
    private @JsonIgnore     NVDeviceUpdater         updater                             ;
    /**
     * Created on first use by getCameraService and reused after that; release stops it but keeps
     * the reference.
     */
    private @JsonIgnore     NvCameraServiceCenter   service                             ;

    public @JsonIgnore      String                  offlineToken                        ;

    /**
     * One config per node, built in the constructor with this node attached; the key manager, auth
     * manager, ticket manager and SSL flag are later changed on this same object.
     */
    private final @JsonIgnore NvCameraServiceConfig config;
    /**
     * Starts empty and answers the support* queries from the last successful reload, done by
     * syncAbility and assignFromIoT.
     */
    private @JsonIgnore       NvCameraAbility       abilityHelper = new NvCameraAbility();

    private @JsonIgnore ThirdPartyPlatformUpdater thirdPartyPlatformUpdater = null;


    /**
     * Both flags start true, so a fresh node counts as online and as having a card until incoming
     * data says otherwise.
     */
    public NVLocalDeviceNode() {
        NVKeyManager keyManager = NVRestFactory.getKeyManager();
        config = new NvCameraServiceConfig().withKeyManager(keyManager).withNode(this);
        online = true;
        sdcard = true;
    }

    /**
     * Ability only; support7x24HPlayback also needs the record switch on.
     */
    public @JsonIgnore boolean supportFullRecord() {
        return abilityHelper.canFullRecord();
    }

    public @JsonIgnore boolean support7x24HPlayback() {
        return abilityHelper.canFullRecord() && fullRecordOn;
    }

    /**
     * Playback is offered when the ability lists either a card slot or full recording, whatever
     * the current switch states.
     */
    public @JsonIgnore boolean supportPlayback() {
        return supportTFCard() || supportFullRecord();
    }

    public @JsonIgnore boolean isFullRecordOn() {
        return fullRecordOn;
    }

    /**
     * && binds tighter than ||, so this is sdcard || (full record supported && on). With no card,
     * full record supported but switched off, it returns false.
     */
    public @JsonIgnore boolean canPlayback() {
        return sdcard || supportFullRecord() && isFullRecordOn();
    }

    @Deprecated
    public void getExtStorageMountState() {
        if (!sdcard && extStorageAvailableTs != 0L) {
            Math.abs(System.currentTimeMillis() / 1000L - extStorageAvailableTs);
        }
    }

    public @JsonIgnore boolean supportVersionIoT() {
        return ClientVersionUtils.supportIoT(this);
    }

    /**
     * Third-party hosted devices never get it; otherwise any one of IoT client version, Camera II
     * firmware or the 3D ability is enough.
     */
    public @JsonIgnore boolean supportGLOSD() {
        return !isOnThirdPartyPlatform()
                && (supportVersionIoT() || NvCameraFirmwareUtils.isCameraII(getCurrentFirmware()) || support3D());
    }

    /**
     * These five and most support* methods below delegate directly to the ability helper, so they
     * answer from the last reload.
     */
    public boolean supportSetStatusLight() { return abilityHelper.canSetStatusLight(); }
    public boolean supportSetStartUpTone() { return abilityHelper.canSetStartUpTone(); }
    public boolean supportSetNightVisionMode() { return abilityHelper.canSetNightVisionMode(); }
    public boolean supportSleep() { return abilityHelper.canSleep(); }
    public boolean supportTimerTrigger() { return abilityHelper.supportTimerTrigger(); }

    /**
     * Converts the raw US value into the enum that isUpgrading and isUpgradeFailed test.
     */
    public @JsonIgnore NVDeviceFirmwareUpgradeState getUpgradeState() {
        return NVDeviceFirmwareUpgradeState.parse(upgradeState);
    }

    public @JsonIgnore boolean isUpgrading() {
        return NVDeviceFirmwareUpgradeState.isUpgrading(getUpgradeState());
    }

    public @JsonIgnore boolean isUpgradeFailed() {
        return NVDeviceFirmwareUpgradeState.isFailed(getUpgradeState());
    }

    public @JsonIgnore void setHumanDetectionEnabled(boolean humanDetectionEnabled) {
        this.humanDetectionEnabled = humanDetectionEnabled;
    }

    /**
     * Merges a node according to its reachability tag and returns this. LOCAL copies local fields;
     * CLOUD copies remote fields; BOTH copies both; a null tag changes nothing. Copies are skipped
     * when node is this, so only the merge step runs. assignFromRemote is called here in its
     * non-notifying form.
     */
    public @JsonIgnore NVLocalDeviceNode assignFromAny(NVLocalDeviceNode node, boolean isNeedNotify) {
        boolean local = false;
        boolean remote = false;
        boolean needMerge = false;

        if (node.reachable != null) {
            switch (node.reachable) {
                case LOCAL:
                    local = true;
                    // Trace: this node CLOUD, incoming LOCAL. assignFromLocal's mergeReachable
                    // already turns CLOUD into BOTH_CLOUD_LOCAL, and needMerge sets the same value
                    // again.
                    needMerge = reachable == ENvNodeReachable.CLOUD;
                    break;
                case CLOUD:
                    // With isNeedNotify, reachable is set straight to CLOUD, so a node that was
                    // BOTH_CLOUD_LOCAL becomes CLOUD, and the mergeReachable(CLOUD) inside
                    // assignFromRemote then leaves it there.
                    if (isNeedNotify){
                        upnpEnabled = node.upnpEnabled;
                        setReachable(node.reachable);
                    } else {
                        // Without notification, a LOCAL node, or one reachable through UPnP, is
                        // widened to BOTH_CLOUD_LOCAL after the remote copy.
                        needMerge = reachable == ENvNodeReachable.LOCAL || upnpEnabled;
                    }
                    remote = true;
                    break;
                case BOTH_CLOUD_LOCAL:
                    local = true;
                    remote = true;
                    needMerge = true;
                    break;
                default:
                    break;
            }
            if(this != node) {
                if (local) {
                    assignFromLocal(node);
                }
                if (remote) {
                    assignFromRemote(node);
                }
            }
        }
        if(needMerge) {
            setReachable(ENvNodeReachable.BOTH_CLOUD_LOCAL);
        }
        return this;
    }

    public @JsonIgnore void assignFromRemote(NVLocalDeviceNode node) {
        assignFromRemote(node, false);
    }

    /**
     * Setting ability for Camera II on the incoming node comes first, so the later check(ability,
     * node.ability) picks up the forced value. IDs, counts and versions change only when above
     * zero, strings only when non-empty, and the plain booleans and upgradeState are copied as
     * sent. syncAbility runs after ability is merged so the helper reloads from the new text; the
     * listener is told last and sees the finished state.
     */
    public @JsonIgnore void assignFromRemote(NVLocalDeviceNode node, boolean isNeedNotify) {
        setAbilityForCamII(node);
        deviceID = node.deviceID > 0 ? node.deviceID : deviceID;
        groupID = node.groupID > 0 ? node.groupID : groupID;
        deviceName = StringUtils.isNullOrEmpty(node.deviceName) ? deviceName : node.deviceName;
        ownerID = node.ownerID > 0 ? node.ownerID : ownerID;
        ownerName = StringUtils.isNullOrEmpty(node.ownerName) ? ownerName : node.ownerName;
        ownerEmail = StringUtils.isNullOrEmpty(node.ownerEmail) ? ownerEmail : node.ownerEmail;
        // Copied as sent, so a remote node reporting offline takes this node offline.
        online = node.online;
        serverAddr = StringUtils.isNullOrEmpty(node.serverAddr) ? serverAddr : node.serverAddr;
        key = StringUtils.isNullOrEmpty(node.key) ? key : node.key;
        newestFirmware = StringUtils.isNullOrEmpty(node.newestFirmware)? newestFirmware : node.newestFirmware;
        setCurrentFirmware(node.currentFirmware);
        unread = node.unread > 0 ? node.unread : unread;
        webEndpoint = StringUtils.isNullOrEmpty(node.webEndpoint) ? webEndpoint : node.webEndpoint;
        timeZone = StringUtils.isNullOrEmpty(node.timeZone) ? timeZone : node.timeZone;
        autoSyncTime = node.autoSyncTime;
        clientVersion = node.clientVersion > 0 ? node.clientVersion : clientVersion;
        fullRecordOn = node.fullRecordOn;
        charging = node.charging;
        powerPercent = node.powerPercent > 0 ? node.powerPercent : powerPercent;
        inNewServer = true;
        upgradeState = node.upgradeState;

        // Same keep-unless-empty rule as above, written through check.
        wifiSSID = check(wifiSSID, node.wifiSSID);
        doorBellBucket = check(doorBellBucket, node.doorBellBucket);
        motionBucket = check(motionBucket, node.motionBucket);
        motionThumbnailBucket = check(motionThumbnailBucket, node.motionThumbnailBucket);

        region = check(region, node.region);
        iotRegion = check(iotRegion, node.iotRegion);
        webEndpoint = check(webEndpoint, node.webEndpoint);
        iotEndpoint = check(iotEndpoint, node.iotEndpoint);
        onIot = node.onIot;

        // Logged before the overwrite so the line shows the old and new RTSA flags.
        LOG.debug("{}: supportRTSA rtsaAvailable: {} -> {}", serialNumber, rtsaAvailable, node.rtsaAvailable);
        rtsaAvailable = node.rtsaAvailable;
        onAddX = node.onAddX;
        addXSn = check(addXSn, node.addXSn);
        ability = check(ability, node.ability);
        // A node that was LOCAL becomes BOTH_CLOUD_LOCAL; one already CLOUD stays CLOUD.
        mergeReachable(ENvNodeReachable.CLOUD);
        syncAbility();
        if (isNeedNotify) {
            notifyChanged();
        }
    }

    /**
     * Keeps oldOne when newOne is null or empty: check("a", "b") gives "b" and check("a", null)
     * gives "a".
     */
    public String check(String oldOne, String newOne) {
        return StringUtils.isNullOrEmpty(newOne)? oldOne : newOne;
    }

    public @JsonIgnore NVLocalDeviceNode assignFrom(NVDevice nvDevice) {
        return assignFrom(nvDevice, false);
    }

    /**
     * Cloud-record version of assignFromRemote. It forces online to true, copies ownerNickname as
     * sent, routes MACs through the empty-ignoring setters, and does not touch unread, key,
     * clientVersion or power. It returns this for chaining.
     */
    public NVLocalDeviceNode assignFrom(NVDevice nvDevice, boolean isNeedNotify) {
        setAbilityForCamII(nvDevice);
        deviceID = nvDevice.deviceID > 0 ? nvDevice.deviceID : deviceID;
        groupID = nvDevice.groupId > 0 ? nvDevice.groupId : groupID;
        deviceName = StringUtils.isNullOrEmpty(nvDevice.deviceName) ? deviceName : nvDevice.deviceName;

        ownerID = nvDevice.ownerID > 0 ? nvDevice.ownerID : ownerID;
        ownerName = StringUtils.isNullOrEmpty(nvDevice.ownerName) ? ownerName : nvDevice.ownerName;
        ownerEmail = StringUtils.isNullOrEmpty(nvDevice.ownerEmail) ? ownerEmail : nvDevice.ownerEmail;

        serverAddr = StringUtils.isNullOrEmpty(nvDevice.serverAddr) ? serverAddr : nvDevice.serverAddr;
        newestFirmware = StringUtils.isNullOrEmpty(nvDevice.newestFirmware) ? newestFirmware : nvDevice.newestFirmware;
        setCurrentFirmware(nvDevice.currentFirmware);
        webEndpoint = StringUtils.isNullOrEmpty(nvDevice.webEndpoint) ? webEndpoint : nvDevice.webEndpoint;

        ownerNickname = nvDevice.ownerNickname;
        timeZone = StringUtils.isNullOrEmpty(nvDevice.timezone) ? timeZone : nvDevice.timezone;

        online = true;
        inNewServer = true;
        doorBellBucket = StringUtils.isNullOrEmpty(nvDevice.doorBellBucket) ? doorBellBucket : nvDevice.doorBellBucket;
        motionBucket = StringUtils.isNullOrEmpty(nvDevice.motionBucket) ? motionBucket : nvDevice.motionBucket;
        motionThumbnailBucket = StringUtils.isNullOrEmpty(nvDevice.motionThumbnailBucket) ? motionThumbnailBucket : nvDevice.motionThumbnailBucket;
        region = StringUtils.isNullOrEmpty(nvDevice.region) ? region : nvDevice.region;
        iotRegion = StringUtils.isNullOrEmpty(nvDevice.iotRegion) ? iotRegion : nvDevice.iotRegion;
        webEndpoint = StringUtils.isNullOrEmpty(nvDevice.webEndpoint) ? webEndpoint : nvDevice.webEndpoint;
        iotEndpoint = StringUtils.isNullOrEmpty(nvDevice.iotEndpoint) ? iotEndpoint : nvDevice.iotEndpoint;
        onIot = nvDevice.onIot;
        setLANMac(nvDevice.ethMacAddress);
        setWLANMac(nvDevice.wifiMacAddress);
        LOG.debug("{}: supportRTSA rtsaAvailable: {} -> {}", serialNumber, rtsaAvailable, nvDevice.rtsaAvailable);
        rtsaAvailable = nvDevice.rtsaAvailable;
        onAddX = nvDevice.onAddX;
        addXSn = check(addXSn, nvDevice.addXSn);
        ability = StringUtils.isNullOrEmpty(nvDevice.ability) ? ability : nvDevice.ability;
        mergeReachable(ENvNodeReachable.CLOUD);
        syncAbility();
        if (isNeedNotify) {
            notifyChanged();
        }
        return this;
    }

    /**
     * flip, light and sdcard are copied as sent; strings keep their old value when empty and
     * wifiSL keeps its old value unless the new one is above zero. online is set true after the
     * reachability merge, and no listener is told.
     */
    public @JsonIgnore void assignFromLocal(NVLocalDeviceNode node) {
        setAbilityForCamII(node);
        serialNumber = StringUtils.isNullOrEmpty(node.serialNumber) ? serialNumber : node.serialNumber;
        setCurrentFirmware(node.currentFirmware);
        localKey = StringUtils.isNullOrEmpty(node.localKey) ? localKey : node.localKey;
        address = StringUtils.isNullOrEmpty(node.address) ? address : node.address;
        flip = node.flip;
        light = node.light;
        sdcard = node.sdcard;
        wifiSSID = StringUtils.isNullOrEmpty(node.wifiSSID) ? wifiSSID : node.wifiSSID;
        wifiSL = node.wifiSL > 0 ? node.wifiSL : wifiSL;
        ability = StringUtils.isNullOrEmpty(node.ability) ? ability : node.ability;

        mergeReachable(ENvNodeReachable.LOCAL);
        this.online = true;
        syncAbility();
    }
    /**
     * Applies one shadow document and returns true when a state that matters changed: online,
     * ability, sleep, switch, card, upgrade, codec or client version. Light, flip and the other
     * settings are updated but do not count. Nullable shadow values overwrite only when present,
     * except where noted.
     */
    public @JsonIgnore boolean assignFromIoT(NvIoTDeviceShadowInfo shadowInfo) {
        // Third-party hosted devices are not updated from the shadow; the call just logs and
        // reports a change.
        if (isOnThirdPartyPlatform()) {
            LOG.debug("{}/{}: online:{}, connected:{}", serialNumber, addXSn, online,
                    shadowInfo == null ? null : shadowInfo.isConnected());
            return true;
        }
        if (shadowInfo == null) {
            // Without a shadow, online becomes true only when reachable is LOCAL or
            // BOTH_CLOUD_LOCAL; a CLOUD or null node goes offline, and true is returned.
            online = reachable == null ? false : reachable == ENvNodeReachable.CLOUD ? false : true;
            return true;
        }

        inNewServer = true;

        NvIoTDeviceMotion motion = shadowInfo.getMotion();
        NvIoTDeviceExtStorage extStorage = shadowInfo.getExtStorage();
        // Status
        Boolean isFlip = shadowInfo.isFlip();
        Boolean isLight = shadowInfo.isLight();
        Boolean isExtStorageAvailable = shadowInfo.isExtStorageAvailable();
        Boolean _switchOn = shadowInfo.isSwitchOn();
        Boolean isSleep = shadowInfo.isSleep();
        Boolean isLDCEnabled = shadowInfo.isLDCEnabled();
        Boolean isHumanDetectionEnabled = motion == null ? null : motion.isHumanDetectionEnabled();
        Integer _upgradeState = shadowInfo.getUpgradeState();

        String deviceLocalKey = shadowInfo.getLocalKey();
        String romVersion = shadowInfo.getRomVersion();
        NvIoTBaseMetaData extStorageMeta = shadowInfo.getMetaData() == null ? null : shadowInfo.getMetaData().getExtStorageAvailable();
        Integer videoCodec = shadowInfo.getVideoCodec();
        Boolean isFullRecordOn = shadowInfo.isFullRecordOn();

        this.flip = isFlip == null ? this.flip : isFlip;
        this.light = isLight == null ? this.light : isLight;
        this.isLDCEnabled = isLDCEnabled == null ? this.isLDCEnabled : isLDCEnabled;
        // Unlike the boxed flags, a missing metadata entry resets the timestamp to 0 instead of
        // keeping the old one.
        extStorageAvailableTs = extStorageMeta == null ? 0 : extStorageMeta.getTimestamp();
        this.localKey = StringUtils.isNullOrEmpty(deviceLocalKey) ? this.localKey : deviceLocalKey;
        setCurrentFirmware(romVersion);
        setHumanDetectionEnabled(isHumanDetectionEnabled == null ? humanDetectionEnabled : isHumanDetectionEnabled);
        // Each changed flag compares the value saved before the update with the value after it: 2
        // before and 2 reported gives false, 2 before and null reported keeps 2 and also gives
        // false.
        int savedUpgradeState = upgradeState;
        upgradeState = _upgradeState == null ?  upgradeState : _upgradeState;
        boolean upgradeChanged = savedUpgradeState != upgradeState;

        boolean savedSdcardStatus = sdcard;
        sdcard = isExtStorageAvailable == null ? sdcard : isExtStorageAvailable;
        boolean sdcardStateChanged = savedSdcardStatus != sdcard;
        // Reset to 0 when the shadow has no external storage block.
        sdcardStatus = extStorage == null ? 0 : extStorage.getStatus();

        boolean savedSwitchOn = switchOn;
        switchOn = _switchOn == null ? switchOn : _switchOn;
        boolean switchChanged = savedSwitchOn != switchOn;

        boolean savedSleep = sleepOn;
        sleepOn = isSleep == null ? sleepOn : isSleep;
        boolean sleepChanged = savedSleep != sleepOn;

        int savedVideoCode = this.videoCodec;
        // The boxed codec unboxes only when present; a null keeps the saved value.
        this.videoCodec = videoCodec == null ? savedVideoCode : videoCodec;
        boolean videoCodeChanged = savedVideoCode != this.videoCodec;

        NvIoTDeviceNetStatus netStatus = shadowInfo.getNetStatus();
        // A missing net status block leaves all Wi-Fi and Ethernet fields unchanged.
        if (netStatus != null) {
            String _wifiSsid = netStatus.getWifiSsid();
            String _wifiIp = netStatus.getWifiIp();
            Integer _wifiPort = netStatus.getWifiPort();
            Integer _wifiSignal = netStatus.getWifiSignalStrength();
            Integer _wifiNoise = netStatus.getWifiNoiseStrength();
            String _ethIp = netStatus.getEthIp();
            Integer _ethPort = netStatus.getEthPort();

            this.wifiSSID = StringUtils.isNullOrEmpty(_wifiSsid)? wifiSSID : _wifiSsid;
            this.wifiIP = StringUtils.isNullOrEmpty(_wifiIp)? wifiIP : _wifiIp;
            this.wifiPort = _wifiPort == null ? wifiPort : _wifiPort;
            this.wifiSignal = _wifiSignal == null ? wifiSignal : _wifiSignal;
            this.wifiNoise = _wifiNoise == null ? wifiNoise : _wifiNoise;
            this.ethIP = StringUtils.isNullOrEmpty(_ethIp)? ethIP : _ethIp;
            this.ethPort = _ethPort == null ? ethPort : _ethPort;
        }

        Integer _lightBrightness = shadowInfo.getLightBrightness();
        this.lightBrightness = _lightBrightness == null ? lightBrightness : _lightBrightness;

        Boolean _buzzerRing = shadowInfo.isBuzzerRing();
        this.isBuzzerRing = _buzzerRing == null ? isBuzzerRing : _buzzerRing;

        // Power
        NvIoTDevicePower power = shadowInfo.getPower();
        // Here a reported percent of 0 is stored, unlike assignFromRemote's above-zero rule.
        if(power != null) {
            Integer _powerPercent = power.getPercent();
            Boolean _charging = power.isCharging();
            powerPercent = _powerPercent == null ? powerPercent : _powerPercent;
            charging = _charging == null ? charging : _charging;
        }
        this.fullRecordOn = isFullRecordOn == null ? this.fullRecordOn : isFullRecordOn;

        NvIoTDeviceSpeaker speaker = shadowInfo.getSpeaker();
        if(speaker != null){
            Integer _speakerVolume = speaker.getVolume();
            this.speakerVolume = _speakerVolume == null ? speakerVolume : _speakerVolume;
        }

        NvIotSoundDetection soundDetection = shadowInfo.getSoundDetect();
        Boolean _soundOn = soundDetection == null ? null : soundDetection.getOn();
        Double _sensitivity = soundDetection == null ? null : soundDetection.getSensitivity();
        this.soundDetectOn = _soundOn == null ? soundDetectOn : _soundOn;
        this.soundDetectSensitivity = _sensitivity == null ? soundDetectSensitivity : _sensitivity;

        // Connected
        Boolean connected = shadowInfo.isConnected();
        boolean savedOnline = this.online;
        // The shadow's connected flag is what moves online on this path.
        this.online = connected == null ? online : connected;
        boolean onlineChanged = savedOnline != this.online;

        // Reachable
        mergeReachable(ENvNodeReachable.CLOUD);

        String upnp = shadowInfo.getTranUPNP();
        if(!StringUtils.isNullOrEmpty(upnp)
           && !"0.0.0.0:0".equals(upnp)
           && this.reachable != ENvNodeReachable.BOTH_CLOUD_LOCAL) {
            this.upnpEnabled = true;
            this.address = upnp;
            setReachable(ENvNodeReachable.BOTH_CLOUD_LOCAL);
        }

        // Version
        NvIoTProtocolVersion protocolVersion = shadowInfo.getProtocolVersion();
        // The old version is saved so a rise from 0 to a reported version counts as a change.
        int theClientVerion = clientVersion;
        if (protocolVersion != null) {
            Integer clientVersion = protocolVersion.getClient();
            // Only a reported version above zero replaces the stored one.
            this.clientVersion = clientVersion != null && clientVersion > 0 ? clientVersion : this.clientVersion;
        }

        // Ability
        NvIotDeviceAbility savedAbility = shadowInfo.getAbility();
        if (savedAbility != null) {
            try {
                // The shadow's ability object is written back as JSON text so syncAbility and JSON
                // export see it; on JSONException the old text stays and the error is logged.
                this.ability = savedAbility.writeToTarget().toString();
            } catch (JSONException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        // Reloads the helper from the shadow object itself, even when it is null, and the returned
        // flag joins the change test.
        boolean syncAbilityResult = abilityHelper.reload(serialNumber, savedAbility, reachable);
        switchCountDown = shadowInfo.getSwitchCountDown();
        switchTimer = shadowInfo.getSwitchTimer();

        smartLight = shadowInfo.getSmartLight();
        boolean shadowRCVChanged = onlineChanged || syncAbilityResult
                                   || sleepChanged || switchChanged
                                   || sdcardStateChanged || upgradeChanged
                                   || videoCodeChanged
                                   || theClientVerion != clientVersion;


        if (shadowRCVChanged) {
            LOG.debug("shadow-state-changed: sn:{}, online:{}, abi:{}, sleep:{}, switch:{}, sdcard:{}, upgrade:{}",
                    serialNumber, onlineChanged, syncAbilityResult, sleepChanged, switchChanged, sdcardStateChanged, upgradeChanged);
        }
        return shadowRCVChanged;
    }

    /**
     * Same value: nothing. Null: take the new value. Any other pair widens: LOCAL plus CLOUD gives
     * BOTH_CLOUD_LOCAL, and BOTH_CLOUD_LOCAL stays.
     */
    private void mergeReachable(ENvNodeReachable newReachable) {
        if (this.reachable == newReachable) return;
        this.setReachable(this.reachable == null ? newReachable : ENvNodeReachable.BOTH_CLOUD_LOCAL);
    }
    /**
     * Same merge as assignFrom(NVLocalDeviceNode), returning this for chaining.
     */
    public synchronized NVLocalDeviceNode assignLiveInfo(NVLocalDeviceNode node) {
        assignFrom(node);
        return this;
    }

    /**
     * Synchronized on this node. A null node returns at once. A null reachable makes the enum
     * switch throw NullPointerException, which the catch logs, so nothing is copied.
     */
    public synchronized void assignFrom(NVLocalDeviceNode node) {
        if(node == null) return;
        try {
            boolean remote = false;
            boolean local = false;
            switch (node.reachable) {
                case BOTH_CLOUD_LOCAL:
                    local = true;
                    remote = true;
                    break;
                case LOCAL:
                    local = true;
                    break;
                case CLOUD:
                    remote = true;
                    break;
                default:
                    break;
            }
            if(local) { assignFromLocal(node); }
            if(remote) {
                boolean previousOnline = isOnline();
                assignFromRemote(node);
                // After the first remote copy, an IoT-capable device keeps the online flag it had
                // before, so the remote node's flag cannot override it; firstAssign is cleared
                // only on this remote path.
                if(!firstAssign && supportVersionIoT()) { setOnline(previousOnline); }
                firstAssign = false;
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public void updateBadges(final int motionBage, final int doorBellBage) {}

    /**
     * Delivers to the weakly held listener on the caller's thread; both the unset case and the
     * collected case log a warning and return.
     */
    public @JsonIgnore void notifyChanged() {
        if(null == itemListener) { LOG.warn("itemListener: null, sn:{}, name:{}, online:{}, reachable:{}", serialNumber, deviceName, online, reachable); return; }
        INvLocalDeviceNodeListener listener = itemListener.get();
        if (listener == null){ LOG.warn("nodeListener nil!"); return; }
        listener.onDeviceNodeUpdated(this);
    }

    /**
     * Callbacks run on the calling thread while the list lock is held; a listener that adds or
     * removes listeners from inside its callback changes the ArrayList during iteration, which its
     * iterator rejects with ConcurrentModificationException.
     */
    public @JsonIgnore void notifyShadowChanged(NvIoTDeviceShadowDocument shadowDocument) {
        synchronized (preferenceListeners){
            for (INvLocalDevicePreferenceListener next : preferenceListeners) {
                if(next != null){
                    next.onDeviceShadowUpdated(this, shadowDocument);
                }
            }
        }
    }

    /** For a Camera II device, forces its ability to ABILITY_CAMERA_II. */
    private @JsonIgnore void setAbilityForCamII(Object nvDevice) {
        // It changes the argument, not this node, so the forced value reaches this node through
        // the caller's later copy of ability.
        if(nvDevice == null) return;
        // A node is tested through the node overload, a cloud record through its firmware string;
        // other types are left alone.
        if(nvDevice instanceof NVLocalDeviceNode) {
            if(NvCameraFirmwareUtils.isCameraII((NVLocalDeviceNode)nvDevice)) {
                ((NVLocalDeviceNode)nvDevice).ability = ABILITY_CAMERA_II;
            }
        } else if(nvDevice instanceof NVDevice) {
            if(NvCameraFirmwareUtils.isCameraII(((NVDevice)nvDevice).currentFirmware)) {
                ((NVDevice)nvDevice).ability = ABILITY_CAMERA_II;
            }
        }
    }

    // @<editor-fold defaultstate="collapsed" desc="Getter Method(s)">

    public @JsonIgnore void setReachable(ENvNodeReachable reachable) {
        this.reachable = reachable;
    }
    public @JsonIgnore ENvNodeReachable getReachable() {
        return reachable;
    }

    public @JsonIgnore String getSerialNumber() {
        return serialNumber;
    }

    /**
     * The same field that assignFromIoT fills with the UPnP host:port.
     */
    public @JsonIgnore String getP2PServer() {
        return address;
    }
    public @JsonIgnore String getRelayServer() {
        return serverAddr;
    }
    public @JsonIgnore String getRelayKey() {
        return key;
    }

    public @JsonIgnore String getRegion() { return region; }
    /**
     * Falls back to region when no IoT region was received.
     */
    public @JsonIgnore String getIoTRegion() {
        return StringUtils.isNullOrEmpty(iotRegion) ? region : iotRegion;
    }

    public @JsonIgnore String getWebEndpoint() { return webEndpoint; }
    public @JsonIgnore String getIotEndpoint() { return iotEndpoint; }

    public @JsonIgnore long getDeviceID() { return deviceID; }
    public @JsonIgnore long getGroupID() { return groupID; }
    public @JsonIgnore String getDeviceName() { return deviceName; }
    public @JsonIgnore String getDeviceNameOrSN() {
        return StringUtils.isNullOrEmpty(deviceName)? serialNumber : deviceName;
    }
    /**
     * Non-empty names are lowercased, "ABC" becoming "abc"; null or empty is returned as it is.
     */
    public @JsonIgnore String getOwnerName() {
        return StringUtils.isNullOrEmpty(ownerName)? ownerName : ownerName.toLowerCase();
    }
    /**
     * A non-empty email wins, lowercased; otherwise the lowercased owner name.
     */
    public @JsonIgnore String getVisibleOwnerName() {
        if(StringUtils.isNullOrEmpty(ownerEmail)) {
            return getOwnerName();
        } else {
            return ownerEmail.toLowerCase();
        }
    }
    public @JsonIgnore String getLANMac() {
        return ethMacAddress;
    }
    /**
     * Both MAC setters ignore null or empty input and return this.
     */
    public @JsonIgnore NVLocalDeviceNode setLANMac(String mac) {
        this.ethMacAddress = StringUtils.isNullOrEmpty(mac)? ethMacAddress : mac;
        return this;
    }
    public @JsonIgnore NVLocalDeviceNode setWLANMac(String mac) {
        this.wifiMacAddress = StringUtils.isNullOrEmpty(mac)? wifiMacAddress : mac;
        return this;
    }

    public @JsonIgnore String getLANIPv4() { return ethIP; }
    public @JsonIgnore String getWLANMac() {
        return wifiMacAddress;
    }
    public @JsonIgnore String getWLANIPv4() { return wifiIP; }
    /**
     * A MAC counts only on an interface the ability says exists: an Ethernet MAC on a Wi-Fi-only
     * device does not make this true.
     */
    public @JsonIgnore boolean isMACValid() {
        boolean validEthMac = supportEth() && !StringUtils.isNullOrEmpty(getLANMac());
        boolean validWlanMac = supportWiFi() && !StringUtils.isNullOrEmpty(getWLANMac());
        return validEthMac || validWlanMac;
    }
    public @JsonIgnore String getDoorBellBucket() { return doorBellBucket; }
    public @JsonIgnore String getMotionBucket() { return motionBucket; }
    /**
     * With motionBucket "m1" and no thumbnail bucket this gives "m1-thumbnail"; a null
     * motionBucket gives "null-thumbnail".
     */
    public @JsonIgnore String getMotionThumbnailBucket() {
        return StringUtils.isNullOrEmpty(motionThumbnailBucket)? String.format("%s-thumbnail", getMotionBucket()) : motionThumbnailBucket;
    }
    public @JsonIgnore long getOwnerID() {
        return ownerID;
    }
    public @JsonIgnore int getProtocolVersion() {
        return clientVersion;
    }

    public @JsonIgnore String getLocalKey() {
        return localKey;
    }

    /**
     * True for LOCAL or BOTH_CLOUD_LOCAL; isLAN below is true only for LOCAL.
     */
    public @JsonIgnore boolean supportP2P() {
        return  ENvNodeReachable.LOCAL == reachable ||
                ENvNodeReachable.BOTH_CLOUD_LOCAL == reachable;
    }

    /**
     * Needs the RTSA flag from the server, play V2 support, and the RTSA ability together.
     */
    public @JsonIgnore boolean canPlayWithRTSA() {
        return rtsaAvailable && supportPlayV2() && supportRTSA();
    }

    public @JsonIgnore boolean isRTSAAvailable() {
        return rtsaAvailable;
    }

    public @JsonIgnore boolean supportRTSA() {
        return abilityHelper.supportRTSA();
    }

    /**
     * clientVersion 0 means no version was received, so the RTSA ability or flag decides; any
     * other value goes to ClientVersionUtils.
     */
    public @JsonIgnore boolean supportPlayV2() {
        if(clientVersion == 0) {
            return supportRTSA() || rtsaAvailable;
        } else {
            return ClientVersionUtils.supportPlayV2(clientVersion);
        }
    }
    /**
     * Relay also needs the device online, unlike supportP2P.
     */
    public @JsonIgnore boolean supportRelay() {
        return online && (
                ENvNodeReachable.CLOUD == reachable ||
                ENvNodeReachable.BOTH_CLOUD_LOCAL == reachable
            );
    }

    public @JsonIgnore boolean isOnline() {
        return online;
    }

    public @JsonIgnore boolean isSleepOn() {
        return sleepOn;
    }

    public @JsonIgnore void setOnline(boolean online) {
        this.online = online;
    }

    public @JsonIgnore boolean isLAN() {
        return ENvNodeReachable.LOCAL == reachable;
    }

    /**
     * Replaces any earlier listener; a null argument yields a reference to null, which
     * notifyChanged reports as missing.
     */
    public @JsonIgnore void setItemListener(INvLocalDeviceNodeListener listener) {
        this.itemListener = new WeakReference<>(listener);
    }
    /**
     * Null and duplicate listeners, judged by contains and so by equals, are logged and ignored.
     */
    public @JsonIgnore void addPreferenceListeners(INvLocalDevicePreferenceListener listener) {
        synchronized (preferenceListeners) {
            if(listener == null || preferenceListeners.contains(listener)) {
                LOG.info("listener: {}", listener == null ? "null" : "already exist!");
                return;
            }
            preferenceListeners.add(listener);
        }
    }
    /**
     * Null or unknown listeners are logged and ignored.
     */
    public @JsonIgnore void removePreferenceListeners(INvLocalDevicePreferenceListener listener) {
        synchronized (preferenceListeners) {
            if(listener == null || !preferenceListeners.contains(listener)) {
                LOG.info("listener: {}", listener == null ? "null" : "not exist!");
                return;
            }
            preferenceListeners.remove(listener);
        }
    }

    /**
     * The one exported getter: Jackson writes it as "netStatus", a readable summary with a Wi-Fi
     * score computed from signal and noise.
     */
    @JsonProperty
    public String getNetStatus() {
        int wifiScore = NvCameraPluginParamWiFi.getScoreBySignalAndNoise(wifiSignal, wifiNoise);
        return String.format("wifi: ssid:%s, ip:%s, port:%s, signal:%d, noise:%d, score:%d;\n eth: ip:%s, port:%d",
                wifiSSID, wifiIP, wifiPort, wifiSignal, wifiNoise, wifiScore, ethIP, ethPort);
    }

    /**
     * Compares the four-character short forms as strings, lexicographically: "0123" against "0130"
     * gives true. Either firmware string being empty gives false.
     */
    public @JsonIgnore boolean hasNewFirmwareVersion() {
        return !StringUtils.isNullOrEmpty(currentFirmware) && !StringUtils.isNullOrEmpty(newestFirmware)
                && getShortFirmware().compareTo(getShortNewestFirmware()) < 0;
    }

    /**
     * A new firmware counts as ready only for an owned, IoT-capable device.
     */
    public @JsonIgnore boolean newFirmwarePrepared() {
        return isOwned() && supportVersionIoT() && hasNewFirmwareVersion();
    }

    /**
     * Set from outside; no merge path in this class changes it.
     */
    public @JsonIgnore void setIsOwned(boolean isOwned) {
        this.isOwned = isOwned;
    }
    private  boolean isOwned;
    public @JsonIgnore boolean isOwned() {
        return isOwned;
    }

    public @JsonIgnore boolean isTFCardOn() {
        return sdcard;
    }

    /**
     * Updated from the shadow's sleep flag in assignFromIoT.
     */
    public boolean sleepOn;

    public @JsonIgnore boolean supportVideo(){return abilityHelper.supportVideo(); }
    public @JsonIgnore boolean supportTFCard(){return abilityHelper.supportTFCard(); }

    public @JsonIgnore boolean supportAudioSwitch(){return abilityHelper.canAudioOpen(); }
    public @JsonIgnore boolean supportNonIPCVolumeControl(){return abilityHelper.canVolumeSet(); }
    public @JsonIgnore boolean supportIPCVolumeControl(){return abilityHelper.canIPCSpeakerVolumeSet(); }
    /**
     * Either volume ability is enough.
     */
    public @JsonIgnore boolean supportSpeakerVolumeControl(){return supportNonIPCVolumeControl() || supportIPCVolumeControl(); }

    public @JsonIgnore boolean supportFlip(){return abilityHelper.canFlip(); }
    public @JsonIgnore boolean supportLDC(){return abilityHelper.supportLDC(); }
    public @JsonIgnore boolean supportEth(){return abilityHelper.supportEth(); }
    public @JsonIgnore boolean supportWiFi(){return abilityHelper.supportWiFi(); }

    public @JsonIgnore boolean supportChime() {
        return abilityHelper.canChimeDurationSet();
    }

    public @JsonIgnore boolean supportDoorBell() {
        return abilityHelper.isDoorBell();
    }
    /**
     * Follows the door bell ability exactly.
     */
    public @JsonIgnore boolean supportDoorbellNotification() {
        return supportDoorBell();
    }

    public @JsonIgnore boolean supportMotionNotification() {
        return abilityHelper.canMotion();
    }

    public @JsonIgnore boolean support3D() { return abilityHelper.canFish(); }
    public @JsonIgnore boolean supportMotionVideo() {
        return abilityHelper.supportMotionVideo();
    }
    public @JsonIgnore boolean supportRemoteTFFormat() {
        return abilityHelper.supportRemoteTFFormat();
    }
    public @JsonIgnore boolean supportRemoteReboot() {
        return abilityHelper.supportRemoteReboot();
    }
    public @JsonIgnore boolean supportCountDownTrigger() { return abilityHelper.supportCountDownTrigger(); }
    public @JsonIgnore boolean supportHumanDetection() { return abilityHelper.supportHumanDetection(); }

    public @JsonIgnore boolean supportLabFeaturesHumanDetection() { return abilityHelper.supportLabFeaturesHumanDetection(); }

    public @JsonIgnore boolean supportAdvancedHumanDetection() { return abilityHelper.supportAdvancedHumanDetection(); }

    public @JsonIgnore boolean supportRingRecord() {return abilityHelper.canRingRecord(); }

    public @JsonIgnore boolean supportSoundDetection() {return abilityHelper.canDetectSound(); }

    public @JsonIgnore boolean supportBattery() {
        return abilityHelper.canBattery();
    }
    public @JsonIgnore boolean supportSmartLink() { return abilityHelper.canSmartLink(); }
    public @JsonIgnore boolean supportSmartGuard() { return abilityHelper.canSmartGuard(); }
    public @JsonIgnore boolean supportManualExposure() {
        return abilityHelper.canManualExposure();
    }
    public @JsonIgnore boolean supportTalk() { return abilityHelper.canTalk(); }
    public @JsonIgnore boolean supportLockControl() {
        return abilityHelper.canLock();
    }

    public @JsonIgnore boolean supportTwoWayTalk() { return abilityHelper.canTwoWay(); }

    /**
     * Camera II firmware forces the fixed ability first. An empty ability logs a warning and
     * returns before the reload and the config log, so the helper keeps its previous answers.
     * Errors from reload are logged, and the config log line still runs after them.
     */
    public @JsonIgnore void syncAbility() {
        try {
            if(NvCameraFirmwareUtils.isCameraII(currentFirmware)) {
                ability = ABILITY_CAMERA_II;
            }
            if (StringUtils.isNullOrEmpty(ability)) {
                LOG.warn("ignore without ability: sn={}, firmware={}, reachable:{}", serialNumber, currentFirmware, reachable);
                return;
            }

            abilityHelper.reload(serialNumber, ability, reachable);
        } catch (Exception e) {
            LOG.error("{}, {}, err:{}", serialNumber, ability, Throwables.getStackTraceAsString(e));
        }
        getCameraServiceConfig();
    }

    /**
     * Either the PIR or the manual light timer ability is enough.
     */
    public @JsonIgnore boolean supportLightTimerControl() {
        return abilityHelper.canLightPIRTimeSet() || abilityHelper.canLightManualTimeSet();
    }
    public @JsonIgnore boolean supportPTZ() { return abilityHelper.canPTZ(); }

    public @JsonIgnore boolean supportMotion() { return abilityHelper.canMotion(); }

    /**
     * Decided by firmware, not by ability: false only for Camera II devices.
     */
    public @JsonIgnore boolean supportMotionTimer() {
        return !NvCameraFirmwareUtils.isCameraII(this);
    }
    /**
     * Both the new timer and the new zone checks depend on the same canMotion2 ability.
     */
    public @JsonIgnore boolean supportNewMotionTimer() {
        return abilityHelper.canMotion2();
    }

    public @JsonIgnore boolean supportMotionZone() {
        return abilityHelper.canMDZoneSelect();
    }

    public @JsonIgnore boolean supportNewMotionZone() {
        return abilityHelper.canMotion2();
    }

    public @JsonIgnore boolean supportMotionSensitivity() {
        return abilityHelper.canSensitivitySet();
    }
    public @JsonIgnore boolean supportLightControl() { return abilityHelper.supportLight(); }
    public @JsonIgnore boolean supportLightTimer() { return abilityHelper.supportLightTimer(); }
    public @JsonIgnore boolean supportLightBrightness() { return abilityHelper.supportLightBrightness(); }
    public @JsonIgnore boolean supportSiren() { return abilityHelper.supportSiren(); }
    public @JsonIgnore boolean supportLightPirSetting() { return abilityHelper.supportLightPirSetting(); }
    /**
     * Switching codecs needs both H.264 and HEVC abilities.
     */
    public @JsonIgnore boolean supportVideoCodecSwitchV1() { return abilityHelper.supportH264() && abilityHelper.supportHEVC(); }

    public @JsonIgnore NvCameraServiceConfig createConfig() {
        // Called for its log line. The new config shares the key, ticket and auth managers and the
        // SSL setting with this node's config, but its quality, media type and play time are reset.
        getCameraServiceConfig();
        return new NvCameraServiceConfig()
                .withNode(this)
                .withKeyManager(config.getKeyManager())
                .withTicketManager(config.getTicketManager())
                .withAuthManager(config.getAuthManager())
                .withSSLSupport(config.supportSSL())
                .withQuality(ENvMediaQuality.AUTO)
                .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
                .withLivePlayTime();
    }

    /**
     * Returns a new center each call and does not cache it, so release, stop and the other session
     * methods here do not reach it. Cloud recording playback attaches the cloud storage
     * controller, which can throw IllegalStateException.
     */
    public @JsonIgnore NvCameraServiceCenter createService(NvCameraServiceConfig cfg) {
        NvCameraServiceCenter newService = newService(this, cfg);
        if(cfg.getPlaybackType() == PlaybackType.CLOUD_RECORDING) {
            setupCloudStorageController(newService);
        }
        return newService;
    }

    /**
     * Each call pushes the current key manager into the shared config when one is available; the
     * center itself is built only once, from this node's config.
     */
    public @JsonIgnore NvCameraServiceCenter getCameraService() {
        NVKeyManager keyManager = NVRestFactory.getKeyManager();
        if (keyManager != null) {
            config.withKeyManager(keyManager);
        }
        return service != null ? service : (service = newService(this, getCameraServiceConfig()));
    }
    /**
     * Returns the node's shared config; the log line is why syncAbility and createConfig call it.
     */
    public @JsonIgnore NvCameraServiceConfig getCameraServiceConfig() {
        LOG.info("[{}] supportPlayV2:{}, supportRTSA:{}, rtsaAvailable:{}", serialNumber, supportPlayV2(), supportRTSA(), isRTSAAvailable());
        return this.config;
    }
    public @JsonIgnore String getCameraServiceInfo() {
        return service == null ? "camera service not init yet!" : service.getInfo();
    }
    /**
     * Changes the shared config, so it affects getCameraService's session and any config later
     * made by createConfig.
     */
    public @JsonIgnore  void setSSLSupported(boolean isNeedSSL) {
        this.config.withSSLSupport(isNeedSSL);
    }

    /**
     * Installs the callback before starting and returns the cached center so the caller can switch
     * or stop it later.
     */
    public @JsonIgnore NvCameraServiceCenter live(ENvMediaQuality quality, NvCameraServiceSwitchMethod callType, INvCameraServiceCallback callback) {
        NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(callback);
        service.live(quality, callType);
        return service;
    }

    public @JsonIgnore NvCameraServiceCenter playDoorBell(INvCameraServiceCallback callback) {
        NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(callback);
        service.playDoorBell();
        return service;
    }

    public @JsonIgnore void answerDoorBell(ENvConnectionMediaType type, INvCameraServiceCallback callback) {
        NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(callback);
        service.answerDoorBell(type);
    }

    /**
     * Uses whatever callback was installed last; none is set here.
     */
    public @JsonIgnore void hangUp(String from) {
        NvCameraServiceCenter service = getCameraService();
        service.hangUpDoorBell(from);
    }

    @Deprecated
    public @JsonIgnore void playback(PlaybackType playType, final long stime, final long etime, INvCameraServiceCallback callback) {
        NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(callback);
        // Cloud playback attaches the controller to the cached center first; this throws
        // IllegalStateException when full record is supported but no cloud storage was set.
        if(playType == PlaybackType.CLOUD_RECORDING) {
            setupCloudStorageController(service);
        }
        service.playback(playType, stime, etime);
    }

    @Deprecated
    public @JsonIgnore void playbackSeek(PlaybackType playType, long stime, long etime) {
        NvCameraServiceCenter service = getCameraService();
        service.playbackSeek(playType,  stime, etime);
    }

    public @JsonIgnore void selectChannel(ENvMediaQuality quality) {
        NvCameraServiceCenter service = getCameraService();
        service.selectChannel(quality);
    }

    /**
     * Asking builds the service when none exists yet.
     */
    public @JsonIgnore boolean isCameraServiceRunning() {
        return getCameraService().isConnected();
    }

    /**
     * Like pause and stop below, this builds the cached service first when it does not exist.
     */
    public @JsonIgnore void resume() {
        NvCameraServiceCenter service = getCameraService();
        service.resume();
    }

    public @JsonIgnore void pause() {
        NvCameraServiceCenter service = getCameraService();
        service.pause();
    }

    public @JsonIgnore void stop() {
        NvCameraServiceCenter service = getCameraService();
        service.stop();
    }

    public @JsonIgnore void setCloudStorageCacheDir(String cloudStorageCacheDir) {
        this.cloudStorageCacheDir = cloudStorageCacheDir;
    }
    public @JsonIgnore String getCloudStorageCacheDir() {
        return this.cloudStorageCacheDir;
    }
    public @JsonIgnore void setCloudStorage(INvCloudStorage cloudStorage) { this.cloudStorage = cloudStorage; }
    /**
     * No-op unless full record is supported and the center has no controller yet; in that case a
     * missing cloud storage throws IllegalStateException.
     */
    public @JsonIgnore void setupCloudStorageController(NvCameraServiceCenter service) {
        if (supportFullRecord() && !service.hasCloudStorageController()) {
            if (cloudStorage == null) {
                throw new IllegalStateException("You should set a cloud storage controller before using it!");
            }
            service.setupCloudStorageController(cloudStorage);
        }
    }

    public @JsonIgnore boolean hasCloudStorageController() {return cloudStorage != null;}

    /**
     * 0 when the last shadow carried no external storage block.
     */
    public @JsonIgnore int getSdcardStatus() { return sdcardStatus; }

    /**
     * Stops the cached center but keeps it for getCameraService to return again. The cloud storage
     * is stopped and dropped, so setCloudStorage is needed before the next cloud playback.
     */
    public @JsonIgnore void release() {
        if(service != null) service.stop();
        if (hasCloudStorageController()) {
            LOG.error("xxxxxxxx: cloudStorage.stop()");
            cloudStorage.stop();
            cloudStorage = null;
        }
    }

    /**
     * Stored on the shared config used by getCameraService and copied by createConfig.
     */
    public @JsonIgnore void setAuthManager(NvCameraAuthManagerTpl authManger) {
        config.withAuthManager(authManger);
    }

    public @JsonIgnore void setUpdater(NVDeviceUpdater updater) {
        this.updater = updater;
    }

    public @JsonIgnore boolean isOnThirdPartyPlatform() {return onAddX;}

    public @JsonIgnore void setThirdPartyPlatformUpdater(ThirdPartyPlatformUpdater updater) { this.thirdPartyPlatformUpdater = updater; }

    /**
     * Runs only when the device is hosted on the third-party platform and an updater has been set.
     */
    public @JsonIgnore void updateOnThirdPartyPlatform() {
        if (isOnThirdPartyPlatform() && thirdPartyPlatformUpdater != null) {
            thirdPartyPlatformUpdater.doUpdate(this);
        }
    }

    public @JsonIgnore String getShortFirmware() { return StringUtils.getShortString(currentFirmware, 4); }

    public @JsonIgnore String getNewestFirmware() {
        return newestFirmware;
    }

    /**
     * "0000" stands in when the short form of the newest firmware is null.
     */
    public @JsonIgnore String getShortNewestFirmware() { return StringUtils.preferNotNull("0000", StringUtils.getShortString(newestFirmware, 4)); }

    public @JsonIgnore String getCurrentFirmware() {
        return currentFirmware;
    }

    /**
     * Passes the stored value and the new one to the same preferNotNull helper that supplies
     * "0000" in getShortNewestFirmware.
     */
    public @JsonIgnore void setCurrentFirmware(final String currentFirmware) {
        this.currentFirmware = StringUtils.preferNotNull(this.currentFirmware, currentFirmware);
    }

    /**
     * Ticket manager lives on the shared config, which createConfig copies.
     */
    public @JsonIgnore void withTicketManager(NvTicketManager ticketManager) {
        config.withTicketManager(ticketManager);
    }
    public @JsonIgnore NvTicketManager getTicketManager() {
        return this.config.getTicketManager();
    }
    @Deprecated
    public @JsonIgnore void resetTicketManager(){
        this.config.resetTicketManager();
    }

    /**
     * False when no updater is set or the refresh throws; the error is logged.
     */
    public @JsonIgnore boolean refresh() {
        try {
            return updater != null && updater.refresh(this);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    /**
     * A String argument compares with serialNumber. Two nodes without serial numbers compare
     * deviceID, so IDs 7 and 7 are equal. When only one side lacks a serial number, or either is
     * empty, the result is false.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof String) {
            return serialNumber == null ? false : ((String)o).equals(serialNumber);
        } else if(!(o instanceof NVLocalDeviceNode)) {
            return false;
        } else {
            final NVLocalDeviceNode otherDevice = (NVLocalDeviceNode)o;
            if(serialNumber == null && otherDevice.serialNumber == null) {
                return deviceID == otherDevice.deviceID;
            } else if(StringUtils.isNullOrEmpty(otherDevice.serialNumber) || StringUtils.isNullOrEmpty(serialNumber)) {
                return false;
            } else {
                return serialNumber.equals(otherDevice.serialNumber);
            }
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: nodes with a serial number are equal by it, nodes without one by deviceID.
        return serialNumber != null ? serialNumber.hashCode() : (int) (deviceID ^ (deviceID >>> 32));
    }

    /**
     * Null when the last shadow carried no count-down.
     */
    public @JsonIgnore NvIoTSwitchCountDown getSwitchCountDown() {
        return switchCountDown;
    }

    public @JsonIgnore String getSwitchTimer() {
        return switchTimer;
    }

    public @JsonIgnore void setSwitchTimer(String switchTimer) {
        this.switchTimer = switchTimer;
    }

    public @JsonIgnore boolean isLDCEnabled() {
        return isLDCEnabled;
    }

    public @JsonIgnore NvIotSmartLight getSmartLight() {
        return smartLight;
    }

    public @JsonIgnore boolean isSoundDetectOn() {
        return soundDetectOn;
    }

    public @JsonIgnore double getSoundDetectSensitivity() {
        return soundDetectSensitivity;
    }

    /**
     * Without play V2 support: relay V1. With it: the RTSA provider when canPlayWithRTSA holds,
     * else relay V2. Trace: clientVersion 0, RTSA ability and flag both true gives play V2 true
     * and RTSA true, so the RTSA provider.
     */
    public @JsonIgnore ENvCameraAuthProvider getAuthProvider() {
        return supportPlayV2() ? canPlayWithRTSA() ? ENvCameraAuthProvider.AGORA_RTSA : ENvCameraAuthProvider.NV_RELAY_V2 : ENvCameraAuthProvider.NV_RELAY_V1;
    }

    // @</editor-fold>
    public interface ThirdPartyPlatformUpdater {
        /**
         * Receives this node from updateOnThirdPartyPlatform.
         */
        void doUpdate(NVLocalDeviceNode targetNode);
    }

    /**
     * Plain storage for callers: no other method in this class reads or sets these playback times,
     * and Jackson exports them through the public getters.
     */
    private long playbackStartTime;
    public long getPlaybackStartTime() {
        return playbackStartTime;
    }
    public void setPlaybackStartTime(long playbackStartTime) {
        this.playbackStartTime = playbackStartTime;
    }

    private long playbackUpdateTime;
    public long getPlaybackUpdateTime() {
        return playbackUpdateTime;
    }
    public void setPlaybackUpdateTime(long playbackUpdateTime) {
        this.playbackUpdateTime = playbackUpdateTime;
    }

}
