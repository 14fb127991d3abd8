/*
 * Holds the views of a layout whose root is a LinearLayout with three child views found by id, and
 * tracks which bindings are stale. The public constructor walks the inflated tree once through
 * mapBindings, and the private one hands the three views to the superclass and marks the whole
 * binding dirty. The three string setters and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later resets the flags to zero, and hasPendingBindings reports
 * whether any bit is still set. Every read or write of the flags after construction happens inside
 * synchronized(this).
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
public class AddDevImageGuideActivityBindingImpl extends AddDevImageGuideActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names its slot in the bindings array. Slot 0 holds the root, so these ids take
        // slots 1 to 3, and the private constructor casts the slots by the same numbers.
        sViewsWithIds.put(R.id.bellow_textview, 1);
        sViewsWithIds.put(R.id.bottom_btn, 2);
        sViewsWithIds.put(R.id.guide_image_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddDevImageGuideActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddDevImageGuideActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root view, and setRootTag then records this
        // binding on that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the setter bits 0x1, 0x2 and 0x4, so it marks a full
                // invalidate without matching any one variable.
                mDirtyFlags = 0x8L;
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
        // Returns false for every id, so these strings reach the binding only through the typed
        // setters below.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    public void setGuideTips(@Nullable java.lang.String guideTips) {
        this.mGuideTips = guideTips;
        synchronized(this) {
            // guideTips owns bit 0x1. The lock keeps this read-modify-write from interleaving with
            // executeBindings resetting the flags.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setGuideTipsAbove(@Nullable java.lang.String guideTipsAbove) {
        this.mGuideTipsAbove = guideTipsAbove;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setGuideTipsBelow(@Nullable java.lang.String guideTipsBelow) {
        this.mGuideTipsBelow = guideTipsBelow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole binding pass. After it, hasPendingBindings returns
            // false until a setter or invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
