/*
 * Binds a doorbell camera player screen's views to one DoorBellUiModel. Each observable the
 * binding reads is registered under a local id from 0 to 14. A change to one of them sets the
 * matching bit in a 64-bit dirty mask and asks for a rebind. executeBindings takes and clears that
 * mask under the object lock, re-reads only the model paths whose bits are set, works out
 * visibilities and layout rules from them, and pushes the results to the views. Bits 0–14 mean a
 * field changed, bit 15 means the model was replaced, bit 16 means everything is stale, and bits
 * 17–48 are set during a pass to record which way a boolean went so that dependent reads can be
 * gated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import com.melsatra.mynetvue4.R;

/**
 * Only two views are held as fields here; every other view and the mPlayerModel field belong to
 * the superclass and are filled through its constructor.
 */
public class ActivityCameraDoorbellPlayerBindingImpl extends ActivityCameraDoorbellPlayerBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no include slots to
     * resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression; mapBindings finds the other slots, 0 to 14, through the views' binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes, the 19 slots are split between the tagged views (0–14) and the four
        // id-only views added below (15–18).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 15 is cast to a VideoViewContainer in the private constructor; media_player_root is
        // also the id that pluginPanel is laid out below when not in full screen.
        sViewsWithIds.put(R.id.media_player_root, 15);
        // Slot 16 becomes the MediaPlayerView passed to the superclass.
        sViewsWithIds.put(R.id.media_player, 16);
        // Slot 17 is the second VideoViewContainer argument to the superclass.
        sViewsWithIds.put(R.id.media_player_root_2, 17);
        // Slot 18 is the LottieAnimationView; no expression touches it, so it only needs to be
        // found, not tagged.
        sViewsWithIds.put(R.id.lottie, 18);
    }
    // views
    private final com.melsatra.mynetvue4.ui.device.player.view.PTZGuideView mboundView10;
    /**
     * Kept here because the superclass exposes no field for it; it takes the speaking-tip
     * visibility and a bottom-alignment rule that depends on full screen.
     */
    private final com.melsatra.mynetvue4.ui.device.player.view.SpeakingTipView mboundView8;

    /**
     * Entry point used when inflating; 19 is the size of the bindings array and must cover the
     * highest slot index, 18, used below.
     */
    public ActivityCameraDoorbellPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array; each index used here must match the slot assigned by tag
     * or by sViewsWithIds.
     */
    private ActivityCameraDoorbellPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of local observable ids the base class tracks, matching ids 0–14 in
        // onFieldChange; the cast order must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 15
            , (com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.ui.device.player.view.ControlBar) bindings[9]
            , (com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView) bindings[14]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView) bindings[16]
            , (com.melsatra.mynetvue4.ui.device.player.view.RecordingView) bindings[7]
            , (com.melsatra.android.view.VideoViewContainer) bindings[15]
            , (com.melsatra.android.view.VideoViewContainer) bindings[17]
            , (com.melsatra.mynetvue4.ui.device.player.view.OSDView) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView) bindings[5]
            );
        // The tags were only needed so mapBindings could locate the views; clearing them leaves
        // getTag() returning null for any other code on these views.
        this.btnDoorBellAudioOnly.setTag(null);
        this.cameraPlayerActivityContentView.setTag(null);
        this.controlBar.setTag(null);
        this.doorBellAudioOnlyCover.setTag(null);
        // Slot 10 is the PTZGuideView whose visibility comes from the combined PTZ-guide and
        // full-screen check.
        this.mboundView10 = (com.melsatra.mynetvue4.ui.device.player.view.PTZGuideView) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 8 is the SpeakingTipView, shown only when the microphone is enabled and speaking
        // tips are supported.
        this.mboundView8 = (com.melsatra.mynetvue4.ui.device.player.view.SpeakingTipView) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaPlayerRecordingView.setTag(null);
        this.osdView.setTag(null);
        this.pluginPanel.setTag(null);
        this.progressLoading.setTag(null);
        this.retryView.setTag(null);
        this.titleBar.setTag(null);
        this.txtMessage.setTag(null);
        this.videoLoading.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the root.
        setRootTag(root);
        // Called last because executeBindings reads every view field set above; calling it earlier
        // could touch unassigned fields.
        invalidateAll();
    }

    /**
     * Marks the whole binding stale and schedules a pass; used by the constructor and by any
     * caller that wants a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every model-reading block in executeBindings tests a
                // mask that contains 0x10000, so this one bit is enough for a full pass, and the
                // derived bits are rebuilt during the pass.
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several changes
        // in a row fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock the writers use, so a bit set on another thread is
        // seen; there are no child bindings, so this mask alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns whether the id was handled, so callers can try other bindings when it was not.
        boolean variableSet = true;
        // 56: playerModel
        if (56 == variableId) {
            // The cast throws ClassCastException if the value for this id is not a
            // DoorBellUiModel; null passes and binds defaults.
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel) variable);
        }
        else {
            // Any other variable id is ignored and reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel PlayerModel) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new model.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // Bit 15 is in every main block mask in executeBindings, so replacing the model
            // re-reads every path and moves all observable registrations to the new model's
            // fields.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies listeners of this binding object that property 56 changed, apart from the view
        // rebind below.
        notifyPropertyChanged(56);
        // Schedules the pass that applies the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under by updateRegistration in
        // executeBindings, and each id n sets bit 1 << n; a true result tells the base class the
        // binding is now dirty.
        switch (localFieldId) {
            case 0 :
                // Each case casts to the type registered under that id, so registering a different
                // observable type under an id would make the cast here throw.
                return onChangePlayerModelSupportSpeakingTip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelPageLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelMediaInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelIsRetryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelIsDoorBellAnswered((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayerModelLeftTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePlayerModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePlayerModelRecordingViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlayerModelControlBarMicrophoneEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePlayerModelIsPTZGuideVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlayerModelIsToastVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePlayerModelVideoLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlayerModelIsDoorBellAnsweredAudioOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangePlayerModelToastMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0–14 is not one of this binding's registrations and is ignored.
        return false;
    }
    /**
     * Every handler below follows this shape: a change reported with field id 0 sets one bit and
     * returns true, and any other field id returns false with the mask untouched. Bit 0x1 here
     * sits in mask 0x18201, so it re-runs the microphone check that gates the speaking tip.
     */
    private boolean onChangePlayerModelSupportSpeakingTip(androidx.databinding.ObservableBoolean PlayerModelSupportSpeakingTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in mask 0x18002, so the change updates progressLoading and nothing else.
     */
    private boolean onChangePlayerModelPageLoadingVisible(androidx.databinding.ObservableBoolean PlayerModelPageLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the mediaInfoPanel visibility through mask 0x18004.
     */
    private boolean onChangePlayerModelMediaInfoVisible(androidx.databinding.ObservableBoolean PlayerModelMediaInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both 0x18008 (layout rules and title bar) and 0x18408 (PTZ guide), so a
     * full-screen change updates both.
     */
    private boolean onChangePlayerModelIsFullScreen(androidx.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: with only this bit set, dirtyFlags is 0x10; of all the masks, only 0x18010 matches,
     * so a single setVisibility runs on retryView.
     */
    private boolean onChangePlayerModelIsRetryVisible(androidx.databinding.ObservableBoolean PlayerModelIsRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in mask 0x1a020, which recomputes both audio-only views.
     */
    private boolean onChangePlayerModelIsDoorBellAnswered(androidx.databinding.ObservableBoolean PlayerModelIsDoorBellAnswered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates only the title bar's left text, through mask 0x18040.
     */
    private boolean onChangePlayerModelLeftTitle(androidx.databinding.ObservableField<java.lang.String> PlayerModelLeftTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates only the title bar's title text, through mask 0x18080.
     */
    private boolean onChangePlayerModelTitle(androidx.databinding.ObservableField<java.lang.String> PlayerModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 updates only the recording view visibility, through mask 0x18100.
     */
    private boolean onChangePlayerModelRecordingViewVisible(androidx.databinding.ObservableBoolean PlayerModelRecordingViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 shares mask 0x18201 with bit 0x1, because the microphone and speaking-tip flags
     * feed the same visibility.
     */
    private boolean onChangePlayerModelControlBarMicrophoneEnabled(androidx.databinding.ObservableBoolean PlayerModelControlBarMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 falls only in mask 0x18408; the full-screen value this view also needs is re-read
     * through bit 48 in executeBindings.
     */
    private boolean onChangePlayerModelIsPTZGuideVisible(androidx.databinding.ObservableBoolean PlayerModelIsPTZGuideVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 changes only txtMessage visibility; its text is driven separately by bit 0x4000.
     */
    private boolean onChangePlayerModelIsToastVisible(androidx.databinding.ObservableBoolean PlayerModelIsToastVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates only videoLoading visibility, through mask 0x19000.
     */
    private boolean onChangePlayerModelVideoLoadingVisible(androidx.databinding.ObservableBoolean PlayerModelVideoLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is part of mask 0x1a020, so an audio-only change also re-reads the answered flag
     * that gates it.
     */
    private boolean onChangePlayerModelIsDoorBellAnsweredAudioOnly(androidx.databinding.ObservableBoolean PlayerModelIsDoorBellAnsweredAudioOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 falls only in mask 0x1c000, which sets the text of txtMessage.
     */
    private boolean onChangePlayerModelToastMessage(androidx.databinding.ObservableField<java.lang.String> PlayerModelToastMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: reads the model paths chosen by the dirty bits, derives the view values, then
     * applies them. The reading and deriving happen before any view call, so each view gets values
     * from one consistent snapshot of the mask.
     */
    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a change that arrives during the pass
        // sets a fresh bit and causes another pass instead of being lost; derived bits are ORed
        // into this local copy only and never go back to the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; with a null model every local below keeps its default, so the
        // pass hides every toggled panel, shows the title bar (full screen counts as false) and
        // hands null models to the child views.
        com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel playerModel = mPlayerModel;
        // These defaults (null, false, 0) are also what a view receives when any nested object on
        // its path is null.
        com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel playerModelMediaInfo = null;
        androidx.databinding.ObservableBoolean playerModelMediaInfoVisible = null;
        boolean playerModelMediaInfoVisibleGet = false;
        int playerModelMediaInfoVisibleInt0VISIBLE8GONE = 0;
        androidx.databinding.ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreenGet = false;
        boolean playerModelIsFullScreenNot = false;
        int playerModelIsFullScreenInt8GONE0VISIBLE = 0;
        int playerModelIsFullScreenLayoutBelowId = 0;
        androidx.databinding.ObservableBoolean playerModelIsRetryVisible = null;
        boolean playerModelIsRetryVisibleGet = false;
        int playerModelIsRetryVisibleInt0VISIBLE8GONE = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel playerModelVideoLoading = null;
        androidx.databinding.ObservableBoolean playerModelVideoLoadingVisible = null;
        boolean playerModelVideoLoadingVisibleGet = false;
        int playerModelVideoLoadingVisibleInt0VISIBLE8GONE = 0;
        androidx.databinding.ObservableBoolean playerModelIsDoorBellAnswered = null;
        boolean playerModelIsDoorBellAnsweredGet = false;
        androidx.databinding.ObservableField<java.lang.String> playerModelLeftTitle = null;
        java.lang.String playerModelLeftTitleGet = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel playerModelControlBar = null;
        androidx.databinding.ObservableBoolean playerModelControlBarMicrophoneEnabled = null;
        boolean playerModelControlBarMicrophoneEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> playerModelTitle = null;
        java.lang.String playerModelTitleGet = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel playerModelAudioOnlyCover = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel playerModelAudioOnly = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel playerModelOsd = null;
        androidx.databinding.ObservableBoolean playerModelIsPTZGuideVisible = null;
        boolean playerModelIsPTZGuideVisibleGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel playerModelPageLoading = null;
        androidx.databinding.ObservableBoolean playerModelPageLoadingVisible = null;
        boolean playerModelPageLoadingVisibleGet = false;
        int playerModelPageLoadingVisibleInt0VISIBLE8GONE = 0;
        androidx.databinding.ObservableBoolean playerModelIsToastVisible = null;
        boolean playerModelIsToastVisibleGet = false;
        int playerModelIsToastVisibleInt0VISIBLE8GONE = 0;
        androidx.databinding.ObservableField<java.lang.String> playerModelToastMessage = null;
        java.lang.String playerModelToastMessageGet = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel playerModelRecordingView = null;
        androidx.databinding.ObservableBoolean playerModelRecordingViewVisible = null;
        boolean playerModelRecordingViewVisibleGet = false;
        int playerModelRecordingViewVisibleInt0VISIBLE8GONE = 0;
        androidx.databinding.ObservableBoolean playerModelSupportSpeakingTip = null;
        boolean playerModelSupportSpeakingTipGet = false;
        androidx.databinding.ObservableBoolean playerModelIsDoorBellAnsweredAudioOnly = null;
        boolean playerModelIsDoorBellAnsweredAudioOnlyGet = false;
        boolean playerModelIsDoorBellAnsweredAudioOnlyNot = false;
        int speakingTipVisibility = 0;
        int audioOnlyCoverVisibility = 0;
        int audioOnlyButtonVisibility = 0;
        boolean ptzGuideVisibleFullScreen = false;
        int ptzGuideVisibility = 0;

        // Runs when mediaInfo.visible changed (0x4), the model changed (0x8000) or everything is
        // stale (0x10000).
        if ((dirtyFlags & 0x18004L) != 0) {

                if (playerModel != null) {
                    // read playerModel.mediaInfo
                    playerModelMediaInfo = playerModel.mediaInfo;
                }

                if (playerModelMediaInfo != null) {
                    // read playerModel.mediaInfo.visible
                    playerModelMediaInfoVisible = playerModelMediaInfo.visible;
                }
                // Points local id 2 at whatever observable is current, so replacing mediaInfo
                // moves the listener, and null drops it.
                updateRegistration(2, playerModelMediaInfoVisible);

                if (playerModelMediaInfoVisible != null) {
                    // read playerModel.mediaInfo.visible.get()
                    playerModelMediaInfoVisibleGet = playerModelMediaInfoVisible.get();
                }
            // Records the branch in bits 24 and 23; nothing later in this method tests them.
            if((dirtyFlags & 0x18004L) != 0) {
                if(playerModelMediaInfoVisibleGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read playerModel.mediaInfo.visible.get() ? View.VISIBLE : View.GONE
                playerModelMediaInfoVisibleInt0VISIBLE8GONE = ((playerModelMediaInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Full-screen block; its results feed the title bar and the layout rules on controlBar,
        // mboundView8 and pluginPanel.
        if ((dirtyFlags & 0x18008L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                // Registered under id 3, which the PTZ path below also refreshes, so both paths
                // share one listener.
                updateRegistration(3, playerModelIsFullScreen);

                if (playerModelIsFullScreen != null) {
                    // read playerModel.isFullScreen.get()
                    playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                }
            // Sets bits 30 and 46 when full screen, or 29 and 45 otherwise; the layout-below id
            // works out to 0 in full screen and to media_player_root when windowed.
            if((dirtyFlags & 0x18008L) != 0) {
                if(playerModelIsFullScreenGet) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000000L;
                }
            }

                // read !playerModel.isFullScreen.get()
                playerModelIsFullScreenNot = !playerModelIsFullScreenGet;

                // read playerModel.isFullScreen.get() ? View.GONE : View.VISIBLE
                playerModelIsFullScreenInt8GONE0VISIBLE = ((playerModelIsFullScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read playerModel.isFullScreen.get() ? 0 : R.id.media_player_root
                playerModelIsFullScreenLayoutBelowId = ((playerModelIsFullScreenGet) ? (0) : (R.id.media_player_root));
        }
        // Retry-view block, registered under id 4.
        if ((dirtyFlags & 0x18010L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isRetryVisible
                    playerModelIsRetryVisible = playerModel.isRetryVisible;
                }
                // Replaces the listener under id 4 whenever this block runs.
                updateRegistration(4, playerModelIsRetryVisible);

                if (playerModelIsRetryVisible != null) {
                    // read playerModel.isRetryVisible.get()
                    playerModelIsRetryVisibleGet = playerModelIsRetryVisible.get();
                }
            if((dirtyFlags & 0x18010L) != 0) {
                if(playerModelIsRetryVisibleGet) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }

                // read playerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
                playerModelIsRetryVisibleInt0VISIBLE8GONE = ((playerModelIsRetryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x19000 is bits 16, 15 and 12, for the video-loading overlay.
        if ((dirtyFlags & 0x19000L) != 0) {

                if (playerModel != null) {
                    // read playerModel.videoLoading
                    playerModelVideoLoading = playerModel.videoLoading;
                }

                if (playerModelVideoLoading != null) {
                    // read playerModel.videoLoading.visible
                    playerModelVideoLoadingVisible = playerModelVideoLoading.visible;
                }
                // Listens on videoLoading.visible, not on videoLoading itself, so replacing that
                // nested object is only picked up when the model changes.
                updateRegistration(12, playerModelVideoLoadingVisible);

                if (playerModelVideoLoadingVisible != null) {
                    // read playerModel.videoLoading.visible.get()
                    playerModelVideoLoadingVisibleGet = playerModelVideoLoadingVisible.get();
                }
            if((dirtyFlags & 0x19000L) != 0) {
                if(playerModelVideoLoadingVisibleGet) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

                // read playerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
                playerModelVideoLoadingVisibleInt0VISIBLE8GONE = ((playerModelVideoLoadingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1a020 includes bit 13 as well as bit 5, so a change to the audio-only flag also
        // re-reads the answered flag, which decides whether audio-only is read at all.
        if ((dirtyFlags & 0x1a020L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isDoorBellAnswered
                    playerModelIsDoorBellAnswered = playerModel.isDoorBellAnswered;
                }
                updateRegistration(5, playerModelIsDoorBellAnswered);

                if (playerModelIsDoorBellAnswered != null) {
                    // read playerModel.isDoorBellAnswered.get()
                    playerModelIsDoorBellAnsweredGet = playerModelIsDoorBellAnswered.get();
                }
            if((dirtyFlags & 0x1a020L) != 0) {
                // Bits 40 and 42 are set only when the doorbell is answered; mask 0x50000000000
                // below tests them to decide whether to read the audio-only flag.
                if(playerModelIsDoorBellAnsweredGet) {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                }
            }
        }
        // Left-title text; a null model or field passes null to setLeftText.
        if ((dirtyFlags & 0x18040L) != 0) {

                if (playerModel != null) {
                    // read playerModel.leftTitle
                    playerModelLeftTitle = playerModel.leftTitle;
                }
                updateRegistration(6, playerModelLeftTitle);

                if (playerModelLeftTitle != null) {
                    // read playerModel.leftTitle.get()
                    playerModelLeftTitleGet = playerModelLeftTitle.get();
                }
        }
        // Mask 0x18201 includes bit 0, so a speaking-tip change re-enters here and the microphone
        // value is current for the check that combines them.
        if ((dirtyFlags & 0x18201L) != 0) {

                if (playerModel != null) {
                    // read playerModel.controlBar
                    playerModelControlBar = playerModel.controlBar;
                }

                if (playerModelControlBar != null) {
                    // read playerModel.controlBar.microphoneEnabled
                    playerModelControlBarMicrophoneEnabled = playerModelControlBar.microphoneEnabled;
                }
                // Listener id 9 follows controlBar.microphoneEnabled; replacing controlBar itself
                // is only noticed through a model change.
                updateRegistration(9, playerModelControlBarMicrophoneEnabled);

                if (playerModelControlBarMicrophoneEnabled != null) {
                    // read playerModel.controlBar.microphoneEnabled.get()
                    playerModelControlBarMicrophoneEnabledGet = playerModelControlBarMicrophoneEnabled.get();
                }
            if((dirtyFlags & 0x18201L) != 0) {
                // Only bit 32 (enabled) is tested later, where it gates the speaking-tip read.
                if(playerModelControlBarMicrophoneEnabledGet) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // Title text, registered under id 7.
        if ((dirtyFlags & 0x18080L) != 0) {

                if (playerModel != null) {
                    // read playerModel.title
                    playerModelTitle = playerModel.title;
                }
                updateRegistration(7, playerModelTitle);

                if (playerModelTitle != null) {
                    // read playerModel.title.get()
                    playerModelTitleGet = playerModelTitle.get();
                }
        }
        // These three plain objects are not observable here, so they are re-read only on a model
        // change or a full refresh.
        if ((dirtyFlags & 0x18000L) != 0) {

                if (playerModel != null) {
                    // read playerModel.audioOnlyCover
                    playerModelAudioOnlyCover = playerModel.audioOnlyCover;
                    // read playerModel.audioOnly
                    playerModelAudioOnly = playerModel.audioOnly;
                    // read playerModel.osd
                    playerModelOsd = playerModel.osd;
                }
        }
        // Mask 0x18408 covers the PTZ flag and the full-screen flag, since the guide needs both.
        if ((dirtyFlags & 0x18408L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isPTZGuideVisible
                    playerModelIsPTZGuideVisible = playerModel.isPTZGuideVisible;
                }
                updateRegistration(10, playerModelIsPTZGuideVisible);

                if (playerModelIsPTZGuideVisible != null) {
                    // read playerModel.isPTZGuideVisible.get()
                    playerModelIsPTZGuideVisibleGet = playerModelIsPTZGuideVisible.get();
                }
            if((dirtyFlags & 0x18408L) != 0) {
                // Bit 48 (visible) gates the full-screen re-read below.
                if(playerModelIsPTZGuideVisibleGet) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
        }
        // Page-loading block, shown through progressLoading.
        if ((dirtyFlags & 0x18002L) != 0) {

                if (playerModel != null) {
                    // read playerModel.pageLoading
                    playerModelPageLoading = playerModel.pageLoading;
                }

                if (playerModelPageLoading != null) {
                    // read playerModel.pageLoading.visible
                    playerModelPageLoadingVisible = playerModelPageLoading.visible;
                }
                // Id 1 follows pageLoading.visible.
                updateRegistration(1, playerModelPageLoadingVisible);

                if (playerModelPageLoadingVisible != null) {
                    // read playerModel.pageLoading.visible.get()
                    playerModelPageLoadingVisibleGet = playerModelPageLoadingVisible.get();
                }
            if((dirtyFlags & 0x18002L) != 0) {
                if(playerModelPageLoadingVisibleGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read playerModel.pageLoading.visible.get() ? View.VISIBLE : View.GONE
                playerModelPageLoadingVisibleInt0VISIBLE8GONE = ((playerModelPageLoadingVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Toast visibility block; the toast text has its own block under bit 14.
        if ((dirtyFlags & 0x18800L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isToastVisible
                    playerModelIsToastVisible = playerModel.isToastVisible;
                }
                updateRegistration(11, playerModelIsToastVisible);

                if (playerModelIsToastVisible != null) {
                    // read playerModel.isToastVisible.get()
                    playerModelIsToastVisibleGet = playerModelIsToastVisible.get();
                }
            if((dirtyFlags & 0x18800L) != 0) {
                if(playerModelIsToastVisibleGet) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

                // read playerModel.isToastVisible.get() ? View.VISIBLE : View.GONE
                playerModelIsToastVisibleInt0VISIBLE8GONE = ((playerModelIsToastVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1c000 is bits 16, 15 and 14; the toast text and its visibility update
        // independently of each other.
        if ((dirtyFlags & 0x1c000L) != 0) {

                if (playerModel != null) {
                    // read playerModel.toastMessage
                    playerModelToastMessage = playerModel.toastMessage;
                }
                updateRegistration(14, playerModelToastMessage);

                if (playerModelToastMessage != null) {
                    // read playerModel.toastMessage.get()
                    playerModelToastMessageGet = playerModelToastMessage.get();
                }
        }
        // Recording-view block, registered under id 8.
        if ((dirtyFlags & 0x18100L) != 0) {

                if (playerModel != null) {
                    // read playerModel.recordingView
                    playerModelRecordingView = playerModel.recordingView;
                }

                if (playerModelRecordingView != null) {
                    // read playerModel.recordingView.visible
                    playerModelRecordingViewVisible = playerModelRecordingView.visible;
                }
                // Id 8 follows recordingView.visible.
                updateRegistration(8, playerModelRecordingViewVisible);

                if (playerModelRecordingViewVisible != null) {
                    // read playerModel.recordingView.visible.get()
                    playerModelRecordingViewVisibleGet = playerModelRecordingViewVisible.get();
                }
            if((dirtyFlags & 0x18100L) != 0) {
                if(playerModelRecordingViewVisibleGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read playerModel.recordingView.visible.get() ? View.VISIBLE : View.GONE
                playerModelRecordingViewVisibleInt0VISIBLE8GONE = ((playerModelRecordingViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // only read when the microphone is enabled
        if ((dirtyFlags & 0x100000000L) != 0) {

                // Entered only when bit 32 was set above, so id 0 is re-registered only in passes
                // where the microphone is enabled; otherwise supportSpeakingTipGet stays false and
                // the earlier registration is left as it was.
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
        // only read when the PTZ guide is visible
        if ((dirtyFlags & 0x1000000000000L) != 0) {

                // Needed because this pass can run without bit 3: with only bit 0x400 dirty, the
                // full-screen block above is skipped and playerModelIsFullScreenGet would still
                // hold its default of false.
                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                updateRegistration(3, playerModelIsFullScreen);

                if (playerModelIsFullScreen != null) {
                    // read playerModel.isFullScreen.get()
                    playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                }
            // Tests the full-screen mask, so when only the PTZ flag changed, no full-screen branch
            // bits are set and the full-screen view updates at the end do not run.
            if((dirtyFlags & 0x18008L) != 0) {
                if(playerModelIsFullScreenGet) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        // only read when the doorbell is answered
        if ((dirtyFlags & 0x50000000000L) != 0) {

                // Reached only when the doorbell is answered, because bits 40 and 42 are set only
                // on that branch.
                if (playerModel != null) {
                    // read playerModel.isDoorBellAnsweredAudioOnly
                    playerModelIsDoorBellAnsweredAudioOnly = playerModel.isDoorBellAnsweredAudioOnly;
                }
                updateRegistration(13, playerModelIsDoorBellAnsweredAudioOnly);

                if (playerModelIsDoorBellAnsweredAudioOnly != null) {
                    // read playerModel.isDoorBellAnsweredAudioOnly.get()
                    playerModelIsDoorBellAnsweredAudioOnlyGet = playerModelIsDoorBellAnsweredAudioOnly.get();
                }
            // The negation is kept only under bit 42; when the doorbell is not answered it is
            // forced false just below in any case.
            if((dirtyFlags & 0x40000000000L) != 0) {

                // read !playerModel.isDoorBellAnsweredAudioOnly.get()
                playerModelIsDoorBellAnsweredAudioOnlyNot = !playerModelIsDoorBellAnsweredAudioOnlyGet;
            }
        }

        // Combines the microphone and speaking-tip flags: the tip counts only if the microphone is
        // enabled.
        if ((dirtyFlags & 0x18201L) != 0) {

                // read playerModel.controlBar.microphoneEnabled.get() ? playerModel.supportSpeakingTip.get() : false
                if (!playerModelControlBarMicrophoneEnabledGet) {
                    // Example: microphone false and support true gives false here, so
                    // speakingTipVisibility becomes GONE.
                    playerModelSupportSpeakingTipGet = false;
                }
            if((dirtyFlags & 0x18201L) != 0) {
                // Bits 22 and 21 record the result; no later check reads them.
                if(playerModelSupportSpeakingTipGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                speakingTipVisibility = ((playerModelSupportSpeakingTipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1a020L) != 0) {

                // both are false while the doorbell is not answered
                if (!playerModelIsDoorBellAnsweredGet) {
                    playerModelIsDoorBellAnsweredAudioOnlyGet = false;
                }
                if (!playerModelIsDoorBellAnsweredGet) {
                    playerModelIsDoorBellAnsweredAudioOnlyNot = false;
                }
            // Bits 34/33 and 28/27 record the outcome; the visibilities below use the booleans
            // directly.
            if((dirtyFlags & 0x1a020L) != 0) {
                if(playerModelIsDoorBellAnsweredAudioOnlyGet) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x1a020L) != 0) {
                if(playerModelIsDoorBellAnsweredAudioOnlyNot) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // Example: answered true and audio-only true gives the cover VISIBLE and the
                // button GONE; answered true and audio-only false gives the reverse; answered
                // false gives both GONE.
                audioOnlyCoverVisibility = ((playerModelIsDoorBellAnsweredAudioOnlyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                audioOnlyButtonVisibility = ((playerModelIsDoorBellAnsweredAudioOnlyNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The guide shows only when the PTZ flag and full screen are both true; PTZ false
        // short-circuits to false without using the full-screen value.
        if ((dirtyFlags & 0x18408L) != 0) {

                // read playerModel.isPTZGuideVisible.get() ? playerModel.isFullScreen.get() : false
                ptzGuideVisibleFullScreen = ((playerModelIsPTZGuideVisibleGet) ? (playerModelIsFullScreenGet) : (false));
            if((dirtyFlags & 0x18408L) != 0) {
                // Bits 26 and 25 record the result; nothing later tests them.
                if(ptzGuideVisibleFullScreen) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // Example: PTZ true and windowed gives false, so the guide is GONE.
                ptzGuideVisibility = ((ptzGuideVisibleFullScreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applied together so the button and the cover always come from the same answered and
        // audio-only reading.
        if ((dirtyFlags & 0x1a020L) != 0) {

                        this.btnDoorBellAudioOnly.setVisibility(audioOnlyButtonVisibility);
                        this.doorBellAudioOnlyCover.setVisibility(audioOnlyCoverVisibility);
        }
        // The models handed on here come from blocks whose masks all contain both 0x8000 and
        // 0x10000, so they are filled whenever this block runs; removing either bit from one of
        // those masks would pass null here.
        if ((dirtyFlags & 0x18000L) != 0) {

                        this.btnDoorBellAudioOnly.setModel(playerModelAudioOnly);
                        this.controlBar.setModel(playerModelControlBar);
                        this.doorBellAudioOnlyCover.setModel(playerModelAudioOnlyCover);
                        this.mediaInfoPanel.setModel(playerModelMediaInfo);
                        this.mediaPlayerRecordingView.setModel(playerModelRecordingView);
                        this.osdView.setModel(playerModelOsd);
                        this.videoLoading.setModel(playerModelVideoLoading);
        }
        // Full screen puts controlBar at the right edge, centred vertically; windowed puts it at
        // the bottom, centred horizontally.
        if ((dirtyFlags & 0x18008L) != 0) {

                        com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentRight(this.controlBar, playerModelIsFullScreenGet);
                        com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.controlBar, playerModelIsFullScreenNot);
                        com.melsatra.android.utils.NvCommonBindingUtils.setCenterHorizontal(this.controlBar, playerModelIsFullScreenNot);
                        com.melsatra.android.utils.NvCommonBindingUtils.setCenterVertical(this.controlBar, playerModelIsFullScreenGet);
                        // mboundView8 is pinned to the bottom only when windowed.
                        com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.mboundView8, playerModelIsFullScreenNot);
                        // Windowed, pluginPanel sits below media_player_root; in full screen it is
                        // given id 0 and aligned to the parent's bottom instead.
                        com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.pluginPanel, playerModelIsFullScreenLayoutBelowId);
                        com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.pluginPanel, playerModelIsFullScreenGet);
                        // The title bar is hidden in full screen and shown otherwise.
                        this.titleBar.setVisibility(playerModelIsFullScreenInt8GONE0VISIBLE);
        }
        if ((dirtyFlags & 0x18408L) != 0) {

                        // Takes the combined PTZ and full-screen result from above.
                        this.mboundView10.setVisibility(ptzGuideVisibility);
        }
        if ((dirtyFlags & 0x18201L) != 0) {

                        // Takes the result of combining the microphone and speaking-tip flags.
                        this.mboundView8.setVisibility(speakingTipVisibility);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

                        // Follows mediaInfo.visible directly; a null mediaInfo hides the panel.
                        this.mediaInfoPanel.setVisibility(playerModelMediaInfoVisibleInt0VISIBLE8GONE);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

                        // Follows recordingView.visible directly.
                        this.mediaPlayerRecordingView.setVisibility(playerModelRecordingViewVisibleInt0VISIBLE8GONE);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

                        // progressLoading shows the pageLoading model's visible flag.
                        this.progressLoading.setVisibility(playerModelPageLoadingVisibleInt0VISIBLE8GONE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

                        // Follows isRetryVisible directly.
                        this.retryView.setVisibility(playerModelIsRetryVisibleInt0VISIBLE8GONE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

                        // Runs on bit 6, 15 or 16; a null value is passed through to the title
                        // bar.
                        this.titleBar.setLeftText(playerModelLeftTitleGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

                        // Runs on bit 7, 15 or 16, in the same way as the left text.
                        this.titleBar.setTitleText(playerModelTitleGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Goes through the library text adapter rather than a direct setText call; a null
            // model gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, playerModelToastMessageGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

                        // Visibility comes from isToastVisible alone, whatever the text is.
                        this.txtMessage.setVisibility(playerModelIsToastVisibleInt0VISIBLE8GONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

                        // Follows videoLoading.visible; the videoLoading model itself was handed
                        // over in the model block above.
                        this.videoLoading.setVisibility(playerModelVideoLoadingVisibleInt0VISIBLE8GONE);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel.supportSpeakingTip
        flag 1 (0x2L): playerModel.pageLoading.visible
        flag 2 (0x4L): playerModel.mediaInfo.visible
        flag 3 (0x8L): playerModel.isFullScreen
        flag 4 (0x10L): playerModel.isRetryVisible
        flag 5 (0x20L): playerModel.isDoorBellAnswered
        flag 6 (0x40L): playerModel.leftTitle
        flag 7 (0x80L): playerModel.title
        flag 8 (0x100L): playerModel.recordingView.visible
        flag 9 (0x200L): playerModel.controlBar.microphoneEnabled
        flag 10 (0x400L): playerModel.isPTZGuideVisible
        flag 11 (0x800L): playerModel.isToastVisible
        flag 12 (0x1000L): playerModel.videoLoading.visible
        flag 13 (0x2000L): playerModel.isDoorBellAnsweredAudioOnly
        flag 14 (0x4000L): playerModel.toastMessage
        flag 15 (0x8000L): playerModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): playerModel.pageLoading.visible false
        flag 18 (0x40000L): playerModel.pageLoading.visible true
        flag 19 (0x80000L): playerModel.recordingView.visible false
        flag 20 (0x100000L): playerModel.recordingView.visible true
        flag 21 (0x200000L): speaking tip hidden
        flag 22 (0x400000L): speaking tip shown
        flag 23 (0x800000L): playerModel.mediaInfo.visible false
        flag 24 (0x1000000L): playerModel.mediaInfo.visible true
        flag 25 (0x2000000L): PTZ guide hidden
        flag 26 (0x4000000L): PTZ guide shown
        flag 27 (0x8000000L): audio only button hidden
        flag 28 (0x10000000L): audio only button shown
        flag 29 (0x20000000L): playerModel.isFullScreen false
        flag 30 (0x40000000L): playerModel.isFullScreen true
        flag 31 (0x80000000L): playerModel.controlBar.microphoneEnabled false
        flag 32 (0x100000000L): playerModel.controlBar.microphoneEnabled true
        flag 33 (0x200000000L): audio only cover hidden
        flag 34 (0x400000000L): audio only cover shown
        flag 35 (0x800000000L): playerModel.videoLoading.visible false
        flag 36 (0x1000000000L): playerModel.videoLoading.visible true
        flag 37 (0x2000000000L): playerModel.isToastVisible false
        flag 38 (0x4000000000L): playerModel.isToastVisible true
        flag 39 (0x8000000000L): playerModel.isDoorBellAnswered false
        flag 40 (0x10000000000L): playerModel.isDoorBellAnswered true
        flag 41 (0x20000000000L): playerModel.isDoorBellAnswered false
        flag 42 (0x40000000000L): playerModel.isDoorBellAnswered true
        flag 43 (0x80000000000L): playerModel.isRetryVisible false
        flag 44 (0x100000000000L): playerModel.isRetryVisible true
        flag 45 (0x200000000000L): playerModel.isFullScreen false
        flag 46 (0x400000000000L): playerModel.isFullScreen true
        flag 47 (0x800000000000L): playerModel.isPTZGuideVisible false
        flag 48 (0x1000000000000L): playerModel.isPTZGuideVisible true
    flag mapping end*/
}
