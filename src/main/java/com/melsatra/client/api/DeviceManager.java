/*
 * Declares the client-side operations on a user's devices: fetching and looking up the device
 * list, adding, renaming and deleting devices, reading and writing function, push and device
 * settings, starting trials, sharing, door-opening schedules, voice messages, contact details and
 * the motion-call phone service. Most methods are abstract and throw NVAPIException on failure.
 * The default methods hold no state of their own. getListSync filters the result of
 * getRemoteList(type), and the deprecated setPNSSetting and share overloads pack their loose
 * arguments into a request object and pass it to the request-taking overload, so an implementation
 * only has to provide the abstract forms.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.motion.FeedbcakType;
import com.melsatra.client.packet.rest.local.device.motion.MotionService;
import com.melsatra.client.packet.rest.local.device.motion.PhoneInfo;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebVerificationCodeRespone;
import com.melsatra.client.packet.rest.api.DeviceServices;
import com.melsatra.client.packet.rest.api.DeviceSettings;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.GetDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.packet.rest.local.request.PatchRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceLiveInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetUserVoiceMessagesResponse;
import com.melsatra.client.packet.rest.local.response.NvLocalGetExpressInstructionResponse;
import com.melsatra.client.packet.rest.local.response.PatchResponse;
import com.melsatra.client.service.rest.NVAPIException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public interface DeviceManager {
    
    /**
     * Short form of the three-argument getRemoteList; DeviceManagerImpl passes a cache time of
     * 60000 and no comparator.
     */
    public List<NVLocalDeviceNode> getRemoteList(NVGetDevicesCallType type) throws NVAPIException;
    /**
     * Fetches the devices of the given type, turns them into nodes without duplicates, sorts them
     * with cmp when it is non-null and stores them in the node service. DeviceManagerImpl returns
     * the node service's list rather than the freshly built one, and wraps any exception that is
     * not an NVAPIException into one with code 90006.
     */
    public List<NVLocalDeviceNode> getRemoteList(NVGetDevicesCallType type, long cacheRestTime, Comparator<NVLocalDeviceNode> cmp) throws NVAPIException;

    /**
     * The remote list of this type, without the nodes that are reachable on the LAN only unless
     * local devices are visible. Null when the server gives no list.
     */
    default List<NVLocalDeviceNode> getListSync(NVGetDevicesCallType type, boolean localDevicesVisible) throws NVAPIException {
        // The remote call runs first even when its result is returned untouched, so a failure
        // surfaces as NVAPIException before any filtering.
        List<NVLocalDeviceNode> list = getRemoteList(type);
        // When nothing is filtered, the caller gets the very list getRemoteList returned, not a
        // copy.
        if (list == null || localDevicesVisible) return list;
        List<NVLocalDeviceNode> result = new ArrayList<>();
        for (NVLocalDeviceNode node : list) {
            // Order is kept: nodes reachable as LOCAL, something else, then LOCAL yield a
            // one-element list holding the middle node. A node whose reachable value is null also
            // passes, since null differs from LOCAL.
            if (node.reachable != ENvNodeReachable.LOCAL) result.add(node);
        }
        return result;
    }
    
/**
 * @param sn device sn
 * @see {@link NVDevice}
 */
    public NVDevice getDevice(String sn) throws NVAPIException;
    
