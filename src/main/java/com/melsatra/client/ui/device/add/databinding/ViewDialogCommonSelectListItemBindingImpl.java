/*
 * Concrete binding for the select list item layout, which has no variables and no observed fields.
 * The binding only maps the one TextView and tracks a single dirty bit. The constructor maps the
 * view, clears its tag, then calls invalidateAll, which sets the bit and requests a rebind.
 * executeBindings only clears the flag, so hasPendingBindings turns false once that pass runs.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewDialogCommonSelectListItemBindingImpl extends ViewDialogCommonSelectListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views that are
        // found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ViewDialogCommonSelectListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the mapped array for the single TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewDialogCommonSelectListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the binding tag from the view once mapping is done.
        this.text.setTag(null);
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
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
