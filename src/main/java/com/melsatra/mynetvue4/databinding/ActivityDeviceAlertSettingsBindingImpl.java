/*
 * Binds the alert settings screen's model and presenter to two alert switches, a
 * motion-alert-filter item and a title bar. Each of seven observable model flags has a slot and a
 * dirty bit. Setters and change callbacks set bits and request a rebind, and executeBindings reads
 * only the flags whose bits are set and updates the matching views. The filter item shows only
 * when supportMotionAlert is true and either onIoT or onThirdPartyPlatform is true; these are read
 * with short-circuiting, so later flags are read only when needed. Clicks on the title bar's left
 * button and on the filter item go to the presenter through _internalCallbackOnClick.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceAlertSettingsBindingImpl extends ActivityDeviceAlertSettingsBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its binding tag; none is found by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    @Nullable
    private final android.view.View.OnClickListener mCallback193;

    public ActivityDeviceAlertSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAlertSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0 to 6). Bindings slot 0 is the root layout, 1 the
        // title bar, 2 and 3 the doorbell and motion switches, and 4 the filter item.
        super(bindingComponent, root, 7
            , (com.melsatra.android.view.NvSwitchItem) bindings[2]
            , (com.melsatra.android.view.NvSwitchItem) bindings[3]
            , (com.melsatra.android.view.NvClickableItem) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view once the lookup is done.
        this.doorbellAlert.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motionAlert.setTag(null);
        this.motionAlertFilter.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback192 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback193 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones starting value of mDirtyFlags with the rebind-all bit, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask that executeBindings tests, so this single bit refreshes
                // all views and attaches the listeners.
                mDirtyFlags = 0x200L;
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
        // Id 34 selects the model and 46 the presenter, each through an unchecked cast. Any other
        // id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 makes every model mask match (0x281, 0x282, 0x284, 0x2a0, 0x2b8, 0x2c0), so
            // each observable is read and re-registered from the new model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x100 is tested by no mask, because the presenter is read only when a click arrives.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 shifted left by n. Slot 0 is supportDoorbellAlert, 1
        // motionAlert, 2 doorBellAlert, 3 onThirdPartyPlatform, 4 onIoT, 5 supportMotionAlert and
        // 6 motionEnabled, matching the updateRegistration calls. Returning true schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportDoorbellAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMotionAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelDoorBellAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelOnThirdPartyPlatform((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelOnIoT((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSupportMotionAlert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelMotionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSupportDoorbellAlert(androidx.databinding.ObservableBoolean ModelSupportDoorbellAlert, int fieldId) {
        // The observable reports a value change with field id 0; other ids return false and set no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMotionAlert(androidx.databinding.ObservableBoolean ModelMotionAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDoorBellAlert(androidx.databinding.ObservableBoolean ModelDoorBellAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnThirdPartyPlatform(androidx.databinding.ObservableBoolean ModelOnThirdPartyPlatform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnIoT(androidx.databinding.ObservableBoolean ModelOnIoT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportMotionAlert(androidx.databinding.ObservableBoolean ModelSupportMotionAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMotionEnabled(androidx.databinding.ObservableBoolean ModelMotionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change made during binding sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean modelSupportDoorbellAlert = null;
        boolean modelSupportDoorbellAlertGet = false;
        int modelSupportDoorbellAlertViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelMotionAlert = null;
        boolean modelMotionAlertGet = false;
        boolean modelMotionAlertGetNot = false;
        androidx.databinding.ObservableBoolean modelDoorBellAlert = null;
        boolean modelDoorBellAlertGet = false;
        boolean modelDoorBellAlertGetNot = false;
        androidx.databinding.ObservableBoolean modelSupportMotionAlert = null;
        boolean modelSupportMotionAlertGet = false;
        int modelSupportMotionAlertViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelMotionEnabled = null;
        boolean modelMotionEnabledGet = false;
        androidx.databinding.ObservableBoolean modelOnIoT = null;
        boolean modelOnIoTGet = false;
        androidx.databinding.ObservableBoolean modelOnThirdPartyPlatform = null;
        boolean modelOnThirdPartyPlatformGet = false;
        boolean modelOnIoTModelOnThirdPartyPlatform = false;
        boolean modelSupportMotionAlertModelOnIoTModelOnThirdPartyPlatform = false;
        int motionAlertFilterViewVISIBLEViewGONE = 0;

        // 0x2ff covers rebind-all, new model and all seven observables. A presenter-only change
        // (0x100) skips every model read.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 is rebind-all (0x200), new model (0x80) or supportDoorbellAlert changed (0x1).
            if ((dirtyFlags & 0x281L) != 0) {

                    if (model != null) {
                        // read model.supportDoorbellAlert
                        modelSupportDoorbellAlert = model.getSupportDoorbellAlert();
                    }
                    // Passing null here, when the model is missing, drops any earlier listener in
                    // slot 0.
                    updateRegistration(0, modelSupportDoorbellAlert);


                    if (modelSupportDoorbellAlert != null) {
                        // read model.supportDoorbellAlert.get()
                        modelSupportDoorbellAlertGet = modelSupportDoorbellAlert.get();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(modelSupportDoorbellAlertGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read modelSupportDoorbellAlertGet ? View.VISIBLE : View.GONE
                    modelSupportDoorbellAlertViewVISIBLEViewGONE = ((modelSupportDoorbellAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // motionAlert sets the motion switch's checked state, and its negation enables the
            // description. For example, true gives a checked switch with its description disabled.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (model != null) {
                        // read model.motionAlert
                        modelMotionAlert = model.getMotionAlert();
                    }
                    updateRegistration(1, modelMotionAlert);


                    if (modelMotionAlert != null) {
                        // read model.motionAlert.get()
                        modelMotionAlertGet = modelMotionAlert.get();
                    }


                    // read !modelMotionAlert.get()
                    modelMotionAlertGetNot = !modelMotionAlertGet;
            }

            if ((dirtyFlags & 0x284L) != 0) {

                    if (model != null) {
                        // read model.doorBellAlert
                        modelDoorBellAlert = model.getDoorBellAlert();
                    }
                    updateRegistration(2, modelDoorBellAlert);


                    if (modelDoorBellAlert != null) {
                        // read model.doorBellAlert.get()
                        modelDoorBellAlertGet = modelDoorBellAlert.get();
                    }


                    // read !modelDoorBellAlert.get()
                    modelDoorBellAlertGetNot = !modelDoorBellAlertGet;
            }

            // 0x2b8 also includes onIoT (0x10) and onThirdPartyPlatform (0x8). The filter item's
            // visibility depends on all three, so supportMotionAlert is read again when any of
            // them changes.
            if ((dirtyFlags & 0x2b8L) != 0) {

                    if (model != null) {
                        // read model.supportMotionAlert
                        modelSupportMotionAlert = model.getSupportMotionAlert();
                    }
                    updateRegistration(5, modelSupportMotionAlert);


                    if (modelSupportMotionAlert != null) {
                        // read model.supportMotionAlert.get()
                        modelSupportMotionAlertGet = modelSupportMotionAlert.get();
                    }
                // The narrower 0x2a0 mask is used because the motion switch's visibility depends
                // on supportMotionAlert alone. A change only to onIoT leaves that visibility
                // untouched.
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(modelSupportMotionAlertGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Setting 0x2000 in the local copy records that supportMotionAlert is true; the
                // block below uses it to decide whether onIoT must be read.
                if((dirtyFlags & 0x2b8L) != 0) {
                    if(modelSupportMotionAlertGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                if((dirtyFlags & 0x2a0L) != 0) {
                    // read modelSupportMotionAlertGet ? View.VISIBLE : View.GONE
                    modelSupportMotionAlertViewVISIBLEViewGONE = ((modelSupportMotionAlertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (model != null) {
                        // read model.motionEnabled
                        modelMotionEnabled = model.getMotionEnabled();
                    }
                    updateRegistration(6, modelMotionEnabled);


                    if (modelMotionEnabled != null) {
                        // read model.motionEnabled.get()
                        modelMotionEnabledGet = modelMotionEnabled.get();
                    }
            }
        }

        // onIoT is read and registered only when supportMotionAlert is true. When it is false,
        // neither onIoT nor onThirdPartyPlatform is read in this pass.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (model != null) {
                    // read model.onIoT
                    modelOnIoT = model.getOnIoT();
                }
                updateRegistration(4, modelOnIoT);


                if (modelOnIoT != null) {
                    // read model.onIoT.get()
                    modelOnIoTGet = modelOnIoT.get();
                }
            // 0x40000 is set only when onIoT is false, so onThirdPartyPlatform is read only then,
            // as with a logical or.
            if((dirtyFlags & 0x2000L) != 0) {
                if(modelOnIoTGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        if ((dirtyFlags & 0x40000L) != 0) {

                if (model != null) {
                    // read model.onThirdPartyPlatform
                    modelOnThirdPartyPlatform = model.getOnThirdPartyPlatform();
                }
                updateRegistration(3, modelOnThirdPartyPlatform);


                if (modelOnThirdPartyPlatform != null) {
                    // read model.onThirdPartyPlatform.get()
                    modelOnThirdPartyPlatformGet = modelOnThirdPartyPlatform.get();
                }
        }

        // If onIoT is true, the result is true without consulting onThirdPartyPlatform; if onIoT
        // is false, the result is onThirdPartyPlatform's value.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read modelOnIoTGet ? true : modelOnThirdPartyPlatformGet
                modelOnIoTModelOnThirdPartyPlatform = ((modelOnIoTGet) ? (true) : (modelOnThirdPartyPlatformGet));
        }


        // Example: with supportMotionAlert true, onIoT false and onThirdPartyPlatform true, 0x2000
        // and then 0x40000 are set, the combined value is true and the filter item is VISIBLE.
        // With supportMotionAlert false, the value is false and the item is GONE, with neither
        // other flag read.
        if ((dirtyFlags & 0x2b8L) != 0) {

                // read modelSupportMotionAlertGet ? modelOnIoTModelOnThirdPartyPlatform : false
                modelSupportMotionAlertModelOnIoTModelOnThirdPartyPlatform = ((modelSupportMotionAlertGet) ? (modelOnIoTModelOnThirdPartyPlatform) : (false));
            if((dirtyFlags & 0x2b8L) != 0) {
                if(modelSupportMotionAlertModelOnIoTModelOnThirdPartyPlatform) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read modelSupportMotionAlertModelOnIoTModelOnThirdPartyPlatform ? View.VISIBLE : View.GONE
                motionAlertFilterViewVISIBLEViewGONE = ((modelSupportMotionAlertModelOnIoTModelOnThirdPartyPlatform) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.doorbellAlert.setVisibility(modelSupportDoorbellAlertViewVISIBLEViewGONE);
        }
        // doorBellAlert sets the doorbell switch's checked state, and its negation enables the
        // description.
        if ((dirtyFlags & 0x284L) != 0) {

            this.doorbellAlert.setNvChecked(modelDoorBellAlertGet);
            this.doorbellAlert.setNvDescriptionEnabled(modelDoorBellAlertGetNot);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.motionAlert.setVisibility(modelSupportMotionAlertViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.motionAlert.setNvChecked(modelMotionAlertGet);
            this.motionAlert.setNvDescriptionEnabled(modelMotionAlertGetNot);
        }
        // motionEnabled sets whether the motion switch is enabled, separately from its checked
        // value.
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.motionAlert.setNvEnable(modelMotionEnabledGet);
        }
        // Listeners are attached only on a full refresh, because they never change after
        // construction.
        if ((dirtyFlags & 0x200L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.motionAlertFilter, mCallback193);
            this.titleBar.setOnLeftBtnClick(mCallback192);
        }
        if ((dirtyFlags & 0x2b8L) != 0) {

            this.motionAlertFilter.setVisibility(motionAlertFilterViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Source 1 calls finish and source 2 calls showMotionAlertFilterSetting, each with the
        // root view's context. A null presenter turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.finish(context)
                    presenter.finish(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.showMotionAlertFilterSetting(context)
                    presenter.showMotionAlertFilterSetting(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supportDoorbellAlert
        flag 1 (0x2L): model.motionAlert
        flag 2 (0x4L): model.doorBellAlert
        flag 3 (0x8L): model.onThirdPartyPlatform
        flag 4 (0x10L): model.onIoT
        flag 5 (0x20L): model.supportMotionAlert
        flag 6 (0x40L): model.motionEnabled
        flag 7 (0x80L): model
        flag 8 (0x100L): presenter
        flag 9 (0x200L): null
        flag 10 (0x400L): model.supportMotionAlert.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.supportMotionAlert.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.supportMotionAlert.get() ? (model.onIoT.get() ? true : model.onThirdPartyPlatform.get()) : false
        flag 13 (0x2000L): model.supportMotionAlert.get() ? (model.onIoT.get() ? true : model.onThirdPartyPlatform.get()) : false
        flag 14 (0x4000L): model.supportDoorbellAlert.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.supportDoorbellAlert.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): (model.supportMotionAlert.get() && (model.onIoT.get() || model.onThirdPartyPlatform.get())) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): (model.supportMotionAlert.get() && (model.onIoT.get() || model.onThirdPartyPlatform.get())) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): model.onIoT.get() ? true : model.onThirdPartyPlatform.get()
        flag 19 (0x80000L): model.onIoT.get() ? true : model.onThirdPartyPlatform.get()
    flag mapping end*/
}
