/*
 * Binds ShowCaseActivity.Model to the show-case layout by watching the model's four observables:
 * supportCover, hasVideo, playing and height. From these it sets the visibility of the play
 * button, cover, image and video view, and the height of the media container. setModel and
 * onFieldChange record each change as a bit in mDirtyFlags. executeBindings later snapshots and
 * clears those bits, reads only the fields behind set bits, and adds derived bits for branch
 * outcomes on its local copy. It then updates only views whose inputs changed. Methods touch
 * mDirtyFlags only inside synchronized(this).
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceShowCaseBindingImpl extends ActivityAddDeviceShowCaseBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to their slots; views with expressions take
     * slots 0 to 5 through mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tips takes slot 6 and text_link slot 7, so 8 slots are requested below.
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.text_link, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDeviceShowCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one past the highest slot index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceShowCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: indices 0 to 3 are the supportCover, hasVideo, playing and height
        // observables, matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.VideoView) bindings[2]
            );
        // Clears the tag on every view with a bound expression; tips and textLink, found by id,
        // keep theirs.
        this.btnPlay.setTag(null);
        this.cover.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaContainer.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Starts with every view marked out of date so the first executeBindings sets all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit 5. Each mask that guards a view write (0x36, 0x35,
                // 0x34, 0x38, 0x32) includes it, so this bit alone forces every view to be
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only variable id this layout accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.ShowCaseActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.ShowCaseActivity.Model model) {
        // The new model is stored before its bit is set, so the executeBindings this triggers
        // reads it.
        this.mModel = model;
        synchronized(this) {
            // 0x10 is in every mask that reads a model field, so a new model re-reads all four
            // observables and moves the registrations from the old model's fields to the new
            // one's.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged reaches listeners observing this binding's model property;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each case
        // casts object to the observable type registered in that slot, and unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportCover((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelHasVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSupportCover(androidx.databinding.ObservableBoolean ModelSupportCover, int fieldId) {
        // ObservableBoolean and ObservableInt report changes with BR._all, so that id sets bit
        // 0x1. Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasVideo(androidx.databinding.ObservableBoolean ModelHasVideo, int fieldId) {
        // Same pattern as supportCover, but sets bit 0x2 for hasVideo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlaying(androidx.databinding.ObservableBoolean ModelPlaying, int fieldId) {
        // Sets bit 0x4 for playing, which feeds the image, the cover and the play button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeight(androidx.databinding.ObservableInt ModelHeight, int fieldId) {
        // Sets bit 0x8 for height, which only the media container's height depends on.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or one of its fields is null: false for every
        // boolean and 0 for the height.
        androidx.databinding.ObservableBoolean modelSupportCover = null;
        androidx.databinding.ObservableBoolean modelHasVideo = null;
        androidx.databinding.ObservableBoolean modelPlaying = null;
        androidx.databinding.ObservableInt modelHeight = null;
        boolean modelSupportCoverGet = false;
        boolean modelHasVideoGet = false;
        boolean modelPlayingGet = false;
        int modelHeightGet = 0;
        boolean javaLangBooleanFalseModelHasVideoGetBooleanFalse = false;
        int modelHasVideoGetViewVISIBLEViewGONE = 0;
        int modelPlayingGetViewGONEViewVISIBLE = 0;
        boolean modelPlayingGetBooleanFalse = false;
        boolean hidePlayButton = false;
        int playButtonVisibility = 0;
        boolean showCover = false;
        int coverVisibility = 0;
        // Reading mModel once gives every expression in this pass the same model.
        com.melsatra.client.ui.device.add.ShowCaseActivity.Model model = mModel;

        // 0x3f covers bits 0 to 5, the four fields, the model and the catch-all; derived bits
        // above 5 are only ever set on the local copy.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 = supportCover 0x1 | playing 0x4 | model 0x10 | catch-all 0x20, the inputs of
            // the cover's visibility.
            if ((dirtyFlags & 0x35L) != 0) {
                    if (model != null) {
                        // read model.supportCover
                        modelSupportCover = model.supportCover;
                    }
                    // Points slot 0's listener at the current observable, so later set() calls on
                    // it reach onFieldChange case 0.
                    updateRegistration(0, modelSupportCover);

                    if (modelSupportCover != null) {
                        // read model.supportCover.get()
                        modelSupportCoverGet = modelSupportCover.get();
                    }
                // Bit 0x2000 records that supportCover is true, which makes the 0x2100 block read
                // playing for the cover.
                if((dirtyFlags & 0x35L) != 0) {
                    if(modelSupportCoverGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x36 = hasVideo 0x2 | playing 0x4 | model | catch-all, the inputs of the play
            // button's visibility.
            if ((dirtyFlags & 0x36L) != 0) {
                    if (model != null) {
                        // read model.hasVideo
                        modelHasVideo = model.hasVideo;
                    }
                    updateRegistration(1, modelHasVideo);

                    if (modelHasVideo != null) {
                        // read model.hasVideo.get()
                        modelHasVideoGet = modelHasVideo.get();
                    }
                // 0x32 leaves out playing because the video view's visibility depends only on
                // hasVideo.
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelHasVideoGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read model.hasVideo ? View.VISIBLE : View.GONE
                        modelHasVideoGetViewVISIBLEViewGONE = ((modelHasVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                    // read !model.hasVideo
                    javaLangBooleanFalseModelHasVideoGetBooleanFalse = !modelHasVideoGet;
                // Bit 0x100 records that hasVideo is true, which also brings playing into the
                // 0x2100 block.
                if((dirtyFlags & 0x36L) != 0) {
                    if(javaLangBooleanFalseModelHasVideoGetBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x34 = playing | model | catch-all. Example: a change to playing alone sets 0x4,
            // which matches 0x34, 0x35 and 0x36 but not 0x32 or 0x38. The image, cover and play
            // button are refreshed; the video view and the height are left alone.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.playing
                        modelPlaying = model.playing;
                    }
                    updateRegistration(2, modelPlaying);

                    if (modelPlaying != null) {
                        // read model.playing.get()
                        modelPlayingGet = modelPlaying.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelPlayingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read model.playing ? View.GONE : View.VISIBLE
                    modelPlayingGetViewGONEViewVISIBLE = ((modelPlayingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x38 = height 0x8 | model | catch-all; only the media container uses it.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.height
                        modelHeight = model.height;
                    }
                    updateRegistration(3, modelHeight);

                    if (modelHeight != null) {
                        // read model.height.get()
                        modelHeightGet = modelHeight.get();
                    }
            }
        }

        // model.playing is also needed when the cover is supported or a video exists
        if ((dirtyFlags & 0x2100L) != 0) {
                    // 0x2100 is 0x2000 (supportCover true) | 0x100 (hasVideo true). Example: a
                    // hasVideo change to true sets only 0x2 and skips the 0x34 block. 0x100 then
                    // gets set, so playing is read and registered here and hidePlayButton uses its
                    // current value.
                    if (model != null) {
                        // read model.playing
                        modelPlaying = model.playing;
                    }
                    updateRegistration(2, modelPlaying);

                    if (modelPlaying != null) {
                        // read model.playing.get()
                        modelPlayingGet = modelPlaying.get();
                    }
                // This test sees only the pass's original bits, so it repeats the branch bits only
                // when playing's own block already ran.
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelPlayingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // !playing is needed only for the cover and only when supportCover is true; otherwise
            // it stays false, and the cover expression never reads it.
            if((dirtyFlags & 0x2000L) != 0) {
                    // read !model.playing
                    modelPlayingGetBooleanFalse = !modelPlayingGet;
            }
        }

        // Example: hasVideo false gives true whatever playing is, so the button is GONE. hasVideo
        // true with playing false gives false, so the button is VISIBLE; playing true hides it
        // again.
        if ((dirtyFlags & 0x36L) != 0) {
                // read !model.hasVideo ? true : model.playing
                hidePlayButton = ((javaLangBooleanFalseModelHasVideoGetBooleanFalse) ? (true) : (modelPlayingGet));
            if((dirtyFlags & 0x36L) != 0) {
                if(hidePlayButton) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                playButtonVisibility = ((hidePlayButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: supportCover true and playing false shows the cover. supportCover false keeps
        // it GONE without consulting playing.
        if ((dirtyFlags & 0x35L) != 0) {
                // read model.supportCover ? !model.playing : false
                showCover = ((modelSupportCoverGet) ? (modelPlayingGetBooleanFalse) : (false));
            if((dirtyFlags & 0x35L) != 0) {
                if(showCover) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                coverVisibility = ((showCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view is written only when a bit of its own input mask is set, so unrelated changes
        // leave it untouched.
        if ((dirtyFlags & 0x36L) != 0) {

            this.btnPlay.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.cover.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The image is GONE while playing is true and VISIBLE otherwise, including with a null
            // model.
            this.image.setVisibility(modelPlayingGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The model's height goes through NvCommonBindingUtils.setLayoutHeight; a null model
            // or height field passes 0.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutHeight(this.mediaContainer, modelHeightGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The video view is VISIBLE only when hasVideo is true, and GONE for a null model.
            this.videoView.setVisibility(modelHasVideoGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supportCover
        flag 1 (0x2L): model.hasVideo
        flag 2 (0x4L): model.playing
        flag 3 (0x8L): model.height
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.playing ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.playing ? View.GONE : View.VISIBLE
        flag 8 (0x100L): !model.hasVideo ? true : model.playing
        flag 9 (0x200L): !model.hasVideo ? true : model.playing
        flag 10 (0x400L): play button visibility
        flag 11 (0x800L): play button visibility
        flag 12 (0x1000L): model.supportCover ? !model.playing : false
        flag 13 (0x2000L): model.supportCover ? !model.playing : false
        flag 14 (0x4000L): cover visibility
        flag 15 (0x8000L): cover visibility
        flag 16 (0x10000L): model.hasVideo ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): model.hasVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
