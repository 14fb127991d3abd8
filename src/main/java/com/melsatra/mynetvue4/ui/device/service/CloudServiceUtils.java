/*
 * Provides helpers for the cloud recording service screens. They map service groups and plan types
 * to localized text, and they fetch service info, orders and prices on an IO thread through
 * RxJavaUtils while a progress dialog is shown. They then route the user to help docs, plan
 * selection, the purchased screen or the auto-renew confirm screen. Auto-renew runs in two steps:
 * jumpToActiveAutoRenew finds an earlier Stripe order and its price, and activeAutoRenew then
 * charges using that same order and price. Network helpers return the Disposable from RxJavaUtils
 * so the caller can manage the subscription, and they report results through consumers, a listener
 * or a Runnable.
 */
package com.melsatra.mynetvue4.ui.device.service;

import android.content.Context;
import android.util.Pair;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.business.enums.CURRENCY;
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.DocsPath;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.client.utils.ExHandlerConfig;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.ui.web.PlanType;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.slf4j.LoggerFactory;

public class CloudServiceUtils {
    /**
     * Returns the localized title for each of the four listed groups. Any other group falls
     * through to an empty string, and a null group throws NullPointerException at the switch.
     */
    public static String getName(Context context, ECloudServiceGroup cloudServiceGroup) {
        switch (cloudServiceGroup) {
            case FULL_RECORDING:
                return context.getString(R.string.ContinuousRecording_Text_Title);
            case RING_RECORDING:
                return context.getString(R.string.RingCallRecording_Text_Title);
            case MOTION_RECORDING:
                return context.getString(R.string.MotionRecording_Text_Title);
            case ADVANCED_MOTION_RECORDING:
                return context.getString(R.string.AIMotionRecording_Text_Title);
        }
        return "";
    }

    /**
     * Follows the same pattern as getName: the four listed groups get their own description, and
     * any other group yields an empty string.
     */
    public static String getDescription(Context context, ECloudServiceGroup cloudServiceGroup) {
        switch (cloudServiceGroup) {
            case FULL_RECORDING:
                return context.getString(R.string.SelectPlan_Text_FullRecordDesc);
            case RING_RECORDING:
                return context.getString(R.string.SelectPlan_Text_RingCallRecordDesc);
            case MOTION_RECORDING:
                return context.getString(R.string.SelectPlan_Text_MotionRecordDesc);
            case ADVANCED_MOTION_RECORDING:
                return context.getString(R.string.SelectPlan_Text_AIMotionRecordDesc);
        }
        return "";
    }

    /**
     * Motion and advanced motion recording share one "service off" text, so a change to that
     * string affects both groups.
     */
    public static String getServiceOffDescription(Context context, ECloudServiceGroup cloudServiceGroup) {
        switch (cloudServiceGroup) {
            case FULL_RECORDING:
                return context.getString(R.string.CloudServiceOff_Text_DescContinuous);
            case RING_RECORDING:
                return context.getString(R.string.CloudServiceOff_Text_DescRingCall);
            case MOTION_RECORDING:
            case ADVANCED_MOTION_RECORDING:
                return context.getString(R.string.CloudServiceOff_Text_DescMotion);
        }
        return "";
    }

    /**
     * Picks the label by comparing serviceType with its own group's monthly and yearly types.
     * isDiscount only matters when isContinuous is true. For example, a monthly type with
     * isContinuous true and isDiscount false gives the continuous monthly text, while isContinuous
     * false ignores isDiscount and gives the plain monthly text.
     */
    public static String getPlanText(Context context, SERVICE_TYPE serviceType, boolean isContinuous, boolean isDiscount) {
        ECloudServiceGroup cloudServiceGroup = serviceType.group();
        if (cloudServiceGroup.getMonthly() == serviceType) {
            return context.getString(isContinuous ? (isDiscount ? R.string.SelectPlan_Text_PlanTypeContinousMonthly_Discount
                    : R.string.SelectPlan_Text_PlanTypeContinousMonthly) : R.string.SelectPlan_Text_PlanTypeMonthly);
        } else if (cloudServiceGroup.getYearly() == serviceType) {
            return context.getString(isContinuous ? (isDiscount ? R.string.SelectPlan_Text_PlanTypeContinousYearly_Discount
                    : R.string.SelectPlan_Text_PlanTypeContinousYearly) : R.string.SelectPlan_Text_PlanTypeYearly);
        } else switch (serviceType) {
            case FULL_RECORD_TWO_YEAR:
                return context.getString(R.string.SelectPlan_Text_PlanTypeTwoYears);
        }
        return context.getString(R.string.SelectPlan_Text_PlanTypeYearly);
    }

