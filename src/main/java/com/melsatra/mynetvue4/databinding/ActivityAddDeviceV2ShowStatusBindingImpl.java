/*
 * Builds the show-status binding. It has mapBindings collect six views into an array, hands slots
 * 1 to 5 to the superclass through the private constructor, and keeps slot 0, the id-less root
 * RelativeLayout. Pending work is tracked in one long of dirty flags under synchronized(this).
 * With no bound expressions, executeBindings only resets that long.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddDeviceV2ShowStatusBindingImpl extends ActivityAddDeviceV2ShowStatusBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids begin at slot 1 because slot 0 is the root RelativeLayout. Slot 5 is the last one,
        // giving the count of 6 used below.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.status_image, 2);
        sViewsWithIds.put(R.id.tips_tv, 3);
        sViewsWithIds.put(R.id.top_btn, 4);
        sViewsWithIds.put(R.id.bottom_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddDeviceV2ShowStatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is scanned once here, and the array goes straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceV2ShowStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] (bottom_btn) comes first because bottomBtn is the first view parameter of
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with bit 0 and requests the first pass.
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
            // Nonzero from construction until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so the id and value are dropped without effect.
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
            // Shares the lock with invalidateAll so a concurrent invalidation survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
