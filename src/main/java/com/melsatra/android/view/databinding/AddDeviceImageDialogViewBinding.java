/*
 * Holds typed references to the views of the add_device_image_dialog_view layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory passes that layout id to ViewDataBinding, through inflateInternal or the base bind, and
 * casts the result to this type. Overloads without a component argument pass DataBindingUtil's
 * default component. The view fields are final and set once by the constructor, so a subclass must
 * locate every view before calling it.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;

public abstract class AddDeviceImageDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final AppCompatTextView contentMessage;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView imageContent;

  @NonNull
  public final NVStateButton negativeBtn;

  @NonNull
  public final NVStateButton neutralBtn;

  @NonNull
  public final NVStateButton positiveBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the views a subclass has already found and stores them. The base constructor gets the
   * binding component, the root view and how many observable fields the subclass will watch.
   */
  protected AddDeviceImageDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLayout, AppCompatTextView contentMessage, AppCompatTextView contentTitle,
      LinearLayout contentView, View divider, View divider0, View divider1, View divider2,
      AppCompatImageView imageContent, NVStateButton negativeBtn, NVStateButton neutralBtn,
      NVStateButton positiveBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.contentMessage = contentMessage;
    this.contentTitle = contentTitle;
    this.contentView = contentView;
    this.divider = divider;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageContent = imageContent;
    this.negativeBtn = negativeBtn;
    this.neutralBtn = neutralBtn;
    this.positiveBtn = positiveBtn;
    this.recyclerView = recyclerView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * binding's root view to a parent itself.
   */
  @NonNull
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddDeviceImageDialogViewBinding)ViewDataBinding.<AddDeviceImageDialogViewBinding>inflateInternal(inflater, R.layout.add_device_image_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root has no parent layout parameters and is not
    // attached anywhere; the caller places it.
    return (AddDeviceImageDialogViewBinding)ViewDataBinding.<AddDeviceImageDialogViewBinding>inflateInternal(inflater, R.layout.add_device_image_dialog_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the dialog layout instead of inflating a new one.
   */
  public static AddDeviceImageDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceImageDialogViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to come from add_device_image_dialog_view. component may be null, as
    // the annotation allows.
    return (AddDeviceImageDialogViewBinding)bind(component, view, R.layout.add_device_image_dialog_view);
  }
}
