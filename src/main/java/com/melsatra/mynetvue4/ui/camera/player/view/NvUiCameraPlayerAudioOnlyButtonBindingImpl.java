/*
 * Data binding implementation for the audio-only button. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits under a lock
 * and refreshes only the views the bits affect. It also watches the player model's isFullScreen
 * observable, so toggling full screen marks the views dirty without any setter call. The label is
 * hidden when the tip is on or in full screen, both views get a larger top margin in full screen,
 * and an image click asks the presenter to answer with audio only.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.R;

public class NvUiCameraPlayerAudioOnlyButtonBindingImpl extends NvUiCameraPlayerAudioOnlyButtonBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public NvUiCameraPlayerAudioOnlyButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root RelativeLayout, 1 is the image and
        // 2 is the label, as the casts below use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerAudioOnlyButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the isFullScreen observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first rebind sets every view, including the click listener
        // that is set only once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask in executeBindings includes it, so all
                // views are refreshed.
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a generic variable id to its typed setter. Any other id returns false, telling the
     * caller that the variable does not belong to this layout. A null value for id 38 throws,
     * because it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setTipVisible((boolean) variable);
        }
        else if (28 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter) variable);
        }
        else if (46 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTipVisible(boolean TipVisible) {
        this.mTipVisible = TipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so a new presenter refreshes no view.
     * The click handler reads mPresenter at the time of the click.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes the next rebind read isFullScreen from the new model and move the observer
     * registration to it.
     */
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. Slot 0 is isFullScreen, and returning true
     * makes the library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelIsFullScreen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tipVisible = mTipVisible;
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        int tipVisibleViewGONEViewVISIBLE = 0;
        float presenterIsFullScreenViewDimenNvued_36pxViewDimenNvued_40px = 0;
        ObservableBoolean playerModelIsFullScreen = null;
        float presenterIsFullScreenViewDimenNvued_40pxViewDimenNvued_36px = 0;
        com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel playerModel = mPlayerModel;
        boolean playerModelIsFullScreenJavaLangBooleanFalse = false;

        // Mask 0x1b covers isFullScreen, tipVisible, playerModel and the invalidateAll bit.
        // isFullScreen is read whenever any of these is dirty and stays false when there is no
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {


                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                // Registering on every pass keeps slot 0 on the current model's observable, or on
                // none when the model is null.
                updateRegistration(0, playerModelIsFullScreen);


                if (playerModelIsFullScreen != null) {
                    // read playerModel.isFullScreen.get()
                    playerModelIsFullScreenJavaLangBooleanFalse = playerModelIsFullScreen.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(playerModelIsFullScreenJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1bL) != 0) {
                if(playerModelIsFullScreenJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Mask 0x19 leaves out tipVisible, so a tip change does not recompute the margins.
            // Both views get nvued_40px in full screen and nvued_36px otherwise.
            if ((dirtyFlags & 0x19L) != 0) {
                // read playerModel.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px
                presenterIsFullScreenViewDimenNvued_36pxViewDimenNvued_40px = ((playerModelIsFullScreenJavaLangBooleanFalse) ? (textView.getResources().getDimension(R.dimen.nvued_40px)) : (textView.getResources().getDimension(R.dimen.nvued_36px)));
                // read playerModel.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px
                presenterIsFullScreenViewDimenNvued_40pxViewDimenNvued_36px = ((playerModelIsFullScreenJavaLangBooleanFalse) ? (imageView.getResources().getDimension(R.dimen.nvued_40px)) : (imageView.getResources().getDimension(R.dimen.nvued_36px)));
            }
        }
        // Example: setTipVisible(true) sets only bit 0x2. Since 0x2 & 0x19 is zero, the margins
        // stay as they are. Since 0x2 & 0x1b is nonzero, the label visibility is recomputed and
        // becomes GONE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read tipVisible || playerModel.isFullScreen.get() ? View.GONE : View.VISIBLE
                tipVisibleViewGONEViewVISIBLE = ((tipVisible || playerModelIsFullScreenJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The click listener is set only on the full invalidation from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.imageView, presenterIsFullScreenViewDimenNvued_40pxViewDimenNvued_36px);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.textView, presenterIsFullScreenViewDimenNvued_36pxViewDimenNvued_40px);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.textView.setVisibility(tipVisibleViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter may have been cleared by release, in which case a click does nothing.
        // sourceId is not checked because the layout has only one callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.answerTheDoorBellCalling(com.melsatra.client.service.camera.enums.ENvConnectionMediaType.AUDIO_ONLY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel.isFullScreen
        flag 1 (0x2L): tipVisible
        flag 2 (0x4L): presenter
        flag 3 (0x8L): playerModel
        flag 4 (0x10L): null
    flag mapping end*/
}
