/*
 * Binds the email-state screen's layout to an EmailVerificationModel and an
 * EmailVerificationPresenter. Setting either variable, or a change in one of the model's five
 * observable fields, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose inputs changed: the two button texts, the
 * tip text, the negative button's visibility and the positive button's colours. Clicks on the two
 * buttons go through numbered click callbacks into _internalCallbackOnClick, which passes them to
 * whatever presenter is set at that moment. Bit 0x80 means a full refresh, and it is the only case
 * that attaches the click listeners.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class EmailStateActivityBindingImpl extends EmailStateActivityBinding
    implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        // Slots 4 to 6 are views found by id that no expression updates; slots 1 to 3 are the
        // bound buttons and tip text, and slot 0 is the root.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.buttons_container, 5);
        sViewsWithIds.put(R.id.image_email, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;

    private long mDirtyFlags = -1L;
    public EmailStateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EmailStateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching ids 0 to 4 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings locates bound views by their tags, so the tags are cleared once the views
        // have been captured.
        this.mboundView0.setTag(null);
        this.negativeBtn.setTag(null);
        this.positiveBtn.setTag(null);
        this.txtTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback152 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The full-refresh bit makes the first executeBindings read every field and attach the
        // listeners; the initial -1L is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any pending bits with 0x80. Every
                // mask tested in executeBindings includes 0x80, so nothing is lost.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the presenter bit that no view update uses, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 34 (model) and 46 (presenter) are accepted; any other id returns false so the
        // caller knows this layout does not declare that variable.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every per-field mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new model
            // makes the next pass reread and re-register all five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 is outside 0xbf and every view mask, so a new presenter causes a rebind pass
            // that changes no view. Clicks read mPresenter fresh each time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0
        // positiveButton, 1 tip, 2 useSingleButton, 3 countingDown, 4 negativeButton.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPositiveButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTip((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeModelUseSingleButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelCountingDown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelNegativeButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPositiveButton(androidx.databinding.ObservableField<java.lang.String> ModelPositiveButton, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean report
        // from set(). Returning true asks the base class to schedule a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTip(androidx.databinding.ObservableField<android.text.SpannableString> ModelTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUseSingleButton(androidx.databinding.ObservableBoolean ModelUseSingleButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountingDown(androidx.databinding.ObservableBoolean ModelCountingDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeButton(androidx.databinding.ObservableField<java.lang.String> ModelNegativeButton, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModelPositiveButtonGet = null;
        android.text.SpannableString modelTipGet = null;
        java.lang.String modelNegativeButtonGet = null;
        boolean useSingleButton = false;
        androidx.databinding.ObservableField<java.lang.String> modelNegativeButton = null;
        int useSingleButtonViewGONEViewVISIBLE = 0;
        int modelCountingDownViewNV_DialogRightButtonBgSelectedViewNV_01Company = 0;
        androidx.databinding.ObservableField<java.lang.String> modelPositiveButton = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelTip = null;
        androidx.databinding.ObservableBoolean modelUseSingleButton = null;
        androidx.databinding.ObservableBoolean modelCountingDown = null;
        com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationModel model = mModel;
        com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationPresenter presenter = mPresenter;
        boolean countingDown = false;

        // 0xbf is every bit except the presenter bit 0x40. A pass caused only by setPresenter
        // skips all reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: 0xa1 is 0x80 (full refresh), 0x20 (new model) and 0x1 (positiveButton
            // changed). Any one of these makes the text be reread.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read Model.positiveButton
                        modelPositiveButton = model.positiveButton;
                    }
                    // This moves listener slot 0 to the current field. With a null model it
                    // receives null, so the slot stops observing and the button text is later set
                    // to null.
                    updateRegistration(0, modelPositiveButton);


                    if (modelPositiveButton != null) {
                        // read Model.positiveButton.get()
                        javaLangStringModelPositiveButtonGet = modelPositiveButton.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (model != null) {
                        // read Model.tip
                        modelTip = model.tip;
                    }
                    updateRegistration(1, modelTip);


                    if (modelTip != null) {
                        // read Model.tip.get()
                        modelTipGet = modelTip.get();
                    }
            }
            // With a null model or field, useSingleButton stays false, so the negative button is
            // shown.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (model != null) {
                        // read Model.useSingleButton
                        modelUseSingleButton = model.useSingleButton;
                    }
                    updateRegistration(2, modelUseSingleButton);


                    if (modelUseSingleButton != null) {
                        // read Model.useSingleButton.get()
                        useSingleButton = modelUseSingleButton.get();
                    }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(useSingleButton) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Model.useSingleButton ? View.GONE : View.VISIBLE
                    useSingleButtonViewGONEViewVISIBLE = ((useSingleButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null model leaves countingDown false. The positive button then uses NV_01_Company;
            // while counting down it uses NV_Dialog_RightButtonBg_Selected, resolved through
            // positiveBtn's context.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (model != null) {
                        // read Model.countingDown
                        modelCountingDown = model.countingDown;
                    }
                    updateRegistration(3, modelCountingDown);


                    if (modelCountingDown != null) {
                        // read Model.countingDown.get()
                        countingDown = modelCountingDown.get();
                    }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(countingDown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read Model.countingDown ? @color/NV_Dialog_RightButtonBg_Selected : @color/NV_01_Company
                    modelCountingDownViewNV_DialogRightButtonBgSelectedViewNV_01Company = ((countingDown) ? (getColorFromResource(positiveBtn, R.color.NV_Dialog_RightButtonBg_Selected)) : (getColorFromResource(positiveBtn, R.color.NV_01_Company)));
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (model != null) {
                        // read Model.negativeButton
                        modelNegativeButton = model.negativeButton;
                    }
                    updateRegistration(4, modelNegativeButton);


                    if (modelNegativeButton != null) {
                        // read Model.negativeButton.get()
                        modelNegativeButtonGet = modelNegativeButton.get();
                    }
            }
        }
        // Views are written only after all reads. Each write is guarded by the same mask as the
        // read that produced its value.
        if ((dirtyFlags & 0xa8L) != 0) {

            // Fill and stroke get the same colour, so the button keeps one uniform colour.
            NvBindingUtils.setNormalBackgroundColor(this.positiveBtn, modelCountingDownViewNV_DialogRightButtonBgSelectedViewNV_01Company);
            NvBindingUtils.setNormalStrokeColor(this.positiveBtn, modelCountingDownViewNV_DialogRightButtonBgSelectedViewNV_01Company);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.negativeBtn.setVisibility(useSingleButtonViewGONEViewVISIBLE);
        }
        // The click callbacks are final fields that never change, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            NvBindingUtils.setOnClick(this.negativeBtn, mCallback153);
            NvBindingUtils.setOnClick(this.positiveBtn, mCallback152);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeButtonGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveBtn, javaLangStringModelPositiveButtonGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTips, modelTipGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter == null
        boolean presenterJavaLangObjectNull = false;



        // sourceId comes from the callback objects built in the constructor. An unknown id does
        // nothing, and so does a click while the presenter is null.
        switch(sourceId) {
            case 1: {
                // presenter.onPositiveButtonClick()
                com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationPresenter presenterOnPositiveButtonClickPresenter = mPresenter;
                // presenter == null
                presenterJavaLangObjectNull = (presenterOnPositiveButtonClickPresenter) == (null);
                if (!presenterJavaLangObjectNull) {
                    presenterOnPositiveButtonClickPresenter.onPositiveButtonClick();
                }
                break;
            }
            case 2: {
                // presenter.onNegativeButtonClick()
                com.melsatra.mynetvue4.ui.menu2.account.EmailVerificationPresenter presenterOnNegativeButtonClickPresenter = mPresenter;
                // presenter == null
                presenterJavaLangObjectNull = (presenterOnNegativeButtonClickPresenter) == (null);
                if (!presenterJavaLangObjectNull) {
                    presenterOnNegativeButtonClickPresenter.onNegativeButtonClick();
                }
                break;
            }
        }
    }
}
