/*
 * Binds the sound detection preferences layout to a SoundDetectionPreferencesModel. The model's
 * observable on flag checks the status switch and shows or hides the sensitivity slider and a
 * label, and its observable sensitivity sets the slider's progress. Field changes and setModel OR
 * bits into mDirtyFlags (0x1 on, 0x2 sensitivity, 0x4 model, 0x10 full invalidation) and request a
 * rebind. executeBindings takes and clears those bits and updates only the views whose masks
 * match.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivitySoundDetectionBindingImpl extends ActivitySoundDetectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar has an id without a binding expression, and it sits in slot 4.
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivitySoundDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root, the status switch, the label, the sensitivity slider and the
        // title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySoundDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are 0 for isOn and 1 for sensitivity, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[3]
            , (com.melsatra.android.view.NvSwitchItem) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sensitivityBar.setTag(null);
        this.statusSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so all bound views refresh.
                mDirtyFlags = 0x10L;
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
        // 34 routes to the model and 46 to the presenter; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of both the 0x15 and 0x16 masks, so a new model refreshes the
            // visibility, the switch and the slider progress.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesPresenter Presenter) {
        // This only stores the reference: no bit is set and no rebind is requested, because
        // executeBindings does not read the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSensitivity((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsOn(androidx.databinding.ObservableBoolean ModelIsOn, int fieldId) {
        // fieldId 0 means the whole value changed, and it sets 0x1; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelSensitivity(androidx.databinding.ObservableInt ModelSensitivity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int integerViewVISIBLEViewGONE = 0;
        boolean ModelIsOnGet = false;
        androidx.databinding.ObservableBoolean ModelIsOn = null;
        int ModelSensitivityGet = 0;
        androidx.databinding.ObservableInt ModelSensitivity = null;
        com.melsatra.mynetvue4.ui.device.preference.sounddetect.SoundDetectionPreferencesModel Model = mModel;

        // 0x17 matches isOn, sensitivity, model or a full invalidation.
        if ((dirtyFlags & 0x17L) != 0) {


            if (((dirtyFlags & 0x15L) != 0)) {

                    // isOn() is called again on every matching pass, and the observable it returns
                    // is the one that gets registered.
                    if (Model != null) {
                        // read model.isOn
                        ModelIsOn = Model.isOn();
                    }
                    // The registration is refreshed, so slot 0 follows whichever observable the
                    // current model returns, including null.
                    updateRegistration(0, ModelIsOn);


                    if (ModelIsOn != null) {
                        // read model.isOn.get()
                        ModelIsOnGet = ModelIsOn.get();
                    }
                // Branch bits 0x40 and 0x20 record whether the on flag selected VISIBLE or GONE.
                if((dirtyFlags & 0x15L) != 0) {
                    if(ModelIsOnGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.isOn.get() ? View.VISIBLE : View.GONE
                    integerViewVISIBLEViewGONE = ModelIsOnGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x16 matches a sensitivity change, a new model or a full invalidation.
            if (((dirtyFlags & 0x16L) != 0)) {

                    if (Model != null) {
                        // read model.getSensitivity()
                        ModelSensitivity = Model.getSensitivity();
                    }
                    // Slot 1 is moved to the observable returned by getSensitivity() for the
                    // current model.
                    updateRegistration(1, ModelSensitivity);


                    if (ModelSensitivity != null) {
                        // read model.getSensitivity().get()
                        ModelSensitivityGet = ModelSensitivity.get();
                    }
            }
        }
        // For example, isOn true gives View.VISIBLE to the label and slider and checks the switch;
        // false, or a null model, gives View.GONE and an unchecked switch.
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView2.setVisibility(integerViewVISIBLEViewGONE);
            this.sensitivityBar.setVisibility(integerViewVISIBLEViewGONE);
            this.statusSwitch.setNvChecked(ModelIsOnGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A null model or a null field sets progress to 0.
            this.sensitivityBar.setProgress(ModelSensitivityGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
