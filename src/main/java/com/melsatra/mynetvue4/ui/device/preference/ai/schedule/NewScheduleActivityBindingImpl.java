/*
 * Keeps the new-schedule form and its date and time picker panel in step with a
 * NewScheduleActivity.Model, and routes the form's clicks to a Presenter. Each setter and each
 * change to a watched observable ORs a bit into mDirtyFlags and requests a rebind. Later,
 * executeBindings takes those bits, reads only the model fields whose masks match, and pushes them
 * into the views. Picker visibility, the picker container's anchor and the title bar's submit
 * color are worked out from the model's flags in that pass. The seven click listeners all call
 * back into _internalCallbackOnClick with a fixed source id, which then calls the presenter method
 * for that id.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Implements the callback Listener so that each click listener, built with this binding and a
 * source id, lands in _internalCallbackOnClick.
 */
public class NewScheduleActivityBindingImpl extends NewScheduleActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The form and the name field have ids but no binding expressions, so they get fixed slots
        // 11 and 12 in the bindings array; slots 0–10 hold the root and the views that are bound
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form, 11);
        sViewsWithIds.put(R.id.edit_name, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final com.melsatra.android.view.NVTextView mConfirmTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mDateButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mStartTimeButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mEndTimeButton;
    @NonNull
    private final android.view.View mDividerView;
    @NonNull
    private final android.widget.RelativeLayout mPickerContainer;
    @NonNull
    private final android.widget.TextView mCancelTextView;
    // listeners
    private final android.view.View.OnClickListener mConfirmPickerListener;
    private final android.view.View.OnClickListener mCancelPickerListener;
    private final android.view.View.OnClickListener mSubmitListener;
    private final android.view.View.OnClickListener mEndTimeClickListener;
    private final android.view.View.OnClickListener mStartTimeClickListener;
    private final android.view.View.OnClickListener mDateClickListener;
    private final android.view.View.OnClickListener mCancelListener;

    public NewScheduleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots because the highest slot used, the name field, is index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewScheduleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, one for each case 0–5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.melsatra.android.view.DatePicker) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melsatra.android.view.PlayerTimePicker) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clearing the tags removes the markers left on the views once they have been matched to
        // their slots.
        this.datePicker.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mConfirmTextView = (com.melsatra.android.view.NVTextView) bindings[10];
        this.mConfirmTextView.setTag(null);
        this.mDateButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mDateButton.setTag(null);
        this.mStartTimeButton = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mStartTimeButton.setTag(null);
        this.mEndTimeButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mEndTimeButton.setTag(null);
        this.mDividerView = (android.view.View) bindings[5];
        this.mDividerView.setTag(null);
        this.mPickerContainer = (android.widget.RelativeLayout) bindings[8];
        this.mPickerContainer.setTag(null);
        this.mCancelTextView = (android.widget.TextView) bindings[9];
        this.mCancelTextView.setTag(null);
        this.timePicker.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmPickerListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCancelPickerListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mSubmitListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mEndTimeClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mStartTimeClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mDateClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCancelListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings reads the whole model and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 instead of OR-ing is enough, because every mask tested in
                // executeBindings contains 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Before the constructor's invalidateAll, the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 34 and 46 go to the model and presenter setters. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is part of every model mask in executeBindings, so all six fields are read
            // again and registered on the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x80, so this rebind changes no view. The click
            // handlers read mPresenter when a click comes in, so the new presenter is used from
            // the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class that a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTimePickerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelDatePicked((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSubmittable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelEndTimePicked((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelDatePickerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelStartTimePicked((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTimePickerVisible(androidx.databinding.ObservableBoolean ModelTimePickerVisible, int fieldId) {
        // Only fieldId 0, meaning the whole observable value changed, sets this field's bit (0x1
        // here). Any other property id is ignored and returns false. The five handlers below
        // follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDatePicked(androidx.databinding.ObservableField<java.lang.String> ModelDatePicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubmittable(androidx.databinding.ObservableBoolean ModelSubmittable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndTimePicked(androidx.databinding.ObservableField<java.lang.String> ModelEndTimePicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDatePickerVisible(androidx.databinding.ObservableBoolean ModelDatePickerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartTimePicked(androidx.databinding.ObservableField<java.lang.String> ModelStartTimePicked, int fieldId) {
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
        // Taking the flags and clearing them under the lock means a change made while views are
        // being updated sets new bits and gets another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and presenter are read once, so every branch in this pass works from the same
        // instances.
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Model Model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
        java.lang.String modelStartTimePickedGet = null;
        androidx.databinding.ObservableBoolean ModelTimePickerVisible = null;
        // 0 is View.VISIBLE, the default kept unless the combined block below switches it to GONE.
        int pickerContainerVisibility = 0;
        boolean modelTimePickerVisibleGet = false;
        java.lang.String modelDatePickedGet = null;
        int colorLightNvCompany = 0;
        java.lang.String modelEndTimePickedGet = null;
        boolean modelDatePickerVisibleGet = false;
        int modelDatePickerVisibleGetViewVISIBLEViewGONE = 0;
        int modelTimePickerVisibleGetViewVISIBLEViewGONE = 0;
        int pickerContainerAboveId = 0;

        // 0x17f combines the six field bits, the model bit and invalidate-all. A presenter-only
        // change (0x80) skips all model reads.
        if ((dirtyFlags & 0x17fL) != 0) {
            // 0x141 matches invalidate-all, a new model, or a change to timePickerVisible.
            if ((dirtyFlags & 0x141L) != 0) {
                // read model.timePickerVisible
                if (Model != null) {
                    ModelTimePickerVisible = Model.timePickerVisible;
                }
                // Registers on the current model's observable under slot 0, matching case 0 in
                // onFieldChange, so the registration follows the model when it is swapped.
                updateRegistration(0, ModelTimePickerVisible);

                if (ModelTimePickerVisible != null) {
                    modelTimePickerVisibleGet = ModelTimePickerVisible.get();
                }
                // Bits such as 0x800 and 0x1000 only record which branch was taken in this pass;
                // no view update tests them.
                if(modelTimePickerVisibleGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    if(modelTimePickerVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read model.timePickerVisible.get() ? View.VISIBLE : View.GONE
                modelTimePickerVisibleGetViewVISIBLEViewGONE = ((modelTimePickerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null model or field leaves the date text null, which clears the button.
            if ((dirtyFlags & 0x142L) != 0) {
                // read model.datePicked
                androidx.databinding.ObservableField<java.lang.String> ModelDatePicked = null;
                if (Model != null) {
                    ModelDatePicked = Model.datePicked;
                }
                updateRegistration(1, ModelDatePicked);

                if (ModelDatePicked != null) {
                    modelDatePickedGet = ModelDatePicked.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                // read model.submittable
                androidx.databinding.ObservableBoolean ModelSubmittable = null;
                if (Model != null) {
                    ModelSubmittable = Model.submittable;
                }
                updateRegistration(2, ModelSubmittable);

                boolean modelSubmittableGet = false;
                if (ModelSubmittable != null) {
                    modelSubmittableGet = ModelSubmittable.get();
                }
                // submittable picks the title bar's right-text color: NV_01_Company when true, the
                // _Light variant when false or when the model or field is null.
                if(modelSubmittableGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                colorLightNvCompany = getColorFromResource(this.titleBar, modelSubmittableGet ? R.color.NV_01_Company : R.color.NV_01_Company_Light);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                // read model.endTimePicked
                androidx.databinding.ObservableField<java.lang.String> ModelEndTimePicked = null;
                if (Model != null) {
                    ModelEndTimePicked = Model.endTimePicked;
                }
                updateRegistration(3, ModelEndTimePicked);

                if (ModelEndTimePicked != null) {
                    modelEndTimePickedGet = ModelEndTimePicked.get();
                }
            }
            // 0x151 also holds the timePickerVisible bit, because the divider and picker container
            // below depend on both flags.
            if ((dirtyFlags & 0x151L) != 0) {
                // read model.datePickerVisible
                androidx.databinding.ObservableBoolean ModelDatePickerVisible = null;
                if (Model != null) {
                    ModelDatePickerVisible = Model.datePickerVisible;
                }
                updateRegistration(4, ModelDatePickerVisible);

                if (ModelDatePickerVisible != null) {
                    modelDatePickerVisibleGet = ModelDatePickerVisible.get();
                }
                // When the date picker is hidden, the 0x2200 bits are set, and the block after
                // this one chooses the container's anchor from the time picker.
                if(modelDatePickerVisibleGet) {
                        dirtyFlags |= 0x4400L;
                }
                else {
                        dirtyFlags |= 0x2200L;
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(modelDatePickerVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read model.datePickerVisible.get() ? View.VISIBLE : View.GONE
                modelDatePickerVisibleGetViewVISIBLEViewGONE = (((dirtyFlags & 0x150L) != 0 && !modelDatePickerVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x160L) != 0) {
                // read model.startTimePicked
                androidx.databinding.ObservableField<java.lang.String> ModelStartTimePicked = null;
                if (Model != null) {
                    ModelStartTimePicked = Model.startTimePicked;
                }
                updateRegistration(5, ModelStartTimePicked);

                if (ModelStartTimePicked != null) {
                    modelStartTimePickedGet = ModelStartTimePicked.get();
                }
            }
        }
        // Runs only when the date picker is hidden in this pass. It reads timePickerVisible again
        // because the 0x141 block is skipped when only the date flag changed. It then anchors the
        // container above the time picker if that is shown, otherwise above the form.
        if ((dirtyFlags & 0x2200L) != 0) {
            // read model.timePickerVisible
            if (Model != null) {
                ModelTimePickerVisible = Model.timePickerVisible;
            }
            updateRegistration(0, ModelTimePickerVisible);

            if (ModelTimePickerVisible != null) {
                modelTimePickerVisibleGet = ModelTimePickerVisible.get();
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if(modelTimePickerVisibleGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if(modelTimePickerVisibleGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // read model.timePickerVisible.get() ? @id/time_picker : @id/form
                pickerContainerAboveId = ((modelTimePickerVisibleGet) ? (R.id.time_picker) : (R.id.form));
            }
        }
        // A visible date picker forces the container visible and anchors it above the date picker.
        // Otherwise the container is visible only while the time picker is. Example: date hidden,
        // time shown gives VISIBLE above time_picker; both hidden gives GONE above form; date
        // shown gives VISIBLE above date_picker.
        if ((dirtyFlags & 0x151L) != 0) {
            // the picker container shows while either picker is visible
            if (modelDatePickerVisibleGet) {
                modelTimePickerVisibleGet = true;
            }
            if (modelDatePickerVisibleGet) {
                pickerContainerAboveId = R.id.date_picker;
            }
            if(modelTimePickerVisibleGet) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if (!modelTimePickerVisibleGet) {
                pickerContainerVisibility = android.view.View.GONE;
            }
        }
        else {
            // The anchor is only applied under the same 0x151 mask, so this value never reaches a
            // view.
            pickerContainerAboveId = 0;
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.datePicker.setVisibility(modelDatePickerVisibleGetViewVISIBLEViewGONE);
        }
        // The listener fields are final and never change, so they are attached only on an
        // invalidate-all pass, such as the first one after construction.
        if ((dirtyFlags & 0x100L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mConfirmTextView, mConfirmPickerListener);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mDateButton, mDateClickListener);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mStartTimeButton, mStartTimeClickListener);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mEndTimeButton, mEndTimeClickListener);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mCancelTextView, mCancelPickerListener);
            this.titleBar.setOnLeftBtnClick(mCancelListener);
            this.titleBar.setOnRightTextClick(mSubmitListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateButton, modelDatePickedGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStartTimeButton, modelStartTimePickedGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEndTimeButton, modelEndTimePickedGet);
        }
        if ((dirtyFlags & 0x151L) != 0) {
            // The divider shares the container's visibility, so it shows only while a picker panel
            // is open.
            this.mDividerView.setVisibility(pickerContainerVisibility);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutAbove(this.mPickerContainer, pickerContainerAboveId);
            this.mPickerContainer.setVisibility(pickerContainerVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.timePicker.setVisibility(modelTimePickerVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.titleBar.setRightTextColor(colorLightNvCompany);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter when the click arrives and does nothing if no presenter is
        // set. The date, start-time and end-time buttons share pickDateTime, with arguments 0, 1
        // and 2 respectively.
        switch(sourceId) {
            case 1: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (Presenter) != (null);
                if (modelJavaLangObjectNull) {


                    Presenter.cancelNewSchedule();
                }
                break;
            }
            case 2: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (Presenter) != (null);
                if (modelJavaLangObjectNull) {


                    Presenter.submitNewSchedule();
                }
                break;
            }
            case 3: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (Presenter) != (null);
                if (modelJavaLangObjectNull) {


                    Presenter.pickDateTime(0);
                }
                break;
            }
            case 4: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (Presenter) != (null);
                if (modelJavaLangObjectNull) {


                    Presenter.pickDateTime(1);
                }
                break;
            }
            case 5: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (Presenter) != (null);
                if (modelJavaLangObjectNull) {


                    Presenter.pickDateTime(2);
                }
                break;
            }
            case 6: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (Presenter) != (null);
                if (modelJavaLangObjectNull) {


                    Presenter.cancelDateTimePicker();
                }
                break;
            }
            case 7: {
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter = mPresenter;
                boolean modelJavaLangObjectNull = false;
                modelJavaLangObjectNull = (Presenter) != (null);
                if (modelJavaLangObjectNull) {


                    Presenter.confirmDateTimePicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.timePickerVisible
        flag 1 (0x2L): model.datePicked
        flag 2 (0x4L): model.submittable
        flag 3 (0x8L): model.endTimePicked
        flag 4 (0x10L): model.datePickerVisible
        flag 5 (0x20L): model.startTimePicked
        flag 6 (0x40L): model
        flag 7 (0x80L): presenter
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
