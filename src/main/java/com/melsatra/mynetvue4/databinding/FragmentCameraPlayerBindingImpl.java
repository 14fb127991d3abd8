/*
 * Binds a CameraPlayerModel and a CameraPlayerPresenter to the fragment_camera_player views.
 * Setting either variable, or a change in one of four ObservableBoolean model fields, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, re-registers each observable it reads, and updates only the views those bits reach. A
 * pause-button tap goes through mCallback71 to the presenter's resumeOrPausePlayer, and the
 * full-screen flag switches which placement rules the control bar gets.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;

import com.melsatra.mynetvue4.R;

public class FragmentCameraPlayerBindingImpl extends FragmentCameraPlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // plugin_panel is found by its id and placed in slot 4, the last of the five slots the
        // public constructor requests.
        sViewsWithIds.put(R.id.plugin_panel, 4);
    }
    // listeners
    private final View.OnClickListener mCallback71;

    public FragmentCameraPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are read as 0 root, 1 player, 2 control bar, 3 pause button and 4 plugin
        // panel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCameraPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, local ids 0 to 3, shared by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.CameraPlayerView) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.ControlBar) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[4]
            , (com.melsatra.android.view.VideoViewContainer) bindings[0]
            );
        this.btnPause.setTag(null);
        this.cameraPlayer.setTag(null);
        this.controlBar.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Makes the first pass redo everything, including attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 appears in every mask tested against the saved
                // flags except the derived 0x1000, so it alone covers every binding.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // 34 goes to setModel and 46 to setPresenter; any other id changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException.
        if (34 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel) variable);
        }
        else if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 re-reads every model field. With a null model every read stays false, so
            // the pause button becomes GONE and the control bar gets the windowed placement.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 is tested only by the 0x60 mask, so a new presenter reaches the player
            // without redoing the model bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 pauseBtnVisible, 1 paused, 2
        // isFullScreen, 3 supportForPause. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPauseBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPaused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSupportForPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPauseBtnVisible(androidx.databinding.ObservableBoolean ModelPauseBtnVisible, int fieldId) {
        // Only field id 0, the whole-value change an ObservableBoolean sends, marks a bit; the
        // next three handlers use bits 0x2, 0x4 and 0x8 in the same way.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelPaused(androidx.databinding.ObservableBoolean ModelPaused, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeModelSupportForPause(androidx.databinding.ObservableBoolean ModelSupportForPause, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change during this pass sets fresh bits for
        // the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelPauseBtnVisibleGet = false;
        Drawable btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel ModelControlBar = null;
        // Model and Presenter are read once, so every view in this pass is bound from the same
        // pair.
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel Model = mModel;
        boolean ModelPausedGet = false;
        boolean ModelIsFullScreenGet = false;
        boolean ModelSupportForPauseGet = false;
        int modelSupportForPauseViewVISIBLEViewGONEPauseBtnVisibleViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter = mPresenter;
        boolean ModelIsFullScreenGetModelIsFullScreenGetNotModelIsFullScreenGet = false;

        // 0x5f is every input bit except the presenter's 0x20, so a presenter-only change skips
        // all model reads.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (Model != null) {
                    ModelControlBar = Model.controlBar;
                }
            }
            // 0x52 is all (0x40) plus model (0x10) plus paused (0x2).
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableBoolean ModelPaused = null;
                if (Model != null) {
                    // read Model.paused
                    ModelPaused = Model.paused;
                }
                // Registering under local id 1 even with null drops a listener left on a previous
                // model's observable.
                updateRegistration(1, ModelPaused);
                if (ModelPaused != null) {
                    ModelPausedGet = ModelPaused.get();
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(ModelPausedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Paused shows playback_play and playing shows playback_paused, resolved with the
                // button's own context.
                if(ModelPausedGet) {
                        btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause = AppCompatResources.getDrawable(btnPause.getContext(), R.drawable.playback_play);
                }
                else {
                        btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause = AppCompatResources.getDrawable(btnPause.getContext(), R.drawable.playback_paused);
                }
            }
            // 0x54 is all plus model plus isFullScreen (0x4).
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableBoolean ModelIsFullScreen = null;
                if (Model != null) {
                    // read Model.isFullScreen
                    ModelIsFullScreen = Model.isFullScreen;
                }
                updateRegistration(2, ModelIsFullScreen);
                if (ModelIsFullScreen != null) {
                    ModelIsFullScreenGet = ModelIsFullScreen.get();
                }
                // One negated value feeds both the bottom and center-horizontal rules, so they
                // always take the opposite of the right and center-vertical rules.
                ModelIsFullScreenGetModelIsFullScreenGetNotModelIsFullScreenGet = !ModelIsFullScreenGet;
            }
            // 0x59 is all plus model plus supportForPause (0x8) plus pauseBtnVisible (0x1), so a
            // change in either boolean recomputes the button's visibility from both.
            if ((dirtyFlags & 0x59L) != 0) {
                ObservableBoolean ModelSupportForPause = null;
                if (Model != null) {
                    // read Model.supportForPause
                    ModelSupportForPause = Model.supportForPause;
                }
                updateRegistration(3, ModelSupportForPause);
                if (ModelSupportForPause != null) {
                    ModelSupportForPauseGet = ModelSupportForPause.get();
                }
                if((dirtyFlags & 0x59L) != 0) {
                    if(ModelSupportForPauseGet) {
                            // 0x1000 marks supportForPause as true and gates the pauseBtnVisible
                            // read below; when it is false, pauseBtnVisible keeps its default
                            // false.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // Model.pauseBtnVisible is only read while Model.supportForPause is set
        if ((dirtyFlags & 0x1000L) != 0) {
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
        if ((dirtyFlags & 0x59L) != 0) {
            // Worked: supportForPause true with pauseBtnVisible false gives false and visibility 8
            // (GONE); both true gives 0 (VISIBLE).
            boolean ModelSupportForPauseModelPauseBtnVisibleGetBooleanFalse = ModelSupportForPauseGet ? ModelPauseBtnVisibleGet : false;
            if((dirtyFlags & 0x59L) != 0) {
                if(ModelSupportForPauseModelPauseBtnVisibleGetBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            modelSupportForPauseViewVISIBLEViewGONEPauseBtnVisibleViewVISIBLEViewGONE = ModelSupportForPauseModelPauseBtnVisibleGetBooleanFalse ? 0 : 8;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on the all-dirty bit, so it is set once after
            // construction or invalidateAll.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnPause, mCallback71);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // Here the visibility goes on the button itself, not on a parent.
            this.btnPause.setVisibility(modelSupportForPauseViewVISIBLEViewGONEPauseBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Uses the drawable chosen under the same 0x52 mask, so it is never the initial null.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat2(this.btnPause, btnPauseViewResourcesGetDrawableCompatBtnPauseContextPlaybackPlayViewResourcesGetDrawableCompatBtnPauseContextPlaybackPause);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The player gets the whole model and the control bar its controlBar part; both
            // receive null when the model is null.
            this.cameraPlayer.setModel(Model);
            this.controlBar.setModel(ModelControlBar);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // 0x60 is all plus presenter.
            this.cameraPlayer.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Worked: full screen passes true to setAlignParentRight and setCenterVertical and
            // false to setAlignParentBottom and setCenterHorizontal; the windowed case swaps every
            // value.
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentRight(this.controlBar, ModelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.controlBar, ModelIsFullScreenGetModelIsFullScreenGetNotModelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterHorizontal(this.controlBar, ModelIsFullScreenGetModelIsFullScreenGetNotModelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterVertical(this.controlBar, ModelIsFullScreenGet);
        }
    }
    /**
     * sourceId is ignored, since mCallback71 is the only wrapper built with this object as its
     * listener.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The presenter is read once into a local, so a concurrent setPresenter cannot null it
        // between this check and the call; with no presenter, a tap does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            Presenter.resumeOrPausePlayer();
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.pauseBtnVisible
        flag 1 (0x2L): model.paused
        flag 2 (0x4L): model.isFullScreen
        flag 3 (0x8L): model.supportForPause
        flag 4 (0x10L): model
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): model.paused ? R.drawable.playback_play : R.drawable.playback_paused
        flag 8 (0x100L): model.paused ? R.drawable.playback_play : R.drawable.playback_paused
        flag 9 (0x200L): (model.supportForPause ? model.pauseBtnVisible : false) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (model.supportForPause ? model.pauseBtnVisible : false) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.supportForPause ? model.pauseBtnVisible : false
        flag 12 (0x1000L): model.supportForPause ? model.pauseBtnVisible : false
    flag mapping end*/
}
