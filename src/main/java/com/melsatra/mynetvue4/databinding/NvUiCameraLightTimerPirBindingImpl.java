/*
 * Concrete binding for the light motion layout. mapBindings fills a four-slot array from the id
 * table: slot 0 is the root LinearLayout, 1 the title bar, 2 the start text and 3 the montion time
 * bar. The private constructor hands slots 3, 2 and 1 to the parent in that order. With no
 * variables or observable fields, the dirty flag only records that a rebind is pending, and
 * executeBindings clears it without changing any view.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

@SuppressWarnings("unchecked")
public class NvUiCameraLightTimerPirBindingImpl extends NvUiCameraLightTimerPirBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay distinct and below the array size passed to mapBindings; 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.start_tv, 2);
        sViewsWithIds.put(R.id.montion_time_bar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public NvUiCameraLightTimerPirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slots 0 through 3, the highest being montion_time_bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvUiCameraLightTimerPirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order (seek bar, text, title bar) is the reverse of the slot
        // numbers, hence bindings[3], bindings[2], bindings[1].
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, so any call to invalidateAll leaves the binding
                // pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // With no variables, this only becomes false after executeBindings has cleared the flag.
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
        // Clearing the flags under the lock is the whole effect of a rebind here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
