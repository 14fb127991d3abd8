/*
 * Binds a speaker volume model to its layout. A title TextView shows the bell volume string or the
 * device volume string depending on model.isBell, and startTv shows model.mTimeText. Changes come
 * in through setModel or through the two watched observables, and each sets bits in mDirtyFlags.
 * executeBindings takes those bits and uses mask 0xd to redo the title and mask 0xe to redo the
 * start text. For example, when only mTimeText changes, the flags are 0x2: 0x2 & 0xd is 0, so the
 * title is skipped, and 0x2 & 0xe is nonzero, so startTv is updated.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

@SuppressWarnings("unchecked")
public class NvUiCameraSpeakerVolumePreferenceBindingImpl extends NvUiCameraSpeakerVolumePreferenceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the seek bar is looked up by id. The constructor still reads slots 1 and 2, the
        // views that carry expressions, from the array mapBindings fills.
        sViewsWithIds.put(R.id.time_set_start, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * -1 sets every flag, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public NvUiCameraSpeakerVolumePreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvUiCameraSpeakerVolumePreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched fields: local id 0 is model.isBell and local id 1 is model.mTimeText, matching
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.melsatra.mynetvue4.view.TimeSetSeekBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tags of the expression views and the root are cleared once they have been collected,
        // and setRootTag then stores this binding on the root.
        this.mboundView1.setTag(null);
        this.startTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the mapping's null flag; it lies in both 0xd (0b1101) and 0xe (0b1110),
                // so a full invalidate recomputes both texts.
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
        // 17 is the model's variable id; any other id returns false, so the caller learns the
        // variable was not taken.
        if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.preference.speaker.NvUiCameraSpeakerVolumePreferenceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.preference.speaker.NvUiCameraSpeakerVolumePreferenceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 also falls in both masks, so a new model, or a null one, refreshes both texts
            // and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own model property before the rebind is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The switch on local id sends each change to the handler for the observable
                // registered under that id.
                return onChangeModelIsBell((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMTimeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsBell(androidx.databinding.ObservableBoolean ModelIsBell, int fieldId) {
        // A plain set on an ObservableBoolean notifies with field id 0; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is only in mask 0xd, so the volume label is recomputed and startTv is
                    // left as it is.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTimeText(androidx.databinding.ObservableField<java.lang.String> ModelMTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in mask 0xe, so only startTv is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock; changes arriving during the update
            // set fresh bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIsBellBellVolumeModelIsBellDeviceVolume = null;
        androidx.databinding.ObservableBoolean modelIsBell = null;
        androidx.databinding.ObservableField<java.lang.String> modelMTimeText = null;
        java.lang.String modelMTimeTextGet = null;
        com.melsatra.mynetvue4.ui.camera.preference.speaker.NvUiCameraSpeakerVolumePreferenceModel model = mModel;
        boolean modelIsBellGet = false;

        // 0xf covers flags 0 to 3; when none of them is set, no model data is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {


                // Runs when isBell, the model or the full invalidate flag changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            // read model.isBell
                            modelIsBell = model.isBell;
                        }
                        // Registration 0 is moved to the current isBell observable, or dropped
                        // when it is null, so changes from a replaced model no longer mark this
                        // binding dirty.
                        updateRegistration(0, modelIsBell);


                        // A null model or null isBell leaves modelIsBellGet false, which selects
                        // the device volume string.
                        if (modelIsBell != null) {
                            // read model.isBell.get()
                            modelIsBellGet = modelIsBell.get();
                        }
                    // Records on the local copy which string the ternary picks: 0x20 for the bell
                    // volume and 0x10 for the device volume.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(modelIsBellGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read modelIsBell.get() ? @string/devsettings_bell_volume : @string/devsettings_device_volume
                        modelIsBellBellVolumeModelIsBellDeviceVolume = ((modelIsBellGet) ? (mboundView1.getResources().getString(R.string.devsettings_bell_volume)) : (mboundView1.getResources().getString(R.string.devsettings_device_volume)));
                }
                // Runs when mTimeText, the model or the full invalidate flag changed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            // read model.mTimeText
                            modelMTimeText = model.mTimeText;
                        }
                        // Registration 1 follows the current mTimeText observable in the same way
                        // as registration 0.
                        updateRegistration(1, modelMTimeText);


                        // With no model or no mTimeText, modelMTimeTextGet stays null and that
                        // null is what startTv receives.
                        if (modelMTimeText != null) {
                            // read model.mTimeText.get()
                            modelMTimeTextGet = modelMTimeText.get();
                        }
                }
        }
        // Views are written only for the masks whose inputs changed, so an update to one
        // observable never rewrites the other text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelIsBellBellVolumeModelIsBellDeviceVolume);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTv, modelMTimeTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.isBell
        flag 1 (0x2L): model.mTimeText
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): modelIsBell.get() ? @string/devsettings_bell_volume : @string/devsettings_device_volume
        flag 5 (0x20L): modelIsBell.get() ? @string/devsettings_bell_volume : @string/devsettings_device_volume
    flag mapping end*/
}
