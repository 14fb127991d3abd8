/*
 * Declares the data binding for the view_camera_player_bottom_bar layout. It exposes the layout's
 * three views as final fields and keeps three bindable values: an indicator flag, a swipe flag and
 * a player model. Subclasses implement the setters and push the values into the views, while the
 * getters here only return the last stored value. The static inflate and bind methods create an
 * instance for that layout or attach one to an existing view.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.NavigationTabStrip;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraRelativeLayout;
import com.melsatra.mynetvue4.view.PhotoViewPager;

public abstract class NvUiCameraBottomBarFragmentBinding extends ViewDataBinding {

    @NonNull
    public final NvUiCameraRelativeLayout cameraPlayerBottomBarRoot;

    @NonNull
    public final NavigationTabStrip pageIndicatorView;

    @NonNull
    public final PhotoViewPager viewPager;

    /**
     * Backing value for getIsIndicatorVisible; false until a subclass setter stores a value.
     */
    @Bindable
    protected boolean mIsIndicatorVisible;

    @Bindable
    protected boolean mForbiddenSwipe;

    /**
     * Held only as a reference; null until setPlayerModel is called.
     */
    @Bindable
    protected NvUiCameraPlayerModel mPlayerModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The three views are
     * stored exactly as passed, so callers must give them in the declared order.
     */
    protected NvUiCameraBottomBarFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , NvUiCameraRelativeLayout cameraPlayerBottomBarRoot
        , NavigationTabStrip pageIndicatorView
        , PhotoViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cameraPlayerBottomBarRoot = cameraPlayerBottomBarRoot;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }

    /**
     * The implementation in this package stores the value, marks it dirty and requests a rebind,
     * so the tab strip's visibility follows it.
     */
    public abstract void setIsIndicatorVisible(boolean IsIndicatorVisible);

    public boolean getIsIndicatorVisible() {
        return mIsIndicatorVisible;
    }

    public abstract void setForbiddenSwipe(boolean ForbiddenSwipe);

    public boolean getForbiddenSwipe() {
        return mForbiddenSwipe;
    }

    public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel PlayerModel);

    @Nullable
    public NvUiCameraPlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    @NonNull
    public static NvUiCameraBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component from DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraBottomBarFragmentBinding>inflate(inflater, R.layout.view_camera_player_bottom_bar, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent by passing null and false, so the view is not attached and no
     * parent layout params are applied to the layout root.
     */
    @NonNull
    public static NvUiCameraBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NvUiCameraBottomBarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NvUiCameraBottomBarFragmentBinding>inflate(inflater, R.layout.view_camera_player_bottom_bar, null, false, bindingComponent);
    }
    /**
     * Binds to a view already inflated from view_camera_player_bottom_bar, and the result is cast
     * to this type.
     */
    public static NvUiCameraBottomBarFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NvUiCameraBottomBarFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NvUiCameraBottomBarFragmentBinding)bind(bindingComponent, view, R.layout.view_camera_player_bottom_bar);
    }
}
