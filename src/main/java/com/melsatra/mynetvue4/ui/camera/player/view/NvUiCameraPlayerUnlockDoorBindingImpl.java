/*
 * Binds a layout whose only tracked view is its root LinearLayout, with no variables and no
 * observed fields, so a rebind has no views to update. The constructor maps the view tree, clears
 * the root's tag and calls invalidateAll, which sets one dirty bit and schedules a rebind;
 * executeBindings then just reads and clears the bits.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class NvUiCameraPlayerUnlockDoorBindingImpl extends NvUiCameraPlayerUnlockDoorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvUiCameraPlayerUnlockDoorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view, the root LinearLayout at index 0; no included layouts or id-mapped
        // views are supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerUnlockDoorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, which is why onFieldChange has nothing to
        // match and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
