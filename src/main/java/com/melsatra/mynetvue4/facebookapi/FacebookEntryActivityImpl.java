/*
 * Runs a Facebook login as its own screen and broadcasts the outcome. onCreate registers the
 * activity as the callback with the injected OAuthManager, starts the login and shows a progress
 * dialog. Activity results are handed on to OAuthManager. Whichever of onSuccess, onCancel or
 * onError fires dismisses the dialog, finishes the activity and broadcasts through IntentBuilder
 * with a code from ErrCode.
 */
package com.melsatra.mynetvue4.facebookapi;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.utils.DialogUtils;

import javax.inject.Inject;

public class FacebookEntryActivityImpl extends BaseActivity implements FacebookCallback<LoginResult> {
    @Inject
    OAuthManager oAuthManager;
    private NVDialogFragment progress;

    /**
     * Result codes sent with the broadcast; interface fields are implicitly static and final.
     * Traced: OK is 11, CANCEL is 11 - 22 = -11, and ERROR is -11 - 1 = -12, so all three differ.
     */
    public interface ErrCode {
        public final int FACEBOOK_CODE_OK     = 11;
        public final int FACEBOOK_CODE_CANCEL = (FACEBOOK_CODE_OK - 22);
        public final int FACEBOOK_CODE_ERROR  = (FACEBOOK_CODE_CANCEL - 1);
    }

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        appComponent.inject(this);
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The callback is registered before facebookLogin starts, so the outcome has somewhere to
        // go. oAuthManager must already be injected by this point, or these calls throw a
        // NullPointerException.
        oAuthManager.setFacebookCallbcak(this);
        oAuthManager.facebookLogin(this);
        progress = NVDialogFragment.newProgressDialog(this);
        progress.show(this, "facebook login");
    }

    @Override
    protected void onNewIntent (Intent intent){
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() sees the newest one rather than the
        // one that launched the activity.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to oAuthManager whatever its request code; in onCreate this activity
        // was set as its Facebook callback.
        oAuthManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        DialogUtils.dismissDialog(this, progress);
        LOG.info("facebook login scuess");
        finish();
        // Only success carries a token, taken from the login result's access token; cancel and
        // error send null instead.
        IntentBuilder.broadcastOAuthResult(this, OAUTH_PLATFORM.FACEBOOK, loginResult.getAccessToken().getToken(), FacebookEntryActivityImpl.ErrCode.FACEBOOK_CODE_OK);
    }

    @Override
    public void onCancel() {
        DialogUtils.dismissDialog(this, progress);
        finish();
        IntentBuilder.broadcastOAuthResult(this, OAUTH_PLATFORM.FACEBOOK, null, FacebookEntryActivityImpl.ErrCode.FACEBOOK_CODE_CANCEL);
    }

    @Override
    public void onError(FacebookException error) {
        DialogUtils.dismissDialog(this, progress);
        LOG.info("facebook error{}", error.toString());
        String errorString = error.getMessage();

        // The SDK still holds another Facebook user's session; log it out.
        if (errorString != null && errorString.equals("User logged in as different Facebook user.")) {
            LoginManager.getInstance().logOut();
        }
        finish();
        IntentBuilder.broadcastOAuthResult(this, OAUTH_PLATFORM.FACEBOOK, null, FacebookEntryActivityImpl.ErrCode.FACEBOOK_CODE_ERROR, error.getMessage());
    }
}
