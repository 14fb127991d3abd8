/*
 * Binds a CameraPlaybackModel and a CameraPlaybackPresenter to the playback player views: the
 * player, its control bar, a pause button with a text label, and a recent-record view. Setting
 * either variable, or a change in one of five ObservableBoolean fields of the model, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock. It then pushes only the values those bits reach into the views, re-registering
 * every observable it reads so later changes come back through onFieldChange. A tap on the pause
 * button reaches the presenter through mCallback77 and _internalCallbackOnClick.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;

import com.melsatra.mynetvue4.R;

/**
 * Implementing OnClickListener.Listener lets the shared click wrapper route a tap back here
 * together with a source id; this class creates only one such wrapper, with id 1, for the pause
 * button.
 */
public class FragmentCameraPlaybackPlayerBindingImpl extends FragmentCameraPlaybackPlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout binds no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slot in the array that
     * mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // plugin_panel is found by its id and put in slot 5, the last of the six slots the public
        // constructor asks mapBindings for.
        sViewsWithIds.put(R.id.plugin_panel, 5);
    }
    // views
    @NonNull
    private final com.melsatra.mynetvue4.ui.device.player.view.RecentRecordView mboundView4;
    // listeners
    private final View.OnClickListener mCallback77;

    public FragmentCameraPlaybackPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills six slots, read by the private
        // constructor as 0 root, 1 player, 2 control bar, 3 pause button, 4 recent-record view and
        // 5 plugin panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraPlaybackPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, local ids 0 to 4, shared by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.CameraPlayerView) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.ControlBar) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[5]
            , (com.melsatra.android.view.VideoViewContainer) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnPause.setTag(null);
        this.cameraPlayer.setTag(null);
        this.controlBar.setTag(null);
        // The recent-record view in slot 4 is kept in this class's own field, since none of the
        // view arguments passed to the base constructor takes it.
        this.mboundView4 = (com.melsatra.mynetvue4.ui.device.player.view.RecentRecordView) bindings[4];
        this.mboundView4.setTag(null);
        this.root.setTag(null);
        // Ties this binding to the root view, so that asking the view for its binding later
        // returns this object.
        setRootTag(root);
        // listeners
        mCallback77 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty for the first pass, which is also the pass where the click
        // listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: every mask that executeBindings tests against the
                // saved flags contains 0x80, except the derived 0x8000, so this single bit already
                // redoes all bindings.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row end in
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is owed; executeBindings zeroes the field when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets code that knows only numeric ids set the variables: 34 goes to setModel and 46 to
        // setPresenter. Any other id changes nothing and returns false. A value of the wrong type
        // for a known id makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every model field and re-register each
            // observable, so replacing the model moves the listeners onto the new model's
            // booleans. A null model is accepted: every read keeps its default, so the button's
            // holder and the recent-record view get 8 (GONE).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 is tested only by the 0xc0 mask, so a new presenter is handed to the player
            // and the recent-record view and nothing else is redone; the click handler reads
            // mPresenter at tap time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observable to its handler by the local id it was registered
        // under in executeBindings: 0 pauseBtnVisible, 1 recentRecord.visible, 2 paused, 3
        // isFullScreen, 4 supportForPause. A true result makes the base class request a rebind; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPauseBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelRecentRecordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPaused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSupportForPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPauseBtnVisible(androidx.databinding.ObservableBoolean ModelPauseBtnVisible, int fieldId) {
        // Only field id 0, the whole-value change an ObservableBoolean sends, marks bit 0x1; the
        // four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelRecentRecordVisible(androidx.databinding.ObservableBoolean ModelRecentRecordVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeModelPaused(androidx.databinding.ObservableBoolean ModelPaused, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeModelSupportForPause(androidx.databinding.ObservableBoolean ModelSupportForPause, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and zeroed under the lock, so a change that arrives while
        // views are being updated sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default of false, null or 0 unless a branch chosen by the dirty
        // bits fills it, and every setter below is guarded by the same mask as the branch that
        // fills its value.
        boolean ModelPauseBtnVisibleGet = false;
        Drawable btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel ModelControlBar = null;
        boolean ModelRecentRecordVisibleGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel ModelRecentRecord = null;
        // Model and Presenter are read once, so every view in this pass sees the same pair even if
        // a setter runs meanwhile.
        com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel Model = mModel;
        boolean ModelPausedGet = false;
        boolean ModelIsFullScreenGet = false;
        boolean ModelSupportForPauseGet = false;
        int modelRecentRecordVisibleViewVISIBLEViewGONE = 0;
        int modelSupportForPauseViewVISIBLEViewGONEPauseBtnVisibleViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter Presenter = mPresenter;
        boolean ModelIsFullScreenGetModelIsFullScreenGetNotModelIsFullScreenGet = false;

        // 0xbf is every input bit except the presenter's 0x40, so a presenter-only change skips
        // all model reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa2 is all (0x80) plus model (0x20) plus recentRecord.visible (0x2).
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableBoolean ModelRecentRecordVisible = null;
                if (Model != null) {
                    // read Model.recentRecord
                    ModelRecentRecord = Model.recentRecord;
                }
                if (ModelRecentRecord != null) {
                    // read Model.recentRecord.visible
                    ModelRecentRecordVisible = ModelRecentRecord.visible;
                }
                // Registers under local id 1 even when the value is null, which drops a listener
                // left on an earlier model's observable.
                updateRegistration(1, ModelRecentRecordVisible);
                if (ModelRecentRecordVisible != null) {
                    ModelRecentRecordVisibleGet = ModelRecentRecordVisible.get();
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if (ModelRecentRecordVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; for example, a null model, a null
                // recentRecord or visible false all give 8.
                modelRecentRecordVisibleViewVISIBLEViewGONE = ModelRecentRecordVisibleGet ? 0 : 8;
            }
            // The control bar model is a plain field, so it is re-read only when the model itself
            // or everything is dirty.
            if ((dirtyFlags & 0xa0L) != 0) {
                if (Model != null) {
                    ModelControlBar = Model.controlBar;
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableBoolean ModelPaused = null;
                if (Model != null) {
                    // read Model.paused
                    ModelPaused = Model.paused;
                }
                // Local id 2; a later change to paused lands in onChangeModelPaused.
                updateRegistration(2, ModelPaused);
                if (ModelPaused != null) {
                    ModelPausedGet = ModelPaused.get();
                }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(ModelPausedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // A paused player shows playback_play and a playing one shows playback_paused,
                // resolved with the button's own context.
                if(ModelPausedGet) {
                        btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause = AppCompatResources.getDrawable(btnPause.getContext(), R.drawable.playback_play);
                }
                else {
                        btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause = AppCompatResources.getDrawable(btnPause.getContext(), R.drawable.playback_paused);
                }
            }
            // 0xa8 is all plus model plus isFullScreen (0x8).
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableBoolean ModelIsFullScreen = null;
                if (Model != null) {
                    // read Model.isFullScreen
                    ModelIsFullScreen = Model.isFullScreen;
                }
                updateRegistration(3, ModelIsFullScreen);
                if (ModelIsFullScreen != null) {
                    ModelIsFullScreenGet = ModelIsFullScreen.get();
                }
                // The negation is computed once so the center-horizontal setter always gets the
                // opposite of the right one.
                ModelIsFullScreenGetModelIsFullScreenGetNotModelIsFullScreenGet = !ModelIsFullScreenGet;
            }
            // 0xb1 is all plus model plus supportForPause (0x10) plus pauseBtnVisible (0x1), so a
            // pauseBtnVisible change alone still re-reads supportForPause, because the button's
            // visibility depends on both.
            if ((dirtyFlags & 0xb1L) != 0) {
                ObservableBoolean ModelSupportForPause = null;
                if (Model != null) {
                    // read Model.supportForPause
                    ModelSupportForPause = Model.supportForPause;
                }
                updateRegistration(4, ModelSupportForPause);
                if (ModelSupportForPause != null) {
                    ModelSupportForPauseGet = ModelSupportForPause.get();
                }
                if((dirtyFlags & 0xb1L) != 0) {
                    if(ModelSupportForPauseGet) {
                            // For example, supportForPause false leaves 0x8000 clear, so the block
                            // below is skipped and pauseBtnVisible keeps its default false.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Model.pauseBtnVisible is only read while Model.supportForPause is set
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableBoolean ModelPauseBtnVisible = null;
            if (Model != null) {
                // read Model.pauseBtnVisible
                ModelPauseBtnVisible = Model.pauseBtnVisible;
            }
            // Local id 0 for pauseBtnVisible.
            updateRegistration(0, ModelPauseBtnVisible);
            if (ModelPauseBtnVisible != null) {
                ModelPauseBtnVisibleGet = ModelPauseBtnVisible.get();
            }
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // Worked: supportForPause true with pauseBtnVisible true gives true and visibility 0;
            // supportForPause false gives false and 8 whatever pauseBtnVisible holds.
            boolean ModelSupportForPauseModelPauseBtnVisibleGetBooleanFalse = ModelSupportForPauseGet ? ModelPauseBtnVisibleGet : false;
            if((dirtyFlags & 0xb1L) != 0) {
                if(ModelSupportForPauseModelPauseBtnVisibleGetBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            modelSupportForPauseViewVISIBLEViewGONEPauseBtnVisibleViewVISIBLEViewGONE = ModelSupportForPauseModelPauseBtnVisibleGetBooleanFalse ? 0 : 8;
        }
        // Only the all-dirty bit attaches the listener, so it is set after construction or
        // invalidateAll and not on model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnPause, mCallback77);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // The holder of the button and its word: the player's bar controller shows and hides it too.
            ((View) this.btnPause.getParent()).setVisibility(modelSupportForPauseViewVISIBLEViewGONEPauseBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The drawable was chosen under the same 0xa4 mask, so this call never gets the
            // initial null.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat2(this.btnPause, btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause);
            // Its word says what a tap does, as the image does: play when paused, pause when playing.
            ((android.widget.TextView) getRoot().findViewById(R.id.txt_pause)).setText(ModelPausedGet ? R.string.a4x_play : R.string.playback_pause);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The player gets the whole model and the two child views get its controlBar and
            // recentRecord parts; with a null model all three receive null.
            this.cameraPlayer.setModel(Model);
            this.controlBar.setModel(ModelControlBar);
            this.mboundView4.setModel(ModelRecentRecord);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 is all plus presenter; the same presenter also serves as the recent-record
            // view's starter.
            this.cameraPlayer.setPresenter(Presenter);
            this.mboundView4.setStarter(Presenter);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // In full screen the control bar is right-aligned and stands on the page's time axis
            // (80dp tall, over the bottom of the player), clear of it. Otherwise it sits at the
            // bottom (as the layout aligns it), horizontally centered.
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentRight(this.controlBar, ModelIsFullScreenGet);
            // getDimension gives pixels as a float; outside full screen 0 removes the bottom
            // margin.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.controlBar, ModelIsFullScreenGet ? this.controlBar.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_175px) : 0);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterHorizontal(this.controlBar, ModelIsFullScreenGetModelIsFullScreenGetNotModelIsFullScreenGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Uses the visibility computed under the same 0xa2 mask.
            this.mboundView4.setVisibility(modelRecentRecordVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is not checked, because mCallback77 is the only wrapper created with this object as
     * its listener.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The presenter is read once into a local, so a concurrent setPresenter cannot null it
        // between this check and the call; a tap with no presenter set does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            Presenter.resumeOrPausePlayer();
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.pauseBtnVisible
        flag 1 (0x2L): model.recentRecord.visible
        flag 2 (0x4L): model.paused
        flag 3 (0x8L): model.isFullScreen
        flag 4 (0x10L): model.supportForPause
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): model.recentRecord.visible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.recentRecord.visible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.paused ? R.drawable.playback_play : R.drawable.playback_paused
        flag 11 (0x800L): model.paused ? R.drawable.playback_play : R.drawable.playback_paused
        flag 12 (0x1000L): (model.supportForPause ? model.pauseBtnVisible : false) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): (model.supportForPause ? model.pauseBtnVisible : false) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.supportForPause ? model.pauseBtnVisible : false
        flag 15 (0x8000L): model.supportForPause ? model.pauseBtnVisible : false
    flag mapping end*/
}
