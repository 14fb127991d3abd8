/*
 * Typed holder for the add_dev_image_guide_activity layout. It exposes a TextView, a Button and an
 * ImageView, plus three bindable String variables for guide tips. A subclass passes the looked-up
 * views to the protected constructor and implements the three setters, while each getter returns
 * its stored field. The static inflate and bind methods create or attach a binding for this
 * layout. The overloads that lack a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the add_dev_image_guide_activity layout: its views bellowTextview, bottomBtn, guideImageView; variables guideTips, guideTipsAbove, guideTipsBelow.
 */
public abstract class AddDevImageGuideActivityBinding extends ViewDataBinding {
  /**
   * Non-null, final view fields, set once in the constructor.
   */
  @NonNull
  public final TextView bellowTextview;

  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final ImageView guideImageView;

  @Bindable
  protected String mGuideTips;

  @Bindable
  protected String mGuideTipsAbove;

  @Bindable
  protected String mGuideTipsBelow;

  /**
   * The views arrive in field order: the TextView, then the Button, then the ImageView.
   */
  protected AddDevImageGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bellowTextview, Button bottomBtn, ImageView guideImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bellowTextview = bellowTextview;
    this.bottomBtn = bottomBtn;
    this.guideImageView = guideImageView;
  }

  /**
   * Implemented by the subclass; getGuideTips only reads mGuideTips.
   */
  public abstract void setGuideTips(@Nullable String guideTips);

  @Nullable
  public String getGuideTips() {
    return mGuideTips;
  }

  public abstract void setGuideTipsAbove(@Nullable String guideTipsAbove);

  @Nullable
  public String getGuideTipsAbove() {
    return mGuideTipsAbove;
  }

  /**
   * Implemented by the subclass; getGuideTipsBelow only reads mGuideTipsBelow.
   */
  public abstract void setGuideTipsBelow(@Nullable String guideTipsBelow);

  @Nullable
  public String getGuideTipsBelow() {
    return mGuideTipsBelow;
  }

  @NonNull
  public static AddDevImageGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevImageGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates add_dev_image_guide_activity through inflateInternal and returns the binding cast
    // to this class; attachToRoot has its LayoutInflater meaning.
    return ViewDataBinding.<AddDevImageGuideActivityBinding>inflateInternal(inflater, R.layout.add_dev_image_guide_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddDevImageGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevImageGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false.
    return ViewDataBinding.<AddDevImageGuideActivityBinding>inflateInternal(inflater, R.layout.add_dev_image_guide_activity, null, false, component);
  }

  public static AddDevImageGuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDevImageGuideActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, since the result is cast to
    // this type.
    return (AddDevImageGuideActivityBinding)bind(component, view, R.layout.add_dev_image_guide_activity);
  }
}
