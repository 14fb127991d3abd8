/*
 * Connects a BulbWhiteControlModel to the bulb control screen. Its three ObservableInt fields
 * (brightness, ratio, ringColor) drive the two seek bars and the progress ring. A bit mask in
 * mDirtyFlags records which inputs changed. setModel, invalidateAll and the observable callbacks
 * set bits and request a rebind. executeBindings then takes and clears the mask under the lock,
 * re-registers observers for the changed fields, reads their values and pushes them into the
 * views.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityBulbWhiteControlBindingImpl extends ActivityBulbWhiteControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title_bar needs an explicit id-to-slot entry, here slot 4, so mapBindings stores it
        // in the bindings array. The other slots are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBulbWhiteControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into a 5-element array. The index of each slot must match the casts
        // in the private constructor: 0 root, 1 ring, 2 brightness, 3 ratio, 4 title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBulbWhiteControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots. It must cover the localFieldId values 0..2 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.view.NvSeekBar) bindings[2]
            , (com.melsatra.android.view.ProgressRingView) bindings[1]
            , (com.melsatra.mynetvue4.view.NvSeekBar) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar2) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, once their references are
        // stored.
        this.brightness.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressRingView.setTag(null);
        this.ratio.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all three views, even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. It appears in every mask in executeBindings (0x1f, 0x19, 0x1a,
                // 0x1c), so this one bit forces all branches. For example, 0x19 & 0x10 = 0x10,
                // which is non-zero. Plain assignment is enough here because this bit already
                // covers every other flag.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 34 is the same id that setModel reports through notifyPropertyChanged. Only that id
        // is accepted here.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 3 (0x8) is in all three sub-masks, so a new model makes executeBindings re-read
            // and re-register every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 brightness, 1 ratio, 2
        // ringColor. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBrightness((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelRatio((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelRingColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBrightness(androidx.databinding.ObservableInt ModelBrightness, int fieldId) {
        // ObservableInt reports a value change with fieldId 0. Other ids are ignored, so they set
        // no bit and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRatio(androidx.databinding.ObservableInt ModelRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRingColor(androidx.databinding.ObservableInt ModelRingColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask under the lock. A change that arrives while binding
        // runs then sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelRingColorGet = 0;
        androidx.databinding.ObservableInt ModelBrightness = null;
        int ModelBrightnessGet = 0;
        com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel Model = mModel;
        androidx.databinding.ObservableInt ModelRingColor = null;
        int ModelRatioGet = 0;
        androidx.databinding.ObservableInt ModelRatio = null;

        // 0x1f is the union of all five flags. With no bit set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = brightness 0x1 | model 0x8 | all 0x10. For example, if only ratio changed,
            // dirtyFlags = 0x2 and 0x2 & 0x19 = 0, so brightness is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read Model.brightness
                        ModelBrightness = Model.brightness;
                    }
                    // Moves slot 0's listener to the current model's brightness observable. With a
                    // null model or field it is unregistered, and the value stays 0.
                    updateRegistration(0, ModelBrightness);


                    if (ModelBrightness != null) {
                        // read Model.brightness.get()
                        ModelBrightnessGet = ModelBrightness.get();
                    }
            }
            // 0x1a = ratio 0x2 | model 0x8 | all 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read Model.ratio
                        ModelRatio = Model.ratio;
                    }
                    updateRegistration(1, ModelRatio);


                    if (ModelRatio != null) {
                        // read Model.ratio.get()
                        ModelRatioGet = ModelRatio.get();
                    }
            }
            // 0x1c = ringColor 0x4 | model 0x8 | all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.ringColor
                        ModelRingColor = Model.ringColor;
                    }
                    updateRegistration(2, ModelRingColor);


                    if (ModelRingColor != null) {
                        // read Model.ringColor.get()
                        ModelRingColorGet = ModelRingColor.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.brightness.setProgress(ModelBrightnessGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The same color feeds both the ring's progress color and, through the NvBindingUtils
            // adapter, its outer shadow.
            this.progressRingView.setPrv_progress_color(ModelRingColorGet);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setPrvOutterShadowColor(this.progressRingView, ModelRingColorGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.ratio.setProgress(ModelRatioGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.brightness
        flag 1 (0x2L): Model.ratio
        flag 2 (0x4L): Model.ringColor
        flag 3 (0x8L): Model
        flag 4 (0x10L): null
    flag mapping end*/
}
