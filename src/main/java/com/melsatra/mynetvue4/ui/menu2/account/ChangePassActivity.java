/*
 * Password-change screen with three fields for the old password, the new password and its
 * confirmation. The save action in rightText stays disabled until all three fields hold text. One
 * shared TextWatcher recomputes that enabled state after every edit to any field, and onDestroy
 * detaches it. Saving builds an UpdatePwdPair and lets AccountUtils check it. Only a pair that
 * passes is sent as an update request, together with the injected credential's user id.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.PasswordBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.pojo.UpdatePwdPair;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.AccountUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import javax.inject.Inject;

public class ChangePassActivity extends BaseUserActivity {
    PasswordBinding binding;
    ChangePassModel model;

    @Inject NVUserCredential credential;
    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) throws Exception {
        // Fills the credential field that onSaveClick reads for userID.
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_change_password);
        model = new ChangePassModel();
        binding.setModel(model);

        // Attaches one watcher to all three fields, so an edit in any of them re-evaluates the
        // save button.
        addTextWatcher();
        binding.rightText.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                onSaveClick(v);
            }
        });
        // Starts disabled because the fields begin empty; only the watcher enables it, after an
        // edit.
        binding.rightText.setEnabled(false);

        // The format hint is shown from the start, not only after a rejected save.
        model.tips.set(getResources().getString(R.string.SignUp_Text_InvalidPasswordFormat));
    }

    private  void addTextWatcher() {
        binding.editTextConfirmPwd.addTextChangedListener(watcher);
        binding.editTextNewPwd.addTextChangedListener(watcher);
        binding.editTextOldPwd.addTextChangedListener(watcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null binding or any other failure while removing is ignored, so teardown continues.
        try {
            binding.editTextOldPwd.removeTextChangedListener(watcher);
            binding.editTextNewPwd.removeTextChangedListener(watcher);
            binding.editTextConfirmPwd.removeTextChangedListener(watcher);
        } catch (Exception e) {}
    }

    final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: old and new filled but confirm empty gives false, so save stays disabled.
            // Spaces count as text, since isEmpty checks only the length.
            binding.rightText.setEnabled(hasText(binding.editTextConfirmPwd)
                    && hasText(binding.editTextOldPwd)
                    && hasText(binding.editTextNewPwd));
        }
    };

    private boolean hasText(TextView view) {
        return !TextUtils.isEmpty(view.getText().toString());
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onSaveClick(View v) {
        String oldPwd = binding.editTextOldPwd.getText().toString();
        String newPwd = binding.editTextNewPwd.getText().toString();
        String confirmPwd = binding.editTextConfirmPwd.getText().toString();
        UpdatePwdPair pair = new UpdatePwdPair(oldPwd, newPwd, confirmPwd);
        // When the check fails, the method returns without sending anything.
        if(AccountUtils.checkUpdatePwdPair(this, pair)) {
            AccountUtils.sendUpdatePwdRequest(this, NvManagers.checkIfUpdate(this).account(),
                    pair, credential.userID);
        }
    }

    public static void start(Activity a) {
        new IntentBuilder(a, ChangePassActivity.class).start(a);
    }
}
