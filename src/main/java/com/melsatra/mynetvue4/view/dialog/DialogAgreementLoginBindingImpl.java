/*
 * Concrete binding for the agreement dialog. A static table maps five view ids to slots 1 to 5 of
 * the array that mapBindings fills from the root's hierarchy, with slot 0 holding the root
 * RelativeLayout, and the constructor hands those slots to the parent's fields. The layout carries
 * no binding expressions, so the dirty flag only marks that a pass is pending, and executeBindings
 * just clears it.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DialogAgreementLoginBindingImpl extends DialogAgreementLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array; for example the view with id webwiew is
        // stored at bindings[5] and reaches the parent as its webwiew field.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.buttons_container, 2);
        sViewsWithIds.put(R.id.positive_btn, 3);
        sViewsWithIds.put(R.id.negative_btn, 4);
        sViewsWithIds.put(R.id.webwiew, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogAgreementLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root at slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAgreementLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observables. Arguments follow the parent's parameter order, not slot order,
        // so bindings[4] becomes negativeBtn and bindings[3] becomes positiveBtn.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.renviza.jsbridge.AppCompatWebView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag links this binding to the root view,
        // so a later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings reports true until executeBindings
        // runs.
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
        // Read under the same lock that invalidateAll and executeBindings use to write the flag.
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
            // There is nothing to set on the views, so zeroing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
