/*
 * Exposes the views of the camera playback player layout as final fields and holds a
 * CameraPlaybackModel and a CameraPlaybackPresenter for a subclass to bind to them. Instances come
 * from inflate, which builds the tree from R.layout.fragment_camera_playback_player, or from bind,
 * which wraps an existing view of that layout. The non-deprecated overloads supply
 * DataBindingUtil's default component. Both setters are abstract, so the subclass decides how each
 * change reaches the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerView;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

/*
 FragmentCameraPlaybackPlayerBinding is a wrapper class for fragment_camera_playback_player.xml and provide access to ui.
 With this binding, we can access to any views in the xml directly.
*/
public abstract class FragmentCameraPlaybackPlayerBinding extends ViewDataBinding {

    public final AppCompatImageView btnPause;
    public final CameraPlayerView cameraPlayer;
    public final ControlBar controlBar;
    public final MediaRelativeLayout pluginPanel;
    public final VideoViewContainer root;
    /**
     * Read by getModel and written through the abstract setModel, so the subclass can schedule
     * view updates when it changes.
     */
    @Bindable
    protected CameraPlaybackModel mModel;
    /**
     * Held apart from the model and set through its own setter, so model and presenter can be
     * replaced independently.
     */
    @Bindable
    protected CameraPlaybackPresenter mPresenter;

    /**
     * _root is the view this binding wraps, while root is the VideoViewContainer exposed as a
     * field. They arrive as separate parameters and need not be the same view.
     */
    protected FragmentCameraPlaybackPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnPause, CameraPlayerView cameraPlayer, ControlBar controlBar, MediaRelativeLayout pluginPanel, VideoViewContainer root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPause = btnPause;
        this.cameraPlayer = cameraPlayer;
        this.controlBar = controlBar;
        this.pluginPanel = pluginPanel;
        this.root = root;
    }

    public abstract void setModel(@Nullable CameraPlaybackModel model);

    @Nullable
    public CameraPlaybackModel getModel() {
        return mModel;
    }

    /**
     * Null is accepted, and getPresenter then returns null until another presenter is set.
     */
    public abstract void setPresenter(@Nullable CameraPlaybackPresenter presenter);

    @Nullable
    public CameraPlaybackPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding for it, typed as
        // this abstract class.
        return ViewDataBinding.<FragmentCameraPlaybackPlayerBinding>inflateInternal(inflater, R.layout.fragment_camera_playback_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated root view is left detached.
        return ViewDataBinding.<FragmentCameraPlaybackPlayerBinding>inflateInternal(inflater, R.layout.fragment_camera_playback_player, null, false, component);
    }

    /**
     * Wraps a view already built from this layout instead of inflating a new one.
     */
    public static FragmentCameraPlaybackPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraPlaybackPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds if the view was built from fragment_camera_playback_player.
        return (FragmentCameraPlaybackPlayerBinding)bind(component, view, R.layout.fragment_camera_playback_player);
    }
}
