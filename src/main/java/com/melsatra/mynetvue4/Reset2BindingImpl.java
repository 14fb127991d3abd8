/*
 * Connects a layout made of an NVEditText, an NVTitleBar and an NVStateButton to a Reset2Model and
 * a Reset2Presenter. Model changes set bits in a dirty mask, and executeBindings later turns those
 * bits into view updates. Edits typed into the text field go back into model.text through an
 * inverse listener. A tap on the button calls the presenter's requestForgetPassword. The dirty
 * mask is shared state guarded by synchronized(this) and is cleared at the start of each binding
 * pass.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits 0x1 to 0x40 follow the model's icon, type, countingDown, text, tips, hint and btnText
 * observables. Bit 0x80 marks a new model, 0x100 a new presenter and 0x200 a full refresh. Bits
 * 0x400 and 0x800 are only ever set on the local copy inside executeBindings.
 */
public class Reset2BindingImpl extends Reset2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has an id but no binding expressions, so it is found by id and placed in
        // slot 3 of the bindings array.
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Made once in the constructor with source id 1 and handed to the button on each full refresh,
     * so clicks always route through _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback127;

    public Reset2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root LinearLayout, 1 the edit text, 2 the
        // button and 3 the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Reset2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observables this binding can watch, matching the
        // local field ids 0 to 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout-time tags on the bound views marks them as already processed by this
        // binding.
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.topBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback127 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Runs after field initializers, so it replaces the all-ones starting mask with 0x200 and
        // schedules the first full bind.
        invalidateAll();
    }

    /**
     * Bit 0x200 is part of every block mask in executeBindings, for example 0x281, so this one bit
     * makes every view be written again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.reset2.Reset2Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.reset2.Reset2Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.reset2.Reset2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x80 appears in every per-field mask, so replacing the model re-reads and
            // re-registers all seven observables on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.reset2.Reset2Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 falls outside the outer 0x2ff test, so a new presenter triggers no view
            // work; the click handler reads mPresenter when the tap happens.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelCountingDown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelHint((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableInt ModelIcon, int fieldId) {
        // Only a whole-object change notification (BR._all) marks bit 0x1; any other fieldId is
        // ignored and reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelType(androidx.databinding.ObservableInt ModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountingDown(androidx.databinding.ObservableBoolean ModelCountingDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHint(androidx.databinding.ObservableInt ModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBtnText(androidx.databinding.ObservableField<java.lang.String> ModelBtnText, int fieldId) {
        if (fieldId == BR._all) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIconGet = 0;
        androidx.databinding.ObservableInt ModelIcon = null;
        int rghtBgColor = 0;
        com.melsatra.mynetvue4.ui.reset2.Reset2Model Model = mModel;
        java.lang.String modelText = null;
        androidx.databinding.ObservableInt ModelType = null;
        int modelTypeGet = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelBtnText = null;
        java.lang.String modelBtnTextGet = null;
        androidx.databinding.ObservableBoolean ModelCountingDown = null;
        com.melsatra.mynetvue4.ui.reset2.Reset2Presenter Presenter = mPresenter;
        boolean modelCountingDownGet = false;
        java.lang.String modelTipsGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelText = null;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelTips = null;
        int modelHintGet = 0;
        androidx.databinding.ObservableInt ModelHint = null;

        // 0x2ff covers the seven field bits, the model bit and the refresh bit, but not the
        // presenter bit 0x100.
        if ((dirtyFlags & 0x2ff) != 0) {


            // Example: after setModel the mask holds 0x80, and 0x80 & 0x281 is nonzero, so the
            // icon is read again; a lone text change (0x8) gives 0x8 & 0x281 = 0 and skips this
            // block.
            if ((dirtyFlags & 0x281) != 0) {

                    if (Model != null) {
                        // read model.icon
                        ModelIcon = Model.icon;
                    }
                    // Registers the current observable in slot 0 and drops the listener on any
                    // earlier one, so changes to a replaced model stop reaching this binding; a
                    // null model registers null.
                    updateRegistration(0, ModelIcon);


                    if (ModelIcon != null) {
                        // read model.icon.get()
                        modelIconGet = ModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x282) != 0) {

                    if (Model != null) {
                        // read model.type
                        ModelType = Model.type;
                    }
                    updateRegistration(1, ModelType);


                    if (ModelType != null) {
                        // read model.type.get()
                        modelTypeGet = ModelType.get();
                    }
            }
            if ((dirtyFlags & 0x284) != 0) {

                    if (Model != null) {
                        // read model.countingDown
                        ModelCountingDown = Model.countingDown;
                    }
                    updateRegistration(2, ModelCountingDown);


                    if (ModelCountingDown != null) {
                        // read model.countingDown.get()
                        modelCountingDownGet = ModelCountingDown.get();
                    }
                // Records on the local copy only which colour branch is taken; the chosen colour
                // itself is computed just below.
                if((dirtyFlags & 0x284) != 0) {
                    if(modelCountingDownGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.countingDown ? @color/NV_Dialog_RightButtonBg_Selected : @color/NV_01_Company
                    rghtBgColor = ((modelCountingDownGet) ? (getColorFromResource(topBtn, R.color.NV_Dialog_RightButtonBg_Selected)) : (getColorFromResource(topBtn, R.color.NV_01_Company)));
            }
            if ((dirtyFlags & 0x288) != 0) {

                    if (Model != null) {
                        // read model.text
                        ModelText = Model.text;
                    }
                    updateRegistration(3, ModelText);


                    if (ModelText != null) {
                        // read model.text.get()
                        modelText = ModelText.get();
                    }
            }
            if ((dirtyFlags & 0x290) != 0) {

                    if (Model != null) {
                        // read model.tips
                        ModelTips = Model.tips;
                    }
                    // Slot 4 holds an ObservableField2 rather than the library ObservableField,
                    // and onFieldChange casts it back to that type.
                    updateRegistration(4, ModelTips);


                    if (ModelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = ModelTips.get();
                    }
            }
            if ((dirtyFlags & 0x2a0) != 0) {

                    if (Model != null) {
                        // read model.hint
                        ModelHint = Model.hint;
                    }
                    updateRegistration(5, ModelHint);


                    if (ModelHint != null) {
                        // read model.hint.get()
                        modelHintGet = ModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x2c0) != 0) {

                    if (Model != null) {
                        // read model.btnText
                        ModelBtnText = Model.btnText;
                    }
                    updateRegistration(6, ModelBtnText);


                    if (ModelBtnText != null) {
                        // read model.btnText.get()
                        modelBtnTextGet = ModelBtnText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x288) != 0) {

            // A null model or null model.text passes null to the edit text.
            this.text.setNvEditText(modelText);
        }
        // The inverse listener and the click callback do not depend on the model, so they are
        // attached only on a full refresh.
        if ((dirtyFlags & 0x200) != 0) {

            this.text.setTextAttrChanged(texttextAttrChanged);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.topBtn, mCallback127);
        }
        if ((dirtyFlags & 0x281) != 0) {

            // With no model or no icon observable, the ints fall back to 0 and are still written
            // to the view.
            this.text.setNvEditTextIcon(modelIconGet);
        }
        if ((dirtyFlags & 0x2a0) != 0) {

            this.text.setNvEditTextHint(modelHintGet);
        }
        if ((dirtyFlags & 0x290) != 0) {

            this.text.setNvEditTextTips(modelTipsGet);
        }
        if ((dirtyFlags & 0x282) != 0) {

            this.text.setNvEditTextType(modelTypeGet);
        }
        if ((dirtyFlags & 0x2c0) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topBtn, modelBtnTextGet);
        }
        if ((dirtyFlags & 0x284) != 0) {

            // The same colour feeds both the fill and the stroke, so the button outline always
            // matches its fill. For example, countingDown true picks
            // NV_Dialog_RightButtonBg_Selected for both.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setNormalBackgroundColor(this.topBtn, rghtBgColor);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setNormalStrokeColor(this.topBtn, rghtBgColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.reset2.Reset2Presenter Presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is copied to a local before the null check so a concurrent setPresenter
        // cannot null it between the check and the call. The sourceId argument is not consulted
        // because only one callback exists.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // With no presenter set, a tap does nothing.
            Presenter.requestForgetPassword();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener texttextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text reports a text change and copies the view's current text into
        // model.text.
        @Override
        public void onChange() {
            // Inverse of model.text.get() is model.text.set(nvEditTextText)
            java.lang.String nvEditTextText = text.getNvEditText();
            // localize variables for thread safety
            // model.text != null
            boolean modelTextJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.reset2.Reset2Model Model = mModel;
            // model.text
            androidx.databinding.ObservableField<java.lang.String> ModelText = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (Model) != (null);
            if (modelJavaLangObjectNull) {




                // If the model or model.text is null, the typed text is dropped and nothing is
                // stored.
                ModelText = Model.text;

                modelTextJavaLangObjectNull = (ModelText) != (null);
                if (modelTextJavaLangObjectNull) {



                    // Setting the field notifies slot 3 and sets bit 0x8, which triggers a pass
                    // that writes the same value back through setNvEditText.
                    ModelText.set(((java.lang.String) (nvEditTextText)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
