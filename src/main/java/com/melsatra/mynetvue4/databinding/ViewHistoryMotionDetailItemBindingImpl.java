/*
 * Binds a motion-detail item model onto an eleven-slot view tree. It drives the text and
 * visibility of the osd label, the text of the three AI text views, the visibility of the
 * watermark, and a footer that shows either a position counter or a fixed string. Setting the
 * model, or a change in any of its nine observable fields, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later snapshots and clears those bits, re-reads only the affected
 * fields, re-registers listeners on them and writes the values to the views. Flags change only
 * under the instance lock, and views are written outside it, so a change that arrives during a
 * pass sets a fresh bit for the next pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewHistoryMotionDetailItemBindingImpl extends ViewHistoryMotionDetailItemBinding  {

    /**
     * There are no included layouts. Views found by resource id take slots 7 to 10 of the bindings
     * array; slot 0 is the root and slots 1 to 6 are the views that executeBindings writes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.ai_masks, 9);
        sViewsWithIds.put(R.id.txt_issue_feedback, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewHistoryMotionDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root RelativeLayout at 0, the six bound views at 1 to 6 and the four
        // id-only views at 7 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewHistoryMotionDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable fields this binding can listen to, matching local
        // field ids 0 to 8 in onFieldChange. The views are passed by position, so each cast index
        // must line up with the superclass parameter order; for example bindings[6] is footer and
        // bindings[1] is txtAiCategories.
        super(bindingComponent, root, 9
            , (com.melsatra.mynetvue4.ui.history.event.AIMasksView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[8]
            , (com.melsatra.android.view.fitratio.FitRatioRelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the root and the six views written by executeBindings have their tags cleared,
        // before setRootTag ties the root to this binding.
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.osd.setTag(null);
        this.txtAiCategories.setTag(null);
        this.txtAiConfidences.setTag(null);
        this.txtAiLabelsDescriptions.setTag(null);
        this.watermark.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Sets only flag 11 (0x800), which is part of every section mask in executeBindings, for
     * example 0xa01 = 0x800 | 0x200 | 0x1. The next pass therefore re-reads all nine fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit, whether from invalidateAll, setModel or a field change, counts as pending until
     * executeBindings clears the flags.
     */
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
     * Id 34 goes to setModel and id 17 to setGlobal, and any other id returns false. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.MotionDetailItemModel) variable);
        }
        else if (17 == variableId) {
            setGlobal((com.melsatra.mynetvue4.ui.history.event.MotionDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 9 (0x200) is part of every section mask, so a new model, or null, makes the next pass
     * re-read all nine fields and move the listeners onto the new model's observables.
     * notifyPropertyChanged(34) tells observers of this binding that the model changed.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.MotionDetailItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only stores the reference; no flag is set and no rebind is requested.
     */
    public void setGlobal(@Nullable com.melsatra.mynetvue4.ui.history.event.MotionDetailModel Global) {
        this.mGlobal = Global;
    }

    /**
     * Receives changes from the observables registered through updateRegistration in
     * executeBindings. The local field id is the slot given there: 0 showOsd, 1
     * aiDescriptionsText, 2 aiConfidencesText, 3 hasCategoriesText, 4 showWatermark, 5 osdText, 6
     * position, 7 total, 8 aiCategoriesText. An unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOsd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelAiDescriptionsText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeModelAiConfidencesText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeModelHasCategoriesText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowWatermark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelOsdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelTotal((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeModelAiCategoriesText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. Only fieldId 0, a change of the observable's whole
     * value, sets that field's bit and returns true so a rebind follows; any other field id is
     * ignored.
     */
    private boolean onChangeModelShowOsd(androidx.databinding.ObservableBoolean ModelShowOsd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAiDescriptionsText(androidx.databinding.ObservableField<android.text.SpannableString> ModelAiDescriptionsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAiConfidencesText(androidx.databinding.ObservableField<android.text.SpannableString> ModelAiConfidencesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasCategoriesText(androidx.databinding.ObservableBoolean ModelHasCategoriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowWatermark(androidx.databinding.ObservableBoolean ModelShowWatermark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOsdText(androidx.databinding.ObservableField<java.lang.String> ModelOsdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in the footer mask 0xac0, so a position change rebuilds the footer text.
     */
    private boolean onChangeModelPosition(androidx.databinding.ObservableInt ModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is also in 0xac0, so a total change re-runs the position section, which reads total
     * again whenever position is zero or more.
     */
    private boolean onChangeModelTotal(androidx.databinding.ObservableInt ModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAiCategoriesText(androidx.databinding.ObservableField<android.text.SpannableString> ModelAiCategoriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local defaults to null, false or 0. Sections that don't run leave their values
        // unused, because the matching view write checks the same mask.
        long dirtyFlags = 0;
        boolean modelShowOsdGetValue = false;
        boolean modelHasCategoriesTextGetValue = false;
        boolean modelShowWatermarkGetValue = false;
        int modelShowWatermarkViewVISIBLEViewGONE = 0;
        java.lang.String stringFormatDModelPositionGetValue1ModelTotalGetValue = null;
        boolean modelPositionLessThanZero = false;
        androidx.databinding.ObservableField<android.text.SpannableString> modelAiCategoriesText = null;
        int modelHasCategoriesTextViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelHasCategoriesText = null;
        android.text.SpannableString modelAiDescriptionsTextGetValue = null;
        androidx.databinding.ObservableInt modelTotal = null;
        android.text.SpannableString modelAiConfidencesTextGetValue = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelAiDescriptionsText = null;
        androidx.databinding.ObservableBoolean modelShowOsd = null;
        int modelShowOsdViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt modelPosition = null;
        androidx.databinding.ObservableBoolean modelShowWatermark = null;
        androidx.databinding.ObservableField<java.lang.String> modelOsdText = null;
        android.text.SpannableString modelAiCategoriesTextGetValue = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelAiConfidencesText = null;
        int ModelPositionInt0 = 0;
        java.lang.String modelOsdTextGetValue = null;

        // The flags are copied and reset under the lock so that a change landing during this pass
        // starts a new pending set instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model may be null. Each read below then falls back to null, false or 0, so the texts
        // become null and the osd, category and watermark views become GONE.
        com.melsatra.mynetvue4.ui.history.event.MotionDetailItemModel model = mModel;

        // 0xbff covers bits 0 to 9 and 11, which are all field bits plus model-set and
        // invalidate-all.
        if ((dirtyFlags & 0xbffL) != 0) {

                // 0xa01 matches invalidate-all, model set or showOsd changed.
                if ((dirtyFlags & 0xa01L) != 0) {

                        // read model.showOsd
                        modelShowOsd = model != null ? model.getShowOsd() : null;
                        // Re-registering slot 0 points the listener at the current observable, so
                        // after a model swap changes come from the new model's showOsd.
                        updateRegistration(0, modelShowOsd);


                        // read model.showOsd.get()
                        modelShowOsdGetValue = modelShowOsd != null ? modelShowOsd.get() : false;
                    // Records which branch was taken in bit 17 (visible) or bit 16 (gone).
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(modelShowOsdGetValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read model.showOsd.get() ? View.VISIBLE : View.GONE
                        modelShowOsdViewVISIBLEViewGONE = ((modelShowOsdGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa02L) != 0) {

                        // read model.aiDescriptionsText
                        modelAiDescriptionsText = model != null ? model.getAiDescriptionsText() : null;
                        updateRegistration(1, modelAiDescriptionsText);


                        // read model.aiDescriptionsText.get()
                        modelAiDescriptionsTextGetValue = modelAiDescriptionsText != null ? modelAiDescriptionsText.get() : null;
                }
                if ((dirtyFlags & 0xa04L) != 0) {

                        // read model.aiConfidencesText
                        modelAiConfidencesText = model != null ? model.getAiConfidencesText() : null;
                        updateRegistration(2, modelAiConfidencesText);


                        // read model.aiConfidencesText.get()
                        modelAiConfidencesTextGetValue = modelAiConfidencesText != null ? modelAiConfidencesText.get() : null;
                }
                // hasCategoriesText controls only the visibility of txtAiCategories; its text
                // comes separately from aiCategoriesText under bit 0x100.
                if ((dirtyFlags & 0xa08L) != 0) {

                        // read model.hasCategoriesText
                        modelHasCategoriesText = model != null ? model.getHasCategoriesText() : null;
                        updateRegistration(3, modelHasCategoriesText);


                        // read model.hasCategoriesText.get()
                        modelHasCategoriesTextGetValue = modelHasCategoriesText != null ? modelHasCategoriesText.get() : false;
                    if((dirtyFlags & 0xa08L) != 0) {
                        if(modelHasCategoriesTextGetValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read model.hasCategoriesText.get() ? View.VISIBLE : View.GONE
                        modelHasCategoriesTextViewVISIBLEViewGONE = ((modelHasCategoriesTextGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa10L) != 0) {

                        // read model.showWatermark
                        modelShowWatermark = model != null ? model.getShowWatermark() : null;
                        updateRegistration(4, modelShowWatermark);


                        // read model.showWatermark.get()
                        modelShowWatermarkGetValue = modelShowWatermark != null ? modelShowWatermark.get() : false;
                    if((dirtyFlags & 0xa10L) != 0) {
                        if(modelShowWatermarkGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read model.showWatermark.get() ? View.VISIBLE : View.GONE
                        modelShowWatermarkViewVISIBLEViewGONE = ((modelShowWatermarkGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa20L) != 0) {

                        // read model.osdText
                        modelOsdText = model != null ? model.getOsdText() : null;
                        updateRegistration(5, modelOsdText);


                        // read model.osdText.get()
                        modelOsdTextGetValue = modelOsdText != null ? modelOsdText.get() : null;
                }
                // 0xac0 matches invalidate-all, model set, position changed or total changed.
                if ((dirtyFlags & 0xac0L) != 0) {

                        // read model.position
                        modelPosition = model != null ? model.getPosition() : null;
                        updateRegistration(6, modelPosition);


                        // read model.position.get()
                        ModelPositionInt0 = modelPosition != null ? modelPosition.get() : 0;


                        // read (model.position.get()) < (0)
                        modelPositionLessThanZero = (ModelPositionInt0) < (0);
                    // Bit 0x4000 means the counter form is needed, so total is read below; bit
                    // 0x8000 means the fixed string is shown.
                    if((dirtyFlags & 0xac0L) != 0) {
                        if(modelPositionLessThanZero) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xb00L) != 0) {

                        // read model.aiCategoriesText
                        modelAiCategoriesText = model != null ? model.getAiCategoriesText() : null;
                        updateRegistration(8, modelAiCategoriesText);


                        // read model.aiCategoriesText.get()
                        modelAiCategoriesTextGetValue = modelAiCategoriesText != null ? modelAiCategoriesText.get() : null;
                }
        }
        // Bit 0x4000 is set only by the position section above, so this runs only in a pass that
        // found position zero or more.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read model.total
                modelTotal = model != null ? model.getTotal() : null;
                // Slot 7 is registered only in passes where position is zero or more.
                updateRegistration(7, modelTotal);


                // read String.format("%d/%d", (model.position.get()) + (1), model.total.get())
                stringFormatDModelPositionGetValue1ModelTotalGetValue = java.lang.String.format("%d/%d", (ModelPositionInt0) + (1), modelTotal != null ? modelTotal.get() : 0);
        }
        // Uses the same mask as the position section, so the choice is always fresh. Position -1
        // shows the EventsViewer_Text_PromoteMotionVideoFootage string, and the format result,
        // still null in that case, is not used.
        if ((dirtyFlags & 0xac0L) != 0) {

            // read model.position.get() < 0 ? @string/EventsViewer_Text_PromoteMotionVideoFootage : String.format(...)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, ((modelPositionLessThanZero) ? (this.footer.getResources().getString(R.string.EventsViewer_Text_PromoteMotionVideoFootage)) : (stringFormatDModelPositionGetValue1ModelTotalGetValue)));
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // osd text and osd visibility have separate bits, 0x20 and 0x1, so either can change
            // without rewriting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.osd, modelOsdTextGetValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.osd.setVisibility(modelShowOsdViewVISIBLEViewGONE);
        }
        // Text comes from aiCategoriesText (bit 0x100); visibility is set separately below from
        // hasCategoriesText (bit 0x8).
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAiCategories, modelAiCategoriesTextGetValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.txtAiCategories.setVisibility(modelHasCategoriesTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAiConfidences, modelAiConfidencesTextGetValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAiLabelsDescriptions, modelAiDescriptionsTextGetValue);
        }
        // A watermark change sets bit 0x10 and touches only this view's visibility.
        if ((dirtyFlags & 0xa10L) != 0) {

            this.watermark.setVisibility(modelShowWatermarkViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showOsd
        flag 1 (0x2L): model.aiDescriptionsText
        flag 2 (0x4L): model.aiConfidencesText
        flag 3 (0x8L): model.hasCategoriesText
        flag 4 (0x10L): model.showWatermark
        flag 5 (0x20L): model.osdText
        flag 6 (0x40L): model.position
        flag 7 (0x80L): model.total
        flag 8 (0x100L): model.aiCategoriesText
        flag 9 (0x200L): model
        flag 11 (0x800L): null
        flag 12 (0x1000L): model.showWatermark.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.showWatermark.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.position.get() < 0 ? @string/EventsViewer_Text_PromoteMotionVideoFootage : String.format("%d/%d", (model.position.get()) + (1), model.total.get())
        flag 15 (0x8000L): model.position.get() < 0 ? @string/EventsViewer_Text_PromoteMotionVideoFootage : String.format("%d/%d", (model.position.get()) + (1), model.total.get())
        flag 16 (0x10000L): model.showOsd.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): model.showOsd.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): model.hasCategoriesText.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): model.hasCategoriesText.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