/**
 * @param sn device sn
 * @see {@link NVLocalDeviceNode}
 */
    public NVLocalDeviceNode getNode(String sn) throws NVAPIException;
    /**
     * In DeviceManagerImpl the name must be non-empty, and the serial number, token, platform and
     * key are sent as an AddDeviceRequest under the access token.
     */
    public void add(String accessToken,String sn, String name, String deviceToken, NVPushPlatform platform, String key) throws NVAPIException;
    /**
     * Requires a request with a non-null serial number and name and at least one non-empty value
     * among key and token; returns the device the server reports after adding.
     */
    public NVDevice addV2(String accessToken, AddDeviceRequestV2 request) throws NVAPIException;
    /**
     * deviceID must be non-zero; the type is sent by its enum constant name along with the
     * removal.
     */
    public void delete(long deviceID, String accessToken, NVGetDevicesCallType type) throws NVAPIException ;
    /**
     * Renames the device; the ID must be non-zero and the name non-empty.
     */
    public void update(String accessToken, long deviceID, String name) throws NVAPIException;
    
    /**
     * Reads or writes the function settings of one device; a zero deviceID is rejected before any
     * request is made.
     */
    public NVLocalDeviceFunctionSetting getFunctionSetting(long deviceID, String accessToken) throws NVAPIException;
    public void setFunctionSetting(NVLocalDeviceFunctionSetting functionSetting, long deviceID, String accessToken) throws NVAPIException;
    /**
     * Returns only the pnsSetting part of the server's reply, for a non-zero deviceID.
     */
    @Deprecated
    public NVLocalDevicePNSSetting getPNSSetting(long deviceID, String accessToken) throws NVAPIException;
    /**
     * Rejects a null request, null settings, a zero deviceID or a null motionCallPeriod before
     * sending.
     */
    @Deprecated
    public void setPNSSetting(UpdateDevicePNSSettingsRequest request) throws NVAPIException;

    /**
     * The older form, with the settings given one by one; a null flag counts as off.
     */
    @Deprecated
    default void setPNSSetting(String endpoint, long deviceID, Boolean mobileOn, Boolean motionEvent, Boolean bellEvent,
                               boolean motionCall, String motionCallPeriod) throws NVAPIException {
        // motionCall is a primitive and is passed as is. motionCallPeriod is not checked here, but
        // a null one is rejected by the request-taking overload in DeviceManagerImpl.
        setPNSSetting(new UpdateDevicePNSSettingsRequest(new NVLocalDevicePNSSetting()
                .withMobileOn(Boolean.TRUE.equals(mobileOn))
                .withMotionEvent(Boolean.TRUE.equals(motionEvent))
                .withBellEvent(Boolean.TRUE.equals(bellEvent))
                .withMotionCall(motionCall)
                .withMotionCallPeriod(motionCallPeriod), endpoint, deviceID));
    }
    
    /**
     * The three serial-number calls reject a null serial number, and updateDeviceSettings also
     * rejects a null settings object, before reaching the REST client.
     */
    public DeviceServices getDeviceServices(String deviceSN) throws NVAPIException;

    public DeviceSettings getDeviceSettings(String deviceSN) throws NVAPIException;

    public void updateDeviceSettings(String deviceSN, DeviceSettings settings) throws NVAPIException;
    
    //about sharing
    /**
     * Starts the device's free cloud-recording trial.
     */
    public void startCloudService(String endpoint, long deviceID) throws NVAPIException;

    /**
     * Starts the device's free full-record (7x24) trial.
     */
    public void startFullRecordService(String endpoint, long deviceID) throws NVAPIException;

    /**
     * Starts the device's free motion-call trial.
     */
    public void enableMotionCallTrial(String endpoint, long deviceID) throws NVAPIException;

    /**
     * Needs a non-zero device ID and a non-empty target user name; the returned sharing combines
     * the request with the server's response.
     */
    public NVDeviceSharing share(DeviceSharingRequest request) throws NVAPIException;

    /**
     * The older form: shares the device with the user of that name.
     */
    default NVDeviceSharing share(String endpoint, long deviceID, String username) throws NVAPIException {
        // The endpoint is attached to the request before the request-taking overload runs its
        // checks.
        return share(new DeviceSharingRequest(deviceID, username).withEndpoint(endpoint));
    }
    /**
     * Needs a non-zero sharingId; DeviceManagerImpl returns true whenever the update call returns
     * without throwing.
     */
    public boolean updateSharing(DeviceSharingUpdateRequest request) throws NVAPIException;
    /**
     * DeviceManagerImpl returns an empty list, not null, when the server reply or its sharing list
     * is missing.
     */
    public List<NVDeviceSharing> getSharingList(long deviceID) throws NVAPIException;
    public void deleteSharing(String accessToken, long sharingID) throws NVAPIException;
    
    public NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String accessToken, long deviceID) throws NVAPIException;
    
    /**
     * Looks the ID up by serial number without an access token and returns only the ID from the
     * reply.
     */
    public long getDeviceId(String sn) throws NVAPIException;
    public GetDeviceMacResponse getDeviceMac(String sn) throws NVAPIException;
    /**
     * Both time calls send a plugin message to the device. In DeviceManagerImpl a JSON error while
     * building the message is only logged, so the call then returns without an exception.
     */
    @Deprecated
    public void syncDeviceTime(long utcOffset, long deviceID, String accessToken) throws NVAPIException;
    @Deprecated
    public void syncDeviceTimeZone(int minuteOffset, long deviceID, String accessToken) throws NVAPIException;
    
    /**
     * The serial number must be non-empty; date and timezoneOffset are passed to the server
     * unchecked.
     */
    public NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String accessToken, String sn, String date, int timezoneOffset) throws NVAPIException;
    /**
     * Besides a non-empty serial number and name, the start and end times go through
     * ArgumentUtils.checkTimePeriod.
     */
    public NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String accessToken, String sn, String name, long startTime, long endTime) throws NVAPIException;
    /**
     * Removal sends the schedule's name and times back with a status value that marks it for
     * removal.
     */
    public void deleteSchedule(String accessToken, String sn, NVLocalOpenDoorSchedule schedule) throws NVAPIException;
    
    public NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(String accessToken, String sn, Locale locale) throws NVAPIException;
    public NvLocalGetExpressInstructionResponse getExpressInstruction(String accessToken, String sn) throws NVAPIException;
    public void setExpressInstruction(String accessToken, NvLocalSetExpressInstructionRequest request) throws NVAPIException;

    public void updateContact(String accessToken, String name, String phone, String email) throws NVAPIException;

    
    public DeviceServiceSpace getServiceSpace(GetDeviceServiceSpace request) throws NVAPIException;
    
    public DeviceServiceSpace updateServiceSpace(UpdateDeviceServiceSpace request) throws NVAPIException;

    public PatchResponse getPatch(PatchRequest request) throws NVAPIException;

    // Motion call: the service of a device, its phone numbers and feedback. Endpoint is the
    // device's web endpoint; null means the default server.
    public NVLocalWebGetMotionCallServiceResponse getMotionCallService(String endpoint, String deviceID) throws NVAPIException;

    /**
     * The long device IDs of these motion-call methods are sent to the server as decimal strings.
     */
    public void updateMotionCallService(String endpoint, long deviceID, boolean autoCharge, int serviceType) throws NVAPIException;

    /**
     * Both list calls return null when the server gives no response.
     */
    public List<MotionService> getMotionCallServiceList(String endpoint, long deviceID) throws NVAPIException;

    public List<PhoneInfo> getMotionCallPhoneInfo(String endpoint, long deviceID) throws NVAPIException;

    public void deleteMotionCallPhoneInfo(String endpoint, long deviceID, List<PhoneInfo> phones) throws NVAPIException;

    /** Sends a verification code to the number; the reply says whether it is already verified. */
    public NVLocalWebVerificationCodeRespone getVerificationCode(String countryCode, String phonePrefix, String phoneNumber, long deviceID) throws NVAPIException;

    public void addMotionCallPhoneInfo(String endpoint, long deviceID, long verificationCode, String countryCode,
                                       String phonePrefix, String phoneNumber) throws NVAPIException;

    /**
     * Feedback is not tied to a device: only the endpoint, type, score and text are sent.
     */
    public void motionCallFeedback(String endpoint, FeedbcakType type, int score, String feedback) throws NVAPIException;
}
