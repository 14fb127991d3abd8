/*
 * Exposes the views of the cloud storage playback layout as final fields and holds the
 * CloudStoragePlaybackModel that a subclass binds to them. Callers get an instance in one of two
 * ways. inflate builds the view tree from R.layout.fragment_camera_cloud_storage_playback, and
 * bind wraps a view already built from that layout. Both paths end in the ViewDataBinding helpers,
 * and the non-deprecated overloads supply DataBindingUtil's default component. Once an instance
 * exists, setModel is what drives the content of the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.client.ui.device.add.HelpDocumentWebView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.CloudStoragePlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.web.RedirectWebView;

/*
 FragmentCameraCloudStoragePlaybackBinding is a wrapper class for fragment_camera_cloud_storage_playback.xml and provide access to ui.
 With this binding, we can access to any views in the xml directly.
*/
public abstract class FragmentCameraCloudStoragePlaybackBinding extends ViewDataBinding {

    public final MediaRelativeLayout cameraPlayerActivityContentView;
    public final FrameLayout fragmentCameraPlayer;
    public final LottieAnimationView lottie;
    public final MediaInfoView mediaInfoPanel;
    public final FrameLayout pluginHolder;
    public final LinearLayout progressLoading;
    public final RedirectWebView webView;
    public final HelpDocumentWebView webView2;
    /**
     * Read back by getModel. FragmentCameraCloudStoragePlaybackBindingImpl writes it inside
     * setModel, which also schedules a rebind, so assigning it directly would leave the views
     * stale.
     */
    @Bindable
    protected CloudStoragePlaybackModel mModel;

    /**
     * Stores the views handed over by the subclass. _localFieldCount tells ViewDataBinding how
     * many observable slots the subclass will register;
     * FragmentCameraCloudStoragePlaybackBindingImpl passes six.
     */
    protected FragmentCameraCloudStoragePlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount, MediaRelativeLayout cameraPlayerActivityContentView, FrameLayout fragmentCameraPlayer, LottieAnimationView lottie, MediaInfoView mediaInfoPanel, FrameLayout pluginHolder, LinearLayout progressLoading, RedirectWebView webView, HelpDocumentWebView webView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.fragmentCameraPlayer = fragmentCameraPlayer;
        this.lottie = lottie;
        this.mediaInfoPanel = mediaInfoPanel;
        this.pluginHolder = pluginHolder;
        this.progressLoading = progressLoading;
        this.webView = webView;
        this.webView2 = webView2;
    }

    /**
     * Abstract so the concrete binding can both store the model and mark its views for rebinding.
     * A null model is accepted and leaves every model-driven view in its false state.
     */
    public abstract void setModel(@Nullable CloudStoragePlaybackModel model);

    @Nullable
    public CloudStoragePlaybackModel getModel() {
        return mModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated view is not added
     * to it, as with LayoutInflater.
     */
    @NonNull
    public static FragmentCameraCloudStoragePlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component. The three-argument overload is the one to
     * call.
     */
    @Deprecated
    @NonNull
    public static FragmentCameraCloudStoragePlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCameraCloudStoragePlaybackBinding>inflateInternal(inflater, R.layout.fragment_camera_cloud_storage_playback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCameraCloudStoragePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root view has no parent-derived layout params until
     * it is added somewhere.
     */
    @Deprecated
    @NonNull
    public static FragmentCameraCloudStoragePlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCameraCloudStoragePlaybackBinding>inflateInternal(inflater, R.layout.fragment_camera_cloud_storage_playback, null, false, component);
    }

    public static FragmentCameraCloudStoragePlaybackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding.bind returns for the view and this layout id. The
     * cast only holds if the view was built from this layout.
     */
    @Deprecated
    public static FragmentCameraCloudStoragePlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCameraCloudStoragePlaybackBinding)bind(component, view, R.layout.fragment_camera_cloud_storage_playback);
    }
}
