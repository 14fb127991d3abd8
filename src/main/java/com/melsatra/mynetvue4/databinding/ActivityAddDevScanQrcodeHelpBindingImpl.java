/*
 * Maps the help layout's views into the abstract binding. The title bar, GIF view and bottom
 * button take slots 1 to 3, and mapBindings fills a four-slot array with the root RelativeLayout
 * at slot 0. The constructor passes the slots in the parent's argument order. The layout has no
 * variables, so the dirty flags are the only state: invalidateAll sets them and executeBindings
 * clears them without updating any view.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddDevScanQrcodeHelpBindingImpl extends ActivityAddDevScanQrcodeHelpBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the index that a cast in the private constructor reads back.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.gif_view, 2);
        sViewsWithIds.put(R.id.bottom_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddDevScanQrcodeHelpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddDevScanQrcodeHelpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Slot 0 is the root, and the cast assumes the layout's top element is a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flags.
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
