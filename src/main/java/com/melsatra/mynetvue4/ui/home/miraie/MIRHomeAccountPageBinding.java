/*
 * Gives typed access to the four views of the mir_home_account_page layout: an avatar image, nick
 * name and user name texts, and a RecyclerView. It declares no bindable variables, so the binding
 * only locates views and sets nothing on them. The static inflate methods create the view tree
 * from the layout, and bind attaches a binding to a view already inflated from it. Each short
 * overload supplies DataBindingUtil's default component and forwards to the Object-taking variant,
 * which passes R.layout.mir_home_account_page to ViewDataBinding.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class MIRHomeAccountPageBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the view the subclass finds by
   * id.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final NVTextView nickName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTextView userName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass here
   * passes 0.
   */
  protected MIRHomeAccountPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, NVTextView nickName, RecyclerView recyclerView, NVTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickName = nickName;
    this.recyclerView = recyclerView;
    this.userName = userName;
  }

  @NonNull
  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater, ViewGroup root,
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
  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards parent and attachToRoot unchanged. With attachToRoot true, the new root is added to
    // root and the binding is still returned.
    return ViewDataBinding.<MIRHomeAccountPageBinding>inflateInternal(inflater, R.layout.mir_home_account_page, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<MIRHomeAccountPageBinding>inflateInternal(inflater, R.layout.mir_home_account_page, null, false, component);
  }

  public static MIRHomeAccountPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static MIRHomeAccountPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this layout's binding type, so the view passed in must have been
    // inflated from mir_home_account_page.
    return (MIRHomeAccountPageBinding)bind(component, view, R.layout.mir_home_account_page);
  }
}
