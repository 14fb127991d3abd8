/*
 * A base screen for editing a single text value. Subclasses set up the shared layout's model in
 * the onCreate hook, validate input, perform the update in fetchData, and handle its result or
 * error. While the user types, EditTextWatcher keeps model.submittable in step with whether the
 * text changed and passes a quiet validation. Save re-checks with hints shown and, if both checks
 * pass, runs fetchData through subscribeOnIO behind a progress dialog. Only one update task is
 * kept: a new save cancels the previous one, and onDestroy cancels any task still pending.
 */
package com.melsatra.mynetvue4.ui.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class UpdateTextActivity<T> extends BaseUserActivity {

    private ActivityUpdateTextBinding binding;
    private UpdateTextModel model;
    private EditTextWatcher textWatcher;
    private Disposable taskUpdateText;

    /**
     * Runs after the model is created and before binding.setModel, so anything set on the model
     * here is in place when the binding attaches.
     */
    protected abstract void onCreate(Bundle savedInstanceState, ActivityUpdateTextBinding binding, UpdateTextModel model);

    /**
     * hintTextView is true when called from save and false when called from the text watcher.
     */
    protected abstract boolean isValidate(@NonNull String input, boolean hintTextView);

    /**
     * Called inside the subscribeOnIO task started by onSaveClick; the value returned or thrown
     * reaches the result or error handler.
     */
    protected abstract @Nullable
    T fetchData(UpdateTextModel model) throws Exception;

    protected abstract void handleUpdateTextResult(@Nullable T result);

    protected abstract void handleUpdateTextError(Throwable e);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this,R.layout.activity_update_text);
        model = new UpdateTextModel();
        onCreate(savedInstanceState, binding, model);
        binding.setModel(model);

        textWatcher = new EditTextWatcher(this, model);
        binding.editName.addTextChangedListener(textWatcher);

        binding.rightText.setOnClickListener(new ClickWrapper(this::onSaveClick));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is detached and any pending update is cancelled, so no callback runs against
        // a destroyed screen.
        binding.editName.removeTextChangedListener(textWatcher);
        RxJavaUtils.unsubscribe(taskUpdateText);
    }

    public void onCancelClick(View view) {
        finish();
    }

    public void onSaveClick(View view) {

        // The edit field is copied into the model first, so the change check and validation see
        // the current text.
        model.updateText(binding.editName.getText().toString());
        // Nothing happens when the text is unchanged or fails validation; validation here runs
        // with hints shown.
        if (model.isInputChanged() && isValidate(model.name.get(), true)) {
            // A new dialog is made for each save and captured by both handlers, which dismiss it.
            NVDialogFragment progress = NVDialogFragment.newProgressDialog(this);

            // Cancels the previous save so that only the latest one can report a result.
            RxJavaUtils.unsubscribe(taskUpdateText);
            taskUpdateText = RxJavaUtils.subscribeOnIO(
                    () -> fetchData(model),
                    (Disposable disposable) -> progress.show(this, "loading"),
                    (@Nullable T result) -> {
                        NVDialogFragment.dismissDialog(this, progress);
                        handleUpdateTextResult(result);
                    },
                    (Throwable e) -> {
                        NVDialogFragment.dismissDialog(this, progress);
                        handleUpdateTextError(e);
                    }
            );
        }
    }




    private static class EditTextWatcher implements TextWatcher {
        private final WeakReference<UpdateTextActivity> reference;
        private UpdateTextModel model;

        public EditTextWatcher(UpdateTextActivity activity, UpdateTextModel model) {
            reference = new WeakReference<>(activity);
            this.model = model;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(@Nullable Editable s) {
            // A null Editable counts as an empty string.
            String input = s == null ? "" : s.toString();
            UpdateTextActivity context = reference.get();
            boolean changed = model.isInputChanged(input);
            // When the activity is gone or finishing, subclass validation is skipped and any
            // changed non-empty text counts as submittable. Changed empty text gives false.
            if (context == null || context.isFinishing()) {
                model.submittable.set(changed == true && TextUtils.isEmpty(input) == false);
            } else {
                model.submittable.set(changed == true && context.isValidate(input, false));
            }
        }
    }

}
