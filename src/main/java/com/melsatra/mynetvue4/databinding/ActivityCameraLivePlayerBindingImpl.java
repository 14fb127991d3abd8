/*
 * Binds one PlayerModel to the live camera player screen, turning its observable flags and strings
 * into view visibility, layout rules, titles and the child view models. Each observable the screen
 * reads takes one listener slot, 0 to 13, and one bit in mDirtyFlags; bit 0x4000 marks a new model
 * and bit 0x8000 marks a full refresh. Setters and change callbacks only set bits under the object
 * lock and ask for a rebind. executeBindings then takes and clears the bits, reads only the model
 * paths those bits touch, re-registers listeners on whatever objects it reads, and writes to the
 * views whose masks match.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PTZGuideView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.SpeakingTipView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Every dirty-bit mask in this class includes 0xc000, so a new model (0x4000) or invalidateAll
 * (0x8000) always recomputes and reapplies every binding, while a single observable change touches
 * only the views that depend on it.
 */
public class ActivityCameraLivePlayerBindingImpl extends ActivityCameraLivePlayerBinding  {

    /**
     * No included layouts are bound here, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the views that have ids but no bound expressions to their slots in the 21-entry
     * bindings array, placing them after the 14 tagged views at indexes 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 14 to 20 must stay in step with the casts in the private constructor; if a slot
        // here moved, the matching cast would get the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_player_root, 14);
        sViewsWithIds.put(R.id.media_player, 15);
        sViewsWithIds.put(R.id.media_player_root_2, 16);
        sViewsWithIds.put(R.id.lottie, 17);
        sViewsWithIds.put(R.id.ratio1, 18);
        sViewsWithIds.put(R.id.ratio2, 19);
        sViewsWithIds.put(R.id.ratio3, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * The four mboundView fields hold bound views that the base class does not expose: index 11
     * shows page loading, 13 shows when resize is enabled and flips its orientation, 6 is the
     * speaking tip and 8 is the PTZ guide.
     */
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final SpeakingTipView mboundView6;
    @NonNull
    private final PTZGuideView mboundView8;

