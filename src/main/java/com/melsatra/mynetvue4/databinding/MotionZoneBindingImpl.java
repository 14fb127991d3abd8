/*
 * Wires the motion-zone screen's layout to the view fields of MotionZoneBinding without binding
 * any variables or expressions. The constructor maps seven views by index and passes the root and
 * six id-mapped views to the superclass. It then marks the binding dirty and requests a rebind.
 * executeBindings only clears the dirty flags, so a rebind leaves every view unchanged.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MotionZoneBindingImpl extends MotionZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these ids take slots 1 to 6 and the array size passed is 7.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.panel, 2);
        sViewsWithIds.put(R.id.preview_image, 3);
        sViewsWithIds.put(R.id.zone_grid_list, 4);
        sViewsWithIds.put(R.id.description_container, 5);
        sViewsWithIds.put(R.id.tips_tv, 6);
    }

    public MotionZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MotionZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: description_container
        // (slot 5) comes first and title_bar (slot 1) is sixth. The 0 means no observable fields
        // are registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.melsatra.android.view.fitratio.FitRatioRelativeLayout) bindings[2]
            , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.android.view.fitratio.FitRatioRecyclerView) bindings[4]
            );
        this.root.setTag(null);
        // Links this binding to the root view so a later bind call on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used here. Any nonzero value makes hasPendingBindings
                // return true until executeBindings resets it.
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
     * Returns true for any variable id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    /**
     * The constructor's invalidateAll call replaces this all-ones starting value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
