/*
 * Exposes the two TextViews of v6_activity_about, appVersion and userTerms, as typed fields.
 * Instances come from inflate, which inflates that layout, or from bind, which attaches to a view
 * already inflated from it. The overloads without a component route through DataBindingUtil's
 * default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the v6_activity_about layout: its views appVersion, userTerms.
 */
public abstract class V6ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView userTerms;

  /**
   * Stores the two views the subclass found. Both fields are final, so they keep these views for
   * the binding's lifetime.
   */
  protected V6ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appVersion, TextView userTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.userTerms = userTerms;
  }

  @NonNull
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and attaching the view is
    // left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAboutBinding>inflateInternal(inflater, R.layout.v6_activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, for callers that set the result as a whole content view.
    return ViewDataBinding.<V6ActivityAboutBinding>inflateInternal(inflater, R.layout.v6_activity_about, null, false, component);
  }

  public static V6ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from v6_activity_about, since the lookup is keyed by that layout id.
    return (V6ActivityAboutBinding)bind(component, view, R.layout.v6_activity_about);
  }
}
