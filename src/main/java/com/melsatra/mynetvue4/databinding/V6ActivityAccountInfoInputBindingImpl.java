/*
 * Keeps the account-info input screen in step with the SelectChannelModel held in mModel. It
 * drives the title bar text, the button's text and enabled state, the phone prefix's text and
 * visibility, and the input field's hint. Each of five observables from the model has a local
 * field id and a dirty bit, while setModel and invalidateAll set bits that every mask covers.
 * executeBindings takes and clears the flags, rereads only the observables whose masks match, and
 * then writes the matching views. The chosen send-code channel decides both whether the phone
 * prefix is shown and which placeholder the input field carries.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.mynetvue4.R;

public class V6ActivityAccountInfoInputBindingImpl extends V6ActivityAccountInfoInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * input_panel has no binding expression and so carries no binding tag; this table tells
     * mapBindings to place it at slot 5 by its view id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_panel, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The parent class has no public field for this view, but it receives text and visibility, so
     * the binding holds it here.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView phonePrefixView;

    private long mDirtyFlags = -1L;

    public V6ActivityAccountInfoInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        // Six slots: 0 root, 1 title bar, 2 phone prefix, 3 input field, 4 button, 5 input panel.
        this(root, view, mapBindings(root, view, 6, sIncludes, sViewsWithIds ));
    }
    private V6ActivityAccountInfoInputBindingImpl(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Five local field ids, one for each watched observable: phone prefix, button text, input
        // validity, title and selection.
        super(root, view, 5
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[1]
            );
        // inputPanel does not appear in this list, because it was found by id and has no binding
        // tag to clear.
        this.btnConfirm.setTag(null);
        this.editTarget.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phonePrefixView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.phonePrefixView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every view mask below (0x61, 0x62, 0x64, 0x68, 0x70), so the
                // first pass writes every bound view.
                mDirtyFlags = 0x40L;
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
        // Only id 34 is accepted, the same id that setModel announces; any other id returns false.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is likewise in every mask, so swapping the model rereads all five
            // observables and moves each listener to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateRegistration calls in executeBindings; an unknown id
        // changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhonePrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelSelection((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhonePrefix(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonText(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // Only a whole-value change marks validity dirty, and that bit later re-evaluates just the
        // button's enabled state.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelection(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel> Model, int fieldId) {
        // The selection drives two views, so this one bit ends up updating both the hint and the
        // prefix visibility.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock lets changes that arrive mid-pass set new
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhonePrefixGet = null;
        androidx.databinding.ObservableBoolean modelIsInputValid = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelButtonTextGet = null;
        com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel model = mModel;
        boolean modelSelectionIsSms = false;
        androidx.databinding.ObservableField<java.lang.String> modelPhonePrefix = null;
        boolean modelIsInputValidGet = false;
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel> modelSelection = null;
        Api2SendCodeChannel modelSelectionGet = null;
        java.lang.String modelTitleGet = null;
        java.lang.String editTargetHint = null;
        androidx.databinding.ObservableField<java.lang.String> modelButtonText = null;
        int phonePrefixVisibility = 0;

        // 0x7f covers the five observable bits plus the model and catch-all bits; when none is
        // set, nothing is reread.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read Model.phonePrefix
                        modelPhonePrefix = model.getPhonePrefix();
                    }
                    // Passing null, when the model or phonePrefix is missing, removes the listener
                    // left on an earlier observable.
                    updateRegistration(0, modelPhonePrefix);


                    if (modelPhonePrefix != null) {
                        // read Model.phonePrefix.get()
                        modelPhonePrefixGet = modelPhonePrefix.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read Model.buttonText
                        modelButtonText = model.getButtonText();
                    }
                    updateRegistration(1, modelButtonText);


                    if (modelButtonText != null) {
                        // read Model.buttonText.get()
                        modelButtonTextGet = modelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read Model.isInputValid
                        modelIsInputValid = model.isInputValid();
                    }
                    updateRegistration(2, modelIsInputValid);


                    // A missing validity observable leaves modelIsInputValidGet false, which
                    // disables the button.
                    if (modelIsInputValid != null) {
                        // read Model.isInputValid.get()
                        modelIsInputValidGet = modelIsInputValid.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read Model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(3, modelTitle);


                    if (modelTitle != null) {
                        // read Model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read Model.selection
                        modelSelection = model.getSelection();
                    }
                    updateRegistration(4, modelSelection);


                    if (modelSelection != null) {
                        // read Model.selection.get()
                        modelSelectionGet = modelSelection.get();
                    }
                    // Compares enum identity, so a null model, a null selection observable or a
                    // null value all count as not SMS.
                    modelSelectionIsSms = modelSelectionGet == Api2SendCodeChannel.SMS;
                if((dirtyFlags & 0x70L) != 0) {
                    if(modelSelectionIsSms) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
                    // the phone prefix is only shown for SMS
                    phonePrefixVisibility = ((modelSelectionIsSms) ? (View.VISIBLE) : (View.GONE));
                    // SMS asks for a phone number, otherwise for an e-mail address
                    editTargetHint = ((modelSelectionIsSms) ? (editTarget.getResources().getString(R.string.LoginV2_Text_PhonePlaceholder)) : (editTarget.getResources().getString(R.string.LoginV2_Text_EmailPlaceholder)));
            }
        }
        // Example: only validity changed, so dirtyFlags is 0x4. 0x4 & 0x64 is nonzero, while 0x62,
        // 0x70, 0x61 and 0x68 all miss it, so only setEnabled runs.
        if ((dirtyFlags & 0x64L) != 0) {

            this.btnConfirm.setEnabled(modelIsInputValidGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, modelButtonTextGet);
        }
        // The hint and the visibility share the selection mask, so they always change in the same
        // pass and always reflect the same channel.
        if ((dirtyFlags & 0x70L) != 0) {

            // The placeholder strings were loaded from editTarget's resources during the read
            // phase, so they follow that view's current configuration.
            this.editTarget.setHint(editTargetHint);
            this.phonePrefixView.setVisibility(phonePrefixVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Written whenever its own bit or a covering bit is dirty, whatever the current
            // visibility, so the text is already current when the prefix is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phonePrefixView, modelPhonePrefixGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null title, from a missing model or observable, is passed through to setNvTitle.
            this.titleBar.setNvTitle(modelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Model.phonePrefix
        flag 1 (0x2L): Model.buttonText
        flag 2 (0x4L): Model.isInputValid
        flag 3 (0x8L): Model.title
        flag 4 (0x10L): Model.selection
        flag 5 (0x20L): Model
        flag 6 (0x40L): null
        flag 7 (0x80L): Model.selection.get() != SMS
        flag 8 (0x100L): Model.selection.get() == SMS
        flag 9 (0x200L): Model.selection.get() != SMS
        flag 10 (0x400L): Model.selection.get() == SMS
    flag mapping end*/
}
