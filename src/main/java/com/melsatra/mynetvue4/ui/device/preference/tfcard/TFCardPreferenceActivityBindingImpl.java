/*
 * Binds the observables of a TFCardPreferenceActivity.Model to the card-settings views and sends
 * two clicks to the Presenter. The constructor collects 15 views from the layout, clears their
 * tags, creates the click callbacks and marks everything dirty. Each of the nine Model observables
 * has a local field id from 0 to 8 and its own dirty bit. Observable changes, setModel and
 * setPresenter set bits under a lock on this. executeBindings takes a snapshot of the bits,
 * rereads only the affected observables, refreshes their listener registrations and pushes the
 * values into the views.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class TFCardPreferenceActivityBindingImpl extends TFCardPreferenceActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress ring panel is located by its id, into slot 14. The other slots are
        // filled by mapBindings from the views' binding tags, which is why the constructor clears
        // those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_ring_view_panel, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container whose visibility follows model.panelVisible: VISIBLE when true, GONE otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Image that is the inverse of the lottie animation: GONE while formatting, VISIBLE otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    /**
     * Shows model.title, and mboundView4 below shows model.subTitle.
     */
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView3;
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView4;
    /**
     * Clickable item whose click goes through mCallback147 to Presenter.formatSDCard.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView5;
    /**
     * This item and the three after it show hints from statusTip, freeSize, recordSize and
     * totalSize, in that order.
     */
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView6;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView7;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView8;
    @NonNull
    private final com.melsatra.android.view.NvClickableItem mboundView9;
    // listeners
    private final View.OnClickListener mCallback146;
    /**
     * Source id 2: the mboundView5 item, which calls Presenter.formatSDCard.
     */
    private final View.OnClickListener mCallback147;

    public TFCardPreferenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array; the constructor below reads slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TFCardPreferenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields match ids 0 to 8 in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 9
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.melsatra.android.view.ProgressRingView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clearing each tag after mapping frees the views of the binding markers that mapBindings
        // used to find them.
        this.lottie.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NVTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NVTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.android.view.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.android.view.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatra.android.view.NvClickableItem) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melsatra.android.view.NvClickableItem) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melsatra.android.view.NvClickableItem) bindings[9];
        this.mboundView9.setTag(null);
        this.progressRingView.setTag(null);
        this.titleBar.setTag(null);
        this.txtInsertTips.setTag(null);
        // Tags the root so that a later lookup from this view returns this instance instead of
        // binding it again.
        setRootTag(root);
        // listeners
        mCallback146 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback147 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 rather than OR-ing is enough, because 0x800 is part of every
                // mask tested in executeBindings. For example, 0x800 & 0xa01 is nonzero, so every
                // view gets refreshed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 46 are the same ids that setModel and setPresenter pass to notifyPropertyChanged.
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Model) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Model Model) {
        // 0x200 is part of every per-field mask (for example 0xa01 = 0x800 | 0x200 | 0x1), so a
        // new model rereads all nine observables. A null model leaves texts and hints null, both
        // visibilities at their false case and the progress at 0.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter Presenter) {
        // 0x400 is not part of 0xbff or of any apply mask, so a new presenter changes no view. The
        // click handlers read mPresenter at the moment of the click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable. A true result makes the base class schedule a rebind, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRecordSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStatusTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPanelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFormatting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelFreeSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelMounted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelTotalSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRecordSize(androidx.databinding.ObservableField<java.lang.String> ModelRecordSize, int fieldId) {
        // ObservableField and ObservableBoolean report id 0 from set(), so only that id marks
        // recordSize (0x1) dirty. Each handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusTip(androidx.databinding.ObservableField<java.lang.String> ModelStatusTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPanelVisible(androidx.databinding.ObservableBoolean ModelPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFormatting(androidx.databinding.ObservableBoolean ModelFormatting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFreeSize(androidx.databinding.ObservableField<java.lang.String> ModelFreeSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMounted(androidx.databinding.ObservableBoolean ModelMounted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalSize(androidx.databinding.ObservableField<java.lang.String> ModelTotalSize, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel and mPresenter are read once, so the whole pass works against the same objects
        // even if a setter runs at the same time.
        com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Model Model = mModel;
        java.lang.String ModelRecordSizeGet = null;
        java.lang.String ModelStatusTipGet = null;
        java.lang.String ModelSubTitleGet = null;
        boolean ModelPanelVisibleGet = false;
        boolean ModelFormattingGet = false;
        androidx.databinding.ObservableBoolean ModelPanelVisible = null;
        androidx.databinding.ObservableField<java.lang.String> ModelFreeSize = null;
        com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter Presenter = mPresenter;
        java.lang.String ModelFreeSizeGet = null;
        int ModelFormattingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ModelFormatting = null;
        androidx.databinding.ObservableField<java.lang.String> ModelRecordSize = null;
        java.lang.String ModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelStatusTip = null;
        java.lang.String ModelFormattingTxtInsertTipsText = null;
        androidx.databinding.ObservableField<java.lang.String> ModelTitle = null;
        androidx.databinding.ObservableBoolean ModelMounted = null;
        androidx.databinding.ObservableField<java.lang.String> ModelTotalSize = null;
        int ModelFormattingViewGONEViewVISIBLE = 0;
        boolean ModelMountedGet = false;
        int ModelMountedViewProgressRingView100 = 0;
        java.lang.String ModelTotalSizeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelSubTitle = null;
        int ModelPanelVisibleViewGONEViewVISIBLE = 0;

        // 0xbff covers the nine field bits, the model bit and the 0x800 bit, but leaves out the
        // presenter bit 0x400.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Each field mask joins the field's own bit with 0x200 (model) and 0x800 (all). For
            // example, recordSize.set gives 0x1, so only this block and the mboundView8 hint run.
            if ((dirtyFlags & 0xa01L) != 0) {

                if (Model != null) {
                    // read Model.recordSize
                    ModelRecordSize = Model.recordSize;
                }
                // This runs even when the observable is null, so replacing the model unregisters
                // the old observable under id 0 and registers the new one.
                updateRegistration(0, ModelRecordSize);


                if (ModelRecordSize != null) {
                    // read Model.recordSize.get()
                    ModelRecordSizeGet = ModelRecordSize.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                if (Model != null) {
                    // read Model.statusTip
                    ModelStatusTip = Model.statusTip;
                }
                updateRegistration(1, ModelStatusTip);


                if (ModelStatusTip != null) {
                    // read Model.statusTip.get()
                    ModelStatusTipGet = ModelStatusTip.get();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                if (Model != null) {
                    // read Model.subTitle
                    ModelSubTitle = Model.subTitle;
                }
                updateRegistration(2, ModelSubTitle);


                if (ModelSubTitle != null) {
                    // read Model.subTitle.get()
                    ModelSubTitleGet = ModelSubTitle.get();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                if (Model != null) {
                    // read Model.panelVisible
                    ModelPanelVisible = Model.panelVisible;
                }
                updateRegistration(3, ModelPanelVisible);


                if (ModelPanelVisible != null) {
                    // read Model.panelVisible.get()
                    ModelPanelVisibleGet = ModelPanelVisible.get();
                }
                if((dirtyFlags & 0xa08L) != 0) {
                    if(ModelPanelVisibleGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // A missing model or observable counts as false here, which gives GONE.
                ModelPanelVisibleViewGONEViewVISIBLE = ((ModelPanelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                if (Model != null) {
                    // read Model.formatting
                    ModelFormatting = Model.formatting;
                }
                updateRegistration(4, ModelFormatting);


                if (ModelFormatting != null) {
                    // read Model.formatting.get()
                    ModelFormattingGet = ModelFormatting.get();
                }
                if((dirtyFlags & 0xa10L) != 0) {
                    if(ModelFormattingGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // One flag drives three outputs. For example, formatting true makes the lottie
                // VISIBLE, mboundView12 GONE and the tip text SDCard_Text_Status_Formatting. False
                // flips both visibilities and shows SDCard_Text_InsertTips.
                ModelFormattingViewVISIBLEViewGONE = ((ModelFormattingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                ModelFormattingViewGONEViewVISIBLE = ((ModelFormattingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Model.formatting.get() ? SDCard_Text_Status_Formatting : SDCard_Text_InsertTips
                ModelFormattingTxtInsertTipsText = ((ModelFormattingGet) ? (txtInsertTips.getResources().getString(R.string.SDCard_Text_Status_Formatting)) : (txtInsertTips.getResources().getString(R.string.SDCard_Text_InsertTips)));
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                if (Model != null) {
                    // read Model.freeSize
                    ModelFreeSize = Model.freeSize;
                }
                updateRegistration(5, ModelFreeSize);


                if (ModelFreeSize != null) {
                    // read Model.freeSize.get()
                    ModelFreeSizeGet = ModelFreeSize.get();
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                if (Model != null) {
                    // read Model.title
                    ModelTitle = Model.title;
                }
                updateRegistration(6, ModelTitle);


                if (ModelTitle != null) {
                    // read Model.title.get()
                    ModelTitleGet = ModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xa80L) != 0) {

                if (Model != null) {
                    // read Model.mounted
                    ModelMounted = Model.mounted;
                }
                updateRegistration(7, ModelMounted);


                if (ModelMounted != null) {
                    // read Model.mounted.get()
                    ModelMountedGet = ModelMounted.get();
                }
                if((dirtyFlags & 0xa80L) != 0) {
                    if(ModelMountedGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // The progress ring is filled to 100 when mounted and set to 0 otherwise,
                // including when there is no model.
                ModelMountedViewProgressRingView100 = ((ModelMountedGet) ? (100) : (0));
            }
            // 0xb00 = 0x800 | 0x200 | 0x100 (totalSize).
            if ((dirtyFlags & 0xb00L) != 0) {

                if (Model != null) {
                    // read Model.totalSize
                    ModelTotalSize = Model.totalSize;
                }
                updateRegistration(8, ModelTotalSize);


                if (ModelTotalSize != null) {
                    // read Model.totalSize.get()
                    ModelTotalSizeGet = ModelTotalSize.get();
                }
            }
        }
        // Each apply block uses exactly the mask of the block that computed its values. Otherwise
        // it would push the null, false or 0 defaults of values that were never read.
        if ((dirtyFlags & 0xa10L) != 0) {

            this.lottie.setVisibility(ModelFormattingViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(ModelFormattingViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtInsertTips, ModelFormattingTxtInsertTipsText);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.mboundView10.setVisibility(ModelPanelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelTitleGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelSubTitleGet);
        }
        // Listeners are attached only on a full invalidation. setPresenter does not need to
        // reattach them, because the callbacks look up mPresenter when a click happens.
        if ((dirtyFlags & 0x800L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback147);
            this.titleBar.setOnLeftBtnClick(mCallback146);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // A null model or null statusTip gives a null hint. The three hints below behave the
            // same way.
            this.mboundView6.setNvHint(ModelStatusTipGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            this.mboundView7.setNvHint(ModelFreeSizeGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView8.setNvHint(ModelRecordSizeGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            this.mboundView9.setNvHint(ModelTotalSizeGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // Receives only 0 or 100, as set when mounted was read.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgress(this.progressRingView, ModelMountedViewProgressRingView100);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor. The presenter is
        // copied to a local so the null check and the call use the same reference, and a null
        // presenter makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter Presenter = mPresenter;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;
                // Presenter
                com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter Presenter = mPresenter;



                // Same guard as case 1: with no presenter attached, the format click is ignored.
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.formatSDCard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.recordSize
        0x2L: model.statusTip
        0x4L: model.subTitle
        0x8L: model.panelVisible
        0x10L: model.formatting
        0x20L: model.freeSize
        0x40L: model.title
        0x80L: model.mounted
        0x100L: model.totalSize
        0x200L: model
        0x400L: presenter
        0x800L: any
        0x1000L, 0x4000L, 0x40000L: model.formatting.get() is false
        0x2000L, 0x8000L, 0x80000L: model.formatting.get() is true
        0x10000L: model.mounted.get() is false
        0x20000L: model.mounted.get() is true
        0x100000L: model.panelVisible.get() is false
        0x200000L: model.panelVisible.get() is true
    flag mapping end*/
}
