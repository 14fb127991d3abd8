/*
 * Maps the views of the device id layout into the binding and keeps a one-bit dirty state, with no
 * values to apply. The root LinearLayout carries a binding tag, while the three inner views are
 * located by id. The static table tells mapBindings which array slot each id fills. Construction
 * ends with invalidateAll, which requests a rebind, and executeBindings only resets the flag.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public class ViewInputDeviceIdBindingImpl extends ViewInputDeviceIdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot: views found by these ids land in slots 1 to 3, and slot 0
        // holds the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips_title_tv, 1);
        sViewsWithIds.put(R.id.tips_tv, 2);
        sViewsWithIds.put(R.id.device_id_et, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewInputDeviceIdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewInputDeviceIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed out by the id table, not in field order, so slot 3 is the EditText and
        // slots 1 and 2 are the two TextViews.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is kept here privately and is not exposed as a public field.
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
