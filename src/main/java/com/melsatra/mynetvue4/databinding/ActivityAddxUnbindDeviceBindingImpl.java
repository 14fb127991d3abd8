/*
 * Fills the unbind-device screen's tips text from the selected device model. It shows a prompt
 * string when no model is set, otherwise the model's toString. The refresh and unbind buttons and
 * the device list are only located and handed to the base class. Nothing inside the model is
 * observed, so the text changes only after setModel or invalidateAll marks a dirty bit and
 * executeBindings runs.
 */
package com.melsatra.mynetvue4.databinding;

import addx.AddXUnbindDeviceActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityAddxUnbindDeviceBindingImpl extends ActivityAddxUnbindDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_list, 2);
        sViewsWithIds.put(R.id.btn_refresh, 3);
        // Ids map the device list, refresh button and unbind button to slots 2, 3 and 4. The tips
        // view has no entry here and is found by tag in slot 1.
        sViewsWithIds.put(R.id.btn_unbind, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddxUnbindDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddxUnbindDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: buttons from slots 3 and
        // 4, list from 2, tips from 1.
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tips carried binding tags, so only those are cleared.
        this.tips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so a full invalidate recomputes the tips text.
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
            // Example: setModel(null) sets 0x1. The next pass finds model null and shows the
            // prompt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Always false: with zero local fields no observable is ever registered.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipsJavaLangObjectNullTipsAndroidStringUnbindDeviceModelToString = null;
        boolean modelInKotlinIsNull = false;
        AddXUnbindDeviceActivity.DeviceModel model = mModel;

        // The null test and the choice of text both run whenever bit 0x1 or 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read model in kotlin Is null
                    modelInKotlinIsNull = (model) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelInKotlinIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }



                        // read model in kotlin Is null ? "Select an item before you unbind a device" : model.toString()
                        tipsJavaLangObjectNullTipsAndroidStringUnbindDeviceModelToString = ((modelInKotlinIsNull) ? ("Select an item before you unbind a device") : (model.toString()));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a non-null model, whatever its toString returns becomes the tips text, so
            // changing that method changes what is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, tipsJavaLangObjectNullTipsAndroidStringUnbindDeviceModelToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model in kotlin Is null ? "Select an item before you unbind a device" : model.toString()
        flag 3 (0x8L): model in kotlin Is null ? "Select an item before you unbind a device" : model.toString()
    flag mapping end*/
}
