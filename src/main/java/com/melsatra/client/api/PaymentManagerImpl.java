/*
 * Wraps the app's payment REST calls and Stripe card tokenization behind the PaymentManager
 * interface. Most methods check their arguments with ArgumentUtils, forward to the shared client
 * from NVRestFactory, and turn a null response into null or an empty list depending on the method.
 * Adding a card runs addCard, then bindCard, which builds a Stripe Card and asks Stripe for a
 * token. On success, SendTokenTask sends the card number, token id and brand to the server off the
 * main thread, and results reach the caller through AddCardCallBack. The only instance state is
 * the Context, used to build the Stripe client.
 */
package com.melsatra.client.api;

import android.content.Context;
import android.os.AsyncTask;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.api.enums.USAGE;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateTransactionRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteBankCardRequest;
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.client.packet.rest.local.pojo.Coupon;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateCouponRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUseServiceCouponRequest;
import com.melsatra.client.packet.rest.local.response.GetCouponListResponse;
import com.melsatra.client.packet.rest.local.response.GetOldCouponListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetBankcardsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOrderListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPayResultResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetServicePriceResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.Throwables;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Package-private, so only code in com.melsatra.client.api can construct it directly.
 */
class PaymentManagerImpl implements PaymentManager {
    private static final Logger LOG = LoggerFactory.getLogger("PaymentManager");

    /**
     * Kept for the life of the manager and read only in bindCard to create the Stripe client.
     */
    private Context                                 context;

    PaymentManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void addCard(String endpoint, String cardCode, String cvv, Integer month, Integer year, AddCardCallBack cb) {
        // All four card fields are checked before bindCard runs, ahead of onUIStart and any Stripe
        // request; the Card overload below checks only that the card is non-null.
        ArgumentUtils.checkStringNotEmpty(cardCode, "cardNumber");
        ArgumentUtils.checkStringNotEmpty(cvv, "CVC");
        ArgumentUtils.checkObjNotNull(month, "month");
        ArgumentUtils.checkObjNotNull(year, "year");
        // Passing true means a successful token is also registered with the server through
        // SendTokenTask.
        bindCard(endpoint, cardCode, cvv, month, year, true, cb);
    }

    @Override
    public void addCard(String endpoint, Card card, AddCardCallBack cb) {
        ArgumentUtils.checkObjNotNull(card, "card");
        bindCard(endpoint, card, true, cb);
    }


    @Override
    public List<BankCardInfo> getCardList() throws NVAPIException {
        // Passes a null endpoint, unlike the other card calls, which take one from the caller.
        NVLocalWebGetBankcardsResponse resp = NVRestFactory.getRestClient().getBankCardList(null);
        // A null response or a null card list yields an immutable empty list, so callers can
        // iterate without a null check but cannot add to the result.
        if (resp != null && resp.cards != null)
            return resp.cards;
        else return Collections.emptyList();
    }

