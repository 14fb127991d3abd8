/*
 * Implements AccountManager by passing each call to an injected NVRestClient, in some cases after
 * ArgumentUtils checks, and uses AmazonClientManager to move profile pictures. The constructor
 * requires both collaborators, so the fields are non-null for the object's lifetime. The
 * configuration, activities, SSO and AddX token methods do not use the injected client; they fetch
 * one from NVRestFactory on every call. Logout runs in two steps: the server call, then NvManagers
 * clears node state, and a failure in that second step is only logged. Picture upload turns any
 * exception into a null result, while download lets argument errors escape as
 * IllegalArgumentException.
 */
package com.melsatra.client.api;

import com.google.common.base.Throwables;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.request.NVCentralWebCreateClientFeedbackRequest;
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
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.packet.rest.local.response.UserSSOCodeResponse;
import com.melsatra.client.packet.rest.local.response.UserSSOTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class is package-private and its constructor is protected, so code outside this package
 * reaches it only through the AccountManager interface.
 */
class AccountManagerImpl implements AccountManager {

    /**
     * The logger is named by the simple class name rather than the fully qualified one.
     */
    private final static Logger LOG = LoggerFactory.getLogger(AccountManagerImpl.class.getSimpleName());
    private final NVRestClient restClient;
    private final AmazonClientManager awsClientMgr;
    
    /**
     * A null for either dependency fails here with IllegalArgumentException. This lets every later
     * method use both fields without null checks.
     */
    protected AccountManagerImpl(NVRestClient restClient, AmazonClientManager awsclientMgr) {
        if(restClient == null) {
            throw new IllegalArgumentException("restClient is null");
        }
        if(awsclientMgr == null) {
            throw new IllegalArgumentException("amazonClientManager is null");
        }
        this.restClient = restClient;
        this.awsClientMgr = awsclientMgr;
    }

    @Override
    public void sendCode(UserSendCodeRequest request) throws NVAPIException {
        restClient.userSendCode(request);
    }

    @Override
    public UserIdentifyResponse identify(UserIdentifyRequest request) throws NVAPIException {
        return restClient.userIdentify(request);
    }

    /**
     * This overload and the third-party one both go straight to the matching userLogin overload on
     * the REST client, with no local validation.
     */
    @Override
    public LoginResponse login(LoginApi2Request request) throws NVAPIException {
        return restClient.userLogin(request);
    }

    @Override
    public LoginResponse login(LoginByThirdPartyApi2Request request) throws NVAPIException {
        return restClient.userLogin(request);
    }

    @Override
    public void bindThirdParty(BindThirdPartyApi2Request request) throws NVAPIException {
        restClient.userBindThirdParty(request);
    }

    @Override
    public void unbindThirdParty(UnbindThirdPartyApi2Request request) throws NVAPIException {
        restClient.userUnbindThirdParty(request);
    }

    @Override
    public void modifyAccountInfo(ModifyAccountInfoApi2Request request) throws NVAPIException {
        restClient.userModifyAccountInfo(request);
    }

    @Override
    public UserAccountInfo getAccountInfo() throws NVAPIException {
        return restClient.userGetAccountInfo();
    }

    @Override
    public LoginResponse login(LoginRequest request) throws NVAPIException {
        // The checks run before any request is sent, so a missing request or empty password fails
        // without a network round trip.
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkStringNotEmpty(request.getPassword(), "password");
        return restClient.userLogin(request);
    }

    @Override
    public CreateUserResponse register(CreateUserRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        // The email is read as a public field while the password goes through a getter; both must
        // be non-empty.
        ArgumentUtils.checkStringNotEmpty(request.email, "email");
        ArgumentUtils.checkStringNotEmpty(request.getPassword(), "password");
        return restClient.createUser(request);
    }
    
    @Override
    public void resetPassword(PasswordResetRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkStringNotEmpty(request.username, "username");
        restClient.createUserPasswordReset(request);
    }
    
    @Override
    public void updateUserRequest(UpdateUserRequest request) throws NVAPIException {
        restClient.updateUser(request);
    }

    @Override
    public void updateUserEmail(UpdateUserEmailRequest request) throws NVAPIException {
        restClient.updateUserEmail(request);
    }

