/*
 * Account overview screen built on the menu component. onCreate binds a model made from the
 * credential and sets two flags: password change is offered only for non-OAuth accounts, and
 * payment only when a stored property allows it. Each onResume starts a member-info fetch on an IO
 * thread and copies the credential's user and nick names into the model. It does this once before
 * the fetch and again after it succeeds; the response itself is not read. onPause cancels the
 * fetch, and click handlers open the password, rename and payment screens or share the user name.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.UserInfoBinding;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.FirebaseLogUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserInfoActivity extends BaseMenuActivity {

    private UserInfoBinding mBinging;
    private com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity.Model model;

    @Inject
    NVUserCredential credential;
    @Inject
    AccountManager accountManager;

    /**
     * Holds the running refresh; it is disposed before a new one starts and on pause, so at most
     * one is active.
     */
    private Disposable taskUpdateMemberInfo;
    @Inject
    NVKeyManager keyManager;

    @Override
    protected void onMenuComponentBuilt(MenuComponent menuComponent, ExtrasParser extrasParser) throws Exception {
        menuComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinging = ActivityUtils.setContentViewWithBinding(this, R.layout.activity_user_info);
        model = new com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity.Model(this, credential);
        mBinging.setModel(model);
        // OAuth accounts get no password-change option.
        model.supportChangePassword.set(!credential.isOauth);
        // Unboxing cast: the property must hold a Boolean, or a null value throws
        // NullPointerException.
        boolean isSupportPay = (boolean)NVPropertyManager.get(NVPropertyKey.APP_USER_INFO_PAYMENT_SUPPORT);
        model.paymentSupported.set(isSupportPay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels any earlier refresh before replacing the handle, so two fetches never overlap.
        RxJavaUtils.unsubscribe(taskUpdateMemberInfo);
        taskUpdateMemberInfo = Observable.fromCallable(() -> accountManager.getMemberInfo(null))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    model.userName.set(credential.getUserName());
                    model.nickName.set(credential.getNickName());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    model.userName.set(credential.getUserName());
                    model.nickName.set(credential.getNickName());
                }, throwable -> LOG.error(Throwables.getStackTraceAsString(throwable)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxJavaUtils.unsubscribe(taskUpdateMemberInfo);
    }

    public void onCancelClick(View view){
        finish();
    }

    public void onResetPasswordClick(View view){
        // false opens the normal mode, which asks for the old password.
        ChangePassActivity.start(this, false);
    }

    public void onRenameClick(View view){
        ChangeUserNameActivity.start(this);
    }

    public void onPaymentClick(View view){
        PayListActivity.start(this);
    }

    public void onShareUserNameClick(View view) {
        // Records an analytics click before sharing.
        FirebaseLogUtils.logEventClick(this, "user_info", "user_name", "user_name", "account");
        // Shares the credential's user name as plain text, with the same string used for both
        // title resources.
        IntentBuilder.shareText(this, R.string.shared, R.string.shared, credential.getUserName());
    }

    public static void start(Context context) {
        // A plain Intent with no extras, unlike the IntentBuilder used by the change screens.
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }
}
