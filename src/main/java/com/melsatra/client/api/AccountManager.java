/*
 * Declares the account operations the client offers: verification codes, identity checks, three
 * login forms, third-party account binding, profile and email edits, registration, password reset
 * and change, profile-picture transfer, feedback, membership lookup, logout, client configuration,
 * activities, SSO codes and tokens, and an AddX token. AccountManagerImpl in this document
 * implements it. It mostly forwards each request to a REST client and checks a few arguments
 * first. Every method except downloadUserProfilePicture declares NVAPIException, so callers handle
 * server-side failures through that one checked type.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.PasswordResetRequest;
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.packet.rest.central.response.CreateUserResponse;
import com.melsatra.client.packet.rest.local.api2.BindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.GetAddXTokenResponse;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request;
import com.melsatra.client.packet.rest.local.api2.LoginByThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request;
import com.melsatra.client.packet.rest.local.api2.UnbindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.api2.UserAccountInfo;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyRequest;
import com.melsatra.client.packet.rest.local.api2.UserIdentifyResponse;
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest;
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.pojo.NvActivity;
import com.melsatra.client.packet.rest.local.request.CheckIfUsedServiceReq;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebGetClientConfigV2Request;
import com.melsatra.client.packet.rest.local.request.UpdatePwdRequest;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.packet.rest.local.request.UserSSOTokenRequest;
import com.melsatra.client.packet.rest.local.response.CheckIfUsedServiceResp;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;

import java.io.File;
import java.util.List;

public interface AccountManager {
    void sendCode(UserSendCodeRequest request) throws NVAPIException;

    UserIdentifyResponse identify(UserIdentifyRequest request) throws NVAPIException;

    /**
     * The three login overloads are chosen at compile time by the request type. Only the
     * LoginRequest form gets local checks in AccountManagerImpl: the request must be non-null and
     * the password non-empty.
     */
    LoginResponse login(LoginApi2Request request) throws NVAPIException;

    LoginResponse login(LoginByThirdPartyApi2Request request) throws NVAPIException;

    void bindThirdParty(BindThirdPartyApi2Request request) throws NVAPIException;

    void unbindThirdParty(UnbindThirdPartyApi2Request request) throws NVAPIException;

    void modifyAccountInfo(ModifyAccountInfoApi2Request request) throws NVAPIException;

    /**
     * Takes no request object; the implementation calls the REST client's account-info method with
     * no arguments.
     */
    UserAccountInfo getAccountInfo() throws NVAPIException;

    LoginResponse login(LoginRequest loginRequest) throws NVAPIException;

    /**
     * AccountManagerImpl rejects a null request or an empty email or password before any network
     * call.
     */
    CreateUserResponse register(CreateUserRequest registerRequest) throws NVAPIException;

    /**
     * AccountManagerImpl requires a non-null request with a non-empty username.
     */
    void resetPassword(PasswordResetRequest passwordResetRequest) throws NVAPIException;

    void updateUserRequest(UpdateUserRequest updateUserRequest) throws NVAPIException;

    /**
     * The older form, with the fields given one by one; null fields are left as they are.
     */
    default void updateUserRequest(String endpoint, String password, String nickname, String icon) throws NVAPIException {
        // Wraps the four values in one UpdateUserRequest and routes it through the abstract
        // overload, so implementations only have to supply that single method.
        updateUserRequest(new UpdateUserRequest(endpoint, password, nickname, icon));
    }

    void updateUserEmail(UpdateUserEmailRequest updateUserEmailRequest) throws NVAPIException;

    /**
     * Reports the outcome as a boolean and declares no NVAPIException. AccountManagerImpl still
     * throws IllegalArgumentException when the credential has userID 0 or an empty bucket or
     * region.
     */
    boolean downloadUserProfilePicture(NVUserCredential userCredential,
                                       String storedDirectory);

    /**
     * In AccountManagerImpl a failed upload returns null instead of throwing. A successful one
     * returns region, bucket and key joined by colons.
     */
    String uploadUserProfilePicture(NVUserCredential userCredential, File file) throws NVAPIException;

    /**
     * The text must be non-empty; the implementation wraps it in a feedback request.
     */
    void feedback(String userFeedback) throws NVAPIException;

    NVMemberInfo getMemberInfo(String credential) throws NVAPIException;

    CheckIfUsedServiceResp checkIfUsedService(CheckIfUsedServiceReq req) throws NVAPIException;

    /**
     * AccountManagerImpl logs out on the server first and then clears local node state.
     */
    void logout(String token) throws NVAPIException;

    /**
     * Both the old and the new password values in the request must be non-empty.
     */
    void updatePassword(UpdatePwdRequest request) throws NVAPIException;

    NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request req) throws NVAPIException;

    /**
     * AccountManagerImpl never returns null here; a missing response or list becomes an empty
     * list.
     */
    List<NvActivity> getActivities(NVLocalWebGetActivitiesRequest req) throws NVAPIException;

    UserSSOCodeResponse getSSOCode(UserSSOCodeRequest request) throws NVAPIException;

    UserSSOTokenResponse getSSOToken(UserSSOTokenRequest request) throws NVAPIException;

    GetAddXTokenResponse getAddXToken() throws NVAPIException;
}
