/*
 * Binds a ShowCaseLiteActivity.Model to a layout and keeps the height of mediaContainer in step
 * with the model's observable height. Calling setModel, or changing the height, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, reads
 * Model.height, moves its listener onto that value and passes the number to
 * NvCommonBindingUtils.setLayoutHeight. A null model or a null height passes 0.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceShowCaseLiteBindingImpl extends ActivityAddDeviceShowCaseLiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into fixed slots 2 to 4 of the bindings array. Slot 0 (the root)
        // and slot 1 (mediaContainer) are filled from their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.text_link, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddDeviceShowCaseLiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, with one slot for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceShowCaseLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched here; Model.height uses local field id
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mediaContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value. Bit 0x4
                // lies inside the 0x7 mask, so the first executeBindings applies the height.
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
        // Only the model variable is accepted. Any other id returns false and changes nothing, and
        // a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.ShowCaseLiteActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.ShowCaseLiteActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHeight(androidx.databinding.ObservableInt ModelHeight, int fieldId) {
        // ObservableInt.set reports BR._all, so only that id marks bit 0x1. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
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
            // The flags are read and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelHeightGet = 0;
        androidx.databinding.ObservableInt modelHeight = null;

        com.melsatra.client.ui.device.add.ShowCaseLiteActivity.Model Model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.height
                    modelHeight = Model.height;
                }
                // Moves the listener onto the current height object, or drops it when the model or
                // the height is null. A height object from a replaced model then stops causing
                // rebinds.
                updateRegistration(0, modelHeight);


                if (modelHeight != null) {
                    // read Model.height.get()
                    modelHeightGet = modelHeight.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting Model.height to 300 sets bit 0x1, and the next pass calls
            // setLayoutHeight(mediaContainer, 300).
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutHeight(this.mediaContainer, modelHeightGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.height
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
    flag mapping end*/
}
