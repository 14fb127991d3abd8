/*
 * Implements the PTZ page binding with no variables. It maps the two views, clears the root's tag
 * and keeps only a dirty mask, which executeBindings resets without touching any view. Every
 * setVariable call is accepted.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.android.view.PTZControlView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;

public class NvUiCameraBottomBarPTZPagedFragmentBindingImpl extends NvUiCameraBottomBarPTZPagedFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The PTZ controller is found by its id and placed at index 1, while the root at index 0
        // needs no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptz_controller, 1);
    }

    private long mDirtyFlags = -1L;

    public NvUiCameraBottomBarPTZPagedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 holds the root layout and 1 the PTZ controller.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NvUiCameraBottomBarPTZPagedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NvUiCameraRelativeLayout) bindings[0]
            , (PTZControlView) bindings[1]
        );
        this.cameraPlayerBottomBarPtzRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a pending pass that has nothing to apply.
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
        // Returns true for any id without storing the value, since the class declares no bindable
        // fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the mask, so hasPendingBindings turns false after one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
