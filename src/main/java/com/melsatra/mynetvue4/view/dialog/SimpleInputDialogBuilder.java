/*
 * Builds a confirm-and-cancel dialog around one text field. The constructor inflates the layout
 * once. The chained setters write the title, optional content, hint and input type into that view.
 * build() passes the same view to an NVDialogFragment, whose confirm action trims the field text
 * and hands it to the stored listener.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewSimpleInputDialogBinding;
import com.melsatra.mynetvue4.view.NVStateButton;

public class SimpleInputDialogBuilder {

    private ViewSimpleInputDialogBinding binding;
    private Activity                     context;
    private OnInputCompletedListener     listener;

    public SimpleInputDialogBuilder(Activity context) {
        this.context = context;
        // Inflated without a parent, so the root's layout parameters are not applied at this
        // point.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_simple_input_dialog, null, false);
    }

    public SimpleInputDialogBuilder setTitleResId(@StringRes int id) {
        binding.title.setText(id);
        return this;
    }

    public SimpleInputDialogBuilder setContentResId(@StringRes int id) {
        binding.content.setText(id);
        binding.content.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleInputDialogBuilder setPlaceholderResId(@StringRes int id) {
        binding.input.setHint(id);
        return this;
    }

    public SimpleInputDialogBuilder setInputType(int type) {
        binding.input.setInputType(type);
        return this;
    }

    public SimpleInputDialogBuilder setListener(OnInputCompletedListener listener) {
        this.listener = listener;
        return this;
    }

    public NVDialogFragment build() {
        return NVDialogFragment.newInstance(context)
                .setContentView(binding.getRoot())
                .setPositiveBtn(R.string.form_confirm,
                        R.color.nv_ued_indigo_blue,
                        () -> {
                            // Trimming turns "  abc " into "abc", and input that is only
                            // whitespace into an empty string.
                            String input = binding.input.getText().toString().trim();
                            // The listener is optional; with none set, confirming discards the
                            // text.
                            if (listener != null) listener.onInputCompleted(input);
                        },
                        true,
                        new NVStateButton.EnableStateController())
                .setNegativeBtn(R.string.dialog_cancel, null)
                .setCanceledOnBackPressed(true)
                .setCanceledOnTouchOutside(true);
    }

    /**
     * Called only from the confirm action; cancel, back press and outside touches never reach it.
     */
    public interface OnInputCompletedListener {
        void onInputCompleted(String content);
    }
}
