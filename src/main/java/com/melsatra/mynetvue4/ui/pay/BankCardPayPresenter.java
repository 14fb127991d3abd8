/*
 * Runs the bank-card payment screen. Each action makes one blocking PaymentManager call on the
 * RxJava io scheduler and reports back to BankCardPayActivity on the Android main thread. pay
 * reads the node, service type, price, count and auto-charge flag from the shared BankCardPayModel
 * and writes the new order id back into it. Every error handler first dismisses the progress or
 * refresh indicator, so a failed call still clears it.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.view.View;

import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BankCardPayPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(BankCardPayPresenter.class.getSimpleName());
    private BankCardPayActivity mActivity;
    private BankCardPayModel mModel;
    private PaymentManager mPayManager;
    public BankCardPayPresenter(BankCardPayActivity activity, BankCardPayModel model, PaymentManager manager) {
        mActivity = activity;
        mModel = model;
        mPayManager = manager;
    }

    public void pay(View view) {
        // The card is read on the calling thread before the work starts, so the order uses the
        // selection made at tap time even if it changes while the request runs.
        final BankCardInfo card = mActivity.getSelectedCard();
        Observable.fromCallable(() -> {
            // Runs on the io thread; each pay call creates a fresh order id and stores it in the
            // shared model, so a second attempt after a failure sends a new id.
            mModel.mOrderId = PayUtils.createOrderId(mActivity);
            LOG.info("price :{} Cents, auto charge:{}", mModel.mTotalPrice, mModel.mIsAutoCharge);
            mPayManager.stripePayV2(mModel.mNode.webEndpoint, new NVLocalWebMakeTransactionV2Request()
                                    .setCardNumber(card.cardNumber)
                                    .setDeviceID(mModel.mNode.deviceID)
                                    .setServiceType(mModel.mServiceType.getValue())
                                    .setAmount(mModel.mTotalPrice)
                                    .setCount(mModel.mCount)
                                    .setOrderID(mModel.mOrderId)
                                    .setCouponCodes(null)
                                    .setAutoCharge(mModel.mIsAutoCharge));
            // An exception from stripePayV2 ends the callable and goes to the error handler below;
            // the true value only marks success and is never read.
            return true;
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(d->mActivity.showProgress())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(createOrder -> {
            mActivity.dismissProgress();
            mActivity.createSuccessTips();
        }, e -> {
            mActivity.dismissProgress();
            ExceptionUtils.handleException(mActivity, e);
        });
    }

    protected void getCardList() {
        // An empty result opens the add-card dialog before the empty list is handed to the
        // activity, so the view is still cleared and the refresh indicator is completed.
        Observable.fromCallable(() -> mPayManager.getCardList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardList -> {
                    if (cardList.isEmpty()) addCard();
                    mActivity.setCardList(cardList);
                    mActivity.completeRefresh();
                }, e -> {
                    mActivity.completeRefresh();
                    ExceptionUtils.handleException(mActivity, e);
                });
    }

    public void addCard() {
        // The dialog takes a Kotlin function, hence the Unit return. This callback only adds the
        // number to the activity's list and shows a confirmation. It makes no manager call itself.
        new PayInputDialog(mPayManager, mActivity, cardNumber -> {
            if (mActivity != null) {
                BankCardInfo bankCardInfo = new BankCardInfo();
                bankCardInfo.cardNumber = cardNumber;
                mActivity.addCard(bankCardInfo);
                NVDialogFragment dialog
                        = NVDialogFragment.newInstance(mActivity, R.string.add_card_successfully)
                                          .setNeutralButton(R.string.dialog_got_it);
                DialogUtils.showDialogFragment(mActivity, dialog);
            }
            return Unit.INSTANCE;
        }).show();
    }


    public void deleteCard(BankCardInfo card) {
        Observable.fromCallable(() -> {
            // The card leaves the activity's list only after the server call succeeds, so a failed
            // delete leaves the list as it was.
            mPayManager.deleteCard(null, card.cardNumber);
            return card;
        }).subscribeOn(Schedulers.io())
          .doOnSubscribe(s -> mActivity.showProgress())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(resp -> {
              mActivity.dismissProgress();
              mActivity.deleteCard(card);
          }, throwable -> {
              mActivity.dismissProgress();
              LOG.info("login failed, {}", throwable.getMessage());
              ExceptionUtils.handleException(mActivity, throwable);
          });
    }
}
