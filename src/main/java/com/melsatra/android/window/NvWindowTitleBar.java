/*
 * A title bar view that inflates a data-bound layout into itself and binds one Model, whose
 * observable title and submit/cancel flags the layout reads. Every constructor calls init, so the
 * binding and model exist before any setter runs. The title starts from the android:text XML
 * attribute when one is given, and can later be changed through setText or through the model.
 * Submit and cancel listeners are attached to the layout's OK and cancel buttons, each wrapped in
 * a ClickWrapper.
 */
package com.melsatra.android.window;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.view.ClickWrapper;
import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.WindowTitleBarBinding;

public class NvWindowTitleBar extends RelativeLayout {
    private WindowTitleBarBinding binding;

    /**
     * Defaults are an empty title with both flags true. getModel hands out this same instance, so
     * changes made through it reach the bound layout.
     */
    public static class Model {
        public ObservableField<String>    title      = new ObservableField<>("");
        public ObservableBoolean          submittable = new ObservableBoolean(true);
        public ObservableBoolean          cancelable  = new ObservableBoolean(true);
    }

    private final Model model = new Model();

    public NvWindowTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public NvWindowTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvWindowTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NvWindowTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_title_bar, this, true);
        binding.setModel(model);

        try {
            // With attrs null, as from the one-argument constructor, no value is found, getText(0)
            // returns null and the title keeps its empty default.
            final TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = ta.getText(0);
            if (text != null) {
                model.title.set(text.toString());
            }
            ta.recycle();
        } catch (Exception e) {
            //ignore it
        }
    }

    public void setText(int resId) {
        setText(getContext().getString(resId));
    }

    public void setText(String title) {
        this.model.title.set(title);
    }

    public Model getModel() {
        return model;
    }

    public void setOnSubmitClickListener(OnClickListener listener) {
        // Each call replaces the button's previous listener; the cancel setter below works the
        // same way.
        binding.btnOk.setOnClickListener(new ClickWrapper(listener));
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        binding.btnCancel.setOnClickListener(new ClickWrapper(listener));
    }
}
