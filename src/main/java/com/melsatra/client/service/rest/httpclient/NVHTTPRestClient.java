/*
 * Implements the NVRestClient interface over HTTP. Each method builds a URL, pairs an optional
 * request body with a response class in an NvHttpRequest, and passes it to one shared
 * NVBaseHttpClient. URLs come from EndpointPreferences through helper families: local, central,
 * API2 (plain, by host or by region), CAPI2 and CAPIV3. The last three throw
 * UnsupportedOperationException when their base URL is not configured. The constructor builds one
 * NvHttpClientConfig from NVKeyManager and hands that same object to the client, and
 * useOfficialUrls later rewrites its endpoint in place. Login, account and user-update calls also
 * pass their requests or responses to UserInfoStore once the HTTP call returns.
 */
package com.melsatra.client.service.rest.httpclient;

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

import com.melsatra.client.connection.http.ENvHttpMethod;
import com.melsatra.client.connection.http.INvSigner;
import com.melsatra.client.connection.http.NvHttpClientConfig;
import com.melsatra.client.connection.http.NvHttpRequest;
import com.melsatra.client.connection.http.NvHttpUtils;
import com.melsatra.client.packet.common.ENvReturnResult;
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
import com.melsatra.client.packet.rest.local.api2.LoginApi2Response;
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
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.CheckIfUsedServiceReq;
import com.melsatra.client.packet.rest.local.request.CloudServiceUpgradeSolutionReq;
import com.melsatra.client.packet.rest.local.request.CouponStatus;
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
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMemberResponse;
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
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEventResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.Interceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVHTTPRestClient implements NVRestClient {
    /**
     * The logger is named by a fixed string, not by the class. It records token handling in
     * addDeviceV2, failures of the automatic time-zone push, the tolerated campaign result and
     * failures of the re-login after a password change.
     */
    private static final Logger LOG = LoggerFactory.getLogger("NVHTTPRestClient");

    /**
     * Version prefix joined into many paths with "%s/...". For example, "%s/users/v4" becomes
     * "/v1/users/v4". Several methods write "/v1" literally instead, so changing this constant
     * moves only the paths that use it.
     */
    private static final String NVHTTP_VERSION = "/v1";

    /**
     * The single executor for every request in the class. It is created once in the constructor
     * from keyManager and httpConfig, and never replaced.
     */
    private final NVBaseHttpClient  httpClient;
    /**
     * The same config instance the base client was built with. useOfficialUrls writes a new
     * endpoint into it, and getTimestamp reads from it. Replacing the object instead of mutating
     * it would leave the client holding the old one.
     */
    private final NvHttpClientConfig httpConfig;
    private final NVKeyManager      keyManager;
    /**
     * Each store call comes after httpClient.execute. It therefore runs only when execute returns
     * without throwing, so a failed request records nothing.
     */
    private final UserInfoStore userInfoStore;

    /**
     * The config must be fully built before NVBaseHttpClient is created, because the client
     * receives it. Its endpoint is the local URL that EndpointPreferences reports at this moment,
     * and the refresh-token path is "/v1/auth/refreshtoken". ucid and udid are read once from
     * keyManager here.
     */
    public NVHTTPRestClient(NVKeyManager keyManager, Interceptor interceptor, String userAgent, INvSigner signer) {
        this.httpConfig = new NvHttpClientConfig()
                                .ucid(keyManager.getUCID())
                                .udid(keyManager.getUDID())
                                .endpoint(EndpointPreferences.getLocalUrl())
                                .refreshTokenPath(buildRefreshTokenPath())
                                .interceptor(interceptor)
                                .signer(signer)
                                .userAgent(userAgent);
        this.httpClient = new NVBaseHttpClient(keyManager, httpConfig);
        this.keyManager = keyManager;
        // The store gets the same key manager the client uses, so both see one credential source.
        this.userInfoStore = new UserInfoStore(keyManager);
    }

    @Override
    public void useOfficialUrls(boolean useOfficialUrls) {
        // The preference is flipped first and the local URL is read only afterwards. Reversing
        // these steps would write the previous base into the config.
        EndpointPreferences.INSTANCE.useOfficialUrls(useOfficialUrls);
        // An empty resource makes localPathOf produce the base alone, and that value becomes the
        // shared config's endpoint.
        final String pUrl =  buildUrl(EndpointPreferences.getLocalUrl(), "");
        httpConfig.endpoint(pUrl);
    }

    /**
     * Formats "%s/%s" with "/v1" and "auth/refreshtoken", giving "/v1/auth/refreshtoken".
     * Locale.ENGLISH keeps the formatting independent of the device locale.
     */
    private String buildRefreshTokenPath() {
        return String.format(Locale.ENGLISH, "%s/%s", NVHTTP_VERSION, "auth/refreshtoken");
    }

    @Override
    public String getDefaultLocalUrl() {
        return EndpointPreferences.getLocalUrl();
    }

    @Override
    public String getCentralUrl() {
        return EndpointPreferences.getCentralUrl();
    }

    @Override
    public Map<String, Object> getHeaders() {
        // Returns an immutable empty map when no client is present. Otherwise it returns whatever
        // map the base client hands back.
        return httpClient == null ? Collections.<String, Object>emptyMap() : httpClient.getHeaders();
    }

    /**
     * Passes the caller's endpoint straight to localPathOf. Callers pass null when they have no
     * endpoint, and the choice of base is then left to EndpointPreferences.
     */
    private String buildUrl(String endpoint, String resource) {
        return EndpointPreferences.localPathOf(endpoint, resource);
    }

    /**
     * Always passes a null endpoint, so calls routed here ignore any per-request endpoint and use
     * the base that EndpointPreferences picks.
     */
    private String genLocalUrl(String resource) {
        return EndpointPreferences.localPathOf(null, resource);
    }

    /**
     * Same as genLocalUrl but with the central base. Deprecated device-transfer calls, logs,
     * feedback and the support-token call use it.
     */
    private String genCentralUrl(String resource) {
        return EndpointPreferences.centralPathOf(null, resource);
    }

    /**
     * Fails fast with UnsupportedOperationException, naming the resource, when no CAPI2 base is
     * configured. Callers get this unchecked exception rather than NVAPIException.
     */
    private String genCApi2Url(String resource) {
        String url = EndpointPreferences.getCApi2Url();
        if (StringUtils.isNullOrEmpty(url)) {
            throw new UnsupportedOperationException("CAPI2 not supported: " + resource);
        }
        return EndpointPreferences.cApi2PathOf(null, resource);
    }

    /**
     * Same guard as genCApi2Url, applied to the CAPIV3 base. Cloud-service listing, campaign
     * checks, add-device stats and chat tickets depend on it.
     */
    private String genCApiV3Url(String resource) {
        String url = EndpointPreferences.getCApiV3Url();
        if (StringUtils.isNullOrEmpty(url)) {
            throw new UnsupportedOperationException("CAPIV3 not supported: " + resource);
        }
        return EndpointPreferences.cApiV3PathOf(null, resource);
    }

    private String genApi2Url(String resource) {
        return genApi2Url(resource, null);
    }

    /**
     * host is forwarded to api2PathOf. In this class only the continuous-recording list passes a
     * non-null host. Every other API2 call goes through the one-argument overload with null.
     */
    private String genApi2Url(String resource, String host) {
        String url = EndpointPreferences.getApi2Url();
        if (StringUtils.isNullOrEmpty(url)) {
            throw new UnsupportedOperationException("API2 not supported: " + resource);
        }
        return EndpointPreferences.api2PathOf(host, resource);
    }

    /**
     * The guard checks the plain API2 base, not anything region-specific. A missing API2 base
     * therefore rejects region-routed calls before the region is looked at.
     */
    private String genApi2UrlViaRegion(String resource, String region) {
        String url = EndpointPreferences.getApi2Url();
        if (StringUtils.isNullOrEmpty(url)) {
            throw new UnsupportedOperationException("API2 not supported: " + resource);
        }
        return EndpointPreferences.api2RegionPathOf(region, resource);
    }

    /**
     * Runs without auth because no session exists yet. The path is "/v1/users/v4" under
     * request.endpoint. The request, not the response, goes to userInfoStore, and only after the
     * POST returns.
     */
    @Override
    public CreateUserResponse createUser(CreateUserRequest createUserRequest) throws NVAPIException {
        final String url = buildUrl(createUserRequest.endpoint, String.format(Locale.ENGLISH, "%s/users/v4", NVHTTP_VERSION));
        final CreateUserResponse response = httpClient.execute(
                NvHttpRequest.with(createUserRequest, CreateUserResponse.class)
                        .method(ENvHttpMethod.POST)
                        .url(url)
                        .needAuth(false));
        userInfoStore.store(createUserRequest);
        return response;
    }

    @Override
    public void updateUser(UpdateUserRequest updateUserRequest) throws NVAPIException {
        // Must come before the path is built. It throws 90001 when NvHttpUtils says a login is
        // needed, so the user ID read on the next line comes from a logged-in state.
        checkUserLogin();
        // The user ID comes from the stored credential object, while updateUserEmail reads
        // keyManager.getUserID(). Both name the user segment of a "/v1/user/<id>/..." path.
        final String url = buildUrl(updateUserRequest.endpoint, String.format(Locale.ENGLISH, "/v1/user/%d/v2", keyManager.getUserCredential().userID));
        httpClient.execute(
                NvHttpRequest.with(updateUserRequest, null)
                        .method(ENvHttpMethod.PUT)
                        .url(url));
        // The request is stored only after the PUT returns, so a rejected update leaves the stored
        // user info unchanged.
        userInfoStore.store(updateUserRequest);
    }

    @Override
    public void updateUserEmail(UpdateUserEmailRequest updateUserEmailRequest) throws NVAPIException {
        checkUserLogin();
        // The same login check guards this call. Then the user's numeric ID is formatted into
        // "/v1/user/%d/email" with Locale.ENGLISH, so the digits are plain ASCII.
        String url = buildUrl(updateUserEmailRequest.endpoint, String.format(Locale.ENGLISH, "/v1/user/%d/email", keyManager.getUserID()));
        httpClient.execute(
                NvHttpRequest.with(updateUserEmailRequest, null)
                    .method(ENvHttpMethod.PUT)
                    .url(url));
        userInfoStore.store(updateUserEmailRequest);
    }

    /**
     * Shared guard for the two user-update calls. NVAPIException with code 90001 and the message
     * "no user info" is raised before any network traffic.
     */
    private void checkUserLogin() throws NVAPIException {
        if (NvHttpUtils.needLogin(keyManager)) {
            throw new NVAPIException(90001, "no user info");
        }
    }

    @Override
    public void createUserPasswordReset(PasswordResetRequest request) throws NVAPIException {
        final String url = buildUrl(request.endpoint, String.format(Locale.ENGLISH, "/v1/user/passreset"));
        httpClient.execute(NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(url)
                        .needAuth(false));
    }

    @Override
    public void addDevice(String endpoint, AddDeviceRequest addDeviceRequest) throws NVAPIException {
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/0"));
        httpClient.execute(
                NvHttpRequest.with(addDeviceRequest, null)
                    .method(ENvHttpMethod.POST)
                    .setTimeout(60 * 1000)
                    .url(url));
    }

    @Override
    public NVDevice addDeviceV2(String endpoint, AddDeviceRequestV2 addDeviceRequest) throws NVAPIException {
        // hadToken records only whether a token was present before conversion. The debug log
        // therefore prints two booleans and never the token value.
        boolean hadToken = addDeviceRequest.token != null;
        // The token is replaced in the caller's request object before sending. The caller's
        // AddDeviceRequestV2 is modified as a side effect, and an invalid or failed token becomes
        // null.
        addDeviceRequest.token = updateToken(addDeviceRequest);
        LOG.debug("token: {} => {}", hadToken, addDeviceRequest.token != null);
        // Unlike addDevice, the "/v1/device/0/v2" variant returns the created NVDevice parsed from
        // the body, with the same 60 * 1000 timeout.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/0/v2"));
        return httpClient.execute(
                                    NvHttpRequest.with(addDeviceRequest, NVDevice.class)
                                    .method(ENvHttpMethod.POST)
                                    .setTimeout(60 * 1000)
                                    .url(url));
    }

    /**
     * Returns null in four cases: no request, no token, a token whose length is not exactly 8, or
     * a signer error. Example: a 6-character token logs its length 6 and yields null. An
     * 8-character token goes through the signer's getToken1. Errors are logged with their stack
     * trace, never thrown.
     */
    private String updateToken(AddDeviceRequestV2 addDeviceRequest) {
        String token = addDeviceRequest == null ? null : addDeviceRequest.token;
        if (token == null) {
            return null;
        }
        if (token.length() != 8) {
            LOG.error("Reset invalid token, length: {}", token.length());
            return null;
        }
        try {
            // The signer comes from httpConfig, which is the one passed to the constructor. Any
            // exception it throws, including a missing signer, is caught below.
            return httpConfig.getSigner().getToken1(token);
        } catch (Exception e) {
            LOG.error("Failed to update token, err:{}", Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    @Override
    public void updateDevice(String endpoint, NVLocalWebUpdateDeviceRequest updateDeviceRequest, long deviceID)
            throws NVAPIException {
         // The device ID is formatted with %d, so it is a numeric ID in the path, not a serial
         // number.
         final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d", deviceID));
         httpClient.execute(
                     NvHttpRequest.with(updateDeviceRequest, null)
                             .method(ENvHttpMethod.PUT)
                             .url(url));
    }

    @Override
    @Deprecated
    public void updateDeviceID(long deviceID) throws NVAPIException {
        final String url = genCentralUrl(String.format(Locale.ENGLISH, "/v1/device/%d", deviceID));
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.PUT)
                        .url(url));
    }

    @Override
    public void removeDevice(String endpoint, long deviceID, String type) throws NVAPIException {
        // type is appended raw as a query parameter, for example "/v1/device/42?type=x" for
        // deviceID 42.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d?type=%s", deviceID, type));
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.DELETE)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType type) throws NVAPIException {
        // Delegates with a timeout of 60 * 1000 (60000) and the default base, since the
        // two-argument overload passes a null endpoint.
        return getDevices(type, 60 * 1000);
    }

    @Override
    public NVLocalWebGetDevicesResponse getDevices(String endpoint, NVRestAPIGetDevicesRequest request, long timeout) throws NVAPIException {
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/devices/v3?type=%s", request.type.getKey()));
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDevicesResponse.class)
                    .setTimeout(timeout)
                    .method(ENvHttpMethod.GET)
                    .url(url));
    }

    @Override
    public NVLocalWebGetDevicesResponse getDevices(NVGetDevicesCallType type, long timeout) throws NVAPIException {
        // Identical to the endpoint overload except that the endpoint is null, leaving the base to
        // EndpointPreferences.
        final String url = buildUrl(null, String.format(Locale.ENGLISH, "/v1/devices/v3?type=%s", type.getKey()));
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDevicesResponse.class)
                    .setTimeout(timeout)
                    .method(ENvHttpMethod.GET)
                    .url(url));
    }

    @Override
    public DeviceSharingResponse createDeviceSharing(DeviceSharingRequest request) throws NVAPIException {
        // The endpoint comes from the request's getter. The response carries what the server
        // returns for the new sharing.
        final String url = buildUrl(request.getEndpoint(), String.format(Locale.ENGLISH, "/v1/sharings"));
        return httpClient.execute(
                    NvHttpRequest.with(request, DeviceSharingResponse.class)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void updateDeviceSharing(DeviceSharingUpdateRequest request) throws NVAPIException {
        // sharingId picks the path "/v1/sharing/<id>", and the whole request is the PUT body.
        final String url = buildUrl(request.endpoint, String.format(Locale.ENGLISH, "/v1/sharing/%d", request.sharingId));
        httpClient.execute(
                    NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.PUT)
                        .url(url));
    }

    @Override
    public void deleteDeviceSharing(String endpoint, NVRestAPIDeleteDeviceSharingRequest request)
            throws NVAPIException {
        // A DELETE that still carries the request object as its body. The path uses
        // request.sharingID.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/sharing/%d", request.sharingID));
        httpClient.execute(
                NvHttpRequest.with(request, null)
                    .method(ENvHttpMethod.DELETE)
                    .url(url));
    }

    @Override
    public NVLocalWebGetSharingsResponse getDeviceSharing(NVRestAPIGetDeviceSharingsRequest request)
            throws NVAPIException {
        // Uses the local base, not a caller endpoint. The query carries the request's version as
        // v, for example "/v1/sharings/device/7?v=2". The request is also attached to the GET, and
        // what the client does with it is decided there.
        final String url = genLocalUrl(String.format(Locale.ENGLISH,
                "/v1/sharings/device/%d?v=%s", request.deviceID, request.version));
        return httpClient.execute(
                NvHttpRequest.with(request, NVLocalWebGetSharingsResponse.class)
                    .method(ENvHttpMethod.GET)
                    .url(url));
    }

    @Override
    public NVLocalWebGetDeviceFunctionSettingResponse getDeviceFunctionSetting(String endpoint,
            NVRestAPIGetDeviceFunctionSettingRequest request) throws NVAPIException {
        // The function setting is read by numeric device ID. The request is attached to the GET as
        // in the other device reads.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/function", request.deviceID));
        return httpClient.execute(
                NvHttpRequest.with(request, NVLocalWebGetDeviceFunctionSettingResponse.class)
                    .method(ENvHttpMethod.GET)
                    .url(url));
    }

    @Override
    public void updateDeviceFunctionSetting(String endpoint, NVLocalWebUpdateDeviceFunctionSettingRequest request,
            long deviceID) throws NVAPIException {
        // Same path as the read, written with PUT. The device ID comes from a separate argument,
        // not from the request.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/function", deviceID));
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.PUT)
                        .url(url));

    }

    @Override
    public NVLocalWebGetDevicePNSSettingResponse getDevicePNSSetting(String endpoint,
            NVRestAPIGetDevicePNSSettingRequest request) throws NVAPIException {
        // The read and the write below share "/v1/device/<id>/pns". The read takes the endpoint as
        // an argument, and the write takes it from the request.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/pns", request.deviceID));
        return httpClient.execute(
                NvHttpRequest.with(request, NVLocalWebGetDevicePNSSettingResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void updateDevicePNSSetting(UpdateDevicePNSSettingsRequest request) throws NVAPIException {
        final String url = buildUrl(request.endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/pns", request.deviceID));
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.PUT)
                        .url(url));
    }

    @Override
    public ListCloudServicesResponse listCloudService(ListCloudServicesRequest request) throws NVAPIException {
        // The stage is passed unencoded in the query. The response is requested as a raw String so
        // it can be reshaped before parsing.
        final String url = genCApiV3Url(String.format(Locale.ENGLISH, "/services?stage=%s", request.getStage()));
        String result = httpClient.execute(
                NvHttpRequest.with(null, String.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
        // The raw body is wrapped as {"data":<body>} so fromJson finds it under a data key. For
        // example, a body of [] becomes {"data":[]}. The JSON is not validated here before
        // wrapping.
        return ListCloudServicesResponse.fromJson(String.format("{\"data\":%s}", result));
    }

    @Override
    public DeviceServices getDeviceServices(String serialNumber) throws NVAPIException {
        // Device services come from the CAPI2 base and are keyed by serial number. An unconfigured
        // CAPI2 base throws before any request.
        final String url = genCApi2Url(String.format(Locale.ENGLISH, "/devices/%s/services", serialNumber));
        return httpClient.execute(
                NvHttpRequest.with(null, DeviceServices.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public DeviceSettings getDeviceSettings(String serialNumber) throws NVAPIException {
        // The read and the write share the API2 path "/devices/<serial>/settings". The write sends
        // the DeviceSettings object as the PUT body.
        final String url = genApi2Url(String.format(Locale.ENGLISH, "/devices/%s/settings", serialNumber));
        return httpClient.execute(
                NvHttpRequest.with(null, DeviceSettings.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void updateDeviceSettings(String serialNumber, DeviceSettings settings) throws NVAPIException {
        final String url = genApi2Url(String.format(Locale.ENGLISH, "/devices/%s/settings", serialNumber));
        httpClient.execute(
                NvHttpRequest.with(settings, null)
                        .method(ENvHttpMethod.PUT)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(NVLocalDeviceNode node)
            throws NVAPIException {
        // Returns null without any request when there is no node, the serial is null or empty, or
        // the serial is the literal text "null".
        final String deviceId = node == null ? null : node.getSerialNumber();
        if (StringUtils.isNullOrEmpty(deviceId) || deviceId.equals("null")) {
            LOG.warn("serialNumber not found");
            return null;
        }
        // The device ID passed on is the node's serial number, and the endpoint comes from the
        // node as well.
        NVLocalWebGetDeviceTimeZoneResponse timeZone = getDeviceTimeZone(node.getWebEndpoint(), deviceId);
        if (node.onAddX && StringUtils.isNullOrEmpty(timeZone.timezoneName)) {
            // AddX device without a time zone name: push the phone's default time zone to it
            TimeZone tz = TimeZone.getDefault();
            // All three fields are written into the fetched response before the push. The caller
            // gets the phone-derived values even when the push below fails.
            timeZone.summerTime = tz.useDaylightTime();
            timeZone.timezone = NvTimeZoneUtils.getDeviceTimeZoneValue(tz);
            timeZone.timezoneName = tz.getID();
            // The push reuses the modified response as the update body. Any exception is only
            // logged, so a failed push never turns this read into an error.
            try {
                updateDeviceTimeZone(new NVLocalWebUpdateDeviceTimeZoneRequest(timeZone, node.getSerialNumber(), node.getWebEndpoint()));
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        return timeZone;
    }

    @Override
    public NVLocalWebGetDeviceTimeZoneResponse getDeviceTimeZone(String endpoint, String deviceId)
            throws NVAPIException {
        // The deviceId is formatted with %s, so callers pass the serial string here. This GET
        // carries no body.
        String path = String.format(Locale.ENGLISH, "/v1/device/%s/timezone", deviceId);
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDeviceTimeZoneResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(buildUrl(endpoint, path)));
    }

    @Override
    public NVLocalWebGetDeviceVoiceCharacterResponse getDeviceVoiceCharacter(String endpoint,
            NVRestAPIGetDeviceVoiceCharacterRequest request) throws NVAPIException {
        // The serial for the path comes from the request object, which is also attached to the
        // GET.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%s/voicecharacter", request.serialNumber));
        return httpClient.execute(
                NvHttpRequest.with(request, NVLocalWebGetDeviceVoiceCharacterResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void updateDeviceTimeZone(NVLocalWebUpdateDeviceTimeZoneRequest updateDeviceTimeZoneRequest) throws NVAPIException {
        // Endpoint and serial both come from the request. The update is a POST to the same path
        // that the reads use with GET.
        final String url = buildUrl(updateDeviceTimeZoneRequest.endpoint,
                String.format(Locale.ENGLISH, "/v1/device/%s/timezone", updateDeviceTimeZoneRequest.serialNumber));
        httpClient.execute(
                NvHttpRequest.with(updateDeviceTimeZoneRequest, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void updateDeviceVoiceCharacter(String endpoint, NVLocalWebUpdateDeviceVoiceCharacterRequest updateDeviceVoiceCharacterRequest,
            String deviceSerial) throws NVAPIException {
        // Here the serial comes from a separate argument, not from the request. The update is a
        // POST to the voicecharacter path.
        final String url = buildUrl(endpoint,
                String.format(Locale.ENGLISH, "/v1/device/%s/voicecharacter", deviceSerial));
        httpClient.execute(
                NvHttpRequest.with(updateDeviceVoiceCharacterRequest, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public NVRestAPIGetClientUpdateResponse getClientUpdate(String locale, int scope) throws NVAPIException {
        // The scope integer is added as a second query parameter. The overload below omits scope
        // entirely rather than sending a default.
        final String url = genLocalUrl(String.format(Locale.ENGLISH, "/v1/client/version?locale=%s&scope=%d", locale, scope));
        return httpClient.execute(
                NvHttpRequest.with(null, NVRestAPIGetClientUpdateResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public NVRestAPIGetClientUpdateResponse getClientUpdate(String locale) throws NVAPIException {

        // Only the locale is sent. The local base is used because there is no endpoint argument.
        final String url = genLocalUrl(String.format(Locale.ENGLISH, "/v1/client/version?locale=%s", locale));
        return httpClient.execute(
                NvHttpRequest.with(null, NVRestAPIGetClientUpdateResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void updatePushEndpoint(String endpoint, NVLocalWebCreateUserPNSInfoRequest infoRequest) throws NVAPIException {
        // The push info is registered with a POST to "/v1/users/pushendpoint". The delete call
        // below targets a different path, "/v1/users/pns".
        final String url = buildUrl(endpoint, "/v1/users/pushendpoint");
        httpClient.execute(
                NvHttpRequest.with(infoRequest, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void deleteUserPNSInfo(String endpoint) throws NVAPIException {
        final String url = buildUrl(endpoint, "/v1/users/pns");
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.DELETE)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDeviceIDResponse getDeviceID(String endpoint, NVRestAPIGetDeviceIDRequest request) throws NVAPIException {
        // Looks up by serialNum and returns the server's device ID response. The request object is
        // attached to the GET.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/deviceid/%s", request.serialNum));
        return httpClient.execute(
                NvHttpRequest.with(request, NVLocalWebGetDeviceIDResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public GetDeviceMacResponse getDeviceMac(String serialNumber) throws NVAPIException {
        // The MAC lookup is an API2 call keyed by serial, so it depends on the API2 base being
        // configured.
        final String url = genApi2Url(String.format(Locale.ENGLISH, "/devices/%s/mac", serialNumber));
        return httpClient.execute(
                NvHttpRequest.with(null, GetDeviceMacResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void createMessageToDevice(String endpoint, NVRestAPICreateMessageToDeviceRequest request)
            throws NVAPIException {
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/message", request.deviceID));
        // Only request.body is sent, not the wrapper. The wrapper supplies the device ID for the
        // path.
        httpClient.execute(
                NvHttpRequest.with(request.body, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));

    }

    @Override
    public void createUpgradeMessageToDevice(String endpoint, NVRestAPICreateUpgradeMessageToDeviceRequest request)
            throws NVAPIException {
        // Unlike createMessageToDevice, the whole request object is the body here.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/upgrade", request.deviceID));
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void bindBankCard(String endpoint, NVRestAPICreateBankCardRequest request) throws NVAPIException {
        // All four bank-card calls share "/v1/bankcard" and differ only by method: POST binds,
        // DELETE unbinds, GET lists.
        final String url = buildUrl(endpoint, "/v1/bankcard");
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void unbindBankCard(String endpoint, NVRestAPIDeleteBankCardRequest request) throws NVAPIException {
        final String url = buildUrl(endpoint, "/v1/bankcard");
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.DELETE)
                        .url(url));
    }

    @Override
    public NVLocalWebGetBankcardsResponse getBankCardList(String endpoint) throws NVAPIException {
        final String url = buildUrl(endpoint, "/v1/bankcard");
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetBankcardsResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void makeBankCardTransaction(String endpoint, NVRestAPICreateTransactionRequest request)
            throws NVAPIException {
        // A card transaction is a POST to "/v1/maketransaction". The later makeTransactionV2 uses
        // "/v1/maketransaction/v2".
        final String url = buildUrl(endpoint, "/v1/maketransaction");
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public NVLocalWebGetConfigWifiResponse getConfigWifi(String endpoint, long deviceID) throws NVAPIException {
        // Wi-Fi configuration data is read by numeric device ID.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/configwifi", deviceID));
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetConfigWifiResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void userSendCode(UserSendCodeRequest request) throws NVAPIException {
        // No body is sent. All parameters travel in the query produced by request.path(), appended
        // after "?", and the call runs without auth.
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.POST)
                        .needAuth(false)
                        .url(genApi2Url("/users/send-code?" + request.path())));
    }

    @Override
    public UserIdentifyResponse userIdentify(UserIdentifyRequest request) throws NVAPIException {
        // Unlike send-code and login, this API2 call keeps the builder's default auth setting.
        return httpClient.execute(
                NvHttpRequest.with(request, UserIdentifyResponse.class)
                        .method(ENvHttpMethod.POST)
                        .url(genApi2Url("/users/identify")));
    }

    @Override
    public LoginResponse userLogin(LoginApi2Request request) throws NVAPIException {
        // The API2 login response is converted into the common LoginResponse. The request and the
        // converted response are stored together, in that order, after the call returns.
        final LoginApi2Response response = httpClient.execute(
                NvHttpRequest.with(request, LoginApi2Response.class)
                        .method(ENvHttpMethod.POST)
                        .needAuth(false)
                        .url(genApi2Url("/users/login")));
        LoginResponse loginResponse = new LoginResponse(response);
        userInfoStore.store(request, loginResponse);
        return loginResponse;
    }

    @Override
    public LoginResponse userLogin(LoginByThirdPartyApi2Request request) throws NVAPIException {
        // Same flow as the password login, but posted to "/users/login/thirdparty".
        final LoginApi2Response response = httpClient.execute(
                NvHttpRequest.with(request, LoginApi2Response.class)
                        .method(ENvHttpMethod.POST)
                        .needAuth(false)
                        .url(genApi2Url("/users/login/thirdparty")));
        LoginResponse loginResponse = new LoginResponse(response);
        userInfoStore.store(request, loginResponse);
        return loginResponse;
    }

    @Override
    public void userBindThirdParty(BindThirdPartyApi2Request request) throws NVAPIException {
        // Binding and unbinding share "/users/thirdparty". POST binds and DELETE unbinds, each
        // with the request as body.
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(genApi2Url("/users/thirdparty")));
    }

    @Override
    public void userUnbindThirdParty(UnbindThirdPartyApi2Request request) throws NVAPIException {
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.DELETE)
                        .url(genApi2Url("/users/thirdparty")));
    }

    @Override
    public void userModifyAccountInfo(ModifyAccountInfoApi2Request request) throws NVAPIException {
        // The request is stored only after the PUT returns, so the stored account data matches
        // what the server accepted.
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.PUT)
                        .url(genApi2Url("/users/account")));
        userInfoStore.store(request);
    }

    @Override
    public UserAccountInfo userGetAccountInfo() throws NVAPIException {
        // Every successful read refreshes the stored account info before returning the same
        // object.
        final UserAccountInfo info = httpClient.execute(
                                                NvHttpRequest.with(null, UserAccountInfo.class)
                                                .method(ENvHttpMethod.GET)
                                                .url(genApi2Url("/users/account")));
        userInfoStore.store(info);
        return info;
    }

    @Override
    public GetAddXTokenResponse getAddXToken() throws NVAPIException {
        // The token is fetched from API2 with the default auth setting and returned unchanged.
        return httpClient.execute(
                NvHttpRequest.with(null, GetAddXTokenResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(genApi2Url("/addx/token")));
    }

    @Override
    public void addDeviceStats(AddDeviceStatsRequest request) throws NVAPIException {
        // Statistics go to the CAPIV3 base. If that base is missing, this call throws
        // UnsupportedOperationException.
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(genCApiV3Url("/stats/add-device")));
    }

    @Override
    public void fillChatTicket(FillChatTicketRequest request) throws NVAPIException {
        // The chat ID is placed in the path, and the request is also the body.
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(genCApiV3Url(String.format(Locale.ENGLISH, "/zendesk/chat/%s/fill-ticket", request.getChatId()))));
    }

    @Override
    public LoginResponse userLogin(LoginRequest request) throws NVAPIException {
        // The older login path goes through the local base at "/v1/users/login/v2" under
        // request.endpoint. It stores the request and the response the same way the API2 logins
        // do.
        final String url = buildUrl(request.endpoint,   String.format(Locale.ENGLISH, "%s/%s", NVHTTP_VERSION, "users/login/v2"));
        final LoginResponse response = httpClient.execute(
                NvHttpRequest.with(request, LoginResponse.class)
                        .method(ENvHttpMethod.POST)
                        .needAuth(false)
                        .url(url));
        userInfoStore.store(request, response);
        return response;
    }

    @Override
    public NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request configRequest)
            throws NVAPIException {
        // The request object is built first and configured afterwards. clientType is fixed to
        // android in the query, and the method is POST even though this reads configuration.
        NvHttpRequest<NVLocalWebGetClientConfigV2Request, NVLocalWebGetClientConfigurationResponseV2> httpRequest =
                NvHttpRequest.with(configRequest, NVLocalWebGetClientConfigurationResponseV2.class);
        final String url = genLocalUrl("/v1/configuration/v2?clientType=android");
        return httpClient.execute(
                            httpRequest.method(ENvHttpMethod.POST)
                            .url(url));
    }

    @Override
    public NVLocalWebGetActivitiesResponse getActivities(NVLocalWebGetActivitiesRequest request) throws NVAPIException {
        // The query starts with a slash and the version prefix is added separately. For example,
        // country "US", group 2 and locale "en" give
        // "/v1/activity?countryCode=US&group=2&locale=en".
        String query = String.format(Locale.ENGLISH,
                "/activity?countryCode=%s&group=%d&locale=%s",
                request.getCountryCode(), request.getGroupCode(), request.getLocale());
        final String url = genLocalUrl(NVHTTP_VERSION + query);
        return httpClient.execute(
                                NvHttpRequest.with(null, NVLocalWebGetActivitiesResponse.class)
                                .method(ENvHttpMethod.GET)
                                .url(url));
    }

    @Override
    @Deprecated
    public void transferNewServer() throws NVAPIException {
        final String url = genCentralUrl("/v1/transfertonewserver");
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void uploadLog(NVRestAPICreateClientLogsRequestV2 request) throws NVAPIException {
        // Client logs are posted to the central base, not the local one.
        final String url = genCentralUrl("/v1/client/logs");
        httpClient.execute(
                NvHttpRequest.with(request, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfo(String endpoint, long deviceID)
            throws NVAPIException {
        // The v1 form uses the numeric ID in the path. The V2 form below uses the serial as a
        // query parameter.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/open", deviceID));
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDeviceOpenInfoResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDeviceOpenInfoResponse getDeviceOpenInfoV2(String endpoint, String serialNumber)
            throws NVAPIException {
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/open/v2?serialNumber=%s", serialNumber));
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDeviceOpenInfoResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDeviceLiveInfoResponse getDeviceLiveInfo(String endpoint, long deviceID) throws NVAPIException {
        // Live info is read by numeric device ID and returned as parsed.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/liveinfo", deviceID));
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDeviceLiveInfoResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void feedback(NVCentralWebCreateClientFeedbackRequest feedback) throws NVAPIException {
        // Feedback is posted to the central base with the feedback object as body.
        final String url = genCentralUrl("/v1/client/feedbacks");
        httpClient.execute(
                NvHttpRequest.with(feedback, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventsV2(String endpoint, String serialNumber, String eventType,
            String startKey, int limit) throws NVAPIException {
        String path ;
        // A null startKey asks for the first page, so no startKey parameter is sent. Otherwise
        // startKey comes before limit, for example "...events/v2?startKey=k1&limit=20".
        if (startKey == null) {
            path = String.format(Locale.ENGLISH, "/v1/device/%s/alarms/%s/events/v2?limit=%d", serialNumber, eventType, limit);
        } else {
            path = String.format(Locale.ENGLISH, "/v1/device/%s/alarms/%s/events/v2?startKey=%s&limit=%d", serialNumber, eventType, startKey, limit);
        }
        final String url = buildUrl(endpoint, path);
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDeviceAlarmEventsResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getOldDeviceEvents(String endpoint, long startTime, long endTime,
            String serialNumber, int limit, String startKey) throws NVAPIException {
        String path;
        // Same paging rule as getAlarmEventsV2, but startKey is appended last after the time
        // window and limit.
        if (startKey == null) {
            path = String.format(Locale.ENGLISH, "/v1/olddevice/%s/events?startTime=%d&endTime=%d&limit=%d",
                    serialNumber, startTime, endTime, limit);
        } else {
            path = String.format(Locale.ENGLISH, "/v1/olddevice/%s/events?startTime=%d&endTime=%d&limit=%d&startKey=%s",
                    serialNumber, startTime, endTime, limit, startKey);
        }
        final String url = buildUrl(endpoint, path);
        return httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetDeviceAlarmEventsResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public void createCloudTrialService(String endpoint, long deviceID) throws NVAPIException {
        // The three trial calls are bodiless POSTs that differ only in path: cloudtrialservice,
        // fullrecord/trial and motioncall/trial.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/cloudtrialservice", deviceID));
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void createFullRecordTrial(String endpoint, long deviceID) throws NVAPIException {
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/fullrecord/trial", deviceID));
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public void createMotionCallTrial(String endpoint, long deviceID) throws NVAPIException {
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%d/motioncall/trial", deviceID));
        httpClient.execute(
                NvHttpRequest.with(null, null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public NVRestAPICreateZendeskUserTokenResponse createZendeskUserToken() throws NVAPIException {
        // A POST without body to the central base. The token is returned in the response.
        final String url = genCentralUrl("/v1/zendeskToken");
        return httpClient.execute(
                NvHttpRequest.with(null, NVRestAPICreateZendeskUserTokenResponse.class)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public NVMemberInfo getMemberInfo(String endpoint) throws NVAPIException {
        final String url = buildUrl(endpoint, "/v1/member");
        // The response wrapper is unpacked. Its memberInfo is stored and then returned, so the
        // caller gets exactly what was stored.
        final NVLocalWebGetMemberResponse response = httpClient.execute(
                NvHttpRequest.with(null, NVLocalWebGetMemberResponse.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
        userInfoStore.store(response.memberInfo);
        return response.memberInfo;
    }

    @Override
    public CheckIfUsedServiceResp checkIfUsedService(CheckIfUsedServiceReq req) throws NVAPIException {
        // The type's code is formatted with %s. Unlike most paths here, no Locale is given, which
        // makes no difference for a string argument.
        String query = String.format("/v1/users/used-service/%s", req.type.code);
        final String url = genLocalUrl(query);
        return httpClient.execute(NvHttpRequest.with(null, CheckIfUsedServiceResp.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public void checkServiceCampaign(String couponCode) throws NVAPIException {
        // The coupon code goes into the CAPIV3 path unencoded.
        final String url = genCApiV3Url(String.format(Locale.ENGLISH, "/campaign/%s", couponCode));
        try {
            httpClient.execute(NvHttpRequest.with(null, null)
                    .method(ENvHttpMethod.POST)
                    .url(url));
        } catch (NVAPIException e) {
            // Only HTTP 400 combined with the CAMPAIGN_USED result is tolerated, and then the
            // method returns normally. Any other status or result code is rethrown unchanged.
            if (e.getStatusCode() == 400 && ENvReturnResult.parse(e) == ENvReturnResult.CAMPAIGN_USED) {
                LOG.debug("status:400, ret:176, msg:{}", e.getErrorMsg());
            } else {
                throw e;
            }
        }
    }

    @Override
    public void logout(String endpoint) throws NVAPIException {
        // Logout is a POST without body or response, using the default auth setting.
        final String url = buildUrl(endpoint, "/v1/users/logout");
        httpClient.execute(
                NvHttpRequest.with(null,   null)
                        .method(ENvHttpMethod.POST)
                        .url(url));
    }

    @Override
    public NVLocalWebGetOpenDoorScheduleResponse getScheduleList(String endpoint, String serialNumber, String startKey,
            int limit) throws NVAPIException {
        // The paging rule is the same as for the alarm events: startKey, when present, precedes
        // limit in the query.
        final String url = startKey != null ?
                                buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%s/opendoorschedule?startKey=%s&limit=%d", serialNumber, startKey, limit)) :
                                    buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%s/opendoorschedule?limit=%d", serialNumber, limit));
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetOpenDoorScheduleResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public NVLocalWebCreateOpenDoorScheduleResponse createSchedule(String endpoint, String serialNumber,
            NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request) throws NVAPIException {
        // Creating and deleting a schedule use the same path. Creation is a POST that returns the
        // created schedule.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%s/opendoorschedule", serialNumber));
        return httpClient.execute(NvHttpRequest.with(request, NVLocalWebCreateOpenDoorScheduleResponse.class)
                .method(ENvHttpMethod.POST)
                .url(url));
    }

    @Override
    public void deleteSchedule(String endpoint, String serialNumber, NVLocalWebCreateOrUpdateOpenDoorScheduleRequest request)
            throws NVAPIException {
        // Deletion is sent as a PUT carrying the request body, on the same path that creation uses
        // with POST.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/device/%s/opendoorschedule", serialNumber));
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.PUT)
                .url(url));
    }

    @Override
    public NVLocalWebCreateOAuthTokenResponse createWeChatToken(NVLocalWebCreateOAuthTokenWechatRequest request)
            throws NVAPIException {
        // Token creation goes to the local base with auth off and the oAuth flag on. The response
        // is stored before it is returned.
        final String url = genLocalUrl("/v1/thirdpartyauth/wechat");
        NVLocalWebCreateOAuthTokenResponse response = httpClient.execute(NvHttpRequest.with(request, NVLocalWebCreateOAuthTokenResponse.class)
                .needAuth(false)
                .oAuth(true)
                .method(ENvHttpMethod.POST)
                .url(url));
        userInfoStore.store(response);
        return response;
    }

    @Override
    public NVLocalWebCreateOAuthTokenResponse createFaceBookToken(NVLocalWebCreateOAuthTokenFacebookRequest request)
            throws NVAPIException {
        // Same flow as the other third-party token call, only the path segment differs.
        final String url = genLocalUrl("/v1/thirdpartyauth/facebook");
        NVLocalWebCreateOAuthTokenResponse response = httpClient.execute(NvHttpRequest.with(request, NVLocalWebCreateOAuthTokenResponse.class)
                .needAuth(false)
                .oAuth(true)
                .method(ENvHttpMethod.POST)
                .url(url));
        userInfoStore.store(response);
        return response;
    }

    @Override
    public NVLocalWebGetUserVoiceMessagesResponse getUserVoiceMessages(NVLocalWebGetUserVoiceMessagesRequest request)
            throws NVAPIException {
        // The locale is in the query, and the request is also attached to the GET.
        final String url = genLocalUrl(String.format(Locale.ENGLISH, "/v1/voicemessages?locale=%s", request.locale));
        return httpClient.execute(NvHttpRequest.with(request, NVLocalWebGetUserVoiceMessagesResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public NVLocalWebCreateSignedOrderResponse createSignedOrder(String endpoint, NVLocalWebCreateSignedOrderRequest request)
            throws NVAPIException {
        // The order request is posted and the signed order is returned.
        final String url = buildUrl(endpoint, "/v1/orders");
        return httpClient.execute(NvHttpRequest.with(request, NVLocalWebCreateSignedOrderResponse.class)
                .method(ENvHttpMethod.POST)
                .url(url));
    }


    @Override
    public NVLocalWebGetOrderListResponse getOrderList(String endpoint, long deviceID) throws NVAPIException {
        // The path segment here is the device ID. The other overload puts the user ID in the same
        // position.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/%d/orders", deviceID));
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetOrderListResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public NVLocalWebGetOrderListResponse getOrderList(String endpoint, String serialNumber, ECloudServiceGroup group,
            boolean allTypes)
            throws NVAPIException {
        StringBuilder sb = new StringBuilder();
        // The user ID comes from keyManager, so this path is "/v1/<userID>/orders" whatever device
        // is asked about.
        sb.append("/v1/").append(keyManager.getUserID()).append("/orders");
        // A HashMap decides the order of the query parameters. For serial "S1", group UNKNOWN and
        // allTypes true, the query may come out as "?serialnumber=S1&type=all" or with the two
        // pairs swapped.
        Map<String, String> param = new HashMap<>();
        if (!StringUtils.isNullOrEmpty(serialNumber)) {
            param.put("serialnumber", serialNumber);
        }
        if (group != ECloudServiceGroup.UNKNOWN) {
            param.put("serviceGroup", String.valueOf(group.getCode()));
        }
        if (allTypes) {
            param.put("type", "all");
        }
        // No "?" is added when the map is empty. Inside, first suppresses the "&" before the
        // opening pair.
        if (param.size() > 0) {
            sb.append("?");
            boolean first = true;
            for (String p : param.keySet()) {
                if (first) {
                    first = false;
                } else {
                    sb.append("&");
                }
                sb.append(p).append("=").append(param.get(p));
            }
        }

        final String url = buildUrl(endpoint, sb.toString());
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetOrderListResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public NVLocalWebGetPayResultResponse getPayResult(String endpoint, String outTradeNo) throws NVAPIException {
        // outTradeNo is placed in the path as given.
        final String url = buildUrl(endpoint, String.format(Locale.ENGLISH, "/v1/payresult/%s", outTradeNo));
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetPayResultResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public void makeTransactionV2(String endpoint, NVLocalWebMakeTransactionV2Request request) throws NVAPIException {
        final String url = buildUrl(endpoint, "/v1/maketransaction/v2");
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.POST)
                .url(url));
    }

    @Override
    public NVLocalWebGetServicePriceResponse getServicePrice(String endpoint, long deviceID, String serviceType)
            throws NVAPIException {
        // Example: deviceID 42 and serviceType "x" give "/v1/42/service/price?serviceType=x".
        final String url = buildUrl(endpoint,
                String.format(Locale.ENGLISH, "%s/%d/service/price?serviceType=%s",
                NVHTTP_VERSION, deviceID, serviceType));
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetServicePriceResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public NVLocalWebGetPriceToPayResponse getPriceToPay(String endpoint, int totalAmount, int fromCurrency, int toCurrency)
            throws NVAPIException {
        // All three amounts are integers formatted with Locale.ENGLISH into the price2pay query.
        final String url = buildUrl(endpoint,
                String.format(Locale.ENGLISH, "%s/service/price2pay?totalAmount=%d&fromCurrency=%d&toCurrency=%d",
                NVHTTP_VERSION, totalAmount, fromCurrency, toCurrency));
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetPriceToPayResponse.class)
                 .method(ENvHttpMethod.GET)
                 .url(url));
    }

    @Override
    public ServiceInfoV2 getServiceInfo(ServiceInfoRequest request) throws NVAPIException {
        // The service group enum is sent as its numeric code.
        String uri = String.format(Locale.ENGLISH, "%s/device/%d/service?serviceGroup=%d",
                NVHTTP_VERSION, request.getDeviceID(), request.getGroup().getCode());
        final String url = buildUrl(request.getEndpoint(), uri);
        return httpClient.execute(NvHttpRequest.with(null, ServiceInfoV2.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public void stopAutoChargeService(StopAutoChargeServiceRequest request)
            throws NVAPIException {
        // DELETE with the request as body. The device ID goes into
        // "/v1/transaction/<id>/autocharge".
        String uri = String.format(Locale.ENGLISH,
                "/v1/transaction/%d/autocharge", request.deviceId);
        final String url = buildUrl(request.endpoint, uri);
        httpClient.execute(NvHttpRequest.with(request, null)
                 .method(ENvHttpMethod.DELETE)
                 .url(url));
    }

    @Override
    public ProtectPlanInfoResp getProtectPlan(ProtectPlanInfoReq req) throws NVAPIException {
        final String uri = String.format(Locale.ENGLISH, "/services/%s", req.getServiceType());
        final String url = genCApi2Url(uri);
        NvHttpRequest<Object, ProtectPlanInfoResp> request = NvHttpRequest.with(null, ProtectPlanInfoResp.class);
        // The accept-language header is set per request from req.getLanguage(). It is attached
        // through an OkHttp Headers object.
        Headers.Builder builder = new Headers.Builder();
        builder.add("accept-language", req.getLanguage());
        request.method(ENvHttpMethod.GET)
                .url(url)
                .headers(builder.build());

        return httpClient.execute(request);
    }

    @Override
    public GetOldCouponListResponse getOldCoupons(int couponType) throws NVAPIException {
        // The integer couponType is sent as the status query parameter to the local base.
        String uri = String.format(Locale.ENGLISH, "/v1/coupons?status=%d", couponType);
        String url = genLocalUrl(uri);
        return httpClient.execute(NvHttpRequest.with(null, GetOldCouponListResponse.class)
                                                    .method(ENvHttpMethod.GET)
                                                    .url(url));
    }

    @Override
    public GetCouponListResponse getCoupons(GetCouponListRequest request) throws NVAPIException {
        CouponStatus couponStatus = request.getStatus();
        // A missing status defaults to CouponStatus.ALL, so the status parameter is always present
        // in the query.
        String status = (couponStatus != null ? couponStatus : CouponStatus.ALL).getCode();

        int offset = request.getOffset();
        int limit = request.getLimit();
        // offset and limit are sent exactly as given, with no checks here.
        String uri = String.format(Locale.ENGLISH, "/coupons?status=%s&offset=%d&limit=%d", status, offset, limit);
        String url = genCApi2Url(uri);

        return httpClient.execute(NvHttpRequest.with(null, GetCouponListResponse.class)
                                                .method(ENvHttpMethod.GET)
                                                .url(url));
    }

    @Override
    public void createCoupon(NVLocalWebCreateCouponRequest request) throws NVAPIException {
        // Creating and using a coupon share "/v1/coupon". POST creates and PUT applies one.
        String url = genLocalUrl("/v1/coupon");
        httpClient.execute(NvHttpRequest.with(request, null)
                                        .method(ENvHttpMethod.POST)
                                        .url(url));
    }

    @Override
    public void useServiceCoupon(NVLocalWebUseServiceCouponRequest request) throws NVAPIException {
        String url = genLocalUrl("/v1/coupon");
        httpClient.execute(NvHttpRequest.with(request, null)
                                        .method(ENvHttpMethod.PUT)
                                        .url(url));
    }

    @Override
    public void updatePassword(UpdatePwdRequest request) throws NVAPIException {
        // NVURLUtils derives the relative path from the request and the "/v1" prefix.
        String relativePath = NVURLUtils.INSTANCE.getPath(request, NVHTTP_VERSION);
        String url = genLocalUrl(relativePath);
        // If this PUT fails, its exception propagates and the re-login below never runs.
        httpClient.execute(NvHttpRequest.with(request, null)
                                        .method(ENvHttpMethod.PUT)
                                        .url(url));
        try {
            // Blocks the calling thread for 2000 before logging in again. The stored user name is
            // then paired with request.newPass.
            Thread.sleep(2000);
            NVUserCredential credential = keyManager.getUserCredential();
            LoginRequest loginRequest = new LoginRequest(credential.getUserName(), true).withPassword(request.newPass);
            userLogin(loginRequest);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            NvHttpUtils.forceToManualLogin("");
        }
    }

    @Override
    @Deprecated
    public NVLocalWebGetDeviceAllEventResponse getAllEventsV2(DeviceAllEventRequest request) throws NVAPIException {
        // The path comes from NVURLUtils with the version prefix and is placed under the request's
        // own endpoint.
        String relativePath = NVURLUtils.INSTANCE.getPath(request, NVHTTP_VERSION);
        String url = buildUrl(request.getEndpoint(), relativePath);
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetDeviceAllEventResponse.class)
                                                .method(ENvHttpMethod.GET)
                                                .url(url));
    }

    @Override
    public NVLocalWebGetDeviceAllEventResponse getDeviceEvents(DeviceAllEventRequest request) throws NVAPIException {
        // The path is built without the version prefix, because region routing goes to the API2
        // base rather than the local one.
        String path = NVURLUtils.INSTANCE.getPath(request);
        String region = request.getRegion();
        String url = genApi2UrlViaRegion(path, region);
        NVLocalWebGetDeviceAllEventResponse response = httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetDeviceAllEventResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
        // When FakeDataUtils reports ENABLED, the fetched events list is replaced by whatever
        // getDeviceEventList returns for the request and the fetched list.
        if (FakeDataUtils.INSTANCE.getENABLED()) {
            response.events = FakeDataUtils.INSTANCE.getDeviceEventList(request, response.events);
        }

        return response;
    }

    @Override
    public NVLocalDeviceAllEvent getDeviceEventDetail(DeviceEventDetailRequest request)
            throws NVAPIException {
        // When FakeDataUtils is enabled, the request is swapped before routing. Path and region
        // then come from the replacement, and the fetched detail is passed through FakeDataUtils
        // before it is returned.
        if (FakeDataUtils.INSTANCE.getENABLED()) {
            DeviceEventDetailRequest replacedRequest = FakeDataUtils.INSTANCE.getDeviceEventDetailRequest(request);
            String path = NVURLUtils.INSTANCE.getPath(replacedRequest);
            String region = replacedRequest.getRegion();
            String url = genApi2UrlViaRegion(path, region);
            NVLocalDeviceAllEvent response = httpClient.execute(NvHttpRequest.with(null, NVLocalDeviceAllEvent.class)
                    .method(ENvHttpMethod.GET)
                    .url(url));
            return FakeDataUtils.INSTANCE.getDeviceEventDetail(response);
        }
        // The normal route: the path and region come from the caller's request.
        String path = NVURLUtils.INSTANCE.getPath(request);
        String region = request.getRegion();
        String url = genApi2UrlViaRegion(path, region);

        return httpClient.execute(NvHttpRequest.with(null, NVLocalDeviceAllEvent.class)
                .method(ENvHttpMethod.GET)
                .url(url));

    }

    @Override
    public List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException {
        String relativePath = NVURLUtils.INSTANCE.getPath(request, NVHTTP_VERSION);
        String url = buildUrl(request.getEndpoint(), relativePath);
        // Only the events list of the wrapper response is returned.
        return httpClient.execute(NvHttpRequest.with(null, SimpleDeviceEventResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url))
                .events;
    }

    @Override
    public void deleteDeviceEventsV2(DeleteDeviceAllEventsRequest request) throws NVAPIException {
        String relativePath = NVURLUtils.INSTANCE.getPath(request, NVHTTP_VERSION);
        String url = buildUrl(request.getEndpoint(), relativePath);
        // The request is both the source of the path and the DELETE body.
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.DELETE)
                .url(url));
    }

    /**
     * Synchronized, so concurrent calls on one instance run one at a time.
     */
    @Override
    public synchronized NVLocalWebGetClientSTSResponse getClientSTS(NvLocalWebClientSTSRequest clientSTSRequest)
            throws NVAPIException {
        String region = clientSTSRequest == null ? null : clientSTSRequest.getArea();
        // An area is required. A null request or empty area throws NVAPIException 90006 before any
        // request.
        if (StringUtils.isNullOrEmpty(region)) {
            throw new NVAPIException(90006, "invalid region");
        }
        String relativePath = NVURLUtils.INSTANCE.getPath(clientSTSRequest, NVHTTP_VERSION);
        String url = genLocalUrl(relativePath);
        NVLocalWebGetClientSTSResponse localWebGetClientSTSResponse = httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetClientSTSResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
        // markMaxExpires is called on every successful response before returning it.
        localWebGetClientSTSResponse.markMaxExpires();
        return localWebGetClientSTSResponse;
    }

    @Override
    public long getTimestamp() {
        // Delegates to the shared config.
        return httpConfig.getTimestamp();
    }

    @Override
    public void playDevice(String endpoint) throws NVAPIException {

    }

    @Override
    public NvLocalGetExpressInstructionResponse getExpressInstruction(String endpoint, String serialNumber) throws NVAPIException {
        // Read and write share this path. The write takes the serial from the request and POSTs it
        // as body.
        String path = String.format("%s/device/%s/expressinstruction", NVHTTP_VERSION, serialNumber);
        return httpClient.execute(NvHttpRequest.with(null, NvLocalGetExpressInstructionResponse.class)
                .method(ENvHttpMethod.GET)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public void setExpressInstruction(String endpoint, NvLocalSetExpressInstructionRequest request)
            throws NVAPIException {
        String path = String.format("%s/device/%s/expressinstruction", NVHTTP_VERSION, request.getSerialNumber());
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.POST)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public void updateContact(String endpoint, NVLocalWebUpdateContactRequest request) throws NVAPIException {
        // Contact updates are a POST to "/v1/contact" under the caller's endpoint.
        String path = String.format("%s/contact", NVHTTP_VERSION);
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.POST)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public PatchResponse getDevicePatch(PatchRequest request) throws NVAPIException {
        // request.sourceVersion is sent under the name romVersion, for example
        // "/v1/updatepatchpath?serialnumber=S1&romVersion=1.0".
        String path = String.format("%s/updatepatchpath?serialnumber=%s&romVersion=%s", NVHTTP_VERSION,
                request.serialNumber, request.sourceVersion);
        String url = buildUrl(request.endpoint, path);
        return httpClient.execute(NvHttpRequest.with(null, PatchResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public UserSSOCodeResponse getSSOCode(UserSSOCodeRequest request) throws NVAPIException {
        // The SSO code is a GET that also carries the request object.
        String path = String.format("%s/sso/code", NVHTTP_VERSION);
        String url = buildUrl(request.endpoint, path);
        return httpClient.execute(NvHttpRequest.with(request, UserSSOCodeResponse.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public UserSSOTokenResponse getSSOToken(UserSSOTokenRequest request) throws NVAPIException {
        String path = String.format("%s/sso/token?code=%s", NVHTTP_VERSION, request.code);
        String url= buildUrl(request.endpoint, path);
        // The path already contains "?code=", so the locale is appended with "&". It is added only
        // when non-empty.
        if (!StringUtils.isNullOrEmpty(request.locale)) {
            url = url.concat(String.format("&locale=%s", request.locale));
        }
        // The token exchange runs without auth, so it works before a session exists.
        return httpClient.execute(NvHttpRequest.with(request, UserSSOTokenResponse.class)
                .needAuth(false)
                .method(ENvHttpMethod.POST)
                .url(url));
    }

    @Override
    public DeviceServiceSpace getServiceSpace(GetDeviceServiceSpace request) throws NVAPIException {
        // Example: deviceID 42 and group 3 give "/v1/device/42/service/space?serviceGroup=3".
        String relativePath = String.format(Locale.ENGLISH, "%s/device/%d/service/space?serviceGroup=%d",
                NVHTTP_VERSION, request.deviceID, request.group);
        String url = buildUrl(request.endpoint, relativePath);
        return httpClient.execute(
                NvHttpRequest.with(null, DeviceServiceSpace.class)
                        .method(ENvHttpMethod.GET)
                        .url(url));
    }

    @Override
    public DeviceServiceSpace updateServiceSpace(UpdateDeviceServiceSpace request) throws NVAPIException {
        // The update has no group in the query. The request body carries the new space, and the
        // response returns the resulting DeviceServiceSpace.
        String relativePath = String.format(Locale.ENGLISH, "%s/device/%d/service/space", NVHTTP_VERSION, request.deviceID);
        String url = buildUrl(request.endpoint, relativePath);
        return httpClient.execute(
                NvHttpRequest.with(request, DeviceServiceSpace.class)
                        .method(ENvHttpMethod.PUT)
                        .url(url));
    }

    @Override
    public CloudServiceUpgradeSolutionResp getOldPlanUpgradeResolutions(CloudServiceUpgradeSolutionReq req)
            throws NVAPIException {
        // The payment cycle's code is the type parameter on the CAPI2 path.
        String uri = String.format(Locale.ENGLISH, "/subscriptions/old-plan/upgrade/solution?type=%s", req.paymentCycle.code);
        String url = genCApi2Url(uri);
        return httpClient.execute(NvHttpRequest.with(null, CloudServiceUpgradeSolutionResp.class)
                .method(ENvHttpMethod.GET)
                .url(url));
    }

    @Override
    public DeviceContinuousVideoRecordingListResponse getDeviceContinuousVideoRecordingList(
            DeviceContinuousVideoRecordingListRequest request) throws NVAPIException {
        String serialNumber = request.getSerialNumber();
        String startKey = request.getStartKey();
        Long startTime = request.getStartTime();
        Long endTime = request.getEndTime();
        Integer limit = request.getLimit();
        String region = request.getRegion();
        String preferredUrl = null;
        // Only two region values pick a preferred host. Any other region, or none, leaves it null
        // and uses the default API2 base.
        if (region != null) {
            if (region.equals("cn-north-1")
                    || region.equals("ap-southeast-1")) {
                preferredUrl = "https://ap-southeast-1-api2.cloud.example";
            }
        }

        String uri = String.format("/cvrList?serialnumber=%s", serialNumber);
        String url = genApi2Url(uri, preferredUrl);

        // Each optional filter is appended only when non-null, after the serial. For example,
        // startKey null, startTime 100 and limit 20 give
        // "?serialnumber=S1&startTime=100&limit=20".
        if (startKey != null) {
            url = url.concat(String.format("&startKey=%s", startKey));
        }
        if (startTime != null) {
            url = url.concat(String.format(Locale.ENGLISH, "&startTime=%d", startTime));
        }
        if (endTime != null) {
            url = url.concat(String.format(Locale.ENGLISH, "&endTime=%d", endTime));
        }
        if (limit != null) {
            url = url.concat(String.format(Locale.ENGLISH, "&limit=%d", limit));
        }
        // The body is fetched as a raw String and parsed by
        // DeviceContinuousVideoRecordingListResponse.fromJson, not by the client's own response
        // mapping.
        String result = httpClient.execute(NvHttpRequest.with(request, String.class)
                .method(ENvHttpMethod.GET)
                .url(url));

        return DeviceContinuousVideoRecordingListResponse.fromJson(result);
    }

    @Override
    public NVLocalWebGetMotionCallServiceResponse getMotionCallService(String endpoint, String deviceID) throws NVAPIException {
        // The single service is read with GET and written with POST on ".../motioncall/service".
        // The list uses the plural "services".
        String path = String.format("%s/device/%s/motioncall/service", NVHTTP_VERSION, deviceID);
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetMotionCallServiceResponse.class)
                .method(ENvHttpMethod.GET)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public void updateMotionCallService(String endpoint, String deviceID, NVLocalWebUpdateMotionCallServiceRequest request) throws NVAPIException {
        String path = String.format("%s/device/%s/motioncall/service", NVHTTP_VERSION, deviceID);
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.POST)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public NVLocalWebGetMotionCallServiceListResponse getMotionCallServiceList(String endpoint, String deviceID) throws NVAPIException {
        String path = String.format("%s/device/%s/motioncall/services", NVHTTP_VERSION, deviceID);
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetMotionCallServiceListResponse.class)
                .method(ENvHttpMethod.GET)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public NVLocalWebMotionPhoneInfoResponse getMotionCallPhones(String endpoint, String deviceID) throws NVAPIException {
        // Phones are listed with GET and added with POST on ".../motioncall/phones". Deletion is a
        // POST to ".../phones/delete".
        String path = String.format("%s/device/%s/motioncall/phones", NVHTTP_VERSION, deviceID);
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebMotionPhoneInfoResponse.class)
                .method(ENvHttpMethod.GET)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public void deleteMotionCallPhones(String endpoint, String deviceID, NVLocalWebDeleteMotionCallPhoneRequest request) throws NVAPIException {
        String path = String.format("%s/device/%s/motioncall/phones/delete", NVHTTP_VERSION, deviceID);
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.POST)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public void addMotionCallPhone(String endpoint, String deviceID, NVLocalWebAddMotionCallPhoneRequest request) throws NVAPIException {
        String path = String.format("%s/device/%s/motioncall/phones", NVHTTP_VERSION, deviceID);
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.POST)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public NVLocalWebVerificationCodeRespone getMotionCallVerificationCode(NVLocalWebVerificationCodeRequest request) throws NVAPIException {
        // The endpoint passed to buildUrl is always null because this method takes no endpoint, so
        // the base is left to EndpointPreferences.
        String path = String.format("%s/motioncall/verificationcode", NVHTTP_VERSION);
        return httpClient.execute(NvHttpRequest.with(request, NVLocalWebVerificationCodeRespone.class)
                .method(ENvHttpMethod.POST)
                .url(buildUrl(null, path)));
    }

    @Override
    public void motionCallFeedback(String endpoint, NVLocalWebMotionCallFeedBackRequest request) throws NVAPIException {
        // Feedback is a POST without response type to "/v1/motioncall/feedback".
        String path = String.format("%s/motioncall/feedback", NVHTTP_VERSION);
        httpClient.execute(NvHttpRequest.with(request, null)
                .method(ENvHttpMethod.POST)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public NVLocalWebGetCloudServiceInfoResponse getCloudServiceInfo(String endpoint, String deviceID) throws NVAPIException {
        // The cloud-service and full-record reads differ only in the last path segment, both keyed
        // by the deviceID string.
        String path = String.format("%s/device/%s/cloudservice", NVHTTP_VERSION, deviceID);
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetCloudServiceInfoResponse.class)
                .method(ENvHttpMethod.GET)
                .url(buildUrl(endpoint, path)));
    }

    @Override
    public NVLocalWebGetFullRecordServiceInfoResponse getFullRecordServiceInfo(String endpoint, String deviceID) throws NVAPIException {
        String path = String.format("%s/device/%s/fullrecordservice", NVHTTP_VERSION, deviceID);
        return httpClient.execute(NvHttpRequest.with(null, NVLocalWebGetFullRecordServiceInfoResponse.class)
                .method(ENvHttpMethod.GET)
                .url(buildUrl(endpoint, path)));
    }
}
