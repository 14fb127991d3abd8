/*
 * Concrete binding that keeps the buy button's enabled state in step with the model's enabled
 * ObservableBoolean. setModel marks bit 0x2 and requests a rebind. executeBindings then reads
 * model.enabled, registers it in observed slot 0 through updateRegistration, and enables or
 * disables btnBuy from its value. When that ObservableBoolean changes later, the base class calls
 * onFieldChange for slot 0, which sets bit 0x1 so the next pass reads it again. All three bits
 * live in mDirtyFlags and are touched only under synchronized(this).
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivitySelectPayMethodBindingImpl extends ActivitySelectPayMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root RelativeLayout and slot 1 is btnBuy, which has no id entry here. That
        // leaves slots 2 to 5 for these ids.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.amount_wrap, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.pay_method_list, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectPayMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPayMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which holds model.enabled.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[2]
            );
        this.btnBuy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and lies inside the 0x7 mask. The first pass
                // therefore runs with no model and leaves the button disabled.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only id 34, the id setModel passes to notifyPropertyChanged. Other ids return
        // false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.pay.PayStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.pay.PayStatusModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any other pending bits, such as an unprocessed enabled change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot falls through to
                // false.
                return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEnabledBoolean0 = false;
        com.melsatra.mynetvue4.ui.pay.PayStatusModel model = mModel;

        // Any of the three bits triggers the same refresh, because the button depends on both the
        // model and its enabled field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.enabled;
                }
                // This runs even when modelEnabled is null, which drops the old registration, so
                // changes on a replaced model's ObservableBoolean stop reaching this binding.
                updateRegistration(0, modelEnabled);


                // If the model or its enabled field is missing, this value stays false. For
                // example, setModel(null) sets 0x2, both reads are skipped, and btnBuy is
                // disabled.
                if (modelEnabled != null) {
                    // read model.enabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelEnabledBoolean0 = modelEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button is the only view this binding writes, and it is rewritten on every dirty
            // pass.
            this.btnBuy.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelEnabledBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
