/*
 * Binds a MotionDetailModel's seven observable fields to a detail screen's views: debugText's text
 * and visibility, an error-or-empty message with its icon, a cover image hidden once the total is
 * positive, a thumbnail list hidden while an indicator shows, and a middle button shown only with
 * a playback entry. Each observable owns one bit of mDirtyFlags (0x1 through 0x40), replacing the
 * model sets 0x80, and invalidateAll sets 0x100. Change callbacks and setModel only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the object lock,
 * re-reads only the observables whose mask is hit, re-registers listeners on them and pushes the
 * results to the views. The flag word is the state shared between callers and that pass, and every
 * method that touches it does so inside synchronized(this).
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Concrete binding: the constructor resolves 14 view slots, and executeBindings turns dirty bits
 * into view updates; mModel and the view fields are inherited from the parent.
 */
public class ActivityHistoryMotionDetailBindingImpl extends ActivityHistoryMotionDetailBinding {

    /**
     * No included layouts are merged, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.image_list, 9);
        sViewsWithIds.put(R.id.bottom_bar, 10);
        sViewsWithIds.put(R.id.left_button, 11);
        sViewsWithIds.put(R.id.right_button, 12);
        sViewsWithIds.put(R.id.middle_anchor, 13);
    }
    /**
     * Root RelativeLayout at slot 0; it is kept only to clear its tag, since the parent
     * constructor takes no argument for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHistoryMotionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-element array, one slot per index 0
        // to 13, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryMotionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange. The
        // views must follow the parent constructor's parameter order, and each cast must match the
        // view at that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melsatra.android.view.fitratio.FitRatioRelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[8]
            );
        // The tags on slots 0 to 7 were there for mapBindings to find the views, and they are
        // cleared once each view is held.
        this.debugText.setTag(null);
        this.imageCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageIcon.setTag(null);
        this.messageText.setTag(null);
        this.messageWrap.setTag(null);
        this.middleButton.setTag(null);
        this.thumbList.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it instead of
        // mapping again.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some field changes.
        invalidateAll();
    }

    /**
     * Assigns only 0x100 rather than OR-ing it in, because 0x100 is in every mask in
     * executeBindings, so the next pass recomputes every view anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings, which then runs with the 0x100 bit set.
        requestRebind();
    }

    /**
     * Any set bit counts, including on a new binding before its first pass; false only after
     * executeBindings has zeroed the word and nothing has set a bit since.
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
     * Generic entry point for callers that only have a variable id; 34 is the same id setModel
     * reports through notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.MotionDetailModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, so the caller can tell
            // that the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets 0x80, a bit that every mask includes. The next pass therefore
     * re-reads all seven observables from the new model, and updateRegistration moves each
     * listener over to them.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.MotionDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding that the model variable, id 34, changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Receives the slot number that was given to updateRegistration and sends it to the handler
     * for that observable. Returning true means a bit was set, and the base class then requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDebugInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelWebError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelHasPlaybackEntry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowIndicator((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelDebugInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTotal((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeModelEmptyList((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeModelDebugInfo(androidx.databinding.ObservableField<java.lang.String> ModelDebugInfo, int fieldId) {
        // fieldId 0 marks a change of the whole observable value; any other id is ignored. All
        // seven handlers follow this pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWebError(androidx.databinding.ObservableBoolean ModelWebError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasPlaybackEntry(androidx.databinding.ObservableBoolean ModelHasPlaybackEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowIndicator(androidx.databinding.ObservableBoolean ModelShowIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDebugInfoVisible(androidx.databinding.ObservableBoolean ModelDebugInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotal(androidx.databinding.ObservableInt ModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyList(androidx.databinding.ObservableBoolean ModelEmptyList, int fieldId) {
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
        // Copies and zeros the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setModel runs meanwhile.
        // A null model leaves every value at the defaults below.
        com.melsatra.mynetvue4.ui.history.event.MotionDetailModel model = mModel;
        // Each visibility starts at 0, which is View.VISIBLE, but it is recomputed whenever its
        // mask is hit, before any view reads it.
        int ModelShowIndicatorViewINVISIBLEViewVISIBLE = 0;
        java.lang.String ModelDebugInfoGet = null;
        boolean ModelHasPlaybackEntryGet = false;
        boolean ModelWebErrorGet = false;
        boolean ModelShowIndicatorGet = false;
        boolean ModelDebugInfoVisibleGet = false;
        boolean ModelTotalGetInt0 = false;
        boolean ModelEmptyListGet = false;
        int ModelDebugInfoVisibleViewVISIBLEViewGONE = 0;
        int ModelHasPlaybackEntryViewVISIBLEViewGONE = 0;
        int ModelTotalInt0ViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable ModelWebErrorMessageIconDrawable = null;
        java.lang.String ModelWebErrorMessageTextString = null;

        androidx.databinding.ObservableField<java.lang.String> ModelDebugInfo = null;
        androidx.databinding.ObservableBoolean ModelWebError = null;
        androidx.databinding.ObservableBoolean ModelHasPlaybackEntry = null;
        androidx.databinding.ObservableBoolean ModelShowIndicator = null;
        androidx.databinding.ObservableBoolean ModelDebugInfoVisible = null;
        androidx.databinding.ObservableInt ModelTotal = null;
        androidx.databinding.ObservableBoolean ModelEmptyList = null;

        // 0x1ff is the union of all nine source bits. Each inner block tests its observable's bit
        // plus 0x80 and 0x100; for debugInfo that is 0x1 | 0x80 | 0x100 = 0x181.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // debugInfo (slot 0, bit 0x1) feeds only debugText's text.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.debugInfo
                        ModelDebugInfo = model.debugInfo;
                    }
                    // Re-registers slot 0 on the current observable and drops the listener on any
                    // previous one; with a null model it only unregisters, so the old model stops
                    // driving the views.
                    updateRegistration(0, ModelDebugInfo);


                    // A null observable leaves the string null, and that null is what setText
                    // receives.
                    if (ModelDebugInfo != null) {
                        // read model.debugInfo.get()
                        ModelDebugInfoGet = ModelDebugInfo.get();
                    }
            }
            // webError (bit 0x2) selects both the message text and the icon, and it also feeds
            // messageWrap's visibility further down.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.webError
                        ModelWebError = model.webError;
                    }
                    updateRegistration(1, ModelWebError);


                    if (ModelWebError != null) {
                        // read model.webError.get()
                        ModelWebErrorGet = ModelWebError.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    // The branch bits set here and in the blocks below only go into the local
                    // copy, so they never reach mDirtyFlags; 0x80000 is the only one read later in
                    // the pass.
                    if(ModelWebErrorGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4400L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2200L;
                    }
                }


                    // read model.webError.get() ? @string/EventsViewer_Text_NetworkError : @string/EventsViewer_Text_NoData
                    ModelWebErrorMessageTextString = ((ModelWebErrorGet) ? (messageText.getResources().getString(R.string.EventsViewer_Text_NetworkError)) : (messageText.getResources().getString(R.string.EventsViewer_Text_NoData)));
                    // read model.webError.get() ? @drawable/history_detail_error : @drawable/history_detail_empty
                    ModelWebErrorMessageIconDrawable = ((ModelWebErrorGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(messageIcon.getContext(), R.drawable.history_detail_error)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(messageIcon.getContext(), R.drawable.history_detail_empty)));
            }
            // hasPlaybackEntry (bit 0x4) shows or removes the middle button and its caption
            // together; GONE also frees their layout space.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.hasPlaybackEntry
                        ModelHasPlaybackEntry = model.hasPlaybackEntry;
                    }
                    updateRegistration(2, ModelHasPlaybackEntry);


                    if (ModelHasPlaybackEntry != null) {
                        // read model.hasPlaybackEntry.get()
                        ModelHasPlaybackEntryGet = ModelHasPlaybackEntry.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(ModelHasPlaybackEntryGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.hasPlaybackEntry.get() ? View.VISIBLE : View.GONE
                    ModelHasPlaybackEntryViewVISIBLEViewGONE = ((ModelHasPlaybackEntryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showIndicator (bit 0x8) hides thumbList with INVISIBLE, which keeps its space, so
            // the views around it do not move while the indicator shows.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.showIndicator
                        ModelShowIndicator = model.showIndicator;
                    }
                    updateRegistration(3, ModelShowIndicator);


                    if (ModelShowIndicator != null) {
                        // read model.showIndicator.get()
                        ModelShowIndicatorGet = ModelShowIndicator.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(ModelShowIndicatorGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read model.showIndicator.get() ? View.INVISIBLE : View.VISIBLE
                    ModelShowIndicatorViewINVISIBLEViewVISIBLE = ((ModelShowIndicatorGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // debugInfoVisible (bit 0x10) only toggles debugText's visibility; its text comes from
            // bit 0x1.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.debugInfoVisible
                        ModelDebugInfoVisible = model.debugInfoVisible;
                    }
                    updateRegistration(4, ModelDebugInfoVisible);


                    if (ModelDebugInfoVisible != null) {
                        // read model.debugInfoVisible.get()
                        ModelDebugInfoVisibleGet = ModelDebugInfoVisible.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(ModelDebugInfoVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read model.debugInfoVisible.get() ? View.VISIBLE : View.GONE
                    ModelDebugInfoVisibleViewVISIBLEViewGONE = ((ModelDebugInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // total (bit 0x20) controls imageCover.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (model != null) {
                        // read model.total
                        ModelTotal = model.total;
                    }
                    updateRegistration(5, ModelTotal);


                    // Any total of zero or below, and a null observable, keep the cover: a total
                    // of 3 gives GONE, while a total of 0 or a null model gives VISIBLE.
                    if (ModelTotal != null) {
                        // read model.total.get() > 0
                        ModelTotalGetInt0 = (ModelTotal.get()) > (0);
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(ModelTotalGetInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.total.get() > 0 ? View.GONE : View.VISIBLE
                    ModelTotalInt0ViewGONEViewVISIBLE = ((ModelTotalGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // emptyList has bit 0x40, but the mask 0x1c2 also includes webError's bit 0x2, because
            // messageWrap depends on both values.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    if (model != null) {
                        // read model.emptyList
                        ModelEmptyList = model.emptyList;
                    }
                    updateRegistration(6, ModelEmptyList);


                    if (ModelEmptyList != null) {
                        // read model.emptyList.get()
                        ModelEmptyListGet = ModelEmptyList.get();
                    }
                if((dirtyFlags & 0x1c2L) != 0) {
                    // 0x80000 marks a non-empty list, the only case where webError decides
                    // messageWrap.
                    if(ModelEmptyListGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // list not empty: model.webError decides whether messageWrap is shown
        if ((dirtyFlags & 0x80000L) != 0) {

                // read model.webError
                ModelWebError = ((model) != null) ? model.webError : null;
                // This covers passes where only 0x40 was set. The 0x182 block was skipped, so
                // without this read ModelWebErrorGet would stay false; emptyList false with
                // webError true would then hide messageWrap.
                updateRegistration(1, ModelWebError);


                // read model.webError.get()
                ModelWebErrorGet = ((ModelWebError) != null) ? ModelWebError.get() : false;
            if((dirtyFlags & 0x182L) != 0) {
                if(ModelWebErrorGet) {
                        dirtyFlags |= 0x4400L;
                }
                else {
                        dirtyFlags |= 0x2200L;
                }
            }
        }
        // The starting value is never used; it is reassigned under the same 0x1c2 mask that guards
        // its only reader.
        boolean ModelEmptyListModelWebError = true;
        int ModelEmptyListModelWebErrorViewVISIBLEViewGONE = 0;

        // messageWrap shows when the list is empty or a web error is set. emptyList true gives
        // VISIBLE whatever webError is; emptyList false with webError false gives GONE.
        if ((dirtyFlags & 0x1c2L) != 0) {

                // read model.emptyList.get() ? true : model.webError.get()
                ModelEmptyListModelWebError = ((ModelEmptyListGet) ? (true) : (ModelWebErrorGet));
            if((dirtyFlags & 0x1c2L) != 0) {
                if(ModelEmptyListModelWebError) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read (model.emptyList.get() ? true : model.webError.get()) ? View.VISIBLE : View.GONE
            ModelEmptyListModelWebErrorViewVISIBLEViewGONE = ((ModelEmptyListModelWebError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View writes start only after every value is computed. Each write is guarded by the same
        // mask that computed its value, so a view is touched only when one of its inputs, the
        // model or invalidateAll changed.
        if ((dirtyFlags & 0x1c2L) != 0) {

            this.messageWrap.setVisibility(ModelEmptyListModelWebErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.debugText.setVisibility(ModelDebugInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.imageCover.setVisibility(ModelTotalInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The binding adapter compares against the current text and skips the update when the
            // text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugText, ModelDebugInfoGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The icon and the text switch together between the error and empty resources.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.messageIcon, ModelWebErrorMessageIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, ModelWebErrorMessageTextString);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.middleButton.setVisibility(ModelHasPlaybackEntryViewVISIBLEViewGONE);
            // middle_button_text has no field in this binding, so it is looked up from the root on
            // each pass that hits this mask.
            getRoot().findViewById(R.id.middle_button_text).setVisibility(ModelHasPlaybackEntryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.thumbList.setVisibility(ModelShowIndicatorViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
