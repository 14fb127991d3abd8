/*
 * Concrete binding for the human detection preferences layout. It watches five ObservableBoolean
 * fields of the model, records changes as bits in mDirtyFlags, and in executeBindings writes only
 * the affected visibilities and checked states onto the views. Bits 0x1 to 0x10 stand for
 * humanDetectionEnabled, supportHumanDetection, supportOnlyHumanNotification,
 * onlyHumanNotificationOn and supportFeedback; 0x20 marks a new model and 0x40 a new presenter.
 * Setters and field callbacks only set bits under the object lock and request a rebind, while
 * executeBindings takes and clears them. The feedback row and the title bar's left button use one
 * listener type that dispatches to the presenter by source id.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class HumanDetectionPreferencesActivityBindingImpl extends HumanDetectionPreferencesActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts; sViewsWithIds gives the description view slot 5 so
     * mapBindings finds it by its id, because it carries no binding expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // one bit per observed field and variable, 0x80 marks a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills six slots: 0 is the root layout, 1 to 4 are the views with expressions,
     * and 5 is the description found by id.
     */
    public HumanDetectionPreferencesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HumanDetectionPreferencesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, matching the five cases in onFieldChange and the
        // updateRegistration slots 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melsatra.android.view.NvClickableItem) bindings[3]
            , (com.melsatra.android.view.NvSwitchItem) bindings[1]
            , (com.melsatra.android.view.NvSwitchItem) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.feedBack.setTag(null);
        this.humanDetection.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlyHumanNotification.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on; both listeners must
        // exist before invalidateAll, because the first full rebind attaches them.
        mCallback78 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the initial all-ones value with just the full-rebind bit, which every view mask
        // in executeBindings includes.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit not yet consumed by executeBindings counts as pending.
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
        // 34 and 46 are the ids that setModel and setPresenter report through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every read mask in executeBindings, so a new model, or null, causes
            // all five observables to be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 is in no view mask, because the presenter is read only when a click arrives;
            // setting it changes no view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so each case matches the
        // observable registered under that slot in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHumanDetectionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSupportHumanDetection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSupportOnlyHumanNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelOnlyHumanNotificationOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSupportFeedback((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHumanDetectionEnabled(androidx.databinding.ObservableBoolean ModelHumanDetectionEnabled, int fieldId) {
        // ObservableBoolean reports its change with field id 0, meaning the whole value; any other
        // id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportHumanDetection(androidx.databinding.ObservableBoolean ModelSupportHumanDetection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportOnlyHumanNotification(androidx.databinding.ObservableBoolean ModelSupportOnlyHumanNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnlyHumanNotificationOn(androidx.databinding.ObservableBoolean ModelOnlyHumanNotificationOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportFeedback(androidx.databinding.ObservableBoolean ModelSupportFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesModel Model = mModel;
        ObservableBoolean modelHumanDetectionEnabled = null;
        boolean modelHumanDetectionEnabledGet = false;
        int modelSupportHumanDetectionViewVISIBLEViewGONE = 0;
        boolean modelSupportOnlyHumanNotificationGet = false;
        int modelSupportOnlyHumanNotificationViewVISIBLEViewGONE = 0;
        boolean modelOnlyHumanNotificationOnGet = false;
        int modelSupportFeedbackViewVISIBLEViewGONE = 0;

        // 0xbf covers every bit except the presenter's, so the model reads below are skipped when
        // only the presenter changed.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 combines the full-rebind bit, the new-model bit and the enabled flag.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (Model != null) {
                        // read ModelHumanDetectionEnabled
                        modelHumanDetectionEnabled = Model.humanDetectionEnabled;
                    }
                    // Re-registering slot 0 moves the listener to the current model's field and
                    // drops the old one; with a null model it unregisters, and the value stays
                    // false.
                    updateRegistration(0, modelHumanDetectionEnabled);

                    if (modelHumanDetectionEnabled != null) {
                        modelHumanDetectionEnabledGet = modelHumanDetectionEnabled.get();
                    }
            }

            // Reads supportHumanDetection and turns it into the switch row's visibility: true
            // gives VISIBLE, while false or a null model gives GONE.
            if ((dirtyFlags & 0xa2L) != 0) {
                    ObservableBoolean modelSupportHumanDetection = null;
                    boolean modelSupportHumanDetectionGet = false;

                    if (Model != null) {
                        // read ModelSupportHumanDetection
                        modelSupportHumanDetection = Model.supportHumanDetection;
                    }
                    updateRegistration(1, modelSupportHumanDetection);

                    if (modelSupportHumanDetection != null) {
                        modelSupportHumanDetectionGet = modelSupportHumanDetection.get();
                    }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(modelSupportHumanDetectionGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ModelSupportHumanDetection ? View.VISIBLE : View.GONE
                    modelSupportHumanDetectionViewVISIBLEViewGONE = ((modelSupportHumanDetectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xa5 also includes 0x1, because the only-human row's visibility depends on both
            // supportOnlyHumanNotification and humanDetectionEnabled.
            if ((dirtyFlags & 0xa5L) != 0) {
                    ObservableBoolean modelSupportOnlyHumanNotification = null;

                    if (Model != null) {
                        // read ModelSupportOnlyHumanNotification
                        modelSupportOnlyHumanNotification = Model.supportOnlyHumanNotification;
                    }
                    updateRegistration(2, modelSupportOnlyHumanNotification);

                    if (modelSupportOnlyHumanNotification != null) {
                        modelSupportOnlyHumanNotificationGet = modelSupportOnlyHumanNotification.get();
                    }
                if((dirtyFlags & 0xa5L) != 0) {
                    if(modelSupportOnlyHumanNotificationGet) {
                            // 0x800 is set only in the local copy and only when support is true;
                            // it makes the block after this one read the enabled value.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // onlyHumanNotificationOn drives only the checked state, so this block computes no
            // visibility.
            if ((dirtyFlags & 0xa8L) != 0) {
                    ObservableBoolean modelOnlyHumanNotificationOn = null;

                    if (Model != null) {
                        // read ModelOnlyHumanNotificationOn
                        modelOnlyHumanNotificationOn = Model.onlyHumanNotificationOn;
                    }
                    updateRegistration(3, modelOnlyHumanNotificationOn);

                    if (modelOnlyHumanNotificationOn != null) {
                        modelOnlyHumanNotificationOnGet = modelOnlyHumanNotificationOn.get();
                    }
            }

            // supportFeedback alone decides whether the feedback row is shown.
            if ((dirtyFlags & 0xb0L) != 0) {
                    ObservableBoolean modelSupportFeedback = null;
                    boolean modelSupportFeedbackGet = false;

                    if (Model != null) {
                        // read ModelSupportFeedback
                        modelSupportFeedback = Model.supportFeedback;
                    }
                    updateRegistration(4, modelSupportFeedback);

                    if (modelSupportFeedback != null) {
                        modelSupportFeedbackGet = modelSupportFeedback.get();
                    }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(modelSupportFeedbackGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ModelSupportFeedback ? View.VISIBLE : View.GONE
                    modelSupportFeedbackViewVISIBLEViewGONE = ((modelSupportFeedbackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // the enabled state is also needed when only the support flag changed
        if ((dirtyFlags & 0x800L) != 0) {

                // If the 0xa1 block already ran, this reads the same field again; if only 0x4
                // changed, this is the only read, and without it the enabled value would stay
                // false.
                if (Model != null) {
                    // read ModelHumanDetectionEnabled
                    modelHumanDetectionEnabled = Model.humanDetectionEnabled;
                }
                updateRegistration(0, modelHumanDetectionEnabled);

                if (modelHumanDetectionEnabled != null) {
                    modelHumanDetectionEnabledGet = modelHumanDetectionEnabled.get();
                }
        }
        // Example: with support true and enabled false the row is GONE; turning detection on sets
        // 0x1, which 0xa5 matches, so the row becomes VISIBLE. With support false the row is GONE
        // whatever enabled is.
        if ((dirtyFlags & 0xa5L) != 0) {

                // read ModelSupportOnlyHumanNotification ? ModelHumanDetectionEnabled : false
                boolean onlyHumanNotificationVisible = (modelSupportOnlyHumanNotificationGet) ? (modelHumanDetectionEnabledGet) : (false);

            if((dirtyFlags & 0xa5L) != 0) {
                if(onlyHumanNotificationVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                modelSupportOnlyHumanNotificationViewVISIBLEViewGONE = ((onlyHumanNotificationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full rebind attaches the click listeners; they read mPresenter at click time, so
        // a later setPresenter needs no rebind.
        if ((0x80L & dirtyFlags) != 0) {

            NvBindingUtils.setOnClick(this.feedBack, mCallback78);
            this.titleBar.setOnLeftBtnClick(mCallback79);
        }
        // Each view write below uses the same mask as the read that computed its value, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.feedBack.setVisibility(modelSupportFeedbackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.humanDetection.setVisibility(modelSupportHumanDetectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // With a null model this writes false.
            this.humanDetection.setNvChecked(modelHumanDetectionEnabledGet);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            this.onlyHumanNotification.setVisibility(modelSupportOnlyHumanNotificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.onlyHumanNotification.setNvChecked(modelOnlyHumanNotificationOnGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback78;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesPresenter presenter = mPresenter;
                // With no presenter set, the click is dropped without error.
                if (presenter != null) {
                    presenter.feedback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onBackPressed();
                }
                break;
            }
        }
    }

}
