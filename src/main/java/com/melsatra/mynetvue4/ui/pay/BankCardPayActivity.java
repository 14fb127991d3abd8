/*
 * Lets the user pay an order with a saved bank card. Order data (service type, amount, count,
 * auto-charge) is read from the extras into a BankCardPayModel and saved back the same way. That
 * model is shared with a BankCardPayPresenter, which the adapter and layout also receive.
 * Pull-to-refresh, started automatically in onStart, asks the presenter for the card list. The
 * protected methods let code in this package fill or change the list, end the refresh, show or
 * hide a progress dialog and show the success dialog.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityBankCardPayBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.android.view.pulltorefresh.NVHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class BankCardPayActivity extends BasePaymentActivity {

    private ActivityBankCardPayBinding mBinding;

    private BankCardPayAdapter mAdapter;
    private BankCardPayPresenter mPresenter;

    private BankCardPayModel mModel;

    private NVDialogFragment mProgress;

    private LinearLayoutManager mLayoutManager;

    /**
     * Builds the model from the parsed extras or saved state; initBinding dereferences mModel, so
     * it must already be set when onCreate reaches it.
     */
    @Override
    public void onInstanceStateReadable(ExtrasParser p) throws Exception {
        super.onInstanceStateReadable(p);
        mModel = new BankCardPayModel();
        mModel.mServiceType = p.serviceType();
        mModel.mTotalPrice  = p.orderAmount();
        mModel.mCount       = p.orderCount();
        mModel.mIsAutoCharge = p.autoCharge();
    }

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent builder, ExtrasParser p) throws Exception {
        builder.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initPtrLayout();
    }

    /**
     * Needs injection and the model in place: it copies the base class's deviceNode into the model
     * and hands the payment manager to the presenter. The adapter and the binding both get this
     * same presenter.
     */
    private void initBinding() {
        mModel.mNode = this.deviceNode;
        mBinding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_bank_card_pay);
        mPresenter = new BankCardPayPresenter(this, mModel, getPaymentManager());
        mAdapter = new BankCardPayAdapter(this, mPresenter);
        mLayoutManager = new LinearLayoutManager(this);
        mBinding.cardList.setLayoutManager(mLayoutManager);
        mBinding.cardList.setItemAnimator(new DefaultItemAnimator());
        mBinding.cardList.setAdapter(mAdapter);
        mBinding.setPresenter(mPresenter);
    }

    /**
     * Writes back the same four values read in onInstanceStateReadable, so a recreated activity
     * rebuilds an equal model; the device node is not saved here and is taken from deviceNode
     * again in initBinding.
     */
    @Override
    protected void onSaveInstanceState(InstanceStateSaver st) {
        super.onSaveInstanceState(st);
        st.orderAmount(mModel.mTotalPrice)
                .orderCount(mModel.mCount)
                .serviceType(mModel.mServiceType)
                .autoCharge(mModel.mIsAutoCharge);
    }

    /**
     * The header is set as the view and also added as a UI handler so it follows the pull state; a
     * refresh only asks the presenter for cards and stays open until completeRefresh is called.
     */
    private void initPtrLayout() {
        NVHeader header = new NVHeader(this);
        mBinding.payPtrLayout.setHeaderView(header);
        mBinding.payPtrLayout.addPtrUIHandler(header);
        mBinding.payPtrLayout.setPtrHandler(new NvPtrFrameLayout.NvPtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // fetch data from server
                mPresenter.getCardList();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every time the screen becomes visible a refresh runs, so the card list is reloaded.
        mBinding.payPtrLayout.delayAutoRefresh();
    }

    /**
     * Shows an order-placed dialog tagged success; its button calls
     * ThirdPartyPayActivity.sendCloseAction and then finishes this screen.
     */
    protected void createSuccessTips() {
        DialogUtils.showDialogFragment(this,
                NVDialogFragment.newInstance(this ,
                        getString(R.string.order_placed),
                        R.drawable.finished).setNeutralButton(R.string.dialog_got_it, v -> {
                    ThirdPartyPayActivity.sendCloseAction(this);
                    this.finish();
                }),"success");
    }

    public void onBackClick(View v) {
        this.finish();
    }

    /**
     * Copies the title bar's right checkbox state into the adapter's edit flag directly, without
     * the notifyDataSetChanged that setMode adds.
     */
    public void onEditClick(View v) {
        if(mAdapter != null) {
            mAdapter.mIsEditMode.set(mBinding.titleBar.getRightCheckBox().isChecked());
        }
    }

    /**
     * Returns null when there is no adapter or the adapter's selection index is not below the card
     * count, as with an empty list.
     */
    protected BankCardInfo getSelectedCard() {
        if(mAdapter != null) {
            BankCardInfo info = mAdapter.getSelectedCard();
            if(info != null) {
                LOG.info("pay with card:{}", info.cardNumber);
                return info;
            }
        }
        return null;
    }

    protected void completeRefresh() {
        mBinding.payPtrLayout.refreshComplete();
    }

    /**
     * A null list is ignored, so the adapter's addAll is never handed null.
     */
    protected void setCardList(List<BankCardInfo> cardList) {
        if(cardList != null && mAdapter != null) {
            mAdapter.setCardList(cardList);
        }
    }

    protected void addCard(BankCardInfo cardInfo) {
        if(mAdapter != null) {
            mAdapter.addCard(cardInfo);
        }
    }

    protected void deleteCard(BankCardInfo card) {
        if(mAdapter != null) {
            mAdapter.deleteCard(card);
        }
    }

    /**
     * A new progress dialog is made only when none exists or the current one is not visible; the
     * field keeps the last one made, which dismissProgress closes.
     */
    protected void showProgress() {
        if(mProgress == null || !mProgress.isVisible()) {
            mProgress = NVDialogFragment.newProgressDialog(this);
            DialogUtils.showDialogFragment(this, mProgress);
        }
    }

    protected void dismissProgress() {
        DialogUtils.dismissDialog(this, mProgress);
    }

    /**
     * Same as the six-argument start except that autoCharge is not put in the intent.
     */
    @Deprecated
    public static void start(Context c, String sn, SERVICE_TYPE serviceType, int totalPrice, int count) {
        new IntentBuilder(c, BankCardPayActivity.class)
                .serialNum(sn)
                .serviceType(serviceType)
                .orderAmount(totalPrice)
                .orderCount(count)
                .start(c);
    }

    /**
     * Launches the screen with the order data that onInstanceStateReadable reads back; sn goes to
     * serialNum, which this class does not read itself.
     */
    public static void start(Context c, String sn, SERVICE_TYPE serviceType, int totalPrice, int count, boolean autoCharge) {
        new IntentBuilder(c, BankCardPayActivity.class)
                .serialNum(sn)
                .serviceType(serviceType)
                .orderAmount(totalPrice)
                .orderCount(count)
                .autoCharge(autoCharge)
                .start(c);
    }

}
