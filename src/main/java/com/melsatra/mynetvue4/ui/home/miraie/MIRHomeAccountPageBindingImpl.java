/*
 * Binds the mir_home_account_page layout without any data. A static table maps the four view ids
 * to slots 1 to 4, mapBindings fills a five-slot array with slot 0 for the root, and the
 * constructor passes the slots to the superclass in that class's parameter order. After that the
 * binding tracks a single full-rebind bit. executeBindings clears that bit without touching any
 * view.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CircleImageView;

public class MIRHomeAccountPageBindingImpl extends MIRHomeAccountPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number is the slot index in the mapBindings array: avatar 1, nick_name 2, user_name
        // 3, recycler_view 4. The constructor must cast the same indices; for example, slot 4 goes
        // to the recyclerView parameter and slot 3 to userName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nick_name, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public MIRHomeAccountPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots, one for the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MIRHomeAccountPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (NVTextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (NVTextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views are found by id.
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty bit so that hasPendingBindings turns false; there are no
        // expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
