/*
 * Binds a playback panel layout to a PlaybackPluginModel. Five observable model fields drive view
 * visibility, layout weight, alignment, bottom margin, text size, background and timestamp text. A
 * field change or a new model only sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, rereads just the fields whose bits are set, re-registers
 * listeners on them and writes only the affected views. Bits 0 to 4 track the observable fields,
 * bit 5 the model reference and bit 6 a full invalidation, as in the flag mapping at the end of
 * the class.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class FragmentPlaybackPluginPanelBindingImpl extends FragmentPlaybackPluginPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are found by resource id, into binding slots 10, 11 and 12; mapBindings
        // fills the remaining slots 0 to 9 without this id table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cursor, 10);
        sViewsWithIds.put(R.id.btn_pick_time, 11);
        sViewsWithIds.put(R.id.btn_show_filters, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * mboundView5 and mboundView6 are not passed to the base constructor, so they are held here;
     * executeBindings hides both in full screen and shows them otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * mboundView8 is shown or hidden together with the download button.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Its layout weight follows downloadSupported: 2 when supported, 1 otherwise.
     */
    @NonNull
    private final android.view.View mboundView9;

    /**
     * mapBindings fills a 13-slot array from the root, and the private constructor casts each slot
     * by this index order, so slot numbers must match the id table above.
     */
    public FragmentPlaybackPluginPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackPluginPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each field registered with
        // updateRegistration 0 to 4; onFieldChange dispatches on the same numbers.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melsatra.android.view.PlayerTimeSeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The views that mapBindings located without the id table have their tags set to null once
        // they are held.
        this.btnDownload.setTag(null);
        this.cameraPlayerBottomBarPlayback.setTag(null);
        this.eventsMark.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.playerTimeSeekBar.setTag(null);
        this.seekBarGroup.setTag(null);
        this.txtTimestamp.setTag(null);
        // setRootTag links this binding to its root view so the binding can be found again from
        // that view.
        setRootTag(root);
        // Forces a full first pass: bit 6 overlaps every group mask in executeBindings, so every
        // bound view is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 6 alone already selects every group and makes any
        // older bits redundant.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is handled; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel Model) {
        // Bit 5 makes the next pass reread all five fields from the new model;
        // notifyPropertyChanged(34) tells listeners the model property changed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // maps one observable to its dirty bit; a true return makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSeekBarModifiable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelEventsMarkVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelDownloadSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTimestamp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSeekBarModifiable(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when its value is set; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // Bit 1 feeds two groups in executeBindings: the full-screen layout (mask 0x62) and the
        // events mark (mask 0x66).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEventsMarkVisible(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // Bit 2 falls inside mask 0x66, so a change here also rereads isFullScreen;
        // eventsMarkVisible itself is read only when the panel is not full screen.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadSupported(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // Bit 3 drives the download button, its parent, mboundView8 and the weight of mboundView9
        // through mask 0x68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimestamp(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and is applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTimestampGet = null;
        com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel model = mModel;
        androidx.databinding.ObservableBoolean modelSeekBarModifiable = null;
        boolean modelSeekBarModifiableGet = false;
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;
        boolean modelIsFullScreenGet = false;
        boolean notModelIsFullScreenGet = false;
        float seekBarGroupMarginBottom = 0;
        float txtTimestampTextSize = 0;
        android.graphics.drawable.Drawable txtTimestampBackground = null;
        int modelIsFullScreenGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean modelDownloadSupported = null;
        boolean modelDownloadSupportedGet = false;
        int modelDownloadSupportedGetViewVISIBLEViewGONE = 0;
        int modelDownloadSupportedGetLayoutWeight = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTimestamp = null;
        androidx.databinding.ObservableBoolean modelEventsMarkVisible = null;
        boolean modelEventsMarkVisibleGet = false;
        boolean eventsMarkHidden = false;
        int eventsMarkVisibility = 0;

        // 0x7f covers bits 0 to 6. Each inner mask joins one field's bit with bit 5 (model) and
        // bit 6 (invalidate all); for example 0x61 = 0x1 | 0x20 | 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.seekBarModifiable
                    modelSeekBarModifiable = model.seekBarModifiable;
                }
                // Registering the current field, even when null, moves slot 0 to the new model's
                // field, so the old model's field stops triggering this binding.
                updateRegistration(0, modelSeekBarModifiable);


                if (modelSeekBarModifiable != null) {
                    // read model.seekBarModifiable.get()
                    modelSeekBarModifiableGet = modelSeekBarModifiable.get();
                }
            }
            // Mask 0x66 also includes bit 2, so an eventsMarkVisible change rereads isFullScreen,
            // which decides the events mark further down.
            if ((dirtyFlags & 0x66L) != 0) {

                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreen = model.isFullScreen;
                }
                updateRegistration(1, modelIsFullScreen);


                if (modelIsFullScreen != null) {
                    // read model.isFullScreen.get()
                    modelIsFullScreenGet = modelIsFullScreen.get();
                }
                // These higher bits are set only in the local copy to record which branch was
                // taken; of them, only 0x20000 is tested again.
                if ((dirtyFlags & 0x62L) != 0) {
                    if(modelIsFullScreenGet) {
                            dirtyFlags |= 0x15400L;
                    }
                    else {
                            dirtyFlags |= 0xaa00L;
                    }
                }
                if ((dirtyFlags & 0x66L) != 0) {
                    if(modelIsFullScreenGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            // 0x20000 marks the not-full-screen case, and it is the only path that
                            // reads eventsMarkVisible.
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Example: with isFullScreen true, the seek bar group gets the nvued_50px bottom
                // margin and the timestamp gets NV_TextSize_04 with the landscape background. With
                // false, it gets nvued_0px, NV_TextSize_03 and the plain highlight background.
                if((dirtyFlags & 0x62L) != 0) {

                        // read model.isFullScreen.get() ? nvued_50px : nvued_0px
                        seekBarGroupMarginBottom = ((modelIsFullScreenGet) ? (seekBarGroup.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_50px)) : (seekBarGroup.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_0px)));
                        // read !model.isFullScreen.get()
                        notModelIsFullScreenGet = !modelIsFullScreenGet;
                        // read model.isFullScreen.get() ? NV_TextSize_04 : NV_TextSize_03
                        txtTimestampTextSize = txtTimestamp.getResources().getDimension((modelIsFullScreenGet) ? (com.melsatra.android.view.R.dimen.NV_TextSize_04) : (com.melsatra.android.view.R.dimen.NV_TextSize_03));
                        // read model.isFullScreen.get() ? View.GONE : View.VISIBLE
                        modelIsFullScreenGetViewGONEViewVISIBLE = ((modelIsFullScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read model.isFullScreen.get() ? shape_round_rect_highlight_landscape : shape_round_rect_highlight
                        txtTimestampBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(txtTimestamp.getContext(), (modelIsFullScreenGet) ? (com.melsatra.android.view.R.drawable.shape_round_rect_highlight_landscape) : (com.melsatra.android.view.R.drawable.shape_round_rect_highlight));
                }
            }
            // Example: downloadSupported true gives VISIBLE and weight 2; false, a null field or a
            // null model gives GONE and weight 1.
            if ((dirtyFlags & 0x68L) != 0) {


                if (model != null) {
                    // read model.downloadSupported
                    modelDownloadSupported = model.downloadSupported;
                }
                updateRegistration(3, modelDownloadSupported);


                if (modelDownloadSupported != null) {
                    // read model.downloadSupported.get()
                    modelDownloadSupportedGet = modelDownloadSupported.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelDownloadSupportedGet) {
                            dirtyFlags |= 0x400100L;
                    }
                    else {
                            dirtyFlags |= 0x200080L;
                    }
                }
                    // read model.downloadSupported.get() ? 2 : 1
                    modelDownloadSupportedGetLayoutWeight = ((modelDownloadSupportedGet) ? (2) : (1));
                    // read model.downloadSupported.get() ? View.VISIBLE : View.GONE
                    modelDownloadSupportedGetViewVISIBLEViewGONE = ((modelDownloadSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {


                if (model != null) {
                    // read model.timestamp
                    modelTimestamp = model.timestamp;
                }
                // A null model or a null field leaves modelTimestampGet null, and that null is
                // what gets set as the timestamp text.
                updateRegistration(4, modelTimestamp);


                if (modelTimestamp != null) {
                    // read model.timestamp.get()
                    modelTimestampGet = modelTimestamp.get();
                }
            }
        }
        // This runs only when isFullScreen was reread and found false, so slot 2 is registered
        // only then; a null model or field reads as false, which hides the mark.
        if ((dirtyFlags & 0x20000L) != 0) {


                if (model != null) {
                    // read model.eventsMarkVisible
                    modelEventsMarkVisible = model.eventsMarkVisible;
                }
                updateRegistration(2, modelEventsMarkVisible);


                if (modelEventsMarkVisible != null) {
                    // read model.eventsMarkVisible.get()
                    modelEventsMarkVisibleGet = modelEventsMarkVisible.get();
                }

            // read !model.eventsMarkVisible.get()
            eventsMarkHidden = !modelEventsMarkVisibleGet;
        }
        // In full screen the mark is hidden whatever eventsMarkVisible holds; otherwise it is
        // hidden exactly when that field is false.
        if ((dirtyFlags & 0x66L) != 0) {

                // read model.isFullScreen.get() ? true : !model.eventsMarkVisible.get()
                if(modelIsFullScreenGet) {
                        eventsMarkHidden = true;
                }
                if((dirtyFlags & 0x66L) != 0) {
                    if(eventsMarkHidden) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                eventsMarkVisibility = ((eventsMarkHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only after all values are computed, and each group only when its bits
        // are set, so an unchanged field causes no view calls.
        if ((dirtyFlags & 0x68L) != 0) {

            this.btnDownload.setVisibility(modelDownloadSupportedGetViewVISIBLEViewGONE);
            // The holder of the button and its word comes and goes with the button.
            ((View) this.btnDownload.getParent()).setVisibility(modelDownloadSupportedGetViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(modelDownloadSupportedGetViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutWeight(this.mboundView9, modelDownloadSupportedGetLayoutWeight);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            this.eventsMark.setVisibility(eventsMarkVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView5.setVisibility(modelIsFullScreenGetViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(modelIsFullScreenGetViewGONEViewVISIBLE);
            // The two alignment calls get opposite booleans: align to the top when not full
            // screen, to the bottom in full screen.
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentTop(this.seekBarGroup, notModelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.seekBarGroup, modelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.seekBarGroup, seekBarGroupMarginBottom);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtTimestamp, txtTimestampBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.txtTimestamp, txtTimestampTextSize);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Only bit 0, a new model or a full invalidation updates whether the seek bar can be
            // changed.
            this.playerTimeSeekBar.setModifiable(modelSeekBarModifiableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimestamp, modelTimestampGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.seekBarModifiable
        flag 1 (0x2L): model.isFullScreen
        flag 2 (0x4L): model.eventsMarkVisible
        flag 3 (0x8L): model.downloadSupported
        flag 4 (0x10L): model.timestamp
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
