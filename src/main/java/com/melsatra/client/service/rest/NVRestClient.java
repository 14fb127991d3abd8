/*
 * Declares the contract for a REST client: one method per remote operation, covering accounts and
 * login, devices and their settings, events, sharing, schedules, cloud and motion call services,
 * orders, payments and coupons. Parameters are request packet objects, ids, tokens and endpoint
 * strings, and results come back as response packet types or nothing at all. Every operation
 * declares NVAPIException except five accessors (getCentralUrl, getTimestamp, getDefaultLocalUrl,
 * useOfficialUrls and getHeaders), which expose or switch client configuration. Some calls take a
 * token, endpoint or URL as an argument and others do not, so callers must pass one wherever the
 * signature asks for it.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.packet.rest.local.response.NVLocalWebGetCloudServiceInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetFullRecordServiceInfoResponse;
import com.melsatra.client.packet.rest.local.request.NVLocalWebAddMotionCallPhoneRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebDeleteMotionCallPhoneRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMotionCallFeedBackRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateMotionCallServiceRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebVerificationCodeRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebMotionPhoneInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebVerificationCodeRespone;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicesRequest;

import com.melsatra.client.packet.rest.DeviceEventDetailRequest;
import com.melsatra.client.packet.rest.api.DeviceServices;
import com.melsatra.client.packet.rest.api.DeviceSettings;
import com.melsatra.client.packet.rest.api.ListCloudServicesRequest;
import com.melsatra.client.packet.rest.api.ListCloudServicesResponse;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateClientLogsRequestV2;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateMessageToDeviceRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateTransactionRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateUpgradeMessageToDeviceRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteDeviceSharingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceIDRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDevicePNSSettingRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceSharingsRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceVoiceCharacterRequest;
import com.melsatra.client.packet.rest.api.response.NVRestAPIGetClientUpdateResponse;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest;
import com.melsatra.client.packet.rest.central.request.NVCentralWebCreateClientFeedbackRequest;
import com.melsatra.client.packet.rest.central.request.PasswordResetRequest;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.central.response.CreateUserResponse;
import com.melsatra.client.packet.rest.central.response.DeviceSharingResponse;
import com.melsatra.client.packet.rest.central.response.NVRestAPICreateZendeskUserTokenResponse;
import com.melsatra.client.packet.rest.local.api2.AddDeviceStatsRequest;
import com.melsatra.client.packet.rest.local.api2.BindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.FillChatTicketRequest;
import com.melsatra.client.packet.rest.local.api2.GetAddXTokenResponse;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request;
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request;
import com.melsatra.client.packet.rest.local.api2.UnbindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.UserAccountInfo;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyRequest;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyResponse;
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecordingListRequest;
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecordingListResponse;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.CheckIfUsedServiceReq;
import com.melsatra.client.packet.rest.local.request.CloudServiceUpgradeSolutionReq;
import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest;
import com.melsatra.client.packet.rest.local.request.GetDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateCouponRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenFacebookRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenWechatRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOrUpdateOpenDoorScheduleRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateUserPNSInfoRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetClientConfigV2Request;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetUserVoiceMessagesRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateContactRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceFunctionSettingRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceTimeZoneRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceVoiceCharacterRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUseServiceCouponRequest;
import com.melsatra.client.packet.rest.local.request.NvLocalSetExpressInstructionRequest;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.request.PatchRequest;
import com.melsatra.client.packet.rest.local.request.ProtectPlanInfoReq;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest;
import com.melsatra.client.packet.rest.local.request.StopAutoChargeServiceRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDeviceServiceSpace;
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOTokenRequest;
import com.melsatra.client.packet.rest.local.response.CheckIfUsedServiceResp;
import com.melsatra.client.packet.rest.local.response.CloudServiceUpgradeSolutionResp;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;
import com.melsatra.client.packet.rest.local.response.GetCouponListResponse;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.GetOldCouponListResponse;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetBankcardsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetConfigWifiResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAlarmEventsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceFunctionSettingResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceIDResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceLiveInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceOpenInfoResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDevicePNSSettingResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceTimeZoneResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceVoiceCharacterResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDevicesResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOrderListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPayResultResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetServicePriceResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetSharingsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetUserVoiceMessagesResponse;
import com.melsatra.client.packet.rest.local.response.NvLocalGetExpressInstructionResponse;
import com.melsatra.client.packet.rest.local.response.PatchResponse;
import com.melsatra.client.packet.rest.local.response.ProtectPlanInfoResp;
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent;
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;

import java.util.List;
import java.util.Map;

/**
 * A void method here reports success only by returning without throwing, so a caller that needs
 * confirmation must rely on the absence of NVAPIException. Methods marked deprecated are still
 * abstract members, so every implementing class must still supply a body for each of them.
 */
