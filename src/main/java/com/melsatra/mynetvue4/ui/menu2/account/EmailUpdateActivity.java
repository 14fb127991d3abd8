/*
 * Lets the user bind or change the account's email address. onUserComponentBuilt injects the
 * credential and reads the mode from the launch extras, and onCreate uses that mode to pick the
 * title. A text watcher enables the save action only for input that differs from the current
 * email. onSaveClick checks the format, shows an error dialog for bad input, and otherwise sends
 * an UpdateUserEmailRequest on an IO thread behind a progress dialog. On success it records a
 * timestamp and finishes. onDestroy removes the watcher and disposes any pending request.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.request.UpdateUserEmailRequest;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class EmailUpdateActivity extends BaseUserActivity {
    public static final int MODE_BIND_EMAIL = 0;
    public static final int MODE_CHANGE_EMAIL = 1;

    /**
     * SOURCE retention keeps this marker on the start parameter only while compiling; it does not
     * exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EmailEditMode {}

    private EmailUpdateActivityBinding binding;
    private int mode;

    @Inject
    NVUserCredential credential;

    /**
     * Holds the single in-flight update request. onSaveClick replaces it, and onDestroy disposes
     * it.
     */
    private Disposable taskSendEmail;

    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        // onCreate's title choice reads this value.
        mode = parser.mode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_email_update);
        binding.rightText.setOnClickListener(new ClickWrapper(this::onSaveClick));
        // Save starts disabled and is enabled only by the watcher.
        binding.rightText.setEnabled(false);

        // Any mode other than MODE_BIND_EMAIL, not only MODE_CHANGE_EMAIL, gets the update title.
        if(mode != MODE_BIND_EMAIL) {
            binding.centerTitle.setText(R.string.EmailUpdate_Text_Title_Update);
        } else {
            binding.centerTitle.setText(R.string.EmailUpdate_Text_Title_Bind);
        }

        binding.email.addTextChangedListener(watcher);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            String email = binding.email.getText().toString().trim();
            // A null credential or a null email counts as "", so any non-empty input enables save.
            String base = credential == null ? null : credential.getEmail();
            base = base == null ? "" : base;

            final boolean editable = !email.isEmpty() && !base.equalsIgnoreCase(email);
            int color = ContextCompat.getColor(getBaseContext(), editable ? R.color.NV_01_Company : R.color.NV_01_Company_Light);
            binding.rightText.setTextColor(color);
            binding.rightText.setEnabled(editable);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is a field so the same instance can be removed here.
        binding.email.removeTextChangedListener(watcher);
        RxJavaUtils.unsubscribe(taskSendEmail);
    }

    public void onCancelClick(View v) {
        finish();
    }

    public void onSaveClick(View v) {
        String email = binding.email.getText().toString().trim();
        // The error dialog's title follows the mode, in the same way as the screen title.
        if(!NVUtils.validateEmail(email)) {
            NVDialogFragment.create(this
                    , mode == MODE_BIND_EMAIL ? R.string.EmailUpdate_Text_Title_Bind : R.string.EmailUpdate_Text_Title_Update
                    , R.string.EmailUpdate_Text_InvalidEmailFormat)
                    .show(this, "invalid-email");
            return;
        }

        final NVDialogFragment fragment = NVDialogFragment.newProgressDialog(this);
        // Any earlier request still running is disposed before a new one starts, so at most one
        // runs at a time.
        RxJavaUtils.unsubscribe(taskSendEmail);
        taskSendEmail = RxJavaUtils.subscribeOnIO(() -> {
            // The email is sent with a null first argument. Returning true only supplies a value
            // for the success callback.
            getAccountManager().updateUserEmail(new UpdateUserEmailRequest(null, email));
            return true;
        }, disposable -> fragment.show(this, "loading")
        , b -> {
            // The timestamp is stored only when the request succeeds, before the dialog closes and
            // the screen finishes.
            PreferencesUtils.setLastEmailUpdateRequestTs(this, System.currentTimeMillis());
            DialogUtils.dismissDialog(this, fragment);
            finish();
        }, e -> {
            DialogUtils.dismissDialog(this, fragment);
            LOG.error(Throwables.getStackTraceAsString(e));
            ExceptionUtils.handle(this, e);
        });
    }

    /**
     * A null context is ignored; otherwise the mode travels in the intent extras and is read back
     * by onUserComponentBuilt.
     */
    public static void start(Context context, @EmailEditMode int mode) {
        if(context == null) {
            return;
        }

        new IntentBuilder(context, EmailUpdateActivity.class)
                .mode(mode)
                .start(context);
    }
}
