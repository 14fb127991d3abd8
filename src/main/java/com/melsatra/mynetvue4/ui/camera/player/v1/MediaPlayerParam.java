/*
 * Collects the state, settings, abilities and cache paths the player needs for one device into
 * public fields. The constructor resolves the logged-in user, parses the device's abilities,
 * computes the thumbnail size and file locations, and then calls update. update copies node fields
 * and sets the ability flags, using fixed values for camera-II devices and parsed abilities
 * otherwise. It then derives whether the playback seek bar and the 7x24 trial apply.
 * update(NVLocalDeviceNode) can refresh from a newer node later, parsing abilities again from that
 * node's ability data. The other methods answer play, online and cache questions from these fields
 * and build cache file names.
 */
package com.melsatra.mynetvue4.ui.camera.player.v1;

import com.melsatra.client.media.NvMediaUtils;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.common.base.Throwables;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.camera.utils.NvCameraAbility;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.utils.NVUtils;

import java.io.File;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
@SuppressWarnings({"unused"})
public class MediaPlayerParam {

    private static final Logger LOG = LoggerFactory.getLogger(MediaPlayerParam.class.getSimpleName());

    private static final String DEFAULT_TIMEZONE = "8"; // 东 8 区

    // device state
    public long deviceID;
    public String deviceName;
    public String serialNumber;
    public boolean isDeviceOwner;
    public String timeZone;
    public boolean isCameraII; // is camera-ii?
    public boolean isCharging; // is charging when the device is running on battery power
    public boolean online;

    // device settings
    public int powerPercent;
    public boolean isBatteryBell;
    public boolean isLocalDevice;
    public boolean sdcardOn;
    public boolean fullRecordOn; // 7x24 continuous recording switch
    public long loginedUserID;
    public int volume; // speaker volume
    public boolean isACall;

    // device abilities
    public boolean canAudioOpen;
    public boolean support3D;
    public boolean canTalk;
    public boolean canMotion;
    public boolean canVideoSelect = true;
    public boolean canReplay;
    public boolean canLock;
    public boolean flipOn;
    public boolean isReplay;
    public boolean canTwoWay;
    public boolean canPTZ;
    public boolean oneReplay = false;

    // derive variables
    public boolean hasPlaySeekBar; // playback seek-bar widget visibility
    public boolean hasFullRecordTrial; // try 7x24

    // media file cache
    public String thumbPath;
    public String blurThumbPath;
    public String screenshotPath;
    public String mediaCacheDir;
    public String mediaSaveDir;
    public int thumbSize;

    // This is the node given at construction. update does not replace it, so getNode keeps
    // returning this node even after update receives another one.
    private final NVLocalDeviceNode node;

    public MediaPlayerParam(Context context, NVKeyManager km, NVLocalDeviceNode node) {
        if (context == null || node == null) {
            throw new NullPointerException("MediaPlayerParam constructor params node and context cannot be null!");
        }
        this.node = node;
        // A null key manager falls back to the shared one. With no user credential, loginedUserID
        // is -1.
        km = km == null ? NVRestFactory.getKeyManager() : km;

        if (km != null && km.getUserCredential() != null) {
            this.loginedUserID = km.getUserCredential().userID;
        } else {
            this.loginedUserID = -1;
        }
        NvCameraAbility ability = null;
        // If ability parsing throws, ability stays null. parseAbilities then tries again when
        // node.ability is not empty, inside update's catch.
        try {
            ability = new NvCameraAbility(node);
        } catch (final Exception e) {
            this.support3D = false;
            LOG.error("parse ability failed: {}", Throwables.getStackTraceAsString(e));
        }

        // An empty serial number becomes "0", which then names the thumbnail and screenshot paths
        // and every generated file.
        this.serialNumber = TextUtils.isEmpty(node.getSerialNumber()) ? "0" : node.getSerialNumber();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // At high density or above the thumbnail is 146 density-scaled pixels; otherwise it is a
        // fixed 73. For example, density 2.0 gives 292 and density 1.0 gives 73.
        this.thumbSize = (dm.densityDpi >= DisplayMetrics.DENSITY_HIGH) ? (int)(dm.density * 146) : 73;
        this.mediaCacheDir = NVUtils.getPictureDir(context);
        this.thumbPath = NVUtils.getDeviceLastScreenshotPath(context, serialNumber);
        this.blurThumbPath = NVUtils.getPictureBlurPath(context, serialNumber);
        this.screenshotPath = com.melsatra.client.player.VideoView.getPictureOriginPath(NVUtils.getPictureDir(context), serialNumber);
        this.mediaSaveDir = NvMediaUtils.getDCIMPictureDir(context);
        // isACall is set before update, which reads it for the seek bar and trial flags.
        this.isACall = NvTicketManager.isDoorBell(node.getTicketManager());
        update(node, ability);
    }