public interface NVRestClient {
    /**
     * The setter takes no token, but getExpressInstruction below takes one explicitly, so a caller
     * that reads the value back must already hold a token string.
     */
    void setExpressInstruction(String deviceId, NvLocalSetExpressInstructionRequest express) throws NVAPIException;
    NvLocalGetExpressInstructionResponse getExpressInstruction(String deviceId, String token) throws NVAPIException;
    /**
     * All parameters travel inside the request object, since neither a device id nor a token
     * appears in the signature.
     */
    NVLocalWebGetClientSTSResponse getClientSTS(NvLocalWebClientSTSRequest request) throws NVAPIException;
    DeviceContinuousVideoRecordingListResponse getDeviceContinuousVideoRecordingList(DeviceContinuousVideoRecordingListRequest req) throws NVAPIException;
    NVLocalWebGetDeviceIDResponse getDeviceID(String token, NVRestAPIGetDeviceIDRequest request) throws NVAPIException;
    /**
     * createSchedule and deleteSchedule take the same request type, so an object built to create
     * or update a schedule can also be passed to delete it. Only creation returns a response.
     */
    NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String token, String deviceId, NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request) throws NVAPIException;
    /**
     * isSysScheduleList is an int rather than a boolean, so the accepted values are set by the
     * implementation and server, not by this signature. The time zone is a plain string, and no
     * format is enforced here.
     */
    NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String token, String timeZone, String deviceId, int isSysScheduleList) throws NVAPIException;
    void deleteSchedule(String token, String deviceId, NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request) throws NVAPIException;
    void createCoupon(NVLocalWebCreateCouponRequest request) throws NVAPIException;
    /**
     * Coupon creation and coupon use return nothing, so this list call is the only coupon call in
     * this block that hands data back to the caller.
     */
    GetCouponListResponse getCoupons(GetCouponListRequest request) throws NVAPIException;
    void useServiceCoupon(NVLocalWebUseServiceCouponRequest request) throws NVAPIException;
    void createUserPasswordReset(PasswordResetRequest passwordResetRequest) throws NVAPIException;
    /**
     * The four bank card calls all take the token as their first argument. Binding, unbinding and
     * making a transaction return nothing, while getBankCardList returns the current cards.
     */
    void bindBankCard(String token, NVRestAPICreateBankCardRequest bankCard) throws NVAPIException;
    void unbindBankCard(String token, NVRestAPIDeleteBankCardRequest bankCard) throws NVAPIException;
    NVLocalWebGetBankcardsResponse getBankCardList(String token) throws NVAPIException;
    void makeBankCardTransaction(String token, NVRestAPICreateTransactionRequest transaction) throws NVAPIException;
    /**
     * Takes no arguments, so the caller cannot name a user or pass credentials for the token it
     * returns.
     */
    NVRestAPICreateZendeskUserTokenResponse createZendeskUserToken() throws NVAPIException;
    CreateUserResponse createUser(CreateUserRequest user) throws NVAPIException;
    PatchResponse getDevicePatch(PatchRequest patchRequest) throws NVAPIException;
    /**
     * The user id is a String here and in the trial and campaign calls below, while
     * getDeviceLiveInfo takes it as a long, so callers may have to convert between the two forms.
     */
    void updateContact(String userId, NVLocalWebUpdateContactRequest rest) throws NVAPIException;
    NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String deviceId, long userId) throws NVAPIException;
    void updateUserEmail(UpdateUserEmailRequest request) throws NVAPIException;
    ListCloudServicesResponse listCloudService(ListCloudServicesRequest request) throws NVAPIException;
    /**
     * Declares no NVAPIException, so returning the URL does not need a remote call that can fail
     * in that way.
     */
    String getCentralUrl();
    /**
     * callType is a free-form String here, whereas getDevices takes an NVGetDevicesCallType enum,
     * so this signature does not restrict the values.
     */
    NVLocalWebGetServicePriceResponse getServicePrice(String token, long defaultCloudServiceId, String callType) throws NVAPIException;
    /**
     * Takes start and end as longs plus a token, while getAlarmEventsV2 below takes them as
     * strings and no token. Both return the same response type, so code reading the result does
     * not change when a caller switches between them.
     */
    NVLocalWebGetDeviceAlarmEventsResponse getOldDeviceEvents(String deviceId, long startTime, long endTime, String language, int fileCheckInterval, String token) throws NVAPIException;
    /**
     * The times are decimal strings of UTC epoch seconds, as the parameter names state. For
     * example, a one-hour window is passed as two strings whose numeric values differ by 3600.
     */
    NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventsV2(String deviceId, String startTimeUtcEpochSecond, String endTimeUtcEpochSecond, String language, int fileCheckInterval) throws NVAPIException;
    @Deprecated
    void transferNewServer() throws NVAPIException;
    /**
     * Overloads are chosen by argument count and type. A call with a token and an int resolves to
     * this method, while a call with one String resolves to the URL form below.
     */
    NVRestAPIGetClientUpdateResponse getClientUpdate(String token, int newPatchingUpdate) throws NVAPIException;
    NVRestAPIGetClientUpdateResponse getClientUpdate(String url) throws NVAPIException;
    void addDeviceStats(AddDeviceStatsRequest addDeviceStatsRequest) throws NVAPIException;
    void uploadLog(NVRestAPICreateClientLogsRequestV2 createClientLogsRequestV2) throws NVAPIException;
    /**
     * The token comes first, followed by the order request, and the result is the signed order
     * response.
     */
    NVLocalWebCreateSignedOrderResponse createSignedOrder( String token, NVLocalWebCreateSignedOrderRequest rest) throws NVAPIException;
    /**
     * getOrderList has two overloads. This one takes the device id as a long, and the next takes
     * it as a String together with a service group and a marketOrder flag, so the choice depends
     * on how the caller holds the id.
     */
    NVLocalWebGetOrderListResponse getOrderList(String token, long deviceId) throws NVAPIException;
    NVLocalWebGetOrderListResponse getOrderList( String token, String deviceId, ECloudServiceGroup group, boolean marketOrder) throws NVAPIException;
    /**
     * Takes the token to end its session and returns nothing. Later calls that need a token must
     * then be given one from a new login.
     */
    void logout(String token) throws NVAPIException;
    /**
     * The cloud and full-record trials take a user id, but the motion call trial takes an endpoint
     * instead. All three take the device id as a long.
     */
    void createCloudTrialService(String userId, long deviceId) throws NVAPIException;
    void createFullRecordTrial(String userId, long deviceId) throws NVAPIException;
    void createMotionCallTrial(String endpoint, long deviceId) throws NVAPIException;
    void checkServiceCampaign(String userId) throws NVAPIException;
    /**
     * userGetAccountInfo takes no arguments. The two SSO calls that follow pass everything through
     * their request objects.
     */
    UserAccountInfo userGetAccountInfo() throws NVAPIException;
    UserSSOCodeResponse getSSOCode(UserSSOCodeRequest request) throws NVAPIException;
    UserSSOTokenResponse getSSOToken(UserSSOTokenRequest request) throws NVAPIException;
    /**
     * Returns a plain long without declaring NVAPIException. The unit of the value is not fixed by
     * this signature.
     */
    long getTimestamp();

    String getDefaultLocalUrl();
    void playDevice(String deviceId) throws NVAPIException;
    /**
     * This is a boolean switch with no return value, so callers that want to know which URLs are
     * now active must read them back through the URL getters.
     */
    void useOfficialUrls(boolean official);
    /**
     * The map values are typed as Object rather than String, so code that reads a header must cast
     * or convert the value it gets.
     */
    Map<String, Object> getHeaders();

    NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(NVLocalWebGetUserVoiceMessagesRequest request) throws NVAPIException;
    /**
     * The token is the last argument here, while most token-taking calls put it first. The
     * matching getter below takes no token at all.
     */
    void updateDeviceVoiceCharacter(String deviceId, NVLocalWebUpdateDeviceVoiceCharacterRequest request, String token) throws NVAPIException;
    NVLocalWebGetDeviceVoiceCharacterResponse getDeviceVoiceCharacter(String deviceId, NVRestAPIGetDeviceVoiceCharacterRequest request) throws NVAPIException;
    NVLocalWebGetActivitiesResponse getActivities(NVLocalWebGetActivitiesRequest request) throws NVAPIException;
    /**
     * Returns NVMemberInfo directly rather than a response wrapper, looked up from the token
     * alone.
     */
    NVMemberInfo getMemberInfo(String token) throws NVAPIException;

    /**
     * userIdentify, userSendCode and userModifyAccountInfo each take a single request object and
     * no token.
     */
    UserIdentifyResponse userIdentify(UserIdentifyRequest request) throws NVAPIException;

    void userSendCode(UserSendCodeRequest request) throws NVAPIException;

    void userModifyAccountInfo(ModifyAccountInfoApi2Request request) throws NVAPIException;

    void feedback(NVCentralWebCreateClientFeedbackRequest createDeviceFeedbackRequest) throws NVAPIException;
    void updateUser(UpdateUserRequest updateUserRequest) throws NVAPIException;
    void updatePassword(UpdatePwdRequest updatePwdRequest) throws NVAPIException;
    /**
     * There are three getDevices overloads. A call with only an NVGetDevicesCallType picks this
     * one, adding a long timestamp picks the next, and a leading String endpoint picks the one
     * documented below.
     */
    NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType callType) throws NVAPIException;
    NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType callType, long timestamp) throws NVAPIException;

    /** The device list of the given server (null: the user's local server). */
    NVLocalWebGetDevicesResponse getDevices(String endpoint, NVRestAPIGetDevicesRequest request, long timeout) throws NVAPIException;
    /**
     * Takes a long version with the settings update. getConfigWifi also takes a version, but the
     * meaning of either value is not defined by these signatures.
     */
    void updateDeviceFunctionSetting(String deviceId, NVLocalWebUpdateDeviceFunctionSettingRequest request, long version) throws NVAPIException;
    NVLocalWebGetDeviceFunctionSettingResponse getDeviceFunctionSetting(String deviceId, NVRestAPIGetDeviceFunctionSettingRequest request) throws NVAPIException;
    /**
     * buyCount, serviceId and duration are ints, so callers pass plain counts and ids. The price
     * itself comes back only in the response.
     */
    NVLocalWebGetPriceToPayResponse getPriceToPay(String token, int buyCount, int serviceId, int duration) throws NVAPIException;
    NVLocalWebGetPayResultResponse getPayResult(String token, String orderId) throws NVAPIException;
    /**
     * Pairs with getPayResult: the transaction returns nothing, so the outcome has to be fetched
     * afterwards with an order id.
     */
    void makeTransactionV2(String token, NVLocalWebMakeTransactionV2Request request) throws NVAPIException;

    /**
     * addDeviceV2 returns the created NVDevice, while addDevice returns nothing, so only the V2
     * call gives the caller the new device without a separate device list fetch.
     */
    NVDevice addDeviceV2(String token, AddDeviceRequestV2 req) throws NVAPIException;
    void addDevice(String token, AddDeviceRequest req) throws NVAPIException;
    /**
     * Takes the device id as a long and a free-text reason string next to the token.
     */
    void removeDevice(String token, long deviceId, String reason) throws NVAPIException;

    /**
     * Binding and unbinding a third-party account return nothing, so a caller confirms the result
     * only by the absence of NVAPIException.
     */
    void userBindThirdParty(BindThirdPartyApi2Request request) throws NVAPIException;
    void userUnbindThirdParty(UnbindThirdPartyApi2Request request) throws NVAPIException;

    /**
     * The three userLogin overloads differ only by request type and all return LoginResponse. A
     * call like userLogin(null) would therefore be ambiguous and fail to compile unless the null
     * is cast to one request type.
     */
    LoginResponse userLogin(LoginRequest request) throws NVAPIException;
    LoginResponse userLogin(LoginApi2Request request) throws NVAPIException;
    LoginResponse userLogin(LoginByThirdPartyApi2Request request) throws NVAPIException;
    /**
     * Takes only the device id, with no token or endpoint.
     */
    DeviceServices getDeviceServices(String deviceId) throws  NVAPIException;
    /**
     * The request parameter is declared final, which has no effect on callers or on
     * implementations of an abstract method.
     */
    ServiceInfoV2 getServiceInfo(final ServiceInfoRequest request) throws NVAPIException;

    void updateDeviceTimeZone(NVLocalWebUpdateDeviceTimeZoneRequest request) throws NVAPIException;
    /**
     * There are two overloads. One reads the device from an NVLocalDeviceNode, and the other takes
     * a device id and token separately, with both returning the same response type.
     */
    NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(NVLocalDeviceNode deviceListInfo) throws NVAPIException;
    NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(String deviceId, String token) throws NVAPIException;

    @Deprecated
    void deleteUserPNSInfo(String token) throws NVAPIException;
    /**
     * Looks up the device's MAC by device id alone.
     */
    GetDeviceMacResponse getDeviceMac(String deviceId) throws NVAPIException;
    /**
     * updateServiceSpace and getServiceSpace both return DeviceServiceSpace, so an update hands
     * back the resulting space in the same shape a read does.
     */
    DeviceServiceSpace updateServiceSpace(final UpdateDeviceServiceSpace updateSpace) throws NVAPIException;
    DeviceServiceSpace getServiceSpace(final GetDeviceServiceSpace getSpace) throws NVAPIException;
    CloudServiceUpgradeSolutionResp getOldPlanUpgradeResolutions(CloudServiceUpgradeSolutionReq request) throws NVAPIException;
    /**
     * Returns nothing, so a caller can confirm the auto-charge stop only by the absence of
     * NVAPIException, or by calling checkIfUsedService or getServiceInfo afterwards.
     */
    void stopAutoChargeService(StopAutoChargeServiceRequest request) throws NVAPIException;
    CheckIfUsedServiceResp checkIfUsedService(CheckIfUsedServiceReq request) throws NVAPIException;

    /**
     * Returns nothing, so submitting a chat ticket only signals success by returning normally.
     */
    void fillChatTicket(FillChatTicketRequest request) throws NVAPIException;
    @Deprecated
    GetOldCouponListResponse getOldCoupons(final int type) throws NVAPIException;

    /**
     * Takes no arguments, so the token it returns depends only on state the implementation keeps.
     */
    GetAddXTokenResponse getAddXToken() throws NVAPIException;
    /**
     * The upgrade message and the plain message to a device share one shape, token plus request,
     * and both return nothing. The final modifiers on the parameters have no effect on callers.
     */
    void createUpgradeMessageToDevice(final String token, final NVRestAPICreateUpgradeMessageToDeviceRequest request) throws NVAPIException;
    NVLocalWebGetConfigWifiResponse getConfigWifi(String deviceId, long version) throws NVAPIException;
    /**
     * Takes a single request object for the client configuration, with no token or endpoint in the
     * signature.
     */
    NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request request) throws NVAPIException;
    void createMessageToDevice(final String token, final NVRestAPICreateMessageToDeviceRequest request) throws NVAPIException;
    /**
     * Takes and returns plain request and response objects for the protect plan.
     */
    ProtectPlanInfoResp getProtectPlan(ProtectPlanInfoReq request) throws NVAPIException;
    /**
     * Returns a bare List rather than a response wrapper, so the caller receives the events with
     * no extra paging or status fields around them.
     */
    List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException;
    NVLocalWebGetDeviceAllEventResponse getDeviceEvents (DeviceAllEventRequest request) throws NVAPIException;
    /**
     * Takes a request object rather than ids, and returns nothing to show how many events were
     * removed.
     */
    void deleteDeviceEventsV2(DeleteDeviceAllEventsRequest request) throws NVAPIException;

    @Deprecated
    NVLocalWebGetDevicePNSSettingResponse getDevicePNSSetting(String deviceId, NVRestAPIGetDevicePNSSettingRequest settingRequest) throws NVAPIException;
    @Deprecated
    void updateDevicePNSSetting(UpdateDevicePNSSettingsRequest request) throws NVAPIException;
    /**
     * Takes an id string and a push info request, and returns nothing.
     */
    void updatePushEndpoint(String id, NVLocalWebCreateUserPNSInfoRequest request) throws NVAPIException;

    /**
     * Only creating a share returns a response. Delete and update return nothing, and the current
     * shares are read back with getDeviceSharing.
     */
    DeviceSharingResponse createDeviceSharing(DeviceSharingRequest deviceShareRequest) throws NVAPIException;

    /**
     * The delete call takes the share id separately from its request, unlike update, which carries
     * everything inside DeviceSharingUpdateRequest.
     */
    void deleteDeviceSharing(String id, NVRestAPIDeleteDeviceSharingRequest deleteSharingRequest) throws NVAPIException;

    void updateDeviceSharing(DeviceSharingUpdateRequest shareRequest) throws NVAPIException;

    NVLocalWebGetSharingsResponse getDeviceSharing(NVRestAPIGetDeviceSharingsRequest getDeviceSharingRequest) throws NVAPIException;


    // local api update
    @Deprecated
    void updateDeviceID(long deviceId) throws NVAPIException;
    /**
     * Takes the target URL first and the device id as a long last, so the caller chooses which
     * server receives the update.
     */
    void updateDevice(String localUrl, NVLocalWebUpdateDeviceRequest request, long deviceId) throws NVAPIException;
    /**
     * getDeviceSettings returns the same DeviceSettings type this method accepts, so a value read
     * from one device can be changed and passed straight back.
     */
    void updateDeviceSettings(String deviceId, DeviceSettings request) throws NVAPIException;
    DeviceSettings getDeviceSettings(String deviceId) throws NVAPIException;
    // facebook sso
    NVLocalWebCreateOAuthTokenResponse createFaceBookToken(NVLocalWebCreateOAuthTokenFacebookRequest request) throws NVAPIException;
    /**
     * Both OAuth token calls return NVLocalWebCreateOAuthTokenResponse, so the code that handles
     * the result is the same for either provider.
     */
    NVLocalWebCreateOAuthTokenResponse createWeChatToken(NVLocalWebCreateOAuthTokenWechatRequest request) throws NVAPIException;
    @Deprecated
    NVLocalWebGetDeviceAllEventResponse getAllEventsV2(DeviceAllEventRequest request) throws NVAPIException;
    /**
     * Returns a single NVLocalDeviceAllEvent built from a detail request, rather than a list
     * response.
     */
    NVLocalDeviceAllEvent getDeviceEventDetail(DeviceEventDetailRequest deviceEventDetailRequest) throws NVAPIException;
    @Deprecated
    NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfo(String deviceId, long deploymentEnv) throws NVAPIException;
    NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfoV2(String deviceId, String token) throws NVAPIException;

    // Motion call of a device: its service, phone numbers, verification code and feedback.
    NVLocalWebGetMotionCallServiceResponse getMotionCallService(String endpoint, String deviceID) throws NVAPIException;

    /**
     * The update returns nothing, so callers read the new state back with getMotionCallService.
     */
    void updateMotionCallService(String endpoint, String deviceID, NVLocalWebUpdateMotionCallServiceRequest request) throws NVAPIException;

    NVLocalWebGetMotionCallServiceListResponse getMotionCallServiceList(String endpoint, String deviceID) throws NVAPIException;

    /**
     * Phone reads, deletes and adds all take the same endpoint and device pair. Deletes and adds
     * return nothing, so the caller re-fetches the phones to see the current list.
     */
    NVLocalWebMotionPhoneInfoResponse getMotionCallPhones(String endpoint, String deviceID) throws NVAPIException;

    void deleteMotionCallPhones(String endpoint, String deviceID, NVLocalWebDeleteMotionCallPhoneRequest request) throws NVAPIException;

    void addMotionCallPhone(String endpoint, String deviceID, NVLocalWebAddMotionCallPhoneRequest request) throws NVAPIException;

    /**
     * The verification code call takes neither an endpoint nor a device id, so everything it needs
     * travels inside the request object.
     */
    NVLocalWebVerificationCodeRespone getMotionCallVerificationCode(NVLocalWebVerificationCodeRequest request) throws NVAPIException;

    /**
     * Feedback takes an endpoint but no device id, so any device reference must be carried inside
     * the request.
     */
    void motionCallFeedback(String endpoint, NVLocalWebMotionCallFeedBackRequest request) throws NVAPIException;

    /**
     * Cloud service info and full-record service info follow the same endpoint-plus-deviceID
     * pattern as the motion call reads above.
     */
    NVLocalWebGetCloudServiceInfoResponse getCloudServiceInfo(String endpoint, String deviceID) throws NVAPIException;

    NVLocalWebGetFullRecordServiceInfoResponse getFullRecordServiceInfo(String endpoint, String deviceID) throws NVAPIException;
}
