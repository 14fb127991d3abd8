/*
 * Declares the typed binding for the motion event detail layout, exposing its title bar, image and
 * thumbnail lists, message area, bottom button bar and debug text, plus a bindable model. There is
 * no presenter variable, unlike the settings bindings. inflate and bind look up
 * R.layout.activity_history_motion_detail through ViewDataBinding, and callers then pass data
 * through setModel, which the implementation overrides to refresh the views that depend on it.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.fitratio.FitRatioRelativeLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityHistoryMotionDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final AppCompatTextView debugText;

  @NonNull
  public final FitRatioRelativeLayout imageCover;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout messageWrap;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View middleAnchor;

  @NonNull
  public final ImageView middleButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final RecyclerView thumbList;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected MotionDetailModel mModel;

  /**
   * The thirteen views arrive already located in the inflated hierarchy, in alphabetical order of
   * their field names; _localFieldCount tells the base class how many observable slots the
   * implementation uses.
   */
  protected ActivityHistoryMotionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, AppCompatTextView debugText,
      FitRatioRelativeLayout imageCover, RecyclerView imageList, ImageView leftButton,
      ImageView messageIcon, TextView messageText, RelativeLayout messageWrap,
      View middleAnchor, ImageView middleButton, ImageView rightButton,
      RecyclerView thumbList, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.debugText = debugText;
    this.imageCover = imageCover;
    this.imageList = imageList;
    this.leftButton = leftButton;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.messageWrap = messageWrap;
    this.middleAnchor = middleAnchor;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
    this.thumbList = thumbList;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the implementation can mark model-dependent views dirty and schedule a rebind;
   * getModel returns null until a model is set.
   */
  public abstract void setModel(@Nullable MotionDetailModel model);

  @Nullable
  public MotionDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityHistoryMotionDetailBinding>inflateInternal(inflater, R.layout.activity_history_motion_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityHistoryMotionDetailBinding>inflateInternal(inflater, R.layout.activity_history_motion_detail, null, false, component);
  }

  public static ActivityHistoryMotionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryMotionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the motion detail layout for the lookup to yield this
    // type.
    return (ActivityHistoryMotionDetailBinding)bind(component, view, R.layout.activity_history_motion_detail);
  }
}
