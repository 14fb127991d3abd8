/*
 * Abstract data-binding class for activity_add_dev_problem, holding its WebView and title bar as
 * final fields with no bound variables. Static factories inflate the layout, attached or not, or
 * bind an already inflated view. Overloads without a DataBindingComponent use DataBindingUtil's
 * default.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddDevProblemBinding extends ViewDataBinding {
  @NonNull
  public final WebView problemWebview;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Both views arrive already cast from the subclass's mapped views; localFieldCount is the number
   * of observable slots that subclass tracks.
   */
  protected ActivityAddDevProblemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, WebView problemWebview, NVTitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.problemWebview = problemWebview;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAddDevProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAddDevProblemBinding>inflate(inflater, R.layout.activity_add_dev_problem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddDevProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return DataBindingUtil.<ActivityAddDevProblemBinding>inflate(inflater, R.layout.activity_add_dev_problem, null, false, bindingComponent);
  }

  public static ActivityAddDevProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDevProblemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_add_dev_problem and casts the resulting binding to
    // this type.
    return (ActivityAddDevProblemBinding)bind(bindingComponent, view, R.layout.activity_add_dev_problem);
  }
}
