/*
 * Drives the cloud-service purchase screen. Construction sets up the card list, the monthly/yearly
 * plan toggle and the terms text, then loads saved cards on an IO thread into a CardListAdapter.
 * Checking a card records it as currBankCard, and tapping the add row opens a PayInputDialog whose
 * success appends the new card. pay requires the terms checkbox and a checked card, then calls
 * PaymentManager.pay off the main thread with the device endpoint, device ID, card number and
 * plan, showing a progress dialog and a success dialog that finishes the activity.
 */
package com.melsatra.mynetvue4.ui.device.service.cloudrecord;

import android.graphics.Paint;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.CloudServiceBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.pay.PayInputDialog;
import com.melsatra.mynetvue4.ui.pay.PayTermsActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class CloudServicePresenter {
    BaseActivity activity;
    PaymentManager manager;
    CloudServiceBinding binding;
    /**
     * Chosen billing period; init sets MONTHLY and the radio group switches it.
     */
    SERVICE_PERIOD type;
    CardListAdapter adapter;
    NVLocalDeviceNode node;
    NVDialogFragment progressDialog;
    PayInputDialog mPayAddCardDialog;
    /**
     * Null until the user checks a card; a newly added card is not selected automatically.
     */
    BankCardInfo currBankCard;

    public void back(View view){
        activity.finish();
    }
    public CloudServicePresenter(BaseActivity activity, CloudServiceBinding binding,PaymentManager manager,NVLocalDeviceNode node) {
        this.activity = activity;
        this.manager=manager;
        this.binding=binding;
        this.node = node;
        // init must run first, since the card list result goes into the adapter created there.
        init();
        getCardList();
    }

    private void init() {
        type=SERVICE_PERIOD.MONTHLY;
        // setFlags replaces every paint flag with just the underline, so anti-aliasing has to be
        // turned back on afterwards.
        binding.agreeItemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.agreeItemTv.getPaint().setAntiAlias(true);
        // cloud_message is a format string that takes the app name.
        binding.cloudInfoTv.setText(String.format(activity.getString(R.string.cloud_message), activity.getString(R.string.app_name)));
        adapter = new CardListAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        // Added before cards load, so at first the list shows only the add row.
        adapter.setFooterView();
        adapter.setCardItemListener(new CardListAdapter.cardItemListener() {
            @Override
            public void onItemCheck(BankCardInfo bankCardInfo) {
                currBankCard = bankCardInfo;
            }
            @Override
            public void onAddItemClick() {
                addCard();
            }
        });
        binding.payRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Unknown ids leave type unchanged, but both text colours below are still
                // refreshed.
                switch (id) {
                    case R.id.left_rb:
                        type = SERVICE_PERIOD.MONTHLY;
                        break;
                    case R.id.right_rb:
                        type = SERVICE_PERIOD.YEARLY;
                        break;
                }

                // Checked option gets white text and the other black.
                binding.leftRb.setTextColor(binding.leftRb.isChecked() ? activity.getResources().getColor(R.color.c_white) : activity.getResources().getColor(R.color.black));
                binding.rightRb.setTextColor(binding.rightRb.isChecked() ? activity.getResources().getColor(R.color.c_white) : activity.getResources().getColor(R.color.black));
            }
        });
    }

    private void getCardList() {
        Observable.fromCallable(() -> {
            List<BankCardInfo> list = manager.getCardList();

            // A null result becomes an empty list, so the adapter then shows only the footer.
            return list != null ? list : Collections.<BankCardInfo>emptyList();
        }).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            binding.payPb.setVisibility(View.VISIBLE);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            binding.payPb.setVisibility(View.GONE);
            adapter.notifyDataSetChanged(list);
        }, throwable -> {
            binding.payPb.setVisibility(View.GONE);
            ExceptionUtils.handle(activity, throwable);
        });
    }

    private void addCard() {
        // Created once and reused on later taps, so the same listener stays attached.
        if (mPayAddCardDialog == null) {
            mPayAddCardDialog = new PayInputDialog(manager, activity, new PayInputDialog.onAddCardListener() {
                @Override
                public void addCardSuccess(String number) {
                    if (adapter != null) {
                        // The new card carries only its number; it is appended before the footer
                        // but not checked.
                        BankCardInfo bankCardInfo = new BankCardInfo();
                        bankCardInfo.cardNumber = number;
                        adapter.addNotifyDataSetChanged(bankCardInfo);
                    }
                }
            });
        }
        mPayAddCardDialog.show();

    }

    public void cloudItemsStart(View view) {
        PayTermsActivity.start(activity);
    }

    public void pay(View view) {
        // Terms must be accepted first; otherwise an info dialog is shown and nothing is charged.
        if (!binding.useItemCb.isChecked()) {
            DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.agrement_cloud_p)).setNeutralButton(R.string.dialog_got_it), "info1");
            return;
        }
        // With no checked card, paying opens the add-card dialog instead.
        if (currBankCard==null){
            addCard();
        }else {
            Observable.fromCallable(() -> {
                // Any exception from pay goes to the error branch; returning true gives
                // fromCallable the non-null value RxJava 2 requires.
                manager.pay(node.webEndpoint, currBankCard.cardNumber, node.deviceID, type);
                return true;
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Kept in a field so both the success and error branches can dismiss it.
                        progressDialog = NVDialogFragment.newProgressDialog(activity);
                        DialogUtils.showDialogFragment(activity, progressDialog, "loading");
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        DialogUtils.dismissDialog(activity, progressDialog);
                        showSuccess();
                    }, throwable -> {
                        DialogUtils.dismissDialog(activity, progressDialog);
                        ExceptionUtils.handle(activity, throwable);
                    });
        }
    }

    private void showSuccess() {
        // The activity finishes only when the user taps the got-it button.
        DialogUtils.showDialogFragment(activity, NVDialogFragment
                .newInstance(activity, activity.getString(R.string.order_placed), R.drawable.finished)
                .setNeutralButton(R.string.dialog_got_it, view -> activity.finish()));
    }
}