    public void update(NVLocalDeviceNode node) { update(node, null); }

    private void update(NVLocalDeviceNode node, NvCameraAbility ability) {
        // A null node leaves every field as it was.
        if (node == null) {
            LOG.warn("update with null node!");
            return;
        }
        // Node fields are copied first, so for camera-II devices setupAbilitiesForCamII then
        // overrides the copied fullRecordOn with false.
        copyNodeFields(node);
        // Any exception while detecting or parsing abilities is logged, and the derived flags
        // below are still computed from whatever was set.
        try {
            isCameraII = NvCameraFirmwareUtils.isCameraII(node);
            if (isCameraII == true) {
                setupAbilitiesForCamII();
            } else {
                parseAbilities(ability, node);
            }
            LOG.info("abilities: battery={}, support3D(fish)={}, audioOpen={}, flip={}, lock={}, light={},motion-d={}, ptz={}, talk={}, twoway={}, video-select={}, replay={}, mdzone={}, mdsensity={}, exposure={}, fullRec={}",
                    isBatteryBell, support3D, canAudioOpen, node.supportFlip(), canLock,
                    node.supportLightControl(), canMotion, canPTZ,
                    node.supportTalk(), canTwoWay, canVideoSelect,
                    canReplay, node.supportMotionZone(), node.supportMotionSensitivity(),
                    node.supportManualExposure(), node.supportFullRecord());
        } catch (final Exception e) {
           LOG.error("parse abilities: {}", e.toString());
        }

        // The seek bar shows for non-call devices that can replay with an SD card on, or that
        // support full recording. For example, canReplay true and sdcardOn false, with no
        // full-record support, gives false.
        hasPlaySeekBar = !isACall && ((canReplay && sdcardOn) || node.supportFullRecord());

        // The trial applies to non-call devices that lack SD-card replay, support full recording
        // and have it switched off. The inner test reduces to !canReplay || !sdcardOn, so
        // canReplay and sdcardOn both true always give false.
        hasFullRecordTrial = !isACall && ((!canReplay || (canReplay && !sdcardOn)) && node.supportFullRecord() && !fullRecordOn);

        LOG.info("node: sn={}, own={}, isACall={}, power={}, charging={}, seekBar={}, try7x24={}, tz={}, fw={}, sd={}, 7x24={}, name={}, reach={}",
                serialNumber, isDeviceOwner, isACall, powerPercent, isCharging,
                hasPlaySeekBar, hasFullRecordTrial, timeZone, node.currentFirmware,
                sdcardOn, fullRecordOn, deviceName, node.reachable);

    }

    private void copyNodeFields(NVLocalDeviceNode node) {
        deviceID = node.deviceID;
        online = node.isOnline();
        sdcardOn = node.sdcard;
        isCharging = node.charging;
        fullRecordOn = node.fullRecordOn;
        isLocalDevice = ENvNodeReachable.LOCAL == node.reachable;
        // Uses the loginedUserID set earlier in the constructor. A local device always counts as
        // owned.
        isDeviceOwner = node.ownerID == loginedUserID || isLocalDevice;
        volume = node.speakerVolume;

        // The name falls back to the serial number and then to an empty string, so deviceName is
        // never null after this.
        if (TextUtils.isEmpty(node.deviceName)) {
            deviceName = node.getSerialNumber();
        } else {
            deviceName = node.deviceName;
        }
        if(TextUtils.isEmpty(deviceName)) {
            deviceName = "";
        }


        // An empty node time zone falls back to DEFAULT_TIMEZONE.
        timeZone = TextUtils.isEmpty(node.timeZone) ? DEFAULT_TIMEZONE : node.timeZone;
        // Power is clamped to the range 0 to 100; for example, -5 becomes 0 and 120 becomes 100.
        powerPercent = Math.min(Math.max(0, node.powerPercent), 100);
    }

