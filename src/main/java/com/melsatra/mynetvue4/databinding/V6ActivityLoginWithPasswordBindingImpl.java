/*
 * Concrete binding for the password-login layout, which declares no variables and no expressions.
 * Its work is limited to finding views and keeping the dirty-flag bookkeeping the base class
 * expects. The public constructor has mapBindings collect three views into an array by index, and
 * the private constructor hands slots 1 and 2 to the base fields. invalidateAll raises the single
 * flag, and executeBindings only clears it, so hasPendingBindings turns false after the first
 * pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class V6ActivityLoginWithPasswordBindingImpl extends V6ActivityLoginWithPasswordBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the array indices the private constructor reads; slot 0 is the root,
        // which needs no id entry.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.login_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public V6ActivityLoginWithPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ActivityLoginWithPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.ui.v6.view.LoginView) bindings[2]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root so a later bind
        // call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, matching the flag mapping at the end of the class.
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
        // Returns true for any variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all that ends a binding pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
