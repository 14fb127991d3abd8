/*
 * Binds a player model's observable flags and strings to the camera player screen. It sets view
 * visibility, title texts, the toast text and full-screen layout rules, and it hands the model
 * itself to eight child views. Observable changes and model replacement OR bits into a shared
 * dirty mask under the object lock and then request a rebind. executeBindings later takes and
 * clears that mask and recomputes only the groups whose bits are set. Bits 0 to 15 match the
 * sixteen observed model fields, bit 16 marks a new model and bit 17 a full invalidation, and
 * higher bits live only inside one executeBindings call.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Besides the views the base binding exposes, this class keeps five more tagged views, the dirty
 * mask, and the mapping from each model observable to its bit and listener slot.
 */
public class NvUiCameraPlayerActivityBindingImpl extends NvUiCameraPlayerActivityBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three ids are views that have ids but no binding expressions. mapBindings stores
        // them at slots 17, 18 and 19, after the tagged views at slots 0 to 16, and the
        // constructor passes all of them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.media_player_root, 17);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.media_player, 18);
        sViewsWithIds.put(com.melsatra.mynetvue4.R.id.media_player_root_2, 19);
    }
    // views
    @NonNull
    private final com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerPTZGuideView mboundView11;
    /**
     * The mboundView fields hold tagged views that the base class does not expose, so
     * executeBindings can still set their visibility or layout rules. Each one is cast from its
     * fixed slot in the bindings array, so the layout must keep that view type at that slot.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraExposureGuideView mboundView16;
    @NonNull
    private final com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerFileNotFoundTipView mboundView6;
    @NonNull
    private final com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerSpeakTipView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the root view once with mapBindings into 20 slots, one more than the highest slot
     * index 19, then hands the array to the private constructor.
     */
    public NvUiCameraPlayerActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of observable listener slots the base class keeps, matching
        // localFieldId 0 to 15 in onFieldChange. Every cast below must match the view found at
        // that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 16
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBar) bindings[7]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerAudioOnlyButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar) bindings[10]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerAudioOnlyCover) bindings[4]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerMediaInfoView) bindings[15]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraMediaPlayerView) bindings[18]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerRecordingView) bindings[8]
            , (com.melsatra.android.view.VideoViewContainer) bindings[17]
            , (com.melsatra.android.view.VideoViewContainer) bindings[19]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerOSDView) bindings[2]
            , (android.widget.ProgressBar) bindings[14]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerVideoLoading) bindings[5]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free. Every bound view, including the five local ones below, is cleared the same way.
        this.bottomBar.setTag(null);
        this.btnDoorBellAudioOnly.setTag(null);
        this.cameraPlayerActivityContentView.setTag(null);
        this.controlBar.setTag(null);
        this.doorBellAudioOnlyCover.setTag(null);
        this.mboundView11 = (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerPTZGuideView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraExposureGuideView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerFileNotFoundTipView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerSpeakTipView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaPlayerRecordingView.setTag(null);
        this.osdView.setTag(null);
        this.progressLoading.setTag(null);
        this.titleBar.setTag(null);
        this.txtMessage.setTag(null);
        this.videoLoading.setTag(null);
        // Links the root view to this binding before the first bind is scheduled.
        setRootTag(root);
        // Replaces the all-ones start value with only the invalidation bit and schedules the first
        // pass, so every view is filled once even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 17 alone is enough because every group check in executeBindings masks with a 0x3xxxx
        // value, which always includes bit 17. Assigning instead of OR-ing drops older field bits,
        // which that full pass covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero bit, even a single field bit,
        // counts as a pending binding.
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
        // Only variable id 46, the player model, is known here. Any other id changes nothing and
        // returns false. An object of the wrong type for id 46 fails in the cast.
        if (46 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel PlayerModel) {
        // The field is assigned before the dirty bit is set, so the next pass sees the new model.
        // Null is accepted: every boolean then reads as false and every string as null, which
        // hides most views but shows the title bar.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 16 is in every group mask, so a new model makes the next pass re-read and
            // re-register all of its observables.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies this binding's own listeners under the same id 46, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateRegistration, so these
        // case numbers must stay in step with those calls. For example, slot 0 is
        // supportSpeakingTip, slot 10 is isFullScreen and slot 15 is isDoorBellAnsweredAudioOnly.
        // An unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelSupportSpeakingTip((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsDoorBellAnswered((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePlayerModelIsPTZGuideVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelIsToastVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelIsMicrophoneEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayerModelIsManualExposureGuideVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlayerModelIsRecording((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePlayerModelPlaybackFileNotFound((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlayerModelToastMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePlayerModelIsFullScreen((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlayerModelLeftTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangePlayerModelMediaInfoPanelVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlayerModelIsVideoLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePlayerModelIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangePlayerModelIsDoorBellAnsweredAudioOnly((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape. fieldId 0, which an ObservableBoolean or ObservableField
     * sends when its whole value is set, ORs in the single bit 1 shifted by the slot number and
     * returns true so a rebind follows. Any other fieldId returns false.
     */
    private boolean onChangePlayerModelSupportSpeakingTip(android.databinding.ObservableBoolean PlayerModelSupportSpeakingTip, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in the door-bell mask 0x38002, so answering or ending the call re-evaluates
     * both the audio-only cover and the audio-only button.
     */
    private boolean onChangePlayerModelIsDoorBellAnswered(android.databinding.ObservableBoolean PlayerModelIsDoorBellAnswered, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 alone drives the title text group, mask 0x30004.
     */
    private boolean onChangePlayerModelTitle(android.databinding.ObservableField<java.lang.String> PlayerModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies in mask 0x30408, which combines PTZ guide visibility with full screen.
     */
    private boolean onChangePlayerModelIsPTZGuideVisible(android.databinding.ObservableBoolean PlayerModelIsPTZGuideVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsToastVisible(android.databinding.ObservableBoolean PlayerModelIsToastVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x20 lies in mask 0x30021 together with the speaking-tip bit 0x1, because the speaking
     * tip view depends on both values.
     */
    private boolean onChangePlayerModelIsMicrophoneEnabled(android.databinding.ObservableBoolean PlayerModelIsMicrophoneEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsManualExposureGuideVisible(android.databinding.ObservableBoolean PlayerModelIsManualExposureGuideVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsRecording(android.databinding.ObservableBoolean PlayerModelIsRecording, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelPlaybackFileNotFound(android.databinding.ObservableBoolean PlayerModelPlaybackFileNotFound, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelToastMessage(android.databinding.ObservableField<java.lang.String> PlayerModelToastMessage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x400 lies both in 0x30400, the full-screen layout group, and in 0x30408, the PTZ guide
     * group.
     */
    private boolean onChangePlayerModelIsFullScreen(android.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelLeftTitle(android.databinding.ObservableField<java.lang.String> PlayerModelLeftTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelMediaInfoPanelVisible(android.databinding.ObservableBoolean PlayerModelMediaInfoPanelVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsVideoLoading(android.databinding.ObservableBoolean PlayerModelIsVideoLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsLoading(android.databinding.ObservableBoolean PlayerModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 lies in mask 0x38002, so switching audio-only on or off re-reads
     * isDoorBellAnswered too and recomputes both door-bell views.
     */
    private boolean onChangePlayerModelIsDoorBellAnsweredAudioOnly(android.databinding.ObservableBoolean PlayerModelIsDoorBellAnsweredAudioOnly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, and the rest of the pass works on the
            // copy. A change that arrives during binding sets a fresh bit in mDirtyFlags, so it
            // gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass works against a single model even if
        // setPlayerModel runs meanwhile.
        NvUiCameraPlayerModel playerModel = mPlayerModel;
        // Locals start as null, false or 0. A group that does not run leaves its locals unset, but
        // the view setter that uses them is guarded by the same mask, so it is skipped too.
        ObservableBoolean playerModelSupportSpeakingTip = null;
        boolean playerModelSupportSpeakingTipGet = false;
        ObservableBoolean playerModelIsDoorBellAnswered = null;
        boolean playerModelIsDoorBellAnsweredGet = false;
        ObservableField<String> playerModelTitle = null;
        String playerModelTitleGet = null;
        ObservableBoolean playerModelIsPTZGuideVisible = null;
        boolean playerModelIsPTZGuideVisibleGet = false;
        ObservableBoolean playerModelIsToastVisible = null;
        boolean playerModelIsToastVisibleGet = false;
        int playerModelIsToastVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelIsMicrophoneEnabled = null;
        boolean playerModelIsMicrophoneEnabledGet = false;
        ObservableBoolean playerModelIsManualExposureGuideVisible = null;
        boolean playerModelIsManualExposureGuideVisibleGet = false;
        int playerModelIsManualExposureGuideVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelIsRecording = null;
        boolean playerModelIsRecordingGet = false;
        int playerModelIsRecordingViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelPlaybackFileNotFound = null;
        boolean playerModelPlaybackFileNotFoundGet = false;
        int playerModelPlaybackFileNotFoundViewVISIBLEViewGONE = 0;
        ObservableField<String> playerModelToastMessage = null;
        String playerModelToastMessageGet = null;
        ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreenGet = false;
        boolean notPlayerModelIsFullScreenGet = false;
        int playerModelIsFullScreenViewGONEViewVISIBLE = 0;
        int playerModelIsFullScreenInt0RIdMediaPlayerRoot = 0;
        ObservableField<String> playerModelLeftTitle = null;
        String playerModelLeftTitleGet = null;
        ObservableBoolean playerModelMediaInfoPanelVisible = null;
        boolean playerModelMediaInfoPanelVisibleGet = false;
        int playerModelMediaInfoPanelVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelIsVideoLoading = null;
        boolean playerModelIsVideoLoadingGet = false;
        int playerModelIsVideoLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelIsLoading = null;
        boolean playerModelIsLoadingGet = false;
        int playerModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean playerModelIsDoorBellAnsweredAudioOnly = null;
        boolean playerModelIsDoorBellAnsweredAudioOnlyGet = false;
        boolean notPlayerModelIsDoorBellAnsweredAudioOnlyGet = false;
        boolean playerModelIsPTZGuideVisibleGetPlayerModelIsFullScreenGetBooleanFalse = false;
        int playerModelIsPTZGuideVisibleGetPlayerModelIsFullScreenGetBooleanFalseViewVISIBLEViewGONE = 0;
        boolean playerModelIsMicrophoneEnabledGetPlayerModelSupportSpeakingTipGetBooleanFalse = false;
        int playerModelIsMicrophoneEnabledGetPlayerModelSupportSpeakingTipGetBooleanFalseViewVISIBLEViewGONE = 0;
        boolean playerModelIsDoorBellAnsweredGetPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse = false;
        boolean playerModelIsDoorBellAnsweredGetNotPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse = false;
        int playerModelIsDoorBellAnsweredAudioOnlyCoverViewVISIBLEViewGONE = 0;
        int playerModelIsDoorBellAnsweredAudioOnlyButtonViewVISIBLEViewGONE = 0;

        // 0x3ffff covers bits 0 to 17, every bit that can come from mDirtyFlags. Higher bits are
        // added only later in this method.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Mask 0x38002 holds bits 1, 15, 16 and 17: the answered state, the audio-only state,
            // a new model and full invalidation. A change to audio-only alone (0x8000) still
            // enters here, because both door-bell views need the answered value.
            if ((dirtyFlags & 0x38002L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isDoorBellAnswered
                        playerModelIsDoorBellAnswered = playerModel.isDoorBellAnswered;
                    }
                    // Attaches a listener for slot 1 to whatever observable the model holds now,
                    // so later changes reach onFieldChange case 1. It is called even when there is
                    // no model.
                    updateRegistration(1, playerModelIsDoorBellAnswered);


                    if (playerModelIsDoorBellAnswered != null) {
                        // read playerModel.isDoorBellAnswered.get()
                        playerModelIsDoorBellAnsweredGet = playerModelIsDoorBellAnswered.get();
                    }
                // These local bits record the branch. When the door bell is answered,
                // 0x20000000000 and 0x200000000000 are set, and they later trigger the audio-only
                // read. When it is not answered, the other pair is set and that read is skipped.
                if((dirtyFlags & 0x38002L) != 0) {
                    if(playerModelIsDoorBellAnsweredGet) {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            // The title group's value goes to setTitleText as it is, so a null title is passed
            // through.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.title
                        playerModelTitle = playerModel.title;
                    }
                    updateRegistration(2, playerModelTitle);


                    if (playerModelTitle != null) {
                        // read playerModel.title.get()
                        playerModelTitleGet = playerModelTitle.get();
                    }
            }
            // PTZ visibility is re-read when it, the full-screen flag or the model changes,
            // because the guide shows only when both flags are true.
            if ((dirtyFlags & 0x30408L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isPTZGuideVisible
                        playerModelIsPTZGuideVisible = playerModel.isPTZGuideVisible;
                    }
                    updateRegistration(3, playerModelIsPTZGuideVisible);


                    if (playerModelIsPTZGuideVisible != null) {
                        // read playerModel.isPTZGuideVisible.get()
                        playerModelIsPTZGuideVisibleGet = playerModelIsPTZGuideVisible.get();
                    }
                // 0x2000000 is set when the guide is wanted. In the second batch it triggers a
                // fresh read of isFullScreen, which covers the case where only PTZ visibility
                // changed and the full-screen group did not run.
                if((dirtyFlags & 0x30408L) != 0) {
                    if(playerModelIsPTZGuideVisibleGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Toast visibility maps true to VISIBLE and false to GONE for txtMessage. The toast
            // text is handled by its own group.
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isToastVisible
                        playerModelIsToastVisible = playerModel.isToastVisible;
                    }
                    updateRegistration(4, playerModelIsToastVisible);


                    if (playerModelIsToastVisible != null) {
                        // read playerModel.isToastVisible.get()
                        playerModelIsToastVisibleGet = playerModelIsToastVisible.get();
                    }
                if((dirtyFlags & 0x30010L) != 0) {
                    if(playerModelIsToastVisibleGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read playerModel.isToastVisible.get() ? View.VISIBLE : View.GONE
                    playerModelIsToastVisibleViewVISIBLEViewGONE = (playerModelIsToastVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x30021 includes bit 0, so a change to supportSpeakingTip alone also re-reads
            // the microphone flag here. The speaking tip itself is read later, and only if the
            // microphone is enabled.
            if ((dirtyFlags & 0x30021L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isMicrophoneEnabled
                        playerModelIsMicrophoneEnabled = playerModel.isMicrophoneEnabled;
                    }
                    updateRegistration(5, playerModelIsMicrophoneEnabled);


                    if (playerModelIsMicrophoneEnabled != null) {
                        // read playerModel.isMicrophoneEnabled.get()
                        playerModelIsMicrophoneEnabledGet = playerModelIsMicrophoneEnabled.get();
                    }
                // 0x2000000000 is the only trigger for reading supportSpeakingTip. For example, if
                // the tip changes (0x1) while the microphone is on, this bit is set and the tip is
                // read. If the microphone is off, the tip is never read and its view goes GONE.
                if((dirtyFlags & 0x30021L) != 0) {
                    if(playerModelIsMicrophoneEnabledGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // The exposure guide visibility feeds only mboundView16.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isManualExposureGuideVisible
                        playerModelIsManualExposureGuideVisible = playerModel.isManualExposureGuideVisible;
                    }
                    updateRegistration(6, playerModelIsManualExposureGuideVisible);


                    if (playerModelIsManualExposureGuideVisible != null) {
                        // read playerModel.isManualExposureGuideVisible.get()
                        playerModelIsManualExposureGuideVisibleGet = playerModelIsManualExposureGuideVisible.get();
                    }
                if((dirtyFlags & 0x30040L) != 0) {
                    if(playerModelIsManualExposureGuideVisibleGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read playerModel.isManualExposureGuideVisible.get() ? View.VISIBLE : View.GONE
                    playerModelIsManualExposureGuideVisibleViewVISIBLEViewGONE = (playerModelIsManualExposureGuideVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The recording flag feeds only mediaPlayerRecordingView's visibility.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isRecording
                        playerModelIsRecording = playerModel.isRecording;
                    }
                    updateRegistration(7, playerModelIsRecording);


                    if (playerModelIsRecording != null) {
                        // read playerModel.isRecording.get()
                        playerModelIsRecordingGet = playerModelIsRecording.get();
                    }
                if((dirtyFlags & 0x30080L) != 0) {
                    if(playerModelIsRecordingGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read playerModel.isRecording.get() ? View.VISIBLE : View.GONE
                    playerModelIsRecordingViewVISIBLEViewGONE = (playerModelIsRecordingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // playbackFileNotFound feeds only mboundView6's visibility.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.playbackFileNotFound
                        playerModelPlaybackFileNotFound = playerModel.playbackFileNotFound;
                    }
                    updateRegistration(8, playerModelPlaybackFileNotFound);


                    if (playerModelPlaybackFileNotFound != null) {
                        // read playerModel.playbackFileNotFound.get()
                        playerModelPlaybackFileNotFoundGet = playerModelPlaybackFileNotFound.get();
                    }
                if((dirtyFlags & 0x30100L) != 0) {
                    if(playerModelPlaybackFileNotFoundGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read playerModel.playbackFileNotFound.get() ? View.VISIBLE : View.GONE
                    playerModelPlaybackFileNotFoundViewVISIBLEViewGONE = (playerModelPlaybackFileNotFoundGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The toast text is read separately from toast visibility, so changing one does not
            // recompute the other.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.toastMessage
                        playerModelToastMessage = playerModel.toastMessage;
                    }
                    updateRegistration(9, playerModelToastMessage);


                    if (playerModelToastMessage != null) {
                        // read playerModel.toastMessage.get()
                        playerModelToastMessageGet = playerModelToastMessage.get();
                    }
            }
            // From one full-screen value this group derives three results. The first is its
            // negation. The second is an inverted title bar visibility, GONE in full screen. The
            // third is the anchor id for bottomBar: 0 in full screen, R.id.media_player_root
            // otherwise.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isFullScreen
                        playerModelIsFullScreen = playerModel.isFullScreen;
                    }
                    updateRegistration(10, playerModelIsFullScreen);


                    if (playerModelIsFullScreen != null) {
                        // read playerModel.isFullScreen.get()
                        playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                    }
                if((dirtyFlags & 0x30400L) != 0) {
                    if(playerModelIsFullScreenGet) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                    // read !playerModel.isFullScreen.get()
                    notPlayerModelIsFullScreenGet = !playerModelIsFullScreenGet;
                    // read playerModel.isFullScreen.get() ? View.GONE : View.VISIBLE
                    playerModelIsFullScreenViewGONEViewVISIBLE = (playerModelIsFullScreenGet) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read playerModel.isFullScreen.get() ? 0 : R.id.media_player_root
                    playerModelIsFullScreenInt0RIdMediaPlayerRoot = (playerModelIsFullScreenGet) ? 0 : R.id.media_player_root;
            }
            // The left title text goes unchanged to titleBar.setLeftText, so null is possible when
            // there is no model.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.leftTitle
                        playerModelLeftTitle = playerModel.leftTitle;
                    }
                    updateRegistration(11, playerModelLeftTitle);


                    if (playerModelLeftTitle != null) {
                        // read playerModel.leftTitle.get()
                        playerModelLeftTitleGet = playerModelLeftTitle.get();
                    }
            }
            // The media info panel visibility is set apart from the panel's model, which it gets
            // only on a new model or full invalidation.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.mediaInfoPanelVisible
                        playerModelMediaInfoPanelVisible = playerModel.mediaInfoPanelVisible;
                    }
                    updateRegistration(12, playerModelMediaInfoPanelVisible);


                    if (playerModelMediaInfoPanelVisible != null) {
                        // read playerModel.mediaInfoPanelVisible.get()
                        playerModelMediaInfoPanelVisibleGet = playerModelMediaInfoPanelVisible.get();
                    }
                if((dirtyFlags & 0x31000L) != 0) {
                    if(playerModelMediaInfoPanelVisibleGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                    // read playerModel.mediaInfoPanelVisible.get() ? View.VISIBLE : View.GONE
                    playerModelMediaInfoPanelVisibleViewVISIBLEViewGONE = (playerModelMediaInfoPanelVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The video loading flag feeds only videoLoading's visibility.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isVideoLoading
                        playerModelIsVideoLoading = playerModel.isVideoLoading;
                    }
                    updateRegistration(13, playerModelIsVideoLoading);


                    if (playerModelIsVideoLoading != null) {
                        // read playerModel.isVideoLoading.get()
                        playerModelIsVideoLoadingGet = playerModelIsVideoLoading.get();
                    }
                if((dirtyFlags & 0x32000L) != 0) {
                    if(playerModelIsVideoLoadingGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read playerModel.isVideoLoading.get() ? View.VISIBLE : View.GONE
                    playerModelIsVideoLoadingViewVISIBLEViewGONE = (playerModelIsVideoLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The isLoading result is applied to two views: mboundView13 and progressLoading
            // always get the same visibility.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isLoading
                        playerModelIsLoading = playerModel.isLoading;
                    }
                    updateRegistration(14, playerModelIsLoading);


                    if (playerModelIsLoading != null) {
                        // read playerModel.isLoading.get()
                        playerModelIsLoadingGet = playerModelIsLoading.get();
                    }
                if((dirtyFlags & 0x34000L) != 0) {
                    if(playerModelIsLoadingGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read playerModel.isLoading.get() ? View.VISIBLE : View.GONE
                    playerModelIsLoadingViewVISIBLEViewGONE = (playerModelIsLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x2000000000L) != 0) {

                // Reached only when the microphone is enabled, so the speaking-tip observable is
                // fetched and registered under slot 0 only on this path.
                if (playerModel != null) {
                    // read playerModel.supportSpeakingTip
                    playerModelSupportSpeakingTip = playerModel.supportSpeakingTip;
                }
                updateRegistration(0, playerModelSupportSpeakingTip);


                if (playerModelSupportSpeakingTip != null) {
                    // read playerModel.supportSpeakingTip.get()
                    playerModelSupportSpeakingTipGet = playerModelSupportSpeakingTip.get();
                }
        }
        // A second read of isFullScreen, gated by the PTZ-visible bit. Without it, a change to PTZ
        // visibility alone would combine with false instead of the current full-screen value, and
        // the guide would stay hidden.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                updateRegistration(10, playerModelIsFullScreen);


                if (playerModelIsFullScreen != null) {
                    // read playerModel.isFullScreen.get()
                    playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                }
            if((dirtyFlags & 0x30400L) != 0) {
                if(playerModelIsFullScreenGet) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
            }
        }
        // 0x220000000000 holds the two bits set only when the door bell is answered. So audio-only
        // is fetched and registered under slot 15 only then, and otherwise it stays false.
        if ((dirtyFlags & 0x220000000000L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isDoorBellAnsweredAudioOnly
                    playerModelIsDoorBellAnsweredAudioOnly = playerModel.isDoorBellAnsweredAudioOnly;
                }
                updateRegistration(15, playerModelIsDoorBellAnsweredAudioOnly);


                if (playerModelIsDoorBellAnsweredAudioOnly != null) {
                    // read playerModel.isDoorBellAnsweredAudioOnly.get()
                    playerModelIsDoorBellAnsweredAudioOnlyGet = playerModelIsDoorBellAnsweredAudioOnly.get();
                }
            // Only the answered branch needs the negation, because the audio-only button can show
            // only then.
            if ((dirtyFlags & 0x200000000000L) != 0) {

                    // read !playerModel.isDoorBellAnsweredAudioOnly.get()
                    notPlayerModelIsDoorBellAnsweredAudioOnlyGet = !playerModelIsDoorBellAnsweredAudioOnlyGet;
            }
        }
        // batch finished

        if ((dirtyFlags & 0x30408L) != 0) {

                // read playerModel.isPTZGuideVisible.get() ? playerModel.isFullScreen.get() : false
                playerModelIsPTZGuideVisibleGetPlayerModelIsFullScreenGetBooleanFalse = ((playerModelIsPTZGuideVisibleGet) ? (playerModelIsFullScreenGet) : (false));
            if((dirtyFlags & 0x30408L) != 0) {
                if(playerModelIsPTZGuideVisibleGetPlayerModelIsFullScreenGetBooleanFalse) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read playerModel.isPTZGuideVisible.get() ? playerModel.isFullScreen.get() : false ? View.VISIBLE : View.GONE
                playerModelIsPTZGuideVisibleGetPlayerModelIsFullScreenGetBooleanFalseViewVISIBLEViewGONE = (playerModelIsPTZGuideVisibleGetPlayerModelIsFullScreenGetBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The speaking tip view shows only when the microphone is enabled and supportSpeakingTip
        // is true. With the microphone off, the tip value was never read, stays false, and the
        // view gets GONE.
        if ((dirtyFlags & 0x30021L) != 0) {

                // read playerModel.isMicrophoneEnabled.get() ? playerModel.supportSpeakingTip.get() : false
                playerModelIsMicrophoneEnabledGetPlayerModelSupportSpeakingTipGetBooleanFalse = ((playerModelIsMicrophoneEnabledGet) ? (playerModelSupportSpeakingTipGet) : (false));
            if((dirtyFlags & 0x30021L) != 0) {
                if(playerModelIsMicrophoneEnabledGetPlayerModelSupportSpeakingTipGetBooleanFalse) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read playerModel.isMicrophoneEnabled.get() ? playerModel.supportSpeakingTip.get() : false ? View.VISIBLE : View.GONE
                playerModelIsMicrophoneEnabledGetPlayerModelSupportSpeakingTipGetBooleanFalseViewVISIBLEViewGONE = (playerModelIsMicrophoneEnabledGetPlayerModelSupportSpeakingTipGetBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The cover shows when the call is answered and audio-only is on. The button shows when it
        // is answered and audio-only is off. Not answered hides both. For example, answered true
        // and audio-only false gives the cover GONE and the button VISIBLE.
        if ((dirtyFlags & 0x38002L) != 0) {

                // read playerModel.isDoorBellAnswered.get() ? playerModel.isDoorBellAnsweredAudioOnly.get() : false
                playerModelIsDoorBellAnsweredGetPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse = ((playerModelIsDoorBellAnsweredGet) ? (playerModelIsDoorBellAnsweredAudioOnlyGet) : (false));
                // read playerModel.isDoorBellAnswered.get() ? !playerModel.isDoorBellAnsweredAudioOnly.get() : false
                playerModelIsDoorBellAnsweredGetNotPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse = ((playerModelIsDoorBellAnsweredGet) ? (notPlayerModelIsDoorBellAnsweredAudioOnlyGet) : (false));
            if((dirtyFlags & 0x38002L) != 0) {
                if(playerModelIsDoorBellAnsweredGetPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x38002L) != 0) {
                if(playerModelIsDoorBellAnsweredGetNotPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read playerModel.isDoorBellAnswered.get() ? playerModel.isDoorBellAnsweredAudioOnly.get() : false ? View.VISIBLE : View.GONE
                playerModelIsDoorBellAnsweredAudioOnlyCoverViewVISIBLEViewGONE = (playerModelIsDoorBellAnsweredGetPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read playerModel.isDoorBellAnswered.get() ? !playerModel.isDoorBellAnsweredAudioOnly.get() : false ? View.VISIBLE : View.GONE
                playerModelIsDoorBellAnsweredAudioOnlyButtonViewVISIBLEViewGONE = (playerModelIsDoorBellAnsweredGetNotPlayerModelIsDoorBellAnsweredAudioOnlyGetBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x30400L) != 0) {

                // In full screen, bottomBar aligns to the parent bottom and gets anchor 0.
                // Otherwise it is placed below media_player_root with bottom alignment false.
                // controlBar aligns right and centers vertically in full screen, and aligns bottom
                // and centers horizontally otherwise. The speaking tip aligns bottom only outside
                // full screen.
                NvBindingUtils.setAlignParentBottom(this.bottomBar, playerModelIsFullScreenGet);
                NvBindingUtils.setLayoutBelow(this.bottomBar, playerModelIsFullScreenInt0RIdMediaPlayerRoot);
                NvBindingUtils.setAlignParentBottom(this.controlBar, notPlayerModelIsFullScreenGet);
                NvBindingUtils.setAlignParentRight(this.controlBar, playerModelIsFullScreenGet);
                NvBindingUtils.setCenterHorizontal(this.controlBar, notPlayerModelIsFullScreenGet);
                NvBindingUtils.setCenterVertical(this.controlBar, playerModelIsFullScreenGet);
                NvBindingUtils.setAlignParentBottom(this.mboundView9, notPlayerModelIsFullScreenGet);
                this.titleBar.setVisibility(playerModelIsFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

                // Runs only for a new model or full invalidation, not for field changes, because
                // these eight child views receive the model object itself rather than any single
                // value.
                this.bottomBar.setPlayerModel(playerModel);
                this.btnDoorBellAudioOnly.setPlayerModel(playerModel);
                this.controlBar.setPlayerModel(playerModel);
                this.doorBellAudioOnlyCover.setPlayerModel(playerModel);
                this.mediaInfoPanel.setPlayerModel(playerModel);
                this.mediaPlayerRecordingView.setPlayerModel(playerModel);
                this.osdView.setPlayerModel(playerModel);
                this.videoLoading.setPlayerModel(playerModel);
        }
        if ((dirtyFlags & 0x38002L) != 0) {

            // Both door-bell views are set together, because their values come from the same
            // answered and audio-only pair.
            this.btnDoorBellAudioOnly.setVisibility(playerModelIsDoorBellAnsweredAudioOnlyButtonViewVISIBLEViewGONE);
            this.doorBellAudioOnlyCover.setVisibility(playerModelIsDoorBellAnsweredAudioOnlyCoverViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30408L) != 0) {

            // The PTZ guide is VISIBLE only when PTZ visibility and full screen are both true.
            this.mboundView11.setVisibility(playerModelIsPTZGuideVisibleGetPlayerModelIsFullScreenGetBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // One loading value drives two views, so they always appear and disappear together.
            this.mboundView13.setVisibility(playerModelIsLoadingViewVISIBLEViewGONE);
            this.progressLoading.setVisibility(playerModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            this.mboundView16.setVisibility(playerModelIsManualExposureGuideVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.mboundView6.setVisibility(playerModelPlaybackFileNotFoundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30021L) != 0) {

            // The speaking tip's visibility is set here, and its alignment is set in the
            // full-screen block above.
            this.mboundView9.setVisibility(playerModelIsMicrophoneEnabledGetPlayerModelSupportSpeakingTipGetBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            this.mediaInfoPanel.setVisibility(playerModelMediaInfoPanelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.mediaPlayerRecordingView.setVisibility(playerModelIsRecordingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // titleBar gets its left text and title text from two separate groups, so either can
            // change without touching the other.
            this.titleBar.setLeftText(playerModelLeftTitleGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            this.titleBar.setTitleText(playerModelTitleGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The message text is set through the TextView binding adapter, and its visibility is
            // set by the toast-visibility group just below.
            TextViewBindingAdapter.setText(this.txtMessage, playerModelToastMessageGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            this.txtMessage.setVisibility(playerModelIsToastVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // The last group. Any bit not matched by one of these masks changes no view in this
            // pass.
            this.videoLoading.setVisibility(playerModelIsVideoLoadingViewVISIBLEViewGONE);
        }
    }
}
