/*
 * Declares the typed handle for one banner list row: an inner RelativeLayout, a title, a close
 * image, the main image and a see-less-often label. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.banner_list_item, and both bind overloads use the
 * library's bind with that id. The shorter overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the banner_list_item layout: its views bannerItem, bannerTitle, close, image, seeLessOften.
 */
public abstract class BannerListItemBinding extends ViewDataBinding {
  /**
   * This is a RelativeLayout mapped by id inside the row, separate from the row's root view.
   */
  @NonNull
  public final RelativeLayout bannerItem;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView seeLessOften;

  /**
   * The five views arrive already cast in the order of the subclass's slots 1 to 5, and they are
   * final after construction.
   */
  protected BannerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bannerItem, TextView bannerTitle, ImageView close, ImageView image, TextView seeLessOften) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItem = bannerItem;
    this.bannerTitle = bannerTitle;
    this.close = close;
    this.image = image;
    this.seeLessOften = seeLessOften;
  }

  @NonNull
  public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerListItemBinding>inflateInternal(inflater, R.layout.banner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and without attaching returns a detached row. To inflate a row
    // for a list, the three-argument form with the parent and attachToRoot false keeps the
    // parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerListItemBinding>inflateInternal(inflater, R.layout.banner_list_item, null, false, component);
  }

  public static BannerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated banner_list_item layout, and the result
    // is cast to this type.
    return (BannerListItemBinding)bind(component, view, R.layout.banner_list_item);
  }
}
