/*
 * Drives the cloud-service purchase screen. The constructor wires the views, picks MONTHLY as the
 * default period and starts loading the saved bank cards. Checking a card in the adapter sets
 * currBankCard, and the radio group switches type between MONTHLY and YEARLY. pay requires the
 * agreement checkbox and then a selected card, otherwise it opens the add-card dialog. It then
 * calls the payment manager on an io thread behind a progress dialog and shows a success dialog
 * whose button finishes the activity. Requests run through RxJava on Schedulers.io, and their
 * results are handled on the Android main thread.
 */
package com.melsatra.mynetvue4.ui.camera.service.cloudrecord;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioGroup;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.mynetvue4.CloudServiceBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.pay.PayInputDialog;
import com.melsatra.mynetvue4.ui.pay.PayListPresenter;
import com.melsatra.mynetvue4.ui.pay.PayTermsActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloudServicePresenter {

    Logger LOG = LoggerFactory.getLogger(PayListPresenter.class.getSimpleName());
    BaseActivity         activity;
    PaymentManager       manager;
    CloudServiceBinding  binding;
    CardListAdapter      adapter;
    /**
     * Stays null until the user checks a card, and nothing here resets it to null. pay relies on
     * null meaning no card is chosen.
     */
    BankCardInfo         currBankCard;
    /**
     * Replaced on each pay call and dismissed in both the success and error branches.
     */
    NVDialogFragment     progressDialog;
    /**
     * Set to MONTHLY by init, changed by the radio group, and passed unchanged to manager.pay.
     */
    SERVICE_PERIOD       type;
    NVLocalDeviceNode    node;

    public CloudServicePresenter(BaseActivity activity, CloudServiceBinding binding, PaymentManager manager, NVLocalDeviceNode node) {
        this.activity = activity;
        this.manager = manager;
        this.binding = binding;
        this.node = node;
        // init must run first, because the list result is delivered to the adapter that init
        // creates.
        this.init();
        this.getCardList();
    }

    public void back(View view) {
        this.activity.finish();
    }

    /**
     * Created lazily on the first addCard call and reused after that, so its listener is
     * registered only once.
     */
    PayInputDialog mPayAddCardDialog;

    @SuppressLint("StringFormatInvalid")
    private void init() {
        type = SERVICE_PERIOD.MONTHLY;
        binding.agreeItemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.agreeItemTv.getPaint().setAntiAlias(true);//抗锯齿
        // Fills the cloud_message format string with the app name.
        binding.cloudInfoTv.setText(String.format(activity.getString(R.string.cloud_message), activity.getString(R.string.app_name)));

        adapter = new CardListAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        adapter.setFooterView();
        adapter.setCardItemListener(new CardListAdapter.cardItemListener() {
            @Override
            public void onItemChcek(BankCardInfo cardInfo) {
                // Each check replaces the previous selection.
                currBankCard = cardInfo;
            }

            @Override
            public void onAddItenClick() {
                addCard();
            }
        });

        binding.payRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves type unchanged.
                switch (checkedId) {
                    case R.id.left_rb:
                        type = SERVICE_PERIOD.MONTHLY;
                        break;
                    case R.id.right_rb:
                        type = SERVICE_PERIOD.YEARLY;
                        break;
                }
                // Both buttons are recoloured on every change: the checked one white and the other
                // black.
                binding.leftRb.setTextColor(binding.leftRb.isChecked() ? activity.getResources().getColor(R.color.c_white) : activity.getResources().getColor(R.color.black));
                binding.rightRb.setTextColor(binding.rightRb.isChecked() ? activity.getResources().getColor(R.color.c_white) : activity.getResources().getColor(R.color.black));
            }
        });
    }

    private void getCardList() {
        // A null list is replaced with an empty one, because RxJava 2's fromCallable turns a null
        // result into a NullPointerException error.
        Observable.fromCallable(() -> {
            List<BankCardInfo> cardInfoList = manager.getCardList();
            if (cardInfoList == null) {
                return Collections.<BankCardInfo>emptyList();
            } else {
                return cardInfoList;
            }
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> binding.payPb.setVisibility(View.VISIBLE))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
            // The progress bar is hidden in both outcomes so it never stays visible.
            binding.payPb.setVisibility(View.GONE);
            adapter.notifyDataSetChanged(list);
        }, e -> {
            binding.payPb.setVisibility(View.GONE);
            ExceptionUtils.handleException(activity, e);
        });
    }

    private void addCard() {
        if (mPayAddCardDialog == null) {
            mPayAddCardDialog = new PayInputDialog(manager, activity, new PayInputDialog.onAddCardListener() {
                @Override
                public void addCardSuccess(String cardNumber) {
                    if (adapter != null) {
                        // Only the card number is filled in on this new entry; its other fields
                        // keep their defaults.
                        BankCardInfo info = new BankCardInfo();
                        info.cardNumber = cardNumber;
                        adapter.addNotifyDataSetChanged(info);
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
        // Paying requires the agreement checkbox. Otherwise an info dialog tagged info1 is shown
        // and nothing is sent.
        if (!binding.useItemCb.isChecked()) {
            DialogUtils.showDialogFragment(this.activity,
                    NVDialogFragment.newInstance(this.activity, this.activity.getString(R.string.agrement_cloud_p))
                            .setNeutralButton(R.string.dialog_got_it), "info1");
            return;
        }
        // With no card selected, pay opens the add-card dialog and stops. The user has to tap pay
        // again after adding a card.
        if (currBankCard == null) {
            addCard();
            return;
        }
        Observable.fromCallable(() -> {
            // The constant true only gives the stream a non-null item to emit, because
            // fromCallable cannot emit null.
            manager.pay(node.webEndpoint, currBankCard.cardNumber, node.deviceID, type);
            return true;
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
            // Runs on the thread that handles the click, before the request starts on the io
            // thread.
            progressDialog = NVDialogFragment.newProgressDialog(activity);
            DialogUtils.showDialogFragment(activity, progressDialog);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
            DialogUtils.dismissDialog(this.activity, this.progressDialog);
            // Called only after pay returned without throwing. Any exception goes to the error
            // branch below instead.
            showSuccess();
        }, e -> {
            DialogUtils.dismissDialog(this.activity, this.progressDialog);
            ExceptionUtils.handleException(this.activity, e);
        });
    }

    private void showSuccess() {
        DialogUtils.showDialogFragment(this.activity,
                NVDialogFragment.newInstance(this.activity, this.activity.getString(R.string.order_placed), R.drawable.finished)
                        .setPositiveBtn(R.string.dialog_got_it, () -> {
                            // Confirming the success dialog closes the purchase screen.
                            CloudServicePresenter.this.activity.finish();
                        }));
    }
}
