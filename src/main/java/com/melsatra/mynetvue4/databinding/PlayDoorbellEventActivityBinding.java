/*
 * Declares the views of the doorbell event playback layout together with two bindable variables, a
 * PlayBaseEventModel and a PlayBaseEventPresenter. The constructor receives twelve views from a
 * subclass and keeps them in final fields, so callers reach the player, its controller, the bars
 * and the buttons directly through this object. Every inflate overload resolves to
 * DataBindingUtil.inflate with R.layout.play_doorbell_event_activity, and bind wraps a view that
 * is already inflated. Overloads without a component use DataBindingUtil's default. The abstract
 * setters leave storing the model and presenter to the subclass.
 */
package com.melsatra.mynetvue4.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventModel;
import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.player.BottomBar;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalMediaController;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView;

public abstract class PlayDoorbellEventActivityBinding extends ViewDataBinding {
    /**
     * getModel returns this unchanged, so it is null until an implementation of setModel writes
     * it.
     */
    @Bindable
    protected PlayBaseEventModel mModel;
     @NonNull
     public final BottomBar bottomBar;
     @NonNull
     public final RelativeLayout bottomLl;
     @NonNull
     public final ImageView centerPlayBtn;
     /**
      * Typed as a plain View, so only View methods are available without a cast.
      */
     @NonNull
     public final View coverImage;
     @NonNull
     public final ImageView defaultImage;
     @NonNull
     public final ImageView downloadBtn;
     @NonNull
     public final UniversalMediaController mediaController;
     @NonNull
     public final LinearLayout mediaPlayerContainer;
     @NonNull
     public final UniversalVideoView playView;
     @NonNull
     public final NVTitleBar titleBar;
     @NonNull
     public final RelativeLayout videoLayout;
     @NonNull
     public final ImageView videoLockBtn;
     /**
      * getPresenter returns this unchanged, so it is null until an implementation of setPresenter
      * writes it.
      */
     @Bindable
     protected PlayBaseEventPresenter mPresenter;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots. The
     * views arrive in the same order as the fields below, and each is assigned once.
     */
    protected PlayDoorbellEventActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.melsatra.mynetvue4.view.player.BottomBar bottomBar
        , android.widget.RelativeLayout bottomLl
        , android.widget.ImageView centerPlayBtn
        , android.view.View coverImage
        , android.widget.ImageView defaultImage
        , android.widget.ImageView downloadBtn
        , com.melsatra.mynetvue4.view.universalvideoview.UniversalMediaController mediaController
        , android.widget.LinearLayout mediaPlayerContainer
        , com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView playView
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
        , android.widget.RelativeLayout videoLayout
        , android.widget.ImageView videoLockBtn
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.bottomBar = bottomBar;
        this.bottomLl = bottomLl;
        this.centerPlayBtn = centerPlayBtn;
        this.coverImage = coverImage;
        this.defaultImage = defaultImage;
        this.downloadBtn = downloadBtn;
        this.mediaController = mediaController;
        this.mediaPlayerContainer = mediaPlayerContainer;
        this.playView = playView;
        this.titleBar = titleBar;
        this.videoLayout = videoLayout;
        this.videoLockBtn = videoLockBtn;
    }
    /**
     * Has no body here; getModel only reflects what an implementation stores in mModel.
     */
    public abstract void setModel(@Nullable PlayBaseEventModel Model);

    @Nullable
    public PlayBaseEventModel getModel() {
        return mModel;
    }

    @NonNull
    public static PlayDoorbellEventActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayDoorbellEventActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // When root is non-null the inflated layout takes its layout params from root. It is added
        // to root only if attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<PlayDoorbellEventActivityBinding>inflate(inflater, R.layout.play_doorbell_event_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlayDoorbellEventActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayDoorbellEventActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false give a detached root view with no layout params from a parent.
        return androidx.databinding.DataBindingUtil.<PlayDoorbellEventActivityBinding>inflate(inflater, R.layout.play_doorbell_event_activity, null, false, bindingComponent);
    }
    public static PlayDoorbellEventActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlayDoorbellEventActivityBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from play_doorbell_event_activity.
        return (PlayDoorbellEventActivityBinding)bind(bindingComponent, view, R.layout.play_doorbell_event_activity);
    }
    /**
     * Like setModel, has no body here; getPresenter returns whatever an implementation stores in
     * mPresenter.
     */
    public abstract void setPresenter(@Nullable PlayBaseEventPresenter Presenter);

    @Nullable
    public PlayBaseEventPresenter getPresenter() {
        return mPresenter;
    }

}
