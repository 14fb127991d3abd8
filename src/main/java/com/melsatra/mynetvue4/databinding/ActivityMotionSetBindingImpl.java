/*
 * Binds a motion-detection settings screen to a MotionSetModel and a MotionSetPresenter. Six
 * observable model fields drive a switch, a sensitivity bar and the visibility of several setting
 * rows, and four rows forward clicks to presenter navigation methods. Setters and observer
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose masks meet them. The
 * motion-on flag gates the rest: each support flag is read and observed only while motion is on,
 * and each gated row is set GONE while it is off. The presenter is never bound into views, because
 * clicks read it at the moment they happen.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Implements the click Listener so that each row listener built in the constructor funnels back
 * into _internalCallbackOnClick.
 */
public class ActivityMotionSetBindingImpl extends ActivityMotionSetBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar is the only view located by id, and it lands in slot 9 of the ten-slot
        // bindings array that the constructors read.
        sViewsWithIds.put(R.id.title_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text shown while motion is off and set GONE while it is on, the inverse of mboundView5.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Row shown only when motion is on and the model supports time; clicking it calls
     * gotoMotionTimeSetting.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView3;
    /**
     * Row shown only when motion is on and zone is supported; clicking it calls
     * gotoMotionZoneSetting.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView4;
    /**
     * Row shown whenever motion is on, whatever the support flags say; clicking it calls
     * gotoCoolDownTimeSetting.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;
    /**
     * Text that shares one visibility value with sensitivityBar, so the two always appear and
     * disappear together.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Row shown only when motion is on and alert settings are supported; clicking it calls
     * gotoAlertSettings.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback19, 20, 21 and 22 carry source ids 1, 2, 3 and 4. The id, not the field name,
     * selects the presenter method in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings fills a ten-element array from the inflated root (slots 0 to 9), and the private
     * constructor then unpacks that array by index.
     */
    public ActivityMotionSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMotionSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 reserves one observer slot per observable model field, matching cases 0 to 5
        // of onFieldChange. Slot 1 is the switch, slot 7 the seek bar and slot 9 the title bar.
        super(bindingComponent, root, 6
            , (com.melsatra.android.view.NvSwitchItem) bindings[1]
            , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.melsatra.android.view.NvClickableItem) bindings[8];
        this.mboundView8.setTag(null);
        this.motionSwitch.setTag(null);
        this.sensitivityBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // Runs last so that every view field and listener exists before the first full rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit: every mask tested in executeBindings contains it,
                // so the next pass reads every model field and reattaches all four click
                // listeners. Assigning rather than OR-ing also drops any earlier bits, including
                // the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit 0x80 that executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 34 routes to setModel and 46 to setPresenter, and any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 (model replaced) appears in every model-dependent mask, so a new or null model
            // recomputes each model-driven view. With a null model every observable read yields
            // false or 0: the switch is unchecked, progress is 0 and only mboundView2 stays
            // visible.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x80. The presenter is only read when a click
            // arrives, so swapping it changes no view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is alert
        // settings, 1 sensitivity support, 2 motion on, 3 zone support, 4 the sensitivity value
        // and 5 time support. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportAlertSettings((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsSupportSensitivity((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsMotionOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsSupportZone((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSensitivity((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelIsSupportTime((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSupportAlertSettings(androidx.databinding.ObservableBoolean ModelSupportAlertSettings, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; any other id leaves mDirtyFlags
        // unchanged. The sibling handlers below follow the same pattern with bits 0x2, 0x4, 0x8,
        // 0x10 and 0x20 for slots 1 to 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSupportSensitivity(androidx.databinding.ObservableBoolean ModelIsSupportSensitivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsMotionOn(androidx.databinding.ObservableBoolean ModelIsMotionOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSupportZone(androidx.databinding.ObservableBoolean ModelIsSupportZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSensitivity(androidx.databinding.ObservableInt ModelSensitivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSupportTime(androidx.databinding.ObservableBoolean ModelIsSupportTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel model = mModel;
        boolean modelIsMotionOnGet = false;
        int modelIsMotionOnViewGONEViewVISIBLE = 0;
        int modelIsMotionOnViewVISIBLEViewGONE = 0;
        int modelSensitivityGet = 0;
        boolean modelSupportAlertSettingsGet = false;
        boolean modelIsSupportSensitivityGet = false;
        boolean modelIsSupportZoneGet = false;
        boolean modelIsSupportTimeGet = false;
        int timeSettingVisibility = 0;
        int zoneSettingVisibility = 0;
        int sensitivityVisibility = 0;
        int alertSettingsVisibility = 0;

        // 0x17f covers the full-rebind bit, the model bit and all six field bits. Only the
        // presenter bit 0x80 falls outside, so a presenter change alone skips all model reads.
        if ((dirtyFlags & 0x17fL) != 0) {
                // 0x16f is every model-related bit except 0x10, so a change to the sensitivity
                // value alone does not re-read isMotionOn.
                if ((dirtyFlags & 0x16fL) != 0) {
                        androidx.databinding.ObservableBoolean modelIsMotionOn = null;
                        if (model != null) {
                            // read model.isMotionOn
                            modelIsMotionOn = model.isMotionOn;
                        }
                        // Registering slot 2 makes later isMotionOn changes come back through
                        // onFieldChange as slot 2, which sets bit 0x4.
                        updateRegistration(2, modelIsMotionOn);

                        if (modelIsMotionOn != null) {
                            // read model.isMotionOn.get()
                            modelIsMotionOnGet = modelIsMotionOn.get();
                        }
                    // These blocks record, in high bits kept only in the local dirtyFlags, which
                    // side of each isMotionOn condition applies. Further down, only the true-side
                    // bits 0x4000, 0x40000, 0x400000 and 0x10000000 are tested, and they decide
                    // whether a support flag is read.
                    if ((dirtyFlags & 0x144L) != 0) {
                        if (modelIsMotionOnGet) {
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xa00L;
                        }
                    }
                    if ((dirtyFlags & 0x164L) != 0) {
                        if (modelIsMotionOnGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x14cL) != 0) {
                        if (modelIsMotionOnGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x146L) != 0) {
                        if (modelIsMotionOnGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x145L) != 0) {
                        if (modelIsMotionOnGet) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // Both values share the 0x144 mask, so the motion-off text and the cool-down
                    // row are always updated together and are never visible at the same time.
                    if ((dirtyFlags & 0x144L) != 0) {
                        // read isMotionOn ? View.GONE : View.VISIBLE
                        modelIsMotionOnViewGONEViewVISIBLE = ((modelIsMotionOnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read isMotionOn ? View.VISIBLE : View.GONE
                        modelIsMotionOnViewVISIBLEViewGONE = ((modelIsMotionOnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // 0x150 means full rebind, model or sensitivity value; a null model or a null
                // field leaves progress at 0.
                if ((dirtyFlags & 0x150L) != 0) {
                        androidx.databinding.ObservableInt modelSensitivity = null;
                        if (model != null) {
                            // read model.sensitivity
                            modelSensitivity = model.sensitivity;
                        }
                        updateRegistration(4, modelSensitivity);

                        if (modelSensitivity != null) {
                            // read model.sensitivity.get()
                            modelSensitivityGet = modelSensitivity.get();
                        }
                }
        }
        // This bit is set only when motion is on, so the block mirrors the short circuit of
        // isMotionOn && supportAlertSettings. With motion off the field is neither read nor
        // observed and stays false.
        if ((dirtyFlags & 0x10000000L) != 0) {
                androidx.databinding.ObservableBoolean modelSupportAlertSettings = null;
                if (model != null) {
                    // read model.supportAlertSettings
                    modelSupportAlertSettings = model.supportAlertSettings;
                }
                updateRegistration(0, modelSupportAlertSettings);

                if (modelSupportAlertSettings != null) {
                    // read model.supportAlertSettings.get()
                    modelSupportAlertSettingsGet = modelSupportAlertSettings.get();
                }
        }
        // Same gating as above: sensitivity support is read and observed in slot 1 only while
        // motion is on.
        if ((dirtyFlags & 0x400000L) != 0) {
                androidx.databinding.ObservableBoolean modelIsSupportSensitivity = null;
                if (model != null) {
                    // read model.isSupportSensitivity
                    modelIsSupportSensitivity = model.isSupportSensitivity;
                }
                updateRegistration(1, modelIsSupportSensitivity);

                if (modelIsSupportSensitivity != null) {
                    // read model.isSupportSensitivity.get()
                    modelIsSupportSensitivityGet = modelIsSupportSensitivity.get();
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                androidx.databinding.ObservableBoolean modelIsSupportZone = null;
                if (model != null) {
                    // read model.isSupportZone
                    modelIsSupportZone = model.isSupportZone;
                }
                updateRegistration(3, modelIsSupportZone);

                if (modelIsSupportZone != null) {
                    // read model.isSupportZone.get()
                    modelIsSupportZoneGet = modelIsSupportZone.get();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                androidx.databinding.ObservableBoolean modelIsSupportTime = null;
                if (model != null) {
                    // read model.isSupportTime
                    modelIsSupportTime = model.isSupportTime;
                }
                updateRegistration(5, modelIsSupportTime);

                if (modelIsSupportTime != null) {
                    // read model.isSupportTime.get()
                    modelIsSupportTimeGet = modelIsSupportTime.get();
                }
        }
        // Example: isMotionOn true and isSupportTime true give VISIBLE for mboundView3, while
        // isMotionOn false gives GONE without isSupportTime having been read.
        if ((dirtyFlags & 0x164L) != 0) {
                // read isMotionOn && isSupportTime
                boolean timeSettingShown = modelIsMotionOnGet && modelIsSupportTimeGet;
                if (timeSettingShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                timeSettingVisibility = ((timeSettingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14cL) != 0) {
                // read isMotionOn && isSupportZone
                boolean zoneSettingShown = modelIsMotionOnGet && modelIsSupportZoneGet;
                if (zoneSettingShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                zoneSettingVisibility = ((zoneSettingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x146L) != 0) {
                // read isMotionOn && isSupportSensitivity
                boolean sensitivityShown = modelIsMotionOnGet && modelIsSupportSensitivityGet;
                if (sensitivityShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                sensitivityVisibility = ((sensitivityShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x145L) != 0) {
                // read isMotionOn && supportAlertSettings
                boolean alertSettingsShown = modelIsMotionOnGet && modelSupportAlertSettingsGet;
                if (alertSettingsShown) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                alertSettingsVisibility = ((alertSettingsShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {
            this.mboundView2.setVisibility(modelIsMotionOnViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(modelIsMotionOnViewVISIBLEViewGONE);
            // The switch is driven by the same isMotionOn value that gates the rows.
            this.motionSwitch.setNvChecked(modelIsMotionOnGet);
        }
        // Listeners are attached only when bit 0x100 is set, as by invalidateAll; model or field
        // changes never reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, this.mCallback19);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, this.mCallback20);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, this.mCallback21);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView8, this.mCallback22);
        }
        if ((dirtyFlags & 0x164L) != 0) {
            this.mboundView3.setVisibility(timeSettingVisibility);
        }
        if ((dirtyFlags & 0x14cL) != 0) {
            this.mboundView4.setVisibility(zoneSettingVisibility);
        }
        if ((dirtyFlags & 0x146L) != 0) {
            this.mboundView6.setVisibility(sensitivityVisibility);
            this.sensitivityBar.setVisibility(sensitivityVisibility);
        }
        if ((dirtyFlags & 0x145L) != 0) {
            this.mboundView8.setVisibility(alertSettingsVisibility);
        }
        // Progress is written even while the bar is GONE, since this mask does not include the
        // motion-on bit.
        if ((dirtyFlags & 0x150L) != 0) {
            this.sensitivityBar.setProgress(modelSensitivityGet);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter presenter = mPresenter;

        // The presenter is read once per click from mPresenter, and a null presenter drops the
        // click. Example: a tap on mboundView5 arrives with sourceId 3 and calls
        // gotoCoolDownTimeSetting; an unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter::gotoCoolDownTimeSetting
                if (presenterJavaLangObjectNull) {
                    presenter.gotoCoolDownTimeSetting();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter::gotoMotionTimeSetting
                if (presenterJavaLangObjectNull) {
                    presenter.gotoMotionTimeSetting();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter::gotoMotionZoneSetting
                if (presenterJavaLangObjectNull) {
                    presenter.gotoMotionZoneSetting();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // presenter::gotoAlertSettings
                if (presenterJavaLangObjectNull) {
                    presenter.gotoAlertSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
