/*
 * Keeps the live bottom bar's four buttons and bottom layout in step with a player model, and
 * routes three button clicks to a live presenter. Setting a variable, or a change in one of the
 * model's seven ObservableBoolean fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits under a lock, recomputes only the view values they cover
 * and applies them. Clicks pass through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which reads the presenter at click time.
 */
package com.melsatra.mynetvue4.ui.camera.player.live;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraLiveBottomBarFragmentBindingImpl extends NvUiCameraLiveBottomBarFragmentBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-mapped views, mapBindings finds the six bound views by
     * their tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    /**
     * Each callback carries a fixed id (talk 3, unlock 1, light 2), and _internalCallbackOnClick
     * switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener talkCallback;
    @Nullable
    private final android.view.View.OnClickListener unlockCallback;
    @Nullable
    private final android.view.View.OnClickListener lightCallback;

    /**
     * One bit per input: 0x1 supportTwoWayTalk, 0x2 isMicrophoneEnabled, 0x4 supportUnlock, 0x8
     * isFullScreen, 0x10 isLightOn, 0x20 supportLightControl, 0x40 supportTalk, 0x80 presenter,
     * 0x100 playerModel, and 0x200 full invalidate. Every read and write is under
     * synchronized(this). The -1 start value is replaced with 0x200 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NvUiCameraLiveBottomBarFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index order used below: 0 is the root relative layout, 1 bottomLayout, 2 unlock, 3
        // light, 4 talk, and 5 two-way talk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NvUiCameraLiveBottomBarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields tracked, matching localFieldId 0 to 6 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 7
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[4]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[5]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[2]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout) bindings[0]
            );
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // mapping is done.
        this.btnLight.setTag(null);
        this.btnTalk.setTag(null);
        this.btnTwoWayTalk.setTag(null);
        this.btnUnlock.setTag(null);
        this.cameraPlayerBottomBarLive.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        this.talkCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        this.unlockCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        this.lightCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. Until it runs, the views show layout defaults and have no
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 lies in every mask tested in executeBindings, so
                // every view value is recomputed and the pending bits that matter are covered
                // anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 28 and 46 identify presenter and playerModel. Any other id returns false so a
        // caller can tell the variable is not in this layout. A value of the wrong type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        // 28: presenter
        if (28 == variableId) {
            setPresenter((NvUiCameraPlayerLivePresenter) variable);
        }
        // 46: playerModel
        else if (46 == variableId) {
            setPlayerModel((NvUiCameraPlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x80 and requests a rebind, but no block in executeBindings depends on 0x80; the
     * presenter is read from mPresenter only when a button is clicked.
     */
    public void setPresenter(@Nullable NvUiCameraPlayerLivePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * 0x100 is in every per-field mask, so the next pass rereads all seven fields from the new
     * model, moves listener registrations onto its observables and hands the model to each button.
     * A null model makes every field read false.
     */
    public void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelSupportTwoWayTalk((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelIsMicrophoneEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelSupportUnlock((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelIsFullScreen((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelIsLightOn((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelSupportLightControl((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayerModelSupportTalk((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the whole observable, which is what ObservableBoolean reports on
     * set. Only that case sets the dirty bit and returns true so the base class schedules a
     * rebind; any other id is ignored.
     */
    private boolean onChangePlayerModelSupportTwoWayTalk(android.databinding.ObservableBoolean PlayerModelSupportTwoWayTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2; the handlers that follow use 0x4 through 0x40 in slot order.
     */
    private boolean onChangePlayerModelIsMicrophoneEnabled(android.databinding.ObservableBoolean PlayerModelIsMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelSupportUnlock(android.databinding.ObservableBoolean PlayerModelSupportUnlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(android.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsLightOn(android.databinding.ObservableBoolean PlayerModelIsLightOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelSupportLightControl(android.databinding.ObservableBoolean PlayerModelSupportLightControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelSupportTalk(android.databinding.ObservableBoolean PlayerModelSupportTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each setter at the end is guarded by the same mask as the block that computes its value,
        // so these defaults are never applied to a view on their own.
        int playerModelSupportTwoWayTalkViewGONEViewVISIBLE = 0;
        int playerModelSupportUnlockViewGONEViewVISIBLE = 0;
        java.lang.String playerModelIsLightOnBtnLightGetResourcesGetStringIsLightOnR_stringLivePlay_Button_LightOffR_stringLivePlay_Button_LightOn = null;
        boolean playerModelIsFullScreenBooleanFalseBooleanTrue = false;
        java.lang.String playerModelIsMicrophoneEnabledBtnTwoWayTalkGetResourcesGetStringIsMicrophoneEnabledR_stringLivePlay_Button_MicOffR_stringLivePlay_Button_MicOn = null;
        int playerModelSupportLightControlViewGONEViewVISIBLE = 0;
        int playerModelSupportTalkViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable playerModelIsMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector = null;
        boolean playerModelIsLightOn_1 = false;
        // A local copy, so the whole pass works on one model even if setPlayerModel runs
        // meanwhile.
        com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel playerModel = mPlayerModel;
        android.graphics.drawable.Drawable playerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSelector = null;
        boolean playerModelIsMicrophoneEnabled_1 = false;
        boolean playerModelIsMicrophoneEnabledBooleanFalseBooleanTrue = false;
        com.melsatra.mynetvue4.ui.camera.player.live.NvUiCameraPlayerLivePresenter presenter = mPresenter;
        android.databinding.ObservableBoolean playerModelSupportTwoWayTalk = null;
        android.databinding.ObservableBoolean playerModelIsMicrophoneEnabled = null;
        android.databinding.ObservableBoolean playerModelSupportUnlock = null;
        android.databinding.ObservableBoolean playerModelIsFullScreen = null;
        android.databinding.ObservableBoolean playerModelIsLightOn = null;
        boolean playerModelSupportUnlock_1 = false;
        boolean playerModelSupportTalk_1 = false;
        android.databinding.ObservableBoolean playerModelSupportLightControl = null;
        android.databinding.ObservableBoolean playerModelSupportTalk = null;
        boolean playerModelSupportTwoWayTalk_1 = false;
        boolean playerModelIsFullScreen_1 = false;
        boolean playerModelSupportLightControl_1 = false;

        // 0x37f covers every bit except 0x80, so a presenter-only change skips all value
        // computation.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Runs when this field changed (0x1), the model was replaced (0x100) or everything was
            // invalidated (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.supportTwoWayTalk
                        playerModelSupportTwoWayTalk = playerModel.supportTwoWayTalk;
                    }
                    // Registers a listener on the current observable in slot 0, replacing any
                    // listener on a previous model's field. A null model passes null, leaving the
                    // slot unobserved.
                    updateRegistration(0, playerModelSupportTwoWayTalk);


                    // With no model or no field the value stays false, so a null playerModel gives
                    // GONE and hides btnTwoWayTalk.
                    if (playerModelSupportTwoWayTalk != null) {
                        // read playerModel.supportTwoWayTalk.get()
                        playerModelSupportTwoWayTalk_1 = playerModelSupportTwoWayTalk.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(playerModelSupportTwoWayTalk_1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read !playerModel.supportTwoWayTalk
                    playerModelSupportTwoWayTalkViewGONEViewVISIBLE = ((!playerModelSupportTwoWayTalk_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // An enabled microphone gives btnTwoWayTalk the MicOff label and microphone_off
            // drawable and hides btnTalk's text. A disabled or missing one gives MicOn,
            // microphone_on and visible text.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isMicrophoneEnabled
                        playerModelIsMicrophoneEnabled = playerModel.isMicrophoneEnabled;
                    }
                    updateRegistration(1, playerModelIsMicrophoneEnabled);


                    if (playerModelIsMicrophoneEnabled != null) {
                        // read playerModel.isMicrophoneEnabled.get()
                        playerModelIsMicrophoneEnabled_1 = playerModelIsMicrophoneEnabled.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(playerModelIsMicrophoneEnabled_1) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read playerModel.isMicrophoneEnabled ? @drawable/nv_v5_player_microphone_off_selector : @drawable/nv_v5_player_microphone_on_selector
                    playerModelIsMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector = ((playerModelIsMicrophoneEnabled_1) ? (getDrawableFromResource(btnTwoWayTalk, R.drawable.nv_v5_player_microphone_off_selector)) : (getDrawableFromResource(btnTwoWayTalk, R.drawable.nv_v5_player_microphone_on_selector)));


                    // read playerModel.isMicrophoneEnabled ? @string/LivePlay_Button_MicOff : @string/LivePlay_Button_MicOn
                    playerModelIsMicrophoneEnabledBtnTwoWayTalkGetResourcesGetStringIsMicrophoneEnabledR_stringLivePlay_Button_MicOffR_stringLivePlay_Button_MicOn = ((playerModelIsMicrophoneEnabled_1) ? (btnTwoWayTalk.getResources().getString(R.string.LivePlay_Button_MicOff)) : (btnTwoWayTalk.getResources().getString(R.string.LivePlay_Button_MicOn)));


                    playerModelIsMicrophoneEnabledBooleanFalseBooleanTrue = !playerModelIsMicrophoneEnabled_1;
            }
            // Same read, register and default pattern in slot 2; false or missing hides btnUnlock.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.supportUnlock
                        playerModelSupportUnlock = playerModel.supportUnlock;
                    }
                    updateRegistration(2, playerModelSupportUnlock);


                    if (playerModelSupportUnlock != null) {
                        // read playerModel.supportUnlock.get()
                        playerModelSupportUnlock_1 = playerModelSupportUnlock.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(playerModelSupportUnlock_1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read !playerModel.supportUnlock
                    playerModelSupportUnlockViewGONEViewVISIBLE = ((!playerModelSupportUnlock_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 3 feeds the bottom layout's alignment; a missing model reads as not full
            // screen.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isFullScreen
                        playerModelIsFullScreen = playerModel.isFullScreen;
                    }
                    updateRegistration(3, playerModelIsFullScreen);


                    if (playerModelIsFullScreen != null) {
                        // read playerModel.isFullScreen.get()
                        playerModelIsFullScreen_1 = playerModelIsFullScreen.get();
                    }


                    // read !playerModel.isFullScreen.get()
                    playerModelIsFullScreenBooleanFalseBooleanTrue = !playerModelIsFullScreen_1;
            }
            // Light on shows the LightOff label with the light_on drawable; light off shows
            // LightOn with light_off. A null model reads as off.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.isLightOn
                        playerModelIsLightOn = playerModel.isLightOn;
                    }
                    updateRegistration(4, playerModelIsLightOn);


                    if (playerModelIsLightOn != null) {
                        // read playerModel.isLightOn.get()
                        playerModelIsLightOn_1 = playerModelIsLightOn.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(playerModelIsLightOn_1) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read playerModel.isLightOn ? @string/LivePlay_Button_LightOff : @string/LivePlay_Button_LightOn
                    playerModelIsLightOnBtnLightGetResourcesGetStringIsLightOnR_stringLivePlay_Button_LightOffR_stringLivePlay_Button_LightOn = ((playerModelIsLightOn_1) ? (btnLight.getResources().getString(R.string.LivePlay_Button_LightOff)) : (btnLight.getResources().getString(R.string.LivePlay_Button_LightOn)));


                    // read playerModel.isLightOn ? @drawable/nv_v5_player_light_on_selector : @drawable/nv_v5_player_light_off_selector
                    playerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSelector = ((playerModelIsLightOn_1) ? (getDrawableFromResource(btnLight, R.drawable.nv_v5_player_light_on_selector)) : (getDrawableFromResource(btnLight, R.drawable.nv_v5_player_light_off_selector)));
            }
            // supportLightControl alone decides btnLight's visibility; isLightOn only changes its
            // label and icon.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.supportLightControl
                        playerModelSupportLightControl = playerModel.supportLightControl;
                    }
                    updateRegistration(5, playerModelSupportLightControl);


                    if (playerModelSupportLightControl != null) {
                        // read playerModel.supportLightControl.get()
                        playerModelSupportLightControl_1 = playerModelSupportLightControl.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(playerModelSupportLightControl_1) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read !playerModel.supportLightControl
                    playerModelSupportLightControlViewGONEViewVISIBLE = ((!playerModelSupportLightControl_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // supportTalk controls btnTalk's visibility, separately from supportTwoWayTalk, which
            // controls btnTwoWayTalk.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (playerModel != null) {
                        // read playerModel.supportTalk
                        playerModelSupportTalk = playerModel.supportTalk;
                    }
                    updateRegistration(6, playerModelSupportTalk);


                    if (playerModelSupportTalk != null) {
                        // read playerModel.supportTalk.get()
                        playerModelSupportTalk_1 = playerModelSupportTalk.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(playerModelSupportTalk_1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read !playerModel.supportTalk
                    playerModelSupportTalkViewGONEViewVISIBLE = ((!playerModelSupportTalk_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Only a full invalidate attaches listeners, as the constructor does once. Model or
            // presenter changes do not reattach them, since the callbacks resolve the presenter at
            // click time. The talk callback goes on btnTwoWayTalk, and btnTalk gets no listener
            // here.
            this.btnLight.setOnClickListener(this.lightCallback);
            this.btnTwoWayTalk.setOnClickListener(this.talkCallback);
            this.btnUnlock.setOnClickListener(this.unlockCallback);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.btnLight.setText(playerModelIsLightOnBtnLightGetResourcesGetStringIsLightOnR_stringLivePlay_Button_LightOffR_stringLivePlay_Button_LightOn);
            this.btnLight.setSrcCompat(playerModelIsLightOnBtnLightAndroidDrawableNvV5PlayerLightOnSelectorBtnLightAndroidDrawableNvV5PlayerLightOffSelector);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.btnLight.setVisibility(playerModelSupportLightControlViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Each button also receives the model directly, including null, whenever it is
            // replaced or everything is invalidated.
            this.btnLight.setPlayerModel(playerModel);
            this.btnTalk.setPlayerModel(playerModel);
            this.btnTwoWayTalk.setPlayerModel(playerModel);
            this.btnUnlock.setPlayerModel(playerModel);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.btnTalk.setVisibility(playerModelSupportTalkViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // btnTalk shows its text only while the microphone is disabled.
            this.btnTalk.setNvTextVisible(playerModelIsMicrophoneEnabledBooleanFalseBooleanTrue);
            this.btnTwoWayTalk.setText(playerModelIsMicrophoneEnabledBtnTwoWayTalkGetResourcesGetStringIsMicrophoneEnabledR_stringLivePlay_Button_MicOffR_stringLivePlay_Button_MicOn);
            this.btnTwoWayTalk.setSrcCompat(playerModelIsMicrophoneEnabledBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOffSelectorBtnTwoWayTalkAndroidDrawableNvV5PlayerMicrophoneOnSelector);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.btnTwoWayTalk.setVisibility(playerModelSupportTwoWayTalkViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.btnUnlock.setVisibility(playerModelSupportUnlockViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Full screen passes true to the bottom setter and false to the top one; not full
            // screen swaps them.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentBottom(this.bottomLayout, playerModelIsFullScreen_1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentTop(this.bottomLayout, playerModelIsFullScreenBooleanFalseBooleanTrue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Copies mPresenter into a local before the null check, so a concurrent
            // setPresenter(null) cannot null it between the check and the call. With no presenter
            // the click is dropped.
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.camera.player.live.NvUiCameraPlayerLivePresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.unlockTheDoor();
                }
                break;
            }
            // Id 2 comes from btnLight and toggles the light through the presenter, with the same
            // null handling.
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.camera.player.live.NvUiCameraPlayerLivePresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleTheLightSwitch();
                }
                break;
            }
            // Id 3 comes from btnTwoWayTalk and toggles the microphone, with the same null
            // handling.
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.melsatra.mynetvue4.ui.camera.player.live.NvUiCameraPlayerLivePresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleTheMicrophoneSwitch();
                }
                break;
            }
        }
    }
}
