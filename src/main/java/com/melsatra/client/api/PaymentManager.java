package com.melsatra.client.api;

import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.client.packet.rest.local.pojo.Coupon;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetServicePriceResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;

import java.util.List;

import org.json.JSONObject;

/**
 * Payment operations. An instance comes from NvManagers.pay(), built from the context alone. Card
 * adds report through a callback, while every other call throws NVAPIException directly.
 */
public interface PaymentManager {

    /**
     * Errors from addCard arrive here instead of being thrown. onUIError takes both a card-library
     * CardException and a server NVAPIException.
     */
    interface AddCardCallBack {
        void onUIStart();
        void onUIAddSuccess();
        void onUIError(CardException stripeException, NVAPIException apiException);
    }
    /**
     * 获取银行卡列表
     */
    List<BankCardInfo> getCardList() throws NVAPIException;

    /**
     * 添加银行卡
     * @param ucid user id
     * @param number 卡号
     * @param cvc 安全码
     * @param expMonth 过期月
     * @param expYear 过期年
     * @param callBack 回调
     */
    void addCard(String ucid, String number, String cvc, Integer expMonth, Integer expYear, AddCardCallBack callBack);

    /**
     * 添加银行卡
     * @param ucid user id
     * @param card 信用卡
     * @param callBack 回调
     */
    void addCard(String ucid, Card card, AddCardCallBack callBack);

    /**
     * 删除银行卡
     * @param ucid user id
     * @param cardId 卡id
     * @throws NVAPIException 删除异常
     */
    void deleteCard(String ucid, String cardId) throws NVAPIException;

    /**
     * 获取旧版优惠券
     * @param type 类型
     * @return list
     * @throws NVAPIException 异常情况
     */
    List<OldCoupon> getOldCoupons(int type) throws NVAPIException;

    /**
     * 获取优惠券
     * @param request req
     * @return 优惠券
     * @throws NVAPIException 异常
     */
    List<Coupon> getCoupons(GetCouponListRequest request) throws NVAPIException;
    /**
     * 创建优惠券
     * @param coupon 通过Json的方式传递优惠券信息
     * @throws NVAPIException 异常
     */
    void createCoupon(String ucid, JSONObject coupon) throws NVAPIException;

    /**
     * Failures surface as NVAPIException.
     */
    void useServiceCoupon(String ucid, String couponId) throws NVAPIException;


    /**
     * 获取会员套餐的待支付价格信息
     */
    NVLocalWebGetPriceToPayResponse getPriceToPay(String ucid, int serviceType, int period, int quantity, int priceType) throws NVAPIException;

    /**
     * 指定套餐类型获取对应的价格信息
     * @param timestamp timestamp
     */
    NVLocalWebGetServicePriceResponse getServicePrice(String ucid, long timestamp, List<SERVICE_TYPE> types) throws NVAPIException;



    /**
     * 获取订单支付的结果
     * @param ucid ucid
     * @param orderId 订单id
     * @return 支付结果
     * @throws NVAPIException 获取状态失败
     */
    PAY_RESULT getPayResult(String ucid, String orderId)throws NVAPIException;

    /**
     * 创建签名订单
     * @param orderRequest 订单请求
     */
    NVLocalWebCreateSignedOrderResponse createSignedOrder(String ucid, NVLocalWebCreateSignedOrderRequest orderRequest) throws NVAPIException;

    /**
     * stripe支付
     * @param ucid ucid
     * @param request NVLocalWebMakeTransactionV2Request
     * @throws NVAPIException 支付失败
     */
    void stripePayV2(String ucid, NVLocalWebMakeTransactionV2Request request) throws NVAPIException;

    /**
     * Overloads differ only in how the order list is narrowed: by a long start value, or by device
     * and service group.
     */
    List<PayOrder> getOrderList(String ucid, long from) throws NVAPIException;

    List<PayOrder> getOrderList(String ucid, String deviceId, ECloudServiceGroup group) throws NVAPIException;

    /**
     * Adds a status flag to the device and group query.
     */
    List<PayOrder> getOrderList(String ucid, String deviceId, ECloudServiceGroup group, boolean isStatusSucceed) throws NVAPIException;

    /**
     * The order id here is a long, whereas getPayResult takes it as a String.
     */
    void pay(String ucid, String paySessionID, long orderId, SERVICE_PERIOD servicePeriod) throws NVAPIException;
}
