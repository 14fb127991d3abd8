/*
 * Binds a live-player control panel to a PlayerModel and a LivePlayerPresenter, and turns model
 * state into button visibility, widths, labels, icons, text colors and bar alignment. Setters and
 * observable-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the model fields whose bits are set, moves its
 * observable registrations to whatever the current model holds, and then updates only the views
 * whose inputs were recomputed. Clicks on four of the five buttons reach _internalCallbackOnClick
 * with the id each listener was built with, and are forwarded to the presenter if one is set.
 * After construction, mDirtyFlags is shared between callers and the binding pass, so each read and
 * write of it happens under the instance lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implements the callback OnClickListener's Listener interface so the four listener objects built
 * in the constructor can send clicks back into _internalCallbackOnClick, each carrying its numeric
 * source id.
 */
public class ViewCameraPlayerLiveControlPanelBindingImpl extends ViewCameraPlayerLiveControlPanelBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: this layout declares no included layouts and no id-only views, so
     * mapBindings fills the bindings array from the bound views alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work. Bits 0 to 10 mark a changed observable slot, 0x800 the presenter,
     * 0x1000 the model and 0x2000 a full invalidation. Starting at -1 marks everything dirty until
     * the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Container views kept by this class. executeBindings gives each container the same visibility
     * as its button, and aligns controlBarContainer to the top or bottom of its parent by
     * full-screen state.
     */
    @NonNull
    private final android.widget.LinearLayout controlBarContainer;
    @NonNull
    private final android.view.View unlockContainer;
    @NonNull
    private final android.view.View lightContainer;
    @NonNull
    private final android.view.View twoWayTalkContainer;
    @NonNull
    private final android.view.View talkContainer;
    @NonNull
    private final android.view.View sirenContainer;
    /**
     * Listeners are created once in the constructor with source ids 1 to 4 (unlock 1, light 2,
     * two-way talk 3, siren 4). They are attached to the buttons only when executeBindings sees
     * the 0x2000 full-invalidation bit.
     */
    @Nullable
    private final android.view.View.OnClickListener unlockClickListener;
    @Nullable
    private final android.view.View.OnClickListener twoWayTalkClickListener;
    @Nullable
    private final android.view.View.OnClickListener sirenClickListener;
    @Nullable
    private final android.view.View.OnClickListener lightClickListener;

    /**
     * Public entry point. mapBindings walks root and collects 12 views into an array whose indices
     * the private constructor relies on, so a change to the layout's bound-view count must be
     * matched by the 12 here.
     */
    public ViewCameraPlayerLiveControlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root MediaRelativeLayout. It goes to the base class together with the five
     * CommonButton entries, while the containers at indices 1, 2, 4, 6, 8 and 10 are kept in this
     * class's own fields.
     */
    private ViewCameraPlayerLiveControlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable slots, matching the registration ids 0 to 10 used
        // by updateRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 11
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[5]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[11]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[7]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[9]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            );
        // Every mapped view has its tag reset to null once it is held in a field. The casts on the
        // bindings array depend on the indices matching the layout, and a mismatch fails with
        // ClassCastException during construction.
        this.btnLight.setTag(null);
        this.btnSiren.setTag(null);
        this.btnTalk.setTag(null);
        this.btnTwoWayTalk.setTag(null);
        this.btnUnlock.setTag(null);
        this.cameraPlayerBottomBarLive.setTag(null);
        this.controlBarContainer = (android.widget.LinearLayout) bindings[1];
        this.controlBarContainer.setTag(null);
        this.sirenContainer = (android.view.View) bindings[10];
        this.sirenContainer.setTag(null);
        this.unlockContainer = (android.view.View) bindings[2];
        this.unlockContainer.setTag(null);
        this.lightContainer = (android.view.View) bindings[4];
        this.lightContainer.setTag(null);
        this.talkContainer = (android.view.View) bindings[6];
        this.talkContainer.setTag(null);
        this.twoWayTalkContainer = (android.view.View) bindings[8];
        this.twoWayTalkContainer.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        this.twoWayTalkClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        this.sirenClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        this.unlockClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        this.lightClickListener = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Runs after every field is assigned, because the first binding pass it requests reads the
        // views and the four listeners set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2000 rather than ORing into them. Every mask tested in
                // executeBindings includes 0x2000, except the full-screen branch bit, so this one
                // bit forces all values to be recomputed and every view setter, including
                // click-listener attachment, to run.
                mDirtyFlags = 0x2000L;
        }
        // Schedules a later binding pass instead of running executeBindings immediately, so
        // several changes in a row can be handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which is from a setter, field change or invalidateAll
            // until the next executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 46 and 44 are the ids this class also passes to notifyPropertyChanged for the presenter and
     * the model. For a known id, an object of the wrong type throws ClassCastException. An unknown
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter) variable);
        }
        else if (44 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.PlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x800 is in no mask that executeBindings tests (0x37ff leaves it out), so a new
            // presenter redraws nothing. Clicks still use it because _internalCallbackOnClick
            // reads mPresenter when each click arrives. A null presenter makes every click do
            // nothing.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(46);
        // Observers of this binding are told that variable 46 changed before the rebind is
        // requested.
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.PlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            // 0x1000 is part of every model-derived mask, so replacing the model, or setting it to
            // null, recomputes every value and moves each observable registration to the new
            // model's fields. With a null model every flag reads false and the count reads 0, so
            // all five buttons and their containers become GONE and every width takes nvued_134px.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot number passed to
     * updateRegistration in executeBindings, and each case sets bit 1 << localFieldId. Returning
     * true asks the base class to rebind. Slots outside 0 to 10 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelSupportTwoWayTalk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelControlButtonsCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangePlayerModelSupportSiren((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelControlBarMicrophoneEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelSupportUnlock((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayerModelIsLightOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlayerModelWithWhiteTextButtonsWhenFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePlayerModelControlBarSirenEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlayerModelSupportLightControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePlayerModelSupportTalk((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelSupportTwoWayTalk(androidx.databinding.ObservableBoolean PlayerModelSupportTwoWayTalk, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableInt send from
        // set(), and any other id is ignored. Example: supportTwoWayTalk.set(true) arrives as slot
        // 0 and sets 0x1, so the next pass reruns only the blocks masked by 0x3001.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which reruns only the threshold test and the five setLayoutWidth calls.
     */
    private boolean onChangePlayerModelControlButtonsCount(androidx.databinding.ObservableInt PlayerModelControlButtonsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which reruns only the siren button and container visibility.
     */
    private boolean onChangePlayerModelSupportSiren(androidx.databinding.ObservableBoolean PlayerModelSupportSiren, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8. It falls inside 0x3108, so controlBar is read again, and the microphone
     * text, icons and btnTalk label visibility are recomputed.
     */
    private boolean onChangePlayerModelControlBarMicrophoneEnabled(androidx.databinding.ObservableBoolean PlayerModelControlBarMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which reruns only the unlock button and container visibility.
     */
    private boolean onChangePlayerModelSupportUnlock(androidx.databinding.ObservableBoolean PlayerModelSupportUnlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which reruns both the text colors (mask 0x30a0) and the control bar
     * alignment (mask 0x3020).
     */
    private boolean onChangePlayerModelIsFullScreen(androidx.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which reruns only the light button icon and label.
     */
    private boolean onChangePlayerModelIsLightOn(androidx.databinding.ObservableBoolean PlayerModelIsLightOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80. It affects only the five text colors, and outside full screen the value is
     * forced to false, so a change there still yields black text.
     */
    private boolean onChangePlayerModelWithWhiteTextButtonsWhenFullScreen(androidx.databinding.ObservableBoolean PlayerModelWithWhiteTextButtonsWhenFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100. Inside 0x3108 it rereads controlBar, then refreshes the siren icon and
     * label.
     */
    private boolean onChangePlayerModelControlBarSirenEnabled(androidx.databinding.ObservableBoolean PlayerModelControlBarSirenEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which reruns only the light button and container visibility.
     */
    private boolean onChangePlayerModelSupportLightControl(androidx.databinding.ObservableBoolean PlayerModelSupportLightControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which reruns only the talk button and container visibility.
     */
    private boolean onChangePlayerModelSupportTalk(androidx.databinding.ObservableBoolean PlayerModelSupportTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes values only for the groups whose bits are set, then
     * it applies them to views under the same masks, so views whose inputs did not change are not
     * touched. Locals start at false, 0 or null, which is also what a missing model or observable
     * yields.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter on another thread cannot swap them
        // partway through the pass.
        LivePlayerPresenter presenter = mPresenter;
        PlayerModel playerModel = mPlayerModel;
        ObservableBoolean playerModelSupportTwoWayTalk = null;
        boolean playerModelSupportTwoWayTalkGet = false;
        int playerModelSupportTwoWayTalkGetViewVISIBLEGetViewGONE = 0;
        ControlBarModel playerModelControlBar = null;
        ObservableBoolean playerModelControlBarMicrophoneEnabled = null;
        boolean playerModelControlBarMicrophoneEnabledGet = false;
        String playerModelControlBarMicrophoneEnabledBtnTwoWayTalkAndroidStringLivePlayButtonMicOffBtnTwoWayTalkAndroidStringLivePlayButtonMicOn = null;
        Drawable playerModelControlBarMicrophoneEnabledBtnTalkAndroidDrawableNvV5PlayerMicrophoneOnLayersBtnTalkAndroidDrawableNvV5PlayerMicrophoneOffLayers = null;
        Drawable playerModelControlBarMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector = null;
        boolean playerModelControlBarMicrophoneEnabledTalkBtnTalkSetNvTextVisibleTrue = false;
        ObservableBoolean playerModelControlBarSirenEnabled = null;
        boolean playerModelControlBarSirenEnabledGet = false;
        Drawable playerModelControlBarSirenEnabledBtnSirenAndroidDrawableNvV5PlayerSirenOffSmallSelectorBtnSirenAndroidDrawableNvV5PlayerSirenOnSmallSelector = null;
        String playerModelControlBarSirenEnabledBtnSirenAndroidStringLivePlayButtonSirenOnBtnSirenAndroidStringLivePlayButtonSirenOff = null;
        ObservableInt playerModelControlButtonsCount = null;
        int playerModelControlButtonsCountGet = 0;
        boolean playerModelControlButtonsCountInt3 = false;
        float playerModelControlButtonsCountInt3BtnLightResourcesGetDimensionNvued100pxBtnLightResourcesGetDimensionNvued134px = 0;
        float playerModelControlButtonsCountInt3BtnSirenResourcesGetDimensionNvued100pxBtnSirenResourcesGetDimensionNvued134px = 0;
        float playerModelControlButtonsCountInt3BtnTalkResourcesGetDimensionNvued100pxBtnTalkResourcesGetDimensionNvued134px = 0;
        float playerModelControlButtonsCountInt3BtnTwoWayTalkResourcesGetDimensionNvued100pxBtnTwoWayTalkResourcesGetDimensionNvued134px = 0;
        float playerModelControlButtonsCountInt3BtnUnlockResourcesGetDimensionNvued100pxBtnUnlockResourcesGetDimensionNvued134px = 0;
        ObservableBoolean playerModelSupportSiren = null;
        boolean playerModelSupportSirenGet = false;
        int playerModelSupportSirenGetViewVISIBLEGetViewGONE = 0;
        ObservableBoolean playerModelSupportUnlock = null;
        boolean playerModelSupportUnlockGet = false;
        int playerModelSupportUnlockGetViewVISIBLEGetViewGONE = 0;
        ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreenGet = false;
        boolean playerModelIsFullScreenNotGet = false;
        ObservableBoolean playerModelIsLightOn = null;
        boolean playerModelIsLightOnGet = false;
        Drawable playerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSmallSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSmallSelector = null;
        String playerModelIsLightOnBtnLightAndroidStringLivePlayButtonLightOffBtnLightAndroidStringLivePlayButtonLightOn = null;
        ObservableBoolean playerModelSupportLightControl = null;
        boolean playerModelSupportLightControlGet = false;
        int playerModelSupportLightControlGetViewVISIBLEGetViewGONE = 0;
        ObservableBoolean playerModelSupportTalk = null;
        boolean playerModelSupportTalkGet = false;
        int playerModelSupportTalkGetViewVISIBLEGetViewGONE = 0;
        ObservableBoolean playerModelWithWhiteTextButtonsWhenFullScreen = null;
        boolean playerModelWithWhiteTextButtonsWhenFullScreenGet = false;
        int playerModelIsFullScreenBtnLightAndroidColorWhiteBtnLightAndroidColorBlack = 0;
        int playerModelIsFullScreenBtnSirenAndroidColorWhiteBtnSirenAndroidColorBlack = 0;
        int playerModelIsFullScreenBtnTalkAndroidColorWhiteBtnTalkAndroidColorBlack = 0;
        int playerModelIsFullScreenBtnTwoWayTalkAndroidColorWhiteBtnTwoWayTalkAndroidColorBlack = 0;
        int playerModelIsFullScreenBtnUnlockAndroidColorWhiteBtnUnlockAndroidColorBlack = 0;

        // 0x37ff covers slots 0 to 10, the model bit and invalidateAll, but not 0x800, so a
        // presenter change alone skips all of this work.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each group below follows the same steps. It reads the observable from the model,
            // points registration slot n at it, reads its value (false or 0 if either is null),
            // records the branch taken in the local flags, then derives the view value.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.supportTwoWayTalk
                        playerModelSupportTwoWayTalk = playerModel.supportTwoWayTalk;
                    }
                    // Re-pointing slot 0 on each pass makes the listener follow whichever
                    // ObservableBoolean the current model holds. With a null model it is given
                    // null.
                    updateRegistration(0, playerModelSupportTwoWayTalk);


                    // true gives VISIBLE and false gives GONE, so a feature reported as
                    // unsupported leaves its button and container taking no layout space.
                    if (playerModelSupportTwoWayTalk != null) {
                        // read playerModel.supportTwoWayTalk.get()
                        playerModelSupportTwoWayTalkGet = playerModelSupportTwoWayTalk.get();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(playerModelSupportTwoWayTalkGet) {
                            dirtyFlags |= 140737488355328L;
                    }
                    else {
                            dirtyFlags |= 70368744177664L;
                    }
                }


                    // read playerModel.supportTwoWayTalk.get()
                    playerModelSupportTwoWayTalkGetViewVISIBLEGetViewGONE = ((playerModelSupportTwoWayTalkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x3108 joins the microphone (0x8) and siren (0x100) bits because both are read
            // through playerModel.controlBar. The ControlBarModel is fetched once, then each
            // sub-block checks its own bit.
            if ((dirtyFlags & 0x3108L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.controlBar
                        playerModelControlBar = playerModel.controlBar;
                    }

                // Worked example for microphoneEnabled true: btnTwoWayTalk gets the
                // LivePlay_Button_MicOff text and the microphone_off_selector drawable, and
                // btnTalk gets microphone_on_layers with its label hidden. false gives MicOn,
                // microphone_on_selector, microphone_off_layers, and a visible label.
                if ((dirtyFlags & 0x3008L) != 0) {
                        if (playerModelControlBar != null) {
                            // read playerModel.controlBar.microphoneEnabled
                            playerModelControlBarMicrophoneEnabled = playerModelControlBar.microphoneEnabled;
                        }
                        // controlBar itself has no registration, so a new ControlBarModel object
                        // on the model is picked up only by the next pass that rereads it (bits
                        // 0x8, 0x100, 0x1000 or 0x2000).
                        updateRegistration(3, playerModelControlBarMicrophoneEnabled);


                        if (playerModelControlBarMicrophoneEnabled != null) {
                            // read playerModel.controlBar.microphoneEnabled.get()
                            playerModelControlBarMicrophoneEnabledGet = playerModelControlBarMicrophoneEnabled.get();
                        }
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(playerModelControlBarMicrophoneEnabledGet) {
                                dirtyFlags |= 679477248L;
                        }
                        else {
                                dirtyFlags |= 339738624L;
                        }
                    }


                        // The text and the two drawables are looked up through the very button
                        // that will show them, using that view's resources and context.
                        playerModelControlBarMicrophoneEnabledBtnTwoWayTalkAndroidStringLivePlayButtonMicOffBtnTwoWayTalkAndroidStringLivePlayButtonMicOn = btnTwoWayTalk.getResources().getString((playerModelControlBarMicrophoneEnabledGet) ? (R.string.LivePlay_Button_MicOff) : (R.string.LivePlay_Button_MicOn));
                        playerModelControlBarMicrophoneEnabledBtnTalkAndroidDrawableNvV5PlayerMicrophoneOnLayersBtnTalkAndroidDrawableNvV5PlayerMicrophoneOffLayers = ((playerModelControlBarMicrophoneEnabledGet) ? (AppCompatResources.getDrawable(btnTalk.getContext(), R.drawable.nv_v5_player_microphone_on_layers)) : (AppCompatResources.getDrawable(btnTalk.getContext(), R.drawable.nv_v5_player_microphone_off_layers)));
                        playerModelControlBarMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector = ((playerModelControlBarMicrophoneEnabledGet) ? (AppCompatResources.getDrawable(btnTwoWayTalk.getContext(), R.drawable.nv_v5_player_microphone_off_selector)) : (AppCompatResources.getDrawable(btnTwoWayTalk.getContext(), R.drawable.nv_v5_player_microphone_on_selector)));
                        // read !playerModel.controlBar.microphoneEnabled.get()
                        playerModelControlBarMicrophoneEnabledTalkBtnTalkSetNvTextVisibleTrue = !playerModelControlBarMicrophoneEnabledGet;
                }
                // Worked example: sirenEnabled true gives the siren_off_small_selector drawable
                // and the LivePlay_Button_SirenOn text. false gives siren_on_small_selector and
                // LivePlay_Button_SirenOff.
                if ((dirtyFlags & 0x3100L) != 0) {


                        if (playerModelControlBar != null) {
                            // read playerModel.controlBar.sirenEnabled
                            playerModelControlBarSirenEnabled = playerModelControlBar.sirenEnabled;
                        }
                        // Slot 8 follows controlBar.sirenEnabled. A null controlBar gives the slot
                        // null and leaves the value false.
                        updateRegistration(8, playerModelControlBarSirenEnabled);


                        if (playerModelControlBarSirenEnabled != null) {
                            // read playerModel.controlBar.sirenEnabled.get()
                            playerModelControlBarSirenEnabledGet = playerModelControlBarSirenEnabled.get();
                        }
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(playerModelControlBarSirenEnabledGet) {
                                dirtyFlags |= 8589967360L;
                        }
                        else {
                                dirtyFlags |= 4294983680L;
                        }
                    }


                        playerModelControlBarSirenEnabledBtnSirenAndroidDrawableNvV5PlayerSirenOffSmallSelectorBtnSirenAndroidDrawableNvV5PlayerSirenOnSmallSelector = AppCompatResources.getDrawable(btnSiren.getContext(), (playerModelControlBarSirenEnabledGet) ? (R.drawable.nv_v5_player_siren_off_small_selector) : (R.drawable.nv_v5_player_siren_on_small_selector));
                        playerModelControlBarSirenEnabledBtnSirenAndroidStringLivePlayButtonSirenOnBtnSirenAndroidStringLivePlayButtonSirenOff = btnSiren.getResources().getString((playerModelControlBarSirenEnabledGet) ? (R.string.LivePlay_Button_SirenOn) : (R.string.LivePlay_Button_SirenOff));
                }
            }
            // The threshold is 3. A count of 3 or more picks dimen nvued_100px for all five
            // buttons, and anything lower, including the 0 from a null model or observable, picks
            // nvued_134px. Example: a count of 2 gives nvued_134px to every button.
            if ((dirtyFlags & 0x3002L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.controlButtonsCount
                        playerModelControlButtonsCount = playerModel.controlButtonsCount;
                    }
                    // Slot 1 is the only ObservableInt, and onFieldChange casts slot 1 to that
                    // type, so the slot number and the type must stay paired.
                    updateRegistration(1, playerModelControlButtonsCount);


                    if (playerModelControlButtonsCount != null) {
                        // read playerModel.controlButtonsCount.get()
                        playerModelControlButtonsCountGet = playerModelControlButtonsCount.get();
                    }

                    // read playerModel.controlButtonsCount.get() >= 3
                    playerModelControlButtonsCountInt3 = (playerModelControlButtonsCountGet) >= (3);
                if((dirtyFlags & 0x3002L) != 0) {
                    if(playerModelControlButtonsCountInt3) {
                            dirtyFlags |= 576461336419631104L;
                    }
                    else {
                            dirtyFlags |= 288230668209815552L;
                    }
                }


                    // getDimension returns the resource as a float in pixels for the button's own
                    // resources, and that value is later handed to setLayoutWidth.
                    playerModelControlButtonsCountInt3BtnLightResourcesGetDimensionNvued100pxBtnLightResourcesGetDimensionNvued134px = btnLight.getResources().getDimension((playerModelControlButtonsCountInt3) ? (com.melsatra.android.view.R.dimen.nvued_100px) : (com.melsatra.android.view.R.dimen.nvued_134px));
                    playerModelControlButtonsCountInt3BtnTwoWayTalkResourcesGetDimensionNvued100pxBtnTwoWayTalkResourcesGetDimensionNvued134px = ((playerModelControlButtonsCountInt3) ? (btnTwoWayTalk.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_100px)) : (btnTwoWayTalk.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_134px)));
                    playerModelControlButtonsCountInt3BtnUnlockResourcesGetDimensionNvued100pxBtnUnlockResourcesGetDimensionNvued134px = btnUnlock.getResources().getDimension((playerModelControlButtonsCountInt3) ? (com.melsatra.android.view.R.dimen.nvued_100px) : (com.melsatra.android.view.R.dimen.nvued_134px));
                    playerModelControlButtonsCountInt3BtnSirenResourcesGetDimensionNvued100pxBtnSirenResourcesGetDimensionNvued134px = ((playerModelControlButtonsCountInt3) ? (btnSiren.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_100px)) : (btnSiren.getResources().getDimension(com.melsatra.android.view.R.dimen.nvued_134px)));
                    playerModelControlButtonsCountInt3BtnTalkResourcesGetDimensionNvued100pxBtnTalkResourcesGetDimensionNvued134px = btnTalk.getResources().getDimension((playerModelControlButtonsCountInt3) ? (com.melsatra.android.view.R.dimen.nvued_100px) : (com.melsatra.android.view.R.dimen.nvued_134px));
            }
            // Siren support decides the visibility shared by btnSiren and sirenContainer: VISIBLE
            // when true, GONE when false or unreadable.
            if ((dirtyFlags & 0x3004L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.supportSiren
                        playerModelSupportSiren = playerModel.supportSiren;
                    }
                    updateRegistration(2, playerModelSupportSiren);


                    if (playerModelSupportSiren != null) {
                        // read playerModel.supportSiren.get()
                        playerModelSupportSirenGet = playerModelSupportSiren.get();
                    }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(playerModelSupportSirenGet) {
                            dirtyFlags |= 562949953421312L;
                    }
                    else {
                            dirtyFlags |= 281474976710656L;
                    }
                }


                    // read playerModel.supportSiren.get()
                    playerModelSupportSirenGetViewVISIBLEGetViewGONE = ((playerModelSupportSirenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlock support decides the visibility shared by btnUnlock and unlockContainer, with
            // the same VISIBLE or GONE rule.
            if ((dirtyFlags & 0x3010L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.supportUnlock
                        playerModelSupportUnlock = playerModel.supportUnlock;
                    }
                    updateRegistration(4, playerModelSupportUnlock);


                    if (playerModelSupportUnlock != null) {
                        // read playerModel.supportUnlock.get()
                        playerModelSupportUnlockGet = playerModelSupportUnlock.get();
                    }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(playerModelSupportUnlockGet) {
                            dirtyFlags |= 8796093022208L;
                    }
                    else {
                            dirtyFlags |= 4398046511104L;
                    }
                }


                    // read playerModel.supportUnlock.get()
                    playerModelSupportUnlockGetViewVISIBLEGetViewGONE = ((playerModelSupportUnlockGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x30a0 reruns on either a full-screen (0x20) or a white-text (0x80) change, because
            // the text colors depend on both. The alignment step further down uses only 0x3020.
            if ((dirtyFlags & 0x30a0L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.isFullScreen
                        playerModelIsFullScreen = playerModel.isFullScreen;
                    }
                    updateRegistration(5, playerModelIsFullScreen);


                    if (playerModelIsFullScreen != null) {
                        // read playerModel.isFullScreen.get()
                        playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                    }
                // In full screen, bit 0x200000000000 is set in the local flags. The block after
                // this group checks that bit to decide whether withWhiteTextButtonsWhenFullScreen
                // is read and registered at all. The other branch sets 0x100000000000.
                if((dirtyFlags & 0x30a0L) != 0) {
                    if(playerModelIsFullScreenGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // Alignment needs only the full-screen state, so a white-text change (0x80) alone
                // does not recompute it.
                if ((dirtyFlags & 0x3020L) != 0) {
                    // read !playerModel.isFullScreen.get()
                    playerModelIsFullScreenNotGet = !playerModelIsFullScreenGet;
                }
            }
            // Worked example: isLightOn true gives the light_on_small_selector drawable and the
            // LivePlay_Button_LightOff text. false gives light_off_small_selector and
            // LivePlay_Button_LightOn.
            if ((dirtyFlags & 0x3040L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.isLightOn
                        playerModelIsLightOn = playerModel.isLightOn;
                    }
                    updateRegistration(6, playerModelIsLightOn);


                    if (playerModelIsLightOn != null) {
                        // read playerModel.isLightOn.get()
                        playerModelIsLightOnGet = playerModelIsLightOn.get();
                    }
                if((dirtyFlags & 0x3040L) != 0) {
                    if(playerModelIsLightOnGet) {
                            dirtyFlags |= 2199025352704L;
                    }
                    else {
                            dirtyFlags |= 1099512676352L;
                    }
                }


                    playerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSmallSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSmallSelector = AppCompatResources.getDrawable(btnLight.getContext(), (playerModelIsLightOnGet) ? (R.drawable.nv_v5_player_light_on_small_selector) : (R.drawable.nv_v5_player_light_off_small_selector));
                    playerModelIsLightOnBtnLightAndroidStringLivePlayButtonLightOffBtnLightAndroidStringLivePlayButtonLightOn = btnLight.getResources().getString((playerModelIsLightOnGet) ? (R.string.LivePlay_Button_LightOff) : (R.string.LivePlay_Button_LightOn));
            }
            // Light control support decides the visibility shared by btnLight and lightContainer.
            if ((dirtyFlags & 0x3200L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.supportLightControl
                        playerModelSupportLightControl = playerModel.supportLightControl;
                    }
                    updateRegistration(9, playerModelSupportLightControl);


                    if (playerModelSupportLightControl != null) {
                        // read playerModel.supportLightControl.get()
                        playerModelSupportLightControlGet = playerModelSupportLightControl.get();
                    }
                if((dirtyFlags & 0x3200L) != 0) {
                    if(playerModelSupportLightControlGet) {
                            dirtyFlags |= 144115188075855872L;
                    }
                    else {
                            dirtyFlags |= 72057594037927936L;
                    }
                }


                    // read playerModel.supportLightControl.get()
                    playerModelSupportLightControlGetViewVISIBLEGetViewGONE = ((playerModelSupportLightControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Talk support decides the visibility shared by btnTalk and talkContainer.
            if ((dirtyFlags & 0x3400L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.supportTalk
                        playerModelSupportTalk = playerModel.supportTalk;
                    }
                    updateRegistration(10, playerModelSupportTalk);


                    if (playerModelSupportTalk != null) {
                        // read playerModel.supportTalk.get()
                        playerModelSupportTalkGet = playerModelSupportTalk.get();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                    if(playerModelSupportTalkGet) {
                            dirtyFlags |= 9007199254740992L;
                    }
                    else {
                            dirtyFlags |= 4503599627370496L;
                    }
                }


                    // read playerModel.supportTalk.get()
                    playerModelSupportTalkGetViewVISIBLEGetViewGONE = ((playerModelSupportTalkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // withWhiteTextButtonsWhenFullScreen is only read while in full screen
        if ((dirtyFlags & 0x200000000000L) != 0) {

                // Reached only when the full-screen branch set bit 0x200000000000 in this pass.
                // Outside full screen, slot 7 is not re-pointed here and the white-text value
                // keeps its false default.
                if (playerModel != null) {
                    // read playerModel.withWhiteTextButtonsWhenFullScreen
                    playerModelWithWhiteTextButtonsWhenFullScreen = playerModel.withWhiteTextButtonsWhenFullScreen;
                }
                // Slot 7 follows withWhiteTextButtonsWhenFullScreen only on passes taken in full
                // screen.
                updateRegistration(7, playerModelWithWhiteTextButtonsWhenFullScreen);


                if (playerModelWithWhiteTextButtonsWhenFullScreen != null) {
                    // read playerModel.withWhiteTextButtonsWhenFullScreen.get()
                    playerModelWithWhiteTextButtonsWhenFullScreenGet = playerModelWithWhiteTextButtonsWhenFullScreen.get();
                }
        }
        // Worked example: full screen with white text true gives NV_14_White to all five buttons.
        // Full screen with it false, or any pass outside full screen, gives NV_15_Black, because
        // the value is forced to false whenever isFullScreen reads false.
        if ((dirtyFlags & 0x30a0L) != 0) {

                // read playerModel.isFullScreen.get() ? playerModel.withWhiteTextButtonsWhenFullScreen.get() : false
                if (!playerModelIsFullScreenGet) {
                    playerModelWithWhiteTextButtonsWhenFullScreenGet = false;
                }
            if((dirtyFlags & 0x30a0L) != 0) {
                if(playerModelWithWhiteTextButtonsWhenFullScreenGet) {
                        dirtyFlags |= 38280736452640768L;
                }
                else {
                        dirtyFlags |= 19140368226320384L;
                }
            }


                // Each color is resolved through the button that will show it. All five buttons
                // end up with the same white-or-black choice.
                playerModelIsFullScreenBtnLightAndroidColorWhiteBtnLightAndroidColorBlack = ((playerModelWithWhiteTextButtonsWhenFullScreenGet) ? (getColorFromResource(btnLight, R.color.NV_14_White)) : (getColorFromResource(btnLight, R.color.NV_15_Black)));
                playerModelIsFullScreenBtnTalkAndroidColorWhiteBtnTalkAndroidColorBlack = getColorFromResource(btnTalk, (playerModelWithWhiteTextButtonsWhenFullScreenGet) ? (R.color.NV_14_White) : (R.color.NV_15_Black));
                playerModelIsFullScreenBtnTwoWayTalkAndroidColorWhiteBtnTwoWayTalkAndroidColorBlack = ((playerModelWithWhiteTextButtonsWhenFullScreenGet) ? (getColorFromResource(btnTwoWayTalk, R.color.NV_14_White)) : (getColorFromResource(btnTwoWayTalk, R.color.NV_15_Black)));
                playerModelIsFullScreenBtnSirenAndroidColorWhiteBtnSirenAndroidColorBlack = ((playerModelWithWhiteTextButtonsWhenFullScreenGet) ? (getColorFromResource(btnSiren, R.color.NV_14_White)) : (getColorFromResource(btnSiren, R.color.NV_15_Black)));
                playerModelIsFullScreenBtnUnlockAndroidColorWhiteBtnUnlockAndroidColorBlack = getColorFromResource(btnUnlock, (playerModelWithWhiteTextButtonsWhenFullScreenGet) ? (R.color.NV_14_White) : (R.color.NV_15_Black));
        }
        // Apply phase. Each block reuses the mask that computed its values, so a view setter runs
        // only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.btnTwoWayTalk.setVisibility(playerModelSupportTwoWayTalkGetViewVISIBLEGetViewGONE);
            this.twoWayTalkContainer.setVisibility(playerModelSupportTwoWayTalkGetViewVISIBLEGetViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // btnTalk shows its label only while microphoneEnabled reads false, because the value
            // passed is the negation.
            this.btnTalk.setNvTextVisible(playerModelControlBarMicrophoneEnabledTalkBtnTalkSetNvTextVisibleTrue);
            this.btnTalk.setSrcCompat(playerModelControlBarMicrophoneEnabledBtnTalkAndroidDrawableNvV5PlayerMicrophoneOnLayersBtnTalkAndroidDrawableNvV5PlayerMicrophoneOffLayers);
            this.btnTwoWayTalk.setText(playerModelControlBarMicrophoneEnabledBtnTwoWayTalkAndroidStringLivePlayButtonMicOffBtnTwoWayTalkAndroidStringLivePlayButtonMicOn);
            this.btnTwoWayTalk.setSrcCompat(playerModelControlBarMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.btnUnlock.setVisibility(playerModelSupportUnlockGetViewVISIBLEGetViewGONE);
            this.unlockContainer.setVisibility(playerModelSupportUnlockGetViewVISIBLEGetViewGONE);
        }
        // Click listeners are attached only on a full invalidation (0x2000), which the constructor
        // triggers. Later model or presenter changes do not reattach them, since the callback
        // reads mPresenter at click time. btnTalk gets no click listener here.
        if ((dirtyFlags & 0x2000L) != 0) {

            NvBindingUtils.setOnClick(this.btnLight, lightClickListener);
            NvBindingUtils.setOnClick(this.btnSiren, sirenClickListener);
            NvBindingUtils.setOnClick(this.btnTwoWayTalk, twoWayTalkClickListener);
            NvBindingUtils.setOnClick(this.btnUnlock, unlockClickListener);
        }
        // Text colors are applied to all five buttons together whenever full-screen or white-text
        // state was recomputed.
        if ((dirtyFlags & 0x30a0L) != 0) {

            this.btnLight.setTextColor(playerModelIsFullScreenBtnLightAndroidColorWhiteBtnLightAndroidColorBlack);
            this.btnSiren.setTextColor(playerModelIsFullScreenBtnSirenAndroidColorWhiteBtnSirenAndroidColorBlack);
            this.btnTalk.setTextColor(playerModelIsFullScreenBtnTalkAndroidColorWhiteBtnTalkAndroidColorBlack);
            this.btnTwoWayTalk.setTextColor(playerModelIsFullScreenBtnTwoWayTalkAndroidColorWhiteBtnTwoWayTalkAndroidColorBlack);
            this.btnUnlock.setTextColor(playerModelIsFullScreenBtnUnlockAndroidColorWhiteBtnUnlockAndroidColorBlack);
        }
        // The light icon and label are updated together from the same isLightOn reading.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.btnLight.setSrcCompat(playerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSmallSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSmallSelector);
            this.btnLight.setText(playerModelIsLightOnBtnLightAndroidStringLivePlayButtonLightOffBtnLightAndroidStringLivePlayButtonLightOn);
        }
        // All five widths change together when the button count crosses the threshold of 3 in
        // either direction.
        if ((dirtyFlags & 0x3002L) != 0) {

            NvCommonBindingUtils.setLayoutWidth(this.btnLight, playerModelControlButtonsCountInt3BtnLightResourcesGetDimensionNvued100pxBtnLightResourcesGetDimensionNvued134px);
            NvCommonBindingUtils.setLayoutWidth(this.btnSiren, playerModelControlButtonsCountInt3BtnSirenResourcesGetDimensionNvued100pxBtnSirenResourcesGetDimensionNvued134px);
            NvCommonBindingUtils.setLayoutWidth(this.btnTalk, playerModelControlButtonsCountInt3BtnTalkResourcesGetDimensionNvued100pxBtnTalkResourcesGetDimensionNvued134px);
            NvCommonBindingUtils.setLayoutWidth(this.btnTwoWayTalk, playerModelControlButtonsCountInt3BtnTwoWayTalkResourcesGetDimensionNvued100pxBtnTwoWayTalkResourcesGetDimensionNvued134px);
            NvCommonBindingUtils.setLayoutWidth(this.btnUnlock, playerModelControlButtonsCountInt3BtnUnlockResourcesGetDimensionNvued100pxBtnUnlockResourcesGetDimensionNvued134px);
        }
        // The siren icon and label are updated together from the same sirenEnabled reading.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.btnSiren.setSrcCompat(playerModelControlBarSirenEnabledBtnSirenAndroidDrawableNvV5PlayerSirenOffSmallSelectorBtnSirenAndroidDrawableNvV5PlayerSirenOnSmallSelector);
            this.btnSiren.setText(playerModelControlBarSirenEnabledBtnSirenAndroidStringLivePlayButtonSirenOnBtnSirenAndroidStringLivePlayButtonSirenOff);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.btnSiren.setVisibility(playerModelSupportSirenGetViewVISIBLEGetViewGONE);
            this.sirenContainer.setVisibility(playerModelSupportSirenGetViewVISIBLEGetViewGONE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.btnTalk.setVisibility(playerModelSupportTalkGetViewVISIBLEGetViewGONE);
            this.talkContainer.setVisibility(playerModelSupportTalkGetViewVISIBLEGetViewGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.btnLight.setVisibility(playerModelSupportLightControlGetViewVISIBLEGetViewGONE);
            this.lightContainer.setVisibility(playerModelSupportLightControlGetViewVISIBLEGetViewGONE);
        }
        // The two calls always receive opposite booleans. Full screen gives top false and bottom
        // true, and any other state, including a null model, gives top true and bottom false.
        if ((dirtyFlags & 0x3020L) != 0) {

            NvCommonBindingUtils.setAlignParentTop(this.controlBarContainer, playerModelIsFullScreenNotGet);
            NvCommonBindingUtils.setAlignParentBottom(this.controlBarContainer, playerModelIsFullScreenGet);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings({"unused"})
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was created with in the constructor. Any id other
        // than 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            // Case 1, the unlock button, forwards to presenter.unlockTheDoor. mPresenter is read
            // once into a local, so a concurrent setPresenter cannot change it between the null
            // check and the call. With no presenter, the click is dropped.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.unlockTheDoor();
                }
                break;
            }
            // Case 2, the light button, calls toggleTheLightSwitch. The button's drawable and text
            // change only through the model's isLightOn observable (slot 6), not directly from
            // this call.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.toggleTheLightSwitch();
                }
                break;
            }
            // Case 3, the two-way talk button, calls toggleTheMicrophoneSwitch. Its text and icon
            // follow controlBar.microphoneEnabled through slot 3, not this call.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.toggleTheMicrophoneSwitch();
                }
                break;
            }
            // Case 4, the siren button, calls toggleSiren. Its icon and label follow
            // controlBar.sirenEnabled through slot 8, not this call.
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.toggleSiren();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): playerModel.supportTwoWayTalk
        flag 1 (0x2L): playerModel.controlButtonsCount
        flag 2 (0x4L): playerModel.supportSiren
        flag 3 (0x8L): playerModel.controlBar.microphoneEnabled
        flag 4 (0x10L): playerModel.supportUnlock
        flag 5 (0x20L): playerModel.isFullScreen
        flag 6 (0x40L): playerModel.isLightOn
        flag 7 (0x80L): playerModel.withWhiteTextButtonsWhenFullScreen
        flag 8 (0x100L): playerModel.controlBar.sirenEnabled
        flag 9 (0x200L): playerModel.supportLightControl
        flag 10 (0x400L): playerModel.supportTalk
        flag 11 (0x800L): presenter
        flag 12 (0x1000L): playerModel
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
