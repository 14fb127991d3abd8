/*
 * Declares the typed binding for the bell type help dialog layout, which exposes its close button
 * and content container and holds no bindable variables. The static inflate overloads call
 * DataBindingUtil with the dialog layout id, and the bind overloads wrap an already inflated view.
 * Each casts the result to this type and uses the default component when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;

public abstract class DialogSelectBellTypeHelpBinding extends ViewDataBinding {
  /**
   * Close icon of the dialog. The binding attaches no listener, so any click handling must be set
   * on this view by whoever uses the binding.
   */
  @NonNull
  public final ImageView closeBtn;

  /**
   * Container for the help content, exposed so callers can reach it directly.
   */
  @NonNull
  public final LinearLayout contentLl;

  protected DialogSelectBellTypeHelpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, LinearLayout contentLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.contentLl = contentLl;
  }

  @NonNull
  public static DialogSelectBellTypeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectBellTypeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogSelectBellTypeHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_select_bell_type_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogSelectBellTypeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the caller is responsible for placing the returned
   * root view.
   */
  @NonNull
  public static DialogSelectBellTypeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogSelectBellTypeHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_select_bell_type_help, null, false, bindingComponent);
  }

  public static DialogSelectBellTypeHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the given view using the dialog layout id and casts it to this type.
   */
  public static DialogSelectBellTypeHelpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DialogSelectBellTypeHelpBinding)bind(bindingComponent, view, R.layout.dialog_select_bell_type_help);
  }
}
