/*
 * Applies the QR dialog's two flags to its views. Each setter stores its value, sets a dirty bit
 * and requests a rebind; executeBindings later takes and clears those bits and updates only the
 * views the changed flags affect. Bit 0x1 tracks singleText, 0x2 tracks inSmallSize and 0x4 a full
 * refresh. singleText switches the SSID hint and the password field's visibility, and inSmallSize
 * picks the QR image size.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;

public class QRCodeGenerateDialogBindingImpl extends QRCodeGenerateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the first executeBindings applies both flags even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public QRCodeGenerateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped from the root: index 0 is the root LinearLayout, 1 the SSID field,
        // 2 the password field and 3 the QR image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QRCodeGenerateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[1]
                , (AppCompatImageView) bindings[3]
        );
        this.editPassword.setTag(null);
        this.editSsid.setTag(null);
        this.imageQrcode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing it in, which is enough because 0x4 alone passes both
            // masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 54 and 23 are the same ones the setters pass to notifyPropertyChanged, and any other
     * id returns false. The value is cast and unboxed, so it must be a non-null Boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setSingleText((Boolean) variable);
        }
        else if (23 == variableId) {
            setInSmallSize((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSingleText(boolean SingleText) {
        this.mSingleText = SingleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setInSmallSize(boolean InSmallSize) {
        this.mInSmallSize = InSmallSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Always false because this binding observes no fields; its local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during the view
        // updates then sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editSsidEmptyTipKCJavalangStringEditSsidHint = null;
        float imageQrcodeDimensionNvued_180pxImageQrcodeDimensionQrcode_max_width = 0f;
        boolean singleText = false;
        int editPasswordAndroidDatabindingInVisibilitySingleText = 0;
        boolean inSmallSize = false;

        singleText = mSingleText;
        inSmallSize = mInSmallSize;
        // Mask 0x5 means singleText changed or a full refresh. For example, setSingleText(true)
        // leaves 0x1, which passes here, so the hint switches. 0x1 & 0x6 is 0, so the image size
        // is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            editSsidEmptyTipKCJavalangStringEditSsidHint = editSsid.getResources().getString(singleText
                    ? R.string.motion_call_phone_feedbcak_empty
                    : com.melsatra.android.R.string.wifi_name_str);
            // in single text mode the password field is hidden
            editPasswordAndroidDatabindingInVisibilitySingleText = singleText ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            imageQrcodeDimensionNvued_180pxImageQrcodeDimensionQrcode_max_width = imageQrcode.getResources().getDimension(inSmallSize
                    ? com.melsatra.android.view.R.dimen.nvued_180px
                    : R.dimen.qrcode_max_width);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.editPassword.setVisibility(editPasswordAndroidDatabindingInVisibilitySingleText);
            this.editSsid.setHint(editSsidEmptyTipKCJavalangStringEditSsidHint);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Width and height get the same dimension, so the QR image stays square in both sizes.
            NvCommonBindingUtils.setLayoutWidth(this.imageQrcode, imageQrcodeDimensionNvued_180pxImageQrcodeDimensionQrcode_max_width);
            NvCommonBindingUtils.setLayoutHeight(this.imageQrcode, imageQrcodeDimensionNvued_180pxImageQrcodeDimensionQrcode_max_width);
        }
    }
}
