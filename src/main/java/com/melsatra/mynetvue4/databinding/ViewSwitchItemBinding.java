/*
 * Abstract data-binding class for the view_switch_item layout. It keeps final references to the
 * layout's six views and two bindable variables: a description text and a flag for whether the
 * description is enabled. Callers get an instance from the static inflate or bind methods, which
 * hand the layout resource to the data binding library. The concrete subclass in
 * ViewSwitchItemBindingImpl implements the abstract setters and pushes the values into the views.
 * The getters return the last value a setter stored, never anything read back from the views.
 */
package com.melsatra.mynetvue4.databinding;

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

import com.melsatra.mynetvue4.R;

public abstract class ViewSwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final CheckBox rightSwitch;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootWithoutDescription;

  /**
   * Holds the last value passed to setNvDescription and stays null until that setter runs; the
   * subclass writes this field before it schedules a rebind.
   */
  @Bindable
  protected CharSequence mNvDescription;

  /**
   * Defaults to false, so the subclass hides the description (GONE) on the first pass until the
   * flag is set to true.
   */
  @Bindable
  protected boolean mNvDescriptionEnabled;

  /**
   * The views arrive already looked up; the subclass takes them from its bindings array, and the
   * local field count goes straight to the base class.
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

  /**
   * The implementation stores the value and requests a rebind instead of touching the view right
   * away, so the text appears on the next binding pass.
   */
  public abstract void setNvDescription(@Nullable CharSequence nvDescription);

  @Nullable
  public CharSequence getNvDescription() {
    return mNvDescription;
  }

  public abstract void setNvDescriptionEnabled(boolean nvDescriptionEnabled);

  public boolean getNvDescriptionEnabled() {
    return mNvDescriptionEnabled;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root or only takes its layout params from root.
   */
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

  /**
   * Inflates with no parent and does not attach, so no parent layout params are applied to the
   * root view.
   */
  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSwitchItemBinding>inflateInternal(inflater, R.layout.view_switch_item, null, false, component);
  }

  /**
   * The view must come from view_switch_item, because the result of the generic bind is cast to
   * this type.
   */
  public static ViewSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSwitchItemBinding)bind(component, view, R.layout.view_switch_item);
  }
}
