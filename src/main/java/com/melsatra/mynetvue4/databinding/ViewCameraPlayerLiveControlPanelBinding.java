/*
 * Typed data-binding handle for the view_camera_player_live_control_panel layout: it exposes the
 * panel's button views and its MediaRelativeLayout bottom bar as final fields and carries two
 * bindable variables, a LivePlayerPresenter and a PlayerModel. A concrete subclass receives the
 * already located views through the constructor and implements the two setters. Static inflate and
 * bind overloads build or attach the binding; each one lacking a component argument fills in
 * DataBindingUtil.getDefaultComponent() before calling the overload that takes one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.CommonButton;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerLiveControlPanelBinding extends ViewDataBinding {
    @NonNull
    public final CommonButton btnLight;
    @NonNull
    public final CommonButton btnSiren;
    @NonNull
    public final CommonButton btnTalk;
    @NonNull
    public final CommonButton btnTwoWayTalk;
    @NonNull
    public final CommonButton btnUnlock;
    @NonNull
    public final MediaRelativeLayout cameraPlayerBottomBarLive;
    @Bindable
    protected LivePlayerPresenter mPresenter;

    @Bindable
    protected PlayerModel mPlayerModel;

    /**
     * The views arrive already found in the inflated tree, so the fields need no lookups;
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected ViewCameraPlayerLiveControlPanelBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, CommonButton btnLight, CommonButton btnSiren, CommonButton btnTalk, CommonButton btnTwoWayTalk, CommonButton btnUnlock, MediaRelativeLayout cameraPlayerBottomBarLive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLight = btnLight;
        this.btnSiren = btnSiren;
        this.btnTalk = btnTalk;
        this.btnTwoWayTalk = btnTwoWayTalk;
        this.btnUnlock = btnUnlock;
        this.cameraPlayerBottomBarLive = cameraPlayerBottomBarLive;
    }

    public abstract void setPresenter(@Nullable LivePlayerPresenter presenter);
    public abstract void setPlayerModel(@Nullable PlayerModel device);

    public LivePlayerPresenter getPresenter() {
        return mPresenter;
    }

    public PlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the panel comes back detached, ready for the caller
        // to add.
        return ViewDataBinding.<ViewCameraPlayerLiveControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_live_control_panel, null, false, component);
    }

    @NonNull
    public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the panel is added to root as part of
        // inflation; with false, root only supplies layout parameters.
        return ViewDataBinding.<ViewCameraPlayerLiveControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_live_control_panel, root, attachToRoot, component);
    }

    public static ViewCameraPlayerLiveControlPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCameraPlayerLiveControlPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for view; the cast then
        // narrows it to this type.
        return (ViewCameraPlayerLiveControlPanelBinding)bind(component, view, R.layout.view_camera_player_live_control_panel);
    }
}
