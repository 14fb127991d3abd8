/*
 * Keeps a row's views in step with four inputs and one observed value, adapter.holdPosition. Each
 * setter records a bit in mDirtyFlags and requests a rebind, and a change in the observed
 * ObservableInt sets its own bit through onFieldChange. executeBindings takes and clears those
 * bits, then updates only the views whose inputs changed. It sets imageSelected's visibility from
 * holdPosition against position, an unnamed image's visibility from isEncrypted, and wifiSecure's
 * image level from signalLevel.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceOnlineWiFiListItemBindingImpl extends DeviceOnlineWiFiListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ssid has no binding expression, so it is found by its id and placed in slot 4, after the
        // four tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.ssid, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    private long mDirtyFlags = -1L;

    public DeviceOnlineWiFiListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout is 0, imageSelected 1, wifiSecure 2, the unnamed image 3 and
        // ssid 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceOnlineWiFiListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed adapter.holdPosition.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.imageSelected.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.wifiSecure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so the next pass runs all three view updates.
                mDirtyFlags = 0x20L;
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
        // Each variable id goes to its typed setter. The casts unbox, so a null for position,
        // isEncrypted or signalLevel throws NullPointerException, and an unknown id returns false
        // without storing anything.
        if (45 == variableId) {
            setPosition((int) variable);
        }
        else if (25 == variableId) {
            setIsEncrypted((boolean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity.WiFiListAdapter) variable);
        }
        else if (53 == variableId) {
            setSignalLevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter writes its field before taking the lock and sets its own dirty bit: position
     * 0x2, isEncrypted 0x4, adapter 0x8, signalLevel 0x10. It then notifies observers with the
     * matching id and requests a rebind.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setIsEncrypted(boolean IsEncrypted) {
        this.mIsEncrypted = IsEncrypted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity.WiFiListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSignalLevel(int SignalLevel) {
        this.mSignalLevel = SignalLevel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterHoldPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterHoldPosition(androidx.databinding.ObservableInt AdapterHoldPosition, int fieldId) {
        // Only field id 0 counts as a change; returning true sets bit 0x1 and lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter called during this pass
            // sets fresh bits for the next pass and its change is not lost.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        boolean isEncrypted = mIsEncrypted;
        com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity.WiFiListAdapter adapter = mAdapter;
        int signalLevel = mSignalLevel;
        int androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionPosInt0VisibleGone = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsEncryptedVisibleGone = 0;
        androidx.databinding.ObservableInt adapterHoldPosition = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionPosIsInt0 = false;

        // 0x2b covers holdPosition, position, adapter and invalidate-all, which are the inputs of
        // the selection indicator.
        if ((dirtyFlags & 0x2bL) != 0) {


                if (adapter != null) {
                    // read adapter.holdPosition
                    adapterHoldPosition = adapter.holdPosition;
                }
                // Registering slot 0 moves the change listener to the current holdPosition; with
                // no adapter it passes null and stops listening to the old value.
                updateRegistration(0, adapterHoldPosition);


                // Without an adapter or a holdPosition the held value stays 0, so the row at
                // position 0 shows as selected.
                if (adapterHoldPosition != null) {
                    // read adapter.holdPosition.get()
                    androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet = adapterHoldPosition.get();
                }


                // read adapter.holdPosition.get() == position
                androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionPosIsInt0 = (androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet) == (position);
            if((dirtyFlags & 0x2bL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionPosIsInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read adapter.holdPosition.get() == position ? View.VISIBLE : View.INVISIBLE
                androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionPosInt0VisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionPosIsInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x24 covers isEncrypted and invalidate-all; false yields GONE, so the unnamed image
        // takes up no space.
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(isEncrypted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isEncrypted ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsEncryptedVisibleGone = ((isEncrypted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // Example: when holdPosition holds 3, row 3 gets VISIBLE and row 2 gets INVISIBLE,
            // which hides the indicator but keeps its space in the layout.
            this.imageSelected.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionPosInt0VisibleGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEncryptedVisibleGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs when signalLevel (0x10) or invalidate-all is dirty; the level picks which image
            // a level-dependent drawable shows.
            this.wifiSecure.setImageLevel(signalLevel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter.holdPosition
        flag 1 (0x2L): position
        flag 2 (0x4L): isEncrypted
        flag 3 (0x8L): adapter
        flag 4 (0x10L): signalLevel
        flag 5 (0x20L): null
        flag 6 (0x40L): isEncrypted ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isEncrypted ? View.VISIBLE : View.GONE
        flag 8 (0x100L): adapter.holdPosition.get() == position ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): adapter.holdPosition.get() == position ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
