/*
 * Exposes the single BannerView of the banner_view_item layout, plus static factories that inflate
 * that layout or attach to an existing view. The four inflate overloads reduce to two calls of
 * ViewDataBinding.inflateInternal with R.layout.banner_view_item. The variants without a component
 * use DataBindingUtil's default component. Both bind overloads cast the base bind result to this
 * type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.BannerView;

/**
 * Binding of the banner_view_item layout: its views banner.
 */
public abstract class BannerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  /**
   * Receives the BannerView the concrete subclass found by id; the base constructor runs first and
   * keeps the root and field count.
   */
  protected BannerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view becomes a child of root; with false root only
    // supplies layout params.
    return ViewDataBinding.<BannerViewItemBinding>inflateInternal(inflater, R.layout.banner_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the hierarchy unattached; the caller adds getRoot() where it
    // belongs.
    return ViewDataBinding.<BannerViewItemBinding>inflateInternal(inflater, R.layout.banner_view_item, null, false, component);
  }

  public static BannerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose hierarchy came from banner_view_item.
    return (BannerViewItemBinding)bind(component, view, R.layout.banner_view_item);
  }
}
