/*
 * Keeps a video detail screen's views in step with one VideoDetailModel. It maps twelve observable
 * flags and texts onto view visibility and text, and routes one button's click to
 * Model.showAIPictures. setModel and the per-observable handlers only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits, re-reads and re-registers
 * only the flagged observables, and writes just the views those bits touch. Bits 0x1 to 0x800
 * stand for observable slots 0 to 11, 0x1000 for a replaced model and 0x2000 for a full
 * invalidation.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Implements the click-callback Listener interface so that mCallback42 can hand clicks back to
 * _internalCallbackOnClick on this object.
 */
public class ActivityHistoryRingDetailBindingImpl extends ActivityHistoryRingDetailBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 11 to 21 of the bindings array; slots 0 to 10 are filled from
        // the views' own tags, which gives the 22 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.main_image, 12);
        sViewsWithIds.put(R.id.control_wrap, 13);
        sViewsWithIds.put(R.id.hint, 14);
        sViewsWithIds.put(R.id.txt_issue_feedback, 15);
        sViewsWithIds.put(R.id.player_wrapper, 16);
        sViewsWithIds.put(R.id.container_merry_christmas, 17);
        sViewsWithIds.put(R.id.btn_play_merry_christmas_video, 18);
        sViewsWithIds.put(R.id.bottom_bar, 19);
        sViewsWithIds.put(R.id.left_button, 20);
        sViewsWithIds.put(R.id.right_button, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ActivityHistoryRingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 22 views indexed by slot, which
        // the private constructor then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryRingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, matching onFieldChange cases 0 to 11 and the
        // ids given to updateRegistration; the cast order must match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 12
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.melsatra.android.view.NVStateButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.melsatra.mynetvue4.view.SectorProgressView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that were used to find these views in the tree, so the tag is free once
        // binding is set up.
        this.btnShowAiPictures.setTag(null);
        this.debugText.setTag(null);
        this.downloadProgressBar.setTag(null);
        // Slot 0 is the root layout, kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.middleButton.setTag(null);
        this.osd.setTag(null);
        this.playBtn.setTag(null);
        this.txtAiCategories.setTag(null);
        this.txtAiConfidences.setTag(null);
        this.txtAiLabelsDescriptions.setTag(null);
        this.watermark.setTag(null);
        // Attaches this binding to the root view so the library can later look the binding up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback42 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback42 is created, because the 0x2000 pass that invalidateAll requests
        // is what attaches that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x2000,
                // so the next pass re-reads all observables, rewrites every view and re-attaches
                // the click listener.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the all-ones value the field
            // holds before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the same id setModel passes to notifyPropertyChanged. Any other id returns false,
        // telling the caller this layout has no such variable; a value of the wrong type fails the
        // cast.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.VideoDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.VideoDetailModel Model) {
        // The model is stored before the flag is raised so the pass sees the new model. Bit 0x1000
        // is in every field mask, so all twelve observables are re-read and re-registered, while
        // the 0x2000 click-listener step is skipped.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Lets observers of this binding learn that its model variable changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each slot goes to its own
        // handler, and an unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOsd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelDownloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelHasPlaybackEntry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelHasCategoriesText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShowWatermark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelOsdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelHasAIPictures((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelAiCategoriesText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 8 :
                return onChangeModelDebugInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelAiDescriptionsText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 10 :
                return onChangeModelAiConfidencesText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 11 :
                return onChangeModelDebugInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * All twelve handlers share this pattern: only a change reported under BR._all sets the slot's
     * bit, and returning true makes the library schedule a rebind. For example, showOsd changing
     * sets 0x1, and the next pass runs only the 0x3001 steps, so only the osd visibility is
     * rewritten.
     */
    private boolean onChangeModelShowOsd(androidx.databinding.ObservableBoolean ModelShowOsd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds three views: the download progress bar, the play button and the play button's
     * text.
     */
    private boolean onChangeModelDownloading(androidx.databinding.ObservableBoolean ModelDownloading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 controls the visibility of the middle button and of its text.
     */
    private boolean onChangeModelHasPlaybackEntry(androidx.databinding.ObservableBoolean ModelHasPlaybackEntry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 controls only the visibility of txtAiCategories; its text is driven separately by
     * bit 0x80.
     */
    private boolean onChangeModelHasCategoriesText(androidx.databinding.ObservableBoolean ModelHasCategoriesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 controls the watermark visibility.
     */
    private boolean onChangeModelShowWatermark(androidx.databinding.ObservableBoolean ModelShowWatermark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the osd text; its visibility is driven by bit 0x1.
     */
    private boolean onChangeModelOsdText(androidx.databinding.ObservableField<java.lang.String> ModelOsdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 controls the visibility of the AI pictures button.
     */
    private boolean onChangeModelHasAIPictures(androidx.databinding.ObservableBoolean ModelHasAIPictures, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the txtAiCategories text.
     */
    private boolean onChangeModelAiCategoriesText(androidx.databinding.ObservableField<android.text.SpannableString> ModelAiCategoriesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the debugText content; its visibility is driven by bit 0x800.
     */
    private boolean onChangeModelDebugInfo(androidx.databinding.ObservableField<java.lang.String> ModelDebugInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the txtAiLabelsDescriptions text.
     */
    private boolean onChangeModelAiDescriptionsText(androidx.databinding.ObservableField<android.text.SpannableString> ModelAiDescriptionsText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the txtAiConfidences text.
     */
    private boolean onChangeModelAiConfidencesText(androidx.databinding.ObservableField<android.text.SpannableString> ModelAiConfidencesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 controls the debugText visibility.
     */
    private boolean onChangeModelDebugInfoVisible(androidx.databinding.ObservableBoolean ModelDebugInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads the values for every flagged observable, then writes to
     * each view only when that view's mask matches the snapshot. A value computed in the first
     * phase is used only under the same mask, so the zero and null defaults below are never
     * written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and resets it under the lock, so a change that arrives during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a concurrent setModel cannot swap it mid-pass. With a null
        // model every observable stays null, so every flag reads false, the affected views go GONE
        // and the texts are set to null.
        com.melsatra.mynetvue4.ui.history.event.VideoDetailModel Model = mModel;
        int modelShowOsdViewVISIBLEViewGONE = 0;
        int modelDownloadingViewGONEViewVISIBLE = 0;
        int modelDownloadingViewVISIBLEViewGONE = 0;
        int modelHasPlaybackEntryViewVISIBLEViewGONE = 0;
        int modelHasCategoriesTextViewVISIBLEViewGONE = 0;
        int modelShowWatermarkViewVISIBLEViewGONE = 0;
        int modelHasAIPicturesViewVISIBLEViewGONE = 0;
        int modelDebugInfoVisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelOsdTextGet = null;
        android.text.SpannableString modelAiCategoriesTextGet = null;
        java.lang.String modelDebugInfoGet = null;
        android.text.SpannableString modelAiDescriptionsTextGet = null;
        android.text.SpannableString modelAiConfidencesTextGet = null;
        androidx.databinding.ObservableBoolean modelShowOsd = null;
        boolean modelShowOsdGet = false;
        androidx.databinding.ObservableBoolean modelDownloading = null;
        boolean modelDownloadingGet = false;
        androidx.databinding.ObservableBoolean modelHasPlaybackEntry = null;
        boolean modelHasPlaybackEntryGet = false;
        androidx.databinding.ObservableBoolean modelHasCategoriesText = null;
        boolean modelHasCategoriesTextGet = false;
        androidx.databinding.ObservableBoolean modelShowWatermark = null;
        boolean modelShowWatermarkGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelOsdText = null;
        androidx.databinding.ObservableBoolean modelHasAIPictures = null;
        boolean modelHasAIPicturesGet = false;
        androidx.databinding.ObservableField<android.text.SpannableString> modelAiCategoriesText = null;
        androidx.databinding.ObservableField<java.lang.String> modelDebugInfo = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelAiDescriptionsText = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelAiConfidencesText = null;
        androidx.databinding.ObservableBoolean modelDebugInfoVisible = null;
        boolean modelDebugInfoVisibleGet = false;

        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each mask is the slot's own bit OR'd with 0x1000 and 0x2000, so a slot is re-read
            // when it changes, when the model is replaced, or on a full invalidation.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (Model != null) {
                        // read Model.showOsd
                        modelShowOsd = Model.showOsd;
                    }
                    // Registers slot 0 on the current observable so that its later changes come
                    // back through onFieldChange as localFieldId 0; with null, this only drops the
                    // listener from the previous observable.
                    updateRegistration(0, modelShowOsd);

                    if (modelShowOsd != null) {
                        // read Model.showOsd.get()
                        modelShowOsdGet = modelShowOsd.get();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(modelShowOsdGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read Model.showOsd ? View.VISIBLE : View.GONE
                    modelShowOsdViewVISIBLEViewGONE = ((modelShowOsdGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // One flag gives two opposite results: true shows the progress bar and hides the play
            // button and its text, while false does the reverse.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (Model != null) {
                        // read Model.downloading
                        modelDownloading = Model.downloading;
                    }
                    updateRegistration(1, modelDownloading);

                    if (modelDownloading != null) {
                        // read Model.downloading.get()
                        modelDownloadingGet = modelDownloading.get();
                    }
                if((dirtyFlags & 0x3002L) != 0) {
                    if(modelDownloadingGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read Model.downloading ? View.GONE : View.VISIBLE
                    modelDownloadingViewGONEViewVISIBLE = ((modelDownloadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read Model.downloading ? View.VISIBLE : View.GONE
                    modelDownloadingViewVISIBLEViewGONE = ((modelDownloadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // One visibility value is shared by the middle button and its text.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (Model != null) {
                        // read Model.hasPlaybackEntry
                        modelHasPlaybackEntry = Model.hasPlaybackEntry;
                    }
                    updateRegistration(2, modelHasPlaybackEntry);

                    if (modelHasPlaybackEntry != null) {
                        // read Model.hasPlaybackEntry.get()
                        modelHasPlaybackEntryGet = modelHasPlaybackEntry.get();
                    }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(modelHasPlaybackEntryGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read Model.hasPlaybackEntry ? View.VISIBLE : View.GONE
                    modelHasPlaybackEntryViewVISIBLEViewGONE = ((modelHasPlaybackEntryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Read through a getter, while showOsd, downloading and similar values are read as
            // fields; both register the same way.
            if ((dirtyFlags & 0x3008L) != 0) {

                        if (Model != null) {
                            // read Model.hasCategoriesText
                            modelHasCategoriesText = Model.getHasCategoriesText();
                        }
                        updateRegistration(3, modelHasCategoriesText);

                        if (modelHasCategoriesText != null) {
                            // read Model.hasCategoriesText.get()
                            modelHasCategoriesTextGet = modelHasCategoriesText.get();
                        }
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(modelHasCategoriesTextGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read Model.hasCategoriesText ? View.VISIBLE : View.GONE
                        modelHasCategoriesTextViewVISIBLEViewGONE = ((modelHasCategoriesTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x3010L) != 0) {

                    if (Model != null) {
                        // read Model.showWatermark
                        modelShowWatermark = Model.showWatermark;
                    }
                    updateRegistration(4, modelShowWatermark);

                    if (modelShowWatermark != null) {
                        // read Model.showWatermark.get()
                        modelShowWatermarkGet = modelShowWatermark.get();
                    }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(modelShowWatermarkGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read Model.showWatermark ? View.VISIBLE : View.GONE
                    modelShowWatermarkViewVISIBLEViewGONE = ((modelShowWatermarkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Only the text is read here; a null observable or a null value leaves the osd text
            // null.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (Model != null) {
                        // read Model.osdText
                        modelOsdText = Model.osdText;
                    }
                    updateRegistration(5, modelOsdText);

                    if (modelOsdText != null) {
                        // read Model.osdText.get()
                        modelOsdTextGet = modelOsdText.get();
                    }
            }

            // A false or missing hasAIPictures hides the AI pictures button.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (Model != null) {
                        // read Model.hasAIPictures
                        modelHasAIPictures = Model.hasAIPictures;
                    }
                    updateRegistration(6, modelHasAIPictures);

                    if (modelHasAIPictures != null) {
                        // read Model.hasAIPictures.get()
                        modelHasAIPicturesGet = modelHasAIPictures.get();
                    }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(modelHasAIPicturesGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read Model.hasAIPictures ? View.VISIBLE : View.GONE
                    modelHasAIPicturesViewVISIBLEViewGONE = ((modelHasAIPicturesGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Spannable values are passed to the view as they are, so any styling spans they carry
            // are kept.
            if ((dirtyFlags & 0x3080L) != 0) {

                        if (Model != null) {
                            // read Model.AiCategoriesText
                            modelAiCategoriesText = Model.getAiCategoriesText();
                        }
                        updateRegistration(7, modelAiCategoriesText);

                        if (modelAiCategoriesText != null) {
                            // read Model.AiCategoriesText.get()
                            modelAiCategoriesTextGet = modelAiCategoriesText.get();
                        }
            }

            if ((dirtyFlags & 0x3100L) != 0) {

                        if (Model != null) {
                            // read Model.DebugInfo
                            modelDebugInfo = Model.debugInfo;
                        }
                        updateRegistration(8, modelDebugInfo);

                        if (modelDebugInfo != null) {
                            // read Model.DebugInfo.get()
                            modelDebugInfoGet = modelDebugInfo.get();
                        }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                        if (Model != null) {
                            // read Model.AiDescriptionsText
                            modelAiDescriptionsText = Model.getAiDescriptionsText();
                        }
                        updateRegistration(9, modelAiDescriptionsText);

                        if (modelAiDescriptionsText != null) {
                            // read Model.AiDescriptionsText.get()
                            modelAiDescriptionsTextGet = modelAiDescriptionsText.get();
                        }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                        if (Model != null) {
                            // read Model.AiConfidencesText
                            modelAiConfidencesText = Model.getAiConfidencesText();
                        }
                        updateRegistration(10, modelAiConfidencesText);

                        if (modelAiConfidencesText != null) {
                            // read Model.AiConfidencesText.get()
                            modelAiConfidencesTextGet = modelAiConfidencesText.get();
                        }
            }

            // A false or missing debugInfoVisible hides debugText even when debugInfo holds text.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (Model != null) {
                        // read Model.debugInfoVisible
                        modelDebugInfoVisible = Model.debugInfoVisible;
                    }
                    updateRegistration(11, modelDebugInfoVisible);

                    if (modelDebugInfoVisible != null) {
                        // read Model.debugInfoVisible.get()
                        modelDebugInfoVisibleGet = modelDebugInfoVisible.get();
                    }
                if((dirtyFlags & 0x3800L) != 0) {
                    if(modelDebugInfoVisibleGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read Model.debugInfoVisible ? View.VISIBLE : View.GONE
                    modelDebugInfoVisibleViewVISIBLEViewGONE = ((modelDebugInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only invalidateAll sets 0x2000, so the listener is attached after construction or a full
        // invalidation, not on setModel. The click handler reads mModel at click time, so it still
        // reaches the current model.
        if ((dirtyFlags & 0x2000L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnShowAiPictures, this.mCallback42);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.btnShowAiPictures.setVisibility(modelHasAIPicturesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // what it already shows.
            TextViewBindingAdapter.setText(this.debugText, modelDebugInfoGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.debugText.setVisibility(modelDebugInfoVisibleViewVISIBLEViewGONE);
        }
        // Both visibilities come from the same downloading flag, so the progress bar and the play
        // controls are never visible together.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.downloadProgressBar.setVisibility(modelDownloadingViewVISIBLEViewGONE);
            this.playBtn.setVisibility(modelDownloadingViewGONEViewVISIBLE);
            // Looked up by id on every pass because this text view is not held as a field; it
            // takes the play button's visibility.
            getRoot().findViewById(R.id.play_btn_text).setVisibility(modelDownloadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.middleButton.setVisibility(modelHasPlaybackEntryViewVISIBLEViewGONE);
            // Also looked up by id on each pass, and always shown or hidden together with the
            // middle button.
            getRoot().findViewById(R.id.middle_button_text).setVisibility(modelHasPlaybackEntryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.osd, modelOsdTextGet);
        }
        // The text and visibility of osd use separate bits, so a text change alone does not touch
        // its visibility.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.osd.setVisibility(modelShowOsdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.txtAiCategories, modelAiCategoriesTextGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.txtAiCategories.setVisibility(modelHasCategoriesTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.txtAiConfidences, modelAiConfidencesTextGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.txtAiLabelsDescriptions, modelAiDescriptionsTextGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.watermark.setVisibility(modelShowWatermarkViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is not checked because the only callback is created with id 1. The model is copied
     * to a local once, so it cannot turn null between the check and the call; a click while no
     * model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        com.melsatra.mynetvue4.ui.history.event.VideoDetailModel Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {



            Model.showAIPictures();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
