/*
 * Holds the settings for one camera session, filled in through chained with* setters that each
 * return this same instance and read back through getters. Most device queries go to the attached
 * device node and return a neutral value (false, null or UNKNOWN) when no device is set.
 * isRunning, getP2PServer, getRelayServer and toString read the device directly, so they need one
 * attached. The relay call type has no field of its own: it is stored in the ticket manager and is
 * worked out from the task type the first time no valid one is stored there.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.connection.http.NvHttpUtils;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraServiceConfig {
    private static final boolean PRINT_DBG_LOG = false;
    private static final Logger LOG = LoggerFactory.getLogger("NvCameraServiceConfig");

    private NvCameraAuthManagerTpl authManager;
    private NVKeyManager            keyManager;
    private NvTicketManager         ticketManager;
    private NVLocalDeviceNode       device;
    private INvCameraServiceCallback serviceCallback;
    private ENvCameraConnectionType  connectionType;
    private ENvCameraTaskType        taskType;
    private PlaybackType             playbackType;
    private ENvConnectionMediaType   mediaType;
    private ENvMediaQuality          quality;
    private long                     startTime;
    private long                     endTime;
    private boolean                  supportSSL;
    private Map<ENvMediaChannelMediaType, Integer> typeAndLevel;
    /**
     * The session's own run flag, changed only through setRunning; isRunning() also checks the
     * device state before reporting true.
     */
    private AtomicBoolean            isRunning = new AtomicBoolean(false);
    private Set<ENvCameraPluginType> configPlugins;
    /**
     * Starts false and stays false until setCanReconnect is called.
     */
    private boolean                  canReconnect = false;
    private String                   provider;

    public NvCameraServiceConfig withAuthManager(NvCameraAuthManagerTpl authManager) {
        this.authManager = authManager;
        return this;
    }

    public NvCameraServiceConfig withKeyManager(NVKeyManager keyManager) {
        this.keyManager = keyManager;
        return this;
    }

    public NvCameraServiceConfig withTicketManager(NvTicketManager ticketManager) {
        this.ticketManager = ticketManager;
        return this;
    }

    public NvCameraServiceConfig withNode(NVLocalDeviceNode node) {
        this.device = node;
        return this;
    }

    public NvCameraServiceConfig withServiceCallback(INvCameraServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
        return this;
    }

    public NvCameraServiceConfig withSSLSupport(boolean supportSSL) {
        this.supportSSL = supportSSL;
        return this;
    }

    public NvCameraServiceConfig withConnectionType(ENvCameraConnectionType connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    public ENvCameraConnectionType getConnectionType() {
        return connectionType;
    }

    public NvCameraServiceConfig withTaskType(ENvCameraTaskType taskType) {
        this.taskType = taskType;
        return this;
    }

    public ENvCameraTaskType getTaskType() {
        return taskType;
    }

    public NvCameraServiceConfig withPlaybackType(PlaybackType playbackType) {
        this.playbackType = playbackType;
        return this;
    }

    public PlaybackType getPlaybackType() {
        return this.playbackType;
    }

    public NvCameraServiceConfig withMediaType(ENvConnectionMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ENvConnectionMediaType    getMediaType() {
        return mediaType;
    }

    public NvCameraServiceConfig withQuality(ENvMediaQuality quality) {
        this.quality = quality;
        return this;
    }

    public ENvMediaQuality getQuality() {
        return quality;
    }

    /**
     * Writes the call type into the ticket manager rather than into this object, so without a
     * ticket manager the value is dropped and the chain still continues.
     */
    public NvCameraServiceConfig withCallType(ENvRelayCallType type) {
        if (null != ticketManager) {
            ticketManager.getCallType();
            ticketManager.replaceCallType(type);
            ticketManager.getCallType();
        }
        return this;
    }

    /**
     * Returns the ticket manager's call type when isValid accepts it. Otherwise it maps the task
     * type to a call type and stores that through withCallType, so later calls read it back from
     * the ticket manager. With no ticket manager nothing is stored, and the mapping runs again on
     * every call.
     */
    public ENvRelayCallType getCallType() {
        ENvRelayCallType callType = null == ticketManager ? null : ticketManager.getCallType();
        if (ENvRelayCallType.isValid(callType)) {
            return callType;
        }
        callType = ENvCameraTaskType.toCallType(taskType);
        withCallType(callType);
        return callType;
    }

    /**
     * The live window runs from now to now plus 365 days, which is 365 * 24 * 3600 * 1000 =
     * 31,536,000,000 ms. The long literal 365L keeps the product out of int arithmetic, where it
     * would overflow past 2,147,483,647.
     */
    public NvCameraServiceConfig withLivePlayTime() {
        long now = System.currentTimeMillis();
        return withPlayTime(now, now + (365L * 24 * 3600 * 1000));
    }

    /**
     * Sets the start and then the end with no ordering check, so an end earlier than the start is
     * stored as given.
     */
    public NvCameraServiceConfig withPlayTime(long start, long end) {
        return withStartTime(start).withEndTime(end);
    }

    public NvCameraServiceConfig withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public NvCameraServiceConfig withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public NvCameraServiceConfig withConfigPlugins(Set<ENvCameraPluginType> plugins) {
        this.configPlugins = plugins;
        return this;
    }

    /**
     * Returns void, unlike the other with* setters, so it cannot sit in the middle of a builder
     * chain.
     */
    public void withTypeAndLevel(Map<ENvMediaChannelMediaType, Integer> typeAndLevel) {
        this.typeAndLevel = typeAndLevel;
    }

    public Map<ENvMediaChannelMediaType, Integer> getTypeAndLevel() {
        return this.typeAndLevel;
    }

    /**
     * True only when the flag is set, the device reports online and its sleep mode is off; a
     * sleeping or offline camera counts as not running even after setRunning(true).
     */
    public boolean isRunning() {
        return isRunning.get() && device.isOnline() && !device.isSleepOn();
    }

    public NvCameraAuthManagerTpl getAuthManager() {
        return authManager;
    }

    @Deprecated
    public NVKeyManager getKeyManager() {
        return keyManager;
    }

    /**
     * Gives null when there is no key manager, the account user name once logged in, and the fixed
     * "localUser" name otherwise.
     */
    public String getUserName() {
        if(null == keyManager) {
            return null;
        }
        return  NvHttpUtils.alreadyLogin(keyManager) ? keyManager.getUserName() : "localUser";
    }

    public NvTicketManager getTicketManager() {
        return ticketManager;
    }

    @Deprecated
    public void resetTicketManager() {
        if (null != ticketManager) {
            ticketManager.reset();
        }
    }

    public NVLocalDeviceNode getDevice() {
        return device;
    }

    public INvCameraServiceCallback getServiceCallback() {
        return serviceCallback;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean supportSSL() {
        return supportSSL;
    }

    /**
     * Falls back to UNKNOWN when no device is attached.
     */
    public ENvNodeReachable getReachable() {
        return device == null ? ENvNodeReachable.UNKNOWN : device.getReachable();
    }

    public String getSerialNumber() {
        return (null == device ? null : device.getSerialNumber());
    }

    /**
     * Turns the device's P2P server value into an address pair through NvAddressPair.getInstance;
     * the device must already be set.
     */
    public NvAddressPair getP2PServer() {
        return NvAddressPair.getInstance(device.getP2PServer());
    }

    /**
     * Same conversion as getP2PServer, applied to the device's relay server value.
     */
    public NvAddressPair getRelayServer() {
        return NvAddressPair.getInstance(device.getRelayServer());
    }

    public boolean isOnline() {
        return device != null && device.isOnline();
    }

    public boolean supportP2P() {
        return device != null && device.supportP2P();
    }

    public boolean supportRelay() {
        return device != null && device.supportRelay();
    }

    public Set<ENvCameraPluginType> getConfigPlugins() {
        return configPlugins;
    }

    public NvCameraServiceConfig setRunning(boolean isRunning) {
        this.isRunning.set(isRunning);
        return this;
    }

    public void setCanReconnect(boolean canReconnect) {
        this.canReconnect = canReconnect;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public boolean canReconnect() {
        return canReconnect;
    }

    public boolean isCameraII() {
        if (device == null)
            return false;
        return NvCameraFirmwareUtils.isCameraII(device);
    }

    public boolean supportDoorBell() {
        if (device == null)
            return false;

        return device.supportDoorBell();
    }

    /**
     * True only for a device that supports the audio switch but not speaker volume control. For
     * example, switch=true and volume=false gives true, while switch=true and volume=true gives
     * false. No device gives false.
     */
    public boolean factoryResetVolume() {
        if (device == null)
            return false;

        final boolean isSupportAudioSwitch = device.supportAudioSwitch();
        final boolean isSupportSpeakerVolumeControl = device.supportSpeakerVolumeControl();

        if (isSupportAudioSwitch && !isSupportSpeakerVolumeControl)
            return true;

        return false;
    }

    /**
     * True when the device cannot flip, false when it can or when no device is attached.
     */
    public boolean factoryResetFlip() {
        if (device == null)
            return false;

        return !device.supportFlip();
    }

    /**
     * False with no ticket manager; otherwise the ticket manager's own validity check decides.
     */
    public boolean hasAnyTicket() {
        if (null == ticketManager) return false;
        return NvTicketManager.isValid(ticketManager);
    }

    /**
     * Hands the auth error, together with this config's device, to the auth manager; with no auth
     * manager the error is only logged and the device is left unchanged.
     */
    public void updateDeviceInfo(ENvAuthError error) {
        if (null == authManager) {
            LOG.error("ignore... authMgr:{}, device:{}, err:{}", null==authManager?"null":"ok", (null==device?"N":"Y"), error);
        } else {
            authManager.handleAuthError(device, error);
        }
    }

    /**
     * Formats the time in the device's time zone, as chosen by getTimezoneCompat for the attached
     * device.
     */
    public String getTimeString(long time) {
        return NvDateTimeUtils.getPlayerTime(NvTimeZoneUtils.getTimezoneCompat(getDevice()), time);
    }

    /**
     * Drops the local path from the device's reachability: null or BOTH_CLOUD_LOCAL becomes CLOUD,
     * and every other value is kept. Listeners are told only when the value actually changed. For
     * example, BOTH_CLOUD_LOCAL to CLOUD notifies, null to CLOUD notifies, and CLOUD stays CLOUD
     * without a notification.
     */
    public void disableLAN() {
        if(null == device) {
            LOG.warn("device null");
            return;
        }

        // Saved before the update so the log line and the change check can compare the old value
        // with the new one.
        ENvNodeReachable reachable = device.reachable;
        if(null == reachable || reachable == ENvNodeReachable.BOTH_CLOUD_LOCAL) {
            device.setReachable(ENvNodeReachable.CLOUD);
        }

        LOG.debug("device:{}, reachable:{}->{}", device.getSerialNumber(), reachable, device.reachable);
        if (reachable != device.reachable) {
            device.notifyChanged();
        }
    }

    @Override
    public String toString() {
        // Reads several device capability flags, so it needs a non-null device.
        return "NvCameraServiceConfig{" +
                ", device=" + device.getCameraServiceInfo() +
                ", connectionType=" + connectionType +
                ", taskType=" + taskType +
                ", mediaType=" + mediaType +
                ", playbackType=" + playbackType +
                ", supportSSL=" + supportSSL +
                ", supportPlayerV2=" + device.supportPlayV2() +
                ", supportRTSA=" + device.supportRTSA() +
                ", rtsaAvailable=" + device.isRTSAAvailable() +
                '}';
    }

}
