/*
 * Binds the doorbell bottom bar layout to a player model and a presenter. It holds the ten views
 * found in the layout and keeps a bitmask of what has changed. Setting a variable, or a change in
 * one of the five observed model fields, sets a bit and requests a rebind. executeBindings then
 * takes and clears the mask and updates only the views tied to the set bits: the answered state,
 * calling message, full-screen flag and microphone state. Six click listeners share one dispatcher
 * that maps a source id to a presenter action, reading the presenter at click time.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.mynetvue4.R;

/**
 * Implements the callback listener interface so that each OnClickListener made in the constructor
 * forwards its click, with its own source id, to _internalCallbackOnClick.
 */
public class NvUiCameraDoorBellBottomBarFragmentBindingImpl extends NvUiCameraDoorBellBottomBarFragmentBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null, so mapBindings gets no included layouts and no id-only views
     * to resolve.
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
    private final android.widget.TextView mboundView1;
    /**
     * Container at bindings[2], visible while the call is not yet answered and aligned by the
     * full-screen flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Container at bindings[6], visible once the call is answered and aligned the same way as
     * mboundView2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener carries a fixed source id (1 to 6) that the dispatcher turns into one
     * presenter call; the field number does not match the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NvUiCameraDoorBellBottomBarFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the ten views of the layout into an array indexed 0 to 9, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NvUiCameraDoorBellBottomBarFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange; the casts
        // must follow the superclass constructor's parameter order (btnAnswer is bindings[4],
        // btnAudioOnly 5, btnHangUp 8, btnIgnore 3, btnTwoWayTalkSmall 9, btnUnlockSmall 7, the
        // root layout 0).
        super(bindingComponent, root, 5
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[4]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[5]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[8]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[9]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton) bindings[7]
            , (com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout) bindings[0]
            );
        // Clears the tag each view carried from the layout once it has been mapped into a field.
        this.btnAnswer.setTag(null);
        this.btnAudioOnly.setTag(null);
        this.btnHangUp.setTag(null);
        this.btnIgnore.setTag(null);
        this.btnTwoWayTalkSmall.setTag(null);
        this.btnUnlockSmall.setTag(null);
        this.cameraPlayerBottomBarDoorbell.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback15 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        // Runs last so that the first rebind finds every view and listener already assigned; it
        // replaces the all-ones starting mask with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough, because every mask tested in
                // executeBindings includes it, so one full pass refreshes every view and attaches
                // the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 28 and 46 are the same ones the setters pass to notifyPropertyChanged; any other
        // id is left unhandled and reported with false.
        if (28 == variableId) {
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

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter Presenter) {
        // Bit 0x20 is in no mask tested by executeBindings, so this rebind touches no view; the
        // click handlers read mPresenter when clicked, so a new presenter is used from the next
        // click on.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel PlayerModel) {
        // Bit 0x40 is in every model-dependent mask (0xc0, 0xc1, 0xc6, 0xc8, 0xd0), so a new model
        // makes the next pass re-read all its fields, re-register on them and hand it to every
        // button.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Slots follow the updateRegistration calls in executeBindings; their bits are 0x1
     * isDoorBellAnswered, 0x2 doorBellAlreadyAnswered, 0x4 isMicrophoneEnabled, 0x8
     * doorBellCallingMessage and 0x10 isFullScreen. An unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelIsDoorBellAnswered((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelDoorBellAlreadyAnswered((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelIsMicrophoneEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelDoorBellCallingMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlayerModelIsFullScreen((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerModelIsDoorBellAnswered(android.databinding.ObservableBoolean PlayerModelIsDoorBellAnswered, int fieldId) {
        // Only fieldId 0 counts as a change; any other id sets nothing and returns false. The four
        // handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelDoorBellAlreadyAnswered(android.databinding.ObservableBoolean PlayerModelDoorBellAlreadyAnswered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsMicrophoneEnabled(android.databinding.ObservableBoolean PlayerModelIsMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelDoorBellCallingMessage(android.databinding.ObservableField<java.lang.String> PlayerModelDoorBellCallingMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(android.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent presenter and model for the whole pass even if a setter
        // runs meanwhile.
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel playerModel = mPlayerModel;
        android.databinding.ObservableBoolean playerModelIsDoorBellAnswered = null;
        boolean playerModelIsDoorBellAnsweredGet = false;
        int mboundView2Visibility = 0;
        int mboundView6Visibility = 0;
        android.databinding.ObservableBoolean playerModelDoorBellAlreadyAnswered = null;
        boolean playerModelDoorBellAlreadyAnsweredGet = false;
        android.databinding.ObservableField<java.lang.String> playerModelDoorBellCallingMessage = null;
        java.lang.String playerModelDoorBellCallingMessageGet = null;
        android.databinding.ObservableBoolean playerModelIsFullScreen = null;
        boolean playerModelIsFullScreenGet = false;
        boolean playerModelIsFullScreenNot = false;
        android.databinding.ObservableBoolean playerModelIsMicrophoneEnabled = null;
        boolean playerModelIsMicrophoneEnabledGet = false;
        java.lang.String microphoneText = null;
        android.graphics.drawable.Drawable microphoneDrawable = null;
        java.lang.String btnTwoWayTalkSmallText = null;
        android.graphics.drawable.Drawable btnTwoWayTalkSmallSrc = null;

        // 0xdf covers the five field bits, the model bit and the full bit, but not the presenter
        // bit 0x20, so a presenter-only change skips all model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Runs for the answered bit, a new model or a full refresh. A null model or field
            // leaves the value false, which shows mboundView2 and hides mboundView6.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.isDoorBellAnswered
                        playerModelIsDoorBellAnswered = playerModel.isDoorBellAnswered;
                    }
                    // Keeps slot 0 registered on the current field, so its later changes come back
                    // through onFieldChange case 0.
                    updateRegistration(0, playerModelIsDoorBellAnswered);
                    if (playerModelIsDoorBellAnswered != null) {
                        playerModelIsDoorBellAnsweredGet = playerModelIsDoorBellAnswered.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(playerModelIsDoorBellAnsweredGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // the first container shows until the call is answered, the second one after
                    mboundView2Visibility = ((playerModelIsDoorBellAnsweredGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    mboundView6Visibility = ((playerModelIsDoorBellAnsweredGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask 0xc6 also includes the microphone bit 0x4, because the talk button depends
            // on both fields. Example: toggling the microphone sets 0x4, which re-reads
            // doorBellAlreadyAnswered; if that is false, the microphone block below runs too.
            if ((dirtyFlags & 0xc6L) != 0) {
                    if (playerModel != null) {
                        // read playerModel.doorBellAlreadyAnswered
                        playerModelDoorBellAlreadyAnswered = playerModel.doorBellAlreadyAnswered;
                    }
                    updateRegistration(1, playerModelDoorBellAlreadyAnswered);
                    if (playerModelDoorBellAlreadyAnswered != null) {
                        playerModelDoorBellAlreadyAnsweredGet = playerModelDoorBellAlreadyAnswered.get();
                    }
                if((dirtyFlags & 0xc6L) != 0) {
                    // True sets 0x20000 and 0x80000, which the microphone block ignores; false
                    // sets 0x10000 and 0x40000, which make it read isMicrophoneEnabled and pick
                    // the text and icon.
                    if(playerModelDoorBellAlreadyAnsweredGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.doorBellCallingMessage
                        playerModelDoorBellCallingMessage = playerModel.doorBellCallingMessage;
                    }
                    // Registers slot 3 on the message field; a null model or field leaves the
                    // message null, and that null is what mboundView1 receives.
                    updateRegistration(3, playerModelDoorBellCallingMessage);
                    if (playerModelDoorBellCallingMessage != null) {
                        playerModelDoorBellCallingMessageGet = playerModelDoorBellCallingMessage.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (playerModel != null) {
                        // read playerModel.isFullScreen
                        playerModelIsFullScreen = playerModel.isFullScreen;
                    }
                    updateRegistration(4, playerModelIsFullScreen);
                    if (playerModelIsFullScreen != null) {
                        playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                    }
                    // Kept as a separate value because the containers align to the bottom when
                    // full screen and to the top otherwise.
                    playerModelIsFullScreenNot = !playerModelIsFullScreenGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50000L) != 0) {
                // Reached only when doorBellAlreadyAnswered was read as false. When it is true,
                // the microphone state is neither read nor re-registered here, because the talk
                // button is forced to its off look.
                if (playerModel != null) {
                    // read playerModel.isMicrophoneEnabled
                    playerModelIsMicrophoneEnabled = playerModel.isMicrophoneEnabled;
                }
                // Slot 2 registration; a null model or field reads as false, so the button shows
                // the MicOn text and the on selector.
                updateRegistration(2, playerModelIsMicrophoneEnabled);
                if (playerModelIsMicrophoneEnabled != null) {
                    playerModelIsMicrophoneEnabledGet = playerModelIsMicrophoneEnabled.get();
                }
            if((dirtyFlags & 0x10000L) != 0) {
                if(playerModelIsMicrophoneEnabledGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(playerModelIsMicrophoneEnabledGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // The mapping is inverted: an enabled microphone (true) gives the MicOff string and a
            // disabled one gives MicOn; the resources come from the talk button's own context.
            if ((dirtyFlags & 0x10000L) != 0) {
                // read playerModel.isMicrophoneEnabled ? @string/LivePlay_Button_MicOff : @string/LivePlay_Button_MicOn
                microphoneText = ((playerModelIsMicrophoneEnabledGet) ? (btnTwoWayTalkSmall.getResources().getString(R.string.LivePlay_Button_MicOff)) : (btnTwoWayTalkSmall.getResources().getString(R.string.LivePlay_Button_MicOn)));
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                // read playerModel.isMicrophoneEnabled ? @drawable/nv_v5_player_microphone_off_small_selector : @drawable/nv_v5_player_microphone_on_small_selector
                microphoneDrawable = ((playerModelIsMicrophoneEnabledGet) ? (getDrawableFromResource(btnTwoWayTalkSmall, R.drawable.nv_v5_player_microphone_off_small_selector)) : (getDrawableFromResource(btnTwoWayTalkSmall, R.drawable.nv_v5_player_microphone_on_small_selector)));
            }
        }

        if ((dirtyFlags & 0xc6L) != 0) {
            // once the call was answered elsewhere the microphone is shown as off
            btnTwoWayTalkSmallText = ((playerModelDoorBellAlreadyAnsweredGet) ? (btnTwoWayTalkSmall.getResources().getString(R.string.LivePlay_Button_MicOff)) : (microphoneText));
            // The already-answered case uses the plain off drawable, while the normal case uses
            // the selector chosen above.
            btnTwoWayTalkSmallSrc = ((playerModelDoorBellAlreadyAnsweredGet) ? (getDrawableFromResource(btnTwoWayTalkSmall, R.drawable.nv_v5_player_microphone_off_small)) : (microphoneDrawable));
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.btnAnswer.setOnClickListener(mCallback13);
            // Listeners are attached only on a full refresh (0x80), since they never change;
            // btnAnswer gets source 2, audio-only 3, hang-up 5, ignore 1, two-way talk 6 and
            // unlock 4.
            this.btnAudioOnly.setOnClickListener(mCallback14);
            this.btnHangUp.setOnClickListener(mCallback16);
            this.btnIgnore.setOnClickListener(mCallback12);
            this.btnTwoWayTalkSmall.setOnClickListener(mCallback17);
            this.btnUnlockSmall.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.btnAnswer.setPlayerModel(playerModel);
            // Each button receives the same model (possibly null) whenever the model is replaced
            // or everything is refreshed.
            this.btnAudioOnly.setPlayerModel(playerModel);
            this.btnHangUp.setPlayerModel(playerModel);
            this.btnIgnore.setPlayerModel(playerModel);
            this.btnTwoWayTalkSmall.setPlayerModel(playerModel);
            this.btnUnlockSmall.setPlayerModel(playerModel);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            // api target 1

            this.btnTwoWayTalkSmall.setText(btnTwoWayTalkSmallText);
            // Both text and icon come from the 0xc6 block, so they always change together, driven
            // by the answered-elsewhere and microphone fields.
            this.btnTwoWayTalkSmall.setSrcCompat(btnTwoWayTalkSmallSrc);
        }
        // Runs for the message bit, a new model or a full refresh; a null message is passed
        // straight to the adapter.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, playerModelDoorBellCallingMessageGet);
        }
        // Example: isFullScreen true aligns both containers to the parent bottom and clears the
        // top alignment; false does the reverse. A null model counts as false.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentBottom(this.mboundView2, playerModelIsFullScreenGet);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentTop(this.mboundView2, playerModelIsFullScreenNot);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentBottom(this.mboundView6, playerModelIsFullScreenGet);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setAlignParentTop(this.mboundView6, playerModelIsFullScreenNot);
        }
        // The two visibilities are always opposite, so exactly one of the containers is on screen.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
    }
    // callback impls
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read at click time; while none is set the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Source id 1, from btnIgnore.
            presenter.ignoreTheDoorBellCalling();
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Source id 2, from btnAnswer, answering with audio and video; btnAudioOnly uses the
            // same call with AUDIO_ONLY.
            presenter.answerTheDoorBellCalling(ENvConnectionMediaType.AUDIO_VIDEO);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Source id 3, from btnAudioOnly.
            presenter.answerTheDoorBellCalling(ENvConnectionMediaType.AUDIO_ONLY);
        }
    }
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Source id 4, from btnUnlockSmall.
            presenter.unlockTheDoor();
        }
    }
    private void _internalCallbackOnClick4(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Source id 5, from btnHangUp.
            presenter.hangUpTheDoorBellAnswered();
        }
    }
    private void _internalCallbackOnClick5(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.camera.player.doorbell.NvUiCameraPlayerDoorBellPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // Source id 6, from btnTwoWayTalkSmall; the button's label and icon change only when a
            // later rebind sees new model values, not from this click itself.
            presenter.toggleTheMicrophoneSwitch();
        }
    }
    // sourceId mappings
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // An id outside 1 to 6 matches no case and the click is ignored.
        switch (sourceId) {
            case 1: {
                _internalCallbackOnClick0(sourceId, view);
                break;
            }
            case 2: {
                _internalCallbackOnClick1(sourceId, view);
                break;
            }
            case 3: {
                _internalCallbackOnClick2(sourceId, view);
                break;
            }
            case 4: {
                _internalCallbackOnClick3(sourceId, view);
                break;
            }
            case 5: {
                _internalCallbackOnClick4(sourceId, view);
                break;
            }
            case 6: {
                _internalCallbackOnClick5(sourceId, view);
                break;
            }
        }
    }
}