    /**
     * Shows the given dialog, then fetches service info for one device and group on an IO thread.
     * Both outcomes dismiss the dialog before calling the listener, which gets (info, null) on
     * success or (null, err) on failure. With a null listener, only the dialog is handled.
     */
    public static Disposable checkCloudService(BaseActivity activity,
                                               NVDialogFragment dialog,
                                               NVLocalDeviceNode node,
                                               CloudServiceManager manager,
                                               ECloudServiceGroup serviceGroup,
                                               CloudServiceInfoChangedListener listener) {
        // The dialog is shown on the calling thread before the request starts, so the caller must
        // pass a dialog that is not already showing.
        dialog.show(activity, "loading");
        return RxJavaUtils.subscribeOnIO(
                () -> manager.getServiceInfo(new ServiceInfoRequest(node, serviceGroup)),
                info -> {
                    DialogUtils.dismissDialog(activity, dialog);
                    if (listener != null) {
                        listener.onCloudServiceInfoPrepared(info, null);
                    }
                },
                err -> {
                    DialogUtils.dismissDialog(activity, dialog);
                    if (listener != null) {
                        listener.onCloudServiceInfoPrepared(null, err);
                    }
                });
    }

    /**
     * Jump to start trial or purchase page when cloud service is off, Call this function after {@link CloudServiceManager#getServiceInfo} is done;
     * @deprecated
     */
    @Deprecated
    public static void jumpToStartTrialOrPurchase(Context context, NVLocalDeviceNode nvLocalDeviceNode, ServiceInfoV2 serviceInfoV2) {
        // Statuses before any trial route to the docs flow, and statuses from an active trial
        // onward open PurchasedActivity. Any other status is only logged, and no screen opens.
        ECloudServiceStatus status = serviceInfoV2.getServiceStatus();
        switch (status) {
            case BEFORE_TRIAL:
            case NO_TRIAL:
                showCloudServiceDocs(context, nvLocalDeviceNode, serviceInfoV2);
                break;
            case IN_TRIAL:
            case TRIAL_EXPIRED:
            case IN_PLAN:
            case PLAN_EXPIRED:
                PurchasedActivity.start(context, nvLocalDeviceNode.getSerialNumber(), serviceInfoV2);
                break;
            default:
                LoggerFactory.getLogger("ServiceListActivity").error("Invalid service status: {}", status);
        }
    }

    /**
     * Builds the docs path from the info's group, its status and whether the node is owned, then
     * delegates to the overload below with the node's serial number.
     */
    public static void showCloudServiceDocs(Context context, NVLocalDeviceNode node, ServiceInfoV2 info) {
        ECloudServiceGroup group = info.type;
        final String path = DocsPath.forCloudService(group, info.getServiceStatus(), node.isOwned());
        showCloudServiceDocs(context, node.getSerialNumber(), info, group, path);
    }

    /**
     * Packs the serial number, service info and group into a HELP_DOCS flow config and hands it,
     * with the path, to the DOCS routing action.
     */
    public static void showCloudServiceDocs(Context context, String sn, ServiceInfoV2 info, ECloudServiceGroup group, String path) {
        FlowConfig config = new FlowConfig(FlowType.HELP_DOCS)
                .withSerialNumber(sn)
                .withServiceInfo(info)
                .withServiceGroup(group);
        RoutingAction.DOCS.perform(context, config, path);
    }

    /**
     * Sets the default outcome for the lookup overload. The confirm screen opens only when a price
     * was found and that price allows auto-charge; every other result opens plan selection. For
     * example, a device with no successful Stripe order yields Pair(null, null), so res.second is
     * null and PlanSelectActivity starts.
     */
    public static Disposable jumpToActiveAutoRenew(BaseActivity activity, PaymentManager paymentManager,
                                                   NVLocalDeviceNode node, ServiceInfoV2 serviceInfo) {
        return jumpToActiveAutoRenew(activity, paymentManager, node, serviceInfo,
                res -> {
                    if (res != null && res.second != null) {
                        final PayOrder order = res.first;
                        final ServicePrice servicePrice = res.second;
                        if (servicePrice.ableToAutoCharge) {
                            AutoRenewConfirmActivity.start(activity, node.getSerialNumber(), serviceInfo, order, servicePrice);
                        } else {
                            PlanSelectActivity.start(activity, node.getSerialNumber(), serviceInfo);
                        }
                    } else {
                        PlanSelectActivity.start(activity, node.getSerialNumber(), serviceInfo);
                    }
                },
                err -> ExceptionUtils.handle(activity, err, new ExHandlerConfig(false, false).withCallback((dialog, retry) -> {
                    PlanSelectActivity.start(activity, node.getSerialNumber(), serviceInfo);
                })));
    }

