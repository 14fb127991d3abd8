/*
 * Exposes the banner_view layout's ViewPager and TextView as final fields, and offers static entry
 * points that either inflate that layout or wrap a view already inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.banner_view, and each bind
 * overload ends in the base bind with the same layout id. The runtime picks the concrete subclass,
 * whose constructor fills these fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the banner_view layout: its views viewPager and seeLessOften.
 */
public abstract class BannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView seeLessOften;

  /**
   * The subclass passes in the views it located in the hierarchy; _localFieldCount goes to the
   * base class unchanged and sizes its observable-field tracking.
   */
  protected BannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView seeLessOften,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeLessOften = seeLessOften;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil.setDefaultComponent, which is
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root, false uses root
    // only for layout params.
    return ViewDataBinding.<BannerViewBinding>inflateInternal(inflater, R.layout.banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add getRoot() to a container.
    return ViewDataBinding.<BannerViewBinding>inflateInternal(inflater, R.layout.banner_view, null, false, component);
  }

  public static BannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's hierarchy came from banner_view.
    return (BannerViewBinding)bind(component, view, R.layout.banner_view);
  }
}
