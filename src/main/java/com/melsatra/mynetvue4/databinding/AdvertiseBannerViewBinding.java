/*
 * Declares the typed handle for the advertise banner layout: a Banner from the com.youth.banner
 * library and a close ImageView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.advertise_banner_view, and both bind overloads go through the library's bind with
 * the same id. The shorter overloads use DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.youth.banner.Banner;

/**
 * Binding of the advertise_banner_view layout: its views banner, closeBtn.
 */
public abstract class AdvertiseBannerViewBinding extends ViewDataBinding {
  /**
   * This is the Banner instance declared in the layout, so code that configures or starts it works
   * on this object.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView closeBtn;

  /**
   * There are no variables, so the two views passed in are the whole state, and they are final
   * after construction.
   */
  protected AdvertiseBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ImageView closeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertiseBannerViewBinding>inflateInternal(inflater, R.layout.advertise_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller receives a detached root to place
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvertiseBannerViewBinding>inflateInternal(inflater, R.layout.advertise_banner_view, null, false, component);
  }

  public static AdvertiseBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertiseBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for a view that must be the root of an inflated
    // advertise_banner_view layout.
    return (AdvertiseBannerViewBinding)bind(component, view, R.layout.advertise_banner_view);
  }
}
