/*
 * Creates the show-product binding by letting mapBindings fill a six-slot array from the inflated
 * tree. The private constructor then casts slots 1 to 5 into the superclass fields and keeps slot
 * 0, the id-less root LinearLayout, for itself. A single long of dirty flags, guarded by
 * synchronized(this), drives hasPendingBindings. executeBindings only clears those flags, since
 * the layout binds no expressions.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddDeviceV2ShowProductBindingImpl extends ActivityAddDeviceV2ShowProductBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is reserved for the root LinearLayout, so ids start at 1. The top slot, 5, makes
        // six entries, the count passed to mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.help_image, 2);
        sViewsWithIds.put(R.id.tips_title_tv, 3);
        sViewsWithIds.put(R.id.tips_tv, 4);
        sViewsWithIds.put(R.id.top_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDeviceV2ShowProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view walk happens once here, before any field exists, and the resulting array feeds
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceV2ShowProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, so bindings[2] (help_image) comes first and
        // bindings[1] (title_bar) fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag that mapBindings relied on to find the root container.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        setRootTag(root);
        // Overrides the all-ones start value with bit 0 and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the scheduled executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so the arguments are ignored and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Same lock as invalidateAll, so no invalidation slips between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
