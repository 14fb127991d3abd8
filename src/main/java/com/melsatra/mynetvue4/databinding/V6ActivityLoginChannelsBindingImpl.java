/*
 * Provides the login-channels layout's binding, which has no variables and watches no observables.
 * The constructor finds the root through its binding tag and the other five views through their
 * ids, then requests one pass. That pass only clears the dirty flags, because nothing in the
 * layout is bound to data.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class V6ActivityLoginChannelsBindingImpl extends V6ActivityLoginChannelsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * None of these views carries a binding tag, so each is located by id; the slot numbers match
     * the casts in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.login_channels, 2);
        sViewsWithIds.put(R.id.btn_login_via_wechat, 3);
        sViewsWithIds.put(R.id.btn_login_via_apple, 4);
        sViewsWithIds.put(R.id.txt_terms, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public V6ActivityLoginChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        // Six slots: the root at 0, plus the five views mapped by id.
        this(root, view, mapBindings(root, view, 6, sIncludes, sViewsWithIds ));
    }
    private V6ActivityLoginChannelsBindingImpl(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Zero local field ids, since no observable is ever registered.
        super(root, view, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melsatra.mynetvue4.ui.v6.view.LoginChannelsView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single catch-all bit, which only keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to react to; returning false requests
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a pass does; afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
