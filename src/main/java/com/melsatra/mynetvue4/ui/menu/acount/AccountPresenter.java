/*
 * Backs the account screen's data-bound views, where each public method is a click handler or a
 * visibility query. The nickname change and logout each show a progress dialog and run a blocking
 * AccountManager call on an RxJava IO thread. Back on the main thread they dismiss dialogs, then
 * either update the cached credential or leave the session. The passDialog and progressBar fields
 * are shared between a handler and its async callbacks, and each new action overwrites them.
 * Logout clears the user component and then opens either the welcome or the login screen,
 * depending on a property.
 */
package com.melsatra.mynetvue4.ui.menu.acount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.NVTextUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.login.LoginActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;
import com.melsatra.mynetvue4.utils.AccountUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.FirebaseLogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(AccountPresenter.class.getSimpleName());

    private final BaseActivity activity;
    private final NVKeyManager keyManager;
    private NVUserCredential credential;
    private AccountManager   accountManager;
    /**
     * The callbacks read these fields when they run, not when their request started, so the dialog
     * they dismiss is whichever one was stored last.
     */
    private NVDialogFragment passDialog, progressBar;

    /**
     * accountManager is stored without the null check applied to the other three arguments.
     */
    public AccountPresenter(BaseActivity activity, NVKeyManager keyManager, NVUserCredential credential, AccountManager accountManager) {
        this.activity = NVUtils.checkNotNull(activity);
        this.keyManager = NVUtils.checkNotNull(keyManager);
        this.credential = NVUtils.checkNotNull(credential);
        this.accountManager = accountManager;
    }

    public void showUserNmae(View view){
        FirebaseLogUtils.logEventClick(activity, "account", "user_name", "user_name", "account");
     // Concatenating with "" turns a null user name into the text "null". The Share button sends
     // the same name as plain text.
     DialogUtils.showDialogFragment(activity,
             NVDialogFragment.newInstance(activity, "" + credential.getUserName())
                     .setPositiveBtn(R.string.share, () ->
                             IntentBuilder.shareText(activity, R.string.shared, R.string.shared, credential.getUserName())
                     ).setNegativeBtn(R.string.dialog_got_it, null),
             "username");
    }

    public void showOrderDetails(View view) {
        OrderListActivity.start("");
    }

    /**
     * Returns false for accounts flagged isOauth.
     */
    public boolean canChangePassword() {
        return !credential.isOauth;
    }

    public boolean needPayGone() {
        // The cast unboxes the property value: a null value throws NullPointerException, and a
        // non-Boolean value throws ClassCastException.
        return (Boolean) NVPropertyManager.get(NVPropertyKey.APP_CFG_MENU_SUPORT_PAY_GONE);
    }

    public void showChangeName(View view) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_change_name, null);
        final EditText text = (EditText) contentView.findViewById(R.id.name_et);
        String name = credential.getName();
        // The current name appears only as a hint, so the field starts empty and the user types
        // the whole new name. A null or empty name gives an empty hint.
        text.setHint(TextUtils.isEmpty(name) ? "" : name);

        // Kept in the field because the confirm lambda passes it to doChangeUserNickName, which
        // dismisses it once the request ends.
        passDialog = NVDialogFragment.newInstance(activity)
                .setContentView(contentView)
                .setPositiveBtn(R.string.form_confirm, R.color.nvGreen, () -> {
                    FirebaseLogUtils.logEventClick(activity, "account", "change_nickname", "change_nickname", "account");
                    String nickName = text.getText().toString().trim();
                    // On invalid input only an error dialog is shown, and nothing here dismisses
                    // the edit dialog.
                    if(validate(nickName)) {
                        doChangeUserNickName(nickName, passDialog);
                    }
                }, false, new NVStateButton.EnableStateController())
                .setNegativeBtn(R.string.dialog_cancel, null);
        DialogUtils.showDialogFragment(activity, passDialog);
    }

    /**
     * Rejects null (treated as ""), empty text, text containing emoji, and names that fail
     * NVUtils.validateNikeName. Because the caller trims first, input of only spaces such as "   "
     * becomes "" and fails.
     */
    private boolean validate(String nickName){
        if(nickName == null){
            nickName ="";
        }

        if (NVTextUtils.hasEmoji(nickName) || nickName.isEmpty() || !NVUtils.validateNikeName(nickName)) {
            DialogUtils.showDialogFragment(activity,
                    NVDialogFragment.newInstance(activity, R.string.err_invalid_nikename)
                            .setNeutralButton(R.string.dialog_got_it), "text error");
            return false;
        }

        return true;
    }

    private void doChangeUserNickName(String nickname, NVDialogFragment dialogFragment){
        progressBar = NVDialogFragment.newProgressDialog(activity);
        DialogUtils.showDialogFragment(activity, progressBar, "progressName");
        // fromCallable runs the blocking update on the IO scheduler. Returning true only gives the
        // stream a value to emit, and any exception thrown becomes the error callback.
        Observable.fromCallable(() ->{
                    // Only the nickname argument is non-null.
                    accountManager.updateUserRequest(new UpdateUserRequest(null, null, nickname, null));
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> DialogUtils.showDialogFragment(activity, progressBar))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    DialogUtils.dismissDialog(activity, progressBar);
                    DialogUtils.dismissDialog(activity, dialogFragment);
                    // The cached credential changes only after the server call succeeds, so a
                    // failed request leaves the local nickname as it was.
                    credential.setNickName(nickname);
                    DialogUtils.showDialogFragment(activity, NVDialogFragment.newInstance(activity, activity.getString(R.string.succ_str))
                            .setNeutralButton(R.string.dialog_got_it), "success");
                }, throwable -> {
                    DialogUtils.dismissDialog(activity, progressBar);
                    DialogUtils.dismissDialog(activity, dialogFragment);
                    LOG.info("change name failed, {}", throwable.getMessage());
                    ExceptionUtils.handleException(activity, throwable);
                });
    }

    public void showChangePSW(View veiw) {
        // Reads the temporary-password flag from preferences and leaves building the password
        // dialog to AccountUtils.
        boolean tempPassword = PreferencesUtils.checkIsTempPwd(activity);
        passDialog = AccountUtils.createUpdatePwdDialog(activity, credential, accountManager, tempPassword);
        DialogUtils.showDialogFragment(activity, passDialog);
    }

    public void startCadList(View view) {
        FirebaseLogUtils.logEventClick(activity, "account", "open_pay", "open_pay", "account");
        PayListActivity.start(activity);
    }

    public void onLogOut(View view){
     // Logout starts only from the confirm button; cancel passes a null action.
     NVDialogFragment dialogFragment = NVDialogFragment.newInstance(activity, activity.getResources().getString(R.string.logout_info))
        .setPositiveBtn(R.string.form_confirm, R.color.nvRed, () -> {
            FirebaseLogUtils.logEventClick(activity, "account", "logout", "logout", "account");
            logoutRequest();
        })
        .setNegativeBtn(R.string.dialog_cancel, null);

        DialogUtils.showDialogFragment(activity, dialogFragment);
    }

    private void logoutRequest(){
        progressBar = NVDialogFragment.newProgressDialog(activity);
        DialogUtils.showDialogFragment(activity, progressBar);
        // Same IO-thread pattern as the nickname change, calling logout with a null argument.
        Observable.fromCallable(() -> {
            accountManager.logout(null);
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            DialogUtils.dismissDialog(activity, progressBar);
            logoutActivity();
        }, t -> {
            DialogUtils.dismissDialog(activity, progressBar);
            ExceptionUtils.handleException(activity, t);
        });
    }

    private void logoutActivity(){
        // The user component is cleared before either next screen starts.
        NVApplication.get(activity).clearUserComponent();
        // The cast unboxes, so a null property value throws here and no navigation happens.
        if((boolean)NVPropertyManager.get(NVPropertyKey.APP_CFG_WELCOME_GIF_SUPPORT)){
            WelcomeGifActivity.startAndClearTask(activity);
        }else{
            LoginActivity.clearTaskAndStart(activity);
        }
    }
}
