/*
 * Gives typed access to the views of the activity_local_media_player layout, covering its video,
 * playback-control and container views. It declares no bindable variables, so callers only inflate
 * or bind it through the static factories and then drive the views directly. Every factory passes
 * this layout's id to DataBindingUtil, and the protected constructor sets the view fields once.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.melsatra.mynetvue4.R;

public abstract class LocalMediaPlayerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageView fullScreen;
    @NonNull
    public final ImageView playIm;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final RelativeLayout videoContainer;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView volumeSwitch;

    /**
     * Receives views the subclass has already resolved; _localFieldCount is the number of
     * observable objects the base class may track, and the subclass passes 0.
     */
    protected LocalMediaPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBar, ImageView fullScreen, ImageView playIm, SeekBar seekBar
        , RelativeLayout videoContainer, VideoView videoView, ImageView volumeSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.fullScreen = fullScreen;
        this.playIm = playIm;
        this.seekBar = seekBar;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
        this.volumeSwitch = volumeSwitch;
    }

    @NonNull
    public static LocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return (LocalMediaPlayerBinding)DataBindingUtil.<LocalMediaPlayerBinding>inflate(inflater, R.layout.activity_local_media_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the returned root has no layout parameters until it is added to a
        // container.
        return (LocalMediaPlayerBinding)DataBindingUtil.<LocalMediaPlayerBinding>inflate(inflater, R.layout.activity_local_media_player, null, false, bindingComponent);
    }
    public static LocalMediaPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LocalMediaPlayerBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_local_media_player or the cast fails.
        return (LocalMediaPlayerBinding)bind(bindingComponent, view, R.layout.activity_local_media_player);
    }
}