    /**
     * Finds the device's first successful Stripe order for this service group and fetches that
     * order's current price, running on an IO thread. The progress dialog is shown from the
     * subscribe hook and dismissed by the action passed after it. The result Pair, or any thrown
     * exception, goes to consumer or error.
     */
    public static Disposable jumpToActiveAutoRenew(BaseActivity activity, PaymentManager paymentManager,
                                                   NVLocalDeviceNode node, ServiceInfoV2 serviceInfo,
                                                   Consumer<Pair<PayOrder, ServicePrice>> consumer,
                                                   Consumer<Throwable> error) {
        final NVDialogFragment dialog = NVDialogFragment.newProgressDialog(activity);
        return RxJavaUtils.subscribeOnIO(() -> {
                        // Starts from a pair of nulls, so when no order matches the consumer still
                        // gets a Pair rather than a null result.
                        Pair<PayOrder, ServicePrice> result = new Pair<>(null, null);
                        final String endPoint = node.getWebEndpoint();
                        final String orderSourceSN = node.getSerialNumber();
                        final long deviceId = node.getDeviceID();

                        // Find the first successful Stripe order and look up its price
                        for (PayOrder order : paymentManager.getOrderList(
                                endPoint, orderSourceSN, serviceInfo.type, false)) {
                            // The constant-first equals call tolerates a null payMethod.
                            // PAY_RESULT.valueOf, however, throws on a null or unknown status
                            // string, which ends the whole lookup with an exception instead of
                            // skipping that order.
                            if ("STRIPE".equals(order.payMethod)
                                    && PAY_RESULT.valueOf(order.payStatus) == PAY_RESULT.TRADE_SUCCESS) {
                                // Requests the price of just the order's own service type and
                                // takes the first entry, so an empty price list throws instead of
                                // producing a pair.
                                final ServicePrice price = paymentManager.getServicePrice(
                                        endPoint, deviceId, Collections.singletonList(SERVICE_TYPE.valueOf(order.serviceType))
                                ).servicePrices.get(0);
                                result = new Pair<>(order, price);
                                // Stops at the first match in the order the list returns, so later
                                // matching orders are never considered.
                                break;
                            }
                        }
                        return result;
                    },
                    di -> dialog.show(activity, "loading"),
                    () -> DialogUtils.dismissDialog(activity, dialog),
                    consumer, error);
    }

    /**
     * Charges one auto-renewing Stripe payment with the card from the earlier order, for one unit
     * of the order's service type, with no coupons and no discount. The amount is the price's
     * commit price, converted to USD when needed. cb runs on both success and failure, and only
     * success also finishes the activity.
     */
    public static Disposable activeAutoRenew(BaseActivity activity, PaymentManager paymentManager,
                                             NVLocalDeviceNode node, final PayOrder order,
                                             final ServicePrice servicePrice, Runnable cb) {
        final NVDialogFragment dialog = NVDialogFragment.newProgressDialog(activity);
        final AtomicInteger realPayAmount = new AtomicInteger(0);
        return RxJavaUtils.subscribeOnIO(() -> {
                    int amountToPay = servicePrice.getCommitPrice();
                    realPayAmount.set(amountToPay);
                    // Convert the price to USD before paying
                    if (servicePrice.currency != CURRENCY.USD.getValue()) {
                        amountToPay = paymentManager.getPriceToPay(
                                node.webEndpoint, amountToPay, 1,
                                servicePrice.currency, CURRENCY.USD.getValue()).totalAmount;
                    }
                    realPayAmount.set(amountToPay);
                    // A new order id is created on each call, so a retry does not reuse the id of
                    // an earlier attempt.
                    final String orderId = PayUtils.createOrderId(activity);
                    final NVLocalWebMakeTransactionV2Request request = new NVLocalWebMakeTransactionV2Request()
                            .setCardNumber(order.cardNumber)
                            .setToken("")
                            .setAmount(amountToPay)
                            .setServiceType(SERVICE_TYPE.valueOf(order.serviceType).getValue())
                            .setDeviceID(node.getDeviceID())
                            .setCount(1)
                            .setOrderID(orderId)
                            .setCouponCodes(null)
                            .setAutoCharge(true)
                            .setUseDiscount(false);
                    // The response of stripePayV2 is not inspected. Success means only that no
                    // exception was thrown, and that is why the callable simply returns true.
                    paymentManager.stripePayV2(node.webEndpoint, request);
                    return true;
                },
                di -> dialog.show(activity, "loading"),
                () -> DialogUtils.dismissDialog(activity, dialog),
                trans -> {
                    final CURRENCY oldCurrency = CURRENCY.valueOf(servicePrice.currency);
                    SERVICE_TYPE.valueOf(order.serviceType);
                    // cb runs before activity.finish() is called, so it executes while the
                    // activity is still open.
                    if (cb != null) {
                        cb.run();
                    }
                    activity.finish();
                },
                err -> {
                    // On failure, cb still runs, and then ExceptionUtils reports the error. The
                    // activity is not finished here.
                    if (cb != null) {
                        cb.run();
                    }
                    ExceptionUtils.handle(activity, err);
                });
    }

