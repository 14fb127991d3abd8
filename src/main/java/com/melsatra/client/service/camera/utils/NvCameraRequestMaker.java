/*
 * Static factory methods that build camera command requests: login, channel listing, selection and
 * closing, plugin listing and setting, audio direction, broadcast discovery and wifi
 * configuration. Plugin settings take two steps. A build*Unit method creates a typed
 * NvCameraPluginInfo and sets its one parameter, then makeSetPluginsUnit serializes each into a
 * JSONArray for the set-plugin request. Channel selection reads the task, media type, quality and
 * time range from an NvCameraServiceConfig and writes the chosen media levels back into that
 * config. The class holds no state apart from its logger.
 */
package com.melsatra.client.service.camera.utils;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamFlip;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTimeZone;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamVolume;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastWifiConfigReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDClientLoginReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDCloseChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListChannelInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSetPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateAudioDirectionReq;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.enums.ENvCameraAudioDirection;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraRequestMaker {

    private static final Logger LOG = LoggerFactory.getLogger("NvCameraRequestMaker");

    /**
     * Wraps the single volume plugin in a list and hands it to makeSetPluginsUnit. makeSetAudioReq
     * and makeSetTimeZoneReq follow the same pattern for their own plugins.
     */
    public static NvCameraCMDSetPluginInfoReq makeSetSpeakerVolumeUnit(int volume) {
        List<NvCameraPluginInfo<?>> volumeInfoList = new ArrayList<>();
        volumeInfoList.add(buildSpeakerVolumeUnit(volume));
        return makeSetPluginsUnit(volumeInfoList);
    }

    public static NvCameraCMDSetPluginInfoReq makeSetAudioReq(boolean audioOn) {
        List<NvCameraPluginInfo<?>> list = new ArrayList<>();
        list.add(buildAudioUnit(audioOn));
        return makeSetPluginsUnit(list);
    }

    public static NvCameraCMDSetPluginInfoReq makeSetTimeZoneReq(int zone) {
        List<NvCameraPluginInfo<?>> list = new ArrayList<>();
        list.add(buildTimeZoneUnit(zone));
        return makeSetPluginsUnit(list);
    }

    public static NvCameraPluginInfo<?> buildSpeakerVolumeUnit(int volume) {
        // create returns a plugin info whose param object matches the requested type, and only its
        // volume field is set here.
        NvCameraPluginInfo<NvCameraPluginParamVolume> volumeInfo = NvCameraPluginInfo.create(ENvCameraPluginType.VOLUME);
        volumeInfo.param.volume = volume;
        return volumeInfo;
    }

    public static NvCameraPluginInfo<?> buildFlipUnit(boolean flipOn) {
        NvCameraPluginInfo<NvCameraPluginParamFlip> flipInfo = NvCameraPluginInfo.create(ENvCameraPluginType.FLIP);
        flipInfo.param.flipOn = flipOn;
        return flipInfo;
    }

    public static NvCameraPluginInfo<?> buildAudioUnit(boolean audioOn) {
        NvCameraPluginInfo<NvCameraPluginParamAudio> audioInfo = NvCameraPluginInfo.create(ENvCameraPluginType.AUDIO);
        audioInfo.param.audioOn = audioOn;

        return audioInfo;
    }

    public static NvCameraPluginInfo<?> buildTimeZoneUnit(int zone) {
        NvCameraPluginInfo<NvCameraPluginParamTimeZone> timeZoneInfo = NvCameraPluginInfo.create(ENvCameraPluginType.TIMEZONE);
        timeZoneInfo.param.zone = zone;

        return timeZoneInfo;
    }

    @Deprecated
    public static NvCameraCMDClientLoginReq makeLoginUnit(NVLocalDeviceNode node) {
        // Uses the node's owner name as the user name, so the defaulting in the two-argument
        // overload still applies if that name is empty.
        return makeLoginUnit(node, node.getOwnerName());
    }

    public static NvCameraCMDClientLoginReq makeLoginUnit(NVLocalDeviceNode node, String userName) {
        // A null or empty user name becomes "localUser".
        userName = (StringUtils.isNullOrEmpty(userName)) ? "localUser":userName;
        NvAddressPair addressPair = NvAddressPair.getInstance(node.address);
        // The local key is preferred and the node key is used only when localKey is null.
        String encKey = (node.localKey == null)?node.key:node.localKey;
        return new NvCameraCMDClientLoginReq(encKey, userName, addressPair.host, addressPair.port);
    }

    public static NvCameraCMDListChannelInfoReq makeListChannelsUnit() {
        return new NvCameraCMDListChannelInfoReq();
    }

    public static NvCameraCMDSelectChannelReq makeSelectChannelUnit(ENvMediaChannelTaskType taskType,
                                                                    List<ENvMediaChannelMediaType> types, long startTime, Long endTime) {
        return new NvCameraCMDSelectChannelReq(taskType, types, startTime, endTime);
    }

    public static NvCameraCMDSelectChannelReqV2 makeSelectChannel(NvCameraServiceConfig config) {
        // Takes the task type, media type and quality from the config itself.
        return makeSelectChannel(config, config.getTaskType(), config.getMediaType(), config.getQuality());
    }

    public static NvCameraCMDSelectChannelReqV2 makeSelectChannel(NvCameraServiceConfig config,
                                                                ENvCameraTaskType taskType,
                                                                ENvConnectionMediaType mediaType,
                                                                ENvMediaQuality quality) {
        // Integer division by 1000 truncates, so 12999 becomes 12.
        long startTime = config.getStartTime() / 1000l;
        long endTime   = config.getEndTime() / 1000l;
        ENvMediaChannelTaskType type = ENvMediaChannelTaskType.parse(taskType);
        // The computed media map is used twice: once in the request and once written back into the
        // config below.
        Map<ENvMediaChannelMediaType, Integer> mediaTypes = getMediaTypeAndLevel(mediaType, quality);
        NvCameraCMDSelectChannelReqV2 unit = makeSelectChannelV2Unit(type, mediaTypes, startTime, endTime);

        // This mutates the caller's config, so later readers of the config see the same media
        // types and levels that were sent in the request.
        config.withTypeAndLevel(mediaTypes);

        LOG.info("time:{} ~ {}, task:{}, types:{}", startTime, endTime, type, mediaTypes);

        return unit;
    }

    public static Map<ENvMediaChannelMediaType, Integer> getMediaTypeAndLevel(ENvConnectionMediaType type,
                                                                              ENvMediaQuality quality) {
        // A missing quality falls back to AUTO, so every media type entry gets AUTO's level.
        if (quality == null) {
            quality = ENvMediaQuality.AUTO;
        }
        Map<ENvMediaChannelMediaType, Integer> result = new HashMap<>();
        // A null type throws NullPointerException at the switch. Any type other than VIDEO_ONLY or
        // AUDIO_ONLY takes the default branch and gets both audio and video. The default label
        // listed first does not change which case matches.
        switch (type) {
            default:
                result.put(ENvMediaChannelMediaType.AUDIO, quality.LEVEL);
                result.put(ENvMediaChannelMediaType.VIDEO, quality.LEVEL);
                break;
            case VIDEO_ONLY:
                result.put(ENvMediaChannelMediaType.VIDEO, quality.LEVEL);
                break;
            case AUDIO_ONLY:
                result.put(ENvMediaChannelMediaType.AUDIO, quality.LEVEL);
                break;
        }

        return result;
    }

    public static NvCameraCMDSelectChannelReqV2 makeSelectChannelV2Unit(ENvMediaChannelTaskType taskType,
                                           Map<ENvMediaChannelMediaType, Integer> mediaTypes, long startTime, long endTime) {
        return new NvCameraCMDSelectChannelReqV2(taskType, mediaTypes, startTime, endTime);
    }

    public static NvCameraCMDCloseChannelReq makeCloseChannelUnit(ENvMediaChannelTaskType taskType,
                                            Map<ENvMediaChannelMediaType, Integer> mediaTypes) {
        return new NvCameraCMDCloseChannelReq(taskType, mediaTypes);
    }

    public static NvCameraCMDListPluginInfoReq makeListPluginsUnit(List<Integer> channelIds, Set<ENvCameraPluginType> types) {
        return new NvCameraCMDListPluginInfoReq(channelIds, types);
    }

    public static NvCameraCMDUpdateAudioDirectionReq makeUpdateAudioDirection(ENvCameraAudioDirection audioDirection) {
        return new NvCameraCMDUpdateAudioDirectionReq(audioDirection);
    }

    /**
     * A null list or null entries produce no arrays, so the request can end up with an empty list.
     * The arrays keep the order of the input plugins.
     */
    public static NvCameraCMDSetPluginInfoReq makeSetPluginsUnit(List<NvCameraPluginInfo<?>> plugins) {
        List<JSONArray> arrayList = new ArrayList<>();
        if (plugins != null) {
            for (NvCameraPluginInfo<?> info : plugins) {
                try {
                    if (info != null) {
                        JSONArray array = info.writeToJSON();
                        arrayList.add(array);
                    }
                } catch (JSONException e) {
                    LOG.warn(Throwables.getStackTraceAsString(e));
                }
            }
        }

        return new NvCameraCMDSetPluginInfoReq(arrayList);
    }

    public static NvCameraCMDBroadcastDeviceDiscoveryReq makeBroadcastDiscovery(List<String> addressList) {
        return new NvCameraCMDBroadcastDeviceDiscoveryReq(addressList);
    }

    public static NvCameraCMDBroadcastDeviceDiscoveryReqV2 makeBroadcastDiscoveryV2(List<String> macList) {
        return new NvCameraCMDBroadcastDeviceDiscoveryReqV2(macList);
    }

    /**
     * The three strings are passed straight to the request constructor, with no checks or defaults
     * applied here.
     */
    public static NvCameraCMDBroadcastWifiConfigReq makeClientBroadcastWifiConfig(String ssid, String password, String encryptionKey) {
        return new NvCameraCMDBroadcastWifiConfigReq(ssid, password, encryptionKey);
    }


}
