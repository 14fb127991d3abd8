/*
 * Concrete color control binding: the constructor collects the root LinearLayout and three
 * identified views into a four-slot array, passes them to the parent, tags the root and queues a
 * first pass. The layout has no variables or observable fields, so setVariable returns true for
 * any id, onFieldChange reports no change, and executeBindings only clears the single dirty bit.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ColorPalette;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public class ActivityBulbColorControlBindingImpl extends ActivityBulbColorControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.color_palette, 2);
        sViewsWithIds.put(R.id.brightness, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBulbColorControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBulbColorControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered for this binding.
        super(bindingComponent, root, 0
            , (NvSeekBar) bindings[3]
            , (ColorPalette) bindings[2]
            , (NVTitleBar2) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind call can find it instead of mapping the
        // views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