    @Override
    public boolean downloadUserProfilePicture(NVUserCredential userCredential, String storedDirectory) {
        ArgumentUtils.checkObjNotNull(userCredential, "userCredential");
        ArgumentUtils.checkStringNotEmpty(storedDirectory, "storedDirectory");
        // The directory path is wrapped as a File without checking that it exists; awsClientMgr
        // decides what to do with it.
        File file = new File(storedDirectory);
        String region = userCredential.region;
        String bucket = userCredential.iconBucket;
        // The object key is the numeric user id plus ".jpg"; for example, userID 42 gives
        // "42.jpg".
        String key = userCredential.userID + ".jpg";
        // A zero user id, or an empty bucket or region, is rejected. The message includes the
        // computed key so the failing combination is visible.
        if(userCredential.userID == 0 || 
                StringUtils.isNullOrEmpty(bucket) || 
                StringUtils.isNullOrEmpty(region)) {
            throw new IllegalArgumentException(String.format("invalid args: region:%s, bucket:%s, key:%s", region, bucket, key));
        }
        // The boolean result comes straight from the Amazon client manager.
        return awsClientMgr.downloadUserProfilePicture( region, bucket, key, file);
    }
    
    @Override
    public String uploadUserProfilePicture(NVUserCredential userCredential, File file) {
        ArgumentUtils.checkObjNotNull(userCredential, "userCredential");
        ArgumentUtils.checkObjNotNull(file, "file");
        try {
            String bucket = userCredential.iconBucket;
            // String.replace swaps every ".png" in the file name, not only the extension:
            // "avatar.png" becomes "avatar.jpg", and "a.png.png" becomes "a.jpg.jpg". Names
            // without ".png" are used unchanged.
            String key = file.getName().replace(".png", ".jpg");
            LOG.debug("upload: {} -> {}:{}", file.getAbsolutePath(), bucket, key);
            // The upload uses only bucket and key; the credential's region is not passed here.
            awsClientMgr.uploadProfilePicture(bucket, key , file);
            LOG.info("upload head file success: {}:{}", bucket, key);
            // The returned locator joins region, bucket and key with colons; for example, region
            // "r1", bucket "b" and key "7.jpg" give "r1:b:7.jpg".
            return userCredential.region + ":" + userCredential.iconBucket + ":" + key;
        } catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    @Override
    public void feedback(String text) throws NVAPIException {
        // The emptiness check runs before the request object is built, so empty feedback never
        // reaches the server.
        ArgumentUtils.checkStringNotEmpty(text, " feedback text");
        NVCentralWebCreateClientFeedbackRequest request = new NVCentralWebCreateClientFeedbackRequest();
        request.text = text;
        restClient.feedback(request);
    }
    
    @Override
    public NVMemberInfo getMemberInfo(String credential) throws NVAPIException {
        return restClient.getMemberInfo(credential);
    }

    @Override
    public CheckIfUsedServiceResp checkIfUsedService(CheckIfUsedServiceReq req) throws NVAPIException {
        return restClient.checkIfUsedService(req);
    }

    @Override
    public void logout(String token) throws NVAPIException {
        // The server logout runs first. If it throws NVAPIException, the local clearing below is
        // skipped and the exception reaches the caller.
        restClient.logout(token);
        // Errors while clearing node state are logged and swallowed, so a logout the server
        // already accepted still returns normally.
        try {
            NvManagers.SERVICE.node().clearOnLogout();
        } catch (Exception e) {
            LOG.error("err:{}",Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void updatePassword(UpdatePwdRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        // The old and new password values must both be non-empty before the request is sent.
        ArgumentUtils.checkStringNotEmpty(request.oldPass, "owdPwdHash");
        ArgumentUtils.checkStringNotEmpty(request.newPass, "newPwdHash");
        restClient.updatePassword(request);
    }

    @Override
    public NVLocalWebGetClientConfigurationResponseV2 getConfigurationV2(NVLocalWebGetClientConfigV2Request req) throws NVAPIException {
        // This local variable shadows the restClient field, so the call goes through whatever
        // client NVRestFactory returns, not the one given to the constructor.
        NVRestClient restClient = NVRestFactory.getRestClient();
        return restClient.getConfigurationV2(req);
    }

    @Override
    public List<NvActivity> getActivities(NVLocalWebGetActivitiesRequest req) throws NVAPIException {
        NVRestClient restClient = NVRestFactory.getRestClient();
        NVLocalWebGetActivitiesResponse response = restClient.getActivities(req);
        // A null response or a null activities list yields a new, mutable, empty ArrayList, so
        // callers never get null.
        if(response != null && response.activities != null)
            return response.activities;
        return new ArrayList<NvActivity>();
    }

    @Override
    public UserSSOCodeResponse getSSOCode(UserSSOCodeRequest request) throws NVAPIException {
        // This method and the two below also take their client from NVRestFactory on each call
        // instead of using the injected field.
        return NVRestFactory.getRestClient().getSSOCode(request);
    }

    @Override
    public UserSSOTokenResponse getSSOToken(UserSSOTokenRequest request) throws NVAPIException {
        return NVRestFactory.getRestClient().getSSOToken(request);
    }

    @Override
    public GetAddXTokenResponse getAddXToken() throws NVAPIException {
        return NVRestFactory.getRestClient().getAddXToken();
    }
}
