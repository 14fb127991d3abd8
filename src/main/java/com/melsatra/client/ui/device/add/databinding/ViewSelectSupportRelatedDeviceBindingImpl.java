/*
 * Maps the views of the related-device selection layout into the binding and keeps a one-bit dirty
 * state, with no values to apply. The root LinearLayout is found by its binding tag, while the two
 * text views and the RecyclerView are found by id through the static table. Construction ends with
 * invalidateAll and a rebind request, and executeBindings only clears the flag, after which
 * hasPendingBindings returns false.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.ui.device.add.R;

public class ViewSelectSupportRelatedDeviceBindingImpl extends ViewSelectSupportRelatedDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot: views found by these ids fill slots 1 to 3, and slot 0
        // holds the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.device_list, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewSelectSupportRelatedDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSelectSupportRelatedDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id table decides the slots: slot 2 goes to content, slot 1 to contentTitle and slot
        // 3 to deviceList, so the field order differs from the slot order.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // The root stays private to this class and is not exposed as a public field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id, though the binding has no variable to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
