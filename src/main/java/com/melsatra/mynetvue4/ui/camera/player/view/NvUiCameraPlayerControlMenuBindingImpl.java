/*
 * Binds the camera player's control menu layout to a player model, a presenter and a sub-menu
 * flag. Twelve views are looked up once; the model's observable fields then drive icons, colours,
 * visibility and the spacing that depends on full screen, and button clicks are forwarded to the
 * presenter. Setters and change callbacks only OR bits into mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits, reads the current
 * variables, and recomputes and applies only the sections whose masks intersect them. Each of the
 * six observable model fields has a registration slot n (0–5), and that slot both selects the case
 * in onFieldChange and sets dirty bit 1<<n.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

/**
 * Implements the callback Listener so each of the nine click listeners built in the constructor
 * routes its click back into _internalCallbackOnClick, together with the source id it was created
 * with.
 */
public class NvUiCameraPlayerControlMenuBindingImpl extends NvUiCameraPlayerControlMenuBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout declares no included layouts; the value is passed to mapBindings
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, so mapBindings gets no extra table of views found by id beyond the twelve counted
     * in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mStreamModeClickListener;
    /**
     * Built with source id 8: a click asks the presenter to switch the stream to
     * ENvMediaQuality.AUTO.
     */
    @Nullable
    private final View.OnClickListener mStreamModeAutoClickListener;
    /**
     * Built with source id 9: a click closes the media quality menu through
     * setMediaQualityMenuVisible(false).
     */
    @Nullable
    private final View.OnClickListener mStreamModeCancelClickListener;
    /**
     * Built with source id 7: a click requests ENvMediaQuality.SD.
     */
    @Nullable
    private final View.OnClickListener mStreamModeSdClickListener;
    /**
     * Built with source id 5: a click toggles between full screen and windowed mode through the
     * presenter.
     */
    @Nullable
    private final View.OnClickListener mScreenModeClickListener;
    /**
     * Built with source id 4: a click calls captureRecording on the presenter.
     */
    @Nullable
    private final View.OnClickListener mRecordClickListener;
    /**
     * Built with source id 6: a click requests ENvMediaQuality.HD.
     */
    @Nullable
    private final View.OnClickListener mStreamModeHdClickListener;
    /**
     * Built with source id 2: a click calls toggleAudioSwitch; the icon then follows the model's
     * isAudioOpen, not the click itself.
     */
    @Nullable
    private final View.OnClickListener mAudioClickListener;
    /**
     * Built with source id 3: a click calls captureSnapshot on the presenter.
     */
    @Nullable
    private final View.OnClickListener mCaptureClickListener;

    /**
     * Public entry point. mapBindings collects the views of the inflated root into a 12-element
     * array, and the private constructor casts those entries to the typed view fields.
     */
    public NvUiCameraPlayerControlMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped array. Each cast below must match the real view type at that index, or
     * construction fails with ClassCastException.
     */
    private NvUiCameraPlayerControlMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (0–5) that updateRegistration and onFieldChange
        // use. The casts hand array entries 0 (the root layout) through 11 to the base class
        // fields in its declared order.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (NvUiCameraRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tag each mapped view carries, so the tag is free once the view has been bound
        // to its field.
        this.btnAudio.setTag(null);
        this.btnCapture.setTag(null);
        this.btnRecord.setTag(null);
        this.btnScreenMode.setTag(null);
        this.btnStreamMode.setTag(null);
        this.btnStreamModeAuto.setTag(null);
        this.btnStreamModeCancel.setTag(null);
        this.btnStreamModeHd.setTag(null);
        this.btnStreamModeSd.setTag(null);
        this.cameraPlayerControlBarView.setTag(null);
        this.originPanel.setTag(null);
        this.streamModePanel.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mStreamModeClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mStreamModeAutoClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        mStreamModeCancelClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        mStreamModeSdClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mScreenModeClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mRecordClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mStreamModeHdClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mAudioClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCaptureClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // Marks a full refresh (0x200) so the first bind pass fills every view and attaches the
        // listeners. It runs after the listeners are assigned, so they exist before any pass that
        // attaches them.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits instead of ORing them. 0x200 alone is enough because every section
     * mask in executeBindings includes 0x200; for example 0x200 & 0x301 != 0 makes the audio icon
     * recompute.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The second word is cleared here too, so hasPendingBindings reports only the
                // full-refresh bit until it is consumed.
                mDirtyFlags = 0x200L;
                mDirtyFlags_1 = 0x0L;
        }
        // Asks the base class to schedule a bind pass that will consume the bits just set.
        requestRebind();
    }

    /**
     * Returns true while a change is queued, meaning either flag word is non-zero because
     * executeBindings has not yet taken it. The reads use the same lock as the setters and
     * executeBindings, so they see a complete update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only variable ids: 28 maps to presenter, 40 to
     * isSubMenuVisible and 46 to playerModel. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for its id throws ClassCastException at the cast.
        if (28 == variableId) {
            setPresenter((NvUiCameraPlayerControlBar) variable);
        }
        else if (40 == variableId) {
            // A null here throws NullPointerException, because the Boolean is unboxed to the
            // primitive parameter.
            setIsSubMenuVisible((Boolean) variable);
        }
        else if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            // Reporting false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and marks bit 0x40. No section mask in executeBindings includes 0x40,
     * so a new presenter changes no view. Clicks still reach it, because each callback reads
     * mPresenter when it fires.
     */
    @Override
    public void setPresenter(@Nullable NvUiCameraPlayerControlBar Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 28 that setVariable accepts, so observers of this binding see the
        // presenter change.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds only the 0x280 section, which swaps the visibility of originPanel and
     * streamModePanel.
     */
    @Override
    public void setIsSubMenuVisible(boolean IsSubMenuVisible) {
        this.mIsSubMenuVisible = IsSubMenuVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every model-driven mask (0x301, 0x302, 0x304, 0x308, 0x310 and 0x320). A new
     * model, or null, therefore makes the next pass re-read and re-register all six observable
     * fields.
     */
    @Override
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. The slot picks
     * the handler, and its cast must match the type executeBindings registered in that slot. A
     * true result schedules a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order: 0 isAudioOpen, 1 isStreamModeVisible, 2 mediaQuality, 3 isFullScreen, 4
        // mediaQualityText, 5 isDoorBellAnsweredAudioOnly. This must match the updateRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelIsAudioOpen((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsStreamModeVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelMediaQuality((android.databinding.ObservableField<com.melsatra.client.packet.camera.cmd.ENvMediaQuality>) object, fieldId);
            case 3 :
                return onChangePlayerModelIsFullScreen((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelMediaQualityText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePlayerModelIsDoorBellAnsweredAudioOnly((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler. ObservableBoolean and ObservableField report a new value with field id 0,
     * and only then is bit 0x1 set, which reruns the audio icon section (mask 0x301). Any other id
     * returns false, and the view stays as it is.
     */
    private boolean onChangePlayerModelIsAudioOpen(android.databinding.ObservableBoolean playerModelIsAudioOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: sets bit 0x2 for the stream-mode button visibility section (mask 0x302).
     */
    private boolean onChangePlayerModelIsStreamModeVisible(android.databinding.ObservableBoolean playerModelIsStreamModeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: sets bit 0x4, which recolours the AUTO, HD and SD buttons (mask 0x304).
     */
    private boolean onChangePlayerModelMediaQuality(android.databinding.ObservableField<com.melsatra.client.packet.camera.cmd.ENvMediaQuality> playerModelMediaQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: sets bit 0x8, the widest section (mask 0x308), which covers margins, paddings, panel
     * orientation and gravity, and the screen-mode icon.
     */
    private boolean onChangePlayerModelIsFullScreen(android.databinding.ObservableBoolean playerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: sets bit 0x10, so only the stream-mode button text is re-read (mask 0x310).
     */
    private boolean onChangePlayerModelMediaQualityText(android.databinding.ObservableField<java.lang.String> playerModelMediaQualityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: sets bit 0x20 for the visibility of the capture and record buttons (mask 0x320).
     */
    private boolean onChangePlayerModelIsDoorBellAnsweredAudioOnly(android.databinding.ObservableBoolean playerModelIsDoorBellAnsweredAudioOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. It takes the pending bits and computes each value whose section mask
     * intersects them. It then writes those values to the views in later blocks that use the same
     * masks, so a value is written only in a pass that computed it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // rest of this pass sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The variables are read once, after the lock, so the whole pass works from one snapshot
        // even if a setter runs meanwhile.
        com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
        boolean isSubMenuVisible = mIsSubMenuVisible;
        com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel playerModel = mPlayerModel;
        // These defaults are what views get when playerModel or one of its fields is null:
        // booleans false, quality null and text null. A null model, for example, gives the
        // audio-off icon, a hidden stream-mode button, visible capture and record buttons, and the
        // windowed layout.
        int isSubMenuVisibleViewVISIBLEViewGONE = 0;
        int isSubMenuVisibleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean playerModelIsAudioOpen = null;
        boolean playerModelIsAudioOpenGet = false;
        android.graphics.drawable.Drawable playerModelIsAudioOpenBtnAudioAndroidDrawableNvV5PlayerControlBarItemAudioOffBtnAudioAndroidDrawableNvV5PlayerControlBarItemAudio = null;
        android.databinding.ObservableBoolean playerModelIsStreamModeVisible = null;
        boolean playerModelIsStreamModeVisibleGet = false;
        int playerModelIsStreamModeVisibleViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<com.melsatra.client.packet.camera.cmd.ENvMediaQuality> playerModelMediaQuality = null;
        com.melsatra.client.packet.camera.cmd.ENvMediaQuality playerModelMediaQualityGet = null;
        boolean playerModelMediaQualityENvMediaQualitySD = false;
        boolean playerModelMediaQualityENvMediaQualityHD = false;
        boolean playerModelMediaQualityENvMediaQualityAUTO = false;
        int playerModelMediaQualityENvMediaQualitySDViewNvGreenViewNvUedWhite = 0;
        int playerModelMediaQualityENvMediaQualityHDViewNvGreenViewNvUedWhite = 0;
        int playerModelMediaQualityENvMediaQualityAUTOViewNvGreenViewNvUedWhite1 = 0;
        android.databinding.ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreen1 = false;
        android.graphics.drawable.Drawable playerModelIsFullScreenBtnScreenModeAndroidDrawableNvV5PlayerControlBarItemFullscreenBtnScreenModeAndroidDrawableNvV5PlayerControlBarItemSmallscreen = null;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px1 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px2 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px3 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px4 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px5 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px7 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px8 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px9 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px1 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px2 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px3 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px4 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px5 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px6 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px7 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px8 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px1 = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px = 0;
        float playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px1 = 0;
        int playerModelIsFullScreenLinearLayoutVERTICALLinearLayoutHORIZONTAL = 0;
        int playerModelIsFullScreenGravityCENTERHORIZONTALGravityCENTERVERTICAL = 0;
        android.databinding.ObservableField<java.lang.String> playerModelMediaQualityText = null;
        java.lang.String playerModelMediaQualityText1 = null;
        android.databinding.ObservableBoolean playerModelIsDoorBellAnsweredAudioOnly = null;
        boolean playerModelIsDoorBellAnsweredAudioOnly1 = false;
        int playerModelIsDoorBellAnsweredAudioOnlyViewGONEViewVISIBLE = 0;

        // The outer guard wraps only the audio section. 0x33f covers bits 0–5, 0x100 and 0x200,
        // but not 0x40 or 0x80. When only isFullScreen changed, 0x8 passes here but 0x8 & 0x301 =
        // 0, so the icon is not recomputed.
        if ((dirtyFlags & 0x33fL) != 0) {


                // Recomputes the audio icon when isAudioOpen (0x1), the model (0x100) or a full
                // refresh (0x200) is pending.
                if ((dirtyFlags & 0x301L) != 0) {
                // With a null model the field reference stays null, so the registration below
                // drops any listener in slot 0 and the icon falls back to audio-off.
                if (playerModel != null) {
                    // read playerModel.isAudioOpen
                    playerModelIsAudioOpen = playerModel.isAudioOpen;
                }
                // Re-registering on each pass keeps slot 0 listening to the current model's
                // isAudioOpen object. If the model was replaced, the listener on the old object
                // gives way to one on the new object.
                updateRegistration(0, playerModelIsAudioOpen);


                // A null field leaves the value false, the same result as closed audio.
                if(playerModelIsAudioOpen != null) {
                    // read playerModel.isAudioOpen.get()
                    playerModelIsAudioOpenGet = playerModelIsAudioOpen.get();
                }
            if((dirtyFlags & 0x301L) != 0) {
                if(playerModelIsAudioOpenGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                    // read playerModel.isAudioOpen ? @drawable/nv_v5_player_control_bar_item_audio : @drawable/nv_v5_player_control_bar_item_audio_off
                    playerModelIsAudioOpenBtnAudioAndroidDrawableNvV5PlayerControlBarItemAudioOffBtnAudioAndroidDrawableNvV5PlayerControlBarItemAudio = playerModelIsAudioOpenGet
                        ? getDrawableFromResource(btnAudio, R.drawable.nv_v5_player_control_bar_item_audio)
                        : getDrawableFromResource(btnAudio, R.drawable.nv_v5_player_control_bar_item_audio_off);
                }

        }
        // Sub-menu section, run for 0x80 or a full refresh. True shows streamModePanel and hides
        // originPanel, false does the reverse, so exactly one of the two panels is visible.
        if ((dirtyFlags & 0x280L) != 0) {
            if((dirtyFlags & 0x280L) != 0) {
                if(isSubMenuVisible) {
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
            }


                // read isSubMenuVisible ? View.GONE : View.VISIBLE
                isSubMenuVisibleViewGONEViewVISIBLE = ((isSubMenuVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isSubMenuVisible ? View.VISIBLE : View.GONE
                isSubMenuVisibleViewVISIBLEViewGONE = ((isSubMenuVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Stream-mode button visibility: VISIBLE only when the model and its isStreamModeVisible
        // are non-null and the value is true; otherwise GONE.
        if ((dirtyFlags & 0x302L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.isStreamModeVisible
                        playerModelIsStreamModeVisible = playerModel.isStreamModeVisible;
                    }
                    // Slot 1 registration, replaced or cleared the same way as slot 0.
                    updateRegistration(1, playerModelIsStreamModeVisible);


                    if(playerModelIsStreamModeVisible != null) {
                        // read playerModel.isStreamModeVisible.get()
                        playerModelIsStreamModeVisibleGet = playerModelIsStreamModeVisible.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(playerModelIsStreamModeVisibleGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                        // read playerModel.isStreamModeVisible ? View.VISIBLE : View.GONE
                        playerModelIsStreamModeVisibleViewVISIBLEViewGONE = ((playerModelIsStreamModeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Quality highlight. Each comparison matches a single constant, so at most one of the
        // AUTO, HD and SD buttons turns nvGreen and the rest use nv_ued_white. A null quality
        // leaves all three white.
        if ((dirtyFlags & 0x304L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.mediaQuality
                        playerModelMediaQuality = playerModel.mediaQuality;
                    }
                    // Slot 2 holds an ObservableField of ENvMediaQuality, and onFieldChange casts
                    // slot 2 to that same type, so the two must agree.
                    updateRegistration(2, playerModelMediaQuality);
                    if (playerModelMediaQuality != null) {
                        // read playerModel.mediaQuality.get()
                        playerModelMediaQualityGet = playerModelMediaQuality.get();
                    }


                    // read playerModel.mediaQuality.get() == ENvMediaQuality.SD
                    playerModelMediaQualityENvMediaQualitySD = (playerModelMediaQualityGet) == (com.melsatra.client.packet.camera.cmd.ENvMediaQuality.SD);
                    // read playerModel.mediaQuality.get() == ENvMediaQuality.HD
                    playerModelMediaQualityENvMediaQualityHD = (playerModelMediaQualityGet) == (com.melsatra.client.packet.camera.cmd.ENvMediaQuality.HD);
                    // read playerModel.mediaQuality.get() == ENvMediaQuality.AUTO
                    playerModelMediaQualityENvMediaQualityAUTO = (playerModelMediaQualityGet) == (com.melsatra.client.packet.camera.cmd.ENvMediaQuality.AUTO);
                if((dirtyFlags & 0x304L) != 0) {
                    if(playerModelMediaQualityENvMediaQualitySD) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read playerModel.mediaQuality.get() == ENvMediaQuality.SD ? @color/nvGreen : @color/nv_ued_white
                    playerModelMediaQualityENvMediaQualitySDViewNvGreenViewNvUedWhite = ((playerModelMediaQualityENvMediaQualitySD) ? (getColorFromResource(btnStreamModeSd, R.color.nvGreen)) : (getColorFromResource(btnStreamModeSd, R.color.nv_ued_white)));
                    // read playerModel.mediaQuality.get() == ENvMediaQuality.HD ? @color/nvGreen : @color/nv_ued_white
                    playerModelMediaQualityENvMediaQualityHDViewNvGreenViewNvUedWhite = ((playerModelMediaQualityENvMediaQualityHD) ? (getColorFromResource(btnStreamModeHd, R.color.nvGreen)) : (getColorFromResource(btnStreamModeHd, R.color.nv_ued_white)));
                    // read playerModel.mediaQuality.get() == ENvMediaQuality.AUTO ? @color/nvGreen : @color/nv_ued_white
                    playerModelMediaQualityENvMediaQualityAUTOViewNvGreenViewNvUedWhite1 = ((playerModelMediaQualityENvMediaQualityAUTO) ? (getColorFromResource(btnStreamModeAuto, R.color.nvGreen)) : (getColorFromResource(btnStreamModeAuto, R.color.nv_ued_white)));
        }
        // Full-screen layout values. When true, both panels turn vertical with CENTER_HORIZONTAL
        // gravity, buttons get nvued_5px top and bottom margins and nvued_0px side margins, and
        // panels get nvued_2px top and bottom padding. When false, every pair swaps: horizontal,
        // CENTER_VERTICAL, margins and padding on the sides. Each dimension is read from the
        // resources of the view it is applied to.
        if ((dirtyFlags & 0x308L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.isFullScreen
                        playerModelIsFullScreen = playerModel.isFullScreen;
                    }
                    // Slot 3 registration for isFullScreen.
                    updateRegistration(3, playerModelIsFullScreen);


                    // A null field counts as windowed mode.
                    if(playerModelIsFullScreen != null) {
                        // read playerModel.isFullScreen.get()
                        playerModelIsFullScreen1 = playerModelIsFullScreen.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(playerModelIsFullScreen1) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x20000000000000L;
                            dirtyFlags |= 0x80000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags |= 0x800000000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x10000000000000L;
                            dirtyFlags |= 0x40000000000000L;
                            dirtyFlags |= 0x100000000000000L;
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }


                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px = ((playerModelIsFullScreen1) ? (btnStreamModeAuto.getResources().getDimension(R.dimen.nvued_5px)) : (btnStreamModeAuto.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px = ((playerModelIsFullScreen1) ? (btnAudio.getResources().getDimension(R.dimen.nvued_0px)) : (btnAudio.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px1 = ((playerModelIsFullScreen1) ? (btnStreamModeAuto.getResources().getDimension(R.dimen.nvued_0px)) : (btnStreamModeAuto.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px2 = ((playerModelIsFullScreen1) ? (btnStreamMode.getResources().getDimension(R.dimen.nvued_0px)) : (btnStreamMode.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_2px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px = ((playerModelIsFullScreen1) ? (streamModePanel.getResources().getDimension(R.dimen.nvued_0px)) : (streamModePanel.getResources().getDimension(R.dimen.nvued_2px)));
                        // read playerModel.isFullScreen.get() ? @drawable/nv_v5_player_control_bar_item_smallscreen : @drawable/nv_v5_player_control_bar_item_fullscreen
                        playerModelIsFullScreenBtnScreenModeAndroidDrawableNvV5PlayerControlBarItemFullscreenBtnScreenModeAndroidDrawableNvV5PlayerControlBarItemSmallscreen = ((playerModelIsFullScreen1) ? (getDrawableFromResource(btnScreenMode, R.drawable.nv_v5_player_control_bar_item_smallscreen)) : (getDrawableFromResource(btnScreenMode, R.drawable.nv_v5_player_control_bar_item_fullscreen)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px1 = ((playerModelIsFullScreen1) ? (btnCapture.getResources().getDimension(R.dimen.nvued_5px)) : (btnCapture.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_2px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px = ((playerModelIsFullScreen1) ? (originPanel.getResources().getDimension(R.dimen.nvued_2px)) : (originPanel.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px2 = ((playerModelIsFullScreen1) ? (btnStreamModeCancel.getResources().getDimension(R.dimen.nvued_5px)) : (btnStreamModeCancel.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px3 = ((playerModelIsFullScreen1) ? (btnScreenMode.getResources().getDimension(R.dimen.nvued_0px)) : (btnScreenMode.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px4 = ((playerModelIsFullScreen1) ? (btnCapture.getResources().getDimension(R.dimen.nvued_0px)) : (btnCapture.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_2px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px1 = ((playerModelIsFullScreen1) ? (streamModePanel.getResources().getDimension(R.dimen.nvued_2px)) : (streamModePanel.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px3 = ((playerModelIsFullScreen1) ? (btnStreamModeHd.getResources().getDimension(R.dimen.nvued_5px)) : (btnStreamModeHd.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px5 = ((playerModelIsFullScreen1) ? (btnRecord.getResources().getDimension(R.dimen.nvued_0px)) : (btnRecord.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL
                        playerModelIsFullScreenLinearLayoutVERTICALLinearLayoutHORIZONTAL = ((playerModelIsFullScreen1) ? (LinearLayout.VERTICAL) : (LinearLayout.HORIZONTAL));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px4 = ((playerModelIsFullScreen1) ? (btnStreamMode.getResources().getDimension(R.dimen.nvued_5px)) : (btnStreamMode.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px5 = ((playerModelIsFullScreen1) ? (btnScreenMode.getResources().getDimension(R.dimen.nvued_5px)) : (btnScreenMode.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL
                        playerModelIsFullScreenGravityCENTERHORIZONTALGravityCENTERVERTICAL = ((playerModelIsFullScreen1) ? (Gravity.CENTER_HORIZONTAL) : (Gravity.CENTER_VERTICAL));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px8 = ((playerModelIsFullScreen1) ? (btnStreamModeHd.getResources().getDimension(R.dimen.nvued_0px)) : (btnStreamModeHd.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_2px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px1 = ((playerModelIsFullScreen1) ? (originPanel.getResources().getDimension(R.dimen.nvued_0px)) : (originPanel.getResources().getDimension(R.dimen.nvued_2px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px6 = ((playerModelIsFullScreen1) ? (btnStreamModeSd.getResources().getDimension(R.dimen.nvued_0px)) : (btnStreamModeSd.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px7 = ((playerModelIsFullScreen1) ? (btnAudio.getResources().getDimension(R.dimen.nvued_5px)) : (btnAudio.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_0px : @dimen/nvued_5px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px7 = ((playerModelIsFullScreen1) ? (btnStreamModeCancel.getResources().getDimension(R.dimen.nvued_0px)) : (btnStreamModeCancel.getResources().getDimension(R.dimen.nvued_5px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px8 = ((playerModelIsFullScreen1) ? (btnStreamModeSd.getResources().getDimension(R.dimen.nvued_5px)) : (btnStreamModeSd.getResources().getDimension(R.dimen.nvued_0px)));
                        // read playerModel.isFullScreen.get() ? @dimen/nvued_5px : @dimen/nvued_0px
                        playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px9 = ((playerModelIsFullScreen1) ? (btnRecord.getResources().getDimension(R.dimen.nvued_5px)) : (btnRecord.getResources().getDimension(R.dimen.nvued_0px)));

        }
        // Button label: the model's mediaQualityText string, or null when the model or the field
        // is null.
        if ((dirtyFlags & 0x310L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.mediaQualityText
                        playerModelMediaQualityText = playerModel.mediaQualityText;
                    }
                    // Slot 4 registration, holding an ObservableField of String to match the cast
                    // in onFieldChange.
                    updateRegistration(4, playerModelMediaQualityText);
                    if (playerModelMediaQualityText != null) {
                        // read playerModel.mediaQualityText.get()
                        playerModelMediaQualityText1 = playerModelMediaQualityText.get();
                    }
        }
        // Doorbell audio-only mode: true hides the capture and record buttons (GONE), while false
        // or a null field shows them.
        if ((dirtyFlags & 0x320L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.isDoorBellAnsweredAudioOnly
                        playerModelIsDoorBellAnsweredAudioOnly = playerModel.isDoorBellAnsweredAudioOnly;
                    }
                    // Slot 5 registration.
                    updateRegistration(5, playerModelIsDoorBellAnsweredAudioOnly);


                    if(playerModelIsDoorBellAnsweredAudioOnly != null) {
                        // read playerModel.isDoorBellAnsweredAudioOnly.get()
                        playerModelIsDoorBellAnsweredAudioOnly1 = playerModelIsDoorBellAnsweredAudioOnly.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(playerModelIsDoorBellAnsweredAudioOnly1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                        // read playerModel.isDoorBellAnsweredAudioOnly ? View.GONE : View.VISIBLE
                        playerModelIsDoorBellAnsweredAudioOnlyViewGONEViewVISIBLE = ((playerModelIsDoorBellAnsweredAudioOnly1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Writes all spacing that depends on full screen in one block, under the same 0x308 mask
        // used to compute it, so no view gets the zero defaults. Margins go through the
        // NvBindingUtils helpers and paddings through ViewBindingAdapter.
        if ((dirtyFlags & 0x308L) != 0) {

            // btnAudio, btnCapture, btnRecord, btnStreamModeAuto and btnStreamModeSd get margins
            // on all four sides: top and bottom share one value, and left and right take the
            // opposite one.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.btnAudio, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px7);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginLeft(this.btnAudio, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginRight(this.btnAudio, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.btnAudio, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px7);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.btnCapture, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginLeft(this.btnCapture, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px4);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginRight(this.btnCapture, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px4);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.btnCapture, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.btnRecord, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px9);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginLeft(this.btnRecord, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px5);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginRight(this.btnRecord, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px5);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.btnRecord, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px9);
            // btnScreenMode gets only left and top margins. Its icon swaps to smallscreen in full
            // screen and to fullscreen otherwise.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginLeft(this.btnScreenMode, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px3);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.btnScreenMode, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px5);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnScreenMode, playerModelIsFullScreenBtnScreenModeAndroidDrawableNvV5PlayerControlBarItemFullscreenBtnScreenModeAndroidDrawableNvV5PlayerControlBarItemSmallscreen);
            // btnStreamMode gets only bottom and right margins.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.btnStreamMode, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px4);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginRight(this.btnStreamMode, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px2);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.btnStreamModeAuto, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginLeft(this.btnStreamModeAuto, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginRight(this.btnStreamModeAuto, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.btnStreamModeAuto, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px);
            // btnStreamModeCancel gets only left and top margins.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginLeft(this.btnStreamModeCancel, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px7);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.btnStreamModeCancel, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px2);
            // btnStreamModeHd gets only bottom and right margins, like btnStreamMode.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.btnStreamModeHd, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px3);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginRight(this.btnStreamModeHd, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px8);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginBottom(this.btnStreamModeSd, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px8);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginLeft(this.btnStreamModeSd, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px6);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setLayoutMarginRight(this.btnStreamModeSd, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued5px6);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setMarginTop(this.btnStreamModeSd, playerModelIsFullScreenBooleanDimensionPxSizeNvued5pxDimensionPxSizeNvued0px8);
            // Both panels take the same gravity and orientation values, so they always lay out the
            // same way.
            this.originPanel.setGravity(playerModelIsFullScreenGravityCENTERHORIZONTALGravityCENTERVERTICAL);
            this.originPanel.setOrientation(playerModelIsFullScreenLinearLayoutVERTICALLinearLayoutHORIZONTAL);

            // originPanel padding: nvued_2px goes on top and bottom in full screen, and on left
            // and right in windowed mode.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.originPanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px);
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.originPanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px1);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.originPanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px1);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.originPanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px);
            // streamModePanel uses its own padding values, following the same full-screen rule as
            // originPanel.
            this.streamModePanel.setGravity(playerModelIsFullScreenGravityCENTERHORIZONTALGravityCENTERVERTICAL);
            this.streamModePanel.setOrientation(playerModelIsFullScreenLinearLayoutVERTICALLinearLayoutHORIZONTAL);

            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.streamModePanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px1);
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.streamModePanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.streamModePanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued0pxDimensionPxSizeNvued2px);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.streamModePanel, playerModelIsFullScreenBooleanDimensionPxSizeNvued2pxDimensionPxSizeNvued0px1);
        }
        // Click listeners are attached only on a full refresh (0x200), as set by the constructor's
        // invalidateAll. They never need replacing, because each one looks up mPresenter when
        // clicked.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnAudio.setOnClickListener(mAudioClickListener);
            this.btnCapture.setOnClickListener(mCaptureClickListener);
            this.btnRecord.setOnClickListener(mRecordClickListener);
            this.btnScreenMode.setOnClickListener(mScreenModeClickListener);
            this.btnStreamMode.setOnClickListener(mStreamModeClickListener);
            this.btnStreamModeAuto.setOnClickListener(mStreamModeAutoClickListener);
            this.btnStreamModeCancel.setOnClickListener(mStreamModeCancelClickListener);
            this.btnStreamModeHd.setOnClickListener(mStreamModeHdClickListener);
            this.btnStreamModeSd.setOnClickListener(mStreamModeSdClickListener);
        }
        // Applies the audio drawable computed in the 0x301 section.
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnAudio, playerModelIsAudioOpenBtnAudioAndroidDrawableNvV5PlayerControlBarItemAudioOffBtnAudioAndroidDrawableNvV5PlayerControlBarItemAudio);
        }
        // Capture and record share one visibility value, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x320L) != 0) {

            this.btnCapture.setVisibility(playerModelIsDoorBellAnsweredAudioOnlyViewGONEViewVISIBLE);
            this.btnRecord.setVisibility(playerModelIsDoorBellAnsweredAudioOnlyViewGONEViewVISIBLE);
        }
        // Sets the stream-mode label computed in the 0x310 section; a null string is passed
        // through unchanged.
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStreamMode, playerModelMediaQualityText1);
        }
        // Only btnStreamMode follows isStreamModeVisible; the quality buttons follow
        // streamModePanel's sub-menu visibility instead.
        if ((dirtyFlags & 0x302L) != 0) {

            this.btnStreamMode.setVisibility(playerModelIsStreamModeVisibleViewVISIBLEViewGONE);
        }
        // Each quality button receives its own colour, and at most one of them is nvGreen.
        if ((dirtyFlags & 0x304L) != 0) {

            this.btnStreamModeAuto.setTextColor(playerModelMediaQualityENvMediaQualityAUTOViewNvGreenViewNvUedWhite1);
            this.btnStreamModeHd.setTextColor(playerModelMediaQualityENvMediaQualityHDViewNvGreenViewNvUedWhite);
            this.btnStreamModeSd.setTextColor(playerModelMediaQualityENvMediaQualitySDViewNvGreenViewNvUedWhite);
        }
        // The panel swap computed in the 0x280 section.
        if ((dirtyFlags & 0x280L) != 0) {

            this.originPanel.setVisibility(isSubMenuVisibleViewGONEViewVISIBLE);
            this.streamModePanel.setVisibility(isSubMenuVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id its listener was built with; an id without a case
        // does nothing. Each case reads mPresenter at click time and skips the call while it is
        // null, so clicks before setPresenter have no effect.
        switch(sourceId) {
            // Id 1, stream-mode button: opens the media quality menu, which the presenter
            // controls.
            case 1: {
                // presenter.setMediaQualityMenuVisible(true)
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setMediaQualityMenuVisible(true);
                }
                break;
            }
            // Id 8, AUTO button: requests automatic quality.
            case 8: {
                // presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.AUTO)
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.AUTO);
                }
                break;
            }
            // Id 9, cancel button: closes the quality menu again without changing the quality.
            case 9: {
                // presenter.setMediaQualityMenuVisible(false)
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setMediaQualityMenuVisible(false);
                }
                break;
            }
            // Id 7, SD button.
            case 7: {
                // presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.SD)
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.SD);
                }
                break;
            }
            // Id 5, screen-mode button: toggles full screen. The layout then follows the model's
            // isFullScreen.
            case 5: {
                // presenter.toggleFullScreenSwitch()
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleFullScreenSwitch();
                }
                break;
            }
            // Id 4, record button.
            case 4: {
                // presenter.captureRecording()
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.captureRecording();
                }
                break;
            }
            // Id 6, HD button.
            case 6: {
                // presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.HD)
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.changeStreamModeWithMediaQuality(ENvMediaQuality.HD);
                }
                break;
            }
            // Id 2, audio button.
            case 2: {
                // presenter.toggleAudioSwitch()
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleAudioSwitch();
                }
                break;
            }
            // Id 3, capture button.
            case 3: {
                // presenter.captureSnapshot()
                com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.captureSnapshot();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * In the shown code, the second flag word is only zeroed, by invalidateAll and
     * executeBindings, and read by hasPendingBindings. Both words start at -1 (all bits set), but
     * the constructor's invalidateAll overwrites them before any bind pass.
     */
    private long mDirtyFlags_1 = -1L;
    /* flag mapping
        flag 0 (0x1L): playerModel.isAudioOpen
        flag 1 (0x2L): playerModel.isStreamModeVisible
        flag 2 (0x4L): playerModel.mediaQuality
        flag 3 (0x8L): playerModel.isFullScreen
        flag 4 (0x10L): playerModel.mediaQualityText
        flag 5 (0x20L): playerModel.isDoorBellAnsweredAudioOnly
        flag 6 (0x40L): presenter
        flag 7 (0x80L): isSubMenuVisible
        flag 8 (0x100L): playerModel
        flag 9 (0x200L): null
    flag mapping end*/
}
