/*
 * Gives typed access to the icon and name views of the mir_home_account_page_menu_item layout. It
 * declares no bindable variables. The static inflate methods build the view tree from the layout,
 * and bind wraps a view that was already inflated from it. Each short overload supplies
 * DataBindingUtil's default component and forwards to the Object-taking variant, which passes
 * R.layout.mir_home_account_page_menu_item to ViewDataBinding so the matching concrete binding is
 * created.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeAccountPageMenuItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass finds by the icon id.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final NVTextView name;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected MIRHomeAccountPageMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, NVTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards parent and attachToRoot unchanged. With attachToRoot true, the new root is added to
    // root and the binding is still returned.
    return ViewDataBinding.<MIRHomeAccountPageMenuItemBinding>inflateInternal(inflater, R.layout.mir_home_account_page_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<MIRHomeAccountPageMenuItemBinding>inflateInternal(inflater, R.layout.mir_home_account_page_menu_item, null, false, component);
  }

  public static MIRHomeAccountPageMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static MIRHomeAccountPageMenuItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this layout's binding type, so the view passed in must have been
    // inflated from mir_home_account_page_menu_item.
    return (MIRHomeAccountPageMenuItemBinding)bind(component, view, R.layout.mir_home_account_page_menu_item);
  }
}
