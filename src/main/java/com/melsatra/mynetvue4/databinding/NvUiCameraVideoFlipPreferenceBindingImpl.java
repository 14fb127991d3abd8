/*
 * Drives the flip-setting switch from the model's isFlipOn observable: flipSettingSb is checked
 * when isFlipOn is false. setModel, invalidateAll and a change reported by isFlipOn each set a bit
 * in mDirtyFlags and request a rebind. executeBindings later consumes the bits and rewrites the
 * switch. Only one observable is watched, through registration slot 0.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.preference.video.NvUiCameraVideoFlipPreferenceModel;

public class NvUiCameraVideoFlipPreferenceBindingImpl extends NvUiCameraVideoFlipPreferenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the text view has an id. Slots 0 and 1, the root LinearLayout and the switch, are
        // not in this table.
        sViewsWithIds.put(R.id.flip_setting_tv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvUiCameraVideoFlipPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, switch and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraVideoFlipPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single registration slot used for isFlipOn.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.flipSettingSb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and lies inside the 0x7 mask, so the switch is
                // rewritten on the next pass.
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
        // Variable id 17 is the model; any other id returns false.
        if (17 == variableId) {
            setModel((NvUiCameraVideoFlipPreferenceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable NvUiCameraVideoFlipPreferenceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass read isFlipOn from the new model and move the listener
            // onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFlipOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFlipOn(androidx.databinding.ObservableBoolean ModelIsFlipOn, int fieldId) {
        // Only the whole-value change (fieldId 0) counts; it sets bit 0x1.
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
            // Copying and then zeroing under the lock lets changes made during binding set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NvUiCameraVideoFlipPreferenceModel Model = mModel;
        androidx.databinding.ObservableBoolean ModelIsFlipOn = null;
        boolean ModelIsFlipOnGet = false;

        // Any of the three bits triggers a full re-read. After only isFlipOn changes, dirtyFlags
        // is 0x1 and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    // read Model.isFlipOn
                    ModelIsFlipOn = Model.isFlipOn;
                }
                // Registering null when there is no model removes the listener from a previous
                // model's isFlipOn.
                updateRegistration(0, ModelIsFlipOn);


                // A null model or field leaves the value false, which the negation turns into a
                // checked switch.
                if (ModelIsFlipOn != null) {
                    // read Model.isFlipOn.get()
                    ModelIsFlipOnGet = ModelIsFlipOn.get();
                }


                // read !Model.isFlipOn.get()
                ModelIsFlipOnGet = !ModelIsFlipOnGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.flipSettingSb, ModelIsFlipOnGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.isFlipOn
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
    flag mapping end*/
}
