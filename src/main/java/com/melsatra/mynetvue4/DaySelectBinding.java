/*
 * Abstract binding for the activity_history_oem layout: it exposes three views from that layout as
 * final fields and holds a PayListModel and a PayListPresenter as bindable variables, with the
 * setters supplied by the concrete subclass. Each static inflate and bind method ends in
 * ViewDataBinding, either inflating the layout or attaching to an existing view. They use the
 * default binding component unless one is passed in.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.ui.pay.PayListModel;
import com.melsatra.mynetvue4.ui.pay.PayListPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DaySelectBinding extends ViewDataBinding {
  /**
   * DaySelectBindingImpl fills this from binding slot 0, the layout's root view.
   */
  @NonNull
  public final RelativeLayout deviceSettings;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected PayListModel mModel;

  @Bindable
  protected PayListPresenter mPresenter;

  protected DaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout deviceSettings, RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettings = deviceSettings;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * The setters are abstract; DaySelectBindingImpl only stores the value, and the getters return
   * it, or null before any set.
   */
  public abstract void setModel(@Nullable PayListModel model);

  @Nullable
  public PayListModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable PayListPresenter presenter);

  @Nullable
  public PayListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass R.layout.activity_history_oem, which ties this class to that
    // one layout.
    return ViewDataBinding.<DaySelectBinding>inflateInternal(inflater, R.layout.activity_history_oem, root, attachToRoot, component);
  }

  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no layout params from a
    // container.
    return ViewDataBinding.<DaySelectBinding>inflateInternal(inflater, R.layout.activity_history_oem, null, false, component);
  }

  public static DaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DaySelectBinding)bind(component, view, R.layout.activity_history_oem);
  }
}
