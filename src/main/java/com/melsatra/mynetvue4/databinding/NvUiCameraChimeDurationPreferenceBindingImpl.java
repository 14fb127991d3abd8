/*
 * Binds the chime preference screen: a model with an observable chime type and an observable
 * shortcut time sets the checked state of three checkable items and the visibility and hint of a
 * duration item, and a presenter receives every click. Setting the model or presenter, or a change
 * in either observable, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views those bits cover. Six click listeners
 * each carry a source id, and every click returns through _internalCallbackOnClick, which reads
 * the presenter at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Implements the callback Listener so each OnClickListener built in the constructor can send its
 * click, tagged with its source id, back to _internalCallbackOnClick.
 */
public class NvUiCameraChimeDurationPreferenceBindingImpl extends NvUiCameraChimeDurationPreferenceBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With sViewsWithIds null, no view is looked up by id, so mapBindings finds all seven
        // bound views through the binding tags in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2, mboundView3 and mboundView4 stand for DIGITAL, MECHANICAL and NONE in that
     * order: executeBindings checks the one matching the model's chime type, and a click on one
     * asks the presenter to select that type.
     */
    @NonNull
    private final com.melsatra.android.view.NvCheckableItem mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvCheckableItem mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvCheckableItem mboundView4;
    /**
     * Shows the shortcut time as its hint, is visible only when the chime type is DIGITAL, and
     * asks the presenter for a duration choice when clicked.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;
    /**
     * No model value is bound to this item; its click only calls showHowToDistinguishChime on the
     * presenter.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings fills a seven-slot array: the root LinearLayout at 0, the title bar at 1 and the
     * items at 2 to 6. The private constructor then unpacks it.
     */
    public NvUiCameraChimeDurationPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NvUiCameraChimeDurationPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots the base class keeps, matching local field ids 0
        // (shortcutTime) and 1 (chimeType) used by updateRegistration and onFieldChange. The title
        // bar from slot 1 becomes the base field titleBar.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to locate the view, so the
        // view's tag is no longer occupied.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvCheckableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvCheckableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvCheckableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.android.view.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x10. The first pass then attaches the listeners and computes every model-derived
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x10 rather than OR-ing it in. 0x10 passes the 0x17, 0x15 and 0x16
                // tests in executeBindings, so both model branches and the listener block run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a presenter-only change (0x8) that executeBindings
            // will clear without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 46 are the ids setModel and setPresenter pass to notifyPropertyChanged. Any other
        // id changes nothing and returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 overlaps both 0x15 and 0x16, so a new model, or null, makes the next pass
            // re-read both observables, re-register on them and refresh every model-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No test in executeBindings includes 0x8, so nothing is redrawn. That is enough
            // because each click reads mPresenter at the moment it happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for shortcutTime, 1 for
        // chimeType. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShortcutTime((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelChimeType((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShortcutTime(androidx.databinding.ObservableInt ModelShortcutTime, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt and ObservableField report when
        // set; other ids return false. 0x1 reaches only the hint update, since 0x1 & 0x16 is zero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChimeType(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType> ModelChimeType, int fieldId) {
        // 0x2 reaches only the chime-type block, because 0x2 & 0x15 is zero and the hint is left
        // alone.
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
        // Flags are taken and cleared under the lock. A change that arrives during this pass then
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelShortcutTimeGetResourcesGetStringModelShortcutTimeGet = null;
        boolean booleanNONEModelChimeTypeGet = false;
        boolean booleanDIGITALModelChimeTypeGet = false;
        boolean booleanMECHANICALModelChimeTypeGet = false;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType> modelChimeType = null;
        int modelChimeTypeContentDescription = 0;
        androidx.databinding.ObservableInt modelShortcutTime = null;
        com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType modelChimeTypeGet = null;
        // The model is read once into a local, so the whole pass works on a single model even if
        // setModel runs meanwhile.
        com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Model model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;

        // 0x17 joins every bit that needs model values (0x1, 0x2, 0x4 and 0x10), so a
        // presenter-only pass (0x8) skips this whole block.
        if ((dirtyFlags & 0x17L) != 0) {



                // Set for a shortcutTime change, a new model or a full invalidation.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.shortcutTime
                            modelShortcutTime = model.shortcutTime;
                        }
                        // Listens to the current shortcutTime in slot 0 and drops any listener on
                        // an earlier one, so later set calls reach onFieldChange. A null value
                        // leaves slot 0 unregistered.
                        updateRegistration(0, modelShortcutTime);

                    // read model.shortcutTime.get() + @string/Common_Text_TimeUnit_Seconds
                    modelShortcutTimeGetResourcesGetStringModelShortcutTimeGet = (modelShortcutTime != null ? modelShortcutTime.get() : 0) + mboundView5.getResources().getString(R.string.Common_Text_TimeUnit_Seconds);
                }

                // Set for a chimeType change, a new model or a full invalidation.
                if ((dirtyFlags & 0x16L) != 0) {




                        // read model.chimeType
                        modelChimeType = null;
                        if ((dirtyFlags & 0x16L) != 0) {

                            if (model != null) {
                                // read model.chimeType
                                modelChimeType = model.chimeType;
                            }
                            // Same registration as for slot 0, but for chimeType in slot 1.
                            updateRegistration(1, modelChimeType);


                            // read model.chimeType.get()
                            modelChimeTypeGet = (modelChimeType != null) ? modelChimeType.get() : null;


                            // read (model.chimeType.get()) == (DIGITAL)
                            booleanDIGITALModelChimeTypeGet = (modelChimeTypeGet) == (com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.DIGITAL);
                            // read (model.chimeType.get()) == (NONE)
                            booleanNONEModelChimeTypeGet = (modelChimeTypeGet) == (com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.NONE);
                            // read (model.chimeType.get()) == (MECHANICAL)
                            booleanMECHANICALModelChimeTypeGet = (modelChimeTypeGet) == (com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.MECHANICAL);
                            if((dirtyFlags & 0x16L) != 0) {
                                if(booleanDIGITALModelChimeTypeGet) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                            }


                            // The duration item is VISIBLE only for DIGITAL; MECHANICAL, NONE and
                            // null give GONE. Choosing MECHANICAL, for example, unchecks item 2,
                            // checks item 3 and hides item 5.
                            modelChimeTypeContentDescription = ((booleanDIGITALModelChimeTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
        }
        // Uses the same mask as the chime-type branch, so the booleans and the visibility written
        // here were computed in this pass and are not their false and 0 defaults.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setNvChecked(booleanDIGITALModelChimeTypeGet);
            this.mboundView3.setNvChecked(booleanMECHANICALModelChimeTypeGet);
            this.mboundView4.setNvChecked(booleanNONEModelChimeTypeGet);
            this.mboundView5.setVisibility(modelChimeTypeContentDescription);
        }
        // Listeners are attached only on a full invalidation. They stay the same afterwards
        // because each one reads the presenter at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, this.mCallback24);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, this.mCallback25);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, this.mCallback26);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, this.mCallback27);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, this.mCallback28);
            this.titleBar.setOnRightTextClick(this.mCallback23);
        }
        // Runs only when the shortcut-time branch ran, so the hint string written here was
        // computed in this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView5.setNvHint(modelShortcutTimeGetResourcesGetStringModelShortcutTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter at click time and does nothing if it is null, so clicks
        // before setPresenter have no effect.
        switch(sourceId) {
            // Title bar right text: submits the current choices.
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.submitChimePreferences();
                }
                break;
            }
            // Duration item (mboundView5): asks the presenter to choose a duration.
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectChimeDuration();
                }
                break;
            }
            // MECHANICAL item (mboundView3).
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectChimeType(com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.MECHANICAL);
                }
                break;
            }
            // Last item (mboundView6).
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showHowToDistinguishChime();
                }
                break;
            }
            // NONE item (mboundView4).
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectChimeType(com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.NONE);
                }
                break;
            }
            // DIGITAL item (mboundView2). The click sets no flag here, so the checks change only
            // once model.chimeType is updated.
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectChimeType(com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.DIGITAL);
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.shortcutTime
        flag 1 (0x2L): model.chimeType
        flag 2 (0x4L): model
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): model.chimeType.get() != DIGITAL
        flag 6 (0x40L): model.chimeType.get() == DIGITAL
        flag mapping end*/
}
