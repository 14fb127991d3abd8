/*
 * Screen for changing the signed-in user's password, in a normal mode that asks for the old
 * password and a temporary-password mode that hides that field and blocks the back key.
 * onUserComponentBuilt injects the credential and account manager and reads the mode from the
 * launch extras. onCreate then binds the layout and attaches one shared watcher to all three
 * fields, which enables the save control once every field the mode needs has text. Saving packs
 * the fields and the stored hash into an UpdatePwdPair, checks it, and sends the update only if
 * the check passes.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel;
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

    @Inject
    NVUserCredential credential;
    @Inject
    AccountManager accountManager;

    PasswordBinding binding;
    ChangePassModel model;

    /**
     * Set from the launch extras and left false when there are none. It decides which fields the
     * watcher requires, hides the old-password field, and blocks the back key.
     */
    boolean isTempPassword;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser extrasParser) throws Exception {
        userComponent.inject(this);
        // With no extras the flag keeps its default of false, which is the normal mode.
        if (extrasParser != null) {
            this.isTempPassword = extrasParser.isTempPass();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUtils.setContentViewWithBinding(this,
                R.layout.activity_change_password);
        model = new ChangePassModel();
        binding.setModel(model);
        // onCreate reads the flag after super.onCreate returns, so it must already be set by then.
        // The old-password field is GONE and frees its space, while the left text is only
        // INVISIBLE and keeps its space.
        if (isTempPassword) {
            binding.leftText.setVisibility(View.INVISIBLE);
            binding.editTextOldPwd.setVisibility(View.GONE);
        }
        addTextWatcher();

        binding.rightText.setOnClickListener(this::onSaveClick);
        // Starts disabled because no field has text yet; the watcher turns it on later.
        binding.rightText.setEnabled(false);
        model.tips.set(getResources().getString(R.string.SignUp_Text_InvalidPasswordFormat));
    }

    private void addTextWatcher() {
        binding.editTextConfirmPwd.addTextChangedListener(watcher);
        binding.editTextNewPwd.addTextChangedListener(watcher);
        binding.editTextOldPwd.addTextChangedListener(watcher);
    }

    /**
     * One watcher is shared by all three fields, so an edit in any of them recomputes the whole
     * rule.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // && binds tighter than ||, so each mode's clause is checked on its own. In normal mode,
        // old and new filled with confirm empty gives false. In temporary mode, new and confirm
        // filled gives true even though old is empty.
        @Override
        public void afterTextChanged(Editable editable) {
            // The old password is only required when not changing a temporary password
            boolean enable = !isTempPassword &&
                    hasText(binding.editTextConfirmPwd.getText())
                    && hasText(binding.editTextOldPwd.getText())
                    && hasText(binding.editTextNewPwd.getText())
                    ||
                    isTempPassword &&
                            hasText(binding.editTextNewPwd.getText())
                            && hasText(binding.editTextConfirmPwd.getText());
            binding.rightText.setEnabled(enable);
        }
    };

    /**
     * Null and zero-length both count as no text; a string of spaces counts as text.
     */
    private boolean hasText(CharSequence t) {
        return !TextUtils.isEmpty(t);
    }

    public void onCancelClick(View view){
        finish();
    }

    /**
     * The old-password field is read even in temporary mode, where it is hidden but still exists.
     * checkUpdatePwdPair gets the mode and decides whether the old value matters.
     */
    public void onSaveClick(View view) {
        UpdatePwdPair pwdPair = new UpdatePwdPair(binding.editTextOldPwd.getText().toString(),
                credential.passhash, binding.editTextNewPwd.getText().toString(),
                binding.editTextConfirmPwd.getText().toString());
        if (AccountUtils.checkUpdatePwdPair(this, pwdPair, isTempPassword)) {
            AccountUtils.sendUpdatePwdRequest(this, pwdPair, credential.userID,
                    accountManager, isTempPassword);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // In temporary mode the back press is swallowed and the screen stays open.
        if (!isTempPassword) {
            super.onBackPressedSupport();
        }
    }

    /**
     * Passes the mode through IntentBuilder extras, which onUserComponentBuilt reads back with
     * isTempPass.
     */
    public static void start(Activity activity, boolean isTempPass) {
        new IntentBuilder(activity, ChangePassActivity.class)
                .isTempPass(isTempPass)
                .start(activity);
    }

}
