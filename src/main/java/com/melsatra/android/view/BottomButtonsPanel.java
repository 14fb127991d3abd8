/*
 * Layout with a positive and a negative button whose state comes from a BottomButtonsPanelModel
 * through data binding. Each constructor inflates the panel layout into itself and binds a default
 * model. A caller can then swap the model and attach button listeners. The listeners are wrapped
 * in ClickWrapper, so taps get its debounce and click logging.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.BottomButtonsPanelBinding;

import java.lang.ref.WeakReference;

public class BottomButtonsPanel extends LinearLayout {
    private BottomButtonsPanelModel model = new BottomButtonsPanelModel();
    /**
     * Held weakly; every method that needs the binding returns without effect once the binding has
     * been collected.
     */
    private WeakReference<BottomButtonsPanelBinding> reference;

    public BottomButtonsPanel(Context context) {
        super(context);
        init(context, null);
    }

    public BottomButtonsPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomButtonsPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BottomButtonsPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The true flag attaches the inflated views to this layout, so the layout's contents
        // become the panel's children.
        BottomButtonsPanelBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.bottom_buttons_panel,
                this,
                true);
        binding.setModel(model);
        reference = new WeakReference<>(binding);
    }

    public void setPanelModel(BottomButtonsPanelModel model) {
        // The model is stored even when the binding is gone, so getModel still returns the last
        // model set.
        this.model = model;
        final BottomButtonsPanelBinding binding = reference.get();
        if (binding == null) {
            return;
        }
        binding.setModel(model);
    }

    public BottomButtonsPanelModel getModel() {
        return model;
    }

    public BottomButtonsPanel setOnPositiveButtonClickListener(OnClickListener l) {
        final BottomButtonsPanelBinding binding = reference.get();
        if (binding == null) {
            return this;
        }
        // Each call replaces the previous listener. A null listener is accepted, since
        // ClickWrapper ignores clicks when it has no target.
        binding.positiveBtn.setOnClickListener(new ClickWrapper(l));
        return this;
    }

    public BottomButtonsPanel setOnNegativeButtonClickListener(OnClickListener l) {
        final BottomButtonsPanelBinding binding = reference.get();
        if (binding == null) {
            return this;
        }
        binding.negativeBtn.setOnClickListener(new ClickWrapper(l));
        return this;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Clicks on the panel itself are ignored; use the button listeners instead
    }
}
