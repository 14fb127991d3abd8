/*
 * Applies the SSIDInputted flag to the Wi-Fi info layout by toggling which views are shown.
 * setSSIDInputted, or setVariable with BR.SSIDInputted, stores the value, sets dirty bit 0x1,
 * notifies listeners and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock. When either bit was set, it sets the visibility of
 * four views from the flag.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ViewInputWifiInfoBindingImpl extends ViewInputWifiInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only content_title is found by id alone, at slot 5; the other five views are found by
        // binding tag and fill slots 0 to 4.
        sViewsWithIds.put(R.id.content_title, 5);
    }
    private long mDirtyFlags = -1L;

    public ViewInputWifiInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five tagged views plus content_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewInputWifiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 content, 5 contentTitle, 0 contentView as the root, 2 password1, 4
        // password2, 3 ssid.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[3]
            );
        this.content.setTag(null);
        this.contentView.setTag(null);
        this.password1.setTag(null);
        this.password2.setTag(null);
        this.ssid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 comes from setSSIDInputted; either
                // one passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.SSIDInputted == variableId) {
            // The Object is cast and unboxed to boolean, so variable must be a non-null Boolean.
            setSSIDInputted((Boolean) variable);
        }
        else {
            // Unknown ids leave the state untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSSIDInputted(boolean SSIDInputted) {
        this.mSSIDInputted = SSIDInputted;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is requested.
        notifyPropertyChanged(BR.SSIDInputted);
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
            // Snapshot and reset happen together under the lock, so a setter call during this pass
            // sets a new bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four visibilities come from the same value.
        boolean SSIDInputted = mSSIDInputted;
        int visibleWhenInputted = 0;
        int goneWhenInputted = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (SSIDInputted) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // content and first password show once the SSID is entered; SSID field and second password hide
            visibleWhenInputted = ((SSIDInputted) ? 0 : View.GONE);
            goneWhenInputted = ((SSIDInputted) ? View.GONE : 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a true flag gives visibleWhenInputted 0, which is View.VISIBLE, and
            // goneWhenInputted View.GONE; a false flag swaps the two.
            this.content.setVisibility(visibleWhenInputted);
            this.password1.setVisibility(visibleWhenInputted);
            this.password2.setVisibility(goneWhenInputted);
            this.ssid.setVisibility(goneWhenInputted);
        }
    }

}
