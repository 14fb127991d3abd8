/*
 * Binds a layout whose root LinearLayout holds a title TextView, a content TextView and an input
 * EditText, and exposes them through the superclass fields. It has no variables and no observed
 * fields. Its dirty-flag cycle therefore only records that a first binding pass is pending and
 * then clears it. Construction maps the views, clears their tags, attaches the binding to the root
 * and marks everything dirty.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ViewSimpleInputDialogBindingImpl extends ViewSimpleInputDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here, each keyed to its slot
        // in the bindings array that mapBindings fills; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.input, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSimpleInputDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots (the root plus the three id'd views), then delegates to the
        // private constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSimpleInputDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: content is slot 2,
        // input is slot 3 and title is slot 1. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain view tag that mapBindings read to find this view; setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines; it keeps hasPendingBindings true
                // until executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so an invalidateAll that lands afterwards sets
        // the bit again and requests another pass. With no variables, nothing further is written
        // to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
