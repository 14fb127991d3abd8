/*
 * Wires the doorbell control panel's six buttons and tracks which bindable values changed. Setting
 * the presenter or the player model, directly or by id through setVariable, stores the value, ORs
 * in bit 0x1 or 0x2, notifies property observers and schedules a rebind. invalidateAll sets bit
 * 0x4 instead. executeBindings takes and clears the flags under the instance lock, and attaches
 * the six click listeners only when 0x4 was set. Each listener carries a number that returns as
 * sourceId in _internalCallbackOnClick, where it selects the presenter call.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.R;

/**
 * Its views are found by id. The six buttons' clicks go to the presenter, read at click time (as in
 * the older player's doorbell bar): ignore, answer with video, answer with audio only, unlock, hang
 * up, toggle the microphone. The model is only stored.
 */
public class ViewCameraPlayerDoorbellControlPanelBindingImpl extends ViewCameraPlayerDoorbellControlPanelBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an array slot, and the slots feed the parent constructor in this order:
        // for example, btn_ignore is bindings[4] and the bottom-bar layout is bindings[7].
        sViewsWithIds.put(R.id.btn_answer, 1);
        sViewsWithIds.put(R.id.btn_audio_only, 2);
        sViewsWithIds.put(R.id.btn_hang_up, 3);
        sViewsWithIds.put(R.id.btn_ignore, 4);
        sViewsWithIds.put(R.id.btn_two_way_talk_small, 5);
        sViewsWithIds.put(R.id.btn_unlock_small, 6);
        sViewsWithIds.put(R.id.camera_player_bottom_bar_doorbell, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Like the other five callbacks, this is created once in the constructor, and the same
     * instance is reattached on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewCameraPlayerDoorbellControlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the outer LinearLayout at 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerDoorbellControlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[5]
            , (com.melsatra.mynetvue4.ui.device.player.view.CommonButton) bindings[6]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used to locate this view once the field holds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Each listener's number must match the switch case it triggers. mCallback2 is attached to
        // btnAnswer below, and case 2 answers with audio and video.
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        // Sets 0x4, the only flag under which executeBindings attaches the listeners. Without this
        // call, the binding would leave the buttons without these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start and any pending 0x1 or 0x2 bits
                // collapse to the single full-rebind bit.
                mDirtyFlags = 0x4L;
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
        // Compares the id with BR.presenter, then BR.playerModel. A value of the wrong type makes
        // the cast throw ClassCastException, and any other id returns false with nothing stored.
        if (BR.presenter == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter) variable);
        }
        else if (BR.playerModel == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // ORing keeps other pending bits, so setting both variables leaves 0x3. Neither is
            // 0x4, so a new presenter reattaches nothing; the click handler reads mPresenter when
            // the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the presenter property changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel playerModel) {
        this.mPlayerModel = playerModel;
        synchronized(this) {
            // The model only marks its bit, 0x2. executeBindings never tests that bit, so the
            // model drives no view here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared inside the lock, and the views are updated
            // afterwards. A setter that runs during that update marks the flags again, so its
            // change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Trace: after construction the flags are 0x4, and 0x4 & 0x4 is non-zero, so all six
            // listeners are set. A later setPlayerModel leaves 0x2, and 0x2 & 0x4 is 0, so nothing
            // is reattached.
            this.btnIgnore.setOnClickListener(mCallback1);
            this.btnAnswer.setOnClickListener(mCallback2);
            this.btnAudioOnly.setOnClickListener(mCallback3);
            this.btnUnlockSmall.setOnClickListener(mCallback4);
            this.btnHangUp.setOnClickListener(mCallback5);
            this.btnTwoWayTalkSmall.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The presenter is read once, so the null check and the call use the same instance. With
        // no presenter set, the click does nothing.
        com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // A sourceId outside 1 to 6 matches no case, so the click is dropped.
        switch (sourceId) {
            case 1:
                presenter.ignoreTheDoorBellCalling();
                break;
            case 2:
                // The media type is the only difference between cases 2 and 3: AUDIO_VIDEO here,
                // AUDIO_ONLY for the audio-only button.
                presenter.answerTheDoorBellCalling(com.melsatra.client.service.camera.enums.ENvConnectionMediaType.AUDIO_VIDEO);
                break;
            case 3:
                presenter.answerTheDoorBellCalling(com.melsatra.client.service.camera.enums.ENvConnectionMediaType.AUDIO_ONLY);
                break;
            case 4:
                presenter.unlockTheDoor();
                break;
            case 5:
                presenter.hangUpTheDoorBellAnswered();
                break;
            case 6:
                presenter.toggleTheMicrophoneSwitch();
                break;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
