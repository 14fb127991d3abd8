/*
 * Declares the typed binding for the play_smart_guard_event_activity layout: a video view with its
 * media controller, a bottom bar, play, download and lock buttons, cover and default images, style
 * info widgets and a title bar. Each view is a final reference handed in by the subclass
 * constructor. The bindable model and presenter fields are written by the subclass setters and
 * read back by the getters. The static inflate overloads build the view tree from the layout,
 * attached to a parent or detached. bind wraps a view already inflated from it, and the default
 * component is used when none is given.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventModel;
import com.melsatra.mynetvue4.ui.history.event.PlayBaseEventPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.player.BottomBar;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalMediaController;
import com.melsatra.mynetvue4.view.universalvideoview.UniversalVideoView;

public abstract class SmartGuardEventctivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;
  @NonNull
  public final RelativeLayout bottomLl;
  @NonNull
  public final ImageView centerPlayBtn;
  /**
   * Typed as a plain View rather than ImageView, so only View methods are available on it without
   * a cast.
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
  @NonNull
  public final ImageView videoStyleIcon;
  @NonNull
  public final LinearLayout videoStyleInfoLl;
  @NonNull
  public final TextView videoStyleTips;
  /**
   * Backing field for the event model, null until the subclass setter stores one; getModel returns
   * it unchanged.
   */
  @Bindable
  protected PlayBaseEventModel mModel;
  /**
   * The presenter follows the same pattern: it is set only through the subclass and read through
   * getPresenter.
   */
  @Bindable
  protected PlayBaseEventPresenter mPresenter;

  /**
   * All fifteen views arrive positionally after the component, root and local field count. The
   * subclass must pass them in this order, because several share the ImageView, LinearLayout or
   * RelativeLayout type and a swapped pair would still compile.
   */
  protected SmartGuardEventctivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BottomBar bottomBar, RelativeLayout bottomLl,
      ImageView centerPlayBtn, View coverImage, ImageView defaultImage, ImageView downloadBtn,
      UniversalMediaController mediaController, LinearLayout mediaPlayerContainer,
      UniversalVideoView playView, NVTitleBar titleBar, RelativeLayout videoLayout,
      ImageView videoLockBtn, ImageView videoStyleIcon, LinearLayout videoStyleInfoLl,
      TextView videoStyleTips) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.videoStyleIcon = videoStyleIcon;
    this.videoStyleInfoLl = videoStyleInfoLl;
    this.videoStyleTips = videoStyleTips;
  }

  /**
   * Abstract: the subclass implements storing the model, which getModel then returns.
   */
  public abstract void setModel(@Nullable PlayBaseEventModel model);

  @Nullable
  public PlayBaseEventModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable PlayBaseEventPresenter presenter);

  @Nullable
  public PlayBaseEventPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SmartGuardEventctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartGuardEventctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the layout by its resource id and returns the binding the base class creates for
    // it; with attachToRoot true, the inflated view is added to root.
    return DataBindingUtil.<SmartGuardEventctivityBinding>inflate(inflater, R.layout.play_smart_guard_event_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SmartGuardEventctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartGuardEventctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached variant with a null root and false, so the caller places the returned root view
    // itself.
    return DataBindingUtil.<SmartGuardEventctivityBinding>inflate(inflater, R.layout.play_smart_guard_event_activity, null, false, bindingComponent);
  }

  public static SmartGuardEventctivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SmartGuardEventctivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from play_smart_guard_event_activity, whose layout
    // id selects this binding type.
    return (SmartGuardEventctivityBinding)bind(bindingComponent, view, R.layout.play_smart_guard_event_activity);
  }
}
