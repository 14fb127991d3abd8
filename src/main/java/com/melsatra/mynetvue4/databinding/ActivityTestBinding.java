/*
 * Declares the views and the bindable TestActivity.Model exposed by the activity_test layout
 * binding, and the static ways to obtain one. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default component and delegate to the overloads that take one. Those
 * go through ViewDataBinding with R.layout.activity_test and return the concrete subclass, which
 * implements setModel.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.TestActivity;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final NVStateButton btnBuy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton remove;

  @NonNull
  public final NVStateButton requestFakeReview;

  @NonNull
  public final NVStateButton requestReview;

  @NonNull
  public final NVStateButton toggler;

  @Bindable
  protected TestActivity.Model mModel;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton add, NVStateButton btnBuy, RecyclerView recyclerView, AppCompatButton remove,
      NVStateButton requestFakeReview, NVStateButton requestReview, NVStateButton toggler) {
    // _localFieldCount tells the base class how many observable fields the subclass will register;
    // the views arrive already located by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.btnBuy = btnBuy;
    this.recyclerView = recyclerView;
    this.remove = remove;
    this.requestFakeReview = requestFakeReview;
    this.requestReview = requestReview;
    this.toggler = toggler;
  }

  public abstract void setModel(@Nullable TestActivity.Model model);

  @Nullable
  public TestActivity.Model getModel() {
    // Returns the current mModel, null if none has been stored.
    return mModel;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_test layout for the cast to hold.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
