/*
 * Gives typed access to the activity_simple_player_fullscreen layout. The inflate overloads build
 * a fresh view tree and binding from the layout resource, and bind wraps a root that is already
 * inflated. Every overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking twin. As a result,
 * only the two deprecated inflate overloads and the component form of bind reach ViewDataBinding.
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
 * Binding of the activity_simple_player_fullscreen layout.
 */
public abstract class ActivitySimplePlayerFullscreenBinding extends ViewDataBinding {
  /**
   * Takes no views of its own, since the binding exposes none by id, so the subclass passes only
   * the root and a local field count.
   */
  protected ActivitySimplePlayerFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its LayoutInflater meaning: when true, the new tree is added to root, and a
    // non-null root supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimplePlayerFullscreenBinding>inflateInternal(inflater, R.layout.activity_simple_player_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree stays detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivitySimplePlayerFullscreenBinding>inflateInternal(inflater, R.layout.activity_simple_player_fullscreen, null, false, component);
  }

  public static ActivitySimplePlayerFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimplePlayerFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the result is cast to
    // this type.
    return (ActivitySimplePlayerFullscreenBinding)bind(component, view, R.layout.activity_simple_player_fullscreen);
  }
}
