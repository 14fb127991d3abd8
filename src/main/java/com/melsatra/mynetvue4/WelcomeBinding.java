/*
 * Binds the welcome screen layout. It exposes the layout's seven views as final fields and holds
 * the presenter variable, while WelcomeBindingImpl supplies setPresenter and the click wiring.
 * Every static inflate and bind overload ends in DataBindingUtil with the activity_welcome layout,
 * so callers get a typed binding without naming the layout themselves.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.melsatra.mynetvue4.ui.welcome.WelcomePresenter;
import com.melsatra.mynetvue4.view.NVStateButton;

public abstract class WelcomeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityWelcome;
    @NonNull
    public final NVStateButton button2;
    @NonNull
    public final NVStateButton button3;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final VideoView videoView;
    @Bindable
    protected WelcomePresenter mPresenter;

    /**
     * Receives the views already resolved from the inflated tree and stores each once; the fields
     * are final, so a binding stays tied to one view hierarchy for its lifetime.
     */
    protected WelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityWelcome, NVStateButton button2, NVStateButton button3, ImageView imageView, HorizontalScrollView scrollView, TextView textView2, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityWelcome = activityWelcome;
        this.button2 = button2;
        this.button3 = button3;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.textView2 = textView2;
        this.videoView = videoView;
    }

    public abstract void setPresenter(@Nullable WelcomePresenter presenter);

    @Nullable
    public WelcomePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component, so both
        // paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WelcomeBinding)DataBindingUtil.<WelcomeBinding>inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attaching, so the returned root view has no parent
        // until the caller adds it somewhere.
        return (WelcomeBinding)DataBindingUtil.<WelcomeBinding>inflate(inflater, R.layout.activity_welcome, null, false, bindingComponent);
    }
    public static WelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // activity_welcome.
        return (WelcomeBinding)bind(bindingComponent, view, R.layout.activity_welcome);
    }
}
