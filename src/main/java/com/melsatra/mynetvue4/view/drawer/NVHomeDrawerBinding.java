/*
 * Typed holder for the nv_home_drawer layout with two bindable variables, a presenter and a model.
 * It exposes six views as final fields and offers inflate and bind factories that default to
 * DataBindingUtil's component. The setters for both variables are abstract. The subclass's setters
 * store the value, mark it dirty and request a rebind, and the getters here just return the stored
 * field.
 */
package com.melsatra.mynetvue4.view.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.AvatarView;

@SuppressWarnings("unchecked")
public abstract class NVHomeDrawerBinding extends ViewDataBinding {
  /**
   * Written only through setPresenter; the subclass reads it when it builds the logout click
   * listener.
   */
  @Bindable
  protected NVHomeDrawerPresenter mPresenter;

  /**
   * Supplies the app version, the app-info visibility and the network tip values; when it is null,
   * the subclass sets null text, a 0 icon and GONE visibility.
   */
  @Bindable
  protected NVHomeDrawerModel mModel;

  /**
   * Stores the views the subclass found; _localFieldCount tells the base class how many observable
   * slots it may watch.
   */
  protected NVHomeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appVersion, AvatarView avatar, LinearLayout btnLogout,
      LinearLayout contentContainer, LinearLayout itemContainer, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.avatar = avatar;
    this.btnLogout = btnLogout;
    this.contentContainer = contentContainer;
    this.itemContainer = itemContainer;
    this.tips = tips;
  }

  public final AppCompatTextView appVersion;

  public final AvatarView avatar;

  public final LinearLayout btnLogout;

  public final LinearLayout contentContainer;

  public final LinearLayout itemContainer;

  public final AppCompatTextView tips;

  public NVHomeDrawerPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The implementation also sets the presenter's dirty bit and notifies listeners, so the click
   * listener is rebuilt on the next pass.
   */
  public abstract void setPresenter(@Nullable NVHomeDrawerPresenter presenter);

  public NVHomeDrawerModel getModel() {
    return mModel;
  }

  /**
   * The implementation sets the model's dirty bit, which makes every model-driven view update on
   * the next pass.
   */
  public abstract void setModel(@Nullable NVHomeDrawerModel model);

  @NonNull
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters to the inflated drawer.
    return ViewDataBinding.<NVHomeDrawerBinding>inflateInternal(inflater, R.layout.nv_home_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NVHomeDrawerBinding>inflateInternal(inflater, R.layout.nv_home_drawer, null, false, component);
  }

  public static NVHomeDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NVHomeDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an nv_home_drawer inflation for the cast to hold.
    return (NVHomeDrawerBinding)bind(component, view, R.layout.nv_home_drawer);
  }
}
