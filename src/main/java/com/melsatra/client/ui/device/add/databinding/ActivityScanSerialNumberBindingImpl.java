/*
 * Looks up the barcode scanner view in the inflated tree and passes it to the parent; the layout
 * has no data, so a rebind only resets the dirty flags. Construction leaves one pass pending, and
 * hasPendingBindings turns false once it runs.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public class ActivityScanSerialNumberBindingImpl extends ActivityScanSerialNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The scanner is the only view found by id, at slot 1.
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 1);
    }
    /**
     * Starts with every bit set; the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanSerialNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityScanSerialNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observables: no field of any model is watched.
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root view so a later lookup from that view returns it.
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
        // Clearing under the same lock that hasPendingBindings takes keeps that check consistent
        // with this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