    private void parseAbilities(NvCameraAbility ability, NVLocalDeviceNode node) {
        // With no parsed ability and no ability data on the node, the flags keep their previous
        // values, and canVideoSelect starts as true.
        if (ability == null && TextUtils.isEmpty(node.ability)) return;
        ability = ability == null ? new NvCameraAbility(node) : ability;

        isBatteryBell = ability.canBattery();
        support3D = ability.canFish();
        canAudioOpen = ability.canAudioOpen();
        canLock = ability.canLock();
        canMotion = ability.canMotion();
        canPTZ = ability.canPTZ();
        canTwoWay = ability.canTwoWay();
        canVideoSelect = ability.canVideoSelect();
        canReplay = ability.canReplay();
    }

    // Camera-II devices get fixed abilities instead of parsed ones, with audio, video select and
    // replay on, and full recording reported as off.
    private void setupAbilitiesForCamII() {
        isBatteryBell = false;
        support3D = false;
        canAudioOpen = true;
        canLock = false;
        canMotion = false;
        canPTZ = false;
        canTwoWay = false;
        canVideoSelect = true;
        canReplay = true;
        fullRecordOn = false;
    }

    public boolean canPlay() {
        // Calls and non-battery devices can always play. A battery bell can play only when it is
        // both online and charging.
        return isACall || !isBatteryBell || (isBatteryBell && online && isCharging);
    }

    public boolean isOnline() {
        // Calls and local devices always count as online. A battery bell counts as online only
        // while it is charging and online, and any other device uses online directly. For example,
        // a battery bell that is online but not charging returns false.
        return !isACall && !isLocalDevice ?  (isBatteryBell ? (isCharging ? online : false) : online) : true;
    }

    public boolean hasNoSharedUsers() {
        // True for local devices or when the logged-in user is not the owner. Because local
        // devices are also marked as owned, the owner check only decides remote devices.
        return isLocalDevice || !isDeviceOwner;
    }

    public boolean canCache() {
        // Creates the cache directory if it is missing and returns mkdir's result. mkdir makes
        // only the last path element, so a missing parent directory gives false.
        if (TextUtils.isEmpty(mediaCacheDir)) {
            return false;
        }

        File workDir = new File(mediaCacheDir);
        if (!workDir.exists()) {
            return workDir.mkdir();
        }
        return true;
    }

    public String genFilePath(NVTMediaType type) {
        // Builds cacheDir/serial-millis.TYPE; for example, serial 123 at 1000 ms gives
        // cacheDir/123-1000 followed by the type's extension. Unlike genFileName, it uses the
        // default String.format locale and does not replace a null type.
        return String.format("%s%s%s-%d.%s", mediaCacheDir, File.separator, serialNumber, System.currentTimeMillis(), type.TYPE);
    }

    public String genFileName(NVTMediaType type) {
        // A null type falls back to UNKNOWN. The result has no directory part, only serial-millis
        // and the type's extension.
        if (type == null) {
            type = NVTMediaType.UNKNOWN;
        }
        return String.format(Locale.getDefault(), "%s-%d.%s", serialNumber, System.currentTimeMillis(), type.TYPE);
    }

    public String trimFile(String path) {
        // Returns null for null or empty input. Otherwise it removes every occurrence of the cache
        // directory plus separator, leaving paths from other locations unchanged.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path.replace(String.format("%s%s", mediaCacheDir, File.separator), "");
    }

    public NVLocalDeviceNode getNode() {
        return node;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Deprecated
    public boolean isACall() {
        return isACall;
    }
}
