/*
 * Concrete binding for the connect-router layout, with no variables or observable fields. The
 * constructor locates the six views and schedules one pass. executeBindings only clears the dirty
 * flag, so the views show whatever the layout and the calling code give them.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddDevConnectRouterBindingImpl extends ActivityAddDevConnectRouterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All five child views are found by id, at indexes 1 to 5 with index 0 being the root,
        // since none carries a binding expression.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.progressCB, 2);
        sViewsWithIds.put(R.id.tips_tv, 3);
        sViewsWithIds.put(R.id.top_btn, 4);
        sViewsWithIds.put(R.id.bottom_btn, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddDevConnectRouterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddDevConnectRouterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observables are tracked, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single catch-all flag; it only keeps hasPendingBindings true until
                // the next pass clears it.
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
            // Returns true for every id without storing the value, since this binding has no
            // variables.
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
            // There is nothing to write to the views; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
