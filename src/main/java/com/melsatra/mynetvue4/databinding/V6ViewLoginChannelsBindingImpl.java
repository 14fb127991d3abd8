/*
 * Binds a SelectChannelModel to the login-channel layout: the model's phone prefix, input-valid
 * flag and channel selection feed the send-code button, the change-channel button, the target
 * field's hint and the prefix text view. setModel and the observable callbacks from onFieldChange
 * each OR a bit into mDirtyFlags while holding the object's lock. executeBindings then takes and
 * clears those bits and recomputes only the view groups whose mask matches. The constructor clears
 * view tags and calls invalidateAll, so the first pass shows the model's current state.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class V6ViewLoginChannelsBindingImpl extends V6ViewLoginChannelsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_login_with_password has an id but no bound expression; slot 5 makes mapBindings
        // store it so the superclass receives it as its second text view.
        sViewsWithIds.put(R.id.btn_login_with_password, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public V6ViewLoginChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of binding slots: the root at 0, the expression views at 1 to 4 and the
        // id-only view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ViewLoginChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding registers: phone prefix in slot 0, input
        // valid in slot 1, selection in slot 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // mapBindings located these views through their layout tags; clearing the tags leaves them
        // free for other use.
        this.btnChangeChannel.setTag(null);
        this.btnSendCode.setTag(null);
        this.editTarget.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the refresh-all bit and sits in every update mask (0x19, 0x1a, 0x1c), so
                // this one bit makes all three view groups recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Branch bits are only ever added to executeBindings' local copy, so any nonzero value
            // here is a real pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the id of the "model" variable
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel) variable);
        }
        else {
            // Unknown ids report false and leave the model as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model, or null, re-reads every field and moves
            // every listener registration to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhonePrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSelection((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhonePrefix(androidx.databinding.ObservableField<java.lang.String> ModelPhonePrefix, int fieldId) {
        // fieldId 0 means the observable's own value changed; any other property id returns false,
        // telling the caller there is nothing to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelection(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel> ModelSelection, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel Model = mModel;
        java.lang.String modelPhonePrefix = null;
        java.lang.String modelSelectionSMSChangeChannelText = null;
        java.lang.String modelSelectionSMSTargetHint = null;
        int modelSelectionSMSViewVISIBLEViewGONE = 0;
        boolean modelIsInputValid = false;
        com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel modelSelection = null;
        androidx.databinding.ObservableField<java.lang.String> ModelPhonePrefix = null;
        androidx.databinding.ObservableBoolean ModelIsInputValid = null;
        boolean modelSelectionSMS = false;
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel> ModelSelection = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is prefix 0x1 plus model 0x8 plus refresh 0x10; after setModel alone the flags
            // are 0x8, and 0x8 & 0x19 = 0x8, so the prefix is read again.
            if ((dirtyFlags & 0x19L) != 0) {
                if (Model != null) {
                    // read Model.phonePrefix
                    ModelPhonePrefix = Model.getPhonePrefix();
                }
                // Registration in slot 0 follows the current model's observable, and passing null
                // drops it, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, ModelPhonePrefix);

                if (ModelPhonePrefix != null) {
                    // read Model.phonePrefix.get()
                    modelPhonePrefix = ModelPhonePrefix.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (Model != null) {
                    // read Model.isInputValid
                    ModelIsInputValid = Model.isInputValid();
                }
                updateRegistration(1, ModelIsInputValid);

                if (ModelIsInputValid != null) {
                    // read Model.isInputValid.get()
                    modelIsInputValid = ModelIsInputValid.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Model != null) {
                    // read Model.selection
                    ModelSelection = Model.getSelection();
                }
                updateRegistration(2, ModelSelection);

                if (ModelSelection != null) {
                    // read Model.selection.get()
                    modelSelection = ModelSelection.get();
                }

                // read Model.selection == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS
                modelSelectionSMS = (modelSelection) == (com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS);
                // The branch bits 0x540 or 0x2a0 mark which side of the SMS test was taken; they
                // go only into the local copy, never into mDirtyFlags.
                if((dirtyFlags & 0x1cL) != 0) {
                    // A null model or selection compares unequal to SMS, so the button offers the
                    // phone channel, the hint asks for email and the prefix view is hidden.
                    if(modelSelectionSMS) {
                            dirtyFlags |= 0x540L;
                    }
                    else {
                            dirtyFlags |= 0x2a0L;
                    }
                }

                // read Model.selection == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? @string/LoginV2_Button_GetCodeByEmail : @string/LoginV2_Button_GetCodeByPhone
                modelSelectionSMSChangeChannelText = ((modelSelectionSMS) ? (btnChangeChannel.getResources().getString(R.string.LoginV2_Button_GetCodeByEmail)) : (btnChangeChannel.getResources().getString(R.string.LoginV2_Button_GetCodeByPhone)));
                // read Model.selection == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? View.VISIBLE : View.GONE
                modelSelectionSMSViewVISIBLEViewGONE = ((modelSelectionSMS) ? (View.VISIBLE) : (View.GONE));
                // read Model.selection == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS ? @string/LoginV2_Text_PhonePlaceholder : @string/LoginV2_Text_EmailPlaceholder
                modelSelectionSMSTargetHint = ((modelSelectionSMS) ? (editTarget.getResources().getString(R.string.LoginV2_Text_PhonePlaceholder)) : (editTarget.getResources().getString(R.string.LoginV2_Text_EmailPlaceholder)));
            }
        }
        // Views are written only after every read, each group under its own mask, so a change to
        // one observable touches only that observable's views.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChangeChannel, modelSelectionSMSChangeChannelText);
            this.editTarget.setHint(modelSelectionSMSTargetHint);
            // mboundView1 is shown or hidden here by the selection, and below it receives the
            // phone prefix text.
            this.mboundView1.setVisibility(modelSelectionSMSViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no model or no isInputValid field the value stays false and the send-code
            // button is disabled.
            this.btnSendCode.setEnabled(modelIsInputValid);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPhonePrefix);
        }
    }
    /**
     * Starting at all ones marks everything pending until the constructor's invalidateAll narrows
     * it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phonePrefix
        flag 1 (0x2L): model.isInputValid
        flag 2 (0x4L): model.selection
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flags 5-10 (0x20L-0x400L): branches of model.selection == com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS
    flag mapping end*/
}