    @Override
    public void deleteCard(String endpoint, String cardNumber) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(cardNumber, "cardNumber");
        NVRestFactory.getRestClient().unbindBankCard(endpoint, new NVRestAPIDeleteBankCardRequest(cardNumber));
    }

    @Override
    public void pay(String endpoint, String cardNumber, long deviceId, SERVICE_PERIOD period) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(cardNumber, "cardNumber");
        ArgumentUtils.checkIDNotZero(deviceId, "deviceID");
        // The charged amount is not supplied by the caller; createTransactionRequest derives it
        // from the period.
        NVRestFactory.getRestClient().makeBankCardTransaction(endpoint, createTransactionRequest(cardNumber, deviceId, period));
    }

    private static NVRestAPICreateTransactionRequest createTransactionRequest(String cardNumber, long deviceId, SERVICE_PERIOD period) {
        NVRestAPICreateTransactionRequest req = new NVRestAPICreateTransactionRequest();
        req.cardNumber = cardNumber;
        req.token = "";
        // MONTHLY charges 2.0, and any other period, including null, charges 20.0; usage is fixed
        // to cloud recording.
        if (period == SERVICE_PERIOD.MONTHLY)
            req.amount = 2.0f;
        else
            req.amount = 20.0f;
        req.usage = USAGE.CLOUD_RECORDING;
        req.period = period;
        req.deviceID = deviceId;
        return req;
    }

    @Override
    public List<PayOrder> getOrderList(String endpoint, long deviceID) throws NVAPIException {
        NVLocalWebGetOrderListResponse response = NVRestFactory.getRestClient().getOrderList(endpoint, deviceID);
        // A null response gives null here, while the four-argument overload returns a new empty
        // list in the same case; orderList is passed through unchanged.
        if (response != null) return response.orderList;
        else return null;
    }

    @Override
    public List<PayOrder> getOrderList(String endpoint, String orderID, ECloudServiceGroup group) throws NVAPIException {
        // Defaults orderOnly to true.
        return getOrderList(endpoint, orderID, group, true);
    }

    @Override
    public List<PayOrder> getOrderList(String endpoint, String orderId, ECloudServiceGroup group, boolean orderOnly) throws NVAPIException {
        NVLocalWebGetOrderListResponse resp = NVRestFactory.getRestClient().getOrderList(endpoint, orderId, group, orderOnly);
        if (resp != null) return resp.orderList;
        else return new ArrayList<>();
    }


    @Override
    public NVLocalWebCreateSignedOrderResponse createSignedOrder(String endpoint, NVLocalWebCreateSignedOrderRequest request) throws NVAPIException {
        // Requires a non-null request, a non-zero deviceID, a non-empty orderID, and positive
        // count, serviceType, currency and amount; payMethod may be zero because it is only
        // checked as not negative.
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkIDNotZero(request.deviceID, "deviceId");
        ArgumentUtils.checkStringNotEmpty(request.orderID, "orderId");
        ArgumentUtils.checkNumberGtZero(request.count, "count");
        ArgumentUtils.checkNumberGtZero(request.serviceType, "serviceType");
        ArgumentUtils.checkNumberGeZero(request.payMethod, "payMethod");
        ArgumentUtils.checkNumberGtZero(request.currency, "currency");
        ArgumentUtils.checkNumberGtZero(request.amount, "amount");
        return NVRestFactory.getRestClient().createSignedOrder(endpoint, request);
    }

    @Override
    public PAY_RESULT getPayResult(String endpoint, String orderId) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(orderId, "orderId");
        NVLocalWebGetPayResultResponse resp = NVRestFactory.getRestClient().getPayResult(endpoint, orderId);
        // Maps payStatus through PAY_RESULT.valueOf; a null response gives null rather than a
        // result value.
        if (resp != null) return PAY_RESULT.valueOf(resp.payStatus);
        else return null;
    }

    @Override
    public void stripePayV2(String endpoint, NVLocalWebMakeTransactionV2Request request) throws NVAPIException {
        // The request fields are checked in this order before the transaction is sent; payMethod
        // and currency are not checked here, unlike in createSignedOrder.
        ArgumentUtils.checkStringNotEmpty(request.cardNumber, "cardNumber");
        ArgumentUtils.checkStringNotEmpty(request.orderID, "orderID");
        ArgumentUtils.checkNumberGtZero(request.serviceType, "serviceType");
        ArgumentUtils.checkNumberGtZero(request.amount, "amount");
        ArgumentUtils.checkNumberGtZero(request.count, "count");
        ArgumentUtils.checkIDNotZero(request.deviceID, "deviceId");
        NVRestFactory.getRestClient().makeTransactionV2(endpoint, request);
    }

    @Override
    public NVLocalWebGetServicePriceResponse getServicePrice(String endpoint, long deviceID, List<SERVICE_TYPE> serviceTypes) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(serviceTypes, "serviceTypes");
        // An empty list is rejected because the joined type string sent to the server would be
        // empty.
        if (serviceTypes.size() == 0) {
            throw new IllegalArgumentException("serviceType is empty");
        }
        return NVRestFactory.getRestClient().getServicePrice(endpoint, deviceID, getServiceTypeRequestStr(serviceTypes));
    }

    // Joins the service type values with ';'.
    private String getServiceTypeRequestStr(List<SERVICE_TYPE> serviceTypes) {
        // If the list holds types whose values are 1 and 3, the loop appends "1;" then "3", giving
        // "1;3"; a single element gets no separator.
        StringBuilder stringBuilder = new StringBuilder();
        int size = serviceTypes.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                stringBuilder.append(serviceTypes.get(i).getValue());
            } else {
                stringBuilder.append(serviceTypes.get(i).getValue()).append(";");
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public NVLocalWebGetPriceToPayResponse getPriceToPay(String endpoint, int singlePrice, int servicePeriodCount, int servicePeriodType, int currency) throws NVAPIException {
        ArgumentUtils.checkNumberGtZero(singlePrice, "singlePrice");
        ArgumentUtils.checkNumberGtZero(servicePeriodCount, "count");
        // The server receives the total rather than the unit price, so 500 with a count of 3 is
        // sent as 1500; servicePeriodType and currency are forwarded unchecked.
        return NVRestFactory.getRestClient().getPriceToPay(endpoint, singlePrice * servicePeriodCount, servicePeriodType, currency);
    }

    @Override
    public List<OldCoupon> getOldCoupons(int type) throws NVAPIException {
        GetOldCouponListResponse getOldCouponListResponse = NVRestFactory.getRestClient().getOldCoupons(type);
        // Returns null on a null response, whereas getCoupons below returns an empty list for a
        // null response or a null coupon list.
        return getOldCouponListResponse == null ? null : getOldCouponListResponse.coupons;
    }

    @Override
    public List<Coupon> getCoupons(GetCouponListRequest getCouponListRequest) throws NVAPIException {
        GetCouponListResponse getCouponListResponse = NVRestFactory.getRestClient().getCoupons(getCouponListRequest);
        return getCouponListResponse == null || getCouponListResponse.coupons == null ? Collections.emptyList() : getCouponListResponse.coupons;
    }

    @Override
    public void createCoupon(String activityId, JSONObject couponId) throws NVAPIException {
        // Only activityId is validated; the couponId JSON is placed in the request as given.
        ArgumentUtils.checkStringNotEmpty(activityId, "activityId");
        NVLocalWebCreateCouponRequest req = new NVLocalWebCreateCouponRequest(activityId, couponId);
        NVRestFactory.getRestClient().createCoupon(req);
    }

    @Override
    public void useServiceCoupon(String plainCode, String serviceCode) throws NVAPIException {
        // Only plainCode is checked; serviceCode is forwarded unchecked.
        ArgumentUtils.checkStringNotEmpty(plainCode, "couponCode");
        NVLocalWebUseServiceCouponRequest req = new NVLocalWebUseServiceCouponRequest(plainCode, serviceCode);
        NVRestFactory.getRestClient().useServiceCoupon(req);
    }


    private Token bindCard(String endpoint, Card card, boolean bindToServer, AddCardCallBack cb) {
        // A one-element array lets the anonymous callback store the token, since captured locals
        // must be effectively final.
        final Token[] tokenRes = new Token[1];
        // Fires before tokenization starts; each later use of cb, including in SendTokenTask,
        // tolerates a null callback.
        if (cb != null) cb.onUIStart();
        String publishableKey = NVAppConfig.STRIPR_KEY;
        LOG.debug("stripe.createToken:{}", publishableKey);
        Stripe stripe = new Stripe(context, publishableKey);
        // Stripe creates the token asynchronously and delivers it to this callback instead of
        // returning it.
        stripe.createCardToken(card, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                // Copies every field of the received token into a new Token instance.
                tokenRes[0] = new Token(token.getId(), token.getType(), token.getCreated(), token.getLivemode(),
                        token.getUsed(), token.getBankAccount(), token.getCard());
                if (bindToServer) {
                    // Each successful tokenization gets its own executor rather than AsyncTask's
                    // default serial one.
                    final Executor executor = Executors.newCachedThreadPool();
                    SendTokenTask task = new SendTokenTask(cb);
                    // The argument order must match the indices read in doInBackground: endpoint,
                    // card number, token id, then brand code.
                    task.executeOnExecutor(executor, endpoint, card.getNumber(), token.getId(), card.getBrand().getCode());
                }
            }

            @Override
            public void onError(Exception ex) {
                // Only a CardException is passed on as the first argument; any other exception
                // type is reported with both arguments null.
                if (cb != null) cb.onUIError(ex instanceof CardException ? (CardException) ex : null, null);
            }
        });
        return tokenRes[0];
    }

    private Token bindCard(String endpoint, String cardCode, String cvv, Integer month, Integer year, boolean bindToServer, AddCardCallBack cb) {
        // The builder takes number, month, year and CVC in that order.
        Card card = new Card.Builder(cardCode, month, year, cvv).build();
        return bindCard(endpoint, card, bindToServer, cb);
    }

    /**
     * Static, so the task holds no reference to the manager; the callback is its only link back to
     * the caller.
     */
    static class SendTokenTask extends AsyncTask<String, Void, Boolean> {
        PaymentManager.AddCardCallBack callBack;
        /**
         * Set in doInBackground when binding fails and read in onPostExecute, which AsyncTask runs
         * on the main thread after doInBackground returns.
         */
        NVAPIException  nve;

        public SendTokenTask(PaymentManager.AddCardCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                String endpoint = strings[0];
                String cardNumber = strings[1];
                String token = strings[2];
                String brand = strings[3];
                // True is returned only when bindBankCard completes without throwing; an
                // NVAPIException is logged, stored in nve, and turned into false.
                NVRestFactory.getRestClient().bindBankCard(endpoint, new NVRestAPICreateBankCardRequest(cardNumber, token, brand));
                return true;
            } catch (NVAPIException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                nve = e;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // With no callback the result is dropped, though a failure has already been logged.
            if (callBack == null) return;
            // Success calls onUIAddSuccess; failure calls onUIError with no card error and the
            // stored server exception.
            if (aBoolean)
                callBack.onUIAddSuccess();
            else
                callBack.onUIError(null, nve);
        }
    }
}
