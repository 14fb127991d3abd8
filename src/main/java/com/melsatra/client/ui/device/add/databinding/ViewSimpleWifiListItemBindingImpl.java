/*
 * Binds two variables, an encrypted flag and a signal level, to the views of a Wi-Fi list row, and
 * tracks which of them changed in a bitmask. Each setter stores its value, sets a bit, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the mask under the
 * object's lock, then updates only the views whose bits are set. Bit 0x1 stands for the encrypted
 * flag, 0x2 for the signal level and 0x4 for a full invalidation, so the constructor's
 * invalidateAll call makes the first pass update both views.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ViewSimpleWifiListItemBindingImpl extends ViewSimpleWifiListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ssid view is registered by id at slot 3, so mapBindings puts it there next to the
        // tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ssid, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AppCompatImageView secureIcon;

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ViewSimpleWifiListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, wifiSecure at 1, secureIcon at 2 and ssid at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSimpleWifiListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags only served to locate views during mapBindings and are cleared once the views
        // are captured.
        this.rootLayout.setTag(null);
        this.secureIcon = (AppCompatImageView) bindings[2];
        this.secureIcon.setTag(null);
        this.wifiSecure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a variable changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a null variable for either known id makes
        // the unboxing cast throw NullPointerException.
        if (BR.isEncrypted == variableId) {
            setIsEncrypted((boolean) variable);
        }
        else if (BR.signalLevel == variableId) {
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
        notifyPropertyChanged(BR.isEncrypted);
        super.requestRebind();
    }
    @Override
    public void setSignalLevel(int SignalLevel) {
        this.mSignalLevel = SignalLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signalLevel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter running during the pass
        // sets a fresh bit for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEncrypted = mIsEncrypted;
        int signalLevel = mSignalLevel;
        int isEncryptedViewGONE = 0;

        // 0x5 covers the encrypted bit and full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

                if((dirtyFlags & 0x5L) != 0) {
                    if(isEncrypted) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isEncrypted ? View.VISIBLE : View.GONE
                isEncryptedViewGONE = ((isEncrypted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, isEncrypted false gives GONE, which hides the icon and frees its layout
            // space.
            this.secureIcon.setVisibility(isEncryptedViewGONE);
        }
        // 0x6 covers the signal-level bit and full invalidation; the level goes to the drawable of
        // the view named wifiSecure.
        if ((dirtyFlags & 0x6L) != 0) {

            this.wifiSecure.setImageLevel(signalLevel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isEncrypted
        flag 1 (0x2L): signalLevel
        flag 2 (0x4L): null
    flag mapping end*/
}
