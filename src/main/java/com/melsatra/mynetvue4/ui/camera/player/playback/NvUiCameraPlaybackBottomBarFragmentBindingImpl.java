/*
 * Binds a NvUiCameraPlayerModel to the playback bottom bar views and switches them between
 * full-screen and normal layout using the model's isFullScreen observable. Three events each set a
 * bit in mDirtyFlags and request a rebind: setting the model, a change of isFullScreen, and
 * invalidateAll. executeBindings then takes and clears those bits under the lock. It reapplies
 * button and label visibility, the seek bar's parent alignment and its bottom margin. A null model
 * or a null isFullScreen falls back to the normal, not full-screen layout.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraPlaybackBottomBarFragmentBindingImpl extends NvUiCameraPlaybackBottomBarFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public NvUiCameraPlaybackBottomBarFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots, indices 0 to 3, matching the casts in the private
        // constructor; index 2 is the TextView kept only in mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlaybackBottomBarFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding tracks; its single slot, 0, is the
        // isFullScreen registration used by executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.NVStateButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout) bindings[0]
            , (com.melsatra.android.view.PlayerTimeSeekBar) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.btnShowTimePicker.setTag(null);
        this.cameraPlayerBottomBarPlayback.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.playerTimeSeekBar.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so the views are laid out even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit only invalidateAll sets; executeBindings reacts to any of 0x1,
                // 0x2 and 0x4, so this alone triggers a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 46 returns false, so the caller knows the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 46: id of the playerModel variable
        if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        // The field is written outside the lock; bit 0x2 makes the next executeBindings read the
        // new model and move the isFullScreen registration to it.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot returns false and schedules
                // nothing.
                return onChangePlayerModelIsFullScreen((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(android.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks isFullScreen as changed; returning true tells the base class
                    // to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while the views are
        // updating sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playerModelIsFullScreenGet = false;
        int viewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean playerModelIsFullScreen = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlayerModelIsFullScreen = false;
        float dynamicValueViewGets5020p0030five5020px = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlayerModelIsFullScreenViewVISIBLEText2008p80ViewVISIBLE = false;
        com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel playerModel = mPlayerModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                // Registers slot 0 again on each pass, so after a model swap the listener follows
                // the new ObservableBoolean; a null value leaves nothing observed.
                updateRegistration(0, playerModelIsFullScreen);


                if ((dirtyFlags & 0x7L) != 0) {
                    // read android.databinding.ViewDataBinding.safeUnbox(playerModel.isFullScreen.get())
                    androidxDatabindingViewDataBindingSafeUnboxPlayerModelIsFullScreen = android.databinding.ViewDataBinding.safeUnbox(playerModelIsFullScreen != null ? playerModelIsFullScreen.get() : false);
                }
            if((dirtyFlags & 0x7L) != 0) {
                playerModelIsFullScreenGet = androidxDatabindingViewDataBindingSafeUnboxPlayerModelIsFullScreen;
                if((dirtyFlags & 0x7L) != 0) {
                    if(playerModelIsFullScreenGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !playerModel.isFullScreen.get()
                    androidxDatabindingViewDataBindingSafeUnboxPlayerModelIsFullScreenViewVISIBLEText2008p80ViewVISIBLE = !playerModelIsFullScreenGet;
                    // read playerModel.isFullScreen.get() ? View.GONE : View.VISIBLE
                    viewVISIBLEViewGONE = playerModelIsFullScreenGet ? android.view.View.GONE : android.view.View.VISIBLE;


                // read playerModel.isFullScreen.get() ? @dimen/nvued_50px : @dimen/nvued_0px
                dynamicValueViewGets5020p0030five5020px = playerModelIsFullScreenGet ? playerTimeSeekBar.getResources().getDimension(R.dimen.nvued_50px) : playerTimeSeekBar.getResources().getDimension(R.dimen.nvued_0px);
            }
        }
        // Example: full screen true makes the time-picker button and the TextView GONE, aligns the
        // seek bar to the parent bottom rather than the top, and sets a margin of nvued_50px;
        // false makes them VISIBLE, aligns to the top, and uses nvued_0px.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnShowTimePicker.setVisibility(viewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentBottom(this.playerTimeSeekBar, androidxDatabindingViewDataBindingSafeUnboxPlayerModelIsFullScreen);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentTop(this.playerTimeSeekBar, androidxDatabindingViewDataBindingSafeUnboxPlayerModelIsFullScreenViewVISIBLEText2008p80ViewVISIBLE);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.playerTimeSeekBar, dynamicValueViewGets5020p0030five5020px);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