    @Deprecated
    public static void showPayCloudVideoDialog(final Context context, NVLocalDeviceNode node, final CloudServiceManager manager) {
        if(node.isOwned()){
            DialogButtonConfig cancelConfig = new DialogButtonConfig();
            cancelConfig.setTextId(R.string.EventsViewer_Dialog_EnableCloudService_Negative);
            DialogButtonConfig okConfig = new DialogButtonConfig();
            okConfig.setTextId(R.string.EventsViewer_Dialog_EnableCloudService_Positive);
            okConfig.setOnButtonClick((f, v, t) -> {
                // checkCloudService needs a BaseActivity, so for any other context the positive
                // button starts no check. The Disposable it returns is not kept.
                if (context instanceof BaseActivity) {
                    final BaseActivity activity = (BaseActivity) context;
                    checkCloudService(activity, NVDialogFragment.newProgressDialog(context), node, manager, ECloudServiceGroup.FULL_RECORDING
                            , (info, error) -> {
                                // A null info is treated as the error case from checkCloudService,
                                // which passes the Throwable on to ExceptionUtils.
                                if (info == null) {
                                    ExceptionUtils.handle(activity, error);
                                } else {
                                    jumpToStartTrialOrPurchase(context, node, info);
                                }
                            });
                }
                // The button callback is a Kotlin function type, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });

            NVDialogFragment.create(context,
                    R.string.EventsViewer_Dialog_EnableFullCloudService_Title,
                    R.string.EventsViewer_Dialog_EnableFullCloudService_Content)
                    .addButton(cancelConfig)
                    .addButton(okConfig)
                    .show(context, "owner-subscribe-service");

        }else {
            // Passing false keeps the current screen open after the notice is acknowledged.
            showRefuseSharedSubscriptionDialog(context, false);
        }
    }

    /**
     * Shows a one-button notice that the shared user cannot subscribe. When finishOnClick is true,
     * the button also finishes the activity. A context that is not a BaseActivity shows nothing.
     */
    public static void showRefuseSharedSubscriptionDialog(final Context context, boolean finishOnClick) {
        if (context instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) context;

            final DialogButtonConfig cancelConfig = new DialogButtonConfig();
            cancelConfig.setTextId(R.string.dialog_got_it);
            cancelConfig.setOnButtonClick((f, v, t) -> {
                if (finishOnClick) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            });

            NVDialogFragment.create(activity,
                    R.string.EventsViewer_Dialog_ShareUserCloudService_Title,
                    R.string.EventsViewer_Dialog_ShareUserCloudService_Content)
                    .addButton(cancelConfig)
                    .show(activity, "shared-subscribe-service");
        }
    }

    /**
     * Delegates to WebViewUtils, which shows the introduction page for the given plan type and
     * device.
     */
    public static void showIntroduction(Context context, NVLocalDeviceNode nvLocalDeviceNode, PlanType planType) {
        WebViewUtils.showPlanIntroduction(context, nvLocalDeviceNode, planType);
    }

    public static void showHowToGetFreeMotionVideo(Context context) {
        WebViewUtils.showHowToGetFreeMotionVideo(context);
    }


    /**
     * Used by checkCloudService, which fills exactly one argument: info on success or err on
     * failure.
     */
    public interface CloudServiceInfoChangedListener {
        void onCloudServiceInfoPrepared(ServiceInfoV2 info, Throwable err);
    }
}
