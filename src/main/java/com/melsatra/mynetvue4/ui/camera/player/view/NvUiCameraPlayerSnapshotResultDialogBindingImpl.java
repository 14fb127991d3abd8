/*
 * Concrete binding for the snapshot result dialog. It maps the root LinearLayout at index 0 and
 * the image view at index 1, and otherwise binds nothing. With no variables and no observed
 * fields, setVariable reports every id as set, onFieldChange always returns false, and
 * executeBindings only clears the dirty flags.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.FitRatioImageView;

public class NvUiCameraPlayerSnapshotResultDialogBindingImpl extends NvUiCameraPlayerSnapshotResultDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only imageView gets a fixed slot (index 1); the root at index 0 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.imageView, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NvUiCameraPlayerSnapshotResultDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array, for indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerSnapshotResultDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FitRatioImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag is cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings stays true until executeBindings resets
                // it to zero.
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
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset; no view is written in a pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
