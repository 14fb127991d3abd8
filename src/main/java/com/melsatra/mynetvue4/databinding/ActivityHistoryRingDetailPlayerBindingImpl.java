/*
 * Connects a media player screen's views to a model and a presenter. Model observables for control
 * visibility, current and total time, speaker state and playing state drive view visibility,
 * drawables and the time text, and three click listeners forward taps to the presenter. Every
 * change ORs a bit into mDirtyFlags under the object lock, through a setter, invalidateAll or
 * onFieldChange, and then asks for a rebind. executeBindings takes a snapshot of the flags, clears
 * them, and recomputes and writes only the groups whose bits are set. Each observable it reads is
 * registered again under local id 0 to 4, so later changes come back through onFieldChange.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;

public class ActivityHistoryRingDetailPlayerBindingImpl extends ActivityHistoryRingDetailPlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expressions get fixed slots 6 to 8 in the array that mapBindings
        // fills. The slots must match the casts in the private constructor, where slot 6 is the
        // VideoView, 7 the SeekBar and 8 the anchor View.
        sViewsWithIds.put(R.id.video, 6);
        sViewsWithIds.put(R.id.tracker, 7);
        sViewsWithIds.put(R.id.middle_anchor, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityHistoryRingDetailPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 9 views, which the private constructor
        // then reads by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryRingDetailPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots that can be registered, matching local ids 0 to
        // 4 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.VideoView) bindings[6]
            );
        // The tags that let mapBindings find the bound views are cleared once the views have been
        // captured into fields.
        this.controlBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.playBtn.setTag(null);
        this.speaker.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The binding starts fully dirty, so the first executeBindings attaches the listeners and
        // fills every model-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, the only bit the listener block tests. It is also part of every
                // group mask (0xc1, 0xc6, 0xc8, 0xd0), so a full invalidate recomputes everything.
                // Assigning instead of ORing drops any pending bits, which is harmless because
                // 0x80 covers all of them.
                mDirtyFlags = 0x80L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ids 28 and 17 belong to this layout. Any other id returns false without
        // changing anything.
        boolean variableSet = true;
        // 28: presenter, 17: model
        if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerPresenter) variable);
        }
        else if (17 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerPresenter Presenter) {
        // Bit 0x20 is not in any mask that executeBindings tests. The click handlers read
        // mPresenter only when a tap happens, so a new presenter takes effect without any view
        // being rewritten.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerModel Model) {
        // Bit 0x40 is in every group mask, so a new model, or null, rereads all four groups. It
        // also re-registers the observables, which unhooks the old model's fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 showControl, 1
        // currentTimeString, 2 totalTimeString, 3 speakerOn, 4 playing. Returning true marks the
        // change as relevant and triggers a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCurrentTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTotalTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSpeakerOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowControl(androidx.databinding.ObservableBoolean ModelShowControl, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableBoolean and ObservableField
        // send when they are set. Any other property id is ignored, so no dirty bit is set for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentTimeString(androidx.databinding.ObservableField<java.lang.String> ModelCurrentTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalTimeString(androidx.databinding.ObservableField<java.lang.String> ModelTotalTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeakerOn(androidx.databinding.ObservableBoolean ModelSpeakerOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlaying(androidx.databinding.ObservableBoolean ModelPlaying, int fieldId) {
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
        // The snapshot is taken and the flags are cleared under the lock. A change that arrives
        // during this pass sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerPresenter presenter = mPresenter;
        java.lang.String timeTextJavaLangStringModelCurrentTimeStringGetTotalTimeString = null;
        int controlBarAndroidVisibility = 0;
        android.graphics.drawable.Drawable speakerAndroidDrawableSpeakerSpeakerOfffalseSpeakerSpeakerOnTrue = null;
        com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerModel model = mModel;
        boolean modelSpeakerOn = false;
        android.graphics.drawable.Drawable playBtnAndroidDrawablePlayBtnPlayingBoolGetPlayingPlayBtnPlayDrawablePlayBtnPauseDrawable = null;
        java.lang.String modelCurrentTimeString = null;
        java.lang.String modelTotalTimeString = null;
        boolean modelShowControlIntVisibility = false;
        androidx.databinding.ObservableBoolean modelShowControl = null;
        androidx.databinding.ObservableField<java.lang.String> modelTotalTimeString1 = null;
        boolean modelPlaying = false;
        androidx.databinding.ObservableField<java.lang.String> modelCurrentTimeString1 = null;
        androidx.databinding.ObservableBoolean modelPlaying1 = null;
        androidx.databinding.ObservableBoolean modelSpeakerOn1 = null;

        // 0xdf covers every bit that feeds an expression: the five observable bits, the model bit
        // 0x40 and the full-invalidate bit 0x80. A change to the presenter alone (0x20) skips all
        // of these reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // The mask is showControl, model or full invalidate. For example, toggling showControl
            // sets only 0x1, so this block runs and the time, speaker and play blocks are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.showControl
                        modelShowControl = model.showControl;
                    }
                    // Registration runs even when the model is null, which unregisters whatever
                    // was in slot 0. The visibility value then stays false, which gives GONE.
                    updateRegistration(0, modelShowControl);


                    if (modelShowControl != null) {
                        // read model.showControl.get()
                        modelShowControlIntVisibility = modelShowControl.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modelShowControlIntVisibility) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read model.showControl.get() ? View.VISIBLE : View.GONE
                    controlBarAndroidVisibility = ((modelShowControlIntVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc6L) != 0) {


                    // Both time observables are read together because the text depends on both, so
                    // a change to either one (0x2 or 0x4) rebuilds the whole string.
                    if (model != null) {
                        // read model.currentTimeString
                        modelCurrentTimeString1 = model.currentTimeString;
                        // read model.totalTimeString
                        modelTotalTimeString1 = model.totalTimeString;
                    }
                    updateRegistration(1, modelCurrentTimeString1);
                    updateRegistration(2, modelTotalTimeString1);


                    if (modelCurrentTimeString1 != null) {
                        // read model.currentTimeString.get()
                        modelCurrentTimeString = modelCurrentTimeString1.get();
                    }
                    // A null model, observable or value reaches String.format as null and is
                    // printed as "null". For example, if only the current time is "00:12" the text
                    // reads "00:12 / null".
                    if (modelTotalTimeString1 != null) {
                        // read model.totalTimeString.get()
                        modelTotalTimeString = modelTotalTimeString1.get();
                    }

                    // read String.format("%s / %s", model.currentTimeString.get(), model.totalTimeString.get())
                    timeTextJavaLangStringModelCurrentTimeStringGetTotalTimeString = java.lang.String.format("%s / %s", modelCurrentTimeString, modelTotalTimeString);
            }
            // With a null model or a null speakerOn observable, modelSpeakerOn stays false and the
            // speaker-off drawable is chosen.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (model != null) {
                        // read model.speakerOn
                        modelSpeakerOn1 = model.speakerOn;
                    }
                    updateRegistration(3, modelSpeakerOn1);


                    if (modelSpeakerOn1 != null) {
                        // read model.speakerOn.get()
                        modelSpeakerOn = modelSpeakerOn1.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(modelSpeakerOn) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read model.speakerOn.get() ? @drawable/history_player_speaker_on : @drawable/history_player_speaker_off
                    speakerAndroidDrawableSpeakerSpeakerOfffalseSpeakerSpeakerOnTrue = modelSpeakerOn ? getDrawableFromResource(speaker, R.drawable.history_player_speaker_on) : getDrawableFromResource(speaker, R.drawable.history_player_speaker_off);
            }
            // The pause drawable is chosen while playing is true, and the play drawable otherwise,
            // including when the model is null.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (model != null) {
                        // read model.playing
                        modelPlaying1 = model.playing;
                    }
                    updateRegistration(4, modelPlaying1);


                    if (modelPlaying1 != null) {
                        // read model.playing.get()
                        modelPlaying = modelPlaying1.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(modelPlaying) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read model.playing.get() ? @drawable/history_detail_pause : @drawable/history_detail_play
                    playBtnAndroidDrawablePlayBtnPlayingBoolGetPlayingPlayBtnPlayDrawablePlayBtnPauseDrawable = modelPlaying ? getDrawableFromResource(playBtn, R.drawable.history_detail_pause) : getDrawableFromResource(playBtn, R.drawable.history_detail_play);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // One visibility value is applied to the control bar, the play button and the time
            // text, so all three show or hide together. This block does not set the speaker's
            // visibility.
            this.controlBar.setVisibility(controlBarAndroidVisibility);
            this.playBtn.setVisibility(controlBarAndroidVisibility);
            this.timeText.setVisibility(controlBarAndroidVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only when 0x80 is set, that is on the first pass or after
            // invalidateAll. They never need to be replaced, because each tap reads mPresenter at
            // that moment.
            this.mboundView1.setOnClickListener(mCallback51);
            this.playBtn.setOnClickListener(mCallback53);
            this.speaker.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Each write uses the same mask that guarded its computation, so a local still holding
            // its default is never written to a view whose group was skipped.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playBtn, playBtnAndroidDrawablePlayBtnPlayingBoolGetPlayingPlayBtnPlayDrawablePlayBtnPauseDrawable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.speaker, speakerAndroidDrawableSpeakerSpeakerOfffalseSpeakerSpeakerOnTrue);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextJavaLangStringModelCurrentTimeStringGetTotalTimeString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter at tap time and does nothing when it is null, so taps before
        // setPresenter are silently ignored.
        switch(sourceId) {
            case 1: {
                // presenter
                com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleShowControl();
                }
                break;
            }
            case 2: {
                // presenter
                com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleSpeaker();
                }
                break;
            }
            case 3: {
                // presenter
                com.melsatra.mynetvue4.ui.history.event.RingDetailPlayerPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.togglePlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showControl
        flag 1 (0x2L): model.currentTimeString
        flag 2 (0x4L): model.totalTimeString
        flag 3 (0x8L): model.speakerOn
        flag 4 (0x10L): model.playing
        flag 5 (0x20L): presenter
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): model.showControl ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.showControl ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.speakerOn ? @drawable/history_player_speaker_on : @drawable/history_player_speaker_off
        flag 11 (0x800L): model.speakerOn ? @drawable/history_player_speaker_on : @drawable/history_player_speaker_off
        flag 12 (0x1000L): model.playing ? @drawable/history_detail_pause : @drawable/history_detail_play
        flag 13 (0x2000L): model.playing ? @drawable/history_detail_pause : @drawable/history_detail_play
    flag mapping end*/
}
