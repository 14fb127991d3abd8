/*
 * Concrete binding that connects the back door layout's views to the two click listeners. Each
 * setter stores its listener, sets its own dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under a lock and applies to each clickable item only the listener
 * whose bit, or the initial bit, is set. The content frame has no expressions and is located by id
 * so the base binding can expose it.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class BackDoorActivityBindingImpl extends BackDoorActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backdoor_content, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The items in slots 1 and 2 receive the generate and scan listeners respectively.
     */
    @NonNull
    private final com.melsatra.mynetvue4.ui.v6.view.ClickableItem mboundView1;
    @NonNull
    private final com.melsatra.mynetvue4.ui.v6.view.ClickableItem mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the initial
     * bit alone.
     */
    private long mDirtyFlags = -1L;
    public BackDoorActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two clickable items at 1 and 2, and the content frame at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BackDoorActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers the layout used to locate bound views, leaving
        // them free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass that applies both listeners, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both checks in executeBindings, because masks 0x6 and 0x5
                // each include bit 2.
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
        // 40 and 39 are the property ids that the setters also pass to notifyPropertyChanged; any
        // other id returns false, meaning this layout has no such variable.
        if (40 == variableId) {
            setOnScanQRCode((android.view.View.OnClickListener) variable);
        }
        else if (39 == variableId) {
            setOnGenerateQRCode((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnScanQRCode(@Nullable android.view.View.OnClickListener OnScanQRCode) {
        this.mOnScanQRCode = OnScanQRCode;
        synchronized(this) {
            // Bit 0 marks the scan listener as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setOnGenerateQRCode(@Nullable android.view.View.OnClickListener OnGenerateQRCode) {
        this.mOnGenerateQRCode = OnGenerateQRCode;
        synchronized(this) {
            // Bit 1 marks the generate listener as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields here, so outside changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a setter that runs during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onScanQRCode
        android.view.View.OnClickListener onScanQRCode = mOnScanQRCode;
        // onGenerateQRCode
        android.view.View.OnClickListener onGenerateQRCode = mOnGenerateQRCode;

        // Mask 0x6 means the generate bit or the initial bit; for example, after only
        // setOnScanQRCode the flags are 0x1, so this branch is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, onGenerateQRCode);
        }
        // Mask 0x5 means the scan bit or the initial bit; flags of 0x2 from a generate-only change
        // skip this branch.
        if ((dirtyFlags & 0x5L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, onScanQRCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onScanQRCode
        flag 1 (0x2L): onGenerateQRCode
        flag 2 (0x4L): null
    flag mapping end*/
}
