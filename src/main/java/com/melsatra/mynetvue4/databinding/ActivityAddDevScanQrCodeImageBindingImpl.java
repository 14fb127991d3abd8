/*
 * Connects the QR-code image layout to its abstract binding. Five ids get slots 1 to 5, and
 * mapBindings fills a six-slot array whose slot 0 is the root LinearLayout. The private
 * constructor passes the slots to the parent in the parent's parameter order rather than in slot
 * order. One variable, info, is accepted through setVariable, and executeBindings only takes and
 * clears the dirty flags without touching any view.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityAddDevScanQrCodeImageBindingImpl extends ActivityAddDevScanQrCodeImageBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These numbers must match the casts in the private constructor: for example, bottom_btn
        // at slot 5 becomes the first view argument.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.qr_code_image, 2);
        sViewsWithIds.put(R.id.txtQRCodeDistanceTip, 3);
        sViewsWithIds.put(R.id.top_btn, 4);
        sViewsWithIds.put(R.id.bottom_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDevScanQrCodeImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddDevScanQrCodeImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2, which is nonzero, so hasPendingBindings returns true
                // until executeBindings clears them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "info"
        if (22 == variableId) {
            setInfo((com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo Info) {
        // Only stores the value; no dirty flag is set, so this call does not request a rebind.
        this.mInfo = Info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