    /**
     * Public entry point: it walks the inflated root once to collect all 21 views, then hands the
     * array to the private constructor.
     */
    public ActivityCameraLivePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCameraLivePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed up is the number of observable listener slots, which matches the cases 0
        // to 13 handled in onFieldChange; the remaining arguments hand the typed views to the base
        // class fields.
        super(bindingComponent, root, 14
            , (MediaRelativeLayout) bindings[0]
            , (ControlBar) bindings[7]
            , (LottieAnimationView) bindings[17]
            , (MediaInfoView) bindings[12]
            , (MediaPlayerView) bindings[15]
            , (RecordingView) bindings[5]
            , (VideoViewContainer) bindings[14]
            , (VideoViewContainer) bindings[16]
            , (OSDView) bindings[2]
            , (PluginContainerPanel) bindings[4]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (Button) bindings[20]
            , (LinearLayout) bindings[10]
            , (NVTitleBar) bindings[1]
            , (TextView) bindings[9]
            , (VideoLoadingView) bindings[3]
            );
        // Clearing each bound view's tag removes the markers the layout used to let mapBindings
        // find these views, so the tags are free for other use afterwards.
        this.cameraPlayerActivityContentView.setTag(null);
        this.controlBar.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (SpeakingTipView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (PTZGuideView) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaPlayerRecordingView.setTag(null);
        this.osdView.setTag(null);
        this.pluginPanel.setTag(null);
        this.retryView.setTag(null);
        this.titleBar.setTag(null);
        this.txtMessage.setTag(null);
        this.videoLoading.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The first bind is only scheduled here, not run, so a model set straight after
        // construction is applied in the same pass.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags; this is enough because 0x8000 falls inside every mask
     * tested in executeBindings, so all views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it, so several changes before the next
        // frame merge into one pass.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bits set by listeners between the last pass and
     * now.
     */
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
     * Generic setter used by code that only knows variable ids; it returns false for unknown ids
     * so the caller can tell nothing was bound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 is the playerModel variable; a value of another type fails the cast with a
        // ClassCastException rather than being ignored.
        if (44 == variableId) {
            setPlayerModel((PlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: every read in executeBindings then yields false or null, so, for
     * example, the title bar becomes VISIBLE and the media info panel GONE.
     */
    @Override
    public void setPlayerModel(@Nullable PlayerModel playerModel) {
        this.mPlayerModel = playerModel;
        synchronized(this) {
            // Bit 0x4000 is ORed, not assigned, so changes still waiting from the old model are
            // kept and all run in the next pass together.
            mDirtyFlags |= 0x4000L;
        }
        // Tells anyone observing this binding that its playerModel variable changed, before the
        // views are refreshed.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Called by the listener in slot localFieldId when its observable fires; slots map to bits 0x1
     * supportSpeakingTip, 0x2 pageLoading.visible, 0x4 mediaInfo.visible, 0x8 isFullScreen, 0x10
     * isRetryVisible, 0x20 leftTitle, 0x40 title, 0x80 recordingView.visible, 0x100
     * controlBar.microphoneEnabled, 0x200 isPTZGuideVisible, 0x400 isToastVisible, 0x800
     * videoLoading.visible, 0x1000 isVideoViewResizeEnabled, 0x2000 toastMessage. A true return
     * makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelSupportSpeakingTip((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelPageLoadingVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelMediaInfoVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelIsFullScreen((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelIsRetryVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelLeftTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangePlayerModelTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangePlayerModelRecordingViewVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePlayerModelControlBarMicrophoneEnabled((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlayerModelIsPTZGuideVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePlayerModelIsToastVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlayerModelVideoLoadingVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePlayerModelIsVideoViewResizeEnabled((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlayerModelToastMessage((ObservableField<String>) object, fieldId);
        }
        // A slot outside 0 to 13 marks nothing and causes no rebind.
        return false;
    }
    /**
     * Same pattern in every handler below: only fieldId 0, the id an ObservableBoolean or
     * ObservableField reports when its whole value is set, marks the slot's bit; other ids return
     * false and leave the views alone.
     */
    private boolean onChangePlayerModelSupportSpeakingTip(ObservableBoolean PlayerModelSupportSpeakingTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0xc101, so a change in tip support re-evaluates the
                    // microphone block and with it the speaking-tip visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelPageLoadingVisible(ObservableBoolean PlayerModelPageLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelMediaInfoVisible(ObservableBoolean PlayerModelMediaInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 lies in both 0xc008 and 0xc208, so a full-screen change relays out
                    // the control bar, plugin panel and title bar and also recomputes the PTZ
                    // guide.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsRetryVisible(ObservableBoolean PlayerModelIsRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelLeftTitle(ObservableField<String> PlayerModelLeftTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelTitle(ObservableField<String> PlayerModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelRecordingViewVisible(ObservableBoolean PlayerModelRecordingViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelControlBarMicrophoneEnabled(ObservableBoolean PlayerModelControlBarMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 lies only in 0xc101, so a microphone change recomputes the
                    // speaking tip and nothing else.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsPTZGuideVisible(ObservableBoolean PlayerModelIsPTZGuideVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsToastVisible(ObservableBoolean PlayerModelIsToastVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelVideoLoadingVisible(ObservableBoolean PlayerModelVideoLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsVideoViewResizeEnabled(ObservableBoolean PlayerModelIsVideoViewResizeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1000 sits in 0xd000 only, which drives the visibility of mboundView13;
                    // its orientation follows full screen instead.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelToastMessage(ObservableField<String> PlayerModelToastMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2000 sits in 0xe000, which sets the toast text; the toast's visibility
                    // is driven separately by bit 0x400.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's scheduled pass; it computes every needed value first and only then
     * touches views, each write guarded by the same mask that produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a listener firing mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a model swapped mid-pass does not mix values from two models;
        // the swap still sets 0x4000 for the following pass.
        PlayerModel playerModel = mPlayerModel;
        boolean playerModelControlBarMicrophoneEnabledGet = false;
        VideoLoadingViewModel playerModelVideoLoading = null;
        int videoLoadingVisibility = 0;
        boolean notFullScreen = false;
        int titleBarVisibility = 0;
        int pluginPanelLayoutBelow = 0;
        int txtMessageVisibility = 0;
        RecordingViewModel playerModelRecordingView = null;
        int retryViewVisibility = 0;
        ControlBarModel playerModelControlBar = null;
        int recordingViewVisibility = 0;
        boolean playerModelIsPTZGuideVisibleGet = false;
        String playerModelTitle = null;
        OSDViewModel playerModelOsd = null;
        MediaInfoViewModel playerModelMediaInfo = null;
        int mboundView11Visibility = 0;
        String playerModelLeftTitle = null;
        String playerModelToastMessage = null;
        int mediaInfoPanelVisibility = 0;
        int mboundView13Visibility = 0;
        ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreenGet = false;
        boolean playerModelSupportSpeakingTipGet = false;
        int mboundView6Visibility = 0;
        int mboundView8Visibility = 0;

        // 0xffff covers all sixteen source bits; the higher bits ORed below only record which
        // branch of a condition was taken and never start work on their own.
        if ((dirtyFlags & 0xffffL) != 0) {

                if ((dirtyFlags & 0xc004L) != 0) {
                        ObservableBoolean playerModelMediaInfoVisible = null;
                        boolean playerModelMediaInfoVisibleGet = false;
                        // Each nested read is null-guarded, so a missing model or a missing
                        // mediaInfo leaves the flag false and the panel GONE.
                        if (playerModel != null) {
                            // read playerModel.mediaInfo
                            playerModelMediaInfo = playerModel.mediaInfo;
                        }


                        if (playerModelMediaInfo != null) {
                            // read playerModel.mediaInfo.visible
                            playerModelMediaInfoVisible = playerModelMediaInfo.visible;
                        }
                        // Re-registers slot 2 on the current visible object, or unregisters it
                        // when null, so a visible flag from an old model stops triggering rebinds.
                        updateRegistration(2, playerModelMediaInfoVisible);


                        if (playerModelMediaInfoVisible != null) {
                            // read playerModel.mediaInfo.visible.get()
                            playerModelMediaInfoVisibleGet = playerModelMediaInfoVisible.get();
                        }
                    // Records the branch taken, 0x800000 for visible and 0x400000 for hidden, in
                    // the local copy only.
                    if((dirtyFlags & 0xc004L) != 0) {
                        if(playerModelMediaInfoVisibleGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read playerModel.mediaInfo.visible.get() ? View.VISIBLE : View.GONE
                        mediaInfoPanelVisibility = ((playerModelMediaInfoVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Worked example: a full-screen change sets 0x8, and 0x8 & 0xc008 is nonzero, so
                // this block reads the flag and the block at 760 applies it.
                if ((dirtyFlags & 0xc008L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.isFullScreen
                            playerModelIsFullScreen = playerModel.isFullScreen;
                        }
                        // Slot 3 is registered here and again at 714; both register the same
                        // object, so the second call leaves one listener in place.
                        updateRegistration(3, playerModelIsFullScreen);


                        if (playerModelIsFullScreen != null) {
                            // read playerModel.isFullScreen.get()
                            playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                        }
                    if((dirtyFlags & 0xc008L) != 0) {
                        if(playerModelIsFullScreenGet) {
                                // Full screen feeds several conditions at once, so each branch ORs
                                // a group of branch bits rather than a single one.
                                dirtyFlags |= 0x20088000000L;
                        }
                        else {
                                dirtyFlags |= 0x10044000000L;
                        }
                    }


                        // Kept as its own value because several layout helpers at 763 to 769 take
                        // the inverse of full screen.
                        notFullScreen = !playerModelIsFullScreenGet;

                        // read playerModel.isFullScreen.get() ? View.GONE : View.VISIBLE
                        titleBarVisibility = ((playerModelIsFullScreenGet) ? (View.GONE) : (View.VISIBLE));

                        // outside full screen the plugin panel sits below the player
                        pluginPanelLayoutBelow = ((playerModelIsFullScreenGet) ? (0) : (R.id.media_player_root));
                }
                // Retry view visibility follows isRetryVisible directly: true gives VISIBLE, false
                // or any null along the path gives GONE.
                if ((dirtyFlags & 0xc010L) != 0) {
                        ObservableBoolean playerModelIsRetryVisible = null;
                        boolean playerModelIsRetryVisibleGet = false;
                        if (playerModel != null) {
                            // read playerModel.isRetryVisible
                            playerModelIsRetryVisible = playerModel.isRetryVisible;
                        }
                        updateRegistration(4, playerModelIsRetryVisible);


                        if (playerModelIsRetryVisible != null) {
                            // read playerModel.isRetryVisible.get()
                            playerModelIsRetryVisibleGet = playerModelIsRetryVisible.get();
                        }
                    if((dirtyFlags & 0xc010L) != 0) {
                        if(playerModelIsRetryVisibleGet) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }


                        // read playerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
                        retryViewVisibility = ((playerModelIsRetryVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Uses 0xc800 for the loading flag, while the videoLoading child model itself is
                // only pushed to its view under 0xc000 at 774.
                if ((dirtyFlags & 0xc800L) != 0) {
                        ObservableBoolean playerModelVideoLoadingVisible = null;
                        boolean playerModelVideoLoadingVisibleGet = false;
                        if (playerModel != null) {
                            // read playerModel.videoLoading
                            playerModelVideoLoading = playerModel.videoLoading;
                        }


                        if (playerModelVideoLoading != null) {
                            // read playerModel.videoLoading.visible
                            playerModelVideoLoadingVisible = playerModelVideoLoading.visible;
                        }
                        updateRegistration(11, playerModelVideoLoadingVisible);


                        if (playerModelVideoLoadingVisible != null) {
                            // read playerModel.videoLoading.visible.get()
                            playerModelVideoLoadingVisibleGet = playerModelVideoLoadingVisible.get();
                        }
                    if((dirtyFlags & 0xc800L) != 0) {
                        if(playerModelVideoLoadingVisibleGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                        // read playerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
                        videoLoadingVisibility = ((playerModelVideoLoadingVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // The left title string can be null; it is passed on to the title bar unchanged.
                if ((dirtyFlags & 0xc020L) != 0) {
                        ObservableField<String> playerModelLeftTitleField = null;
                        if (playerModel != null) {
                            // read playerModel.leftTitle
                            playerModelLeftTitleField = playerModel.leftTitle;
                        }
                        updateRegistration(5, playerModelLeftTitleField);


                        if (playerModelLeftTitleField != null) {
                            // read playerModel.leftTitle.get()
                            playerModelLeftTitle = playerModelLeftTitleField.get();
                        }
                }
                // Runs for a microphone change, a tip-support change or a full refresh; only the
                // microphone flag is read here, the tip flag is read later and only when needed.
                if ((dirtyFlags & 0xc101L) != 0) {
                        ObservableBoolean playerModelControlBarMicrophoneEnabled = null;

                        if (playerModel != null) {
                            // read playerModel.controlBar
                            playerModelControlBar = playerModel.controlBar;
                        }


                        if (playerModelControlBar != null) {
                            // read playerModel.controlBar.microphoneEnabled
                            playerModelControlBarMicrophoneEnabled = playerModelControlBar.microphoneEnabled;
                        }
                        updateRegistration(8, playerModelControlBarMicrophoneEnabled);


                        if (playerModelControlBarMicrophoneEnabled != null) {
                            // read playerModel.controlBar.microphoneEnabled.get()
                            playerModelControlBarMicrophoneEnabledGet = playerModelControlBarMicrophoneEnabled.get();
                        }
                    // When the microphone is enabled, branch bit 0x20000000 is set, which is what
                    // lets the block at 694 read the tip flag at all.
                    if((dirtyFlags & 0xc101L) != 0) {
                        if(playerModelControlBarMicrophoneEnabledGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                        ObservableField<String> playerModelTitleField = null;
                        if (playerModel != null) {
                            // read playerModel.title
                            playerModelTitleField = playerModel.title;
                        }
                        updateRegistration(6, playerModelTitleField);


                        if (playerModelTitleField != null) {
                            // read playerModel.title.get()
                            playerModelTitle = playerModelTitleField.get();
                        }
                }
                // Also runs for full-screen changes (0x8 is in 0xc208), since the guide's
                // visibility combines both flags at 745.
                if ((dirtyFlags & 0xc208L) != 0) {
                        ObservableBoolean playerModelIsPTZGuideVisible = null;
                        if (playerModel != null) {
                            // read playerModel.isPTZGuideVisible
                            playerModelIsPTZGuideVisible = playerModel.isPTZGuideVisible;
                        }
                        updateRegistration(9, playerModelIsPTZGuideVisible);


                        if (playerModelIsPTZGuideVisible != null) {
                            // read playerModel.isPTZGuideVisible.get()
                            playerModelIsPTZGuideVisibleGet = playerModelIsPTZGuideVisible.get();
                        }
                    // Branch bit 0x80000000000 marks the guide flag as true and makes the block at
                    // 708 read full-screen state.
                    if((dirtyFlags & 0xc208L) != 0) {
                        if(playerModelIsPTZGuideVisibleGet) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                }
                // Page loading visibility drives mboundView11, the loading layout held by this
                // class.
                if ((dirtyFlags & 0xc002L) != 0) {
                        PageLoadingViewModel playerModelPageLoading = null;
                        ObservableBoolean playerModelPageLoadingVisible = null;
                        boolean playerModelPageLoadingVisibleGet = false;
                        if (playerModel != null) {
                            // read playerModel.pageLoading
                            playerModelPageLoading = playerModel.pageLoading;
                        }


                        if (playerModelPageLoading != null) {
                            // read playerModel.pageLoading.visible
                            playerModelPageLoadingVisible = playerModelPageLoading.visible;
                        }
                        updateRegistration(1, playerModelPageLoadingVisible);


                        if (playerModelPageLoadingVisible != null) {
                            // read playerModel.pageLoading.visible.get()
                            playerModelPageLoadingVisibleGet = playerModelPageLoadingVisible.get();
                        }
                    if((dirtyFlags & 0xc002L) != 0) {
                        if(playerModelPageLoadingVisibleGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read playerModel.pageLoading.visible.get() ? View.VISIBLE : View.GONE
                        mboundView11Visibility = ((playerModelPageLoadingVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Only the toast's visibility is decided here; its text comes from the 0xe000
                // block, so the two can change on their own.
                if ((dirtyFlags & 0xc400L) != 0) {
                        ObservableBoolean playerModelIsToastVisible = null;
                        boolean playerModelIsToastVisibleGet = false;
                        if (playerModel != null) {
                            // read playerModel.isToastVisible
                            playerModelIsToastVisible = playerModel.isToastVisible;
                        }
                        updateRegistration(10, playerModelIsToastVisible);


                        if (playerModelIsToastVisible != null) {
                            // read playerModel.isToastVisible.get()
                            playerModelIsToastVisibleGet = playerModelIsToastVisible.get();
                        }
                    if((dirtyFlags & 0xc400L) != 0) {
                        if(playerModelIsToastVisibleGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                        // read playerModel.isToastVisible.get() ? View.VISIBLE : View.GONE
                        txtMessageVisibility = ((playerModelIsToastVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // osd is a plain field with no listener slot, so it is re-read only when the model
                // is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc000L) != 0) {
                        if (playerModel != null) {
                            // read playerModel.osd
                            playerModelOsd = playerModel.osd;
                        }
                }
                // 0xd000 combines the resize flag bit 0x1000 with the model bit 0x4000 and the
                // refresh bit 0x8000.
                if ((dirtyFlags & 0xd000L) != 0) {
                        ObservableBoolean playerModelIsVideoViewResizeEnabled = null;
                        boolean playerModelIsVideoViewResizeEnabledGet = false;
                        if (playerModel != null) {
                            // read playerModel.isVideoViewResizeEnabled
                            playerModelIsVideoViewResizeEnabled = playerModel.isVideoViewResizeEnabled;
                        }
                        updateRegistration(12, playerModelIsVideoViewResizeEnabled);


                        if (playerModelIsVideoViewResizeEnabled != null) {
                            // read playerModel.isVideoViewResizeEnabled.get()
                            playerModelIsVideoViewResizeEnabledGet = playerModelIsVideoViewResizeEnabled.get();
                        }
                    if((dirtyFlags & 0xd000L) != 0) {
                        if(playerModelIsVideoViewResizeEnabledGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }


                        // read playerModel.isVideoViewResizeEnabled.get() ? View.VISIBLE : View.GONE
                        mboundView13Visibility = ((playerModelIsVideoViewResizeEnabledGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Toast text is refreshed on its own bit 0x2000 as well as on model changes or a
                // full refresh.
                if ((dirtyFlags & 0xe000L) != 0) {
                        ObservableField<String> playerModelToastMessageField = null;
                        if (playerModel != null) {
                            // read playerModel.toastMessage
                            playerModelToastMessageField = playerModel.toastMessage;
                        }
                        updateRegistration(13, playerModelToastMessageField);


                        if (playerModelToastMessageField != null) {
                            // read playerModel.toastMessage.get()
                            playerModelToastMessage = playerModelToastMessageField.get();
                        }
                }
                // Recording view visibility follows recordingView.visible, with GONE for any null
                // along the path.
                if ((dirtyFlags & 0xc080L) != 0) {
                        ObservableBoolean playerModelRecordingViewVisible = null;
                        boolean playerModelRecordingViewVisibleGet = false;
                        if (playerModel != null) {
                            // read playerModel.recordingView
                            playerModelRecordingView = playerModel.recordingView;
                        }


                        if (playerModelRecordingView != null) {
                            // read playerModel.recordingView.visible
                            playerModelRecordingViewVisible = playerModelRecordingView.visible;
                        }
                        updateRegistration(7, playerModelRecordingViewVisible);


                        if (playerModelRecordingViewVisible != null) {
                            // read playerModel.recordingView.visible.get()
                            playerModelRecordingViewVisibleGet = playerModelRecordingViewVisible.get();
                        }
                    if((dirtyFlags & 0xc080L) != 0) {
                        if(playerModelRecordingViewVisibleGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read playerModel.recordingView.visible.get() ? View.VISIBLE : View.GONE
                        recordingViewVisibility = ((playerModelRecordingViewVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Short-circuit of the speaking-tip condition: supportSpeakingTip is read and registered
        // in slot 0 only if the microphone was enabled; otherwise slot 0 keeps its earlier
        // registration and the result stays false.
        if ((dirtyFlags & 0x20000000L) != 0) {
                ObservableBoolean playerModelSupportSpeakingTip = null;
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
        // Short-circuit of the PTZ condition: full screen is read here only when the guide flag is
        // true, because the block at 383 may not have run for a guide-only change (0x200 is not in
        // 0xc008).
        if ((dirtyFlags & 0x80000000000L) != 0) {

                if (playerModel != null) {
                    // read playerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                updateRegistration(3, playerModelIsFullScreen);


                if (playerModelIsFullScreen != null) {
                    // read playerModel.isFullScreen.get()
                    playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                }
            // Repeats the full-screen branch marking, since the read above may be the only one in
            // this pass.
            if((dirtyFlags & 0xc008L) != 0) {
                if(playerModelIsFullScreenGet) {
                        dirtyFlags |= 0x20088000000L;
                }
                else {
                        dirtyFlags |= 0x10044000000L;
                }
            }
        }
        // Worked example: with microphoneEnabled true and supportSpeakingTip false the result is
        // false, so mboundView6 becomes GONE.
        if ((dirtyFlags & 0xc101L) != 0) {
                // the speaking tip needs both an enabled microphone and tip support
                boolean speakingTipShown = playerModelControlBarMicrophoneEnabledGet && playerModelSupportSpeakingTipGet;
            if((dirtyFlags & 0xc101L) != 0) {
                if(speakingTipShown) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                mboundView6Visibility = ((speakingTipShown) ? (View.VISIBLE) : (View.GONE));
        }

        // Worked example: a guide flag of true while not in full screen gives false, so
        // mboundView8 stays GONE until full screen is entered.
        if ((dirtyFlags & 0xc208L) != 0) {
                // the PTZ guide only shows in full screen
                boolean ptzGuideShown = playerModelIsPTZGuideVisibleGet && playerModelIsFullScreenGet;
            if((dirtyFlags & 0xc208L) != 0) {
                if(ptzGuideShown) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                mboundView8Visibility = ((ptzGuideShown) ? (View.VISIBLE) : (View.GONE));
        }

        // The four control bar helpers receive full screen or its inverse in opposite pairs, so a
        // flip moves every rule together; all of these writes belong to one mask so none is left
        // in the old layout.
        if ((dirtyFlags & 0xc008L) != 0) {

            NvCommonBindingUtils.setAlignParentRight(this.controlBar, playerModelIsFullScreenGet);
            NvCommonBindingUtils.setAlignParentBottom(this.controlBar, notFullScreen);
            NvCommonBindingUtils.setCenterHorizontal(this.controlBar, notFullScreen);
            NvCommonBindingUtils.setCenterVertical(this.controlBar, playerModelIsFullScreenGet);
            // Vertical in full screen, horizontal otherwise. It is reapplied every time
            // full-screen state is rebound.
            this.mboundView13.setOrientation(((playerModelIsFullScreenGet) ? (LinearLayout.VERTICAL) : (LinearLayout.HORIZONTAL)));
            // The speaking tip gets the inverse of full screen, the same value given to the
            // control bar's bottom rule.
            NvCommonBindingUtils.setAlignParentBottom(this.mboundView6, notFullScreen);
            // Receives 0 in full screen and R.id.media_player_root otherwise, as worked out at
            // 411.
            NvCommonBindingUtils.setLayoutBelow(this.pluginPanel, pluginPanelLayoutBelow);
            NvCommonBindingUtils.setAlignParentBottom(this.pluginPanel, playerModelIsFullScreenGet);
            // The title bar is GONE in full screen and VISIBLE otherwise.
            this.titleBar.setVisibility(titleBarVisibility);
        }
        // The child view models are pushed only on a model change or a full refresh; their inner
        // fields are left for the child views to follow.
        if ((dirtyFlags & 0xc000L) != 0) {

                this.controlBar.setModel(playerModelControlBar);
                this.mediaInfoPanel.setModel(playerModelMediaInfo);
                this.mediaPlayerRecordingView.setModel(playerModelRecordingView);
                this.osdView.setModel(playerModelOsd);
                this.videoLoading.setModel(playerModelVideoLoading);
        }
        // Every write below is guarded by the same mask as the block that computed its value, so a
        // view is never given a default that was not recomputed in this pass.
        if ((dirtyFlags & 0xc002L) != 0) {

                this.mboundView11.setVisibility(mboundView11Visibility);
        }
        // Visibility here depends on the resize flag alone.
        if ((dirtyFlags & 0xd000L) != 0) {

                this.mboundView13.setVisibility(mboundView13Visibility);
        }
        // Applies the speaking-tip result from 730.
        if ((dirtyFlags & 0xc101L) != 0) {

                this.mboundView6.setVisibility(mboundView6Visibility);
        }
        // Applies the PTZ guide result from 745.
        if ((dirtyFlags & 0xc208L) != 0) {

                this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // Visibility is set after setModel at 777, so on a new model the panel gets its data
        // before it is shown.
        if ((dirtyFlags & 0xc004L) != 0) {

                this.mediaInfoPanel.setVisibility(mediaInfoPanelVisibility);
        }
        // The recording view, like the media info panel, gets its model at 778 before this
        // visibility write.
        if ((dirtyFlags & 0xc080L) != 0) {

                this.mediaPlayerRecordingView.setVisibility(recordingViewVisibility);
        }
        // The retry view's visibility is its only binding.
        if ((dirtyFlags & 0xc010L) != 0) {

                this.retryView.setVisibility(retryViewVisibility);
        }
        // leftTitle and title have separate bits, 0x20 and 0x40, so one can change without
        // rewriting the other.
        if ((dirtyFlags & 0xc020L) != 0) {

                this.titleBar.setLeftText(playerModelLeftTitle);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

                this.titleBar.setTitleText(playerModelTitle);
        }
        // Text and visibility of txtMessage are written under different masks, matching the split
        // between toastMessage and isToastVisible.
        if ((dirtyFlags & 0xe000L) != 0) {

                TextViewBindingAdapter.setText(this.txtMessage, playerModelToastMessage);
        }
        // Toast visibility is applied on its own bit 0x400 or on a model change or full refresh.
        if ((dirtyFlags & 0xc400L) != 0) {

                this.txtMessage.setVisibility(txtMessageVisibility);
        }
        // Last write of the pass; the video loading view already received its model at 780 when
        // the model changed.
        if ((dirtyFlags & 0xc800L) != 0) {

                this.videoLoading.setVisibility(videoLoadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
