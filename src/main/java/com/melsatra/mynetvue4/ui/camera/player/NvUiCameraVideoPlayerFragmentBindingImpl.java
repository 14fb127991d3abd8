/*
 * Concrete binding for the camera player layout, which has no variables, no observable fields and
 * no binding expressions. The constructor maps the root, pulls the VideoView from slot 0 and
 * schedules one rebind. mDirtyFlags is the only state. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.client.player.VideoView;

public class NvUiCameraVideoPlayerFragmentBindingImpl extends NvUiCameraVideoPlayerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts non-zero so the binding counts as pending before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public NvUiCameraVideoPlayerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot with no includes and no extra id map, so the mapped views
        // come back in a single-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NvUiCameraVideoPlayerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing in the layout is observed, then casts slot 0 to
        // VideoView.
        super(bindingComponent, root, 0
            , (VideoView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the view, and setRootTag then links the
        // root back to this binding.
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is in use, so invalidating marks everything dirty.
                mDirtyFlags = 1L;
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
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so hasPendingBindings returns false
            // afterwards; with no expressions, nothing else runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
