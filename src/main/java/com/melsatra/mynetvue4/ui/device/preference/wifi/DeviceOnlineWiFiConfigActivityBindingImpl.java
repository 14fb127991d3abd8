/*
 * Applies the two variables of the online Wi-Fi configuration binding to its views using a bit set
 * of dirty flags. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the views those
 * bits affect. Bit 0x1 is isEncrypted, 0x2 is signalLevel and 0x4 is a full refresh. Mask 0x5
 * drives the password and icon visibility, and mask 0x6 drives the signal image level.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceOnlineWiFiConfigActivityBindingImpl extends DeviceOnlineWiFiConfigActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into these slots: title bar at 4 and SSID at 5. Slots 0–3 (root,
        // wifiSecure, the unnamed image, password) are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.ssid, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public DeviceOnlineWiFiConfigActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, matching indices 0 through 5 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceOnlineWiFiConfigActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate the views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.password.setTag(null);
        this.wifiSecure.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply both the visibility and the signal level.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all bits with only the full-refresh bit 0x4. It sits inside both
                // masks (0x5 and 0x6), so every view group is rebound.
                mDirtyFlags = 0x4L;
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
        // Ids 25 and 53 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves state untouched and returns false.
        if (25 == variableId) {
            setIsEncrypted((boolean) variable);
        }
        else if (53 == variableId) {
            setSignalLevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEncrypted(boolean IsEncrypted) {
        this.mIsEncrypted = IsEncrypted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSignalLevel(int SignalLevel) {
        this.mSignalLevel = SignalLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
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
            // Flags are copied and cleared in one locked step, so a setter that runs during the
            // view updates sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean isEncrypted = mIsEncrypted;
        int signalLevel = mSignalLevel;
        int isEncryptedViewGONE = 0;

        // Example: setIsEncrypted(false) sets 0x1. Here 0x1 & 0x5 is nonzero, so the visibility
        // block runs. 0x1 & 0x6 is zero, so the signal image is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                if (isEncrypted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Zero is View.VISIBLE. Open networks hide both the password field and the image in
            // slot 2.
            isEncryptedViewGONE = ((isEncrypted) ? (0) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(isEncryptedViewGONE);
            this.password.setVisibility(isEncryptedViewGONE);
        }
        // Runs for setSignalLevel (0x2) or a full refresh (0x4). The level selects the drawable
        // level of the wifiSecure image.
        if ((dirtyFlags & 0x6L) != 0) {

            this.wifiSecure.setImageLevel(signalLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEncrypted
        flag 1 (0x2L): signalLevel
        flag 2 (0x4L): null
        flag 3 (0x8L): isEncrypted ? View.VISIBLE : View.GONE
        flag 4 (0x10L): isEncrypted ? View.VISIBLE : View.GONE
    flag mapping end*/
}
