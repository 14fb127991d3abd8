/*
 * Binds an alert-filter settings screen to a model and a presenter. The model's observable
 * supported flag shows or hides both the toggle item and the list, while its toggle text and
 * enabled-all flag set the toggle item's title and checked state. Clicks on the title bar and on
 * the toggle item go to the presenter. Setters and observable changes set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. Each click listener carries a source id that _internalCallbackOnClick
 * switches on, and it reads the current model and presenter at click time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityDeviceAlertFilterSettingBindingImpl extends ActivityDeviceAlertFilterSettingBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. The learn-more text goes into slot 4
     * of the bindings array, so the superclass can hold it even though nothing here updates it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_learn_more, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    @Nullable
    private final android.view.View.OnClickListener mCallback165;

    public ActivityDeviceAlertFilterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAlertFilterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 to 2) that onFieldChange and
        // updateRegistration use. Bindings slot 0 is the root layout, and slots 1 to 4 are the
        // title bar, toggle item, list and learn-more text.
        super(bindingComponent, root, 3
            , (com.melsatra.android.view.NvCheckableItem) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views keep no
        // binding tag once the lookup is done.
        this.alertFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback164 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback165 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with only the rebind-all bit 0x20.
        // Every mask tested in executeBindings includes 0x20, so the first pass binds every view
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Routes a variable by its id: 34 goes to setModel and 46 goes to setPresenter, each through
     * an unchecked cast, so a value of the wrong type throws ClassCastException. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingModel Model) {
        // Bit 0x8 marks the model itself as replaced. It makes all three model masks (0x29, 0x2a,
        // 0x2c) match, so every observable is read and re-registered from the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingPresenter Presenter) {
        // Bit 0x10 is in no mask that executeBindings tests. The presenter is only read when a
        // click arrives, so replacing it needs no view update.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in a slot changes. Slot 0 holds model.supported, slot 1
     * model.toggleText and slot 2 model.enabledAll, matching the updateRegistration calls.
     * Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelToggleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEnabledAll((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * These observables report a change of their value with field id 0. Any other id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeModelSupported(androidx.databinding.ObservableBoolean ModelSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelToggleText(androidx.databinding.ObservableField<java.lang.String> ModelToggleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabledAll(androidx.databinding.ObservableBoolean ModelEnabledAll, int fieldId) {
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
        // Takes and clears the pending bits in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelToggleText = null;
        java.lang.String modelToggleTextGet = null;
        androidx.databinding.ObservableBoolean modelSupported = null;
        boolean amodelSupported = false;
        androidx.databinding.ObservableBoolean modelEnabledAll = null;
        com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingPresenter presenter = mPresenter;
        boolean amodelEnabledAll = false;
        int modelSupportedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 combines rebind-all (0x20), new model (0x8) and supported changed (0x1). For
            // example, a new model gives 0x8, which matches, so supported is read again.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.supported
                        modelSupported = model.getSupported();
                    }
                    // Points slot 0 at the current observable. With a null model this passes null,
                    // which drops any earlier listener in that slot.
                    updateRegistration(0, modelSupported);


                    // A null model or null observable leaves amodelSupported false, so both views
                    // end up GONE.
                    if (modelSupported != null) {
                        // read model.supported.get()
                        amodelSupported = modelSupported.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(amodelSupported) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read amodelSupported ? View.VISIBLE : View.GONE
                    modelSupportedViewVISIBLEViewGONE = ((amodelSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x2a is the same test for toggleText (0x2). A missing model or value leaves the
            // title null.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.toggleText
                        modelToggleText = model.getToggleText();
                    }
                    updateRegistration(1, modelToggleText);


                    if (modelToggleText != null) {
                        // read model.toggleText.get()
                        modelToggleTextGet = modelToggleText.get();
                    }
            }

            // 0x2c covers enabledAll (0x4). A missing value binds the toggle as unchecked.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.enabledAll
                        modelEnabledAll = model.getEnabledAll();
                    }
                    updateRegistration(2, modelEnabledAll);


                    if (modelEnabledAll != null) {
                        // read model.enabledAll.get()
                        amodelEnabledAll = modelEnabledAll.get();
                    }
            }
        }
        // The two views share one visibility value, so supported false hides both the toggle item
        // and the list.
        if ((dirtyFlags & 0x29L) != 0) {

            this.alertFilter.setVisibility(modelSupportedViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(modelSupportedViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, because they never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.alertFilter, mCallback166);
            this.titleBar.setOnLeftBtnClick(mCallback164);
            this.titleBar.setOnRightTextClick(mCallback165);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.alertFilter.setNvChecked(amodelEnabledAll);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.alertFilter.setNvTitle(modelToggleTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // model
        com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingModel model = mModel;



        // Source 1 cancels and source 2 saves, each with the root view's context. A null presenter
        // makes any click do nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onCancel(context)
                    presenter.onCancel(getRoot().getContext());
                }
                break;
            }
            // Toggles by sending the opposite of the current enabledAll value: when it is true,
            // setEnabled(false) is called. The checked state shown changes only later, when the
            // model's enabledAll observable fires and a rebind runs. Nothing happens if the
            // presenter, model or enabledAll is null.
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.enabledAll
                androidx.databinding.ObservableBoolean modelEnabledAll = null;
                // model.enabledAll != null
                boolean modelEnabledAllJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        modelEnabledAll = model.getEnabledAll();

                        modelEnabledAllJavaLangObjectNull = (modelEnabledAll) != (null);
                        if (modelEnabledAllJavaLangObjectNull) {
                            // presenter.setEnabled(!modelEnabledAll.get())
                            presenter.setEnabled(!modelEnabledAll.get());
                        }
                    }
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onSave(context)
                    presenter.onSave(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supported
        flag 1 (0x2L): model.toggleText
        flag 2 (0x4L): model.enabledAll
        flag 3 (0x8L): model
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): model.supported.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.supported.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
