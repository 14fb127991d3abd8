/*
 * Declares the view holder for the user-info layout: final references to the avatar item, four
 * ClickableItem rows and the title bar, plus the bindable model that subclasses fill in through
 * setModel. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_user_info_v2, using DataBindingUtil's default
 * component when none is given. The layout id passed there lets the library choose the concrete
 * binding class.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity.UserInfoV2Model;
import com.melsatra.mynetvue4.ui.v6.view.ClickableItem;
import com.melsatra.mynetvue4.view.AvatarItemView;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityUserInfoV2Binding extends ViewDataBinding {
  @NonNull
  public final AvatarItemView avatarItem;

  @NonNull
  public final ClickableItem itemChangePassword;

  @NonNull
  public final ClickableItem itemNickName;

  @NonNull
  public final ClickableItem itemOauth;

  @NonNull
  public final ClickableItem itemPayment;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Subclasses store the model here in setModel; it stays null until the first call.
   */
  @Bindable
  protected UserInfoV2Model mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ActivityUserInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarItemView avatarItem, ClickableItem itemChangePassword, ClickableItem itemNickName,
      ClickableItem itemOauth, ClickableItem itemPayment, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarItem = avatarItem;
    this.itemChangePassword = itemChangePassword;
    this.itemNickName = itemNickName;
    this.itemOauth = itemOauth;
    this.itemPayment = itemPayment;
    this.titleBar = titleBar;
  }

  /**
   * An implementation must store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable UserInfoV2Model model);

  @Nullable
  public UserInfoV2Model getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_info_v2, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is the same one used by every inflate and bind path in this class.
    return ViewDataBinding.<ActivityUserInfoV2Binding>inflateInternal(inflater, R.layout.activity_user_info_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_info_v2, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached (attachToRoot false).
    return ViewDataBinding.<ActivityUserInfoV2Binding>inflateInternal(inflater, R.layout.activity_user_info_v2, null, false, component);
  }

  /**
   * The view must come from activity_user_info_v2, since that layout id is what the lookup uses.
   */
  public static ActivityUserInfoV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static ActivityUserInfoV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoV2Binding)bind(component, view, R.layout.activity_user_info_v2);
  }
}
