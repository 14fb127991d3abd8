/*
 * Binds a PlaybackSdcardStatusViewModel to a linear layout holding an icon, a title text, a detail
 * text and a bottom buttons panel. Changes come in through setPanelModel or through the model's
 * three observables (mounted, tipsTitle, tipsDetail). Each change sets its own bit in dirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the fields whose bits are set, and re-attaches listeners to the current observables. Last,
 * it writes the new values into the views that depend on those bits.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ViewPlaybackSdcardStatusBindingImpl extends ViewPlaybackSdcardStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView detailView;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it. Bit meanings: 0x1 mounted changed, 0x2 tipsTitle changed, 0x4
     * tipsDetail changed, 0x8 model replaced, 0x10 full invalidation. Bits 0x20 and 0x40 are set
     * only in executeBindings's local copy, to record which icon branch was taken.
     */
    private long dirtyFlags = -1L;
    public ViewPlaybackSdcardStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slots 0 to 3 are the root, icon, title and detail
        // views, and slot 4 is the bottom buttons panel passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPlaybackSdcardStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the observable slots 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.android.view.BottomButtonsPanel) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.detailView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.detailView.setTag(null);
        this.sdcardInstructionBottomPanel.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not OR-ed, with 0x10. That bit is in every view mask
                // (0x19, 0x1a, 0x1c, 0x18), so the next pass rewrites all four targets.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the same id that setPanelModel passes to notifyPropertyChanged. Any other id
        // returns false, meaning this binding did not accept the variable.
        if (42 == variableId) {
            setPanelModel((com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPanelModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel PanelModel) {
        // The field is assigned before the bit is set because executeBindings reads mPanelModel.
        // Bit 0x8 is in every mask, so a new model refreshes all views and moves the three
        // listeners onto its observables.
        this.mPanelModel = PanelModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePanelModelMounted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePanelModelTipsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePanelModelTipsDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelModelMounted(androidx.databinding.ObservableBoolean PanelModelMounted, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports when set, marks the icon
        // dirty. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelModelTipsTitle(androidx.databinding.ObservableField<java.lang.String> PanelModelTipsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelModelTipsDetail(androidx.databinding.ObservableField<java.lang.String> PanelModelTipsDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String panelModelTipsTitleGet = null;
        int panelModelMountedDrawableRes = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel panelModel = mPanelModel;
        java.lang.String panelModelTipsDetailGet = null;
        androidx.databinding.ObservableBoolean panelModelMounted = null;
        androidx.databinding.ObservableField<java.lang.String> panelModelTipsTitle = null;
        androidx.databinding.ObservableField<java.lang.String> panelModelTipsDetail = null;
        boolean panelModelMountedGet = false;
        android.graphics.drawable.Drawable iconViewAndroidDrawableRes = null;

        // 0x1f covers all five source bits. The inner blocks each test a narrower mask, so only
        // the values whose sources changed are recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {


                        // With a null model, panelModelMounted stays null. updateRegistration(0,
                        // null) then drops the old listener, and mountedGet stays false, which
                        // selects the not-inserted drawable.
                        if (panelModel != null) {
                            // read panelModel.mounted
                            panelModelMounted = panelModel.mounted;
                        }
                        // Points slot 0's listener at the current observable, replacing any
                        // listener on an earlier model's observable.
                        updateRegistration(0, panelModelMounted);


                        if (panelModelMounted != null) {
                            // read panelModel.mounted.get()
                            panelModelMountedGet = panelModelMounted.get();
                        }

                        if((dirtyFlags & 0x19L) != 0) {
                            // Mounted true selects playback_sdcard_not_formatted and false selects
                            // playback_sdcard_not_inserted. For example, a model whose mounted is
                            // false shows the not-inserted icon.
                            if(panelModelMountedGet) {
                                    dirtyFlags |= 0x40L;
                                    // read panelModel.mounted.get() ? @drawable/playback_sdcard_not_formatted : @drawable/playback_sdcard_not_inserted
                                    panelModelMountedDrawableRes = com.melsatra.mynetvue4.R.drawable.playback_sdcard_not_formatted;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    // read panelModel.mounted.get() ? @drawable/playback_sdcard_not_formatted : @drawable/playback_sdcard_not_inserted
                                    panelModelMountedDrawableRes = com.melsatra.mynetvue4.R.drawable.playback_sdcard_not_inserted;
                            }
                        }
        

                        // The resource id is turned into a Drawable through AppCompatResources,
                        // using the icon view's context.
                        iconViewAndroidDrawableRes = AppCompatResources.getDrawable(iconView.getContext(), panelModelMountedDrawableRes);
                }
                // 0x1a is full invalidation, model replacement or a tipsTitle change. A null model
                // or null observable leaves the title text null.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (panelModel != null) {
                            // read panelModel.tipsTitle
                            panelModelTipsTitle = panelModel.tipsTitle;
                        }
                        updateRegistration(1, panelModelTipsTitle);


                        if (panelModelTipsTitle != null) {
                            // read panelModel.tipsTitle.get()
                            panelModelTipsTitleGet = panelModelTipsTitle.get();
                        }
                }
                // 0x1c is full invalidation, model replacement or a tipsDetail change, and its
                // null handling matches the title block.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (panelModel != null) {
                            // read panelModel.tipsDetail
                            panelModelTipsDetail = panelModel.tipsDetail;
                        }
                        updateRegistration(2, panelModelTipsDetail);


                        if (panelModelTipsDetail != null) {
                            // read panelModel.tipsDetail.get()
                            panelModelTipsDetailGet = panelModelTipsDetail.get();
                        }
                }
        }
        // Each view is written only when its mask matches. For example, a lone tipsDetail change
        // gives flags 0x4, so only the 0x1c test passes and only detailView is updated.
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableRes);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, panelModelTipsTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, panelModelTipsDetailGet);
        }
        // The bottom panel receives the whole model only on invalidation or model replacement
        // (0x18). Changes to the observables never reach it from here.
        if ((dirtyFlags & 0x18L) != 0) {

            this.sdcardInstructionBottomPanel.setPanelModel(panelModel);
        }
    }
}
