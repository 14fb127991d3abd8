/*
 * Compound view that inflates the nv_radio_button_panel layout into itself, binds its own panel
 * model and lays the inner RecyclerView out as a three-column grid. The binding is kept only
 * through a weak reference, and each public method reads it first. When it is gone,
 * addDescriptionView and setup do nothing and getAdapter returns null. Callers fill the list by
 * passing an NvRadioButtonAdapter to setup, and can add extra views to descriptionContainer.
 */
package com.melsatra.android.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.NvRadioButtonPanelBinding;

import java.lang.ref.WeakReference;

public class NvRadioButtonPanel extends LinearLayout {
    /**
     * Created once per panel and handed to the binding in init; getModel returns this same
     * instance, so callers work on the object the layout is bound to.
     */
    private final NvRadioButtonPanelModel model = new NvRadioButtonPanelModel();
    private WeakReference<NvRadioButtonPanelBinding> reference;

    public NvRadioButtonPanel(Context context) {
        super(context);
        init(context, null);
    }

    public NvRadioButtonPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvRadioButtonPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NvRadioButtonPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * All four constructors route here; attachToParent true makes the inflated layout a child of
     * this panel.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        NvRadioButtonPanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.nv_radio_button_panel, this, true);
        binding.setModel(model);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        reference = new WeakReference<>(binding);
    }

    public void addDescriptionView(View view) {
        NvRadioButtonPanelBinding binding = reference == null ? null : reference.get();
        if (binding == null) {
            return;
        }

        binding.descriptionContainer.addView(view);
    }

    public NvRadioButtonPanelModel getModel() {
        return model;
    }

    public <T extends NvRadioButtonModel> void setup(NvRadioButtonAdapter<T> adapter) {
        NvRadioButtonPanelBinding binding = reference == null ? null : reference.get();
        if (binding == null) {
            return ;
        }
        binding.recyclerView.setAdapter(adapter);
    }

    public NvRadioButtonAdapter getAdapter() {
        NvRadioButtonPanelBinding binding = reference == null ? null : reference.get();
        if (binding == null) {
            return null;
        }
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // Returns null both when no adapter is set and when the RecyclerView holds an adapter of
        // another class.
        return (adapter instanceof NvRadioButtonAdapter) ?
                ((NvRadioButtonAdapter) adapter) : null;
    }
}
