/*
 * Keeps a verification-code layout in step with a VerificationCodeModel. Seven observable fields
 * of the model set the text, visibility and enabled state of six views. The code input is found by
 * id and captured, but this class never writes to it. setModel and onFieldChange only OR a bit
 * into mDirtyFlags under this object's lock before a rebind is requested. executeBindings then
 * takes and clears those bits in one locked step, re-reads only the dirty model fields,
 * re-registers their listeners and writes the affected views; counting decides which one of the
 * countdown label and the send-code button is VISIBLE.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class V6ViewVerificationCodeBindingImpl extends V6ViewVerificationCodeBinding {

    /**
     * There are no included sub-layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the code input is found by its view id. It goes into slot 6 of the bindings array, and
     * the constructor passes that slot to the base class as the edit field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_code, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Countdown label from slot 1. It is shown only while counting is true, and its text is the
     * countdown string followed by the seconds unit resource.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Tips text from slot 3, filled from the model's tips field.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    /**
     * mapBindings walks the inflated tree into a seven-element array, slots 0 to 6, which the
     * private constructor casts to the concrete view types.
     */
    public V6ViewVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ViewVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, one per observable the model exposes. Slots 4, 2, 5 and 6
        // become the confirm button, send-code button, switch-channel button and code input held
        // by the base class.
        super(bindingComponent, root, 7
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            );
        // The tags used to find these views are reset to null once each view is captured. The code
        // input keeps its tag because it was found by id.
        this.btnConfirm.setTag(null);
        this.btnSendCode.setTag(null);
        this.btnSwitchChannel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs, every view keeps the values it was
        // inflated with.
        invalidateAll();
    }

    /**
     * Replaces the bits with flag 8 alone rather than ORing it in. Every group mask in
     * executeBindings contains 0x100, so the next pass re-reads all seven fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use. executeBindings resets the field to 0, after
        // which this returns false until another bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 34 is accepted, and it goes to setModel. A value of another type fails the
     * cast with ClassCastException, and any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: every read is skipped and the listeners are released. The views
     * then get null text, a disabled confirm button, a hidden countdown label and switch button,
     * and a visible send-code button.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 7 appears in every group mask, so swapping the model re-reads all seven fields
            // and moves each listener to the new model's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, 0 to 6 in the
     * order of the flag mapping. An unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTextSendCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCounting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelCountDownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSupportMultiChannels((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only when fieldId is 0: it sets this observable's bit and returns true, which makes the
     * base class request a rebind. Any other fieldId leaves the flags alone.
     */
    private boolean onChangeModelTextSendCode(androidx.databinding.ObservableField<java.lang.String> ModelTextSendCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChannelName(androidx.databinding.ObservableField<java.lang.String> ModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives two views at once: the visibility of the send-code button and of the
     * countdown label.
     */
    private boolean onChangeModelCounting(androidx.databinding.ObservableBoolean ModelCounting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only rebuilds the countdown label's text; its visibility is left to the counting
     * bit.
     */
    private boolean onChangeModelCountDownText(androidx.databinding.ObservableField<java.lang.String> ModelCountDownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the confirm button's enabled state.
     */
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportMultiChannels(androidx.databinding.ObservableBoolean ModelSupportMultiChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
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
        // Copies and zeroes the flags in one locked step. A change that lands during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: null text and false.
        java.lang.String modelTextSendCodeGet = null;
        java.lang.String modelChannelNameGet = null;
        androidx.databinding.ObservableBoolean modelCounting = null;
        int modelCountingViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel model = mModel;
        int modelCountingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField modelCountDownText = null;
        androidx.databinding.ObservableField<java.lang.String> modelTips = null;
        boolean modelIsInputValidGet = false;
        java.lang.String modelTipsGet = null;
        java.lang.String modelCountDownTextGet = null;
        java.lang.String modelCountDownTextGetMboundView1StringCommonTextTimeUnitSeconds = null;
        androidx.databinding.ObservableField<java.lang.String> modelTextSendCode = null;
        androidx.databinding.ObservableBoolean modelIsInputValid = null;
        int modelSupportMultiChannelsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelSupportMultiChannels = null;
        androidx.databinding.ObservableField<java.lang.String> modelChannelName = null;
        boolean modelSupportMultiChannels1 = false;
        boolean modelCountingGet = false;

        // 0x1ff covers flags 0 to 8. With none of them set, nothing is read, and every write below
        // is skipped too, since each write mask lies inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask joins one observable's bit with the model bit 0x80 and the
            // invalidate bit 0x100. For example, setModel leaves 0x80, and 0x80 & 0x181 is 0x80,
            // so this group runs.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (model != null) {
                        // read model.textSendCode
                        modelTextSendCode = model.getTextSendCode();
                    }
                    // Moves listener slot 0 to the current observable, or drops it when that is
                    // null, so later changes come back through onFieldChange case 0.
                    updateRegistration(0, modelTextSendCode);


                    if (modelTextSendCode != null) {
                        // read model.textSendCode.get()
                        modelTextSendCodeGet = modelTextSendCode.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (model != null) {
                        // read model.channelName
                        modelChannelName = model.getChannelName();
                    }
                    updateRegistration(1, modelChannelName);


                    if (modelChannelName != null) {
                        // read model.channelName.get()
                        modelChannelNameGet = modelChannelName.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (model != null) {
                        // read model.counting
                        modelCounting = model.getCounting();
                    }
                    updateRegistration(2, modelCounting);


                    // counting decides two opposite visibilities: true makes the countdown label
                    // VISIBLE and the send-code button GONE, and false does the reverse.
                    if (modelCounting != null) {
                        // read model.counting.get()
                        modelCountingGet = modelCounting.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(modelCountingGet) {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.counting.get() ? View.VISIBLE : View.GONE
                    modelCountingViewVISIBLEViewGONE = ((modelCountingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.counting.get() ? View.GONE : View.VISIBLE
                    modelCountingViewGONEViewVISIBLE = ((modelCountingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (model != null) {
                        // read model.countDownText
                        modelCountDownText = model.getCountDownText();
                    }
                    updateRegistration(3, modelCountDownText);


                    // The label text is this string with the seconds unit appended, the unit read
                    // from the label's own resources; e.g. "30" becomes "30" followed by that unit
                    // string.
                    if (modelCountDownText != null) {
                        // read model.countDownText.get()
                        modelCountDownTextGet = (java.lang.String) modelCountDownText.get();
                    }


                    // read model.countDownText.get() + @string/Common_Text_TimeUnit_Seconds
                    modelCountDownTextGetMboundView1StringCommonTextTimeUnitSeconds = (((modelCountDownTextGet) + (mboundView1.getResources().getString(R.string.Common_Text_TimeUnit_Seconds))));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (model != null) {
                        // read model.isInputValid
                        modelIsInputValid = model.isInputValid();
                    }
                    // Registered in slot 4. When the model or field is null, modelIsInputValidGet
                    // stays false and the confirm button ends up disabled.
                    updateRegistration(4, modelIsInputValid);


                    if (modelIsInputValid != null) {
                        // read model.isInputValid.get()
                        modelIsInputValidGet = modelIsInputValid.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (model != null) {
                        // read model.supportMultiChannels
                        modelSupportMultiChannels = model.getSupportMultiChannels();
                    }
                    updateRegistration(5, modelSupportMultiChannels);


                    // The switch-channel button is VISIBLE only when this is true. It is GONE when
                    // false or when the model or field is null.
                    if (modelSupportMultiChannels != null) {
                        // read model.supportMultiChannels.get()
                        modelSupportMultiChannels1 = modelSupportMultiChannels.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(modelSupportMultiChannels1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.supportMultiChannels.get() ? View.VISIBLE : View.GONE
                    modelSupportMultiChannelsViewVISIBLEViewGONE = ((modelSupportMultiChannels1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (model != null) {
                        // read model.tips
                        modelTips = model.getTips();
                    }
                    updateRegistration(6, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {
            // Each write uses the same mask as the read that produced its value, so no view is set
            // from a default that this pass did not recompute.
            this.btnConfirm.setEnabled(modelIsInputValidGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendCode, modelTextSendCodeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Written together, so the send-code button and the countdown label always switch in
            // the same pass.
            this.btnSendCode.setVisibility(modelCountingViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(modelCountingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSwitchChannel, modelChannelNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.btnSwitchChannel.setVisibility(modelSupportMultiChannelsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCountDownTextGetMboundView1StringCommonTextTimeUnitSeconds);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.textSendCode
        flag 1 (0x2L): model.channelName
        flag 2 (0x4L): model.counting
        flag 3 (0x8L): model.countDownText
        flag 4 (0x10L): model.isInputValid
        flag 5 (0x20L): model.supportMultiChannels
        flag 6 (0x40L): model.tips
        flag 7 (0x80L): model
        flag 8 (0x100L): null
        flag 9 (0x200L): int modelCounting ? View.VISIBLE : View.GONE
        flag 10 (0x400L): int modelCounting ? View.VISIBLE : View.GONE
        flag 11 (0x800L): int modelSupportMultiChannels ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): int modelSupportMultiChannels ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): int modelCounting ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): int modelCounting ? View.GONE : View.VISIBLE
    flag mapping end*/
}
