/*
 * Renders one calendar cell: a TextView inside a RelativeLayout whose text, text color and
 * background follow a CalendarView.Model. setModel and the four observable-field callbacks OR low
 * bits into mDirtyFlags and request a rebind. executeBindings takes those bits, reads only the
 * model fields the current state needs, and writes only the properties whose masks were hit. Text
 * color is a three-level choice: selected gives NV_14_White, otherwise highlight gives
 * NV_01_Company, otherwise activated picks NV_10_Gray_Dark or NV_06_Filling. The background
 * depends on selected alone.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCalenderItemBindingImpl extends ViewCalenderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView;

    public ViewCalenderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCalenderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one per observed model field (0 highlight, 1 text, 2 activated,
        // 3 selected), matching onFieldChange and the updateRegistration calls below.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x20, which is in masks 0x32, 0x3d and 0x38, so the first pass writes
        // text, color and background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this assignment, mDirtyFlags only ever holds bits up to 0x20; the higher
                // bits appear only in executeBindings' local copy.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model id is the only variable. Other ids return false.
        if (com.melsatra.mynetvue4.BR.model == variableId) {
            setModel((com.melsatra.mynetvue4.view.CalendarView.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.view.CalendarView.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in all three masks, so a new model refreshes everything. With a null
            // model the text is null, the background is view_transparent_bg and, since selected,
            // highlight and activated all read false, the color is NV_06_Filling.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.melsatra.mynetvue4.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHighlight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelActivated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHighlight(androidx.databinding.ObservableBoolean ModelHighlight, int fieldId) {
        // ObservableBoolean reports its changes with fieldId 0. Bit 0x1 is only in mask 0x3d, so a
        // highlight flip recomputes the text color and leaves text and background alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 is only in mask 0x32, so a text change rewrites the text alone.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelActivated(androidx.databinding.ObservableBoolean ModelActivated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x4 is only in the color mask 0x3d.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x8 is in both 0x3d and 0x38, so a selection change redoes the color and the
                // background.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps a change made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelSelectedGetViewCalendarItemSelectedBgViewTransparentBg = null;
        int modelSelectedInt0xFFFFFFNV14White = 0;
        java.lang.String modelTextGet = null;
        boolean modelSelectedGet = false;
        boolean modelActivatedGet = false;
        boolean modelHighlightGet = false;
        com.melsatra.mynetvue4.view.CalendarView.Model model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        androidx.databinding.ObservableBoolean modelSelectedGetModelSelected = null;
        androidx.databinding.ObservableBoolean modelActivatedGetModelActivated = null;
        int modelActivatedInt0xFFFFFFNV10GrayDarkColorNV06Filling = 0;
        androidx.databinding.ObservableBoolean modelHighlightGetModelHighlight = null;
        int modelHighlightInt0xFFFFFFNV014W01Company = 0;

        // 0x32 means a full refresh, a new model or a text change.
        if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.text
                    modelText = model.text;
                }
                // Points slot 1 at the current text field, or clears it when the model is null, so
                // later set calls on that field come back through onFieldChange case 1.
                updateRegistration(1, modelText);


                if (modelText != null) {
                    // read model.text.get()
                    modelTextGet = modelText.get();
                }
        }
        // 0x3d covers every input of the text color: full refresh, model, selected, activated and
        // highlight. selected is read first because it decides whether highlight and activated are
        // needed at all.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (model != null) {
                    // read model.selected
                    modelSelectedGetModelSelected = model.selected;
                }
                updateRegistration(3, modelSelectedGetModelSelected);


                if (modelSelectedGetModelSelected != null) {
                    // read model.selected.get()
                    modelSelectedGet = modelSelectedGetModelSelected.get();
                }
            // A false selection sets 0x100 in the local copy, and that bit enables the highlight
            // block below. A true selection sets 0x200, which nothing tests, so highlight and
            // activated are then neither read nor re-registered.
            if((dirtyFlags & 0x3dL) != 0) {
                if(modelSelectedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x38 limits the background work to a full refresh, a new model or a selected change;
            // highlight or activated changes skip it.
            if((dirtyFlags & 0x38L) != 0) {
                if(modelSelectedGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                if((dirtyFlags & 0x38L) != 0) {
                    if(modelSelectedGet) {
                        // read getDrawableFromResource(textView, com.melsatra.mynetvue4.R.drawable.view_calendar_item_selected_bg)
                        modelSelectedGetViewCalendarItemSelectedBgViewTransparentBg = getDrawableFromResource(textView, com.melsatra.mynetvue4.R.drawable.view_calendar_item_selected_bg);
                    }
                    else {
                        // read getDrawableFromResource(textView, com.melsatra.mynetvue4.R.drawable.view_transparent_bg)
                        modelSelectedGetViewCalendarItemSelectedBgViewTransparentBg = getDrawableFromResource(textView, com.melsatra.mynetvue4.R.drawable.view_transparent_bg);
                    }
                }
        }
        // Runs only when the cell is unselected in this pass. Example: highlight turns true on an
        // unselected cell, so mDirtyFlags is 0x1. Then 0x1 & 0x3d is non-zero, selected reads
        // false and 0x100 is set. highlight reads true and 0x800 is set, so the activated block is
        // skipped and the color becomes NV_01_Company.
        if ((dirtyFlags & 0x100L) != 0) {

                if (model != null) {
                    // read model.highlight
                    modelHighlightGetModelHighlight = model.highlight;
                }
                updateRegistration(0, modelHighlightGetModelHighlight);


                if (modelHighlightGetModelHighlight != null) {
                    // read model.highlight.get()
                    modelHighlightGet = modelHighlightGetModelHighlight.get();
                }
            if((dirtyFlags & 0x100L) != 0) {
                if(modelHighlightGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Reached only when neither selected nor highlight is true, so activated is observed only
        // while it can affect the color.
        if ((dirtyFlags & 0x400L) != 0) {

                if (model != null) {
                    // read model.activated
                    modelActivatedGetModelActivated = model.activated;
                }
                updateRegistration(2, modelActivatedGetModelActivated);


                if (modelActivatedGetModelActivated != null) {
                    // read model.activated.get()
                    modelActivatedGet = modelActivatedGetModelActivated.get();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(modelActivatedGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (modelActivatedGet) {
                    // read getColorFromResource(textView, com.melsatra.mynetvue4.R.color.NV_10_Gray_Dark)
                    modelActivatedInt0xFFFFFFNV10GrayDarkColorNV06Filling = getColorFromResource(textView, com.melsatra.mynetvue4.R.color.NV_10_Gray_Dark);
                }
                else {
                    // read getColorFromResource(textView, com.melsatra.mynetvue4.R.color.NV_06_Filling)
                    modelActivatedInt0xFFFFFFNV10GrayDarkColorNV06Filling = getColorFromResource(textView, com.melsatra.mynetvue4.R.color.NV_06_Filling);
                }
        }
        // When highlight is false this takes the activated color computed just above; when it is
        // true, that local stays 0 and is not used.
        if ((dirtyFlags & 0x100L) != 0) {

            // read model.highlight ? NV_01_Company : (model.activated ? NV_10_Gray_Dark : NV_06_Filling)
            modelHighlightInt0xFFFFFFNV014W01Company = ((modelHighlightGet) ? (getColorFromResource(textView, com.melsatra.mynetvue4.R.color.NV_01_Company)) : (modelActivatedInt0xFFFFFFNV10GrayDarkColorNV06Filling));
        }
        // If selected is true, the highlight local may still be 0 because its block was skipped,
        // but the ternary does not use it in that case.
        if ((dirtyFlags & 0x3dL) != 0) {

            // read model.selected ? NV_14_White : (highlight / activated color)
            modelSelectedInt0xFFFFFFNV14White = ((modelSelectedGet) ? (getColorFromResource(textView, com.melsatra.mynetvue4.R.color.NV_14_White)) : (modelHighlightInt0xFFFFFFNV014W01Company));
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            this.textView.setTextColor(modelSelectedInt0xFFFFFFNV14White);
        }
        // The background is written only for 0x38, so highlight or activated changes leave the
        // current drawable in place.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, modelSelectedGetViewCalendarItemSelectedBgViewTransparentBg);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, modelTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.highlight
        flag 1 (0x2L): model.text
        flag 2 (0x4L): model.activated
        flag 3 (0x8L): model.selected
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.activated ? NV_10_Gray_Dark : NV_06_Filling
        flag 7 (0x80L): model.activated ? NV_10_Gray_Dark : NV_06_Filling
        flag 8 (0x100L): model.selected ? NV_14_White : highlight color
        flag 9 (0x200L): model.selected ? NV_14_White : highlight color
        flag 10 (0x400L): model.highlight ? NV_01_Company : activated color
        flag 11 (0x800L): model.highlight ? NV_01_Company : activated color
        flag 12 (0x1000L): model.selected ? view_calendar_item_selected_bg : view_transparent_bg
        flag 13 (0x2000L): model.selected ? view_calendar_item_selected_bg : view_transparent_bg
    flag mapping end*/
}
