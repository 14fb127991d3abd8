/*
 * Loads the order list for one serial number and service group. The fetch runs on an IO thread. On
 * the main thread, the result goes to the activity, or the error goes to the shared exception
 * handler. Either way the activity's refresh is ended.
 */
package com.melsatra.mynetvue4.ui.menu2.order;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.utils.ExceptionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderListPresenter {
    private OrderListActivity mActivity;
    private OrderListModel mModel;
    private PaymentManager mPaymentManager;
    private String serialNumber;
    private ECloudServiceGroup type;

    public OrderListPresenter(OrderListActivity activity, OrderListModel model,PaymentManager paymentManager,String serialNumber,ECloudServiceGroup type) {
        this.mActivity =activity;
        this.mModel = model;
        this.mPaymentManager = paymentManager;
        this.serialNumber=serialNumber;
        this.type = type;

    }

    public void getOrderList(){
        Observable
                .fromCallable(() -> mPaymentManager.getOrderList(null,serialNumber,type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mActivity.setPaymentOrderList(list);
                    mActivity.completeRefresh();
                }, throwable -> {
                    ExceptionUtils.handle(mActivity, throwable);
                    // completeRefresh is also called on failure, so an error does not leave the
                    // refresh indicator running.
                    mActivity.completeRefresh();
                });
    }

}
