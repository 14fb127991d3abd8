/*
 * Concrete binding for select_coupon_device_list_item. Each setter stores its value, ORs in its
 * own dirty bit (0x1 for the adapter, 0x2 for the index), notifies property observers and
 * schedules a rebind. setVariable routes by BR id to the same setters. invalidateAll sets the
 * separate bit 0x4.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Its views are found by id; the layout binds no expressions, so executeBindings only clears the
 * dirty flags and the variables are only stored.
 */
public class SelectCouponDeviceListItemBindingImpl extends SelectCouponDeviceListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings gets a null map and fills only slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SelectCouponDeviceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the array for that single LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectCouponDeviceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above both variable bits, so a full invalidation stays distinct from a
                // single-variable change.
                mDirtyFlags = 0x4L;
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
        // Compares the id with BR.adapter, then BR.index. A value of the wrong type makes the cast
        // throw ClassCastException, and an id matching neither returns false with nothing stored.
        if (BR.adapter == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter) variable);
        }
        else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // ORing keeps a pending index change: setting the index and then the adapter leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the adapter property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setIndex(@Nullable java.lang.Integer index) {
        this.mIndex = index;
        synchronized(this) {
            // Bit 0x2 is the index's own bit, so it can be told apart from an adapter change at
            // 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change here never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The adapter and index bits are dropped along with 0x4, since nothing in the layout
            // reads them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
