/*
 * Binds the select-device-classify layout to three SelectDeviceTypeItem views that it finds by id
 * and hands to the base class, with no variables or observable fields bound. The constructor maps
 * the views, then marks the binding dirty and asks for a rebind. executeBindings only takes and
 * clears the dirty flags, so hasPendingBindings reports true from construction until the first
 * binding pass and false after it.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivitySelectDeviceClassifyBindingImpl extends ActivitySelectDeviceClassifyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these three take slots 1 to 3, which the constructor casts in the same order.
        sViewsWithIds.put(R.id.type_doorbell_entry, 1);
        sViewsWithIds.put(R.id.type_indoorcams_entry, 2);
        sViewsWithIds.put(R.id.type_outdoorcams_entry, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySelectDeviceClassifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root scroll view plus the three id-mapped items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDeviceClassifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.ui.adddev2.widget.SelectDeviceTypeItem) bindings[1]
            , (com.melsatra.mynetvue4.ui.adddev2.widget.SelectDeviceTypeItem) bindings[2]
            , (com.melsatra.mynetvue4.ui.adddev2.widget.SelectDeviceTypeItem) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, because 0x1 is the only bit
                // this binding uses.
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
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
