/*
 * Completes the PTZ panel binding with no data to push. It only locates the two views and keeps
 * the pending-binding bookkeeping that the binding framework expects. The dirty flag is set to 0x1
 * on creation and cleared by the first executeBindings. After that, hasPendingBindings reports
 * false until invalidateAll is called again.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.PTZControlView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public class ViewCameraPlayerPtzPanelBindingImpl extends ViewCameraPlayerPtzPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The controller is matched by its view id and placed in slot 1 of the two-view array that
        // mapBindings builds; the root comes at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptz_controller, 1);
    }

    public ViewCameraPlayerPtzPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerPtzPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MediaRelativeLayout) bindings[0]
            , (PTZControlView) bindings[1]
            );
        // Only the root's tag is cleared, since the controller was matched by id.
        this.cameraPlayerBottomBarPtzRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so one pending pass is reported until
        // executeBindings runs.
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

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * With no bound expressions, a pass only clears the pending flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
