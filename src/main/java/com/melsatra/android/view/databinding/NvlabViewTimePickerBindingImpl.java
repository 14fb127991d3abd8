/*
 * Concrete binding for the time picker layout, which maps the inflated views into an array and
 * passes three of them to its abstract parent by position. No variables or expressions are bound.
 * A single dirty-flag word, locked on the instance, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

public class NvlabViewTimePickerBindingImpl extends NvlabViewTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are hour to 1, minute to 2 and am_pm to 3, with slot 0 for the root; the
        // constructor's positional casts rely on exactly this order.
        sViewsWithIds.put(R.id.hour, 1);
        sViewsWithIds.put(R.id.minute, 2);
        sViewsWithIds.put(R.id.am_pm, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvlabViewTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: the root plus the three pickers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvlabViewTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another class under any of these ids makes its cast throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NumberPicker) bindings[1]
            , (com.melsatra.android.view.NumberPicker) bindings[2]
            , (com.melsatra.android.view.NumberPicker) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to the root view, so later lookups from it return this
        // instance.
        setRootTag(root);
        // Leaves the flags at 0x1, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x1 is the only flag this binding uses; the
                // word is exactly 1 afterwards.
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
        // Every variable id is refused with false, and nothing is kept.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field of the model changing re-runs the bindings.
        if (localFieldId >= 0 && localFieldId < 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the lock, so pending bindings read false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll call replaces this all-ones value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
