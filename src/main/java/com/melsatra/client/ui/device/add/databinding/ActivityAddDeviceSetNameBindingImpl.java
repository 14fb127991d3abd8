/*
 * Concrete binding for the set-name layout: the constructor walks the view tree once, passes the
 * NvPtrFrameLayout and RecyclerView to the abstract parent, and keeps the root LinearLayout. The
 * layout has no variables or observable fields, so rebinding only clears the single catch-all
 * dirty bit that invalidateAll sets. The views are exposed for code outside the binding to
 * configure; executeBindings never changes them.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceSetNameBindingImpl extends ActivityAddDeviceSetNameBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ptr_layout takes slot 1 and recycler_view slot 2, hence the 3 slots requested below.
        sViewsWithIds.put(R.id.ptr_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDeviceSetNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 entries indexed by the slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceSetNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. Slot 1 is the NvPtrFrameLayout and slot 2
        // the RecyclerView, in the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's view tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined for this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though no variable is kept, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
