/*
 * Screen for changing the user's nickname. onCreate seeds the field with the current nickname,
 * shows a hint depending on a stored property, and attaches a watcher that hides the save control
 * whenever the field is empty. On save the text is copied into the model and validated: it must be
 * non-empty, have no emoji, and pass NVUtils.validateNikeName. It is then sent as an update on an
 * IO thread behind a progress dialog. Success closes the screen; failure dismisses the dialog,
 * logs, and hands the error to ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melsatra.client.packet.rest.central.request.UpdateUserRequest;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.NVTextUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.UserNameBinding;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChangeUserNameActivity extends BaseUserActivity {

    @Inject
    NVUserCredential credential;
    @Inject
    AccountManager accountManager;
    private UserNameBinding binding;
    private ChangeUserNameModel model;
    /**
     * Created anew on each save and kept in a field so that both the success and the error
     * callback dismiss that same dialog.
     */
    private NVDialogFragment progressBar;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser extrasParser) throws Exception {
        userComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_change_user_name);
        model = new ChangeUserNameModel();
        // The model is filled before binding so the edit field opens showing the current nickname.
        model.name.set(credential.getNickName());
        binding.setModel(model);
        initEditextText();
        binding.rightText.setOnClickListener(this::onSaveClick);
        // The cast unboxes the stored value, so the property must hold a Boolean; a null would
        // throw NullPointerException.
        boolean isTip = (boolean) NVPropertyManager.get(NVPropertyKey.USER_NICK_NAME_TIP);
        binding.txtChangeNickNameTip.setVisibility(isTip ? View.VISIBLE : View.GONE);
    }

    private void initEditextText() {
        binding.editName.addTextChangedListener(watcher);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Toggles visibility rather than enabled state; INVISIBLE keeps the control's layout
        // space. It runs only on edits, so the state before the first edit comes from the layout.
        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(binding.editName.getText())) {
                binding.rightText.setVisibility(View.VISIBLE);
            }
            else {
                binding.rightText.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * A null text is treated as empty and so fails. On failure the error dialog, tagged "text
     * error", is shown here and false tells the caller to stop.
     */
    private boolean validate(String text) {
        if (text == null) {
            text = "";
        }
        if (!TextUtils.isEmpty(text) && !NVTextUtils.hasEmoji(text) && NVUtils.validateNikeName(text)) {
            return true;
        }
        else {
            DialogUtils.showDialogFragment(this, NVDialogFragment.newInstanceWithStyleAndLayout(this, R.string.err_invalid_nikename)
                    .setNeutralButton(R.string.dialog_got_it)
                    .setCanceledOnTouchOutside(true)
                    .setCanceledOnBackPressed(true), "text error");
            return false;
        }
    }

    public void onCancelClick(View view){
        finish();
    }

    public void onSaveClick(View view) {
        // The field is copied into the model so the background callable sends the same value that
        // validate checked.
        model.name.set(binding.editName.getText().toString());
        if (!validate(model.name.get())) {
            return;
        }
        progressBar = NVDialogFragment.newProgressDialogBlack(this);
        // The request runs on an IO thread, with only the third argument of UpdateUserRequest set.
        // doOnSubscribe sits below subscribeOn, so it runs on the subscribing main thread before
        // the IO work starts. The returned name is not used by the success callback.
        Observable.fromCallable(() -> {
            accountManager.updateUserRequest(new UpdateUserRequest(null, null, model.name.get(), null));
            return model.name.get();
        })
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> DialogUtils.showDialogFragment(this, progressBar, "loading"))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(v -> {
            // The dialog is dismissed before finish so it is not left attached to a closing
            // activity.
            DialogUtils.dismissDialog(this, progressBar);
            finish();
        }, e -> {
            DialogUtils.dismissDialog(ChangeUserNameActivity.this, progressBar);
            // Only the message is logged here; ExceptionUtils decides what the user sees.
            LOG.info("change name failed, {}", e.getMessage());
            ExceptionUtils.handleException(ChangeUserNameActivity.this, e);
        });
    }

    public static void start(Activity activity) {
        new IntentBuilder(activity, ChangeUserNameActivity.class).start(activity);
    }

}
