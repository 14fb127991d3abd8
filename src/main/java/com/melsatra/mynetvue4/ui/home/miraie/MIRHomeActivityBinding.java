/*
 * Gives typed access to the five views of the activity_home_miraie layout: three AlphaTabView
 * tabs, the AlphaTabsIndicator and the ViewPager. It declares no bindable variables, so the
 * binding only locates views. The static inflate methods build the view tree from the layout, and
 * bind wraps a view already inflated from it. Each short overload supplies DataBindingUtil's
 * default component and forwards to the Object-taking variant, which passes
 * R.layout.activity_home_miraie to ViewDataBinding.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.AlphaTabView;
import com.melsatra.android.view.AlphaTabsIndicator;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the view the subclass finds by
   * id.
   */
  @NonNull
  public final AlphaTabView tabAccount;

  @NonNull
  public final AlphaTabView tabAddDevice;

  @NonNull
  public final AlphaTabView tabDevices;

  @NonNull
  public final AlphaTabsIndicator tabsIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in field-name order, not layout order, so the subclass reorders its slots to
   * fit them.
   */
  protected MIRHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTabView tabAccount, AlphaTabView tabAddDevice, AlphaTabView tabDevices,
      AlphaTabsIndicator tabsIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabAccount = tabAccount;
    this.tabAddDevice = tabAddDevice;
    this.tabDevices = tabDevices;
    this.tabsIndicator = tabsIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MIRHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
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
  public static MIRHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards parent and attachToRoot unchanged. With attachToRoot true, the new root is added to
    // root and the binding is still returned.
    return ViewDataBinding.<MIRHomeActivityBinding>inflateInternal(inflater, R.layout.activity_home_miraie, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static MIRHomeActivityBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<MIRHomeActivityBinding>inflateInternal(inflater, R.layout.activity_home_miraie, null, false, component);
  }

  public static MIRHomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static MIRHomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this layout's binding type, so the view passed in must have been
    // inflated from activity_home_miraie.
    return (MIRHomeActivityBinding)bind(component, view, R.layout.activity_home_miraie);
  }
}
