/*
 * Keeps a camera time-preference screen in step with its model: the text of convertedTime follows
 * the model's mTime string, and the daylightSettingSb switch is checked when the model's
 * isSummerTime is false. Three things set a bit in mDirtyFlags and request a rebind: setting the
 * model, invalidating everything, or a change reported by either observable. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. The two observables
 * are watched through registration slots 0 and 1, which onFieldChange maps back to dirty bits 0x1
 * and 0x2.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class NvUiCameraTimePreferenceBindingImpl extends NvUiCameraTimePreferenceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3–9 of the bindings array. Slots 0–2 (root, convertedTime,
     * daylightSettingSb) are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.timezone_tv, 4);
        sViewsWithIds.put(R.id.time_widget, 5);
        sViewsWithIds.put(R.id.switch_rl, 6);
        sViewsWithIds.put(R.id.timezone_spinner_rl, 7);
        sViewsWithIds.put(R.id.daylght_tv, 8);
        sViewsWithIds.put(R.id.timezone_spinner, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NvUiCameraTimePreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0–9: the three views in slots 0–2 plus the seven ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NvUiCameraTimePreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one registration slot each for isSummerTime and mTime.
        // The array entries are cast in the order the base constructor declares its views.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.melsatra.mynetvue4.view.SwitchButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
            );
        this.convertedTime.setTag(null);
        this.daylightSettingSb.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 on its own matches both masks in
                // executeBindings (0x8 & 0xd = 8, 0x8 & 0xe = 8), so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // 17 is the id this layout uses for its model variable. Any other id returns false,
        // telling the caller the variable does not belong to this binding.
        if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.preference.time.NvUiCameraTimePreferenceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.preference.time.NvUiCameraTimePreferenceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model makes the next pass re-read isSummerTime
            // and mTime and move the listeners onto the new model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the slot given to updateRegistration: 0 for isSummerTime, 1
                // for mTime. Each cast depends on that pairing.
                return onChangeModelIsSummerTime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsSummerTime(androidx.databinding.ObservableBoolean ModelIsSummerTime, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports on set. Any other id
        // returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTime(androidx.databinding.ObservableField<java.lang.String> ModelMTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.camera.preference.time.NvUiCameraTimePreferenceModel Model = mModel;
        androidx.databinding.ObservableField<java.lang.String> ModelMTime = null;
        boolean ModelIsSummerTimeGet = false;
        java.lang.String ModelMTimeGet = null;
        androidx.databinding.ObservableBoolean ModelIsSummerTime = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8. A lone mTime change (0x2) gives 0x2 & 0xd = 0, so the
            // switch is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.isSummerTime
                        ModelIsSummerTime = Model.isSummerTime;
                    }
                    // Registering null when there is no model drops any listener left on a
                    // previous model's isSummerTime.
                    updateRegistration(0, ModelIsSummerTime);


                    // With no model or a null observable the value stays false, and the negation
                    // below turns that into a checked switch.
                    if (ModelIsSummerTime != null) {
                        // read Model.isSummerTime.get()
                        ModelIsSummerTimeGet = ModelIsSummerTime.get();
                    }


                    // read !Model.isSummerTime.get()
                    ModelIsSummerTimeGet = !ModelIsSummerTimeGet;
            }
            // 0xe is bits 0x2, 0x4 and 0x8, so the text follows mTime changes, a new model or a
            // full invalidation. With no model the text is set to null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Model != null) {
                        // read Model.mTime
                        ModelMTime = Model.mTime;
                    }
                    updateRegistration(1, ModelMTime);


                    if (ModelMTime != null) {
                        // read Model.mTime.get()
                        ModelMTimeGet = ModelMTime.get();
                    }
            }
        }
        // Each view is written under the same mask that gated its read, so it only ever receives a
        // value read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.convertedTime, ModelMTimeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.daylightSettingSb, ModelIsSummerTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.isSummerTime
        flag 1 (0x2L): Model.mTime
        flag 2 (0x4L): Model
        flag 3 (0x8L): null
    flag mapping end*/
}
