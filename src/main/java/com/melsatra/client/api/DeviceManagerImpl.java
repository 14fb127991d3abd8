/*
 * Implements DeviceManager by checking arguments with ArgumentUtils and then delegating to the
 * REST client from NVRestFactory.getRestClient(), or, for the device list and the service space,
 * to the rest() service of NvManagers.SERVICE. The class holds no instance state. The device-list
 * path has a side effect beyond the request: getRemoteList converts the server's devices to nodes
 * with DeviceUtils.parse, pushes them into the node service and returns that service's list, which
 * getNode then searches. Where a method checks its arguments, it does so before any network call.
 * The deprecated time-sync calls build camera plugin messages and send them to the device through
 * the REST client.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.motion.FeedbcakType;
import com.melsatra.client.packet.rest.local.device.motion.MotionService;
import com.melsatra.client.packet.rest.local.device.motion.PhoneInfo;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebVerificationCodeRespone;
import com.melsatra.client.packet.rest.local.request.NVLocalWebAddMotionCallPhoneRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebDeleteMotionCallPhoneRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMotionCallFeedBackRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateMotionCallServiceRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebVerificationCodeRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebMotionPhoneInfoResponse;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSyncTime;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTimeZone;
import com.melsatra.client.packet.rest.api.DeviceServices;
import com.melsatra.client.packet.rest.api.DeviceSettings;
import com.melsatra.client.packet.rest.api.enums.NVGetDeviceSharingsCallVersion;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteDeviceSharingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceIDRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicePNSSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceSharingsRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest;
import com.melsatra.client.packet.rest.central.response.DeviceSharingResponse;
import com.melsatra.client.packet.rest.local.device.DeviceUtils;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.GetDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOrUpdateOpenDoorScheduleRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetUserVoiceMessagesRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateContactRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceRequest;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.packet.rest.local.request.PatchRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceLiveInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetSharingsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetUserVoiceMessagesResponse;
import com.melsatra.client.packet.rest.local.response.NvLocalGetExpressInstructionResponse;
import com.melsatra.client.packet.rest.local.response.PatchResponse;
import com.melsatra.client.service.master.NvMasterHelper;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Package-private, so code outside com.melsatra.client.api sees it only through the DeviceManager
 * type.
 */
class DeviceManagerImpl implements DeviceManager{
    /**
     * The logger is named by the simple class name rather than the fully qualified one.
     */
    private static final Logger LOG = LoggerFactory.getLogger(DeviceManagerImpl.class.getSimpleName());

    @Override
    public List<NVLocalDeviceNode> getRemoteList(NVGetDevicesCallType type) throws NVAPIException {
        // 60000 is the cache time handed to the REST service's getDevices. Passing no comparator
        // means the server's order is kept after duplicates are dropped.
        return getRemoteList(type, 60000L, null);
    }

