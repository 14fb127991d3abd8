/*
 * Receives WeChat Pay results and sends the user to the next screen. onCreate and onNewIntent pass
 * the current intent and this activity, as IWXAPIEventHandler, to OAuthManager. onResp reads the
 * order context from the pay response's extData JSON. It then opens SelectPayMethodActivity on
 * success or OrderListActivity on a general error, and the activity finishes after any response.
 */
package com.melsatra.mynetvue4.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

public class WXPayEntryActivityImpl extends BaseActivity implements IWXAPIEventHandler {

    @Inject
    OAuthManager oAuthManager;

    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser extras) throws Exception {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oAuthManager.setWeChatHandler(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Uses the parameter directly; it is the same object that setIntent has just stored.
        oAuthManager.setWeChatHandler(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, after being flattened into a Bundle so their SDK fields appear
        // in the output.
        Bundle bundle = new Bundle();
        baseReq.toBundle(bundle);
        LOG.debug("onPayRequest: {}", bundle);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are parsed; any other response type goes straight to finish().
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp resp = (PayResp) baseResp;
            LOG.info("onPayFinish, errCode={}, extra:{}, err:{}", baseResp.errCode, resp.extData, resp.errStr);

            // extData is parsed as JSON holding the extra_* keys read below; a missing object key
            // yields null, and getBooleanValue yields false for a missing boolean.
            JSONObject jsonObject = JSON.parseObject(resp.extData);
            ServiceInfoV2 serviceInfo = jsonObject.getObject("extra_service_info", ServiceInfoV2.class);
            ServicePrice price = jsonObject.getObject("extra_price_service", ServicePrice.class);

            boolean autoCharge = jsonObject.getBooleanValue("extra_auto_charge");
            boolean useDiscountPrice = jsonObject.getBooleanValue("extra_use_discount");
            String payOrderId = jsonObject.getString("extra_pay_order_id");
            String devSerial = jsonObject.getString("extra_dev_serial");
            // Only ERR_OK and ERR_COMM open another screen; any other code, such as a user cancel,
            // just finishes. The ERR_COMM branch reads serviceInfo.type, so it needs
            // extra_service_info in extData.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    SelectPayMethodActivity.start(this, devSerial, serviceInfo, price,
                            autoCharge, useDiscountPrice, payOrderId, baseResp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    OrderListActivity.start(getString(R.string.SelectPayMethod_Text_Title), devSerial, serviceInfo.type);
                    break;
            }
        }
        finish();
    }
}
