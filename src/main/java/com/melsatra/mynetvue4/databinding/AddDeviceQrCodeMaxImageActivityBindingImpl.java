/*
 * Binds the full-size QR image layout: a LinearLayout root and one ImageView found by id. The
 * public constructor maps the tree into two slots, and the private one passes the image to the
 * superclass and schedules a first rebind. With no variables, the only bit ever set in mDirtyFlags
 * is 0x1 from invalidateAll. executeBindings clears that bit, and hasPendingBindings reads it
 * under the instance lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Its views are found by id; the layout binds no expressions, so executeBindings only clears the
 * dirty flags.
 */
public class AddDeviceQrCodeMaxImageActivityBindingImpl extends AddDeviceQrCodeMaxImageActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1, matching the cast in the private constructor, and slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.show_image, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddDeviceQrCodeMaxImageActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots hold the root plus the single id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AddDeviceQrCodeMaxImageActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root, and setRootTag then records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here, since no variable bits exist.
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
        // Returns false for every id because the layout declares no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
