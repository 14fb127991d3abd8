/*
 * Declares the sign-in contract for WeChat, Facebook and Apple. The flow it models has four parts:
 * set up each platform, or swap its app id, start a login from an activity, take the result back
 * through the WeChat handler, the Facebook callback or onActivityResult, and then trade the
 * returned code for a token with getAccessToken.
 */
package com.melsatra.mynetvue4.service.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Third-party sign-in (WeChat, Facebook) and the exchange of its code for an account token.
 */
public interface OAuthManager {
    void initWeChat(Context context);

    void initFaceBook(Context context);

    /**
     * Swaps the WeChat app id after setup; the Facebook variant below does the same for Facebook.
     */
    void changeWechatAppid(Context context, String appid);

    void changeFacebookAppid(Context context, String appid);

    void weChatLogin(BaseActivity activity);

    String getWeChatState();

    void appleLogin(BaseActivity activity);

    void facebookLogin(Activity activity);

    IWXAPI getWxApi();

    void setWeChatHandler(Intent intent, IWXAPIEventHandler handler);

    void setFacebookCallbcak(FacebookCallback<LoginResult> callback);

    /**
     * The server exchange for the code can fail with NVAPIException, which callers must handle.
     */
    NVLocalWebCreateOAuthTokenResponse getAccessToken(OAUTH_PLATFORM platform, String code) throws NVAPIException;

    /**
     * Takes the same three values as Activity.onActivityResult, so an activity can forward its
     * results here unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    OAUTH_PLATFORM getCurrOAuthPlatform();

    boolean isWeChatAvailable();
}
