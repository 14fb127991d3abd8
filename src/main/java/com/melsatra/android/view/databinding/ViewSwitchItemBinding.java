/*
 * Declares the typed handle for the view_switch_item layout. It keeps final references to six
 * views from that layout and three bindable values: a description text and two flags, whose
 * setters a subclass implements. The static inflate and bind overloads either inflate
 * R.layout.view_switch_item or wrap an existing view of it. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public abstract class ViewSwitchItemBinding extends ViewDataBinding {
  /**
   * Read back by getNvDescription; only the subclass setter writes it, so the getter returns
   * whatever was last set through the binding.
   */
  @Bindable
  protected CharSequence mNvDescription;

  @Bindable
  protected boolean mNvDescriptionEnabled;

  @Bindable
  protected boolean mNvEnable;

  public final TextView description;

  public final TextView leftHint;

  public final TextView leftText;

  public final CheckBox rightSwitch;

  public final LinearLayout root;

  public final LinearLayout rootWithoutDescription;

  /**
   * Receives views the subclass has already located; the local field count passed on is the number
   * of observable fields the subclass listens to.
   */
  protected ViewSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView leftHint, TextView leftText, CheckBox rightSwitch,
      LinearLayout root, LinearLayout rootWithoutDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.leftHint = leftHint;
    this.leftText = leftText;
    this.rightSwitch = rightSwitch;
    this.root = root;
    this.rootWithoutDescription = rootWithoutDescription;
  }

  public abstract void setNvDescription(CharSequence nvDescription);

  public CharSequence getNvDescription() {
    return mNvDescription;
  }

  public abstract void setNvDescriptionEnabled(boolean nvDescriptionEnabled);

  public boolean getNvDescriptionEnabled() {
    return mNvDescriptionEnabled;
  }

  public abstract void setNvEnable(boolean nvEnable);

  public boolean getNvEnable() {
    return mNvEnable;
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSwitchItemBinding>inflateInternal(inflater, R.layout.view_switch_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached hierarchy that the caller must add to
    // a parent itself.
    return ViewDataBinding.<ViewSwitchItemBinding>inflateInternal(inflater, R.layout.view_switch_item, null, false, component);
  }

  public static ViewSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for R.layout.view_switch_item and builds it over the given view,
    // which must be the root of that layout for the cast and the view lookups to hold.
    return (ViewSwitchItemBinding)bind(component, view, R.layout.view_switch_item);
  }
}
