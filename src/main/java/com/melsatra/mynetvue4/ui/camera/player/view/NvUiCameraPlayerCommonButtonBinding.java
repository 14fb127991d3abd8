/*
 * Declares the typed binding for the camera player's common button layout. It holds three non-null
 * view references (a custom relative layout root, an image view and a text view), four bindable
 * variables in protected fields, and static factories. Subclasses implement the setters so that
 * each change is stored and scheduled for a rebind. The getters here only read back the last
 * stored value. Callers get an instance by inflating R.layout.view_camera_player_common_button or
 * by binding a view already inflated from it, and the ViewDataBinding that DataBindingUtil returns
 * is cast to this type.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public abstract class NvUiCameraPlayerCommonButtonBinding extends ViewDataBinding {
  @NonNull
  public final NvUiCameraRelativeLayout cameraPlayerCommonButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Drawable shown by imageView; null is accepted and passed straight to the image adapter when
   * the implementation binds.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mLabel;

  /**
   * Defaults to false, so the first bind leaves the text view INVISIBLE until a caller sets it to
   * true.
   */
  @Bindable
  protected boolean mLabelVisible;

  @Bindable
  protected NvUiCameraPlayerModel mPlayerModel;

  /**
   * localFieldCount is the number of observable fields the subclass watches; the three view
   * arguments are stored as given and must be the views of this layout.
   */
  protected NvUiCameraPlayerCommonButtonBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, NvUiCameraRelativeLayout cameraPlayerCommonButton,
      AppCompatImageView imageView, AppCompatTextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.cameraPlayerCommonButton = cameraPlayerCommonButton;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setLabelVisible(boolean labelVisible);

  public boolean getLabelVisible() {
    return mLabelVisible;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setPlayerModel(@Nullable NvUiCameraPlayerModel playerModel);

  @Nullable
  public NvUiCameraPlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  /**
   * Uses the data binding library's default component; the returned ViewDataBinding is cast, so
   * the layout must map to this binding class.
   */
  @NonNull
  public static NvUiCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NvUiCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraPlayerCommonButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_camera_player_common_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NvUiCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the root view somewhere itself.
   */
  @NonNull
  public static NvUiCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraPlayerCommonButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_camera_player_common_button, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from the common button layout instead of inflating a new one.
   */
  public static NvUiCameraPlayerCommonButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NvUiCameraPlayerCommonButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (NvUiCameraPlayerCommonButtonBinding)bind(bindingComponent, view, R.layout.view_camera_player_common_button);
  }
}