    @Override
    public List<NVLocalDeviceNode> getRemoteList(NVGetDevicesCallType type, long cacheRestTimeMiniseconds, Comparator<NVLocalDeviceNode> cmp) throws NVAPIException{
        // A null type is rejected before the try block, so that failure is not wrapped into the
        // 90006 error.
        ArgumentUtils.checkObjNotNull(type, "NVGetDevicesCallType");
        try {
            // The cache time is passed through unchanged. If the reply's devices list is null, the
            // loop below throws a NullPointerException, which the catch turns into error 90006.
            List<NVDevice> remoteDeviceList = NvManagers.SERVICE.rest().getDevices(type, cacheRestTimeMiniseconds).devices;
            List<NVLocalDeviceNode> orderList = new ArrayList<NVLocalDeviceNode>();
            
            for (NVDevice device : remoteDeviceList) {
                NVLocalDeviceNode localNode = DeviceUtils.parse(device);
                // contains relies on NVLocalDeviceNode.equals, so when two devices parse to equal
                // nodes only the first is kept. Each check is a linear scan of the nodes collected
                // so far.
                if (!orderList.contains(localNode)) {
                    orderList.add(localNode);
                }
            }
            
            if (cmp != null) {
                // Sorting happens after de-duplication and before the node service is updated, so
                // the stored order is the comparator's order.
                Collections.sort(orderList, cmp);
            }
            
            // The node service receives the new list, and the method returns its getNodes(). The
            // caller therefore sees whatever that service holds after the update, not orderList
            // itself.
            NvManagers.SERVICE.node().updateNodes(orderList);
            return NvManagers.SERVICE.node().getNodes();
        } catch (Exception e) {
            // An NVAPIException from the REST layer is logged and rethrown unchanged, keeping its
            // own code.
            if (e instanceof NVAPIException) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(e));
                throw (NVAPIException) e;
            } else {
                LOG.error("local.503: err:{}", Throwables.getStackTraceAsString(e));
                // Every other exception, including runtime ones from parsing, becomes error 90006
                // carrying only the original message; the stack trace survives only in the log.
                throw new NVAPIException(90006, e.getMessage());
            }
        }
    }
    
    @Override
    public NVDevice getDevice(String sn) throws NVAPIException {
        // Serial numbers must be exactly 16 characters long. Anything else, including null,
        // returns null without a request.
        if (sn == null || sn.length() != 16) {
            return null;
        }
        
        // Calls the REST service's getDevices with only the type and searches the raw devices.
        // Unlike getNode, it neither parses them into nodes nor touches the node service.
        for (NVDevice device : NvManagers.SERVICE.rest().getDevices(NVGetDevicesCallType.all).devices) {
            // Null devices and devices without a serial number are skipped; the first exact match
            // wins.
            if (device != null && device.serialNumber != null && device.serialNumber.equals(sn)) {
                return device;
            }
        }
        
        return null;
    }
    
    @Override
    public NVLocalDeviceNode getNode(String sn) throws NVAPIException {
        if (sn == null || sn.length() != 16) {
            return null;
        }
        
        // Goes through getRemoteList, so every lookup also refreshes the node service and uses the
        // 60000 cache time.
        List<NVLocalDeviceNode> deviceList = this.getRemoteList(NVGetDevicesCallType.all);
        
        // Searches the node service's list and returns the first node whose serial number equals
        // sn, or null if none matches.
        for (NVLocalDeviceNode node : deviceList) {
            if (node != null && node.serialNumber != null && node.serialNumber.equals(sn)) {
                return node;
            }
        }
        
        return null;
    }

    @Override
    public void add(String accessToken, String sn, String name, String token, NVPushPlatform platform, String deviceKey) throws NVAPIException {
        // Only the name is checked. The request is built from the other arguments, with its key
        // field taken from deviceKey.
        ArgumentUtils.checkStringNotEmpty(name, "deviceName");
        AddDeviceRequest request = new AddDeviceRequest();
        request.platform = platform;
        request.serialNumber = sn;
        request.token = token;
        request.key = deviceKey;
        NVRestFactory.getRestClient().addDevice(accessToken, request);
    }

    @Override
    public NVDevice addV2(String accessToken, AddDeviceRequestV2 request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkObjNotNull(request.serialNumber, "serialNumber");
        ArgumentUtils.checkObjNotNull(request.name, "deviceName");
        // A device can be added with a key, a token, or both; the failure message carries both
        // values. Serial number and name only need to be non-null here, so empty strings pass.
        ArgumentUtils.required(StringUtils.isNotEmpty(request.key) || StringUtils.isNotEmpty(request.token), 
                "At least one of key:" + request.key + " and token:" + request.token + " is not empty");
        return NVRestFactory.getRestClient().addDeviceV2(accessToken, request);
    }

    @Override
    public void delete(long deviceID, String accessToken, NVGetDevicesCallType type) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        // The type is sent by its enum constant name.
        NVRestFactory.getRestClient().removeDevice(accessToken, deviceID, type.name());
    }

    @Override
    public void update(String accessToken, long deviceID, String name) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        ArgumentUtils.checkStringNotEmpty(name, "name");
        NVLocalWebUpdateDeviceRequest request = new NVLocalWebUpdateDeviceRequest(name);
        NVRestFactory.getRestClient().updateDevice(accessToken, request, deviceID);
    }

    @Override
    public NVLocalDeviceFunctionSetting getFunctionSetting(long deviceID, String accessToken) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVRestAPIGetDeviceFunctionSettingRequest request = new NVRestAPIGetDeviceFunctionSettingRequest(deviceID);
        // Only the functionSetting field of the reply is returned.
        return NVRestFactory.getRestClient().getDeviceFunctionSetting(accessToken, request).functionSetting;
    }

    @Override
    public void setFunctionSetting(NVLocalDeviceFunctionSetting functionSetting, long deviceID, String accessToken) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(functionSetting, "NVLocalDeviceFunctionSetting");
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVLocalWebUpdateDeviceFunctionSettingRequest request = new NVLocalWebUpdateDeviceFunctionSettingRequest(functionSetting);
        NVRestFactory.getRestClient().updateDeviceFunctionSetting(accessToken, request, deviceID);
    }

    @Override
    public NVLocalDevicePNSSetting getPNSSetting(long deviceID, String accessToken) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVRestAPIGetDevicePNSSettingRequest request = new NVRestAPIGetDevicePNSSettingRequest(deviceID);
        return NVRestFactory.getRestClient().getDevicePNSSetting(accessToken, request).pnsSetting;
    }

    @Override
    public void setPNSSetting(UpdateDevicePNSSettingsRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkObjNotNull(request.pnsSetting, "pnsSettings");
        ArgumentUtils.checkIDNotZero(request.deviceID, "deviceID");
        // motionCallPeriod is the only field inside the settings that must be non-null.
        ArgumentUtils.checkObjNotNull(request.pnsSetting.motionCallPeriod, "motionCallPeriod");
        NVRestFactory.getRestClient().updateDevicePNSSetting(request);
    }

    @Override
    public DeviceServices getDeviceServices(String deviceSN) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(deviceSN, "serialNumber");
        return NVRestFactory.getRestClient().getDeviceServices(deviceSN);
    }

    @Override
    public DeviceSettings getDeviceSettings(String deviceSN) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(deviceSN, "serialNumber");
        return NVRestFactory.getRestClient().getDeviceSettings(deviceSN);
    }

    @Override
    public void updateDeviceSettings(String deviceSN, DeviceSettings settings) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(deviceSN, "serialNumber");
        ArgumentUtils.checkObjNotNull(settings, "settings");
        NVRestFactory.getRestClient().updateDeviceSettings(deviceSN, settings);
    }

    @Override
    public void startCloudService(String endpoint, long deviceID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        // The three trial starters differ only in which REST call they make; the endpoint is
        // passed on unchecked.
        NVRestFactory.getRestClient().createCloudTrialService(endpoint, deviceID);
    }

    @Override
    public void startFullRecordService(String endpoint, long deviceID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVRestFactory.getRestClient().createFullRecordTrial(endpoint, deviceID);
    }

    @Override
    public void enableMotionCallTrial(String endpoint, long deviceID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        NVRestFactory.getRestClient().createMotionCallTrial(endpoint, deviceID);
    }

    @Override
    public NVDeviceSharing share(DeviceSharingRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkIDNotZero(request.getDeviceID(), "deviceID");
        ArgumentUtils.checkStringNotEmpty(request.getToUsername(), "userName");
        DeviceSharingResponse response = NVRestFactory.getRestClient().createDeviceSharing(request);
        // The returned object is built locally from the request and the server's response; the
        // sharing is not fetched again.
        return new NVDeviceSharing(request, response);
    }

    @Override
    public boolean updateSharing(DeviceSharingUpdateRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkIDNotZero(request.sharingId, "sharingId");
        // The reply is not read. Reaching the return only means the update call did not throw.
        NVRestFactory.getRestClient().updateDeviceSharing(request);
        return true;
    }

    @Override
    public List<NVDeviceSharing> getSharingList(long deviceID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        // Asks for the v1 form of the sharing list.
        NVRestAPIGetDeviceSharingsRequest request = new NVRestAPIGetDeviceSharingsRequest(deviceID, NVGetDeviceSharingsCallVersion.v1);
        NVLocalWebGetSharingsResponse deviceSharing = NVRestFactory.getRestClient().getDeviceSharing(request);
        // A missing reply or list yields the shared immutable empty list, so callers must not add
        // to the result.
        return (deviceSharing != null && deviceSharing.sharings != null) ? deviceSharing.sharings : Collections.<NVDeviceSharing>emptyList();
    }

    @Override
    public void deleteSharing(String accessToken, long sharingID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(sharingID, "sharingID");
        NVRestAPIDeleteDeviceSharingRequest request = new NVRestAPIDeleteDeviceSharingRequest(sharingID);
        NVRestFactory.getRestClient().deleteDeviceSharing(accessToken, request);
    }

    @Override
    public NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String accessToken, long deviceID) throws NVAPIException {
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");
        if (deviceID != 0) {
            return NVRestFactory.getRestClient().getDeviceLiveInfo(accessToken, deviceID);
        } else {
            return null;
        }
    }

    @Override
    public long getDeviceId(String sn) throws NVAPIException {
        // No access token is passed, and only the deviceID field of the reply is returned.
        return NVRestFactory.getRestClient().getDeviceID(null, new NVRestAPIGetDeviceIDRequest(sn)).deviceID;
    }
    
    @Override
    public GetDeviceMacResponse getDeviceMac(String sn)throws NVAPIException {
        return NVRestFactory.getRestClient().getDeviceMac(sn);
    }

    @Override
    public void syncDeviceTime(long time, long deviceID, String accessToken) throws NVAPIException {
        try {
            // The message is a plugin info of type SYNCTIME whose parameter carries the given
            // time. NvMasterHelper.writePluginInfo binds the message to the device ID before it is
            // sent.
            NvCameraPluginInfo info = new NvCameraPluginInfo();
            NvCameraPluginParamSyncTime param = new NvCameraPluginParamSyncTime(time, false);
            info.type = ENvCameraPluginType.SYNCTIME;
            info.param = param;
            NVRestFactory.getRestClient().createMessageToDevice(accessToken, NvMasterHelper.writePluginInfo(deviceID, info));
            // The log line is written only after createMessageToDevice returns. If
            // info.writeToJSON throws JSONException here, the catch below handles it even though
            // the message was already sent.
            LOG.info("Add device id:" + deviceID + ", Set Time:" + info.writeToJSON() + " success");
        } catch (JSONException e) {
            // A JSONException is logged as a warning and swallowed, so the caller gets no error.
            // An NVAPIException from the send still propagates.
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void syncDeviceTimeZone(int minuteOffset, long deviceID, String accessToken) throws NVAPIException {
        try {
            NvCameraPluginInfo info = new NvCameraPluginInfo();
            // Follows the same path as syncDeviceTime, with a TIMEZONE plugin carrying the minute
            // offset.
            NvCameraPluginParamTimeZone param = new NvCameraPluginParamTimeZone(minuteOffset);
            info.type = ENvCameraPluginType.TIMEZONE;
            info.param = param;
            NVRestFactory.getRestClient().createMessageToDevice(accessToken, NvMasterHelper.writePluginInfo(deviceID, info));
            LOG.info("Add device id:" + deviceID + ", Set time zone:" + info.writeToJSON() + " success");
        } catch (JSONException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String accessToken, String sn, String date,
            int timezoneOffset) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(sn, "serialNumber");
        // date and timezoneOffset go to the server exactly as given.
        return NVRestFactory.getRestClient().getScheduleList(accessToken, sn, date, timezoneOffset);
    }

    @Override
    public NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String accessToken, String sn, String name,
            long startTime, long endTime) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(sn, "serialNumber");
        ArgumentUtils.checkStringNotEmpty(name, "name");
        // checkTimePeriod validates the start and end pair before the request object is built.
        ArgumentUtils.checkTimePeriod(startTime, endTime);
        NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request = new NVLocalWebCreateOrUpdateOpenDoorScheduleRequest();
        request.startTime = startTime;
        request.endTime = endTime;
        request.name = name;
        return NVRestFactory.getRestClient().createSchedule(accessToken, sn, request);
    }

    @Override
    public void deleteSchedule(String accessToken, String sn, NVLocalOpenDoorSchedule schedule) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(sn, "serialNumber");
        ArgumentUtils.checkObjNotNull(schedule, "schedule");
        // The delete request reuses the create-or-update request type, filled from the schedule
        // being removed.
        NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request = new NVLocalWebCreateOrUpdateOpenDoorScheduleRequest();
        request.name = schedule.name;
        request.startTime = schedule.startTime;
        request.endTime = schedule.endTime;
        // status 2 marks the schedule for removal
        request.status = 2;
        NVRestFactory.getRestClient().deleteSchedule(accessToken, sn, request);
    }

    @Override
    public NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(String accessToken, String sn, Locale locale)
            throws NVAPIException {
        // No arguments are checked here; the locale travels inside the request along with the
        // token and the serial number.
        NVLocalWebGetUserVoiceMessagesRequest request = new NVLocalWebGetUserVoiceMessagesRequest(accessToken, sn, locale);
        return NVRestFactory.getRestClient().getUserVoiceMessages(request);
    }

    @Override
    public NvLocalGetExpressInstructionResponse getExpressInstruction(String accessToken, String sn) throws NVAPIException {
        return NVRestFactory.getRestClient().getExpressInstruction(accessToken, sn);
    }

    @Override
    public void setExpressInstruction(String accessToken, NvLocalSetExpressInstructionRequest request)
            throws NVAPIException {
        NVRestFactory.getRestClient().setExpressInstruction(accessToken, request);
    }

    @Override
    public void updateContact(String accessToken, String name, String phone, String email) throws NVAPIException {
        NVLocalWebUpdateContactRequest request = new NVLocalWebUpdateContactRequest(name, phone, email);
        NVRestFactory.getRestClient().updateContact(accessToken, request);
    }

    @Override
    public PatchResponse getPatch(PatchRequest request) throws NVAPIException {
        return NVRestFactory.getRestClient().getDevicePatch(request);
    }

    @Override
    public DeviceServiceSpace getServiceSpace(GetDeviceServiceSpace request) throws NVAPIException {
        // Service space goes through NvManagers.SERVICE.rest() rather than the NVRestFactory
        // client used by most other methods here.
        return NvManagers.SERVICE.rest().getServiceSpace(request);
    }

    @Override
    public DeviceServiceSpace updateServiceSpace(UpdateDeviceServiceSpace request) throws NVAPIException {
        return NvManagers.SERVICE.rest().updateServiceSpace(request);
    }
    

    @Override
    public NVLocalWebGetMotionCallServiceResponse getMotionCallService(String endpoint, String deviceID) throws NVAPIException {
        // Unlike the other motion-call methods, deviceID is already a String here and is passed
        // unchanged.
        return NVRestFactory.getRestClient().getMotionCallService(endpoint, deviceID);
    }

    @Override
    public void updateMotionCallService(String endpoint, long deviceID, boolean autoCharge, int serviceType) throws NVAPIException {
        // The long ID is sent as its decimal string, so 42 becomes "42". autoCharge and
        // serviceType travel in the request body.
        NVRestFactory.getRestClient().updateMotionCallService(endpoint, String.valueOf(deviceID),
                new NVLocalWebUpdateMotionCallServiceRequest(autoCharge, serviceType));
    }

    @Override
    public List<MotionService> getMotionCallServiceList(String endpoint, long deviceID) throws NVAPIException {
        NVLocalWebGetMotionCallServiceListResponse response = NVRestFactory.getRestClient().getMotionCallServiceList(endpoint, String.valueOf(deviceID));
        // A missing reply yields null rather than an empty list.
        return response == null ? null : response.motionServices;
    }

    @Override
    public List<PhoneInfo> getMotionCallPhoneInfo(String endpoint, long deviceID) throws NVAPIException {
        NVLocalWebMotionPhoneInfoResponse response = NVRestFactory.getRestClient().getMotionCallPhones(endpoint, String.valueOf(deviceID));
        // Returns the PhoneInfoList field of the reply, or null when there is no reply.
        return response == null ? null : response.PhoneInfoList;
    }

    @Override
    public void deleteMotionCallPhoneInfo(String endpoint, long deviceID, List<PhoneInfo> phones) throws NVAPIException {
        // The phones list is wrapped as given, without a null or empty check.
        NVRestFactory.getRestClient().deleteMotionCallPhones(endpoint, String.valueOf(deviceID), new NVLocalWebDeleteMotionCallPhoneRequest(phones));
    }

    @Override
    public NVLocalWebVerificationCodeRespone getVerificationCode(String countryCode, String phonePrefix, String phoneNumber, long deviceID) throws NVAPIException {
        // No endpoint is used here; the three parts of the number and the device ID go in one
        // request.
        return NVRestFactory.getRestClient().getMotionCallVerificationCode(
                new NVLocalWebVerificationCodeRequest(countryCode, phonePrefix, phoneNumber, deviceID));
    }

    @Override
    public void addMotionCallPhoneInfo(String endpoint, long deviceID, long verificationCode, String countryCode,
                                       String phonePrefix, String phoneNumber) throws NVAPIException {
        // The verification code is sent together with the number, split into country code, prefix
        // and number.
        NVRestFactory.getRestClient().addMotionCallPhone(endpoint, String.valueOf(deviceID),
                new NVLocalWebAddMotionCallPhoneRequest(verificationCode, countryCode, phonePrefix, phoneNumber));
    }

    @Override
    public void motionCallFeedback(String endpoint, FeedbcakType type, int score, String feedback) throws NVAPIException {
        // Only the endpoint and the request reach the server; no device ID is involved.
        NVRestFactory.getRestClient().motionCallFeedback(endpoint, new NVLocalWebMotionCallFeedBackRequest(score, type, feedback));
    }
}
