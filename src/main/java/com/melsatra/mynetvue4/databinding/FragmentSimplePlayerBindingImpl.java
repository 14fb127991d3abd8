/*
 * Keeps a simple video player screen in step with a SimplePlayerModel and passes taps on its
 * controls to a SimplePlayerPresenter. Setters and observable-change callbacks only set bits in a
 * shared dirty-flag word under a lock and then ask for a rebind. executeBindings later takes and
 * clears that word, re-registers on whichever model observables it reads, and pushes only the
 * affected values into the views. Four click listeners carry ids 1 to 4 back into
 * _internalCallbackOnClick, which reads the presenter at the moment of the tap. The constructor
 * must finish mapping views and creating listeners before it sets the invalidate-all bit that
 * drives the first pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

/**
 * Bit layout of mDirtyFlags used throughout: 0x1 showControl, 0x2 currentTimeString, 0x4
 * speakerOn, 0x8 playing, 0x10 fullScreen, 0x20 totalTimeString, 0x40 model replaced, 0x80
 * presenter replaced, 0x100 invalidate everything. Bits 0x1 to 0x20 follow local field ids 0 to 5
 * in onFieldChange, so each bit equals 1 shifted left by its id.
 */
public class FragmentSimplePlayerBindingImpl extends FragmentSimplePlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only video, tracker and middle_anchor are found by resource id, at slots 7, 8 and 9 of
        // the bindings array; slots 0 to 6 hold the views that carry binding expressions and are
        // found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video, 7);
        sViewsWithIds.put(R.id.tracker, 8);
        sViewsWithIds.put(R.id.middle_anchor, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 is the root layout; mboundView1 is the inner layout whose tap runs callback id
     * 1, toggling the controls.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Each listener holds this binding and a fixed id, and a tap calls _internalCallbackOnClick
     * with that id, so the id number, not the field name, decides which presenter method runs.
     */
    private final android.view.View.OnClickListener mCallback189;
    private final android.view.View.OnClickListener mCallback187;
    private final android.view.View.OnClickListener mCallback190;

    public FragmentSimplePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, one slot for each view
        // this binding refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimplePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of model observables this binding can listen to, one for each local
        // field id 0 to 5. Slots reach the base class in its parameter order: controlBar 2,
        // middleAnchor 9, modeSwitcher 3, playBtn 5, speaker 4, timeText 6, tracker 8, video 7.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.VideoView) bindings[7]
            );
        // Tags used to locate views during mapping are cleared here, since the binding now holds
        // direct references to those views.
        this.controlBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.modeSwitcher.setTag(null);
        this.playBtn.setTag(null);
        this.speaker.setTag(null);
        this.timeText.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback188 = new OnClickListener(this, 2);
        mCallback189 = new OnClickListener(this, 3);
        mCallback187 = new OnClickListener(this, 1);
        mCallback190 = new OnClickListener(this, 4);
        // Invalidating last, once every view and listener exists, makes the first executeBindings
        // pass see bit 0x100 and bind everything, including the click listeners that are attached
        // only under that bit. It also replaces the all-ones start value of mDirtyFlags with just
        // 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: 0x100 is inside every mask
                // executeBindings tests, and the only other bit it drops, presenter bit 0x80, is
                // tested by no mask.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that only records a presenter swap.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by its numeric id; any id other than model or presenter returns false
        // so the caller knows it was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 34: model, 46: presenter
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.common.SimplePlayerModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.common.SimplePlayerModel Model) {
        // The field is written before the flag so the pass started by requestRebind reads the new
        // model. Bit 0x40 is in every model-reading mask, so all six observables are read and
        // registered again. With null, views fall back to defaults: controls GONE, speaker-off and
        // play icons, windowed sizes, and the text "null / null".
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter Presenter) {
        // Bit 0x80 is in no mask of executeBindings, so swapping the presenter changes no view;
        // taps still use the new presenter because each click reads mPresenter when it happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the base class the change matters, so a rebind follows; an unknown id returns
        // false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCurrentTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSpeakerOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTotalTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeModelShowControl(androidx.databinding.ObservableBoolean ModelShowControl, int fieldId) {
        // Sets bit 0x1 so only the visibility block reruns; any fieldId other than 0 returns false
        // and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentTimeString(androidx.databinding.ObservableField<java.lang.String> ModelCurrentTimeString, int fieldId) {
        // Sets bit 0x2, which reruns the time text; the total time is read again as well because
        // both halves share one string.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeakerOn(androidx.databinding.ObservableBoolean ModelSpeakerOn, int fieldId) {
        // Sets bit 0x4, which reloads only the speaker icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlaying(androidx.databinding.ObservableBoolean ModelPlaying, int fieldId) {
        // Sets bit 0x8, which reloads only the play button icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFullScreen(androidx.databinding.ObservableBoolean ModelFullScreen, int fieldId) {
        // Sets bit 0x10, which reruns the full-screen block of margins, padding and mode icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalTimeString(androidx.databinding.ObservableField<java.lang.String> ModelTotalTimeString, int fieldId) {
        // Sets bit 0x20; it shares the time-text block with bit 0x2.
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTotalTimeString = null;
        java.lang.String modelCurrentTimeString = null;
        com.melsatra.mynetvue4.ui.common.SimplePlayerModel model = mModel;
        com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelTotalTimeString1 = null;
        java.lang.String javaLangStringModelCurrentTimeStringModelTotalTimeString = null;
        androidx.databinding.ObservableBoolean modelShowControl = null;
        boolean modelShowControlGet = false;
        int modelShowControlViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelCurrentTimeString1 = null;
        androidx.databinding.ObservableBoolean modelSpeakerOn = null;
        boolean modelSpeakerOnGet = false;
        int modelSpeakerOnImageViewDrawableSpeakerImageViewDrawableSpeaker = 0;
        android.graphics.drawable.Drawable modelSpeakerOnImageViewDrawableSpeaker = null;
        androidx.databinding.ObservableBoolean modelPlaying = null;
        boolean modelPlayingGet = false;
        int modelPlayingImageViewDrawablePlayBtnImageViewDrawablePlayBtn = 0;
        androidx.databinding.ObservableBoolean modelFullScreen = null;
        boolean modelFullScreenGet = false;
        int modelFullScreenDimensionPxPlayBtnGetDimensionNvued_9pxPlayBtnGetDimensionNvued_n8px = 0;
        int modelFullScreenImageViewDrawableModeSwitcherImageViewDrawableModeSwitcher = 0;
        int modelFullScreenDimensionPxControlBarResourcesGetDimensionNvued_46pxControlBarResourcesGetDimensionNvued_10px = 0;
        int modelFullScreenDimensionPxControlBarResourcesGetDimensionNvued_32pxControlBarResourcesGetDimensionNvued_5px = 0;
        int modelFullScreenDimensionPxTimeTextResourcesGetDimensionNvued_9pxTimeTextResourcesGetDimensionNvued_15px = 0;
        android.graphics.drawable.Drawable modelPlayImageViewDrawablePlayBtn = null;
        android.graphics.drawable.Drawable modelFullScreenImageViewDrawableModeSwitcher = null;

        // 0x17f is every bit except presenter bit 0x80, so a presenter-only change skips all model
        // reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 is invalidate-all 0x100, model 0x40 and showControl 0x1.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.showControl
                        modelShowControl = model.showControl;
                    }
                    // Registering slot 0 moves the listener to the current observable, or drops it
                    // when there is no model, so later set calls on showControl arrive in
                    // onChangeModelShowControl.
                    updateRegistration(0, modelShowControl);


                    if ((dirtyFlags & 0x141L) != 0) {
                        if(modelShowControl != null) {
                            // read model.showControl.get()
                            modelShowControlGet = modelShowControl.get();
                        }
                        if((dirtyFlags & 0x141L) != 0) {
                            // With no model or no showControl field the boolean stays false, so
                            // the controls come out GONE.
                            if(modelShowControlGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read model.showControl.get() ? View.VISIBLE : View.GONE
                        modelShowControlViewVISIBLEViewGONE = ((modelShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            // 0x162 covers both time fields because one TextView shows both, so a change to either
            // rereads both and formats them again. Example: "01:05" and "03:20" give "01:05 /
            // 03:20"; a null half prints as "null".
            if ((dirtyFlags & 0x162L) != 0) {

                    if (model != null) {
                        // read model.currentTimeString
                        modelCurrentTimeString1 = model.currentTimeString;
                        // read model.totalTimeString
                        modelTotalTimeString1 = model.totalTimeString;
                    }
                    // Slots 1 and 5 are registered together so either time observable reaches its
                    // own change handler.
                    updateRegistration(1, modelCurrentTimeString1);
                    updateRegistration(5, modelTotalTimeString1);


                    if ((dirtyFlags & 0x162L) != 0) {
                        if(modelCurrentTimeString1 != null) {
                            // read model.currentTimeString.get()
                            modelCurrentTimeString = modelCurrentTimeString1.get();
                        }
                        if(modelTotalTimeString1 != null) {
                            // read model.totalTimeString.get()
                            modelTotalTimeString = modelTotalTimeString1.get();
                        }


                        // read String.format("%s / %s", model.currentTimeString.get(), model.totalTimeString.get())
                        javaLangStringModelCurrentTimeStringModelTotalTimeString = java.lang.String.format("%s / %s", modelCurrentTimeString, modelTotalTimeString);
                    }
            }
            // 0x144 is invalidate-all, model and speakerOn; the icon is chosen by the boolean, off
            // by default, and loaded through AppCompatResources with the speaker view's own
            // context.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (model != null) {
                        // read model.speakerOn
                        modelSpeakerOn = model.speakerOn;
                    }
                    updateRegistration(2, modelSpeakerOn);


                    if ((dirtyFlags & 0x144L) != 0) {
                        if(modelSpeakerOn != null) {
                            // read model.speakerOn.get()
                            modelSpeakerOnGet = modelSpeakerOn.get();
                        }
                        if((dirtyFlags & 0x144L) != 0) {
                            if(modelSpeakerOnGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read model.speakerOn.get() ? @drawable/history_player_speaker_on : @drawable/history_player_speaker_off
                        modelSpeakerOnImageViewDrawableSpeakerImageViewDrawableSpeaker = ((modelSpeakerOnGet) ? (R.drawable.history_player_speaker_on) : (R.drawable.history_player_speaker_off));
                        modelSpeakerOnImageViewDrawableSpeaker = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.speaker.getContext(), modelSpeakerOnImageViewDrawableSpeakerImageViewDrawableSpeaker);
                    }
            }
            // 0x148 is invalidate-all, model and playing: the pause icon shows while playing, the
            // play icon otherwise or when there is no model.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (model != null) {
                        // read model.playing
                        modelPlaying = model.playing;
                    }
                    updateRegistration(3, modelPlaying);


                    if ((dirtyFlags & 0x148L) != 0) {
                        if(modelPlaying != null) {
                            // read model.playing.get()
                            modelPlayingGet = modelPlaying.get();
                        }
                        if((dirtyFlags & 0x148L) != 0) {
                            if(modelPlayingGet) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }


                        // read model.playing.get() ? @drawable/history_detail_pause : @drawable/history_detail_play
                        modelPlayingImageViewDrawablePlayBtnImageViewDrawablePlayBtn = ((modelPlayingGet) ? (R.drawable.history_detail_pause) : (R.drawable.history_detail_play));
                        modelPlayImageViewDrawablePlayBtn = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playBtn.getContext(), modelPlayingImageViewDrawablePlayBtnImageViewDrawablePlayBtn);
                    }
            }
            // 0x150 is invalidate-all, model and fullScreen. One boolean picks five resources at
            // once: play button bottom margin, mode icon, control bar bottom margin, control bar
            // side padding and time text top margin. Only resource ids are chosen here; they
            // become pixels in the apply step below.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (model != null) {
                        // read model.fullScreen
                        modelFullScreen = model.fullScreen;
                    }
                    updateRegistration(4, modelFullScreen);


                    if ((dirtyFlags & 0x150L) != 0) {
                        if(modelFullScreen != null) {
                            // read model.fullScreen.get()
                            modelFullScreenGet = modelFullScreen.get();
                        }
                        if((dirtyFlags & 0x150L) != 0) {
                            if(modelFullScreenGet) {
                                    dirtyFlags |= 0x1150400L;
                            }
                            else {
                                    dirtyFlags |= 0x8a8200L;
                            }
                        }


                        // read model.fullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_n8px
                        modelFullScreenDimensionPxPlayBtnGetDimensionNvued_9pxPlayBtnGetDimensionNvued_n8px = ((modelFullScreenGet) ? (com.melsatra.android.view.R.dimen.nvued_9px) : (com.melsatra.android.view.R.dimen.nvued_n8px));
                        // read model.fullScreen.get() ? @drawable/simple_player_zoom_out : @drawable/simple_player_zoom_in
                        modelFullScreenImageViewDrawableModeSwitcherImageViewDrawableModeSwitcher = ((modelFullScreenGet) ? (R.drawable.simple_player_zoom_out) : (R.drawable.simple_player_zoom_in));
                        modelFullScreenImageViewDrawableModeSwitcher = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.modeSwitcher.getContext(), modelFullScreenImageViewDrawableModeSwitcherImageViewDrawableModeSwitcher);
                        // read model.fullScreen.get() ? @dimen/nvued_46px : @dimen/nvued_10px
                        modelFullScreenDimensionPxControlBarResourcesGetDimensionNvued_46pxControlBarResourcesGetDimensionNvued_10px = ((modelFullScreenGet) ? (com.melsatra.android.view.R.dimen.nvued_46px) : (com.melsatra.android.view.R.dimen.nvued_10px));
                        // read model.fullScreen.get() ? @dimen/nvued_32px : @dimen/nvued_5px
                        modelFullScreenDimensionPxControlBarResourcesGetDimensionNvued_32pxControlBarResourcesGetDimensionNvued_5px = ((modelFullScreenGet) ? (com.melsatra.android.view.R.dimen.nvued_32px) : (com.melsatra.android.view.R.dimen.nvued_5px));
                        // read model.fullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_15px
                        modelFullScreenDimensionPxTimeTextResourcesGetDimensionNvued_9pxTimeTextResourcesGetDimensionNvued_15px = ((modelFullScreenGet) ? (com.melsatra.android.view.R.dimen.nvued_9px) : (com.melsatra.android.view.R.dimen.nvued_15px));
                    }
            }
        }

        // getDimension turns each chosen resource into a float pixel size for the current display;
        // the same dimension serves as both start and end padding of the control bar.
        if ((dirtyFlags & 0x150L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.controlBar, (float) (this.controlBar.getResources().getDimension(modelFullScreenDimensionPxControlBarResourcesGetDimensionNvued_46pxControlBarResourcesGetDimensionNvued_10px)));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.controlBar, (float) (controlBar.getResources().getDimension(modelFullScreenDimensionPxControlBarResourcesGetDimensionNvued_32pxControlBarResourcesGetDimensionNvued_5px)));
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.controlBar, (float) (controlBar.getResources().getDimension(modelFullScreenDimensionPxControlBarResourcesGetDimensionNvued_32pxControlBarResourcesGetDimensionNvued_5px)));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.modeSwitcher, modelFullScreenImageViewDrawableModeSwitcher);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.playBtn, (float) (this.playBtn.getResources().getDimension(modelFullScreenDimensionPxPlayBtnGetDimensionNvued_9pxPlayBtnGetDimensionNvued_n8px)));
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginTop(this.timeText, (float) (this.timeText.getResources().getDimension(modelFullScreenDimensionPxTimeTextResourcesGetDimensionNvued_9pxTimeTextResourcesGetDimensionNvued_15px)));
        }
        // Control bar, play button and time text always share one visibility value.
        if ((dirtyFlags & 0x141L) != 0) {

            this.controlBar.setVisibility(modelShowControlViewVISIBLEViewGONE);
            this.playBtn.setVisibility(modelShowControlViewVISIBLEViewGONE);
            this.timeText.setVisibility(modelShowControlViewVISIBLEViewGONE);
        }
        // Click listeners depend on neither model nor presenter, so they are attached only on a
        // full invalidation, which the constructor forces once.
        if ((dirtyFlags & 0x100L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, mCallback187);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.modeSwitcher, mCallback188);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.playBtn, mCallback190);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.speaker, mCallback189);
        }
        // Only the drawable computed in the playing block is applied, so a stale null is never
        // pushed when that block did not run.
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playBtn, modelPlayImageViewDrawablePlayBtn);
        }
        // Same mask as the speaker block above, so the drawable here is always the one just
        // loaded.
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.speaker, modelSpeakerOnImageViewDrawableSpeaker);
        }
        // Same mask as the time block, so the text set here is the freshly formatted pair.
        if ((dirtyFlags & 0x162L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, javaLangStringModelCurrentTimeStringModelTotalTimeString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given each listener in the constructor: 1 inner layout, 2 mode
        // switcher, 3 speaker, 4 play button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                // A tap while no presenter is set is dropped without effect.
                if (presenterJavaLangObjectNull) {
                    presenter.toggleShowControl();
                }
                break;
            }
            case 2: {
                com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Mode switcher tap; the presenter decides the new full-screen state, and the
                    // view follows only when the model's fullScreen observable changes.
                    presenter.toggleFullScreen();
                }
                break;
            }
            case 3: {
                com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Speaker tap; the icon changes only once the presenter updates the model's
                    // speakerOn value.
                    presenter.toggleSpeaker();
                }
                break;
            }
            case 4: {
                com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Play button tap; the icon swaps only when the model's playing value changes.
                    presenter.togglePlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
