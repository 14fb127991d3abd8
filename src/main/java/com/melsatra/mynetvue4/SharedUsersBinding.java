/*
 * Declares the typed binding for the activity_shared_users layout: final references to its
 * settings container, recycler view, progress bar, pull-to-refresh frame and title bar, along with
 * bindable model and presenter fields. The concrete subclass supplies the views and implements the
 * setters, and the getters return whatever was last stored. The static inflate overloads create
 * the view tree from the layout, either attached to a parent or detached. bind wraps a view
 * already built from that layout, and overloads without a component use the default one.
 */
package com.melsatra.mynetvue4;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melsatra.mynetvue4.ui.share.SharedUsersModel;
import com.melsatra.mynetvue4.ui.share.SharedUsersPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;

public abstract class SharedUsersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout deviceSettings;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar sharePb;
  @NonNull
  public final NvPtrFrameLayout sharePtrLayout;
  @NonNull
  public final NVTitleBar titleBar;
  /**
   * Written only by the subclass setter; this is null until a model is set.
   */
  @Bindable
  protected SharedUsersModel mModel;
  @Bindable
  protected SharedUsersPresenter mPresenter;

  /**
   * The views are supplied by the subclass from its mapped bindings array; _localFieldCount is the
   * number of observable slots the base class tracks for this layout.
   */
  protected SharedUsersBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout deviceSettings, RecyclerView recyclerView,
      ProgressBar sharePb, NvPtrFrameLayout sharePtrLayout, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettings = deviceSettings;
    this.recyclerView = recyclerView;
    this.sharePb = sharePb;
    this.sharePtrLayout = sharePtrLayout;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable SharedUsersModel model);

  @Nullable
  public SharedUsersModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SharedUsersPresenter presenter);

  @Nullable
  public SharedUsersPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SharedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later; with true, the inflated view is added to root.
    return DataBindingUtil.<SharedUsersBinding>inflate(inflater, R.layout.activity_shared_users, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SharedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SharedUsersBinding>inflate(inflater, R.layout.activity_shared_users, null, false, bindingComponent);
  }

  public static SharedUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SharedUsersBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base class which binding to build, so the view must have been
    // inflated from activity_shared_users for the cast to hold.
    return (SharedUsersBinding)bind(bindingComponent, view, R.layout.activity_shared_users);
  }
}
