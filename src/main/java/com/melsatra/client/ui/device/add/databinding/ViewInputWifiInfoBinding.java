/*
 * Exposes the views of the view_input_wifi_info layout as typed fields, along with one bindable
 * boolean, SSIDInputted. The concrete subclass implements the abstract setter, and the getter just
 * returns the stored field. Static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component forward DataBindingUtil's default component.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewInputWifiInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatEditText password1;

  @NonNull
  public final AppCompatEditText password2;

  @NonNull
  public final AppCompatEditText ssid;

  /**
   * Stays false until setSSIDInputted runs, so the first binding pass hides content and password1
   * and shows ssid and password2.
   */
  @Bindable
  protected boolean mSSIDInputted;

  /**
   * _localFieldCount arrives as 0 from the subclass, so no observable fields are tracked.
   */
  protected ViewInputWifiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, AppCompatTextView contentTitle, LinearLayout contentView,
      AppCompatEditText password1, AppCompatEditText password2, AppCompatEditText ssid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentTitle = contentTitle;
    this.contentView = contentView;
    this.password1 = password1;
    this.password2 = password2;
    this.ssid = ssid;
  }

  /**
   * The concrete version stores the value, sets a dirty bit, notifies BR.SSIDInputted listeners
   * and requests a rebind.
   */
  public abstract void setSSIDInputted(boolean SSIDInputted);

  /**
   * Returns the stored field directly; it neither triggers nor waits for a rebind, so the views
   * may not yet reflect it.
   */
  public boolean getSSIDInputted() {
    return mSSIDInputted;
  }

  @NonNull
  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ViewInputWifiInfoBinding>inflateInternal(inflater, R.layout.view_input_wifi_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view.
    return ViewDataBinding.<ViewInputWifiInfoBinding>inflateInternal(inflater, R.layout.view_input_wifi_info, null, false, component);
  }

  public static ViewInputWifiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputWifiInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of view_input_wifi_info.
    return (ViewInputWifiInfoBinding)bind(component, view, R.layout.view_input_wifi_info);
  }
}
