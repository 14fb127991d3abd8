/*
 * Receives the WeChat SDK result of an authorization request and turns it into an OAuth result
 * broadcast. onCreate and onNewIntent both pass the activity's current intent to OAuthManager,
 * together with this activity as the IWXAPIEventHandler. onCreate also shows a progress dialog,
 * kept in the progress field. onResp dismisses that dialog, finishes the activity, and broadcasts
 * the WECHAT platform with the auth code and the SDK error code.
 */
package com.melsatra.mynetvue4.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

public class WXEntryActivityImpl extends BaseActivity implements IWXAPIEventHandler {

    @Inject
    OAuthManager oAuthManager;

    /**
     * Null until onCreate reaches newProgressDialog, which runs after setWeChatHandler, so onResp
     * checks it before dismissing.
     */
    private NVDialogFragment progress;

    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser extras) throws Exception {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oAuthManager.setWeChatHandler(getIntent(), this);
        progress = NVDialogFragment.newProgressDialog(this);
        progress.show(this, "wechat login");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so the getIntent call on the next line hands the new intent
        // to OAuthManager rather than the one that launched the activity.
        setIntent(intent);
        oAuthManager.setWeChatHandler(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LOG.debug("{}", FastJSONUtils.toJSONString(baseReq));
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (progress != null) {
            DialogUtils.dismissDialog(this, progress);
        }

        finish();

        // Stays null for every errCode other than ERR_OK, so a failed or cancelled login
        // broadcasts a null code with its error code; only on success is the response cast to
        // SendAuth.Resp.
        String code = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp)resp;
            code = sendAuthResp.code;
        }
        IntentBuilder.broadcastOAuthResult(this, OAUTH_PLATFORM.WECHAT, code, resp.errCode);
    }
}
