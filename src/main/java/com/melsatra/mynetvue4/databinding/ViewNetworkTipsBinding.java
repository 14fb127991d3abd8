/*
 * Declares the binding for the view_network_tips layout and exposes its reload Button. Every
 * inflate overload resolves to inflateInternal with this layout id. The overloads without a
 * component use DataBindingUtil's default component, and bind wraps a view that is already
 * inflated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the view_network_tips layout: its views btnReload.
 */
public abstract class ViewNetworkTipsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; callers attach click handling to it themselves.
   */
  @NonNull
  public final Button btnReload;

  protected ViewNetworkTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
  }

  @NonNull
  public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNetworkTipsBinding>inflateInternal(inflater, R.layout.view_network_tips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means parent layout params are not applied to the root.
    return ViewDataBinding.<ViewNetworkTipsBinding>inflateInternal(inflater, R.layout.view_network_tips, null, false, component);
  }

  /**
   * The view must be the root of a view_network_tips layout, since bind looks it up by that layout
   * id.
   */
  public static ViewNetworkTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNetworkTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNetworkTipsBinding)bind(component, view, R.layout.view_network_tips);
  }
}
