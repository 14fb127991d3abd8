/*
 * Shows two strings from a device model, getNodeSN and getBeanSN, in the two text views of the
 * simple device-list layout. No observables are tracked. The text refreshes only when setModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads both getters
 * once and sets both text views together.
 */
package com.melsatra.mynetvue4.databinding;

import addx.AddXUnbindDeviceActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddxSimpleDeviceListBindingImpl extends ActivityAddxSimpleDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;

    public ActivityAddxSimpleDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the text view for the node string, 2 the text
        // view for the bean string.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddxSimpleDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing on the model is observed, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask used by executeBindings, so a full invalidate
                // refreshes both texts.
                mDirtyFlags = 0x2L;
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
        // Only id 34 is accepted and sent to setModel; other ids return false.
        if (34 == variableId) {
            setModel((AddXUnbindDeviceActivity.DeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AddXUnbindDeviceActivity.DeviceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model. The following pass re-reads both getters even if the same
            // model object is passed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBeanSN = null;
        AddXUnbindDeviceActivity.DeviceModel model = mModel;
        java.lang.String modelNodeSN = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips both getters and leaves both strings null. Those nulls are
                // still passed to the text views below.
                if (model != null) {
                    // read model.nodeSN
                    modelNodeSN = model.getNodeSN();
                    // read model.beanSN
                    modelBeanSN = model.getBeanSN();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are always set together because they share the single 0x3 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelNodeSN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelBeanSN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
