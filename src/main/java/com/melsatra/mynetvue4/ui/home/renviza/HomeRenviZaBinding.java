/*
 * Declares typed view handles for the activity_home_renviza layout: six tab radio buttons, their
 * RadioGroup, a title bar and a ViewPager2. It also provides the static inflate and bind entry
 * points that create a binding for that layout. The model and presenter live in protected
 * @Bindable fields that subclasses write through setModel and setPresenter, and the getters simply
 * return them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_home_renviza. The non-deprecated overloads supply DataBindingUtil's default
 * component.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Base binding for activity_home_renviza; subclasses implement setModel and setPresenter and rebind
 * the views.
 */
public abstract class HomeRenviZaBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor from views the subclass found in the
   * layout.
   */
  @NonNull
  public final AppCompatRadioButton tabDiscovery;

  @NonNull
  public final AppCompatRadioButton tabHome;

  @NonNull
  public final AppCompatRadioButton tabOemHome;

  @NonNull
  public final AppCompatRadioButton tabProfile;

  @NonNull
  public final AppCompatRadioButton tabServices;

  @NonNull
  public final AppCompatRadioButton tabStore;

  @NonNull
  public final RadioGroup tabsIndicator;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass setter writes this field and notifies observers; getModel returns it as is, so it
   * may be null.
   */
  @Bindable
  protected HomeRenviZaModel mModel;

  @Bindable
  protected HomeRenvizaPresenter mPresenter;

  protected HomeRenviZaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton tabDiscovery, AppCompatRadioButton tabHome,
      AppCompatRadioButton tabOemHome, AppCompatRadioButton tabProfile,
      AppCompatRadioButton tabServices, AppCompatRadioButton tabStore, RadioGroup tabsIndicator,
      NVTitleBar titleBar, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable-field slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabDiscovery = tabDiscovery;
    this.tabHome = tabHome;
    this.tabOemHome = tabOemHome;
    this.tabProfile = tabProfile;
    this.tabServices = tabServices;
    this.tabStore = tabStore;
    this.tabsIndicator = tabsIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable HomeRenviZaModel model);

  @Nullable
  public HomeRenviZaModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable HomeRenvizaPresenter presenter);

  @Nullable
  public HomeRenvizaPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: when true, the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRenviZaBinding>inflateInternal(inflater, R.layout.activity_home_renviza, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<HomeRenviZaBinding>inflateInternal(inflater, R.layout.activity_home_renviza, null, false, component);
  }

  @NonNull
  public static HomeRenviZaBinding bind(@NonNull View view) {
    // The view should be the root of activity_home_renviza, since the cast below assumes that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRenviZaBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding looks up the binding for the given layout id, and the
    // result is cast to this type.
    return (HomeRenviZaBinding)bind(component, view, R.layout.activity_home_renviza);
  }
}
