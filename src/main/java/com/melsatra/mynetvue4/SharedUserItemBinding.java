/*
 * Declares the typed binding for the shared_users_list_item layout: final references to the round
 * image view and the text view, plus bindable model and presenter fields that the concrete
 * subclass writes. The inflate overloads build the view tree from the layout and return its
 * binding. bind attaches a binding to a view already inflated from that same layout. Every
 * overload called without a component falls back to the default component.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.share.SharedUserItemModel;
import com.melsatra.mynetvue4.ui.share.SharedUserItemPresenter;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class SharedUserItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageView;
  @NonNull
  public final TextView textView;
  /**
   * Backing field for the model; only the subclass setter writes it, and getModel returns it as
   * is, possibly null.
   */
  @Bindable
  protected SharedUserItemModel mModel;
  @Bindable
  protected SharedUserItemPresenter mPresenter;

  /**
   * The views arrive positionally from the subclass, which takes them out of its mapped bindings
   * array; _localFieldCount tells the base class how many observable slots to track.
   */
  protected SharedUserItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setModel(@Nullable SharedUserItemModel model);

  @Nullable
  public SharedUserItemModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SharedUserItemPresenter presenter);

  @Nullable
  public SharedUserItemPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SharedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SharedUserItemBinding>inflate(inflater, R.layout.shared_users_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SharedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached by passing a null root and false, so the caller must add the returned root
    // view to a parent itself.
    return DataBindingUtil.<SharedUserItemBinding>inflate(inflater, R.layout.shared_users_list_item, null, false, bindingComponent);
  }

  public static SharedUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SharedUserItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from shared_users_list_item, because this layout id selects
    // which binding the base class builds and the result is cast to this type.
    return (SharedUserItemBinding)bind(bindingComponent, view, R.layout.shared_users_list_item);
  }
}
