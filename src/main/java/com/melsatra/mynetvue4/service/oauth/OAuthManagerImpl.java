/*
 * Sets up the WeChat and Facebook login SDKs, starts a login on either one, and trades the code
 * that comes back for a server token. The constructor keeps a context for later locale lookups,
 * then runs initWeChat and initFaceBook. When the ROBOLECTRIC_ENABLED flag is set, both init
 * methods return early and api and callbackManager stay null, so several methods check for null
 * first. For WeChat, weChatLogin sends a request carrying a random state and keeps that state for
 * getWeChatState; the reply is read from an intent passed to setWeChatHandler. For Facebook,
 * setFacebookCallbcak registers the callback, facebookLogin starts the login, and the activity
 * hands its results to onActivityResult. After either flow, getAccessToken records the platform
 * and posts the code to the REST client.
 */
package com.melsatra.mynetvue4.service.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenFacebookRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenWechatRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.AndroidLocalUtils;
import com.melsatra.client.utils.ContextUtils;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OAuthManagerImpl implements OAuthManager {
    private final static Logger LOGGER = LoggerFactory.getLogger(OAuthManagerImpl.class);
    /**
     * Shared by every weChatLogin call; it supplies 128 random bits for each request state.
     */
    private static final SecureRandom STATE_RANDOM = new SecureRandom();

    /**
     * Stays null when initWeChat returned early under the test flag.
     */
    private IWXAPI            api;
    /**
     * Holds the state of the latest WeChat request. It is null until weChatLogin sends one and is
     * replaced on each send.
     */
    private String            currentState;
    private CallbackManager   callbackManager;
    private Context           context;
    /**
     * Reads WECHAT until getAccessToken first sets it.
     */
    private OAUTH_PLATFORM    currOAuthPlatform = OAUTH_PLATFORM.WECHAT;
    private static OAuthManagerImpl  instance;

    public OAuthManagerImpl(Context _context) {
        // This context is used only by getAccessToken, for the locale string.
        context = ContextUtils.getApplicationFromContext(_context);

        initWeChat(_context);
        initFaceBook(_context);
    }

    @Override
    public void initWeChat(Context _context) {
        // Returning here leaves api null, so isWeChatAvailable reports false.
        if(NVAppConfig.ROBOLECTRIC_ENABLED) return;

        api = WXAPIFactory.createWXAPI(_context, NVAppConfig.WECHAT_APP_ID, true);
        // Sends the SDK's log lines to this class's SLF4J logger.
        api.setLogImpl(new NvWxLogWrapper());
        api.registerApp(NVAppConfig.WECHAT_APP_ID);
    }

    @Override
    public void initFaceBook(Context _context) {
        if(NVAppConfig.ROBOLECTRIC_ENABLED) return;

        // The app id and event logging are set before sdkInitialize runs. The callbackManager
        // created afterwards is what onActivityResult and setFacebookCallbcak depend on.
        FacebookSdk.setApplicationId(NVAppConfig.FACEBOOK_APP_ID);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.sdkInitialize(ContextUtils.getApplicationFromContext(_context));
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void changeWechatAppid(Context _context, String _appid) {
        // Re-registers the existing api under another id, so initWeChat must already have created
        // it.
        api.registerApp(_appid);
    }

    @Override
    public void changeFacebookAppid(Context _context, String _appid) {
        FacebookSdk.setApplicationId(_appid);
    }

    @Override
    public void weChatLogin(BaseActivity activity) {
        // This is false both when the SDK was never set up and when the app is not installed. In
        // either case a dialog is shown, nothing is sent, and currentState keeps its old value.
        if (!isWeChatAvailable()) {
            LOGGER.warn("wechat not install");
            NVDialogFragment nvDialogFragment = NVDialogFragment.create(activity, R.string.dialog_no_support);
            nvDialogFragment.show(activity, "weChatLogin");
            return;
        }

        // Registers the configured id again before each request, which replaces any id set by
        // changeWechatAppid.
        api.registerApp(NVAppConfig.WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Builds a random non-negative 128-bit number, writes it in hex without leading zeros (so
        // 255 would give "ff"), then hashes it with MD5Utils.getMD5.
        req.state = MD5Utils.getMD5(new BigInteger(128, STATE_RANDOM).toString(16));
        api.sendReq(req);
        // Stored only after sendReq returns; if sendReq throws, the previous state is kept.
        currentState = req.state;
    }

    @Override
    public String getWeChatState(){
        return currentState;
    }

    @Override
    public void appleLogin(BaseActivity activity) {

    }

    @Override
    public void facebookLogin(Activity activity) {
        try {
            // Clears any earlier session first. A failure here is only logged, so the new login
            // still starts.
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            LOGGER.warn("facebook logOut error{}", e.toString());
        }

        try {

            // Asks only for public_profile. Errors are logged and not rethrown, so the caller gets
            // no signal; the result arrives through the callback registered in
            // setFacebookCallbcak, fed by onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));

        } catch (Exception e) {
            LOGGER.warn("facebook logInWithReadPermissions error{}", e.toString());
        }
    }

    @Override
    public IWXAPI getWxApi() {
        return api;
    }

    @Override
    public void setWeChatHandler(Intent _intent, IWXAPIEventHandler _handler) {
        // Without the SDK set up (the test host) nothing reads WeChat's answer from the intent.
        if (api != null) api.handleIntent(_intent, _handler);
    }

    @Override
    public void setFacebookCallbcak(FacebookCallback<LoginResult> callback) {
        // Without the SDK set up (the test host) there is no login to call back from.
        if (callbackManager != null) LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    @Override
    public NVLocalWebCreateOAuthTokenResponse getAccessToken(OAUTH_PLATFORM platform, String code) throws NVAPIException {

        // Set before the request, so getCurrOAuthPlatform shows this platform even if the request
        // throws NVAPIException.
        currOAuthPlatform = platform;
        String localUtilsStr = AndroidLocalUtils.getLocaleString(context);
        if (platform == OAUTH_PLATFORM.WECHAT) {

            NVLocalWebCreateOAuthTokenWechatRequest req = new NVLocalWebCreateOAuthTokenWechatRequest(code, localUtilsStr);
            return NVRestFactory.getRestClient().createWeChatToken(req);
        }

        if (platform == OAUTH_PLATFORM.FACEBOOK) {

            NVLocalWebCreateOAuthTokenFacebookRequest req = new NVLocalWebCreateOAuthTokenFacebookRequest(code, localUtilsStr);
            return NVRestFactory.getRestClient().createFaceBookToken(req);
        }

        // Any other platform value, null included, returns null and makes no request.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a callbackManager, activity results are dropped.
        if(null != callbackManager)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public OAUTH_PLATFORM getCurrOAuthPlatform() {
        return currOAuthPlatform;
    }

    @Override
    public boolean isWeChatAvailable() {
        // Returns false without calling the SDK when api is null.
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Maps the WeChat SDK's log levels onto SLF4J. Verbose and debug both go to debug, and each
     * message is written as "tag, msg".
     */
    static class NvWxLogWrapper implements ILog {
        @Override
        public void v(String tag, String msg) {
            LOGGER.debug("{}, {}", tag, msg);
        }

        @Override
        public void d(String tag, String msg) {
            LOGGER.debug("{}, {}", tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            LOGGER.info("{}, {}", tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            LOGGER.warn("{}, {}", tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            LOGGER.error("{}, {}", tag, msg);
        }
    }

    /**
     * Creates one instance on first call while holding a lock on OAuthManager.class. The context
     * only matters on that first call; later contexts are ignored and the stored instance is
     * returned.
     */
    public static OAuthManager getInstance(Context context){
        synchronized (OAuthManager.class){
            if(null == instance){
                synchronized (OAuthManager.class){
                    instance = new OAuthManagerImpl(context);
                }
            }
            return instance;
        }
    }
}
