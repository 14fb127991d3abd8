/*
 * Builds a binding for user_profile_page_view, either by inflating that layout or by attaching to
 * a view already inflated from it. The class exposes no view fields and no variables, so callers
 * reach the layout only through the binding's root view. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the user_profile_page_view layout.
 */
public abstract class UserProfilePageViewBinding extends ViewDataBinding {
  /**
   * Takes only what ViewDataBinding needs, because no view of this layout is exposed.
   */
  protected UserProfilePageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller must attach the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfilePageViewBinding>inflateInternal(inflater, R.layout.user_profile_page_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the page detached.
    return ViewDataBinding.<UserProfilePageViewBinding>inflateInternal(inflater, R.layout.user_profile_page_view, null, false, component);
  }

  public static UserProfilePageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfilePageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from user_profile_page_view fits, since the lookup is keyed by that
    // layout id.
    return (UserProfilePageViewBinding)bind(component, view, R.layout.user_profile_page_view);
  }
}
