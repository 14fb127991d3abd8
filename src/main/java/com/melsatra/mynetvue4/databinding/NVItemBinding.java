/*
 * Declares typed handles for the nine views of the nv_item_view row and one bindable NVItemModel.
 * The views are a container, left and right checkboxes, left and right icons, left and right
 * texts, a tips text and a red-point text. The subclass implements setModel and fills the four
 * text views from the model. The static inflate and bind overloads create the binding from the
 * layout or from an existing view, and the shorter forms use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.item.NVItemModel;

public abstract class NVItemBinding extends ViewDataBinding {
  /**
   * The row's root layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatCheckBox leftCb;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView leftTips;

  /**
   * The implementation fills this text view from the model's nvRedPointNum field.
   */
  @NonNull
  public final AppCompatTextView redPoint;

  @NonNull
  public final AppCompatCheckBox rightCb;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightText;

  /**
   * Its four ObservableField strings drive leftText, leftTips, rightText and redPoint in the
   * implementation.
   */
  @Bindable
  protected NVItemModel mModel;

  /**
   * The views arrive in this fixed order. The implementation passes them from their binding slots,
   * which follow a different order.
   */
  protected NVItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatCheckBox leftCb, AppCompatImageView leftIcon,
      AppCompatTextView leftText, AppCompatTextView leftTips, AppCompatTextView redPoint,
      AppCompatCheckBox rightCb, AppCompatImageView rightIcon, AppCompatTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftCb = leftCb;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.leftTips = leftTips;
    this.redPoint = redPoint;
    this.rightCb = rightCb;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

  public abstract void setModel(@Nullable NVItemModel model);

  @Nullable
  public NVItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates nv_item_view under the given parent and returns its binding.
    return ViewDataBinding.<NVItemBinding>inflateInternal(inflater, R.layout.nv_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<NVItemBinding>inflateInternal(inflater, R.layout.nv_item_view, null, false, component);
  }

  @NonNull
  public static NVItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from nv_item_view, then casts it to this
    // type.
    return (NVItemBinding)bind(component, view, R.layout.nv_item_view);
  }
}
