/*
 * Drives the phone registration screen from its model and presenter. The number text goes into a
 * TextView. The code button's label, enabled state and click handler follow the model's
 * can-request flag, its wait-time text and the current presenter. Three observable model fields
 * are watched as local slots 0 to 2: wait time, phone number and can-request. Each field change,
 * like each setter call, ORs a bit into a mask under the instance lock and requests a rebind.
 * executeBindings takes and clears that mask, re-reads only the fields whose bits are set, then
 * writes each view whose mask test passes.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ActivityMotionPhoneInputRegisterBindingImpl extends ActivityMotionPhoneInputRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.title_bar, 3);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.phone_code, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Kept across rebinds, so a new presenter rewires the same listener object instead of creating
     * another.
     */
    private OnClickListenerImpl mPresenterGetCodeAndroidViewViewOnClickListener;

    public ActivityMotionPhoneInputRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMotionPhoneInputRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observable model fields handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
            );
        this.deviceSettings.setTag(null);
        this.getCodeBtn.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask executeBindings tests (0x28, 0x37, 0x32, 0x35 and
                // 0x34), so one full invalidation redraws the button and the number text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegiseterPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegisterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegiseterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 lies only in the 0x28 mask, so a new presenter rewires the click listener
            // without re-reading any model field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegisterModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 lies in the 0x32, 0x35 and 0x34 masks, so a new model re-reads the number
            // and can-request fields and re-registers their listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMWaitTIme((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMPhoneNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCanRequest((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 passes 0x37 and 0x35 but not 0x32. canRequest is therefore re-read, and if it is
     * false the new wait text reaches the button label.
     */
    private boolean onChangeModelMWaitTIme(androidx.databinding.ObservableField<java.lang.String> ModelMWaitTIme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 passes only 0x37 and 0x32, so only the number TextView is refreshed.
     */
    private boolean onChangeModelMPhoneNumberText(androidx.databinding.ObservableField<java.lang.String> ModelMPhoneNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the enabled state through 0x34 and the label through 0x35.
     */
    private boolean onChangeModelCanRequest(androidx.databinding.ObservableBoolean ModelCanRequest, int fieldId) {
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
        // The snapshot and reset happen under the lock, so changes made during this pass set new
        // bits instead of being wiped by it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getCodeBtnText = null;
        boolean modelCanRequestGet = false;
        java.lang.String ModelMWaitTImeGet = null;
        java.lang.String ModelMPhoneNumberTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelMWaitTIme = null;
        androidx.databinding.ObservableField<java.lang.String> ModelMPhoneNumberText = null;
        androidx.databinding.ObservableBoolean ModelCanRequest = null;
        OnClickListenerImpl presenterGetCodeAndroidViewViewOnClickListener = null;
        com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegiseterPresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegisterModel Model = mModel;

        // 0x28 is the presenter bit 0x8 plus the full bit 0x20. With a null presenter the local
        // listener stays null, and the button's listener is cleared further down.
        if ((dirtyFlags & 0x28L) != 0 && presenter != null) {
            // reuse the click listener and point it at the current presenter
            if (mPresenterGetCodeAndroidViewViewOnClickListener == null) {
                mPresenterGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself when the presenter is non-null, so the same
            // object now forwards clicks to the new presenter.
            presenterGetCodeAndroidViewViewOnClickListener = mPresenterGetCodeAndroidViewViewOnClickListener.setValue(presenter);
        }
        // 0x37 joins the model, full and three field bits. The two inner masks split it into the
        // number branch and the can-request branch.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x32L) != 0) {

                        if (Model != null) {
                            // read Model.mPhoneNumberText
                            ModelMPhoneNumberText = Model.mPhoneNumberText;
                        }
                        // Registering slot 1 with the current model's field moves the listener off
                        // any earlier model's field. A null field simply unregisters it.
                        updateRegistration(1, ModelMPhoneNumberText);

                        if (ModelMPhoneNumberText != null) {
                            // read Model.mPhoneNumberText.get()
                            ModelMPhoneNumberTextGet = ModelMPhoneNumberText.get();
                        }
                }
                if ((dirtyFlags & 0x35L) != 0) {

                        if (Model != null) {
                            // read Model.canRequest
                            ModelCanRequest = Model.canRequest;
                        }
                        // Slot 2 follows the same re-registration rule as the number field.
                        updateRegistration(2, ModelCanRequest);

                        if (ModelCanRequest != null) {
                            // read Model.canRequest.get()
                            modelCanRequestGet = ModelCanRequest.get();
                        }
                        // The flag is folded into two bits that exist only during this pass: 0x80
                        // when a request is allowed and 0x40 otherwise. For example, dirty 0x4
                        // with canRequest false becomes 0x44, which then reads the wait time. A
                        // null model also yields false.
                        if(modelCanRequestGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
        }
        // the wait time is only read while a new request is not yet allowed
        if ((dirtyFlags & 0x40L) != 0) {

                if (Model != null) {
                    // read Model.mWaitTIme
                    ModelMWaitTIme = Model.mWaitTIme;
                }
                // Slot 0 is registered only on this branch. While requests are allowed, the
                // wait-time registration from an earlier pass is left as it was.
                updateRegistration(0, ModelMWaitTIme);

                if (ModelMWaitTIme != null) {
                    // read Model.mWaitTIme.get()
                    ModelMWaitTImeGet = ModelMWaitTIme.get();
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // When canRequest is true the label is the phone_code_tips_repeat string. Otherwise it
            // is the wait-time text, which stays null if the model or field is missing.
            getCodeBtnText = modelCanRequestGet ? this.getCodeBtn.getResources().getString(com.melsatra.mynetvue4.R.string.phone_code_tips_repeat) : ModelMWaitTImeGet;
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // 0x34 leaves out the wait-time bit 0x1, because a wait-time change cannot alter the
            // enabled state.
            this.getCodeBtn.setEnabled(modelCanRequestGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.getCodeBtn.setOnClickListener(presenterGetCodeAndroidViewViewOnClickListener);
        }
        // Uses the same 0x35 mask that computed getCodeBtnText, so the label is only written in a
        // pass that also computed it.
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeBtn, getCodeBtnText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ModelMPhoneNumberTextGet);
        }
    }
    /**
     * Forwards a click to the presenter's getCode with the clicked view. setValue returns null for
     * a null presenter, so the caller clears the button's listener instead of installing one with
     * no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegiseterPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings.MotionPhoneRegiseterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.getCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
