/*
 * Abstract data-binding class for the doorbell bottom-bar layout. It holds final references to the
 * layout's six buttons and its root relative layout, plus two bindable variables: the presenter
 * and the player model. The static inflate methods create an instance by inflating that layout,
 * either into a parent or detached, and bind wraps a view that is already inflated; each variant
 * without a DataBindingComponent falls back to the default one. The variables are set through
 * abstract setters implemented by a concrete subclass, while the getters simply return the stored
 * fields.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerCommonButton;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;

public abstract class NvUiCameraDoorBellBottomBarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final NvUiCameraPlayerCommonButton btnAnswer;
    @NonNull
    public final NvUiCameraPlayerCommonButton btnAudioOnly;
    @NonNull
    public final NvUiCameraPlayerCommonButton btnHangUp;
    @NonNull
    public final NvUiCameraPlayerCommonButton btnIgnore;
    @NonNull
    public final NvUiCameraPlayerCommonButton btnTwoWayTalkSmall;
    @NonNull
    public final NvUiCameraPlayerCommonButton btnUnlockSmall;
    @NonNull
    public final NvUiCameraRelativeLayout cameraPlayerBottomBarDoorbell;
    /**
     * Written by the concrete setPresenter; it is null until set and again after the bottom bar's
     * release passes null.
     */
    @Bindable
    protected NvUiCameraPlayerDoorBellPresenter mPresenter;
    @Bindable
    protected NvUiCameraPlayerModel mPlayerModel;

    protected NvUiCameraDoorBellBottomBarFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , NvUiCameraPlayerCommonButton btnAnswer
            , NvUiCameraPlayerCommonButton btnAudioOnly
            , NvUiCameraPlayerCommonButton btnHangUp
            , NvUiCameraPlayerCommonButton btnIgnore
            , NvUiCameraPlayerCommonButton btnTwoWayTalkSmall
            , NvUiCameraPlayerCommonButton btnUnlockSmall
            , NvUiCameraRelativeLayout cameraPlayerBottomBarDoorbell
    ) {
        super(bindingComponent, root, localFieldCount);
        // Each view reference is assigned once here and, being final, stays the same for the life
        // of the binding.
        this.btnAnswer = btnAnswer;
        this.btnAudioOnly = btnAudioOnly;
        this.btnHangUp = btnHangUp;
        this.btnIgnore = btnIgnore;
        this.btnTwoWayTalkSmall = btnTwoWayTalkSmall;
        this.btnUnlockSmall = btnUnlockSmall;
        this.cameraPlayerBottomBarDoorbell = cameraPlayerBottomBarDoorbell;
    }

    /**
     * Null is an accepted value; the bottom bar passes null on release to clear the variable.
     */
    public abstract void setPresenter(@Nullable NvUiCameraPlayerDoorBellPresenter presenter);

    @Nullable
    public NvUiCameraPlayerDoorBellPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

    @Nullable
    public NvUiCameraPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    public static NvUiCameraDoorBellBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraDoorBellBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if this layout's binding class extends this one; otherwise it
        // throws ClassCastException.
        return (NvUiCameraDoorBellBottomBarFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.view_camera_player_doorbell_bottom_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NvUiCameraDoorBellBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraDoorBellBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout unattached, so the caller must
        // add the binding's root view itself.
        return (NvUiCameraDoorBellBottomBarFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.view_camera_player_doorbell_bottom_bar, null, false, bindingComponent);
    }
    public static NvUiCameraDoorBellBottomBarFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NvUiCameraDoorBellBottomBarFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout, identified by its layout id; a view from
        // any other layout will not produce this binding.
        return (NvUiCameraDoorBellBottomBarFragmentBinding)bind(bindingComponent, view, R.layout.view_camera_player_doorbell_bottom_bar);
    }
}
