/*
 * Exposes the confirm button, description text, icon and title bar of
 * v6_activity_account_info_display as typed fields, plus one bindable AccountInfoDisplayModel. The
 * view fields are set once by the constructor from views a subclass located. The model is written
 * only through the abstract setModel, and getModel returns whatever was last stored, which is null
 * before any call. Instances come from inflate, which inflates the layout, or from bind, which
 * attaches to a view already inflated from it; the overloads without a component use
 * DataBindingUtil's default.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity.AccountInfoDisplayModel;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

/**
 * Binding of the v6_activity_account_info_display layout: its views btnConfirm, description, icon, titleBar; variables model.
 */
public abstract class V6ActivityAccountInfoDisplayBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton btnConfirm;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Protected so the subclass can store it in setModel; nothing in this class writes it.
   */
  @Bindable
  protected AccountInfoDisplayModel mModel;

  /**
   * Each located view is stored in a final field, so the binding keeps the same four views for its
   * lifetime.
   */
  protected V6ActivityAccountInfoDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, NVStateButton btnConfirm, AppCompatTextView description, AppCompatImageView icon, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.description = description;
    this.icon = icon;
    this.titleBar = titleBar;
  }

  /**
   * Left abstract because this class only reads mModel; storing it and any change notification
   * belong to the subclass.
   */
  public abstract void setModel(@Nullable AccountInfoDisplayModel model);

  @Nullable
  public AccountInfoDisplayModel getModel() {
    return mModel;
  }

  @NonNull
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller places the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAccountInfoDisplayBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_display, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent inflates the screen detached, as used when it becomes an activity's whole
    // content view.
    return ViewDataBinding.<V6ActivityAccountInfoDisplayBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_display, null, false, component);
  }

  public static V6ActivityAccountInfoDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityAccountInfoDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from v6_activity_account_info_display, because the lookup
    // is keyed by that layout id.
    return (V6ActivityAccountInfoDisplayBinding)bind(component, view, R.layout.v6_activity_account_info_display);
  }
}
