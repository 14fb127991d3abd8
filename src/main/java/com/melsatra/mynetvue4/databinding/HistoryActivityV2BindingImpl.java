/*
 * Keeps the history screen's views in step with a HistoryHomeModel. It watches seven observable
 * fields of the model and records each change as one bit in mDirtyFlags, so the next rebind pass
 * writes only the views those bits reach. Replacing the model (bit 0x80) or invalidating
 * everything (bit 0x100) makes the pass recompute every view. executeBindings takes the flags
 * under the lock, reads the observables, works out visibilities, backgrounds, label colors and end
 * arrows, and then writes them to the views. While inEditMode is set, the type and calendar labels
 * switch to disabled styling and both label wraps stop taking clicks.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryHomeModel;

/**
 * Binds the history layout's sixteen slots. Fourteen views go to the parent constructor, and this
 * class keeps the root (slot 0) and the month text view (slot 8) in its own fields.
 */
public class HistoryActivityV2BindingImpl extends HistoryActivityV2Binding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for the views found by id. Slots 11 to 15 are filled this
     * way, and slots 0 to 10 come from the binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_bar, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.history_fragment_container_view, 13);
        sViewsWithIds.put(R.id.calendar_selector, 14);
        sViewsWithIds.put(R.id.type_selector, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The month text view in slot 8. executeBindings sets its text from model.month.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * mapBindings walks the root's view tree into a 16-entry array (slots 0 to 15), and the
     * private constructor casts those entries into typed fields.
     */
    public HistoryActivityV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HistoryActivityV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observables this binding can listen to, matching local field ids
        // 0 to 6 in onFieldChange. The array entries are cast in the order the parent constructor
        // takes them.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melsatra.mynetvue4.view.CalendarView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ListView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tags on the views that were found by tag. The views in slots 11 to 15 were
        // found by id and are left alone.
        this.btnNextMonth.setTag(null);
        this.btnPreviousMonth.setTag(null);
        this.calendarLabel.setTag(null);
        this.calendarLabelWrap.setTag(null);
        this.calendarSelectorWrap.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleBar.setTag(null);
        this.typeLabel.setTag(null);
        this.typeLabelWrap.setTag(null);
        this.typeSelectorWrap.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Marks everything dirty so that the first rebind pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask that guards a view write in executeBindings includes 0x100. A plain
        // assignment is therefore enough, because this one bit already covers any bit that was
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Queues a rebind pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a change sets a bit until the next pass clears mDirtyFlags.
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
            setModel((com.melsatra.mynetvue4.ui.history.HistoryHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.HistoryHomeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that the model property changed, before the rebind is
        // queued.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration: 0 editable, 1 showType, 2
        // month, 3 hasPreviousMonth, 4 showCalendar, 5 hasNextMonth, 6 inEditMode. Each slot n
        // sets bit 1 << n, so slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEditable(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeModelShowType(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeModelMonth(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeModelHasPreviousMonth(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeModelShowCalendar(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 5 :
                return onChangeModelHasNextMonth(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 6 :
                return onChangeModelInEditMode(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        // An unknown slot returns false, so no rebind is asked for.
        return false;
    }
    private boolean onChangeModelEditable(androidx.databinding.ObservableBoolean ModelEditable, int fieldId) {
        // Only a change to the whole object (BR._all) counts, and that is how an ObservableBoolean
        // reports a set. The handler then sets bit 0x1 and returns true to ask for a rebind, while
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowType(androidx.databinding.ObservableBoolean ModelShowType, int fieldId) {
        // Bit 0x2 reaches the type selector and the type label wrap directly, and reaches the type
        // label through the edit-mode step.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMonth(androidx.databinding.ObservableField<java.lang.String> ModelMonth, int fieldId) {
        // Bit 0x4 is read only by the month text view, whose mask is 0x184.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasPreviousMonth(androidx.databinding.ObservableBoolean ModelHasPreviousMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCalendar(androidx.databinding.ObservableBoolean ModelShowCalendar, int fieldId) {
        // Bit 0x10 reaches the calendar selector and the calendar label wrap, and reaches the
        // calendar label through the edit-mode step.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasNextMonth(androidx.databinding.ObservableBoolean ModelHasNextMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        // Bit 0x40 reaches both labels, both label wraps and the title bar's right text.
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
        // Copies and clears the flags under the lock. A change that arrives during the pass then
        // sets fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once for the whole pass. With a null model every value below keeps its
        // default of false, null or 0.
        HistoryHomeModel Model = mModel;
        String titleBarRightText = null;
        boolean modelShowType = false;
        ObservableBoolean ModelShowType = null;
        String modelMonth = null;
        boolean modelInEditMode = false;
        boolean modelHasNextMonth = false;
        Drawable calendarLabelWrapBackground = null;
        boolean modelShowCalendar = false;
        boolean labelWrapClickable = false;
        int calendarSelectorWrapVisibility = 0;
        boolean modelHasPreviousMonth = false;
        int typeSelectorWrapVisibility = 0;
        ObservableBoolean ModelShowCalendar = null;
        Drawable typeLabelWrapBackground = null;
        boolean modelEditable = false;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100. If none of them is set, the whole
        // first stage is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x181 is editable's bit plus 0x80 and 0x100. Each block below follows the same
                // pattern with its own field bit.
                if ((dirtyFlags & 0x181L) != 0) {
                        ObservableBoolean ModelEditable = null;
                        if (Model != null) {
                            // read model.editable
                            ModelEditable = Model.editable;
                        }
                        // Moves slot 0's listener to the current observable, dropping any previous
                        // one. After model.editable or the model itself is replaced, change events
                        // keep coming from the new object.
                        updateRegistration(0, ModelEditable);
                        if (ModelEditable != null) {
                            // read model.editable.get()
                            modelEditable = ModelEditable.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (Model != null) {
                            // read model.showType
                            ModelShowType = Model.showType;
                        }
                        updateRegistration(1, ModelShowType);
                        if (ModelShowType != null) {
                            // read model.showType.get()
                            modelShowType = ModelShowType.get();
                        }
                        // Records which showType branch was taken. Bits 0x2000000 and 0x20000000
                        // are still clear at this point, because only the edit-mode step further
                        // down sets them, so the type label's own block repeats this work.
                        if((dirtyFlags & 0x182L) != 0) {
                            if(modelShowType) {
                                    dirtyFlags |= 0x14000L;
                            }
                            else {
                                    dirtyFlags |= 0xa000L;
                            }
                        }
                        if((dirtyFlags & 0x2000000L) != 0) {
                            if(modelShowType) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        if((dirtyFlags & 0x20000000L) != 0) {
                            if(modelShowType) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        // read model.showType.get() ? (View.VISIBLE) : (View.GONE)
                        typeSelectorWrapVisibility = ((modelShowType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.showType.get() ? (R.drawable.title_bar_bg_active) : (R.drawable.title_bar_bg)
                        typeLabelWrapBackground = AppCompatResources.getDrawable(typeLabelWrap.getContext(), ((modelShowType) ? (R.drawable.title_bar_bg_active) : (R.drawable.title_bar_bg)));
                }
                // The month may be null even when a model is present, and null is then passed to
                // setText.
                if ((dirtyFlags & 0x184L) != 0) {
                        ObservableField<String> ModelMonth = null;
                        if (Model != null) {
                            // read model.month
                            ModelMonth = Model.month;
                        }
                        // Registers slot 2 on the current month observable, so a later month
                        // change comes back as bit 0x4.
                        updateRegistration(2, ModelMonth);
                        if (ModelMonth != null) {
                            // read model.month.get()
                            modelMonth = ModelMonth.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        ObservableBoolean ModelHasPreviousMonth = null;
                        if (Model != null) {
                            // read model.hasPreviousMonth
                            ModelHasPreviousMonth = Model.hasPreviousMonth;
                        }
                        updateRegistration(3, ModelHasPreviousMonth);
                        if (ModelHasPreviousMonth != null) {
                            // read model.hasPreviousMonth.get()
                            modelHasPreviousMonth = ModelHasPreviousMonth.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (Model != null) {
                            // read model.showCalendar
                            ModelShowCalendar = Model.showCalendar;
                        }
                        updateRegistration(4, ModelShowCalendar);
                        if (ModelShowCalendar != null) {
                            // read model.showCalendar.get()
                            modelShowCalendar = ModelShowCalendar.get();
                        }
                        // As with showType, bits 0x200000000 and 0x80000 are set only by the
                        // edit-mode step below, so the calendar label's own block does the real
                        // work.
                        if((dirtyFlags & 0x190L) != 0) {
                            if(modelShowCalendar) {
                                    dirtyFlags |= 0x400400L;
                            }
                            else {
                                    dirtyFlags |= 0x200200L;
                            }
                        }
                        if((dirtyFlags & 0x200000000L) != 0) {
                            if(modelShowCalendar) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        if((dirtyFlags & 0x80000L) != 0) {
                            if(modelShowCalendar) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // read model.showCalendar.get() ? (View.VISIBLE) : (View.GONE)
                        calendarSelectorWrapVisibility = ((modelShowCalendar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.showCalendar.get() ? (R.drawable.title_bar_bg_active) : (R.drawable.title_bar_bg)
                        calendarLabelWrapBackground = ((modelShowCalendar) ? (AppCompatResources.getDrawable(calendarLabelWrap.getContext(), R.drawable.title_bar_bg_active)) : (AppCompatResources.getDrawable(calendarLabelWrap.getContext(), R.drawable.title_bar_bg)));
                }
                // With no model or no hasNextMonth field this leaves false, which disables the
                // next-month button.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        ObservableBoolean ModelHasNextMonth = null;
                        if (Model != null) {
                            // read model.hasNextMonth
                            ModelHasNextMonth = Model.hasNextMonth;
                        }
                        updateRegistration(5, ModelHasNextMonth);
                        if (ModelHasNextMonth != null) {
                            // read model.hasNextMonth.get()
                            modelHasNextMonth = ModelHasNextMonth.get();
                        }
                }
                // 0x1d2 fires for inEditMode and also for showType (0x2) and showCalendar (0x10).
                // The edit state decides whether those two labels get their normal styling or the
                // disabled one.
                if ((dirtyFlags & 0x1d2L) != 0) {
                        ObservableBoolean ModelInEditMode = null;
                        if (Model != null) {
                            // read model.inEditMode
                            ModelInEditMode = Model.inEditMode;
                        }
                        updateRegistration(6, ModelInEditMode);
                        if (ModelInEditMode != null) {
                            // read model.inEditMode.get()
                            modelInEditMode = ModelInEditMode.get();
                        }
                        // For the calendar label, edit mode adds 0x400000000 and 0x100000, and
                        // otherwise adds 0x200000000 and 0x80000. Example: showCalendar changes
                        // while inEditMode is false, so 0x10 & 0x1d0 is nonzero, 0x200080000 is
                        // added, and the calendar block below runs.
                        if((dirtyFlags & 0x1d0L) != 0) {
                            if(modelInEditMode) {
                                    dirtyFlags |= 0x400100000L;
                            }
                            else {
                                    dirtyFlags |= 0x200080000L;
                            }
                        }
                        // For the type label, outside edit mode 0x22000000 adds 0x20000000, which
                        // unlocks the color, and 0x2000000, which unlocks the arrow.
                        if((dirtyFlags & 0x1c2L) != 0) {
                            if(modelInEditMode) {
                                    dirtyFlags |= 0x44000000L;
                            }
                            else {
                                    dirtyFlags |= 0x22000000L;
                            }
                        }
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(modelInEditMode) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                        // Both label wraps are clickable only outside edit mode. The title bar's
                        // right text switches between the two strings according to inEditMode.
                        if((dirtyFlags & 0x1c0L) != 0) {
                                // read !model.inEditMode.get()
                                labelWrapClickable = !modelInEditMode;
                                // read model.inEditMode.get() ? (R.string.Notification_Navigation_RightButton_Selected) : (R.string.Notification_Navigation_RightButton_Normal)
                                titleBarRightText = titleBar.getResources().getString(((modelInEditMode) ? (R.string.Notification_Navigation_RightButton_Selected) : (R.string.Notification_Navigation_RightButton_Normal)));
                        }
                }
        }

        // type label styling when not in edit mode
        int typeLabelColor = 0;
        Drawable typeLabelDrawableEnd = null;
        // Runs only when the edit-mode step chose the not-editing branch for the type label.
        // showType is read and registered on slot 1 again because the first showType block may
        // have been skipped. Example: only inEditMode changed, so 0x40 & 0x182 is zero, but 0x40 &
        // 0x1c2 is not.
        if ((dirtyFlags & 0x22000000L) != 0) {

                if (Model != null) {
                    // read model.showType
                    ModelShowType = Model.showType;
                }
                updateRegistration(1, ModelShowType);
                if (ModelShowType != null) {
                    // read model.showType.get()
                    modelShowType = ModelShowType.get();
                }
                // Repeats the branch bookkeeping now that 0x2000000 and 0x20000000 may be set, so
                // those bits also get their showType branch bits.
                if((dirtyFlags & 0x182L) != 0) {
                    if(modelShowType) {
                            dirtyFlags |= 0x14000L;
                    }
                    else {
                            dirtyFlags |= 0xa000L;
                    }
                }
                if((dirtyFlags & 0x2000000L) != 0) {
                    if(modelShowType) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x20000000L) != 0) {
                    if(modelShowType) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Uses the active arrow while the type selector is shown and the plain arrow
                // otherwise.
                if((dirtyFlags & 0x2000000L) != 0) {
                        // read model.showType.get() ? (R.drawable.history_select_arrow_active) : (R.drawable.history_select_arrow)
                        typeLabelDrawableEnd = AppCompatResources.getDrawable(typeLabel.getContext(), ((modelShowType) ? (R.drawable.history_select_arrow_active) : (R.drawable.history_select_arrow)));
                }
                // Uses the company color while the type selector is shown and dark gray otherwise.
                if((dirtyFlags & 0x20000000L) != 0) {
                        // read model.showType.get() ? (R.color.NV_01_Company) : (R.color.NV_10_Gray_Dark)
                        typeLabelColor = ((modelShowType) ? (getColorFromResource(typeLabel, R.color.NV_01_Company)) : (getColorFromResource(typeLabel, R.color.NV_10_Gray_Dark)));
                }
        }

        // calendar label styling when not in edit mode
        Drawable calendarLabelDrawableEnd = null;
        int calendarLabelColor = 0;
        // Does the same for the calendar label, gated by 0x200080000 from the not-editing branch.
        // When only inEditMode changed, this is the place where showCalendar gets read.
        if ((dirtyFlags & 0x200080000L) != 0) {

                if (Model != null) {
                    // read model.showCalendar
                    ModelShowCalendar = Model.showCalendar;
                }
                updateRegistration(4, ModelShowCalendar);
                if (ModelShowCalendar != null) {
                    // read model.showCalendar.get()
                    modelShowCalendar = ModelShowCalendar.get();
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(modelShowCalendar) {
                            dirtyFlags |= 0x400400L;
                    }
                    else {
                            dirtyFlags |= 0x200200L;
                    }
                }
                if((dirtyFlags & 0x200000000L) != 0) {
                    if(modelShowCalendar) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x80000L) != 0) {
                    if(modelShowCalendar) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x200000000L) != 0) {
                        // read model.showCalendar.get() ? (R.color.NV_01_Company) : (R.color.NV_10_Gray_Dark)
                        calendarLabelColor = getColorFromResource(calendarLabel, ((modelShowCalendar) ? (R.color.NV_01_Company) : (R.color.NV_10_Gray_Dark)));
                }
                // Uses the active arrow while the calendar selector is shown and the plain arrow
                // otherwise.
                if((dirtyFlags & 0x80000L) != 0) {
                        // read model.showCalendar.get() ? (R.drawable.history_select_arrow_active) : (R.drawable.history_select_arrow)
                        calendarLabelDrawableEnd = ((modelShowCalendar) ? (AppCompatResources.getDrawable(calendarLabel.getContext(), R.drawable.history_select_arrow_active)) : (AppCompatResources.getDrawable(calendarLabel.getContext(), R.drawable.history_select_arrow)));
                }
        }
        // In edit mode the disabled arrow and the mid-gray color replace the calendar values, and
        // outside edit mode the values from the block above stay. When no 0x1d0 bit is set the
        // values are cleared, but the calendar label is not written in that case because its write
        // uses the same mask.
        if ((dirtyFlags & 0x1d0L) != 0) {
                if (modelInEditMode) {
                        calendarLabelDrawableEnd = AppCompatResources.getDrawable(calendarLabel.getContext(), R.drawable.history_select_arrow_disable);
                        calendarLabelColor = getColorFromResource(calendarLabel, R.color.NV_08_Gray_Mid_01);
                }
        }
        else {
                calendarLabelDrawableEnd = null;
                calendarLabelColor = 0;
        }
        // Assigned on both branches below, so it always has a value before it is used.
        int typeLabelTextColor;
        // The type label follows the same rule with mask 0x1c2. In edit mode it gets the disabled
        // arrow and mid-gray text, and otherwise it keeps the arrow and color from the type block
        // above.
        if ((dirtyFlags & 0x1c2L) != 0) {
                if (modelInEditMode) {
                        typeLabelDrawableEnd = AppCompatResources.getDrawable(typeLabel.getContext(), R.drawable.history_select_arrow_disable);
                }
                // read model.inEditMode.get() ? (R.color.NV_08_Gray_Mid_01) : (type label color)
                typeLabelTextColor = ((modelInEditMode) ? (getColorFromResource(typeLabel, R.color.NV_08_Gray_Mid_01)) : (typeLabelColor));
        }
        else {
                typeLabelDrawableEnd = null;
                typeLabelTextColor = 0;
        }

        // Each write below uses the same mask as the step that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Each month arrow is enabled only when the model reports a neighbouring month. With
            // no model, both arrows stay disabled.
            this.btnNextMonth.setEnabled(modelHasNextMonth);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.btnPreviousMonth.setEnabled(modelHasPreviousMonth);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.calendarLabel, calendarLabelDrawableEnd);
            this.calendarLabel.setTextColor(calendarLabelColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingAdapter.setBackground(this.calendarLabelWrap, calendarLabelWrapBackground);
            this.calendarSelectorWrap.setVisibility(calendarSelectorWrapVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Both label wraps share one clickable value, the inverse of inEditMode.
            this.calendarLabelWrap.setClickable(labelWrapClickable);
            this.titleBar.setRightText(titleBarRightText);
            this.typeLabelWrap.setClickable(labelWrapClickable);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, modelMonth);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // This passes false when there is no model or no editable field.
            this.titleBar.setRightTextVisible(modelEditable);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.typeLabel, typeLabelDrawableEnd);
            this.typeLabel.setTextColor(typeLabelTextColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapter.setBackground(this.typeLabelWrap, typeLabelWrapBackground);
            this.typeSelectorWrap.setVisibility(typeSelectorWrapVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
