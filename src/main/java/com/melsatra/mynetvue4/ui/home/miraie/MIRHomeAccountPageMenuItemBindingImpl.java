/*
 * Binds the mir_home_account_page_menu_item layout without data. A static table maps the name and
 * icon ids to slots 1 and 2, mapBindings fills a three-slot array with the root in slot 0, and the
 * constructor hands the slots to the superclass. A single full-rebind bit is then the only state,
 * and executeBindings just clears it.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public class MIRHomeAccountPageMenuItemBindingImpl extends MIRHomeAccountPageMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // name is slot 1 and icon slot 2. The constructor passes bindings[2] as the first
        // parameter (icon) and bindings[1] as the second (name), so the indices must match this
        // table.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public MIRHomeAccountPageMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MIRHomeAccountPageMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (NVTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Clears the dirty bit so that hasPendingBindings turns false; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
